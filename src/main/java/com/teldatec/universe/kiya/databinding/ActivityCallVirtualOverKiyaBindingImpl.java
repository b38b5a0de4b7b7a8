/*
 * Binds the virtual call-over layout: it shows the end anchor's portrait and name and embeds one
 * diamond bottom include. setEnd stores the entity and sets bit 0x2, while invalidateAll sets the
 * full-rebind bit 0x4 and invalidates the include. executeBindings snapshots and clears the flags,
 * reads the entity's fields only when needed, updates the image and name views, then binds the
 * include. Changes inside the include set bit 0x1 through onFieldChange.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.kiya.R;

public class ActivityCallVirtualOverKiyaBindingImpl extends ActivityCallVirtualOverKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root, 1 and 2 are the image and name views, 3 holds the include
        // whose binding goes to slot 4, and 5 to 15 are the id'd views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3, 
            new String[] {"layout_end_call_diamond_bottom_kiya"},
            new int[] {4},
            new int[] {R.layout.layout_end_call_diamond_bottom_kiya});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ju, 5);
        sViewsWithIds.put(R.id.yt, 6);
        sViewsWithIds.put(R.id.ur, 7);
        sViewsWithIds.put(R.id.h_, 8);
        sViewsWithIds.put(R.id.ud, 9);
        sViewsWithIds.put(R.id.a73, 10);
        sViewsWithIds.put(R.id.a54, 11);
        sViewsWithIds.put(R.id.u6, 12);
        sViewsWithIds.put(R.id.a3v, 13);
        sViewsWithIds.put(R.id.sg, 14);
        sViewsWithIds.put(R.id.u5, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCallVirtualOverKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityCallVirtualOverKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the included binding is observed, as local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.teldatec.universe.kiya.databinding.LayoutEndCallDiamondBottomKiyaBinding) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        setContainedBinding(this.inDiamondCallEndBottom);
        this.ivUserCall.setTag(null);
        this.llDiamond.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNameCall.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full-rebind marker.
                mDirtyFlags = 0x4L;
        }
        inDiamondCallEndBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inDiamondCallEndBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the only accepted id; other ids return false without storing anything.
        if (24 == variableId) {
            setEnd((com.teldatec.universe.basic.entity.AnchorKiyaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnd(@Nullable com.teldatec.universe.basic.entity.AnchorKiyaEntity End) {
        // There is no updateRegistration, so edits inside the entity trigger no rebind until
        // setEnd is called again.
        this.mEnd = End;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInDiamondCallEndBottom((com.teldatec.universe.kiya.databinding.LayoutEndCallDiamondBottomKiyaBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeInDiamondCallEndBottom(com.teldatec.universe.kiya.databinding.LayoutEndCallDiamondBottomKiyaBinding InDiamondCallEndBottom, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both strings stay null when end is null, so the image helper and the name view receive
        // null.
        java.lang.String endPortrait = null;
        com.teldatec.universe.basic.entity.AnchorKiyaEntity end = mEnd;
        java.lang.String endName = null;

        // 0x6 is 0x2|0x4, so the fields are read after setEnd or a full invalidate; a lone include
        // change (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {
                if (end != null) {
                    // read end.portrait
                    endPortrait = end.getPortrait();
                    // read end.name
                    endName = end.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The include gets its bottom value, null here, only on a full invalidate (0x4);
                // setEnd alone never touches it.
                this.inDiamondCallEndBottom.setBottom(null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Example: after setEnd(e) the flags are 0x2, so e's portrait goes to
                // getBigImageViewKiya along with ivUserCall, and its name goes to tvNameCall,
                // while setBottom is skipped.
                com.teldatec.universe.kiya.entity.BindingAdapterKiyaBean.getBigImageViewKiya(this.ivUserCall, endPortrait);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameCall, endName);
        }
        // This runs on every pass, even one triggered only by 0x1, so pending work inside the
        // include is bound here.
        executeBindingsOn(inDiamondCallEndBottom);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): in_diamond_call_end_bottom
        flag 1 (0x2L): end
        flag 2 (0x4L): null
    flag mapping end*/
}
