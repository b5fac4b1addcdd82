// Part of the YImagePicker stand-in (com.ypx.imagepicker, not served here): reads the device's
// pictures and videos from MediaStore, and makes cropped copies of pictures.
package com.ypx.imagepicker.views;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MediaFiles {

    private MediaFiles() {
    }

    /** Newest first: the items whose type is in types, videos within [minDuration, maxDuration] ms. */
    static List<ImageItem> query(Context context, Set<MimeType> types, long minDuration, long maxDuration,
                                 List<ImageItem> shield) {
        Set<String> mimes = new HashSet<>();
        boolean images = false;
        boolean videos = false;
        for (MimeType type : types) {
            mimes.add(type.getMimeType());
            if (type.isVideo()) videos = true; else images = true;
        }
        Set<String> shielded = new HashSet<>();
        for (ImageItem item : shield) {
            if (item != null && item.path != null) shielded.add(item.path);
        }
        List<Found> found = new ArrayList<>();
        if (images) {
            read(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mimes, minDuration, maxDuration, shielded, found);
        }
        if (videos) {
            read(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, mimes, minDuration, maxDuration, shielded, found);
        }
        Collections.sort(found, new Comparator<Found>() {
            @Override
            public int compare(Found a, Found b) {
                return Long.compare(b.added, a.added);
            }
        });
        List<ImageItem> items = new ArrayList<>();
        for (Found f : found) {
            items.add(f.item);
        }
        return items;
    }

    private static final class Found {
        final ImageItem item;
        final long added;

        Found(ImageItem item, long added) {
            this.item = item;
            this.added = added;
        }
    }

    private static void read(Context context, Uri uri, boolean video, Set<String> mimes, long minDuration,
                             long maxDuration, Set<String> shielded, List<Found> out) {
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String mime = cursor.getString(1);
                long added = cursor.isNull(2) ? 0 : cursor.getLong(2);
                long duration = video && !cursor.isNull(3) ? cursor.getLong(3) : 0;
                if (path == null || mime == null || !mimes.contains(mime) || shielded.contains(path)) continue;
                if (video && (duration < minDuration || duration > maxDuration)) continue;
                out.add(new Found(new ImageItem(path, mime, duration), added));
            }
        } catch (SecurityException e) {
            // no permission to read the media store: nothing is listed
        } finally {
            if (cursor != null) cursor.close();
        }
    }

    /** A copy of the picture cut to the config's ratio (centred, inside its margin), saved as JPEG. */
    public static ImageItem crop(Context context, ImageItem item, CropConfig config) {
        // This stub crops without showing the user anything, unlike the library, which lets the
        // user place the crop. It cuts the largest centred rectangle of the ratio inside the
        // margin. For example, a 1000x800 picture with margin 0 and ratio 1:1 gives the 800x800
        // area at x=100, y=0.
        Bitmap source = BitmapFactory.decodeFile(item.path);
        if (source == null) {
            return item;
        }
        int margin = Math.max(0, config.getCropRectMargin());
        int availW = Math.max(1, source.getWidth() - 2 * margin);
        int availH = Math.max(1, source.getHeight() - 2 * margin);
        int rx = Math.max(1, config.getRatioX());
        int ry = Math.max(1, config.getRatioY());
        int w = availW;
        int h = availW * ry / rx;
        if (h > availH) {
            h = availH;
            w = availH * rx / ry;
        }
        w = Math.max(1, w);
        h = Math.max(1, h);
        int x = (source.getWidth() - w) / 2;
        int y = (source.getHeight() - h) / 2;
        Bitmap cropped = Bitmap.createBitmap(source, Math.max(0, x), Math.max(0, y), w, h);
        File file = save(context, cropped, "crop_");
        return file == null ? item : new ImageItem(file.getAbsolutePath(), "image/jpeg", 0);
    }

    /** Saves the bitmap as a JPEG in the app's picture folder; null if it cannot be written. */
    static File save(Context context, Bitmap bitmap, String prefix) {
        File dir = new File(context.getCacheDir(), "imagepicker");
        if (!dir.exists() && !dir.mkdirs()) return null;
        File file = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
