/*
 * Shows the user's block list fetched from the server and lets them unblock entries one at a time.
 * onCreate builds the recycler with an adapter that reports delete taps back to this activity,
 * shows a loading dialog, requests the list and installs pull-to-refresh, which requests it again.
 * A non-empty server list replaces the adapter contents, and an empty-state frame appears when
 * nothing loads and no rows are held. A delete tap sends an update request carrying the target
 * uid; on success the row is removed by position and the uid is dropped from the local block-list
 * store.
 */
package com.teldatec.universe.userKiya;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.toast.ToastUtils;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.entity.BlackListBeanKiya;
import com.teldatec.universe.basic.entity.OnClickBeanKiya;
import com.teldatec.universe.basic.inter.IOnClickKiyaListener;
import com.teldatec.universe.basic.utils.FiltrationBlackListDataKiyaUtil;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.NetCallBackKiya;
import com.teldatec.universe.userKiya.databinding.ActivityBlackListKiyaBinding;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @describe: 黑名单页面
 */
public class BlackListKiyaActivity extends BaseKiyaActivity implements View.OnClickListener, IOnClickKiyaListener {

    public ActivityBlackListKiyaBinding binding;
    public BlackListKiyaAdapter mAdapter;
    public List<BlackListBeanKiya.DataDTO.BlacklistsDTO> mData;
    /**
     * Guards against overlapping unblock requests: it is set before the request and cleared in
     * both callbacks, so taps made while a request is pending are ignored.
     */
    public boolean deleteLoading = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_list_kiya;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before initDataKiya, which reaches the recycler, refresh layout
        // and empty frame through it.
        binding = (ActivityBlackListKiyaBinding) mViewBinding;
        setTransparencyStatusBarKiya();
        setStatusLinearLayoutKiya(this, binding.viewReStatusBar);
        initDataKiya();
        binding.ivBackBlank.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view registered with this listener, so any click here closes
        // the screen.
        finish();
    }

    @Override
    public void IOnClickListener(View.OnClickListener onClickListener, OnClickBeanKiya onClickBeanKiya) {
        if (deleteLoading) {
            return;
        }
        deleteLoading = true;
        OkHttpRequestBuilder build = OkHttpUtils.get();
        build.url(NetWorkApplication.getFullUrlKiya("/roc/kiya/app/update-black-list"));
        GetBuilder builder = (GetBuilder) build;
        builder.addParams("targetUid", onClickBeanKiya.getName());
        builder.addParams("type", "1");
        builder.build().execute(new NetCallBackKiya() {
            @Override
            public void onSuccessKiya(String response, int id) {
                // Removes by the position captured at tap time; the adapter ignores positions
                // outside its current list.
                mAdapter.removeItem(onClickBeanKiya.getPosition());
                deleteLoading = false;
                // The differ applies the shortened list later, so the count read here can still
                // include the removed row; with one row before removal the count reads 1 and the
                // empty frame is shown.
                if (mAdapter.getDataSize() <= 1) {
                    binding.flNoData.setVisibility(View.VISIBLE);
                }
                ToastUtils.show(com.teldatec.universe.basic.R.string.s_kiya_operate_success);
                // The uid travels as a string and is parsed back to a long to update the local
                // block-list store.
                FiltrationBlackListDataKiyaUtil.deleteLocalBlackKiya(Long.parseLong(onClickBeanKiya.getName()));
            }

            @Override
            public void onFailureKiya(Call call, Exception e, int id) {
                // Only the guard is reset on failure; the row stays in place and no message is
                // shown.
                deleteLoading = false;
            }
        });
    }

    @Override
    public void IOnLongClickListener(View.OnLongClickListener onLongClickListener, OnClickBeanKiya onClickBeanKiya) {

    }

    public final void setRecycler() {
        // The adapter gets this activity as both its context and its click listener, which is how
        // delete taps reach IOnClickListener.
        mAdapter = new BlackListKiyaAdapter(this, this);
        binding.rlBlank.setLayoutManager(new LinearLayoutManager(this));
        binding.rlBlank.setAdapter(mAdapter);
        binding.attRefreshLayout.setHeaderHeight(40);
    }

    public final void initDataKiya() {
        mData = new ArrayList<>();
        // The adapter must exist before getNetDataKiya runs, because both of its callbacks read
        // mAdapter.
        setRecycler();
        showLoading();
        getNetDataKiya();
        setBlackListRefreshListener();
    }

    public final void getNetDataKiya() {
        GetBuilder builder = (GetBuilder) OkHttpUtils.get();
        builder.url(NetWorkApplication.getFullUrlKiya("/roc/kiya/app/load-black-list"));
        builder.build().execute(new NetCallBackKiya() {
            @Override
            public void onSuccessKiya(String response, int id) {
                dismissDialog();
                BlackListBeanKiya blackListBeanKiya = (BlackListBeanKiya) parseData(response, BlackListBeanKiya.class, false);
                // parseData may give null, and setPageInfo falls back to the empty-state check in
                // that case.
                setPageInfo(blackListBeanKiya);
            }

            @Override
            public void onFailureKiya(Call call, Exception e, int id) {
                dismissDialog();
                // A failed reload keeps any rows already shown; the empty frame appears only when
                // the adapter holds nothing.
                if (mAdapter.getDataSize() == 0) {
                    binding.flNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public final void setPageInfo(BlackListBeanKiya blackListBean) {
        // A non-empty list replaces the adapter contents entirely; an empty or missing list leaves
        // existing rows in place.
        if (blackListBean != null
                && blackListBean.getData().getBlacklists() != null
                && blackListBean.getData().getBlacklists().size() > 0) {
            mAdapter.setDataList(blackListBean.getData().getBlacklists());
            binding.flNoData.setVisibility(View.GONE);
        } else {
            if (mAdapter.getDataSize() == 0) {
                binding.flNoData.setVisibility(View.VISIBLE);
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }

    }

    public final void setBlackListRefreshListener() {
        binding.attRefreshLayout.setOnRefreshListener(twinSmartRefreshLayout -> {
            mData.clear();
            getNetDataKiya();
            // finishRefresh runs as soon as the request is sent, not when it returns, so the
            // refresh header closes before the new data arrives.
            binding.attRefreshLayout.finishRefresh();
        });
    }

}
