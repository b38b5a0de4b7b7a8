/*
 * Holds typed references to a layout's views together with two bound objects, a UserExtraBeanKiya
 * in mUser and a UserKiyaEntity in mDatum. A subclass implements the setters and writes values
 * from those objects into the views.
 */
package com.teldatec.universe.kiya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDatumKiyaBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDateDatum;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNameDatum;
    @NonNull
    public final android.widget.ImageView ivBackDatum;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView ivUserAvatar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llBioDatum;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rlAvatarDatum;
    @NonNull
    public final android.widget.TextView tvDateDatum;
    @NonNull
    public final android.widget.TextView tvIntro;
    @NonNull
    public final android.widget.TextView tvNameDatum;
    @NonNull
    public final android.view.View viewTopStatusBar;
    /**
     * Callers pass the views by position, so the parameter order is the contract with the
     * subclass, which supplies them from its bindings array. Swapping two parameters of the same
     * type would store the wrong view without any compile error. _localFieldCount tells the parent
     * how many observable objects may be registered.
     */
    public ActivityDatumKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clDateDatum
        , androidx.constraintlayout.widget.ConstraintLayout clIntroDatum
        , androidx.constraintlayout.widget.ConstraintLayout clNameDatum
        , android.widget.RelativeLayout rlTitleDatum
        , android.widget.ImageView ivBackDatum
        , com.google.android.material.imageview.ShapeableImageView ivUserAvatar
        , androidx.constraintlayout.widget.ConstraintLayout llBioDatum
        , androidx.constraintlayout.widget.ConstraintLayout rlAvatarDatum
        , android.widget.TextView tvTitleDatum
        , android.widget.TextView tvDateDatum
        , android.widget.TextView tvDateTitle
        , android.widget.TextView tvIntro
        , android.widget.TextView tvNameDatum
        , android.widget.TextView tvNameTitle
        , android.view.View viewTopStatusBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDateDatum = clDateDatum;
        this.clNameDatum = clNameDatum;
        this.ivBackDatum = ivBackDatum;
        this.ivUserAvatar = ivUserAvatar;
        this.llBioDatum = llBioDatum;
        this.rlAvatarDatum = rlAvatarDatum;
        this.tvDateDatum = tvDateDatum;
        this.tvIntro = tvIntro;
        this.tvNameDatum = tvNameDatum;
        this.viewTopStatusBar = viewTopStatusBar;
    }
    /**
     * The subclass implements both setters by storing into the matching field below, raising a
     * dirty bit and scheduling a rebind.
     */
    public abstract void setUser(@Nullable com.teldatec.universe.basic.entity.UserExtraBeanKiya user);

    public abstract void setDatum(@Nullable com.teldatec.universe.basic.entity.UserKiyaEntity datum);

    /**
     * These hold the current bound objects and are null until their setter runs. Writes through
     * the setters raise dirty bits; assigning a field directly would not refresh any view.
     */
    @Nullable
    public com.teldatec.universe.basic.entity.UserExtraBeanKiya mUser;
    @Nullable
    public com.teldatec.universe.basic.entity.UserKiyaEntity mDatum;
}
