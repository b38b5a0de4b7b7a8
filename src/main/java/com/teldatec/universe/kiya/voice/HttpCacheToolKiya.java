/*
 * Fetches a URL on a shared background thread pool, reading the whole response body and throwing
 * it away, then tells an optional listener when the response was 200. downResourceKiya only builds
 * the task and hands it to executeKiyaAsync, which creates the pool on first use. Failures are
 * only logged, and the connection is always released in the finally block.
 */
package com.teldatec.universe.kiya.voice;

import com.teldatec.universe.basic.utils.LogKiyaUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpCacheToolKiya {

    /**
     * Stays null until the first executeKiyaAsync call, then one pool is shared by every task.
     */
    public static ExecutorService mExecutorService;

    /**
     * down load res
     */
    public static void downResourceKiya(String downResUrl,IDownLoadListener listener) {
        executeKiyaAsync(() -> {
            BufferedInputStream bis = null;
            HttpURLConnection conn = null;
            try {
                URL url = new URL(downResUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Charset", "utf-8");
                // Only a 5 s connect timeout is set, so reading the body relies on the
                // connection's default read timeout.
                conn.setConnectTimeout(5 * 1000);
                conn.setDoInput(true);
                conn.connect();
                //请求成功返回200
                if (conn.getResponseCode() == 200) {
                    InputStream is = conn.getInputStream();
                    bis = new BufferedInputStream(is);
                    byte[] data = new byte[8 * 1024];
                    // Each pass overwrites the same 8 KB buffer, so the only effect is that the
                    // whole body gets consumed.
                    while (bis.read(data) != -1) {
                    }
                    bis.close();
                }
                // Notified only for a 200 response whose body was read without an exception.
                if (listener != null && conn.getResponseCode() == 200) {
                    // Runs on the pool thread, not the UI thread.
                    listener.onDownLoadSuccess();
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogKiyaUtils.d("voice-", e.getMessage());
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        LogKiyaUtils.d("voice-2", e.getMessage());
                    }
                }

                if (conn != null) {
                    // Runs after both success and failure, so the connection is released either
                    // way.
                    conn.disconnect();
                    LogKiyaUtils.d("voice-", "disconnect");
                }
            }
        });
    }

    /**
     * 执行异步任务
     */
    public static void executeKiyaAsync(Runnable runnable) {
        // A cached pool reuses idle threads and creates new ones when all are busy.
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.execute(runnable);
    }
    
    /**
     * Only success is reported, and it carries no data.
     */
    public interface IDownLoadListener{
        void onDownLoadSuccess();
    }
}
