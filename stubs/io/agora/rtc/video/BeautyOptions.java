// A plain stand-in for Agora's BeautyOptions (the real SDK needs native video): the values the app passes.
package io.agora.rtc.video;

public class BeautyOptions {
    public int lighteningContrastLevel;
    public float lighteningLevel, smoothnessLevel, rednessLevel, sharpnessLevel;

    public BeautyOptions(int contrastLevel, float lightening, float smoothness, float redness, float sharpness) {
        this.lighteningContrastLevel = contrastLevel;
        this.lighteningLevel = lightening;
        this.smoothnessLevel = smoothness;
        this.rednessLevel = redness;
        this.sharpnessLevel = sharpness;
    }
}
