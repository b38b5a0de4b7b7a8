/*
 * Shows report reason strings as a single-choice list, drawing the row at selectIndex with the
 * selected icon and background and every other row with the unselected ones.
 */
package com.teldatec.universe.kiya.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldatec.universe.kiya.R;

import java.util.List;

public class ReportKiyaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first reason shows as selected before any tap.
     */
    public int selectIndex = 0;

    public ReportKiyaAdapter(List<String> data) {
        super(R.layout.et, data);

    }

    public final int getImgKiya(int id) {
        if (id == selectIndex) {
            return R.mipmap.f8;
        }
        return R.mipmap.f9;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The position is looked up from the string in the adapter's data, not taken from the
        // holder.
        int positionKiya = getItemPosition(item);
        helper.setImageResource(R.id.sj, getImgKiya(positionKiya));
        helper.setText(R.id.a6m, item);
        helper.setBackgroundResource(R.id.jj, getBgColor(positionKiya));
    }

    public final int getBgColor(int id) {
        if (id == selectIndex) {
            return R.drawable.gp;
        }
        return R.color.b8;
    }

    /**
     * 更新选中项样式
     *
     * @param select 选中的位置
     */
    public void upBGKiya(int select) {
        selectIndex = select;
        // Rebinds every row so both the old and the new selected row change style.
        notifyDataSetChanged();
    }

}
