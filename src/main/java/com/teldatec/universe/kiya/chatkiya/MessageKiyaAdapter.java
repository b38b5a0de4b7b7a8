package com.teldatec.universe.kiya.chatkiya;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.basic.entity.MessageListBeanKiya;
import com.teldatec.universe.basic.entity.OnClickBeanKiya;
import com.teldatec.universe.basic.inter.IOnClickKiyaListener;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.adapter.DiffUtilItemKiyaCallback;
import com.teldatec.universe.kiya.databinding.ItemMessageKiyaBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list adapter. The rows live in an AsyncListDiffer, so every change must go through
 * submitList rather than notify calls.
 */
public class MessageKiyaAdapter extends RecyclerView.Adapter<MessageKiyaAdapter.ViewHolder> {


    public Context mContext;

    public IOnClickKiyaListener iOnClickKiyaListener;

    public AsyncListDiffer<MessageListBeanKiya> mDiffer;

    public MessageKiyaAdapter(Context context, IOnClickKiyaListener iOnClickListener) {
        this.iOnClickKiyaListener = iOnClickListener;
        this.mContext = context;
        // DiffUtilItemKiyaCallback decides which rows count as the same item. The diff runs off
        // the main thread and then posts its updates to this adapter.
        mDiffer = new AsyncListDiffer<MessageListBeanKiya>(this, new DiffUtilItemKiyaCallback());
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        convertMsgKiya(viewHolder, position);
    }

    public List<MessageListBeanKiya> getData() {
        // AsyncListDiffer hands back a read-only list. Change rows through setDataListKiya or
        // removeItem.
        return mDiffer.getCurrentList();
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout must inflate to ItemMessageKiyaBinding, because convertMsgKiya casts the
        // holder's binding to that type.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_message_kiya, parent, false);
        return new ViewHolder(binding);
    }

    public final void setUnReadCountKiya(ItemMessageKiyaBinding binding, MessageListBeanKiya bean) {
        // The badge shows only for a count above zero. Zero or a negative count hides it.
        if (bean.getUnreadMessageCount() > 0) {
            binding.tvCountMsg.setVisibility(View.VISIBLE);
        } else {
            binding.tvCountMsg.setVisibility(View.GONE);
        }
    }

    public void setDataListKiya(List<MessageListBeanKiya> list) {
        // Copy into a fresh list, because AsyncListDiffer ignores a submit of the same list
        // instance it already holds.
        List<MessageListBeanKiya> newList = new ArrayList<>();
        newList.addAll(list);
        mDiffer.submitList(newList);
    }

    /**
     * 设置条目的点击事件
     */
    public final void setMessageClickListener(final ViewHolder holder, final ItemMessageKiyaBinding binding) {
        binding.clParentMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iOnClickKiyaListener != null)
                    iOnClickKiyaListener.IOnClickListener(this::onClick, new OnClickBeanKiya(holder.getLayoutPosition(), binding.ivHeadMsg));
            }
        });
        binding.clParentMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (iOnClickKiyaListener != null)
                    iOnClickKiyaListener.IOnLongClickListener(this, new OnClickBeanKiya(holder.getLayoutPosition(), holder.itemView));
                // Returning false leaves the long press unconsumed, so the view may still deliver
                // a normal click on release.
                return false;
            }
        });
    }

    /**
     * 设置消息内容
     */
    public final void convertMsgKiya(ViewHolder viewHolder, int position) {
        final ItemMessageKiyaBinding binding = (ItemMessageKiyaBinding) viewHolder.binding;
        final MessageListBeanKiya bean = mDiffer.getCurrentList().get(position);
        binding.setMsg(bean);
        //前两项使用本地图片，其余加载网络头像
        if (position > 1) {
            GlideKiyaUtils.loadImageKiya((Activity) mContext, binding.ivHeadMsg, bean.getPortraitUrl());
        } else {
            binding.ivHeadMsg.setImageResource(bean.getMip());
        }
        setUnReadCountKiya(binding, bean);
        setMessageClickListener(viewHolder, binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    //移除列表中的某一项
    public void removeItem(int position) {
        // Copy first, because the differ's list is read-only. remove(int) drops by index and
        // throws for an index outside 0..size-1.
        List<MessageListBeanKiya> newList = new ArrayList<>();
        newList.addAll(mDiffer.getCurrentList());
        newList.remove(position);
        mDiffer.submitList(newList);
    }

    /**
     * Holds the generic binding. convertMsgKiya narrows it to ItemMessageKiyaBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
