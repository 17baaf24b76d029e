/*
 * Checks how ServerUtils handles a read that fails. A missing asset name makes it show a network
 * error dialog. The positive button starts the same read again, which fails again with a new
 * dialog, and the negative button closes that one. The result callback is never called.
 */
package belronor.tc.makeup.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import belronor.tc.makeup.Waits;
import belronor.tc.makeup.model.VideoModel;
import belronor.tc.makeup.view.DialogUtils;

@RunWith(RobolectricTestRunner.class)
public class ServerUtilsTest {
    @Test
    public void missingAssetShowsNetworkErrorAndRetryRequestsAgain() throws Exception {
        ServerUtils.setContext(Robolectric.setupActivity(Activity.class));
        final ArrayList<ArrayList<VideoModel>> results = new ArrayList<>();
        // Cleared first so that a dialog left over from another test isn't taken for this one.
        DialogUtils.alertDialog = null;
        ServerUtils.request("missing.json", results::add);
        Waits.until(() -> DialogUtils.alertDialog != null && DialogUtils.alertDialog.isShowing());
        final AlertDialog first = DialogUtils.alertDialog;
        assertEquals("Network error", shadowOf(first).getTitle().toString());
        assertEquals("The videos could not be loaded.", shadowOf(first).getMessage().toString());

        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Waits.until(() -> DialogUtils.alertDialog != null && DialogUtils.alertDialog != first
                && DialogUtils.alertDialog.isShowing());
        assertFalse(first.isShowing());
        // The callback adds one list per success, so the list stays empty after two failures.
        assertTrue(results.isEmpty());

        AlertDialog second = DialogUtils.alertDialog;
        assertNotSame(first, second);
        assertEquals("Close", second.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isShowing());
    }
}
