// A plain stand-in for the Agora RTC engine (the real one needs native video/audio and Agora's servers): an in-memory
// engine that records its state and answers joinChannel with onJoinChannelSuccess on the main looper. The remote
// party is played by the static hooks remoteJoined / remoteLeft (called by a test or the signalling stand-in).
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.LinkedHashSet;
import java.util.Set;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public abstract class RtcEngine {
    public static final int REMOTE_VIDEO_STATE_DECODING = 2;

    private static RtcEngine current;
    /** Remote users present in the channel; they are announced to whoever joins. */
    private static final Set<Integer> remoteUsers = new LinkedHashSet<>();

    private final IRtcEngineEventHandler handler;
    private String channel, token;
    private int localUid;
    private boolean joined, previewing, localVideoMuted, frontCamera = true;
    private VideoCanvas localCanvas, remoteCanvas;

    protected RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        current = new RtcEngine(handler) {
        };
        return current;
    }

    public static synchronized void destroy() {
        current = null;
        remoteUsers.clear();
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /** The engine made by create, or null. */
    public static synchronized RtcEngine getCurrent() {
        return current;
    }

    /** The remote party enters the channel: onUserJoined and video decoding, now if joined, else after joining. */
    public static synchronized void remoteJoined(int uid) {
        remoteUsers.add(uid);
        if (current != null && current.joined) {
            current.announce(uid);
        }
    }

    /** The remote party leaves: onUserOffline(uid, 0 = quit). */
    public static synchronized void remoteLeft(int uid) {
        if (remoteUsers.remove(uid) && current != null && current.joined) {
            RtcEngine engine = current;
            engine.post(() -> engine.handler.onUserOffline(uid, 0));
        }
    }

    /** The token is about to expire: onTokenPrivilegeWillExpire(current token). */
    public static synchronized void tokenWillExpire() {
        if (current != null) {
            RtcEngine engine = current;
            engine.post(() -> engine.handler.onTokenPrivilegeWillExpire(engine.token));
        }
    }

    private void announce(int uid) {
        post(() -> {
            handler.onUserJoined(uid, 0);
            handler.onRemoteVideoStateChanged(uid, REMOTE_VIDEO_STATE_DECODING, 0, 0);
        });
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        synchronized (RtcEngine.class) {
            this.token = token;
            this.channel = channelName;
            this.localUid = uid;
            this.joined = true;
            post(() -> handler.onJoinChannelSuccess(channelName, uid, 0));
            for (int remote : remoteUsers) {
                announce(remote);
            }
        }
        return 0;
    }

    public int leaveChannel() {
        synchronized (RtcEngine.class) {
            joined = false;
            channel = null;
            remoteUsers.clear();
        }
        return 0;
    }

    public int renewToken(String token) { this.token = token; return 0; }
    public int enableVideo() { return 0; }
    public int setChannelProfile(int profile) { return 0; }
    public int setAudioProfile(int profile, int scenario) { return 0; }
    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) { return 0; }
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) { return 0; }
    public int adjustRecordingSignalVolume(int volume) { return 0; }
    public int adjustPlaybackSignalVolume(int volume) { return 0; }
    public int startPreview() { previewing = true; return 0; }
    public int stopPreview() { previewing = false; return 0; }
    public int setupLocalVideo(VideoCanvas canvas) { localCanvas = canvas; return 0; }
    public int setupRemoteVideo(VideoCanvas canvas) { remoteCanvas = canvas; return 0; }
    public int muteLocalVideoStream(boolean muted) { localVideoMuted = muted; return 0; }
    public int switchCamera() { frontCamera = !frontCamera; return 0; }

    // State for tests.
    public boolean isInChannel() { return joined; }
    public String getChannel() { return channel; }
    public String getToken() { return token; }
    public int getLocalUid() { return localUid; }
    public boolean isPreviewing() { return previewing; }
    public boolean isLocalVideoMuted() { return localVideoMuted; }
    public boolean isFrontCamera() { return frontCamera; }
    public VideoCanvas getLocalCanvas() { return localCanvas; }
    public VideoCanvas getRemoteCanvas() { return remoteCanvas; }
}
