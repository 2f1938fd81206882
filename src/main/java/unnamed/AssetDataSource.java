/*
 * Pairs a DataSpec with an Android AssetFileDescriptor in two final fields; the constructor only
 * stores both, extending LensCastHelpers.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;

public final class AssetDataSource extends LensCastHelpers {
    public final AssetFileDescriptor assetFileDescriptor;
    public final DataSpec dataSpec;

    public AssetDataSource(DataSpec dataSpec, AssetFileDescriptor assetFileDescriptor) {
        this.dataSpec = dataSpec;
        this.assetFileDescriptor = assetFileDescriptor;
    }
}
