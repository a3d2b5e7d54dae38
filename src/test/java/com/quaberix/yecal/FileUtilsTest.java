/*
 * Checks FileUtils on Robolectric's app directories. It covers creating parent folders for a path,
 * renaming over an existing file, sizes and extensions, recursive deletion, the cache path and
 * timestamp naming scheme, and saving a bitmap in the format its extension names.
 */
package com.quaberix.yecal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void createRenameSizeAndDeleteTree() throws Exception {
        File root = new File(app.getFilesDir(), "tree");
        String created = root + "/a/b/new.txt";
        // Expected to create the missing folders a and b along with the file.
        assertTrue(FileUtils.isCheckOrCreateFile(created));
        Files.writeString(new File(created).toPath(), "new");
        File target = new File(root, "a/b/target.txt");
        Files.writeString(target.toPath(), "old text");

        // rename takes a bare new name in the same folder and is expected to replace the existing
        // target, whose text then reads "new".
        assertTrue(FileUtils.rename(created, "target.txt"));
        assertFalse(FileUtils.isFileExists(created));
        assertEquals("new", Files.readString(target.toPath()));
        // Size is in bytes, and "new" is 3 bytes.
        assertEquals(3, FileUtils.getFileSize(target.getPath()));
        assertEquals("txt", FileUtils.getFileType(target.getPath()));

        assertTrue(FileUtils.delete(root.getPath()));
        assertFalse(root.exists());
        // A second delete of a path that no longer exists is expected to report false.
        assertFalse(FileUtils.delete(root.getPath()));
    }

    @Test
    public void cachePathsAndTimeOut() {
        String out = FileUtils.getDiskCacheDirOutPath(app, "shared/b.png");
        // The folder part "shared/" is dropped, and the file is expected under shareImageSysRef in
        // the cache directory, created as an empty file.
        assertEquals(FileUtils.getDiskCacheDir(app) + "/shareImageSysRef/b.png", out);
        assertTrue(new File(out).isFile());

        String downloading = FileUtils.getDiskCacheDirOutFilePath(app, "b.png");
        // A download path appends ".downloading." and a millisecond timestamp to the cache path.
        assertTrue(downloading.startsWith(out + ".downloading."));
        assertFalse(FileUtils.isFileCacheTimeOut(downloading));
        // A timestamp from 11 minutes ago counts as timed out, while one from just now does not.
        assertTrue(FileUtils.isFileCacheTimeOut(out + ".downloading." + (System.currentTimeMillis() - 11 * 60 * 1000L)));
        assertEquals("b.png", FileUtils.getCacheFileNewName(downloading));
        // A name without the downloading suffix gives null.
        assertNull(FileUtils.getCacheFileNewName(out));

        // Overriding getExternalCacheDir to return null checks that the internal cache directory
        // is used instead.
        ContextWrapper noExternalCache = new ContextWrapper(app) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        };
        assertEquals(app.getCacheDir().getPath(), FileUtils.getDiskCacheDir(noExternalCache));
    }

    @Test
    public void savesPngAndJpegByExtension() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        String png = app.getFilesDir() + "/img/a.png";
        // The uppercase ".JPG" checks that the extension test ignores case.
        String jpeg = app.getFilesDir() + "/img/a.JPG";

        FileUtils.SavaImage(bitmap, png);
        FileUtils.SavaImage(bitmap, jpeg);

        // 0x89 starts the PNG signature and 0xFF the JPEG start-of-image marker, so the first byte
        // shows which encoder wrote each file.
        assertEquals((byte) 0x89, Files.readAllBytes(new File(png).toPath())[0]);
        assertEquals((byte) 0xFF, Files.readAllBytes(new File(jpeg).toPath())[0]);
        assertEquals(4, BitmapFactory.decodeFile(png).getWidth());
        assertEquals(3, BitmapFactory.decodeFile(jpeg).getHeight());
    }
}
