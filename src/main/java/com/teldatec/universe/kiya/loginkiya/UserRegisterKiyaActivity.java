/*
 * Signs a user in with an email-style account and password, then loads app configuration and opens
 * the main screen. A tap on the login button passes through the policy check (the flag or a
 * dialog), then accountLoginKiya validates the input and postLoginParamKiya posts it as JSON. On
 * error code 0 the token is stored, saveLocalUserRecords keeps the credentials and
 * getBasicDataKiya fetches the config. mIsCheckPolicy is shared by the checkbox icon, the dialog
 * and the login button. The loading indicator opened before the login request is closed in every
 * outcome, on success only after the config request answers.
 */
package com.teldatec.universe.kiya.loginkiya;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.WebKiyaActivity;
import com.teldatec.universe.basic.databinding.ActivityUserRegisterKiyaBinding;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AppConfigBeanKiya;
import com.teldatec.universe.basic.entity.AppUserLoginKiyaEntity;
import com.teldatec.universe.basic.entity.LoginParamsKiya;
import com.teldatec.universe.basic.entity.UserAuthKiyaBean;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AppActivityStackKiyaUtil;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.SPKiyaUtils;
import com.teldatec.universe.basic.utils.StatusBarKiyaUtil;
import com.teldatec.universe.basic.utils.TipsKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.dialogkiya.HintDialogKiyaUtils;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.ApiKiyaService;
import com.teldatec.universe.net.network.DecryptKiyaCallBack;
import com.teldatec.universe.net.network.NetCallBackKiya;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * The layout binding, showLoading, dismissDialog and parseData are not declared here, so they come
 * from BaseKiyaActivity.
 */
public class UserRegisterKiyaActivity extends BaseKiyaActivity {
    /**
     * Null until onCreate casts mViewBinding, so every method that touches views must run after
     * that point.
     */
    public ActivityUserRegisterKiyaBinding userRegisterKiyaBinding;
    /**
     * Starts true, so the first login tap skips the policy dialog unless the user has unchecked
     * the box first.
     */
    public boolean mIsCheckPolicy = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_register_kiya;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarKiya();
        // Must come before setLoginPolicyKiya and initListener, since both dereference the
        // binding.
        userRegisterKiyaBinding = (ActivityUserRegisterKiyaBinding) mViewBinding;

        setLoginPolicyKiya();
        initListener();
        StatusBarKiyaUtil.setLightStatusBar(this, false, true);
    }

    /**
     * The single place that changes the policy flag, so the icon (one mipmap for checked, another
     * for unchecked) always matches the flag; the toggle and the dialog both call it.
     */
    public final void setCheckStatusRes(boolean isChecked) {
        mIsCheckPolicy = isChecked;
        if (isChecked) {
            userRegisterKiyaBinding.ivCheckLogin.setImageResource(R.mipmap.bb);
        } else {
            userRegisterKiyaBinding.ivCheckLogin.setImageResource(R.mipmap.dp);
        }
    }

    public final void initListener() {
        userRegisterKiyaBinding.tvLogin.setOnClickListener(view -> {
            if (mIsCheckPolicy) {
                //直接登录
                accountLoginKiya();
            } else {
                //显示弹窗
                LoginCheckPolicyKiyaDialog.getInstance().showLoginCheckPolicyDialog(this, isChecked -> {
                    setCheckStatusRes(isChecked);
                    if (!isChecked) return;
                    //执行登录
                    accountLoginKiya();
                });
            }
        });

        userRegisterKiyaBinding.ivFinishAccountLogin.setOnClickListener(view -> finish());
        // Tapping the background closes the soft keyboard.
        userRegisterKiyaBinding.clBgAccountLogin.setOnClickListener(view -> AppKiyaUtils.hideInput(this));
        userRegisterKiyaBinding.etPasswordLogin.addTextChangedListener(new TextWatcher() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void afterTextChanged(Editable editable) {
                // Only warns, without truncating, and repeats on every edit while the text is
                // longer than 30 characters.
                if (editable.length() > 30) {
                    TipsKiya.showLoginFailToast(String.format(getString(R.string.im), "30"));
                }
                // The hint shows for any length outside 6..30: 5 or 31 characters show it, while 6
                // or 30 hide it.
                if (editable.length() < 6 || editable.length() > 30) {
                    userRegisterKiyaBinding.tvPasswordHint.setVisibility(View.VISIBLE);
                } else {
                    userRegisterKiyaBinding.tvPasswordHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        userRegisterKiyaBinding.etAccountLogin.addTextChangedListener(new TextWatcher() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void afterTextChanged(Editable editable) {
                // The account field has only an upper warning at 60 characters; its format is
                // checked only when login is pressed.
                if (editable.length() > 60) {
                    TipsKiya.showLoginFailToast(String.format(getString(R.string.im), "60"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        // Inverts the current flag, so each tap flips between checked and unchecked.
        userRegisterKiyaBinding.ivCheckLogin.setOnClickListener(view -> setCheckStatusRes(!mIsCheckPolicy));
    }

    /**
     * Builds "terms + separator + privacy" as one text with two clickable ranges, each opening its
     * page in WebKiyaActivity with its own title.
     */
    public final void setLoginPolicyKiya() {
        String strPrivacyPolicy = getString(R.string.kf);
        String strTermsService = getString(R.string.ke);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(strTermsService);
        builder.append(getText(R.string.fz));
        builder.append(strPrivacyPolicy);
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //隐私政策
                WebKiyaActivity.webLaunchKiya(strPrivacyPolicy, ApiKiyaService.URL_PRIVACY_POLICY);
            }
        };
        // Covers the last strPrivacyPolicy.length() characters: with terms of 5, separator of 3
        // and privacy of 7 characters, the length is 15 and the span is 8..15.
        builder.setSpan(privacyPolicy, builder.length() - strPrivacyPolicy.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan termsService = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //使用条款
                WebKiyaActivity.webLaunchKiya(strTermsService, ApiKiyaService.URL_TERM_SERVICE);
            }
        };
        // With the same example the terms span is 0..5, so the separator is left unclickable.
        builder.setSpan(termsService, 0, strTermsService.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan.onClick only receives taps when a LinkMovementMethod is set on the
        // TextView.
        userRegisterKiyaBinding.loginTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        userRegisterKiyaBinding.loginTvAgreement.setText(builder);
    }

    /**
     * Only reached after a login succeeds: writes the account to shared preferences and inserts an
     * account and password row into the Room database.
     */
    public final void saveLocalUserRecords() {
        String account = formatEditTextStr(userRegisterKiyaBinding.etAccountLogin);
        SPKiyaUtils.put(this, ConstantKiya.EMAIL_LOGIN_KIYA, account);
        //存储账号密码到数据库
        AppUserLoginKiyaEntity userLogin = new AppUserLoginKiyaEntity(
                account,
                formatEditTextStr(userRegisterKiyaBinding.etPasswordLogin));
        RoomDBKiya.getInstance(this).AppUserLoginKiyaDao().insertAppUserLoginKiya(userLogin);
    }

    /**
     * 获取配置数据
     */
    public final void getBasicDataKiya() {
        // GET request carrying the language constant; both failure and an unparsable response
        // dismiss the loading and show the same restart hint dialog.
        String url = NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/basic-data");
        OkHttpUtils.get().url(url)
                .addParams("lang", ConstantKiya.LANG)
                .build().execute(new DecryptKiyaCallBack() {
                    @Override
                    public void onFailureKiya(Call call, Exception e, int i) {
                        dismissDialog();
                        HintDialogKiyaUtils.getInstance().noDataHintReStartKiya(UserRegisterKiyaActivity.this);
                    }

                    @Override
                    public void onSuccessKiya(String response, int status) {
                        AppConfigBeanKiya appConfigBeanKiya = (AppConfigBeanKiya) parseData(response, AppConfigBeanKiya.class, false);
                        dismissDialog();
                        if (appConfigBeanKiya == null) {
                            HintDialogKiyaUtils.getInstance().noDataHintReStartKiya(UserRegisterKiyaActivity.this);
                        } else {
                            //缓存基础数据
                            BaseDataKiyaUtil.getInstance().cacheBasicData(appConfigBeanKiya, 0L, () -> {
                                //清除注册和登录栈
                                AppActivityStackKiyaUtil.create().finishActivity(LoginKiyaActivity.class);
                                AppActivityStackKiyaUtil.create().finishActivity(UserLoginKiyaActivity.class);
                                //进入主界面
                                PageStartInstanceKiya.getInstance().startMainKiya(UserRegisterKiyaActivity.this);
                            });
                        }
                    }
                });
    }

    @SuppressLint("StringFormatInvalid")
    public final void accountLoginKiya() {
        // The checks run in order and the first one that fails shows one toast and stops. "a@b" (3
        // characters) fails the first check; a 61-character address with "@" fails the 60 limit; a
        // password of 5 characters fails the minimum.
        String email = formatEditTextStr(userRegisterKiyaBinding.etAccountLogin);
        String password = formatEditTextStr(userRegisterKiyaBinding.etPasswordLogin);
        if (TextUtils.isEmpty(email) || email.length() < 5 || !email.contains("@")) {
            TipsKiya.showLoginFailToast(getString(R.string.k7));
            return;
        }
        if (email.length() > 60) {
            TipsKiya.showLoginFailToast(String.format(getString(R.string.im), "60"));
            return;
        }
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            TipsKiya.showLoginFailToast(getString(R.string.k8));
            return;
        }
        if (password.length() > 30) {
            TipsKiya.showLoginFailToast(String.format(getString(R.string.im), "30"));
            return;
        }
        LoginParamsKiya paramData = new LoginParamsKiya();
        // Two-letter device language code, which can differ from ConstantKiya.LANG used for the
        // config request.
        paramData.setLang(Locale.getDefault().getLanguage());//两位语言码
        paramData.setSource(5);//账号登录
        // Joined with '#': brand#model#versionName.
        paramData.setOsInfo(Build.BRAND + "#" + Build.MODEL + "#" + AppKiyaUtils.getVersionName(this));
        paramData.setToken("token");
        paramData.setOpenId(email);
        // Sends the lowercased MD5 digest of the password instead of the typed text.
        paramData.setPassword(AppKiyaUtils.md5(password).toLowerCase(Locale.getDefault()));
        paramData.setOptType(0);//login
        postLoginParamKiya(paramData);
    }

    public final void postLoginParamKiya(LoginParamsKiya paramData) {
        // Loading stays visible on success until getBasicDataKiya's callbacks dismiss it; every
        // other branch below dismisses it itself.
        showLoading();
        String url = NetWorkApplication.getFullUrlKiya("/roc/kiya/login");
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(JsonKiyaUtil.parseBeanToJson(paramData))
                .url(url)
                .build().execute(new NetCallBackKiya() {
                    @Override
                    public void onFailureKiya(Call call, Exception e, int i) {
                        dismissDialog();
                        //finish current activity by default.
                        userRegisterKiyaBinding.etAccountLogin.postDelayed(() -> finish(), 1500);
                    }

                    @Override
                    public void onSuccessKiya(String response, int status) {
                        UserAuthKiyaBean userAuthBean = JsonKiyaUtil.parseJsonToBean(response, UserAuthKiyaBean.class);
                        // A missing body or missing data finishes the activity: code 404 gets a
                        // location-availability message, anything else the generic R.string.g1
                        // toast.
                        if (userAuthBean == null || userAuthBean.getData() == null) {
                            if (userAuthBean != null && userAuthBean.getCode() == 404) {//exception case
                                dismissDialog();
                                ToastUtils.show("This service isn't available in your location");
                                finish();
                                return;
                            }
                            //其他异常处理
                            dismissDialog();
                            ToastUtils.show(getString(R.string.g1));
                            finish();
                        } else {
                            //custom error code from server
                            switch (userAuthBean.getData().getErrorCode()) {
                                case 0://Success with no errors
                                    // The token goes into the static field and preferences before
                                    // the config request, so code that runs afterwards sees it.
                                    ConstantKiya.LOGIN_TOKEN_KIYA = userAuthBean.getData().getAccessToken();
                                    //Only if the inputted info is valid, we save record in local DB
                                    SPKiyaUtils.put(UserRegisterKiyaActivity.this, ConstantKiya.TOKEN, ConstantKiya.LOGIN_TOKEN_KIYA);
                                    //记录用户密码
                                    saveLocalUserRecords();
                                    //至此，登录成功，跳转主页
                                    getBasicDataKiya();
                                    break;
                                case 5201://Invalid user ID
                                    TipsKiya.showLoginFailToast(getString(R.string.k3));
                                    dismissDialog();
                                    break;
                                case 5202://Wrong password
                                    TipsKiya.showLoginFailToast(getString(R.string.k4));
                                    dismissDialog();
                                    break;
                                case 5203://The password is not set.
                                    TipsKiya.showLoginFailToast(getString(R.string.k5));
                                    dismissDialog();
                                    break;
                                case 5204://The account is frozen.
                                    TipsKiya.showLoginFailToast(getString(R.string.k6));
                                    dismissDialog();
                                    break;
                                case 5404://That account does not exist.
                                    TipsKiya.showLoginFailToast(getString(R.string.ik));
                                    dismissDialog();
                                    break;
                                // No message for unrecognized error codes; the user is simply
                                // returned to the form.
                                default:
                                    dismissDialog();
                                    break;
                            }
                        }
                    }
                });
    }
}
