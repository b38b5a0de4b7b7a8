/*
 * Shows a purchase-confirmation dialog for a VIP membership. It builds a full-width, wrap-content
 * CustomDialogKiya and finds the product by id among the VIP members in BaseDataKiyaUtil's cached
 * product info. It fills one hint with the product title and the other with the gifted diamond
 * count. No running total is changed. Showing and closing are both guarded by
 * JudeKiyaUtils.isActivityRunning, and getInstance returns a new object on every call.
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
import com.teldatec.universe.basic.utils.JudeKiyaUtils;
import com.teldatec.universe.basic.utils.SpannableStringKiyaUtils;

public class VipBuySuccessDialogKiya {

    public static VipBuySuccessDialogKiya getInstance(){
        return new VipBuySuccessDialogKiya();
    }
    public void showBuyVipSuccessKiya(Activity context, String productId, Integer giftDiamond) {
        CustomDialogKiya customDialog = new CustomDialogKiya(context,R.layout.layout_dialog_buy_vip_success_kiya,
                R.style.CustomDialog,true, ViewGroup.LayoutParams.WRAP_CONTENT);
        customDialog.getWindow().setWindowAnimations(R.style.CustomDialogStyle);
        customDialog.setCanceledOnTouchOutside(true);
        View dialogView = customDialog.getDialogView();
        TextView tvHint = dialogView.findViewById(R.id.tv_hint);
        TextView tvHint2 = dialogView.findViewById(R.id.tv_hint2);
        ProductInfoKiyaBean productInfo = BaseDataKiyaUtil.getInstance().getProductInfo();
       // The button closes the dialog through closeDialogKiya, which skips the close when the
       // activity is no longer running.
       dialogView.findViewById(R.id.btn_buy).setOnClickListener(v -> closeDialogKiya(context,customDialog));


        // Every matching item rewrites the same two hints, so a repeated id leaves the last
        // match's text. When nothing matches, the layout's default texts are shown.
        for (KiyaProductInfo item : productInfo.getVipMembers()) {
            if (TextUtils.equals(item.getProductId(), productId)) {
                // The product title is placed into the payment-successful string, for example a
                // title such as "Monthly VIP".
                tvHint.setText(context.getString(R.string.s_kiya_payment_successful,item.getTitle()));
                // A null giftDiamond is turned into the text "null" here instead of throwing.
                String str = context.getString(R.string.s_kiya_gift_some_diamonds, String.valueOf(giftDiamond));
                tvHint2.setText(str);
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
                // cancel() runs any cancel listener and dismisses the dialog, and any exception
                // thrown here is swallowed.
                dialog.cancel();
                dialog.dismiss();
            }catch (Exception e){

            }


        }
    }
}
