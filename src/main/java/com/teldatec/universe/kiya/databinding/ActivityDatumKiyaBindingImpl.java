/*
 * Fills a layout's avatar, name, date and intro views from two objects. A UserKiyaEntity supplies
 * the nickname and avatar, and an observed UserExtraBeanKiya supplies the birthday and intro, with
 * a string resource shown when the intro is empty. Setters record which object changed as a bit in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears the bits and refreshes
 * only the views tied to the changed object. Only the UserExtraBeanKiya is registered for property
 * changes, so edits inside the UserKiyaEntity appear only when setDatum is called again.
 */
package com.teldatec.universe.kiya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.universe.kiya.R;

public class ActivityDatumKiyaBindingImpl extends ActivityDatumKiyaBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 4 are the views found by tag, whose tags the constructor clears. The ids here
        // fill slots 5 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.a8n, 5);
        sViewsWithIds.put(R.id.pt, 6);
        sViewsWithIds.put(R.id.a2h, 7);
        sViewsWithIds.put(R.id.yu, 8);
        sViewsWithIds.put(R.id.n_, 9);
        sViewsWithIds.put(R.id.j8, 10);
        sViewsWithIds.put(R.id.iz, 11);
        sViewsWithIds.put(R.id.a5_, 12);
        sViewsWithIds.put(R.id.ir, 13);
        sViewsWithIds.put(R.id.u2, 14);
        sViewsWithIds.put(R.id.a6n, 15);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityDatumKiyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the highest slot, 15, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityDatumKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order by slot, for example slot 1 becoming
        // ivUserAvatar. The 1 permits one observable registration, the one setUser makes at index
        // 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[5]
            );
        // Tags are cleared on the five tag-located views once captured. The constructor ends with
        // invalidateAll so the first pass fills the views.
        this.ivUserAvatar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDateDatum.setTag(null);
        this.tvIntro.setTag(null);
        this.tvNameDatum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit and lies in both masks 0x5 and 0x6, so the next pass
                // refreshes all four bound views. With no objects set, the name and avatar receive
                // null and the intro shows the fallback resource string.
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
        // Routes id 17 to setDatum and id 47 to setUser. Here 47 expects a UserExtraBeanKiya,
        // whereas the chat binding casts the same id to UserKiyaEntity, so the object passed under
        // that id must suit the layout. Unknown ids return false.
        boolean variableSet = true;
        if (17 == variableId) {
            setDatum((com.teldatec.universe.basic.entity.UserKiyaEntity) variable);
        }
        else if (47 == variableId) {
            setUser((com.teldatec.universe.basic.entity.UserExtraBeanKiya) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDatum(@Nullable com.teldatec.universe.basic.entity.UserKiyaEntity Datum) {
        // No updateRegistration call here, so property changes inside the datum are not observed.
        this.mDatum = Datum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.teldatec.universe.basic.entity.UserExtraBeanKiya User) {
        // Registering at index 0 routes the user's property notifications through onFieldChange to
        // onChangeUser.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.teldatec.universe.basic.entity.UserExtraBeanKiya) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 raises the user bit. Any other field id returns false and leaves the
     * birthday and intro as they are until something else triggers a rebind.
     */
    public final boolean onChangeUser(com.teldatec.universe.basic.entity.UserExtraBeanKiya User, int fieldId) {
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
            // Copying and clearing inside the lock keeps changes that arrive mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userIntro = null;
        java.lang.String datumNickName = null;
        java.lang.String datumAvatar = null;
        java.lang.String userBirthday = null;
        boolean userIntroNotEmpty = false;
        java.lang.String tvIntroAndroidStringJjTvIntroResourcesGetStringR_string_jj = null;
        com.teldatec.universe.basic.entity.UserExtraBeanKiya user = mUser;
        com.teldatec.universe.basic.entity.UserKiyaEntity datum = mDatum;

        // 0x7 covers user, datum and the catch-all; when none is set, nothing is read.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 is user or catch-all. Example: after setUser alone the flags are 0x1; 0x1 & 0x5
            // = 0x1, so the intro and birthday are read, while 0x1 & 0x6 = 0 leaves the avatar and
            // name untouched.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (user != null) {
                        // read user.intro
                        userIntro = user.getIntro();
                        // read user.birthday
                        userBirthday = user.getBirthday();
                    }


                    // read !TextUtils.isEmpty(user.intro)
                    userIntroNotEmpty = !android.text.TextUtils.isEmpty(userIntro);
                // The branch taken is recorded in the local copy as 0x10 when the intro is present
                // and 0x8 when the fallback is used. Both bits lie outside the masks tested below.
                if((dirtyFlags & 0x5L) != 0) {
                    if(userIntroNotEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // TextUtils.isEmpty is true for both null and "", so either case shows the
                // resource string. A whitespace-only intro counts as present and is shown as it
                // is.
                if ((dirtyFlags & 0x5L) != 0) {
                    // read !TextUtils.isEmpty(user.intro) ? user.intro : tvIntro.getResources().getString(R.string.jj)
                    tvIntroAndroidStringJjTvIntroResourcesGetStringR_string_jj = ((userIntroNotEmpty) ? (userIntro) : (tvIntro.getResources().getString(R.string.jj)));
                }
            }
            // 0x6 is datum or catch-all. A null datum leaves the nickname and avatar null.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (datum != null) {
                        // read datum.nickName
                        datumNickName = datum.getNickName();
                        // read datum.avatar
                        datumAvatar = datum.getAvatar();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // The avatar adapter and the name are always applied together. The datum bit and
                // the user bit are tested separately, so one object's views never wait on the
                // other.
                com.teldatec.universe.kiya.entity.BindingAdapterKiyaBean.getBigImageViewKiya(this.ivUserAvatar, datumAvatar);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameDatum, datumNickName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The birthday string is written exactly as the user object returns it; no formatting
            // happens here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateDatum, userBirthday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntro, tvIntroAndroidStringJjTvIntroResourcesGetStringR_string_jj);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): datum
        flag 2 (0x4L): null
        flag 3 (0x8L): !TextUtils.isEmpty(user.intro) ? user.intro : tvIntro.getResources().getString(R.string.jj) == false
        flag 4 (0x10L): !TextUtils.isEmpty(user.intro) ? user.intro : tvIntro.getResources().getString(R.string.jj) == true
    flag mapping end*/
}
