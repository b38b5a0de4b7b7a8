/*
 * Lets the user pick up to a given number of JPEG or PNG images from the device gallery, then
 * compresses and uploads them and returns the results to the caller. The media query runs on a
 * worker thread and then builds the grid adapter on the UI thread. Taps toggle picks in an
 * insertion-ordered map that also numbers them. The title button runs the steps in order:
 * compressPictureKiya, then compressImages, then uploadPictureKiya, then onUploadSuccess. Two
 * StringBuilders and a countdown field carry state between these asynchronous callbacks until the
 * last upload finishes the activity with result code 999.
 */
package com.teldatec.universe.kiya.chatkiya;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.alioss.ALiYunOssKiyaUtil;
import com.teldatec.universe.basic.entity.BasicKiyaEntity;
import com.teldatec.universe.basic.entity.MediaKiyaBean;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.ActivitySelectPictureKiyaBinding;
import com.teldatec.universe.net.network.ApiKiyaService;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import utils.bean.ImageConfig;
import utils.task.CompressImageTask;

public class SelectPictureKiyaActivity extends BaseKiyaActivity implements View.OnClickListener, ALiYunOssKiyaUtil.UploadListener {

    /**
     * Maximum number of picks, read from the "selectCount" extra and defaulting to 1.
     */
    public int availableCount;
    /**
     * Picks keyed by adapter position; created as a LinkedHashMap, so iteration follows picking
     * order, which the renumbering and compression loops rely on.
     */
    public HashMap<Integer, MediaKiyaBean> hmSelectedItem;
    public SelectPictureAdapter adapter;
    public ActivitySelectPictureKiyaBinding binding;
    public List<MediaKiyaBean> mDatas;
    /**
     * Uploaded URLs joined with '#', filled in onUploadSuccess.
     */
    public StringBuilder sImagePathBuilder;
    /**
     * Absolute paths of compressed files joined with '#', filled when compression succeeds.
     */
    public StringBuilder sLocalPathBuilder;
    /**
     * Countdown of uploads still expected; set to the number of compression configs and
     * decremented per successful upload.
     */
    public int compressPictureSize;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparencyStatusBarKiya();
        binding = (ActivitySelectPictureKiyaBinding) mViewBinding;
        initLinearLayoutStatusKiya(binding.viewTopStatusBar);
        // With no extra, only one picture may be picked.
        availableCount = getIntent().getIntExtra("selectCount", 1);
        initImgData();
        initListenerKiya();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_picture_kiya;
    }

    public final void initImgData() {
        // The MediaStore query and cursor walk run off the main thread; the adapter is only built
        // afterwards on the UI thread, so mDatas is complete before the grid sees it.
        new Thread(() -> {
            mDatas = new ArrayList<>();
            HashMap<String, List<MediaKiyaBean>> mGruopMap = new HashMap<>();
            Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver mContentResolver = getContentResolver();
            // Only JPEG and PNG rows are returned, newest modification first, so the grid starts
            // with the most recent images.
            Cursor mCursor = mContentResolver.query(mImageUri, new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME}, "mime_type=? or mime_type=?", new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " desc");
            getImageFilePath(mGruopMap, mCursor);
            runOnUiThread(() -> {
                showAllPictureKiya();
            });

        }).start();
    }

    /**
     * Walks the cursor, adding each image to mDatas and to a per-folder list keyed by the parent
     * directory's absolute path; a null cursor is skipped, and the cursor is closed after the
     * loop.
     */
    public final void getImageFilePath(HashMap<String, List<MediaKiyaBean>> mGruopMap, Cursor mCursor) {
        if (mCursor != null) {
            while (mCursor.moveToNext()) {
                String path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                // Integer division truncates, e.g. 2,500,000 bytes gives 2441.
                int sizeKb = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE)) / 1024;
                String name = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                // Paths containing this app's package name are kept out of the grid, which
                // excludes the compressed copies this screen writes under that folder name. They
                // are still added to the folder map.
                if (!path.contains(getPackageName())) {
                    mDatas.add(new MediaKiyaBean(path, sizeKb, name));
                }
                File parentFile = new File(path).getParentFile();
                // A path with no parent cannot be grouped, so the loop moves on to the next row.
                // The image has already been added to mDatas by then.
                if (parentFile == null) {
                    continue;
                }
                String dirPath = parentFile.getAbsolutePath();
                if (mGruopMap.containsKey(dirPath)) {
                    List<MediaKiyaBean> data = mGruopMap.get(dirPath);
                    data.add(new MediaKiyaBean(path, sizeKb, name));
                } else {
                    List<MediaKiyaBean> data = new ArrayList<>();
                    data.add(new MediaKiyaBean(path, sizeKb, name));
                    mGruopMap.put(dirPath, data);
                }
            }
            mCursor.close();
        }
    }

    public final void initListenerKiya() {
        binding.tvTitleRight.setOnClickListener(this);
        binding.flFinish.setOnClickListener(this);
    }

    public final void compressPictureKiya() {
        List<ImageConfig> imageConfigs = new ArrayList<>();
        // Compressed copies go into a folder named after the package inside the app's external
        // files dir.
        File compressFile = new File("" + getExternalFilesDir(null), "/" + getPackageName() + "/");
        if (!compressFile.exists()) {
            compressFile.mkdir();
        }
        for (Map.Entry<Integer, MediaKiyaBean> integerMediaBeanEntry : hmSelectedItem.entrySet()) {
            MediaKiyaBean mediaBean = integerMediaBeanEntry.getValue();
            File sourceFile = new File(mediaBean.path);
            // Prefixing the output name with the adapter position keeps two same-named files from
            // different folders from overwriting each other, e.g. position 7 with IMG_1.jpg gives
            // "7_IMG_1.jpg".
            ImageConfig imageConfig = ImageConfig.getDefaultConfig(mediaBean.path, compressFile.getAbsolutePath() + "/" + integerMediaBeanEntry.getKey() + "_" + sourceFile.getName());
            imageConfig.compressHeight = 1920;
            imageConfig.compressWidth = 1080;
            imageConfig.compressSize = 1000;
            imageConfigs.add(imageConfig);
        }
        // One upload is expected per config; onUploadSuccess counts down from this value.
        compressPictureSize = imageConfigs.size();
        // Both builders are reset here so a second attempt does not append to the paths from an
        // earlier one.
        sLocalPathBuilder = new StringBuilder();
        sImagePathBuilder = new StringBuilder();
        compressImages(imageConfigs);
    }

    public final void showAllPictureKiya() {
        // The selection map is created here, on the UI thread after loading, so it does not exist
        // until the gallery has been shown.
        hmSelectedItem = new LinkedHashMap<>();
        binding.recyclerViewGalley.setLayoutManager(new GridLayoutManager(this, 3));
        SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) binding.recyclerViewGalley.getItemAnimator();
        // Disabling change animations stops the cells from flashing when notifyItemChanged redraws
        // their pick numbers.
        simpleItemAnimator.setSupportsChangeAnimations(false);
        adapter = new SelectPictureAdapter(mDatas);
        adapter.addChildClickViewIds(R.id.nm);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, position));
        binding.recyclerViewGalley.setAdapter(adapter);
    }

    /**
     * The flag is flipped first; selectImageKiya flips it back when the limit is hit, and then
     * returns early so the title and button state stay unchanged.
     */
    public final void onChildClick(BaseQuickAdapter adapter, int position) {
        MediaKiyaBean bean = mDatas.get(position);
        bean.isChecked = !bean.isChecked;
        if (bean.isChecked) {
            boolean isOut = selectImageKiya(adapter, position, bean);
            if (isOut) return;
        } else {
            unSelectImg(adapter, position);
        }
        setPictureTextViewKiya();
        // The confirm button is enabled only while at least one picture is picked.
        binding.tvTitleRight.setEnabled(hmSelectedItem.size() != 0);
    }

    public final boolean selectImageKiya(BaseQuickAdapter adapter, int position, MediaKiyaBean mediaKiyaBean) {
        // At the limit, the tap is undone and a toast is formatted with the limit. For example,
        // with selectCount 3 a fourth tap is refused.
        if (hmSelectedItem.size() == availableCount) {      //超出限定个数
            mediaKiyaBean.isChecked = !mediaKiyaBean.isChecked;
            ToastUtils.show(String.format(getString(R.string.ji), availableCount));
            return true;
        }
        hmSelectedItem.put(position, mediaKiyaBean);
        // The new pick's number is the map size after insertion, so the first pick shows 1, the
        // second 2, and so on.
        mediaKiyaBean.checkedIndex = hmSelectedItem.size();
        adapter.notifyItemChanged(position);
        return false;
    }


    public final void setPictureTextViewKiya() {
        // With no picks the label is shown plain; otherwise it is bold, with the count appended in
        // parentheses, e.g. "(2)".
        if (hmSelectedItem.size() == 0) {
            binding.tvTitleRight.setText(getString(R.string.l8));
            binding.tvTitleRight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            binding.tvTitleRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvTitleRight.setText(getString(R.string.l8) + "(" + hmSelectedItem.size() + ")");
        }
    }

    /**
     * After removal, the remaining picks are renumbered 1..n in the order of picking, and each
     * affected cell is redrawn.
     */
    public final void unSelectImg(BaseQuickAdapter adapter, int position) {
        // Example: picks at positions 4, 9 and 2 are numbered 1, 2 and 3. Removing 9 leaves 4 as 1
        // and 2 as 2.
        mDatas.get(position).checkedIndex = 0;
        hmSelectedItem.remove(position);
        adapter.notifyItemChanged(position);
        int index = 1;
        for (Map.Entry<Integer, MediaKiyaBean> integerMediaBeanEntry : hmSelectedItem.entrySet()) {
            integerMediaBeanEntry.getValue().checkedIndex = index;
            index++;
            adapter.notifyItemChanged(integerMediaBeanEntry.getKey());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_finish) {
            finish();
        } else if (id == R.id.tv_title_right) {
            // Any exception from building the compression configs is dropped, and the screen stays
            // open.
            try {
                compressPictureKiya();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 图片压缩
     *
     * @param imagesList 图片列表地址
     */
    public final void compressImages(List<ImageConfig> imagesList) {
        // Compression results come back through these callbacks. The loading dialog shown at the
        // start is dismissed on error, or after the upload call returns.
        CompressImageTask.get().compressImages(imagesList, new CompressImageTask.OnImagesResult() {
            @Override
            public void startCompress() {
                showLoading();
            }

            @Override
            public void resultFilesSucceed(List<File> fileList) {
                // Local paths are joined with '#' and no trailing separator, e.g. "a.jpg#b.jpg".
                for (int i = 0; i < fileList.size(); i++) {
                    sLocalPathBuilder.append(fileList.get(i).getAbsolutePath());
                    if (i != fileList.size() - 1) {
                        sLocalPathBuilder.append("#");
                    }
                }
                // The upload call is moved to a background thread. Its per-file results arrive
                // through this activity's UploadListener methods.
                new AsyncTask<Void, Integer, List<String>>() {
                    @Override
                    public void onProgressUpdate(Integer... values) {
                        super.onProgressUpdate(values);
                    }

                    @Override
                    public void onPostExecute(List<String> strings) {
                        super.onPostExecute(strings);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                            }
                        });
                    }

                    @Override
                    public List<String> doInBackground(Void... voids) {
                        uploadPictureKiya(fileList);
                        return null;
                    }


                }.execute();

            }

            @Override
            public void resultFilesError() {
                dismissDialog();
            }
        });
    }

    @Override
    public void uploadProgress(int percent, long total, long readLength) {

    }

    /**
     * Each upload ends up here. The URLs that arrive before the last one are each followed by '#',
     * and the final URL is appended without one, giving e.g. "u1#u2#u3" for three files. Only the
     * last one returns both strings as extras with result code 999 and closes the screen.
     */
    @Override
    public void onUploadSuccess(String url) {
        compressPictureSize--;
        if (compressPictureSize == 0) {
            dismissDialog();
            Intent intent = new Intent();
            intent.putExtra("imagePath", sImagePathBuilder.append(url).toString());
            intent.putExtra("localPath", sLocalPathBuilder.toString());
            setResult(999, intent);
            finish();
        } else {
            sImagePathBuilder.append(url);
            sImagePathBuilder.append("#");
        }

    }

    @Override
    public void onUploadFailure(String msg) {
        // A failure only hides the dialog; the countdown is not reset, and the activity stays
        // open.
        dismissDialog();
    }

    //上传图片
    public final void uploadPictureKiya(List<File> imageList) {
        // A token shorter than five characters ends the upload here, so no listener callback
        // follows.
        if (ConstantKiya.getLoginToken().length() < 5) {
            return;
        }
        // The last five characters of the stored login token are dropped before it is passed to
        // the upload.
        String token = ConstantKiya.getLoginToken().substring(0, ConstantKiya.getLoginToken().length() - 5);
        BasicKiyaEntity basicInfoKiya = BaseDataKiyaUtil.getInstance().getBasicInfoKiya();
        // The intent's "type" extra and the OSS bucket, domain and endpoint from the basic info
        // are passed through unchanged, with this activity as both context and listener.
        ALiYunOssKiyaUtil.getInstance().uploadMultiImages(this, imageList, getIntent().getStringExtra("type"), token, basicInfoKiya.getOssBucketName(), basicInfoKiya.getImageDomain(), basicInfoKiya.getOssEndpoint(), ApiKiyaService.aliossKiya, this);
    }
}
