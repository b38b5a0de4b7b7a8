/*
 * Hosts the app's five-tab main screen. A bottom tab bar switches among fragments that are created
 * on first use, added once to one container, and then shown or hidden, while the status bar,
 * background image and a draggable top-up view change per tab. onCreate wires everything in a
 * fixed order: views and fragments, first-login and diamond dialogs, LiveEventBus observers, chat,
 * billing and RTM clients, a repeating timer, sound preloading, a notification-permission request
 * and a background Runnable thread. Timer ticks post an order-report event whose observer walks
 * the locally stored payment orders, and the billing listener consumes each purchase it receives.
 * onDestroy tears down the clients, sounds, timer and thread that onCreate started.
 */
package com.teldatec.universe.kiya.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.db.PayKiyaDao;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.GooglePaymentOrderKiyaEntity;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantChatKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.CallLineCalculateDiamondKiya;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.utils.SPKiyaUtils;
import com.teldatec.universe.basic.utils.SoundPlayerCall;
import com.teldatec.universe.basic.utils.SoundPlayerCardMatch;
import com.teldatec.universe.basic.utils.SoundPlayerTurntablePlay;
import com.teldatec.universe.basic.utils.SoundPlayerTurntableResult;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.basic.utils.TimerTaskKiyaHelper;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.aihelp.KiyaAIHelper;
import com.teldatec.universe.kiya.card.LuckCardKiyaFragment;
import com.teldatec.universe.kiya.dialogkiya.HintDialogKiyaUtils;
import com.teldatec.universe.kiya.dynamickiya.AllDynamicKiyaFragment;
import com.teldatec.universe.kiya.hot.RecommendKiyaFragment;
import com.teldatec.universe.kiya.logickiya.AIBMockCalTaskKiya;
import com.teldatec.universe.kiya.logickiya.RongYunClientKiyaUtils;
import com.teldatec.universe.kiya.message.MessageKiyaFragment;
import com.teldatec.universe.kiya.notification.NotificationLocalKiyaUtils;
import com.teldatec.universe.kiya.turntable.TurntableKiyaActivity;
import com.teldatec.universe.kiya.user.UserKiyaFragment;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.kiya.utilskiya.DragKiyaLayout;
import com.teldatec.universe.kiya.videocall.AgoraRTCKiyaInstanceUtils;
import com.teldatec.universe.kiya.videocall.AgoraRTMKiyaInstanceUtils;
import com.teldatec.universe.kiya.views.CustomTabKiyaView;
import com.teldatec.universe.net.NetRequestKiyaUtils;
import com.teldatec.universe.net.pay.GooglePayKiyaUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered with ARouter under this path so other modules can open the main screen by its route
 * string.
 */
@Route(path = "/MainKiyaActivity/ActivityUrl_Main")
public class MainKiyaActivity extends BaseKiyaActivity implements CustomTabKiyaView.OnTabCheckListener, TimerTaskKiyaHelper.OnTimerListener, PurchasesUpdatedListener {
    /**
     * Subscriptions for the four sound-loading retry loops in kiyaSetSoundPlayer; each stays null
     * when its player was already initialized at the first check.
     */
    public Disposable soundKiyaDisposable, soundCardKiyaDisposable, soundDisposablePlay, soundDisposableResult;
    public TimerTaskKiyaHelper timerTaskKiyaHelper;
    /**
     * Time in milliseconds of the back press that last showed the exit toast; exitAppKiya compares
     * against it so that two presses within 2000 ms are needed to leave.
     */
    public long firstTime = 0;
    /**
     * Cleared by onSchedule when the app is found in the background and set again in onResume,
     * which also resets the timer count at that point.
     */
    public boolean appOnForeground = true;
    public CustomTabKiyaView mCustomTabKiyaView;
    public FragmentManager supportFragmentManager;
    /**
     * The fragment currently visible; showFragment skips the show transaction when asked to show
     * it again.
     */
    public Fragment showFragment;
    /**
     * Kept so onPause can cancel a pending notification-permission request; it stays null when
     * setNotificationPermissionsKiya decides not to ask.
     */
    public PermissionBuilder permissionBuilder;
    public LuckCardKiyaFragment luckCardKiyaFragment;
    public RecommendKiyaFragment homeAnchorFragment;
    public AllDynamicKiyaFragment allDynamicKiyaFragment;
    public MessageKiyaFragment messageKiyaFragment;
    public UserKiyaFragment userKiyaFragment;
    public DragKiyaLayout rlNewUserTopUp;
    public ImageView bgImage;
    public Thread threadAib;
    /**
     * The Runnable behind threadAib; onDestroy sets its stop flag before interrupting the thread.
     */
    public AIBMockCalTaskKiya AIBMockCalTaskKiya;


    /**
     * Fragments placed in the container, used by showFragment to hide all but the selected one;
     * filled by addToList on restore and by addFragment on first selection.
     */
    public List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Builds five tabs in a fixed order, so positions 0 to 4 in onTabSelected map to the
     * recommend, luck card, dynamic, message and user fragments. The listener is registered before
     * setCurrentItem(0), so any callback that this selection triggers reaches onTabSelected.
     */
    public final void initBottomTab() { // 初始化bottomtab
        mCustomTabKiyaView = findViewById(R.id.l5);

        CustomTabKiyaView.Tab homeTab = new CustomTabKiyaView.Tab();
        homeTab.setNormalIcon(R.mipmap.c8);
        homeTab.setSpecialIcon(R.mipmap.da);
        homeTab.setPressedIcon(R.mipmap.c9);
        mCustomTabKiyaView.addTab(homeTab);

        CustomTabKiyaView.Tab cardTab = new CustomTabKiyaView.Tab();
        cardTab.setNormalIcon(R.mipmap.cn);
        cardTab.setSpecialIcon(R.mipmap.db);
        cardTab.setPressedIcon(R.mipmap.db);
        mCustomTabKiyaView.addTab(cardTab);

        CustomTabKiyaView.Tab dynamicTab = new CustomTabKiyaView.Tab();
        dynamicTab.setNormalIcon(R.mipmap.co);
        dynamicTab.setSpecialIcon(R.mipmap.dc);
        dynamicTab.setPressedIcon(R.mipmap.cp);
        mCustomTabKiyaView.addTab(dynamicTab);

        CustomTabKiyaView.Tab messageTab = new CustomTabKiyaView.Tab();
        messageTab.setNormalIcon(R.mipmap.cs);
        messageTab.setSpecialIcon(R.mipmap.dd);
        messageTab.setPressedIcon(R.mipmap.ct);
        mCustomTabKiyaView.addTab(messageTab);

        CustomTabKiyaView.Tab userTab = new CustomTabKiyaView.Tab();
        userTab.setNormalIcon(R.mipmap.dq);
        userTab.setSpecialIcon(R.mipmap.de);
        userTab.setPressedIcon(R.mipmap.ds);
        mCustomTabKiyaView.addTab(userTab);

        mCustomTabKiyaView.setOnTabCheckListener(this);
        mCustomTabKiyaView.setCurrentItem(0);
        // Registered only after the tab view exists, because the observer reads the view's message
        // count view.
        setUnreadMessageCountListener();

    }


    /**
     * The thread and its Runnable are kept in fields so onDestroy can stop them.
     */
    public final void startAibTaskKiya() {
        AIBMockCalTaskKiya = new AIBMockCalTaskKiya(this);
        threadAib = new Thread(AIBMockCalTaskKiya);
        threadAib.start();
    }

    public final void showDialogKiya() {
        // FIRST_LOGIN_KIYA defaults to true, so on the first run the flag is written as false
        // before the hint dialog opens, and showGiveDiamondKiya is passed as that dialog's
        // callback; on later runs the diamond check runs directly.
        if ((boolean) SPKiyaUtils.get(MainKiyaActivity.this, ConstantKiya.FIRST_LOGIN_KIYA, true)) {
            SPKiyaUtils.put(MainKiyaActivity.this, ConstantKiya.FIRST_LOGIN_KIYA, false);
            HintDialogKiyaUtils.getInstance().showSexyHintKiya(this, () -> showGiveDiamondKiya());
        } else {
            showGiveDiamondKiya();
        }
        // The version check runs on every launch, whichever branch ran above.
        CommonKiyaUtil.updateVersion(MainKiyaActivity.this, false);
    }

    /**
     * On a fresh start this only caches the fragment manager, and onTabSelected creates fragments
     * when they are needed. After recreation it fetches the instances that onSaveInstanceState
     * stored under the same keys and registers the non-null ones in fragmentList so that
     * showFragment can hide them.
     */
    public final void initFragment(Bundle savedInstanceState) {
        supportFragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            luckCardKiyaFragment = (LuckCardKiyaFragment) getSupportFragmentManager().getFragment(savedInstanceState, "matchRecommendFragment");
            homeAnchorFragment = (RecommendKiyaFragment) getSupportFragmentManager().getFragment(savedInstanceState, "RecommendKiyaFragment");
            allDynamicKiyaFragment = (AllDynamicKiyaFragment) getSupportFragmentManager().getFragment(savedInstanceState, "dynamicKiyaFragment");
            messageKiyaFragment = (MessageKiyaFragment) getSupportFragmentManager().getFragment(savedInstanceState, "messageCallRecordFragment");
            userKiyaFragment = (UserKiyaFragment) getSupportFragmentManager().getFragment(savedInstanceState, "userFragment");

            // addToList drops nulls, since onSaveInstanceState only stores tabs that had been
            // opened.
            addToList(luckCardKiyaFragment);
            addToList(homeAnchorFragment);
            addToList(allDynamicKiyaFragment);
            addToList(messageKiyaFragment);
            addToList(userKiyaFragment);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_kiya;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set directly here, and it is the same layout that getLayoutId returns.
        setContentView(R.layout.activity_main_kiya);
        setTransparencyStatusBarKiya();
        // Views must exist before the steps below, because showGiveDiamondKiya posts on
        // mCustomTabKiyaView.
        initViewKiya(savedInstanceState);
        showDialogKiya();
        initLiveEventKiya();
        initSdkKiya();
        setTimeTask();
        kiyaSetSoundPlayer();
        setNotificationPermissionsKiya();
        startAibTaskKiya();
        // Cleared at startup so that onSchedule does not skip its heartbeat because of a static
        // flag left set earlier in the process.
        ConstantKiya.doNotDisturb = false;
    }


    /**
     * Each call creates a new helper that reports elapsed seconds to onSchedule; onResume calls
     * this again only when the helper is null.
     */
    public final void setTimeTask() {
        timerTaskKiyaHelper = new TimerTaskKiyaHelper();
        timerTaskKiyaHelper.setOnTimerListener(this);
        timerTaskKiyaHelper.startTiming();
    }

    /**
     * Hides every other registered fragment, each in its own transaction, then shows the target
     * only if it is not already current; commitAllowingStateLoss keeps a switch after
     * onSaveInstanceState from throwing. It then applies per-tab chrome, and when leaving the
     * luck-card tab it undoes the do-not-disturb request that onResume makes.
     */
    public final void showFragment(Fragment fragment) {
        for (Fragment thisFragment : fragmentList) { // 隐藏其他fragment
            if (thisFragment != fragment) {
                FragmentTransaction thisTransaction = supportFragmentManager.beginTransaction();
                thisTransaction.hide(thisFragment);
                thisTransaction.commitAllowingStateLoss();
            }
        }

        if (showFragment != fragment) {
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
        }

        if (fragment instanceof LuckCardKiyaFragment) {
            StatusBarKiyaUtil.setLightStatusBar(this, false, true);
            bgImage.setImageResource(R.mipmap.a2);
        } else {
            StatusBarKiyaUtil.setLightStatusBar(this, true, true);
            bgImage.setImageResource(R.mipmap.a3);
            // The flag is cleared so that only the first switch away from the luck card sends
            // changeDisturbKiya(false, "0"); later switches skip it.
            if (ConstantKiya.showLuckCardView) {
                ConstantKiya.showLuckCardView = false;
                NetRequestKiyaUtils.getInstance().changeDisturbKiya(false, "0");
            }
        }


        // setNavigationBarColor exists only from API 21 (LOLLIPOP), hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.s9));
        }

        // The draggable top-up entry is hidden on the recommend, message and user tabs and shown
        // on the luck-card and dynamic tabs.
        if (fragment instanceof UserKiyaFragment || fragment instanceof RecommendKiyaFragment || fragment instanceof MessageKiyaFragment) {
            rlNewUserTopUp.setVisibility(View.GONE);
        } else {
            rlNewUserTopUp.setVisibility(View.VISIBLE);
        }
        // Recorded last so that the comparison above still sees the previously visible fragment.
        showFragment = fragment;
    }


    /**
     * For the chat client, the instance is created with this context before initRongyun receives
     * the app key, and connectRYKiya runs after both. The billing helper gets this activity both
     * as context and as its PurchasesUpdatedListener, so purchases arrive in onPurchasesUpdated.
     */
    public final void initSdkKiya() {
        KiyaAIHelper.getInstance().initAiHelp(BaseDataKiyaUtil.getInstance().getBasicInfoKiya().getAiHelpInfo());
        GooglePayKiyaUtil.getInstance().initAndConnectKiya(this, this);
        RongYunClientKiyaUtils.getInstance(this);
        RongYunClientKiyaUtils.initRongyun(getBaseContext(), ConstantChatKiya.getRongAppKey());
        RongYunClientKiyaUtils.getInstance(MainKiyaActivity.this).connectRYKiya();
        AgoraRTMKiyaInstanceUtils.getInstance(this).loginRtm(this);
    }


    /**
     * Ignores null, so restoring a tab that was never opened adds nothing.
     */
    public final void addToList(Fragment fragment) {
        if (fragment != null) {
            fragmentList.add(fragment);
        }
    }

    /**
     * Called by the timer with elapsed seconds. In the background it records that state and
     * returns, and with doNotDisturb set it also does nothing. Otherwise it posts the order-report
     * event and sends a heartbeat at second 1 and at every multiple of 60: second 1 fires, 2
     * through 59 do not, and 60 and 120 fire (a tick of 0 would also match).
     */
    @Override
    public void onSchedule(int second) {
        if (!appOnForeground()) { // 程序退到后台则不执行操作
            appOnForeground = false;
            return;
        }
        if (ConstantKiya.doNotDisturb) return;
        if (1 == second || (second % 60) == 0) {
            LiveEventBus.get("kiya_google_order_reported").post("report google order");
            NetRequestKiyaUtils.getInstance().reportHeartbeatKiya();
        }
    }

    /**
     * Only users with a total cost of 0 get the dialog. With a balance of at least 60 it opens 500
     * ms later through a post on the tab view. Otherwise a 16-second timer refreshes the user info
     * and opens the dialog in the refresh callback, whatever isSuc reports.
     */
    public final void showGiveDiamondKiya() {
        if (getUserInfo().getTotalCost() == 0) {
            if (getUserInfo().getBalance() >= 60) {
                mCustomTabKiyaView.postDelayed(() -> HintDialogKiyaUtils.getInstance().showGiveDiamondKiya(MainKiyaActivity.this), 500);
            } else {
                mSubscribe = Observable.timer(16, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> NetRequestKiyaUtils.getInstance().upNetDateUserInfoKiya(isSuc -> HintDialogKiyaUtils.getInstance().showGiveDiamondKiya(MainKiyaActivity.this)));
            }
        }
    }

    /**
     * Request notification bar permission
     */
    public final void setNotificationPermissionsKiya() {
        // Asks only when notifications are currently disabled and the isHelpInfoGo888 flag of the
        // basic info is false.
        if (!BaseDataKiyaUtil.getInstance().getBasicInfoKiya().isHelpInfoGo888() && !NotificationLocalKiyaUtils.enabledNotifications(MainKiyaActivity.this)) {
            // The permission is named by its string; PermissionX shows the explain dialog and the
            // forward-to-settings dialog configured below, both with the same title resource.
            permissionBuilder = PermissionX.init(MainKiyaActivity.this).permissions("android.permission.POST_NOTIFICATIONS");
            permissionBuilder.onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                scope.showRequestReasonDialog(deniedList, getString(R.string.li), getString(R.string.hx), getString(R.string.hw));
            });
            permissionBuilder.onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                scope.showForwardToSettingsDialog(deniedList, getString(R.string.li), getString(R.string.lg));
            });
            // The result callback is empty, so the outcome is not acted on here.
            permissionBuilder.request((allGranted, grantedList, deniedList) -> {

            });
        }
    }

    /**
     * After a background period flagged by onSchedule, the timer count is reset to 0, or the timer
     * is recreated if it is missing. On every resume the method also queries purchases, registers
     * with EventBus once, refreshes chat messages when connected, and re-arms the luck-card flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!appOnForeground) {
            if (timerTaskKiyaHelper == null) {
                setTimeTask();
            } else {
                timerTaskKiyaHelper.setSchedule(0);
            }
            appOnForeground = true;
        }
        GooglePayKiyaUtil.getInstance().queryKiyaPurchases();
        // The guard is needed because EventBus throws when the same subscriber registers twice,
        // and onResume runs many times.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        RongYunClientKiyaUtils.getInstance(this);
        if (RongYunClientKiyaUtils.isConnect) {
            RongYunClientKiyaUtils.getInstance(this).getMsgListKiya();
        }
        // When the luck-card tab (position 1) is current, this sets showLuckCardView and sends
        // changeDisturbKiya(true, "0"); onPause clears the flag, and showFragment sends the false
        // request when the tab is left.
        if (mCustomTabKiyaView.getPosition() == 1) {
            ConstantKiya.showLuckCardView = true;
            NetRequestKiyaUtils.getInstance().changeDisturbKiya(true, "0");
        }
    }

    /**
     * Each case creates its fragment on first use, adds it under a tag if it is not already there,
     * and shows it. Selecting a tab again reuses the cached instance, so fragment state survives
     * tab switches.
     */
    @Override
    public void onTabSelected(View v, int position) {
        switch (position) {
            case 0:
                if (homeAnchorFragment == null) {
                    homeAnchorFragment = RecommendKiyaFragment.newInstance();
                }
                addFragment(homeAnchorFragment, "messageCallRecordFragment");
                showFragment(homeAnchorFragment);
                break;
            case 1:
                if (luckCardKiyaFragment == null) {
                    luckCardKiyaFragment = new LuckCardKiyaFragment();
                    Bundle homeBundle = new Bundle();
                    luckCardKiyaFragment.setArguments(homeBundle);
                }
                addFragment(luckCardKiyaFragment, "matchRecommendFragment");
                showFragment(luckCardKiyaFragment);
                break;
            case 2:
                if (allDynamicKiyaFragment == null) {
                    allDynamicKiyaFragment = AllDynamicKiyaFragment.newInstance();
                }
                addFragment(allDynamicKiyaFragment, "dynamicKiyaFragment");
                showFragment(allDynamicKiyaFragment);
                break;
            case 3:
                if (messageKiyaFragment == null) {
                    messageKiyaFragment = new MessageKiyaFragment();
                    Bundle messageBundle = new Bundle();
                    messageKiyaFragment.setArguments(messageBundle);
                }
                addFragment(messageKiyaFragment, "RecommendKiyaFragment");
                showFragment(messageKiyaFragment);
                break;
            case 4:
                if (userKiyaFragment == null) {
                    userKiyaFragment = new UserKiyaFragment();
                }
                addFragment(userKiyaFragment, "userFragment");
                showFragment(userKiyaFragment);
                break;
        }
        // The luck-card tab gets a colour background; every other tab gets a drawable.
        if (1 == position) {
            mCustomTabKiyaView.setBackgroundResource(R.color.b8);
        } else {
            mCustomTabKiyaView.setBackgroundResource(R.drawable.gf);
        }
    }

    /**
     * Preloads four sound players with one raw resource each. A player that is already initialized
     * loads its sound at once. Otherwise a retry loop ticks every 2 seconds, at most 5 times (at
     * 2, 4, 6, 8 and 10 s), and calls initKiyaSound on each failed check. It loads the sound and
     * disposes itself on the first success, and after five failures it completes without loading
     * anything.
     */
    public final void kiyaSetSoundPlayer() {
        //Connecting Sound
        if (SoundPlayerCall.getInstance().soundInitSuccess()) {
            SoundPlayerCall.getInstance().loadSoundKiya(this, R.raw.d);
        } else {
            soundKiyaDisposable = Observable.interval(2, 2, TimeUnit.SECONDS)
                    .take(5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(i -> {
                        if (SoundPlayerCall.getInstance().soundInitSuccess()) {
                            SoundPlayerCall.getInstance().loadSoundKiya(MainKiyaActivity.this, R.raw.d);
                            // Disposing from inside the subscriber stops the remaining ticks; the
                            // field is already assigned, because subscribe returns before the
                            // first emission arrives 2 seconds later.
                            soundKiyaDisposable.dispose();
                        } else {
                            SoundPlayerCall.getInstance().initKiyaSound();
                        }
                    });
        }

        // Same retry pattern as above, for the card-match sound.
        if (SoundPlayerCardMatch.getInstance().soundInitSuccess()) {
            SoundPlayerCardMatch.getInstance().loadSoundKiya(this, R.raw.c);
        } else {
            soundCardKiyaDisposable = Observable.interval(2, 2, TimeUnit.SECONDS)
                    .take(5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(i -> {
                        if (SoundPlayerCardMatch.getInstance().soundInitSuccess()) {
                            SoundPlayerCardMatch.getInstance().loadSoundKiya(MainKiyaActivity.this, R.raw.c);
                            soundCardKiyaDisposable.dispose();
                        } else {
                            SoundPlayerCardMatch.getInstance().initKiyaSound();
                        }
                    });
        }

        // Same retry pattern, for the turntable play sound.
        if (SoundPlayerTurntablePlay.getInstance().soundInitSuccess()) {
            SoundPlayerTurntablePlay.getInstance().loadSoundKiya(this, R.raw.b);
        } else {
            soundDisposablePlay = Observable.interval(2, 2, TimeUnit.SECONDS)
                    .take(5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(i -> {
                        if (SoundPlayerTurntablePlay.getInstance().soundInitSuccess()) {
                            SoundPlayerTurntablePlay.getInstance().loadSoundKiya(MainKiyaActivity.this, R.raw.b);
                            soundDisposablePlay.dispose();
                        } else {
                            SoundPlayerTurntablePlay.getInstance().initKiyaSound();
                        }
                    });
        }

        // Same retry pattern, for the turntable result sound.
        if (SoundPlayerTurntableResult.getInstance().soundInitSuccess()) {
            SoundPlayerTurntableResult.getInstance().loadSoundKiya(this, R.raw.a);
        } else {
            soundDisposableResult = Observable.interval(2, 2, TimeUnit.SECONDS)
                    .take(5)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(i -> {
                        if (SoundPlayerTurntableResult.getInstance().soundInitSuccess()) {
                            SoundPlayerTurntableResult.getInstance().loadSoundKiya(MainKiyaActivity.this, R.raw.a);
                            soundDisposableResult.dispose();
                        } else {
                            SoundPlayerTurntableResult.getInstance().initKiyaSound();
                        }
                    });
        }
    }

    /**
     * Time of the last accepted top-up event; the observer ignores an event when enabledClickKiya
     * returns false for this value.
     */
    public long clickTime;

    /**
     * Every observer is bound to this activity as its lifecycle owner. onSchedule posts the
     * order-report event; its observer reads the stored orders and, if any exist, schedules a
     * consume-success event 2300 ms later, which calls sendGooglePaymentToServer.
     */
    public final void initLiveEventKiya() {
        PayKiyaDao dao = RoomDBKiya.getInstance(this).PayLaDao();

        LiveEventBus.get("kiya_google_order_reported").observe(this, s -> {  // Payment order reporting listener
            List<GooglePaymentOrderKiyaEntity> allGooglePaymentOrder = dao.getAllPaymentOrder();
            // Returns when no orders are stored, so the consume-success event is scheduled only
            // when orders exist.
            if (allGooglePaymentOrder == null || allGooglePaymentOrder.size() == 0) {
                return;
            }
            LiveEventBus.get("kiya_consume_success").postDelay("report consume success", 2300);
            for (GooglePaymentOrderKiyaEntity order : allGooglePaymentOrder) {
                // Reported orders are kept until 30 minutes (1,800,000 ms) after creation and then
                // deleted: one created 31 minutes ago is removed, and one created 10 minutes ago
                // is skipped. Unreported orders are reported again on each tick until they are
                // marked.
                if (order.getReported() > 0) {
                    if ((System.currentTimeMillis() - order.getCreatedTime()) > 1800000) {
                        dao.deleteGoogleOrder(order.getOrderId());
                    }
                    continue;
                }
                GooglePayKiyaUtil.getInstance().reportGoogleOrderKiya(dao, order);
            }
        });

        LiveEventBus.get("kiya_consume_success").observe(this, s -> GooglePayKiyaUtil.getInstance().sendGooglePaymentToServer());

        // Posted by the draggable top-up view set up in initViewKiya; it opens the turntable
        // screen.
        LiveEventBus.get("kiya_first_top_up").observe(this, s -> {//First Top Up Event
            if (!JudeKiyaUtils.enabledClickKiya(clickTime)) {
                return;
            }
            clickTime = TimeKiyaUtils.getCurrentTimeInLong();
            startActivity(new Intent(this, TurntableKiyaActivity.class));
        });
        // Reconnects with this activity again as the purchase listener, so purchases keep reaching
        // onPurchasesUpdated.
        LiveEventBus.get("kiya_gplay_reconnect_msg").observe(this, s -> {//Google Play reconnect event
            GooglePayKiyaUtil.getInstance().initAndConnectKiya(this, this);
        });
        // The payload is cast to boolean, so posters must send a Boolean.
        LiveEventBus.get("kiya_notification_change").observe(this, isOpen -> {
            if ((boolean) isOpen) {
                NotificationLocalKiyaUtils.startNotificationKiya();
            } else {
                NotificationLocalKiyaUtils.stopNotificationKiya();
            }
        });
        // The callback is null, so the refreshed user info is not acted on here.
        LiveEventBus.get("kiya_user_info_request").observe(this, s ->
                NetRequestKiyaUtils.getInstance().upNetDateUserInfoKiya(null));
    }


    /**
     * setClickKiya ties a tap on the draggable view to the kiya_first_top_up event observed in
     * initLiveEventKiya. Fragments are restored before the tab bar is built, so that the first tab
     * selection sees the restored instances.
     */
    public final void initViewKiya(Bundle savedInstanceState) {
        rlNewUserTopUp = findViewById(R.id.zl);
        bgImage = findViewById(R.id.gl);
        rlNewUserTopUp.setClickKiya(true, "kiya_first_top_up");

        initFragment(savedInstanceState);
        initBottomTab();
    }

    /**
     * Stores each created fragment under the key that initFragment reads back; tabs never opened
     * are skipped.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (homeAnchorFragment != null) {
            getSupportFragmentManager().putFragment(outState, "RecommendKiyaFragment", homeAnchorFragment);
        }
        if (luckCardKiyaFragment != null) {
            getSupportFragmentManager().putFragment(outState, "matchRecommendFragment", luckCardKiyaFragment);
        }
        if (allDynamicKiyaFragment != null) {
            getSupportFragmentManager().putFragment(outState, "dynamicKiyaFragment", allDynamicKiyaFragment);
        }
        if (messageKiyaFragment != null) {
            getSupportFragmentManager().putFragment(outState, "messageCallRecordFragment", messageKiyaFragment);
        }
        if (userKiyaFragment != null) {
            getSupportFragmentManager().putFragment(outState, "userFragment", userKiyaFragment);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Ignores any result other than OK, such as a user cancel, and ignores null or empty lists;
     * otherwise each purchase is handed to consumeKiyaAsync.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            return;
        }
        if (purchases == null || purchases.size() == 0) {
            return;
        }
        for (Purchase purchase : purchases) {
            GooglePayKiyaUtil.getInstance().consumeKiyaAsync(purchase);
        }
    }


    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * setIntent makes getIntent return the new intent. The startIndex extra, which defaults to 0,
     * selects the tab, so an intent without it switches to the first tab.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int startIndex = getIntent().getIntExtra("startIndex", 0);
        getIntent().getIntExtra("openType", -1);
        mCustomTabKiyaView.setCurrentItem(startIndex);
    }


    /**
     * The payload is cast to int. Counts above 99 show 99+, counts from 1 to 99 show the number,
     * and 0 or less hides the badge: 150 shows 99+, and 7 shows 7.
     */
    public void setUnreadMessageCountListener() {
        LiveEventBus.get("kiya_msg_unread_count").observe(this, s -> {
            int unreadCount = (int) s;
            final TextView mesCountView = mCustomTabKiyaView.getMesCountView();
            if (unreadCount > 0) {
                mesCountView.setVisibility(View.VISIBLE);
                if (unreadCount > 99) {
                    mesCountView.setText("99+");
                } else {
                    mesCountView.setText(String.valueOf(unreadCount));
                }
            } else {
                mesCountView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Releases what onCreate started: the timer, the chat login, billing, both Agora instances,
     * four sound players, local notifications, the background Runnable and the diamond calculator.
     * The thread is stopped by setting the Runnable's flag and then interrupting it, which also
     * wakes it from a sleep or wait.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timerTaskKiyaHelper.onTimerCancel();
        RongYunClientKiyaUtils.getInstance(this).logout();
        GooglePayKiyaUtil.getInstance().destroy();
        AgoraRTCKiyaInstanceUtils.getInstance(this).destroyKiya();
        AgoraRTMKiyaInstanceUtils.getInstance(this).destroyKiya();
        SoundPlayerCall.getInstance().destroy();
        SoundPlayerCardMatch.getInstance().destroy();
        SoundPlayerTurntablePlay.getInstance().destroy();
        SoundPlayerTurntableResult.getInstance().destroy();
        NotificationLocalKiyaUtils.cancelAllNotification();
        AIBMockCalTaskKiya.mStopRunnableKiya = true;
        threadAib.interrupt();
        CallLineCalculateDiamondKiya.getInstance().resetDiamond();
    }


    /**
     * Because firstTime starts at 0, the first press always shows the toast and records the time;
     * a second press within 2000 ms calls the superclass onBackPressed, which avoids recursing
     * into the override. Presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms show
     * the toast twice.
     */
    public final void exitAppKiya() {
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            Toast.makeText(this, R.string.ih, Toast.LENGTH_SHORT).show();
            firstTime = secondTime;
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Adds the fragment only when it is not attached and no fragment already holds the tag, which
     * keeps a restored fragment from being added twice. The remove and add run in one transaction,
     * and the fragment is then registered for showFragment to hide.
     */
    public final void addFragment(Fragment fragment, String tag) {
        if (!fragment.isAdded() && supportFragmentManager.findFragmentByTag(tag) == null) {
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.add(R.id.nj, fragment, tag);
            fragmentTransaction.commitAllowingStateLoss();
            fragmentList.add(fragment);
        }
    }

    /**
     * Clearing the flag on every pause means onResume sets it again only while the luck-card tab
     * is current; any pending permission request is cancelled through permissionBuilder, which may
     * be null.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (ConstantKiya.showLuckCardView) {
            ConstantKiya.showLuckCardView = false;
        }
        AppKiyaUtils.cancelRequest(permissionBuilder);
    }

    /**
     * Routes back presses through the two-press check in exitAppKiya.
     */
    @Override
    public void onBackPressed() {
        exitAppKiya();
    }

}
