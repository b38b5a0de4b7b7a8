package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.teldatec.universe.basic.entity.MessageListBeanKiya;
import com.teldatec.universe.kiya.R;

/**
 * Fills a message row: sender name, latest message, unread count, time, and whether the time is
 * shown.
 */
public class ItemMessageKiyaBindingImpl extends ItemMessageKiyaBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views with ids but no bound values, in slots 5 to 7.
    sViewsWithIds.put(R.id.jd, 5);
    sViewsWithIds.put(R.id.rk, 6);
    sViewsWithIds.put(R.id.ua, 7);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ItemMessageKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: 0 to 4 for the tagged views, 5 to 7 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ItemMessageKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The text views are tagged in slots 1 to 4: name 1, content 2, count 3, time 4.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[5]
        , (ShapeableImageView) bindings[6]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvContentMsg.setTag(null);
    this.tvCountMsg.setTag(null);
    this.tvNameMsg.setTag(null);
    this.tvTimeMsg.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means "refresh everything" and 0x1 means "msg changed". Both are covered by mask
        // 0x3.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 34 is the only variable id accepted here. Any other id returns false.
    if (34 == variableId) {
      setMsg((MessageListBeanKiya) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMsg(@Nullable MessageListBeanKiya Msg) {
    // Moves the listener in slot 0 to the new message, so its change notifications reach
    // onFieldChange.
    updateRegistration(0, Msg);
    this.mMsg = Msg;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeMsg((MessageListBeanKiya) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeMsg(MessageListBeanKiya Msg, int fieldId) {
    // Only fieldId 0, a whole-object change, schedules a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy-and-clear under the lock. A change that arrives during the bind schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String latestMessageMsg = null;
    String unreadMessageCountStrMsg = null;
    String senderUserNameMsg = null;
    String timeMsg = null;
    int vMsgInt = 0;
    String javaLangStringOfUnreadMessageCountStrMsg = null;
    MessageListBeanKiya msg = mMsg;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null msg, vMsgInt stays 0 (View.VISIBLE) and all the strings stay null.
      if (msg != null) {
        // read Msg.v
        vMsgInt = msg.isV();
        // read Msg.latestMessage
        latestMessageMsg = msg.getLatestMessage();
        // read Msg.unreadMessageCountStr
        unreadMessageCountStrMsg = msg.getUnreadMessageCountStr();
        // read Msg.senderUserName
        senderUserNameMsg = msg.getSenderUserName();
        // read Msg.time
        timeMsg = msg.getTime();
      }


        // read String.valueOf(Msg.unreadMessageCountStr)
        javaLangStringOfUnreadMessageCountStrMsg = String.valueOf(unreadMessageCountStrMsg);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvContentMsg, latestMessageMsg);
      TextViewBindingAdapter.setText(this.tvCountMsg, javaLangStringOfUnreadMessageCountStrMsg);
      TextViewBindingAdapter.setText(this.tvNameMsg, senderUserNameMsg);
      TextViewBindingAdapter.setText(this.tvTimeMsg, timeMsg);
      // isV() is used directly as a View visibility code. For example, 8 hides the time and frees
      // its space, and 0 shows it.
      this.tvTimeMsg.setVisibility(vMsgInt);
    }
  }
}
