/*
 * Runs one of several unrelated coroutine bodies, chosen by kind. The bodies select an automation
 * lens, turn on notifications and ask for the notification permission, write a string to a picked
 * document, pass stale dialog back-stack entries to the navigator state, and launch groups of
 * child jobs for session publishing, chat and repository state. invoke never runs the current
 * instance. It builds a fresh one through create and calls that one's invokeSuspend with the unit
 * value.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.compose.DialogNavigator;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.automation.schedule.AutomationActionSpec;
import com.zenrevan.lenscast.capture.model.CaptureHistory;

import java.io.BufferedOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * One class carries coroutine bodies selected by kind (kind 5, the tamper flush and backup, stands
 * in TamperBackupTask). create and invokeSuspend must agree on what receiver, arg1 and arg2 hold
 * for each kind.
 */
public final class SuspendTask4 extends bn6 implements EffectBlock {
    /**
     * Selects the branch in all three switch statements. Any value without its own case falls to
     * default.
     */
    public final byte kind;
    public final Object arg1;
    public final Object arg2;
    /**
     * Fixed by the five-argument constructor for kinds 1 to 3. For every other kind, create fills
     * it from the value it receives.
     */
    public Object receiver;

    /**
     * Used for kinds whose body needs three captured values, so receiver is known up front.
     */
    public SuspendTask4(Object first, Object second, Object third, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.receiver = first;
        this.arg1 = second;
        this.arg2 = third;
    }

    /**
     * Leaves receiver null until create stores the lambda argument in it.
     */
    public SuspendTask4(Object first, Object second, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.arg1 = first;
        this.arg2 = second;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        Object current = this.receiver;
        byte b = this.kind;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (b) {
            case 0:
                SuspendTask4 task = new SuspendTask4((ActionExecutor) first, (AutomationActionSpec) second, continuation, (byte) 0);
                task.receiver = value;
                return task;
            case 1:
                return new SuspendTask4((NotificationToggle) current, (Context) first, (PermissionLauncher) second, continuation, (byte) 1);
            case 2:
                return new SuspendTask4((Context) current, (Uri) first, (String) second, continuation, (byte) 2);
            case 3:
                return new SuspendTask4((MutableState2) current, (DialogNavigator) first, (SnapshotStateList) second, continuation, (byte) 3);
            case 4:
                SuspendTask4 task4 = new SuspendTask4((SessionCallback2) first, (Continuation2) second, continuation, (byte) 4);
                task4.receiver = value;
                return task4;
            case 6:
                SuspendTask4 task6 = new SuspendTask4((n53) first, second, continuation, (byte) 6);
                task6.receiver = value;
                return task6;
            case 7:
                SuspendTask4 task7 = new SuspendTask4((ChatViewModel) first, (SessionCallback2) second, continuation, (byte) 7);
                task7.receiver = value;
                return task7;
            default:
                SuspendTask4 task8 = new SuspendTask4((RepositoryHolder) first, (SessionCallback2) second, continuation, (byte) 8);
                task8.receiver = value;
                return task8;
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int ordinal = this.kind;
        q67 unit = q67.a;
        switch (ordinal) {
            case 0:
                return ((SuspendTask4) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 1:
                ((SuspendTask4) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((SuspendTask4) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                ((SuspendTask4) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((SuspendTask4) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 6:
                ((SuspendTask4) create((PreferencesEditor) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 7:
                ((SuspendTask4) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            default:
                return ((SuspendTask4) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object current = this.receiver;
        q67 written = null;
        switch (this.kind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) current;
                l34.w(result);
                ActionExecutor executor = (ActionExecutor) this.arg1;
                MainApplication application = (MainApplication) executor.application;
                AutomationActionSpec spec = (AutomationActionSpec) this.arg2;
                Object lensOutcome;
                try {
                    // The lens is changed only when the list is non-empty and the "index" param
                    // parses as a base-10 integer. The value is clamped to 0..size-1, so with
                    // three lenses "7" selects lens 2 and "-1" selects lens 0. A missing or
                    // non-numeric index leaves the selection as it is.
                    int size = ((List) application.lensController().lenses.flow.getValue()).size();
                    if (size != 0) {
                        String index = (String) spec.params.get("index");
                        if (index != null) {
                            Integer parsed = StringParsing.toIntOrNull(10, index);
                            if (parsed != null) {
                                int lensIndex = parsed;
                                application.lensController().selectLens(RangeUtils.clamp(lensIndex, 0, size - 1));
                            }
                        }
                    }
                    lensOutcome = q67.a;
                } catch (Throwable e) {
                    lensOutcome = new FailureResult(e);
                }
                Throwable lensFailure = fi5.a(lensOutcome);
                if (lensFailure != null) {
                    ci3.L("Automation lens switch failed: ", lensFailure.getMessage(), "AutomationActionExecutor");
                }
                return new fi5(lensOutcome);
            case 1:
                l34.w(result);
                NotificationToggle toggle = (NotificationToggle) current;
                boolean booleanValue = ((Boolean) toggle.enabledState().getValue()).booleanValue();
                // booleanValue is the enabled flag read before enable is called, so the permission
                // is requested only when this run turned notifications on.
                if (!booleanValue) {
                    toggle.enable();
                }
                Context context = (Context) this.arg1;
                boolean booleanValue2 = Launcher.checkPermission(context, "android.permission.POST_NOTIFICATIONS") == 0;
                int i = Build.VERSION.SDK_INT;
                // POST_NOTIFICATIONS is a runtime permission only from API 33 on. The launch is
                // also skipped when checkPermission returned 0, which counts as granted.
                if (!booleanValue && i >= 33 && !booleanValue2) {
                    ((PermissionLauncher) this.arg2).launch("android.permission.POST_NOTIFICATIONS");
                }
                return q67.a;
            case 2:
                l34.w(result);
                Context context2 = (Context) current;
                Uri uri = (Uri) this.arg1;
                try {
                    OutputStream openOutputStream = context2.getContentResolver().openOutputStream(uri);
                    // ContentResolver.openOutputStream may return null. In that case only a log
                    // line is written and the body returns null rather than unit.
                    if (openOutputStream != null) {
                        // An existing BufferedOutputStream is reused. Any other stream is wrapped
                        // with an 8192-byte buffer.
                        BufferedOutputStream buffered = openOutputStream instanceof BufferedOutputStream ? (BufferedOutputStream) openOutputStream : new BufferedOutputStream(openOutputStream, 8192);
                        String str = (String) this.arg2;
                        try {
                            byte[] bytes = str.getBytes(TextCharsets.DEFAULT);
                            buffered.write(bytes);
                        } catch (Throwable e) {
                            // close the stream while keeping the write failure as the primary error
                            at3.s(buffered, e);
                            throw e;
                        }
                        // Closing flushes the buffered bytes, so the write is complete only here,
                        // and unit is returned only after the close succeeds.
                        buffered.close();
                        written = q67.a;
                    } else {
                        Logger2.log("No output stream for the picked document");
                    }
                } catch (Throwable e) {
                    // Failures from opening, writing or closing are rethrown as they are, checked
                    // ones included.
                    throw sneakyThrow(e);
                }
                return written;
            case 3:
                l34.w(result);
                MutableState2 mutableState2 = (MutableState2) current;
                qc4 navigator = (DialogNavigator) this.arg1;
                SnapshotStateList snapshotStateList = (SnapshotStateList) this.arg2;
                // An entry from the state's set is passed to navigator.b().c only when it is in
                // neither the navigator state's list nor snapshotStateList.
                for (wa4 entry : (Iterable<wa4>) (Set) mutableState2.getValue()) {
                    if (!((List) navigator.b().e.i.getValue()).contains(entry) && !snapshotStateList.contains(entry)) {
                        navigator.b().c(entry);
                    }
                }
                return q67.a;
            case 4:
                l34.w(result);
                CoroutineScope coroutineScope2 = (CoroutineScope) current;
                StartMode start = StartMode.UNDISPATCHED;
                SessionCallback2 session = (SessionCallback2) this.arg1;
                Continuation2 continuation = (Continuation2) this.arg2;
                // Two PublisherJob bodies, variants 1 and 2, are launched UNDISPATCHED in the same
                // scope and share session and continuation. Only the second launch's result is
                // returned.
                CoroutineUtils.launch(coroutineScope2, null, start, new PublisherJob(session, continuation, null, (byte) 1), 1);
                return CoroutineUtils.launch(coroutineScope2, null, start, new PublisherJob(session, continuation, null, (byte) 2), 1);
            case 6:
                PreferencesEditor preferencesEditor = (PreferencesEditor) current;
                l34.w(result);
                // The block comes from the n53 field L and must be an EffectBlock. It is invoked
                // with the editor from invoke and the stored second argument.
                EffectBlock block = (EffectBlock) ((n53) this.arg1).L;
                block.invoke(preferencesEditor, this.arg2);
                return q67.a;
            case 7:
                l34.w(result);
                CoroutineScope coroutineScope4 = (CoroutineScope) current;
                ChatViewModel chatViewModel = (ChatViewModel) this.arg1;
                RepositoryHolder holder = chatViewModel.repositoryHolder;
                SessionCallback2 session2 = (SessionCallback2) this.arg2;
                // One CallbackTask is shared by the SyncJob and the RtmpPublishLoop launched
                // below. All three jobs start UNDISPATCHED in the listed order.
                CallbackTask callbackTask = new CallbackTask(holder, chatViewModel, (byte) 13);
                StartMode start3 = StartMode.UNDISPATCHED;
                CoroutineUtils.launch(coroutineScope4, null, start3, new StateCollectJob(holder, session2, null, (byte) 0), 1);
                CoroutineUtils.launch(coroutineScope4, null, start3, new SyncJob(chatViewModel, holder, session2, callbackTask, null, (byte) 12), 1);
                CoroutineUtils.launch(coroutineScope4, null, start3, new RtmpPublishLoop(holder, session2, callbackTask, null, (byte) 17), 1);
                return q67.a;
            default:
                l34.w(result);
                CoroutineScope coroutineScope5 = (CoroutineScope) current;
                StartMode start4 = StartMode.UNDISPATCHED;
                RepositoryHolder repositoryHolder = (RepositoryHolder) this.arg1;
                SessionCallback2 session3 = (SessionCallback2) this.arg2;
                CoroutineUtils.launch(coroutineScope5, null, start4, new StateCollectJob(repositoryHolder, session3, null, (byte) 1), 1);
                CoroutineUtils.launch(coroutineScope5, null, start4, new StateCollectJob(repositoryHolder, session3, null, (byte) 2), 1);
                // The third StateCollectJob uses the constructor that takes the session first. Its
                // launch result is what this body returns.
                return CoroutineUtils.launch(coroutineScope5, null, start4, new StateCollectJob(session3, repositoryHolder, null), 1);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable pass unwrapped. The declared return type
        // only lets callers write throw sneakyThrow(e); the method never returns.
        throw (T) thrown;
    }
}
