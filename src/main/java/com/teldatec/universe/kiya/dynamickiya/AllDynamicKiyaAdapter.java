/*
 * Binds each feed of the all-posts list to a data-bound row: convert sets the bean, wires click
 * handlers and event observers, lays out the images and sets icons from the like, follow, gender
 * and online state. One to three images go into a fixed layout inflated into a frame, more than
 * three into a three-column grid. Follow, like and delete clicks call network helpers, then change
 * the adapter's list or the row directly; like and follow changes from elsewhere arrive on
 * LiveEventBus keys built from the feed id and user id.
 */
package com.teldatec.universe.kiya.dynamickiya;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.ChatMessageBeanKiya;
import com.teldatec.universe.basic.entity.DynamicKiyaBean;
import com.teldatec.universe.basic.entity.DynamicKiyaEntity;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.basic.utils.AnchorInfoKiyaUtils;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.ItemDynamicAllKiyaBinding;
import com.teldatec.universe.kiya.logickiya.BlackListAddKiyaUtils;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;
import com.teldatec.universe.kiya.videocall.CallNetKiyaUtils;
import com.teldatec.universe.net.NetRequestKiyaUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 全部动态列表的Adapter
 */
public class AllDynamicKiyaAdapter extends BaseQuickAdapter<DynamicKiyaBean.FeedsDTO, BaseDataBindingHolder<ItemDynamicAllKiyaBinding>>
        implements LoadMoreModule {

    /**
     * Maps each row binding to a Runnable that unregisters the two bus observers added at its last
     * bind; entries are replaced, not removed, so the map grows with the number of bindings
     * created rather than with feeds shown.
     */
    private final Map<ItemDynamicAllKiyaBinding, Runnable> eventObserversKiya = new HashMap<>();

    public AllDynamicKiyaAdapter(List<DynamicKiyaBean.FeedsDTO> data) {
        // Binds R.layout.item_dynamic_all_kiya per feed; LoadMoreModule gives the list paging support.
        super(R.layout.item_dynamic_all_kiya, data);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemDynamicAllKiyaBinding> holder, DynamicKiyaBean.FeedsDTO item) {
        ItemDynamicAllKiyaBinding binding = holder.getDataBinding();
        binding.setDynamic(item);
        Context context = binding.clDynamicKiya.getContext();
        setViewListener(binding, context,item,getItemPosition(item));
        // Clears images left over from the previous feed bound to this recycled row, since the
        // fixed-layout path only adds views.
        binding.flImgContainerKiya.removeAllViews();
        // Four or more images take the grid with a new adapter on each bind; zero to three go to
        // the inflated layout.
        if(item.getImgs().size()>3){
            binding.flImgContainerKiya.setVisibility(View.GONE);
            binding.rlImgDynamic.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            binding.rlImgDynamic.setAdapter(new ImageStringKiyaAdapter(context,item,gridLayoutManager,0));
            binding.rlImgDynamic.setLayoutManager(gridLayoutManager);
        }else{
            binding.flImgContainerKiya.setVisibility(View.VISIBLE);
            binding.rlImgDynamic.setVisibility(View.GONE);
            setImageDynamicKiya(binding,context,item);
        }

        setViewRes(item, binding, context);

        // Own posts hide the chat button; the else branch is needed because a recycled row keeps
        // the previous feed's visibility.
        if (item.getUid() == BaseDataKiyaUtil.getInstance().getUserInfo().getUid()) {
            binding.clChatKiya.setVisibility(View.GONE);
        } else {
            binding.clChatKiya.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each attribute is set in both branches, because a recycled row would otherwise keep the
     * previous feed's icons and visibility. Gender 1 picks R.drawable.fo; any other value,
     * including 0, picks R.drawable.dr.
     */
    public final void setViewRes(DynamicKiyaBean.FeedsDTO item, ItemDynamicAllKiyaBinding binding, Context context) {
        //点赞
        if (item.isLike()) {
            binding.ivLikeDynamicKiya.setImageResource(R.mipmap.ef);
        } else {
            binding.ivLikeDynamicKiya.setImageResource(R.mipmap.en);
        }

        //年龄背景颜色
        if (1 == item.getGender()) {
            binding.llAgeAnchor.setBackground(context.getResources().getDrawable(R.drawable.fo));
        } else {
            binding.llAgeAnchor.setBackground(context.getResources().getDrawable( R.drawable.dr));
        }

        //关注
        if (1 == item.getFollowed()) {
            binding.ivFollowDynamicKiya.setImageResource(R.mipmap.ej);
        } else {
            binding.ivFollowDynamicKiya.setImageResource(R.mipmap.eh);
        }

        if(TextUtils.isEmpty(item.getContent())){
            binding.tvContentDynamicKiya.setVisibility(View.GONE);
        }else {
            binding.tvContentDynamicKiya.setVisibility(View.VISIBLE);
        }

        //在线状态
        binding.icStateAnchor.setJSAnchorState(item.getOnline());
    }

    public final void setViewListener(ItemDynamicAllKiyaBinding binding, Context context, DynamicKiyaBean.FeedsDTO item, int index) {
        binding.ivHeadPortraitDynamicKiya.setOnClickListener((view) -> {
            // Tapping the avatar opens the profile page, except on posts of the signed-in user.
            if (!ConstantKiya.isCurrentUser(String.valueOf(item.getUid()))) {
                PageStartInstanceKiya.showAnchorwomanKiya(getContext(), view, String.valueOf(item.getUid()), item.getNickName(),
                        item.getAge(), 0, item.getOnline(), item.getAvatar(), item.getChargePerMin(), 5);
            }
        });
        binding.ivFollowDynamicKiya.setOnClickListener((view) -> {
            if (JudeKiyaUtils.enableClick()) {
                // The callback updates every loaded feed from the same user, because one user can
                // have several posts in the list, then redraws all rows; e.g. with uids [5, 8, 5]
                // and a follow on 5, both entries for 5 get followed = 1.
                CallNetKiyaUtils.getInstance().setAttentionKiya(String.valueOf(item.getUid()), item.getFollowed(), followed -> {
                    for (int i = 0; i < getData().size(); i++) {
                        DynamicKiyaBean.FeedsDTO bean = getData().get(i);
                        if (bean.getUid() == item.getUid()) {
                            bean.setFollowed(followed ? 1 : 0);
                        }
                    }
                    notifyDataSetChanged();
                });
            }
        });

        binding.clChatKiya.setOnClickListener((view)->{
            // Caches the user's name, avatar and age, then opens chat with those same values.
            AnchorInfoKiyaUtils.cacheUpAnchorInfoKiya(String.valueOf(item.getUid()),
                    item.getNickName(), item.getAvatar(), item.getAge());
            PageStartInstanceKiya.getInstance().showChatIntent
                    (getContext(),new ChatMessageBeanKiya(String.valueOf(item.getUid()),
                            item.getNickName(), item.getAvatar(), item.getAge()));
        });

        binding.ivLikeDynamicKiya.setOnClickListener((view) -> {
            // Acts only on a feed not yet liked: it sends the like, saves it in the Room table
            // keyed by feed id and user, and updates the count and icon in place without a rebind.
            if (!item.isLike()&& JudeKiyaUtils.enableClick()) {
                //点赞
                NetRequestKiyaUtils.getInstance().likeDynamicKiya(item);
                RoomDBKiya.getInstance(getContext()).DynamicKiyaDao().insertDynamic(new DynamicKiyaEntity(item.getId(),item.getUid(),true));
                item.setLikedTimes(item.getLikedTimes()+1);
                binding.ivLikeDynamicKiya.setImageResource(R.mipmap.ef);
            }
        });
        binding.ivDeleteDynamicKiya.setOnClickListener((view)->{
            //删除
            NetRequestKiyaUtils.getInstance().deleteDynamicKiya(item);
            int position=getItemPosition(item);
            int size=getData().size();
            if(position>=0&&position<size){
                removeAt(position);
            }
        });

        // context must be a LifecycleOwner, or this cast throws ClassCastException. Observers are
        // tied to that lifecycle, and the holder's previous ones are removed on rebind.
        Runnable previousObservers = eventObserversKiya.remove(binding);
        if (previousObservers != null) {
            previousObservers.run();
        }
        String likeKey = "KIYA_LIKE_DYNAMIC"+item.getId();
        // Reacts to events posted on this feed's like key by adding one to the count and showing
        // the liked icon.
        Observer<Object> likeObserver = (data)->{
            item.setLikedTimes(item.getLikedTimes()+1);
            binding.ivLikeDynamicKiya.setImageResource(R.mipmap.ef);
        };
        LiveEventBus.get(likeKey).observe((LifecycleOwner) context, likeObserver);

        String followKey = "kiya_anchor_follow_state"+item.getUid();
        // The event value is cast to boolean, so anything posted on this key must be a Boolean.
        Observer<Object> followObserver = data ->
                setFollowStateKiya((boolean) data, binding.ivFollowDynamicKiya);
        LiveEventBus.get(followKey).observe((LifecycleOwner) context, followObserver);
        // Saves this bind's cleanup so the next bind of the same binding removes exactly these two
        // observers.
        eventObserversKiya.put(binding, () -> {
            LiveEventBus.get(likeKey).removeObserver(likeObserver);
            LiveEventBus.get(followKey).removeObserver(followObserver);
        });
        //举报
        binding.ivReportDynamicKiya.setOnClickListener((v) -> BlackListAddKiyaUtils.showReportAnchorBottomSheet(
                getContext(), String.valueOf(item.getUid()),3));
    }

    /**
     * Uses the same two follow icons as setViewRes, so bus updates and binds show the same state.
     */
    public final void setFollowStateKiya(boolean data,ImageView ivFollowDynamicKiya) {
        if(data){
            ivFollowDynamicKiya.setImageResource(R.mipmap.ej);
        }else {
            ivFollowDynamicKiya.setImageResource(R.mipmap.eh);
        }
    }

    /**
     * Removes every feed by the given user through the iterator, which avoids
     * ConcurrentModificationException during the scan; e.g. uids [5, 7, 5] with uid 5 leave [7]. A
     * single full refresh follows.
     */
    public void upDataDynamicKiya(int uid) {
        Iterator<DynamicKiyaBean.FeedsDTO> iterator=getData().iterator();
        while (iterator.hasNext()){
            DynamicKiyaBean.FeedsDTO bean=iterator.next();
            if(bean.getUid()==uid){
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Inflating with a null parent drops the layout root's layout parameters, and the view is then
     * added to flImgContainerKiya with the frame's default ones.
     */
    public final void setImageDynamicKiya(ItemDynamicAllKiyaBinding binding, Context context, DynamicKiyaBean.FeedsDTO feedsDTO) {
        // 按图片数量加载对应的布局
        @SuppressLint("InflateParams")
        View overlayView=LayoutInflater.from(context).inflate(getLayoutIdKiya(feedsDTO.getImgs().size()),null,false);
        // Image views are filled before the layout is added to the frame; getImgs must return an
        // ArrayList, or this cast throws ClassCastException.
        setImageViewKiya(overlayView,feedsDTO,(ArrayList<String>) feedsDTO.getImgs());
        binding.flImgContainerKiya.addView(overlayView);
    }

    public final void setImageViewKiya(View overlayView, DynamicKiyaBean.FeedsDTO feedsDTO, ArrayList<String> imgs) {
        // Fills slots rs, rt and ru in list order for one to three images; any other size fills
        // nothing.
        switch (imgs.size()){
            case 1:
                ImageView imageView0=overlayView.findViewById(R.id.rs);
                setImageView(imageView0,feedsDTO,imgs,0);
                break;
            case 2:
                ImageView imageView1=overlayView.findViewById(R.id.rs);
                setImageView(imageView1,feedsDTO,imgs,0);
                ImageView imageView2=overlayView.findViewById(R.id.rt);
                setImageView(imageView2,feedsDTO,imgs,1);
                break;
            case 3:
                ImageView imageView3=overlayView.findViewById(R.id.rs);
                setImageView(imageView3,feedsDTO,imgs,0);
                ImageView imageView4=overlayView.findViewById(R.id.rt);
                setImageView(imageView4,feedsDTO,imgs,1);
                ImageView imageView5=overlayView.findViewById(R.id.ru);
                setImageView(imageView5,feedsDTO,imgs,2);
                break;
        }
    }

    public final void setImageView(ImageView imageView, DynamicKiyaBean.FeedsDTO feedsDTO, ArrayList<String> imgs, int index) {
        // getContext() is cast to Activity, so the adapter's context must be an Activity; a click
        // opens the large-image page at this index with the whole list.
        GlideKiyaUtils.loadImageKiya((Activity) getContext(),imageView,imgs.get(index));
        imageView.setOnClickListener(v ->
                PageStartInstanceKiya.getInstance().startLargeImageKiya(imageView.getContext(),String.valueOf(feedsDTO.getUid()),index,imgs));
    }

    /**
     * Maps 1, 2 or 3 images to their own layouts; any other count, such as 0 from convert, falls
     * back to R.layout.ek.
     */
    public final int getLayoutIdKiya(int size){
        int layout=R.layout.ek;
        switch (size){
            case 1:
                layout=R.layout.eh;
                break;
            case 2:
                layout=R.layout.ei;
                break;
            case 3:
                layout=R.layout.ej;
                break;
        }
        return layout;
    }

}
