/*
 * Collects stateless static helpers: checks for empty lists, maps tags to drawables, adds and
 * strips prefixes on channel and chat ids, parses uids, compares dotted version strings, formats a
 * count of seconds as mm:ss, and guards dialog show and close against an activity that is not
 * running. updateVersion ties two of them together: it reads the configured version, compares it
 * with the installed one through compareVersion, and either opens the update dialog or optionally
 * shows a toast. Other helpers read preferences through SPKiyaUtils or open the store page.
 */
package com.teldatec.universe.kiya.utilskiya;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantCallKiya;
import com.teldatec.universe.basic.other.ConstantChatKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.utils.SPKiyaUtils;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.dialogkiya.HintDialogKiyaUtils;

import java.util.List;
import java.util.Random;

/**
 * 工具类
 *
 */
public class CommonKiyaUtil {

    /**
     * 判断一个集合是否为空。
     *
     * @param vs 需要检查的集合
     * @return 如果集合为空，则返回 true；否则，返回 false。
     * @param <V> 集合中元素的类型
     */
    public static <V> boolean isEmpty(List<V> vs) {
        // 检查集合是否为 null 或者大小为 0
        if (vs == null || vs.size() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据传入的字符串获取与之相应的图片资源的ID。
     *
     * @param imgTag 图片的标识，即图片的文件名
     * @return 返回图片的资源ID
     */
    public static int getImgResIdKiya(String imgTag) {
        int defImg = R.mipmap.e9; // 默认图片

        // 根据图片的标识选择对应的图片资源
        switch (imgTag) {
            case "10001":
                defImg = R.mipmap.fj;
                break;
            case "10002":
                defImg = R.mipmap.fk;
                break;
            case "10003":
                defImg = R.mipmap.fl;
                break;
            case "10004":
                defImg = R.mipmap.fm;
                break;
            case "10005":
                defImg = R.mipmap.fn;
                break;
            case "10006":
                defImg = R.mipmap.fo;
                break;
            case "10007":
                defImg = R.mipmap.fp;
                break;
            case "10008":
                defImg = R.mipmap.fq;
                break;
            case "10009":
                defImg = R.mipmap.fr;
                break;
            case "10010":
                defImg = R.mipmap.fs;
                break;
            case "10011":
                defImg = R.mipmap.ft;
                break;
            case "10012":
                defImg = R.mipmap.fu;
                break;
            case "10013":
                defImg = R.mipmap.fv;
                break;
            case "10014":
                defImg = R.mipmap.fw;
                break;
            case "10015":
                defImg = R.mipmap.fx;
                break;
        }

        return defImg; // 返回图片对应的资源ID
    }

    /**
     * 随机获取一个 85 至 99 之间的整数，并将其转换为字符串。
     *
     * @return 85 到 99 之间的随机整数的字符串形式
     */
    public static String getRandomNumberMatch() {
        // nextInt(15) gives 0 to 14, so adding 85 gives 85 to 99.
        String randomNumber = String.valueOf(new Random().nextInt(15) + 85);
        return randomNumber;
    }


    /**
     * 处理频道ID，移除其中包含的头部标识符（AGORA_HEAD_ID_KIYA）。
     *
     * @param channelId 带有头部标识符的频道ID
     * @return 处理后的频道ID，不包含头部标识符
     */
    public static String getChannelId(String channelId) {
        // 如果 channelId 不为空且包含 AGORA_HEAD_ID_KIYA
        if (!TextUtils.isEmpty(channelId) && channelId.contains(ConstantCallKiya.AGORA_HEAD_ID_KIYA)) {
            // replaceAll treats the prefix as a regular expression and removes every match, not
            // only one at the start. A null or empty id is returned unchanged.
            channelId = channelId.replaceAll(ConstantCallKiya.AGORA_HEAD_ID_KIYA, ""); // 替换掉 AGORA_HEAD_ID_KIYA 标识符
        }
        return channelId; // 返回处理后的频道ID
    }

    /**
     * 检查是否应该显示评价。
     *
     * @param context 上下文对象
     * @return 如果应该显示评价则返回 true，否则返回 false
     */
    public static boolean isShowEvaluate(Context context) {
        // 获取是否显示过评价的标志位，默认为0
        boolean isEvaluate = (Integer) SPKiyaUtils.get(context, ConstantKiya.IS_EVALUATE, 0) == 0;
        // 获取上次弹出评价的时间戳，默认为0
        long popTime = (Long) SPKiyaUtils.get(context, ConstantKiya.IS_POP_EVALUATE, 0L);
        // 返回是否显示过评价的标志位为0且今天未弹出过评价框
        return isEvaluate && !TimeKiyaUtils.isToday(popTime);
    }

    /**
     * 添加频道ID的头部标识符。
     *
     * @param channelId 原始频道ID
     * @return 带有头部标识符的频道ID
     */
    public static String addHeadChannelId(String channelId) {
        // 如果 channelId 不包含 AGORA_HEAD_ID_KIYA
        if (!channelId.contains(ConstantCallKiya.AGORA_HEAD_ID_KIYA)) {
            channelId = ConstantCallKiya.AGORA_HEAD_ID_KIYA + channelId; // 添加 AGORA_HEAD_ID_KIYA 标识符到频道ID的开头
        }
        return channelId; // 返回带有头部标识符的频道ID
    }


    /**
     * 关闭对话框。
     *
     * @param mActivity 当前 Activity 对象
     * @param dialog    对话框对象
     */
    public static void closeDialogKiya(Activity mActivity, Dialog dialog) {
        // 检查对话框是否不为空、活动是否运行、对话框是否正在显示
        if (dialog == null || !JudeKiyaUtils.isActivityRunning(mActivity) || !dialog.isShowing())
            return;
        try {
            // Runs only for a non-null dialog that is showing in a running activity. Anything that
            // cancel throws is swallowed.
            dialog.cancel(); // 尝试取消对话框
        } catch (Exception ignored) {

        }
    }

    /**
     * 打开应用商店进行应用详情页面。
     *
     * @param context  上下文对象
     * @param pkgName  包名
     */
    public static void openMarketKiya(Context context, String pkgName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The first Intent is pinned to the Play Store app through setPackage. When it does
            // not resolve, a web Intent without a package is tried, and when neither resolves
            // nothing happens.
            intent.setData(Uri.parse("market://details?id=" + pkgName));
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                }
            }

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新应用版本信息。
     *
     * @param context   上下文对象
     * @param showToast 是否显示提示信息
     */
    public static void updateVersion(Context context, boolean showToast) {
        try {
            // 获取应用当前版本号
            String localVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            String configVersion = BaseDataKiyaUtil.getInstance().getBasicInfoKiya().getVersionName();
            // For example, config "1.2.0" against installed "1.1.9" gives 10, so the update dialog
            // opens on context, which must be an Activity. A null config version goes to the toast
            // branch. A NumberFormatException from compareVersion is not caught here.
            if (configVersion != null && compareVersion(configVersion, localVersion) > 0) {
                HintDialogKiyaUtils.getInstance().upDateDialog((Activity) context);
            } else {
                if (showToast) {
                    ToastUtils.show(context.getString(R.string.nn));
                }
            }

        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }


    /**
     * 将字符串类型的 uid 转换为长整型。
     *
     * @param uid 字符串类型的 uid
     * @return 转换后的长整型 uid
     */
    public static long getUIdKiya(String uid) {
        // 如果 uid 为空串，直接返回 0
        if (TextUtils.isEmpty(uid)) return 0;

        // 判断是否包含聊天标志
        boolean isChatFlag = uid.contains(ConstantChatKiya.getChatHeadId());

        // 如果包含聊天标志，则替换掉聊天标志
        if (isChatFlag) {
            uid = uid.replaceAll(ConstantChatKiya.getChatHeadId(), "");
        }

        // 将 uid 转换为长整型并返回
        return Long.parseLong(uid);
    }




    /**
     * 向 id 添加聊天头标识符。
     *
     * @param id 要添加标识符的 id
     * @return 添加标识符后的 id
     */
    public static String addHeadIdChatKiya(String id) {
        // 如果 id 不包含 ConstantChatKiya.getChatHeadId()，则添加该标识符
        if (!id.contains(ConstantChatKiya.getChatHeadId())) {
            id = ConstantChatKiya.getChatHeadId() + id;
        }

        // 返回添加标识符后的 id
        return id;
    }


    /**
     * @param v1 服务器
     * @param v2 本地
     */
    public static int compareVersion(String v1, String v2) {
        // A positive result means v1 is newer. If either side is empty, the two compare as equal.
        if (TextUtils.isEmpty(v1) || TextUtils.isEmpty(v2)) {
            return 0;
        }

        String[] partsVersion2 = v2.split("\\.");
        String[] partsVersion1 = v1.split("\\.");

        int minLength = Math.min(partsVersion2.length, partsVersion1.length);
        // Common parts are compared first, then a non-zero extra part makes that side newer. A
        // non-numeric part throws NumberFormatException.
        for (int i = 0; i < minLength; i++) {
            int int1 = Integer.parseInt(partsVersion1[i]);
            int int2 = Integer.parseInt(partsVersion2[i]);
            if (int1 != int2) {
                int weight;
                if (i == 0) {
                    weight = 100;
                } else if (i == 1) {
                    weight = 10;
                } else {
                    weight = 1;
                }
                // The difference at the first unequal part is scaled by 100, 10 or 1 by its
                // position. "2.1" against "1.9" gives 100 and "1.2.3" against "1.2.1" gives 2, so
                // callers can rely only on the sign.
                return weight * (int1 - int2);
            }
        }

        // "1.2.1" against "1.2" gives 1, while "1.2.0" against "1.2" gives 0.
        for (int i = minLength; i < partsVersion1.length; i++) {
            if (Integer.parseInt(partsVersion1[i]) > 0) return 1;
        }
        for (int i = minLength; i < partsVersion2.length; i++) {
            if (Integer.parseInt(partsVersion2[i]) > 0) return -1;
        }

        return 0;
    }

    /**
     * 获取通话时长字符串。
     *
     * @param duration 通话时长（秒）
     */
    public static String getDurationKiya(int duration) {
        int minute = 0;
        int second = 0;
        try {
            minute = duration / 60;
            second = duration % 60;
        } catch (Exception ignored) {

        }

        // Minutes are not capped at 60: 125 gives "02:05" and 3725 gives "62:05".
        return (minute < 10 ? "0" + minute : minute) + ":" + (second < 10 ? "0" + second : second);
    }


    /**
     * 显示对话框。
     *
     * @param mActivity Activity 实例
     * @param dialog    对话框实例
     */
    public static void showDialogKiya(Activity mActivity, Dialog dialog) {
        try {
            // 如果对话框没有显示且活动正在运行，则显示对话框
            if (!dialog.isShowing() && JudeKiyaUtils.isActivityRunning(mActivity)) {
                dialog.show();
            }
        } catch (Exception ignored) {
            // 忽略可能的异常，以确保方法在任何情况下都能正常运行
        }
    }

}
