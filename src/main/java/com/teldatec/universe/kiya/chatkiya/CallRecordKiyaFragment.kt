/*
 * Shows call records in a paged list with pull-to-refresh and load-more. initDataKiya builds the
 * adapter over mData and starts the first request. Refresh and load-more both call getNetDataKiya
 * with the current pageId. setCallRecordsData appends each reply and moves pageId to the last
 * record's value. It then shows or hides the empty view and tells the load-more module whether
 * more pages may follow. mData and pageId are the shared state across these calls.
 */
package com.teldatec.universe.kiya.chatkiya

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatec.universe.basic.entity.CallRecordsKiyaBean
import com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO
import com.teldatec.universe.basic.utils.JsonKiyaUtil
import com.teldatec.universe.kiya.R
import com.teldatec.universe.kiya.databinding.FragmentCallRecordsKiyaBinding
import com.teldatec.universe.kiya.ui.BaseKiyaFragment
import com.teldatec.universe.kiya.user.CallRecordsKiyaAdapter
import com.teldatec.universe.net.NetWorkApplication
import com.teldatec.universe.net.network.DecryptKiyaCallBack
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

class CallRecordKiyaFragment : BaseKiyaFragment<ViewDataBinding>() {

    lateinit var binding: FragmentCallRecordsKiyaBinding
    var mAdapter: CallRecordsKiyaAdapter? = null
    var mData = mutableListOf<CallRecordsDTO>()
    /**
     * A cursor taken from the last loaded record, not a page counter; 0 asks for the first page.
     */
    var pageId = 0
    val pageSize = 30

    override fun setLayoutResId(): Int {
        return R.layout.fragment_call_records_kiya
    }

    override fun initView() {
        binding = mViewBinding as FragmentCallRecordsKiyaBinding
    }

    fun getNetDataKiya() {
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/call-records"))
            .addParams("pageId", pageId.toString())
            .addParams("pageSize", pageSize.toString()).build()
            .execute(object : DecryptKiyaCallBack() {
                override fun onFailureKiya(call: Call?, e: Exception?, id: Int) {
                    e?.printStackTrace()
                    dismissDialog()
                    // The empty view appears only when nothing is loaded yet, so a failed
                    // load-more keeps the existing list on screen.
                    if (mData.size == 0) {
                        binding.flNoData.visibility=View.VISIBLE
                    }
                    mAdapter?.loadMoreModule?.loadMoreFail()
                    binding.attRefreshLayout.finishRefresh()
                }

                override fun onSuccessKiya(response: String, id: Int) {
                    dismissDialog()
                    val mBean =
                        JsonKiyaUtil.parseJsonToBean(response, CallRecordsKiyaBean::class.java) as CallRecordsKiyaBean
                    setCallRecordsData(mBean)

                }
            })
    }

    override fun initData() {
        initDataKiya()
    }


    fun initDataKiya() {
        // The list is created before the adapter below receives it; refresh later clears this same
        // list in place instead of replacing it.
        mData = ArrayList()
        showLoading()
        getNetDataKiya()
        mAdapter = CallRecordsKiyaAdapter(R.layout.item_call_records_kiya, mData)
        binding.rlRecords.layoutManager = LinearLayoutManager(mContext)
        binding.rlRecords.adapter = mAdapter
        initLoadMoreKiya()
        binding.attRefreshLayout.setOnRefreshListener {
            // Resetting the cursor and emptying the list makes the next reply replace the content
            // instead of appending to it.
            pageId = 0
            mData.clear()
            getNetDataKiya()

        }
    }

    fun initLoadMoreKiya() {
        mAdapter!!.loadMoreModule.setOnLoadMoreListener {
            getNetDataKiya()
        }
        // Loads the next page automatically when the user scrolls to the end, but not when the
        // first page does not fill the screen.
        mAdapter!!.loadMoreModule.isAutoLoadMore = true
        mAdapter!!.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
    }

    fun setCallRecordsData(mBean: CallRecordsKiyaBean?) {
        // A null or empty reply leaves the loaded records as they are.
        if (mBean != null && mBean.callRecords != null && mBean.callRecords.size > 0) {
            mData.addAll(mBean.callRecords)
            if (mData.size > 0) {
                // If the last record's pageId is 57, the next request sends pageId=57.
                pageId = mData[mData.size - 1].getPageId()
            }
            binding.flNoData.visibility = View.GONE
        } else {
            if (mData.size == 0) {
                binding.flNoData.visibility = View.VISIBLE
            }

        }
        mAdapter?.notifyDataSetChanged()
        // Runs after every successful reply, empty or not, so the load-more and refresh indicators
        // always stop; a short or empty page ends load-more.
        if (mBean == null || mBean.callRecords == null || mBean.callRecords.size < pageSize) {
            // With pageSize 30, a 12-record reply ends load-more, while a full 30-record reply
            // calls loadMoreComplete so the next page can be requested.
            mAdapter!!.loadMoreModule.loadMoreEnd()
        } else {
            mAdapter!!.loadMoreModule.loadMoreComplete()
        }
        binding.attRefreshLayout.finishRefresh()

    }

}
