/*
 * Holds the work library's log tag for input merging, built once with that library's tag prefix.
 */
package unnamed;

public abstract class InputMergerTag {
   public static final String TAG = androidx.work.Logger.tagWithPrefix("InputMerger");
}
