/*
 * Shows a paged list of diamond detail rows fetched from the server, with pull-to-refresh and
 * load-more. Each request sends the current pageId cursor and a page size of 30. A page's rows are
 * appended to mCoinDetailsData, the list the adapter is built on, and the last row's pageId
 * becomes the cursor for the next request. Load-more asks for the next page when the footer is
 * reached, while refresh clears the list, resets the cursor to 0 and requests the first page
 * again. An empty-state frame is shown when no rows are held after a response or a failure.
 */
package com.teldatec.universe.userKiya;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.entity.DiamondDetailsKiyaBean;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.DecryptKiyaCallBack;
import com.teldatec.universe.userKiya.databinding.ActivityDiamondDetailKiyaBinding;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Registered under this path so the screen can be opened through the router by path.
 */
@Route(path = "/DiamondStoreKiyaActivity/ActivityUrl_DiamondDetailKiya")
public class DiamondDetailKiyaActivity extends BaseKiyaActivity {

    /**
     * The adapter is built on this same list instance, so rows appended here appear after
     * notifyDataSetChanged; the field must not be pointed at a new list.
     */
    public List<DiamondDetailsKiyaBean.FlowsDTO> mCoinDetailsData;
    public DiamondDetailsKiyaAdapter mAdapter;
    //页码id
    public int pageId;
    /**
     * Sent as pageSize, so each request asks for up to 30 rows.
     */
    public int pageNum = 30;
    public ActivityDiamondDetailKiyaBinding coinDetailBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarKiya();
        coinDetailBinding = (ActivityDiamondDetailKiyaBinding) mViewBinding;
        setStatusLinearLayoutKiya(this, coinDetailBinding.viewTopStatusBar);
        // initDataKiya starts the first request before it creates mAdapter, and the callbacks that
        // use mAdapter depend on the response arriving after initDataKiya returns.
        initDataKiya();
        coinDetailBinding.ivBackDiamond.setOnClickListener(view -> finish());
        initRefreshKiya();
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_diamond_detail_kiya;
    }

    public final void initDataKiya() {
        mCoinDetailsData = new ArrayList<>();
        getNetDataKiya();
        mAdapter = new DiamondDetailsKiyaAdapter(R.layout.item_diamond_details_kiya, mCoinDetailsData);
        coinDetailBinding.rlDiamond.setLayoutManager(new LinearLayoutManager(this));
        coinDetailBinding.rlDiamond.setAdapter(mAdapter);
        coinDetailBinding.coinRefreshLayout.setHeaderHeight(40);
        initLoadMoreKiya();
    }

    public final void initLoadMoreKiya() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getNetDataKiya());
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more does not fire while the first page is too short to fill the screen.
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    public final void getNetDataKiya() {
        // The loading dialog is shown for every request, including load-more pages and refreshes.
        showLoading();

        OkHttpRequestBuilder build = OkHttpUtils.get();

        build.url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/user-flow"));
        GetBuilder builder = (GetBuilder) build;
        // The first request sends pageId 0, the int default, and later requests send the pageId of
        // the last row received.
        builder.addParams("pageId", String.valueOf(pageId));
        builder.addParams("pageSize", String.valueOf(pageNum));
        builder.build().execute(new DecryptKiyaCallBack() {
            @Override
            public void onSuccessKiya(String response, int id) {
                dismissDialog();
                DiamondDetailsKiyaBean detailsKiyaBean = (DiamondDetailsKiyaBean) parseData(response, DiamondDetailsKiyaBean.class, false);
                setDetailsKiya(detailsKiyaBean);
            }

            @Override
            public void onFailureKiya(Call call, Exception e, int id) {
                dismissDialog();
                if (mCoinDetailsData.size() == 0) {
                    coinDetailBinding.flNoData.setVisibility(View.VISIBLE);
                }
                // Marks the footer as failed so the user can retry; the cursor is unchanged, so
                // the retry asks for the same page.
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    public final void setDetailsKiya(DiamondDetailsKiyaBean diamondDetails) {
        boolean hasRows = diamondDetails != null && diamondDetails.getFlows() != null && diamondDetails.getFlows().size() > 0;
        if (hasRows) {
            mCoinDetailsData.addAll(diamondDetails.getFlows());
            if (mCoinDetailsData.size() > 0) {
                // For example, if the page's last row has pageId 57, the next load-more sends
                // pageId=57.
                pageId = mCoinDetailsData.get(mCoinDetailsData.size() - 1).getPageId();
            }
            coinDetailBinding.flNoData.setVisibility(View.GONE);
        } else {
            // An empty page after earlier pages keeps the rows already shown, and the empty frame
            // appears only when nothing is held.
            if (mCoinDetailsData.size() == 0) {
                coinDetailBinding.flNoData.setVisibility(View.VISIBLE);
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // Ends the load-more state so the footer can trigger the next page; an empty page ends paging.
        if (hasRows) {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    public final void initRefreshKiya() {
        coinDetailBinding.coinRefreshLayout.setOnRefreshListener(twinSmartRefreshLayout -> {
            mCoinDetailsData.clear();
            // Notifies right after clearing so the adapter does not keep showing rows that are
            // gone from the shared list.
            mAdapter.notifyDataSetChanged();
            // Resets the cursor so the next request starts again from the first page.
            pageId = 0;
            getNetDataKiya();
            // finishRefresh runs as soon as the request is sent, so the header closes before the
            // first page arrives.
            coinDetailBinding.coinRefreshLayout.finishRefresh();
        });
    }

}
