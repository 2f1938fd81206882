package unnamed

import android.content.Context

/** An action on the app's context, picked by kind (CameraRecoveryController keeps kind 7). */
class ContextAction(@JvmField val context: Context, @JvmField val kind: Int)
