/*
 * Launch screen that decides where the user goes next: with no stored token it opens login,
 * otherwise it fetches basic data and then starts the main page. onCreate styles the status bar
 * and calls loadBaseData, which copies the saved token into the shared
 * ConstantKiya.LOGIN_TOKEN_KIYA. getNetBasicData records waitTime and sends a GET with the lang
 * param. A failed request or an unparseable response shows a restart hint dialog instead of
 * navigating.
 */
package com.teldatec.universe.kiya.ui

import android.os.Bundle
import android.text.TextUtils

import androidx.databinding.ViewDataBinding

import com.teldatec.universe.basic.BaseKiyaActivity
import com.teldatec.universe.basic.entity.AppConfigBeanKiya
import com.teldatec.universe.basic.other.BaseDataKiyaUtil
import com.teldatec.universe.basic.other.ConstantKiya
import com.teldatec.universe.basic.utils.JsonKiyaUtil
import com.teldatec.universe.basic.utils.SPKiyaUtils
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil
import com.teldatec.universe.kiya.R
import com.teldatec.universe.kiya.dialogkiya.HintDialogKiyaUtils
import com.teldatec.universe.kiya.loginkiya.LoginKiyaActivity
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya
import com.teldatec.universe.net.NetWorkApplication
import com.teldatec.universe.net.network.DecryptKiyaCallBack
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.builder.GetBuilder

import okhttp3.Call

/**
 * 启动页
 */
class StartKiyaActivity : BaseKiyaActivity<ViewDataBinding>() {

    /**
     * Time in epoch milliseconds when the basic-data request was sent; it is handed to
     * cacheBasicData with the parsed config.
     */
    @JvmField
    var waitTime: Long = 0

    override fun getLayoutId(): Int {
        return R.layout.ao
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTransparencyStatusBarKiya()
        StatusBarKiyaUtil.setLightStatusBar(this, false, true)

        loadBaseData()
    }

    fun loadBaseData() {
        //读取token
        ConstantKiya.LOGIN_TOKEN_KIYA = SPKiyaUtils.get(this, ConstantKiya.TOKEN, "") as String
        // With no saved token, login is launched and no basic-data request is made.
        if (TextUtils.isEmpty(ConstantKiya.LOGIN_TOKEN_KIYA)) {
            //引导到登录
            LoginKiyaActivity.launch()
        } else {
            getNetBasicData()
        }

    }

    fun getNetBasicData() {
        waitTime = System.currentTimeMillis()
        val builder = OkHttpUtils.get().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/basic-data"))
        (builder as GetBuilder).addParams("lang", ConstantKiya.LANG)
        builder.build().execute(object : DecryptKiyaCallBack() {
            override fun onFailureKiya(call: Call?, e: Exception?, id: Int) {
                HintDialogKiyaUtils().noDataHintReStartKiya(this@StartKiyaActivity)
            }

            override fun onSuccessKiya(response: String, id: Int) {
                val appConfigBean = JsonKiyaUtil.parseJsonToBean(response, AppConfigBeanKiya::class.java)
                // A response that does not parse into AppConfigBeanKiya is handled the same way as
                // a network failure.
                if (appConfigBean == null) {
                    HintDialogKiyaUtils.getInstance().noDataHintReStartKiya(this@StartKiyaActivity)
                    return
                }
                // Navigation to the main page is left to the callback passed to cacheBasicData.
                BaseDataKiyaUtil.getInstance().cacheBasicData(appConfigBean, waitTime) {
                    //跳转
                    PageStartInstanceKiya.getInstance().startMainKiya(this@StartKiyaActivity)
                }
            }
        })
    }
}
