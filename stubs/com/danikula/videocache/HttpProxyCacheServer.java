// A small working replacement for AndroidVideoCache's HttpProxyCacheServer (com.danikula), which no registry
// serves: a URL already cached is played from its file; otherwise it is played from the network while a
// background download fills the cache for the next time.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;

    private HttpProxyCacheServer(Builder builder) {
        this.cacheRoot = builder.cacheRoot;
        this.fileNameGenerator = builder.fileNameGenerator;
    }

    public String getProxyUrl(String url) {
        final File file = new File(cacheRoot, fileNameGenerator.generate(url));
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        new Thread(() -> {
            File part = new File(file.getPath() + ".download");
            cacheRoot.mkdirs();
            try (InputStream in = new URL(url).openStream(); FileOutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                part.delete();
                return;
            }
            part.renameTo(file);
        }).start();
        // Unlike the library, which hands back a local proxy URL that streams and caches in one
        // pass, this stub returns the network URL itself while the thread above separately fills
        // the cache file.
        return url;
    }

    public static final class Builder {
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator = ProxyCacheUtils::computeMD5;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
