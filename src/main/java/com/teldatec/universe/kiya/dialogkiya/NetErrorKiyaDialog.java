/*
 * Shows a one-button error prompt with a caller-supplied message that cannot be dismissed by an
 * outside tap; its button closes it through CommonKiyaUtil.closeDialogKiya.
 */
package com.teldatec.universe.kiya.dialogkiya;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.teldatec.universe.basic.viewskiya.CustomDialogKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;

public class NetErrorKiyaDialog {

    public void showNetErrorDialog(Activity contextKiya, String message) {
        CustomDialogKiya netErrorDialog = new CustomDialogKiya(contextKiya, R.layout.dd,R.style.gu);
        netErrorDialog.setCanceledOnTouchOutside(false);
        View decorView = netErrorDialog.getDialogView();
        TextView tipsTv = decorView.findViewById(R.id.mm);
        tipsTv.setText(message);
        View sureTv = decorView.findViewById(R.id.kl);
        // Closed through CommonKiyaUtil rather than HintDialogKiyaUtils, so no shared instance is
        // touched.
        sureTv.setOnClickListener(v -> CommonKiyaUtil.closeDialogKiya(contextKiya ,netErrorDialog));
        CommonKiyaUtil.showDialogKiya(contextKiya, netErrorDialog);
    }

}
