/*
 * Builds the app's small modal prompts and one bottom sheet, each wired to a follow-up action such
 * as logging out, deleting a chat, opening the store listing or marking messages read. Each method
 * inflates its own dialog, attaches click handlers, and shows it through
 * CommonKiyaUtil.showDialogKiya. Handlers that close the dialog go through closeDialog, which also
 * drops the shared instance, so the next getInstance call builds a new one. The one static field
 * is that shared instance.
 */
package com.teldatec.universe.kiya.dialogkiya;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.db.AppUserLoginKiyaDao;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AppUserLoginKiyaEntity;
import com.teldatec.universe.basic.entity.MessageListBeanKiya;
import com.teldatec.universe.basic.other.ConstantChatKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.utils.SPKiyaUtils;
import com.teldatec.universe.basic.utils.SpannableStringKiyaUtils;
import com.teldatec.universe.basic.viewskiya.CustomDialogKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.commion.ApplicationKiya;
import com.teldatec.universe.kiya.logickiya.RongYunClientKiyaUtils;
import com.teldatec.universe.kiya.loginkiya.LoginKiyaActivity;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.net.NetRequestKiyaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HintDialogKiyaUtils {
    /**
     * Lazily created by getInstance and reset to null by closeDialog after a dialog is closed
     * while its activity is running.
     */
    public static HintDialogKiyaUtils utils;

    public static HintDialogKiyaUtils getInstance() {
        if (utils == null) {
            utils = new HintDialogKiyaUtils();
        }
        return utils;
    }

    /**
     * The dialog cannot be dismissed by an outside tap, so only its two views close it.
     */
    public void disableAccountDialogKiya(Activity contextKiya) {
        CustomDialogKiya dialog = new CustomDialogKiya(contextKiya, R.layout.d7,R.style.gy);
        dialog.setCanceledOnTouchOutside(false);
        View view = dialog.getDialogView();
        TextView titleView = view.findViewById(R.id.a3x);
        TextView logOutView = view.findViewById(R.id.a4l);
        // The logout result decides what happens: on success the saved login record is removed and
        // the login screen opens; on failure nothing else happens. The dialog is closed in both
        // cases.
        logOutView.setOnClickListener(v -> NetRequestKiyaUtils.getInstance().logoutAccountKiya(success -> {
            if (success) {
                // The stored email login name is the key for the saved login row; an empty value
                // skips the database cleanup but still opens the login screen.
                String loginNameKiya = (String) SPKiyaUtils.get(contextKiya, ConstantKiya.EMAIL_LOGIN_KIYA, "");
                if (!TextUtils.isEmpty(loginNameKiya)) {
                    AppUserLoginKiyaDao userLoginKiyaDao = RoomDBKiya.getInstance(ApplicationKiya.contextKiya)
                            .AppUserLoginKiyaDao();
                    AppUserLoginKiyaEntity      tempUser         = userLoginKiyaDao.queryAppUserLoginKiya(loginNameKiya);
                    // The row is deleted by the user name read back from the entity, so a name
                    // with no saved row is simply ignored.
                    if (tempUser != null) {
                        userLoginKiyaDao.deleteAppUserLoginKiya(tempUser.getUserName());
                    }
                }
                LoginKiyaActivity.launch();
            }
            closeDialog(contextKiya, dialog);
        }));
        // The title view acts as the dismiss control here and does not log out.
        titleView.setOnClickListener(v -> closeDialog(contextKiya,dialog));
        CommonKiyaUtil.showDialogKiya(contextKiya, dialog);
    }

    public void deleteConversationDialogKiya(BaseKiyaActivity contextKiya, String targetIdKiya) {
        CustomDialogKiya dialog = new CustomDialogKiya(contextKiya, R.layout.d6,R.style.gu);
        dialog.setCanceledOnTouchOutside(false);
        View view       = dialog.getDialogView();
        View canBt      = view.findViewById(R.id.hl);
        View deleteBt   = view.findViewById(R.id.kl);
        canBt.setOnClickListener(v -> {
            closeDialog(contextKiya,dialog);
        });
        // The dialog is closed before the conversation is removed, and the total unread count is
        // set again afterwards, presumably so the badge no longer counts that chat.
        deleteBt.setOnClickListener(v -> {
            closeDialog(contextKiya,dialog);
            RongYunClientKiyaUtils.getInstance(contextKiya).removeConversationKiya(targetIdKiya);
            RongYunClientKiyaUtils.getInstance(contextKiya).setTotalUnreadCount();
        });
        CommonKiyaUtil.showDialogKiya(contextKiya, dialog);
    }

    public void upDateDialog(Activity contextKiya) {
        CustomDialogKiya dialog = new CustomDialogKiya(contextKiya, R.layout.dl,R.style.gu);
        dialog.setCanceledOnTouchOutside(false);
        View decorView      = dialog.getDialogView();
        TextView sureTv     = decorView.findViewById(R.id.kl);
        TextView cancelTv   = decorView.findViewById(R.id.hl);

        // Opens the store listing for this app's own package name, then closes the prompt.
        sureTv.setOnClickListener(v -> {
            CommonKiyaUtil.openMarketKiya(contextKiya, contextKiya.getPackageName());
            closeDialog(contextKiya,dialog);
        });
        cancelTv.setOnClickListener(v -> {
            closeDialog(contextKiya,dialog);
        });
        CommonKiyaUtil.showDialogKiya(contextKiya, dialog);
    }

    /**
     * Has only a confirm button, so the prompt stays until rootStartKiya has been triggered from
     * it.
     */
    public void noDataHintReStartKiya(Activity contextKiya) {
        CustomDialogKiya dialog = new CustomDialogKiya(contextKiya, R.layout.db,R.style.gu);
        dialog.setCanceledOnTouchOutside(false);
        View decorView      = dialog.getDialogView();
        View sureTv         = decorView.findViewById(R.id.kl);
          sureTv.setOnClickListener(v -> {
              AppKiyaUtils.rootStartKiya(contextKiya);
              closeDialog(contextKiya,dialog);
          });
        CommonKiyaUtil.showDialogKiya(contextKiya, dialog);
    }

    @SuppressLint("StringFormatInvalid")
    public void showGiveDiamondKiya(Activity contextKiya) {
        // The dialog opens and closes with its own window animation and, unlike most prompts here,
        // closes on an outside tap.
        CustomDialogKiya dialog = new CustomDialogKiya(contextKiya, R.layout.ff,R.style.gu,true);
        dialog.getWindow().setWindowAnimations(R.style.h0);
        dialog.setCanceledOnTouchOutside(true);
        View decorView      = dialog.getDialogView();
        ImageView closeIv   = decorView.findViewById(R.id.qu);
        Button      sendBtn = decorView.findViewById(R.id.hb);
        TextView diamondTv  = decorView.findViewById(R.id.a5g);
        closeIv.setOnClickListener(v -> closeDialog(contextKiya,dialog));
        // The send button only closes the dialog.
        sendBtn.setOnClickListener(v -> closeDialog(contextKiya,dialog));
        // Every '#' is stripped from the string resource, and "60" is passed as the part to color
        // with R.color.be in the diamond text view.
        SpannableStringKiyaUtils.setSpannableTextColor("60",contextKiya.getString(R.string.i1).replace("#",""),R.color.be,diamondTv);
        CommonKiyaUtil.showDialogKiya(contextKiya, dialog);
    }

    /**
     * A typeKiya of 1 builds a login prompt; any other value builds the alternative prompt, which
     * confirms by posting true on the "kiya_disturb" event channel.
     */
    public void hintTextDialogKiya(Activity contextKiya, int typeKiya) {
        CustomDialogKiya    dialog      = new CustomDialogKiya(contextKiya, R.layout.dl,R.style.gy);
        dialog.setCanceledOnTouchOutside(false);
        View                decorView   = dialog.getDialogView();
        TextView tipsTv                 = decorView.findViewById(R.id.a2w);
        // The same type test picks the message here and the confirm action below, so the two
        // always match.
        tipsTv.setText(typeKiya == 1 ?contextKiya.getString(R.string.ju):contextKiya.getString(R.string.lh));
        TextView sureTv                  = decorView.findViewById(R.id.kl);
        sureTv.setText(contextKiya.getString(R.string.hx));
        TextView cancelTv                  = decorView.findViewById(R.id.hl);
        cancelTv.setText(contextKiya.getString(R.string.hw));
        sureTv.setOnClickListener(v -> {
            if (typeKiya == 1){
                LoginKiyaActivity.launch();
            }else {
                LiveEventBus.get("kiya_disturb").post(true);
            }
            closeDialog(contextKiya,dialog);
        });
        cancelTv.setOnClickListener(v -> {
            closeDialog(contextKiya,dialog);
        });
        CommonKiyaUtil.showDialogKiya(contextKiya, dialog);
    }

    public void textHintDialogKiya(Activity contextKiya,String msgKiya) {
        CustomDialogKiya dialog = new CustomDialogKiya(contextKiya, R.layout.db,R.style.gu );
        dialog.setCanceledOnTouchOutside(false);
        View decorView = dialog.getDialogView();
        TextView tipsTv = decorView.findViewById(R.id.a2w);
        tipsTv.setText(msgKiya);
        decorView.findViewById(R.id.kl).setOnClickListener(v -> closeDialog(contextKiya,dialog));
        CommonKiyaUtil.showDialogKiya(contextKiya, dialog);
    }

    /**
     * typeKiya 0 selects layout da and any other value selects d9. errorCodeKiya decides what the
     * confirm button does after closing.
     */
    public void addBlackListDialogKiya(Activity contextKiya , String targetIdKiya, int errorCodeKiya, int typeKiya) {
        CustomDialogKiya dialog = new CustomDialogKiya(contextKiya, typeKiya == 0 ? R.layout.da : R.layout.d9, R.style.gu, true);
        dialog.setCanceledOnTouchOutside(false);
        // Every key event is consumed, Back included, so the confirm button is the only way out.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View decorView = dialog.getDialogView();
        decorView.findViewById(R.id.kl).setOnClickListener(v -> {
            // The dialog is closed first, while the activity still counts as running, because
            // closeDialog does nothing once the activity is finishing.
            closeDialog(contextKiya,dialog);
            // 1 和 3 只关闭弹窗
            if (errorCodeKiya == 0) {
                // Guarded so that finish is not called on an activity that is already finishing or
                // destroyed.
                if (!contextKiya.isFinishing() && !contextKiya.isDestroyed()) {
                    contextKiya.finish();
                }
            } else if (errorCodeKiya == 2) {
                if (!contextKiya.isFinishing() && !contextKiya.isDestroyed()) {
                    contextKiya.finish();
                }
                // The conversation id is rebuilt with addHeadIdChatKiya before removal, so callers
                // pass the bare target id.
                RongYunClientKiyaUtils.getInstance(contextKiya).removeConversationKiya(CommonKiyaUtil.addHeadIdChatKiya(targetIdKiya));
            }
        });
        CommonKiyaUtil.showDialogKiya(contextKiya, dialog);
    }

    /**
     * Callback that showSexyHintKiya runs before its dialog closes, letting the caller react to
     * the dismissal.
     */
    public interface ICloseDialogKiya{
        void closeDialogKiya();
    }

    public void showSexyHintKiya(Activity mActivity, ICloseDialogKiya closeDialogKiya) {
        CustomDialogKiya dialog = new CustomDialogKiya(mActivity, R.layout.dk,R.style.gu,true);
        dialog.getWindow().setWindowAnimations(R.style.gz);
        dialog.setCanceledOnTouchOutside(true);
        View decorView = dialog.getDialogView();
        TextView textView = decorView.findViewById(R.id.he);
        // The caller's callback runs before the dialog closes, so it executes even if closeDialog
        // later skips the dismissal.
        textView.setOnClickListener(v -> {
            closeDialogKiya.closeDialogKiya();
            closeDialog(mActivity,dialog);
        });
        CommonKiyaUtil.showDialogKiya(mActivity, dialog);
    }

    /**
     * Does nothing for a null dialog or when the activity is no longer running. Any exception from
     * cancel or dismiss is swallowed. The shared instance is cleared even when the dialog was
     * already hidden.
     */
    public void closeDialog(Activity contextKiya, Dialog dialog) {
        if(dialog == null) return;
        if (JudeKiyaUtils.isActivityRunning(contextKiya)) {
            try {
                if (dialog.isShowing()) {
                    // cancel runs the dialog's cancel handling before dismiss tears it down;
                    // dismiss on an already dismissed dialog has no further effect.
                    dialog.cancel();
                    dialog.dismiss();
                }
                utils = null;
            } catch (Exception ignored) {}
        }
    }


    /**
     * The sheet cannot be swiped away, and it is shown only while the activity is running.
     */
    public void showMessageAllReadBottomSheet(Activity activity, List<MessageListBeanKiya> dataList) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.gp);
        View decorView = activity.getLayoutInflater().inflate(R.layout.fj, null);
        decorView.findViewById(R.id.a5w).setOnClickListener(v -> {
            dialog.dismiss();
            // The flag stays true from the tap until the delayed refresh below resets it.
            ConstantChatKiya.IS_ALL_READ = true;
            for (int i = 0; i < dataList.size(); i++) {
                MessageListBeanKiya item = dataList.get(i);
                // Only conversations that show unread messages are cleared, so a list of 5 items
                // with 2 unread makes 2 clear calls.
                if (item.getUnreadMessageCount() > 0) {
                    RongYunClientKiyaUtils.getInstance(activity).clearMsgCount(item.getTargetId());
                }
            }
            // 延迟刷新消息列表
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        // After about 100 ms on the main thread, the unread badge is set to 0, the
                        // list is reloaded, and the all-read flag is turned off again.
                        LiveEventBus.get("kiya_msg_unread_count").post(0);
                        RongYunClientKiyaUtils.getInstance(activity).getMsgListKiya();
                        ConstantChatKiya.IS_ALL_READ = false;
                    });
        });
        dialog.setContentView(decorView);
        // 获取BottomSheetBehavior
        BottomSheetBehavior.from((View) decorView.getParent()).setHideable(false);
        if (JudeKiyaUtils.isActivityRunning(activity)) {
            dialog.show();
        }
    }
}
