/*
 * Builds the main screen from a drawer list filled by MenuAdapter and a content frame holding the
 * single Video1Screen. A tap on a drawer row calls showCategory with the row index, and so does a
 * start with no saved state. showCategory hands that index to the screen as a string argument and
 * closes the drawer.
 */
package belronor.tc.makeup;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import belronor.tc.makeup.adapter.MenuAdapter;
import belronor.tc.makeup.screen.Video1Screen;
import belronor.tc.makeup.utils.ServerUtils;

/**
 * The launcher: a navigation drawer of the fifteen categories beside the screen that lists the
 * chosen one. The first category shows at start.
 */
public class MainActivity extends Activity {

    private DrawerLayout mDrawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // ServerUtils gets this activity before any category is shown, so its reads have a context
        // from the first screen on.
        ServerUtils.setContext(this);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ListView lvMenu = (ListView) findViewById(R.id.left_drawer);
        lvMenu.setAdapter(new MenuAdapter(this));
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                showCategory(position);
            }
        });

        // On recreation the fragment manager restores the screen it held, so category 0 is only
        // forced on a fresh start.
        if (savedInstanceState == null) {
            showCategory(0);
        }
    }

    /**
     * Video1Screen is a single instance, and replace() with the instance already added does
     * nothing. To show another category its arguments are set, then it is detached and attached,
     * each on its own, so that its view is created again.
     */
    private void showCategory(int position) {
        Video1Screen screen = Video1Screen.getInstance();
        Bundle args = new Bundle();
        // The index travels as text: row 2, for example, becomes "2".
        args.putString(Video1Screen.POSITION_ID, String.valueOf(position));
        FragmentManager fm = getFragmentManager();
        if (screen.isAdded()) {
            fm.beginTransaction().detach(screen).commitNow();
            screen.setArguments(args);
            fm.beginTransaction().attach(screen).commitNow();
        } else {
            screen.setArguments(args);
            // Only the first showing takes this branch, with an asynchronous commit; later calls
            // take the branch above.
            fm.beginTransaction().replace(R.id.content_frame, screen).commit();
        }
        mDrawerLayout.closeDrawer(Gravity.LEFT);
    }
}
