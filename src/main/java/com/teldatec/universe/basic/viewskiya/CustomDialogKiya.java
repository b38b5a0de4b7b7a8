/*
 * Dialog that inflates its content view eagerly in the constructor, so callers can find and set up
 * child views through getDialogView before the dialog is shown. On first show, onCreate installs
 * that view. Without isFullView it keeps its own layout defaults. With isFullView it is sized to
 * the screen width and dialogHeight. The constructors differ only in how the flag and the height
 * are chosen.
 */
package com.teldatec.universe.basic.viewskiya;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teldatec.universe.basic.utils.DisplayMetricsKiyaUtil;

public class CustomDialogKiya extends Dialog {

    public Context context;
    public int dialogHeight;
    public boolean isFullView=false;
    public  View dialogView;

    /**
     * isFullView stays false here, so dialogHeight keeps its default of 0 and is never read.
     */
    public CustomDialogKiya(@NonNull Context context, int layoutId, int theme) {
        super(context, theme);
        this.context=context;
        // The null parent means the root's XML layout params are not applied; in full-view mode,
        // onCreate supplies the size instead.
        dialogView= LayoutInflater.from(context).inflate(layoutId,null,false);


    }
    public CustomDialogKiya(@NonNull Context context, int layoutId, int theme,boolean isFullView) {
        super(context, theme);
        this.context=context;
        this.isFullView=isFullView;
        // The height comes from DisplayMetricsKiyaUtil.getScreenHeight, so the full-view dialog
        // covers the screen in both directions.
        this.dialogHeight=DisplayMetricsKiyaUtil.getScreenHeight(context);
        dialogView= LayoutInflater.from(context).inflate(layoutId,null,false);


    }
    /**
     * dialogHeight can also be a LayoutParams constant. The buy-success dialogs pass WRAP_CONTENT,
     * which gives full screen width but a height that fits the content.
     */
    public CustomDialogKiya(@NonNull Context context, int layoutId, int theme, boolean isFullView, int dialogHeight) {
        super(context, theme);
        this.context=context;
        this.isFullView=isFullView;
        this.dialogHeight=dialogHeight;
        dialogView= LayoutInflater.from(context).inflate(layoutId,null,false);


    }

    /**
     * onCreate runs when the dialog is first shown, so changes to isFullView or dialogHeight made
     * before show() take effect here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(isFullView){
            ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(DisplayMetricsKiyaUtil.getScreenWidth(context),dialogHeight);
            setContentView(dialogView,layoutParams);
        }else {
            setContentView(dialogView);
        }
    }
    public View getDialogView(){
        return dialogView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * This searches the dialog window, and dialogView is not in it until onCreate has set the
     * content. For that reason the buy-success dialogs look up children through getDialogView()
     * before showing.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
