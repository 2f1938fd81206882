package com.zenrevan.lenscast.update

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.UpdateCheckUseCase

/**
 * The update section's view model: [check] asks the app's update checker for the latest release;
 * [updateInfo] holds its last answer (an UpdateCheckResult, null before the first check) and
 * [isChecking] whether a check is running. UpdateViewModel.java is another version of this class
 * (flows of a CameraUiState2 that holds none) and stays out of the build.
 */
class UpdateViewModel(private val checker: UpdateCheckUseCase) : ViewModel() {
    private val info = MutableStateFlow<Any?>(null)
    private val checking = MutableStateFlow(false)

    @JvmField val updateInfo: StateFlow<Any?> = info
    @JvmField val isChecking: StateFlow<Boolean> = checking

    fun check() {
        if (checking.value) return
        checking.value = true
        viewModelScope.launch {
            try {
                info.value = checker.check()
            } finally {
                checking.value = false
            }
        }
    }
}
