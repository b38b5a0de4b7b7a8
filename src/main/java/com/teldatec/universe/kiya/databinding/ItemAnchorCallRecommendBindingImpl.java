/*
 * Binds a recommended-anchor list item to one AnchorsDTO entry and shows its nickname. The entry
 * is registered as an observable in local slot 0. A whole-object change notice from it therefore
 * sets the dirty bit through onFieldChange and triggers a new pass without another setRecommend
 * call. executeBindings snapshots and clears the flags under the lock, then writes the nickname,
 * or null when no entry is set, into the name view.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.universe.kiya.R;

public class ItemAnchorCallRecommendBindingImpl extends ItemAnchorCallRecommendBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 9 are found by view id. Slot 0 (the item root) and slot 1 (the name text) are
     * found by binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.q8, 2);
        sViewsWithIds.put(R.id.qg, 3);
        sViewsWithIds.put(R.id.uj, 4);
        sViewsWithIds.put(R.id.a53, 5);
        sViewsWithIds.put(R.id.r0, 6);
        sViewsWithIds.put(R.id.a6k, 7);
        sViewsWithIds.put(R.id.un, 8);
        sViewsWithIds.put(R.id.s7, 9);
    }

    public ItemAnchorCallRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 covers the root plus nine views, with highest index 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemAnchorCallRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which setRecommend fills.
        // tvNameRecommend comes from slot 1 even though it sits near the end of the parameter
        // list.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.teldatec.universe.kiya.views.AnchorStateViewKiya) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.clParentKiya.setTag(null);
        this.tvNameRecommend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only id 40, the id setRecommend announces; other ids return false.
        if (40 == variableId) {
            setRecommend((com.teldatec.universe.basic.entity.RecommendAnchorsKiyaBean.AnchorsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommend(@Nullable com.teldatec.universe.basic.entity.RecommendAnchorsKiyaBean.AnchorsDTO Recommend) {
        // Moves the change listener from the previous entry to this one before storing it, so
        // notices from an entry no longer shown do not dirty this item. Passing null only
        // unregisters.
        updateRegistration(0, Recommend);
        this.mRecommend = Recommend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so any other slot falls through to false.
                return onChangeRecommend((com.teldatec.universe.basic.entity.RecommendAnchorsKiyaBean.AnchorsDTO) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    public final boolean onChangeRecommend(com.teldatec.universe.basic.entity.RecommendAnchorsKiyaBean.AnchorsDTO Recommend, int fieldId) {
        // Only the whole-object notice marks the item dirty. A notice for a single property
        // returns false and leaves the flags, so the name refreshes only on a full change or a new
        // setRecommend.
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
        java.lang.String recommendNickName = null;
        com.teldatec.universe.basic.entity.RecommendAnchorsKiyaBean.AnchorsDTO recommend = mRecommend;

        // After setRecommend the flags are 0x1, and 0x1 & 0x3 is nonzero, so the nickname is read
        // and applied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (recommend != null) {
                    // read recommend.nickName
                    recommendNickName = recommend.getNickName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameRecommend, recommendNickName);
        }
    }
    // dirty flag: 0x1L recommend changed, 0x2L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
