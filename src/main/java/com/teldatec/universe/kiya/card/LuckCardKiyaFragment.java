package com.teldatec.universe.kiya.card;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.entity.LuckCardAnchorBeanKiya;
import com.teldatec.universe.basic.entity.RecommendBeanKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.FiltrationBlackListDataKiyaUtil;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.SoundPlayerCardMatch;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.basic.webpkiya.LoadWebPKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.FragmentCardKiyaBinding;
import com.teldatec.universe.kiya.entity.BannerInfoKiya;
import com.teldatec.universe.kiya.luckCardBanner.XBanner;
import com.teldatec.universe.kiya.ui.BaseKiyaFragment;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.kiya.utilskiya.LocalPDataKiyaUtils;
import com.teldatec.universe.net.NetRequestKiyaUtils;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.DecryptKiyaCallBack;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Lucky-card tab. Tapping one of the three cards starts a match: within the daily limit (non-VIP
 * users get LocalPDataKiyaUtils.PAPER_COUNT_MAX_KIYA a day, then the buy-VIP sheet) the match
 * animation and sound play while an online anchor is taken from the hot list
 * (/roc/kiya/strong/user-anchor, blacklisted anchors left out, pages walked in turn), then the
 * anchor's card opens in CardAnchorInfoKiyaDialog with that card's background. "Next" on the card
 * starts the next match. An incoming call (kiya_stop_match) or leaving the tab ends the match and
 * closes the card.
 */
public class LuckCardKiyaFragment extends BaseKiyaFragment<FragmentCardKiyaBinding> implements CardAnchorInfoKiyaDialog.ICardAnchorCallBack {
    public static final long MATCH_TIME_KIYA = 2000;
    public static final int PAGE_SIZE_KIYA = 15;

    public FragmentCardKiyaBinding cardBinding;
    public XBanner banner;
    public LottieAnimationView lottieMatch;
    public TextView tvMatchCount;

    public final List<LuckCardAnchorBeanKiya> mAnchorList = new ArrayList<>();
    public int mPageNo = 1;
    public int mBgType;
    public boolean isMatching;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Runnable mShowCardTask = this::showCardKiya;

    @Override
    public int setLayoutResId() {
        return R.layout.fragment_card_kiya;
    }

    @Override
    public void initView() {
        cardBinding = (FragmentCardKiyaBinding) mViewBinding;
        View root = cardBinding.getRoot();
        banner = root.findViewById(R.id.banner);
        lottieMatch = root.findViewById(R.id.lottie_first);
        tvMatchCount = root.findViewById(R.id.tv_first);
        lottieMatch.setVisibility(View.GONE);

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) cardBinding.viewReStatusBar.getLayoutParams();
        layoutParams.height = StatusBarKiyaUtil.getStatusBarHeight(mActivity);
        cardBinding.viewReStatusBar.setLayoutParams(layoutParams);

        // One card per background the anchor card can take (bgType 0, 1, 2).
        List<BannerInfoKiya> cards = new ArrayList<>();
        cards.add(new BannerInfoKiya("", R.drawable.e_));
        cards.add(new BannerInfoKiya("", R.drawable.ea));
        cards.add(new BannerInfoKiya("", R.drawable.eb));
        banner.setBannerData(cards);
        banner.setPageTransformer(new ScaleInTransformerKiya2());
        banner.setOnItemClickListener((xBanner, model, view, position) -> startMatchKiya(position));

        // Posted when a call screen opens: the match and the card give way to the call.
        LiveEventBus.get("kiya_stop_match").observe(this, s -> stopMatchKiya());
    }

    @Override
    public void initData() {
        enterCardTabKiya();
    }

    /**
     * Entering the tab lets cards show and sends changeDisturbKiya(true, "0"); MainKiyaActivity
     * clears the flag and sends changeDisturbKiya(false, "0") when another tab is shown.
     */
    public final void enterCardTabKiya() {
        ConstantKiya.showLuckCardView = true;
        NetRequestKiyaUtils.getInstance().changeDisturbKiya(true, "0");
        upDateMatchCount();
    }

    /**
     * Starts a match for the card at bgType, unless one is running or today's matches are used
     * up (then the buy-VIP sheet opens).
     */
    public final void startMatchKiya(int bgType) {
        if (isMatching) {
            return;
        }
        LocalPDataKiyaUtils.getLuckCardCountKiya();
        if (!LocalPDataKiyaUtils.getCardMatchEnabledKiya(mActivity)) {
            return;
        }
        isMatching = true;
        mBgType = bgType;
        cardBinding.vBgLayer.setVisibility(View.VISIBLE);
        lottieMatch.setVisibility(View.VISIBLE);
        LoadWebPKiya.loadLottieJsonYo(lottieMatch, "js_card_match_kiya.json");
        SoundPlayerCardMatch.getInstance().playSoundKiya(mActivity);
        if (mAnchorList.isEmpty()) {
            loadAnchorKiya();
        } else {
            mHandler.postDelayed(mShowCardTask, MATCH_TIME_KIYA);
        }
    }

    /**
     * Fetches the next page of the hot list and keeps its online anchors. A page shorter than the
     * page size was the last one, so the next fetch starts over from the first page.
     */
    public final void loadAnchorKiya() {
        String region = ConstantKiya.getUserRegion();
        OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/user-anchor"))
                .addParams("region", region.contains("id") ? "id" : region)
                .addParams("pageNo", mPageNo + "")
                .addParams("pageSize", PAGE_SIZE_KIYA + "")
                .tag(this)
                .build().execute(new DecryptKiyaCallBack() {
                    @Override
                    public void onSuccessKiya(String response, int id) {
                        RecommendBeanKiya recommendBean = JsonKiyaUtil.parseJsonToBean(response, RecommendBeanKiya.class);
                        int pageCount = recommendBean == null || recommendBean.getUserShows() == null ? 0 : recommendBean.getUserShows().size();
                        List<RecommendBeanKiya.UserShowsDTO> userShows = recommendBean == null ? new ArrayList<>()
                                : FiltrationBlackListDataKiyaUtil.getInstance().getFiltrationRecommendUserShowKiya(recommendBean.getUserShows());
                        mPageNo = pageCount < PAGE_SIZE_KIYA ? 1 : mPageNo + 1;
                        for (RecommendBeanKiya.UserShowsDTO show : userShows) {
                            if (show.getOnline() == 0) mAnchorList.add(toCardAnchorKiya(show));
                        }
                        if (isMatching) mHandler.postDelayed(mShowCardTask, MATCH_TIME_KIYA);
                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {
                        if (isMatching) mHandler.postDelayed(mShowCardTask, MATCH_TIME_KIYA);
                    }
                });
    }

    /**
     * The card's video is the anchor's first showcase media.
     */
    public final LuckCardAnchorBeanKiya toCardAnchorKiya(RecommendBeanKiya.UserShowsDTO show) {
        LuckCardAnchorBeanKiya bean = new LuckCardAnchorBeanKiya();
        bean.setUid(CommonKiyaUtil.getUIdKiya(show.getUid()));
        bean.setNickName(show.getNickName());
        bean.setAge(show.getAge());
        bean.setAvatar(show.getAvatar());
        bean.setChargePerMin(show.getChargePerMin());
        bean.setOnline(show.getOnline());
        List<String> topUrls = show.getTopUrls();
        bean.setVideoUrl(topUrls == null || topUrls.isEmpty() ? "" : topUrls.get(0));
        return bean;
    }

    /**
     * Ends the animation and shows the next anchor's card; with none found the card dialog shows
     * its "no anchor" toast.
     */
    public final void showCardKiya() {
        LuckCardAnchorBeanKiya bean = mAnchorList.isEmpty() ? null : mAnchorList.remove(0);
        endMatchViewKiya();
        CardAnchorInfoKiyaDialog.getInstance().showAnchorInfoKiya(mActivity, mBgType, bean, this);
        // No card opened (no anchor, or the tab was left meanwhile), so no closeCardDialog follows.
        if (bean == null || !ConstantKiya.showLuckCardView) {
            cardBinding.vBgLayer.setVisibility(View.GONE);
        }
    }

    public final void endMatchViewKiya() {
        isMatching = false;
        mHandler.removeCallbacks(mShowCardTask);
        lottieMatch.cancelAnimation();
        lottieMatch.setVisibility(View.GONE);
        SoundPlayerCardMatch.getInstance().stopSoundKiya();
    }

    /**
     * Cancels a running match and closes an open card.
     */
    public final void stopMatchKiya() {
        endMatchViewKiya();
        cardBinding.vBgLayer.setVisibility(View.GONE);
        CommonKiyaUtil.closeDialogKiya(mActivity, CardAnchorInfoKiyaDialog.getInstance().luckCardDialog);
    }

    @Override
    public void upDateCardAnchorInfo() {
        startMatchKiya(mBgType);
    }

    /**
     * Shows today's matches left out of the daily limit.
     */
    @Override
    public void upDateMatchCount() {
        tvMatchCount.setText(LocalPDataKiyaUtils.getLuckCardCountKiya() + "/" + LocalPDataKiyaUtils.PAPER_COUNT_MAX_KIYA);
    }

    @Override
    public void closeCardDialog() {
        if (!isMatching) {
            cardBinding.vBgLayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopMatchKiya();
        } else {
            enterCardTabKiya();
        }
    }

    @Override
    public void onDestroyView() {
        mHandler.removeCallbacks(mShowCardTask);
        super.onDestroyView();
    }
}
