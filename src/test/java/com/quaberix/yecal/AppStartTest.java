/*
 * Checks what app start leaves behind: ChannelConfig's activity and application references, the
 * channel ID from manifest meta-data and its fallback, and the check for installed packages.
 */
package com.quaberix.yecal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startSetsContextsAndReadsChannelFromManifest() throws Exception {
        AppActivity activity = AppLauncher.launch();

        assertSame(activity, ChannelConfig.appContext);
        assertSame(activity.getApplication(), ChannelConfig.application);
        // Expected to come from the manifest's changeid meta-data entry.
        assertEquals("81005821", ChannelConfig.getChangeId());
    }

    @Test
    public void channelFallsBackWithoutChangeId() throws Exception {
        AppActivity activity = AppLauncher.launch();
        // Removing the changeid entry from Robolectric's package info lets the fallback path run
        // without a second manifest.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.remove("changeid");
        // With no meta-data entry, this channelId field is expected to be returned instead.
        ChannelConfig.channelId = "777";

        assertEquals("777", ChannelConfig.getChangeId());
    }

    @Test
    public void installedAppCheck() throws Exception {
        AppActivity activity = AppLauncher.launch();

        // The app's own package counts as installed, while an unknown package name does not.
        assertTrue(PackageUtils.isInstallApp(activity, activity.getPackageName()));
        assertFalse(PackageUtils.isInstallApp(activity, "com.example.absent"));
    }
}
