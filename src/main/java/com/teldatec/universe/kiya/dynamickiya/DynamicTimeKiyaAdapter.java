/*
 * Binds feeds in a time-ordered list and switches per-row behaviour on dynamicType. Type 2 shows a
 * delete button; type 1 shows a report button and passes the author's uid when opening images.
 * convert runs on each bind: it sets visibility, re-attaches listeners and lays out the images. Up
 * to three images go into an inflated layout chosen by getLayoutIdKiya and filled by
 * setImageViewKiya, and more than three go into a three-column grid driven by
 * ImageStringKiyaAdapter. Delete and like change the local list or item at once and send the
 * matching request through NetRequestKiyaUtils.
 */
package com.teldatec.universe.kiya.dynamickiya;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.DynamicKiyaBean;
import com.teldatec.universe.basic.entity.DynamicKiyaEntity;
import com.teldatec.universe.basic.utils.GlideKiyaUtils;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.databinding.ItemDynamicTimeKiyaBinding;
import com.teldatec.universe.kiya.logickiya.BlackListAddKiyaUtils;
import com.teldatec.universe.kiya.utilskiya.AnimaKiyaUtils;
import com.teldatec.universe.kiya.utilskiya.PageStartInstanceKiya;
import com.teldatec.universe.net.NetRequestKiyaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据时间分类的Adapter
 * 传递dynamicType参数，让动态类型区分不同模块
 * 1-用户详情动态；2-我的动态；
 * 2 显示删除动态，1 显示举报；
 */
public class
DynamicTimeKiyaAdapter extends BaseQuickAdapter<DynamicKiyaBean.FeedsDTO, BaseDataBindingHolder<
        ItemDynamicTimeKiyaBinding>> implements LoadMoreModule {

    /**
     * Either 1 or 2 as described in the class comment; any other value leaves both the delete and
     * report buttons as the layout inflates them.
     */
    public int dynamicType;

    /**
     * @param mDynamicData data
     * @param dynamicType  type
     */
    public DynamicTimeKiyaAdapter(List<DynamicKiyaBean.FeedsDTO> mDynamicData, int dynamicType) {

        super(R.layout.item_dynamic_time_kiya, mDynamicData);
        this.dynamicType = dynamicType;
    }

    /**
     * position is captured when the row is bound, so the delete click removes whatever index the
     * row had at that time.
     */
    public final void setListener(DynamicKiyaBean.FeedsDTO item, ItemDynamicTimeKiyaBinding binding, int position) {

        binding.ivDeleteDynamicKiya.setOnClickListener(v -> {

            // The delete request is sent first and whether or not the local removal happens.
            NetRequestKiyaUtils.getInstance().deleteDynamicKiya(item);
            int dataSize = getData().size();
            // The bounds check keeps removeAt from throwing when the list has shrunk since the row
            // was bound.
            if (position >= 0 && position < dataSize) {

                removeAt(position);
            }
            // dataSize was read before the removal, so 1 means the list is now empty, and
            // listeners of kiya_dynamic_delete are told.
            if (1 == dataSize) {

                LiveEventBus.get("kiya_dynamic_delete").post("");

            }
        });
        binding.ivReportDynamicKiya.setOnClickListener(v -> {

            BlackListAddKiyaUtils.showReportAnchorBottomSheet(getContext(), String.valueOf(item.getUid()), 0);
        });
    }

    /**
     * 设置图片的显示
     */
    public final void setImageDynamicKiya(ItemDynamicTimeKiyaBinding binding, Context context, DynamicKiyaBean.FeedsDTO dynamic) {

        // The layout is chosen by image count; with 0 images the default layout is added, but
        // setImageViewKiya binds nothing into it.
        int layoutIdKiya = getLayoutIdKiya(dynamic.getImgs().size());
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(layoutIdKiya, null, false);
        setImageViewKiya(view, dynamic, dynamic.getImgs());
        binding.flImgContainerKiya.addView(view);
    }

    public final void setImageViewKiya(View view, DynamicKiyaBean.FeedsDTO dynamic, List<String> mSBeans) {
        
        // Each case fills the first N image views of the layout chosen for N images; for example,
        // 2 images load index 0 into R.id.rs and index 1 into R.id.rt. convert never sends more
        // than 3 images here.
        switch (mSBeans.size()) {
            case 1:
                ImageView imageView = view.findViewById(R.id.rs);
                setImageView(imageView, dynamic, mSBeans, 0);
                break;
            case 2:
                ImageView imageView0 = view.findViewById(R.id.rs);
                ImageView imageView1 = view.findViewById(R.id.rt);
                setImageView(imageView0, dynamic, mSBeans, 0);
                setImageView(imageView1, dynamic, mSBeans, 1);
                break;
            case 3:
                ImageView imageView00 = view.findViewById(R.id.rs);
                ImageView imageView11 = view.findViewById(R.id.rt);
                ImageView imageView2 = view.findViewById(R.id.ru);
                setImageView(imageView00, dynamic, mSBeans, 0);
                setImageView(imageView11, dynamic, mSBeans, 1);
                setImageView(imageView2, dynamic, mSBeans, 2);

                break;
            default:
                break;
        }
    }

    public final void setImageView(ImageView imageView, DynamicKiyaBean.FeedsDTO dynamic, List<String> mSBeans, int position) {

        // The cast requires the adapter's context to be an Activity.
        GlideKiyaUtils.loadImageKiya((Activity) getContext(), imageView, mSBeans.get(position));
        imageView.setOnClickListener(v -> {

            // Type 1 passes the author's uid to the large-image screen and other types pass an
            // empty string; the cast needs getImgs() to return an ArrayList at run time.
            if (dynamicType == 1) {

                PageStartInstanceKiya.getInstance().startLargeImageKiya(getContext(),
                        String.valueOf(dynamic.getUid()), position, (ArrayList<String>) dynamic.getImgs());
            } else {

                PageStartInstanceKiya.getInstance().startLargeImageKiya(getContext(),
                        "", position, (ArrayList<String>) dynamic.getImgs());
            }
        });
    }


    public final void setViewListener(BaseDataBindingHolder<ItemDynamicTimeKiyaBinding> holder, DynamicKiyaBean.FeedsDTO item,
                                 ItemDynamicTimeKiyaBinding binding) {
        
        
        binding.ivLikeDynamicKiya.setOnClickListener(view -> {
            
            // Items already marked as liked ignore the tap.
            if(item.isLike()){
                return;
            }
            NetRequestKiyaUtils.getInstance().likeDynamicKiya(item);
            // The event key carries the feed id, so only observers of that feed react.
            LiveEventBus.get("KIYA_LIKE_DYNAMIC"+ item.getId()).post("");
            // Records the like in the local Room database with the feed id, the author uid and
            // true.
            RoomDBKiya.getInstance(getContext()).DynamicKiyaDao().insertDynamic(new DynamicKiyaEntity(item.getId(),
                    item.getUid(),true));

            // The count is raised on the in-memory item and the row is not rebound here, so the
            // icon change on screen comes from the animation.
            item.setLikedTimes(item.getLikedTimes()+1);
            AnimaKiyaUtils.imgTransitionAnimator(binding.ivLikeDynamicKiya,R.mipmap.ef,"");
        });


        // Tapping the row opens the large-image viewer at the first image, with the same uid rule
        // as tapping an image.
        binding.clDynamicKiya.setOnClickListener(v -> {
    
    
            if (dynamicType == 1) {
        
                PageStartInstanceKiya.getInstance().startLargeImageKiya(getContext(),
                        String.valueOf(item.getUid()), 0, (ArrayList<String>) item.getImgs());
            } else {
        
                PageStartInstanceKiya.getInstance().startLargeImageKiya(getContext(),
                        "", 0, (ArrayList<String>) item.getImgs());
            }
        });
        
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemDynamicTimeKiyaBinding> holder, DynamicKiyaBean.FeedsDTO item) {

        ItemDynamicTimeKiyaBinding binding = holder.getDataBinding();
        binding.setDynamic(item);

        // Holders are recycled, so for types 1 and 2 the visibility of both buttons is set on
        // every bind.
        if (2 == dynamicType) {

            binding.ivDeleteDynamicKiya.setVisibility(View.VISIBLE);
            binding.ivReportDynamicKiya.setVisibility(View.GONE);
        } else if (1 == dynamicType) {

            binding.ivDeleteDynamicKiya.setVisibility(View.GONE);
            binding.ivReportDynamicKiya.setVisibility(View.VISIBLE);
        }


        Context context = binding.clDynamicKiya.getContext();
        // Listeners are reattached on every bind because a recycled holder still carries the
        // previous item's lambdas.
        setListener(item, binding, getItemPosition(item));

        binding.tvTimeDynamicKiya.setText(item.getStrPublishTime());

        setViewListener(holder, item, binding);

        // Clearing first stops a recycled holder from stacking the previous item's image layout
        // under the new one.
        binding.flImgContainerKiya.removeAllViews();
        
        if(TextUtils.isEmpty(item.getContent())){
            
            binding.tvContentDynamicKiya.setVisibility(View.GONE);
        }else {
    
            binding.tvContentDynamicKiya.setVisibility(View.VISIBLE);
        }

        if (item.isLike()) {

            binding.ivLikeDynamicKiya.setImageResource(R.mipmap.ef);
        } else {

            binding.ivLikeDynamicKiya.setImageResource(R.mipmap.en);
        }

        // More than three images use a three-column grid; for example, 5 images fill one row of
        // three and one of two. A new adapter and layout manager are set on every bind.
        if (item.getImgs().size() > 3) {

            binding.flImgContainerKiya.setVisibility(View.GONE);
            binding.rlImgDynamic.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            binding.rlImgDynamic
                    .setAdapter(new ImageStringKiyaAdapter(context, item,gridLayoutManager,1));
            binding.rlImgDynamic.setLayoutManager(gridLayoutManager);
        } else {

            binding.flImgContainerKiya.setVisibility(View.VISIBLE);
            binding.rlImgDynamic.setVisibility(View.GONE);
            setImageDynamicKiya(binding, context, item);
        }

    }


    /**
     * 获取加载布局id
     *
     * @param size 图片数量，按数量选择图片布局
     * @return Int
     */
    public final int getLayoutIdKiya(int size) {

        // Counts 1, 2 and 3 map to their own layouts; 0 or any other count uses the default
        // layout, which ImageStringKiyaAdapter also inflates for each cell.
        int flView;
        switch (size) {
            case 1:
                flView = R.layout.eh;
                break;
            case 2:
                flView = R.layout.ei;
                break;
            case 3:
                flView = R.layout.ej;
                break;
            default:
                flView = R.layout.ek;
                break;
        }
        return flView;
    }
}
