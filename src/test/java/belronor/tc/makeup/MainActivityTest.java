/*
 * Drives MainActivity under Robolectric against the app's video data. It covers the drawer of
 * fifteen categories, switching categories, the home button, sorting from the bar's spinner, and
 * playing a tapped video in PlayActivity. Each test starts once the first rows have arrived,
 * because reads finish on another thread and reach the list only when the main looper runs; Waits
 * bridges that gap.
 */
package belronor.tc.makeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import belronor.tc.makeup.model.VideoModel;
import belronor.tc.makeup.utils.Constants;
import belronor.tc.makeup.view.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // setup runs create, start, post-create, resume and visible, in that order.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitForRows();
    }

    @After
    public void stop() {
        controller.destroy();
    }

    @Test
    public void startShowsDrawerAndFirstCategoryNewestFirst() {
        assertEquals(15, ((ListView) activity.findViewById(R.id.left_drawer)).getAdapter().getCount());
        assertEquals("Basics Makeup", barText(R.id.tvActionBar));
        assertRows("Concealer Tips", "Brushes Explained", "Foundation Basics");
        View first = videos().getChildAt(0);
        assertEquals("1", text(first, R.id.tvPosition));
        assertEquals("00:45", text(first, R.id.tvDurationItem));
        // The sort text shows the upload day because the default order is by upload date, newest
        // first.
        assertEquals("Upload : 2015-09-10", text(first, R.id.tvSort));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        // The LoadingDialog was the last dialog created, and it is dismissed by the time the rows
        // arrive.
        assertFalse(loading.isShowing());
    }

    @Test
    public void choosingDrawerRowShowsThatCategory() throws Exception {
        drawer().openDrawer(Gravity.LEFT);
        // The drawer must be fully open before the row is tapped, and it is settled again
        // afterwards so isDrawerOpen reflects the close.
        settleDrawer();
        chooseCategory(2);
        settleDrawer();
        assertEquals("Hair Videos", barText(R.id.tvActionBar));
        assertRows("Sleek Ponytail", "Beach Waves", "Easy Braids");
        assertFalse(drawer().isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void homeButtonOpensDrawer() {
        activity.getActionBar().getCustomView().findViewById(R.id.homeIconLayout).performClick();
        settleDrawer();
        assertTrue(drawer().isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void spinnerSortsByViews() throws Exception {
        Spinner spinner = (Spinner) activity.getActionBar().getCustomView().findViewById(R.id.spinnerSearch);
        assertEquals(4, spinner.getAdapter().getCount());
        spinner.setSelection(1);
        // Sorting happens after the selection is delivered, so the test waits until the first row
        // shows the largest count, 5300.
        Waits.until(() -> "Views : 5300".equals(text(videos().getChildAt(0), R.id.tvSort)));
        assertRows("Brushes Explained", "Foundation Basics", "Concealer Tips");
        // Descending view counts put the 5300 video first and the 860 video third.
        assertEquals("Views : 860", text(videos().getChildAt(2), R.id.tvSort));
    }

    @Test
    public void tappingRowPlaysThatVideo() throws Exception {
        chooseCategory(4);
        ListView videos = videos();
        videos.performItemClick(videos.getChildAt(0), 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        VideoModel video = (VideoModel) intent.getSerializableExtra(Constants.VIDEO_PLAY_EXTRA);
        assertEquals("Glass Skin", video.getTitle());
        // The channel records category 4, the one the video was tapped in.
        assertEquals(4, video.getChannel());

        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        assertEquals("Glass Skin", play.getTitle().toString());
        // PlayActivity's WebView is the first child of the content frame.
        ViewGroup content = (ViewGroup) play.findViewById(android.R.id.content);
        assertEquals("http://www.youtube.com/watch?v=mk05ccccccc",
                shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
    }

    private void chooseCategory(int position) throws Exception {
        ListView menu = (ListView) activity.findViewById(R.id.left_drawer);
        // The row view, its position and an id equal to the position all go to the drawer's click
        // listener.
        menu.performItemClick(menu.getChildAt(position), position, position);
        waitForRows();
    }

    /** No renderer draws here, so the drawer's slide is run by hand. */
    private void settleDrawer() {
        for (int i = 0; i < 10; i++) {
            // Ten steps of 100 ms give the slide a second of looper time, and computeScroll moves
            // the drawer one step each time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            drawer().computeScroll();
        }
    }

    private void waitForRows() throws Exception {
        // The list is looked up fresh each time because switching categories creates the screen's
        // view again.
        Waits.until(() -> videos() != null && videos().getAdapter() != null && videos().getChildCount() > 0);
    }

    private void assertRows(String... titles) {
        assertEquals(titles.length, videos().getChildCount());
        for (int i = 0; i < titles.length; i++) {
            // Rows are compared in list order, so this checks the sort as well as the contents.
            assertEquals(titles[i], text(videos().getChildAt(i), R.id.tvTitleItem));
        }
    }

    private ListView videos() {
        return (ListView) activity.findViewById(R.id.lvVideoVideo1);
    }

    private DrawerLayout drawer() {
        return (DrawerLayout) activity.findViewById(R.id.drawer_layout);
    }

    private String barText(int id) {
        return text(activity.getActionBar().getCustomView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
