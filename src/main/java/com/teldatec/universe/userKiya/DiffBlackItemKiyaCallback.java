/*
 * DiffUtil item callback for blacklist entries. Two entries count as the same item when their
 * blacked uids match, and their contents count as equal when their timestamps match. When the
 * timestamps differ, getChangePayload returns a Bundle holding the new timestamp as a string under
 * "KEY_NAME", so a partial rebind can update only that value. Otherwise it returns null.
 */
package com.teldatec.universe.userKiya;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.teldatec.universe.basic.entity.BlackListBeanKiya;

public class DiffBlackItemKiyaCallback extends DiffUtil.ItemCallback<BlackListBeanKiya.DataDTO.BlacklistsDTO> {

    //以被拉黑用户的 uid 判断是否为同一条数据
    @Override
    public boolean areItemsTheSame(@NonNull BlackListBeanKiya.DataDTO.BlacklistsDTO oldItem, @NonNull BlackListBeanKiya.DataDTO.BlacklistsDTO newItem) {
        return oldItem.getBlackUid() == newItem.getBlackUid();
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(@NonNull BlackListBeanKiya.DataDTO.BlacklistsDTO oldItem, @NonNull BlackListBeanKiya.DataDTO.BlacklistsDTO newItem) {
        return oldItem.getTimestamp() == newItem.getTimestamp();
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull BlackListBeanKiya.DataDTO.BlacklistsDTO oldItem,
                                   @NonNull BlackListBeanKiya.DataDTO.BlacklistsDTO newItem) {
        Bundle diffBundle = new Bundle();
        //比较时间戳
        if (oldItem.getTimestamp() != newItem.getTimestamp()) {
            // The timestamp is turned into text by string concatenation; for example 42 becomes
            // "42".
            diffBundle.putString("KEY_NAME", newItem.getTimestamp()+"");
        }if (diffBundle.size() == 0) {
            return null;
        }
        return diffBundle;
    }

}
