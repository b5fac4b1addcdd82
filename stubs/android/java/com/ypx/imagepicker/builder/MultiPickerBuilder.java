// Stand-in for YImagePicker (com.ypx.imagepicker, not served here): the settings of a pick from the
// device's pictures and videos; pick() or crop() shows the picker.
package com.ypx.imagepicker.builder;

import android.app.Activity;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;
import com.ypx.imagepicker.views.PickerDialog;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class MultiPickerBuilder {

    /** The settings read by the picker. */
    public static class Options {
        public final IPickerPresenter presenter;
        public int maxCount = 9;
        public int columnCount = 4;
        public Set<MimeType> mimeTypes = MimeType.ofAll();
        public Set<MimeType> filterMimeTypes = EnumSet.noneOf(MimeType.class);
        public boolean showCamera;
        public boolean preview;
        public boolean previewVideo;
        public boolean videoSinglePick;
        public boolean singlePickImageOrVideoType;
        public boolean singlePickWithAutoComplete;
        public boolean singleCropCutNeedTop;
        public long minVideoDuration;
        public long maxVideoDuration = Long.MAX_VALUE;
        public boolean showOriginal;
        public boolean defaultOriginal;
        public int selectMode;
        public List<ImageItem> lastImageList = new ArrayList<>();
        public List<ImageItem> shieldList = new ArrayList<>();
        public boolean cropSaveInDCIM;
        public int cropStyle;
        public final CropConfig cropConfig = new CropConfig();
        public boolean crop;

        Options(IPickerPresenter presenter) {
            this.presenter = presenter;
        }
    }

    private final Options options;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        options = new Options(presenter);
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        options.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        options.columnCount = columnCount;
        return this;
    }

    /** The types listed. */
    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        options.mimeTypes = mimeTypes == null ? MimeType.ofAll() : mimeTypes;
        return this;
    }

    /** Types left out of the list even if mimeTypes has them. */
    public MultiPickerBuilder filterMimeTypes(Set<MimeType> filter) {
        options.filterMimeTypes = filter == null ? EnumSet.noneOf(MimeType.class) : filter;
        return this;
    }

    /** A first cell that takes a picture with the camera. */
    public MultiPickerBuilder showCamera(boolean showCamera) {
        options.showCamera = showCamera;
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        options.preview = preview;
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        options.previewVideo = previewVideo;
        return this;
    }

    /** Tapping a video ends the pick with that video alone. */
    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        options.videoSinglePick = videoSinglePick;
        return this;
    }

    /** Pictures and videos may not be picked together. */
    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean single) {
        options.singlePickImageOrVideoType = single;
        return this;
    }

    /** With a maximum of one, tapping an item ends the pick at once. */
    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        options.singlePickWithAutoComplete = autoComplete;
        return this;
    }

    public MultiPickerBuilder setSingleCropCutNeedTop(boolean needTop) {
        options.singleCropCutNeedTop = needTop;
        return this;
    }

    /** Shortest video listed, in ms. */
    public MultiPickerBuilder setMinVideoDuration(long duration) {
        options.minVideoDuration = duration;
        return this;
    }

    /** Longest video listed, in ms. */
    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        options.maxVideoDuration = duration;
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean showOriginal) {
        options.showOriginal = showOriginal;
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        options.defaultOriginal = defaultOriginal;
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        options.selectMode = selectMode;
        return this;
    }

    /** Items shown as already picked. */
    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> list) {
        options.lastImageList = list == null ? new ArrayList<ImageItem>() : list;
        return this;
    }

    /** Items left out of the list. */
    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> list) {
        options.shieldList = list == null ? new ArrayList<ImageItem>() : list;
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean inDCIM) {
        options.cropSaveInDCIM = inDCIM;
        return this;
    }

    public MultiPickerBuilder cropRectMinMargin(int margin) {
        options.cropConfig.setCropRectMargin(margin);
        return this;
    }

    public MultiPickerBuilder cropStyle(int style) {
        options.cropStyle = style;
        return this;
    }

    public MultiPickerBuilder cropGapBackgroundColor(int color) {
        options.cropConfig.setCropGapBackgroundColor(color);
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        options.cropConfig.setCropRatio(x, y);
        return this;
    }

    /** Shows the picker; the picked items go to the listener. */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        options.crop = false;
        new PickerDialog(activity, options, listener).show();
    }

    /** Shows the picker for one picture, cropped to the crop ratio before it goes to the listener. */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        options.crop = true;
        options.maxCount = 1;
        new PickerDialog(activity, options, listener).show();
    }
}
