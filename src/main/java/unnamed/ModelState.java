package unnamed;

/**
 * Install state of the detection model (DetectionModelStore.state): IdleState before anything is
 * known, then {@link DownloadingState}, {@link ReadyState3} or {@link FailedState}.
 */
public interface ModelState {
}
