package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

/** The app's activity base: androidx.activity's ComponentActivity. */
public abstract class BaseActivity extends ComponentActivity {
    /** The activity's lifecycle (ComponentActivity's LifecycleRegistry), for adding observers. */
    public final Lifecycle lifecycleRegistry = getLifecycle();
}
