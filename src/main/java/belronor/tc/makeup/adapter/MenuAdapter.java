/*
 * Shows a fixed menu of fifteen video categories, each row pairing a drawable icon with a label
 * from string resources. The constructor loads the labels into an array indexed by row position.
 * getView reuses recycled rows through a holder kept in the view's tag, picks the icon by position
 * and sets the label at the same index. The row count comes from Constants.COUNT_VIDEO, not from
 * the array length, so the two must agree for every row to have a label.
 */
package belronor.tc.makeup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import belronor.tc.makeup.R;
import belronor.tc.makeup.utils.Constants;
import belronor.tc.makeup.utils.Utils;

public class MenuAdapter extends BaseAdapter {

    /**
     * Taken from the context's system service and used only in getView to create new rows.
     */
    private LayoutInflater inflaterLayout;

    private Context mContext;
    /**
     * Static, so all instances share it, and each construction replaces it with labels read from
     * the newest context's resources.
     */
    private static String[] menuArrItem;

    public MenuAdapter(Context context) {

        inflaterLayout = (LayoutInflater) (context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mContext = context;

        // Array order is row order: index 0 holds menu_video1 and index 14 holds menu_video15.
        // getView reads menuArrItem[position], so any position of 15 or more throws
        // ArrayIndexOutOfBoundsException.
        menuArrItem = new String[]{
                mContext.getResources().getString(R.string.menu_video1),
                mContext.getResources().getString(R.string.menu_video2),
                mContext.getResources().getString(R.string.menu_video3),
                mContext.getResources().getString(R.string.menu_video4),
                mContext.getResources().getString(R.string.menu_video5),
                mContext.getResources().getString(R.string.menu_video6),
                mContext.getResources().getString(R.string.menu_video7),
                mContext.getResources().getString(R.string.menu_video8),
                mContext.getResources().getString(R.string.menu_video9),
                mContext.getResources().getString(R.string.menu_video10),
                mContext.getResources().getString(R.string.menu_video11),
                mContext.getResources().getString(R.string.menu_video12),
                mContext.getResources().getString(R.string.menu_video13),
                mContext.getResources().getString(R.string.menu_video14),
                mContext.getResources().getString(R.string.menu_video15)};
    }

    @Override
    public int getCount() {
        // The count is a constant rather than menuArrItem.length; a value above 15 would make
        // getView fail at the label lookup.
        return Constants.COUNT_VIDEO;
    }

    @Override
    public Object getItem(int position) {
        // The position itself is returned as an Integer, not a data object.
        return position;
    }

    @Override
    public long getItemId(int itemId) {
        return itemId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        MenuViewHolder holderMenu = null;
        // Only a newly inflated row gets a new holder; a recycled convertView already carries one
        // in its tag, so findViewById runs once per row view.
        if (v == null) {
            v = inflaterLayout.inflate(R.layout.menu_item, parent, false);
            holderMenu = new MenuViewHolder(v);
            v.setTag(holderMenu);
        } else {
            holderMenu = (MenuViewHolder) v.getTag();
        }
        // Positions 0 to 14 map to drawables video1 to video15; for example, position 3 gets
        // video4 and the label menu_video4. Any other position leaves the icon a recycled row
        // already had.
        switch (position) {
            case 0:
                holderMenu.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video1));
                break;
            case 1:
                holderMenu.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video2));
                break;
            case 2:
                holderMenu.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video3));
                break;
            case 3:
                holderMenu.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video4));
                break;
            case 4:
                holderMenu.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video5));
                break;
            case 5:
                holderMenu.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video6));
                break;
            case 6:
                holderMenu.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video7));
                break;
            case 7:
                holderMenu.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video8));
                break;
            case 8:
                holderMenu.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video9));
                break;
            case 9:
                holderMenu.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video10));
                break;
            case 10:
                holderMenu.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video11));
                break;
            case 11:
                holderMenu.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video12));
                break;
            case 12:
                holderMenu.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video13));
                break;
            case 13:
                holderMenu.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video14));
                break;
            case 14:
                holderMenu.imgIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.video15));
                break;
            default:
                break;
        }


        holderMenu.tvMenu.setText(menuArrItem[position]);

        // The font is set on every bind, so recycled rows get it too.
        Utils.setFontCursive(mContext, holderMenu.tvMenu);

        return v;
    }

    /**
     * Caches the row's icon and label views so they are looked up once per inflated row.
     */
    private class MenuViewHolder {
        private ImageView imgIcon;
        private TextView tvMenu;

        public MenuViewHolder(View v) {
            this.imgIcon = (ImageView) v.findViewById(R.id.imgProfile);
            this.tvMenu = (TextView) v.findViewById(R.id.menuItemText);
        }
    }
}
