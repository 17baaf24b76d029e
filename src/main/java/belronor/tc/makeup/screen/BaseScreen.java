/*
 * Gives screen fragments a shared lifecycle and a standard action bar. onResume posts a task that
 * polls getActivity and hands the first non-null activity to onAttachActivitySuccess.
 * onViewCreated asks the subclass for its action bar. A subclass usually builds that bar with
 * getDefaultActionbar, which inflates it, sets the title and its font, loads the sort labels and
 * wires the spinner so that every choice reaches onItemSearch.
 */
package belronor.tc.makeup.screen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import belronor.tc.makeup.R;
import belronor.tc.makeup.utils.Utils;

/**
 * Base fragment for screens. Subclasses provide the action bar view, the callback once an activity
 * is available, and the reaction to a sort choice.
 */
public abstract class BaseScreen extends Fragment {

    /**
     * Each failed try sleeps 100 ms, so the loop can hold its thread for up to 100 seconds while
     * the fragment still has a host.
     */
    private static final int MAX_TIMES_GET_ACTIVITY = 1000;
    private static final String TAG = BaseScreen.class.getSimpleName();
    /**
     * This field is static and shared with SpinnerAdapter. getDefaultActionbar fills it, and it
     * must be filled before the spinner draws any row.
     */
    private static String[] listSpinner = null;

    @Override
    public void onResume() {
        super.onResume();

        isLockSwipe();
        // The handler is created on the thread running onResume, so the retry loop runs there
        // after onResume returns. A fragment removed in between has no host, and nothing can
        // attach it while this thread waits, so the loop stops at once instead of sleeping.
        new Handler().post(new Runnable() {

            @Override
            public void run() {

                // Declared outside the loop so the check after it can tell whether any try
                // succeeded.
                Activity act = null;
                for (int i = 0; i < MAX_TIMES_GET_ACTIVITY; i++) {
                    act = getActivity();
                    // The loop stops at the first non-null activity, so onAttachActivitySuccess
                    // runs at most once per resume.
                    if (act != null) {
                        onAttachActivitySuccess(act);
                        break;
                    } else if (getHost() == null) {
                        break;
                    } else {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // When every attempt fails, this only logs. The callback is never called.
                if (act == null) {
                    // This also logs when the loop broke early because the host was gone, since
                    // act is still null then.
                    Log.e(TAG, "getActivity return null");
                }
            }
        });
    }

    /**
     * Returns false unless overridden. onResume calls it but discards the result.
     */
    protected boolean isLockSwipe() {
        return false;
    }

    /**
     * Called on the main looper after onResume has returned, at most once per resume, and never
     * when the host is lost or every try fails.
     */
    protected abstract void onAttachActivitySuccess(Activity act);

    public final boolean openScreen(BaseScreen frg) {

        return false;
    }

    public final boolean openScreenAsRoot(BaseScreen frg) {
        return false;
    }

    public final void closeScreen() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The returned view is ignored here, so the subclass must install it itself.
        onActionBarCreate(getActivity());
    }

    /**
     * Receives getActivity() from onViewCreated, so ctx is the host activity while the view
     * exists.
     */
    public abstract View onActionBarCreate(Context ctx);

    /**
     * The view is inflated with no parent, hence the lint suppression. Layout params on the root
     * of action_bar_layout are therefore not applied.
     */
    @SuppressLint("InflateParams")
    protected final View getDefaultActionbar(Context ctx, String title) {
        // inflate layout xml

        View v = ((LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.action_bar_layout, null);
        // set home icon
        RelativeLayout homeIconLayout = (RelativeLayout) v
                .findViewById(R.id.homeIconLayout);

        homeIconLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        // set title
        TextView tvTitleScreen = (TextView) v.findViewById(R.id.tvActionBar);
        tvTitleScreen.setText(title);
        Utils.setFontCursiveBold(ctx, tvTitleScreen);

        // This must run before the adapter is set, because SpinnerAdapter.getView reads
        // listSpinner.
        listSpinner = this.getResources().getStringArray(R.array.sort_array);

        Spinner spinnerSearch = (Spinner) v.findViewById(R.id.spinnerSearch);
        // The adapter's inflater comes from the fragment's activity rather than ctx; both are the
        // host when this is called from onViewCreated.
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getActivity());

        spinnerSearch.setAdapter(spinnerAdapter);

        // A Spinner reports its first selection once it is laid out, so onItemSearch also runs
        // with position 0 before any user choice.
        spinnerSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                       long id) {
                // The position passes through unchanged, so it indexes sort_array from 0 for the
                // first label to 4 for the fifth.
                onItemSearch(parent, view, pos, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        return v;

    }

    public abstract void onItemSearch(AdapterView<?> parent, View view, int pos,
                                      long id);

    /**
     * A non-static inner class, so getView can reach the enclosing fragment's getActivity for the
     * row font.
     */
    public class SpinnerAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public SpinnerAdapter(Context _c) {

            mInflater = (LayoutInflater) _c
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The count is fixed at five, so sort_array needs at least five entries or getView
            // throws.
            return 5;
        }

        @Override
        public Object getItem(int position) {
            // The item is just its index; getView looks up the label in listSpinner by that same
            // index.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused, hence the
            // ViewHolder lint suppression.
            View view = mInflater.inflate(R.layout.my_spinner_style, parent, false);

            TextView tvSort = (TextView) view.findViewById(R.id.txtSpinnerItem);
            // Position 4 shows the fifth entry of sort_array, which BaseScreenTest expects to be
            // "Rating count".
            tvSort.setText(listSpinner[position]);

            Utils.setFontEdge(getActivity(), tvSort);
            return view;
        }
    }
}
