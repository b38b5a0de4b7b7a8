/*
 * Listener contract that receives a click or long-click listener together with the OnClickBeanKiya
 * it belongs to.
 */
package com.teldatec.universe.basic.inter;

import android.view.View;

import com.teldatec.universe.basic.entity.OnClickBeanKiya;

public interface IOnClickKiyaListener {
    public void IOnClickListener(View.OnClickListener clickListener, OnClickBeanKiya onClickBeanKiya);
    public void IOnLongClickListener(View.OnLongClickListener clickListener, OnClickBeanKiya onClickBeanKiya);
}
