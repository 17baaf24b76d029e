/*
 * Static helpers for fonts, streams, video JSON, sorting and time strings. Three parsers turn
 * differently shaped JSON into lists of VideoModel; each builds a watch link from the video id.
 * Each parser catches its own exceptions and returns whatever it built before the failure.
 * sortVideo reorders such a list in place, using getTimeUploaded for date order.
 * convertSecondToMinute turns duration strings such as "PT4M13S" into clock-style text. Three font
 * setters lazily load and cache typefaces from assets.
 */
package belronor.tc.makeup.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;

import belronor.tc.makeup.model.VideoModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class Utils {

	private final static String TAG = "--------------"
			+ Utils.class.getName();

	/**
	 * Each typeface is created on first use from the context passed in and then reused for every
	 * later call. Later contexts are ignored for loading.
	 */
	private static Typeface timesNewRoman;
	private static Typeface timesNewRomanBold;
	private static Typeface edge;

	public static void setFontCursive(Context mContext, TextView v) {
		if (timesNewRoman == null) {
			timesNewRoman = Typeface.createFromAsset(mContext.getAssets(),
					"font/TimesNewRoman.ttf");
		}
		v.setTypeface(timesNewRoman);
	}

	public static void setFontCursiveBold(Context mContext, TextView v) {
		if (timesNewRomanBold == null) {
			timesNewRomanBold = Typeface.createFromAsset(mContext.getAssets(),
					"font/TimesNewRomanBold.ttf");
		}
		v.setTypeface(timesNewRomanBold);
	}

	public static void setFontEdge(Context mContext, TextView v) {
		if (edge == null) {
			edge = Typeface.createFromAsset(mContext.getAssets(),
					"font/TimesNewRomanEdge.ttf");
		}
		v.setTypeface(edge);
	}

	/**
	 * Reads the whole stream as UTF-8 in 1024-character chunks and returns it as one string. The
	 * stream is closed in the finally block even when reading throws, and the IOException still
	 * reaches the caller. A null stream returns an empty string.
	 */
	public static String convertToString(InputStream inputStream)
			throws IOException {
		if (inputStream != null) {
			Writer writer = new StringWriter();

			char[] buffer = new char[1024];
			try {
				Reader reader = new BufferedReader(new InputStreamReader(
						inputStream, "UTF-8"), 1024);
				int n;
				while ((n = reader.read(buffer)) != -1) {
					writer.write(buffer, 0, n);
				}
			} finally {
				inputStream.close();
			}
			return writer.toString();
		} else {
			return "";
		}
	}

	/**
	 * Expects data.items, with each entry wrapping its fields in a "video" object. Missing
	 * optional fields take defaults: 0 for the counts, "0" for uploaded and duration, "0.0" for
	 * rating, and an empty string for id, title and description.
	 */
	public static ArrayList<VideoModel> parseResponsePlaylist(String reponse) {
		ArrayList<VideoModel> result = new ArrayList<VideoModel>();
		try {
			JSONObject json = new JSONObject(reponse);

			JSONObject jsonObject = json.getJSONObject("data");
			JSONArray jsonArray = jsonObject.getJSONArray("items");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject subjson = jsonArray.getJSONObject(i);

				JSONObject jsonObject_items = subjson
						.getJSONObject("video");

				Log.d(TAG, "jsonArr : " + jsonObject_items.toString());

				VideoModel mVideoModel = new VideoModel();

				int likeCount = 0;

				if (jsonObject_items.has("likeCount")) {
					likeCount = jsonObject_items.getInt("likeCount");
				}
				mVideoModel.setLikeCount(likeCount);

				int ratingCount = 0;

				if (jsonObject_items.has("ratingCount")) {
					ratingCount = jsonObject_items.getInt("ratingCount");
				}
				mVideoModel.setRatingCount(ratingCount);

				String uploaded = "0";

				if (jsonObject_items.has("uploaded")) {
					uploaded = jsonObject_items.getString("uploaded");
				}
				mVideoModel.setUploaded(uploaded);

				String id = "";

				if (jsonObject_items.has("id")) {
					id = jsonObject_items.getString("id");
				}
				mVideoModel.setId(id);

				String duration = "0";

				if (jsonObject_items.has("duration")) {
					duration = jsonObject_items.getString("duration");
				}
				mVideoModel.setDuration(duration);

				String title = "";

				if (jsonObject_items.has("title")) {
					title = jsonObject_items.getString("title");
				}
				mVideoModel.setTitle(title);

				// The thumbnail object and its sqDefault and hqDefault keys are required. If one
				// is missing, the call throws, the catch ends the loop, and only the earlier items
				// are returned.
				JSONObject jsonThumbnail = jsonObject_items
						.getJSONObject("thumbnail");

				String thumbnailSq = jsonThumbnail.getString("sqDefault");
				mVideoModel.setThumbnailSq(thumbnailSq);

				String thumbnailHd = jsonThumbnail.getString("hqDefault");
				mVideoModel.setThumbnailHd(thumbnailHd);

				String description = "";
				if (jsonObject_items.has("description")) {
					description = jsonObject_items.getString("description");
				}
				mVideoModel.setDescription(description);

				String rating = "0.0";

				if (jsonObject_items.has("rating")) {
					rating = jsonObject_items.getString("rating");
				}
				mVideoModel.setRating(rating);

				int viewCount = 0;
				if (jsonObject_items.has("viewCount")) {
					viewCount = jsonObject_items.getInt("viewCount");
				}
				mVideoModel.setViewCount(viewCount);

				// An empty id still produces a link, one that simply ends in "v=".
				String link = "http://www.youtube.com/watch?v=" + id;

				Log.d(TAG, "======== " + i + " : " + link);

				mVideoModel.setLink(link);

				result.add(mVideoModel);

				Log.d(TAG, "========VideoModel " + i + " : "
						+ mVideoModel.toString());
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "ERROR PARSE DATA RESPONSE : " + e.getMessage());
		}

		return result;
	}

	/**
	 * Expects a top-level "items" array. Each entry must have snippet (with thumbnails and
	 * resourceId), statistics and contentDetails objects, or the loop stops there and the items
	 * parsed so far are returned. Counts and rating come from statistics, publishedAt and text
	 * fields from snippet, and duration from contentDetails.
	 */
	public static ArrayList<VideoModel> parseResponsePlaylist_local(String response) {
		ArrayList<VideoModel> result = new ArrayList<VideoModel>();
		try {
			JSONObject json = new JSONObject(response);

			JSONArray jsonArray = json.getJSONArray("items");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject subjson = jsonArray.getJSONObject(i);
				
				//snippet
				JSONObject jsonObject = subjson.getJSONObject("snippet");
				JSONObject jsonThumbnail = jsonObject.getJSONObject("thumbnails");
				
				//statistics
				JSONObject jsonObject_statistics = subjson.getJSONObject("statistics");
				
				//contentDetails
				JSONObject jsonObject_contentDetails = subjson.getJSONObject("contentDetails");

				VideoModel mVideoModel = new VideoModel();

				int likeCount = 0;

				if (jsonObject_statistics.has("likeCount")) {
					likeCount = jsonObject_statistics.getInt("likeCount");
				}
				mVideoModel.setLikeCount(likeCount);

				int ratingCount = 0;

				if (jsonObject_statistics.has("ratingCount")) {
					ratingCount = jsonObject_statistics.getInt("ratingCount");
				}
				mVideoModel.setRatingCount(ratingCount);

				String uploaded = "0";

				if (jsonObject.has("publishedAt")) {
					uploaded = jsonObject.getString("publishedAt");
				}
				mVideoModel.setUploaded(uploaded);

				String id = "";
				
				// getJSONObject throws when resourceId is absent, so only videoId itself is
				// optional here.
				if(jsonObject.getJSONObject("resourceId").has("videoId")){
					id = jsonObject.getJSONObject("resourceId").getString("videoId");
				}
				
				mVideoModel.setId(id);

				String duration = "0";

				if (jsonObject_contentDetails.has("duration")) {
					duration = jsonObject_contentDetails.getString("duration");
				}
				mVideoModel.setDuration(duration);

				String title = "";

				if (jsonObject.has("title")) {
					title = jsonObject.getString("title");
				}
				mVideoModel.setTitle(title);
				
				// get thumbnail
				String thumbnailSq = jsonThumbnail.getJSONObject("default").getString("url");
				mVideoModel.setThumbnailSq(thumbnailSq);

				String thumbnailHd = jsonThumbnail.getJSONObject("medium").getString("url");
				mVideoModel.setThumbnailHd(thumbnailHd);

				String description = "";
				if (jsonObject.has("description")) {
					description = jsonObject.getString("description");
				}
				mVideoModel.setDescription(description);

				String rating = "0.0";

				if (jsonObject_statistics.has("rating")) {
					rating = jsonObject_statistics.getString("rating");
				}
				mVideoModel.setRating(rating);

				int viewCount = 0;
				if (jsonObject_statistics.has("viewCount")) {
					viewCount = jsonObject_statistics.getInt("viewCount");
				}
				mVideoModel.setViewCount(viewCount);

				String link = "http://www.youtube.com/watch?v=" + id;

				mVideoModel.setLink(link);

				result.add(mVideoModel);
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "ERROR PARSE DATA RESPONSE : " + e.getMessage());
		}

		return result;
	}

	/**
	 * Same shape as parseResponsePlaylist but without the "video" wrapper and without defaults.
	 * Every field is required, so the first item missing any key ends parsing and leaves only the
	 * items before it.
	 */
	public static ArrayList<VideoModel> parseResponse(String reponse) {
		ArrayList<VideoModel> result = new ArrayList<VideoModel>();
		try {
			JSONObject json = new JSONObject(reponse);

			JSONObject jsonObject = json.getJSONObject("data");
			JSONArray jsonArray = jsonObject.getJSONArray("items");

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject_items = jsonArray.getJSONObject(i);

				Log.d(TAG, "json item : " + jsonObject_items.toString());

				VideoModel mVideoModel = new VideoModel();

				int likeCount = jsonObject_items.getInt("likeCount");
				mVideoModel.setLikeCount(likeCount);

				int ratingCount = jsonObject_items.getInt("ratingCount");
				mVideoModel.setRatingCount(ratingCount);

				String uploaded = jsonObject_items.getString("uploaded");
				mVideoModel.setUploaded(uploaded);

				String id = jsonObject_items.getString("id");
				mVideoModel.setId(id);

				String duration = jsonObject_items.getString("duration");
				mVideoModel.setDuration(duration);

				String title = jsonObject_items.getString("title");
				mVideoModel.setTitle(title);

				JSONObject jsonThumbnail = jsonObject_items
						.getJSONObject("thumbnail");

				String thumbnailSq = jsonThumbnail.getString("sqDefault");
				mVideoModel.setThumbnailSq(thumbnailSq);

				String thumbnailHd = jsonThumbnail.getString("hqDefault");
				mVideoModel.setThumbnailHd(thumbnailHd);

				String description = jsonObject_items.getString("description");
				mVideoModel.setDescription(description);

				String rating = jsonObject_items.getString("rating");
				mVideoModel.setRating(rating);

				int viewCount = jsonObject_items.getInt("viewCount");
				mVideoModel.setViewCount(viewCount);

				String link = "http://www.youtube.com/watch?v=" + id;

				mVideoModel.setLink(link);

				result.add(mVideoModel);

				Log.d(TAG, "VideoModel " + i + " : " + mVideoModel.toString());
			}

		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "ERROR PARSE DATA RESPONSE : " + e.getMessage());
		}

		return result;
	}

	/**
	 * Sorts the list in place, descending: type 0 by upload date, 1 by view
	 * count, 2 by rating, 3 by like count.
	 */
	public static ArrayList<VideoModel> sortVideo(
			ArrayList<VideoModel> listVideo, int type) {
		// Exchange sort, O(n²) comparisons: position i is compared with each later j and swapped
		// whenever j ranks higher, so i ends holding the largest of the rest. Equal values keep no
		// guaranteed order. Any type other than 0–3 returns the list unchanged.
		for (int i = 0; i < listVideo.size(); i++) {
			for (int j = i; j < listVideo.size(); j++) {
				switch (type) {
				case 0:
					// Dates reduced to "yyyy-MM-dd" compare correctly as strings. Unparseable ones
					// become "" and sink to the end.
					if (getTimeUploaded(listVideo.get(i).getUploaded())
							.compareTo(
									getTimeUploaded(listVideo.get(j)
											.getUploaded())) < 0) {
						VideoModel videoTemple = listVideo.get(i);
						listVideo.set(i, listVideo.get(j));
						listVideo.set(j, videoTemple);
					}
					break;
				case 1:
					if (listVideo.get(i).getViewCount() < listVideo.get(j)
							.getViewCount()) {
						VideoModel videoTemple = listVideo.get(i);
						listVideo.set(i, listVideo.get(j));
						listVideo.set(j, videoTemple);
					}
					break;
				case 2:
					// Ratings are strings and are compared character by character, not as numbers.
					if (listVideo.get(i).getRating()
							.compareTo(listVideo.get(j).getRating()) < 0) {
						VideoModel videoTemple = listVideo.get(i);
						listVideo.set(i, listVideo.get(j));
						listVideo.set(j, videoTemple);
					}
					break;
				case 3:
					if (listVideo.get(i).getLikeCount() < listVideo.get(j)
							.getLikeCount()) {
						VideoModel videoTemple = listVideo.get(i);
						listVideo.set(i, listVideo.get(j));
						listVideo.set(j, videoTemple);
					}
					break;
				}
			}
		}

		return listVideo;
	}

	/**
	 * Turns a duration of the form PT#H#M#S into clock text. Only the seconds get a leading zero;
	 * hours and minutes are left as they are. For example, "PT1H2M5S" becomes "1:2:05", "PT4M13S"
	 * becomes "4:13" and "PT45S" becomes "00:45". Without seconds, "PT1H30M" becomes "1:30:00",
	 * "PT1H" becomes "1:00:00" and "PT5M" becomes "5:00". A non-numeric seconds part throws
	 * NumberFormatException.
	 */
	public static String convertSecondToMinute(String seconds) {
		String result = "";
		String[] tmp;
		if(seconds.contains("S")){
			if(seconds.contains("H") & seconds.contains("M")){
				// Dropping S and splitting on M leaves the seconds in tmp[1]; tmp[0] keeps the
				// hours and minutes, with H turned into a colon.
				tmp = seconds.replace("S", "").split("M");
				if(Integer.parseInt(tmp[1]) < 10){
					result = tmp[0].replace("PT", "").replace("H", ":") + ":0" + tmp[1];
				}else
					result = tmp[0].replace("PT", "").replace("H", ":") + ":" + tmp[1];
			}else if (seconds.contains("H") & !seconds.contains("M")) {					
				tmp = seconds.replace("S", "").split("H");
				if(Integer.parseInt(tmp[1]) < 10){
					result = tmp[0].replace("PT", "") + ":00:0" + tmp[1];
				}else
					result = tmp[0].replace("PT", "") + ":00:" + tmp[1];
			}else if (!seconds.contains("H") & seconds.contains("M")) {
				tmp = seconds.replace("S", "").split("M");
				if(Integer.parseInt(tmp[1]) < 10){
					result = tmp[0].replace("PT", "") + ":0" + tmp[1];
				}else
					result = tmp[0].replace("PT", "") + ":" + tmp[1];
			}else{
				// With only seconds present, removing PT and splitting on S leaves the bare number
				// in tmp[0].
				tmp = seconds.replace("PT", "").split("S");
				if(Integer.parseInt(tmp[0]) < 10){
					result = "00:0" + tmp[0];
				}else
					result = "00:" + tmp[0];
			}
		}else{
			if(seconds.contains("H") & seconds.contains("M")){
				result = seconds.replace("PT","").replace("H", ":").replace("M", ":") + "00";
			}else if (seconds.contains("H") & !seconds.contains("M")) {
				result = seconds.replace("PT","").replace("H", ":")	+ "00:00";
			}else{
				result = seconds.replace("PT","").replace("M", ":")	+ "00";
			}
		}

		return result;
	}

	/**
	 * Reduces a timestamp such as "2014-03-05T10:20:30.000Z" to "2014-03-05". Both formatters use
	 * the default time zone and 'Z' is matched as a literal, so the date part passes through
	 * unchanged. Input in any other layout, including the default "0" the parsers use, logs the
	 * error and returns "".
	 */
	public static String getTimeUploaded(String fullTime) {

		SimpleDateFormat df = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
		SimpleDateFormat dfEnd = new SimpleDateFormat("yyyy-MM-dd");
		String result = "";

		try {
			// Fresh formatter instances on each call avoid sharing SimpleDateFormat between
			// threads.
			Date startDate = df.parse(fullTime);
			result = dfEnd.format(startDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;
	}

}
