/*
 * Binds a chat conversation to a RecyclerView, choosing one data-binding layout per message type
 * and filling it with avatars, text, images, call rows and voice clips. getItemViewType returns a
 * layout resource id that onCreateViewHolder inflates directly, and getValue picks the binding
 * variable for the same type, so both switches must stay in step with the casts in
 * onBindViewHolder. The message list, the remote profile bean and the conversation bean are shared
 * by all rows. onLine is written by the call-row click and read by every avatar click. Callers
 * change rows through addItem, removeItem, setDataList and upItemStatue, each of which notifies
 * the adapter.
 */
package com.teldatec.universe.kiya.chatkiya;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.teldatec.universe.basic.databinding.ItemChatLocalImgKiyaBinding;
import com.teldatec.universe.basic.databinding.ItemChatLocalKiyaBinding;
import com.teldatec.universe.basic.databinding.ItemChatLocalVideoKiyaBinding;
import com.teldatec.universe.basic.databinding.ItemChatRemoteImgKiyaBinding;
import com.teldatec.universe.basic.databinding.ItemChatRemoteKiyaBinding;
import com.teldatec.universe.basic.databinding.ItemChatRemoteVideoKiyaBinding;
import com.teldatec.universe.basic.databinding.ItemChatRemoteVoiceKiyaBinding;
import com.teldatec.universe.basic.databinding.ItemDiamondChatKiyaBinding;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.basic.entity.OnClickBeanKiya;
import com.teldatec.universe.basic.entity.QueryAnchorKiyaBean;
import com.teldatec.universe.basic.inter.IOnClickKiyaListener;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantChatKiya;
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.utils.DisplayMetricsKiyaUtil;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.anchorkiya.ImageKiyaActivity;
import com.teldatec.universe.kiya.dialogkiya.QuickBuyVipKiyaDialog;
import com.teldatec.universe.kiya.logickiya.RongYunClientKiyaUtils;
import com.teldatec.universe.kiya.message.VideoCallStatusKiyaMessage;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;
import com.teldatec.universe.kiya.utilskiya.VoiceCacheKiyaUtil;
import com.teldatec.universe.kiya.voice.HttpCacheToolKiya;
import com.teldatec.universe.kiya.voice.MessageVoiceKiyaChatUtils;
import com.teldatec.universe.net.NetRequestKiyaUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatKiyaAdapter extends RecyclerView.Adapter<ChatKiyaAdapter.ViewHolder> {
    /**
     * Online state of the remote user. It starts at 0 and is only set from the lookup result in
     * setCallListener, then passed to the profile page from avatar taps.
     */
    public int onLine;
    public Context context;
    public IOnClickKiyaListener iOnClickKiyaListener;

    /**
     * The caller's list is kept by reference, so changes the caller makes must be followed by a
     * notify call, and every method here indexes straight into it.
     */
    public List<ChatMessageBeanKiya> mData;
    /**
     * Profile of the remote side. Its avatar is used for every remote row and passed on profile
     * and call starts, so it must be set before such rows are bound or tapped.
     */
    public QueryAnchorKiyaBean anchorBean;
    /**
     * Conversation-level message bean. setCallListener takes the target id, name and age from it
     * rather than from the tapped row.
     */
    public ChatMessageBeanKiya chatMsgBean;

    public ChatKiyaAdapter(List<ChatMessageBeanKiya> data, Context context, ChatMessageBeanKiya chatMsgBean, QueryAnchorKiyaBean anchorBean) {
        this.anchorBean = anchorBean;
        this.mData = data;
        this.chatMsgBean = chatMsgBean;
        this.context = context;
    }

    /**
     * Must be set before a local text row's retry icon is tapped, because the click handler calls
     * it directly.
     */
    public void setItemOnClick(IOnClickKiyaListener iOnClickKiyaListener) {
        this.iOnClickKiyaListener = iOnClickKiyaListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a layout resource id from getItemViewType, so inflation picks the row layout
        // with no extra mapping.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), viewType, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ChatMessageBeanKiya message = mData.get(position);

        // Puts the message into the row's binding variable, whose id comes from getValue for the
        // same type.
        holder.binding.setVariable(getValue(position), message);
        // Each case casts holder.binding to the binding class of the layout chosen in
        // getItemViewType. A type grouped differently there would fail the cast here.
        switch (message.getType()) {
            case 1:
                final ItemChatLocalKiyaBinding localBinding = (ItemChatLocalKiyaBinding) holder.binding;
                setUser(localBinding.ivLocalAvatarChat, localBinding.tvMsgChat, message.getMsg());
                // The retry icon shows only when isSendStatue is false. upItemStatue flips that
                // flag and rebinds the row.
                localBinding.ivRetryChat.setVisibility(message.isSendStatue() ? View.GONE : View.VISIBLE);

                // The listener gets the row's current position, action code 1, the text and the
                // message id.
                localBinding.ivRetryChat.setOnClickListener(view -> iOnClickKiyaListener.IOnClickListener(null,
                        new OnClickBeanKiya(holder.getAdapterPosition(), 1, message.getMsg(), message.getMsgId())));

                setChatTime(position, localBinding.tvTimeChat);
                break;
            case 2:
                final ItemChatRemoteKiyaBinding remoteBinding = (ItemChatRemoteKiyaBinding) holder.binding;
                // An empty or null remote text hides the bubble. The time label, avatar image and
                // avatar click are only set in the non-empty branch.
                if (TextUtils.isEmpty(message.getMsg())) {
                    remoteBinding.rlMsg.setVisibility(View.GONE);
                } else {
                    remoteBinding.rlMsg.setVisibility(View.VISIBLE);
                    remoteBinding.tvMessageRemoteChat.setText(message.getMsg());

                    // The message's own avatarId drawable shows while the remote avatar loads, and
                    // stays if the load fails.
                    Glide.with(context).load(anchorBean.getAvatar()).placeholder(message.getAvatarId())
                            .error(message.getAvatarId()).into(remoteBinding.ivRemoteChat);

                    remoteBinding.ivRemoteChat.setOnClickListener(v -> {
                        // Avatar taps open the profile page only when the sender is not the system
                        // account. The id is reduced by getUIdKiya and compared as a string.
                        if (!TextUtils.equals(String.valueOf(CommonKiyaUtil.getUIdKiya(message.getTargetId())), ConstantChatKiya.ID_SYSTEM_KIYA)) {
                            PageStartInstanceKiya.showAnchorwomanKiya(v.getContext(), v, String.valueOf(
                                    CommonKiyaUtil.getUIdKiya(message.getTargetId())), message.getName(), 0, 0, onLine, anchorBean.getAvatar(), 60, 1);
                        }
                    });

                    setChatTime(position, remoteBinding.tvTimeChat);
                }
                break;

            // Types 3 and 9 share the local image layout and are bound as sent images: the user's
            // own avatar, and no uid passed to the viewer.
            case 3:
            case 9:
                final ItemChatLocalImgKiyaBinding localImgBinding = (ItemChatLocalImgKiyaBinding) holder.binding;
                setImgChatKiya(message, position, localImgBinding.ivChat, localImgBinding.ivLocalAvatarChat, localImgBinding.tvTimeChat, false,false);
                break;
            case 4:
                final ItemChatRemoteImgKiyaBinding remoteImgBinding = (ItemChatRemoteImgKiyaBinding) holder.binding;
                // Received images use the remote avatar and pass the sender uid on to the image
                // viewer.
                setImgChatKiya(message, position, remoteImgBinding.ivChat, remoteImgBinding.ivRemoteChat, remoteImgBinding.tvTimeChat, true,true);
                remoteImgBinding.ivRemoteChat.setOnClickListener(v -> {
                    if (!TextUtils.equals(String.valueOf(CommonKiyaUtil.getUIdKiya(message.getTargetId())), ConstantChatKiya.ID_SYSTEM_KIYA)) {
                        PageStartInstanceKiya.showAnchorwomanKiya(v.getContext(), v, String.valueOf(
                                CommonKiyaUtil.getUIdKiya(message.getTargetId())), message.getName(),0,0, onLine, anchorBean.getAvatar(), 60,1);
                    }
                });
                break;
            case 5:
                final ItemChatLocalVideoKiyaBinding localVideoBinding = (ItemChatLocalVideoKiyaBinding) holder.binding;
                setUser(localVideoBinding.ivLocalAvatarChat, localVideoBinding.tvMsgChat, message.getMsg());
                // Tapping a local call row runs the availability check in setCallListener.
                setCallListener(localVideoBinding.rlChat);
                setChatTime(position, localVideoBinding.tvTimeChat);
                break;
            case 6:
                final ItemChatRemoteVideoKiyaBinding remoteVideoBinding = (ItemChatRemoteVideoKiyaBinding) holder.binding;
                setRemoteUser(remoteVideoBinding.ivRemoteChat, remoteVideoBinding.tvMessageRemoteChat, message.getMsg());
                setCallListener(remoteVideoBinding.rlChat);
                setChatTime(position, remoteVideoBinding.tvTimeChat);
                // This avatar opens the profile without the system-sender check used by the other
                // remote rows.
                remoteVideoBinding.ivRemoteChat.setOnClickListener(v -> PageStartInstanceKiya.showAnchorwomanKiya(v.getContext(), v, String.valueOf(
                        CommonKiyaUtil.getUIdKiya(message.getTargetId())), message.getName(),0,0, onLine, anchorBean.getAvatar(), 60,1));
                break;

            case 7:
                final ItemChatRemoteVoiceKiyaBinding remoteVoiceBinding = (ItemChatRemoteVoiceKiyaBinding) holder.binding;
                // A voice message's text carries its duration as an integer string, and null is
                // taken as 0. The formatted duration is shown with a '' suffix.
                int mediaLength = message.getMsg() != null ? Integer.parseInt(message.getMsg()) : 0;
                setRemoteUser(remoteVoiceBinding.ivRemoteChat, remoteVoiceBinding.tvVoiceRemoteChat, CommonKiyaUtil.getDurationKiya(mediaLength) + "''");
                setChatTime(position, remoteVoiceBinding.tvTimeChat);
                setAnchorVoiceListenerKiya(message, remoteVoiceBinding);
                // Sizes the bubble from the duration; see calculateVoiceWidth for the formula and
                // cap.
                setVoiceParamsKiya(message, remoteVoiceBinding);

                String url = message.getUrl();
                // With no URL, the method returns here before playback is attached to the bubble.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // setVoiceCache swaps http URLs for a cached proxy URL and prefetches it. Other
                // paths pass through unchanged.
                MessageVoiceKiyaChatUtils.setVoiceKiyaOnClick(remoteVoiceBinding.llChat, setVoiceCache(url),
                        context, remoteVoiceBinding.tvVoiceRemoteChat, remoteVoiceBinding.ivVoice);

                break;

            case 10:
                final ItemDiamondChatKiyaBinding topBinding = (ItemDiamondChatKiyaBinding) holder.binding;
                // Close removes position 0, so this banner row is expected to sit at the top of
                // the list.
                topBinding.ivCloseBuyVipKiya.setOnClickListener(v -> removeItem(0));
                // context is cast to Activity for the purchase dialog, so the adapter must be
                // built with an Activity.
                topBinding.clHintBuy.setOnClickListener(v -> QuickBuyVipKiyaDialog.getInstance()
                        .quickBuyVipKiya((Activity) context, "", 1));
                break;
            default:
                break;
        }
    }

    /**
     * 设置语音参数
     *
     * @param message msg
     * @param binding binding
     */
    public final void setVoiceParamsKiya(ChatMessageBeanKiya message, ItemChatRemoteVoiceKiyaBinding binding) {
        LinearLayout ll = binding.llChat;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll.getLayoutParams();
        // A null text gives 0, which keeps the minimum width.
        layoutParams.width = calculateVoiceWidth(context, message.getMsg() != null ? Float.parseFloat(message.getMsg()) : 0F);
        ll.setLayoutParams(layoutParams);
    }

    /**
     * 设置语音缓存
     */
    public final String setVoiceCache(String url) {
        String proxyUrl = url;
        // Only strings starting with http go through the proxy. Local paths and null come back as
        // given.
        if (proxyUrl != null && proxyUrl.startsWith("http")) {
            proxyUrl = new VoiceCacheKiyaUtil().getProxy(context).getProxyUrl(proxyUrl);
            // Starts downloading the proxied URL so the cache fills before playback. No callback
            // is passed.
            HttpCacheToolKiya.downResourceKiya(proxyUrl, null);
        }
        return proxyUrl;
    }

    /**
     * 开始预览图片
     *
     * @param message message
     * @param bl      bl
     * @param view    view
     */
    public final void startShowImageKiya(ChatMessageBeanKiya message, boolean bl, View view) {
        // The viewer gets a one-item urlList at index 0 holding the message text, which serves as
        // the image address.
        Intent intent = new Intent(context, ImageKiyaActivity.class);
        Bundle bundle = new Bundle();
        ArrayList<String> imgList = new ArrayList<>();
        imgList.add(message.getMsg());
        bundle.putStringArrayList("urlList", imgList);
        // The uid is added only for received images, where bl is true.
        if (bl) {
            bundle.putString("uid", String.valueOf(CommonKiyaUtil.getUIdKiya(message.getTargetId())));
        }
        bundle.putInt("index", 0);
        intent.putExtras(bundle);
        // Launches with a shared-element transition named openImg from the tapped view. context
        // must be an Activity.
        PageStartInstanceKiya.showSceneTransition((Activity) context, intent, view, "openImg");
    }

    /**
     * 移除条目
     *
     * @param position 位置
     */
    public void removeItem(int position) {
        // A position equal to the size is ignored. Any other position goes straight to List.remove
        // and notifies only that row.
        if (position == mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 在头部插入数据
     *
     * @param data data
     */
    public void setDataList(List<ChatMessageBeanKiya> data) {
        // Older messages are prepended at index 0 and the whole list is redrawn, since every
        // existing position shifts.
        this.mData.addAll(0, data);
        notifyDataSetChanged();
    }

    /**
     * 设置主播语音监听
     *
     * @param message message
     * @param binding bd
     */
    public final void setAnchorVoiceListenerKiya(ChatMessageBeanKiya message, ItemChatRemoteVoiceKiyaBinding binding) {
        // Tapping the bubble sets the voice icon to a fixed drawable.
        binding.llChat.setOnClickListener(v -> binding.ivVoice.setImageResource(R.mipmap.fh));

        binding.ivRemoteChat.setOnClickListener(v -> {
            if (!TextUtils.equals(String.valueOf(CommonKiyaUtil.getUIdKiya(message.getTargetId())), ConstantChatKiya.ID_SYSTEM_KIYA)) {
                PageStartInstanceKiya.showAnchorwomanKiya(v.getContext(), v, String.valueOf(CommonKiyaUtil.getUIdKiya(message.getTargetId())),
                        message.getName(), 0, 0, onLine, anchorBean.getAvatar(), 60, 1);
            }
        });
    }

    /**
     * 设置视频聊天判定弹框
     *
     * @param linearLayout 点击控件
     */
    public final void setCallListener(LinearLayout linearLayout) {
        linearLayout.setOnClickListener(view -> {
            // The uid comes from the conversation bean, not the row, so every call row in the list
            // targets the same user.
            String uid = String.valueOf(CommonKiyaUtil.getUIdKiya(chatMsgBean.getTargetId()));

            // Fetches the user's live info. The result overwrites onLine, which later avatar taps
            // also pass on.
            NetRequestKiyaUtils.getInstance().searchAnchorInfoKiya(uid, data -> {
                onLine = data.getOnline();
                // When the status allows a call, call permissions are requested. The profile
                // passed along is built from the conversation bean, the remote avatar and the
                // looked-up per-minute charge.
                if (AnchorInfoKiyaUtils.judgeAnchorCallStatusKiya(onLine)) {
                    PageStartInstanceKiya.getInstance()
                            .getCallPermissionsKiya(context, new AnchorwomanKiyaBean(uid,
                                    chatMsgBean.getName(), chatMsgBean.getAge(), anchorBean.getAvatar(), data.getChargePerMin()));
                } else {
                    // Otherwise a hang-up call record with a 00:00 duration and a text message are
                    // sent to the user, and a toast is shown.
                    String duration = "00:00";
                    RongYunClientKiyaUtils.getInstance(context).sendVideoMsg(uid, VideoCallStatusKiyaMessage.Status.MY_HANG_UP.getStatus(), duration);
                    RongYunClientKiyaUtils.getInstance(context).sendTextMsgKiya(uid, context.getString(R.string.h4), 0, 1, true, null);
                    ToastUtils.show(R.string.gn);
                }
            }, false);
        });
    }

    /**
     * 设置用户
     *
     * @param ivLocalAvatarChat ivLocalAvatarChat
     * @param tvMsgChat         aa
     * @param url               url
     */
    public final void setUser(ImageView ivLocalAvatarChat, TextView tvMsgChat, String url) {
        // Local rows always show the signed-in user's avatar, not one carried by the message.
        String path = BaseDataKiyaUtil.getInstance().getUserInfo().getAvatar();
        Glide.with(context).load(path).placeholder(R.mipmap.e9).error(R.mipmap.e9).into(ivLocalAvatarChat);
        // The third argument is the bubble's display text and is set as given.
        tvMsgChat.setText(url);
    }

    /**
     * 设置聊天时间
     *
     * @param position position
     * @param tvTime   text
     */
    public final void setChatTime(int position, TextView tvTime) {
        // isVisibility receives the previous message's time field, or 0 for the first row, and
        // decides whether this row shows its time label.
        long tempTime = 0;
        if (position > 0) {
            tempTime = mData.get(position - 1).time;
        }
        tvTime.setText(mData.get(position).getTime());
        tvTime.setVisibility(mData.get(position).isVisibility(tempTime) ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置图片消息
     *
     * @param message message
     * @param position position
     * @param ivChat ivChat
     * @param ivLocalAvatarChat ivLocalAvatarChat
     * @param tvTimeLocal tvTimeLocal
     */
    public final void setImgChatKiya(ChatMessageBeanKiya message, int position, ImageView ivChat, ImageView ivLocalAvatarChat, TextView tvTimeLocal,boolean showUid,boolean isReceive) {
        // When the avatar view is null, only the picture and time are bound.
        if (ivLocalAvatarChat != null) {
            String url = isReceive ? anchorBean.getAvatar() : BaseDataKiyaUtil.getInstance().getUserInfo().getAvatar();
            GlideKiyaUtils.loadImageKiyaRes((Activity) context,ivLocalAvatarChat,url,R.mipmap.e9);
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivChat.getLayoutParams();
        // The default height is 100dp. It is replaced when the image name carries a width and a
        // height.
        params.height = DisplayMetricsKiyaUtil.dip2px(context, 100);
        try {
            // The last two underscore parts are read as width and height. For example,
            // "a_300_600.jpg" splits into a, 300 and 600.jpg, giving height 600, width 300, scale
            // 2 and a height of 200dp. The width is left unchanged.
            String[] replys = message.getMsg().split("_");
            if (replys.length > 2) {
                String height = replys[replys.length - 1].substring(0, replys[replys.length - 1].lastIndexOf("."));
                float h = Float.parseFloat(height);
                float w = Float.parseFloat(replys[replys.length - 2]);
                float scale = h / w;
                params.height = DisplayMetricsKiyaUtil.dip2px(context, 100 * scale);
            }
        } catch (Exception ignored) {
        }

        // Applied after the try block so that any parse failure, such as a null text or
        // non-numeric parts, still sets the 100dp default.
        ivChat.setLayoutParams(params);
        // The message text is also the image address loaded here and handed to the viewer on tap.
        GlideKiyaUtils.loadImageKiya((Activity) context, ivChat, message.getMsg());

        ivChat.setOnClickListener(v -> startShowImageKiya(message,showUid,v));
        setChatTime(position, tvTimeLocal);
    }

    /**
     * 设置图像远程用户
     *
     * @param ivRemoteChat ivRemoteChat
     * @param tvMsgChat    tvMsgChat
     * @param msg          消息
     */
    public final void setRemoteUser(ImageView ivRemoteChat, TextView tvMsgChat, String msg) {
        // Every remote row takes its avatar from anchorBean, with the same drawable as placeholder
        // and error image.
        Glide.with(context).load(anchorBean.getAvatar()).placeholder(R.mipmap.e9).error(R.mipmap.e9).into(ivRemoteChat);
        tvMsgChat.setText(msg);
    }

    /**
     * 计算语音宽度
     *
     * @param context     context
     * @param mediaLength 时长
     * @return 长度
     */
    public final int calculateVoiceWidth(Context context, Float mediaLength) {
        // The width is 100dp plus three times the duration in dp, capped at 240dp. A duration of
        // 10 gives about 130dp, while 50 would give 250 and is cut to 240. Zero or a negative
        // value keeps 100dp.
        int minWidth = DisplayMetricsKiyaUtil.dip2px(context, 100);
        if (mediaLength > 0) {
            minWidth = minWidth + (int) DisplayMetricsKiyaUtil.dip2px(context, mediaLength) * 3;
            int maxWidth = DisplayMetricsKiyaUtil.dip2px(context, 240);
            if (minWidth > maxWidth) {
                minWidth = maxWidth;
            }
        }
        return minWidth;
    }

    public void addItem(int postion, ChatMessageBeanKiya message) {
        // Inserts at the given index, which must be between 0 and size, and notifies only that
        // row.
        this.mData.add(postion, message);
        notifyItemInserted(postion);
    }

    public List<ChatMessageBeanKiya> getData() {
        return mData;
    }

    /**
     * 最后一条消息
     *
     * @return msg
     */
    public ChatMessageBeanKiya getLastMsgKiya() {
        // Returns null when the list is empty.
        if (this.mData.size() > 0) {
            return mData.get(mData.size() - 1);
        }
        return null;
    }

    /**
     * Maps each message type to the BR id of its row variable, using the same grouping as
     * getItemViewType. Unknown types give 1.
     */
    public int getValue(int position) {
        int value;
        switch (mData.get(position).getType()) {
            case 10:
                value = 9;
                break;
            case 1:
                value = 28;
                break;
            case 3:
            case 9:
                value = 30;
                break;
            case 5:
                value = 29;
                break;
            case 2:
                value = 43;
                break;
            case 4:
                value = 45;
                break;
            case 6:
                value = 44;
                break;
            case 7:
                value = 27;
                break;
            default:
                value = 1;
                break;
        }
        return value;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id itself is the view type, so types sharing a layout (3 and 9) also
        // share recycled holders.
        int layoutId;
        switch (mData.get(position).getType()) {
            case 10:
                layoutId = R.layout.item_diamond_chat_kiya;
                break;
            case 1:
                layoutId = R.layout.item_chat_local_kiya;
                break;
            case 3:
            case 9:
                layoutId = R.layout.item_chat_local_img_kiya;
                break;
            case 5:
                layoutId = R.layout.item_chat_local_video_kiya;
                break;
            case 2:
                layoutId = R.layout.item_chat_remote_kiya;
                break;
            case 4:
                layoutId = R.layout.item_chat_remote_img_kiya;
                break;
            case 6:
                layoutId = R.layout.item_chat_remote_video_kiya;
                break;
            case 7:
                layoutId = R.layout.item_chat_remote_voice_kiya;
                break;
            default:
                layoutId = 1;
                break;
        }
        return layoutId;
    }

    /**
     * Holds the generic binding. onBindViewHolder casts it to the type-specific class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * 更新条目状态
     * @param position pos
     * @param statue statue
     */
    public void upItemStatue(int position,boolean statue){
        // Sets the send flag and rebinds only that row, which shows or hides its retry icon.
        mData.get(position).setSendStatue(statue);
        notifyItemChanged(position);
    }
}
