package unnamed;

/** A kotlinx.coroutines CoroutineScope (see xg1.d). */
public interface ga1 extends ScopeHandle {
}
