/*
 * Shows the summary screen after a video call ends. initDataKiya parses the "callEndInfo" JSON
 * extra into the top card, saves the returned balance into the cached user info and may schedule a
 * rating dialog. It then parses "invitationInfo" to get anchorId and asks CallNetKiyaUtils for the
 * follow state, which setFollowState renders into attentionType and the follow button. The bottom
 * area loads recommended anchors with a GET request, filters them through the blacklist utility
 * and shows them in a two-column grid. Clicks on the close, follow and report views all go to
 * onClick, which relies on anchorId and attentionType.
 */
package com.teldatec.universe.kiya.videocall;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.entity.CallEndInfoKiyaBean;
import com.teldatec.universe.basic.entity.CallInvitationKiyaInfo;
import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.basic.entity.RecommendAnchorsKiyaBean;
import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.utils.FiltrationBlackListDataKiyaUtil;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.adapter.BuyDiamondKiyaAdapter;
import com.teldatec.universe.kiya.databinding.ActivityCallOverKiyaBinding;
import com.teldatec.universe.kiya.dialogkiya.CallEvaluateKiyaDialog;
import com.teldatec.universe.kiya.logickiya.BlackListAddKiyaUtils;
import com.teldatec.universe.kiya.ui.RecommendAnchorKiyaAdapter;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.DecryptKiyaCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 通话结束页面
 */
public class CallOverKiyaActivity extends BaseKiyaActivity implements View.OnClickListener {

    /**
     * Cast from the base class's mViewBinding in onCreate; every view access goes through it, so
     * it must be set before initViewKiya runs.
     */
    public ActivityCallOverKiyaBinding endBinding;

    public StaggeredGridLayoutManager staggeredGridLayoutManager;

    public BuyDiamondKiyaAdapter mDiamondAdapter;

    public RecommendAnchorKiyaAdapter recommendKiyaAdapter;

    /**
     * Taken from the invitation's getCallId; stays null when the "invitationInfo" extra is missing
     * or fails to parse, and is passed as is to the follow lookup, the follow request and the
     * report sheet.
     */
    public String anchorId;
    // 关注状态
    public int attentionType = 0;

    // 是否是充值钻石
    public boolean isBuyDiamond = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_call_over_kiya;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must follow super.onCreate, because initViewKiya below reads endBinding at every step.
        endBinding = (ActivityCallOverKiyaBinding) mViewBinding;
        setTransparencyStatusBarKiya();
        StatusBarKiyaUtil.setLightStatusBar(this, false, true);

        initViewKiya();
    }

    /**
     * Sets transition names and listeners, fills the top card from the intent, then builds the
     * bottom list, which also starts the recommended-anchor request.
     */
    public final void initViewKiya() {
        setTransitionName();
        setViewListener();
        initDataKiya();
        setRecommendBottomKiya();
    }

    public final void setViewListener() {
        endBinding.inTop.ivReportTop.setOnClickListener(this::onClick);
        endBinding.inTop.btnFollowAnchor.setOnClickListener(this::onClick);
        endBinding.llConfirmEnd.setOnClickListener(this);
    }

    public final void setTransitionName() {
        endBinding.inTop.ivUserCall.setTransitionName("callEnd");
        endBinding.inTop.tvNameCall.setTransitionName("callEndName");
    }

    public final void setRecommendBottomKiya() {
        isBuyDiamond = false;
        if (isBuyDiamond) {
            setDiamondViewKiya();
        } else {
            setRecommendAnchorKiya();
        }
    }

    /**
     * With call-end data present, the stats card is shown and the busy hint hidden. A null bean or
     * null data does the reverse and skips both the balance update and the rating check.
     */
    public final void initDataKiya() {

        CallEndInfoKiyaBean callEndInfoKiyaBean = JsonKiyaUtil.parseJsonToBean(getIntent().getStringExtra(
                "callEndInfo"), CallEndInfoKiyaBean.class);

        if (callEndInfoKiyaBean != null && callEndInfoKiyaBean.getData() != null) {
            CallEndInfoKiyaBean.DataDTO dataDTO = callEndInfoKiyaBean.getData();

            endBinding.inTop.clConParent.setVisibility(View.VISIBLE);
            endBinding.inTop.tvBusyCallHint.setVisibility(View.GONE);

            endBinding.inTop.tvTimeEndTop.setText(dataDTO.getDuration());
            endBinding.inTop.tvConsumeEndTop.setText(dataDTO.getCallDiamond());
            endBinding.inTop.tvGifEndTop.setText(dataDTO.getGiftDiamond());
            endBinding.inTop.tvSurplusEndTop.setText(String.valueOf(dataDTO.getBalance()));

            UserKiyaEntity userInfo = getUserInfo();
            // Copies the server balance into the cached user and stores it via upUserInfo; the
            // value is narrowed to long, e.g. 120.0 becomes 120.
            userInfo.setBalance((long) dataDTO.getBalance());
            BaseDataKiyaUtil.getInstance().upUserInfo(userInfo);

            setEvaluateKiya(callEndInfoKiyaBean);
        } else {
            endBinding.inTop.clConParent.setVisibility(View.GONE);
            endBinding.inTop.tvBusyCallHint.setVisibility(View.VISIBLE);
        }

        CallInvitationKiyaInfo callInvitationInfo = JsonKiyaUtil.parseJsonToBean(
                getIntent().getStringExtra("invitationInfo"), CallInvitationKiyaInfo.class);

        endBinding.setCallInfo(callInvitationInfo);
        if (callInvitationInfo != null) {
            anchorId = callInvitationInfo.getCallId();
        }

        // Runs even when anchorId is null; the answer arrives through setFollowState.
        CallNetKiyaUtils.getInstance().getFollowStateKiya(anchorId, this::setFollowState);
    }

    /**
     * Keeps attentionType in step with the button: 1 (followed) hides it, 0 shows it with the c2
     * image, and onClick sends a follow request only while the value is 0.
     */
    public final void setFollowState(boolean isFollow) {

        if (isFollow) {//已关注
            attentionType = 1;
            endBinding.inTop.btnFollowAnchor.setVisibility(View.GONE);
        } else {//未关注
            attentionType = 0;
            endBinding.inTop.btnFollowAnchor.setImageResource(R.mipmap.c2);
            endBinding.inTop.btnFollowAnchor.setVisibility(View.VISIBLE);
        }
    }

    public final void setDiamondViewKiya() {
        endBinding.llDiamond.setVisibility(View.VISIBLE);
        String hintStr = getString(R.string.g5);
        initDiamondDataKiya();
    }

    public final void initDiamondDataKiya() {
        List<KiyaProductInfo> diamondKiya = BaseDataKiyaUtil.getInstance().getQuickDiamondKiya();

        if (!CommonKiyaUtil.isEmpty(diamondKiya)) {
            if (diamondKiya.size() >= 3) {
                mDiamondAdapter = new BuyDiamondKiyaAdapter(this, diamondKiya, R.layout.item_buy_diamond_call_kiya);
                endBinding.inDiamondCallEndBottom.rlEndCallBottom.setAdapter(mDiamondAdapter);
                endBinding.inDiamondCallEndBottom.rlEndCallBottom.setLayoutManager(new LinearLayoutManager(this));
            }
        }
    }

    public final void setRecommendAnchorKiya() {
        String hintStr = getString(R.string.kn);
        endBinding.llAnchor.setVisibility(View.VISIBLE);

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        endBinding.inAnchorCallEndBottom.rlEndCallBottom.setLayoutManager(new GridLayoutManager(this, 2));
        endBinding.inAnchorCallEndBottom.rlEndCallBottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });

        // Starts with an empty list so the grid has an adapter at once; getRecommendAnchorsKiya
        // appends rows when the response arrives.
        recommendKiyaAdapter = new RecommendAnchorKiyaAdapter(new ArrayList<>());
        endBinding.inAnchorCallEndBottom.rlEndCallBottom.setAdapter(recommendKiyaAdapter);

        getRecommendAnchorsKiya();
    }

    /**
     * Shows the rating dialog only when all three tests pass: isShowEvaluate allows it, the
     * "startCode" extra is 0 (an absent extra also reads as 0), and the duration is over 50, so 51
     * qualifies and 50 does not.
     */
    public final void setEvaluateKiya(CallEndInfoKiyaBean callEndInfoKiyaBean) {
        if (CommonKiyaUtil.isShowEvaluate(this)) {
            if (getIntent().getIntExtra("startCode", 0) == 0) {
                if (callEndInfoKiyaBean.getData().duration > 50) {//大于50秒，弹出评价弹窗
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        public void run() {
                            // A TimerTask runs on the Timer's own background thread, so the dialog
                            // is posted back to the UI thread, 800 ms after scheduling.
                            runOnUiThread(() -> CallEvaluateKiyaDialog.getInstance().firstEvaluateKiya(CallOverKiyaActivity.this));
                        }
                    };
                    timer.schedule(task, 800); //延时800ms执行
                }
            }
        }
    }


    /**
     * Appends to whatever the adapter already holds rather than replacing it; the failure callback
     * does nothing, so the grid stays as it was.
     */
    public void getRecommendAnchorsKiya() {
        String url = NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/recommend-anchors");
        OkHttpUtils.get()
                .url(url)
                .build().execute(new DecryptKiyaCallBack() {
                    @Override
                    public void onSuccessKiya(String response, int id) {
                        RecommendAnchorsKiyaBean anchorsKiyaBean = JsonKiyaUtil.parseJsonToBean(response,
                                RecommendAnchorsKiyaBean.class);

                        // Anchors pass through getFiltrationCallAnchorKiya before being added,
                        // followed by a full refresh of the grid.
                        recommendKiyaAdapter.addData(FiltrationBlackListDataKiyaUtil.getInstance()
                                .getFiltrationCallAnchorKiya(anchorsKiyaBean.getAnchors()));
                        recommendKiyaAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {

                    }
                });
    }

    @Override
    public void onClick(View view) {

        // u_ closes the page; h_ sends a follow request for anchorId only while attentionType is 0
        // and feeds the result back into setFollowState; sg opens the report sheet for anchorId
        // with 0 as its third argument.
        int id = view.getId();
        if (id == R.id.u_) {
            finish();
        } else if (id == R.id.h_) {
            if (attentionType == 0) {
                CallNetKiyaUtils.getInstance().setAttentionKiya(anchorId, attentionType,
                        isFollow -> setFollowState(isFollow));
            }
        } else if (id == R.id.sg) {
            BlackListAddKiyaUtils.showReportAnchorBottomSheet(this, anchorId, 0);
        }
    }

    /**
     * Back closes the page the same way as the u_ click.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
