// A plain stand-in for VAP's ScaleType (the real player decodes alpha video with MediaCodec and GL).
package com.tencent.qgame.animplayer.util;

public enum ScaleType {
    FIT_XY, FIT_CENTER, CENTER_CROP
}
