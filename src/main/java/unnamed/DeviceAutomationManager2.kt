/*
 * Builds an automation controller's read-only state flows from one shared source: a ticker flow is
 * paired with statusFlow and mapped, and status, enabled, camera facing and streaming token each
 * read one field of that mapping. isConnected combines statusFlow with the derived status, and
 * deviceSummary polls on its own flow. setCameraFacing launches a task only when a client exists
 * and automation is enabled, and refreshDeviceStatus fetches one status on demand.
 */
package unnamed

// Members of DeviceAutomationManager moved here unchanged: the status/connection/facing/token
// flows of another controller interface (AutomationStatus, CameraFacing, DeviceSummary and the flow
// operators LambdaFlow, StatusTicker, FlowPairing, StatusFieldFlow, ConnectionCheck,
// DeviceStatusPoller, CameraFacingTask exist nowhere in the tree). Stays out of the build.
class DeviceAutomationManager2 {
    override val status: StateFlow<AutomationStatus?>

    override val isConnected: StateFlow<Boolean>

    override val enabled: StateFlow<Boolean>

    override val cameraFacing: StateFlow<CameraFacing>

    override val streamingToken: StateFlow<String?>

    init {
        // Every exposed state starts from its stateIn default until the shared source first emits.
        val ticks = FlowUtils.stateIn(
                    LambdaFlow(StatusTicker(this, null, 0), 7),
                    scope,
                    SharingDefaults.started(),
                    0L,
                )
        // One mapped source feeds the four field flows below, and the index 0..3 picks status,
        // enabled, facing and token. ticks starts at 0L.
        val source = MappedFlow(FlowPairing.pair(ticks, statusFlow), this, 11)
        status = FlowUtils.stateIn(StatusFieldFlow(source, 0), scope, SharingDefaults.started(), DefaultRtcConfig)
        // Combines the status derived above, so it must follow the assignment of status in this
        // init block.
        isConnected = FlowUtils.stateIn(
                    CombinedFlow(statusFlow, status, ConnectionCheck(3, null, 2)),
                    scope,
                    SharingDefaults.started(),
                    false,
                )
        // Defaults to false until the source emits.
        enabled = FlowUtils.stateIn(StatusFieldFlow(source, 1), scope, SharingDefaults.started(), false)
        cameraFacing = FlowUtils.stateIn(StatusFieldFlow(source, 2), scope, SharingDefaults.started(), DefaultCameraFacing)
        streamingToken = FlowUtils.stateIn(StatusFieldFlow(source, 3), scope, SharingDefaults.started(), null)
    }

    override val pendingCommand: MutableStateFlow<String?> = MutableStateFlow(null)

    override val deviceSummary: StateFlow<DeviceSummary> = FlowUtils.stateIn(
                    LambdaFlow(DeviceStatusPoller(this, null, 13), 7),
                    scope,
                    SharingDefaults.started(),
                    DeviceSummary.DEFAULT,
                )

    override fun setCameraFacing(facing: String) {
        // Read once into c so that the null check and the launched task use the same client.
        val c = client
        // Both a client and the enabled flag are needed. Otherwise the call does nothing and
        // reports no error.
        if (c != null && automationEnabled) {
            scope.launch(block = CameraFacingTask(this, c, facing, null, 5))
            return
        }
    }

    suspend fun refreshDeviceStatus(): DeviceSummary? {
        // null means there is no client or the request failed, while cancellation still
        // propagates.
        val c = client ?: return null
        val status: DeviceStatus = try {
            c.getStatus()
        } catch (e: CancellationException) {
            // This catch must come before the Exception catch, because CancellationException is an
            // Exception and would otherwise be turned into null.
            throw e
        } catch (e: Exception) {
            return null
        }
        // Only the two states of the response are kept.
        return DeviceSummary(status.primaryState, status.secondaryState)
    }
}
