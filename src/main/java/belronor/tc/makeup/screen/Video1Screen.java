/*
 * A fragment that lists the videos of one category, chosen by the "position_id" string argument.
 * It also fills the activity's action bar with a custom view: a title, a home area that opens the
 * drawer, and a sort spinner. onCreateView maps the argument to a title and a JSON file name, then
 * ServerUtils.request passes the parsed videos to a callback. The callback sorts them by mode 0,
 * installs a VideoAdapter, and starts PlayActivity when a row is tapped. Picking a spinner entry
 * re-sorts the same list by that index and replaces the adapter. The field listVideoVideo1 is
 * shared by the callback, the spinner handler and the click listener.
 */
package belronor.tc.makeup.screen;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import belronor.tc.makeup.PlayActivity;
import belronor.tc.makeup.R;
import belronor.tc.makeup.adapter.VideoAdapter;
import belronor.tc.makeup.model.VideoModel;
import belronor.tc.makeup.utils.Constants;
import belronor.tc.makeup.utils.ServerUtils;
import belronor.tc.makeup.utils.Utils;

import java.util.ArrayList;

public class Video1Screen extends Fragment {
    private static final String TAG = Video1Screen.class.getName();
    /**
     * Cached instance; getInstance creates it on the first call and returns the same object
     * afterwards.
     */
    private static Video1Screen instance;
    private View v_screen;
    private ListView lvVideo;
    /**
     * Filled in onCreateView before the spinner adapter is attached. SpinnerAdapter reads it for
     * positions 0 to 3, so R.array.sort_array needs at least four entries.
     */
    private static String[] listSpinner = null;
    /**
     * Null until the request callback runs; onItemSearch checks it before sorting.
     */
    private ArrayList<VideoModel> listVideoVideo1;
    /**
     * Argument key whose value must be a category index as a string, from "0" to "14".
     */
    public static final String POSITION_ID = "position_id";

    public static Video1Screen getInstance() {
        if (instance == null) {
            instance = new Video1Screen();
        }
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e(TAG,"onCreateView start ");
        v_screen = inflater.inflate(R.layout.video1_layout, container, false);
        lvVideo = (ListView) v_screen.findViewById(R.id.lvVideoVideo1);
        // Used without a null check, so the hosting activity must have an action bar.
        ActionBar mActionBar = getActivity().getActionBar();
        mActionBar.setBackgroundDrawable(new ColorDrawable(Color
                .parseColor("#ef4db6")));
        mActionBar.setDisplayShowHomeEnabled(false);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setIcon(R.drawable.ic_action_home);
        View mCustomView = LayoutInflater.from(v_screen.getContext())
                .inflate(R.layout.action_bar_layout, null);
        // set custom view
        mActionBar.setCustomView(mCustomView);
        mActionBar.setDisplayShowCustomEnabled(true);
        RelativeLayout homeIconLayout = (RelativeLayout) mCustomView
                .findViewById(R.id.homeIconLayout);
        // Opens the activity's drawer from the left; the activity layout must contain
        // R.id.drawer_layout.
        homeIconLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DrawerLayout mDrawerLayout = (DrawerLayout) getActivity()
                        .findViewById(R.id.drawer_layout);
                mDrawerLayout.openDrawer(Gravity.LEFT);

            }
        });
        TextView tvTitleScreen = (TextView) mCustomView
                .findViewById(R.id.tvActionBar);

        // Arguments must be set, and must contain POSITION_ID, or the equals calls below throw
        // NullPointerException.
        String position_id = getArguments().getString(POSITION_ID);

        String json_file;

        // Values "0" to "14" select a title and the file video(N+1).json; for example, "4" gives
        // Kpop Makeup and video5.json. Any other value falls back to category 0. The click handler
        // later calls Integer.parseInt on position_id, so a non-numeric value passes here but
        // throws there.
        if (position_id.equals("0")) {
            tvTitleScreen.setText("Basics Makeup");
            json_file = "video1.json";
        } else if (position_id.equals("1")) {
            tvTitleScreen.setText("Everyday Makeup");
            json_file = "video2.json";
        } else if (position_id.equals("2")) {
            tvTitleScreen.setText("Hair Videos");
            json_file = "video3.json";
        } else if (position_id.equals("3")) {
            tvTitleScreen.setText("Makeup Tutorials");
            json_file = "video4.json";
        } else if (position_id.equals("4")) {
            tvTitleScreen.setText("Kpop Makeup");
            json_file = "video5.json";
        } else if (position_id.equals("5")) {
            tvTitleScreen.setText("Nail Art");
            json_file = "video6.json";
        } else if (position_id.equals("6")) {
            tvTitleScreen.setText("Halloween Tutorials");
            json_file = "video7.json";
        } else if (position_id.equals("7")) {
            tvTitleScreen.setText("Fashion");
            json_file = "video8.json";
        } else if (position_id.equals("8")) {
            tvTitleScreen.setText("Hauls");
            json_file = "video9.json";
        } else if (position_id.equals("9")) {
            tvTitleScreen.setText("Tags");
            json_file = "video10.json";
        } else if (position_id.equals("10")) {
            tvTitleScreen.setText("Reviews");
            json_file = "video11.json";
        } else if (position_id.equals("11")) {
            tvTitleScreen.setText("Monthly Beauty");
            json_file = "video12.json";
        } else if (position_id.equals("12")) {
            tvTitleScreen.setText("LOOKBOOKS");
            json_file = "video13.json";
        } else if (position_id.equals("13")) {
            tvTitleScreen.setText("Vlogs");
            json_file = "video14.json";
        } else if (position_id.equals("14")) {
            tvTitleScreen.setText("Favorites");
            json_file = "video15.json";
        } else {
            tvTitleScreen.setText("Basics Makeup");
            json_file = "video1.json";
        }

        Utils.setFontCursiveBold(v_screen.getContext(), tvTitleScreen);

        // Must be loaded before the spinner adapter is set, because SpinnerAdapter.getView indexes
        // this array.
        listSpinner = this.getResources().getStringArray(R.array.sort_array);

        Spinner spinnerSearch = (Spinner) mCustomView
                .findViewById(R.id.spinnerSearch);
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(getActivity());
        spinnerSearch.setAdapter(spinnerAdapter);

        // The spinner can report its first selection before the request completes. onItemSearch
        // ignores any call while the list is null or empty.
        spinnerSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                onItemSearch(parent, view, pos, id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // The JSON file name is the only input; the callback receives the parsed list of videos.
        ServerUtils.request(json_file, new ServerUtils.CompleteItf() {
            @Override
            public void onComplete(ArrayList<VideoModel> response) {
                listVideoVideo1 = response;
                Log.d(TAG, "End parseResponsePlaylist_local");
                // Sort mode 0 matches the typeSort of 0 passed to the adapter below, so the rows
                // start with upload-time detail lines.
                listVideoVideo1 = Utils.sortVideo(listVideoVideo1, 0);
                Log.d(TAG, "End sortVideo");
                VideoAdapter videoAdapter = new VideoAdapter(
                        getActivity(),
                        listVideoVideo1, 0);
                Log.d(TAG, "End VideoAdapter");
                lvVideo.setAdapter(videoAdapter);
                lvVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The position indexes listVideoVideo1, which onItemSearch reassigns to
                        // the sorted list it shows. A tap therefore picks the video in the row as
                        // displayed.
                        VideoModel videoSelected = listVideoVideo1
                                .get(position);
                        // The category index is stored on the chosen video before it is passed to
                        // PlayActivity under Constants.VIDEO_PLAY_EXTRA.
                        videoSelected.setChannel(Integer.parseInt(position_id));
                        Intent intent = new Intent(getActivity(),
                                PlayActivity.class);
                        intent.putExtra(Constants.VIDEO_PLAY_EXTRA, videoSelected);
                        startActivity(intent);
                        // Sets the enter and exit animations for the PlayActivity transition; it
                        // must run right after startActivity.
                        getActivity().overridePendingTransition(
                                R.anim.slide_in_right, R.anim.slide_in_left);
                    }

                });
            }
        });

        return v_screen;
    }

    /**
     * The spinner index is used both as the sort mode and as the adapter's typeSort. For example,
     * pos 1 sorts with mode 1 and shows "Views : " detail lines. Nothing changes until a non-empty
     * list has loaded.
     */
    public void onItemSearch(AdapterView<?> parent, View view, int pos, long id) {
        if (listVideoVideo1 != null && listVideoVideo1.size() > 0) {
            listVideoVideo1 = Utils.sortVideo(listVideoVideo1, pos);
            VideoAdapter videoAdapter = new VideoAdapter(getActivity(),
                    listVideoVideo1, pos);
            lvVideo.setAdapter(videoAdapter);
        }
    }

    /**
     * Offers four fixed sort choices that match typeSort values 0 to 3. Labels come from the
     * static listSpinner array.
     */
    public class SpinnerAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        public SpinnerAdapter(Context _c) {
            mInflater = (LayoutInflater) _c
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return 4;
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused, which is why
            // ViewHolder is suppressed.
            View col = mInflater.inflate(R.layout.my_spinner_style, parent,
                    false);
            TextView tvSort = (TextView) col.findViewById(R.id.txtSpinnerItem);
            tvSort.setText(listSpinner[position]);
            // The font is applied on every call, since each row is newly inflated.
            Utils.setFontEdge(getActivity(), tvSort);
            return col;
        }
    }
}
