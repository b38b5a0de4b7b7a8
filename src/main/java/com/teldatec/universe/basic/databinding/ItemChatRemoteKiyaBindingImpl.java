/*
 * Writes a row from one ChatMessageBeanKiya: msg goes into tvMessageRemoteChat and getTime() into
 * tvTimeChat. rlMsg, the avatar and the root are reached only as view fields. setRemoteChat and
 * invalidateAll record dirty bits 0x1 and 0x2 and request a rebind. executeBindings then consumes
 * the bits and writes both labels when a message is present.
 */
package com.teldatec.universe.basic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldatec.universe.basic.BR;
import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;

/**
 * Binds the row's message (ChatKiyaAdapter passes it under BR.remoteChat) to its text and its time label;
 * the adapter sets the rest of the row (avatar, image, visibility, listeners).
 */
public class ItemChatRemoteKiyaBindingImpl extends ItemChatRemoteKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only three ids are listed. Slot 1 (rlMsg) is absent, so mapBindings finds that view
        // through its binding tag rather than its id. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time_chat, 2);
        sViewsWithIds.put(R.id.iv_remote_chat, 3);
        sViewsWithIds.put(R.id.tv_message_remote_chat, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemChatRemoteKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemChatRemoteKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the slot table: bindings[1] becomes rlMsg, 4 the message label
        // and 2 the time label. Swapping 2 and 4 would still cast and run, but the text would land
        // in the wrong label.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that let mapBindings find rlMsg, now that the array is built.
        this.rlMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x2. executeBindings treats 0x2 alone as enough to rewrite
                // both labels.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false, and stores nothing, for every other id.
        if (BR.remoteChat == variableId) {
            setRemoteChat((ChatMessageBeanKiya) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Nullable
    public ChatMessageBeanKiya mRemoteChat;

    public void setRemoteChat(@Nullable ChatMessageBeanKiya RemoteChat) {
        this.mRemoteChat = RemoteChat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.remoteChat);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The reset happens inside the same lock as the read, so bits raised in the meantime
            // lead to another pass.
            mDirtyFlags = 0;
        }
        ChatMessageBeanKiya remoteChat = mRemoteChat;
        // With flags 0x2 from invalidateAll and no message set, the null check fails and nothing
        // is written.
        if ((dirtyFlags & 0x3L) != 0 && remoteChat != null) {
            TextViewBindingAdapter.setText(this.tvMessageRemoteChat, remoteChat.msg);
            TextViewBindingAdapter.setText(this.tvTimeChat, remoteChat.getTime());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remoteChat
        flag 1 (0x2L): null
    flag mapping end*/
}
