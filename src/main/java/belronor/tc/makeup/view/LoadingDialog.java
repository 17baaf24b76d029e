/*
 * A modal busy indicator: it has no title, a bare ProgressBar is its whole content, and the user
 * has no way to cancel it.
 */
package belronor.tc.makeup.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A title-less dialog with a spinning progress indicator, shown while ServerUtils reads.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context mContext) {
        super(mContext);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(mContext));
        setCancelable(false);
    }
}
