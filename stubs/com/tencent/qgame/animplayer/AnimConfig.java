// A plain stand-in for VAP's AnimConfig (the real player reads it from the video file): what the stand-in "plays".
package com.tencent.qgame.animplayer;

import java.io.File;

public class AnimConfig {
    public File file;
    public int totalFrames = 1;
}
