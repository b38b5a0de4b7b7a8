/*
 * Keeps one help dialog in a static field and wires its buttons to open the main screen, the VIP
 * store or the diamond store. showHelpDialogKiya replaces any earlier dialog, blocks dismissal by
 * the back key and by outside touch, and shows the dialog. Only the close button and the
 * main-screen route close it.
 */
package com.teldatec.universe.kiya.dialogkiya;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.teldatec.universe.basic.viewskiya.CustomDialogKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.kiya.user.VipStoreActivity;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.userKiya.DiamondStoreKiyaActivity;

public class FeedBackHelpDialogKiyaUtils {
    /**
     * Shared by every method here. Each close call acts on whichever dialog this field holds at
     * that moment.
     */
    public static CustomDialogKiya dialog;

    public static CustomDialogKiya showHelpDialogKiya(Activity activity) {
        if (dialog != null) {
            CommonKiyaUtil.closeDialogKiya(activity, dialog);
            dialog = null;
        }
        dialog = new CustomDialogKiya(activity, R.layout.dg, R.style.gu,true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setWindowAnimations(R.style.gz);
        View view = dialog.getDialogView();
        // Returning true consumes every key, including back.
        dialog.setOnKeyListener((DialogInterface dialogInterface, int i, KeyEvent keyEvent) -> true);
        setViewPageStart(activity, view);
        CommonKiyaUtil.showDialogKiya(activity, dialog);
        return dialog;
    }

    public static void setViewPageStart(Activity activity, View rootView) {
        rootView.findViewById(R.id.tx).setOnClickListener(v -> startMainUserKiya(activity, 0, 0));
        // These two starts leave the dialog open over the current activity.
        rootView.findViewById(R.id.tw).setOnClickListener(v -> activity.startActivity(new Intent(activity, VipStoreActivity.class)));
        rootView.findViewById(R.id.tv).setOnClickListener(v -> activity.startActivity(new Intent(activity, DiamondStoreKiyaActivity.class)));
        rootView.findViewById(R.id.qq).setOnClickListener(v -> CommonKiyaUtil.closeDialogKiya(activity, dialog));
    }

    public static void startMainUserKiya(Activity activity, int startIndex, int openType) {
        CommonKiyaUtil.closeDialogKiya(activity, dialog);
        Intent intent = new Intent(activity, MainKiyaActivity.class);
        intent.putExtra("startIndex",startIndex);
        intent.putExtra("openType",openType);
        // The current activity finishes right after, so the main screen replaces it. The button
        // passes 0 for both extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

}
