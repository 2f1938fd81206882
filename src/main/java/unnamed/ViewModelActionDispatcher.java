/*
 * Routes one add-device screen callback to an AddDeviceViewModel, with the branch fixed by
 * actionKind at construction. Each invoke call casts its single argument to the type that kind
 * expects and null-checks it. It then either hands a small update object to updateForm or rewrites
 * the view model's uiState itself. Those direct rewrites use a read, copy and compareAndSet loop,
 * so a concurrent writer causes a retry instead of a lost update, and states other than
 * AddStateReady are written back unchanged. Kinds that switch mode, or that fill the form from an
 * address or a discovered service, also stop or start the DiscoveryController around the state
 * write.
 */
package unnamed;

import com.zenrevan.lenscast.companion.model.DiscoveredService;
import com.zenrevan.lenscast.companion.ui.AddDeviceMode;
import com.zenrevan.lenscast.companion.ui.AddDeviceUiState;
import com.zenrevan.lenscast.companion.ui.AddDeviceViewModel;
import com.zenrevan.lenscast.companion.ui.AddStateReady;
import com.zenrevan.lenscast.companion.ui.DiscoveryController;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * One instance serves one kind: the first six constructor arguments go to SuspendLambdaBase, and
 * invoke reads the target view model from the inherited receiver field.
 */
public final class ViewModelActionDispatcher extends SuspendLambdaBase implements ComposeFunction1, Function1, im2 {
    /**
     * Chooses the branch in invoke; only values 1 to 12 are handled, and any other value throws
     * IllegalStateException.
     */
    public final byte actionKind;

    public ViewModelActionDispatcher(int i, Object seed, Class owner, String lambdaName, String descriptor, int flags, byte actionKind) {
        super(i, seed, owner, lambdaName, descriptor, flags);
        this.actionKind = actionKind;
    }

    @Override
    public final Object invoke(Object captured) {
        // Copied to a local so the default branch can put the unmatched value in its exception
        // message.
        byte kind = actionKind;
        switch (kind) {
            case 1:
                {
                    String text = (String) captured;
                    // Calling getClass on a null argument throws NullPointerException, so each
                    // branch rejects null before it touches the view model.
                    text.getClass();
                    AddDeviceViewModel viewModel = (AddDeviceViewModel) this.receiver;
                    viewModel.getClass();
                    // The byte tag tells updateForm which form field receives the text; kinds 1,
                    // 3, 4, 5, 9, 10 and 11 differ only in this tag (5, 6, 1, 2, 4, 3 and 0
                    // respectively).
                    viewModel.updateForm(new AddDeviceStringAction(text, (byte) 5));
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    CredentialType credentialType = (CredentialType) captured;
                    credentialType.getClass();
                    AddDeviceViewModel viewModel = (AddDeviceViewModel) this.receiver;
                    viewModel.getClass();
                    // The chosen credential type travels in a ValueUpdate with tag 3 instead of in
                    // a string action.
                    viewModel.updateForm(new ValueUpdate(credentialType, (byte) 3));
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    String text = (String) captured;
                    text.getClass();
                    AddDeviceViewModel viewModel = (AddDeviceViewModel) this.receiver;
                    viewModel.getClass();
                    viewModel.updateForm(new AddDeviceStringAction(text, (byte) 6));
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    String text = (String) captured;
                    text.getClass();
                    AddDeviceViewModel viewModel = (AddDeviceViewModel) this.receiver;
                    viewModel.getClass();
                    viewModel.updateForm(new AddDeviceStringAction(text, (byte) 1));
                    return UnitValue.INSTANCE;
                }
            case 5:
                {
                    String text = (String) captured;
                    text.getClass();
                    AddDeviceViewModel viewModel = (AddDeviceViewModel) this.receiver;
                    viewModel.getClass();
                    viewModel.updateForm(new AddDeviceStringAction(text, (byte) 2));
                    return UnitValue.INSTANCE;
                }
            case 6:
                {
                    AddDeviceMode mode = (AddDeviceMode) captured;
                    mode.getClass();
                    AddDeviceViewModel viewModel = (AddDeviceViewModel) this.receiver;
                    DiscoveryController discovery = viewModel.discovery;
                    MutableStateFlow uiState = viewModel.uiState;
                    AddDeviceUiState state = (AddDeviceUiState) uiState.getValue();
                    // Nothing happens unless the screen is ready and the requested mode differs,
                    // so choosing the current mode again does not restart discovery.
                    if (state instanceof AddStateReady) {
                        AddDeviceMode currentMode = ((AddStateReady) state).mode;
                        if (currentMode != mode) {
                            // Discovery is stopped before the state leaves DISCOVER, so it is not
                            // left running behind a mode that no longer shows it.
                            if (currentMode == AddDeviceMode.DISCOVER) {
                                discovery.stopAction.run();
                            }
                            Object expected;
                            AddDeviceUiState updated;
                            do {
                                Object value;
                                // The value is read again on every pass, so a retry after a failed
                                // compareAndSet copies the newest state rather than a stale one.
                                expected = value = uiState.getValue();
                                updated = (AddDeviceUiState) value;
                                if (updated instanceof AddStateReady) {
                                    AddStateReady editing = (AddStateReady) updated;
                                    List discovered;
                                    boolean showDiscovery;
                                    // Entering DISCOVER keeps the already discovered list and
                                    // turns its display on; any other mode replaces the list with
                                    // the shared empty list and turns it off. Both paths pass null
                                    // for the form and false for the two trailing flags.
                                    if (mode == AddDeviceMode.DISCOVER) {
                                        discovered = editing.discovered;
                                        showDiscovery = true;
                                    } else {
                                        discovered = EmptyCollections.LIST;
                                        showDiscovery = false;
                                    }
                                    updated = AddStateReady.copy(editing, mode, null, discovered, showDiscovery, false, false, 18);
                                }
                            } while (!uiState.compareAndSet(expected, updated));
                            // Discovery starts only after the write, so the state already holds
                            // DISCOVER when it begins.
                            if (mode == AddDeviceMode.DISCOVER) {
                                discovery.startAction.run();
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 7:
                {
                    String uriText = (String) captured;
                    uriText.getClass();
                    AddDeviceViewModel viewModel = (AddDeviceViewModel) this.receiver;
                    MutableStateFlow uiState = viewModel.uiState;
                    // A null result marks text that could not be read as an address.
                    ParsedAddress parsed = AddressParser.parse(uriText);
                    // Text that cannot be read keeps the mode and form as they are, raises only
                    // the last boolean passed to copy, and leaves discovery running.
                    if (parsed == null) {
                        Object expected;
                        AddDeviceUiState updated;
                        do {
                            Object value;
                            expected = value = uiState.getValue();
                            updated = (AddDeviceUiState) value;
                            if (updated instanceof AddStateReady) {
                                updated = AddStateReady.copy((AddStateReady) updated, null, null, null, false, false, true, 31);
                            }
                        } while (!uiState.compareAndSet(expected, updated));
                    } else {
                        String host = parsed.host;
                        int port = parsed.port;
                        boolean tls = parsed.tls;
                        String token = parsed.token;
                        // A null or empty token becomes null and is later written as an empty
                        // string, so the form never holds null; a token of "abc" is kept as it is.
                        if (token == null || token.length() <= 0) {
                            token = null;
                        }
                        CredentialType.TOKEN.getClass();
                        Object expected;
                        AddDeviceUiState updated;
                        do {
                            Object value;
                            expected = value = uiState.getValue();
                            updated = (AddDeviceUiState) value;
                            if (updated instanceof AddStateReady) {
                                AddStateReady editing = (AddStateReady) updated;
                                AddDeviceMode manual = AddDeviceMode.MANUAL;
                                PairingForm currentForm = editing.form;
                                // The form keeps its current name, while host, TLS flag and token
                                // come from the parsed address, and the mode becomes MANUAL. The
                                // port is stored as decimal text, so 8443 becomes "8443".
                                updated = AddStateReady.copy(editing, manual,
                                        PairingForm.copy(currentForm, currentForm.name, host, String.valueOf(port), tls, token == null ? "" : token, null, null,
                                        null, null, 480), null, false, false, false, 20);
                            }
                        } while (!uiState.compareAndSet(expected, updated));
                        // Discovery is stopped after the write, and this happens even when the
                        // state was not AddStateReady and so was left unchanged.
                        viewModel.discovery.stopAction.run();
                    }
                    return UnitValue.INSTANCE;
                }
            case 8:
                {
                    DiscoveredService tokenInput = (DiscoveredService) captured;
                    tokenInput.getClass();
                    AddDeviceViewModel viewModel = (AddDeviceViewModel) this.receiver;
                    viewModel.getClass();
                    // The service supplies host, port and a possible name; the credential type is
                    // fixed to TOKEN, whatever the service offers.
                    String host = tokenInput.host;
                    int port = tokenInput.port;
                    CredentialType credentialType = CredentialType.TOKEN;
                    String suggestedName = tokenInput.name;
                    // A blank service name is treated as no name at all.
                    if (StringsKt.isBlank(suggestedName)) {
                        suggestedName = null;
                    }
                    host.getClass();
                    credentialType.getClass();
                    MutableStateFlow uiState = viewModel.uiState;
                    Object expected;
                    AddDeviceUiState updated;
                    do {
                        Object value;
                        expected = value = uiState.getValue();
                        updated = (AddDeviceUiState) value;
                        if (updated instanceof AddStateReady) {
                            AddStateReady editing = (AddStateReady) updated;
                            AddDeviceMode manual = AddDeviceMode.MANUAL;
                            PairingForm currentForm = editing.form;
                            String name = currentForm.name;
                            // A name the user has already typed wins, and only a blank form name
                            // is replaced. For example, a blank name and a service named "Kitchen"
                            // give "Kitchen", and if both are blank the name becomes "".
                            if (StringsKt.isBlank(name)) {
                                if (suggestedName == null) {
                                    name = "";
                                } else {
                                    name = suggestedName;
                                }
                            }
                            // Unlike the address branch, this one always writes TLS false and an
                            // empty token, and it switches the mode to MANUAL.
                            updated = AddStateReady.copy(editing, manual,
                                    PairingForm.copy(currentForm, name, host, String.valueOf(port), false, "", null, null, null, null, 480), null,
                                    false, false, false, 20);
                        }
                    } while (!uiState.compareAndSet(expected, updated));
                    // Picking a service ends discovery once the form has been filled.
                    viewModel.discovery.stopAction.run();
                    return UnitValue.INSTANCE;
                }
            case 9:
                {
                    String text = (String) captured;
                    text.getClass();
                    AddDeviceViewModel viewModel = (AddDeviceViewModel) this.receiver;
                    viewModel.getClass();
                    viewModel.updateForm(new AddDeviceStringAction(text, (byte) 4));
                    return UnitValue.INSTANCE;
                }
            case 10:
                {
                    String text = (String) captured;
                    text.getClass();
                    AddDeviceViewModel viewModel = (AddDeviceViewModel) this.receiver;
                    viewModel.getClass();
                    viewModel.updateForm(new AddDeviceStringAction(text, (byte) 3));
                    return UnitValue.INSTANCE;
                }
            case 11:
                {
                    String text = (String) captured;
                    text.getClass();
                    AddDeviceViewModel viewModel = (AddDeviceViewModel) this.receiver;
                    viewModel.getClass();
                    viewModel.updateForm(new AddDeviceStringAction(text, (byte) 0));
                    return UnitValue.INSTANCE;
                }
            case 12:
                {
                    // Unboxing a null argument throws NullPointerException, which serves as the
                    // null check here.
                    boolean flag = (Boolean) captured;
                    AddDeviceViewModel viewModel = (AddDeviceViewModel) this.receiver;
                    viewModel.getClass();
                    // The flag goes to updateForm in a boolean action tagged 0.
                    viewModel.updateForm(new AddDeviceBooleanAction((byte) 0, flag));
                    return UnitValue.INSTANCE;
                }
            default:
                // Kind 0 and kinds 13 to 28 (a clickable node, automation labels, camera descriptors...)
                // stand in ViewModelActionDispatcher2.
                throw new IllegalStateException("ViewModelActionDispatcher kind " + kind);
        }
    }
}
