/*
 * A title bar that inflates layout fo into itself. Every constructor chains down to the
 * four-argument one, so any way the view is created inflates the layout exactly once.
 */
package com.teldatec.universe.kiya.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldatec.universe.kiya.R;

public class TitleBarViewKiya extends ConstraintLayout {

    public TitleBarViewKiya(Context context) {
        this(context, null);
    }

    public TitleBarViewKiya(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarViewKiya(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TitleBarViewKiya(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Using this view as the inflation root attaches the layout's contents directly as
        // children of the ConstraintLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.fo, this);
    }
}
