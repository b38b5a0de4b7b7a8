/*
 * Lets the user pick up to a caller-given number of JPEG or PNG images from device storage, then
 * returns their file paths as the activity result. onCreate reads the limit. initImgData then
 * queries MediaStore on a worker thread to fill mDatas. Back on the UI thread, showAllPictureKiya
 * builds the three-column grid and the selection map. Each tap on a cell goes through
 * onChildClick, which adds the item via selectImageKiya or removes it via unSelectImg, keeping the
 * checkedIndex badges numbered 1..n in picking order. The title-right button sends the selected
 * paths back with result code 999.
 */
package com.teldatec.universe.kiya.chatkiya;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.entity.MediaKiyaBean;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.ActivitySelectPictureKiyaBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择发布动态图片
 */
public class SelectDynamicPictureKiyaActivity extends BaseKiyaActivity implements View.OnClickListener {
    /**
     * Keyed by grid position. The returned paths and the renumbering follow the order of
     * picking.
     */
    public HashMap<Integer, MediaKiyaBean> hmSelectedItem;
    /**
     * Holds every queried image whose path does not contain this app's package name, newest
     * modified first; grid positions index this list, so it must not be reordered while selections
     * are held.
     */
    public List<MediaKiyaBean> mDatas;
    //图片最大选取量
    public int availableMaxCount;
    public ActivitySelectPictureKiyaBinding binding;
    public SelectPictureAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_picture_kiya;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置沉浸式状态拦
        setTransparencyStatusBarKiya();
        binding = (ActivitySelectPictureKiyaBinding) mViewBinding;
        initLinearLayoutStatusKiya(binding.viewTopStatusBar);

        // Falls back to 1 when the caller passes no "selectCount"; with a value of 0,
        // selectImageKiya rejects every selection.
        availableMaxCount = getIntent().getIntExtra("selectCount", 1);
        // Loading is asynchronous, so mDatas, the adapter and hmSelectedItem exist only after the
        // worker thread posts back.
        initImgData();
        initListenerKiya();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_finish:
                this.finish();
                break;
            case R.id.tv_title_right:
                try {
                    Iterator iter = hmSelectedItem.entrySet().iterator();
                    ArrayList pathList = new ArrayList();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        Object val = entry.getValue();
                        MediaKiyaBean mediaKiyaBean = ((MediaKiyaBean) val);
                        pathList.add(mediaKiyaBean.path);
                    }

                    Intent intent = new Intent();
                    //把返回的集合数据保存在intent中，通过Activity的setResult带回去
                    intent.putStringArrayListExtra("localPaths", pathList);
                    //resultCode：返回结果的标志
                    setResult(999, intent);
                    this.finish();
                } catch (Exception ex) {

                }

                break;
        }
    }


    /**
     * 获取存储卡的图片
     */
    public final void getImageFilePath(HashMap<String, List<MediaKiyaBean>> map, Cursor cursor) {
        if (cursor != null) {
            while (cursor.moveToNext()) {

                // 获取图片的路径
                String path = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));
                // The size column is in bytes, and integer division keeps whole kilobytes: 250000
                // bytes becomes 244.
                int size = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.Images.Media.SIZE)) / 1024;
                String dispalyName = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                // Images whose path contains this app's package name stay out of the grid but are
                // still grouped into map below.
                if (!path.contains(getPackageName())) {
                    mDatas.add(new MediaKiyaBean(path, size, dispalyName));
                }

                // 获取该图片的父路径名
                String dirPath = new File(path).getParentFile().getAbsolutePath();

                // Groups every image by its parent directory, creating that directory's list the
                // first time it is seen.
                if (map.containsKey(dirPath)) {
                    map.get(dirPath).add(new MediaKiyaBean(path, size, dispalyName));
                } else {
                    List<MediaKiyaBean> mediaKiyaBeans = new ArrayList<>();
                    mediaKiyaBeans.add(new MediaKiyaBean(path, size, dispalyName));
                    map.put(dirPath, mediaKiyaBeans);
                }
            }
            cursor.close();
        }
    }

    /**
     * 判断点击事件
     */
    public final void onChildClick(final BaseQuickAdapter adapter, int position) {
        MediaKiyaBean mediaKiyaBean = mDatas.get(position);
        //变更选择状态
        mediaKiyaBean.isChecked = !mediaKiyaBean.isChecked;
        // isChecked is flipped before deciding; on a rejected selection, selectImageKiya flips it
        // back and returns true, so the title text and button state stay untouched. Example: with
        // a limit of 3 and three already picked, a fourth tap briefly sets true, sees size 3 == 3,
        // restores false and shows the toast.
        if (mediaKiyaBean.isChecked) {
            if (selectImageKiya(adapter, position, mediaKiyaBean)) return;
        } else {
            unSelectImg(adapter, position);
        }
        setPictureTextViewKiya();
        binding.tvTitleRight.setEnabled(hmSelectedItem.size() != 0);
    }

    /**
     * 初始化界面事件监听
     */
    public final void initListenerKiya() {
        binding.tvTitleRight.setOnClickListener(this);
        binding.flFinish.setOnClickListener(this);
    }

    /**
     * 选择图片项
     */
    public final boolean selectImageKiya(final BaseQuickAdapter adapter, int position, MediaKiyaBean mediaKiyaBean) {
        // Checks the limit before inserting, so the map never grows past availableMaxCount.
        if (hmSelectedItem.size() == availableMaxCount) {
            mediaKiyaBean.isChecked = !mediaKiyaBean.isChecked;
            ToastUtils.show(String.format(getString(R.string.ji), availableMaxCount));
            return true;
        }
        hmSelectedItem.put(position, mediaKiyaBean);
        // Badge numbers are 1-based: the first pick gets 1 because size is read after put.
        mediaKiyaBean.checkedIndex = hmSelectedItem.size();
        adapter.notifyItemChanged(position);
        return false;
    }

    /**
     * 取消选择
     */
    public final void unSelectImg(final BaseQuickAdapter adapter, int position) {
        mDatas.get(position).checkedIndex = 0;
        hmSelectedItem.remove(position);
        adapter.notifyItemChanged(position);
        // Renumbers the remaining picks in insertion order so the badges stay contiguous. Example:
        // positions 5, 2 and 8 hold 1, 2 and 3; unselecting 2 leaves 5 as 1 and 8 as 2, and each
        // key, being a grid position, is redrawn.
        int index = 1;
        for (Iterator<Map.Entry<Integer, MediaKiyaBean>> it = hmSelectedItem.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, MediaKiyaBean> item = it.next();
            item.getValue().checkedIndex = index;
            index++;
            adapter.notifyItemChanged(item.getKey());
        }

    }


    public final void initImgData() {
        new Thread(() -> {
            mDatas = new ArrayList<>();
            HashMap<String, List<MediaKiyaBean>> tempMap = new HashMap<>();
            Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver mContentResolver = getContentResolver();
            //只查询jpeg和png的图片
            Cursor cursor = mContentResolver.query(mImageUri, new String[]{
                            MediaStore.Images.Media._ID,
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.SIZE,
                            MediaStore.Images.Media.DISPLAY_NAME
                    }, MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg", "image/png"},
                    MediaStore.Images.Media.DATE_MODIFIED + " desc");
            // Runs on the worker thread; only the view setup is posted back to the UI thread,
            // because views may be touched only there.
            getImageFilePath(tempMap, cursor);
            runOnUiThread(() -> {
                showAllPictureKiya();
            });

        }).start();
    }

    /**
     * 设置文本
     */
    public final void setPictureTextViewKiya() {
        if (hmSelectedItem.size() == 0) {
            binding.tvTitleRight.setText(getString(R.string.l8));
            binding.tvTitleRight.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            binding.tvTitleRight.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // Shows the count after the label in bold, for example "(2)" appended for two picks.
            binding.tvTitleRight.setText(getString(R.string.l8) + "(" + hmSelectedItem.size() + ")");
        }
    }

    /**
     * recyclerView展示图片
     */
    public final void showAllPictureKiya() {
        // The LinkedHashMap made here is what gives the field its insertion ordering; until this
        // runs, the field is null.
        hmSelectedItem = new LinkedHashMap<>();
        binding.recyclerViewGalley.setLayoutManager(new GridLayoutManager(this, 3));
        ((SimpleItemAnimator) binding.recyclerViewGalley.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new SelectPictureAdapter(mDatas);
        adapter.addChildClickViewIds(R.id.nm);
        // Only taps on the R.id.nm child view toggle selection, and the position passed on indexes
        // mDatas.
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, position));
        binding.recyclerViewGalley.setAdapter(adapter);
    }
}
