/*
 * Builds and shows one exit-confirmation dialog at a time for an activity, in one of two forms
 * chosen by a type code. The shared instance from getInstance keeps the current dialog in
 * customDialogKiya. callExitDetainmentKiya first closes any earlier dialog, inflates the layout,
 * wires the buttons for either the call-hangup form or the diamond form, and then shows the dialog
 * only while the activity is running. Each button handler closes the dialog and then either
 * finishes the activity or posts an event on LiveEventBus under "kiya_hangup_exit" or
 * "kiya_buy_diamond", for listeners to act on.
 */
package com.teldatec.universe.basic;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.entity.CallCompleteParamKiya;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.viewskiya.CustomDialogKiya;

public class ExitDetainmentKiyaDialog {
    /**
     * Created by the first getInstance call and reused after that, so every caller shares one
     * customDialogKiya slot.
     */
    public static ExitDetainmentKiyaDialog utils;
    public static ExitDetainmentKiyaDialog getInstance(){
        if(utils ==null)utils =new ExitDetainmentKiyaDialog();
        return utils;
    }
    /**
     * Holds the dialog currently built, or null once closeDialog has run; callExitDetainmentKiya
     * replaces it on every call.
     */
    public CustomDialogKiya customDialogKiya;
    public void callExitDetainmentKiya(Activity activity, int type){
        // Closing first means a second call never stacks a new dialog over an old one, and the
        // field is free to hold the new dialog.
        closeDialog(activity);
        customDialogKiya=new CustomDialogKiya(activity, R.layout.layout_exit_detainment_call_kiya, R.style.CustomDialog,true);
        customDialogKiya.getWindow().setWindowAnimations(R.style.CustomDialogStyle);
        // Together with the key listener below, this leaves the buttons as the only way to close
        // the dialog.
        customDialogKiya.setCanceledOnTouchOutside(false);
        // consume every key event so the dialog cannot be dismissed with the back key
        customDialogKiya.setOnKeyListener((dialog, keyCode, event) -> true);
        View view=customDialogKiya.getDialogView();
        // Only type 1 gives the call-hangup form; any other value, including 0 or a negative
        // number, gives the diamond form.
        if(type==1){
            setCallExitDetainmentKiya(activity, view);
        }else{
            setDiamondExitYo(activity, view);
        }
        showDialogKiya(activity, customDialogKiya);
    }
    /**
     * Shows the dialog only if it is not already showing and JudeKiyaUtils reports the activity as
     * running; any exception from show is swallowed, so a failed show leaves the dialog unshown
     * but still held in customDialogKiya.
     */
    public void showDialogKiya(Activity activity,Dialog dialog){
        try {
            if(!dialog.isShowing()&& JudeKiyaUtils.isActivityRunning(activity))dialog.show();
        }catch (Exception e){

        }
    }
   /**
    * Sets all three texts from string resources; the confirm button and the close icon both close
    * the dialog and finish the activity, while the buy button closes the dialog, posts an empty
    * string under "kiya_buy_diamond" and leaves the activity open.
    */
   public final void setDiamondExitYo(Activity activity,View view){
       TextView btnOk =view.findViewById(R.id.btn_ok_quit);
       TextView tvBuy=view.findViewById(R.id.btn_buy_quit);
       TextView tvTips=view.findViewById(R.id.tv_content_exit);
       tvTips.setText(activity.getString(R.string.s_kiya_exit_diamond));
       btnOk.setText(activity.getString(R.string.s_kiya_exit_next));
       tvBuy.setText(activity.getString(R.string.s_kiya_buy_now));
       btnOk.setOnClickListener(v -> {
           // The dialog is dismissed before finish is called, so it is not left attached to a
           // finishing activity.
           closeDialog(activity);
           activity.finish();
       });
       view.findViewById(R.id.iv_close_exit).setOnClickListener(v -> {
           closeDialog(activity);
           activity.finish();
       });
       tvBuy.setOnClickListener(v -> {
           closeDialog(activity);
           LiveEventBus.get("kiya_buy_diamond").post("");
       });
   }
    /**
     * Keeps the layout's own button and content texts and hides the close icon. Confirming posts a
     * CallCompleteParamKiya with the user id and the call-end tip under "kiya_hangup_exit"; the
     * other button only closes the dialog and does nothing else.
     */
    public final void setCallExitDetainmentKiya(Activity activity, View view){
        TextView btnOk =view.findViewById(R.id.btn_ok_quit);
        TextView tvBuy=view.findViewById(R.id.btn_buy_quit);
        // The uid is read once, when the dialog is built, not at click time; getUserInfo() must
        // return a non-null object here.
        String uid=String.valueOf(BaseDataKiyaUtil.getInstance().getUserInfo().getUid());
        btnOk.setOnClickListener(v -> {
            closeDialog(activity);
            LiveEventBus.get("kiya_hangup_exit").post(new CallCompleteParamKiya(uid, activity.getString(R.string.s_kiya_call_end_tips)));
        });
        view.findViewById(R.id.iv_close_exit).setVisibility(View.GONE);
        tvBuy.setOnClickListener(v -> closeDialog(activity));
    }
    /**
     * Dismisses the dialog if it is showing, even while the activity is finishing, and always
     * forgets it so the activity is not kept alive.
     */
    public final void closeDialog(Activity activity){
        if(customDialogKiya !=null){
            try {
                if(customDialogKiya.isShowing())customDialogKiya.dismiss();
            }catch (Exception e){

            }
            // Cleared even if dismiss throws, so no stale reference is kept.
            customDialogKiya =null;
        }
    }
}
