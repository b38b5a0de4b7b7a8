/*
 * Stateless Android helpers: the device id, media permissions by SDK level, MD5 hex, secure dialog
 * windows, Uri-to-path resolution, mm:ss durations, currency symbols, keyboard control,
 * relaunching the app and opening its settings page. Methods that take no Context use the
 * application context from BasicCommonKiya, so that context must be set before they run. The two
 * Uri resolvers work together: getRealPathFromUriKiya reads the DATA column and falls back to
 * getFilePathForNonMediaUriKiya when that gives nothing.
 */
package com.teldatec.universe.basic.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.permissionx.guolindev.request.PermissionBuilder;
import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.other.ConstantChatKiya;
import com.teldatec.universe.basic.viewskiya.CustomDialogKiya;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Random;

public class AppKiyaUtils {
    public static String getDeviceIdKiya() {
        @SuppressLint("HardwareIds") String deviceId = Settings.Secure.getString(BasicCommonKiya.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null or empty, and both cases become "unknown".
        return TextUtils.isEmpty(deviceId) ? "unknown" : deviceId;
    }


    /**
     * API 33 (TIRAMISU) and later ask only for READ_MEDIA_IMAGES. Older releases ask for both
     * storage permissions. Each call returns a new mutable list.
     */
    public static List<String> getImagePermissions() {
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return permissions;
    }

    /**
     * Hashes the string's bytes in the platform default charset and writes each of the 16 digest
     * bytes as two lowercase hex digits, giving 32 characters. A null string throws. If MD5 is
     * unavailable, the result is "".
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            StringBuilder hex = new StringBuilder();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            hash = md.digest();
            for (byte b : hash) {
                // b & 0xFF maps the signed byte into 0..255, so -1 becomes 255 ("ff"). The zero
                // pad is needed because toHexString(10) gives "a", not "0a".
                if ((b & 0xFF) < 0x10) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString(b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void dialogSecureKiya(CustomDialogKiya customDialog) {
        WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
        // FLAG_SECURE stops screenshots and blanks the dialog's content in screen captures.
        params.flags |= WindowManager.LayoutParams.FLAG_SECURE;
        customDialog.getWindow().setAttributes(params);
    }

    /**
     * Queries every column and reads DATA from the first row. getColumnIndexOrThrow throws
     * IllegalArgumentException when the provider has no such column. A null cursor or no rows
     * gives "", and the finally block closes the cursor.
     */
    public static String getFilePathForNonMediaUriKiya(Context context, Uri uri) {
        String filePath = "";
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    filePath = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }

        return filePath;
    }

    /**
     * Duration is in seconds: 125 gives minute 2 and second 5, which are padded to "02" and "05"
     * and passed to the s_kiya_call_duration format. Minutes are not capped at 59, so 3725 gives
     * "62" and "05".
     */
    public static String duration2Str(long duration) {
        long minute = duration / 60;
        long second = duration % 60;
        String minuteStr = minute < 10 ? "0" + minute : String.valueOf(minute);
        String secondStr = second < 10 ? "0" + second : String.valueOf(second);
        return String.format(BasicCommonKiya.getAppContext().getString(R.string.s_kiya_call_duration), minuteStr, secondStr);
    }

    /**
     * Ends the PermissionX request through its module-suffixed function name. Any exception is
     * swallowed, so the caller never sees a failure.
     */
    public static void cancelRequest(PermissionBuilder permission) {
        if (permission != null) {
            try {
                permission.endRequest$permissionx_release();
            } catch (Exception ignored) {

            }
        }
    }


    /**
     * Formats whole seconds as mm:ss: 59 gives "00:59" and 600 gives "10:00". Minutes keep growing
     * past 59, so 6000 gives "100:00".
     */
    public static String getDurationKiya(int duration) {
        int remainderSecond = 0;
        int minute;
        try {
            minute = duration / 60;
            remainderSecond = duration % 60;
        } catch (Exception e) {
            minute = 0;
        }
        return (minute < 10 ? ("0" + minute) : minute) + ":" + (remainderSecond < 10 ? ("0" + remainderSecond) : remainderSecond);
    }

    /**
     * A null scheme or a file scheme returns the Uri path directly. A content scheme tries the
     * DATA column and then the non-media fallback. Any other scheme returns "".
     */
    public static String getRealPathFromUriKiya(Context context, Uri uri) {
        String filePath = "";
        String scheme = uri.getScheme();
        if (scheme == null)
            filePath = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    filePath = cursor.getString(columnIndex);
                }
                cursor.close();
            }
            if (TextUtils.isEmpty(filePath)) filePath = getFilePathForNonMediaUriKiya(context, uri);
        }

        return filePath;
    }

    /**
     * Removes every occurrence of the chat head id, which replaceAll treats as a regex, then
     * parses the rest as a long. An empty or null uId gives 0. A remainder that is not a number
     * throws NumberFormatException.
     */
    public static long getUIdKiya(String uId) {
        if (TextUtils.isEmpty(uId)) return 0;
        return Long.parseLong(uId.contains(ConstantChatKiya.getChatHeadId()) ? uId.replaceAll(ConstantChatKiya.getChatHeadId(), "") : uId);
    }


    /**
     * Returns "" when the package lookup throws NameNotFoundException.
     */
    public static String getVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String versionName = "";

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * IDR and MYR get fixed symbols. Every other code goes through java.util.Currency, whose
     * symbol depends on the default locale. Currency.getInstance throws IllegalArgumentException
     * for a code that is not an ISO 4217 code.
     */
    public static String getCurrencySymbol(String currency) {
        if (TextUtils.isEmpty(currency)) return "";
        if (TextUtils.equals(currency, "IDR")) return "Rp.";
        if (TextUtils.equals(currency, "MYR")) return "RM.";
        Currency currency1 = Currency.getInstance(currency);
        return currency1.getSymbol();

    }

    public static void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window's decor exists; in that case the keyboard
        // is left alone.
        View view = activity.getWindow().peekDecorView();
        if (view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboardKiya(EditText editText) {
        // Focus comes first so the input method attaches to this field. The flag 1 passed below is
        // InputMethodManager.SHOW_IMPLICIT.
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) BasicCommonKiya.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 1);
    }

    /**
     * Draws from 0 to divisor*10-1 and reduces modulo divisor, so the result falls in
     * 0..divisor-1. For divisor 3, a draw of 17 gives 2. nextInt throws when divisor*10 is zero or
     * negative, which also happens once that product overflows.
     */
    public static int getRemainderRandomKiya(int divisor) {
        return new Random().nextInt(divisor * 10) % divisor;
    }

    public static void rootStartKiya(Activity activity) {
        // Starts the package's launch activity with CLEAR_TOP and marks the intent with the REBOOT
        // extra.
        Intent intent = activity.getBaseContext().getPackageManager().getLaunchIntentForPackage(activity.getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("REBOOT", "reboot");
        activity.startActivity(intent);
    }

    /**
     * VIP uses 10sp for the title and 12sp for the count; otherwise both are 15sp.
     */
    public static void setPayTextViewSize(TextView titleText, TextView countText, boolean isVip) {
        if (isVip) {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        } else {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }


    public static void startSettingDialog(final Activity mContext, String permissionString) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Non-cancelable, so back and outside taps cannot dismiss it; the only button opens the
        // settings page.
        builder.setCancelable(false);
        builder.setMessage(permissionString);
        builder.setPositiveButton(mContext.getString(R.string.s_kiya_ok), (dialog, which) -> startSetting(mContext));
        builder.show();
    }

    public static void startSetting(Activity mContext) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points ACTION_APPLICATION_DETAILS_SETTINGS at this app's own details
        // page.
        Uri uri = Uri.parse("package:" + mContext.getPackageName());
        intent.setData(uri);
        mContext.startActivity(intent);
    }

}
