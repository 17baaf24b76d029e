/*
 * Holds one channel's name, age and three social links as strings fixed at construction; there are
 * getters and no setters, so an instance never changes.
 */
package belronor.tc.makeup.model;

/**
 * The details of one channel that InfoChannelDialog shows.
 */
public class ChannelModel {

	private String name;
	private String age;
	private String facebook;
	private String twitter;
	private String youtute;

	/**
	 * Arguments are stored as given, with no checks, so any of them may be null.
	 */
	public ChannelModel(String name, String age, String facebook,
			String twitter, String youtute) {
		this.name = name;
		this.age = age;
		this.facebook = facebook;
		this.twitter = twitter;
		this.youtute = youtute;
	}

	public String getName() {
		return name;
	}

	public String getAge() {
		return age;
	}

	public String getFacebook() {
		return facebook;
	}

	public String getTwitter() {
		return twitter;
	}

	public String getYoutute() {
		return youtute;
	}
}
