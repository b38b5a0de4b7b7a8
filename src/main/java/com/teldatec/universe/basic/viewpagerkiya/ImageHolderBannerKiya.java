package com.teldatec.universe.basic.viewpagerkiya;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.entity.VipBannerKiyaBean;

/**
 * Page views for BannerKiya. Type 0 is the feed header (a cropped image URL), type 1 the photo
 * viewer (the whole image, a URL or a resource id), type 2 a VIP privilege page (a
 * VipBannerKiyaBean: its picture and its text).
 */
public class ImageHolderBannerKiya implements BannerKiya.HolderCreator {
    public final int type;

    public ImageHolderBannerKiya(int type) {
        this.type = type;
    }

    @Override
    public View createView(Context context, int position, Object data) {
        if (type == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_vip_banner_kiya, null);
            VipBannerKiyaBean bean = (VipBannerKiyaBean) data;
            ((ImageView) view.findViewById(R.id.iv_privilege_kiya)).setImageResource(bean.getPrivilegeId());
            ((TextView) view.findViewById(R.id.tv_privilege_content)).setText(bean.getPrivilegeContent());
            return view;
        }
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(type == 0 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        int placeholder = type == 0 ? R.mipmap.banner_top_default_kiya : R.mipmap.img_default_kiya;
        Glide.with(context).load(data).placeholder(placeholder).error(placeholder).into(imageView);
        return imageView;
    }
}
