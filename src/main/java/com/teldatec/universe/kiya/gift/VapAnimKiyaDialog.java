/*
 * Plays a gift animation file full screen inside a dialog, through one shared instance.
 * showGiftView closes any dialog still open, builds a new one, starts the AnimView on the file and
 * shows the dialog. The instance registers itself as the animation listener. When playback
 * completes or fails, it closes the dialog and drops its references to both the dialog and the
 * activity. Because dialog and activity are single shared fields, only one animation is on screen
 * at a time.
 */
package com.teldatec.universe.kiya.gift;

import android.app.Activity;

import com.teldatec.universe.basic.viewskiya.CustomDialogKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

/**
 * 播放全屏特效
 */
public class VapAnimKiyaDialog implements IAnimListener {
    public CustomDialogKiya dialog;
    public Activity activity;

    /**
     * The holder class is initialised on first access, so the instance is created lazily and only
     * once by the JVM.
     */
    public static VapAnimKiyaDialog getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final VapAnimKiyaDialog INSTANCE = new VapAnimKiyaDialog();
    }

    public void showGiftView(Activity activity, String giftPath) {
        this.activity = activity;
        // A dialog left over from an earlier call is closed first, so a new gift replaces the one
        // still playing.
        if (null != dialog) {
            CommonKiyaUtil.closeDialogKiya(activity, dialog);
        }
        dialog = new CustomDialogKiya(activity, R.layout.df,
                R.style.gu, true);
        AnimView animView = dialog.getDialogView().findViewById(R.id.a8e);
        animView.setScaleType(ScaleType.FIT_CENTER);
        animView.setAnimListener(this);
        // The dialog is shown after playback is started on the file at giftPath.
        animView.startPlay(new File(giftPath));
        CommonKiyaUtil.showDialogKiya(activity, dialog);
    }


    @Override
    public boolean onVideoConfigReady(AnimConfig config) {
        return true;
    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoRender(int frameIndex, AnimConfig config) {

    }

    @Override
    public void onVideoComplete() {
        // Both fields are nulled after closing, so a later showGiftView does not try to close this
        // dialog again.
        CommonKiyaUtil.closeDialogKiya(activity, dialog);
        dialog = null;
        activity = null;
    }

    @Override
    public void onVideoDestroy() {

    }

    @Override
    public void onFailed(int errorType, @org.jetbrains.annotations.Nullable String errorMsg) {
        // On failure the cleanup is the same as on completion, so a broken file still removes the
        // dialog.
        CommonKiyaUtil.closeDialogKiya(activity, dialog);
        dialog = null;
        activity = null;
    }
}
