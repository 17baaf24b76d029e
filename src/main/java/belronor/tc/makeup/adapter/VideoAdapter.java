/*
 * Binds a list of VideoModel objects to rows showing thumbnail, duration, title, a 1-based rank
 * and one detail line. The detail line depends on typeSort, which is fixed at construction, so a
 * different sort needs a new adapter. Thumbnails load asynchronously through Picasso, with
 * placeholder and error drawables. Rows are recycled through a holder stored in each view's tag.
 */
package belronor.tc.makeup.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import belronor.tc.makeup.R;
import belronor.tc.makeup.model.VideoModel;
import belronor.tc.makeup.utils.Utils;

import java.util.ArrayList;

public class VideoAdapter extends BaseAdapter {
    private static final String TAG = VideoAdapter.class.getName();
    private LayoutInflater inflaterLayout;
    private Context context;
    /**
     * Held by reference, not copied. getCount and getView read it on every call.
     */
    private ArrayList<VideoModel> listVideo;
    /**
     * Selects the detail line: 0 for upload time, 1 for view count, 2 for rating, 3 for like
     * count. Any other value leaves tvSort with whatever text the row already had.
     */
    private int typeSort;

    public VideoAdapter(Context context, ArrayList<VideoModel> listVideo,
                        int typeSort) {
        this.inflaterLayout = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.listVideo = listVideo;
        this.typeSort = typeSort;
    }

    @Override
    public int getCount() {
        return listVideo.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int itemId) {
        return itemId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        VideoHolder holderVideo = null;
        if (v == null) {
            v = inflaterLayout.inflate(R.layout.video_item, parent, false);
            holderVideo = new VideoHolder(v);
            v.setTag(holderVideo);
        } else {
            holderVideo = (VideoHolder) v.getTag();
        }

        Log.d(TAG,"thumbnail hd url : "+listVideo.get(position).getThumbnailHd());
        // The placeholder shows while the URL loads, and the error drawable replaces it if the
        // load fails.
        Picasso.with(this.context).load(listVideo.get(position).getThumbnailHd())
                .placeholder(R.drawable.image_place_holder_fb)
                .error(R.drawable.image_error)
                .into(holderVideo.imgThubnail);

        // The model's duration goes through Utils.convertSecondToMinute before display.
        holderVideo.tvDuration.setText(Utils.convertSecondToMinute(listVideo
                .get(position).getDuration()));

        holderVideo.tvTitle.setText(listVideo.get(position).getTitle());
        // Shows a rank counted from 1, so the first row reads 1 and the fifteenth reads 15.
        holderVideo.tvPosition.setText(String.valueOf(position + 1));

        if (typeSort == 0) {

            holderVideo.tvSort.setText("Upload : "
                    + Utils.getTimeUploaded(listVideo.get(position)
                    .getUploaded()));
        } else if (typeSort == 1) {
            holderVideo.tvSort.setText("Views : "
                    + listVideo.get(position).getViewCount());
        } else if (typeSort == 2) {
            holderVideo.tvSort.setText("Ratting : "
                    + listVideo.get(position).getRating());
        } else if (typeSort == 3) {
            holderVideo.tvSort.setText("Like : "
                    + listVideo.get(position).getLikeCount());
        }

        // Fonts are reapplied on each bind, so recycled rows also get them.
        Utils.setFontCursive(context, holderVideo.tvSort);
        Utils.setFontCursiveBold(context, holderVideo.tvTitle);
        return v;
    }

    /**
     * Caches the five child views of a row so findViewById runs only when the row is inflated.
     */
    private class VideoHolder {
        private ImageView imgThubnail;
        private TextView tvDuration;
        private TextView tvTitle;
        private TextView tvSort;
        private TextView tvPosition;

        public VideoHolder(View v) {
            this.imgThubnail = (ImageView) v.findViewById(R.id.imgThubnailItem);
            this.tvDuration = (TextView) v.findViewById(R.id.tvDurationItem);
            this.tvTitle = (TextView) v.findViewById(R.id.tvTitleItem);
            this.tvSort = (TextView) v.findViewById(R.id.tvSort);
            this.tvPosition = (TextView) v.findViewById(R.id.tvPosition);
        }
    }
}
