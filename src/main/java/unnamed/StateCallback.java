/*
 * Callback contract for start, stop and release events, each with no arguments.
 */
package unnamed;

public interface StateCallback
{
    void onRelease();
    
    void onStart();
    
    void onStop();
}
