/*
 * Wraps a path inside the app's assets so it can be queried like a file. The name and parent are
 * cut from the path string at the last separator, while the existence and directory checks ask
 * whichever AssetManager is passed in. A static helper copies one asset out to a real file.
 */
package com.ixvera.lepin.utils;

import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * File like asset wrapper
 * assets 中文件映射
 */
public class AssetFile {

    /**
     * Boxed so that null can mean not yet checked; isDirectory fills it once and reuses it.
     */
    private Boolean directory;
    private String assetPath;
    private String name;

    public AssetFile(String assetPath) {
        this.assetPath = assetPath == null ? "" : assetPath;
        // Keeps the text after the last separator, e.g. "fonts/a.ttf" gives "a.ttf". With no
        // separator lastIndexOf is -1, so the whole path is kept.
        this.name = this.assetPath.substring(this.assetPath.lastIndexOf(File.separatorChar) + 1, this.assetPath.length());
    }

    /**
     * True whenever list() returns without throwing; any exception is printed and reported as
     * false.
     */
    public boolean exists(AssetManager assets) {
        try {
            assets.list(assetPath);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // 缓存是否为目录
    public boolean isDirectory(AssetManager asset_manager) {
        if (null == directory) {
            try {
                String[] file_list = asset_manager.list(assetPath);
                // A path with at least one child counts as a directory, so an empty folder or a
                // file is cached as false.
                directory = file_list.length > 0 ? true : false;
            } catch (Exception e) {
                e.printStackTrace();
                directory = false;
            }
        }
        return directory.booleanValue();
    }

    public String getParent() {
        int find = assetPath.lastIndexOf(File.separatorChar);
        // e.g. "a/b/c" gives "a/b", while "c" has no separator and gives the empty string.
        if (find < 0) {
            return "";
        }
        return assetPath.substring(0, find);
    }

    public AssetFile getParentFile() {
        return new AssetFile(getParent());
    }

    //从assets里面复制文件

    public static boolean copyAssetFile(AssetManager am, String assetPath, File outFile) {
        // Both streams are closed by try-with-resources; data is copied in 1024-byte chunks and
        // any exception returns false.
        try (InputStream in = am.open(assetPath); FileOutputStream out = new FileOutputStream(outFile)) {
            byte[] buff = new byte[1024];
            int read = 0;
            while ((read = in.read(buff)) != -1) {
                out.write(buff, 0, read);
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

}
