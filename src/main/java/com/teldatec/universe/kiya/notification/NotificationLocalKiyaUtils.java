/*
 * Drives the app's local notifications: each round posts a recharge, a guide and an anchor-detail
 * notification in shuffled order at random delays, and a timer restarts the round 30 minutes after
 * it began. Every scheduled timer sits in comDisposable, so stopNotificationKiya cancels the
 * pending posts and the restart together. The per-round counters, requestCodeKiya and
 * BasicCommonKiya.startTimePushKiya are static state shared by the scheduler and the show methods.
 * Detail and chat-message notifications first load an avatar through Glide and post from its
 * callback through pushNotificationKiya, while the recharge post builds its own picture-style
 * notification.
 */
package com.teldatec.universe.kiya.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AnchorKiyaEntity;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.kiya.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class NotificationLocalKiyaUtils {
    /**
     * Collects the three post timers of a round plus the restart timer, so they can be cancelled
     * as one group.
     */
    public static final CompositeDisposable comDisposable = new CompositeDisposable();
    /**
     * Created lazily from the application context by the first method that needs it, then reused
     * for every post and cancel.
     */
    @SuppressLint("StaticFieldLeak")
    public static NotificationManagerCompat mNotificationManagerCompat;
    //当前请求码
    public static int requestCodeKiya = 0;
    //充值通知
    public static int indexRechargeKiya = 0;
    //攻略通知
    public static int indexGuideKiya = 0;
    //详情通知
    public static int indexDetailKiya = 0;
    public static void startNotificationKiya() {
        //考虑到推送的时间间隔和顺序。
        // 充值0，攻略1，详情2，每轮各一次
        List<Integer> typeList = new ArrayList<>();
        typeList.add(2);
        typeList.add(1);
        typeList.add(0);
        //随机之后的数列
        Collections.shuffle(typeList);
        // Only the first round after a reset stamps the start time, and getDelayTimeKiya measures
        // the 30-minute wait from that stamp.
        if (BasicCommonKiya.startTimePushKiya == 0L) {
            BasicCommonKiya.startTimePushKiya = TimeKiyaUtils.getCurrentTimeInLong();
        }
        Random randTime = new Random();
        // The first post fires 10 to 29 seconds after the call, and each later one 15 to 19
        // seconds after the previous one. For example, the posts may fire at 12, 29 and 46
        // seconds.
        int basisTime = 10 + randTime.nextInt(20);
        // 循环发送序列。间隔是随机的
        for (int i = 0, size = typeList.size(); i < size; i++) {
            // Held in a per-iteration local because the lambda needs an effectively final value.
            int typeKiya = typeList.get(i);
            Disposable disposable =
                    Observable.timer(basisTime, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> showNotification(typeKiya));
            comDisposable.add(disposable);
            basisTime = basisTime + 15 + +randTime.nextInt(5);
        }
        // Scheduled right after the start time is stamped, so the restart waits almost the full 30
        // minutes.
        setDelayStartKiya();
    }
    public static void setDelayStartKiya(){
        //30分钟后开始下一个循环
        Disposable disposable =
                Observable.timer(getDelayTimeKiya(), TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                    //重置所有状态。重新开始
                    indexRechargeKiya = 0;
                    indexDetailKiya = 0;
                    indexGuideKiya = 0;
                    // Zeroing the start time lets the next startNotificationKiya stamp a fresh
                    // one; clearing anchorPushMessage drops the uids recorded by
                    // showMessageNotification.
                    BasicCommonKiya.startTimePushKiya = 0;
                    BasicCommonKiya.anchorPushMessage.clear();
                    startNotificationKiya();
                });
        comDisposable.add(disposable);
    }
    public static void stopNotificationKiya() {
        // Uses clear() rather than dispose(), so the same container can accept timers from a later
        // startNotificationKiya.
        comDisposable.clear();
    }
    public static void showNotification(int typeKiya) {
        // Incremented before any early return, so every call, whether it posts or not, advances
        // the request code used by getPendingIntent and keeps the PendingIntents of separate
        // notifications distinct.
        requestCodeKiya++;
        //通知是否已关闭
        if (JudeKiyaUtils.isOffNotificationKiya()){
            return;
        }
        switch (typeKiya) {
            case 0:
                // Each type's counter allows one post per round; the counters go back to 0 only in
                // the restart timer.
                if (indexRechargeKiya > 0) {
                    //已经发送过一次了。
                    return;
                }
                indexRechargeKiya++;
                showRechargeNotification(BasicCommonKiya.getAppContext());
                break;
            case 1:
                if (indexGuideKiya > 0) {
                    //已经发送过一次了。
                    return;
                }
                indexGuideKiya++;
                showGuideNotification(BasicCommonKiya.getAppContext());
                break;
            case 2:
                if (indexDetailKiya > 0) {
                    //已经发送过一次了。
                    return;
                }
                // Counted before the anchor lookup, so a round with no unshown anchor still uses
                // up its detail slot.
                indexDetailKiya++;
                showDetailNotification(BasicCommonKiya.getAppContext());
                break;
            default:
                break;
        }
    }
    public static void showDetailNotification(Context context) {
        // Returns null when every anchor of the latest batch has been shown or no batch has been
        // stored.
        AnchorKiyaEntity notificationAnchorsInfoKiya= NotificationAnchorsInfoKiyaUtils.getNotificationAnchors();
        if (notificationAnchorsInfoKiya==null){
            return;
        }
        final String[] notice_body_detail = context.getResources().getStringArray(R.array.c);
        String notice_title_detail = context.getString(R.string.gx);
        String desStr = context.getString(R.string.gt);
        //随机
        int choose= AppKiyaUtils.getRemainderRandomKiya(notice_body_detail.length);
        String content=notice_body_detail[choose];
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(notificationAnchorsInfoKiya.getPortrait());
        // Posting happens in Glide's callback once the portrait bitmap has loaded; if the load
        // never succeeds, no detail notification appears for this round.
        requestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The app may have come to the foreground while the image was loading; in that
                // case the post is dropped.
                if (ConstantKiya.appOnForeground){
                    return;
                }
                NotificationCompat.BigTextStyle bigPicture = new NotificationCompat.BigTextStyle();
                bigPicture.setBigContentTitle(notice_title_detail);
                bigPicture.bigText(content);
                Postcard postcard = ARouter.getInstance().build("/AnchorInfoKiyaActivity/ActivityUrl_AnchorInfoKiya");
                // completion() resolves the route path to its activity class so that a plain
                // explicit Intent can be built for the PendingIntent.
                LogisticsCenter.completion(postcard);
                final Class<?> distClass = postcard.getDestination();
                Intent intent = new Intent(context, distClass);
                intent.putExtra("AnchorwomanInfoData",
                        new AnchorwomanKiyaBean(notificationAnchorsInfoKiya.getId(),notificationAnchorsInfoKiya.getName(),
                                notificationAnchorsInfoKiya.getAge(),0,0,notificationAnchorsInfoKiya.getPortrait(),60,6));
                // The anchor id string is parsed to serve as the notification id, so it must be a
                // decimal int; a later post with the same id replaces this one.
                pushNotificationKiya(resource, bigPicture, intent, context, "messageChannelId", notice_title_detail, notice_title_detail, desStr, content
                        , Integer.parseInt(notificationAnchorsInfoKiya.getId()));
            }
        });
    }
    /**
     * @param id:Integer 唯一的Id
     */
    public static void pushNotificationKiya(Bitmap bitmap, NotificationCompat.BigTextStyle bigStyle, Intent intent, Context context, String channelID, String channelName, String contentTitle, String desStr, String contentText, int id) {
        // Ensures the channel exists before the builder uses its id, because on API 26 and up a
        // notification posted to an unregistered channel is not shown.
        Context mContext = context.getApplicationContext();
        NotificationKiyaChannelId.createNotificationChannelIdKiya(context.getApplicationContext(), channelID, channelName, desStr);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelID);
        builder.setAutoCancel(true);
        builder.setStyle(bigStyle);
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        builder.setSmallIcon(R.mipmap.ch);
        builder.setLargeIcon(bitmap);
        // The PendingIntent takes the current requestCodeKiya, which the caller has already
        // advanced.
        builder.setContentIntent(getPendingIntent(intent,context));
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.s9));
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        setCategory(builder);
        Notification notification = builder.build();
        if (mNotificationManagerCompat == null) {
            mNotificationManagerCompat = NotificationManagerCompat.from(context.getApplicationContext());
        }
        // Posting under an id that is already on screen replaces that notification rather than
        // adding another one.
        mNotificationManagerCompat.notify(id, notification);
    }
    /**
     * 距下一轮推送的延迟时间（毫秒）
     */
    public static long getDelayTimeKiya() {
        long startTimePushKiya = BasicCommonKiya.startTimePushKiya;
        // With no stamped start time, the full 30 minutes (1,800,000 ms) is used.
        if (startTimePushKiya <= 0) {
            return 1800000L;
        }
        // Returns the rest of the 30 minutes. For example, a round stamped at 1,000,000 ms, with
        // the current time at 1,060,000 ms, gives 1,740,000 ms.
        return (startTimePushKiya + 1800000L) - TimeKiyaUtils.getCurrentTimeInLong();
    }
    public static PendingIntent getPendingIntent(Intent intent,Context content){
        // From API 31 a mutability flag is required, so the intent is made immutable there. Older
        // versions use FLAG_UPDATE_CURRENT, which refreshes the extras of an existing
        // PendingIntent that matches the same request code and intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            return PendingIntent.getActivity(content, requestCodeKiya, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        }else {
            return PendingIntent.getActivity(content, requestCodeKiya, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }
    /**
     * 攻略通知
     */
    public static void showGuideNotification(Context context) {
        final String[] notice_body = context.getResources().getStringArray(R.array.d);
        String notice_title = context.getString(R.string.gy);
        String desStr = context.getString(R.string.gu);
        Bitmap rBitMap=BitmapFactory.decodeResource(context.getResources(), R.mipmap.el);
        //随机
        int choose=AppKiyaUtils.getRemainderRandomKiya(notice_body.length);
        String content=notice_body[choose];
        NotificationCompat.BigTextStyle bigPicture = new NotificationCompat.BigTextStyle();
        bigPicture.setBigContentTitle(notice_title);
        bigPicture.bigText(content);
        //点击通知进入主页
        Postcard postcard = ARouter.getInstance().build("/MainKiyaActivity/ActivityUrl_Main");
        LogisticsCenter.completion(postcard);
        final Class<?> distClass = postcard.getDestination();
        Intent intent = new Intent(context, distClass);
        // Fixed id 728, so a new guide notification replaces the previous one instead of stacking.
        pushNotificationKiya(rBitMap, bigPicture, intent, context, "guideChannelId", notice_title, notice_title, desStr, content, 728);
    }
    public static void showMessageNotification(Context context, long uId, String messageContent) {
        // Advanced here as well, because this path does not go through showNotification.
        requestCodeKiya++;
        //去查询服务是否给通知
        boolean isCanHelloKiya=JudeKiyaUtils.isPushMessageKiya(uId);
        if (!isCanHelloKiya){
            return;
        }
        // The sender must already be stored as an anchor row and have a portrait, since the
        // notification shows that portrait as its large icon.
        AnchorKiyaEntity anchorKiyaEntity=RoomDBKiya.getInstance(BasicCommonKiya.getAppContext()).AnchorLaDao().queryAnchorKiya(uId);
        if (anchorKiyaEntity==null){
            return;
        }
        String portrait=anchorKiyaEntity.getPortrait();
        if (TextUtils.isEmpty(portrait)){
            return;
        }
        String nikeName=anchorKiyaEntity.getName();
        String notice_title_message = context.getString(R.string.gz);
        String desStr = context.getString(R.string.gv);
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(portrait);
        requestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (ConstantKiya.appOnForeground){
                    return;
                }
                NotificationCompat.BigTextStyle bigPicture = new NotificationCompat.BigTextStyle();
                bigPicture.setBigContentTitle(nikeName);
                bigPicture.bigText(messageContent);
                Postcard postcard = ARouter.getInstance().build("/ChitChatKiyaActivity/ActivityUrl_Chat");
                LogisticsCenter.completion(postcard);
                final Class<?> distClass = postcard.getDestination();
                Intent intent = new Intent(context, distClass);
                intent.putExtra("msgBean",
                        new ChatMessageBeanKiya(uId + "", nikeName, portrait,anchorKiyaEntity.getAge()));
                // The long uid is narrowed to int for the notification id, so values beyond int
                // range wrap around.
                pushNotificationKiya(resource, bigPicture, intent, context, "messageChannelId", notice_title_message, nikeName, desStr, messageContent, (int) uId);
                // Recorded only after a post has been made; the round restart clears these
                // entries.
                BasicCommonKiya.anchorPushMessage.put(uId,true);
            }
        });
    }

    /**
     * 推送商品购买详情
     */
    public static void showRechargeNotification(Context context) {
        final String[] notice_body_shop = context.getResources().getStringArray(R.array.e);
        String notice_title_shop = context.getString(R.string.h0);
        String desStr = context.getString(R.string.gw);
        //随机
        int choose= AppKiyaUtils.getRemainderRandomKiya(notice_body_shop.length);
        String content=notice_body_shop[choose];
        // Built here instead of through pushNotificationKiya because that method accepts only a
        // BigTextStyle.
        NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
        // One of three images is chosen at random for the expanded view.
        int[] listRes = {R.mipmap.ep, R.mipmap.eq, R.mipmap.er};
        Resources res = context.getResources();
        int pic= AppKiyaUtils.getRemainderRandomKiya(listRes.length);
        final Bitmap bitmap = BitmapFactory.decodeResource(res, listRes[pic]);
        bigPicture.bigPicture(bitmap);
        bigPicture.setBigContentTitle(notice_title_shop);
        //点击通知进入钻石商城。
        Postcard postcard = ARouter.getInstance().build("/DiamondStoreKiyaActivity/ActivityUrl_DiamondStoreKiya");
        LogisticsCenter.completion(postcard);
        final Class<?> distClass = postcard.getDestination();
        Intent intent = new Intent(context, distClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Context mContext = context.getApplicationContext();
        NotificationKiyaChannelId.createNotificationChannelIdKiya(context.getApplicationContext(), "rechargeChannelId", notice_title_shop, desStr);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "rechargeChannelId");
        builder.setAutoCancel(true);
        builder.setStyle(bigPicture);
        builder.setContentTitle(notice_title_shop);
        builder.setContentText(content);
        builder.setSmallIcon(R.mipmap.ch);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.el));
        builder.setContentIntent(getPendingIntent(intent,context));
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);
        builder.setColor(ContextCompat.getColor(context.getApplicationContext(), R.color.s9));
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        setCategory(builder);
        Notification notification = builder.build();
        if (mNotificationManagerCompat == null) {
            mNotificationManagerCompat = NotificationManagerCompat.from(context.getApplicationContext());
        }
        // Fixed id 289, so each recharge post replaces the previous one.
        mNotificationManagerCompat.notify(289, notification);
    }

    /**
     * Reports whether the user allows this app's notifications at all; individual channel settings
     * are not checked.
     */
    public static boolean enabledNotifications(Context context) {
        if (mNotificationManagerCompat == null) {
            mNotificationManagerCompat = NotificationManagerCompat.from(context.getApplicationContext());
        }
        return mNotificationManagerCompat.areNotificationsEnabled();
    }

    public static NotificationCompat.Builder setCategory(NotificationCompat.Builder builder) {
        // Sets the reminder category only on API 23 and up; the same builder is returned, so
        // callers may ignore the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            builder.setCategory(NotificationCompat.CATEGORY_REMINDER);
        }
        return builder;
    }

    public static void cancelAllNotification() {
        //清除通知
        if (mNotificationManagerCompat != null) {
            mNotificationManagerCompat.cancelAll();
        }
    }
}
