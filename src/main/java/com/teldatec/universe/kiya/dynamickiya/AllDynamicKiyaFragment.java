/*
 * Shows a paged, pull-to-refresh feed of all dynamics, with a banner header and a publish button.
 * initView sets up the binding, header, status-bar spacer, adapter and listeners, and initData
 * then calls getAllDynamicKiya. Each response goes through setDynamicKiya into the list that the
 * adapter shares. pageId is the cursor both sides use: zero asks for the first page and tells
 * setDynamicKiya to replace the list, and after that it holds the id of the last loaded feed.
 * Refresh resets the cursor, while load-more and the blacklist event feed back into the same list
 * and adapter.
 */
package com.teldatec.universe.kiya.dynamickiya;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBinding;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.entity.DynamicKiyaBean;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.FiltrationBlackListDataKiyaUtil;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.basic.viewskiya.MyLinearLayoutManager;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.FragmentDynamicKiyaBinding;
import com.teldatec.universe.kiya.databinding.LayoutRecommendHeadKiyaBinding;
import com.teldatec.universe.kiya.ui.BaseKiyaFragment;
import com.teldatec.universe.kiya.utilskiya.RecommendBannerParseKiya;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.DecryptKiyaCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 全部动态
 */
public class AllDynamicKiyaFragment extends BaseKiyaFragment {

    public FragmentDynamicKiyaBinding dynamicKiyaBinding;
    //头部视图
    public View headView;
    public LayoutRecommendHeadKiyaBinding recommendHeadKiyaBinding;

    //适配器
    public AllDynamicKiyaAdapter mAdapter;

    /**
     * Backing list handed by reference to the adapter in setDynamicView, so rows reach the screen
     * by adding to this list and calling notifyDataSetChanged.
     */
    public List<DynamicKiyaBean.FeedsDTO> mDynamicData;
    /**
     * Paging cursor sent as the pageId query parameter; 0 means the first page, and later it is
     * the id of the last feed in mDynamicData.
     */
    public int pageId = 0;


    public static AllDynamicKiyaFragment newInstance() {

        return new AllDynamicKiyaFragment();
    }


    @Override
    public void initView() {

        // Must run first, since every later step in initView reads dynamicKiyaBinding.
        dynamicKiyaBinding = (FragmentDynamicKiyaBinding) mViewBinding;

        headView = getHeadViewKiya(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.layout_recommend_head_kiya,null,false));
        initStatus();
        // The list must exist before setDynamicView passes this same reference to the adapter;
        // setListenerKiya comes after because load-more is registered on mAdapter.
        mDynamicData=new ArrayList<>();
        setDynamicView();
        setListenerKiya();
    }


    /**
     * 设置全局动态数据
     */
    public final void setDynamicKiya(DynamicKiyaBean dynamic) {

        // Blacklisted feeds are filtered out before anything is counted, so a page whose feeds
        // were all filtered counts as empty and ends load-more.
        List<DynamicKiyaBean.FeedsDTO> feeds = FiltrationBlackListDataKiyaUtil.getInstance().getFiltrationDynamicKiya(dynamic.getFeeds());
        if (feeds != null && feeds.size() > 0) {
            mDynamicData.size();
                // A zero cursor means a first page or a refresh, so old rows are dropped before
                // the new ones are added.
                if (pageId == 0) {
                    mDynamicData.clear();
                }
            mDynamicData.addAll(feeds);
            if(mDynamicData.size()>0){
                // The cursor moves to the last feed's id; for example, a page ending with id 5120
                // makes the next request send pageId=5120.
                pageId = mDynamicData.get(mDynamicData.size() - 1).getId();
            }
            
            dynamicKiyaBinding.flNoData.setVisibility(View.GONE);
        }else{
            // The empty-state view appears only when nothing at all is loaded, not for an empty
            // later page.
            if(mDynamicData.size()==0){
                dynamicKiyaBinding.flNoData.setVisibility(View.VISIBLE);
            }
        }
        // A non-empty page resets the load-more footer so the next scroll can request again; an
        // empty page ends load-more.
        if (feeds != null && feeds.size() > 0) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 设置头部视图滑动广告
     */
    public final View getHeadViewKiya(ViewBinding headVi) {

        recommendHeadKiyaBinding = (LayoutRecommendHeadKiyaBinding) headVi;
        RecommendBannerParseKiya.setHeadBannerKiya(mActivity, recommendHeadKiyaBinding.bannerOneHome);
        return recommendHeadKiyaBinding.getRoot();
    }

    /**
     * 初始化动态数据UI
     */
    public final void setDynamicView() {

        mAdapter = new AllDynamicKiyaAdapter(mDynamicData);
        mAdapter.setHeaderView(headView);
        dynamicKiyaBinding.rlDynamicKiya.setLayoutManager(new MyLinearLayoutManager(mActivity));
        dynamicKiyaBinding.rlDynamicKiya.setAdapter(mAdapter);
    }


    /**
     * 初始化状态栏
     */
    public final void initStatus() {

        // Sizes the spacer to the status bar height; the cast requires viewReStatusBar to sit in a
        // ConstraintLayout.
        int statusBarHeight = StatusBarKiyaUtil.getStatusBarHeight(mActivity);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) dynamicKiyaBinding
                .viewReStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        dynamicKiyaBinding.viewReStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    public void initData() {
        
        showLoading();
        getAllDynamicKiya();
    }

    public final void getAllDynamicKiya() {

        // Requests up to 30 feeds for the user's region after the current cursor; both success and
        // failure dismiss the loading dialog shown in initData.
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/feed-all"))
                .addParams("region", ConstantKiya.getUserRegion())
                .addParams("pageId", String.valueOf(pageId))
                .addParams("pageSize", "30")
                .build().
                execute(new DecryptKiyaCallBack(){

            @Override
            public void onFailureKiya(Call call, Exception e,int id) {
                
                dismissDialog();
                // Marks load-more as failed so the footer lets the user retry.
                mAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onSuccessKiya(String response,int id) {

                dismissDialog();
                DynamicKiyaBean dynamicKiya = JsonKiyaUtil.parseJsonToBean(response, DynamicKiyaBean.class);
                // If parsing returns null, the list and load-more state are left as they were.
                if (dynamicKiya != null) {

                    setDynamicKiya(dynamicKiya);
                }
            }
        });
    }


    public final void setListenerKiya() {

        dynamicKiyaBinding.reRefreshLayout.setOnRefreshListener(reRefreshLayout -> {
            
            // Resetting the cursor makes the next response replace the list instead of appending
            // to it.
            pageId=0;
            getAllDynamicKiya();
            // The refresh indicator is closed as soon as the request is sent, not when its
            // response arrives.
            dynamicKiyaBinding.reRefreshLayout.finishRefresh();
        });
        
        initLoadMoreKiya();

        dynamicKiyaBinding.ivPublishDynamic.setOnClickListener(v -> {
            
            startActivity(new Intent(mContext,PublishDynamicActivity.class));
        });

        LiveEventBus.get("kiya_black_list_data").observe(this,data->{

            // The posted value must be a decimal string; otherwise Integer.parseInt throws
            // NumberFormatException.
            mAdapter.upDataDynamicKiya(Integer.parseInt((String) data));
        });
    }


    //上拉加载更多
    public final void initLoadMoreKiya() {
        
        // Each load-more asks for the page after pageId, and setDynamicKiya appends it.
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getAllDynamicKiya());
    //是否自动加载更多
    mAdapter.getLoadMoreModule().setAutoLoadMore(true);
    //当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多
    mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }


    @Override
    public int setLayoutResId() {
        return R.layout.fragment_dynamic_kiya;
    }
}
