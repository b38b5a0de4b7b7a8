/*
 * Binds a layout's title text to a ChatMessageBeanKiya and keeps typed references to the layout's
 * views. The constructor maps the inflated view tree into a 27-slot array, hands the slots to the
 * parent type, then marks everything dirty so the first pass writes the title. Setters and
 * observer callbacks only set bits in mDirtyFlags under this object's lock and ask for a rebind.
 * executeBindings later takes and clears those bits and applies only the work they select.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.kiya.R;

public class ActivityChatKiyaBindingImpl extends ActivityChatKiyaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are not listed here;
        // they are the views whose tags the constructor clears. The included layout sits at slot 3
        // and is found by id like any other view, which is why sIncludes can stay null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ot, 3);
        sViewsWithIds.put(R.id.a8n, 4);
        sViewsWithIds.put(R.id.jt, 5);
        sViewsWithIds.put(R.id.pr, 6);
        sViewsWithIds.put(R.id.se, 7);
        sViewsWithIds.put(R.id.ra, 8);
        sViewsWithIds.put(R.id.yk, 9);
        sViewsWithIds.put(R.id.yy, 10);
        sViewsWithIds.put(R.id.j2, 11);
        sViewsWithIds.put(R.id.qe, 12);
        sViewsWithIds.put(R.id.a3t, 13);
        sViewsWithIds.put(R.id.qr, 14);
        sViewsWithIds.put(R.id.f_, 15);
        sViewsWithIds.put(R.id.u8, 16);
        sViewsWithIds.put(R.id.mo, 17);
        sViewsWithIds.put(R.id.hf, 18);
        sViewsWithIds.put(R.id.u9, 19);
        sViewsWithIds.put(R.id.oy, 20);
        sViewsWithIds.put(R.id.mg, 21);
        sViewsWithIds.put(R.id.rf, 22);
        sViewsWithIds.put(R.id.gd, 23);
        sViewsWithIds.put(R.id.z7, 24);
        sViewsWithIds.put(R.id.qf, 25);
        sViewsWithIds.put(R.id.r2, 26);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChatKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one more than the highest slot index in sViewsWithIds (26), so every mapped view
        // has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ActivityChatKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is how many observable objects this binding may register, matching the single
        // registration index 0 used for the chat. The casts follow the parent constructor's
        // parameter order by slot. Slot 3 is wrapped in its own binding through bind, and becomes
        // null when that view is absent from the tree.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (com.teldatec.universe.kiya.views.FitsSystemWindowsKiyaView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.FrameLayout) bindings[2]
            , (bindings[3] != null) ? com.teldatec.universe.kiya.databinding.LayoutEssayChatKiyaBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // The views found by tag have their tags cleared once captured. setRootTag then records
        // this binding on the root view.
        this.flEssay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNameTitleKiya.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first executeBindings write the title even if setChat is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit and lies inside the 0xd mask used by executeBindings,
                // so the title is refreshed on the next pass. It replaces rather than ORs because
                // it already covers every change this layout acts on.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as the writers gives a consistent value. Any nonzero bit
        // counts as pending, including the user bit 0x2 that executeBindings ignores.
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
        if (14 == variableId) {
            setChat((com.teldatec.universe.basic.entity.ChatMessageBeanKiya) variable);
        }
        else if (47 == variableId) {
            setUser((com.teldatec.universe.basic.entity.UserKiyaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChat(@Nullable com.teldatec.universe.basic.entity.ChatMessageBeanKiya Chat) {
        // Registering the chat at local index 0 replaces any earlier chat's registration, so its
        // later property notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Chat);
        this.mChat = Chat;
        synchronized(this) {
            // Bit 0x1 marks the chat itself as changed. notifyPropertyChanged then informs this
            // binding's own listeners, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Accepts the user but keeps nothing, so setVariable with id 47 still reports success.
     */
    @Override
    public void setUser(@Nullable com.teldatec.universe.basic.entity.UserKiyaEntity User) {
        // user is not bound in this layout
    }

    /**
     * Dispatches observer callbacks by registration index. Only index 0, the chat, exists;
     * returning false for anything else means no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChat((com.teldatec.universe.basic.entity.ChatMessageBeanKiya) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets the chat bit and field id 36 sets 0x4, which the flag table names chat.name.
     * Both bits are inside the 0xd mask, so either leads to a fresh title. Other field ids return
     * false and change nothing.
     */
    public final boolean onChangeChat(com.teldatec.universe.basic.entity.ChatMessageBeanKiya Chat, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a change arriving during binding
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chatName = null;
        com.teldatec.universe.basic.entity.ChatMessageBeanKiya chat = mChat;

        // 0xd is 0x1 | 0x4 | 0x8 (chat, chat.name, all); 0x2 is left out, so a pending user bit
        // alone binds nothing. Example: after setChat the flags are 0x1, and 0x1 & 0xd = 0x1, so
        // the name is read and written.
        if ((dirtyFlags & 0xdL) != 0) {

                if (chat != null) {
                    // read chat.name
                    chatName = chat.getName();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null chat, chatName stays null, and null is what the title view receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameTitleKiya, chatName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chat
        flag 1 (0x2L): user
        flag 2 (0x4L): chat.name
        flag 3 (0x8L): null
    flag mapping end*/
}
