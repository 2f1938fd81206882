/*
 * Runs one chat view model action chosen by actionId: voice recording and speech controls,
 * collecting an observed chat-state flow, or, for ids above 4, runForever with a ChatTask.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateActionCoroutine(
    val vm: ChatViewModel,
    val actionId: Byte,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (actionId.toInt()) {
            0 -> vm.voiceHandler.stopRecording(true)
            1 -> vm.voiceHandler.cancelRecording()
            2 -> vm.voiceHandler.cancelSpeech(false)
            3 -> TransformedFlow(FlowStage(observe(ChatStateSelector(vm, 7)), 0), 4)
                .collect(ChatStateCollector(vm, 26))
            4 -> vm.voiceHandler.retry()
            else -> runForever(vm, ChatTask(vm, null, 12))
        }
    }
}
