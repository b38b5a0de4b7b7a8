/*
 * Lists recommended anchors in one of two card layouts and wires each card's taps. The fragment
 * picks the layout with setType. That writes a static on the delegate, so every row of every
 * instance uses the same view type. convert fills either binding the same way through
 * setRecommendViewKiya: avatar, call icon, per-minute price, name, status and country. A card tap
 * opens the anchor's profile. A call-icon tap starts a call if the anchor is callable, and
 * otherwise caches the anchor's info and opens a chat.
 */
package com.teldatec.universe.kiya.hot;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.teldatec.universe.basic.entity.AnchorwomanKiyaBean;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.basic.entity.RecommendBeanKiya;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.basic.utils.RegionInfoKiyaUtils;
import com.teldatec.universe.basic.webpkiya.LoadWebPKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.ItemRecommendAnchorOneKiyaBinding;
import com.teldatec.universe.kiya.databinding.ItemRecommendAnchorTwoKiyaBinding;
import com.teldatec.universe.kiya.notification.NotificationAnchorsInfoKiyaUtils;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;
import com.teldatec.universe.kiya.views.AnchorStateViewKiya;

import java.util.Iterator;
import java.util.List;

public class RecommendKiyaAdapter extends BaseDelegateMultiAdapter<RecommendBeanKiya.UserShowsDTO, BaseDataBindingHolder> implements
        LoadMoreModule {
    /**
     * The same list object handed to the base class. Every method that mutates it follows up with
     * notifyDataSetChanged so the rows match.
     */
    public List<RecommendBeanKiya.UserShowsDTO> data;
    /**
     * Set once the first batch has been handed to the notification store. It is never reset, not
     * even by clearData, so later refreshes do not store their first batch again.
     */
    public boolean isSaveAnchorInfo = false;


    public RecommendKiyaAdapter(List<RecommendBeanKiya.UserShowsDTO> data) {
        super(data);
        this.data = data;
        setMultiTypeDelegate(new MyMultiTypeDelegate());
    }

    /**
     * Only the first non-empty batch added to an empty list goes to the notification store. For
     * example, an empty list plus 15 new anchors stores those 15, while a second page appended
     * afterwards is not stored.
     */
    public void addData(List<RecommendBeanKiya.UserShowsDTO> data) {
        if (this.data.size() == 0 && data.size() > 0 && (!isSaveAnchorInfo)) {
            isSaveAnchorInfo = true;
            NotificationAnchorsInfoKiyaUtils.putNotificationAnchors(data);
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * The type is static, so this changes the layout for every RecommendKiyaAdapter, not just this
     * one.
     */
    public void setType(int type) {
        MyMultiTypeDelegate.type = type;
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }


    public final void setRecommendViewKiya(RecommendBeanKiya.UserShowsDTO item, ConstraintLayout clParent, TextView tvCountry,
                                      TextView tvName, LinearLayout llCountry, ImageView ivCountry,
                                      ImageView iv, LottieAnimationView ivCall,
                                      AnchorStateViewKiya ivStatus, TextView tvDiamond) {
        GlideKiyaUtils.loadImageKiya((Activity) getContext(),iv,item.getAvatar());
        // The call icon animates only while the anchor's online value counts as callable. Arabic
        // gets its own animation file, and everyone else gets the static d3 image.
        if (AnchorInfoKiyaUtils.judgeAnchorCallStatusKiya(item.getOnline())) {
            if (TextUtils.equals("ar", ConstantKiya.LANG)) {
                LoadWebPKiya.loadLottieJsonYo(ivCall, "js_video_home_recommend_ar_kiya.json");
            } else {
                LoadWebPKiya.loadLottieJsonYo(ivCall, "js_video_home_recommend_kiya.json");
            }

        } else {
            ivCall.setImageResource(R.mipmap.d3);
        }
        tvDiamond.setText(String.valueOf(item.getChargePerMin()));
        // The avatar ImageView is passed along with the anchor's details when the profile page is
        // opened.
        clParent.setOnClickListener(v -> {
            PageStartInstanceKiya.showAnchorwomanKiya(getContext(), iv, item.getUid(),
                    item.getNickName(), item.age,
                    item.getFollowed(), item.getOnline(), item.getAvatar(), item.getChargePerMin(),
                    4);
        });
        ivCall.setOnClickListener(v -> {
            // Call status is checked again at tap time, so an anchor whose state changed since
            // binding is routed to chat instead of a call.
            if (AnchorInfoKiyaUtils.judgeAnchorCallStatusKiya(item.getOnline())) {
                PageStartInstanceKiya.getInstance().getCallPermissionsKiya(getContext(), new AnchorwomanKiyaBean(String.valueOf(item.getUid()), item.getNickName(), item.getAge(),
                        item.getAvatar(), item.getChargePerMin()));
            } else {
                // Anchor info is cached before the chat opens.
                AnchorInfoKiyaUtils.cacheUpAnchorInfoKiya(String.valueOf(item.getUid()), item.getNickName(), item.getAvatar(), item.getAge());
                PageStartInstanceKiya.getInstance().showChatIntent(getContext(), new ChatMessageBeanKiya(String.valueOf(item.getUid()),
                        item.getNickName(), item.getAvatar(), item.getAge()));
            }

        });
        tvName.setText(item.getNickName());
        ivStatus.setJSAnchorState(item.getOnline());
        RegionInfoKiyaUtils.getInstance().setAnchorCountryYo(ivCountry, tvCountry, llCountry, item.getRegion(), item.getCountryCode());

    }

    /**
     * Removes every entry whose uid matches, not just the first. It removes through the iterator
     * so the list can shrink mid-loop, and it refreshes the rows even when nothing matched.
     */
    public void upDataRecommendKiya(String uid) {
        Iterator<RecommendBeanKiya.UserShowsDTO> iterator = this.data.iterator();
        while (iterator.hasNext()) {
            RecommendBeanKiya.UserShowsDTO next = iterator.next();
            if (TextUtils.equals(next.getUid(), uid)) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public void convert(BaseDataBindingHolder helper, RecommendBeanKiya.UserShowsDTO item) {
        // The binding class says which layout the holder was inflated from. Both bindings expose
        // fields with the same names, so both branches pass the same views to
        // setRecommendViewKiya.
        if (helper.getDataBinding() instanceof ItemRecommendAnchorTwoKiyaBinding) {
            ItemRecommendAnchorTwoKiyaBinding bind = (ItemRecommendAnchorTwoKiyaBinding) helper.getDataBinding();
            bind.setRecommend(item);
            bind.executePendingBindings();
            setRecommendViewKiya(item, bind.clParentKiya, bind.tvCountry,
                    bind.tvNameRecommend, bind.llCountry, bind.ivCountry, bind.ivBgAvatarKiya, bind.ivCallRecommend, bind.ivStateAnchor, bind.tvDiamondMin);
        } else {
            ItemRecommendAnchorOneKiyaBinding bind = (ItemRecommendAnchorOneKiyaBinding) helper.getDataBinding();
            bind.setRecommend(item);
            bind.executePendingBindings();
            setRecommendViewKiya(item, bind.clParentKiya, bind.tvCountry,
                    bind.tvNameRecommend, bind.llCountry, bind.ivCountry, bind.ivBgAvatarKiya, bind.ivCallRecommend, bind.ivStateAnchor, bind.tvDiamondMin);
        }

    }

    /**
     * Maps view type 0 to the single-card layout and 1 to the second layout.
     */
    public static final class MyMultiTypeDelegate extends BaseMultiTypeDelegate<RecommendBeanKiya.UserShowsDTO> {
        public static int type = 0;

        public MyMultiTypeDelegate() {
            addItemType(0, R.layout.item_recommend_anchor_one_kiya);
            addItemType(1, R.layout.item_recommend_anchor_two_kiya);
        }

        @Override
        public int getItemType(List<? extends RecommendBeanKiya.UserShowsDTO> data, int position) {
            // Position is ignored, so all rows share the one static type.
            return type;
        }
    }
}
