/*
 * Loads a list of video records from a JSON file in the app's assets on a background thread,
 * showing a loading dialog while it runs. On success it hands the parsed list to a caller-supplied
 * callback. When the file cannot be read it shows an error dialog whose retry button starts the
 * same request again. The context and the handler are static and shared by all requests, so
 * setContext must be called before request.
 */
package belronor.tc.makeup.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import belronor.tc.makeup.model.VideoModel;
import belronor.tc.makeup.view.DialogUtils;
import belronor.tc.makeup.view.LoadingDialog;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ServerUtils {

	/**
	 * Used for the asset read and both dialogs. A later setContext call also changes the context
	 * for requests still running.
	 */
	public static Context mContext;

	final static String TAG = ServerUtils.class.getName();
	/**
	 * Replaced in each request's onPreExecute, so posts from overlapping requests go to whichever
	 * handler was created last.
	 */
	public static Handler mHandler;

	public interface CompleteItf {
		void onComplete(ArrayList<VideoModel> result);
	}

	/**
	 * Sets context to ServerUtils class.
	 * 
	 * @param context
	 *            - context of current activity.
	 */
	public static void setContext(Context context) {
		mContext = context;
	}

	/**
	 * Each call starts one new task. The callback fires only with a non-null list; the failure
	 * path instead offers a retry that reuses the same file name and callback.
	 */
	public static void request(final String json_file,
			final CompleteItf completeIft) {
		AsyncTask<Void, Void, ArrayList<VideoModel>> RequestTask = new AsyncTask<Void, Void, ArrayList<VideoModel>>() {

			LoadingDialog mLoadingDialog;

			@Override
			protected void onPreExecute() {
				Log.d(TAG, "RequestTask onPreExecute");
				// A no-argument Handler binds to the looper of the thread running onPreExecute,
				// which is the thread that called execute.
				mHandler = new Handler();
				// Showing is posted rather than done directly. Dismiss is later posted to the same
				// handler, so the queue keeps show ahead of dismiss and mLoadingDialog is set by
				// the time dismiss runs.
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						mLoadingDialog = new LoadingDialog(mContext);
						mLoadingDialog.show();
					}
				});
			}

			@Override
			protected ArrayList<VideoModel> doInBackground(Void... params) {
				ArrayList<VideoModel> response = null;
				try {
					InputStream inputStream = mContext.getAssets().open(
							json_file);

					if (inputStream != null) {
						InputStreamReader inputStreamReader = new InputStreamReader(
								inputStream);

						BufferedReader bufferedReader = new BufferedReader(
								inputStreamReader);
						StringBuilder stringBuilder = new StringBuilder();
						String receiveString = "";
						// readLine strips line breaks, so lines are joined with no separator.
						while ((receiveString = bufferedReader.readLine()) != null) {
							stringBuilder.append(receiveString);
						}

						inputStream.close();

						// The parser catches its own errors and always returns a list, possibly
						// empty or partial. Response therefore stays null only when opening or
						// reading the asset throws.
						response = Utils.parseResponsePlaylist_local(stringBuilder
								.toString());
					}

				} catch (FileNotFoundException e) {
					Log.e("login activity",
							"File not found: " + e.toString());
				} catch (IOException e) {
					Log.e("login activity",
							"Can not read file: " + e.toString());
				}
				return response;
			}

			@Override
			protected void onPostExecute(ArrayList<VideoModel> result) {

				super.onPostExecute(result);

				mHandler.post(new Runnable() {
					@Override
					public void run() {
						mLoadingDialog.dismiss();
					}
				});

				// Null means the asset could not be read. A malformed file still reaches
				// onComplete, with an empty or shortened list.
				if (result != null) {
					completeIft.onComplete(result);
				} else {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							DialogUtils.showNetworkErrorDialog(mContext,
									new DialogUtils.ErrorDialogListener() {
										@Override
										public void onRetryClick() {
											// Retry calls request with the same arguments, which
											// starts a fresh task and a new loading dialog.
											request(json_file, completeIft);
										}
									});
						}
					});

				}
			}
		};

		RequestTask.execute();
	}

}
