/*
 * Builds and shows a centered consent dialog that asks the user to accept the terms of service and
 * the privacy policy. showLoginCheckPolicyDialog creates the dialog, wires the cancel and confirm
 * buttons through initListener, and fills a text view with clickable links through
 * setTextPolicyKiya. Each button reports the user's choice to an ICheckPolicyResult callback, and
 * the caller uses it to decide whether to go on with login.
 */
package com.teldatec.universe.kiya.loginkiya;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.teldatec.universe.basic.WebKiyaActivity;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.viewskiya.CustomDialogKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.net.network.ApiKiyaService;

public class LoginCheckPolicyKiyaDialog {

    public static LoginCheckPolicyKiyaDialog getInstance(){
        return new LoginCheckPolicyKiyaDialog();
    }

    public CustomDialogKiya showLoginCheckPolicyDialog(Activity activity,ICheckPolicyResult iCheckPolicyResult){
        CustomDialogKiya dialog = new CustomDialogKiya(activity,
                R.layout.dc,
                R.style.gu);
        // Touching outside cancels the dialog without invoking the callback, so in that case the
        // caller receives neither true nor false.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //接口初始化
        View view = dialog.getDialogView();
        initListener(activity,iCheckPolicyResult,dialog,view);
        TextView tips = view.findViewById(R.id.a77);
        //用户隐私协议
        TextView policyTV = view.findViewById(R.id.a47);
        setTextPolicyKiya(activity,policyTV);
        SpannableStringBuilder tipsSpSb = new SpannableStringBuilder();
        // The tip line joins the same terms, separator and policy strings as plain text with no
        // links.
        tipsSpSb.append(activity.getString(R.string.ke));
        tipsSpSb.append(activity.getString(R.string.fz));
        tipsSpSb.append(activity.getString(R.string.kf));
        tips.setText(tipsSpSb.toString());
        // show is skipped when the activity is not running, but the dialog object is still
        // returned.
        if(JudeKiyaUtils.isActivityRunning(activity)){
             dialog.show();
        }
        return dialog;
    }

    public final void initListener(Activity activity,
                              ICheckPolicyResult iCheckPolicyResult,
                              CustomDialogKiya dialog,
                              View view){
        //Cancel
        view.findViewById(R.id.ho).setOnClickListener(view1 -> {
            // The callback runs before the dialog is cancelled. Cancel is attempted only while the
            // activity is neither finishing nor destroyed and the dialog is showing.
            iCheckPolicyResult.iCheckPolicyResult(false);
                if(!activity.isFinishing()  && !activity.isDestroyed()){
                    if(dialog.isShowing()){
                        dialog.cancel();
                    }
                }
        });
        //确认
        view.findViewById(R.id.kn).setOnClickListener(view1 -> {
            iCheckPolicyResult.iCheckPolicyResult(true);
            if(!activity.isFinishing() && !activity.isDestroyed()){
                if(dialog.isShowing()){
                    dialog.cancel();
                }
            }
        });
    }

    public final void setTextPolicyKiya(Activity activity, TextView textPolicy) {
        //定义前缀字符串
        String head = activity.getString(R.string.jx);
        //使用协议文字
        String strTermsService = activity.getString(R.string.ke);
        //隐 私 政策
        String strPrivacyPolicy = activity.getString(R.string.kf);
        //创建SpannableStringBuilder
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        //拼接文字
        stringBuilder.append(head).append(" ").append(strTermsService);
        // The span covers only the terms text after the prefix and the space: with a 4-character
        // prefix and a 5-character terms text it spans 5 to 10.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //使用协议
                WebKiyaActivity.webLaunchKiya(strTermsService,
                        ApiKiyaService.URL_TERM_SERVICE);
            }
        }, head.length() + 1, head.length() + strTermsService.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(activity.getText(R.string.fz)).append(strPrivacyPolicy);
        // The policy text was just appended, so it occupies the last strPrivacyPolicy.length()
        // characters of the builder.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //隐私政策
                WebKiyaActivity.webLaunchKiya(strPrivacyPolicy, ApiKiyaService.URL_PRIVACY_POLICY);
            }
        }, stringBuilder.length() - strPrivacyPolicy.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets taps on the ClickableSpans open the pages.
        textPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        textPolicy.setText(stringBuilder);
    }

    /**
     * Receives true when confirm is pressed and false when cancel is pressed.
     */
    public interface ICheckPolicyResult{
        void iCheckPolicyResult(boolean result);
    }

}
