/*
 * A suspend lambda that writes one setting through the view model's settings store. invoke builds
 * a fresh instance tied to the given continuation and runs its body at once. invokeSuspend maps
 * actionId to one setting key and calls updateSetting with settingIndex, passing itself as the
 * continuation. If the store suspends, the later resumption re-enters invokeSuspend, and the
 * started flag makes it return Unit without updating again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.zenrevan.lenscast.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Settings action lambda that updates various settings based on a tag.
 */
class SettingsActionLambda(
    private val viewModel: SettingsViewModel,
    private val settingIndex: Int,
    completion: Continuation<Any?>?,
    private val actionId: Byte
) : SuspendLambda(1, completion), Function1<Continuation<Any?>, Any?> {

    // Set once the store update has been started, so a resumption only finishes the call
    private var started = false

    /**
     * Each call gets a new instance, so each has its own started flag; it starts with a success
     * Unit result so its body runs immediately.
     */
    override fun invoke(completion: Continuation<Any?>): Any? {
        return SettingsActionLambda(viewModel, settingIndex, completion, actionId).invokeSuspend(Result.success(Unit))
    }

    /**
     * Runs first from invoke and again when updateSetting resumes this continuation, with result
     * carrying that resumption's outcome.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure from the store update so it reaches the caller instead of being
        // reported as Unit.
        result.getOrThrow()
        if (!started) {
            // Set before calling the store so the resumption after a suspension does not issue the
            // update a second time.
            started = true
            // Perform the specific setting update based on actionId
            val outcome = when (actionId) {
                // Bytes 0x00 through 0x15 each pick their own key; for example, actionId 0x03
                // writes settingIndex under settingKeyI, while any other byte, negatives included,
                // falls to the else branch and uses settingKeyK1.
                0x00.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyG0, settingIndex, this)
                0x01.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyF0, settingIndex, this)
                0x02.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyV0, settingIndex, this)
                0x03.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyI, settingIndex, this)
                0x04.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyE, settingIndex, this)
                0x05.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyO0, settingIndex, this)
                0x06.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyA0, settingIndex, this)
                0x07.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyZ, settingIndex, this)
                0x08.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyY, settingIndex, this)
                0x09.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyI0, settingIndex, this)
                0x0A.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyW, settingIndex, this)
                0x0B.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyT, settingIndex, this)
                0x0C.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyM, settingIndex, this)
                0x0D.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyB, settingIndex, this)
                0x0E.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyQ0, settingIndex, this)
                0x0F.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyJ0, settingIndex, this)
                0x10.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyC0, settingIndex, this)
                0x11.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyH1, settingIndex, this)
                0x12.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyU, settingIndex, this)
                0x13.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyV, settingIndex, this)
                0x14.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyD, settingIndex, this)
                0x15.toByte() -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyL1, settingIndex, this)
                else -> viewModel.settingsStore.updateSetting(JsonAdapters2.settingKeyK1, settingIndex, this)
            }
            // When the store has suspended, returning the marker hands control back, and the
            // result arrives later through invokeSuspend.
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        // Reached both when the update finished without suspending and on resumption; any value
        // the store returned is discarded.
        return Unit
    }
}
