/*
 * Binding for the country row, exposing its image, container and name text. It has no bindable
 * variable, so PayKiyaAdapter sets the image, text, background and click listener on these views
 * directly.
 */
package com.teldatec.universe.net.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCountryPayKiyaBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCountry;

    @NonNull
    public final LinearLayout llCountry;

    @NonNull
    public final TextView tvCountry;

    public ItemCountryPayKiyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCountry, LinearLayout llCountry, TextView tvCountry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCountry = ivCountry;
        this.llCountry = llCountry;
        this.tvCountry = tvCountry;
    }
}
