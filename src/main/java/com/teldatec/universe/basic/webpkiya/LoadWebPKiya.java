package com.teldatec.universe.basic.webpkiya;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

public class LoadWebPKiya {

    /**
     * Plays a Lottie JSON animation from the assets folder in an endless loop.
     */
    public static void loadLottieJsonYo(LottieAnimationView lottieAnimationView, String assetJson) {
        lottieAnimationView.setAnimation(assetJson);
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        lottieAnimationView.playAnimation();
    }
}
