/*
 * Requests runtime permissions through RxPermissions and reports the combined outcome, together
 * with the activity, to a callback.
 */
package com.teldatec.universe.basic.utils;

import android.app.Activity;

import com.teldatec.universe.basic.entity.PermissionsEventKiyaBean;
import com.tbruyelle.rxpermissions3.RxPermissions;

public class PermissionsKiyaUtils {


    public static void requestCallPermissions(Activity activity, RxPermissions rxPermissions, PermissionsEventKiyaBean.IPermissionsCall iPermissionsCall, String... permissions) {
        // When the activity is finishing or destroyed, nothing is requested and the callback never
        // fires.
        if(JudeKiyaUtils.isActivityRunning(activity)){
            // requestEachCombined emits one result for the whole set, granted only if every
            // permission was granted. The callback then receives 0, otherwise 1.
            rxPermissions.requestEachCombined(permissions)
                    .subscribe(permission -> {
                        if (permission.granted) {
                            iPermissionsCall.permissionsCall(0, activity);
                        } else {
                            iPermissionsCall.permissionsCall(1, activity);
                        }
                    });
        }
    }
}
