/*
 * Shows a web page inside this activity and routes each navigation that leaves the page. The
 * static launchers put a title, an optional short title and a page URL into extras, and
 * initKiyaView reads them, sets up the WebView and loads the URL. A chrome client moves the
 * progress bar; the bar is shown when a page starts and hidden when it finishes. Both URL-override
 * callbacks go through shouldOverrideUrlLoadingInnerFami, which keeps http and https links in the
 * WebView and hands intent: links, store links and other schemes to other apps. A JavaScript
 * bridge named appActivity lets the page close the activity.
 */
package com.teldatec.universe.basic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hjq.toast.ToastUtils;
import com.teldatec.universe.basic.databinding.ActivityWebKiyaBinding;
import com.teldatec.universe.basic.other.BasicCommonKiya;

import java.util.Arrays;
import java.util.List;

public class WebKiyaActivity extends BaseKiyaActivity implements View.OnClickListener {
    public ActivityWebKiyaBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_kiya;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step works through binding, so it is read once here, right after
        // super.onCreate.
        binding = (ActivityWebKiyaBinding) mViewBinding;
        setTransparencyStatusBarKiya();
        setStatusLinearLayoutKiya(this, binding.viewTopStatusBar);
        initKiyaView();
    }

    public final void initKiyaView() {
        String pageUrl = getIntent().getStringExtra("pageUrl");
        String title = getIntent().getStringExtra("title");
        // Only the three-argument launcher sets shortTitle, so the two-argument launcher leaves
        // the short-title view hidden.
        String shortTitle = getIntent().getStringExtra("shortTitle");
        if (TextUtils.isEmpty(shortTitle)) {
            binding.tvShortTitle.setVisibility(View.GONE);
        } else {
            binding.tvShortTitle.setText(shortTitle);
        }
        // An empty or absent title keeps whatever text the layout already gives the title view.
        if (!TextUtils.isEmpty(title)) {
            binding.textViewWeb.setText(title);
        }
        binding.ivBackWeb.setOnClickListener(this);
        // Settings, clients and the bridge are all installed before loadUrl, so the first page
        // already has JavaScript, the bridge and the link routing.
        webKiyaViewSettings();
        binding.web.loadUrl(pageUrl);
    }

    @Override
    public void onClick(View v) {
        // The back button is the only view registered with this listener, so any click here closes
        // the page.
        finish();
    }


    @SuppressLint("SetJavaScriptEnabled")
    public final void webKiyaViewSettings() {
        setWebSetting(binding.web.getSettings());
        binding.web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs from 0 to 100 and is shown as it arrives.
                binding.barPageLoading.setProgress(newProgress);
            }

        });
        binding.web.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.barPageLoading.setVisibility(View.VISIBLE);
            }

            // If the request or its URL is null, url stays empty, the helper returns false and the
            // WebView loads the link as usual. Returning true keeps the WebView from loading the
            // link itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = "";
                if (request != null && request.getUrl() != null) {
                    url = request.getUrl().toString();
                }
                if (shouldOverrideUrlLoadingInnerFami(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (shouldOverrideUrlLoadingInnerFami(view, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.barPageLoading.setVisibility(View.GONE);
            }
        });

        // Pages call window.appActivity.close(); this needs the JavaScript enabled in
        // setWebSetting, and only methods marked @JavascriptInterface are exposed.
        binding.web.addJavascriptInterface(new CommonJavascriptInterface(), "appActivity");
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.web, true);
    }

    /**
     * Non-static inner class, so close() can reach the enclosing activity's finish().
     */
    public class CommonJavascriptInterface {
        @JavascriptInterface
        public void close() {
            finish();
        }
    }

    /**
     * Scheme names that stay in the WebView; any other scheme is passed to another app.
     */
    public final List<String> FAMI_HTTP_SCHEMES = Arrays.asList("https", "http");

    public final boolean shouldOverrideUrlLoadingInnerFami(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }
        if ("intent".equals(uri.getScheme())) {
            try {
                Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    // BROWSABLE is added and the component and selector are cleared, so the link
                    // can reach only activities that accept browsable intents and cannot name one
                    // directly.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        startActivity(intent);
                        return true;
                    }
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    if (!TextUtils.isEmpty(fallbackUrl)) {
                        if (fallbackUrl.startsWith("market://")) {
                            startAppMarketWithUrlFami(this, fallbackUrl);
                        } else if (FAMI_HTTP_SCHEMES.contains(Uri.parse(fallbackUrl).getScheme())) {
                            view.loadUrl(fallbackUrl);
                        }
                        return true;
                    }
                }
            } catch (Exception e) {
            }
        }
        // An intent: URL also reaches this check when it had no handler and no fallback, or when
        // parsing threw. Its scheme is not http or https, so startUrlFami tries it and shows the
        // error toast if starting the activity throws.
        if (!FAMI_HTTP_SCHEMES.contains(uri.getScheme())) {
            startUrlFami(this, url);
            //不是http 或是https开头的
            return true;
        }
        return false;
    }

    /**
     * The Play Store package is pinned only when it is among the apps that can open the link;
     * otherwise any app that can open it is used. On any exception the same URL goes to
     * startUrlFami.
     */
    public final void startAppMarketWithUrlFami(Context context, String appMarketUrlStr) {
        try {
            String googlePlayUrl = "com.android.vending";
            Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appMarketUrlStr));
            if (hasActivityFami(context, googlePlayIntent)) {
                googlePlayIntent.setPackage(googlePlayUrl);
            }
            // NEW_TASK allows context to be a non-activity context.
            googlePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(googlePlayIntent);
        } catch (Exception e) {
            startUrlFami(context, appMarketUrlStr);
        }
    }

    /**
     * 检查 Google Play 应用是否能处理该 Intent。
     *
     * @param context 上下文
     * @param intent  意图
     * @return 如果有返回true，如果没有返回false
     */
    public final boolean hasActivityFami(Context context, Intent intent) {
        // Returns on the first resolver from com.android.vending; an empty list gives false.
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : list) {
            String appPackage = resolveInfo.activityInfo.packageName;
            if (appPackage.equals("com.android.vending")) {
                return true;
            }
        }
        return false;
    }


    /*
     * 设置webView 浏览器属性
     * */
    public final void setWebSetting(WebSettings settings) {
        settings.setSupportZoom(true);          //支持缩放
        settings.setUseWideViewPort(true);      //将图片调整到适合WebView的大小
        settings.setAllowFileAccess(true);      //设置可以访问文件
        settings.setJavaScriptEnabled(true);    //设置js功能

        // Fixes text at 100 percent, so the system font scale does not resize page text.
        settings.setTextZoom(100);

        settings.setSaveFormData(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setPluginState(WebSettings.PluginState.ON);//设置插件

        settings.setAllowUniversalAccessFromFileURLs(false);

        //支持数据库缓存
        settings.setDatabaseEnabled(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Static call; it affects every WebView in the process, not just this one.
        WebView.enableSlowWholeDocumentDraw();
        settings.setDomStorageEnabled(true);

        settings.setBuiltInZoomControls(true);

        settings.setDisplayZoomControls(false);

        settings.setLoadWithOverviewMode(true);

        //支持自动加载图片
        settings.setLoadsImagesAutomatically(true);

        settings.setDefaultTextEncodingName("utf-8");
        //混合内容（Https、Http）使用兼容模式加载
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

    }


    public static void webLaunchKiya(String title, String pageUrl) {

        // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // from it.
        Intent intent = new Intent(BasicCommonKiya.getAppContext(), WebKiyaActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("pageUrl", pageUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        BasicCommonKiya.getAppContext().startActivity(intent);

    }

    public static void webLaunchKiya(String title, String shortTitle, String pageUrl) {

        // Same as the two-argument launcher, plus the shortTitle extra that shows the short-title
        // view.
        Intent intent = new Intent(BasicCommonKiya.getAppContext(), WebKiyaActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("shortTitle", shortTitle);
        intent.putExtra("pageUrl", pageUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        BasicCommonKiya.getAppContext().startActivity(intent);

    }

    public final void startUrlFami(Context context, String url) {
        // A null context or empty URL is ignored without feedback.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, such as no app for the scheme, shows only this toast.
            ToastUtils.show(R.string.s_kiya_error_data);
        }
    }


}
