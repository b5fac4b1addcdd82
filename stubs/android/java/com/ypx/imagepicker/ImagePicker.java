// Stand-in for YImagePicker (com.ypx.imagepicker, not served here): entry points of the picker.
package com.ypx.imagepicker;

import android.app.Activity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.CameraFragment;
import com.ypx.imagepicker.views.MediaFiles;

import java.util.ArrayList;

public class ImagePicker {

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /** Takes a picture with the camera and gives the listener a copy cropped to the config. */
    public static void takePhotoAndCrop(final Activity activity, IPickerPresenter presenter, final CropConfig config,
                                        final OnImagePickCompleteListener listener) {
        CameraFragment.takePhoto(activity, presenter, listener, new CameraFragment.PhotoCallback() {
            @Override
            public void onPhoto(ImageItem photo) {
                ArrayList<ImageItem> items = new ArrayList<>();
                items.add(MediaFiles.crop(activity, photo, config));
                listener.onImagePickComplete(items);
            }
        });
    }
}
