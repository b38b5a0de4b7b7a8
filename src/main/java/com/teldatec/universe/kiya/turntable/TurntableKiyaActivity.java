/*
 * Runs a lucky-wheel screen with twelve slots. It loads the wheel's prize amounts, a rolling feed
 * of other users' wins and the user's own win records. On a tap it checks the cached balance and
 * requests a draw. A successful answer updates the local balance and records, starts a spin, and
 * one second later hands the result to endAnimation. That method rotates the wheel to the slot
 * given by awardMap and shows the result dialog when the spin ends. The isRunning flag and the
 * start control's enabled state together keep a second draw from starting while a spin is under
 * way.
 */
package com.teldatec.universe.kiya.turntable;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.entity.LotteryKiyaBean;
import com.teldatec.universe.basic.entity.TurntableAwardKiyaBean;
import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.CallLineCalculateDiamondKiya;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.utils.SoundPlayerTurntablePlay;
import com.teldatec.universe.basic.utils.SoundPlayerTurntableResult;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.adapter.WinningRecordsKiyaAdapter;
import com.teldatec.universe.kiya.dialogkiya.BuyDiamondCallKiyaDialog;
import com.teldatec.universe.kiya.dialogkiya.HintDialogKiyaUtils;
import com.teldatec.universe.kiya.dialogkiya.TurntableHelpKiyaDialog;
import com.teldatec.universe.kiya.dialogkiya.WinningResultKiyaDialog;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.net.NetRequestKiyaUtils;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.NetCallBackKiya;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * description: Turntable
 */
public class TurntableKiyaActivity extends BaseKiyaActivity implements View.OnClickListener {

    public ImageView mLuckyTurntable;
    public CardView cvRecords;
    public LinearLayout llNoDataRecords;
    public ConstraintLayout clStartLottery;
    public TextView tvStart;
    public TextView tvSorry;
    public ConstraintLayout clDiamondAward;
    public ViewFlipper vfActivity;
    public RecyclerView rlWinningsRecords;
    public WinningRecordsKiyaAdapter winningRecordsKiyaAdapter;
    public List<TurntableAwardKiyaBean.DataDTO.MyWinningsDTO> myWinningsDTOS;

    /**
     * Number of equal slots on the wheel, so each slot spans 360 / 12 = 30 degrees; it matches the
     * twelve slot indices 0 to 11 filled in by setAwardPosition.
     */
    public int mItemCount = 12;
    public int awardPosition;
    public Animation mStartAnimation;
    public Animation mEndAnimation;
    /**
     * Local copy of the diamond balance. It is seeded from the cached user info, replaced on each
     * user-info event, and adjusted after each draw before being written back to the cache.
     */
    public long calculateDiamond;
    /**
     * Set when a spin starts and cleared when it ends or is aborted, so a second success callback
     * cannot restart the animations mid-spin.
     */
    public boolean isRunning;
    /**
     * Award id to slot index, read by endAnimation to pick the stopping angle.
     */
    public Map<String, Integer> awardMap = new HashMap<>();

    /**
     * The layout is set directly with setContentView in onCreate, so this value is not what
     * supplies it.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, which would otherwise return null.
        setContentView(R.layout.ap);
        setTransparencyStatusBarKiya();
        StatusBarKiyaUtil.setLightStatusBar(this, false, true);
        setStatusConstraintLayoutKiya(this, findViewById(R.id.a8n));
        cvRecords = findViewById(R.id.hq);
        llNoDataRecords = findViewById(R.id.uk);
        tvStart = findViewById(R.id.a6w);
        ConstraintLayout clStartBg = findViewById(R.id.je);
        tvSorry = findViewById(R.id.a4n);
        // clStartLottery has to be found here, before initLuckyTurntableView attaches the click
        // listener to it.
        clStartLottery = findViewById(R.id.jo);
        tvStart.setText(String.format(getString(R.string.od), ""));

        // The views found here are used by the load callbacks, so this must run before
        // initViewData. The start animation and award map must be ready before any tap reaches
        // onClick or endAnimation.
        initLuckyTurntableView();
        initStartAnima();
        setAwardPosition();
        initViewData();

        // Labels longer than six characters are shrunk to 15sp.
        if (tvSorry.getText().length() > 6) {
            tvSorry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }

    }

    @Override
    public void onResume() {
        // When ConstantKiya.showLuckCardView is false, the disturb setting is sent as true while
        // the screen is visible and false again in onPause.
        super.onResume();
        if (!ConstantKiya.showLuckCardView) {
            NetRequestKiyaUtils.getInstance().changeDisturbKiya(true, "0");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!ConstantKiya.showLuckCardView) {
            NetRequestKiyaUtils.getInstance().changeDisturbKiya(false, "0");
        }

        // Both turntable sounds are stopped so they do not keep playing once the screen leaves the
        // foreground.
        SoundPlayerTurntableResult.getInstance().stopSoundKiya();
        SoundPlayerTurntablePlay.getInstance().stopSoundKiya();
    }

    /**
     * Maps each award id to its slot on the wheel.
     */
    public final void setAwardPosition() {
        awardMap.put("1004", 0);
        awardMap.put("1011", 1);
        awardMap.put("1008", 2);
        awardMap.put("1006", 3);
        awardMap.put("1003", 4);
        awardMap.put("1001", 5);

        awardMap.put("1005", 6);
        awardMap.put("1002", 7);
        awardMap.put("1012", 8);
        awardMap.put("1007", 9);
        awardMap.put("1009", 10);
        awardMap.put("1010", 11);
    }

    /**
     * The request runs asynchronously, so the balance read at the end is taken before the response
     * arrives; later changes reach calculateDiamond through the LiveEventBus observer.
     */
    public final void initViewData() {
        // 获取转盘数据
        OkHttpUtils
                .get()
                .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/common/load-lottery-info"))
                .build()
                .execute(new NetCallBackKiya() {
                    @Override
                    public void onSuccessKiya(String jsonStr, int id) {
                        dismissDialog();
                        TurntableAwardKiyaBean turntableAwardKiyaBean = JsonKiyaUtil.parseJsonToBean(jsonStr, TurntableAwardKiyaBean.class);
                        // A response that cannot be parsed, or has no data, leaves the wheel
                        // labels, feed and records untouched.
                        if (turntableAwardKiyaBean == null || turntableAwardKiyaBean.getData() == null) return;
                        // 找到数据，动态设置 reward
                        setTurntableAwardItem(turntableAwardKiyaBean.getData().getAwardItems());
                        // 设置其他人的中奖信息
                        setVFOtherWinnings(turntableAwardKiyaBean.getData().getOtherWinnings());
                        // 设置个人中奖记录
                        setWinningsRecords(turntableAwardKiyaBean);
                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {
                        dismissDialog();
                    }
                });

        calculateDiamond = BaseDataKiyaUtil.getInstance().getUserInfo().getBalance();
    }

    /**
     * 设置个人赢得物品的记录
     */
    public final void setWinningsRecords(TurntableAwardKiyaBean turntableAwardKiyaBean) {

        // The adapter works on this same list, which is why onClick can insert a new win straight
        // into getData().
        myWinningsDTOS = turntableAwardKiyaBean.getData().getMyWinnings();
        winningRecordsKiyaAdapter = new WinningRecordsKiyaAdapter(myWinningsDTOS);
        rlWinningsRecords.setAdapter(winningRecordsKiyaAdapter);
        rlWinningsRecords.setLayoutManager(new LinearLayoutManager(this));
        // With no records the empty view is shown in place of the records card; endAnimation
        // reverses this after the first winning draw.
        if (CommonKiyaUtil.isEmpty(myWinningsDTOS)) {
            llNoDataRecords.setVisibility(View.VISIBLE);
            cvRecords.setVisibility(View.GONE);
        }

    }

    public final void setTurntableAwardItem(List<TurntableAwardKiyaBean.DataDTO.AwardItemsDTO> awardItemList) {
        // Only children 2 to 10 are labelled, and child j shows item j - 1 with a leading plus.
        // For example, a list of five items fills children 2, 3 and 4, which take items 1, 2 and
        // 3.
        for (int j = 0; j < clDiamondAward.getChildCount(); j++) {
            if (awardItemList.size() > j && clDiamondAward.getChildAt(j) instanceof TextView && j>1 && j<11) {
                ((TextView) clDiamondAward.getChildAt(j)).setText("+" + awardItemList.get(j - 1).getAmount());
            }
        }
    }

    /**
     * Each other-user win gets its own inflated row in the flipper, with the nickname and bonus
     * placed into a format string. An empty list adds no rows and never starts flipping.
     */
    public final void setVFOtherWinnings(List<TurntableAwardKiyaBean.DataDTO.OtherWinningsDTO> otherWinnings) {
        // 设置 VF 其他人赢得的数据
        if (!CommonKiyaUtil.isEmpty(otherWinnings)) {
            for (int i = 0; i < otherWinnings.size(); ++i) {
                TurntableAwardKiyaBean.DataDTO.OtherWinningsDTO otherWinningsDTO = otherWinnings.get(i);
                View inflate = LayoutInflater.from(this).inflate(R.layout.ep, null);
                TextView textView = inflate.findViewById(R.id.a69);
                textView.setText(String.format(getString(R.string.ne), otherWinningsDTO.getNickName(), String.valueOf(otherWinningsDTO.getBonus())));
                vfActivity.addView(inflate);
            }
            vfActivity.startFlipping();
            vfActivity.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.av));
            vfActivity.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.aw));
        }
    }


    public final void initStartAnima() {
        // Init animation
        mStartAnimation = AnimationUtils.loadAnimation(this,
                R.anim.au);
        mStartAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * UI 初始化
     */
    public final void initLuckyTurntableView() {

        mLuckyTurntable = findViewById(R.id.sy);
        clDiamondAward = findViewById(R.id.is);
        vfActivity = findViewById(R.id.a8g);
        rlWinningsRecords = findViewById(R.id.z0);

        clStartLottery.setOnClickListener(this);
        findViewById(R.id.pu).setOnClickListener(view -> {
            finish();
        });
        findViewById(R.id.rp).setOnClickListener(view -> {
            if (JudeKiyaUtils.enableClick()) {
                new TurntableHelpKiyaDialog().showTurntableHelp(this);
            }
        });

        // Bound to this activity's lifecycle, so calculateDiamond follows user-info changes only
        // while the activity is alive.
        LiveEventBus
                .get("kiya_user_info_changes")
                .observe(this, userKiyaEntity -> calculateDiamond = ((UserKiyaEntity) userKiyaEntity).getBalance());

    }

    @Override
    public void onClick(View view) {
        // 开始抽奖
        if (!JudeKiyaUtils.enableClick()) return;

        // Two checks run before any request. A user with zero total cost and a balance of at least
        // 60 only sees a hint. A balance under 10 resets the diamond counter and opens the buy
        // dialog instead of drawing.
        UserKiyaEntity userInfo = BaseDataKiyaUtil.getInstance().getUserInfo();
        Long totalCost = userInfo.getTotalCost();
        if (totalCost == 0 && BaseDataKiyaUtil.getInstance().getUserInfo().getBalance() >= 60) {
            HintDialogKiyaUtils.getInstance().textHintDialogKiya(this, getString(R.string.ll));
            return;
        }

        if (BaseDataKiyaUtil.getInstance().getUserInfo().getBalance() < 10) {
            CallLineCalculateDiamondKiya.getInstance().resetDiamond();
            BuyDiamondCallKiyaDialog.getInstance().quickBuyDiamondCallKiya(this, 2, false);
            return;
        }

        // Disabled until the spin ends; onAnimationEnd turns it back on, as does an answer without a spin.
        clStartLottery.setEnabled(false);
        // request backed -> 请求成功后，开始播放动画。
        OkHttpUtils
                .get()
                .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/common/buy-lottery"))
                .build()
                .execute(new NetCallBackKiya() {
                    @Override
                    public void onSuccessKiya(String jsonStr, int id) {
                        LotteryKiyaBean lotteryKiyaBean = JsonKiyaUtil.parseJsonToBean(jsonStr, LotteryKiyaBean.class);
                        if (lotteryKiyaBean == null || lotteryKiyaBean.getData() == null) {
                            clStartLottery.setEnabled(true);
                            return;
                        }
                        // An award id of "0000" is treated as no draw: the balance and records are
                        // left alone and the buy dialog opens.
                        if (TextUtils.equals("0000", lotteryKiyaBean.getData().getAwardId())) {
                            clStartLottery.setEnabled(true);
                            BuyDiamondCallKiyaDialog.getInstance().quickBuyDiamondCallKiya(TurntableKiyaActivity.this, 2, false);
                            return;
                        }
                        // 更新钻石
                        calculateDiamond -= 10;
                        int amount = lotteryKiyaBean.getData().getAmount();
                        calculateDiamond += amount;
                        UserKiyaEntity userInfo = BaseDataKiyaUtil.getInstance().getUserInfo();
                        userInfo.setBalance(calculateDiamond);
                        BaseDataKiyaUtil.getInstance().upUserInfo(userInfo);

                        // The win is put at the head of the list at once, but the list is only
                        // refreshed in endAnimation, so it appears after the spin stops.
                        if (winningRecordsKiyaAdapter != null && amount > 0) {
                            // 使数据立即生效
                            winningRecordsKiyaAdapter.getData().add(0, new TurntableAwardKiyaBean.DataDTO.MyWinningsDTO(amount));
                        }

                        // If a spin is already running, the balance and record changes above still
                        // apply; only the spin and its delayed stop are skipped.
                        if (isRunning) {
                            return;
                        }
                        isRunning = true;

                        // 开始旋转
                        mStartAnimation.reset();
                        // The wheel image and the award labels share one animation instance, so
                        // they turn together.
                        mLuckyTurntable.startAnimation(mStartAnimation);
                        clDiamondAward.startAnimation(mStartAnimation);

                        if (null != mEndAnimation)
                            mEndAnimation.cancel();

                        SoundPlayerTurntablePlay.getInstance().playSoundKiya(TurntableKiyaActivity.this);

                        // 延迟一秒后停在中奖位置
                        new Handler().postDelayed(() -> endAnimation(lotteryKiyaBean.getData()), 1000);
                    }

                    @Override
                    public void onFailureKiya(Call call, Exception e, int id) {
                        clStartLottery.setEnabled(true);
                    }
                });
    }

    /**
     * The slot is looked up before the amount check, so the id must be in awardMap even for the
     * aborted case.
     */
    public final void endAnimation(LotteryKiyaBean.DataDTO dataDTO) {
        awardPosition = awardMap.get(dataDTO.getAwardId());
        // An amount of -1 stops the sound and the start animation and re-enables the control
        // without a rotation or result dialog.
        if (dataDTO.getAmount() == -1) {
            isRunning = false;
            SoundPlayerTurntablePlay.getInstance().stopSoundKiya();
            mStartAnimation.cancel();
            clStartLottery.setEnabled(true);
            return;
        }
        float angle = 360 / mItemCount * (mItemCount - awardPosition - 0.5f);
        angle = angle + 360 * 2 + 1;
        // Rotates about the view's own centre, always starting from 0 degrees. The angle is
        // therefore absolute from the rest orientation, not added to the previous spin.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, angle, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(0);
        // Keeps both views at the final angle after the animation so the won slot stays in place.
        rotateAnimation.setFillAfter(true);
        // Decelerates so the wheel slows into the slot over the 2000 ms.
        rotateAnimation.setInterpolator(new DecelerateInterpolator());

        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isRunning = false;
                SoundPlayerTurntablePlay.getInstance().stopSoundKiya();
                WinningResultKiyaDialog.getInstance().showWinningResultView(TurntableKiyaActivity.this, dataDTO);
                // The records list is refreshed and the empty view swapped for the card only on a
                // positive amount, matching the insertion done in onClick.
                if (winningRecordsKiyaAdapter != null && dataDTO.getAmount() > 0) {
                    winningRecordsKiyaAdapter.notifyDataSetChanged();
                    if (llNoDataRecords.getVisibility() == View.VISIBLE) {
                        llNoDataRecords.setVisibility(View.GONE);
                        cvRecords.setVisibility(View.VISIBLE);
                    }
                }
                // Re-enabled only after the result dialog is shown, so the next draw cannot begin
                // during the spin.
                clStartLottery.setEnabled(true);
            }
        });
        mLuckyTurntable.startAnimation(rotateAnimation);
        clDiamondAward.startAnimation(rotateAnimation);
        // The start animation is cancelled once both views carry the stopping rotation.
        mStartAnimation.cancel();
    }
}
