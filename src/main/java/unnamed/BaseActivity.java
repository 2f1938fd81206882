package unnamed;

import androidx.lifecycle.Lifecycle;

/** The app's activity base: androidx.activity's ComponentActivity (v31). */
public abstract class BaseActivity extends v31 {
    /** The activity's lifecycle (ComponentActivity's LifecycleRegistry), for adding observers. */
    public final Lifecycle lifecycleRegistry = getLifecycle();
}
