/*
 * Drives a Bpa activity under Robolectric and checks its section list, the title search, the
 * looping play button, seeking through the position bar, the position thread, cleanup on destroy,
 * keep-screen-on and time formatting. The @Before method sets up a fresh activity for each test,
 * with every media source faked so that seek and remaining-time values come out fixed. The tests
 * read Bpa's fields directly, so those fields must stay visible to this package.
 */
package air.ajinkya.innovations.ipc.A1860.with.audio;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class BpaTest {
    private Bpa bpa;

    @Before
    public void openBpa() {
        // MediaInfo(200_000, 0) means a 200,000 ms duration and no preparation delay. The provider
        // must be set before buildActivity, because the player is created during setup.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200_000, 0));
        bpa = Robolectric.buildActivity(Bpa.class).setup().get();
    }

    @Test
    public void listShowsEveryRowWithItsTitleTextAndId() {
        ListAdapter adapter = bpa.consttutionlst.getAdapter();
        assertEquals(6, adapter.getCount());
        // Ids run one above the list position, so the row at position 3 has id 4.
        assertEquals(4, adapter.getItemId(3));
        // Passing null for the recycled view makes the adapter inflate a fresh row.
        View row = adapter.getView(3, null, bpa.consttutionlst);
        assertEquals("Section 378. Theft", text(row, R.id.list_profiles_tv_name_h));
        assertTrue(text(row, R.id.list_profiles_tv_name_e).startsWith("Whoever, intending to take"));
        assertEquals("4", text(row, R.id.list_profiles_tv_regid));
        // A recycled row is refilled through the holder in its tag.
        assertSame(row, adapter.getView(0, row, bpa.consttutionlst));
        assertEquals("1", text(row, R.id.list_profiles_tv_regid));
    }

    @Test
    public void searchKeepsRowsWhoseTitleContainsTheTextIgnoringCase() {
        // Matching is case-insensitive containment within titles, so THEFT keeps two rows. The
        // second of them has id 5, which shows that filtered rows keep their database ids.
        bpa.constitutionSearch.setText("THEFT");
        assertEquals(2, bpa.consttutionlst.getAdapter().getCount());
        assertEquals(5, bpa.consttutionlst.getAdapter().getItemId(1));
        bpa.constitutionSearch.setText("forgery");
        assertEquals(0, bpa.consttutionlst.getAdapter().getCount());
        // Clearing the text brings back all six rows.
        bpa.constitutionSearch.setText("");
        assertEquals(6, bpa.consttutionlst.getAdapter().getCount());
    }

    @Test
    public void playButtonTogglesTheLoopingTrackAndItsImage() {
        // A key other than Back, such as volume, leaves the track paused.
        bpa.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(bpa.mp.isPlaying());
        bpa.playBtn.performClick();
        assertTrue(bpa.mp.isPlaying());
        assertTrue(bpa.mp.isLooping());
        // getCreatedFromResId tells which drawable resource the background was built from.
        assertEquals(R.drawable.stop, shadowOf(bpa.playBtn.getBackground()).getCreatedFromResId());
        bpa.playBtn.performClick();
        assertFalse(bpa.mp.isPlaying());
        assertEquals(R.drawable.play, shadowOf(bpa.playBtn.getBackground()).getCreatedFromResId());
    }

    @Test
    public void dragSeeksThePlayerAndThePostedPositionSetsBarAndLabels() throws InterruptedException {
        assertEquals(200_000, bpa.positionBar.getMax());
        // Calling the listener with fromUser set to true stands in for a drag by the user.
        shadowOf(bpa.positionBar).getOnSeekBarChangeListener()
                .onProgressChanged(bpa.positionBar, 65_000, true);
        // Idling runs any work posted to the main looper before the player's position is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(65_000, bpa.mp.getCurrentPosition());
        // Resetting the bar to 0 lets the loop below notice when the thread's next post arrives.
        bpa.positionBar.setProgress(0);
        // The activity's own thread posts the position once a second.
        for (int i = 0; i < 60 && bpa.positionBar.getProgress() == 0; i++) {
            // Up to 60 waits of 50 ms give about three seconds, which covers at least one post at
            // once a second.
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(65_000, bpa.positionBar.getProgress());
        // 65,000 ms is 1:05. The remaining time is 200,000 − 65,000 = 135,000 ms, shown as -2:15.
        assertEquals("1:05", bpa.elapsedTimeLabel.getText().toString());
        assertEquals("-2:15", bpa.remainingTimeLabel.getText().toString());
    }

    @Test
    public void closingTheScreenReleasesThePlayerAndEndsThePositionThread() throws InterruptedException {
        ActivityController<Bpa> screen = Robolectric.buildActivity(Bpa.class).setup();
        // The player is kept here because the field mp is set to null on destroy.
        MediaPlayer player = screen.get().mp;
        screen.pause().stop().destroy();
        // The three-second timeout means a thread that never stops fails the test instead of
        // hanging it.
        screen.get().positionThread.join(3000);
        assertFalse(screen.get().positionThread.isAlive());
        assertNull(screen.get().mp);
        // END is the state the shadow player enters after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void screenStaysOnWhileOpen() {
        int flags = bpa.getWindow().getAttributes().flags;
        // Masking with the flag checks that its bit is set, whatever other flags are present.
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void timeLabelIsMinutesAndPaddedSeconds() {
        assertEquals("0:00", bpa.createTimeLabel(0));
        // 9,999 ms truncates to 9 s, giving 0:09. 610,000 ms is 10 min 10 s. 3,900,000 ms is 65
        // min, so minutes are never folded into hours.
        assertEquals("0:09", bpa.createTimeLabel(9_999));
        assertEquals("10:10", bpa.createTimeLabel(610_000));
        assertEquals("65:00", bpa.createTimeLabel(3_900_000));
    }

    /**
     * Returns the text of the TextView with the given id inside a list row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
