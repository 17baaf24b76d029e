/*
 * Tests the parsing, sorting and text helpers in Utils. The JSON fixtures are written with single
 * quotes and turned into real JSON by json(). They mix full items with items missing optional or
 * required parts, to show which fields default and where parsing stops.
 */
package belronor.tc.makeup.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;

import belronor.tc.makeup.model.VideoModel;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private static final String THUMBS = "'thumbnail':{'sqDefault':'sq','hqDefault':'hq'}";
    private static final String LOCAL_MINIMAL = "{'snippet':{'thumbnails':{'default':{'url':'sq'},"
            + "'medium':{'url':'md'}},'resourceId':{}},'statistics':{},'contentDetails':{}}";
    private static final String FLAT_FULL = "{'id':'v1','title':'T','duration':'PT5M','uploaded':'u',"
            + "'likeCount':5,'ratingCount':2,'viewCount':9,'rating':'4.5','description':'d'," + THUMBS + "}";

    private static String json(String quoted) {
        // Swaps every single quote for a double quote, so no fixture text may contain an
        // apostrophe.
        return quoted.replace('\'', '"');
    }

    private static void assertVideo(VideoModel v, String title, String uploaded, String duration,
                                    String rating, int views, int likes, String hd, String link) {
        assertEquals(Arrays.asList(title, uploaded, duration, rating, views, likes, hd, link),
                Arrays.asList(v.getTitle(), v.getUploaded(), v.getDuration(), v.getRating(),
                        v.getViewCount(), v.getLikeCount(), v.getThumbnailHd(), v.getLink()));
    }

    @Test
    public void parseLocalReadsAssetsDefaultsOptionalAndStopsAtMissingPart() throws Exception {
        String asset = new String(Files.readAllBytes(Paths.get("src/main/assets/video1.json")), "UTF-8");
        ArrayList<VideoModel> videos = Utils.parseResponsePlaylist_local(asset);
        assertEquals(3, videos.size());
        assertVideo(videos.get(0), "Foundation Basics", "2015-01-10T10:00:00.000Z", "PT4M13S", "4.2",
                1200, 40, "file:///android_asset/thumbnail.png", "http://www.youtube.com/watch?v=mk01aaaaaaa");

        String noStatistics = LOCAL_MINIMAL.replace("'statistics':{},", "");
        videos = Utils.parseResponsePlaylist_local(json("{'items':[" + LOCAL_MINIMAL + ","
                + noStatistics + "," + LOCAL_MINIMAL + "]}"));
        assertEquals(1, videos.size());
        // Missing optional fields default to an empty title, "0" for upload and duration, "0.0"
        // for rating and zero counts; the HD thumbnail comes from the medium entry.
        assertVideo(videos.get(0), "", "0", "0", "0.0", 0, 0, "md", "http://www.youtube.com/watch?v=");
    }

    @Test
    public void parsePlaylistDefaultsOptionalAndStopsAtMissingThumbnail() {
        String full = "{'video':" + FLAT_FULL + "}";
        String minimal = "{'video':{" + THUMBS + "}}";
        String noHq = minimal.replace(",'hqDefault':'hq'", "");
        ArrayList<VideoModel> videos = Utils.parseResponsePlaylist(json("{'data':{'items':["
                + full + "," + minimal + "," + noHq + "," + full + "]}}"));
        assertEquals(2, videos.size());
        assertVideo(videos.get(0), "T", "u", "PT5M", "4.5", 9, 5, "hq", "http://www.youtube.com/watch?v=v1");
        assertVideo(videos.get(1), "", "0", "0", "0.0", 0, 0, "hq", "http://www.youtube.com/watch?v=");
    }

    @Test
    public void parseResponseNeedsEveryField() {
        String noDescription = FLAT_FULL.replace("'description':'d',", "");
        ArrayList<VideoModel> videos = Utils.parseResponse(json("{'data':{'items':["
                + FLAT_FULL + "," + noDescription + "," + FLAT_FULL + "]}}"));
        assertEquals(1, videos.size());
        assertVideo(videos.get(0), "T", "u", "PT5M", "4.5", 9, 5, "hq", "http://www.youtube.com/watch?v=v1");
    }

    private static VideoModel video(String title, String uploaded, int views, String rating, int likes) {
        VideoModel v = new VideoModel();
        v.setTitle(title);
        v.setUploaded(uploaded);
        v.setViewCount(views);
        v.setRating(rating);
        v.setLikeCount(likes);
        return v;
    }

    private static String titles(ArrayList<VideoModel> videos) {
        StringBuilder result = new StringBuilder();
        for (VideoModel v : videos) {
            result.append(v.getTitle());
        }
        return result.toString();
    }

    @Test
    public void sortVideoOrdersDescendingByEachType() {
        ArrayList<VideoModel> videos = new ArrayList<>(Arrays.asList(
                video("a", "2015-03-01T00:00:00.000Z", 10, "4.5", 7),
                video("b", "0", 30, "3.9", 1),
                video("c", "2016-01-01T00:00:00.000Z", 20, "4.8", 9)));
        // Type 0 sorts by upload date, newest first: c from 2016, then a from 2015, then b, whose
        // "0" sorts last.
        assertEquals("cab", titles(Utils.sortVideo(videos, 0)));
        // Type 1 sorts by views, 30, 20, 10; type 4 is expected to give the same order.
        assertEquals("bca", titles(Utils.sortVideo(videos, 1)));
        assertEquals("bca", titles(Utils.sortVideo(videos, 4)));
        assertEquals("cab", titles(Utils.sortVideo(videos, 2)));
        // The list is first sorted in place by views, so type 3 (likes 9, 7, 1) has to move every
        // video instead of keeping the order type 2 left.
        Utils.sortVideo(videos, 1);
        assertEquals("cab", titles(Utils.sortVideo(videos, 3)));
    }

    @Test
    public void convertSecondToMinuteGivesClockText() {
        // Each case pairs an input with its expected clock text: PT1H2M3S gives 1:2:03 and PT45S
        // gives 00:45. The input doubles as the failure message.
        String[][] cases = {{"PT4M13S", "4:13"}, {"PT4M5S", "4:05"}, {"PT45S", "00:45"},
                {"PT1H2M3S", "1:2:03"}, {"PT4M", "4:00"}, {"PT1H", "1:00:00"}, {"PT1H5S", "1:00:05"}};
        for (String[] c : cases) {
            assertEquals(c[0], c[1], Utils.convertSecondToMinute(c[0]));
        }
    }

    @Test
    public void getTimeUploadedKeepsDayOrGivesEmpty() {
        // Only the date before the T is kept; text with no time part gives an empty string.
        assertEquals("2015-09-10", Utils.getTimeUploaded("2015-09-10T23:30:00.000Z"));
        assertEquals("", Utils.getTimeUploaded("2015-09-10"));
    }

    @Test
    public void convertToStringReadsWholeUtf8StreamAndClosesIt() throws Exception {
        final boolean[] closed = {false};
        // 1500 copies of a two-byte UTF-8 character make 3000 bytes, so a read that splits a
        // character or stops early changes the text.
        String text = new String(new char[1500]).replace('\0', 'é');
        ByteArrayInputStream in = new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)) {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        assertEquals(text, Utils.convertToString(in));
        assertTrue(closed[0]);
        // A null stream gives an empty string rather than an exception.
        assertEquals("", Utils.convertToString(null));
    }
}
