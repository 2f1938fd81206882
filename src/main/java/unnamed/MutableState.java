package unnamed;

/** A Compose MutableState, as the gallery content's callers hand its states in. */
public interface MutableState extends MutableState3, androidx.compose.runtime.MutableState<Object> {
}
