/*
 * Binds one recommended-anchor list item: it holds a UserShowsDTO, watches it for whole-object
 * change notifications, and on each rebind copies its nick name into tvNameRecommend. Setting the
 * item, or an observed change, sets bit 0x1 of mDirtyFlags and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings later takes and clears those bits under the
 * instance lock, so it must run after the setters to show their values. hasPendingBindings reports
 * true for as long as any bit is left.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.universe.kiya.R;

public class ItemRecommendAnchorTwoKiyaBindingImpl extends ItemRecommendAnchorTwoKiyaBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array that mapBindings fills; slots 0
        // and 1 have no entry here and are filled from their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.q8, 2);
        sViewsWithIds.put(R.id.qg, 3);
        sViewsWithIds.put(R.id.uj, 4);
        sViewsWithIds.put(R.id.a53, 5);
        sViewsWithIds.put(R.id.r0, 6);
        sViewsWithIds.put(R.id.a6k, 7);
        sViewsWithIds.put(R.id.un, 8);
        sViewsWithIds.put(R.id.sn, 9);
        sViewsWithIds.put(R.id.ub, 10);
        sViewsWithIds.put(R.id.qz, 11);
        sViewsWithIds.put(R.id.a4f, 12);
    }

    public ItemRecommendAnchorTwoKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot index (12) in sViewsWithIds, so every mapped view
        // has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemRecommendAnchorTwoKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed local fields; slot 0 is the recommend item
        // registered in setRecommend. Each cast must match the type and position of the base-class
        // constructor parameter it feeds.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (com.teldatec.universe.kiya.views.AnchorStateViewKiya) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.clParentKiya.setTag(null);
        this.tvNameRecommend.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind happens only after every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any earlier bits; 0x2 alone is enough because
                // executeBindings tests the mask 0x3, which covers both bits.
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
        // 40 is the id of the "recommend" variable
        if (40 == variableId) {
            // A non-null argument that is not a UserShowsDTO makes this cast throw
            // ClassCastException; any id other than 40 returns false and changes nothing.
            setRecommend((com.teldatec.universe.basic.entity.RecommendBeanKiya.UserShowsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecommend(@Nullable com.teldatec.universe.basic.entity.RecommendBeanKiya.UserShowsDTO Recommend) {
        // Registers the new item as observed local field 0 so its change notifications reach
        // onFieldChange, and does so before the field is stored.
        updateRegistration(0, Recommend);
        this.mRecommend = Recommend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 40 matches the variable id checked in setVariable.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecommend((com.teldatec.universe.basic.entity.RecommendBeanKiya.UserShowsDTO) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRecommend(com.teldatec.universe.basic.entity.RecommendBeanKiya.UserShowsDTO Recommend, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other field id, such as the id of a single property, is ignored and schedules no
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during binding sets a fresh
        // bit that the next pass will see, rather than having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recommendNickName = null;
        com.teldatec.universe.basic.entity.RecommendBeanKiya.UserShowsDTO recommend = mRecommend;

        // Example: after setRecommend alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // name is read; with flags 0 neither block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves recommendNickName null, and that null is what setText
                // receives.
                if (recommend != null) {
                    // read recommend.nickName
                    recommendNickName = recommend.getNickName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameRecommend, recommendNickName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recommend
        flag 1 (0x2L): null
    flag mapping end*/
}
