/*
 * Reads bitmaps from files and resizes them, as two independent static helpers.
 */
package com.ixvera.commoncore.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/**
 * 位图工具
 */
public class BitmapUtils {

    /**
     * 从文件路径读出位图，读不了返回 null
     */
    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 缩放到指定宽高
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Each axis scales on its own, so aspect ratio can change: 200x100 zoomed to 50x50 uses
        // factors 0.25 and 0.5.
        matrix.postScale((float) width / w, (float) height / h);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }
}
