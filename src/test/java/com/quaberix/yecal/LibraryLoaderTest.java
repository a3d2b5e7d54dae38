/*
 * Robolectric tests that drive LibraryLoader with in-memory streams and then check the files it
 * leaves on disk. Every library image here is NOT_A_LIBRARY, which cannot load, so each loadFromSd
 * call that reaches the load step throws UnsatisfiedLinkError after copying; the tests rely on
 * that to inspect the copy. The asset test needs a res.zip, looked up through the Application,
 * that unpacks to exactly res/placeholder.png.
 */
package com.quaberix.yecal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class LibraryLoaderTest {

    private static final byte[] NOT_A_LIBRARY = "not a library".getBytes();

    private final Application app = RuntimeEnvironment.getApplication();

    private static ByteArrayInputStream zipped(String... names) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                // Only entries named like the first get NOT_A_LIBRARY; the rest hold their own
                // name's bytes, so zipped("first", "second") lets a test tell which entry was
                // written.
                zip.write((name.equals(names[0]) ? NOT_A_LIBRARY : name.getBytes()));
            }
        }
        // The bytes are taken only after the try block has closed the ZipOutputStream, because
        // closing writes the last entry's trailer and the central directory.
        return new ByteArrayInputStream(bytes.toByteArray());
    }

    private static byte[] read(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    @Test
    public void loadFromSdCopiesPlainAndZippedStreamsThenLoads() throws Exception {
        File libs = app.getDir("libs", Context.MODE_PRIVATE);

        assertThrows(UnsatisfiedLinkError.class, () ->
                LibraryLoader.loadFromSd(app, "libplain.so", new ByteArrayInputStream(NOT_A_LIBRARY), false));
        assertArrayEquals(NOT_A_LIBRARY, read(new File(libs, "libplain.so")));

        assertThrows(UnsatisfiedLinkError.class, () ->
                LibraryLoader.loadFromSd(app, "libzipped.so", zipped("libzipped.so"), true));
        assertArrayEquals(NOT_A_LIBRARY, read(new File(libs, "libzipped.so")));

        // Yields the 13 bytes of NOT_A_LIBRARY, then throws IOException on the next read, so the
        // copy fails after some data is written.
        InputStream failsPartway = new SequenceInputStream(new ByteArrayInputStream(NOT_A_LIBRARY), new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("read error");
            }
        });
        // No assertThrows here: a failed copy must return without an UnsatisfiedLinkError and
        // leave no partial file.
        LibraryLoader.loadFromSd(app, "libpartial.so", failsPartway, false);
        assertFalse(new File(libs, "libpartial.so").exists());
    }

    @Test
    public void streamToFileAndUnZipFirstEntry() throws Exception {
        File file = new File(app.getFilesDir(), "copy.bin");
        // 1 means a completed copy and 0 a failed one; the last argument appends, so "ab" then
        // "cd" gives "abcd".
        assertEquals(1, LibraryLoader.streamToFile(file, new ByteArrayInputStream("ab".getBytes()), false));
        assertEquals(1, LibraryLoader.streamToFile(file, new ByteArrayInputStream("cd".getBytes()), true));
        assertArrayEquals("abcd".getBytes(), read(file));
        // The parent directory does not exist, and the test expects that failure as 0 rather than
        // an exception.
        assertEquals(0, LibraryLoader.streamToFile(new File(app.getFilesDir(), "missing/copy.bin"),
                new ByteArrayInputStream("ab".getBytes()), false));

        File first = new File(app.getFilesDir(), "first.bin");
        // Only the first entry is expected to be written, so the file holds NOT_A_LIBRARY and not
        // "second".
        LibraryLoader.unZip(first, new ZipInputStream(zipped("first", "second")));
        assertArrayEquals(NOT_A_LIBRARY, read(first));
    }

    @Test
    public void unZipsBundledAssetsByVersion() throws Exception {
        File dirOut = new File(app.getFilesDir(), "dir-out");
        LibraryLoader.unZipDir(app, "res.zip", dirOut.getPath());
        assertTrue(new File(dirOut, "res/placeholder.png").isFile());

        File out = new File(app.getFilesDir(), "out");
        LibraryLoader.unZip(app, "res.zip", out.getPath(), 1);
        File placeholder = new File(out, "res/placeholder.png");
        byte[] png = read(placeholder);
        // Exactly one entry in res, so the stale file added below is the only extra one.
        assertEquals(1, new File(out, "res").list().length);

        Files.writeString(placeholder.toPath(), "changed");
        // Same version again: extraction is expected to be skipped, so the edited text survives.
        LibraryLoader.unZip(app, "res.zip", out.getPath(), 1);
        assertArrayEquals("changed".getBytes(), read(placeholder));

        File stale = new File(out, "res/stale.png");
        Files.writeString(stale.toPath(), "stale");
        // Same version, but the extra file under res is expected to force a fresh extraction that
        // restores the original bytes and deletes the extra.
        LibraryLoader.unZip(app, "res.zip", out.getPath(), 1);
        assertArrayEquals(png, read(placeholder));
        assertFalse(stale.exists());
    }
}
