package com.zenrevan.lenscast.update;

import unnamed.CameraUiState2;
import unnamed.FlowUtils;
import unnamed.MutableStateFlows;
import unnamed.NotificationChannels;
import unnamed.StateFlow;
import unnamed.UpdateCheckUseCase;
import unnamed.UpdateDispatchers;
import unnamed.UpdateDownloadUseCase;
import unnamed.UpdateStore;
import unnamed.ViewModel;

/**
 * Exposes the check, download and install state flows read from uiState once, at construction. The
 * fields hold those flow objects, so later emissions still reach observers.
 */
public final class UpdateViewModel extends ViewModel {
   public final StateFlow scope = FlowUtils.asStateFlow(MutableStateFlows.create(UpdateDispatchers.INSTANCE));
   public final StateFlow checkUseCase;
   public final StateFlow downloadUseCase;
   public final StateFlow installUseCase;

   public UpdateViewModel(UpdateCheckUseCase updateCheckUseCase, UpdateStore store, UpdateDownloadUseCase updateDownloadUseCase, NotificationChannels notificationManager, CameraUiState2 uiState) {
      super();
      this.checkUseCase = uiState.checkStateFlow;
      this.downloadUseCase = uiState.downloadStateFlow;
      this.installUseCase = uiState.installStateFlow;
   }
}
