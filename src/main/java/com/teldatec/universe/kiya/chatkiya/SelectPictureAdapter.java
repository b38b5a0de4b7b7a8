/*
 * Binds each MediaKiyaBean to a grid cell: it loads the image from the bean's path and draws the
 * selection state that the picking activity keeps on the bean.
 */
package com.teldatec.universe.kiya.chatkiya;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldatec.universe.basic.entity.MediaKiyaBean;
import com.teldatec.universe.basic.utils.DisplayMetricsKiyaUtil;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.kiya.R;

import java.util.List;

public class SelectPictureAdapter extends BaseQuickAdapter<MediaKiyaBean, BaseViewHolder> {
    public SelectPictureAdapter(List<MediaKiyaBean> data) {
        super(R.layout.eu, data);
    }


    /**
     * Checked items get the jh background and a visible badge showing checkedIndex, while
     * unchecked ones hide the badge and use h2, so each rebind after notifyItemChanged shows the
     * latest numbering.
     */
    public final void setCheckImg(BaseViewHolder holder, MediaKiyaBean mediaKiyaBean, View checkView) {
        if (mediaKiyaBean.isChecked) {
            checkView.setBackgroundResource(R.drawable.jh);
            holder.setVisible(R.id.a5j, true);
            holder.setText(R.id.a5j, mediaKiyaBean.checkedIndex + "");
        } else {
            holder.setVisible(R.id.a5j, false);
            checkView.setBackgroundResource(R.drawable.h2);
        }
    }


    @Override
    public void convert(BaseViewHolder holder, MediaKiyaBean mediaKiyaBean) {
        View viewCover = holder.getView(R.id.qp);
        FrameLayout flItems = holder.getView(R.id.ni);
        ImageView imgContent = holder.getView(R.id.s8);
        //getItemPosition 获取index,并且index+1
        if ((getItemPosition(mediaKiyaBean) + 1) % 3 == 0) {
            flItems.setPadding(0, 0, 0, DisplayMetricsKiyaUtil.dip2px(getContext(), 3.0F));
        } else {
            flItems.setPadding(0, 0, DisplayMetricsKiyaUtil.dip2px(getContext(), 3.0F), DisplayMetricsKiyaUtil.dip2px(getContext(), 3.0F));
        }
        GlideKiyaUtils.loadImageKiya((Activity) getContext(), imgContent, mediaKiyaBean.path);
        setCheckImg(holder, mediaKiyaBean, viewCover);
    }
}
