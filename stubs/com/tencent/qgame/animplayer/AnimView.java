// A plain stand-in for VAP's AnimView (the real one decodes alpha video with MediaCodec and GL, which the JVM lacks):
// startPlay runs the listener through config-ready, start, one frame, complete and destroy on the main looper,
// or onFailed when the file is missing.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;

public class AnimView extends View {
    public static final int ERROR_FILE_NOT_FOUND = 10007;

    private ScaleType scaleType = ScaleType.FIT_XY;
    private IAnimListener listener;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setAnimListener(IAnimListener listener) {
        this.listener = listener;
    }

    public void startPlay(File file) {
        new Handler(Looper.getMainLooper()).post(() -> {
            IAnimListener l = listener;
            if (file == null || !file.isFile()) {
                if (l != null) l.onFailed(ERROR_FILE_NOT_FOUND, "file not found: " + file);
                return;
            }
            AnimConfig config = new AnimConfig();
            config.file = file;
            if (l == null || !l.onVideoConfigReady(config)) {
                return;
            }
            l.onVideoStart();
            l.onVideoRender(0, config);
            l.onVideoComplete();
            l.onVideoDestroy();
        });
    }
}
