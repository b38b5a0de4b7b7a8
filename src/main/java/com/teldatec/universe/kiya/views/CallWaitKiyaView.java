/*
 * Shows a waiting dialog for a call, with the anchor's avatar as the background, both users'
 * avatars and rotating waiting text; it does no network or RTM signalling of its own.
 * showWaitViewKiya stores the activity and the anchor, builds a dialog that ignores outside taps
 * and every key, binds the views and shows it while the activity is alive. dismissDialog and
 * closeDialog stop the tips, clear the shared RTM callee listener and close the dialog.
 */
package com.teldatec.universe.kiya.views;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.viewskiya.CustomDialogKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.utilskiya.WaitTextTipsKiya;
import com.teldatec.universe.kiya.videocall.AgoraRTMKiyaInstanceUtils;

import io.reactivex.disposables.CompositeDisposable;

public class CallWaitKiyaView {

    public Activity activity;
    public AnchorwomanKiyaBean anchorBean;
    public CustomDialogKiya resultDialog;
    public CompositeDisposable mDisposable = new CompositeDisposable();


    public ImageView ivUser, ivAnchor;
    public TextView tvWaiting;

    public void closeDialog(Dialog dialog) {
        // Stops the waiting-tip animation and clears whatever callee listener is registered on the
        // shared RTM helper. The dialog is closed only while the activity is running, and close
        // errors are ignored.
        mDisposable.clear();
        AgoraRTMKiyaInstanceUtils.getInstance(null).setCalleeRespListener(null);
        if (dialog != null && JudeKiyaUtils.isActivityRunning(activity)) {
            try {
                dialog.cancel();
                dialog.dismiss();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Must run after activity and anchorBean are set, since the avatar loads use both.
     */
    public final void initDialogViewKiya(View view) {

         tvWaiting = view.findViewById(R.id.a7n);
         ivUser = view.findViewById(R.id.s3);
         ivAnchor = view.findViewById(R.id.pi);
        ImageView iv_bg = view.findViewById(R.id.q5);
        //背景图为主播头像
        GlideKiyaUtils.loadImageKiya(activity, iv_bg, anchorBean.getAvatar());
        GlideKiyaUtils.loadImageKiyaRes(activity, ivAnchor, anchorBean.getAvatar(), R.mipmap.e9);

        GlideKiyaUtils.loadImageKiyaRes(activity, ivUser, BaseDataKiyaUtil.getInstance().getUserInfo().getAvatar(), R.mipmap.e9);
        // Added to mDisposable so closeDialog can stop the tip animation.
        mDisposable.add(WaitTextTipsKiya.startCallWaitTipsKiya(tvWaiting));

    }

    public void dismissDialog() {
        closeDialog(resultDialog);
    }

    public void showWaitViewKiya(Activity activity, AnchorwomanKiyaBean anchorwoman) {
        this.anchorBean = anchorwoman;
        this.activity = activity;
        //呼叫等待界面
        resultDialog = new CustomDialogKiya(activity, R.layout.fu, R.style.gu, true);
        Window window = resultDialog.getWindow();
        window.setWindowAnimations(R.style.gz);
        //点击周围无法取消
        resultDialog.setCanceledOnTouchOutside(false);
        //disable返回键
        resultDialog.setOnKeyListener((dialog, keyCode, event) -> true);
        // Views are bound, avatars loaded and tips started before the dialog is shown.
        initDialogViewKiya(resultDialog.getDialogView());

        // Showing on a finishing or destroyed activity is skipped; the dialog is still built and
        // the tips still run.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            resultDialog.show();
        }

    }
}
