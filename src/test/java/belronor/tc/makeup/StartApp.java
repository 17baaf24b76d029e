/*
 * Starts the app once as a smoke run. It waits for the first category's rows, then prints the bar
 * title and each row's position, title, duration and sort text. Last, it saves a drawing of the
 * whole window as a PNG.
 */
package belronor.tc.makeup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): launches the app as a user would, prints what the first
 * category shows and writes a picture of the screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final ListView list = (ListView) activity.findViewById(R.id.lvVideoVideo1);
        Waits.until(() -> list.getAdapter() != null && list.getChildCount() > 0);
        Thread.sleep(500); // lets Picasso put the thumbnails in place
        // An always-true condition just idles the main looper once, delivering whatever arrived
        // during the sleep.
        Waits.until(() -> true);

        View bar = activity.getActionBar().getCustomView();
        System.out.println("Title: " + ((TextView) bar.findViewById(R.id.tvActionBar)).getText());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println(text(row, R.id.tvPosition) + ". " + text(row, R.id.tvTitleItem)
                    + " [" + text(row, R.id.tvDurationItem) + "] " + text(row, R.id.tvSort));
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view, so the picture covers the whole
        // window, action bar included.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
                Bitmap.Config.ARGB_8888);
        // The native graphics mode set on the class makes this draw real pixels into the bitmap.
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/start.png");
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
