package unnamed

/** State of the companion devices list: loading, empty, or [ReadyState] with its rows. */
interface DevicesUiState

object DevicesUiStateLoading : DevicesUiState

object DevicesUiStateEmpty : DevicesUiState
