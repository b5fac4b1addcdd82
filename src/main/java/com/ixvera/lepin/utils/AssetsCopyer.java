/*
 * Copies a folder tree or a single file out of the app's assets into a folder on disk, keeping the
 * same relative paths. releaseAssets walks the asset listing recursively, creating each subfolder
 * it meets through checkFolderExists and streaming each file through writeFile. Errors are printed
 * rather than passed to the caller, and they stop the walk at the level where they occur.
 */
package com.ixvera.lepin.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets resource export
 * 静态资源导出
 */
public class AssetsCopyer {
    private final static String TAG = "AssetsCopyer";


    /**
     * Both paths are normalised first: a trailing slash is dropped, and an empty or "/" source
     * means the assets root. Example: source "models/" and target "/data/x/" become "models" and
     * "/data/x", and a child "a.bin" is written to "/data/x/models/a.bin". An empty target returns
     * at once.
     */
    public static void releaseAssets(Context context, String assetFilesDirectory, String outPath) {
        if (TextUtils.isEmpty(outPath)) {
            return;
        }
        if (outPath.endsWith("/")) {
            outPath = outPath.substring(0, outPath.length() - 1);
        }
        if (TextUtils.isEmpty(assetFilesDirectory) || assetFilesDirectory.equals("/")) {//assets目录
            assetFilesDirectory = "";
        } else if (assetFilesDirectory.endsWith("/")) {
            assetFilesDirectory = assetFilesDirectory.substring(0, assetFilesDirectory.length() - 1);
        }

        AssetManager assManager = context.getAssets();

        try {
            String fileNames[] = assManager.list(assetFilesDirectory);
            // An empty listing is taken to mean the source is a file, which the else branch
            // handles.
            if (fileNames.length > 0) {
                for (String fileName : fileNames) {
                    if (!TextUtils.isEmpty(assetFilesDirectory)) {
                        // Names from list() are relative to the listed folder, so they are joined
                        // onto it to form the full asset path. At the root they are used as is.
                        fileName = assetFilesDirectory + File.separator + fileName;
                    }
                    String[] childNames = assManager.list(fileName);

                    // A child with children of its own is a folder. Its output folder is made
                    // first, and the recursion keeps the same outPath because fileName already
                    // carries the relative path.
                    if (!TextUtils.isEmpty(fileName) && childNames.length > 0) {//判断是文件还是文件夹

                        checkFolderExists(outPath + File.separator + fileName);
                        releaseAssets(context, fileName, outPath);

                    } else {
                        InputStream myInput = assManager.open(fileName);
                        writeFile(outPath + File.separator + fileName, myInput);
                    }
                }
            } else {

                // The source itself is opened as a file and written at its relative path under
                // outPath. writeFile creates no parent folders, so these must already exist.
                InputStream myInput = assManager.open(assetFilesDirectory);
                writeFile(outPath + File.separator + assetFilesDirectory, myInput);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the stream to the named file in 4112-byte chunks and closes both streams.
     * FileNotFoundException is printed and gives false; other IOExceptions go to the caller.
     */
    private static boolean writeFile(String outFileName, InputStream myInput) throws IOException {
        boolean bCreateFileSucces = false;
        try (InputStream input = myInput; OutputStream myOutput = new FileOutputStream(outFileName)) {
            byte[] buffer = new byte[4112];
            int length;
            while ((length = input.read(buffer)) != -1) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            bCreateFileSucces = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bCreateFileSucces;
    }


    private static void checkFolderExists(String path) {
        File dir = new File(path);
        // True unless the path is already a directory; mkdirs then creates it along with any
        // missing parents.
        if ((dir.exists() && !dir.isDirectory()) || !dir.exists()) {
            dir.mkdirs();
        }
    }
}
