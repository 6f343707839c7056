/*
 * Tests UpdataUserActivity's profile screen against TestBackend. It covers loading the profile,
 * opening PersonActivity and UpdatePasswordActivity, and logging out to LoginActivity. It also
 * runs the avatar flow. The camera path goes through the permission request, the settings dialog
 * on denial, and then capture and crop. The gallery path goes through pick and crop. answer()
 * plays the camera or crop app, and headUrl() reads the stored profile straight from Api, so each
 * upload is checked where it lands.
 */
package com.renrenor.cpt.online.mineall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.PopupWindow;

import com.renrenor.cpt.online.PolyvApplication;
import com.renrenor.cpt.online.R;
import com.renrenor.cpt.online.TestBackend;
import com.renrenor.cpt.online.login.LoginActivity;
import com.renrenor.cpt.online.mineall.bean.PersonInfo;
import com.renrenor.cpt.online.mineall.customview.LQRPhotoSelectUtilsTest;
import com.renrenor.cpt.online.mineall.feedback.FeedbackActivity;
import com.renrenor.cpt.online.mineall.person.PersonActivity;
import com.renrenor.cpt.online.mineall.updatapassword.UpdatePasswordActivity;
import com.renrenor.cpt.online.model.Api;
import com.renrenor.cpt.online.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UpdataUserActivityTest {
    /**
     * The permissions the camera path asks for. Grant results passed to onRequestPermissionsResult
     * line up with this order.
     */
    private static final String[] CAMERA = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private static String headUrl(String memberId) {
        // blockingFirst waits for the profile call, so the head URL is read without the UI.
        PersonInfo info = Api.getInstance().getPersonInfo(Collections.singletonMap("memberId", memberId))
                .blockingFirst().getData();
        return info.getMember().getHeadUrl();
    }

    private static void writePicture(File file) throws Exception {
        try (OutputStream os = new FileOutputStream(file)) {
            // Writes a small 40×30 PNG, enough for the activity to decode as a picture.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
    }

    /** Plays the camera or crop app: writes a picture behind the output uri and returns OK. */
    private static void answer(Activity activity, Intent intent) throws Exception {
        Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output uri must come from the app's own fileprovider authority. The picture is then
        // written in the external cache dir under the uri's last path segment.
        assertEquals(activity.getPackageName() + ".fileprovider", out.getAuthority());
        writePicture(new File(activity.getExternalCacheDir(), out.getLastPathSegment()));
        // Returns OK with no data, as the result carries only the file behind the output uri.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
    }

    @Test
    public void profileLoadsAndLogOutClosesEverythingForLogin() {
        TestBackend.signIn("13700001301");
        // A second screen is opened first so that logout can be seen finishing it as well.
        Activity other = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        UpdataUserActivity activity = Robolectric.buildActivity(UpdataUserActivity.class).setup().get();
        // personInfo is read directly, and the clicks below need it loaded first.
        TestBackend.await(() -> activity.personInfo.getMember() != null);

        activity.findViewById(R.id.userinfo).performClick();
        Intent person = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("13700001301", ((PersonInfo) person.getSerializableExtra("person")).getMember().getPhone());
        activity.findViewById(R.id.updata_password).performClick();
        assertEquals(UpdatePasswordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Exit finishes both screens, sets memberId in userInfo to "" and starts LoginActivity.
        activity.findViewById(R.id.exit).performClick();
        assertTrue(other.isFinishing());
        assertTrue(activity.isFinishing());
        assertEquals("", new SPUtils(PolyvApplication.AppContext, "userInfo").getString("memberId"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void avatarFromCameraAndGalleryIsUploadedAfterPermissionsAreGranted() throws Exception {
        LQRPhotoSelectUtilsTest.forgetFileProviderRoots();
        String memberId = TestBackend.signIn("13700001302");
        UpdataUserActivity activity = Robolectric.buildActivity(UpdataUserActivity.class).setup().get();
        TestBackend.await(() -> activity.personInfo.getMember() != null);

        // Camera: denied first, the settings dialog shows and nothing is taken.
        activity.findViewById(R.id.img_headphoto).performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_camera).performClick();
        // The popup is dismissed as soon as an option is tapped.
        assertFalse(popup.isShowing());
        // The request for the missing permissions goes to the system under our code.
        assertEquals(10001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The first result is denied and the other two are 0, which is PERMISSION_GRANTED. The
        // single denial is enough to show the settings dialog and start no camera.
        activity.onRequestPermissionsResult(10001, CAMERA, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof AlertDialog && tip.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // 去设置 opens this app's details, where its permissions are granted
        shadowOf(activity).clearNextStartedActivities();
        ((AlertDialog) tip).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the dialog button posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // The intent opens this app's details page, addressed by a package: uri.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // Granted: the camera and then the crop run, and the result is uploaded.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        activity.onRequestPermissionsResult(10001, CAMERA, new int[]{0, 0, 0});
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        answer(activity, camera);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The crop step takes the camera's output uri as its input.
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        answer(activity, crop);
        // The head URL gains the suffix ?v=1 after the first upload and ?v=2 after the second.
        TestBackend.await(() -> headUrl(memberId).endsWith("?v=1"));

        // Gallery: the permissions are held already, so the picker opens at once.
        activity.findViewById(R.id.img_headphoto).performClick();
        // Album is chosen from the same popup. As the permissions are already held, the picker
        // intent starts at once.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(activity.getCacheDir(), "picked.png");
        writePicture(picked);
        // The pick result carries the chosen file's uri as data, and that uri becomes the crop's
        // input.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(picked), crop.getData());
        answer(activity, crop);
        TestBackend.await(() -> headUrl(memberId).endsWith("?v=2"));
    }
}
