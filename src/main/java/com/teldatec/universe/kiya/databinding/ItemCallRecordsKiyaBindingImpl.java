/*
 * Binds one call record to a list row: it holds an observable records object, tracks what changed
 * in a bit mask of dirty flags, and writes the record's avatar, nick name, start time and duration
 * into the row's views on the next binding pass. setRecords and invalidateAll only set flags and
 * request a rebind. executeBindings later takes and clears the flags under the object's lock and
 * updates the views. A change inside the records object reaches the row only when it is reported
 * as a whole-object change (field id 0).
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.universe.kiya.R;

public class ItemCallRecordsKiyaBindingImpl extends ItemCallRecordsKiyaBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sq, 5);
        sViewsWithIds.put(R.id.a5f, 6);
        sViewsWithIds.put(R.id.qh, 7);
    }



    public ItemCallRecordsKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 8 as the slot count, one more than the highest index the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemCallRecordsKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; records is field 0, matching
        // updateRegistration(0, ...) and the case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.teldatec.universe.kiya.views.AnchorStateViewKiya) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tags on the views that carry binding expressions; mapBindings has
        // already used them to fill the slots.
        this.clCallRecords.setTag(null);
        this.ivUserCallRecords.setTag(null);
        this.textView2.setTag(null);
        this.tvDateCall.setTag(null);
        this.tvDuration.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass binds every view even
        // when no records object has been set.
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
            // Any set bit, including the initial all-ones value, means a binding pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is the variable id for records; any other id leaves the binding untouched and returns
        // false.
        if (42 == variableId) {
            setRecords((com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecords(@Nullable com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO Records) {
        // Registers a change listener on the new object as local field 0, moving it off the
        // previous object, so later notifications arrive in onFieldChange.
        updateRegistration(0, Records);
        this.mRecords = Records;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecords((com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification marks records dirty and returns true; a change to a single
     * property id returns false and leaves the views as they are.
     */
    public final boolean onChangeRecords(com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO Records, int fieldId) {
        // field id 0 means the whole object changed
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
            // Copies and clears the flags in one locked step, so a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String recordsNickName = null;
        java.lang.String recordsDuration = null;
        java.lang.String recordsAvatar = null;
        java.lang.String recordsStartTime = null;
        com.teldatec.universe.basic.entity.CallRecordsKiyaBean.CallRecordsDTO records = mRecords;

        // 0x3 covers records changed (0x1) and full invalidation (0x2); either one rereads the
        // record. With records null, all four strings stay null, so the avatar adapter gets null
        // and each text view is given null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (records != null) {
                    // read records.nickName
                    recordsNickName = records.getNickName();
                    // read records.duration
                    recordsDuration = records.getDuration();
                    // read records.avatar
                    recordsAvatar = records.getAvatar();
                    // read records.startTime
                    recordsStartTime = records.getStartTime();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar string goes to BindingAdapterKiyaBean.getImageViewKiya with the image
            // view; the other three strings go to their text views unchanged.
            com.teldatec.universe.kiya.entity.BindingAdapterKiyaBean.getImageViewKiya(this.ivUserCallRecords, recordsAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, recordsNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateCall, recordsStartTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, recordsDuration);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): records
        flag 1 (0x2L): null
    flag mapping end*/
}
