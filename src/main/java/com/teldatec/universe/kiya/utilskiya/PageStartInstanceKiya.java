/*
 * Central navigation helper that starts the main, profile, image, chat, call dial and call end
 * screens with the extras each screen reads. Calls follow this path: a getCallPermissions method
 * stores the bean in dto and asks for camera and microphone through PermissionsKiyaUtils, passing
 * permissionsCall. On code 0 that method dials the stored dto through showCallIntentKiya. The dial
 * screen opens only if both the Agora RTM and RTC helpers report a finished init; otherwise a
 * toast is shown. Since dto is one field on the singleton, a second request before the result
 * arrives changes which bean gets dialed.
 */
package com.teldatec.universe.kiya.utilskiya;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.FragmentActivity;

import com.hjq.toast.ToastUtils;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.basic.entity.PermissionsEventKiyaBean;
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.utils.AppActivityStackKiyaUtil;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.utils.PermissionsKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.anchorkiya.AnchorInfoKiyaActivity;
import com.teldatec.universe.kiya.anchorkiya.ImageKiyaActivity;
import com.teldatec.universe.kiya.chatkiya.ChitChatKiyaActivity;
import com.teldatec.universe.kiya.commion.ApplicationKiya;
import com.teldatec.universe.kiya.ui.MainKiyaActivity;
import com.teldatec.universe.kiya.videocall.AgoraRTCKiyaInstanceUtils;
import com.teldatec.universe.kiya.videocall.AgoraRTMKiyaInstanceUtils;
import com.teldatec.universe.kiya.videocall.CallDialKiyaActivity;
import com.teldatec.universe.kiya.videocall.CallOverKiyaActivity;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;

public class PageStartInstanceKiya implements PermissionsEventKiyaBean.IPermissionsCall {

    /**
     * Created lazily with no locking.
     */
    public static PageStartInstanceKiya instance;
    /**
     * Bean waiting for the permission result; it is set before each request and read in
     * permissionsCall.
     */
    public AnchorwomanKiyaBean dto;

    public static PageStartInstanceKiya getInstance(){
        if (instance == null){
            instance = new PageStartInstanceKiya();
        }
        return instance;
    }

    public void startMainKiya(Activity context) {
        // All tracked activities are finished first, then main starts in a new task and the caller
        // is finished as well.
        AppActivityStackKiyaUtil.create().finishAllActivity();
        Intent intent = new Intent(context, MainKiyaActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        context.finish();
    }


    /**
     * 查看用户详情页
     */
    public static void showAnchorwomanKiya(final Context context, final View headImgView, String uid, String nickName, int age,
                                           int vipLevel, int videoStatus, String logo, int userLevel, int status){
        Intent intent = new Intent(context, AnchorInfoKiyaActivity.class);
        // The profile screen reads the bean from the "AnchorwomanInfoData" extra.
        intent.putExtra("AnchorwomanInfoData",new AnchorwomanKiyaBean(uid, nickName, age, vipLevel, videoStatus, logo, userLevel, status));
        context.startActivity(intent);
    }


    /**
     * 场景切换，跳转页面
     */
    public static void showSceneTransition(Activity context, Intent intent, final View headImgView, String transitionName) {
        // The view gets the same transition name passed to the options, so the shared element
        // pairs with the view of that name in the target screen.
        headImgView.setTransitionName(transitionName);
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(context, headImgView, transitionName);
        context.startActivity(intent, optionsCompat.toBundle());
    }

    /**
     * 权限申请成功后拨打
     */
    public void showCallIntentKiya(Activity contex, AnchorwomanKiyaBean bean) {
        // Both the RTM and RTC helpers must report a finished init; if either has not, the call is
        // not placed.
        if (AgoraRTMKiyaInstanceUtils.getInstance(contex).kiyaInitSuccess() && AgoraRTCKiyaInstanceUtils.getInstance(contex).rtcInitSuccess()){
            // Anchor details are cached before the dial screen opens.
            AnchorInfoKiyaUtils.cacheUpAnchorInfoKiya(bean.getUid(),bean.getNickName(),bean.getAvatar(),bean.getAge());
            Intent intent = new Intent(contex, CallDialKiyaActivity.class);
            intent.putExtra("data", bean);
            contex.startActivity(intent);
        }else {
            ToastUtils.show(R.string.gl);
        }

    }

    /**
     * 双方连接匹配之前询问权限
     */
    public void getCallPermissionsMatchKiya(Context contex, AnchorwomanKiyaBean dto) {
        this.dto = dto;
        // The context must be a FragmentActivity, since it is cast to Activity and
        // FragmentActivity. Unlike getCallPermissionsKiya, no running or dialing check is made.
        PermissionsKiyaUtils.requestCallPermissions((Activity) contex,new RxPermissions((FragmentActivity) contex),this::permissionsCall,Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }


    /**
     * 双方进入房间询问权限
     */
    public void getCallPermissionsKiya(Context context, AnchorwomanKiyaBean dto) {
        this.dto = dto;
        // The request is skipped when the activity is not running or a dial is already in
        // progress, and dto is still overwritten.
        if (JudeKiyaUtils.isActivityRunning((Activity) context) && !ApplicationKiya.isDialingKiya){
            PermissionsKiyaUtils.requestCallPermissions((Activity) context,new RxPermissions((FragmentActivity) context),this::permissionsCall,Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        }
    }

    public void startLargeImageKiya(Context mContext, String anchorUid, int position, ArrayList<String> mListUrl) {
        Intent intent = new Intent(mContext, ImageKiyaActivity.class);
        Bundle bundle = new Bundle();
        // The image viewer reads "urlList", "index" and "uid".
        bundle.putStringArrayList("urlList", mListUrl);
        bundle.putInt("index", position);
        bundle.putString("uid", anchorUid);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public void showChatIntent(Context context, ChatMessageBeanKiya msgBean) {
        Intent intent = new Intent(context, ChitChatKiyaActivity.class);
        intent.putExtra("msgBean",msgBean);
        context.startActivity(intent);
    }

    public static void showCallEndIntent(Activity activity, String callEndInfo, String invitationInfo, int type, int startCode){
        Intent intent = new Intent(activity, CallOverKiyaActivity.class);
        intent.putExtra("callType",type);
        intent.putExtra("callEndInfo",callEndInfo);
        intent.putExtra("invitationInfo",invitationInfo);
        intent.putExtra("startCode",startCode);
        activity.startActivity(intent);
        // The calling activity is finished, so going back from the call end screen does not return
        // to it.
        activity.finish();
    }

    @Override
    public void permissionsCall(int code, Activity activity) {
        // Code 0 counts as granted; any other code opens the settings dialog with the R.string.ls
        // message.
        if (code == 0){
            showCallIntentKiya(activity,dto);
        }else {
            AppKiyaUtils.startSettingDialog(activity, activity.getString(R.string.ls));
        }
    }
}
