/*
 * Adapter contract whose three overrides all delegate to one AndroidX contract chosen at
 * construction, so a single type can launch either permission request. Input and result types
 * follow the wrapped contract.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The permission contracts the camera screen launches: kind 0 requests one permission
 * (RequestPermission), kind 1 several (RequestMultiplePermissions).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class m3 extends ActivityResultContract<Object, Object> {
    final ActivityResultContract contract;

    public m3(byte kind) {
        // Any kind other than 0 selects RequestMultiplePermissions. The input must then be a
        // String array, and the result is a Map from permission to whether it was granted.
        contract = kind == 0 ? new ActivityResultContracts.RequestPermission()
                : new ActivityResultContracts.RequestMultiplePermissions();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        // This is delegated too, so a permission that is already granted can produce a result
        // without launching an activity.
        return contract.getSynchronousResult(context, input);
    }
}
