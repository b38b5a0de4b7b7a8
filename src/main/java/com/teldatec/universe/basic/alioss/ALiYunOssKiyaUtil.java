/*
 * Uploads local image files to an object-storage bucket one after another and reports each result
 * through UploadListener. A single shared instance is reached through getInstance.
 * uploadMultiImages stores the context, builds a client whose credentials are fetched from an auth
 * server URL, and names each object from a directory, a prefix, the current time and the image's
 * pixel size. Each upload is started asynchronously, but the loop waits for it to finish before
 * the next one, so the calling thread is blocked for the whole batch.
 */
package com.teldatec.universe.basic.alioss;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.teldatec.universe.basic.utils.LogKiyaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ALiYunOssKiyaUtil {

    /**
     * Shared by all callers. uploadMultiImages sets it and createOssClient reads it, so the client
     * is built only after this is assigned.
     */
    public Context context;

    public static class SingletonHolder {
        /**
         * Built on first access to the holder, that is, on the first getInstance call.
         */
        public static final ALiYunOssKiyaUtil INSTANCE = new ALiYunOssKiyaUtil();
    }

    public static ALiYunOssKiyaUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private ALiYunOssKiyaUtil() {

    }

    /**
     * Deletes the uploaded file only if its path contains "image_cache"; any other file is kept.
     */
    public final void upLoadSuccessDeleteFile(PutObjectRequest request) {
        String uploadFilePath = request.getUploadFilePath();
        File file = new File(uploadFilePath);
        if (file.isFile() && file.exists()) {
            if (uploadFilePath.contains("image_cache")) {
                file.delete();
            }
        }
    }


    public void uploadMultiImages(Context context, List<File> uploadList,
                                  String imagePathDirectory,
                                  String imagePrefixName,
                                  String bucketName, String imageUrlDomain,
                                  String endpoint,
                                  String authServerUrl, UploadListener uploadListener) {
        this.context = context;
        /*实例化OSS*/
        OSS oss = createOssClient(endpoint, authServerUrl);
        List<String> uploadFilePathList = new ArrayList<>();
        for (int i = 0; i < uploadList.size(); i++) {
            uploadFilePathList.add(uploadList.get(i).getAbsolutePath());
        }
        // One-element array so the progress lambda can read a value the loop changes. Because each
        // upload finishes before the next begins, progress for the first file reports 1, the
        // second 2, and so on.
        int[] uploadImageIndex = new int[]{0};
        for (String uploadFilePath : uploadFilePathList) {
            uploadImageIndex[0]++;
            String ossImageKey = buildImageUrl(uploadFilePath, imagePathDirectory, imagePrefixName);
            PutObjectRequest request = new PutObjectRequest(bucketName, ossImageKey, uploadFilePath);

            request.setProgressCallback((req, currentSize, totalSize) ->
                    uploadListener.uploadProgress(uploadImageIndex[0], currentSize, totalSize));
            OSSAsyncTask listUploadTask =
                    oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                            LogKiyaUtils.d("hpy-CompressImageTask", "上传成功");
                            // With imageUrlDomain D and key "img/u_1000_1080_1920.jpg", the
                            // listener receives "D/img/u_1000_1080_1920.jpg".
                            uploadListener.onUploadSuccess(imageUrlDomain + "/" + request.getObjectKey());
                            upLoadSuccessDeleteFile(request);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // 两种异常通常只有一个不为空
                            String info = "上传失败" + (clientExcepion != null ? clientExcepion.getMessage() : null)
                                    + "//" + (serviceException != null ? serviceException.getMessage() : null);

                            LogKiyaUtils.d("hpy-CompressImageTask", info);
                            uploadListener.onUploadFailure(info);
                        }
                    });
            // Blocks until this upload's callback has run, which keeps uploads sequential and the
            // progress index accurate.
            listUploadTask.waitUntilFinished();
        }
    }

    public final OSS createOssClient(String endpoint, String authServerUrl) {
        //初始化配置
        ClientConfiguration conf = new ClientConfiguration();  //创建一个ClientConfiguration实例，按照您的需要对conf进行配置
        conf.setConnectionTimeout(30 * 1000);                  //连接超时时间
        conf.setSocketTimeout(15 * 1000);                      // Socket超时
        conf.setMaxConcurrentRequest(5);                       //最大并发请求数
        conf.setMaxErrorRetry(2); //失败后最大重试次数
        //初始化请求stsToken的服务器地址
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(authServerUrl);
        OSSLog.disableLog();
        // A new client is built on each uploadMultiImages call.
        return new OSSClient(context, endpoint, credentialProvider, conf);
    }


    public final String buildImageUrl(String filePath, String imagePathDirectory, String imagePrefixName) {
        int height;
        int width;

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Reads only the image header, so no pixels are held in memory; if the file cannot be
        // decoded, the width and height stay at -1.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);

        height = opts.outHeight;
        width = opts.outWidth;
        long curTimeMillis = System.currentTimeMillis();
        // With no dot in the path, lastIndexOf gives -1 and the whole path becomes the extension.
        String fileExtension = filePath.substring(filePath.lastIndexOf(".") + 1);   //文件后缀名

        // For "/x/a.jpg" with directory "img", prefix "u", time 1000 and size 1080x1920, this
        // gives "img/u_1000_1080_1920.jpg"; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%s/%s_%d_%d_%d.%s",
                imagePathDirectory, imagePrefixName, curTimeMillis, width, height, fileExtension);
    }

    public interface UploadListener {
        void onUploadFailure(String message);

        void onUploadSuccess(String imageUrl);

        /**
         * index is 1-based, and the sizes are byte counts for the current file.
         */
        void uploadProgress(int index, long currentSize, long totalSize);
    }

}
