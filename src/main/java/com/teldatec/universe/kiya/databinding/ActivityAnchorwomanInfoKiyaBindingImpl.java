/*
 * Binds an AnchorwomanKiyaBean onto the anchor info screen. The constructor maps the layout into a
 * 41-slot array, hands the slots to the base-class fields and ends by requesting a full rebind.
 * setAnchor, or a field change reported by the registered bean, sets dirty bits and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock. It rewrites the avatar,
 * state background, gender icon, age, state text, intro, language, name and uid views from the
 * bean.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import com.teldatec.universe.kiya.R;

public class ActivityAnchorwomanInfoKiyaBindingImpl extends ActivityAnchorwomanInfoKiyaBinding {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to bindings[] slots 10 to 40, for views reached only by id; slots
        // 0 to 9 hold views mapBindings finds through binding tags. Each slot number must match
        // the index the second constructor reads, or a view lands in the wrong field or fails its
        // cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fu, 10);
        sViewsWithIds.put(R.id.v5, 11);
        sViewsWithIds.put(R.id.r_, 12);
        sViewsWithIds.put(R.id.a5o, 13);
        sViewsWithIds.put(R.id.j5, 14);
        sViewsWithIds.put(R.id.ty, 15);
        sViewsWithIds.put(R.id.so, 16);
        sViewsWithIds.put(R.id.nk, 17);
        sViewsWithIds.put(R.id.jg, 18);
        sViewsWithIds.put(R.id.a6e, 19);
        sViewsWithIds.put(R.id.a5u, 20);
        sViewsWithIds.put(R.id.zg, 21);
        sViewsWithIds.put(R.id.jk, 22);
        sViewsWithIds.put(R.id.a6o, 23);
        sViewsWithIds.put(R.id.iv, 24);
        sViewsWithIds.put(R.id.a55, 25);
        sViewsWithIds.put(R.id.a5t, 26);
        sViewsWithIds.put(R.id.z4, 27);
        sViewsWithIds.put(R.id.j1, 28);
        sViewsWithIds.put(R.id.a5b, 29);
        sViewsWithIds.put(R.id.z_, 30);
        sViewsWithIds.put(R.id.yx, 31);
        sViewsWithIds.put(R.id.u1, 32);
        sViewsWithIds.put(R.id.u0, 33);
        sViewsWithIds.put(R.id.tc, 34);
        sViewsWithIds.put(R.id.a7k, 35);
        sViewsWithIds.put(R.id.hk, 36);
        sViewsWithIds.put(R.id.ry, 37);
        sViewsWithIds.put(R.id.a8n, 38);
        sViewsWithIds.put(R.id.po, 39);
        sViewsWithIds.put(R.id.sc, 40);
    }
    /**
     * Three views with binding expressions but no field in the base class: slot 4 gets the gender
     * icon, slot 5 the age text and slot 8 the online-state text.
     */
    public final android.widget.ImageView mboundView4;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView8;

    public ActivityAnchorwomanInfoKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 41 is the slot count, indices 0 to 40, covering the ten tagged views and the thirty-one
        // id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public ActivityAnchorwomanInfoKiyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, the anchor bean registered under id 0, then each slot cast to the
        // type the base constructor declares; a layout whose view type differs throws
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.teldatec.universe.basic.viewskiya.CallMinDiamondKiyaView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[40]
            , (com.teldatec.universe.kiya.views.AnchorStateViewKiya) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[34]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[38]
            );
        // Clears the binding tags mapBindings used to find slots 0 to 9, leaving each view's tag
        // free for other code.
        this.ivHeadTopKiya.setTag(null);
        this.llStateKiya.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rootLayout.setTag(null);
        this.tvInfoKiya.setTag(null);
        this.tvLangKiya.setTag(null);
        this.tvName.setTag(null);
        this.tvUidKiya.setTag(null);
        setRootTag(root);
        // Ends construction with a full-rebind request, so the first pass writes every bound view
        // even if setAnchor is never called; with a null anchor, age reads "0" and the intro view
        // shows the R.string.jj text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below; executeBindings tests the mask 0x3, so this
                // forces all views to be rewritten. It replaces, rather than ORs, any bits already
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass is still due, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, matching notifyPropertyChanged(3) in setAnchor; other
        // ids return false, and a value that isn't an AnchorwomanKiyaBean throws
        // ClassCastException.
        if (3 == variableId) {
            setAnchor((com.teldatec.universe.basic.entity.AnchorwomanKiyaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnchor(com.teldatec.universe.basic.entity.AnchorwomanKiyaBean Anchor) {
        // Registers the bean in local slot 0, replacing whatever was registered there, so the
        // bean's own change notifications reach onFieldChange.
        updateRegistration(0, Anchor);
        this.mAnchor = Anchor;
        synchronized(this) {
            // Bit 0x1 marks the anchor dirty, set under the same lock executeBindings uses to take
            // and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with id 3, the same id setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the anchor registered by setAnchor; any other slot returns false.
                return onChangeAnchor((com.teldatec.universe.basic.entity.AnchorwomanKiyaBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAnchor(com.teldatec.universe.basic.entity.AnchorwomanKiyaBean Anchor, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the anchor dirty and returns true, which lets the base class
            // schedule a rebind; a notification for any other field id returns false and leaves
            // the views as they are.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and zeroes them in one locked step, so a setAnchor that lands while
            // views are being written sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldatec.universe.basic.entity.AnchorwomanKiyaBean anchor = mAnchor;
        java.lang.String anchorIntro = null;
        int anchorGender = 0;
        int anchorOnline = 0;
        java.lang.String anchorNickName = null;
        java.lang.String anchorAvatar = null;
        android.graphics.drawable.Drawable anchorStateBGRadiusAnchorOnline = null;
        int anchorAge = 0;
        java.lang.String stringValueOfAnchorAge = null;
        boolean textUtilsIsEmptyAnchorIntro = false;
        java.lang.String anchorShowLang = null;
        java.lang.String AnchorInfoKiyaUtilsGetAnchorStateTextKiyaAnchorOnline = null;
        java.lang.String anchorStrUid = null;
        java.lang.String tvInfoKiyaAndroidStringTvInfoKiyaAndroidStringDefault = null;

        // Either flag 0 (anchor set or changed) or flag 1 (invalidateAll) starts the full
        // computation.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null anchor the locals keep their defaults: null strings and 0 for
                // gender, online and age, which still flow into the utils and views below.
                if (anchor != null) {
                    // read anchor.nickName
                    anchorNickName = anchor.getNickName();
                    // read anchor.showLang
                    anchorShowLang = anchor.getShowLang();
                    // read anchor.intro
                    anchorIntro = anchor.getIntro();
                    // read anchor.gender
                    anchorGender = anchor.getGender();
                    // read anchor.online
                    anchorOnline = anchor.getOnline();
                    // read anchor.strUid
                    anchorStrUid = anchor.getStrUid();
                    // read anchor.age
                    anchorAge = anchor.getAge();
                    // read anchor.avatar
                    anchorAvatar = anchor.getAvatar();
                }


                // read TextUtils.isEmpty(anchor.intro)
                textUtilsIsEmptyAnchorIntro = android.text.TextUtils.isEmpty(anchorIntro);
                // read AnchorInfoKiyaUtils.getAnchorStateBGRadiusYo(anchor.online)
                anchorStateBGRadiusAnchorOnline = com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils.getAnchorStateBGRadiusYo(anchorOnline);
                // read AnchorInfoKiyaUtils.getAnchorStateTextKiya(anchor.online)
                AnchorInfoKiyaUtilsGetAnchorStateTextKiyaAnchorOnline = com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils.getAnchorStateTextKiya(anchorOnline);
                // read String.valueOf(anchor.age)
                stringValueOfAnchorAge = java.lang.String.valueOf(anchorAge);

            // Records the intro branch in the local flag copy: 0x4 when the intro is empty, 0x8
            // otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyAnchorIntro) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read TextUtils.isEmpty(anchor.intro) ? @string/jj : anchor.intro
            tvInfoKiyaAndroidStringTvInfoKiyaAndroidStringDefault = textUtilsIsEmptyAnchorIntro ? tvInfoKiya.getResources().getString(R.string.jj) : anchorIntro;
        }

        // Writes all nine bound views in one go whenever either flag is set, with no per-property
        // check. Example: an anchor with age 25 and intro "" gives mboundView5 the text "25" and
        // tvInfoKiya the R.string.jj text.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar goes through BindingAdapterKiyaBean, which receives null when no anchor
            // is set.
            com.teldatec.universe.kiya.entity.BindingAdapterKiyaBean.getBigImageViewKiya(this.ivHeadTopKiya, anchorAvatar);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llStateKiya, anchorStateBGRadiusAnchorOnline);
            com.teldatec.universe.kiya.entity.BindingAdapterKiyaBean.setGenderRes(this.mboundView4, anchorGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfAnchorAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, AnchorInfoKiyaUtilsGetAnchorStateTextKiyaAnchorOnline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoKiya, tvInfoKiyaAndroidStringTvInfoKiyaAndroidStringDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLangKiya, anchorShowLang);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, anchorNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUidKiya, anchorStrUid);
        }
    }
    /**
     * Starts as all ones, but each constructor ends with invalidateAll, which sets it to 0x2;
     * every read and write of it inside this class is under a lock on this.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): anchor
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(anchor.intro) ? @string/jj : anchor.intro
        flag 3 (0x8L): TextUtils.isEmpty(anchor.intro) ? @string/jj : anchor.intro
    flag mapping end*/
}
