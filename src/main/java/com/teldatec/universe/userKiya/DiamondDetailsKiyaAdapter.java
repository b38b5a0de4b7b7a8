/*
 * Binds each diamond detail row to its item layout through data binding, and takes part in
 * load-more paging by implementing the adapter library's LoadMoreModule interface.
 */
package com.teldatec.universe.userKiya;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.teldatec.universe.basic.entity.DiamondDetailsKiyaBean;
import com.teldatec.universe.userKiya.databinding.ItemDiamondDetailsKiyaBinding;

import java.util.List;

/**
 * @describe: 钻石明细适配器
 */
public class DiamondDetailsKiyaAdapter extends BaseQuickAdapter<DiamondDetailsKiyaBean.FlowsDTO, BaseDataBindingHolder<ItemDiamondDetailsKiyaBinding>> implements LoadMoreModule {
    public DiamondDetailsKiyaAdapter(int layoutResId, @Nullable List<DiamondDetailsKiyaBean.FlowsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemDiamondDetailsKiyaBinding> holder, DiamondDetailsKiyaBean.FlowsDTO bean) {
        ItemDiamondDetailsKiyaBinding binding = holder.getDataBinding();
        // Rows whose holder has no binding are skipped and left unchanged.
        if (binding != null) {
            binding.setDetails(bean);
            // Applies the new bean at once rather than on the next frame, so a recycled row does
            // not briefly show the previous row's values.
            binding.executePendingBindings();
        }
    }
}
