/*
 * Works out a download folder inside the app's own storage and downloads one file into it with
 * OkHttpUtils, then reports success through the gift download callback. The constructor sets
 * downPath once. getFilePathKiya recomputes downPath and returns the full file path.
 * downGiftFileKiya saves into whatever downPath holds at call time, named fileName. Only a
 * successful download reaches the callback; errors and progress are ignored.
 */
package com.teldatec.universe.kiya.utilskiya;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.teldatec.universe.kiya.commion.ApplicationKiya;
import com.teldatec.universe.kiya.gift.IDownGiftCallBackKiya;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class FileDownLoadKiyaUtils {

    public String filesName;
    public String fileName;
    public Context mContext;
    public String downPath = "";

    public FileDownLoadKiyaUtils(Context mContext,String filesName,String fileName){
        this.fileName = fileName;
        this.filesName = filesName;
        this.mContext = mContext;

        // The external app-files folder is used when external storage is mounted or cannot be
        // removed; otherwise the internal files folder is used, so the path depends on the
        // device's state.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            downPath = mContext.getExternalFilesDir(null)+"/"+filesName;
        } else {
            downPath = mContext.getFilesDir().getPath()+"/"+filesName;
        }
    }


    public String getFilePathKiya(){
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            downPath = mContext.getExternalFilesDir(null)+"/"+filesName;
        } else {
            downPath = mContext.getFilesDir().getPath()+"/"+filesName;
        }
        // Example: filesName "gifts" and fileName "a.svga" give "<base>/gifts/a.svga", the same
        // place the download writes to.
        return downPath+"/"+fileName;
    }

    public void downGiftFileKiya(String url, String gifId, int position, IDownGiftCallBackKiya iGiftsDownCallBack) {
        // A null or empty url returns at once, and the callback is never called.
        if (TextUtils.isEmpty(url)){
            return;
        }

        OkHttpUtils.get()
                .url(url)
                .tag(ApplicationKiya.contextKiya)
                .build()
                .execute(new FileCallBack(downPath, fileName) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // The position is folded into eight slots (position 10 gives 2) and
                        // reported with status 1.
                        iGiftsDownCallBack.downSvgCallBack(position % 8,gifId,1);
                    }
                });
    }

}
