// Stand-in for YImagePicker (com.ypx.imagepicker, not served here): what the app supplies to a
// picker: how to load an item's picture into a view, and how to show a short notice.
package com.ypx.imagepicker.presenter;

import android.content.Context;
import android.widget.ImageView;

import com.ypx.imagepicker.bean.ImageItem;

public interface IPickerPresenter {
    /** Loads the item's picture (a video's first frame) into the view; size is the view's size in px. */
    void displayImage(ImageView imageView, ImageItem item, int size);

    /** Shows a short notice, e.g. when the maximum count is reached. */
    void tip(Context context, String msg);
}
