/*
 * Shows gift wall entries in a RecyclerView, each row built from a fixed layout with the gift's
 * image and its count text. The adapter only reads the list it is given, by position.
 */
package com.teldatec.universe.kiya.anchorkiya;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;

import java.util.List;

public class AnchorGiftListAdapter extends RecyclerView.Adapter<AnchorGiftListAdapter.ViewHolder> {

    public Context mContext;
    /**
     * May be null, which shows no rows; the adapter never changes it.
     */
    public List<AnchorwomanKiyaBean.GiftWalls> mData;

    public AnchorGiftListAdapter(Context mContext, List<AnchorwomanKiyaBean.GiftWalls> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public AnchorGiftListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ef, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AnchorwomanKiyaBean.GiftWalls giftWalls = mData.get(position);
        // The gift id is mapped to a drawable resource by CommonKiyaUtil.getImgResIdKiya.
        holder.ivGift.setImageResource(CommonKiyaUtil.getImgResIdKiya(giftWalls.getGiftId()));
        // The count is set from getStrCount as given, with no formatting here.
        holder.tvCount.setText(giftWalls.getStrCount());
    }


    /**
     * 获取 RecyclerView 的 item 数量
     */
    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * ViewHolder 对象，缓存 item 中的控件对象
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCount;
        public ImageView ivGift;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder, so each bind only sets values on recycled rows.
            tvCount = itemView.findViewById(R.id.a4a);
            ivGift = itemView.findViewById(R.id.rd);
        }
    }
}
