/*
 * Runs the sign-in screen. By default it shows an email-and-password form, and a quick series of
 * taps on the title switches it to a numeric user-ID form by hiding the password views. The login
 * button checks whichever form is showing, builds a LoginParamsKiya and posts it as JSON to the
 * login endpoint. On error code 0 the token is stored, the account is recorded locally, and the
 * basic-data request runs before the main page opens. Focus on the account field, or a click on
 * it, opens a popup of saved accounts, and picking one comes back through clickLoginRecord to fill
 * both fields.
 */
package com.teldatec.universe.kiya.loginkiya;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.hjq.toast.ToastUtils;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.WebKiyaActivity;
import com.teldatec.universe.basic.db.AppUserLoginKiyaDao;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AppConfigBeanKiya;
import com.teldatec.universe.basic.entity.AppUserLoginKiyaEntity;
import com.teldatec.universe.basic.entity.LoginParamsKiya;
import com.teldatec.universe.basic.entity.UserAuthKiyaBean;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.SPKiyaUtils;
import com.teldatec.universe.basic.utils.TimeKiyaUtils;
import com.teldatec.universe.basic.utils.TipsKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.ActivityKiyaAccountBinding;
import com.teldatec.universe.kiya.dialogkiya.HintDialogKiyaUtils;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.ApiKiyaService;
import com.teldatec.universe.net.network.DecryptKiyaCallBack;
import com.teldatec.universe.net.network.NetCallBackKiya;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 1. 默认展示密码登录，输入密码位数小于6，大于30 提示
 * 2. 标题连击达到次数之后，密码登录消失，userId登录
 */
public class UserLoginKiyaActivity extends BaseKiyaActivity implements UserLoginRecordAdapter.IClickLoginRecordAccountKiya {

    /**
     * Cast from the base class's mViewBinding in onCreate; every listener and method below reads
     * its views through it, so it must be set before any of them runs.
     */
    public ActivityKiyaAccountBinding accountBinding;

    /**
     * Time of the last title tap, or 0 when no tap series is in progress; used by the title click
     * listener in initListener.
     */
    public long recordTime;
    /**
     * Sum of the gaps between consecutive title taps in the current series, compared against 2000
     * to decide whether the series goes on or resets.
     */
    public long diffTime;
    /**
     * Taps counted in the current series; once it reaches getMaxCountKiya the password views are
     * hidden.
     */
    public int clickCount;

    //账号输入
    public LoginAccountPopWindow loginAccountPopWindow;

    /**
     * Becomes true 800 ms after onResume; showPopWindow creates no popup until then, so focus that
     * the account field gets as the screen first appears does not open it.
     */
    public boolean isResume = false;

    @Override
    public void onResume() {
        super.onResume();
        accountBinding.etAccountLogin.postDelayed(() -> isResume = true, 800);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarKiya();

        accountBinding = (ActivityKiyaAccountBinding) mViewBinding;

        //设置登录协议
        setLoginPolicyKiya();

        //账号输入框获取焦点时显示登录记录
        accountBinding.etAccountLogin.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showPopWindow();
            } else {
                if (loginAccountPopWindow != null) {
                    loginAccountPopWindow.dismissPop();
                }
            }
        });
        //点击账号输入框显示登录记录
        accountBinding.etAccountLogin.setOnClickListener(v -> showPopWindow());
        // Tapping the background image only closes the popup; focus and input are left as they
        // are.
        accountBinding.ivBgAccountLogin.setOnClickListener(v -> {
            if (loginAccountPopWindow != null) {
                loginAccountPopWindow.dismissPop();
            }
        });

        initListener();
    }

    /**
     * Builds and shows a new popup only when none exists or its view is null, and only after
     * isResume is set; otherwise the call does nothing, so repeated focus and click events do not
     * stack popups.
     */
    public final void showPopWindow() {
        if (loginAccountPopWindow == null || loginAccountPopWindow.getView() == null) {
            if (isResume) {
                loginAccountPopWindow = new LoginAccountPopWindow(R.layout.hs, this, this);
                loginAccountPopWindow.showPop(accountBinding.etAccountLogin, this);
            }
        }
    }

    /**
     * 设置登录协议
     */
    public final void setLoginPolicyKiya() {
        // The agreement text is built as terms, then joining text, then privacy. Each span range
        // comes from these lengths, so a change to the append order needs new ranges. With a
        // 10-character terms text, a 5-character join and a 14-character privacy text, privacy
        // spans 15 to 29 and terms 0 to 10.
        String privacy = getString(R.string.kf);
        String term = getString(R.string.ke);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(term);
        spannableStringBuilder.append(getText(R.string.fz));
        spannableStringBuilder.append(privacy);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebKiyaActivity.webLaunchKiya(privacy, ApiKiyaService.URL_PRIVACY_POLICY);
            }
        }, spannableStringBuilder.length() - privacy.length(), spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebKiyaActivity.webLaunchKiya(term, ApiKiyaService.URL_TERM_SERVICE);
            }
        }, 0, term.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod passes taps on to the ClickableSpans; without it the text still shows
        // but the links do nothing.
        accountBinding.loginTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        accountBinding.loginTvAgreement.setText(spannableStringBuilder);
    }

    //先请求基础接口，再去跳转到首页
    public final void getBasicDataKiya() {
        // Called only after a code-0 login. A failed request and a body that parseData returns as
        // null both end in the restart hint dialog; only a parsed config is cached.
        OkHttpUtils.get().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/basic-data")).addParams("lang", ConstantKiya.LANG).build().execute(new DecryptKiyaCallBack() {
            @Override
            public void onFailureKiya(Call call, Exception e, int id) {
                dismissDialog();
                HintDialogKiyaUtils.getInstance().noDataHintReStartKiya(UserLoginKiyaActivity.this);
            }

            @Override
            public void onSuccessKiya(String response, int id) {
                AppConfigBeanKiya configBean = (AppConfigBeanKiya) parseData(response, AppConfigBeanKiya.class, false);
                dismissDialog();
                if (configBean == null) {
                    HintDialogKiyaUtils.getInstance().noDataHintReStartKiya(UserLoginKiyaActivity.this);
                } else {
                    // startMainKiya runs as the callback of cacheBasicData, so the main page opens
                    // only after the cache step calls back.
                    BaseDataKiyaUtil.getInstance().cacheBasicData(configBean, 0, () -> PageStartInstanceKiya.getInstance().startMainKiya(UserLoginKiyaActivity.this));
                }
            }
        });
    }

    /**
     * User-ID login: the trimmed text must have at least 6 characters, all of them digits. For
     * example, 123456 passes, while 12345 and 12a456 both get the same error toast.
     */
    public final void userIdLoginKiya() {
        String accountID = accountBinding.etAccountLogin.getText().toString().trim();
        if (TextUtils.isEmpty(accountID) || accountID.length() < 6 || !Pattern.compile("[0-9]*").matcher(accountID).matches()) {
            showToast(getString(R.string.ik));
            return;
        }
        LoginParamsKiya loginParams = new LoginParamsKiya();
        loginParams.setLang(Locale.getDefault().getLanguage());
        // The regex accepts digit strings of any length, so a number above Long.MAX_VALUE, such as
        // any 20-digit value, is caught here and gets the same toast.
        try {
            loginParams.setUid(Long.parseLong(accountID));
        } catch (NumberFormatException e) {
            showToast(getString(R.string.ik));
            return;
        }
        loginParams.setSource(4);   //userId 登录传4
        loginParams.setToken(getString(R.string.ba));
        postLoginParamKiya(loginParams);
    }

    /**
     * Used by both forms: it shows the loading dialog, posts the params as UTF-8 JSON and maps the
     * reply. Only code 0 leaves the dialog up, because getBasicDataKiya dismisses it later. The
     * listed failure codes dismiss it with a toast and stay on this screen; unknown codes dismiss
     * it with no message.
     */
    public final void postLoginParamKiya(LoginParamsKiya loginParams) {
        showLoading();
        OkHttpUtils.postString().url(NetWorkApplication.getFullUrlKiya("/roc/kiya/login"))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).content(JsonKiyaUtil.parseBeanToJson(loginParams)).build().execute(new NetCallBackKiya() {
            @Override
            public void onFailureKiya(Call call, Exception e, int id) {
                // A network failure closes the screen after 1.5 s instead of leaving the form
                // open.
                dismissDialog();
                accountBinding.etAccountLogin.postDelayed(() -> finish(), 1500);
            }

            @Override
            public void onSuccessKiya(String response, int id) {
                UserAuthKiyaBean authBean = JsonKiyaUtil.parseJsonToBean(response, UserAuthKiyaBean.class);
                if (authBean != null && authBean.getData() != null) {
                    int errorCode = authBean.getData().getErrorCode();
                    switch (errorCode) {
                        case 0:
                            //登录成功
                            ConstantKiya.LOGIN_TOKEN_KIYA = authBean.getData().getAccessToken();
                            SPKiyaUtils.put(UserLoginKiyaActivity.this, ConstantKiya.TOKEN, ConstantKiya.LOGIN_TOKEN_KIYA);
                            //登录成功本地保存账号密码
                            saveLocalUserRecords();
                            getBasicDataKiya();
                            break;
                        case 5201:
                            TipsKiya.showLoginFailToast(getString(R.string.k3));
                            dismissDialog();
                            break;
                        case 5202:
                            TipsKiya.showLoginFailToast(getString(R.string.k4));
                            dismissDialog();
                            break;
                        case 5203:
                            TipsKiya.showLoginFailToast(getString(R.string.k5));
                            dismissDialog();
                            break;
                        case 5204:
                            TipsKiya.showLoginFailToast(getString(R.string.k6));
                            dismissDialog();
                            break;
                        case 5404:
                            TipsKiya.showLoginFailToast(getString(R.string.ik));
                            dismissDialog();
                            break;
                        default:
                            dismissDialog();
                            break;
                    }
                } else if (authBean != null && authBean.getCode() == 404) {
                    dismissDialog();
                    ToastUtils.show("This service isn't available in your location");
                    finish();
                } else {
                    dismissDialog();
                    ToastUtils.show(getString(R.string.g1));
                    finish();
                }
            }
        });
    }

    /**
     * Starts checked. The login button consults it only for the email form, because the user-ID
     * path returns before the policy check.
     */
    public boolean mIsCheckPolicy = true;  //初始勾选隐私协议

    /**
     * Keeps the flag and the checkbox image in step; this class changes mIsCheckPolicy only
     * through here.
     */
    public final void setCheckStatusRes(boolean isCheck) {
        mIsCheckPolicy = isCheck;
        if (isCheck) {
            accountBinding.ivCheckLogin.setImageResource(R.mipmap.bb);
        } else {
            accountBinding.ivCheckLogin.setImageResource(R.mipmap.dp);
        }
    }

    /**
     * Wires every control; onCreate calls it once, after the binding is set.
     */
    public final void initListener() {
        accountBinding.tvLogin.setOnClickListener(v -> {
            //隐藏输入法
            AppKiyaUtils.hideInput(this);
            if (loginAccountPopWindow != null) {
                loginAccountPopWindow.dismissPop();
            }
            // The password field becomes INVISIBLE only through the title tap series, so this
            // check selects user-ID login and skips the policy check.
            if (accountBinding.etPasswordLogin.getVisibility() == View.INVISIBLE) {
                userIdLoginKiya();
                return;
            }

            //账号密码登录
            if (mIsCheckPolicy) {
                accountLoginKiya();
            } else {
                // When unchecked, the dialog reports the user's choice. The checkbox follows that
                // choice, and login goes ahead only if the policy is accepted.
                LoginCheckPolicyKiyaDialog.getInstance().showLoginCheckPolicyDialog(UserLoginKiyaActivity.this, isCheck -> {
                    setCheckStatusRes(isCheck);
                    if (!isCheck) return;
                    accountLoginKiya();
                });
            }
        });
        accountBinding.ivFinishAccountLogin.setOnClickListener(v -> finish());
        accountBinding.clBgAccountLogin.setOnClickListener(v -> AppKiyaUtils.hideInput(this));
        accountBinding.tvRegister.setOnClickListener(v -> startActivity(new Intent(this, UserRegisterKiyaActivity.class)));
        accountBinding.ivCheckLogin.setOnClickListener(v -> setCheckStatusRes(!mIsCheckPolicy));
        // Only warns past 60 characters and does not block input; accountLoginKiya checks the
        // limit again before sending.
        accountBinding.etAccountLogin.addTextChangedListener(new TextWatcher() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 60) {
                    TipsKiya.showLoginFailToast(String.format(getString(R.string.im), "60"));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Warns past 30 characters. While the field is visible, the length hint shows whenever the
        // length falls outside 6 to 30: 5 or 31 characters show it, and 6 hides it.
        accountBinding.etPasswordLogin.addTextChangedListener(new TextWatcher() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 30) {
                    TipsKiya.showLoginFailToast(String.format(getString(R.string.im), "30"));
                }
                if (s.length() >= 6 && s.length() <= 30) {
                    if (accountBinding.tvPasswordHint.getVisibility() == View.VISIBLE) {
                        accountBinding.tvPasswordHint.setVisibility(View.GONE);
                    }
                } else {
                    if (accountBinding.etPasswordLogin.getVisibility() == View.VISIBLE) {
                        accountBinding.tvPasswordHint.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Taps count only while the summed gaps stay under 2000, and nothing happens if the
        // password field is GONE. With a maximum of 10 and gaps of 150, the tenth tap arrives at a
        // sum of 1350 and hides the password views. A tap that brings the sum to 2000 or more
        // resets all three fields, and the next tap starts a new series.
        accountBinding.tvTitleLogin.setOnClickListener(v -> {
            if (View.GONE == accountBinding.etPasswordLogin.getVisibility()) return;
            if (0 != recordTime) diffTime += (TimeKiyaUtils.getCurrentTimeInLong() - recordTime);
            recordTime = TimeKiyaUtils.getCurrentTimeInLong();
            if (diffTime < 2000) {
                clickCount++;
                if (getMaxCountKiya() <= clickCount) {
                    accountBinding.etPasswordLogin.setVisibility(View.INVISIBLE);
                    accountBinding.tvPassword.setVisibility(View.INVISIBLE);
                    accountBinding.tvPasswordHint.setVisibility(View.INVISIBLE);
                }
            } else {
                diffTime = 0;
                clickCount = 0;
                recordTime = 0;
            }
        });
    }

    /**
     * Email login checks, in order: the account has at least 5 characters and an @, the account
     * has at most 60 characters, the password has at least 6, and the password has at most 30. The
     * first rule that fails shows its toast and stops. The password goes out as the AppKiyaUtils
     * MD5 result in lowercase, with source 5, optType 1 and brand#model#version as device info.
     */
    @SuppressLint("StringFormatInvalid")
    public final void accountLoginKiya() {
        String emailAccount = formatEditTextStr(accountBinding.etAccountLogin);
        String passWord = formatEditTextStr(accountBinding.etPasswordLogin);
        if (TextUtils.isEmpty(emailAccount) || emailAccount.length() < 5 || !emailAccount.contains("@")) {
            TipsKiya.showLoginFailToast(getString(R.string.k7));
            return;
        }
        if (emailAccount.length() > 60) {
            TipsKiya.showLoginFailToast(String.format(getString(R.string.im), "60"));
            return;
        }
        if (TextUtils.isEmpty(passWord) || passWord.length() < 6) {
            TipsKiya.showLoginFailToast(getString(R.string.k8));
            return;
        }
        if (passWord.length() > 30) {
            TipsKiya.showLoginFailToast(String.format(getString(R.string.im), "30"));
            return;
        }
        LoginParamsKiya loginParams = new LoginParamsKiya();
        loginParams.setLang(Locale.getDefault().getLanguage());
        loginParams.setSource(5);
        loginParams.setOsInfo(Build.BRAND + "#" + Build.MODEL + "#" + AppKiyaUtils.getVersionName(this));
        loginParams.setOpenId(emailAccount);
        loginParams.setToken("token"); //账号密码登录填写默认的
        loginParams.setPassword(AppKiyaUtils.md5(passWord).toLowerCase(Locale.getDefault()));
        loginParams.setOptType(1);
        postLoginParamKiya(loginParams);
    }

    /**
     * Taps needed to switch to user-ID mode: 1 in a debug build, so a single title tap is enough
     * there, and 10 otherwise.
     */
    public final int getMaxCountKiya() {
        return NetWorkApplication.isApkInDebugKiya() ? 1 : 10;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_kiya_account;
    }


    /**
     * Writes the account to SharedPreferences on every call. A database row is inserted only when
     * no stored record has the same user name, so a later password for an account already stored
     * is not written.
     */
    public final void saveLocalUserRecords() {
        String emailAccount = formatEditTextStr(accountBinding.etAccountLogin);
        SPKiyaUtils.put(this, ConstantKiya.EMAIL_LOGIN_KIYA, emailAccount);
        AppUserLoginKiyaDao appUserLoginRecord = RoomDBKiya.getInstance(this).AppUserLoginKiyaDao();
        int flag = 0;
        List<AppUserLoginKiyaEntity> recordAccountData = appUserLoginRecord.getAllAppUserLoginKiya();
        for (int i = 0; i < recordAccountData.size(); i++) {
            if (TextUtils.equals(recordAccountData.get(i).getUserName(), emailAccount)) {
                flag = 1;
            }
        }
        if (flag == 0) {
            appUserLoginRecord.insertAppUserLoginKiya(new AppUserLoginKiyaEntity(emailAccount, formatEditTextStr(accountBinding.etPasswordLogin)));
        }
    }

    /**
     * The adapter calls this when a saved account is tapped. It fills both fields, moves the
     * cursor to the end of the account text and closes the popup.
     */
    @Override
    public void clickLoginRecord(AppUserLoginKiyaEntity entity) {
        accountBinding.etAccountLogin.setText(entity.getUserName());
        accountBinding.etPasswordLogin.setText(entity.getPassword());
        accountBinding.etAccountLogin.setSelection(accountBinding.etAccountLogin.length());
        if (loginAccountPopWindow != null) {
            loginAccountPopWindow.dismissPop();
        }
    }
}
