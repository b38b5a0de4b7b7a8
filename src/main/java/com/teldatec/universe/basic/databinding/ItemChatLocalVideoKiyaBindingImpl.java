/*
 * Fills a row's two labels from one ChatMessageBeanKiya: msg goes to tvMsgChat and getTime() to
 * tvTimeChat, while the avatar and rlChat are only handed out as view fields. setLocalChatCall
 * raises dirty bit 0x1 and invalidateAll raises bit 0x2, and both ask for a rebind.
 * executeBindings later takes and clears the bits under the object lock and then writes the
 * labels.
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
 * Binds the row's message (ChatKiyaAdapter passes it under BR.localChatCall) to its text and its time label;
 * the adapter sets the rest of the row (avatar, image, visibility, listeners).
 */
public class ItemChatLocalVideoKiyaBindingImpl extends ItemChatLocalVideoKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills, with slot 0 being the
        // root layout. The slots must agree with the casts in the second constructor. For example,
        // iv_local_avatar_chat is put at 4, and bindings[4] is cast to ImageView for the avatar
        // field. A mismatch would throw ClassCastException or hand a field the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time_chat, 1);
        sViewsWithIds.put(R.id.rl_chat, 2);
        sViewsWithIds.put(R.id.tv_msg_chat, 3);
        sViewsWithIds.put(R.id.iv_local_avatar_chat, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemChatLocalVideoKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemChatLocalVideoKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable fields are watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer for mDirtyFlags runs right after super() returns, so this call
        // replaces its all-ones value with 0x2 before any pass reads it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1. That does no harm here, because
                // 0x2 alone makes executeBindings rewrite both labels.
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
        if (BR.localChatCall == variableId) {
            setLocalChatCall((ChatMessageBeanKiya) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Nullable
    public ChatMessageBeanKiya mLocalChatCall;

    public void setLocalChatCall(@Nullable ChatMessageBeanKiya LocalChatCall) {
        this.mLocalChatCall = LocalChatCall;
        synchronized(this) {
            // OR keeps a pending 0x2, so flags of 0x2 right after construction become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.localChatCall);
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
            // The copy and the reset happen in one locked step. A setter that runs during the pass
            // therefore raises fresh bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessageBeanKiya localChatCall = mLocalChatCall;
        // With flags 0x3, the test 0x3 & 0x3 is non-zero and both labels are written. A null
        // message writes nothing and leaves the labels as they were, even though the flags are
        // already cleared.
        if ((dirtyFlags & 0x3L) != 0 && localChatCall != null) {
            TextViewBindingAdapter.setText(this.tvMsgChat, localChatCall.msg);
            TextViewBindingAdapter.setText(this.tvTimeChat, localChatCall.getTime());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): localChatCall
        flag 1 (0x2L): null
    flag mapping end*/
}
