/*
 * Tells a list differ how message list entries relate. Rows match by target id and count as
 * unchanged only when both send time and unread count are equal. When only the send time differs,
 * the new send time is passed on as a partial update payload.
 */
package com.teldatec.universe.kiya.adapter;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.teldatec.universe.basic.entity.MessageListBeanKiya;

/**
 * description     : 消息列表局部刷新差分
 * 1、未读变化  2、时间变化
 */
public class DiffUtilItemKiyaCallback extends DiffUtil.ItemCallback<MessageListBeanKiya> {
    /**
     * 判断item是否相同。目标id，是否相同
     */
    @Override
    public boolean areItemsTheSame(MessageListBeanKiya oldItem, MessageListBeanKiya newItem) {
        return TextUtils.equals(oldItem.getTargetId(), newItem.getTargetId());
    }

    /**
     * 存储需要更新的参数，这个依赖于areContentsTheSame（）的值
     */
    @Override
    public Object getChangePayload(MessageListBeanKiya oldItem, MessageListBeanKiya newItem) {
        Bundle bundle = new Bundle();
        //传递变化的参数
        if (oldItem.getSendTime() != newItem.getSendTime()) {
            // E.g. a send time changing from 1000 to 2000 stores the string "2000" under KEY_NAME.
            bundle.putString("KEY_NAME", newItem.getSendTime() + "");
        }
        if (bundle.size() == 0) {
            // Null when only the unread count changed, so that row gets a full rebind instead of a
            // partial one.
            return null;
        }
        return bundle;
    }

    /**
     * 判断当前显示的item内容是否相等
     */
    @Override
    public boolean areContentsTheSame(MessageListBeanKiya oldItem, MessageListBeanKiya newItem) {
        return oldItem.getSendTime() == newItem.getSendTime() && oldItem.getUnreadMessageCount() == newItem.getUnreadMessageCount();
    }
}
