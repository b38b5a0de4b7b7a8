/*
 * Binds a call-over screen that embeds three included layouts: the top include receives the
 * invitation info and both bottom includes receive the call record. Setters store a variable, set
 * its bit in mDirtyFlags and request a rebind. executeBindings takes and clears the flags,
 * forwards only the variables whose bit or the full-rebind bit is set, then runs executeBindingsOn
 * on each child. invalidateAll and hasPendingBindings also reach into the three children, so
 * pending work in a child keeps the parent pending.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.kiya.R;

public class ActivityCallOverKiyaBindingImpl extends ActivityCallOverKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(8) matches the size of the bindings array. Each setIncludes gives the
        // slot of the parent view, the include's layout name, the slot for its binding and its
        // layout resource, so the include inside slot 1 gets slot 4, slot 2 gets 5 and slot 3 gets
        // 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_call_end_top_kiya"},
            new int[] {4},
            new int[] {R.layout.layout_call_end_top_kiya});
        sIncludes.setIncludes(2, 
            new String[] {"layout_end_call_diamond_bottom_kiya"},
            new int[] {5},
            new int[] {R.layout.layout_end_call_diamond_bottom_kiya});
        sIncludes.setIncludes(3, 
            new String[] {"layout_end_call_anchor_bottom_kiya"},
            new int[] {6},
            new int[] {R.layout.layout_end_call_anchor_bottom_kiya});
        sViewsWithIds = new SparseIntArray();
        // Slot 7 is the only plain id'd view; it becomes llConfirmEnd.
        sViewsWithIds.put(R.id.u_, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCallOverKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityCallOverKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4: ids 0 to 2 are the three included bindings and id 3 is the observed
        // end record, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.teldatec.universe.kiya.databinding.LayoutEndCallAnchorBottomKiyaBinding) bindings[6]
            , (com.teldatec.universe.kiya.databinding.LayoutEndCallDiamondBottomKiyaBinding) bindings[5]
            , (com.teldatec.universe.kiya.databinding.LayoutCallEndTopKiyaBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        setContainedBinding(this.inAnchorCallEndBottom);
        setContainedBinding(this.inDiamondCallEndBottom);
        setContainedBinding(this.inTop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.llAnchor.setTag(null);
        this.llDiamond.setTag(null);
        this.llTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so their own bindings rerun when executeBindingsOn
        // reaches them.
        inTop.invalidateAll();
        inDiamondCallEndBottom.invalidateAll();
        inAnchorCallEndBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in the order top, diamond, anchor; the first one with pending work
        // returns true.
        if (inTop.hasPendingBindings()) {
            return true;
        }
        if (inDiamondCallEndBottom.hasPendingBindings()) {
            return true;
        }
        if (inAnchorCallEndBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 24 routes to setEnd and id 12 to setCallInfo; other ids return false. These ids are
        // the same ones the setters pass to notifyPropertyChanged.
        if (24 == variableId) {
            setEnd((com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO) variable);
        }
        else if (12 == variableId) {
            setCallInfo((com.teldatec.universe.basic.entity.CallInvitationKiyaInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnd(@Nullable com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO End) {
        // The new record is observed as local field 3, so a later field-0 change on it reaches
        // onChangeEnd and sets 0x8 again.
        updateRegistration(3, End);
        this.mEnd = End;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setCallInfo(@Nullable com.teldatec.universe.basic.entity.CallInvitationKiyaInfo CallInfo) {
        // Unlike setEnd, there is no updateRegistration here, so changes inside callInfo mark
        // nothing dirty until this setter runs again.
        this.mCallInfo = CallInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to one flag bit: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeInTop((com.teldatec.universe.kiya.databinding.LayoutCallEndTopKiyaBinding) object, fieldId);
            case 1 :
                return onChangeInDiamondCallEndBottom((com.teldatec.universe.kiya.databinding.LayoutEndCallDiamondBottomKiyaBinding) object, fieldId);
            case 2 :
                return onChangeInAnchorCallEndBottom((com.teldatec.universe.kiya.databinding.LayoutEndCallAnchorBottomKiyaBinding) object, fieldId);
            case 3 :
                return onChangeEnd((com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInTop(com.teldatec.universe.kiya.databinding.LayoutCallEndTopKiyaBinding InTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInDiamondCallEndBottom(com.teldatec.universe.kiya.databinding.LayoutEndCallDiamondBottomKiyaBinding InDiamondCallEndBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInAnchorCallEndBottom(com.teldatec.universe.kiya.databinding.LayoutEndCallAnchorBottomKiyaBinding InAnchorCallEndBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnd(com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO End, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // the bind sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO end = mEnd;
        com.teldatec.universe.basic.entity.CallInvitationKiyaInfo callInfo = mCallInfo;
        // 0x2a is 0x20|0x8|0x2 and the inner mask 0x28 is 0x20|0x8. After only setEnd (0x8), both
        // tests pass and the record goes to both bottom includes. A lone diamond change (0x2)
        // passes the outer test but not the inner one, so nothing is set.
        if ((dirtyFlags & 0x2aL) != 0) {
                if ((dirtyFlags & 0x28L) != 0) {
                        this.inAnchorCallEndBottom.setAnchor(end);
                        this.inDiamondCallEndBottom.setBottom(end);
                }
        }
        // 0x30 is 0x10|0x20, so callInfo reaches the top include after setCallInfo or a full
        // invalidate.
        if ((dirtyFlags & 0x30L) != 0) {
                this.inTop.setCallInfo(callInfo);
        }
        // The children bind after their inputs were set above, so they see the new values in the
        // same pass.
        executeBindingsOn(inTop);
        executeBindingsOn(inDiamondCallEndBottom);
        executeBindingsOn(inAnchorCallEndBottom);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): in_top
        flag 1 (0x2L): in_diamond_call_end_bottom
        flag 2 (0x4L): in_anchor_call_end_bottom
        flag 3 (0x8L): end
        flag 4 (0x10L): callInfo
        flag 5 (0x20L): null
    flag mapping end*/
}
