// Part of the plain stand-ins for Rong IM and Agora RTM (their real services can't be had here): the one poller
// through which both hear from the backend stand-in. A daemon thread GETs <backend>/stub/events?uid=<own uid> every
// second and hands each event {type, from, to, channelId, content, msgType, extra, time} to the listener registered
// for its type, on the poller thread; an event nobody listens for yet is kept until someone does. The backend is the
// one the app talks to (NetWorkApplication.getFullUrlKiya).
package standin;

import com.teldatec.universe.net.NetWorkApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BackendEvents {
    public interface Listener {
        void onEvent(JSONObject event);
    }

    private static final Map<String, Listener> listeners = new HashMap<>();
    private static final List<JSONObject> pending = new ArrayList<>();
    private static String uid;
    private static Thread poller;

    private BackendEvents() {
    }

    /** Registers the listener for the given event types and starts polling for uid (a new uid drops what was kept). */
    public static void listen(String uid, Listener listener, String... types) {
        List<JSONObject> ready = new ArrayList<>();
        synchronized (BackendEvents.class) {
            if (!uid.equals(BackendEvents.uid)) {
                BackendEvents.uid = uid;
                pending.clear();
            }
            for (String type : types) listeners.put(type, listener);
            for (JSONObject e : new ArrayList<>(pending)) {
                if (listeners.containsKey(e.optString("type"))) {
                    pending.remove(e);
                    ready.add(e);
                }
            }
            if (poller == null) {
                poller = new Thread(BackendEvents::loop, "stand-in-events");
                poller.setDaemon(true);
                poller.start();
            }
        }
        for (JSONObject e : ready) dispatch(e);
    }

    /** Drops the listeners of these types; polling stops when none is left. */
    public static synchronized void stop(String... types) {
        listeners.keySet().removeAll(Arrays.asList(types));
        if (listeners.isEmpty() && poller != null) {
            poller.interrupt();
            poller = null;
            uid = null;
        }
    }

    private static void loop() {
        while (true) {
            String u;
            synchronized (BackendEvents.class) {
                if (poller != Thread.currentThread()) return;
                u = uid;
            }
            try {
                JSONArray events = new JSONArray(get("/stub/events?uid=" + URLEncoder.encode(u, "UTF-8")));
                for (int i = 0; i < events.length(); i++) dispatch(events.getJSONObject(i));
            } catch (Exception ignored) {
                // backend not reachable yet: try again next round
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void dispatch(JSONObject event) {
        Listener listener;
        synchronized (BackendEvents.class) {
            listener = listeners.get(event.optString("type"));
            if (listener == null) {
                pending.add(event);
                return;
            }
        }
        try {
            listener.onEvent(event);
        } catch (RuntimeException ignored) {
            // a bad event must not stop the poller
        }
    }

    public static String get(String pathAndQuery) throws IOException {
        return http("GET", pathAndQuery, null);
    }

    public static String post(String path, JSONObject body) throws IOException {
        return http("POST", path, body.toString());
    }

    private static String http(String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(NetWorkApplication.getFullUrlKiya(path)).openConnection();
        try {
            c.setConnectTimeout(3000);
            c.setReadTimeout(5000);
            c.setRequestMethod(method);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (c.getResponseCode() >= 400) throw new IOException("HTTP " + c.getResponseCode() + " for " + path);
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
                return buf.toString("UTF-8");
            }
        } finally {
            c.disconnect();
        }
    }
}
