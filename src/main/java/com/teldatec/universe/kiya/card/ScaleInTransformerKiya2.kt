/*
 * Scales ViewPager pages between 0.7 and full size by position, with the full-size peak at
 * position 0.2 rather than 0.
 */
package com.teldatec.universe.kiya.card

import android.view.View
import androidx.viewpager.widget.ViewPager

class ScaleInTransformerKiya2 : ViewPager.PageTransformer {
    val mMinScale = 0.7f

    override fun transformPage(view: View, position: Float) {

        val pageWidth = view.width
        // Pivoting on the centre makes pages shrink evenly toward the middle.
        view.pivotY = (view.height / 2).toFloat()
        view.pivotX = (pageWidth / 2).toFloat()
        if (position < -0.8f) { // [-Infinity,-0.8)
            view.scaleX = mMinScale
            view.scaleY = mMinScale
        } else if (position <= 0.2f) { // [-0.8,0.2]
            // Rises linearly from 0.7 at -0.8 to 1 at 0.2, so position -0.3 gives 0.85.
            val scaleFactor = (position + 0.8f) * (1 - mMinScale) + mMinScale
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
        } else if (position <= 1.2f) { // (0.2,1.2]
            // Falls from 1 at 0.2 to 0.7 at 1.2, so position 0.7 gives 0.85.
            val scaleFactor = (mMinScale - 1) * position - mMinScale * 0.2f + 1.2f
            view.scaleX = scaleFactor
            view.scaleY = scaleFactor
        } else { // (1.2,+Infinity]
            view.scaleX = mMinScale
            view.scaleY = mMinScale
        }
    }
}
