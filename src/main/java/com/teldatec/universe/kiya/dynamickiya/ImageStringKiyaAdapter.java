/*
 * Shows a feed's images as cells of a three-column grid and rounds only the grid's outer corners.
 * onBindViewHolder loads each image and sets a tap that opens the large-image viewer. It then
 * resets the corner radii and edge views and sets them again by position. mData and feedsDTO both
 * come from the feed passed in, and the tap sends that feed's author uid.
 */
package com.teldatec.universe.kiya.dynamickiya;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.basic.entity.DynamicKiyaBean;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;
import com.teldatec.universe.kiya.views.RadiusCardKiyaView;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态模块图片展示
 */
public class ImageStringKiyaAdapter extends RecyclerView.Adapter<ImageStringKiyaAdapter.ViewHolder> {
    
    public List<String> mData;
    public Context mContext;
    public DynamicKiyaBean.FeedsDTO feedsDTO;
    
    public ImageStringKiyaAdapter(Context mContext, DynamicKiyaBean.FeedsDTO dynamic,
                                  GridLayoutManager gridLayoutManager ,int type) {
        
        // The image list is read once here; getItemCount returns 0 if it is null.
        this.mData = dynamic.getImgs();
        this.mContext = mContext;
        this.feedsDTO=dynamic;
    }
    
    
    public final void setImageView(ImageView imageView, int position) {
        
        // The cast requires mContext to be an Activity.
        GlideKiyaUtils.loadImageKiya((Activity) mContext, imageView, mData.get(position));
        imageView.setOnClickListener(v -> {
            
            
            PageStartInstanceKiya.getInstance().startLargeImageKiya(imageView.getContext(),
                    String.valueOf(feedsDTO.getUid()), position, (ArrayList<String>) feedsDTO.getImgs());
        });
    }
    
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ek,parent,false);
        return new ViewHolder(view);
    }
    
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        
        setImageView(holder.imageView, position);
        // Radii and edge views are reset first because holders are recycled and may still carry
        // another position's corners.
        holder.vStart.setVisibility(View.VISIBLE);
        holder.vEnd.setVisibility(View.VISIBLE);
        holder.radiusCardKiyaView.setTlRadius(0);
        holder.radiusCardKiyaView.setTrRadius(0);
        holder.radiusCardKiyaView.setBlRadius(0);
        holder.radiusCardKiyaView.setBrRadius(0);
        
        //圆角：0 左上，2 右上，6 左下，8 右下；不足7张时 3 左下、5 右下
        switch (position) {
            case 0:
                holder.vStart.setVisibility(View.GONE);
                holder.radiusCardKiyaView.setTlRadius(40);
                break;
            case 2:
                holder.vEnd.setVisibility(View.GONE);
                holder.radiusCardKiyaView.setTrRadius(40);
                break;
            case 3:
                
                holder.vStart.setVisibility(View.GONE);
                // With fewer than 7 images the second row is the last one, so its left cell takes
                // the bottom-left corner; from 7 images up, position 6 takes it instead.
                if (mData.size() < 7) {

                    holder.radiusCardKiyaView.setBlRadius(40);
                }
                break;
            case 5:
                holder.vEnd.setVisibility(View.GONE);
                if (mData.size() < 7) {

                    holder.radiusCardKiyaView.setBrRadius(40);
                }
                break;
            case 6:
                holder.vStart.setVisibility(View.GONE);
    
                holder.radiusCardKiyaView.setBlRadius(40);
                break;
            case 8:
                holder.vEnd.setVisibility(View.GONE);
                holder.radiusCardKiyaView.setBrRadius(40);
                break;
            default:
                break;
        }
    }
    
    @Override
    public int getItemCount() {
        // A null list gives an empty grid instead of a NullPointerException.
        return mData!=null? mData.size() :0;
    }
    
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        
        public View vEnd;
        public  ImageView     imageView;
        public  RadiusCardKiyaView radiusCardKiyaView;
        public  View          vStart;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ConstraintLayout cl = itemView.findViewById(R.id.j3);
            vEnd = itemView.findViewById(R.id.a86);
            radiusCardKiyaView = itemView.findViewById(R.id.yd);
            imageView = itemView.findViewById(R.id.rv);
            vStart = itemView.findViewById(R.id.a8a);
        }
    }
}
