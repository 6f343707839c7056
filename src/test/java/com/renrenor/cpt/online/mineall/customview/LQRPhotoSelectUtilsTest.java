/*
 * Runs the photo helper inside a feedback activity. takePhoto and selectPhoto each start an
 * activity for result, and the test passes the recorded request codes back through
 * attachToActivityForResult. The listener appends the file and then the Uri to one list, so each
 * delivery adds two entries and a cancel adds none.
 */
package com.renrenor.cpt.online.mineall.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.renrenor.cpt.online.mineall.feedback.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LQRPhotoSelectUtilsTest {

    /** FileProvider keeps its roots in a static cache, but every test has new directories. */
    public static void forgetFileProviderRoots() throws Exception {
        // Reads the private static field by name and casts it to a Map, so this helper depends on
        // FileProvider keeping that field.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void uncroppedCameraAndGalleryResultsAreHandedBackAndCancelsAreNot() throws Exception {
        // Runs before the activity and helper exist, so any FileProvider Uri made later resolves
        // against this test's directories.
        forgetFileProviderRoots();
        Activity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        final List<Object> got = new ArrayList<>();
        LQRPhotoSelectUtils utils = new LQRPhotoSelectUtils(activity, new LQRPhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                got.add(outputFile);
                got.add(outputUri);
            }
        }, false);

        utils.takePhoto();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A cancelled result, with the camera's own request code and no data, must leave the list
        // empty.
        utils.attachToActivityForResult(camera.requestCode, Activity.RESULT_CANCELED, null);
        assertTrue(got.isEmpty());
        // An OK camera result carries no Intent here, so the helper must fall back on the output
        // file it chose before launching the camera.
        utils.attachToActivityForResult(camera.requestCode, Activity.RESULT_OK, null);
        File file = (File) got.get(0);
        // The file handed back is the one the camera was told to write.
        assertEquals(activity.getExternalCacheDir(), file.getParentFile());
        // The file name must equal the last segment of the EXTRA_OUTPUT Uri; for example, a Uri
        // ending in x.jpg must give a file named x.jpg.
        assertEquals(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment(), file.getName());
        assertEquals(Uri.fromFile(file), got.get(1));

        got.clear();
        utils.selectPhoto();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        utils.attachToActivityForResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(picked));
        // A gallery pick has no local file, so the listener gets null for the file and the picked
        // content Uri unchanged.
        assertNull(got.get(0));
        assertEquals(picked, got.get(1));
    }
}
