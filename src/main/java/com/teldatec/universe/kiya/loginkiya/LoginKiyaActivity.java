/*
 * Signs the user in with Google or Facebook, trades the provider token for an app access token,
 * then loads basic configuration and opens the main page. Login buttons start a provider login
 * directly, or show the consent dialog first when the policy checkbox is unchecked. Google results
 * arrive in onActivityResult and Facebook results in the registered callback; both fill token and
 * source and call loginKiya, which posts getLoginParamsKiya and retries failed requests. A
 * successful login stores the token and calls getBasicDataKiya, and the static launch logs out and
 * reopens this screen in a fresh task.
 */
package com.teldatec.universe.kiya.loginkiya;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.hjq.toast.ToastUtils;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.WebKiyaActivity;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AppConfigBeanKiya;
import com.teldatec.universe.basic.entity.LoginParamsKiya;
import com.teldatec.universe.basic.entity.UserAuthKiyaBean;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.FiltrationBlackListDataKiyaUtil;
import com.teldatec.universe.basic.utils.JsonKiyaUtil;
import com.teldatec.universe.basic.utils.SPKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.aihelp.KiyaAIHelper;
import com.teldatec.universe.kiya.commion.ApplicationKiya;
import com.teldatec.universe.kiya.databinding.ActivityLoginKiyaBinding;
import com.teldatec.universe.kiya.dialogkiya.HintDialogKiyaUtils;
import com.teldatec.universe.kiya.dialogkiya.NetErrorKiyaDialog;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;
import com.teldatec.universe.net.NetWorkApplication;
import com.teldatec.universe.net.network.ApiKiyaService;
import com.teldatec.universe.net.network.DecryptKiyaCallBack;
import com.teldatec.universe.net.network.NetCallBackKiya;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.Collections;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginKiyaActivity extends BaseKiyaActivity {
    public GoogleSignInClient googleSignInClient;
    public CallbackManager facebookCallbackManager;
    public ActivityLoginKiyaBinding loginBinding;
    /**
     * Sent in the login request. Google sets both openId and token, while the Facebook path sets
     * only token, leaving openId at its previous value (empty at first).
     */
    public String openId = "";
    public String token = "";
    /**
     * 0：Facebook
     * 1：Google
     */
    public int source;
    /**
     * Number of the current login attempt, starting at 1. The failure handler in loginKiya
     * increments it for retries, and it is reset to 1 on success or after the last retry.
     */
    public int requestNumber = 1;
    /**
     * Whether the user has accepted the terms. It starts true, is toggled by the checkbox, and is
     * set from the consent dialog's answer.
     */
    public boolean mIsCheckPolicy = true;

    /**
     * After acceptance, style 0 continues with Google and 1 with Facebook; any other value opens
     * the account login screen. The checkbox is updated with the answer first, and a decline stops
     * there.
     */
    public final void checkPolicyDialog(int style){
        LoginCheckPolicyKiyaDialog.getInstance().showLoginCheckPolicyDialog(LoginKiyaActivity.this,
                result -> {
                    setCheckStatusRes(result);
                    if(!result){
                        return;
                    }
                    switch (style){
                        case 0:
                            logInGoogleKiya();
                            break;
                        case 1:
                            logInFacebookKiya();
                            break;
                        default:
                            startActivity(new Intent(LoginKiyaActivity.this,
                                    UserLoginKiyaActivity.class));
                            break;
                    }
                });
    }

    /**
     * The Facebook callback and the Google client are set up here, before any click can start a
     * login that needs them.
     */
    public final void setLoginListenerKiya() {
        initKiyaFacebook();
        initKiyaGoogle();
        loginBinding.fb.setOnClickListener(view -> {
            if(mIsCheckPolicy){
                logInFacebookKiya();
            }else{
                checkPolicyDialog(1);
            }
        });
        loginBinding.ge.setOnClickListener(view -> {
            if(mIsCheckPolicy){
                logInGoogleKiya();
            }else{
                checkPolicyDialog(0);
            }
        });
        loginBinding.user.setOnClickListener(view->{
            startActivity(new Intent(LoginKiyaActivity.this,
                    UserLoginKiyaActivity.class));
        });
        loginBinding.ivCheckLogin.setOnClickListener(view->{
            setCheckStatusRes(!mIsCheckPolicy);
        });
        loginBinding.user.setOnClickListener(view->{
            startActivity(new Intent(LoginKiyaActivity.this,
                    UserLoginKiyaActivity.class));
        });
    }

    /**
     * Keeps the checkbox image in step with mIsCheckPolicy.
     */
    public final void setCheckStatusRes(boolean result){
        mIsCheckPolicy = result;
        if(mIsCheckPolicy){
            loginBinding.ivCheckLogin.setImageResource(R.mipmap.bb);
        }else{
            loginBinding.ivCheckLogin.setImageResource(R.mipmap.dp);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_kiya;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarKiya();
        // loginBinding must be set before the following calls, because all of them use it.
        loginBinding = (ActivityLoginKiyaBinding) mViewBinding;
        setLoginListenerKiya();
        setLoginPolicyKiya();
        setLoginOpened();
    }


    /**
     * Asks the server whether Facebook login is open, then shows or hides the Facebook button from
     * the boolean in the response's data field. A parse error or a request failure leaves the
     * button as it is.
     */
    public final void setLoginOpened() {
        OkHttpRequestBuilder okHttpRequestMsg = OkHttpUtils.get();
        okHttpRequestMsg.url(NetWorkApplication.getFullUrlKiya("/chat/login-opened"));
        GetBuilder getBuilder = (GetBuilder) okHttpRequestMsg;
        getBuilder.build().execute(new NetCallBackKiya() {
            @Override
            public void onSuccessKiya(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean isOpen = jsonObject.getBoolean("data");
                    loginBinding.fb.setVisibility(isOpen ? View.VISIBLE : View.GONE);
                } catch (JSONException ignored) {
                }
            }

            @Override
            public void onFailureKiya(Call call, Exception e, int id) {

            }
        });
    }

    public final LoginParamsKiya getLoginParamsKiya() {
        LoginParamsKiya loginParams = new LoginParamsKiya();
        String lang = Locale.getDefault().getLanguage();
        loginParams.setLang(lang);
        loginParams.setSource(source);
        // osInfo joins brand, model and app version name with '#', giving for example
        // brand#model#1.0.
        loginParams.setOsInfo(Build.BRAND + "#" + Build.MODEL + "#" + AppKiyaUtils.getVersionName(this));
        loginParams.setOpenId(openId);
        loginParams.setToken(token);
        return loginParams;
    }

    public final void setLoginPolicyKiya() {
        //隐 私 政策
        String strPrivacyPolicy = getString(R.string.kf);
        //使用协议文字
        String strTermsService = getString(R.string.ke);
        //创建SpannableStringBuilder
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        //拼接文字
        stringBuilder.append(strTermsService);
        stringBuilder.append(getText(R.string.fz));
        stringBuilder.append(strPrivacyPolicy);
        // The policy span is measured from the end of the builder. With a 5-character terms text,
        // a 3-character separator and a 6-character policy text, the builder is 14 long, so the
        // policy span is 8 to 14 and the terms span is 0 to 5.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //隐私政策
                WebKiyaActivity.webLaunchKiya(strPrivacyPolicy, ApiKiyaService.URL_PRIVACY_POLICY);
            }
        }, stringBuilder.length() - strPrivacyPolicy.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //使用协议
                WebKiyaActivity.webLaunchKiya(strTermsService,
                        ApiKiyaService.URL_TERM_SERVICE);
            }
        }, 0, strTermsService.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginBinding.loginTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        loginBinding.loginTvAgreement.setText(stringBuilder);
    }

    /**
     * Fetches basic configuration for ConstantKiya.LANG through the decrypting callback. A failure
     * or an unparsable response shows the restart hint; otherwise the config is cached, and the
     * main page starts once caching reports completion.
     */
    public final void getBasicDataKiya() {
        OkHttpRequestBuilder okHttpRequestMsg = OkHttpUtils.get();
        okHttpRequestMsg.url(NetWorkApplication.getFullUrlKiya("/roc/kiya/strong/basic-data"));
        GetBuilder getBuilder = (GetBuilder) okHttpRequestMsg;
        getBuilder.addParams("lang", ConstantKiya.LANG);
        getBuilder.build().execute(new DecryptKiyaCallBack() {
            @Override
            public void onFailureKiya(Call call, Exception e, int id) {
                HintDialogKiyaUtils.getInstance().noDataHintReStartKiya(LoginKiyaActivity.this);
            }

            @Override
            public void onSuccessKiya(String response, int id) {
                AppConfigBeanKiya config = (AppConfigBeanKiya) parseData(response, AppConfigBeanKiya.class, false);
                if (config == null) {
                    HintDialogKiyaUtils.getInstance().noDataHintReStartKiya(LoginKiyaActivity.this);
                } else {
                    BaseDataKiyaUtil.getInstance().cacheBasicData(config, 0,
                            () -> PageStartInstanceKiya.getInstance().startMainKiya(LoginKiyaActivity.this));
                }
            }
        });
    }

    public final void initKiyaGoogle() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.j3))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    public final void quitFacebook() {
        // Logs out only when a current, unexpired token exists; exceptions from logging out are
        // ignored.
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null && !accessToken.isExpired()) {
            try {
                LoginManager.getInstance().logOut();
                AccessToken.setCurrentAccessToken(null);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Posts the login parameters as JSON; the loading indicator shown here is dismissed in both
     * callbacks.
     */
    public final void loginKiya() {
        showLoading();
        OkHttpRequestBuilder okHttpRequestMsg = OkHttpUtils.postString();
        okHttpRequestMsg.url(NetWorkApplication.getFullUrlKiya("/roc/kiya/login"));
        PostStringBuilder stringBuilder = (PostStringBuilder) okHttpRequestMsg;
        stringBuilder.mediaType(MediaType.parse("application/json; charset=utf-8"));
        stringBuilder.content(JsonKiyaUtil.parseBeanToJson(getLoginParamsKiya()));
        stringBuilder.build().execute(new NetCallBackKiya() {
            @Override
            public void onFailureKiya(Call call, Exception e, int id) {
                dismissDialog();
                // Retries after 500ms while requestNumber is below 3. Attempts 1 and 2 fail into
                // retries (the counter becomes 2, then 3). The third failure resets the counter to
                // 1 and shows the network error dialog, giving three attempts in all. A failure
                // with a null exception does nothing further.
                if (e != null && requestNumber<3) {
                    requestNumber++;
                    loginBinding.loginTvAgreement.postDelayed(() ->
                            loginKiya(),500);
                }else if(e != null){
                    requestNumber = 1;
                    new NetErrorKiyaDialog().showNetErrorDialog(LoginKiyaActivity.this,
                            e.getMessage());
                }
            }

            @Override
            public void onSuccessKiya(String response, int id) {
                dismissDialog();
                requestNumber = 1;
                UserAuthKiyaBean authKiyaBean = JsonKiyaUtil.parseJsonToBean(response, UserAuthKiyaBean.class);
                if (authKiyaBean != null && authKiyaBean.getData() != null) {
                    // The access token is kept both in memory and in shared preferences before
                    // basic data is loaded.
                    ConstantKiya.LOGIN_TOKEN_KIYA = authKiyaBean.getData().getAccessToken();
                    SPKiyaUtils.put(LoginKiyaActivity.this,
                            ConstantKiya.TOKEN,
                            ConstantKiya.LOGIN_TOKEN_KIYA);
                    getBasicDataKiya();
                }else{
                    // Without usable data the screen finishes. A response code of 404 gets a
                    // region message, and any other result gets a generic message.
                    if(authKiyaBean != null && authKiyaBean.getCode() == 404){
                        ToastUtils.show("This service isn't available in your location");
                        finish();
                        return;
                    }
                    ToastUtils.show(getString(R.string.g1));
                    finish();
                }
            }
        });
    }

    public final void logInFacebookKiya() {
        // Any live Facebook session is cleared first, so the login flow starts fresh.
        quitFacebook();
        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1001 matches logInGoogleKiya, and this result returns early, bypassing the
        // Facebook callback manager and super. A failed sign-in (ApiException) is ignored, and no
        // login request is sent.
        if (requestCode == 1001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount result = task.getResult(ApiException.class);
                this.token = result.getIdToken();
                this.openId = result.getId();
                this.source = 1;
                loginKiya();
            } catch (ApiException ignored) {
            }
            return;
        }
        // Every other result goes to the Facebook callback manager, which delivers it to the
        // callback registered in initKiyaFacebook.
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void initKiyaFacebook() {
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only the access token is taken from the Facebook result. Cancellation does
                // nothing, and errors are only printed.
                LoginKiyaActivity.this.token = loginResult.getAccessToken().getToken();
                LoginKiyaActivity.this.source = 0;
                loginKiya();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(@NonNull FacebookException error) {
                error.printStackTrace();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both provider sessions are ended when the screen is destroyed.
        quitOutGoogleKiya();
        quitFacebook();
    }

    public final void logInGoogleKiya() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 1001);
    }

    public final void quitOutGoogleKiya() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
        // Runs only when an account was previously signed in and the client was created. Both
        // sign-out and revoke are requested, and exceptions are printed.
        if (account != null && googleSignInClient != null) {
            try {
                googleSignInClient.signOut().addOnCompleteListener(this, task -> {

                });
                googleSignInClient.revokeAccess();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 退出登陆
     */
    public static void launch() {
        // The method is static so it can be called from anywhere. It resets KiyaAIHelper's user
        // info and clears the evaluation, first-login, email-login and token preferences, the
        // ShowAnchorListModel entry, the saved user row and the cached blacklist.
        KiyaAIHelper.getInstance().resetUserInfo();
        SPKiyaUtils.remove(ApplicationKiya.contextKiya, ConstantKiya.IS_POP_EVALUATE);
        SPKiyaUtils.remove(ApplicationKiya.contextKiya,ConstantKiya.IS_EVALUATE);
        SPKiyaUtils.remove(ApplicationKiya.contextKiya,ConstantKiya.FIRST_LOGIN_KIYA);
        SPKiyaUtils.remove(ApplicationKiya.contextKiya,ConstantKiya.EMAIL_LOGIN_KIYA);
        SPKiyaUtils.remove(ApplicationKiya.contextKiya, ConstantKiya.TOKEN);
        SPKiyaUtils.remove(ApplicationKiya.contextKiya, "ShowAnchorListModel");
        RoomDBKiya.getInstance(ApplicationKiya.contextKiya).UserLaDao().deleteUserKiya();
        FiltrationBlackListDataKiyaUtil.localBlackListEntities = null;
        // The activity is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
        // needed. FLAG_ACTIVITY_CLEAR_TASK removes the existing task, so the login screen is the
        // only one left.
        ApplicationKiya.contextKiya.startActivity(new Intent(ApplicationKiya.contextKiya, LoginKiyaActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }


}
