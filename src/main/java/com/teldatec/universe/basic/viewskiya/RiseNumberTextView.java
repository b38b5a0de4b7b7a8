/*
 * AppCompatTextView subclass whose three constructors pass their arguments unchanged to the
 * superclass. This lets it be created from code or inflated from XML with attributes and a default
 * style, and it then displays text like an ordinary text view.
 */
package com.teldatec.universe.basic.viewskiya;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class RiseNumberTextView extends AppCompatTextView {
    public RiseNumberTextView(@NonNull Context context) {
        super(context);
    }

    public RiseNumberTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setNumberIntType(int  PointNum) {
    }

    public void setOnEnd(EndListener endListener) {
    }

    public interface EndListener{

    }
}
