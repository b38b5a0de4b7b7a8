/*
 * A GSYVideoPlayer view that lets several players run at once. Every manager call goes through a
 * CustomManager instance chosen by getKey(), which combines the play position and the play tag.
 * The view uses its own layout (fq) and progress-dialog layout (fr). After each state change it
 * hides the play icon, and init shows the thumbnail only while the player is idle or in error.
 */
package com.teldatec.universe.kiya.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.teldatec.universe.kiya.R;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * <pre>
 *     desc: 可同时播放多个视频
 * </pre>
 *
 */
public class MultiVideoPlayerKiyaView extends StandardGSYVideoPlayer {
    /**
     * Set in init. setStartRes dereferences it, so that method relies on init having run first.
     */
    public ImageView ivPlay;

    public MultiVideoPlayerKiyaView(Context context) {
        this(context, null);
    }

    public MultiVideoPlayerKiyaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void hideAllWidget() {
        super.hideAllWidget();
        ProgressBar pbCenter;
        // Only when the layout contains gu are gu and ux both hidden. The ux lookup is not
        // null-checked, so it assumes the two views are present together.
        if ((pbCenter = findViewById(R.id.gu)) != null) {
            pbCenter.setVisibility(GONE);
            findViewById(R.id.ux).setVisibility(GONE);
        }
    }

    @Override
    public void setIsTouchWiget(boolean isTouchWiget) {
        super.setIsTouchWiget(isTouchWiget);
    }

    public final void setStartRes() {
        ivPlay.setVisibility(GONE);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        ivPlay = findViewById(R.id.y3);
        RelativeLayout mThumbImageViewLayout = this.mThumbImageViewLayout;
        // States -1, normal and error are the non-playing states where the thumbnail cover should
        // show.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1
                        || mCurrentState == CURRENT_STATE_NORMAL
                        || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        // Replaces the audio-focus listener with one whose body is empty, so focus changes get no
        // response from this listener.
        onAudioFocusChangeListener = focusChange -> {

        };
    }

    // 每个播放器按位置和标签使用独立的管理器
    public String getKey() {
        // A position of -22 is reported as never set, but that only logs. The key is still built.
        if (mPlayPosition == -22) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* PlayPosition never set. ********");
        }
        if (TextUtils.isEmpty(mPlayTag)) {
            Debuger.printfError(this.getClass().getSimpleName() + " used getKey() ******* PlayTag never set. ********");
        }
        // For example, position 3 and tag "list" give "MultiVideoKiya3list". Two players with the
        // same position and tag get the same key and so share a manager.
        return "MultiVideoKiya" + mPlayPosition + mPlayTag;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        // The application context is passed in every time the manager is requested. The same key
        // is then used again to fetch the manager returned here.
        CustomManager.getCustomManager(getKey()).initContext(getContext().getApplicationContext());
        return CustomManager.getCustomManager(getKey());
    }

    @Override
    public boolean backFromFull(Context context) {
        // Full-screen exit and release below act only on the manager for this player's key.
        return CustomManager.backFromWindowFull(context, getKey());
    }

    @Override
    public void releaseVideos() {
        CustomManager.releaseAllVideos(getKey());
    }

    @Override
    public void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // Hides the play icon again after every state change the superclass handles.
        setStartRes();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fq;
    }

    @Override
    public int getProgressDialogLayoutId() {
        return R.layout.fr;
    }
}
