/*
 * Shows a bottom-sheet store where the user picks a quick diamond pack, with a hint chosen by
 * openType and a live balance line. quickBuyDiamondCallKiya first closes any sheet still held by
 * the shared instance and inflates the content. It then subscribes the balance to the user-info
 * event bus until dismissal and fills a two-column grid whose item taps open the pay-channel list.
 * getBuyHintKiya maps openType to the hint text and can also be called statically.
 */
package com.teldatec.universe.kiya.dialogkiya;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.teldatec.universe.basic.entity.PayChannelCallBeanKiya;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.utils.CallLineCalculateDiamondKiya;
import com.teldatec.universe.basic.utils.DisplayMetricsKiyaUtil;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.utilskiya.CommonKiyaUtil;
import com.teldatec.universe.net.pay.PayChannelKiyaUtils;
import com.teldatec.universe.userKiya.DiamondStoreKiyaAdapter;

public class BuyDiamondCallKiyaDialog {
    /**
     * Created lazily on the first getInstance call and then shared, so every caller works on the
     * same sheetDialog field.
     */
    public static BuyDiamondCallKiyaDialog buyDiamondCallKiyaDialog;

    public static BuyDiamondCallKiyaDialog getInstance() {
        if (buyDiamondCallKiyaDialog == null) {
            buyDiamondCallKiyaDialog = new BuyDiamondCallKiyaDialog();
        }
        return buyDiamondCallKiyaDialog;
    }

    /**
     * Holds the sheet currently shown, so the next call can close it before replacing it.
     */
    public BottomSheetDialog sheetDialog;

    public void quickBuyDiamondCallKiya(Activity activity,int openType, boolean isFinish) {
        // Closes the sheet from the previous call first. On the first call sheetDialog is still
        // null.
        CommonKiyaUtil.closeDialogKiya(activity, sheetDialog);
        sheetDialog = new BottomSheetDialog(activity, R.style.gq);
        @SuppressLint("InflateParams") View dialogView = activity.getLayoutInflater().inflate(R.layout.d5, null);
        TextView balanceDiamondTv = dialogView.findViewById(R.id.a3o);
        TextView openTypeTv = dialogView.findViewById(R.id.a3s);
        // For example, openType 2 gives the R.string.n6 text.
        String buyHint = getBuyHintKiya(activity, openType);
        openTypeTv.setText(buyHint);
        balanceDiamondTv.setText(CallLineCalculateDiamondKiya.getInstance().getGiftListShowDiamondStr());
        // The cast requires the activity to be a LifecycleOwner. The observer lives with that
        // lifecycle until the sheet is dismissed and refreshes the balance on each user-info change.
        Observer<Object> balanceObserver = o -> balanceDiamondTv.setText(CallLineCalculateDiamondKiya.getInstance().getGiftListShowDiamondStr());
        LiveEventBus.get("kiya_user_info_changes").observe((LifecycleOwner) activity, balanceObserver);
        sheetDialog.setOnDismissListener(dialog -> LiveEventBus.get("kiya_user_info_changes").removeObserver(balanceObserver));
        RecyclerView rechargeLv = dialogView.findViewById(R.id.z2);
        // Each tap passes the chosen product to the pay-channel list, wrapped in a
        // PayChannelCallBeanKiya with 0 as its first argument. The openType given to this method
        // also goes to the adapter.
        DiamondStoreKiyaAdapter diamondStoreKiyaAdapter = new DiamondStoreKiyaAdapter(BaseDataKiyaUtil.getInstance().getProductInfo().getQuickDiamondsStore(),  openType, (Position, product) -> PayChannelKiyaUtils.getInstance().showPayListKiya(activity,new PayChannelCallBeanKiya(0,product),0));
        rechargeLv.setAdapter(diamondStoreKiyaAdapter);
        rechargeLv.setLayoutManager(new GridLayoutManager(activity, 2));

        ImageView closeIv = dialogView.findViewById(R.id.qx);
        closeIv.setOnClickListener(v -> {
            // The finish only follows a tap on this icon. Dismissing the sheet any other way
            // leaves the activity open.
            CommonKiyaUtil.closeDialogKiya(activity, sheetDialog);
            if (isFinish) {
                 activity.finish();
            }
        });
        sheetDialog.setContentView(dialogView);
        // Must come after setContentView, because only then does dialogView have the sheet
        // container as its parent.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) dialogView.getParent());
        // The peek height is four fifths of the screen height in integer math. A 2000 px screen
        // gives 8000 / 5 = 1600 px.
        bottomSheetBehavior.setPeekHeight(DisplayMetricsKiyaUtil.getScreenHeight(activity) * 4 / 5);
        // Lets the sheet be dragged down out of view.
        bottomSheetBehavior.setHideable(true);
        // consume every key except the delete keys
        sheetDialog.setOnKeyListener((dialog, keyCode, event) ->  {
            if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL || keyCode == KeyEvent.KEYCODE_DEL) {
                return false;
            }
            // Returning true marks the key as handled, so the back key does not dismiss the sheet.
            return true;
        });

        CommonKiyaUtil.showDialogKiya(activity, sheetDialog);
    }

    public static String getBuyHintKiya(Activity activity,int type) {
        // This default covers type 1 and any value outside 0 to 3. For example, -1 and 7 both give
        // R.string.g6.
        String buyHint=activity.getString(R.string.g6);
        switch (type) {
            case 0:
                buyHint = activity.getString(R.string.j2);
                break;
            case 1:
                buyHint=activity.getString(R.string.g6);
                break;
            case 2:
                buyHint=activity.getString(R.string.n6);
                break;
            case 3:
                buyHint = activity.getString(R.string.go);
                break;
            default:
                break;
        }
        return buyHint;
    }

}
