/*
 * Binds anchor media items to image cells. Each item with a URL loads its image and opens a
 * large-image viewer when clicked. The constructor copies every item's URL into list, in data
 * order, and the viewer gets that list with the clicked item's position.
 */
package com.teldatec.universe.kiya.anchorkiya;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldatec.universe.basic.entity.AnchorImageKiyaBean;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;

import java.util.ArrayList;
import java.util.List;

public class AnchorPhotoKiyaAdapter extends BaseQuickAdapter<AnchorImageKiyaBean.MediaDTO, BaseViewHolder> {
    public List<String> list = new ArrayList<>();

    public Activity activity;

    public AnchorPhotoKiyaAdapter(Activity activity, @Nullable List<AnchorImageKiyaBean.MediaDTO> data) {
        super(R.layout.eq, data);
        this.activity = activity;

        // URLs are copied once here, empty ones included, so index i in list matches item i; items
        // added to the adapter later are not in list.
        for (int i = 0; i < data.size(); i++) {
            list.add(data.get(i).getResUrl());
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AnchorImageKiyaBean.MediaDTO item) {
        // A cell without a URL is cleared, including any click listener a recycled view may still
        // hold.
        if (TextUtils.isEmpty(item.getResUrl())) {
            ImageView emptyPhoto = helper.getView(R.id.si);
            emptyPhoto.setImageDrawable(null);
            emptyPhoto.setOnClickListener(null);
            return;
        }
        // getItemPosition finds the item in the adapter's data, which gives its index into list
        // for the viewer.
        int trueposition = getItemPosition(item);
        ImageView ivPhoto = helper.getView(R.id.si);
        GlideKiyaUtils.loadImageKiya(activity, ivPhoto, item.getResUrl());
        ivPhoto.setOnClickListener(view -> PageStartInstanceKiya.getInstance().startLargeImageKiya(
                getContext(),
                String.valueOf(item.getId()),
                trueposition,
                (ArrayList<String>) list
        ));
    }
}
