/*
 * Static helpers over java.io.File for deleting, renaming, creating and measuring files and
 * folders, plus a download-cache naming scheme. Cache paths take the form
 * cacheDir/shareImageSysRef/name.downloading.millis. isFileCacheTimeOut reads the millis back from
 * the extension, and getCacheFileNewName returns the part before the marker. delete sends a path
 * to deleteFile or deleteDirectory, and deleteDirectory recurses through both for its contents.
 * Most methods report failure as false or 0 instead of throwing.
 */
package com.quaberix.yecal;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件操作工具类， 支持文件的删除， 单文件删除， 指定路径的文件夹删除
 */
public class FileUtils {
    /**
     * 删除文件/文件夹
     *
     * @param filePath
     * @return
     */
    public static boolean delete(String filePath) {
        File file = new File(filePath);
        // A missing path returns false, the same value as a deletion that failed.
        if (!file.exists()) {
            return false;
        }

        if (file.isFile()) {
            return deleteFile(filePath);
        } else {
            return deleteDirectory(filePath);
        }
    }


    /**
     * True only for a non-null, non-empty string, so a whitespace-only path still passes.
     */
    public static boolean isNotNull(String path) {
        return null != path && !"".equals(path);
    }


    /**
     * 删除文件的操作
     *
     * @param filePath
     * @return
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.isFile() && file.exists()) {
            return file.delete();
        } else {
            return false;
        }
    }

    /**
     * 删除文件夹
     *
     * @param path
     * @return
     */
    public static boolean deleteDirectory(String path) {
        if (!path.endsWith(File.separator)) {
            path += File.separator;
        }

        File dirFile = new File(path);

        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }

        boolean flag = true;

        File[] files = dirFile.listFiles();

        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                // The loop stops at the first child that cannot be removed. Children already
                // deleted stay deleted, so a failure leaves the tree partly emptied.
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else {
                // Recurses depth-first, so each subdirectory is emptied before its own delete.
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            return false;
        }

        // File.delete removes a directory only when it is empty, which is why every child is
        // removed first.
        if (dirFile.delete()) {
            return true;
        }

        return false;
    }


    /**
     * Only jpg or jpeg, in any letter case, map to JPEG; every other extension, or none, maps to
     * PNG.
     */
    private static Bitmap.CompressFormat getImageType(String filePath) {
        String fileType = FileUtils.getFileType(filePath);
        if (fileType.equalsIgnoreCase("jpg") || fileType.equalsIgnoreCase("jpeg")) {
            return Bitmap.CompressFormat.JPEG;
        } else {
            return Bitmap.CompressFormat.PNG;
        }
    }

    /**
     * 获取 文件类型
     *
     * @param fileName
     * @return
     */
    public static String getFileType(String fileName) {
        // Returns the text after the last dot. With no dot, lastIndexOf gives -1, so the whole
        // string comes back: "a.tar.gz" gives "gz", "README" gives "README", and "dir.v1/file"
        // gives "v1/file".
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * 获取 文件 名字
     *
     * @param filePath
     * @return
     */
    public static String getFileName(String filePath) {
        // Splits only on '/', not on File.separator; a path with no slash is returned whole.
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }


    /**
     * 如果新文件存在，直接删除，之前命名文件
     *
     * @param path
     * @param newname
     * @return
     */
    public static boolean rename(String path, String newname) {
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (TextUtils.isEmpty(newname)) {
            return false;
        }
        // Renaming to the current name succeeds without touching the disk.
        if (newname.equals(file.getName())) {
            return true;
        }
        // The target is built in the same parent folder, so this renames in place and never moves
        // the file to another directory.
        File newFile = new File(file.getParent() + File.separator + newname);
        if (newFile.exists()) {
            // Any existing target, whether a file or a whole folder, is removed through delete.
            // That result is ignored; renameTo alone decides the return value.
            delete(newFile.getAbsolutePath());
        }
        return file.renameTo(newFile);
    }

    /**
     * 检查 文件是否存在，
     *
     * @param filePathName
     * @return
     */
    public static boolean isFileExists(String filePathName) {
        File file = new File(filePathName);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 如果文件夹不存在，就创建
     *
     * @param path
     * @return
     */
    public static boolean isCheckOrCreateDirectory(String path) {
        if (!FileUtils.isNotNull(path)) {
            return false;
        }
        File temp = new File(path);
        // mkdirs also creates missing parents. A path that already exists returns true, even when
        // it is a regular file.
        return temp.exists() ? true : temp.mkdirs();
    }


    /**
     * 如果文件不存在，就创建
     *
     * @param file
     * @return
     */
    public static boolean isCheckOrCreateFile(String file) {
        try {
            if (!FileUtils.isNotNull(file)) {
                return false;
            } else {
                File temp = new File(file);
                // An existing file returns true untouched. Otherwise the parent folders are
                // ensured first, and createNewFile runs only if that succeeds. A bare name has a
                // null parent, which isNotNull rejects, so the result is false.
                return temp.exists() ? true : (FileUtils.isCheckOrCreateDirectory(temp.getParent())) ? temp.createNewFile() : false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 获取缓存目录
     *
     * @param context
     * @return
     */
    public static String getDiskCacheDir(Context context) {
        String cachePath;
        File externalCacheDir = context.getExternalCacheDir();
        // Uses the external cache when storage is mounted or not removable and the external cache
        // is available, and the internal cache otherwise.
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) && externalCacheDir != null) {
            cachePath = externalCacheDir.getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }


    /**
     * @param context
     * @param uniqueName 文件路径，只取其文件名
     * @return 当前应用的cache目录下的shareImageSysRef/文件名
     */
    public static String getDiskCacheDirOutPath(Context context, String uniqueName) {

        // As a side effect, calls isCheckOrCreateFile, which creates an empty file at this path;
        // its result is ignored. For example, "images/pic.png" becomes
        // cacheDir/shareImageSysRef/pic.png.
        String temp = getDiskCacheDir(context) + "/shareImageSysRef/" + FileUtils.getFileName(uniqueName);

        FileUtils.isCheckOrCreateFile(temp);

        return temp;
    }

    /**
     * @param context
     * @param uniqueName 文件路径，只取其文件名
     * @return 当前应用的cache目录下的shareImageSysRef/文件名 + .downloading.当前时间戳
     */
    public static String getDiskCacheDirOutFilePath(Context context, String uniqueName) {

        // Only the plain path from getDiskCacheDirOutPath is created on disk, not this suffixed
        // one. The millis suffix becomes the extension that isFileCacheTimeOut parses.
        String temp = getDiskCacheDirOutPath(context, uniqueName) + ".downloading" + "." + System.currentTimeMillis();

        return temp;
    }


    /**
     * 获取文件大小的操作
     *
     * @param filePath
     * @return
     */
    public static long getFileSize(String filePath) {
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            return file.length();
        }

        // Returns 0 for a missing path, a directory and an empty file alike.
        return 0;
    }

    /**
     * 传递图片 并保存图片到 给定路径
     *
     * @param bitmap
     * @param path
     */
    public static void SavaImage(Bitmap bitmap, String path) {

        File file = new File(path).getParentFile();
        if (file != null && !file.exists()) {
            // The mkdirs result is ignored. If the folder could not be made, FileOutputStream
            // throws and the catch below absorbs it.
            file.mkdirs();        // 如果目录不存在就创建
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(path)) {
            // The format comes from the path's extension, not from the bitmap. PNG is lossless, so
            // the quality value of 100 only affects JPEG.
            bitmap.compress(getImageType(path), 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断文件是否超过了 10分钟（时间戳取自文件扩展名）
     *
     * @param filePath
     * @return
     */
    public static boolean isFileCacheTimeOut(String filePath) {
        try {

            // The whole extension must parse as a long. A non-numeric one throws, is caught, and
            // is reported as not timed out.
            long oldTime = Long.parseLong(FileUtils.getFileType(filePath));

            // 10 * 60 * 1000 = 600000 ms. Only strictly more than ten minutes counts as timed out.
            if ((System.currentTimeMillis() - oldTime) > (10 * 60 * 1000L)) {
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 获得 缓存文件去掉 .downloading 部分后的文件名
     *
     * @param filePath
     * @return
     */
    public static String getCacheFileNewName(String filePath) {
        // split treats the pattern as a regex, so its leading dot matches any character.
        // "pic.png.downloading.123" splits into "pic.png" and ".123", giving "pic.png". A name
        // without the marker yields one part, so null is returned.
        String[] str = FileUtils.getFileName(filePath).split(".downloading");
        if (str == null || str.length <= 1) {
            return null;
        }
        return str[0];
    }
}
