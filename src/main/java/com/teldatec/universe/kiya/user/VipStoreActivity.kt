/*
 * Shows a VIP purchase screen: an auto-turning banner of five title and image pages above a
 * two-column grid of VIP products read from the shared product data. onCreate sets the layout
 * itself. initView then binds the status-bar spacer, the banner and the list, and fills the
 * banner. setVipProduct builds the adapter last. Tapping a product stores it in mBuyProductInfo
 * and opens the payment-channel list for it, and the close button at the top finishes the
 * activity.
 */
package com.teldatec.universe.kiya.user

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldatec.universe.basic.BaseKiyaActivity
import com.teldatec.universe.basic.entity.KiyaProductInfo
import com.teldatec.universe.basic.entity.PayChannelCallBeanKiya
import com.teldatec.universe.basic.entity.VipBannerKiyaBean
import com.teldatec.universe.basic.other.BaseDataKiyaUtil
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil
import com.teldatec.universe.basic.viewpagerkiya.BannerKiya
import com.teldatec.universe.basic.viewpagerkiya.ImageHolderBannerKiya
import com.teldatec.universe.basic.viewpagerkiya.IndicatorView
import com.teldatec.universe.kiya.R
import com.teldatec.universe.net.pay.PayChannelKiyaUtils

class VipStoreActivity : BaseKiyaActivity<ViewDataBinding?>() {

    var ivFinish: ImageView? = null
    var vTopStatusBar: View? = null
    var bannerVip: BannerKiya? = null
    var rlVipKiya: RecyclerView? = null
    var vipStoreKiyaAdapter: VipStoreKiyaAdapter? = null
    /**
     * Holds the product tapped most recently in the grid; it is stored before the payment list
     * opens and is handed to that list.
     */
    var mBuyProductInfo: KiyaProductInfo? = null

    // The content view is set directly in onCreate.
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView and the findViewById calls below, because they look up views in
        // this layout and the !! uses would throw on null.
        setContentView(R.layout.`as`)
        initView()
        initListener()
        ivFinish = findViewById(R.id.q2)
        ivFinish!!.setOnClickListener { finish() }
        setVipProduct()
    }

    fun initView() {
        setTransparencyStatusBarKiya()
        StatusBarKiyaUtil.setLightStatusBar(this, false, true)
        vTopStatusBar = findViewById(R.id.a8n)
        setStatusConstraintLayoutKiya(this, vTopStatusBar)
        bannerVip = findViewById(R.id.ga)
        rlVipKiya = findViewById(R.id.zn)
        setVipBannerKiya()
    }

    fun initListener() {

    }

    fun setVipProduct() {
        val vipMembers = BaseDataKiyaUtil.getInstance().productInfo.vipMembers
        vipStoreKiyaAdapter = VipStoreKiyaAdapter(vipMembers) { position, item ->
            mBuyProductInfo = item
            // The tapped item goes to the payment list through mBuyProductInfo, wrapped together
            // with the constant 1, and the list is shown over this activity.
            PayChannelKiyaUtils.getInstance().showPayListKiya(this, PayChannelCallBeanKiya(1, mBuyProductInfo),0)
        }
        rlVipKiya!!.adapter = vipStoreKiyaAdapter
        val gridLayoutManager = GridLayoutManager(this, 2)
        rlVipKiya!!.layoutManager = gridLayoutManager
    }

    fun setVipBannerKiya() {
        val titles = arrayOf(
            getString(R.string.o5),
            getString(R.string.o4),
            getString(R.string.nv),
            getString(R.string.o3),
            getString(R.string.nz)
        )
        val imgs = intArrayOf(
            R.mipmap.dy,
            R.mipmap.dx,
            R.mipmap.dv,
            R.mipmap.dw,
            R.mipmap.e0
        )
        val mVipBanner: MutableList<VipBannerKiyaBean?> = ArrayList()
        // Pairs titles[i] with imgs[i] for i from 0 to 4 inclusive, matching the five entries in
        // each array; adding a banner page means extending both arrays and this bound together.
        for (i in 0..4) {
            mVipBanner.add(VipBannerKiyaBean(titles[i], imgs[i]))
        }
        val indicatorView = IndicatorView(this)
        indicatorView.setIndicatorColor(resources.getColor(R.color.rv))
        indicatorView.setIndicatorSelectorColor(Color.WHITE)
        indicatorView.setIndicatorStyle(1)
        bannerVip!!.setHolderCreator(ImageHolderBannerKiya(2))
        bannerVip!!.setAutoTurningTime(5000)
        bannerVip!!.setIndicator(indicatorView)
        bannerVip!!.setAutoPlay(true)
        bannerVip!!.setPages(mVipBanner)
    }
}
