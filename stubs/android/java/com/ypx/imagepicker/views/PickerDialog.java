// Part of the YImagePicker stand-in (com.ypx.imagepicker, not served here): the full-screen grid of
// the device's pictures and videos; tap to pick, "完成" hands the picks to the listener.
package com.ypx.imagepicker.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * This stub shows one flat grid of every matching item, with no folder list and no preview page,
 * where the library offers both. A tap only toggles an item's pick, or ends the pick where the
 * options say so.
 */
public class PickerDialog extends Dialog {

    private final Activity activity;
    private final MultiPickerBuilder.Options options;
    private final OnImagePickCompleteListener listener;
    private final List<ImageItem> items;
    private final ArrayList<ImageItem> picked = new ArrayList<>();
    private final TextView doneView;
    private final GridAdapter adapter = new GridAdapter();
    private boolean delivered;

    public PickerDialog(Activity activity, MultiPickerBuilder.Options options, OnImagePickCompleteListener listener) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.activity = activity;
        this.options = options;
        this.listener = listener;
        Set<MimeType> types = EnumSet.noneOf(MimeType.class);
        types.addAll(options.mimeTypes);
        types.removeAll(options.filterMimeTypes);
        items = MediaFiles.query(activity, types, options.minVideoDuration, options.maxVideoDuration, options.shieldList);
        for (ImageItem last : options.lastImageList) {
            for (ImageItem item : items) {
                if (last != null && item.path.equals(last.path) && picked.size() < options.maxCount) picked.add(item);
            }
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFF222222);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        TextView cancel = text("取消", 16);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        boolean hasImage = false;
        boolean hasVideo = false;
        for (MimeType t : types) {
            if (t.isVideo()) hasVideo = true; else hasImage = true;
        }
        TextView title = text(hasImage && hasVideo ? "图片和视频" : hasVideo ? "视频" : "图片", 17);
        title.setGravity(Gravity.CENTER);
        doneView = text("", 16);
        doneView.setPadding(pad, pad, pad, pad);
        doneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!picked.isEmpty()) complete(new ArrayList<>(picked));
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(doneView);
        root.addView(bar);

        if (items.isEmpty() && !options.showCamera) {
            TextView empty = text(hasVideo && !hasImage ? "暂无视频" : "暂无图片", 15);
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        } else {
            GridView grid = new GridView(activity);
            grid.setNumColumns(Math.max(1, options.columnCount));
            grid.setHorizontalSpacing(dp(2));
            grid.setVerticalSpacing(dp(2));
            grid.setAdapter(adapter);
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        setContentView(root);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!delivered && listener instanceof OnImagePickCompleteListener2) {
                    ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.CANCEL);
                }
            }
        });
        updateDone();
    }

    private void onItemTapped(ImageItem item) {
        if (picked.contains(item)) {
            picked.remove(item);
        } else {
            if (item.isVideo() && options.videoSinglePick) {
                ArrayList<ImageItem> one = new ArrayList<>();
                one.add(item);
                complete(one);
                return;
            }
            if (options.singlePickImageOrVideoType && !picked.isEmpty() && picked.get(0).isVideo() != item.isVideo()) {
                tip("不能同时选择图片和视频");
                return;
            }
            if (options.maxCount <= 1) {
                picked.clear();
            } else if (picked.size() >= options.maxCount) {
                tip(String.format(Locale.CHINA, "最多只能选择%d个", options.maxCount));
                return;
            }
            picked.add(item);
            if (options.maxCount <= 1 && options.singlePickWithAutoComplete) {
                complete(new ArrayList<>(picked));
                return;
            }
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void takePhoto() {
        dismiss();
        delivered = true;
        CameraFragment.takePhoto(activity, options.presenter, listener, new CameraFragment.PhotoCallback() {
            @Override
            public void onPhoto(ImageItem photo) {
                ArrayList<ImageItem> one = new ArrayList<>();
                one.add(photo);
                deliver(one);
            }
        });
    }

    private void complete(ArrayList<ImageItem> result) {
        delivered = true;
        dismiss();
        deliver(result);
    }

    private void deliver(ArrayList<ImageItem> result) {
        if (options.crop && !result.isEmpty() && !result.get(0).isVideo()) {
            ImageItem cropped = MediaFiles.crop(activity, result.get(0), options.cropConfig);
            result.set(0, cropped);
        }
        listener.onImagePickComplete(result);
    }

    private void updateDone() {
        doneView.setText(picked.isEmpty() ? "完成" : String.format(Locale.CHINA, "完成(%d/%d)", picked.size(), options.maxCount));
        doneView.setTextColor(picked.isEmpty() ? 0xFF888888 : 0xFF09C768);
    }

    private void tip(String msg) {
        if (options.presenter != null) options.presenter.tip(activity, msg);
    }

    private TextView text(String s, int sp) {
        TextView tv = new TextView(activity);
        tv.setText(s);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    private class GridAdapter extends BaseAdapter {
        private int offset() {
            return options.showCamera ? 1 : 0;
        }

        @Override
        public int getCount() {
            return items.size() + offset();
        }

        @Override
        public Object getItem(int position) {
            return position < offset() ? null : items.get(position - offset());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / Math.max(1, options.columnCount) : dp(90);
            FrameLayout cell = new FrameLayout(activity);
            cell.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            if (position < offset()) {
                TextView camera = text("拍照", 15);
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(0xFF444444);
                cell.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto();
                    }
                });
                return cell;
            }
            final ImageItem item = items.get(position - offset());
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (options.presenter != null) options.presenter.displayImage(image, item, size);
            if (item.isVideo()) {
                long seconds = item.duration / 1000;
                TextView duration = text(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60), 12);
                cell.addView(duration, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM | Gravity.RIGHT));
            }
            int index = picked.indexOf(item);
            TextView check = text(index >= 0 ? String.valueOf(index + 1) : "○", 14);
            check.setGravity(Gravity.CENTER);
            check.setBackgroundColor(index >= 0 ? 0xFF09C768 : 0x00000000);
            cell.addView(check, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.RIGHT));
            cell.setContentDescription(item.path);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemTapped(item);
                }
            });
            return cell;
        }
    }
}
