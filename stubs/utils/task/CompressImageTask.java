// A small working replacement for the ImageCompress library's CompressImageTask: downsamples each image to its
// configured bounds, re-encodes it as JPEG under its size limit, writes it to compressPath and reports on the main thread.
package utils.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import utils.bean.ImageConfig;

public class CompressImageTask {
    public interface OnImagesResult {
        void startCompress();

        void resultFilesSucceed(List<File> files);

        void resultFilesError();
    }

    private static final CompressImageTask INSTANCE = new CompressImageTask();

    public static CompressImageTask get() {
        return INSTANCE;
    }

    /** Work runs on RxJava's io scheduler (a test may swap it through RxJavaPlugins); callbacks come on the main looper. */
    public void compressImages(List<ImageConfig> configs, OnImagesResult callback) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::startCompress);
        List<ImageConfig> todo = new ArrayList<>(configs);
        Schedulers.io().scheduleDirect(() -> {
            List<File> out = new ArrayList<>();
            try {
                for (ImageConfig config : todo) {
                    out.add(compress(config));
                }
                main.post(() -> callback.resultFilesSucceed(out));
            } catch (Exception | OutOfMemoryError e) {
                main.post(callback::resultFilesError);
            }
        });
    }

    static File compress(ImageConfig c) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(c.imagePath, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            throw new IOException("not a readable image: " + c.imagePath);
        }
        int boundLong = Math.max(c.compressWidth, c.compressHeight);
        int boundShort = Math.min(c.compressWidth, c.compressHeight);
        if (boundShort <= 0) {
            boundLong = boundShort = Integer.MAX_VALUE;
        }
        int srcLong = Math.max(opts.outWidth, opts.outHeight);
        int srcShort = Math.min(opts.outWidth, opts.outHeight);
        int sample = 1;
        while (srcLong / (sample * 2) >= boundLong && srcShort / (sample * 2) >= boundShort) {
            sample *= 2;
        }
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(c.imagePath, opts);
        if (bitmap == null) {
            throw new IOException("cannot decode " + c.imagePath);
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        double scale = Math.min(1.0, Math.min((double) boundLong / Math.max(w, h), (double) boundShort / Math.min(w, h)));
        if (scale < 1.0) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        long limit = c.compressSize > 0 ? c.compressSize * 1024L : Long.MAX_VALUE;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > limit && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();
        File target = new File(c.compressPath);
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (OutputStream os = new FileOutputStream(target)) {
            bytes.writeTo(os);
        }
        return target;
    }
}
