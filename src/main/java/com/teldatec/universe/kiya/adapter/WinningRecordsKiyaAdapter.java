/*
 * Lists winning records, one row per record with its finish time and bonus, on row backgrounds
 * that alternate by position.
 */
package com.teldatec.universe.kiya.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldatec.universe.basic.entity.TurntableAwardKiyaBean;
import com.teldatec.universe.kiya.R;

import java.util.List;

public class WinningRecordsKiyaAdapter extends BaseQuickAdapter<TurntableAwardKiyaBean.DataDTO.MyWinningsDTO, BaseViewHolder> {

    public WinningRecordsKiyaAdapter(List<TurntableAwardKiyaBean.DataDTO.MyWinningsDTO> list) {
        super(R.layout.ew, list);
    }

    @Override
    public void convert(BaseViewHolder helper, TurntableAwardKiyaBean.DataDTO.MyWinningsDTO item) {
        int positionKiya = getItemPosition(item);
        // Even positions get en and odd ones eo, so rows 0, 1, 2 show en, eo, en.
        if(positionKiya%2==0){
            helper.findView(R.id.k1).setBackgroundResource(R.drawable.en);
        }else{
            helper.findView(R.id.k1).setBackgroundResource(R.drawable.eo);
        }

        helper.setText(R.id.a7p, item.getFinishedTimeStr());
        // The bonus is prefixed with a plus sign, e.g. a bonus of 50 shows as "+50".
        helper.setText(R.id.a7o, "+"+item.getBonus());
    }

}
