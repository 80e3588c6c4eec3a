/*
 * Shows all sections read from the database, with a search box that filters them by title, and
 * plays one bundled audio track through a play/pause button, a seek bar and elapsed and remaining
 * time labels. onCreate loads the rows once into arrayReq, and each text change builds a filtered
 * list and a new adapter for it. A background thread reads the player's position every second and
 * posts it to a Handler on the main thread. That Handler moves the seek bar and rewrites both
 * labels. onDestroy interrupts the thread, which then releases the player and sets mp to null,
 * ending its loop.
 */
package air.ajinkya.innovations.ipc.A1860.with.audio;

import air.ajinkya.innovations.ipc.A1860.with.audio.Bean.Bean_Registration;
import air.ajinkya.innovations.ipc.A1860.with.audio.Bean.DB_Registration;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Bpa extends AppCompatActivity{
    Button playBtn;
    TextView elapsedTimeLabel;
    TextView remainingTimeLabel;
    MediaPlayer mp;


    /**
     * The unfiltered source list; filtering copies matches out and never changes it.
     */
    ArrayList<Bean_Registration> arrayReq = new ArrayList<>();
    DB_Registration dbr;
    ListView consttutionlst;
    AdView mAdView_2;
    EditText constitutionSearch;
    String strID = "";
    TextView textinfo;
    SeekBar positionBar;
    int totalTime;
    /**
     * Rebuilt from scratch on each text change.
     */
    ArrayList<Bean_Registration> arrayReqTemp;
    TextView textView;
    Thread positionThread;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {

            int currentPosition = msg.what;
            positionBar.setProgress(currentPosition);
            String elapsedTime = createTimeLabel(currentPosition);
            elapsedTimeLabel.setText(elapsedTime);
            // Example: totalTime 125000 and position 65000 give elapsed "1:05" and remaining
            // "-1:00".
            String remainingTime = createTimeLabel(totalTime - currentPosition);
            remainingTimeLabel.setText("-" + remainingTime);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constitution);
        // Keeps the screen on while this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        playBtn = findViewById(R.id.playBtn);
        elapsedTimeLabel = findViewById(R.id.elapsedTimeLabel);
        remainingTimeLabel = findViewById(R.id.remainingTimeLabel);
        textinfo = findViewById(R.id.info);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        mAdView_2 = findViewById(R.id.adView_2);
        AdRequest adRequest_2 = new AdRequest.Builder().build();
        mAdView_2.loadAd(adRequest_2);

        consttutionlst = findViewById(R.id.constitution_lst);
        consttutionlst.setFastScrollAlwaysVisible(true);
        consttutionlst.getScrollBarStyle();

        constitutionSearch = findViewById(R.id.constitution_et_search);

        dbr = new DB_Registration(this);
        arrayReq = dbr.selectAllipc();
        // The list starts with every row until the user types.
        consttutionlst.setAdapter(new Adabper_Registration(this, arrayReq));

        constitutionSearch.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The editor text and each title are both lowercased, so "murder" matches
                        // a title "Murder".
                        String text = constitutionSearch.getText().toString().toLowerCase();
                        arrayReqTemp = new ArrayList<>();
                        // Clearing the search box restores the full list.
                        if (text.length() > 0) {
                            for (int i = 0; i < arrayReq.size(); i++) {
                                final String content = arrayReq.get(i).getEngTitle().toLowerCase();
                                if (content.contains(text)) {
                                    arrayReqTemp.add(arrayReq.get(i));
                                }
                            }
                            // A new adapter is set on each change instead of updating the existing
                            // one.
                            consttutionlst.setAdapter(new Adabper_Registration(Bpa.this, arrayReqTemp));
                        } else {
                            consttutionlst.setAdapter(new Adabper_Registration(Bpa.this, arrayReq));
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });


        // MediaPlayer.create returns a prepared player, so getDuration is valid right away;
        // looping makes the position wrap back to 0 at the end.
        mp = MediaPlayer.create(this, R.raw.ipcenglish);
        mp.setLooping(true);
        mp.seekTo(0);
        mp.setVolume(0.5f, 0.5f);
        totalTime = mp.getDuration();
        positionBar = findViewById(R.id.positionBar);
        // The bar's range equals the track length in milliseconds, so progress and player position
        // share units.
        positionBar.setMax(totalTime);
        positionBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the Handler's setProgress calls arrive with fromUser
                // false, and seeking on them would jump the player back each second.
                if (fromUser) {
                    mp.seekTo(progress);
                    positionBar.setProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playBtnClick();

            }
        });


        // Posts the playback position to the handler once a second, until onDestroy interrupts it;
        // then it releases the player itself, so it never reads a released one.
        positionThread = new Thread(() -> {
                while (mp != null) {
                    try {
                        Message msg = new Message();
                        msg.what = mp.getCurrentPosition();
                        handler.sendMessage(msg);
                        // If the interrupt arrives outside sleep, the flag stays set and the next
                        // sleep throws at once, so the player is still released.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        mp.release();
                        mp = null;
                    }
                }
        });
        positionThread.start();

    }


    private void playBtnClick() {
        // Toggles on the player's state; the stop image is shown while playing and the play image
        // while paused.
        if (!mp.isPlaying()) {
            mp.start();
            playBtn.setBackgroundResource(R.drawable.stop);
        } else {
            mp.pause();
            playBtn.setBackgroundResource(R.drawable.play);
        }
    }

    /**
     * Example: 65000 ms gives min 1 and sec 5, so "1:05"; seconds are zero-padded to two digits,
     * minutes are not.
     */
    public String createTimeLabel(int time) {
        String timeLabel = "";
        int min = time / 1000 / 60;
        int sec = time / 1000 % 60;

        timeLabel = min + ":";
        if (sec < 10) timeLabel += "0";
        timeLabel += sec;

        return timeLabel;
    }


    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            // Both branches open MainActivity and finish this activity; the only difference is
            // pausing a playing track first. Other keys fall through to the default handling.
            case KeyEvent.KEYCODE_BACK:
                if (mp.isPlaying()) {
                    mp.pause();
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    return false;
                } else if (!mp.isPlaying()) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    return false;
                }
        }
        return super.onKeyDown(keycode, e);
    }

    @Override
    protected void onDestroy() {
        // The player is not released here; the interrupted thread releases it and clears mp.
        positionThread.interrupt();
        super.onDestroy();
    }
}
