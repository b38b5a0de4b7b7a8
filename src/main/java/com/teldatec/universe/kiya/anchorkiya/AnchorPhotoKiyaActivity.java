/*
 * Shows all photos of one anchor in a three-column grid. launchPhoto puts the anchor id and the
 * photo bean into the intent. onCreate sets its own content view, reads the id, then passes the
 * bean to setPhotoData. Each resume checks the local block list for that anchor.
 */
package com.teldatec.universe.kiya.anchorkiya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.basic.BaseKiyaActivity;
import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AnchorImageKiyaBean;
import com.teldatec.universe.basic.entity.LocalBlackListKiyaEntity;
import com.teldatec.universe.basic.other.ConstantKiya;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.commion.ApplicationKiya;
import com.teldatec.universe.kiya.dialogkiya.HintDialogKiyaUtils;

public class AnchorPhotoKiyaActivity extends BaseKiyaActivity {
    public RecyclerView rlPhoto;
    public String anchorId;

    @Override
    public int getLayoutId() {
        // onCreate sets the layout itself with setContentView.
        return 0;
    }

    /**
     * Does nothing when the bean or its media list is null, which leaves the grid empty.
     */
    public final void setPhotoData(AnchorImageKiyaBean photoBean) {
        if (photoBean == null || photoBean.getMedia() == null)
            return;
        AnchorPhotoKiyaAdapter adapter = new AnchorPhotoKiyaAdapter(
                this,
                photoBean.getMedia()
        );
        rlPhoto.setAdapter(adapter);
        rlPhoto.setLayoutManager(new GridLayoutManager(this,3));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Parses anchorId as a long, so a numeric id is expected in the intent; a blocked anchor
        // gets the same dialog as on the profile page.
        LocalBlackListKiyaEntity localBlackListData =
                RoomDBKiya.getInstance(ApplicationKiya.contextKiya).LocalBlackListDao().queryLocalBlackListAnchorKiya(Long.parseLong(anchorId), ConstantKiya.getCurrentUserIdKiya());
        if (localBlackListData != null) {
            HintDialogKiyaUtils.getInstance().addBlackListDialogKiya(this,anchorId,0,localBlackListData.getSource());
        }
    }

    public final void initDataKiya() {

        Intent intent = getIntent();
        setPhotoData((AnchorImageKiyaBean) intent.getSerializableExtra("anchorPhotoBean"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a2);
        //透明状态栏设置状态
        setTransparencyStatusBarKiya();
        //给主播页加一个顶部高度的空白区域,避免遮住状态栏
        setStatusLinearLayoutKiya(this,findViewById(R.id.a8n));
        Intent intent = getIntent();
        anchorId = intent.getStringExtra("anchorId");                   //上一个界面传过来的数据
        // rlPhoto must be found before initDataKiya runs, because setPhotoData uses it.
        rlPhoto = findViewById(R.id.zf);
        initDataKiya();
        findViewById(R.id.pp).setOnClickListener(v -> finish());
    }


    /**
     * The bean travels as a Serializable extra; the profile page passes a copy with the avatar
     * first.
     */
    public static void launchPhoto(Activity activity, String anchorId, AnchorImageKiyaBean anchorImageBean){
        activity.startActivity(new Intent(activity,AnchorPhotoKiyaActivity.class)
                .putExtra("anchorPhotoBean",anchorImageBean)
                .putExtra("anchorId",anchorId)
        );
    }

}
