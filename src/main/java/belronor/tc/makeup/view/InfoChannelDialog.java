/*
 * Shows one channel's name, age and three social-account values in a full-screen translucent
 * dialog. The constructor inflates the layout, finds every view and sets fonts, so setChannelInfo
 * can be called at any point afterwards to fill the value fields from a ChannelModel. showView and
 * hideView wrap show and dismiss behind isShowing checks, so repeated calls do nothing extra. The
 * close icon is the only control whose tap changes anything.
 */
package belronor.tc.makeup.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import belronor.tc.makeup.R;
import belronor.tc.makeup.model.ChannelModel;
import belronor.tc.makeup.utils.Utils;

public class InfoChannelDialog extends Dialog implements View.OnClickListener {
    /**
     * Holds the fully qualified class name, which getTag returns as a tag string.
     */
    private static final String TAG = InfoChannelDialog.class.getName();
    private Context mContext;

    private ImageView btnClose;
    private TextView tvName;
    private TextView tvAge;
    private TextView tvFacebook;
    private TextView tvTwitter;
    private TextView tvYoutube;

    private TextView tvNameLabel;
    private TextView tvAgeLabel;
    private TextView tvFacebookLabel;
    private TextView tvTwitterLabel;
    private TextView tvYoutubeLabel;

    public InfoChannelDialog(Context mContext) {
        // The translucent no-title theme makes the dialog window cover the screen over a
        // see-through background.
        super(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        getWindow().getAttributes().windowAnimations = R.style.DialogThemeAnim;
        setmContext(mContext);
        // Window features must be requested before setContentView, or Android throws an
        // AndroidRuntimeException, so this order has to stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_detail_channel);
        btnClose = (ImageView) findViewById(R.id.btnCloseInfo);
        // The dialog is the click listener for the close icon and all five value fields, and all
        // their taps arrive in onClick.
        btnClose.setOnClickListener(this);

        tvName = (TextView) findViewById(R.id.tvNameInfo);
        tvName.setOnClickListener(this);
        tvAge = (TextView) findViewById(R.id.tvAgeInfo);
        tvAge.setOnClickListener(this);
        tvFacebook = (TextView) findViewById(R.id.tvFacebookInfo);
        tvFacebook.setOnClickListener(this);
        tvTwitter = (TextView) findViewById(R.id.tvTwitterInfo);
        tvTwitter.setOnClickListener(this);
        tvYoutube = (TextView) findViewById(R.id.tvYoutubeInfo);
        tvYoutube.setOnClickListener(this);

        // The value fields get the edge font and the label fields below get the cursive font, both
        // through the dialog's own context.
        Utils.setFontEdge(getContext(), tvName);
        Utils.setFontEdge(getContext(), tvAge);
        Utils.setFontEdge(getContext(), tvFacebook);
        Utils.setFontEdge(getContext(), tvTwitter);
        Utils.setFontEdge(getContext(), tvYoutube);

        tvNameLabel = (TextView) findViewById(R.id.tvNameLabelInfo);
        tvAgeLabel = (TextView) findViewById(R.id.tvAgeLabel);
        tvFacebookLabel = (TextView) findViewById(R.id.tvFacebookLabelInfo);
        tvTwitterLabel = (TextView) findViewById(R.id.tvTwitterLabelInfo);
        tvYoutubeLabel = (TextView) findViewById(R.id.tvYoutubeLabelInfo);

        Utils.setFontCursive(getContext(), tvNameLabel);
        Utils.setFontCursive(getContext(), tvAgeLabel);
        Utils.setFontCursive(getContext(), tvFacebookLabel);
        Utils.setFontCursive(getContext(), tvTwitterLabel);
        Utils.setFontCursive(getContext(), tvYoutubeLabel);

    }

    @Override
    public void onClick(View v) {
        // Closing goes through hideView, so a tap that lands after the dialog is already dismissed
        // does nothing.
        if (v == btnClose) {
            hideView();
        } else if (v != tvFacebook && v != tvTwitter) {

        }
    }

    public void showView() {
        if (!this.isShowing()) {
            show();
        }
    }

    public void hideView() {
        if (this.isShowing()) {
            dismiss();
        }
    }

    /**
     * Each call overwrites all five fields; a null channel throws NullPointerException at the
     * first line.
     */
    public void setChannelInfo(ChannelModel channel) {
        tvName.setText(channel.getName());
        tvAge.setText(channel.getAge());
        tvFacebook.setText(channel.getFacebook());
        tvTwitter.setText(channel.getTwitter());
        tvYoutube.setText(channel.getYoutute());
    }

    /**
     * The stored context is separate from the Dialog's getContext, which the constructor uses for
     * fonts; both start as the same context passed in.
     */
    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public static String getTag() {
        return TAG;
    }

}
