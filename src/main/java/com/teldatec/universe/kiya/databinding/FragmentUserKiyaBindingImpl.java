/*
 * Binds the user page layout to a UserKiyaEntity. The constructor finds and stores the views and
 * schedules a full pass, and setUser stores a new entity and schedules another. Each change sets a
 * bit in mDirtyFlags under the object's lock. executeBindings takes and clears those bits in one
 * locked step, then pushes balance, avatar, public id and nickname into four views. Only the
 * entity reference is watched, not its properties, so editing a field of the same entity updates
 * nothing until setUser or invalidateAll runs again.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.teldatec.universe.kiya.R;

public class FragmentUserKiyaBindingImpl extends FragmentUserKiyaBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 4 (root, avatar, name, id,
     * balance) are left out because those views are found by their binding tags instead.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a8l, 5);
        sViewsWithIds.put(R.id.na, 6);
        sViewsWithIds.put(R.id.pn, 7);
        sViewsWithIds.put(R.id.a33, 8);
        sViewsWithIds.put(R.id.nn, 9);
        sViewsWithIds.put(R.id.t4, 10);
        sViewsWithIds.put(R.id.r7, 11);
        sViewsWithIds.put(R.id.it, 12);
        sViewsWithIds.put(R.id.r6, 13);
        sViewsWithIds.put(R.id.a3n, 14);
        sViewsWithIds.put(R.id.a3p, 15);
        sViewsWithIds.put(R.id.k0, 16);
        sViewsWithIds.put(R.id.ol, 17);
        sViewsWithIds.put(R.id.a7l, 18);
        sViewsWithIds.put(R.id.a3u, 19);
        sViewsWithIds.put(R.id.t8, 20);
        sViewsWithIds.put(R.id.j7, 21);
        sViewsWithIds.put(R.id.a1r, 22);
        sViewsWithIds.put(R.id.a32, 23);
        sViewsWithIds.put(R.id.jw, 24);
        sViewsWithIds.put(R.id.ue, 25);
        sViewsWithIds.put(R.id.ug, 26);
        sViewsWithIds.put(R.id.u7, 27);
        sViewsWithIds.put(R.id.u3, 28);
        sViewsWithIds.put(R.id.um, 29);
        sViewsWithIds.put(R.id.us, 30);
    }
    /**
     * Root of the layout, in slot 0. The base class takes no parameter for it, so only this
     * subclass keeps a typed reference.
     */
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public FragmentUserKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 31 must cover the highest slot used, 30, plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public FragmentUserKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no entity property is observed. Casts follow the superclass parameter order,
        // not slot order: slot 12 becomes clDiamondUser and slot 16 becomes clVipUser. A different
        // widget type in a slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[5]
            );
        // These views and the root carry binding tags so mapBindings could find them, and the tags
        // are cleared once mapping is done.
        this.ivUserAvatar.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDiamondBalance.setTag(null);
        this.tvIdUser.setTag(null);
        this.tvNameUser.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass, so the views show the still-null entity as soon as bindings
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Earlier bits, including the all-ones initial value, are
                // replaced by the full-rebind bit, which the 0x3 mask in executeBindings still
                // matches.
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
        // Accepts only id 47, the id setUser announces; any other id returns false and changes
        // nothing. A non-null value of another type throws ClassCastException.
        if (47 == variableId) {
            setUser((com.teldatec.universe.basic.entity.UserKiyaEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.teldatec.universe.basic.entity.UserKiyaEntity User) {
        // Written before the flag is set, so a pass that picks up the bit reads this entity.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable field is registered, so changes inside the entity
        // never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setUser call arriving while views
            // are being updated sets a fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNickName = null;
        java.lang.String userShowUid = null;
        java.lang.String userAvatar = null;
        java.lang.Long userBalance = null;
        java.lang.String userBalanceJavaLangString = null;
        com.teldatec.universe.basic.entity.UserKiyaEntity user = mUser;

        // The 0x3 mask covers both setUser (0x1) and invalidateAll (0x2), so any pass that found
        // flags set runs this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity all four reads are skipped, and name, id and avatar go to the
                // views as null.
                if (user != null) {
                    // read User.balance
                    userBalance = user.getBalance();
                    // read User.avatar
                    userAvatar = user.getAvatar();
                    // read User.showUid
                    userShowUid = user.showUid();
                    // read User.nickName
                    userNickName = user.getNickName();
                }


                // read String.valueOf(User.balance), a missing balance shows as 0
                userBalanceJavaLangString = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(userBalance));
        }
        // Applies in one batch the values computed above. For example, after setUser with a
        // balance of 1200, the balance view receives "1200".
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar value is handed to the layout's custom adapter even when it is null.
            com.teldatec.universe.kiya.entity.BindingAdapterKiyaBean.getBigImageViewKiya(this.ivUserAvatar, userAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiamondBalance, userBalanceJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdUser, userShowUid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameUser, userNickName);
        }
    }
    // dirty flag: 0x1L user changed, 0x2L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
