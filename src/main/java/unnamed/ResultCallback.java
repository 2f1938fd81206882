/*
 * Callback with an event method taking four values and a method for reporting a failure with one
 * object.
 */
package unnamed;

public interface ResultCallback {
    void onEvent(Object direction, FontFamilySpec velocityTracker, UiComposer clazz, int cls);

    void onFailed(Object obj);
}
