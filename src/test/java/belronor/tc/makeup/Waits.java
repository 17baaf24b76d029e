/*
 * Test helper that polls a condition, idling the main looper before each check, up to 200 times
 * with 20 ms sleeps.
 */
package belronor.tc.makeup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper until a condition holds, while ServerUtils reads on its own thread. */
public final class Waits {
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // After 200 tries, about four seconds of sleeps, a last check fails the test if the
        // condition is still false.
        assertTrue("condition not met in time", condition.call());
    }
}
