/*
 * ProgressDialog that swaps the default content for a custom loading layout in a small window with
 * no dimming. showLoading is the entry point: it builds the dialog with the LoadingDialog style
 * and sets whether it can be cancelled. It shows the dialog only while the activity is running.
 * The show() call triggers onCreate, which runs init to install the layout and then size the
 * window.
 */
package com.teldatec.universe.basic.viewskiya;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;

public class LoadingDialogKiya extends ProgressDialog {

    public LoadingDialogKiya(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getContext());
    }

    /**
     * 设置对话框属性
     */
    public final void setLayoutParams() {
        // The window attributes are read, changed and written back. With dimAmount 0, whatever is
        // behind the dialog is left undimmed.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0f;
        // The 160 values are raw pixels rather than dp, so the on-screen size changes with screen
        // density.
        layoutParams.width =160;
        layoutParams.height = 160;
        getWindow().setAttributes(layoutParams);
    }

    public final void init(Context context) {

        @SuppressLint("InflateParams") View v = View.inflate(context, R.layout.layout_dialog_loading_kiya, null);
        setLoadingViewKiya(context, v);
        // A touch outside never closes this dialog. Whether the back key can close it depends on
        // isCancel in showLoading.
        setCanceledOnTouchOutside(false);
        setContentView(v);
        // The window size is set after the content view is installed.
        setLayoutParams();
    }

    public final void setLoadingViewKiya(Context context , View view) {
    }

    public static LoadingDialogKiya showLoading(Activity context, boolean isCancel) {
        LoadingDialogKiya loading = new LoadingDialogKiya(context, R.style.LoadingDialog);
        loading.setCancelable(isCancel);
        if (JudeKiyaUtils.isActivityRunning(context)){
            loading.show();
        }
        // The dialog is returned even when it was not shown, so callers always get a non-null
        // object they can dismiss later.
        return loading;
    }
}
