/*
 * Shows the lottery result in a custom dialog: the award id chooses the prize image and text, a
 * two-step rotation brings the card in, and the confirm button runs a rotate-and-shrink animation
 * before closing the dialog. showWinningResultView builds, fills and wires each dialog, and hands
 * winning results to setDiamondView, which also schedules the result sound. The shared instance
 * keeps no per-dialog state, so every call builds a fresh dialog.
 */
package com.teldatec.universe.kiya.dialogkiya;

import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.teldatec.universe.basic.entity.LotteryKiyaBean;
import com.teldatec.universe.basic.utils.SoundPlayerTurntableResult;
import com.teldatec.universe.basic.viewskiya.CustomDialogKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.kiya.utilskiya.Rotate3dAnimation;

/* 抽奖结果的dialog */
public class WinningResultKiyaDialog {

    /**
     * Holds the shared instance; getInstance fills it lazily, and since it is public any code can
     * also replace it.
     */
    public static WinningResultKiyaDialog winningResultKiyaDialog;

    /**
     * Creates the shared instance on the first call and returns that same one on later calls.
     */
    public static WinningResultKiyaDialog getInstance(){
        if(winningResultKiyaDialog==null){
            winningResultKiyaDialog=new WinningResultKiyaDialog();
        }
        return winningResultKiyaDialog;
    }

    /* 显示抽奖结果的dialog */
    public void showWinningResultView(Activity activity, LotteryKiyaBean.DataDTO dataDTO){
        // A new dialog is built on each call; touches outside it do not dismiss it, which leaves
        // the confirm button's animation as the way this code closes it.
        CustomDialogKiya mCustomDialog = new CustomDialogKiya(activity, R.layout.dj, R.style.gu, true, -2);
        mCustomDialog.setCanceledOnTouchOutside(false);
        //自定义dialog的布局及控件要通过mDialog获取
        View mView = mCustomDialog.getDialogView();
        TextView tvPrizeDetails=mView.findViewById(R.id.a6u);
        TextView tvContentKiya=mView.findViewById(R.id.a7c);
        ImageView ivPrizeKiya=mView.findViewById(R.id.ta);
        ConstraintLayout clParent=mView.findViewById(R.id.je);
        // Ids 1002 to 1010 fall into three groups of three, each with its own image, e.g. "1006"
        // shows R.mipmap.e7 with the amount; every other id takes the default branch with the
        // non-winning image and texts and no sound. A null id makes the String switch throw
        // NullPointerException.
        switch (dataDTO.getAwardId()){
            case "1002":
            case "1003":
            case "1004":
                setDiamondView(activity, dataDTO, tvPrizeDetails, ivPrizeKiya, R.mipmap.e6);
                break;
            case "1005":
            case "1006":
            case "1007":
                setDiamondView(activity, dataDTO, tvPrizeDetails, ivPrizeKiya, R.mipmap.e7);
                break;
            case "1008":
            case "1009":
            case "1010":
                setDiamondView(activity, dataDTO, tvPrizeDetails, ivPrizeKiya, R.mipmap.e8);
                break;
            default:
                // 其余奖项按未中奖显示
                ivPrizeKiya.setImageResource(R.mipmap.d8);
                tvPrizeDetails.setText(String.format(activity.getString(R.string.nf)));
                tvContentKiya.setText(activity.getString(R.string.nd));
                break;
        }


        // The rotation and the scale run together on the card; the dialog closes from the
        // rotation's end listener, so it stays visible until that animation finishes.
        mView.findViewById(R.id.a6a).setOnClickListener((v) -> {
            //点击后播放关闭动画
            Animation animationKiyaConfirm = new Rotate3dAnimation(360, 450, clParent.getWidth() / 2, clParent.getHeight() / 2, 4f, false);

            animationKiyaConfirm.setDuration(400);// 动画持续时间
            animationKiyaConfirm.setFillAfter(true);// 动画执行完后是否停留在执行完的状态
            animationKiyaConfirm.setInterpolator(new DecelerateInterpolator());// 设置插值器

            animationKiyaConfirm.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //关闭弹窗
                    CommonKiyaUtil.closeDialogKiya(activity,mCustomDialog);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // Scales the card from full size to zero around its center over 450 ms; REVERSE with
            // one repeat asks for a second pass back to full size.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.
                    RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(450);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(1);

            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(animationKiyaConfirm);
            animationSet.addAnimation(scaleAnimation);
            clParent.startAnimation(animationSet);

        });

        // Fades alpha to 1 over 600 ms alongside the flip; this changes nothing unless the layout
        // starts the card below 1.
        clParent.animate().alpha(1).setDuration(600);
        // 创建并设置旋转动画
        Animation rotateAnimationKiya = new Rotate3dAnimation(90, 90, clParent.getWidth() / 2, clParent.getHeight() / 2, 400f, true);
        // This 60 ms first step's end listener starts the 600 ms second rotation, so the two run
        // one after the other, about 660 ms in total.
        rotateAnimationKiya.setDuration(60);// 动画持续时间
        rotateAnimationKiya.setFillAfter(true);// 动画结束后停留在最终状态
        rotateAnimationKiya.setInterpolator(new AccelerateInterpolator());// 加速插值器

        rotateAnimationKiya.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Rotate3dAnimation rotate2 = new Rotate3dAnimation(270, 360, clParent.getWidth() / 2, clParent.getHeight() / 2, 400f, false);
                rotate2.setDuration(600);
                rotate2.setFillAfter(true);
                rotate2.setInterpolator(new DecelerateInterpolator());
                clParent.startAnimation(rotate2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        clParent.startAnimation(rotateAnimationKiya);

        CommonKiyaUtil.showDialogKiya(activity,mCustomDialog);
    }

    public final void setDiamondView(Activity activity, LotteryKiyaBean.DataDTO dataDTO,
                                TextView tvPrizeDetails, ImageView ivPrizeKiya, int resId) {
        // Formats R.string.ne with an empty first argument and the amount as text, e.g. an amount
        // of 50 is passed as "50".
        ivPrizeKiya.setImageResource(resId);
        tvPrizeDetails.setText
                (String.format(activity.getString(R.string.ne), "", String.valueOf(dataDTO.getAmount())));

        // Sound starts 100 ms after this call and is stopped at 1100 ms, giving about one second
        // of playback; both actions are posted through tvPrizeDetails onto its UI thread.
        tvPrizeDetails.postDelayed(()-> SoundPlayerTurntableResult.getInstance().playSoundKiya(activity),100);
        tvPrizeDetails.postDelayed(()-> SoundPlayerTurntableResult.getInstance().stopSoundKiya(),1100);
    }

}
