/*
 * Runs one of three small lambda bodies chosen by the mode byte fixed at construction, casting the
 * stored argument and the invoke input to the types that mode expects. Mode 1 submits a result
 * task on a worker's session, mode 2 updates a switch model and then wraps a modifier chain, and
 * every other mode reads a boolean preference. The flag is passed through in all three paths.
 */
package unnamed;

/**
 * The modes of DispatchingLambda2 other than 0 (a rule's enabled switch), moved here unchanged
 * (same modes, same captured values); DispatchingLambda2 keeps mode 0.
 */
public final class DispatchingLambda22 implements ComposeFunction1 {
    public final byte mode;
    public final Object argument;
    public final boolean flag;

    public DispatchingLambda22(byte mode, Object argument, boolean flag) {
        this.mode = mode;
        this.argument = argument;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object input) {
        byte mode = this.mode;
        boolean flag = this.flag;
        Object argument = this.argument;
        // Any mode other than 1 or 2 reaches the preference read, so a mode that is not listed
        // here casts its values as a preference key and editor.
        switch (mode) {
            case 1:
                SuspendWorker suspendWorker = (SuspendWorker) argument;
                CaptureResultHolder holder = (CaptureResultHolder) input;
                // getClass() is called only so that a null input throws NullPointerException
                // before the handler is built.
                holder.getClass();
                // The handler pairs this capture result with the worker, and the task runs on the
                // worker's session.
                ResultHandler handler = new ResultHandler(holder, suspendWorker);
                CameraSession session = suspendWorker.session;
                holder.result.getFrameNumber();
                // The flag is passed to TaskRunner.execute, and its boolean result is boxed as the
                // return value.
                return Boolean.valueOf(TaskRunner.execute(new ResultTask(session, handler), flag));
            case 2:
                SwitchModel switchModel = (SwitchModel) argument;
                ModifierChain chain = (ModifierChain) input;
                // The switch state is set before the modified element is built, so the element
                // sees the new value.
                switchModel.setChecked(flag);
                return new ModifiedElement(chain, switchModel);
            default:
                PreferenceKey preferenceKey = (PreferenceKey) argument;
                PreferencesEditor preferencesEditor = (PreferencesEditor) input;
                preferencesEditor.getClass();
                // Passes flag as the third argument of the boolean preference read and returns the
                // result boxed.
                return Boolean.valueOf(StreamingUtils.readBooleanValue(preferencesEditor, preferenceKey, flag));
        }
    }
}
