/*
 * Renders block-list rows from a list held by an AsyncListDiffer, which works out row changes
 * against each newly submitted list and updates this adapter. Each row binds its entry to the item
 * layout, loads the avatar and forwards taps on the delete icon to the listener given at
 * construction, along with the row position and uid. setDataList and removeItem both submit a
 * fresh list copy rather than editing the current one, and getItemCount and getDataSize read the
 * differ's current list.
 */
package com.teldatec.universe.userKiya;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.basic.entity.BlackListBeanKiya;
import com.teldatec.universe.basic.entity.OnClickBeanKiya;
import com.teldatec.universe.basic.inter.IOnClickKiyaListener;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.userKiya.databinding.ItemBlackListKiyaBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 黑名单适配器
 */
public class BlackListKiyaAdapter extends RecyclerView.Adapter<BlackListKiyaAdapter.ViewHolder> {

    public Context mContext;

    public IOnClickKiyaListener iOnClickKiyaListener;
    public AsyncListDiffer<BlackListBeanKiya.DataDTO.BlacklistsDTO> mDiffer;

    public BlackListKiyaAdapter(Context mContext, IOnClickKiyaListener onClickListener) {
        this.mContext = mContext;
        this.iOnClickKiyaListener = onClickListener;
        // The differ posts the changes it computes to this adapter, so callers never need to
        // notify it by hand.
        mDiffer = new AsyncListDiffer<>(this, new DiffBlackItemKiyaCallback());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_black_list_kiya, parent, false);

        return new ViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemBlackListKiyaBinding bindingParent = (ItemBlackListKiyaBinding) holder.binding;
        BlackListBeanKiya.DataDTO.BlacklistsDTO blackList = mDiffer.getCurrentList().get(position);
        bindingParent.setBlack(blackList);
        // mContext is cast to Activity here, so the adapter must be built with an Activity as its
        // context.
        GlideKiyaUtils.loadImageKiya((Activity) mContext, bindingParent.ivUserCallBlack, blackList.getAvatar());
        bindingParent.ivDeleteBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read when the tap happens, so the position sent is the
                // row's current place, not the one it had when bound.
                iOnClickKiyaListener.IOnClickListener(this::onClick, new OnClickBeanKiya(holder.getLayoutPosition(), blackList.getBlackUid() + ""));
            }
        });
    }

    public void setDataList(List<BlackListBeanKiya.DataDTO.BlacklistsDTO> datas) {
        // A new list object is submitted each time because the differ ignores a resubmitted
        // instance of its current list; editing that list in place would dispatch no change.
        List<BlackListBeanKiya.DataDTO.BlacklistsDTO> list = new ArrayList<>();
        list.addAll(datas);
        mDiffer.submitList(list);
    }

    public void removeItem(int pos) {
        // Positions outside 0..size-1 return with no change, e.g. pos 3 on a three-row list.
        if (pos >= mDiffer.getCurrentList().size()) {
            return;
        }
        if (pos < 0) {
            return;
        }
        // Copies the current list, drops one entry and submits the copy, so the removal goes
        // through the differ like any other update.
        List<BlackListBeanKiya.DataDTO.BlacklistsDTO> list = new ArrayList<>();
        list.addAll(mDiffer.getCurrentList());
        list.remove(pos);
        mDiffer.submitList(list);
    }

    public int getDataSize() {
        return mDiffer.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // An empty payload list asks for a full rebind of the row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList() != null ? mDiffer.getCurrentList().size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the generic binding; onBindViewHolder casts it to the item binding, which works
         * because onCreateViewHolder only inflates the item layout.
         */
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
