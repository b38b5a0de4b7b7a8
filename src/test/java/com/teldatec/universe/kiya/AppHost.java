package com.teldatec.universe.kiya;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonParser;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.basic.utils.SPKiyaUtils;
import com.teldatec.universe.kiya.ui.StartKiyaActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import backend.BackendServer;

/**
 * Runs the app as its host would: the backend stand-in on this machine, the app pointed at it by the
 * kiya.host setting, activities started from the intents the app itself sends.
 */
public final class AppHost {
    private static BackendServer server;
    /**
     * The activities of the test running now. Robolectric starts each test with a new Application but
     * leaves the last test's activities alive; they are destroyed, as they would be when their process
     * ends, so that their timers, pollers and threads stop.
     */
    private static final List<Activity> LIVE = new ArrayList<>();

    private AppHost() {
    }

    /**
     * Starts the backend stand-in, points the app at it and, as the Android runtime does on start, creates
     * the content providers the manifest declares (the Facebook SDK initialises itself in one).
     */
    public static synchronized String startBackend() {
        for (Activity activity : new ArrayList<>(LIVE)) {
            try {
                ActivityController.of(activity).destroy();
            } catch (RuntimeException e) {
                // its own test had already taken it down
            }
        }
        LIVE.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LIVE.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LIVE.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        // ARouter initialises once per process; each test's new Application starts a new one.
        try {
            for (Class<?> c : new Class<?>[] {ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
                Field hasInit = c.getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(RuntimeEnvironment.getApplication());
        if (server == null) {
            server = BackendServer.start(0);
        }
        System.setProperty("kiya.host", server.url());
        backend("GET", "/stub/reset", null);
        try {
            PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return server.url();
    }

    /**
     * Logs in at the backend stand-in as the app's e-mail login does and stores the token where the app
     * keeps it, then starts the app from its launcher screen and returns the main screen it reaches.
     */
    public static Activity startSignedIn(String email, String password) {
        startBackend();
        String reply = backend("POST", "/roc/kiya/login", "{\"optType\":1,\"source\":5,\"openId\":\"" + email
                + "\",\"password\":\"" + AppKiyaUtils.md5(password) + "\"}");
        String token = JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").get("accessToken").getAsString();
        SPKiyaUtils.put(RuntimeEnvironment.getApplication(), ConstantKiya.TOKEN, token);
        ConstantKiya.LOGIN_TOKEN_KIYA = token;
        Robolectric.buildActivity(StartKiyaActivity.class).setup();
        return nextActivity(10000);
    }

    /** Registers an e-mail account at the backend stand-in, as the app's register screen does; returns the reply. */
    public static String register(String email, String password) {
        startBackend();
        return backend("POST", "/roc/kiya/login", "{\"optType\":0,\"source\":5,\"openId\":\"" + email
                + "\",\"password\":\"" + AppKiyaUtils.md5(password) + "\"}");
    }

    /** Calls the backend stand-in directly (its driver endpoints, or as the app would), with the stored token. */
    public static String backend(String method, String pathAndQuery, String jsonBody) {
        Request.Builder request = new Request.Builder().url(server.url() + pathAndQuery)
                .header("X-Access-Token", ConstantKiya.LOGIN_TOKEN_KIYA == null ? "" : ConstantKiya.LOGIN_TOKEN_KIYA);
        request.method(method, jsonBody == null ? (method.equals("GET") ? null : RequestBody.create(new byte[0]))
                : RequestBody.create(jsonBody, MediaType.parse("application/json")));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, letting network callbacks arrive. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Waits for the next activity the app starts and brings it up. */
    public static Activity nextActivity(long timeoutMs) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        if (next[0] == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next[0]).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the system photo picker hands back: a new PNG in the cache for each width, height pair given. */
    public static Intent pickedPhotos(int... sizes) throws IOException {
        Intent picked = new Intent();
        for (int i = 0; i < sizes.length; i += 2) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            ImageIO.write(new BufferedImage(sizes[i], sizes[i + 1], BufferedImage.TYPE_INT_RGB), "png", f);
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            if (picked.getClipData() == null) picked.setClipData(new ClipData("images", new String[]{"image/png"}, item));
            else picked.getClipData().addItem(item);
        }
        return picked;
    }

    /** The view tree with ids and texts, one view a line. */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, 0, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
