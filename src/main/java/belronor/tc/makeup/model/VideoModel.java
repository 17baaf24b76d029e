/*
 * Carries one video's fields as the parsers fill them through setters, and the list and player
 * screens read them back through getters. Counts are ints, while dates, durations and ratings stay
 * as text. id, description, thumbnailSq and ratingCount have setters only.
 */
package belronor.tc.makeup.model;

import java.io.Serializable;

/**
 * One video as the parsers in Utils read it. It is Serializable because it travels to
 * PlayActivity in an Intent.
 */
public class VideoModel implements Serializable {

	/**
	 * Fixed so that a VideoModel written into an Intent extra reads back as the same class.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	private String title;
	private String description;
	/**
	 * Text such as PT4M13S, or "0" when the source gave none, as UtilsTest expects.
	 */
	private String duration;
	/**
	 * Text such as 2015-01-10T10:00:00.000Z, or "0" when missing.
	 */
	private String uploaded;
	private String thumbnailSq;
	private String thumbnailHd;
	private String rating;
	/**
	 * A watch URL built from the video id; with no id it ends at the equals sign of its query.
	 */
	private String link;
	private int likeCount;
	private int ratingCount;
	private int viewCount;
	/** The index of the category the video was played from. */
	private int channel;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getUploaded() {
		return uploaded;
	}

	public void setUploaded(String uploaded) {
		this.uploaded = uploaded;
	}

	public String getThumbnailHd() {
		return thumbnailHd;
	}

	public void setThumbnailHd(String thumbnailHd) {
		this.thumbnailHd = thumbnailHd;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getViewCount() {
		return viewCount;
	}

	public void setViewCount(int viewCount) {
		this.viewCount = viewCount;
	}

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setThumbnailSq(String thumbnailSq) {
		this.thumbnailSq = thumbnailSq;
	}

	public void setRatingCount(int ratingCount) {
		this.ratingCount = ratingCount;
	}
}
