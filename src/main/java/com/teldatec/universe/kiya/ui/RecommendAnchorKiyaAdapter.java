/*
 * Binds recommended anchors to call-recommend rows: avatar, name, per-minute charge, online
 * indicator and a call button. The anchor's online value, run through judgeAnchorCallStatusKiya,
 * picks both the button's look (an animated call icon or a static image) and its action: start the
 * call-permission check, or cache the anchor's details and open chat. Tapping the row opens the
 * anchor's profile.
 */
package com.teldatec.universe.kiya.ui;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.basic.entity.RecommendAnchorsKiyaBean;
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.basic.webpkiya.LoadWebPKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.ItemAnchorCallRecommendBinding;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class RecommendAnchorKiyaAdapter extends BaseQuickAdapter<RecommendAnchorsKiyaBean.AnchorsDTO, BaseDataBindingHolder> {

    public RecommendAnchorKiyaAdapter(List<RecommendAnchorsKiyaBean.AnchorsDTO> data) {
        super(R.layout.item_anchor_call_recommend, data);
    }

    @Override
    public void convert(@NotNull BaseDataBindingHolder baseViewHolder, RecommendAnchorsKiyaBean.AnchorsDTO anchorMessageEntity) {
        ItemAnchorCallRecommendBinding itemBinding = (ItemAnchorCallRecommendBinding) baseViewHolder.getDataBinding();
        itemBinding.setRecommend(anchorMessageEntity);
        // Flushes the binding now so the data-bound fields show this item before the views are
        // adjusted by hand below.
        itemBinding.executePendingBindings();
        setRecommendViewKiya(anchorMessageEntity, itemBinding, getItemPosition(anchorMessageEntity));
    }

    public final void setRecommendViewKiya(RecommendAnchorsKiyaBean.AnchorsDTO data, ItemAnchorCallRecommendBinding binding, int position) {
        // Assumes the adapter's context is an Activity; any other context fails the cast.
        GlideKiyaUtils.loadImageKiya((Activity)getContext(), binding.ivBgAvatarKiya, data.getAvatar());
        if (AnchorInfoKiyaUtils.judgeAnchorCallStatusKiya(data.getOnline())) {

            //显示打电话按钮状态
            LoadWebPKiya.loadLottieJsonYo(binding.ivCallRecommend, "js_called_answer_kiya.json");
        } else {
            binding.ivCallRecommend.setImageResource(R.mipmap.d3);
        }
        // Set on every bind because rows are recycled; the lambda captures this item's data and
        // re-checks its online value at tap time.
        binding.ivCallRecommend.setOnClickListener(v -> {
            if (AnchorInfoKiyaUtils.judgeAnchorCallStatusKiya(data.getOnline())) {

                //打电话页面检查是否符合打电话条件
                PageStartInstanceKiya.getInstance().getCallPermissionsKiya(getContext(), new AnchorwomanKiyaBean(String.valueOf(data.getUid()), data.getNickName(), data.getAge(), data.getAvatar(), data.getChargePerMin()));
            } else {
                AnchorInfoKiyaUtils.cacheUpAnchorInfoKiya(String.valueOf(data.getUid()), data.getNickName(), data.getAvatar(), data.getAge());

                PageStartInstanceKiya.getInstance().showChatIntent(getContext(), new ChatMessageBeanKiya(String.valueOf(data.getUid()), data.getNickName(), data.getAvatar(), data.getAge()));
            }
        });
        binding.ivOnlineAnchor.setJSAnchorState(data.getOnline());
        // Passes the avatar view and a trailing 4; the call-record and follow adapters pass 3 and
        // 2 in the same position.
        binding.clParentKiya.setOnClickListener(v -> PageStartInstanceKiya.showAnchorwomanKiya(getContext(), binding.ivBgAvatarKiya, String.valueOf(data.getUid()), data.getNickName(), data.getAge(), data.getFollowed(), data.getOnline(), data.getAvatar(), data.getChargePerMin(), 4));
        binding.tvNameRecommend.setText(data.getNickName());
        // String.valueOf is needed here because setText with a bare int would be read as a string
        // resource id.
        binding.tvDiamondMin.setText(String.valueOf(data.getChargePerMin()));
    }
}
