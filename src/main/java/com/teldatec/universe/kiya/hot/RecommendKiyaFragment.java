/*
 * Loads recommended anchors for the user's region page by page, into a list that switches between
 * one column and a two-column staggered grid. initView builds the adapter, restores the saved
 * layout mode and registers the listeners. initData reads the region and loads page 1.
 * Pull-to-refresh resets pageNO to 1 and sets refresh. Load-more clears refresh and increments
 * pageNO. Both then call getNetAnchorDataKiya, whose callback uses a captured copy of refresh to
 * decide whether to replace or append. Blacklist events remove that user from the list.
 */
package com.teldatec.universe.kiya.hot;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.entity.RecommendBeanKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.FiltrationBlackListDataKiyaUtil;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.SPKiyaUtils;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.FragmentRecommendKiyaBinding;
import com.teldatec.universe.kiya.ui.BaseKiyaFragment;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.DecryptKiyaCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RecommendKiyaFragment extends BaseKiyaFragment {
    /**
     * The user's region, sent as the region parameter. Any value containing "id" is sent as just
     * "id".
     */
    public String region;
    public RecommendKiyaAdapter recommendKiyaAdapter;
    /**
     * Page number counting from 1. It is raised before each load-more and lowered again if that
     * request fails.
     */
    public int pageNO = 1;
    public int pageSize = 15;
    /**
     * True when the next response should replace the list rather than append to it.
     */
    public boolean refresh = true;
    /**
     * Layout mode: 0 for the single column and 1 for the grid. The same value is the adapter's
     * view type and the saved preference.
     */
    public int switchModel = 0;
    public FragmentRecommendKiyaBinding binding;

    public final void getNetAnchorDataKiya() {
        // The loading dialog appears only when the list is empty, so a refresh over existing rows
        // relies on the pull header instead.
        if (recommendKiyaAdapter.getData().size() == 0) {
            mActivity.showLoading();
        }
        // Captured now because a refresh or load-more fired before this response arrives would
        // change the field.
        final boolean isRefresh = refresh;
        OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/user-anchor"))
                .addParams("region", region.contains("id")?"id":region)
                .addParams("pageNo", pageNO + "")
                .addParams("pageSize", pageSize + "")
                .build().execute(new DecryptKiyaCallBack() {

                    @Override
                    public void onSuccessKiya(String response, int id) {
                        mActivity.dismissDialog();
                        RecommendBeanKiya recommendBean = JsonKiyaUtil.parseJsonToBean(response, RecommendBeanKiya.class);
                        // If the response does not parse, the callback only dismisses the dialog.
                        // The refresh header and load-more state are left as they were.
                        if (null != recommendBean) {
                            List<RecommendBeanKiya.UserShowsDTO> userShows = FiltrationBlackListDataKiyaUtil.getInstance().
                                    getFiltrationRecommendUserShowKiya(recommendBean.getUserShows());
                            // A refresh clears the old rows before adding the new page, so page 1
                            // replaces the list rather than extending it.
                            if (isRefresh) {
                                recommendKiyaAdapter.clearData();
                            }
                            // With rows returned, a load-more ends here with loadMoreComplete. A
                            // refresh continues past the branch to finish its header.
                            if (userShows.size() > 0) {
                                recommendKiyaAdapter.addData(userShows);
                                binding.flNoData.setVisibility(View.GONE);
                                if (!isRefresh) {
                                    recommendKiyaAdapter.getLoadMoreModule().loadMoreComplete();
                                    return;
                                }
                            } else {
                                // With no rows, the empty view appears only if nothing is left in
                                // the list. For example, it shows after a refresh clears
                                // everything, but stays hidden when a later page comes back empty.
                                if (recommendKiyaAdapter.getData().size() == 0) {
                                    binding.flNoData.setVisibility(View.VISIBLE);
                                } else {
                                    binding.flNoData.setVisibility(View.GONE);
                                }
                                recommendKiyaAdapter.addData(userShows);
                                if (!isRefresh) {
                                    // An empty page during load-more means there are no more
                                    // pages, so further automatic loading stops.
                                    recommendKiyaAdapter.getLoadMoreModule().loadMoreEnd();
                                    return;
                                }
                            }
                            // Only refreshes reach this point, whether or not rows came back.
                            recommendKiyaAdapter.getLoadMoreModule().loadMoreComplete();
                            binding.reRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {
                        mActivity.dismissDialog();
                        if (isRefresh) {
                            binding.reRefreshLayout.finishRefresh();
                        } else {
                            // Rolls the page back so the retry asks for the same page. For
                            // example, if page 3 fails, pageNO returns to 2 and the next load-more
                            // requests 3 again.
                            pageNO--;
                            recommendKiyaAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }


                });
    }

    public static RecommendKiyaFragment newInstance() {
        return new RecommendKiyaFragment();
    }

    public final void initStatus() {
        int statusBarHeight = StatusBarKiyaUtil.getStatusBarHeight(mActivity);
        // The cast requires viewStatusBar to sit directly inside a ConstraintLayout.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.viewStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        // The spacer view is set to the status bar's height.
        binding.viewStatusBar.setLayoutParams(layoutParams);
    }

    @Override
    public void initView() {
        binding = (FragmentRecommendKiyaBinding) mViewBinding;
        initStatus();
        recommendKiyaAdapter = new RecommendKiyaAdapter(new ArrayList<>());
        binding.reRefreshLayout.setHeaderHeight(40);
        binding.reRl.setAdapter(recommendKiyaAdapter);
        // Restores the mode saved by the switch button, so both the layout manager and the item
        // type match on reopening.
        switchModel = SPKiyaUtils.getShowAnchorListModel();
        if (1 == switchModel) {
            binding.reRl.setLayoutManager(getGridLayoutManager());
            binding.icSwitchModelKiya.setImageResource(R.mipmap.cb);
        } else {
            binding.reRl.setLayoutManager(new LinearLayoutManager(mContext));
            binding.icSwitchModelKiya.setImageResource(R.mipmap.ca);
        }
        recommendKiyaAdapter.setType(switchModel);
        initListener();
    }

    public final void initLoadMore() {
        // Each load-more is an append request for the next page.
        recommendKiyaAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            refresh = false;
            pageNO++;
            getNetAnchorDataKiya();
        });
        //开启自动加载更多功能
        recommendKiyaAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多(默认为true)
        recommendKiyaAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    public final RecyclerView.LayoutManager getLinearLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    public final void initListener() {
        binding.reRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNO = 1;
            refresh = true;
            getNetAnchorDataKiya();
        });
        initLoadMore();
        // Toggles between modes. The adapter's type is changed and every row rebound because
        // existing rows were inflated with the other layout, and the new mode is saved for next
        // time.
        binding.icSwitchModelKiya.setOnClickListener(v -> {
            if (0 == switchModel) {
                binding.icSwitchModelKiya.setImageResource(R.mipmap.cb);
                switchModel = 1;
                binding.reRl.setLayoutManager(getGridLayoutManager());
            } else {
                binding.icSwitchModelKiya.setImageResource(R.mipmap.ca);
                switchModel = 0;
                binding.reRl.setLayoutManager(getLinearLayoutManager());
            }
            recommendKiyaAdapter.setType(switchModel);
            recommendKiyaAdapter.notifyDataSetChanged();
            SPKiyaUtils.putShowAnchorListModel(switchModel);
        });
        // The observer is bound to this fragment's lifecycle. The event payload is cast to a
        // String uid, and every row with that uid is removed.
        LiveEventBus.get("kiya_black_list_data").observe(this, object -> {
            String userId = (String) object;
            recommendKiyaAdapter.upDataRecommendKiya(userId);
        });
    }

    public final RecyclerView.LayoutManager getGridLayoutManager() {
        // Two vertical columns. GAP_HANDLING_NONE keeps items from being shifted between columns
        // to fill gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        return layoutManager;
    }

    @Override
    public void initData() {
        // Region must be read before the first request, since getNetAnchorDataKiya calls contains
        // on it.
        region = ConstantKiya.getUserRegion();
        getNetAnchorDataKiya();
    }

    @Override
    public int setLayoutResId() {
        return R.layout.fragment_recommend_kiya;
    }


}
