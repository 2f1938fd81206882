package unnamed

/**
 * The graph-wired constructor of CameraRecoveryController, moved here from that class until its
 * object graph (SingletonGraph, RetainedGraph, GraphHandle, ScopedProvider, GraphProvider) is
 * built; the app builds the controller with its other constructor. Not in the build.
 */
class CameraRecoveryGraphWiring {
    val context: Any
    val cameraHost: Any
    val cameraSession: Any
    val firstStateSource: Any
    val secondStateSource: Any
    val contextAction: Any
    val thirdStateSource: Any
    val resetCamera: Any
    val fourthStateSource: Any
    val fifthStateSource: Any
    val firstLazyValue: Any
    val secondLazyValue: Any
    val resetResponseAdapter: Any

    /** Graph-wired instance: every slot after the first holds a scoped provider. */
    constructor(singletonGraph: SingletonGraph, retainedGraph: RetainedGraph, graphHandle: GraphHandle) {
        context = graphHandle
        // Each slot gets its own provider index. The indices do not follow slot order, so match
        // slots by index, not position.
        cameraHost = ScopedProvider.of(GraphProvider(singletonGraph, retainedGraph, this, 1))
        cameraSession = ScopedProvider.of(GraphProvider(singletonGraph, retainedGraph, this, 2))
        firstStateSource = ScopedProvider.of(GraphProvider(singletonGraph, retainedGraph, this, 7))
        secondStateSource = ScopedProvider.of(GraphProvider(singletonGraph, retainedGraph, this, 8))
        contextAction = ScopedProvider.of(GraphProvider(singletonGraph, retainedGraph, this, 6))
        thirdStateSource = ScopedProvider.of(GraphProvider(singletonGraph, retainedGraph, this, 9))
        resetCamera = ScopedProvider.of(GraphProvider(singletonGraph, retainedGraph, this, 5))
        fourthStateSource = ScopedProvider.of(GraphProvider(singletonGraph, retainedGraph, this, 11))
        fifthStateSource = ScopedProvider.of(GraphProvider(singletonGraph, retainedGraph, this, 10))
        firstLazyValue = ScopedProvider.of(GraphProvider(singletonGraph, retainedGraph, this, 4))
        secondLazyValue = ScopedProvider.of(GraphProvider(singletonGraph, retainedGraph, this, 3))
        resetResponseAdapter = ScopedProvider.of(GraphProvider(singletonGraph, retainedGraph, this, 0))
    }

}
