/*
 * Runs one console action picked by `actionType` and returns either `Unit` or a `Boolean`. Action
 * 0 toggles a camera session on the shared `DeviceConsoleViewModel`. Action 1 and the default
 * action each launch a `ConsoleTask` in the model's scope. Action 2 refreshes the availability
 * state and reports it.
 */
package unnamed;

import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel;

public final class ConsoleActionSupplier implements ValueSource {
    public final byte actionType;
    public final DeviceConsoleViewModel consoleModel;

    public ConsoleActionSupplier(DeviceConsoleViewModel deviceConsoleViewModel, byte b) {
        this.actionType = b;
        this.consoleModel = deviceConsoleViewModel;
    }

    @Override
    public final Object get() {
        // Any byte other than 0, 1 or 2 takes the default branch. Only case 0 checks
        // `consoleModel` for null; the other branches dereference it directly.
        switch (this.actionType) {
            case 0: {
                final DeviceConsoleViewModel consoleModel = this.consoleModel;
                if (consoleModel != null) {
                    // If a session is active it is stopped. Otherwise a new one is opened, so
                    // repeated calls alternate between stop and start.
                    if ((boolean)consoleModel.sessionActive.state.getValue()) {
                        consoleModel.stopSession();
                    }
                    else {
                        final CompanionApiClient client = consoleModel.currentClient();
                        // A new session is made only when a client exists and no session is stored
                        // yet. With no client, or with a session already held, the call does
                        // nothing and still returns `Unit`.
                        if (client != null && consoleModel.session == null) {
                            final CameraSession session = (CameraSession)consoleModel.sessionFactory.invoke(client);
                            // The session is stored on the model and the active flag is set to
                            // true before the model's watcher coroutine is launched with it.
                            consoleModel.session = session;
                            final ObservableState activeState = consoleModel.sessionActiveState;
                            final Boolean value = Boolean.TRUE;
                            activeState.getClass();
                            activeState.set(null, value);
                            consoleModel.sessionJob = CoroutineBuilders.launch(consoleModel.scope, null, null, new MultiStateCoroutine(session, consoleModel, null, (byte)5), 3);
                            // Order is start, then mark the session `IDLE`, then launch the
                            // session's own job in its scope.
                            session.start();
                            session.state.set(null, SessionState.IDLE);
                            session.job = CoroutineBuilders.launch(session.scope, null, null, new SessionJob(session, null, (byte)1), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineBuilders.launch(this.consoleModel.scope, null, null, new ConsoleTask(this.consoleModel, null, (byte)5), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                final ObservableState availabilityState = this.consoleModel.availabilityState;
                // The state is overwritten with a fresh read from `availabilitySource` before it
                // is read back, so the returned value is never stale.
                availabilityState.update(this.consoleModel.availabilitySource.get());
                final Boolean b = (Boolean)availabilityState.getValue();
                // `getClass()` on a null `Boolean` throws a `NullPointerException`, so a null
                // availability value fails here rather than being returned.
                b.getClass();
                return b;
            }
            default: {
                CoroutineBuilders.launch(this.consoleModel.scope, null, null, new ConsoleTask(this.consoleModel, null, (byte)4), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
