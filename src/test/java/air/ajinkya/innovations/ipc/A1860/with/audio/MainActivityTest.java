/*
 * Checks navigation between the two screens. The launcher intent resolves to MainActivity, and its
 * button starts Bpa. Back on Bpa, whether the track is playing or paused, pauses playback, starts
 * MainActivity and finishes Bpa. The @Before provider fakes a 200,000 ms media source so that
 * Bpa's player can be prepared.
 */
package air.ajinkya.innovations.ipc.A1860.with.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void describeTrack() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200_000, 0));
    }

    @Test
    public void launcherStartsMainActivityWhoseButtonOpensBpa() {
        // getLaunchIntentForPackage returns the intent for the activity the manifest declares as
        // the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main.findViewById(R.id.openBpa).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Bpa.class.getName(), next.getComponent().getClassName());
        // Setting up Bpa from the captured intent shows it can start from exactly what
        // MainActivity sends.
        Robolectric.buildActivity(Bpa.class, next).setup();
    }

    @Test
    public void backWhilePlayingPausesAndReturnsToMainActivity() {
        Bpa bpa = Robolectric.buildActivity(Bpa.class).setup().get();
        bpa.playBtn.performClick();
        assertTrue(bpa.mp.isPlaying());
        pressBack(bpa);
        assertFalse(bpa.mp.isPlaying());
    }

    @Test
    public void backWhilePausedReturnsToMainActivity() {
        pressBack(Robolectric.buildActivity(Bpa.class).setup().get());
    }

    /**
     * Only a key-down event is sent, so Bpa must handle Back on ACTION_DOWN. Both Back tests share
     * these navigation checks.
     */
    private static void pressBack(Bpa bpa) {
        bpa.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(),
                shadowOf(bpa).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bpa.isFinishing());
    }
}
