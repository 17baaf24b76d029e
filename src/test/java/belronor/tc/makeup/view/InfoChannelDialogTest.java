/*
 * Robolectric test that opens the channel info dialog on a real activity and fills it from one
 * channel model. It checks each value view beside its label, then checks that only the close image
 * dismisses it.
 */
package belronor.tc.makeup.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belronor.tc.makeup.R;
import belronor.tc.makeup.model.ChannelModel;

@RunWith(RobolectricTestRunner.class)
public class InfoChannelDialogTest {
    @Test
    public void showsChannelValuesBesideLabelsAndCloseImageDismisses() {
        InfoChannelDialog dialog = new InfoChannelDialog(Robolectric.setupActivity(Activity.class));
        // Argument positions must match expectedValues below, since value i is compared with the
        // i-th argument.
        dialog.setChannelInfo(new ChannelModel("Mia", "27", "fb/mia", "@mia", "yt/mia"));
        dialog.showView();
        // A second showView must leave the dialog showing rather than fail.
        dialog.showView();
        assertTrue(dialog.isShowing());

        // Parallel arrays: index i pairs a value view with its label view and expected text.
        int[] values = {R.id.tvNameInfo, R.id.tvAgeInfo, R.id.tvFacebookInfo, R.id.tvTwitterInfo, R.id.tvYoutubeInfo};
        int[] labels = {R.id.tvNameLabelInfo, R.id.tvAgeLabel, R.id.tvFacebookLabelInfo, R.id.tvTwitterLabelInfo, R.id.tvYoutubeLabelInfo};
        String[] expectedValues = {"Mia", "27", "fb/mia", "@mia", "yt/mia"};
        String[] expectedLabels = {"Name", "Age", "Facebook", "Twitter", "YouTube"};
        for (int i = 0; i < values.length; i++) {
            assertEquals(expectedValues[i], ((TextView) dialog.findViewById(values[i])).getText().toString());
            assertEquals(expectedLabels[i], ((TextView) dialog.findViewById(labels[i])).getText().toString());
        }

        // Tapping a value view must not close the dialog.
        dialog.findViewById(R.id.tvNameInfo).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnCloseInfo).performClick();
        assertFalse(dialog.isShowing());
        // Hiding an already dismissed dialog must keep it hidden.
        dialog.hideView();
        assertFalse(dialog.isShowing());
    }
}
