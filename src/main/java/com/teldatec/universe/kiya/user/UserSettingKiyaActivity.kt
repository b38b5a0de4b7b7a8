/*
 * Shows the settings screen with the app version. It binds rows to update checking, the
 * disable-account and hint dialogs, and web pages for the terms and privacy policy. All listeners
 * are set once in onCreate, after the binding is cast from the base class.
 */
package com.teldatec.universe.kiya.user

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.teldatec.universe.basic.BaseKiyaActivity
import com.teldatec.universe.basic.WebKiyaActivity
import com.teldatec.universe.basic.utils.AppKiyaUtils
import com.teldatec.universe.kiya.R
import com.teldatec.universe.kiya.databinding.ActivitySettingKiyaBinding
import com.teldatec.universe.kiya.dialogkiya.HintDialogKiyaUtils
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil
import com.teldatec.universe.net.network.ApiKiyaService

/**
 * UserSettingKiyaActivity
 * 用户设置界面
 */
class UserSettingKiyaActivity : BaseKiyaActivity<ViewDataBinding>() {
    lateinit var activitySettingKiyaBinding: ActivitySettingKiyaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activitySettingKiyaBinding = mViewBinding as ActivitySettingKiyaBinding
        setTransparencyStatusBarKiya()
        //设置状态栏居中
        setStatusLinearLayoutKiya(this, activitySettingKiyaBinding.viewTopStatusBar)
        setViewClickListener()
        // Shows a string resource followed by a space and the version name, so a version of "1.2"
        // ends in " 1.2".
        activitySettingKiyaBinding.tvVersion.text = (getString(R.string.nu) + " " + AppKiyaUtils.getVersionName(this))
    }

    fun setViewClickListener() {
        activitySettingKiyaBinding.ivBackSetting.setOnClickListener { finish() }
        activitySettingKiyaBinding.clUpdatesSetting.setOnClickListener {
            //检查更新
            CommonKiyaUtil.updateVersion(this, true)
        }
        activitySettingKiyaBinding.clDisableSetting.setOnClickListener {
            HintDialogKiyaUtils.getInstance().disableAccountDialogKiya(this)
        }
        activitySettingKiyaBinding.clServiceSetting.setOnClickListener {
            // The web page title is the text currently shown in the row's label view, so the page
            // heading follows the displayed text.
            WebKiyaActivity.webLaunchKiya(
                getViewString(activitySettingKiyaBinding.tv2Service), ApiKiyaService.URL_TERM_SERVICE
            )
        }
        activitySettingKiyaBinding.clOutSetting.setOnClickListener {
            // Opens the hint dialog with type 1 from the shared dialog helper.
            HintDialogKiyaUtils.getInstance().hintTextDialogKiya(this, 1)
        }
        activitySettingKiyaBinding.clPolicySetting.setOnClickListener {
            WebKiyaActivity.webLaunchKiya(
                getViewString(activitySettingKiyaBinding.tvPolicy),
                ApiKiyaService.URL_PRIVACY_POLICY
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_kiya
    }
}
