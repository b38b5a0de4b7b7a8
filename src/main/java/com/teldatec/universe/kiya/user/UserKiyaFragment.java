/*
 * Shows the signed-in user's profile page from the shared user data in BaseDataKiyaUtil and opens
 * the related screens. initView must run first: it takes the binding, sizes the status bar spacer,
 * binds the user, applies the VIP look and only then registers the listeners, which all use
 * userBinding. Later changes arrive through LiveEventBus: "kiya_user_info_changes" rebinds the
 * user and redoes the VIP views, and "kiya_disturb" moves the do-not-disturb switch, whose
 * listener sends every change to the server. Each time the fragment becomes visible again it posts
 * "kiya_user_info_request".
 */
package com.teldatec.universe.kiya.user;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.FragmentUserKiyaBinding;
import com.teldatec.universe.kiya.dialogkiya.HintDialogKiyaUtils;
import com.teldatec.universe.kiya.dynamickiya.UserDynamicKiyaActivity;
import com.teldatec.universe.kiya.turntable.TurntableKiyaActivity;
import com.teldatec.universe.kiya.ui.BaseKiyaFragment;
import com.teldatec.universe.net.NetRequestKiyaUtils;
import com.teldatec.universe.userKiya.BlackListKiyaActivity;
import com.teldatec.universe.userKiya.DiamondStoreKiyaActivity;

public class UserKiyaFragment extends BaseKiyaFragment {

    /**
     * Set from mViewBinding in initView and null until then, so every method here that touches
     * views needs initView to have run first.
     */
    public FragmentUserKiyaBinding userBinding;

    public final void initStatus() {
        // The spacer takes the status bar height so the content below it starts under the bar; the
        // spacer's parent must be a ConstraintLayout or the cast throws ClassCastException.
        int statusBarHeight = StatusBarKiyaUtil.getStatusBarHeight(mActivity);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) userBinding.viewReStatusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        userBinding.viewReStatusBar.setLayoutParams(layoutParams);
    }

    public final void initListener() {
        userBinding.llDynamicUser.setOnClickListener(view -> {
            // Passes the uid as a string, the avatar and the value 2 straight to the dynamic-list
            // screen.
            UserDynamicKiyaActivity.launchDynamic(mActivity, String.valueOf(BaseDataKiyaUtil.getInstance().getUserInfo().getUid()), BaseDataKiyaUtil.getInstance().getUserInfo().getAvatar(), 2);
        });
        userBinding.ivEditSlices.setOnClickListener(view -> startPageKiya(UserInfoKiyaActivity.class, view, getString(R.string.i9)));
        userBinding.clVipUser.setOnClickListener(view -> startPageKiya(VipStoreActivity.class, view, getString(R.string.i9)));
        userBinding.llSetUser.setOnClickListener(view -> startPageKiya(UserSettingKiyaActivity.class, view, getString(R.string.i9)));

        userBinding.topDisturb.setOnClickListener(view -> {
            // Turning the mode off happens at once here; turning it on only opens hint dialog type
            // 2 and leaves the switch unchecked.
            if (userBinding.switchMuteUser.isChecked()) {
                userBinding.switchMuteUser.setChecked(false);
            } else {
                HintDialogKiyaUtils.getInstance().hintTextDialogKiya(mActivity, 2);
            }
        });

        userBinding.clDiamondUser.setOnClickListener(view -> startPageKiya(DiamondStoreKiyaActivity.class, view, getString(R.string.i9)));
        userBinding.llBlackListUser.setOnClickListener(view -> startPageKiya(BlackListKiyaActivity.class, view, getString(R.string.mn)));
        userBinding.llCallRecordsUser.setOnClickListener(view -> startPageKiya(CallRecordsKiyaActivity.class, view, getString(R.string.gk)));
        userBinding.llTurntableUser.setOnClickListener(view -> {
            // Unlike the other entries, this one skips startPageKiya and opens the screen only
            // when JudeKiyaUtils.enableClick returns true.
            if (JudeKiyaUtils.enableClick())
                startActivity(new Intent(mActivity, TurntableKiyaActivity.class));
        });
        userBinding.llFollowUser.setOnClickListener(view -> startPageKiya(FollowAnchorKiyaActivity.class, view, getString(R.string.g0)));

        userBinding.switchMuteUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Fires on every state change, including changes made by setChecked in the row
                // click above and in the "kiya_disturb" observer, so each change is sent to the
                // server as "opened" or "closed".
                NetRequestKiyaUtils.getInstance().setUserPreference("dont_disturb", checked ? "opened" : "closed");
            }
        });

        //注册用户信息改变全局回调
        LiveEventBus.get("kiya_user_info_changes")
                .observe(this, dataChange -> {
                    // This observer is bound to the fragment's lifecycle. The posted value must be
                    // a UserKiyaEntity or the cast throws ClassCastException.
                    UserKiyaEntity dataChangeUser = (UserKiyaEntity) dataChange;
                    // Fills the string expiry field from getVipExpiredDate before the entity
                    // reaches the layout binding.
                    dataChangeUser.setVipStrExpiredDate(dataChangeUser.getVipExpiredDate());
                    userBinding.setUser(dataChangeUser);
                    // setVipInfo reads the VIP flag from BaseDataKiyaUtil, not from this entity. It
                    // runs on every change so the VIP views follow the current membership.
                    setVipInfo();
                });

        //注册免打扰全局回调
        LiveEventBus.get("kiya_disturb")
                .observe(mActivity, status -> {
                    // This observer is bound to the activity's lifecycle rather than the
                    // fragment's, and the posted value must be a Boolean. A real change here
                    // triggers the switch listener and so the server update.
                    userBinding.switchMuteUser.setChecked(((Boolean) status));
                });
    }

    public final void setVipInfo() {
        // The VIP branch makes the avatar frame visible only when it was INVISIBLE, so a frame set
        // to GONE stays hidden. The expiry text comes from the shared user info, not from a bound
        // entity.
        if (BaseDataKiyaUtil.getInstance().isVipMemberYo()) {
            if (View.INVISIBLE == userBinding.ivAvatarFrameUserKiya.getVisibility()) {
                userBinding.ivAvatarFrameUserKiya.setVisibility(View.VISIBLE);
            }
            userBinding.clVipUser.setBackgroundResource(R.mipmap.ah);
            userBinding.ivVipBuyGoUserKiya.setBackgroundResource(R.mipmap.du);
            userBinding.tvVipDate.setText(BaseDataKiyaUtil.getInstance().getUserInfo().getVipStrExpiredDate());
            userBinding.tvVipDate.setTextColor(Color.parseColor("#4C0B32"));
            userBinding.tvBuyUser.setTextColor(Color.parseColor("#4C0B32"));
        } else {
            // The non-VIP branch hides the frame and swaps the two backgrounds, but leaves the
            // expiry text and the text colors as they were.
            userBinding.ivAvatarFrameUserKiya.setVisibility(View.INVISIBLE);
            userBinding.clVipUser.setBackgroundResource(R.mipmap.aj);
            userBinding.ivVipBuyGoUserKiya.setBackgroundResource(R.mipmap.dt);
        }
    }

    public final void startPageKiya(Class<?> activityName, View view, String toPage) {
        // Starts the given activity from mActivity with a plain Intent that carries no extras.
        startActivity(new Intent(mActivity, activityName));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Posts only when the fragment turns visible, not when it is hidden.
        if (!hidden) LiveEventBus.get("kiya_user_info_request").post("");
    }

    @Override
    public int setLayoutResId() {
        return R.layout.fragment_user_kiya;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The order below matters: initStatus and setVipInfo read userBinding, and the listeners
        // are added last, after the first bind.
        userBinding = (FragmentUserKiyaBinding) mViewBinding;
        initStatus();
        userBinding.setUser(BaseDataKiyaUtil.getInstance().getUserInfo());
        setVipInfo();
        initListener();
    }
}
