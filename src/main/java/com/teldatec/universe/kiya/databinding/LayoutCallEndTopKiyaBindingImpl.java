/*
 * Binds a CallInvitationKiyaInfo to the call-end top layout. The setter stores the object, marks
 * bit 0x1 dirty and requests a rebind. executeBindings then passes its avatar to
 * BindingAdapterKiyaBean.getBigImageViewKiya for ivUserCall and its nick name to tvNameCall. No
 * field is registered for observation, so later changes inside the same callInfo object show only
 * after setCallInfo or invalidateAll is called again. mDirtyFlags is the state shared by the
 * setter, invalidateAll, hasPendingBindings and executeBindings.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.universe.kiya.R;

public class LayoutCallEndTopKiyaBindingImpl extends LayoutCallEndTopKiyaBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 23 are located by id; slots 0 to 2 hold the root, ivUserCall and tvNameCall,
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.yt, 3);
        sViewsWithIds.put(R.id.ur, 4);
        sViewsWithIds.put(R.id.h_, 5);
        sViewsWithIds.put(R.id.sg, 6);
        sViewsWithIds.put(R.id.io, 7);
        sViewsWithIds.put(R.id.ud, 8);
        sViewsWithIds.put(R.id.a73, 9);
        sViewsWithIds.put(R.id.a54, 10);
        sViewsWithIds.put(R.id.a87, 11);
        sViewsWithIds.put(R.id.u4, 12);
        sViewsWithIds.put(R.id.in, 13);
        sViewsWithIds.put(R.id.tv, 14);
        sViewsWithIds.put(R.id.a46, 15);
        sViewsWithIds.put(R.id.tu, 16);
        sViewsWithIds.put(R.id.a5a, 17);
        sViewsWithIds.put(R.id.jq, 18);
        sViewsWithIds.put(R.id.tx, 19);
        sViewsWithIds.put(R.id.a6y, 20);
        sViewsWithIds.put(R.id.a3r, 21);
        sViewsWithIds.put(R.id.u6, 22);
        sViewsWithIds.put(R.id.a3v, 23);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCallEndTopKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover indexes 0 through 23, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public LayoutCallEndTopKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: callInfo is a plain value, which is also why onFieldChange
        // below returns false. The casts are positional; for example the sixth argument,
        // bindings[1], becomes ivUserCall and the twentieth, bindings[2], becomes tvNameCall.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[11]
            );
        // Views in slots 0 to 2 carry binding tags rather than id entries, and those tags are
        // cleared once mapping is done.
        this.ivUserCall.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNameCall.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind sees all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; on its own it passes the 0x3 test in
                // executeBindings even while callInfo is still null.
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
        // 12 is the id of the "callInfo" variable
        if (12 == variableId) {
            // A non-null argument of another type makes this cast throw ClassCastException; ids
            // other than 12 return false and change nothing.
            setCallInfo((com.teldatec.universe.basic.entity.CallInvitationKiyaInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallInfo(@Nullable com.teldatec.universe.basic.entity.CallInvitationKiyaInfo CallInfo) {
        // The reference is stored before the dirty bit is set, so a rebind that requestRebind
        // triggers reads the new value.
        this.mCallInfo = CallInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a setCallInfo arriving mid-bind
        // sets a new bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldatec.universe.basic.entity.CallInvitationKiyaInfo callInfo = mCallInfo;
        java.lang.String callInfoAvatar = null;
        java.lang.String callInfoNickName = null;

        // Example: a fresh binding has flags 0x2 and no callInfo, so both getters are skipped and
        // a null avatar and name are bound; after setCallInfo the flags include 0x1 and the
        // getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (callInfo != null) {
                    // read callInfo.avatar
                    callInfoAvatar = callInfo.getAvatar();
                    // read callInfo.nickName
                    callInfoNickName = callInfo.getNickName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together whenever either bit is set, even if only one of the
            // two values changed.
            com.teldatec.universe.kiya.entity.BindingAdapterKiyaBean.getBigImageViewKiya(this.ivUserCall, callInfoAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameCall, callInfoNickName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
