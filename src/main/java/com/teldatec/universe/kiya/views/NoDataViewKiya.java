/*
 * An empty-state view that inflates layout f5 into itself. Every constructor chains down to the
 * four-argument one, so each construction path inflates the layout exactly once.
 */
package com.teldatec.universe.kiya.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.teldatec.universe.kiya.R;

public class NoDataViewKiya extends LinearLayout {

    public NoDataViewKiya(Context context) {
        this(context, null);
    }

    public NoDataViewKiya(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoDataViewKiya(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public NoDataViewKiya(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflating with this view as root attaches the layout's contents directly as children.
        LayoutInflater.from(getContext()).inflate(R.layout.f5, this);
    }
}
