/*
 * Inflates the start layout and wires the openBpa view so that a click launches Bpa through an
 * explicit intent that names its class.
 */
package air.ajinkya.innovations.ipc.A1860.with.audio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Start screen: its one button opens Bpa, which comes back here on Back.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before findViewById, or the lookup returns null and setting the
        // listener throws.
        setContentView(R.layout.activity_main);
        findViewById(R.id.openBpa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Bpa.class));
            }
        });
    }
}
