/*
 * Runs the in-app rating prompt. firstEvaluateKiya records when the prompt was shown and displays
 * a dialog whose hint shows one phrase in red. The rating bar switches between that hint and a
 * feedback field. The submit button shows a toast for low ratings or opens the store listing, then
 * stores the evaluated flag and closes the dialog. openMarketKiya tries the Play Store app first
 * and falls back to the web listing.
 */
package com.teldatec.universe.kiya.dialogkiya;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.SPKiyaUtils;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.basic.viewskiya.CustomDialogKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;

public class CallEvaluateKiyaDialog {
    public CustomDialogKiya evaluateDialog;

    /**
     * Returns a fresh instance on each call, so evaluateDialog is not shared between callers.
     */
    public static CallEvaluateKiyaDialog getInstance() {
        return new CallEvaluateKiyaDialog();
    }

    public void firstEvaluateKiya(Activity activity) {
        evaluateDialog = new CustomDialogKiya(activity, R.layout.f8, R.style.gu);
        evaluateDialog.getWindow().setWindowAnimations(R.style.gz);
        evaluateDialog.setCanceledOnTouchOutside(false);
        setEvaluateViewKiya(activity, evaluateDialog, evaluateDialog.getDialogView());
        // The current time is stored before the dialog is shown, so it is recorded even if the
        // user closes the dialog without rating.
        SPKiyaUtils.put(activity, ConstantKiya.IS_POP_EVALUATE, TimeKiyaUtils.getCurrentTimeInLong());
        CommonKiyaUtil.showDialogKiya(activity, evaluateDialog);
    }

    public final void setEvaluateViewKiya(Activity activity, CustomDialogKiya dialog, View rootView) {
        EditText propDescribeEt=rootView.findViewById(R.id.mq);
        TextView rateHintTv=rootView.findViewById(R.id.a7e);

        String perHintPre= activity.getResources().getString(R.string.in);
        // R.string.iq is a format string that takes perHintPre as its argument.
        String rateHint=String.format(activity.getResources().getString(R.string.iq),perHintPre);

        // indexOf returns the first match, so the template must contain perHintPre once it is
        // formatted, or the index is -1 and setSpan throws. For example, with "Rate us 5 stars"
        // and "5 stars", the span runs from 8 to 15.
        int[] startIndex = {rateHint.indexOf(perHintPre)};
        SpannableStringBuilder goldStyle = new SpannableStringBuilder(rateHint);
        // EXCLUSIVE_INCLUSIVE means text inserted later at the span's end would also take the red
        // colour.
        goldStyle.setSpan(new ForegroundColorSpan(Color.RED), startIndex[0], startIndex[0] + perHintPre.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        rateHintTv.setText(goldStyle);

        initListenerKiya(activity, dialog, rootView,propDescribeEt,rateHintTv,goldStyle);
    }

    public final void initListenerKiya(Activity activity, CustomDialogKiya dialog, View rootView,EditText propDescribeEt,TextView rateHintTv, SpannableStringBuilder goldStyle) {
        // Starts at 4, so submitting without touching the bar takes the store path. The array lets
        // both lambdas share and update the value.
        final int[] rating = {4};
        RatingBar propRatingBar = rootView.findViewById(R.id.ye);
        propRatingBar.setOnRatingBarChangeListener((ratingBar, rate, fromUser) -> {
            // The cast drops the fraction, so 3.5 stars is stored as 3 and counts as low on
            // submit.
            int ntRate= (int) rate;
            rating[0] =ntRate;
            // At 4 or above, the feedback field is hidden and the red-phrase hint returns. Below
            // 4, the field shows with a different hint.
            if (rate>=4){
                propDescribeEt.setVisibility(View.GONE);
                rateHintTv.setText(goldStyle);
            }else {
                propDescribeEt.setVisibility(View.VISIBLE);
                rateHintTv.setText(activity.getString(R.string.ip));
            }
        });
        rootView.findViewById(R.id.hd).setOnClickListener(view -> {
            if (rating[0] <4){
                ToastUtils.show(R.string.mz);
            }else {
                // google market
                openMarketKiya(activity,activity.getPackageName());
            }
            // Both branches mark the user as having evaluated, with the value 1, before closing.
            SPKiyaUtils.put(activity, ConstantKiya.IS_EVALUATE,1);
            CommonKiyaUtil.closeDialogKiya(activity,dialog);

        });

        //close dialog
        rootView.findViewById(R.id.qy).setOnClickListener(view -> CommonKiyaUtil.closeDialogKiya(activity,dialog));
    }

    /**
     * Nothing opens when neither intent resolves. The catch covers a start that fails even though
     * the intent resolved.
     */
    public void openMarketKiya(Context context, String appPackageName) {
        try {
            Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW);
            googlePlayIntent.setData(Uri.parse("market://details?id="+appPackageName));
            // restrict to the Google Play app
            googlePlayIntent.setPackage("com.android.vending");
            // check the intent
            if (googlePlayIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(googlePlayIntent);
            } else {
                // Google Play app's not available, fall back to the web page
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                if (webIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(webIntent);
                }
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
