/*
 * Shows the screen after a call with an anchor ends. onCreate reads the anchor JSON and the call
 * duration from the intent, binds them, fills a diamond purchase list, and wires the follow,
 * report and close buttons. The follow button is hidden once the server reports the anchor as
 * followed, both after the first state query and after a follow request. initViewKiya must run
 * before the network calls and listeners, because they dereference anchorKiyaEntity with !!.
 */
package com.teldatec.universe.kiya.videocall

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatec.universe.basic.BaseKiyaActivity
import com.teldatec.universe.basic.entity.AnchorKiyaEntity
import com.teldatec.universe.basic.other.BaseDataKiyaUtil
import com.teldatec.universe.basic.utils.JsonKiyaUtil
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil
import com.teldatec.universe.kiya.R
import com.teldatec.universe.kiya.adapter.BuyDiamondKiyaAdapter
import com.teldatec.universe.kiya.databinding.ActivityCallVirtualOverKiyaBinding
import com.teldatec.universe.kiya.logickiya.BlackListAddKiyaUtils
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil
import com.teldatec.universe.net.NetRequestKiyaUtils

class CallVirtualOverKiyaActivity : BaseKiyaActivity<ViewDataBinding>(){
    var anchorKiyaEntity: AnchorKiyaEntity?=null
    var singleKiyaKiyaAdapter: BuyDiamondKiyaAdapter ?=null
    var callVirtualOverKiyaBinding: ActivityCallVirtualOverKiyaBinding ?= null
    override fun getLayoutId(): Int = R.layout.activity_call_virtual_over_kiya
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if mViewBinding is not the generated binding for this
        // layout.
        callVirtualOverKiyaBinding = mViewBinding as ActivityCallVirtualOverKiyaBinding
        initViewKiya()
        initDiamondDataKiya()
        initListenerKiya()
        CallNetKiyaUtils.getInstance().getFollowStateKiya(anchorKiyaEntity!!.id) { followState -> setFollowState(followState) }
        NetRequestKiyaUtils.getInstance().changeDisturbKiya(false,"0")
    }

    fun initListenerKiya() {
        callVirtualOverKiyaBinding!!.btnFollowAnchor.setOnClickListener {
            CallNetKiyaUtils.getInstance().setAttentionKiya(anchorKiyaEntity!!.id,0) { followState -> setFollowState(followState) }
        }
        callVirtualOverKiyaBinding!!.ivReportTop.setOnClickListener {
            BlackListAddKiyaUtils.showReportAnchorBottomSheet(this, anchorKiyaEntity!!.id, 1)
        }

        callVirtualOverKiyaBinding!!.llBuyEnd.setOnClickListener {
            finish()
        }


    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    fun initDiamondDataKiya() {
        val quickCoinKiya = BaseDataKiyaUtil.getInstance().quickCoinKiya
        // An empty list or one with fewer than three entries leaves the RecyclerView with no
        // adapter, so no purchase options appear.
        if (CommonKiyaUtil.isEmpty(quickCoinKiya)) return
        if (quickCoinKiya.size < 3) return
        singleKiyaKiyaAdapter = BuyDiamondKiyaAdapter(this, quickCoinKiya, R.layout.item_buy_diamond_call_kiya)
        callVirtualOverKiyaBinding!!.inDiamondCallEndBottom.rlEndCallBottom.adapter = singleKiyaKiyaAdapter
        callVirtualOverKiyaBinding!!.inDiamondCallEndBottom.rlEndCallBottom.layoutManager = LinearLayoutManager(this)

    }


    fun initViewKiya() {
        setTransparencyStatusBarKiya()
        StatusBarKiyaUtil.setLightStatusBar(this, false, true)
        // If the extra is missing or parses to null, the non-null cast throws, so callers must
        // pass valid anchor JSON.
        anchorKiyaEntity = JsonKiyaUtil.parseJsonToBean(intent.getStringExtra("anchor"), AnchorKiyaEntity::class.java) as AnchorKiyaEntity
        callVirtualOverKiyaBinding!!.setEnd(anchorKiyaEntity)
        // The duration is shown exactly as the caller formatted it.
        callVirtualOverKiyaBinding!!.tvTimeEndTop.text = intent.getStringExtra("callDuration")
    }
    /**
     * True means already followed, so the button is removed with GONE rather than INVISIBLE and
     * takes no space.
     */
    fun setFollowState(followState: Boolean) {
        if (followState) {
            callVirtualOverKiyaBinding!!.btnFollowAnchor.visibility = View.GONE
        } else {
            callVirtualOverKiyaBinding!!.btnFollowAnchor.visibility = View.VISIBLE
        }
    }
}
