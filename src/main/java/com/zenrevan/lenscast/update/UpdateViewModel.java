/*
 * Exposes update state to the UI by republishing flows owned by an UpdateRepository and forwarding
 * check requests to it. The first constructor copies checkStateFlow, downloadStateFlow and
 * installStateFlow from the repository into public fields once, so they stay the same flow objects
 * the repository keeps updating. The second constructor builds that repository around the given
 * UpdateCheckUseCase and then delegates to the first.
 */
package com.zenrevan.lenscast.update;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import unnamed.FlowUtils;
import unnamed.NotificationChannels;
import unnamed.SettingsStore;
import unnamed.UpdateCheckUseCase;
import unnamed.UpdateDispatchers;
import unnamed.UpdateDownloadUseCase;
import unnamed.UpdateRepository;
import unnamed.UpdateStore;

public final class UpdateViewModel extends ViewModel {
   /**
    * Holds UpdateDispatchers.INSTANCE in its own MutableStateFlow, exposed through
    * FlowUtils.asStateFlow; nothing in this class sets it again after construction.
    */
   public final StateFlow scope = FlowUtils.asStateFlow(StateFlowKt.MutableStateFlow(UpdateDispatchers.INSTANCE));
   public final StateFlow checkUseCase;
   public final StateFlow downloadUseCase;
   public final StateFlow installUseCase;
   public final UpdateRepository updates;

   public UpdateViewModel(UpdateCheckUseCase updateCheckUseCase, UpdateStore store, UpdateDownloadUseCase updateDownloadUseCase, NotificationChannels notificationManager, UpdateRepository uiState) {
      super();
      // These fields hold the repository's flow objects, not snapshots of their values, so
      // collectors here see every later emission.
      this.checkUseCase = uiState.checkStateFlow;
      this.downloadUseCase = uiState.downloadStateFlow;
      this.installUseCase = uiState.installStateFlow;
      this.updates = uiState;
   }

   /** The form ViewModelFactory calls (the app's settings store last): the state is the update checker's. */
   public UpdateViewModel(UpdateCheckUseCase updateCheckUseCase, UpdateStore store, UpdateDownloadUseCase updateDownloadUseCase, NotificationChannels notificationManager, SettingsStore settings) {
      this(updateCheckUseCase, store, updateDownloadUseCase, notificationManager, new UpdateRepository(updateCheckUseCase));
   }

   /** Asks the update checker for the latest release; checkUseCase gets its answer. */
   public final void check() {
      // Passing viewModelScope means work started in that scope is cancelled when the ViewModel is
      // cleared.
      this.updates.check(ViewModelKt.getViewModelScope(this));
   }
}
