/*
 * Base for data-bound fragments: a subclass names its layout, this class inflates it into
 * mViewBinding, stores the host as a BaseKiyaActivity, then calls initView and initData once the
 * host activity is created. It also owns one lazily built loading dialog, which is shown only
 * while the activity is running. On destroy it dismisses that dialog and cancels OkHttp requests
 * tagged with this fragment.
 */
package com.teldatec.universe.kiya.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.viewskiya.LoadingDialogKiya;
import com.teldatec.universe.kiya.R;
import com.zhy.http.okhttp.OkHttpUtils;

public abstract class BaseKiyaFragment<B extends ViewDataBinding> extends Fragment {
    public B mViewBinding;
    //LoadingDialog 为你所创建的自定义加载弹窗
    public LoadingDialogKiya dialog;

    public BaseKiyaActivity mContext;

    public BaseKiyaActivity mActivity;

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a BaseKiyaActivity; mContext and
        // mActivity end up holding the same host.
        mContext = (BaseKiyaActivity)getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = null;
        // A layout id of 0 yields no view and leaves mViewBinding null, which initView must then
        // tolerate.
        if (setLayoutResId() != 0) {
            mViewBinding = DataBindingUtil.inflate(inflater, setLayoutResId(), container, false);
            view = mViewBinding.getRoot();
        }
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (BaseKiyaActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView runs first so that initData can fill views that are already set up.
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // After the dialog is dismissed and super.onDestroy runs, only requests built with this
        // fragment as their tag are cancelled; untagged requests carry on.
        super.onDestroy();
        //取消请求
        OkHttpUtils.getInstance().cancelTag(this);
    }

    public abstract int setLayoutResId();

    public abstract void initView();

    public abstract void initData();

    public void showLoading() {
        if (dialog == null) {
            dialog = new LoadingDialogKiya(getActivity(), R.style.h3);
        }

        //需要判断 activity 是否存在，防止 activity.dispatchKeyEevent() 空指针
        if (JudeKiyaUtils.isActivityRunning(getActivity())) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
