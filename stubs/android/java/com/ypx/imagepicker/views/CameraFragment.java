// Part of the YImagePicker stand-in (com.ypx.imagepicker, not served here): a fragment without a view
// that asks the camera app for a picture and saves the picture it returns.
package com.ypx.imagepicker.views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;

/**
 * The camera intent carries no EXTRA_OUTPUT, so the camera app hands back only the small bitmap in
 * the "data" extra, and this stub saves that thumbnail as the photo rather than a full-size
 * picture file.
 */
public class CameraFragment extends Fragment {

    public interface PhotoCallback {
        void onPhoto(ImageItem photo);
    }

    private static final String TAG = "ypx.imagepicker.camera";
    private static final int REQUEST_TAKE_PHOTO = 0x1ca;

    private IPickerPresenter presenter;
    private OnImagePickCompleteListener listener;
    private PhotoCallback callback;

    /** Opens the camera app; the saved picture goes to callback, a failure to the listener. */
    public static void takePhoto(Activity activity, IPickerPresenter presenter, OnImagePickCompleteListener listener,
                                 PhotoCallback callback) {
        if (!(activity instanceof FragmentActivity)) {
            fail(activity, presenter, listener, "无法打开相机");
            return;
        }
        CameraFragment fragment = new CameraFragment();
        fragment.presenter = presenter;
        fragment.listener = listener;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNowAllowingStateLoss();
        try {
            fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            fragment.remove();
            fail(activity, presenter, listener, "没有可用的相机");
        }
    }

    private static void fail(Activity activity, IPickerPresenter presenter, OnImagePickCompleteListener listener, String msg) {
        if (presenter != null) presenter.tip(activity, msg);
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.TAKE_PHOTO_FAILED);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO) return;
        Activity activity = getActivity();
        remove();
        if (resultCode != Activity.RESULT_OK) {
            if (listener instanceof OnImagePickCompleteListener2) {
                ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.CANCEL);
            }
            return;
        }
        Bitmap bitmap = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
        File file = bitmap == null || activity == null ? null : MediaFiles.save(activity, bitmap, "camera_");
        if (file == null) {
            fail(activity, presenter, listener, "拍照失败");
            return;
        }
        if (callback != null) callback.onPhoto(new ImageItem(file.getAbsolutePath(), "image/jpeg", 0));
    }

    private void remove() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
