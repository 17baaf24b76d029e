/*
 * Builds and shows a network-error alert from string resources. It always has a Close button, and
 * has a Retry button only when a listener is given. The builder and dialog are kept in static
 * fields that every call shares, so only one error dialog is tracked at a time.
 */
package belronor.tc.makeup.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import belronor.tc.makeup.R;

public class DialogUtils {

    public static AlertDialog.Builder builder;
    public static AlertDialog alertDialog;
    public static AlertDialog alertDialogShowPopup;

    /**
     * Each call builds and shows a new dialog and overwrites the static builder and alertDialog
     * fields, so they hold only the latest one. A button click clears them, so a closed dialog
     * does not keep its screen's context.
     */
    public static void showNetworkErrorDialog(Context mContext,
                                              final ErrorDialogListener mListener) {
        builder = new AlertDialog.Builder(mContext);
        builder.setTitle(mContext.getString(R.string.network_error_title));
        builder.setMessage(mContext.getString(R.string.network_error_message));
        // Back press and outside taps cannot close the dialog, so the user must use a button, and
        // only the button handlers clear the static fields.
        builder.setCancelable(false);
        builder.setNegativeButton(mContext.getString(R.string.network_error_close),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        builder = null;
                        alertDialog = null;
                        dialog.dismiss();
                    }
                });

        // With a null listener the dialog offers only Close, since there is nothing to retry into.
        if (mListener != null) {
            builder.setPositiveButton(mContext.getString(R.string.network_error_retry),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            builder = null;
                            alertDialog = null;
                            // Retry hands control to the caller; calling showNetworkErrorDialog
                            // again from here builds a fresh dialog rather than reusing this one.
                            mListener.onRetryClick();
                        }
                    });
        }

        alertDialog = builder.create();
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }


    /**
     * Callback run on the Retry tap; a null listener at the call site hides Retry.
     */
    public interface ErrorDialogListener {
        void onRetryClick();
    }
}
