/*
 * Writes native libraries and zipped asset bundles into app-private storage. loadFromSd writes a
 * library once from a stream, either raw or as the first zip entry, into the app's libs folder and
 * then loads it with System.load. The unZipDir and Context-based unZip methods unpack an asset zip
 * into a folder. They decide whether to skip by the folder existing or by the file count in its
 * res subfolder, and they delete partial output when extraction throws. Exceptions are printed,
 * not rethrown.
 */
package com.quaberix.yecal;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class LibraryLoader {

    public static void loadFromSd(Context context, String libName, InputStream is, boolean isZip) {
        try {
            // getDir creates the private libs folder when it does not yet exist.
            File dir = context.getDir("libs", Context.MODE_PRIVATE);
            File libFile = new File(dir, libName);
            // A library already on disk is never rewritten; it is loaded as it is.
            if (!libFile.exists()) {
                if (!isZip) {
                    // A partly written file is removed so that it is not loaded.
                    if (streamToFile(libFile, is, false) == 0) libFile.delete();
                } else {
                    ZipInputStream zis = new ZipInputStream(is);
                    // On failure unZip deletes libFile itself, so the exists check below skips
                    // loading.
                    unZip(libFile, zis);
                }
            }

            if (libFile.exists()) {
                System.load(libFile.getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 1 when the whole stream was copied and 0 on any exception. On success both streams
     * are closed here.
     */
    public static int streamToFile(File dstFile, InputStream is, boolean append) {
        try {
            // createNewFile does nothing when the file exists. The append flag then decides
            // whether the old content is kept or overwritten.
            dstFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(dstFile, append);
            // 1024 * 1024 = 1048576 bytes are copied per read.
            byte[] b = new byte[1024 * 1024];
            int len;
            while ((len = is.read(b)) != -1) {
                fos.write(b, 0, len);
            }
            fos.flush();
            is.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return 1;
    }

    public static void unZip(File dstFile, ZipInputStream is) {
        try {
            dstFile.createNewFile();
            // Only the first entry is read; reads then return that entry's bytes until it ends,
            // and any later entries are never touched.
            is.getNextEntry();
            int len = 0;

            byte[] b = new byte[1024 * 1024];
            FileOutputStream out = new FileOutputStream(dstFile);
            while ((len = is.read(b)) > 0) {
                out.write(b, 0, len);
            }
            out.close();
            is.close();
        } catch (Exception e) {
            try {
                dstFile.delete();
            } catch (Exception e2) {
            }
            e.printStackTrace();
        }
    }

    public static void unZipDir(Context context, String zipPath, String outPath) {
        try {
            File zipDir = new File(outPath);
            // Any existing output folder counts as done, even one left partly filled.
            if (zipDir.exists()) return;
            zipDir.mkdirs();
            InputStream is = context.getAssets().open(zipPath);
            ZipInputStream zis = new ZipInputStream(is);
            ZipEntry ent = zis.getNextEntry();
            int len = 0;

            byte[] b = new byte[1024 * 1024];


            while (ent != null) {
                if (!ent.isDirectory()) {
                    // Entry names are appended to outPath as they are. createNewFile does not
                    // create parent folders, so each directory entry must come before the files
                    // inside it.
                    File unzipDstFile = new File(outPath + File.separator + ent.getName());
                    unzipDstFile.createNewFile();
                    FileOutputStream out = new FileOutputStream(unzipDstFile);
                    while ((len = zis.read(b)) > 0) {
                        out.write(b, 0, len);
                    }
                    out.close();
                } else {
                    File tmpDir = new File(outPath + File.separator + ent.getName());
                    tmpDir.mkdirs();
                }
                ent = zis.getNextEntry();
            }

            zis.close();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // The whole output folder is removed so that the next call does not take it as
                // done and extracts again.
                FileUtils.deleteDirectory(outPath);
            } catch (Exception e2) {
            }
        }
    }

    public static void unZip(Context context, String zipPath, String outPath, int resZipVersion) {
        try {
            File zipDir = new File(outPath);
            if (!zipDir.exists()) {
                zipDir.mkdirs();
            } else {
                File resZipDir = new File(outPath + "/res");
                if (resZipDir.exists()) {
                    File[] resZips = resZipDir.listFiles();
                    int resZipLen = resZips.length;
                    // The version is compared with the number of entries directly inside res. With
                    // resZipVersion 3 and three items in res, extraction is skipped.
                    if (resZipLen == resZipVersion) {
                        return;
                    }
                    // A mismatched res is deleted and recreated empty. Other content in outPath
                    // stays, and files from the zip overwrite it, since FileOutputStream
                    // truncates.
                    FileUtils.deleteDirectory(resZipDir.getPath());
                }
                resZipDir.mkdirs();
            }
            InputStream is = context.getAssets().open(zipPath);
            ZipInputStream zis = new ZipInputStream(is);
            ZipEntry ent = zis.getNextEntry();
            int len = 0;

            byte[] b = new byte[1024 * 1024];


            while (ent != null) {
                if (!ent.isDirectory()) {
                    File unzipDstFile = new File(outPath + File.separator + ent.getName());
                    unzipDstFile.createNewFile();
                    FileOutputStream out = new FileOutputStream(unzipDstFile);
                    while ((len = zis.read(b)) > 0) {
                        out.write(b, 0, len);
                    }
                    out.close();
                } else {
                    File tmpDir = new File(outPath + File.separator + ent.getName());
                    tmpDir.mkdirs();
                }
                ent = zis.getNextEntry();
            }

            zis.close();
        } catch (Exception e) {
            try {
                // Only res is removed, so on the next call it is missing and the zip is extracted
                // again.
                FileUtils.deleteDirectory(outPath + "/res");
            } catch (Exception e2) {
            }
            e.printStackTrace();
        }
    }
}
