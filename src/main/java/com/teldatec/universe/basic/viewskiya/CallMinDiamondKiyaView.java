/*
 * Compound LinearLayout that inflates its own child layout and styles a diamond count label, a
 * minutes label and their container from the callMinStyle attributes. The theme colour goes to
 * both labels and the background drawable goes to the container. Callers then update the count
 * through setDiamondKiya. The three children are public fields, so outside code can also change
 * them directly.
 */
package com.teldatec.universe.basic.viewskiya;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatec.universe.basic.R;

public class CallMinDiamondKiyaView extends LinearLayout {
    public TextView tvDiamond,tv_min;
    public LinearLayout llMin;
    public CallMinDiamondKiyaView(Context context) {
        this(context, null);
    }

    public CallMinDiamondKiyaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallMinDiamondKiyaView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor delegates here, passing null attrs and zero style values when it
     * is created from code.
     */
    public CallMinDiamondKiyaView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflating into this view has to happen first, because the findViewById lookups below
        // only find children that are already attached.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_min_kiya, this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.callMinStyle);
        // Falls back to white when themeColor is not set, for example when attrs is null.
        int ringColor = typedArray.getColor(R.styleable.callMinStyle_themeColor, Color.WHITE);

       tvDiamond=findViewById(R.id.tv_diamond_min);
       llMin=findViewById(R.id.ll_min_kiya);
       tv_min=findViewById(R.id.tv_min);

        tvDiamond.setTextColor(ringColor);

        tv_min.setTextColor(ringColor);
        // TypedArray.getDrawable returns null when callMinBg is not set, and in that case the
        // container ends up with no background.
        llMin.setBackground(typedArray.getDrawable(R.styleable.callMinStyle_callMinBg));


        // The TypedArray is recycled after its last read and must not be touched after this.
        typedArray.recycle();

    }


    /**
     * Zero is ignored so the label keeps its earlier text: after setDiamondKiya(30), a call to
     * setDiamondKiya(0) still shows "30". Negative values are displayed as they are.
     */
    public void setDiamondKiya(int diamond){
        if(diamond==0)
            return;

        tvDiamond.setText(String.valueOf(diamond));
    }



}
