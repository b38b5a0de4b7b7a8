/*
 * Shows a drop-down list of saved login accounts under an anchor view. The constructor inflates
 * the layout, fills a RecyclerView from the Room account table and sizes the list container, then
 * creates the PopupWindow. showPop configures and displays the window. Dismissal clears both the
 * view and the window, so each instance is shown only once.
 */
package com.teldatec.universe.kiya.loginkiya;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.universe.basic.db.RoomDBKiya;
import com.teldatec.universe.basic.entity.AppUserLoginKiyaEntity;
import com.teldatec.universe.basic.utils.DisplayMetricsKiyaUtil;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.kiya.R;

import java.util.List;

public class LoginAccountPopWindow {
    public PopupWindow mPopupWindow;
    public View view;
    public Activity mContext;

    /**
     * mContext must be assigned before setView runs, because setView uses it for the database
     * lookup, the dp conversion and the adapter.
     */
    public LoginAccountPopWindow(int layout, Activity context,
                                 UserLoginRecordAdapter.IClickLoginRecordAccountKiya record) {
        view = LayoutInflater.from(context).inflate(layout, null);
        mContext = context;
        setView(view,record);
        mPopupWindow =
                new PopupWindow(context);
        setmPopupWindow(mPopupWindow);
    }

    public void showPop(View parenView,UserLoginKiyaActivity activity){
        //设置PopupWindow View
        mPopupWindow.setContentView(view);
        //设置PopupWindow宽度
        mPopupWindow.setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
        //设置PopupWindow高度
        mPopupWindow.setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);

        //设置PopupWindow背景为null
        mPopupWindow.setBackgroundDrawable(null);
        //设置PopupWindow 不获取焦点
        mPopupWindow.setFocusable(false);
        //设置PopupWindow Touch效果
        mPopupWindow.setTouchable(true);
        //设置PopupWindow 外部点击无效
        mPopupWindow.setOutsideTouchable(false);
        // After dismissal the instance holds no window or view, so showing the list again needs a
        // new LoginAccountPopWindow; dismissPop checks for null for this reason.
        mPopupWindow.setOnDismissListener(() -> {
            view = null;
            mPopupWindow = null;
        });
        //显示PopupWindow 依附于parenView下方，纵向偏移10
        if(JudeKiyaUtils.isActivityRunning(activity)){
            // The window is shown only while JudeKiyaUtils.isActivityRunning reports the activity
            // as running; the vertical offset of 10 is in pixels.
            mPopupWindow.showAsDropDown(parenView,0,10);
        }
    }

    public void dismissPop(){
        if(mPopupWindow != null){
            mPopupWindow.dismiss();
        }
    }


    public View getView() {

        return view;
    }

    public void setView(View view,UserLoginRecordAdapter.IClickLoginRecordAccountKiya record) {
        this.view = view;
        //列表高度最多显示3条记录
        ConstraintLayout parentLayout = view.findViewById(R.id.ji);
        // Loads every saved account synchronously on the calling thread.
        List<AppUserLoginKiyaEntity> userLoginKiyaEntities =
                RoomDBKiya.getInstance(mContext).AppUserLoginKiyaDao().getAllAppUserLoginKiya();

        ConstraintLayout.LayoutParams parentParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The height allows at most three 45dp rows: 5 accounts give min(3,5)*45 = 135dp, 2 give
        // 90dp, and none gives 0, so the container collapses.
        parentParams.height = DisplayMetricsKiyaUtil.dip2px(mContext,
                Math.min(3,userLoginKiyaEntities.size())*45);
        parentLayout.setLayoutParams(parentParams);

        RecyclerView recyclerView = view.findViewById(R.id.ys);
        UserLoginRecordAdapter adapter = new UserLoginRecordAdapter(mContext,userLoginKiyaEntities,
                record);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public void setmPopupWindow(PopupWindow mPopupWindow) {
        this.mPopupWindow = mPopupWindow;
    }
}
