/*
 * Shows a grid of emoji code points, one inflated cell per list entry, and posts the tapped code
 * point to the kiya_add_emj event bus channel. An entry of -1 renders as an empty cell that cannot
 * be clicked.
 */
package com.teldatec.universe.kiya.chatkiya;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.utils.EmotionKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.ItemEmoticonChatKiyaBinding;

import java.util.List;

public class EmotionKiyaAdapter extends RecyclerView.Adapter<EmotionKiyaAdapter.ViewHolder> {

    public Context mContext;
    public List<Integer> mData;

    public EmotionKiyaAdapter(Context context, List<Integer> data) {
        mContext = context;
        mData = data;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every cell uses one layout, so viewType is ignored.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),R.layout.item_emoticon_chat_kiya,parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ItemEmoticonChatKiyaBinding binding = (ItemEmoticonChatKiyaBinding) holder.binding;
        setEmoticon(position,binding);
    }

    /**
     * 设置表情
     * @param position pos
     * @param binding binding
     */
    public final void setEmoticon(int position, ItemEmoticonChatKiyaBinding binding) {
        // The integer is turned into text only so it can be compared with "-1".
        CharSequence str = "" + String.valueOf(mData.get(position));
        if(!TextUtils.equals("-1",str)){
            // Any other entry is rendered as the emoji for that code point.
            binding.tvEmoticonChat.setText(EmotionKiyaUtils.getEmojiByUnicode(mData.get(position)));
            // The click posts the Integer from the list at the bound position. Subscribers decide
            // what to insert.
            binding.llEmoticon.setOnClickListener(v ->
                    LiveEventBus.get("kiya_add_emj")
                            .post(mData.get(position)));
        }else {
            // Clearing the text and the listener matters because recycled holders may still carry
            // an emoji and a click from an earlier position.
            binding.tvEmoticonChat.setText("");
            binding.llEmoticon.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return mData != null ? mData.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
