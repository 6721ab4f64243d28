/*
 * Checks that static factory helpers hand their arguments on to the Android and java.nio objects
 * they build. Each result is read back through the platform's own getters. Robolectric supplies
 * the Android classes, so these platform objects exist under a plain JUnit run. The second test
 * covers the FileSystemException helpers, including the one-argument forms that set only the file.
 */
package androidx.work.impl.utils;

import static androidx.work.impl.utils.NetworkApi23ExternalSyntheticApiModelOutline0.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.job.JobInfo;
import android.media.MediaCodec;
import android.net.Uri;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.FileSystemException;

import kotlin.io.path.PathTreeWalkExternalSyntheticApiModelOutline0;

@RunWith(RobolectricTestRunner.class)
public class OutlineTest {

    @Test
    public void androidFactoriesHandOnTheirArguments() {
        Uri uri = Uri.parse("content://notes");
        // The URI and flag value must come back unchanged from the trigger.
        JobInfo.TriggerContentUri trigger = createTriggerContentUri(uri, 1);
        assertEquals(uri, trigger.getUri());
        assertEquals(1, trigger.getFlags());

        // The encrypt and skip block counts must keep their positions, 2 and 3, and not be
        // swapped.
        MediaCodec.CryptoInfo.Pattern pattern = createCryptoPattern(2, 3);
        assertEquals(2, pattern.getEncryptBlocks());
        assertEquals(3, pattern.getSkipBlocks());

        // For the builder factories, the only check is that build succeeds.
        assertNotNull(createPlaybackMetricsBuilder().build());
        assertNotNull(createPlaybackStateEventBuilder().build());

        ClassLoader parent = getClass().getClassLoader();
        // Only the parent loader is checked here. The path argument is not inspected.
        assertSame(parent, createDelegateLastClassLoader("", parent).getParent());

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The setter must write the mode into the public field of the params passed in.
        setLayoutInDisplayCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS, params.layoutInDisplayCutoutMode);
    }

    @Test
    public void fileSystemExceptionsKeepFileOtherFileAndReason() {
        FileSystemException e = PathTreeWalkExternalSyntheticApiModelOutline0.createFileSystemException("a", "b", "c");
        // The three arguments map in order to file, other file and reason.
        assertEquals(asList("a", "b", "c"), asList(e.getFile(), e.getOtherFile(), e.getReason()));
        e = PathTreeWalkExternalSyntheticApiModelOutline0.createNoSuchFileException("d", "e", "f");
        assertEquals(asList("d", "e", "f"), asList(e.getFile(), e.getOtherFile(), e.getReason()));
        // The one-argument forms set only the file.
        assertEquals("g", PathTreeWalkExternalSyntheticApiModelOutline0.createFileSystemException("g").getFile());
        assertEquals("h", PathTreeWalkExternalSyntheticApiModelOutline0.createFileSystemLoopException("h").getFile());
    }
}
