package belronor.tc.makeup.screen;

import android.support.v4.app.Fragment;

/**
 * An empty abstract base over the support Fragment, with no members of its own.
 */
public abstract class Screen1_ko extends Fragment {
}
