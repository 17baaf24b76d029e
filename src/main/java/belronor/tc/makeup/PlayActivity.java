/*
 * Opens one video full screen: the activity reads the VideoModel from its Intent, shows the title
 * and loads the link in a WebView that is its whole content.
 */
package belronor.tc.makeup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import belronor.tc.makeup.model.VideoModel;
import belronor.tc.makeup.utils.Constants;

/**
 * Plays the VideoModel passed under Constants.VIDEO_PLAY_EXTRA: its title goes in the action
 * bar and its link is loaded in a WebView.
 */
public class PlayActivity extends Activity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is required; without it, video is null and the next line throws.
        VideoModel video = (VideoModel) getIntent().getSerializableExtra(
                Constants.VIDEO_PLAY_EXTRA);
        setTitle(video.getTitle());

        WebView webView = new WebView(this);
        // The player page needs JavaScript, and links it follows stay in this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The WebView is the only content view, placed directly under android.R.id.content.
        setContentView(webView);
        webView.loadUrl(video.getLink());
    }
}
