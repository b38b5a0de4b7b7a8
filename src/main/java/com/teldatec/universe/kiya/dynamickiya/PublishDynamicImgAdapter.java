/*
 * Lists the images picked for a new dynamic, followed by an add tile marked with position -1 that
 * the constructor appends. Items with a position above zero show their image, open it large on tap
 * and offer a delete button. Any other item acts as the add tile and asks the callback to pick
 * more images.
 */
package com.teldatec.universe.kiya.dynamickiya;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldatec.universe.basic.entity.PublishDynamicImgBeanKiya;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态图片选择的Adapter
 */
public class PublishDynamicImgAdapter extends BaseQuickAdapter<PublishDynamicImgBeanKiya, BaseViewHolder> {
    
    public IClickSelectImgCallBack iClickSelectImgCallBack;
    
    public PublishDynamicImgAdapter(IClickSelectImgCallBack clickSelectImgCallBack,
                                    List<PublishDynamicImgBeanKiya> mData) {
        
        super(R.layout.el, mData);
        // Adds the add tile to the list passed in, so it is the last entry from the start.
        mData.add(new PublishDynamicImgBeanKiya(-1));
        this.iClickSelectImgCallBack=clickSelectImgCallBack;
    }
    
    @Override
    public void convert(BaseViewHolder holder, PublishDynamicImgBeanKiya item) {
        
        ImageView imgLayout = holder.getView(R.id.rw);
        ImageView ivDelete  = holder.getView(R.id.r3);
    
        int itemPosition = getItemPosition(item);
        
        // Any item whose position is 0 or below is drawn as the add tile.
        if (item.getPosition() > 0) {
        
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setOnClickListener(view -> {
        
                if (itemPosition > -1 && itemPosition < getData().size()) {
            
                    removeAt(itemPosition);
                    // If the last entry is no longer the add tile, one is appended again so the
                    // add tile reappears after a deletion.
                    int position = getData().get(getData().size()-1).getPosition();
                    if(-1!=position){
                    
                        addData(new PublishDynamicImgBeanKiya(-1));
                    }
                }
            });
    
            imgLayout.setOnClickListener(view->{
        
                ArrayList<String> mUri=new ArrayList<>();
                mUri.add(item.getImgUrl());
                PageStartInstanceKiya.getInstance().startLargeImageKiya(getContext(),"",0,mUri);
            });
        
            GlideKiyaUtils.loadImageKiya((Activity) getContext(), imgLayout,item.getImgUrl());
        
        } else {
        
            ivDelete.setVisibility(View.GONE);
            imgLayout.setOnClickListener(view->{
        
                // The add tile counts in getData(), so 3 images plus the tile leave 10 - 4 = 6
                // more to pick, nine in all.
                iClickSelectImgCallBack.iClickSelectImgKiya(10-getData().size());
            });
            imgLayout.setImageResource(R.mipmap.eu);
        }
    }
    
    public interface IClickSelectImgCallBack{
        
        /**
         * maxSelect is how many more images may be picked.
         */
        void iClickSelectImgKiya(int maxSelect);
    }
    
}
