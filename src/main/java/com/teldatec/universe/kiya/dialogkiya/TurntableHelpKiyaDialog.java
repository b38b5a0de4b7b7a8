/*
 * Shows a help dialog that is sized to wrap its content and uses its own window animation. Outside
 * taps do not close it; the close view does, through CommonKiyaUtil.
 */
package com.teldatec.universe.kiya.dialogkiya;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.teldatec.universe.basic.viewskiya.CustomDialogKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;

public class TurntableHelpKiyaDialog {

    public void showTurntableHelp(Activity contextKiya) {
        CustomDialogKiya dialog = new CustomDialogKiya(contextKiya, R.layout.d8, R.style.gu, true, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setWindowAnimations(R.style.gz);
        View decorView = dialog.getDialogView();
        View closeIv = decorView.findViewById(R.id.qx);
        closeIv.setOnClickListener(v -> CommonKiyaUtil.closeDialogKiya(contextKiya, dialog));
        CommonKiyaUtil.showDialogKiya(contextKiya, dialog);
    }

}
