/*
 * Shows one user's feed posts in a paged list under a collapsing header that carries their avatar.
 * The launch helper puts the user id, avatar and source type into the Intent. onCreate builds the
 * list and adapter, starts the first request, and then wires up paging, pull-to-refresh and the
 * back button. Each request sends pageId as a cursor, and setDynamickiya appends the response,
 * moves pageId to the last feed's id and notifies the adapter.
 */
package com.teldatec.universe.kiya.dynamickiya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.entity.DynamicKiyaBean;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.ActivityUserDynamicKiyaBinding;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.DecryptKiyaCallBack;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 用户动态列表
 */
public class UserDynamicKiyaActivity extends BaseKiyaActivity {

    public ActivityUserDynamicKiyaBinding userDynamicKiyaBinding;

    public DynamicTimeKiyaAdapter mAdapter;

    public List<DynamicKiyaBean.FeedsDTO> mUserDynamicData;

    /**
     * Cursor for the next request: 0 asks for the first page, and after each non-empty response it
     * holds the id of the last feed loaded.
     */
    public int pageId = 0;//下一分页

    /**
     * Records which header style is applied, so the offset listener swaps images and colours only
     * when the state changes rather than on every scroll callback.
     */
    public boolean isTrans;

    /**
     * The extras set here are read back in onCreate (avatar), initDatakiya (sourceType) and
     * getDynamickiyaData (uid).
     */
    public static void launchDynamic(Activity activity, String uid, String headImage, int sourceType) {
        Intent intent = new Intent(activity, UserDynamicKiyaActivity.class);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("uid", uid);
        intent.putExtra("avatar", headImage);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_dynamic_kiya;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarKiya();
        userDynamicKiyaBinding = (ActivityUserDynamicKiyaBinding) mViewBinding;
        setStatusConstraintLayoutKiya(this, userDynamicKiyaBinding.viewTopStatusBar);
        forbidScreenShotKiya();

        // initDatakiya must run first because it creates mUserDynamicData and mAdapter, which the
        // load-more and refresh setup dereference.
        initDatakiya();
        initLoadMorekiya();
        setRefreshListener();
        initViewListener();

        GlideKiyaUtils.loadImageKiya(this, userDynamicKiyaBinding.bgAvatarAnchor, getIntent().getStringExtra("avatar"));
        userDynamicKiyaBinding.appbarLayoutAnchor.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // Any offset short of the full scroll range counts as not fully collapsed; with a
            // range of 300, an offset of -299 takes this branch and -300 takes the else branch.
            if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange()) {
                if (!isTrans) {
                    userDynamicKiyaBinding.ivBackDynamic.setImageResource(R.mipmap.b4);
                    userDynamicKiyaBinding.tvTitleDynamic.setTextColor(getResources().getColor(R.color.s9));
                    userDynamicKiyaBinding.ivBgTitle.setVisibility(View.INVISIBLE);
                    isTrans = true;
                }
            } else {
                if (isTrans) {
                    userDynamicKiyaBinding.ivBackDynamic.setImageResource(R.mipmap.b3);
                    userDynamicKiyaBinding.tvTitleDynamic.setTextColor(getResources().getColor(R.color.al));
                    userDynamicKiyaBinding.ivBgTitle.setVisibility(View.VISIBLE);
                    isTrans = false;
                }
            }
        });

        // Observed with this activity as lifecycle owner; a delete event only reveals the
        // empty-state view and leaves the list as it is.
        LiveEventBus.get("kiya_dynamic_delete").observe(this, o -> {
            userDynamicKiyaBinding.flNoData.setVisibility(View.VISIBLE);
        });
    }

    public final void setRefreshListener() {
        userDynamicKiyaBinding.reRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // With the list cleared and pageId back at 0, the new response fills the list from the
            // first page instead of being appended after the old items.
            mUserDynamicData.clear();
            mAdapter.notifyDataSetChanged();
            pageId = 0;
            getDynamickiyaData();
            userDynamicKiyaBinding.reRefreshLayout.finishRefresh();
        });
    }

    public final void setDynamickiya(DynamicKiyaBean userDynamicKiyaBean) {
        int startPosition = 0;
        if (userDynamicKiyaBean != null && userDynamicKiyaBean.getFeeds() != null && userDynamicKiyaBean.getFeeds().size() > 0) {
            // startPosition is the old size, so the inserted range covers only the new feeds: with
            // 50 loaded and 20 returned, items 50 to 69 are announced and pageId becomes the id of
            // item 69.
            startPosition = mUserDynamicData.size();
            mUserDynamicData.addAll(userDynamicKiyaBean.getFeeds());
            if (mUserDynamicData.size() > 0) {
                pageId = mUserDynamicData.get(mUserDynamicData.size() - 1).getId();
            }
            userDynamicKiyaBinding.flNoData.setVisibility(View.GONE);
        } else {
            // An empty or null response shows the empty-state view only when nothing was loaded
            // before; a late empty page keeps the existing items visible.
            if (mUserDynamicData.size() == 0) {
                userDynamicKiyaBinding.flNoData.setVisibility(View.VISIBLE);
            }
        }
        if (mAdapter != null && userDynamicKiyaBean != null && userDynamicKiyaBean.getFeeds() != null) {
            mAdapter.notifyItemRangeInserted(startPosition, userDynamicKiyaBean.getFeeds().size());
        }
        // Called in every case so the load-more footer leaves its loading state even when no feeds
        // arrived.
        mAdapter.getLoadMoreModule().loadMoreComplete();
    }

    public final void getDynamickiyaData() {
        showLoading();
        GetBuilder urlBuilder = OkHttpUtils.get().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/feed-personal"));
        urlBuilder.addParams("viewedId", String.valueOf(getIntent().getStringExtra("uid")));
        urlBuilder.addParams("pageId", String.valueOf(pageId));
        urlBuilder.addParams("pageSize", "50");
        urlBuilder.build().execute(new DecryptKiyaCallBack() {
            @Override
            public void onSuccessKiya(String response, int id) {
                dismissDialog();
                DynamicKiyaBean userDynamicBean = (DynamicKiyaBean) parseData(response, DynamicKiyaBean.class, false);
                setDynamickiya(userDynamicBean);
            }

            @Override
            public void onFailureKiya(Call call, Exception e, int id) {
                dismissDialog();
                // A failure only ends the loading dialog and marks load-more as failed; the list
                // and pageId stay as they were.
                mAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    public final void initViewListener() {
        userDynamicKiyaBinding.ivBackDynamic.setOnClickListener(view -> {
            finish();
        });
    }

    public final void initDatakiya() {
        int sourceType = getIntent().getIntExtra("sourceType", 0);
        if (sourceType == 1) {
            userDynamicKiyaBinding.tvTitleDynamic.setText(getString(R.string.fu));
        }
        mUserDynamicData = new ArrayList<>();
        mAdapter = new DynamicTimeKiyaAdapter(mUserDynamicData, sourceType);
        userDynamicKiyaBinding.rlDynamicUserKiya.setLayoutManager(new LinearLayoutManager(this));
        userDynamicKiyaBinding.rlDynamicUserKiya.setAdapter(mAdapter);

        // load data
        getDynamickiyaData();
    }

    public final void initLoadMorekiya() {
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getDynamickiyaData());
        // With auto load-more on, reaching the end calls getDynamickiyaData with the current
        // pageId; turning it off for a non-full page stops a short first page from starting a
        // second request by itself.
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

}
