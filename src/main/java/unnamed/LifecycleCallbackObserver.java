/*
 * Observer with two roles chosen by kind. Kind 0 gives the host activity's OnBackInvokedDispatcher
 * to a back callback on ON_CREATE. Any other kind keeps a devices view model in step with its
 * repository: ON_STOP sets a flag, and the next ON_RESUME either refreshes outright or refreshes
 * only if the device ids shown differ from the repository's.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zenrevan.lenscast.companion.model.CompanionDevice;
import com.zenrevan.lenscast.companion.ui.DevicesViewModel;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class LifecycleCallbackObserver implements LifecycleEventObserver {
    /**
     * Kind also fixes the types that handle and context must have, or the casts fail.
     */
    public final byte kind;
    /**
     * A BackDispatcherCallback for kind 0, otherwise a Flag that is set on stop.
     */
    public final Object handle;
    /**
     * A HostActivity for kind 0, otherwise the DevicesViewModel.
     */
    public final Object context;

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (kind) {
            case 0 -> {
                BackDispatcherCallback backDispatcherCallback = (BackDispatcherCallback) handle;
                HostActivity hostActivity = (HostActivity) context;
                if (event == Lifecycle.Event.ON_CREATE) {
                    OnBackInvokedDispatcher dispatcher = hostActivity.getOnBackInvokedDispatcher();
                    dispatcher.getClass();
                    backDispatcherCallback.setDispatcher(dispatcher);
                }
            }
            default -> {
                final Flag pauseStopBackportGuard = (Flag) handle;
                final DevicesViewModel viewModel = (DevicesViewModel) context;
                switch (event) {
                    case ON_RESUME:
                        // Returning from a stop always refreshes, without comparing ids.
                        if (pauseStopBackportGuard.value) {
                            pauseStopBackportGuard.value = false;
                            viewModel.refreshDevices();
                        } else {
                            final DevicesUiState state = (DevicesUiState) viewModel.state.getValue();
                            // While the state is loading, nothing is compared.
                            if (!ObjectChecks.areEqual(state, DevicesUiStateLoading.INSTANCE)) {
                                Object list;
                                if (ObjectChecks.areEqual(state, DevicesUiStateEmpty.INSTANCE)) {
                                    list = CollectionsKt.emptyList();
                                } else if (state instanceof DevicesUiStateLoaded) {
                                    final Iterable<CompanionDeviceEntry> rows = (Iterable<CompanionDeviceEntry>) ((DevicesUiStateLoaded) state).rows;
                                    final ArrayList<Object> list1 = new ArrayList<>(Collections2.collectionSizeOrDefault(rows, 10));

                                    // Collects the shown ids in row order.
                                    for (CompanionDeviceEntry row : rows) {
                                        list1.add(row.device.id);
                                    }

                                    list = list1;
                                } else {
                                    // Any other state goes to Fail.fail and leaves without
                                    // refreshing.
                                    Fail.fail();
                                    break;
                                }
                                // Repository ids in iteration order, to compare with the shown
                                // ids.
                                final Iterable<CompanionDevice> devices = (Iterable<CompanionDevice>) viewModel.deviceRepository.getDevices();
                                final ArrayList<Object> list1 = new ArrayList<>(Collections2.collectionSizeOrDefault(devices, 10));
                                for (CompanionDevice device : devices) {
                                    list1.add(device.id);
                                }
                                // The comparison is order-sensitive: shown [a, b] against
                                // repository [b, a] also refreshes.
                                if (!list1.equals(list)) {
                                    viewModel.refreshDevices();
                                    break;
                                }
                                break;
                            }
                        }
                        break;
                    case ON_STOP:
                        // Makes the next ON_RESUME refresh outright.
                        pauseStopBackportGuard.value = true;
                        break;
                    default:
                        break;
                }
            }
        }
    }



    /**
     * Arguments are stored as handle, context and kind, in that order.
     */
    public LifecycleCallbackObserver(Object obj, Object obj2, byte b9) {
        kind = b9;
        handle = obj;
        context = obj2;
    }
}
