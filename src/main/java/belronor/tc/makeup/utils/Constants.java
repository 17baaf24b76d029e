/*
 * Holds the app's shared static values: a few identifier strings, an intent extra key, a timeout
 * number, fifteen display names each paired by number with an identifier string, and a font asset
 * path. Every field is static and every one but the font path is final, so only the font path can
 * be reassigned at run time.
 */
package belronor.tc.makeup.utils;

public class Constants {

	public static final String DeveloperID = "YOUR_DEVELOPER_ID";
	public static final String AppID = "YOUR_APP_ID";
	
	public static final String VIDEO_PLAY_EXTRA = "video_play";

	public static final int TIMEOUT_REQUEST = 20000;
	/**
	 * Equals the number of VIDEOn_NAME and VIDEOn_CHANNEL pairs declared below (fifteen), so
	 * adding or removing a pair leaves this count out of step unless it is changed as well.
	 */
	public static final int COUNT_VIDEO = 15;
	public static final String API_KEY = "YOUR_API_KEY";

	/**
	 * Name n belongs with VIDEOn_CHANNEL n. The shared number is the only link between the two
	 * lists, so renumber or reorder both together.
	 */
	public static final String VIDEO1_NAME = "Basics Makeup";
	public static final String VIDEO2_NAME = "Everyday Makeup";
	public static final String VIDEO3_NAME = "Hair Videos";
	public static final String VIDEO4_NAME = "Makeup Tutorials";
	public static final String VIDEO5_NAME = "Kpop Makeup";
	public static final String VIDEO6_NAME = "Nail Art";
	public static final String VIDEO7_NAME = "Halloween Tutorials";
	public static final String VIDEO8_NAME = "Fashion";
	public static final String VIDEO9_NAME = "Hauls";
	public static final String VIDEO10_NAME = "Tags";
	public static final String VIDEO11_NAME = "Reviews";
	public static final String VIDEO12_NAME = "Monthly Beauty";
	public static final String VIDEO13_NAME = "LOOKBOOKS";
	public static final String VIDEO14_NAME = "Vlogs";
	public static final String VIDEO15_NAME = "Favorites";

	/**
	 * These are kept as opaque strings of differing length and prefix. Nothing here checks their
	 * form.
	 */
	public static final String VIDEO1_CHANNEL = "PL64DD85F15E03278F";
	public static final String VIDEO2_CHANNEL = "PL-IPDta0fNw2XaM2ewxZErYTWKGE8F8pV";
	public static final String VIDEO3_CHANNEL = "PLF51CB3D8C258EABB";
	public static final String VIDEO4_CHANNEL = "PLCF48A5E7CCDC3E12";
	public static final String VIDEO5_CHANNEL = "PL3E81CB73E30FF591";
	public static final String VIDEO6_CHANNEL = "PLA573D0140F825290";
	public static final String VIDEO7_CHANNEL = "PLA8E0071AFDC1B7CA";
	public static final String VIDEO8_CHANNEL = "PL188FDC9A994A3BE0";
	public static final String VIDEO9_CHANNEL = "PLA999FC43C9B3CE08";
	public static final String VIDEO10_CHANNEL = "PL16E44ED9884CB130";
	public static final String VIDEO11_CHANNEL = "PL6383A10023B83447";
	public static final String VIDEO12_CHANNEL = "PL58479799FD9CBBB6";
	public static final String VIDEO13_CHANNEL = "PL-IPDta0fNw2NOA9eXgqWp2h4Wfv1cqKn";
	public static final String VIDEO14_CHANNEL = "PL126DFD787D41C7AB";
	public static final String VIDEO15_CHANNEL = "FLecyOxHZpL3yfNFaUz2W_Ow";

	// font
	public static String font_app_nav = "fonts/VNF-Futura.ttf";

}
