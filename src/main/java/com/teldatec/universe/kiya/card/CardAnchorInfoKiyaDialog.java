/*
 * Shows a card-style dialog with one anchor's profile and preview video, and tears the card down
 * when playback reports an end state, the user asks for the next anchor, or a blacklist event
 * arrives. showAnchorInfoKiya closes any earlier dialog, inflates a new one, binds its views into
 * the instance fields, and hands filling and playback to upDateCardData. The caller's
 * ICardAnchorCallBack hears when to load another anchor, when the match count changed, and when
 * the card closed. getInstance lazily creates a shared static instance, so every card shown
 * through it reuses the same fields.
 */
package com.teldatec.universe.kiya.card;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.entity.LuckCardAnchorBeanKiya;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.basic.viewskiya.CustomDialogKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.commion.ApplicationKiya;
import com.teldatec.universe.kiya.logickiya.BlackListAddKiyaUtils;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.kiya.utilskiya.GSYVideoKiyaUtils;
import com.teldatec.universe.kiya.utilskiya.LocalPDataKiyaUtils;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;
import com.teldatec.universe.kiya.views.AnchorStateViewKiya;
import com.teldatec.universe.kiya.views.MultiVideoPlayerKiyaView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.Timer;
import java.util.TimerTask;

public class CardAnchorInfoKiyaDialog {
    /**
     * Each showAnchorInfoKiya call reassigns these, and the listeners read them when they fire, so
     * they always act on the most recently bound views.
     */
    public TextView tvTopHint, tvName, tvAge, tv_diamond_min, tvNextAnchor, tvSheLeft;
    public ImageView ivAvatar, ivBgAvatar, ivClose, ivReport, ivLoading;
    public CardView cardParent;
    public ConstraintLayout clParent;
    public MultiVideoPlayerKiyaView multiVideoPlayerKiyaView;
    public ConstraintLayout clCall;
    /**
     * The dialog currently in use; it is closed at the start of the next showAnchorInfoKiya call
     * before being replaced.
     */
    public CustomDialogKiya luckCardDialog;
    public AnchorStateViewKiya anchorStateViewKiya;

    public static CardAnchorInfoKiyaDialog cardAnchorInfoKiyaDialog;

    /**
     * The flag being off makes the call a no-op; a null bean only shows a toast and leaves any
     * open card untouched.
     */
    public void showAnchorInfoKiya(Activity activity, int bgType, LuckCardAnchorBeanKiya luckyCardOnlineBean, ICardAnchorCallBack iCardAnchorCallBack) {
        if (!ConstantKiya.showLuckCardView) {
            return;
        }
        if (null == luckyCardOnlineBean) {
            ToastUtils.show(activity.getString(R.string.lc));
            return;
        }

        // Closing before reassignment matters: once the field points at the new dialog, the old
        // one can no longer be reached to close it.
        CommonKiyaUtil.closeDialogKiya(activity, luckCardDialog);
        luckCardDialog = new CustomDialogKiya(activity, R.layout.f3, R.style.gu, false, WindowManager.LayoutParams.WRAP_CONTENT);
        AppKiyaUtils.dialogSecureKiya(luckCardDialog);
        luckCardDialog.setCanceledOnTouchOutside(false);
        luckCardDialog.getWindow().setWindowAnimations(R.style.gw);
        View viewLuckCard = luckCardDialog.getDialogView();
        tvTopHint = viewLuckCard.findViewById(R.id.a41);
        ivAvatar = viewLuckCard.findViewById(R.id.qj);
        ivBgAvatar = viewLuckCard.findViewById(R.id.q_);
        ivClose = viewLuckCard.findViewById(R.id.qs);
        ivReport = viewLuckCard.findViewById(R.id.sd);
        tvName = viewLuckCard.findViewById(R.id.a5y);
        tvAge = viewLuckCard.findViewById(R.id.a3l);
        tv_diamond_min = viewLuckCard.findViewById(R.id.a53);
        tvNextAnchor = viewLuckCard.findViewById(R.id.a68);
        ivLoading = viewLuckCard.findViewById(R.id.s1);
        tvSheLeft = viewLuckCard.findViewById(R.id.a6q);
        cardParent = viewLuckCard.findViewById(R.id.a8i);
        multiVideoPlayerKiyaView = viewLuckCard.findViewById(R.id.a8h);
        clCall = viewLuckCard.findViewById(R.id.ij);
        clParent = viewLuckCard.findViewById(R.id.jb);
        anchorStateViewKiya = viewLuckCard.findViewById(R.id.fk);

        // Each call advances the shared hint counter, so the hint rotates from card to card.
        tvTopHint.setText(getHintInfo(activity));

        // Only bgType values 0, 1 and 2 change the background; any other value keeps the layout's
        // own.
        switch (bgType) {
            case 0:
                clParent.setBackgroundResource(R.drawable.e_);
                break;
            case 1:
                clParent.setBackgroundResource(R.drawable.ea);
                break;
            case 2:
                clParent.setBackgroundResource(R.drawable.eb);
                break;
            default:
                break;
        }

        // Must run after the findViewById calls, since upDateCardData writes straight into those
        // fields.
        upDateCardData(activity, luckyCardOnlineBean, iCardAnchorCallBack);
        ivAvatar.setOnClickListener(v -> {
            PageStartInstanceKiya.showAnchorwomanKiya(viewLuckCard.getContext(),viewLuckCard,String.valueOf(luckyCardOnlineBean.getUid()),luckyCardOnlineBean.getNickName(),luckyCardOnlineBean.getAge(),0,0,luckyCardOnlineBean.getAvatar(),luckyCardOnlineBean.getChargePerMin(),0);
        });

        ivClose.setOnClickListener(v -> {
            CommonKiyaUtil.closeDialogKiya(activity, luckCardDialog);
        });

        ivReport.setOnClickListener(v -> {
            BlackListAddKiyaUtils.showReportAnchorBottomSheet(activity, String.valueOf(luckyCardOnlineBean.getUid()), 3);
        });

        clCall.setOnClickListener(v -> {
            PageStartInstanceKiya.getInstance().getCallPermissionsMatchKiya(activity, new AnchorwomanKiyaBean(String.valueOf(luckyCardOnlineBean.getUid()), luckyCardOnlineBean.getNickName(), luckyCardOnlineBean.getAge(), luckyCardOnlineBean.getAvatar(), luckyCardOnlineBean.getChargePerMin()));
        });

        // The video is released before closing so playback stops, then the caller is asked for the
        // next anchor rather than told the card closed.
        tvNextAnchor.setOnClickListener(v -> {
            GSYVideoKiyaUtils.getInstance().removeMultiVideoPlayer(luckyCardOnlineBean.getVideoUrl());
            GSYVideoManager.releaseAllVideos();
            multiVideoPlayerKiyaView.releaseVideos();
            CommonKiyaUtil.closeDialogKiya(activity, luckCardDialog);
            iCardAnchorCallBack.upDateCardAnchorInfo();
        });

        // Same teardown as the next button, but it reports closeCardDialog so the caller stops
        // instead of loading another card.
        Observer<Object> blackListObserver = data -> {
            GSYVideoKiyaUtils.getInstance().removeMultiVideoPlayer(luckyCardOnlineBean.getVideoUrl());
            GSYVideoManager.releaseAllVideos();
            multiVideoPlayerKiyaView.releaseVideos();
            CommonKiyaUtil.closeDialogKiya(activity, luckCardDialog);
            iCardAnchorCallBack.closeCardDialog();
        };

        // Unregistering here keeps a later blacklist event from running this card's observer
        // against the fields of a newer card.
        luckCardDialog.setOnDismissListener(dialog -> {
            LiveEventBus.get("kiya_black_list_data").removeObserver(blackListObserver);
            GSYVideoKiyaUtils.getInstance().removeMultiVideoPlayer(luckyCardOnlineBean.getVideoUrl());
            iCardAnchorCallBack.closeCardDialog();
            GSYVideoManager.releaseAllVideos();
            multiVideoPlayerKiyaView.releaseVideos();
        });

        // The activity must be a LifecycleOwner or this cast throws; the observer stops with the
        // activity's lifecycle or when this dialog is dismissed.
        LiveEventBus.get("kiya_black_list_data").observe((LifecycleOwner) activity, blackListObserver);

        // Every key event is consumed, back included, so keys never dismiss the card; only the
        // close button, next button, observer or video callback close it.
        luckCardDialog.setOnKeyListener((dialog, keyCode, event) -> true);

        // If the flag was cleared during setup, the dialog is built and its observer registered
        // but it is never shown.
        if (ConstantKiya.showLuckCardView) {
            CommonKiyaUtil.showDialogKiya(activity, luckCardDialog);
        }
    }

    /**
     * When the incremented counter modulo 5 is 4, the fixed string is returned; otherwise the
     * array is indexed by the counter modulo its length. With a 3-item array, counts 1, 2, 3, 4, 5
     * give items 1, 2, 0, the fixed string, then item 2. An empty array throws ArithmeticException
     * from the modulo.
     */
    public final String getHintInfo(Activity activity) {
        ApplicationKiya.virtualCallAnswerCount++;
        String[] mHintArray = activity.getResources().getStringArray(R.array.f);
        if (4 == ApplicationKiya.virtualCallAnswerCount % 5) {
            return activity.getString(R.string.jd);
        } else {
            return mHintArray[ApplicationKiya.virtualCallAnswerCount % mHintArray.length];
        }
    }

    public final void upDateCardData(final Activity activity, LuckCardAnchorBeanKiya luckyCardOnlineBean, ICardAnchorCallBack iCardAnchorCallBack) {
        // The dialog is captured now so the delayed close below closes this card, even if the
        // field has moved on to a newer one by then.
        final CustomDialogKiya cardDialog = luckCardDialog;
        ViewGroup.LayoutParams layoutParams = cardParent.getLayoutParams();
        // Width 600 gives height 900 for play type 1 and 798 (600 × 1.33) for any other type.
        layoutParams.height = getVideoHeight(layoutParams.width, luckyCardOnlineBean.getVideoViewPlayType());
        cardParent.setLayoutParams(layoutParams);
        GlideKiyaUtils.loadImageKiya(activity, ivAvatar, luckyCardOnlineBean.getAvatar());
        GlideKiyaUtils.loadImageBlurKiya(activity, ivBgAvatar, luckyCardOnlineBean.getAvatar());
        tvName.setText(luckyCardOnlineBean.getNickName());
        tvAge.setText(String.valueOf(luckyCardOnlineBean.getAge()));
        tv_diamond_min.setText(String.valueOf(luckyCardOnlineBean.getChargePerMin()));
        anchorStateViewKiya.setJSAnchorState(luckyCardOnlineBean.getOnline());
        // The loading image is shown for every bind and hidden again only when the player reports
        // type 2.
        if (View.GONE == ivLoading.getVisibility()) {
            ivLoading.setVisibility(View.VISIBLE);
        }

        // The player callback's type selects the outcome. Type 1 stops video, fades in the blurred
        // avatar and the text, and closes after 3600 ms. Type 2 fades in the hint after 2 s and
        // hides the loading image. Type 0 closes at once. Other values do nothing.
        GSYVideoKiyaUtils.getInstance().setMultiVideoUrlCardKiya(multiVideoPlayerKiyaView, 0, luckyCardOnlineBean.getVideoUrl(), type -> {
            if (1 == type) {
                GSYVideoManager.releaseAllVideos();
                multiVideoPlayerKiyaView.releaseVideos();
                tvSheLeft.animate().alpha(1f).setDuration(600);
                ivBgAvatar.setAlpha(0f);
                ivBgAvatar.animate().alpha(1f).setDuration(600);
                multiVideoPlayerKiyaView.setVisibility(View.GONE);
                tvTopHint.setVisibility(View.GONE);
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        CommonKiyaUtil.closeDialogKiya(activity, cardDialog);
                    }
                },3600);
            } else if (2 == type) {
                tvTopHint.postDelayed(() -> tvTopHint.animate().alpha(1f).setDuration(600),2000);
                ivLoading.setVisibility(View.GONE);
            } else if (0 == type) {
                // Unlike the timer above, this reads the field at callback time, so it closes
                // whichever dialog is current then.
                CommonKiyaUtil.closeDialogKiya(activity, luckCardDialog);
            }
        });
        // Only non-VIP users add to the locally stored match count, but the caller is notified for
        // every user.
        if (!BaseDataKiyaUtil.getInstance().getUserInfo().isVipMember()) {
            LocalPDataKiyaUtils.addCardMatchCountKiya();
        }
        iCardAnchorCallBack.upDateMatchCount();
    }

    public final int getVideoHeight(int videoWidth, int videoViewPlayType) {
        if (1 == videoViewPlayType) {
            return (int) (videoWidth * 1.5);
        } else {
            return (int) (videoWidth * 1.33);
        }
    }

    /**
     * Lazily creates the shared instance on first use and returns the same object afterwards.
     */
    public static CardAnchorInfoKiyaDialog getInstance() {
        if (null == cardAnchorInfoKiyaDialog) {
            cardAnchorInfoKiyaDialog = new CardAnchorInfoKiyaDialog();
        }
        return cardAnchorInfoKiyaDialog;
    }

    /**
     * upDateCardAnchorInfo fires on the next button, upDateMatchCount after every data bind, and
     * closeCardDialog on dismiss and on a blacklist event.
     */
    public interface ICardAnchorCallBack {
        void upDateCardAnchorInfo();

        void upDateMatchCount();

        void closeCardDialog();
    }
}
