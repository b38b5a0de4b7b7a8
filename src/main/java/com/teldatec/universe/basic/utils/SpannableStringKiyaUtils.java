/*
 * Formats a template with a value, colors the first place that value appears in the result with a
 * color resource, and sets the styled text on the given TextView.
 */
package com.teldatec.universe.basic.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.other.BasicCommonKiya;

public class SpannableStringKiyaUtils {
    public static void setSpannableTextColor(String textKiya,String totalText, int textSizeKiya, TextView textView) {
        String text = String.format(totalText, textKiya);
        int[] kiyaIndexedEnd = new int[1];
        kiyaIndexedEnd[0] = text.indexOf(textKiya);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan span = new ForegroundColorSpan(BasicCommonKiya.getAppContext().getResources().getColor(R.color.color_diamond_kiya));
        // With the template "Win %s diamonds" and "50", the text is "Win 50 diamonds" and the span
        // covers indices 4 to 6.
        builder.setSpan(span, kiyaIndexedEnd[0], kiyaIndexedEnd[0] + textKiya.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(builder);
    }
}
