/*
 * Shows a profile page for one anchor. The profile passed in the intent, or restored from saved
 * state, fills the page at once; then two GET requests load the full profile and the photo album
 * and redraw their sections. onCreate sets up the binding before reading data, because
 * getLocalPageKiyaData writes into it. The anchorId and anchorAvatar read from that first profile
 * are reused by every request, click handler and bundle sent to other screens. anchorInfo holds
 * the shared profile: the server result replaces it, follow clicks update it in place, and it is
 * saved for recreation.
 */
package com.teldatec.universe.kiya.anchorkiya;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AnchorImageKiyaBean;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.basic.entity.LocalBlackListKiyaEntity;
import com.teldatec.universe.basic.entity.OnClickBeanKiya;
import com.teldatec.universe.basic.inter.IOnClickKiyaListener;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.utils.CallLineCalculateDiamondKiya;
import com.teldatec.universe.basic.utils.DisplayMetricsKiyaUtil;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.commion.ApplicationKiya;
import com.teldatec.universe.kiya.databinding.ActivityAnchorwomanInfoKiyaBinding;
import com.teldatec.universe.kiya.dialogkiya.HintDialogKiyaUtils;
import com.teldatec.universe.kiya.dynamickiya.DynamicTimeKiyaAdapter;
import com.teldatec.universe.kiya.dynamickiya.UserDynamicKiyaActivity;
import com.teldatec.universe.kiya.logickiya.BlackListAddKiyaUtils;
import com.teldatec.universe.kiya.logickiya.RongYunClientKiyaUtils;
import com.teldatec.universe.kiya.message.VideoCallStatusKiyaMessage;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;
import com.teldatec.universe.kiya.videocall.CallNetKiyaUtils;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.DecryptKiyaCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@Route(path = "/AnchorInfoKiyaActivity/ActivityUrl_AnchorInfoKiya")
public class AnchorInfoKiyaActivity extends BaseKiyaActivity implements IOnClickKiyaListener {
    /**
     * Starts as an empty bean so setAnchorKiya can always read an online status and source type
     * from it; getLocalPageKiyaData and then the server result replace it.
     */
    public AnchorwomanKiyaBean anchorInfo = new AnchorwomanKiyaBean();
    public ActivityAnchorwomanInfoKiyaBinding binding;
    public String anchorId;
    /**
     * Time of the last accepted follow click, as returned by TimeKiyaUtils; a tap that comes less
     * than 2000 after it is ignored.
     */
    public long clickTime;//点击事件
    public String anchorAvatar;
    /**
     * Album items once loaded, with the avatar inserted at index 0; stays empty if the album
     * request fails or returns no media.
     */
    public List<AnchorImageKiyaBean.MediaDTO> mMediaDTOKiya;
    /**
     * Size of mMediaDTOKiya after the album loads, avatar included; for example 5 album items give
     * 6.
     */
    public int photoCount;

    /**
     * Parsed album response, or null while nothing usable is loaded; the more-photos button checks
     * it for null.
     */
    public AnchorImageKiyaBean anchorImageKiyaBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_anchorwoman_info_kiya;
    }


    /**
     * The local profile must be read first: both requests send anchorId as viewedId, and the album
     * callback inserts anchorAvatar.
     */
    public final void initData(Bundle savedInstanceState) {
        mMediaDTOKiya = new ArrayList<>();
        getLocalPageKiyaData(savedInstanceState);
        getAnchorKiyaData();
        getAnchorPhotoDataKiya();
    }

    /**
     * Casts the base class's view binding; this must run before initData, which binds the local
     * profile into it.
     */
    public final void setViewKiya() {
        binding = (ActivityAnchorwomanInfoKiyaBinding) mViewBinding;
        //透明状态栏设置状态
        setTransparencyStatusBarKiya();
        StatusBarKiyaUtil.setLightStatusBar(this, true, true);
        //给主播页加一个顶部高度的空白区域,避免遮住状态栏
        setStatusLinearLayoutKiya(this, binding.viewTopStatusBar);
        //设置禁止录屏和屏幕截图
        forbidScreenShotKiya();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: binding is set before data loading, listeners and the animation all use
        // it.
        setViewKiya();
        initData(savedInstanceState);
        initListener();
        setLightAnimatorYah();
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
    }

    /**
     * Loops a shine over ivLightKiya: each 1500 ms cycle slides it while alpha falls 1 to 0.9,
     * 0.8, 0.2 and 0, with no end to the repeats. For Arabic it moves left by the full screen
     * width; otherwise it moves right by 300 dp converted to pixels.
     */
    @SuppressLint("WrongConstant")
    public final void setLightAnimatorYah() {
        // 设置透明度动画，使光线逐渐消散
        if (TextUtils.equals("ar", ConstantKiya.LANG)) {  //阿拉伯语从右到左
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.ivLightKiya, "alpha", 1.0f, 0.9f, 0.8f, 0.2f, 0.0f);
            // 设置平移动画，使光线向左移动
            ObjectAnimator translate = ObjectAnimator.ofFloat(binding.ivLightKiya, "translationX", 0f,-DisplayMetricsKiyaUtil.getScreenWidth(this));
            translate.setRepeatCount(ObjectAnimator.INFINITE);
            translate.setRepeatMode(ObjectAnimator.INFINITE);
            fadeOut.setRepeatCount(ObjectAnimator.INFINITE);
            fadeOut.setRepeatMode(ObjectAnimator.INFINITE);
            translate.setDuration(1500);
            fadeOut.setDuration(1500);

            // 创建动画集合，将平移动画和透明度动画组合起来
            AnimatorSet animatorSet = new AnimatorSet();
            // playTogether runs both animators in parallel, so each cycle moves and fades at the
            // same time.
            animatorSet.playTogether(translate, fadeOut);
            animatorSet.start();
        } else {  //其他语言从左到右
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(binding.ivLightKiya, "alpha", 1.0f, 0.9f, 0.8f, 0.2f, 0.0f);
            // 设置平移动画，使光线向右移动
            ObjectAnimator translate = ObjectAnimator.ofFloat(binding.ivLightKiya, "translationX", 0f, DisplayMetricsKiyaUtil.dip2px(this,300));
            translate.setRepeatCount(ObjectAnimator.INFINITE);
            translate.setRepeatMode(ObjectAnimator.INFINITE);
            fadeOut.setRepeatCount(ObjectAnimator.INFINITE);
            fadeOut.setRepeatMode(ObjectAnimator.INFINITE);
            translate.setDuration(1500);
            fadeOut.setDuration(1500);

            // 创建动画集合，将平移动画和透明度动画组合起来
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(translate, fadeOut);
            animatorSet.start();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped when no anchor id came in; otherwise the id is parsed as a long for the block
        // list lookup.
        if (TextUtils.isEmpty(anchorId)) return;
        // Checked on every resume, so an anchor blocked while another screen was open gets the
        // block dialog on return; a non-numeric id would make parseLong throw.
        LocalBlackListKiyaEntity localBlackListData =
                RoomDBKiya.getInstance(ApplicationKiya.contextKiya).LocalBlackListDao().queryLocalBlackListAnchorKiya(Long.parseLong(anchorId), ConstantKiya.getCurrentUserIdKiya());
        if (localBlackListData != null) {
            HintDialogKiyaUtils.getInstance().addBlackListDialogKiya(this, anchorId, 0, localBlackListData.getSource());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the profile is saved; on recreation getLocalPageKiyaData reads it back under the
        // same key, and both requests run again.
        outState.putSerializable("AnchorwomanInfoData", anchorInfo);

    }


    /**
     * Fetches the album with page id and page size both sent as "0". On success it shows the photo
     * section and fills mMediaDTOKiya; on failure nothing is done.
     */
    public final void getAnchorPhotoDataKiya() {
        OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/detail/album"))
                .addParams("viewedId", anchorId)
                .addParams("pageId", "0")
                .addParams("pageSize", "0")
                .build()
                .execute(new DecryptKiyaCallBack() {
                    @Override
                    public void onSuccessKiya(String result, int id) {
                        anchorImageKiyaBean = JsonKiyaUtil.parseJsonToBean(result, AnchorImageKiyaBean.class);
                        // An unparsable or empty album clears the field, so the more-photos button
                        // shows its toast instead of opening an empty screen.
                        if (anchorImageKiyaBean == null || CommonKiyaUtil.isEmpty(anchorImageKiyaBean.getMedia())
                        ) {
                            anchorImageKiyaBean = null;
                            return;
                        }

                        binding.clPhotoAnchorKiya.setVisibility(View.VISIBLE);
                        // Each item is tagged with the anchor id, which the photo adapter passes
                        // on when an image is clicked.
                        for (int i = 0; i < anchorImageKiyaBean.getMedia().size(); i++) {
                            anchorImageKiyaBean.getMedia().get(i).setId(anchorId);
                        }

                        mMediaDTOKiya.addAll(anchorImageKiyaBean.getMedia());
                        // The avatar goes first: with 4 album items the list holds 5, and position
                        // 0 is the avatar.
                        mMediaDTOKiya.add(0, new AnchorImageKiyaBean.MediaDTO(anchorAvatar));

                        photoCount = mMediaDTOKiya.size();

                        setAnchorPhotoKiya();
                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Previews at most three photos. With more than 3 items, a copy of the first 3 is shown; for
     * example, 6 items show the avatar and the first 2 album photos. With 3 or fewer, the list
     * itself goes to the adapter.
     */
    public final void setAnchorPhotoKiya() {
        List<AnchorImageKiyaBean.MediaDTO>  mList = new ArrayList<>();
        if (mMediaDTOKiya.size() > 3) {
            mList.addAll(mMediaDTOKiya.subList(0, 3));
            AnchorPhotoKiyaAdapter anchorPhotoKiyaAdapter = new AnchorPhotoKiyaAdapter(
                    this,
                    mList
            );
            binding.rlPhotoKiya.setAdapter(anchorPhotoKiyaAdapter);
        } else {
            AnchorPhotoKiyaAdapter anchorPhotoKiyaAdapter = new AnchorPhotoKiyaAdapter(
                    this,
                    mMediaDTOKiya
            );
            binding.rlPhotoKiya.setAdapter(anchorPhotoKiyaAdapter);
        }
    }

    /**
     * Requests the full profile for the viewer's country. The parsed result, which may be null,
     * goes to setAnchorKiya; failures are ignored, so the page keeps the intent profile.
     */
    public final void getAnchorKiyaData() {
        OkHttpUtils.get()
                .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/detail/main"))
                .addParams("viewedId", anchorId)
                .addParams("country", ConstantKiya.getUserCountry())
                .build()
                .execute(new DecryptKiyaCallBack() {
                    @Override
                    public void onSuccessKiya(String result, int id) {
                        AnchorwomanKiyaBean anchorwomanBean = JsonKiyaUtil.parseJsonToBean(result, AnchorwomanKiyaBean.class);
                        setAnchorKiya(anchorwomanBean);
                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {
                    }
                });
    }


    /**
     * Runs on every close path, including the finish called from getLocalPageKiyaData when no
     * profile came in: it posts kiya_release_video first and resets the diamond calculator after
     * super.finish.
     */
    @Override
    public void finish() {
        LiveEventBus.get("kiya_release_video").post("");
        super.finish();
        CallLineCalculateDiamondKiya.getInstance().resetDiamond();
    }

    /**
     * Replaces anchorInfo with the server profile but keeps some local values. The avatar always
     * comes from the intent, and the earlier online status is kept when the earlier source type
     * was 0. The follow icon, fan count, state, per-minute charge, feeds and gifts are then
     * redrawn from the result.
     */
    public final void setAnchorKiya(AnchorwomanKiyaBean anchorwomanBean) {
        // Read before anchorInfo is replaced; afterwards these getters would return the new bean's
        // values.
        int onlineStatus = anchorInfo.getOnline();
        int sourceType = anchorInfo.getSourceType();
        anchorInfo = anchorwomanBean;
        // A null result becomes an empty bean and a null album list becomes an empty list, so the
        // binding and the getters below get objects.
        if (anchorInfo == null) anchorInfo = new AnchorwomanKiyaBean();
        if (anchorInfo.getAlbumResUrls() == null)
            anchorInfo.setAlbumResUrls(new ArrayList<>());

        anchorInfo.setAvatar(anchorAvatar);
        //保留在线状态
        if (sourceType == 0) {
            anchorInfo.setOnline(onlineStatus);
        }

        binding.setAnchor(anchorInfo);
        // Only followed == 1 shows the followed icon; any other value shows the other icon.
        if (anchorInfo.getFollowed() == 1) {
            binding.ivFollowAnchor.setImageResource(R.mipmap.ei);
        } else {
            binding.ivFollowAnchor.setImageResource(R.mipmap.eg);
        }
        binding.tvLikeAnchor.setText(String.valueOf(anchorInfo.getFansNumber()));
        binding.ivStateAnchorDetails.setJSAnchorStateNoBG(anchorInfo.getOnline());
        binding.callMinKiya.setDiamondKiya(anchorInfo.getChargePerMin());
        setAnchorFeeds(anchorInfo);
        setGiftsKiya();
    }


    /**
     * Hides the gift section when CommonKiyaUtil.isEmpty reports no gifts; otherwise lists them in
     * a four-column grid.
     */
    public final void setGiftsKiya() {
        if (CommonKiyaUtil.isEmpty(anchorInfo.getGiftWalls())) {
            binding.clGiftAnchorKiya.setVisibility(View.GONE);
        } else {
            AnchorGiftListAdapter giftListAdapter = new AnchorGiftListAdapter(this, anchorInfo.getGiftWalls());
            binding.rlGiftAnchorKiya.setAdapter(giftListAdapter);
            binding.rlGiftAnchorKiya.setLayoutManager(new GridLayoutManager(this, 4));
        }
    }

    /**
     * Applies a follow result locally without reloading. For example, 120 fans become 121 on
     * follow and 119 on unfollow. followed becomes 1 or 0, so the next follow click sends the new
     * state.
     */
    public final void setAnchorFollowStateKiya(boolean isFollow) {
        if (isFollow) {
            anchorInfo.setFansNumber(anchorInfo.getFansNumber() + 1);
            anchorInfo.setFollowed(1);
            ToastUtils.show(R.string.ln);
        } else {
            anchorInfo.setFansNumber(anchorInfo.getFansNumber() - 1);
            anchorInfo.setFollowed(0);
            ToastUtils.show(R.string.lm);
        }
        binding.tvLikeAnchor.setText(String.valueOf(anchorInfo.getFansNumber()));
        binding.ivFollowAnchor.setImageResource(isFollow ? R.mipmap.ei : R.mipmap.eg);
    }

    /**
     * Shows only the first feed entry as a preview, in a one-item list; the more-posts button
     * opens the full list. With no feeds it returns early and leaves the section's visibility as
     * it was.
     */
    public final void setAnchorFeeds(AnchorwomanKiyaBean anchorwomanBean) {
        if (CommonKiyaUtil.isEmpty(anchorwomanBean.getFeeds())) {
            return;
        }
        binding.clDynamicAnchorKiya.setVisibility(View.VISIBLE);
        binding.rlDynamicAnchor.setVisibility(View.VISIBLE);
        List mList = new ArrayList<>();
        mList.add(anchorwomanBean.getFeeds().get(0));
        DynamicTimeKiyaAdapter dynamicKiyaAdapter = new DynamicTimeKiyaAdapter(mList, 1);
        binding.rlDynamicAnchor.setLayoutManager(new LinearLayoutManager(this));
        binding.rlDynamicAnchor.setAdapter(dynamicKiyaAdapter);
    }

    /**
     * Takes the profile from the intent on first start and from the saved bundle after recreation,
     * both under AnchorwomanInfoData. It sets anchorId and anchorAvatar, which the rest of the
     * page uses, and caches the name, avatar and age through AnchorInfoKiyaUtils before binding.
     * Without a profile the activity finishes.
     */
    public final void getLocalPageKiyaData(Bundle savedInstanceState) {
        AnchorwomanKiyaBean anchorwomanBean;
        if (savedInstanceState == null) {
            anchorwomanBean = (AnchorwomanKiyaBean) getIntent().getSerializableExtra("AnchorwomanInfoData");
        } else {
            anchorwomanBean = (AnchorwomanKiyaBean) savedInstanceState.getSerializable("AnchorwomanInfoData");
        }
        if (anchorwomanBean != null) {
            anchorId = anchorwomanBean.getUid();
            anchorAvatar = anchorwomanBean.getAvatar();
            binding.setAnchor(anchorwomanBean);
            AnchorInfoKiyaUtils.cacheUpAnchorInfoKiya(anchorId, anchorwomanBean.getNickName(), anchorAvatar, anchorwomanBean.getAge());
            anchorInfo = anchorwomanBean;
            binding.ivStateAnchorDetails.setJSAnchorStateNoBG(anchorwomanBean.getOnline());
            binding.callMinKiya.setDiamondKiya(anchorwomanBean.getChargePerMin());
        } else {
            finish();
        }
    }

    /**
     * Wires each button. The back button posts kiya_finish_anchor, and the observer registered
     * here, tied to this activity's lifecycle, closes the page for that post and for any other.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void initListener() {
        LiveEventBus.get("kiya_finish_anchor").observe(this, s -> {
            finishAfterTransition();
        });
        //举报按钮
        binding.ivReportAnchor.setOnClickListener(v -> BlackListAddKiyaUtils.showReportAnchorBottomSheet(this, anchorId, 0));

        //退出
        binding.ivBackAnchor.setOnClickListener(v -> LiveEventBus.get("kiya_finish_anchor").post(""));
        binding.llAnchorCallKiya.setOnClickListener(v -> {
            initiateCallKiya();
        });

        //关注
        binding.ivFollowAnchor.setOnClickListener(view -> {
            // Ignores taps on one's own profile and taps within 2000 of the last accepted one, so
            // quick repeated taps send one request. The current followed flag is sent, and the
            // callback result updates the count and icon.
            if (!ConstantKiya.isCurrentUser(anchorId) && (TimeKiyaUtils.getCurrentTimeInLong() - clickTime) > 2000) {
                clickTime = TimeKiyaUtils.getCurrentTimeInLong();
                CallNetKiyaUtils.getInstance().setAttentionKiya(anchorId, anchorInfo.getFollowed(), isFollow -> setAnchorFollowStateKiya(isFollow));
            }
        });

        binding.llAnchorChatKiya.setOnClickListener(v -> {

            // Chatting with oneself is refused with a toast.
            if (ConstantKiya.isCurrentUser(anchorId)) {
                ToastUtils.show(getString(R.string.ld));
                return;
            }
            // 消息
            PageStartInstanceKiya.getInstance().showChatIntent(this, new ChatMessageBeanKiya(anchorId, anchorInfo.getNickName(), anchorAvatar, anchorInfo.getAge()));
        });

        binding.tvMorePhotoKiya.setOnClickListener(view -> {
            if (anchorImageKiyaBean != null) {
                // The avatar is put at index 0 of a copy of the album list, which goes to the photo
                // screen; the kept album stays as loaded.
                AnchorImageKiyaBean photos = new AnchorImageKiyaBean();
                photos.setMedia(new ArrayList<>(anchorImageKiyaBean.getMedia()));
                photos.getMedia().add(0,new AnchorImageKiyaBean.MediaDTO(anchorAvatar));
                AnchorPhotoKiyaActivity.launchPhoto(this, anchorId, photos);
            } else {
                ToastUtils.show(R.string.ik);
            }
        });

        binding.tvMoreDynamicKiya.setOnClickListener(view -> UserDynamicKiyaActivity.launchDynamic(this, anchorId, anchorAvatar, 1));

    }

    /**
     * Refuses a call on one's own profile. If AnchorInfoKiyaUtils judges the online status
     * callable, the permission flow gets a new bean with only the id, name, age, avatar and
     * per-minute charge.
     */
    public final void initiateCallKiya() {
        if (ConstantKiya.isCurrentUser(anchorId)) {
            ToastUtils.show(getString(R.string.le));
            return;
        }
        if (AnchorInfoKiyaUtils.judgeAnchorCallStatusKiya(anchorInfo.getOnline())) {
            PageStartInstanceKiya.getInstance().getCallPermissionsKiya(this, new AnchorwomanKiyaBean(anchorId, anchorInfo.getNickName(), anchorInfo.getAge(), anchorAvatar, anchorInfo.getChargePerMin()));
        } else {
            //发送挂断通知
            RongYunClientKiyaUtils.getInstance(this).sendVideoMsg(anchorId, VideoCallStatusKiyaMessage.Status.MY_HANG_UP.getStatus(), "00:00");
            RongYunClientKiyaUtils.getInstance(this).sendTextMsgKiya(anchorId, this.getString(R.string.h4), 0, 1, true, null);
            ToastUtils.show(R.string.gn);
        }
    }

    @Override
    public void IOnClickListener(View.OnClickListener listener, OnClickBeanKiya onClickBeanKiya) {
        int position = onClickBeanKiya.getPosition();
    }

    @Override
    public void IOnLongClickListener(View.OnLongClickListener listener, OnClickBeanKiya onClickBeanKiya) {

    }


}
