/*
 * Shows the user's followed anchors as a paged list with pull-to-refresh and automatic load-more.
 * Every onResume resets the cursor pageId to "0" and reloads, so the list is fetched again from
 * the first page each time the screen returns. Each response is filtered against the blacklist
 * before display, while the next cursor comes from the raw response. A "kiya_black_list_data"
 * event removes the row that was last tapped in the adapter.
 */
package com.teldatec.universe.kiya.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.entity.FollowBeanKiya;
import com.teldatec.universe.basic.entity.RecommendBeanKiya;
import com.teldatec.universe.basic.utils.FiltrationBlackListDataKiyaUtil;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.ActivityFollowKiyaBinding;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.DecryptKiyaCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 关注界面
 */
public class FollowAnchorKiyaActivity extends BaseKiyaActivity {

    public ActivityFollowKiyaBinding binding;

    /**
     * The same list instance is handed to the adapter, which changes it in place in addData,
     * clearData and upDataKiya.
     */
    public List<RecommendBeanKiya.UserShowsDTO> mData;

    public FollowListKiyaAdapter followListKiyaAdapter;

    public int pageSize = 20;

    /**
     * Blocks load-more until a response, success or failure, arrives; onResume sets it back to
     * false.
     */
    public boolean loadEnable = false;

    /**
     * Paging cursor sent with each request; "0" means the first page, and setFollowViewKiya clears
     * the list only while it is "0".
     */
    public String pageId = "0";

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow_kiya;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreate, so the first page is requested here rather than in
        // onCreate.
        pageId = "0";
        showLoading();
        loadEnable = false;
        getFollowKiyaData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ActivityFollowKiyaBinding)mViewBinding;

        setTransparencyStatusBarKiya();
        setStatusLinearLayoutKiya(this,binding.viewReStatusBar);
        mData = new ArrayList<>();
        setRecyclerView();
        setOnRefreshListener();
        initLoadMore();
        // The observer is bound to this activity's lifecycle; each event drops the adapter's last
        // tapped row.
        LiveEventBus.get("kiya_black_list_data").observe(this, o -> followListKiyaAdapter.upDataKiya());

        binding.ivBackFollow.setOnClickListener(v -> finish());
    }

    /**
     * 初始化刷新
     */
    public final void setOnRefreshListener() {
        binding.attRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageId = "0";
            getFollowKiyaData();
            // finishRefresh runs right after the request is sent, so the header closes before the
            // data arrives.
            binding.attRefreshLayout.finishRefresh();
        });
    }

    /**
     * 初始化加载更多模块,setEnableLoadMoreIfNotFullPage 设置如果内容区域无法填充 RecyclerView 时，是否允许自动加载更多
     * 比如，当前只有3个Item，全部展示了出来，不能填满页面，设置true，仍然会加载更多数据
     * EnableLoadMore   是否启用加载更多功能
     * AutoLoadMore     是否自动加载更多，true 当 RecyclerView 滚动到更多区域就请求加载更多，false 请加载布局点击重试
     */
    public final void initLoadMore() {
        followListKiyaAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Keeps load-more from firing before the first response has set the cursor.
            if (loadEnable) {
                getFollowKiyaData();
            }
        });
        followListKiyaAdapter.getLoadMoreModule().setAutoLoadMore(true);
        followListKiyaAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    public final void getFollowKiyaData() {
        GetBuilder builder = OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/user-follow"))
                .addParams("pageId", pageId)
                .addParams("pageSize", String.valueOf(pageSize));
        builder.build()
                .execute(new DecryptKiyaCallBack() {
                    @Override
                    public void onSuccessKiya(String result, int id) {
                        dismissDialog();
                        loadEnable = true;
                        FollowBeanKiya bean = JsonKiyaUtil.parseJsonToBean(result, FollowBeanKiya.class);
                        setFollowViewKiya(bean);
                        // Marks this load-more round as done so the module can fire again on the
                        // next scroll.
                        followListKiyaAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {
                        dismissDialog();
                        loadEnable = true;
                        // Rows already shown stay on failure; the empty view appears only when
                        // there are none.
                        if (followListKiyaAdapter.getData().size() == 0) {
                            binding.flNoData.setVisibility(View.VISIBLE);
                        }
                        followListKiyaAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    public final void setFollowViewKiya(FollowBeanKiya bean) {
        // Empty response: only page "0" clears and shows the empty view. All rows blacklisted:
        // page "0" clears, pageId advances, and the empty view shows only if the list is empty.
        // Otherwise rows are appended and pageId advances.
        if (bean != null && bean.getUserShows() != null && bean.getUserShows().size()>0) {
            List<RecommendBeanKiya.UserShowsDTO> data = FiltrationBlackListDataKiyaUtil.getInstance().getFiltrationFollowKiya(bean.getUserShows());
            if (data.size() == 0) {
                // This test must come before pageId is replaced below, or the first page would
                // never clear the old rows.
                if (TextUtils.equals("0", pageId)) {
                    followListKiyaAdapter.clearData();
                }
                pageId = getPageId(bean);
                if (followListKiyaAdapter.getData().size() == 0) {
                    binding.flNoData.setVisibility(View.VISIBLE);
                }
            } else {
                if (TextUtils.equals("0", pageId)) {
                    followListKiyaAdapter.clearData();
                }
                // Advanced before addData; the cursor comes from the unfiltered rows, so
                // blacklisted entries still move it.
                pageId = getPageId(bean);
                followListKiyaAdapter.addData(FiltrationBlackListDataKiyaUtil.getInstance().getFiltrationFollowKiya(bean.getUserShows()));
                binding.flNoData.setVisibility(View.GONE);
            }
        } else {

            //没有数据就处理空页面
            if (TextUtils.equals("0", pageId)) {
                followListKiyaAdapter.clearData();
                binding.flNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void setRecyclerView() {
        followListKiyaAdapter = new FollowListKiyaAdapter(R.layout.item_follow_kiya, mData);
        binding.attRl.setAdapter(followListKiyaAdapter);
        binding.attRl.setLayoutManager(new LinearLayoutManager(this));
        binding.attRefreshLayout.setHeaderHeight(40);
    }

    /**
     * Returns the smallest item page id as a string. For ids 57, 42, 50, min starts at 50 (the
     * last item) and the loop lowers it to 42, giving "42". It needs a non-empty list, and every
     * caller checks for that first.
     */
    public final String getPageId(FollowBeanKiya bean) {
        int min = bean.getUserShows().get(bean.getUserShows().size() - 1).getIntPageId();
        for (int i = 0; i < bean.getUserShows().size(); i++) {
            if (min > bean.getUserShows().get(i).getIntPageId()) {
                min = bean.getUserShows().get(i).getIntPageId();
            }
        }
        return String.valueOf(min);
    }
}
