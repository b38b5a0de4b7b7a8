/*
 * Builds the web page's binding from an inflated tree. The static table assigns slots 1 to 6 to
 * the views with ids, mapBindings fills a seven-slot array with the LinearLayout root in slot 0,
 * and the constructor routes each slot to its typed field. setVariable accepts the layout variable
 * web, but no view is bound to it, so rebinding only clears the dirty flags.
 */
package com.teldatec.universe.basic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.basic.BR;
import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.entity.OnClickBeanKiya;

public class ActivityWebKiyaBindingImpl extends ActivityWebKiyaBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top_status_bar, 1);
        sViewsWithIds.put(R.id.iv_back_web, 2);
        sViewsWithIds.put(R.id.textView_web, 3);
        sViewsWithIds.put(R.id.tv_short_title, 4);
        sViewsWithIds.put(R.id.bar_page_loading, 5);
        sViewsWithIds.put(R.id.web, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityWebKiyaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityWebKiyaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, so the slots are read out of
        // order: barPageLoading is slot 5, ivBackWeb slot 2 and web slot 6.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[1]
            , (WebView) bindings[6]
            );
        // The root is kept as its own LinearLayout field because the parent declares no field for
        // it; its tag is cleared once mapping is done.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 belongs to web, but setWeb never raises it, so this bit alone makes the
                // binding dirty.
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
        // BR.web here is a variable id, not the WebView field of the same name; other ids return
        // false.
        if (BR.web == variableId) {
            setWeb((OnClickBeanKiya) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeb(@Nullable OnClickBeanKiya Web) {
        // the variable is not bound to any view in this layout
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): web
        flag 1 (0x2L): null
    flag mapping end*/
}
