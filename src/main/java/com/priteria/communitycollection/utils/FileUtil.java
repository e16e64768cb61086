/*
 * Small file helpers: an existence check, deleting a file or a whole tree, overwriting a file with
 * bytes after creating its parent folders, and Base64 encoding of a bitmap through BitmapUitl.
 */
package com.priteria.communitycollection.utils;

import android.graphics.Bitmap;

import com.priteria.communitycollection.photo.uitl.BitmapUitl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * 文件是否存在
     */
    public static boolean exited(String path) {
        // A null path returns false instead of throwing.
        return path != null && new File(path).exists();
    }

    public static boolean delFile(String path) {
        File file = new File(path);
        // Returns false for directories and missing paths, since isFile fails before delete is
        // tried.
        return file.isFile() && file.delete();
    }

    /**
     * 删除文件，是目录时连同其中的文件一起删除
     */
    public static void deleteDirFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        // listFiles returns null for a plain file or a missing path, which ends the recursion.
        // Children are deleted first because a non-empty directory cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirFile(child.getPath());
            }
        }
        // The result of delete is not reported to the caller.
        file.delete();
    }

    /**
     * 把数据写入文件（覆盖），成功返回 true
     */
    public static boolean writeLogFile(byte[] data, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            // mkdirs creates every missing folder; a bare file name has no parent and skips this
            // step.
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so earlier content is replaced.
            out = new FileOutputStream(file);
            out.write(data);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 图片转 Base64（JPEG，不换行，可直接放进页面脚本的字符串）
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        return BitmapUitl.bitmapToBase64(bitmap);
    }
}
