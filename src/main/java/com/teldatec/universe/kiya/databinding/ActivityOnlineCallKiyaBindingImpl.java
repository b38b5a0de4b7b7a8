/*
 * Binds the layout and keeps one view, ivUserCall, in step with the invitation info. mapBindings
 * fills 27 slots, the constructor casts them into the base fields and wraps slots 4 and 5 in
 * nested bindings, and invalidateAll schedules a full pass. Three dirty bits are used: 0x1 from
 * onChangeCall, 0x2 from setInvitationInfo and 0x4 from invalidateAll. executeBindings takes and
 * clears the bits under the lock, then reloads the avatar whenever bit 0x2 or 0x4 was set.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.teldatec.universe.basic.entity.CallInvitationKiyaInfo;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.entity.BindingAdapterKiyaBean;
import com.teldatec.universe.kiya.utilskiya.DragKiyaLayout;

public class ActivityOnlineCallKiyaBindingImpl extends ActivityOnlineCallKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slot 4 and to slots 6 through 26. Slots 0 to 3 and slot 5 are found by tag
        // instead, so the constructor clears the tags of slots 0 to 3 and binds slot 5 separately.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p5, 4);
        sViewsWithIds.put(R.id.j_, 6);
        sViewsWithIds.put(R.id.up, 7);
        sViewsWithIds.put(R.id.nd, 8);
        sViewsWithIds.put(R.id.rh, 9);
        sViewsWithIds.put(R.id.t9, 10);
        sViewsWithIds.put(R.id.r4, 11);
        sViewsWithIds.put(R.id.re, 12);
        sViewsWithIds.put(R.id.qi, 13);
        sViewsWithIds.put(R.id.sb, 14);
        sViewsWithIds.put(R.id.ic, 15);
        sViewsWithIds.put(R.id.a60, 16);
        sViewsWithIds.put(R.id.pm, 17);
        sViewsWithIds.put(R.id.a70, 18);
        sViewsWithIds.put(R.id.lv, 19);
        sViewsWithIds.put(R.id.q7, 20);
        sViewsWithIds.put(R.id.nc, 21);
        sViewsWithIds.put(R.id.s6, 22);
        sViewsWithIds.put(R.id.a6z, 23);
        sViewsWithIds.put(R.id.t6, 24);
        sViewsWithIds.put(R.id.uq, 25);
        sViewsWithIds.put(R.id.a5k, 26);
    }

    public ActivityOnlineCallKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ActivityOnlineCallKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observable slot 0 is reserved for the call value handled by onChangeCall. Slot 0, the
        // root, becomes clParentCall, and slot 3 becomes ivUserCall.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (DragKiyaLayout) bindings[19]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[21]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[1]
            , bindings[4] != null ? LayoutVideoLineKiyaBinding.bind((View) bindings[4]) : null
            , (ImageView) bindings[17]
            , (ImageView) bindings[20]
            , (ImageView) bindings[13]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[9]
            , (ImageView) bindings[22]
            , (ImageView) bindings[14]
            , (ShapeableImageView) bindings[3]
            , (LottieAnimationView) bindings[24]
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[16]
            , (TextView) bindings[23]
            , (TextView) bindings[18]
            );
        // Clears the tags of slots 0 to 3, the views located by tag rather than by id.
        this.clParentCall.setTag(null);
        this.flBigDim.setTag(null);
        this.flWindowVirtual.setTag(null);
        this.ivUserCall.setTag(null);
        // Slot 5 is also located by tag; it is wrapped with ViewDimKiyaBinding.bind only when
        // present.
        if (bindings[5] != null) {
            ViewDimKiyaBinding.bind((View) bindings[5]);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It is kept apart from 0x1 (call) and 0x2
                // (invitationInfo) so executeBindings can test the bits separately.
                mDirtyFlags = 0x4L;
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
        // 26: "invitationInfo", 11: "call"
        if (26 == variableId) {
            setInvitationInfo((CallInvitationKiyaInfo) variable);
        }
        else if (11 == variableId) {
            setCall((ChatMessageBeanKiya) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvitationInfo(@Nullable CallInvitationKiyaInfo InvitationInfo) {
        // Stores the value before setting bit 0x2, so the next executeBindings reads the new
        // object. notifyPropertyChanged(26) informs property listeners on this binding, and
        // requestRebind schedules the pass.
        this.mInvitationInfo = InvitationInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
        public void setCall(@Nullable ChatMessageBeanKiya Call) {
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCall((ChatMessageBeanKiya) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCall(ChatMessageBeanKiya Call, int fieldId) {
        // 0: change of the whole observable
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
        // Copies and resets the flags inside the lock. A change made while this pass runs
        // therefore sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the null check and getAvatar see the same object.
        CallInvitationKiyaInfo invitationInfo = mInvitationInfo;
        String invitationInfoAvatar = null;

        // 0x6L: invitationInfo changed or everything invalidated
        if ((dirtyFlags & 0x6L) != 0) {
                // With no invitation info, the avatar stays null, and that null is still passed to
                // the image call below.
                if (invitationInfo != null) {
                    // read invitationInfo.avatar
                    invitationInfoAvatar = invitationInfo.getAvatar();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterKiyaBean.getImageViewKiya(this.ivUserCall, invitationInfoAvatar);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
