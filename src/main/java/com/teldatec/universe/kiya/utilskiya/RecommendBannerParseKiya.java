/*
 * Fills the home header banner from banner rows stored in Room and routes banner clicks. Each row
 * supplies an image URL and a page URL at the same index, so the click position picks the matching
 * page URL. http or https links open WebKiyaActivity. Links starting with "nt" are routed by their
 * target query parameter, and both known targets open the diamond store.
 */
package com.teldatec.universe.kiya.utilskiya;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.teldatec.universe.basic.WebKiyaActivity;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.BannersKiyaEntity;
import com.teldatec.universe.basic.viewpagerkiya.BannerKiya;
import com.teldatec.universe.basic.viewpagerkiya.ImageHolderBannerKiya;
import com.teldatec.universe.basic.viewpagerkiya.IndicatorView;
import com.teldatec.universe.userKiya.DiamondStoreKiyaActivity;

import java.util.ArrayList;
import java.util.List;

public class RecommendBannerParseKiya {

    public static void parseUrlKiya(Activity context, String path){
        if (!TextUtils.isEmpty(path)){
            // "https" also starts with "http", so the first test alone covers both.
            if (path.startsWith("http") || path.startsWith("https")){
                WebKiyaActivity.webLaunchKiya("", path);
            }else {
                if (path.startsWith("nt")){
                    Uri uri = Uri.parse(path);
                    String target = uri.getQueryParameter("target");
                    if (target == null) {
                        return;
                    }
                    switch (target) {
                        case "recharge-center":
                        case "user-detail":
                            Intent intent = new Intent(context, DiamondStoreKiyaActivity.class);
                            context.startActivity(intent);
                            break;
                    }
                }
            }
        }
    }

    public static void setHeadBannerKiya(Activity activity, BannerKiya headBanner) {
        List<String> listImgUrl = new ArrayList<>();
        List<String> listPost = new ArrayList<>();
        // The Room query runs on the calling thread.
        List<BannersKiyaEntity> allBanner = RoomDBKiya.getInstance(activity).BannerLaDao().getAllBannerKiya();
        // A null result leaves both lists empty, so the banner gets no pages.
        if (allBanner!=null){
            for (int i = 0;i<allBanner.size();i++){
                listImgUrl.add(allBanner.get(i).getResUrl());
                listPost.add(allBanner.get(i).getPageUrl());
            }
        }
        IndicatorView indicatorDouble = new IndicatorView(activity);
        indicatorDouble.setIndicatorColor(Color.DKGRAY);
        indicatorDouble.setIndicatorSelectorColor(Color.WHITE);
        indicatorDouble.setIndicatorStyle(1);
        headBanner.setIndicator(indicatorDouble);
        headBanner.setHolderCreator(new ImageHolderBannerKiya(0));
        headBanner.setPages(listImgUrl);
        // Rounded corners are set only on API 21 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            headBanner.setRoundCorners(30);
        }
        headBanner.setOnPageClickListener((v, position) -> {
            // listPost has the same order as listImgUrl, so position picks the clicked banner's
            // link.
            parseUrlKiya(activity,listPost.get(position));
        });
    }
}
