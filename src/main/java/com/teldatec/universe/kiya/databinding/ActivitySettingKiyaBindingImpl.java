/*
 * Builds the settings binding. A static id table drives mapBindings to fill 13 slots. The long
 * constructor casts those slots into the parent's ten fields plus the extra icon and title
 * arguments, and keeps the root LinearLayout separately. Pending work is one dirty word changed
 * under the instance lock: invalidateAll raises it and schedules a rebind, and executeBindings
 * lowers it. Only variable id 46 is accepted.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.basic.entity.UserKiyaEntity;
import com.teldatec.universe.kiya.R;

public class ActivitySettingKiyaBindingImpl extends ActivitySettingKiyaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The twelve ids take slots 1 to 12, and slot 0 is the root, so the array built in the
        // next constructor has 13 entries.
        sViewsWithIds.put(R.id.view_top_status_bar, 1);
        sViewsWithIds.put(R.id.iv_back_setting, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_setting_icon, 4);
        sViewsWithIds.put(R.id.tv_version, 5);
        sViewsWithIds.put(R.id.cl_policySetting, 6);
        sViewsWithIds.put(R.id.tv_policy, 7);
        sViewsWithIds.put(R.id.cl_serviceSetting, 8);
        sViewsWithIds.put(R.id.tv_2Service, 9);
        sViewsWithIds.put(R.id.cl_updatesSetting, 10);
        sViewsWithIds.put(R.id.cl_disableSetting, 11);
        sViewsWithIds.put(R.id.cl_outSetting, 12);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ActivitySettingKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 must stay equal to the highest slot number plus one, or mapBindings has no
        // room for tv_outSetting's slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivitySettingKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts map slots to parameter positions, not to slot order; for example,
        // iv_setting_icon in slot 4 is the first view argument, and cl_outSetting in slot 12 must
        // be a RelativeLayout or the cast throws.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[10]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (View) bindings[1]
            );
        // Slot 0 is the inflated root; it is kept in its own field because the parent constructor
        // takes no argument for it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // At this point the all-ones initializer of mDirtyFlags has run, so invalidateAll replaces
        // that value with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag under the lock pairs with the reads in hasPendingBindings and the reset
        // in executeBindings.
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
        // The method returns true only for id 46; any other id returns false, and a non-null value
        // that is not a UserKiyaEntity fails the cast.
        if (46 == variableId) {
            setSetting((UserKiyaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSetting(@Nullable UserKiyaEntity Setting) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Zeroing the word under the lock ends the pending state that invalidateAll started.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
