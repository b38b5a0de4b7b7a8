/*
 * Binds call records to rows that can load more pages. For each record it finds the other party of
 * the call and wires the row and its button to that user. The row opens the profile. The button
 * either starts the call-permission check or caches the user's details and opens chat, as decided
 * by judgeAnchorCallStatusKiya on the record's online value, and the same check picks the button's
 * icon.
 */
package com.teldatec.universe.kiya.user;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.entity.CallRecordsKiyaBean;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.webpkiya.LoadWebPKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.ItemCallRecordsKiyaBinding;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CallRecordsKiyaAdapter extends BaseQuickAdapter<CallRecordsKiyaBean.CallRecordsDTO, BaseDataBindingHolder<ItemCallRecordsKiyaBinding>> implements LoadMoreModule {

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        // Delegates to the interface default; implementing LoadMoreModule is what makes the
        // library attach a load-more module to this adapter.
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    public CallRecordsKiyaAdapter(int layoutResId, @Nullable List<CallRecordsKiyaBean.CallRecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseDataBindingHolder<ItemCallRecordsKiyaBinding> baseViewHolder, CallRecordsKiyaBean.CallRecordsDTO callsDTO) {
        ItemCallRecordsKiyaBinding binding = baseViewHolder.getDataBinding();
        if (binding != null) {
            binding.setRecords(callsDTO);
            binding.executePendingBindings();
        }

        setImageParams(callsDTO, binding);
        // Picks the other party. With current user 100, a record with caller 100 and callee 200
        // gives "200", and one with caller 300 and callee 100 gives "300".
        String userId = String.valueOf(callsDTO.getCallerId() == ConstantKiya.getCurrentUserIdKiya() ? callsDTO.getCalleeId() : callsDTO.getCallerId());
        initListener(callsDTO, binding, userId);
        binding.ivStateCallRecords.setJSAnchorState(callsDTO.getOnline());
    }

    public final void initListener(CallRecordsKiyaBean.CallRecordsDTO data, ItemCallRecordsKiyaBinding binding, String userId) {
        // The online value is re-checked at tap time, from the same record object the row was
        // bound with.
        binding.ivCallRecords.setOnClickListener(v -> {
            if (AnchorInfoKiyaUtils.judgeAnchorCallStatusKiya(data.getOnline())) {

                //打电话页面检查是否符合打电话条件
                PageStartInstanceKiya.getInstance().getCallPermissionsKiya(getContext(), new AnchorwomanKiyaBean(userId, data.getNickName(), data.getAge(), data.getAvatar(), data.getChargePerMin()));
            } else {
                AnchorInfoKiyaUtils.cacheUpAnchorInfoKiya(userId, data.getNickName(), data.getAvatar(), data.getAge());

                PageStartInstanceKiya.getInstance().showChatIntent(getContext(), new ChatMessageBeanKiya(userId, data.getNickName(), data.getAvatar(), data.getAge()));
            }
        });
        binding.clCallRecords.setOnClickListener(v -> {
            // Followed is passed as 0 and the trailing argument as 3, and the tapped row view v is
            // passed in.
            PageStartInstanceKiya.showAnchorwomanKiya(getContext(), v, userId, data.getNickName(), data.getAge(), 0, data.getOnline(), data.getAvatar(), data.getChargePerMin(), 3);
        });
    }

    public final void setImageParams(CallRecordsKiyaBean.CallRecordsDTO data, ItemCallRecordsKiyaBinding binding) {
        // Only the icon changes here; initListener chooses the click action separately, using the
        // same check.
        if (AnchorInfoKiyaUtils.judgeAnchorCallStatusKiya(data.getOnline())) {

            //显示视频按钮
            LoadWebPKiya.loadLottieJsonYo(binding.ivCallRecords, "js_video_all_kiya.json");
        } else {

            //显示聊天按钮状态
            binding.ivCallRecords.setImageResource(R.mipmap.ay);
        }
    }
}
