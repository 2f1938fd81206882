/*
 * Collects an upstream flow into a given emitter through one of seven collector wrappers, chosen
 * by a byte kind. Method a takes the ne2 held in this.flow.flow, hands it a wrapper built around
 * the caller's emitter, and passes the caller's continuation straight through, so any suspension
 * comes from that upstream call. The result is then normalized: the suspended marker is passed
 * back as is, and any other value is replaced by q67.a.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ChoiceCollector implements ne2 {
    /**
     * Selects the wrapper in a. Values 0 to 2 pick CollectorAdapter, 3 and 4 pick
     * StreamingSettingsMapper, and 5 picks SettingsCollector with code 7. Any other value,
     * including a negative byte, falls to SettingsCollector with code 8.
     */
    public final byte kind;
    public final FlowSource flow;

    public ChoiceCollector(FlowSource flow, byte kind) {
        this.kind = kind;
        this.flow = flow;
    }

    /**
     * The branches differ only in the wrapper class and its byte code, and this.flow is read again
     * on every call.
     */
    @Override
    public final Object a(oe2 emitter, Continuation continuation) {
        switch (this.kind) {
            // Kind 0 wraps the emitter as CollectorAdapter with code 15, kind 1 uses 17 and kind 2
            // uses 22.
            case 0:
                CollectorAdapter collectWrapper = new CollectorAdapter(emitter, (byte) 15);
                FlowSource stateFlow = this.flow;
                ne2 stateFlowWrapper = stateFlow.flow;
                Object collectResult = stateFlowWrapper.a(collectWrapper, continuation);

                // The comparison is by identity, so only the exact suspended marker reaches the
                // caller and a suspending upstream is not reported as finished.
                Object coroutineSuspended = qc1.COROUTINE_SUSPENDED;
                Object result = q67.a;
                return collectResult == coroutineSuspended ? collectResult : result;
            case 1:
                CollectorAdapter collectWrapper1 = new CollectorAdapter(emitter, (byte) 17);
                FlowSource stateFlow1 = this.flow;
                ne2 stateFlowWrapper1 = stateFlow1.flow;
                Object collectResult1 = stateFlowWrapper1.a(collectWrapper1, continuation);

                Object coroutineSuspended1 = qc1.COROUTINE_SUSPENDED;
                Object result1 = q67.a;
                return collectResult1 == coroutineSuspended1 ? collectResult1 : result1;
            case 2:
                CollectorAdapter collectWrapper2 = new CollectorAdapter(emitter, (byte) 22);
                FlowSource stateFlow2 = this.flow;
                ne2 stateFlowWrapper2 = stateFlow2.flow;
                Object collectResult2 = stateFlowWrapper2.a(collectWrapper2, continuation);

                Object coroutineSuspended2 = qc1.COROUTINE_SUSPENDED;
                Object result2 = q67.a;
                return collectResult2 == coroutineSuspended2 ? collectResult2 : result2;
            case 3:
                StreamingSettingsMapper collectWrapper3 = new StreamingSettingsMapper(emitter, (byte) 3);
                FlowSource stateFlow3 = this.flow;
                ne2 stateFlowWrapper3 = stateFlow3.flow;

                Object collectResult3 = stateFlowWrapper3.a(collectWrapper3, continuation);

                Object coroutineSuspended3 = qc1.COROUTINE_SUSPENDED;
                Object result3 = q67.a;
                return collectResult3 == coroutineSuspended3 ? collectResult3 : result3;
            case 4:
                StreamingSettingsMapper collectWrapper4 = new StreamingSettingsMapper(emitter, (byte) 14);
                FlowSource stateFlow4 = this.flow;
                ne2 stateFlowWrapper4 = stateFlow4.flow;

                Object collectResult4 = stateFlowWrapper4.a(collectWrapper4, continuation);

                Object coroutineSuspended4 = qc1.COROUTINE_SUSPENDED;
                Object result4 = q67.a;
                return collectResult4 == coroutineSuspended4 ? collectResult4 : result4;
            case 5:
                SettingsCollector settingsCollector = new SettingsCollector(emitter, (byte) 7);
                FlowSource stateFlow5 = this.flow;
                ne2 stateFlowWrapper5 = stateFlow5.flow;

                Object collectResult5 = stateFlowWrapper5.a(settingsCollector, continuation);

                Object coroutineSuspended5 = qc1.COROUTINE_SUSPENDED;
                Object result5 = q67.a;
                return collectResult5 == coroutineSuspended5 ? collectResult5 : result5;
            // Kinds above 5 also land here, so an unexpected kind still collects instead of
            // failing.
            default:
                SettingsCollector settingsCollector2 = new SettingsCollector(emitter, (byte) 8);
                FlowSource stateFlow6 = this.flow;
                ne2 stateFlowWrapper6 = stateFlow6.flow;

                Object collectResult6 = stateFlowWrapper6.a(settingsCollector2, continuation);

                Object coroutineSuspended6 = qc1.COROUTINE_SUSPENDED;
                Object result6 = q67.a;
                return collectResult6 == coroutineSuspended6 ? collectResult6 : result6;
        }
    }
}
