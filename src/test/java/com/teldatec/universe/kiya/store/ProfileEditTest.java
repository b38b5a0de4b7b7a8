/*
 * Robolectric tests of profile editing, reached from the Me tab's edit icon. Nickname and bio are
 * edited in screens started for a result; edit builds that screen from the recorded intent, types,
 * confirms and passes its result back to the profile screen by hand. The birthday goes through the
 * date picker, and the avatar test walks a denied-permission path and then a granted one with a
 * large picked photo. Saves are checked by polling the backend state.
 */
package com.teldatec.universe.kiya.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.permissionx.guolindev.dialog.RationaleDialog;
import com.teldatec.universe.basic.utils.AppKiyaUtils;
import com.teldatec.universe.kiya.AppHost;
import com.teldatec.universe.kiya.KiyaTestRunner;
import com.teldatec.universe.kiya.R;
import com.teldatec.universe.kiya.user.UserInfoKiyaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(KiyaTestRunner.class)
public class ProfileEditTest {
    /** Opens the screen info started for a result, types text into field and confirms; hands the result back as the host does. */
    private static void edit(UserInfoKiyaActivity info, int field, String text) throws ClassNotFoundException {
        // Takes the next recorded start-for-result, so each call must directly follow the click
        // that opened an editor.
        ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
        // Built with the recorded intent so the editor gets the same extras as in a real start.
        Activity editor = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent).setup().get();
        ((EditText) editor.findViewById(field)).setText(text);
        editor.findViewById(R.id.a3k).performClick();
        // After the click on a3k the editor must finish; its result code and intent are then
        // delivered to info.
        assertTrue(editor.isFinishing());
        shadowOf(info).receiveResult(started.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** Me → edit profile: user-extra shown; new nickname, bio and birthday go to user-info/edit and show on the screen. */
    @Test
    public void nicknameBioAndBirthdayAreSaved() throws ClassNotFoundException {
        StoreSteps.tab(StoreSteps.newUser("prof", 0), 4).userBinding.ivEditSlices.performClick();
        UserInfoKiyaActivity info = (UserInfoKiyaActivity) AppHost.nextActivity(5000);
        assertTrue("user-extra loaded", AppHost.waitFor(() -> info.getDataDTO() != null, 5000));

        info.binding.clNameDatum.performClick();
        edit(info, R.id.mr, "Nova");
        assertEquals("Nova", info.binding.tvNameDatum.getText().toString());
        info.binding.llBioDatum.performClick();
        edit(info, R.id.mt, "Likes long calls");
        assertEquals("Likes long calls", info.binding.tvIntro.getText().toString());

        info.binding.clDateDatum.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month is zero-based: 11 is December, so the screen must show 24/12/1999.
        picker.updateDate(1999, 11, 24);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.waitFor(() -> "24/12/1999".equals(info.binding.tvDateDatum.getText().toString()), 3000));

        assertTrue(AppHost.waitFor(() -> "Nova".equals(StoreSteps.state().get("nickName").getAsString())
                && "Likes long calls".equals(StoreSteps.state().get("intro").getAsString()), 5000));
    }

    /** Edit profile → avatar: a refusal ends with a notice; once allowed, the picked photo is scaled to at most 1080x1920, uploaded to OSS and saved by user-info/edit. */
    @Test
    public void pickedAvatarIsCompressedUploadedAndSaved() throws IOException {
        StoreSteps.tab(StoreSteps.newUser("ava", 0), 4).userBinding.ivEditSlices.performClick();
        UserInfoKiyaActivity info = (UserInfoKiyaActivity) AppHost.nextActivity(5000);
        // With the rationale flag set, a denial makes permissionx show its rationale dialog.
        shadowOf(info.getPackageManager()).setShouldShowRequestPermissionRationale(AppKiyaUtils.getImagePermissions().get(0), true);
        info.binding.rlAvatarDatum.performClick();   // refused, then the reason declined: a notice, and no new request
        AppHost.waitFor(() -> false, 300);
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        // The denial is delivered by hand because the request is only recorded, not answered.
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppHost.waitFor(() -> false, 300);
        ((RationaleDialog) ShadowDialog.getLatestDialog()).getNegativeButton().performClick();
        AppHost.waitFor(() -> false, 300);
        // The same request object shows that declining the rationale did not ask again; the notice
        // is string lt.
        assertSame(asked, shadowOf(info).getLastRequestedPermission());
        assertEquals(info.getString(R.string.lt), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppKiyaUtils.getImagePermissions().toArray(new String[0]));
        info.binding.rlAvatarDatum.performClick();
        AppHost.waitFor(() -> false, 300);
        ShadowActivity.IntentForResult picker = shadowOf(info).getNextStartedActivityForResult();
        // Once allowed, the click starts the system photo picker.
        assertEquals(android.provider.MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
        // A 2000x4000 photo: the height ratio 1920/4000 = 0.48 is below the width ratio 1080/2000
        // = 0.54, so 0.48 wins and gives 960x1920, which the saved name carries.
        shadowOf(info).receiveResult(picker.intent, Activity.RESULT_OK, AppHost.pickedPhotos(2000, 4000));

        // Long timeout because compression and upload come before the save.
        assertTrue("avatar saved", AppHost.waitFor(() -> StoreSteps.state().get("avatar").getAsString().contains("/user_avatar/"), 20000));
        String avatar = StoreSteps.state().get("avatar").getAsString();
        assertTrue("scaled to fit 1080x1920: " + avatar, avatar.contains("_960_1920."));
    }
}
