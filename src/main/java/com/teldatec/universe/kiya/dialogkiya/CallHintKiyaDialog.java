/*
 * Shows a centred, non-focusable hint dialog over the current activity and returns it so the
 * caller can dismiss it later.
 */
package com.teldatec.universe.kiya.dialogkiya;

import android.app.Activity;
import android.view.Gravity;
import android.view.WindowManager;

import com.teldatec.universe.basic.viewskiya.CustomDialogKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;

public class CallHintKiyaDialog {

    public static CallHintKiyaDialog getInstance() {
        return new CallHintKiyaDialog();
    }

    public CustomDialogKiya hintWringCalledKiya(Activity activity) {
        CustomDialogKiya customDialog = new CustomDialogKiya(activity, R.layout.d_, R.style.gx);
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.getWindow().setGravity(Gravity.CENTER);
        // FLAG_NOT_FOCUSABLE keeps key and input focus with the window behind, so the screen
        // underneath still receives key input while the hint is up.
        customDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        CommonKiyaUtil.showDialogKiya(activity, customDialog);
        return customDialog;
    }
}
