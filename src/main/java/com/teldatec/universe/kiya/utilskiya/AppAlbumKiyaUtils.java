package com.teldatec.universe.kiya.utilskiya;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the system photo picker (Android 13+) or the gallery and hands the picked images back as
 * file paths. initAlbumOneKiya / initAlbumMoreKiya must be called in onCreate, before the activity
 * starts, because they register the result launcher. A picked image without a readable file path
 * is copied into the app's cache and that copy's path is returned. Cancelling returns nothing.
 */
public class AppAlbumKiyaUtils {
    public ActivityResultLauncher<Intent> albumLauncher;
    public ComponentActivity mActivity;
    public int mMaxCount = 1;

    public void initAlbumOneKiya(ComponentActivity activity, IAlbumCallBack callBack) {
        initAlbumMoreKiya(activity, callBack);
    }

    public void initAlbumMoreKiya(ComponentActivity activity, IAlbumCallBack callBack) {
        mActivity = activity;
        albumLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                return;
            }
            List<String> paths = getPathsKiya(result.getData());
            if (!paths.isEmpty()) {
                callBack.onAlbumResult(paths);
            }
        });
    }

    public void startAndroidAlbumKiya() {
        startAndroidAlbumKiya(1);
    }

    /**
     * Lets the user pick up to max images.
     */
    public void startAndroidAlbumKiya(int max) {
        mMaxCount = Math.max(1, max);
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
            // The picker only takes a limit above 1; without it a single image is picked.
            if (mMaxCount > 1) {
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, Math.min(mMaxCount, MediaStore.getPickImagesMaxLimit()));
            }
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mMaxCount > 1);
        }
        albumLauncher.launch(intent);
    }

    public final List<String> getPathsKiya(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (paths.size() >= mMaxCount) break;
            String path = getFilePathKiya(uri);
            if (!TextUtils.isEmpty(path)) paths.add(path);
        }
        return paths;
    }

    /**
     * The file behind the uri: a file uri's own path, the media store's file path when it can be
     * read, otherwise a copy in cache/album.
     */
    public final String getFilePathKiya(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = mActivity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                String path = cursor.getString(0);
                if (new File(path).canRead()) return path;
            }
        } catch (Exception ignored) {
        }
        File dir = new File(mActivity.getCacheDir(), "album");
        dir.mkdirs();
        String name = uri.getLastPathSegment();
        File file = new File(dir, System.currentTimeMillis() + "_" + (name == null ? "img" : name.replaceAll("[^A-Za-z0-9._-]", "_")) + (name != null && name.contains(".") ? "" : ".jpg"));
        try (InputStream in = mActivity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8 * 1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public interface IAlbumCallBack {
        void onAlbumResult(List<String> paths);
    }
}
