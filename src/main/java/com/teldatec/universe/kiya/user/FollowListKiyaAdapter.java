/*
 * Binds followed anchors to rows with an online indicator, a profile tap and a call-or-chat button
 * whose icon and action follow judgeAnchorCallStatusKiya on the anchor's online value. The adapter
 * keeps its own reference to the list it gave the base class and edits that list in place,
 * redrawing all rows after each change. A row tap records its index in clickIndex, which
 * upDataKiya later uses to remove that row.
 */
package com.teldatec.universe.kiya.user;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.basic.entity.RecommendBeanKiya;
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.webpkiya.LoadWebPKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.ItemFollowKiyaBinding;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FollowListKiyaAdapter extends BaseQuickAdapter<RecommendBeanKiya.UserShowsDTO, BaseDataBindingHolder<ItemFollowKiyaBinding>> implements LoadMoreModule {

    /**
     * Same list instance as the one passed to the base class, so edits through it change what the
     * adapter shows; it must be non-null for addData, clearData and upDataKiya.
     */
    public List<RecommendBeanKiya.UserShowsDTO> data;

    /**
     * Holds -1 until a row is tapped, then the position of the last tapped row.
     */
    public int clickIndex = -1;

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return LoadMoreModule.super.addLoadMoreModule(baseQuickAdapter);
    }

    public FollowListKiyaAdapter(int layoutResId, @Nullable List<RecommendBeanKiya.UserShowsDTO> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    public void convert(@NotNull BaseDataBindingHolder<ItemFollowKiyaBinding> baseViewHolder,
                           RecommendBeanKiya.UserShowsDTO showsDTO) {
        ItemFollowKiyaBinding binding = baseViewHolder.getDataBinding();
        if (binding != null) {
            binding.setAt(showsDTO);
            binding.executePendingBindings();
        }
        setCallStateImgKiya(showsDTO, binding);
        binding.clAtt.setOnClickListener(v -> {
            // Recorded before the profile opens so that a later upDataKiya knows which row to
            // drop.
            clickIndex = getItemPosition(showsDTO);
            PageStartInstanceKiya.showAnchorwomanKiya(getContext(), v, showsDTO.getUid(), showsDTO.getNickName(),
                    showsDTO.age, showsDTO.getFollowed(), showsDTO.getOnline(), showsDTO.getAvatar(),
                    showsDTO.getChargePerMin(), 2);
        });
        binding.ivAttFollow.setOnClickListener(v -> {
            // Re-checks the online value at tap time to choose between calling and chat.
            if (AnchorInfoKiyaUtils.judgeAnchorCallStatusKiya(showsDTO.getOnline())) {

                //打电话页面检查是否符合打电话条件
                PageStartInstanceKiya.getInstance().getCallPermissionsKiya(getContext(), new AnchorwomanKiyaBean(String.valueOf(showsDTO.getUid()), showsDTO.getNickName(), showsDTO.getAge(), showsDTO.getAvatar(), showsDTO.getChargePerMin()));
            } else {
                AnchorInfoKiyaUtils.cacheUpAnchorInfoKiya(String.valueOf(showsDTO.getUid()), showsDTO.getNickName(), showsDTO.getAvatar(), showsDTO.getAge());

                PageStartInstanceKiya.getInstance().showChatIntent(getContext(), new ChatMessageBeanKiya(String.valueOf(showsDTO.getUid()), showsDTO.getNickName(), showsDTO.getAvatar(), showsDTO.getAge()));
            }
        });
        binding.ivStateAtt.setJSAnchorState(showsDTO.getOnline());
    }

    public final void setCallStateImgKiya(RecommendBeanKiya.UserShowsDTO data, ItemFollowKiyaBinding binding) {
        // The params are read before the icon swap and set back after it, so the button keeps the
        // size it had before.
        ViewGroup.LayoutParams layoutParams = binding.ivAttFollow.getLayoutParams();
        if (AnchorInfoKiyaUtils.judgeAnchorCallStatusKiya(data.getOnline())) {

            //显示视频按钮
            LoadWebPKiya.loadLottieJsonYo(binding.ivAttFollow, "js_video_all_kiya.json");
        } else {

            //显示聊天按钮状态
            binding.ivAttFollow.setImageResource(R.mipmap.ay);
        }
        binding.ivAttFollow.setLayoutParams(layoutParams);
    }

    public void addData(List<RecommendBeanKiya.UserShowsDTO> mData) {
        data.addAll(mData);
        // notifyDataSetChanged redraws every row, not just the appended ones.
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void upDataKiya() {
        // no item was clicked, or the clicked index is no longer valid
        if (clickIndex < 0 || clickIndex >= data.size()) {
            return;
        }
        // Removes by index from the shared list, which the activity also holds as mData.
        data.remove(clickIndex);
        notifyDataSetChanged();
    }
}
