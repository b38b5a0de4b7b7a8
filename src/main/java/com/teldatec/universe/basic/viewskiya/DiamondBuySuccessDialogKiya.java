/*
 * Shows a purchase-confirmation dialog for a diamond product. It builds a full-width, wrap-content
 * CustomDialogKiya and finds the product by id in the cached product info from BaseDataKiyaUtil.
 * It fills the hints with the bought and gifted counts and adds both counts to the static running
 * total in CallLineCalculateDiamondKiya. Showing and closing are both guarded by
 * JudeKiyaUtils.isActivityRunning. getInstance returns a fresh object every call, and no state is
 * kept between calls.
 */
package com.teldatec.universe.basic.viewskiya;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.entity.KiyaProductInfo;
import com.teldatec.universe.basic.entity.ProductInfoKiyaBean;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.utils.CallLineCalculateDiamondKiya;
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.utils.SpannableStringKiyaUtils;

public class DiamondBuySuccessDialogKiya {

    public static DiamondBuySuccessDialogKiya getInstance(){
        return new DiamondBuySuccessDialogKiya();
    }
    /**
     * giftDiamond is unboxed in the total, so it must be non-null whenever productId matches an
     * item.
     */
    public void showBugDiamondSuccessKiya(Activity context, String productId, Integer giftDiamond) {
        CustomDialogKiya customDialog = new CustomDialogKiya(context,R.layout.layout_dialog_buy_success_kiya,
                R.style.CustomDialog,true, ViewGroup.LayoutParams.WRAP_CONTENT);
        customDialog.getWindow().setWindowAnimations(R.style.CustomDialogStyle);
        customDialog.setCanceledOnTouchOutside(true);
        View dialogView = customDialog.getDialogView();
        TextView tvHint = dialogView.findViewById(R.id.tv_hint);
        TextView tvHint2 = dialogView.findViewById(R.id.tv_hint2);
        TextView tvShowDiamond = dialogView.findViewById(R.id.tv_show_diamond);
        ProductInfoKiyaBean productInfo = BaseDataKiyaUtil.getInstance().getProductInfo();
        // The button closes the dialog through closeDialogKiya, which skips the close when the
        // activity is no longer running.
        dialogView.findViewById(R.id.btn_buy).setOnClickListener(v -> closeDialogKiya(context,customDialog));


        // Every matching item is applied, so a repeated id adds to the total more than once. When
        // nothing matches, the total is unchanged and the dialog still shows the layout's default
        // texts.
        for (KiyaProductInfo item : productInfo.getDiamonds()) {
            if (TextUtils.equals(item.getProductId(), productId)) {
                // Example: an item with 100 diamonds and a gift of 20 raises the total by 120, and
                // tvShowDiamond reads "100+20".
                CallLineCalculateDiamondKiya.userCallLineTopUpDiamond += item.getDiamond() + giftDiamond;
                String c = context.getString(R.string.s_kiya_diamond_count, String.valueOf(item.getDiamond()));
                String string = context.getString(R.string.s_kiya_payment_successful, c);
                tvHint.setText(string);
                String str = context.getString(R.string.s_kiya_gift_some_diamonds, String.valueOf(giftDiamond));
                tvHint2.setText(str);
                tvShowDiamond.setText(item.getDiamond() + "+" + giftDiamond);
                // Highlights the gift count in tvHint2 with color_diamond_kiya.
                SpannableStringKiyaUtils.setSpannableTextColor(String.valueOf(giftDiamond), context.getResources().getString(R.string.s_kiya_gift_some_diamonds), R.color.color_diamond_kiya, tvHint2);
            }
        }
        showDialogKiya(context,customDialog);
    }

    /**
     * The dialog is shown only if it is not already showing and the activity is running. Any
     * exception thrown by show() is swallowed.
     */
    public void showDialogKiya(Activity context, Dialog dialog){

        try{
            if (!dialog.isShowing()&&JudeKiyaUtils.isActivityRunning(context)){
                dialog.show();
            }
        }catch (Exception e){

        }


    }
    public void closeDialogKiya(Activity context, Dialog dialog){

        if(dialog!=null&&dialog.isShowing()&&JudeKiyaUtils.isActivityRunning(context)){

            try{
                // cancel() runs any cancel listener and dismisses the dialog. Exceptions are
                // swallowed in the same way as in showDialogKiya.
                dialog.cancel();
                dialog.dismiss();
            }catch (Exception e){

            }


        }
    }
}
