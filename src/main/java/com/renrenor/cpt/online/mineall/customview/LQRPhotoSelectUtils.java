package com.renrenor.cpt.online.mineall.customview;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the camera or picks one from the gallery, crops it to a square when asked,
 * and hands the result to PhotoSelectListener from attachToActivityForResult.
 */
public class LQRPhotoSelectUtils {
    public static final int REQ_TAKE_PHOTO = 20001;
    public static final int REQ_SELECT_PHOTO = 20002;
    public static final int REQ_ZOOM_PHOTO = 20003;

    private Activity mActivity;
    private PhotoSelectListener mListener;
    private boolean mShouldCrop;
    /**
     * The file the camera or the crop writes, and its FileProvider uri handed to that app.
     */
    private File mOutputFile;
    private Uri mOutputUri;

    public LQRPhotoSelectUtils(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
        mActivity = activity;
        mListener = listener;
        mShouldCrop = shouldCrop;
    }

    public void takePhoto() {
        newOutput("IMG_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQ_TAKE_PHOTO);
    }

    public void selectPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, REQ_SELECT_PHOTO);
    }

    /**
     * Call from the activity's onActivityResult; results of other requests and cancels are ignored.
     */
    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_TAKE_PHOTO:
                if (mShouldCrop) {
                    zoomPhoto(mOutputUri);
                } else {
                    mListener.onFinish(mOutputFile, Uri.fromFile(mOutputFile));
                }
                break;
            case REQ_SELECT_PHOTO:
                if (mShouldCrop) {
                    zoomPhoto(data.getData());
                } else {
                    // An uncropped gallery pick stays where it is: there is no file of ours.
                    mListener.onFinish(null, data.getData());
                }
                break;
            case REQ_ZOOM_PHOTO:
                mListener.onFinish(mOutputFile, Uri.fromFile(mOutputFile));
                break;
        }
    }

    private void zoomPhoto(Uri inputUri) {
        newOutput("CROP_");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inputUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri);
        // The clip makes the uri grant cover the output as well as the input.
        intent.setClipData(ClipData.newRawUri(null, mOutputUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQ_ZOOM_PHOTO);
    }

    private void newOutput(String prefix) {
        mOutputFile = new File(mActivity.getExternalCacheDir(), prefix + System.currentTimeMillis() + ".jpg");
        mOutputUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", mOutputFile);
    }

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }
}
