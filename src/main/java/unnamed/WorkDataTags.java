/*
 * Holds the WorkManager log tag made by Logger.tagWithPrefix from "Data".
 */
package unnamed;

public abstract class WorkDataTags
{
    public static final String TAG;
    
    static {
        TAG = androidx.work.Logger.tagWithPrefix("Data");
    }
}
