package com.teldatec.universe.kiya.loginkiya;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The account field of the e-mail login screen. Saved accounts are offered by
 * LoginAccountPopWindow rather than by an adapter on this field.
 */
public class AutoCompleteKiyaTextView extends AppCompatAutoCompleteTextView {
    public AutoCompleteKiyaTextView(Context context) {
        super(context);
    }

    public AutoCompleteKiyaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoCompleteKiyaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
