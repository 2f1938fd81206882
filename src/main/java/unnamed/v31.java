package unnamed;

import androidx.activity.ComponentActivity;

/** androidx.activity's ComponentActivity as the audio settings name the activity. */
public abstract class v31 extends ComponentActivity {
}
