/*
 * Binds gifts into page cells that show a diamond price, an icon and a loading label, and keeps
 * one highlighted gift across several page adapters. Each page gets its own adapter; all of them
 * share one list through setAdapters, and each knows its own slot through setIndex. A tap reports
 * the gift through IClickGiftKiya. It then walks the shared list, highlighting the tapped cell in
 * this adapter and clearing the selection and highlight in every other adapter. The listener, the
 * list and the index must be set before a cell is tapped, because the click handler reads them
 * directly.
 */
package com.teldatec.universe.kiya.gift;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldatec.universe.basic.entity.GiftsEntityKiya;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.kiya.R;

import java.util.List;

public class GiftKiyaAdapter extends BaseQuickAdapter<GiftsEntityKiya, BaseViewHolder> {
    /**
     * The cell view that currently carries the c5 highlight in this adapter, or null when none
     * does.
     */
    public View oldView;
    public IClickGiftKiya iClickGiftYo;
    /**
     * This adapter's slot in the shared adapters list, compared with the loop counter when a cell
     * is tapped.
     */
    public int index;
    public List<GiftKiyaAdapter> adapters;
    /**
     * The gift tapped in this adapter, cleared when a gift on another page is tapped.
     */
    private GiftsEntityKiya selectedGift;
    /**
     * Stays false until the first tap on any page, then is set to true in every adapter. From then
     * on, binding highlights only selectedGift instead of the default first cell.
     */
    private boolean giftChosen;



    public void setAdapters(List<GiftKiyaAdapter> adapters) {
        this.adapters = adapters;
    }

    public void setIClickGiftKiya(IClickGiftKiya iClickGiftYo) {
        this.iClickGiftYo = iClickGiftYo;
    }

    /**
     * Moves the highlight to view. It strips the background from the previous cell and records the
     * new one, and does nothing if the same cell is tapped again.
     */
    public final void currentPageUi(View view) {
        if (view != oldView) {
            if (null != oldView) {
                oldView.setBackgroundResource(0);
            }
            view.setBackgroundResource(R.mipmap.c5);
            oldView = view;
        }
    }

    @Override
    public void convert(BaseViewHolder helper, GiftsEntityKiya item) {
        int position = getItemPosition(item);
        ConstraintLayout consGiftItem = helper.getView(R.id.j0);
        TextView tvDiamondSend = helper.getView(R.id.a51);
        ImageView iconYo = helper.getView(R.id.rf);
        TextView tvLoading = helper.getView(R.id.a5p);
        tvDiamondSend.setText(item.getDiamond()+"");
        setGiftBgKiya(item, position, consGiftItem, iconYo);
        setGiftClickYo(item, position, consGiftItem);
        // A value of 1 marks a gift still loading. INVISIBLE keeps the label's space, and the
        // click handler ignores taps on such gifts.
        if (1 == item.getIsShowLoading()) {
            tvLoading.setVisibility(View.VISIBLE);
        } else {
            tvLoading.setVisibility(View.INVISIBLE);
        }

    }

    public GiftKiyaAdapter(List<GiftsEntityKiya> data) {
        super(R.layout.eg, data);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public final void setGiftClickYo(GiftsEntityKiya item, int position, ConstraintLayout consGiftItem) {
        consGiftItem.setOnClickListener(view -> {
            // Taps on a gift that is still loading are dropped before the callback or any
            // selection change.
            if(1==item.getIsShowLoading()) return;

            iClickGiftYo.clickGiftInfo(item, position);

            // For example, with three page adapters and a tap on page 1, adapters 0 and 2 lose
            // their selectedGift and highlight, and adapter 1 highlights the tapped cell. All
            // three get giftChosen = true.
            for (int i = 0; i < adapters.size(); i++) {
                adapters.get(i).giftChosen = true;
                if (i == index) {
                    currentPageUi(view);
                    selectedGift = item;
                } else {
                    adapters.get(i).selectedGift = null;
                    View oldView = adapters.get(i).oldView;
                    if (null != oldView) {
                        oldView.setBackgroundResource(0);
                        adapters.get(i).oldView=null;
                    }
                }
            }
        });
    }

    public final void setGiftBgKiya(GiftsEntityKiya item, int position, ConstraintLayout consGiftItem, ImageView iconYo) {
        // Only the first gift of page 0 starts selected. It is recorded in oldView so a later tap
        // elsewhere can clear it. Once a gift has been tapped, only that gift shows as selected.
        if (giftChosen ? item == selectedGift : (position == 0&&index==0)) {
            consGiftItem.setBackgroundResource(R.mipmap.c5);
            oldView = consGiftItem;
        } else {
            consGiftItem.setBackgroundResource(0);
        }
        // The view's context is cast to Activity, so this adapter must be attached inside an
        // Activity.
        GlideKiyaUtils.loadImageKiya((Activity) iconYo.getContext(), iconYo, item.getIconUrl());
    }
}
