/*
 * Reports and blacklists another user. addServiceBlackListKiya calls the update-black-list
 * endpoint. On success it stores a local blacklist row, broadcasts the id on the
 * "kiya_black_list_data" LiveEventBus channel, refreshes the unread count and shows the hint
 * dialog. The anchor bottom sheet offers two options: report (type 0) or block (type 1). The
 * report path first checks the local blacklist, then shows a dialog of six reasons, and its
 * confirm button calls the same blacklist request. Both paths therefore end in one request, and
 * type only reaches the local row and the hint dialog.
 */
package com.teldatec.universe.kiya.logickiya;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.toast.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.LocalBlackListKiyaEntity;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.FiltrationBlackListDataKiyaUtil;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.viewskiya.CustomDialogKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.adapter.ReportKiyaAdapter;
import com.teldatec.universe.kiya.commion.ApplicationKiya;
import com.teldatec.universe.kiya.dialogkiya.HintDialogKiyaUtils;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.NetCallBackKiya;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 黑名单添加工具类
 */
public class BlackListAddKiyaUtils {

    /**
     * 添加服务黑名单
     *
     * @param id 要添加黑名单用户的id
     * @param activityKiya context
     */
    public static void addServiceBlackListKiya(final String id, final Activity activityKiya, int reportSource, int type) {
        // A reportSource of -1 only broadcasts the id; no request is sent and no local row is
        // written.
        if (reportSource == -1) {
            LiveEventBus.get("kiya_black_list_data").post(id);
            return;
        }

        // The server receives type "0" in every case; the type argument is used only locally.
        OkHttpUtils
                .get()
                .url(NetWorkApplication.getFullUrlKiya("/roc/kiya/app/update-black-list"))
                .addParams("targetUid", id)
                .addParams("type", "0")
                .build()
                .execute(new NetCallBackKiya() {
                    @Override
                    public void onSuccessKiya(String response, int requestId) {
                        // Long.parseLong requires a numeric id and throws NumberFormatException
                        // otherwise.
                        FiltrationBlackListDataKiyaUtil.addLocalBlackKiya(
                                new LocalBlackListKiyaEntity(
                                        Long.parseLong(id),
                                        ConstantKiya.getCurrentUserIdKiya(),
                                        type));
                        LiveEventBus.get("kiya_black_list_data").post(id);
                        // The unread total is recounted so that it reflects the newly blocked
                        // user.
                        RongYunClientKiyaUtils.getInstance(activityKiya).setTotalUnreadCount();
                        HintDialogKiyaUtils.getInstance()
                                .addBlackListDialogKiya(activityKiya, id, reportSource, type);
                    }

                    // On failure nothing local changes and the user is told that the request failed.
                    @Override
                    public void onFailureKiya(Call call, Exception e, int requestId) {
                        // A refusal from the server is already shown by NetCallBackKiya.
                        if (e != null) ToastUtils.show(e.getMessage());
                    }
                });
    }

    /**
     * 举报弹框，已在本地黑名单中则直接提示
     */
    public static void showReportChatBottomSheet(String id, final Context contextKiya, int reportSource, int type) {
        // The context must be an Activity for the cast and for the dialogs.
        final Activity activity = (Activity) contextKiya;
        // The literal "null" and "0" ids skip the local lookup, which also keeps them out of
        // Long.parseLong, and go straight to the reason dialog.
        if (id != null && !TextUtils.equals("null", id) && !TextUtils.equals("0", id)) {
            LocalBlackListKiyaEntity localBlackListKiyaEntity =
                    RoomDBKiya.getInstance(ApplicationKiya.contextKiya)
                            .LocalBlackListDao()
                            .queryLocalBlackListAnchorKiya(Long.parseLong(id), ConstantKiya.getCurrentUserIdKiya());
            // A user already in the local blacklist gets the same hint dialog as after a
            // successful block, and no request is sent.
            if (localBlackListKiyaEntity != null) {
                HintDialogKiyaUtils.getInstance()
                        .addBlackListDialogKiya(activity, id, reportSource, type);
                return;
            }
        }

        CustomDialogKiya customDialog = new CustomDialogKiya(activity, R.layout.di
                , R.style.gu, true, -2);
        // Touching outside does not dismiss the dialog; only its buttons close it.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.getWindow().setWindowAnimations(R.style.gz);
        View view = customDialog.getDialogView();
        // Built first because setClickListener needs the adapter it returns.
        ReportKiyaAdapter reportKiyaAdapter = setViewData(activity, view);

        setClickListener(activity, id, reportSource, type, customDialog, view, reportKiyaAdapter);
        // showDialogKiya ignores a null dialog.
        showDialogKiya(customDialog);
    }

    /**
     * 举报/拉黑 底部弹框
     *
     * @param context context
     */
    public static void showReportAnchorBottomSheet(Context context, String id, int reportSource) {
        final Activity activity = (Activity) context;
        //创建BottomSheetDialog
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.gp);
        //加载自定义布局
        View bottomView = activity.getLayoutInflater().inflate(R.layout.f0, null);
        //获取控件id并  监听
        bottomView.findViewById(R.id.a6m).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            showReportChatBottomSheet(id, context, reportSource, 0);
        });
        bottomView.findViewById(R.id.a3q).setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            // The block route goes straight to the request with type 1, with no reason dialog and
            // no local check.
            addServiceBlackListKiya(id, (Activity) context, reportSource, 1);
        });
        bottomView.findViewById(R.id.a3y).setOnClickListener(v -> bottomSheetDialog.dismiss());
        //设置自定义布局
        bottomSheetDialog.setContentView(bottomView);
        // Shown only while the activity is running, so no dialog is attached to a finishing
        // activity.
        if (JudeKiyaUtils.isActivityRunning(activity)) {
            bottomSheetDialog.show();
        }
    }

    /**
     * show dialog
     */
    public static void showDialogKiya(Dialog dialog) {
        if (dialog == null) {
            return;
        }

        dialog.show();
    }

    /**
     * 获取举报数据信息
     *
     * @param context context
     * @return List<String>
     */
    public static List<String> getReportsDataKiya(Context context) {
        // The six reason strings are in a fixed order; a list position selects the entry that
        // upBGKiya highlights.
        List<String> list = new ArrayList<>();
        list.add(context.getResources().getString(R.string.mi));
        list.add(context.getResources().getString(R.string.ml));
        list.add(context.getResources().getString(R.string.mj));
        list.add(context.getResources().getString(R.string.mh));
        list.add(context.getResources().getString(R.string.mk));
        list.add(context.getResources().getString(R.string.mm));
        return list;
    }

    /**
     * 设置dialog 参数
     *
     * @param contextKiya context
     * @param viewKiya    view
     * @return adapter
     */
    public static ReportKiyaAdapter setViewData(Context contextKiya, View viewKiya) {
        // Makes the dialog content fill the dialog window in both directions.
        viewKiya.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        RecyclerView reportRv = viewKiya.findViewById(R.id.zi);
        ReportKiyaAdapter reportKiyaAdapter = new ReportKiyaAdapter(getReportsDataKiya(contextKiya));
        reportRv.setAdapter(reportKiyaAdapter);
        reportRv.setLayoutManager(new LinearLayoutManager(contextKiya));
        return reportKiyaAdapter;
    }

    /**
     * 设置相关点击监听事务
     *
     * @param activity activity
     * @param dialog dialog
     * @param view view
     * @param reportKiyaAdapter reportKiyaAdapter
     */
    public static void setClickListener(Activity activity, String id, int reportSource, int type,
                                        Dialog dialog, View view, ReportKiyaAdapter reportKiyaAdapter) {
        // Tapping a reason only changes which row upBGKiya highlights; the confirm handler below
        // does not read the choice.
        reportKiyaAdapter.setOnItemClickListener((adapter, view1, position) -> reportKiyaAdapter.upBGKiya(position));
        // Cancel closes the dialog and sends nothing.
        view.findViewById(R.id.qv).setOnClickListener(view1 -> CommonKiyaUtil.closeDialogKiya(activity, dialog));
        view.findViewById(R.id.a3k).setOnClickListener(view1 -> {
            // The dialog is closed before the request starts, so the result appears without it.
            CommonKiyaUtil.closeDialogKiya(activity, dialog);
            addServiceBlackListKiya(id, activity, reportSource, type);
        });
    }
}
