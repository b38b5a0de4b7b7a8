/*
 * Shows a full-screen, swipeable image viewer with a page counter and an optional report button,
 * entered and left through a shared-element transition. onCreate assigns the binding first,
 * because initDataKiya and setReportKiya both use it. initDataKiya reads the "index" and "urlList"
 * intent extras, hands them to initBannerKiya, and sets the starting counter. The page listener
 * installed there keeps the counter in step as the user swipes. The back arrow and the back key
 * both close the screen through finishAfterTransition.
 */
package com.teldatec.universe.kiya.anchorkiya

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.teldatec.universe.basic.BaseKiyaActivity
import com.teldatec.universe.basic.other.ConstantKiya
import com.teldatec.universe.basic.viewpagerkiya.BannerKiya
import com.teldatec.universe.basic.viewpagerkiya.ImageHolderBannerKiya
import com.teldatec.universe.kiya.R
import com.teldatec.universe.kiya.databinding.ActivityImgKiyaBinding
import com.teldatec.universe.kiya.logickiya.BlackListAddKiyaUtils

class ImageKiyaActivity : BaseKiyaActivity<ViewDataBinding>() {
    lateinit var activityPhotoKiyaBinding: ActivityImgKiyaBinding
    var imgList: ArrayList<String>? = null
    var imgIndex: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_img_kiya
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparencyStatusBarKiya()
        // The binding is lateinit, so it must be assigned before the two init calls below.
        activityPhotoKiyaBinding = mViewBinding as ActivityImgKiyaBinding
        setStatusConstraintLayoutKiya(this, activityPhotoKiyaBinding.viewTopStatusBar)
        initDataKiya()
        setReportKiya()
        // This must match the transition name used on the launching side, or the shared-element
        // animation has nothing to pair with.
        activityPhotoKiyaBinding.bannerPhoto.transitionName = "openImg"
        activityPhotoKiyaBinding.ivBackPhoto.setOnClickListener { finishAfterTransition() }
    }


    fun initBannerKiya(kiyaLayout: BannerKiya, viewList: List<String>?, resViewList: List<Int>) {
        kiyaLayout.setHolderCreator(ImageHolderBannerKiya(1))
        kiyaLayout.setAutoPlay(false)
        // URL pages win when present, otherwise the empty resource list is used, and the pager
        // opens at imgIndex.
        kiyaLayout.setPages(viewList ?: resViewList, imgIndex)
        kiyaLayout.setOuterPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                kiyaPosition: Int,
                kiyaPositionOffset: Float,
                kiyaPositionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
                // With 4 URLs, selecting position 2 shows "3/4". Without URLs the total is fixed
                // at 1.
                val mListSize = if (viewList != null) imgList!!.size else 1
                activityPhotoKiyaBinding.tvCountImage.text = "${position + 1}/$mListSize"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finishAfterTransition()
    }

    fun setReportKiya() {
        val mUid = intent.getStringExtra("uid")

        // A missing or empty uid, or the viewer's own uid, hides the button and returns before any
        // click handler is attached.
        if (TextUtils.isEmpty(mUid) || ConstantKiya.isCurrentUser(mUid)) {
            activityPhotoKiyaBinding.ivReportTop.visibility = View.GONE
            return
        }


        activityPhotoKiyaBinding.ivReportTop.setOnClickListener {
            BlackListAddKiyaUtils.showReportAnchorBottomSheet(
                this,
                mUid,
                0
            )
        }
    }

    fun initDataKiya() {
        // Defaults to the first page when no "index" extra is given, which replaces the field's
        // initial 1.
        imgIndex = intent.getIntExtra("index", 0)
        try {
            // If reading fails, imgList stays null, so the pager gets the empty resource list and
            // the counter shows a total of 1.
            imgList = intent.getStringArrayListExtra("urlList")
        } catch (e: Exception) {

        }

        val bannerList: List<Int> = ArrayList()

        initBannerKiya(activityPhotoKiyaBinding.bannerPhoto, imgList, bannerList)
        // Sets the counter for the start page here, since the listener only changes it when a page
        // is selected; for example, index 0 with 4 URLs shows "1/4".
        activityPhotoKiyaBinding.tvCountImage.text = "${imgIndex + 1}/${imgList?.size ?: 1}"
    }
}
