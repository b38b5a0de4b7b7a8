/*
 * Callback base that checks the result envelope's code and passes the raw, undecrypted response
 * body to subclasses on success. Code 5001 starts login and calls neither abstract method. Code
 * 5404 reports failure with id 0 and then shows the login-fail toast.
 */
package com.teldatec.universe.net.network;

import com.hjq.toast.ToastUtils;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.TipsKiya;
import com.teldatec.universe.net.bean.ResultKiyaBean;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public abstract class NetCallBackKiya extends StringCallback {

    @Override
    public void onError(Call call, Exception e, int id) {
        onFailureKiya(call, e, id);
    }
    @Override
    public void onResponse(String response, int id) {
        ResultKiyaBean bean = JsonKiyaUtil.parseJsonToBean(response, ResultKiyaBean.class);
        if (bean != null) {
            if (bean.getCode() == 0) {
                onSuccessKiya(response, id);
            } else if (5001 == bean.getCode()) {
                BasicCommonKiya.iStartLogin();
            } else if (5404 == bean.getCode()) {
                onFailureKiya(null, null, 0);
                TipsKiya.showLoginFailToast();
            } else {
                // Other codes show the server message before reporting failure and keep the
                // request id, unlike the 5404 branch.
                ToastUtils.show(bean.getMsg());
                onFailureKiya(null, null, id);
            }
        } else {
            // A body that fails to parse counts as a failure and keeps the request id.
            onFailureKiya(null, null, id);
        }
    }

    public abstract void onSuccessKiya(String bean, int id);

    public abstract void onFailureKiya(Call call, Exception e, int id);
}
