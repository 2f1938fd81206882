/*
 * These are small helpers the storage card composes with: a fixed button label, a progress value
 * computed from a StorageInfoDto, a wrapper that draws Material3's linear indicator, and the
 * restart lambda that composes the card again.
 */
package unnamed

import androidx.compose.material3.LinearProgressIndicator
import com.zenrevan.lenscast.streaming.model.StorageInfoDto
import unnamed.settingsscreen.composed
import unnamed.ui.ModifierView

/*
 * The parts the gallery's storage card (CaptureUtils2.storageUsageCard) names and no file holds,
 * written from its calls.
 */

/** The storage card's button content: ComposeScreenLambda's default kind, the free-space label. */
object StorageLambdas {
    @JvmField val BUTTON_CONTENT: Any = ButtonRowScope.label(27)
}

/** A progress bar's value; kind 22 the storage card's: the share of the total used (0 while no total is known). */
class ProgressProvider(private val storage: StorageInfoDto, private val kind: Byte) : Function0<Any> {
    /**
     * For example, 3 GB used of 4 GB gives 0.75. A used value above the total is clamped to 1. A
     * total of 0 or less returns 0 instead of dividing by zero.
     */
    override fun invoke(): Any = if (storage.totalBytes > 0) (storage.usedBytes.toFloat() / storage.totalBytes).coerceIn(0f, 1f) else 0f
}

/** Material3's LinearProgressIndicator with its progress read from progress; its colours, cap and gap at the theme's. */
object ProgressIndicators {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun linear(progress: Function0<*>, modifier: Any?, color: Long, trackColor: Long, strokeCap: Any?, gapSize: Any?, first: Float,
            second: Float, stopIndicator: Any?, third: Float, fourth: Float, composer: Composer, changed: Int) {
        // Only progress and modifier reach the indicator; every other argument is ignored. The
        // progress function is called and cast to Float each time the indicator reads it.
        composed(composer) { LinearProgressIndicator({ progress() as Float }, ModifierView.unwrap(modifier)) }
    }
}

/** Composes the storage card again with the same arguments (kind 4: its restart block). */
class StorageCardLambda(private val kind: Byte, private val changed: Int, private val storage: StorageInfoDto,
        private val onFreeSpace: Function0<*>) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) {
        // The storage and callback captured when this lambda was made are passed again, so the
        // restart uses the first call's arguments.
        CaptureUtils2.storageUsageCard(storage, onFreeSpace, Composer.of(composer), changed or 1)
    }
}
