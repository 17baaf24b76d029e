/*
 * Tests BaseScreen through SortScreen, a minimal subclass hosted in a plain FragmentActivity. One
 * test checks the default bar's title and its five sort rows, and that a choice reaches
 * onItemSearch. The other removes the screen before the task posted by onResume runs, then checks
 * that the task returns quickly without calling back.
 */
package belronor.tc.makeup.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belronor.tc.makeup.R;

@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {
    /** Nothing in the app extends BaseScreen, so the test gives it the smallest screen. */
    public static class SortScreen extends BaseScreen {
        View actionBar;
        /**
         * Starts at -1 so that a call with position 0 can be told apart from no call.
         */
        int searched = -1;
        Activity attached;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // An empty frame is enough, because only the action bar built during onViewCreated is
            // examined.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        protected void onAttachActivitySuccess(Activity act) {
            attached = act;
        }

        @Override
        public View onActionBarCreate(Context ctx) {
            actionBar = getDefaultActionbar(ctx, "Sorted");
            return actionBar;
        }

        @Override
        public void onItemSearch(AdapterView<?> parent, View view, int pos, long id) {
            searched = pos;
        }
    }

    @Test
    public void defaultActionbarHasTitleAndFiveSortsReportingChoice() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SortScreen screen = new SortScreen();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, screen).commitNow();

        assertEquals("Sorted", ((TextView) screen.actionBar.findViewById(R.id.tvActionBar)).getText());
        Spinner spinner = (Spinner) screen.actionBar.findViewById(R.id.spinnerSearch);
        assertEquals(5, spinner.getAdapter().getCount());
        // getView is called directly with no convertView; index 4 is the last of the five rows.
        TextView last = (TextView) spinner.getAdapter().getView(4, null, spinner)
                .findViewById(R.id.txtSpinnerItem);
        assertEquals("Rating count", last.getText());
        spinner.setSelection(4);
        // The selection is delivered through the main looper, so the looper is idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, screen.searched);
    }

    @Test
    public void screenRemovedBeforePostedTaskRunsDoesNotBlockMainThread() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SortScreen screen = new SortScreen();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, screen).commitNow();
        // Removal happens before the looper runs, so the task posted in onResume finds neither an
        // activity nor a host.
        activity.getSupportFragmentManager().beginTransaction().remove(screen).commitNow();

        long start = System.nanoTime();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the host check the task would sleep up to 1000 times 100 ms, that is 100
        // seconds; five seconds is the bound allowed.
        assertTrue((System.nanoTime() - start) < 5_000_000_000L);
        assertNull(screen.attached);
    }
}
