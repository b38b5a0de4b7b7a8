/*
 * Base activity that binds its layout with data binding and handles setup and teardown shared by
 * all screens. onCreate inflates getLayoutId() into mViewBinding, styles the system bars, adds the
 * activity to a shared stack and registers it on the default EventBus. onDestroy reverses those
 * steps and also cancels HTTP requests tagged with the activity. Between onResume and onPause the
 * activity listens on the "kiya_pay_success_dialog" channel and shows the matching purchase
 * success dialog. A reusable loading dialog stays visible for at least 600 ms, and further helpers
 * parse JSON, size status bar spacer views, read view text and track whether the app is in the
 * foreground.
 */
package com.teldatec.universe.basic;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AppActivityStackKiyaUtil;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.basic.viewskiya.DiamondBuySuccessDialogKiya;
import com.teldatec.universe.basic.viewskiya.LoadingDialogKiya;
import com.teldatec.universe.basic.viewskiya.VipBuySuccessDialogKiya;
import com.zhy.http.okhttp.OkHttpUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseKiyaActivity<B extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Created lazily by either showLoading overload and reused afterwards; onDestroy dismisses it.
     */
    public LoadingDialogKiya dialog;

    /**
     * Holds the pending delayed dismissal started by dismissDialog; onDestroy disposes it so the
     * callback cannot fire after the activity is gone.
     */
    public Disposable mSubscribe;

    public AppActivityStackKiyaUtil activityStack;

    /**
     * Set only by showLoading(); while it is still 0, dismissDialog sees a huge elapsed time and
     * closes the dialog at once.
     */
    public long dialogShowTime = 0L;

    public B mViewBinding;

    /**
     * A new lambda is made on every onResume, and onPause must remove this same instance or the
     * old one stays attached.
     */
    public Observer observer;

    /**
     * Assigned in onCreate; appOnForeground dereferences it, so that method must not run before
     * onCreate.
     */
    public ActivityManager activityManager;

    /**
     * 子类视图布局
     */
    public abstract int getLayoutId();

    public UserKiyaEntity getUserInfo(){
        return BaseDataKiyaUtil.getInstance().getUserInfo();
    }

    public void forbidScreenShotKiya(){
        Window window = getWindow();
        //禁止截屏功能
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    public void forbidCloseScreenKiya(){
        Window window = getWindow();
        //禁止熄灭屏幕功能
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 屏幕配置
     */
    public final void setWindowsConfig() {
        //设置状态栏
        StatusBarKiyaUtil.setLightStatusBar(this, true, false);
        // setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置底部状态栏导航颜色
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * 解析实体
     */
    public <T> T parseData(String info, Class<T> tClass,boolean showToast) {
        T data = (T) JsonKiyaUtil.parseJsonToBean(info, tClass);
        // A null result means the JSON could not be turned into tClass; the caller also gets null,
        // and requestFailed(null) runs only when showToast is true.
        if (data == null) {
            if (showToast) {
                requestFailed(null);
            }
            return null;
        }
        return data;
    }

    /**
     * 加载提示框
     */
    public void showLoading() {
        if (dialog == null) {
            dialog = new LoadingDialogKiya(this, R.style.LoadingDialog);
        }

        // Avoids showing a dialog window for an activity that is finishing or already destroyed.
        if (!isFinishing() && !isDestroyed()) {
            dialog.show();
            dialogShowTime = TimeKiyaUtils.getCurrentTimeInLong();
        }
    }

    /**
     * 加载提示框，可设置是否可取消
     */
    public void showLoading(boolean cancel) {
        // Unlike showLoading(), this overload records no dialogShowTime and skips the lifecycle
        // check, so dismissDialog measures from the last showLoading() call.
        if (dialog == null) {
            dialog = new LoadingDialogKiya(this, R.style.LoadingDialog);
        }
        dialog.setCancelable(cancel);
        dialog.show();
    }

    /**
     * Empty here; subclasses override it to react to failures, and parseData calls it with null
     * when parsing fails.
     */
    public void requestFailed(Exception e) {
    }

    @SuppressLint("CheckResult")
    public void dismissDialog() {
        // Keeps the dialog visible for at least 600 ms: shown at t and dismissed at t+200 gives
        // time 200, so the dismissal is delayed by 400 ms.
        long time = TimeKiyaUtils.getCurrentTimeInLong() - dialogShowTime;
        if (time > 600L) {
            if (dialog != null) {
                if (!isFinishing() && !isDestroyed()) {
                    dialog.dismiss();
                }
            }
        } else {
            // The timer emits once after the remaining delay and is observed on the main thread,
            // because the dialog must be dismissed there; the lifecycle check is repeated since
            // the activity may have finished meanwhile.
            mSubscribe = Observable.timer(600L - time, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (dialog != null) {
                        if (!isFinishing() && !isDestroyed()) {
                            dialog.dismiss();
                        }
                    }
                });
        }
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A layout id of 0 means the subclass sets its own content view, and mViewBinding stays
        // null.
        if (getLayoutId() != 0) {
            //需要理解dataBinding这个谷歌推出的自动转换实体和xml交互的工具类，该方法会根据传进来的XML布局文件和Activity绑定
            mViewBinding = (B) DataBindingUtil.setContentView(this, getLayoutId());
        }
        //屏幕配置
        setWindowsConfig();
        // Paired with removeActivity in onDestroy so the shared stack holds only live activities.
        activityStack = AppActivityStackKiyaUtil.create();
        activityStack.addActivity(this);
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // EventBus throws if the same subscriber registers twice, so the check makes repeated
        // onCreate paths harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setTransparencyStatusBarKiya() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lets content draw under a transparent status bar from API 21; before that, only the
            // translucent-status flag is available.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // This call replaces the visibility flags set above, leaving LIGHT_STATUS_BAR and
        // LAYOUT_FULLSCREEN so the status bar icons are drawn dark.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public String getViewString(View view){
        // A missing view reads as "0", so callers parsing amounts still get a number.
        if (view == null) {
            return "0";
        }
        String amount;
        try {
            TextView textView = (TextView) view;
            amount = textView.getText().toString().trim();
        } catch (Exception e) {
            EditText text = (EditText) view;
            amount = text.getText().toString().trim();
        }
        return amount;
    }

    public String formatEditTextStr(EditText editText) {
        // Removes only plain spaces, for example "12 34 5" becomes "12345"; tabs and other
        // whitespace stay.
        return editText.getText().toString().replaceAll(" ", "");
    }

    public void initStatusKiya(View view){
        int statusHeight = StatusBarKiyaUtil.getStatusBarHeight(this);
        // The view must sit inside a ConstraintLayout, or this cast throws; its height becomes the
        // status bar height so it acts as a spacer.
        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        linearParams.height = statusHeight;
        view.setLayoutParams(linearParams);
    }

    public void setStatusConstraintLayoutKiya(Context context, View view) {
        int statusHeight = StatusBarKiyaUtil.getStatusBarHeight(context);
        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        linearParams.height = statusHeight;
        view.setLayoutParams(linearParams);
    }

    public void setStatusLinearLayoutKiya(Context context, View view) {
        int statusHeight = StatusBarKiyaUtil.getStatusBarHeight(context);
        // Same as the ConstraintLayout variant, but the view's parent must be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.height = statusHeight;
        view.setLayoutParams(linearParams);
    }

    public void initLinearLayoutStatusKiya(View view){
        int statusHeight = StatusBarKiyaUtil.getStatusBarHeight(this);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        linearParams.height = statusHeight;
        view.setLayoutParams(linearParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        observer = value -> {
            KiyaProductInfo productInfo = (KiyaProductInfo) value;
            // Type 0 selects the diamond purchase dialog; every other type shows the VIP dialog
            // with the same product id and bonus.
            if (productInfo.getType() == 0) {
                //钻石
                DiamondBuySuccessDialogKiya.getInstance().showBugDiamondSuccessKiya(this, productInfo.getProductId(), productInfo.getBonus());
            } else {
                //VIP
                VipBuySuccessDialogKiya.getInstance().showBuyVipSuccessKiya(this, productInfo.getProductId(), productInfo.getBonus());
            }
        };
        // observeForever is not tied to the lifecycle, so the matching removeObserver in onPause
        // is required to stop stale dialogs.
        LiveEventBus.get("kiya_pay_success_dialog").observeForever(observer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequest(String request){

    }

    @Override
    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        // activityStack is set in onCreate, so this line needs onCreate to have finished.
        activityStack.removeActivity(this);
        EventBus.getDefault().unregister(this);
        // Cancels any OkHttpUtils requests tagged with this activity so their callbacks do not
        // touch a destroyed screen.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }

    public boolean appOnForeground() {
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // The system can return null when no process info is available; that counts as background.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo RunningAppProcessInfo : appProcesses) {
            // Only this app's own process at IMPORTANCE_FOREGROUND counts as foreground.
            if (RunningAppProcessInfo.processName.equals(getPackageName()) && RunningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // Side effects happen only on a transition: entering the foreground stores the
                // current time in recordTime and posts false on "kiya_notification_change".
                if (!ConstantKiya.appOnForeground) {
                    ConstantKiya.appOnForeground = true;
                    BasicCommonKiya.recordTime = TimeKiyaUtils.getCurrentTimeInLong();
                    LiveEventBus.get("kiya_notification_change").post(false);
                }
                return true;
            }
        }
        // Leaving the foreground resets recordTime to 0 and posts true, again only when the shared
        // flag actually changes.
        if (ConstantKiya.appOnForeground) {
            ConstantKiya.appOnForeground = false;
            BasicCommonKiya.recordTime = 0L;
            LiveEventBus.get("kiya_notification_change").post(true);
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must pass the instance created in onResume; a new observer would not match and the old
        // one would stay registered.
        LiveEventBus.get("kiya_pay_success_dialog").removeObserver(observer);
    }
}
