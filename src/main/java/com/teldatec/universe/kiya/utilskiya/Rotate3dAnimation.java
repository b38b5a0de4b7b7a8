/*
 * Rotates a view about the Y axis with a Camera, moving the angle from the start to the end value
 * over the animation. At the same time it shifts along Z by depthZ, toward the viewer or away
 * depending on reverse. The camera is created in initialize, which the framework calls before
 * applyTransformation.
 */
package com.teldatec.universe.kiya.utilskiya;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
    public final float mFromDegrees;
    public final float mToDegrees;
    public final float mCenterX;
    public final float mCenterY;
    public final float mDepthZ;
    public final boolean mReverse;
    public Camera mCamera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees,
                             float centerX, float centerY, float depthZ, boolean reverse) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mCenterX = centerX;
        mCenterY = centerY;
        mDepthZ = depthZ;
        mReverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = mFromDegrees;
        // Example: from 0 to 90 at time 0.5 gives 45 degrees.
        float degrees = fromDegrees + ((mToDegrees - fromDegrees) * interpolatedTime);

        final float centerX = mCenterX;
        final float centerY = mCenterY;
        final Camera camera = mCamera;

        final Matrix matrix = t.getMatrix();
        Log.i("interpolatedTime",interpolatedTime+"");

        // save and restore keep each frame's translate and rotate from adding up on the shared
        // camera.
        camera.save();
        // With reverse the depth goes from 0 to depthZ, moving away; without it the depth goes
        // from depthZ to 0.
        if (mReverse) {
            camera.translate(0.0f, 0.0f, mDepthZ * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, mDepthZ * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // The matrix is shifted by the center before the camera rotation and moved back after it,
        // so the view turns about (centerX, centerY) and not its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
