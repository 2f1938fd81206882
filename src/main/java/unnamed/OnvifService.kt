/*
 * Answers ONVIF device-service requests and keeps WS-Discovery running only while the enabled
 * setting is on. register adds one POST route and launches a collector in the settings scope that
 * starts or stops the responder on each value of the flag. deviceService pulls the operation name
 * out of the SOAP body and builds the matching response element from the OnvifDeviceInfo fields,
 * escaping each one through xml. soap then wraps it in the envelope; an unknown or missing
 * operation gets a 400 Sender fault. The device object also serves as the lock that guards
 * starting the responder.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import fi.iki.elonen.NanoHTTPD
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.launch

/**
 * The ONVIF side of the web server while the onvif_enabled setting is on: the device service
 * (SOAP over POST /onvif/device_service: device information, date and time, capabilities,
 * services, scopes, hostname) on this device's OnvifDeviceInfo, and WS-Discovery (a
 * WsDiscoveryResponder started and stopped with the setting).
 */
class OnvifService(@JvmField val context: Context, @JvmField val settings: SettingsStore) : ApiRoutes {
    /**
     * The ValueSource and SupplierFunction lambdas run only when asked for a value, not here.
     * ANDROID_ID can come back null, so the fixed fallback keeps that argument non-null.
     */
    @JvmField
    val device = OnvifDeviceInfo(
        ValueSource { RectConverter.localAddress() },
        ValueSource { settings.get(SettingsStore.RTSP_PORT) },
        ValueSource { settings.get(SettingsStore.STREAMING_PORT) },
        ValueSource { Build.MODEL },
        null,
        SupplierFunction { settings.get(HTTPS_ENABLED) },
        SupplierFunction { Build.SERIAL },
        null, null, null, null, null,
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "lenscast",
        null, null, context,
        // Built-in manufacturer, firmware, hardware id, media profile, clock, uptime, name and location.
        16 or 128 or 256 or 512 or 1024 or 2048 or 8192 or 16384
    )

    override fun register(router: ApiRouter) {
        // A missing body becomes empty, which matches no operation, so the reply is the Sender
        // fault naming "none".
        router.add(HttpMethod.POST, DEVICE_SERVICE_PATH) { _, _, body -> deviceService(body ?: "") }
        // The collector lives as long as settings.scope and acts on every emitted value of the
        // flag.
        settings.scope.launch {
            settings.state(ONVIF_ENABLED).collect { enabled -> if (enabled) startDiscovery() else device.stopDiscovery() }
        }
    }

    private fun startDiscovery() {
        synchronized(device) {
            // A handle already set means a responder exists; because the check and the assignment
            // share the device lock, two concurrent starts cannot both create one.
            if (device.discoveryHandle != null) {
                return
            }
            try {
                // If the constructor throws, discoveryHandle stays null and instance is left as it
                // was, so the next enabled value tries again.
                device.discoveryHandle = WsDiscoveryResponder(device, discoveryPort)
                OnvifDeviceInfo.instance = device
            } catch (e: Exception) {
                Log.w(TAG, "WS-Discovery not started: $e")
            }
        }
    }

    fun deviceService(body: String): NanoHTTPD.Response {
        // The route is added once, whatever the flag, so the flag has to be checked on every
        // request.
        if (!settings.get(ONVIF_ENABLED)) {
            return ApiRouter.error(NanoHTTPD.Response.Status.NOT_FOUND, "ONVIF is off")
        }
        // Group 1 is the local name of the Body's first child with its prefix stripped: for
        // <s:Body> <tds:GetScopes/> it is GetScopes.
        val operation = OPERATION.find(body)?.groupValues?.get(1)
        // GetScopes splits scopes on single spaces into one Fixed item each, so "a b" gives two
        // items, and an empty string still gives one empty item.
        val content = when (operation) {
            "GetDeviceInformation" -> "<tds:GetDeviceInformationResponse>" +
                "<tds:Manufacturer>${xml(device.manufacturer.get())}</tds:Manufacturer>" +
                "<tds:Model>${xml(device.model.get())}</tds:Model>" +
                "<tds:FirmwareVersion>${xml(device.firmwareVersion.get())}</tds:FirmwareVersion>" +
                "<tds:SerialNumber>${xml(device.serialNumber.get())}</tds:SerialNumber>" +
                "<tds:HardwareId>${xml(device.hardwareId.get())}</tds:HardwareId></tds:GetDeviceInformationResponse>"
            "GetSystemDateAndTime" -> {
                // The provider's value must be a Long; the time is read in UTC to match the fixed
                // UTC TimeZone element sent with it.
                val now = Instant.ofEpochMilli(device.currentTimeProvider.get() as Long).atZone(ZoneOffset.UTC)
                "<tds:GetSystemDateAndTimeResponse><tds:SystemDateAndTime><tt:DateTimeType>NTP</tt:DateTimeType>" +
                    "<tt:DaylightSavings>false</tt:DaylightSavings><tt:TimeZone><tt:TZ>UTC</tt:TZ></tt:TimeZone><tt:UTCDateTime>" +
                    "<tt:Time><tt:Hour>${now.hour}</tt:Hour><tt:Minute>${now.minute}</tt:Minute><tt:Second>${now.second}</tt:Second></tt:Time>" +
                    "<tt:Date><tt:Year>${now.year}</tt:Year><tt:Month>${now.monthValue}</tt:Month><tt:Day>${now.dayOfMonth}</tt:Day></tt:Date>" +
                    "</tt:UTCDateTime></tds:SystemDateAndTime></tds:GetSystemDateAndTimeResponse>"
            }
            "GetCapabilities" -> "<tds:GetCapabilitiesResponse><tds:Capabilities><tt:Device>" +
                "<tt:XAddr>${xml(device.serviceUrl)}</tt:XAddr></tt:Device></tds:Capabilities></tds:GetCapabilitiesResponse>"
            "GetServices" -> "<tds:GetServicesResponse><tds:Service><tds:Namespace>$DEVICE_NS</tds:Namespace>" +
                "<tds:XAddr>${xml(device.serviceUrl)}</tds:XAddr><tds:Version><tt:Major>2</tt:Major><tt:Minor>0</tt:Minor></tds:Version>" +
                "</tds:Service></tds:GetServicesResponse>"
            "GetScopes" -> "<tds:GetScopesResponse>" + device.scopes.split(' ').joinToString("") {
                "<tds:Scopes><tt:ScopeDef>Fixed</tt:ScopeDef><tt:ScopeItem>${xml(it)}</tt:ScopeItem></tds:Scopes>"
            } + "</tds:GetScopesResponse>"
            "GetHostname" -> "<tds:GetHostnameResponse><tds:HostnameInformation><tt:FromDHCP>false</tt:FromDHCP>" +
                "<tt:Name>${xml(device.deviceName)}</tt:Name></tds:HostnameInformation></tds:GetHostnameResponse>"
            else -> return soap(NanoHTTPD.Response.Status.BAD_REQUEST, "<s:Fault><s:Code><s:Value>s:Sender</s:Value></s:Code>" +
                "<s:Reason><s:Text xml:lang=\"en\">Action not supported: ${xml(operation ?: "none")}</s:Text></s:Reason></s:Fault>")
        }
        // Reached only for the listed operations; the else branch returns its 400 fault directly.
        return soap(NanoHTTPD.Response.Status.OK, content)
    }

    private fun soap(status: NanoHTTPD.Response.Status, content: String): NanoHTTPD.Response =
        NanoHTTPD.newFixedLengthResponse(status, "application/soap+xml; charset=utf-8",
            "<?xml version=\"1.0\" encoding=\"UTF-8\"?><s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\"" +
                " xmlns:tds=\"$DEVICE_NS\" xmlns:tt=\"http://www.onvif.org/ver10/schema\"><s:Body>$content</s:Body></s:Envelope>")

    companion object {
        const val TAG = "OnvifService"
        const val DEVICE_SERVICE_PATH = "/onvif/device_service"
        const val DEVICE_NS = "http://www.onvif.org/ver10/device/wsdl"
        @JvmField val ONVIF_ENABLED = SettingsStore.booleanSetting("onvif_enabled", false)
        @JvmField val HTTPS_ENABLED = SettingsStore.booleanSetting("https_enabled", false)

        /** The UDP port the responder binds (the WS-Discovery port; 0 = any free port). */
        @JvmStatic var discoveryPort = WsDiscoveryResponder.DISCOVERY_PORT

        /** The request's operation: the first element in the SOAP Body. */
        private val OPERATION = Regex("<(?:[A-Za-z_][\\w.-]*:)?Body[^>]*>\\s*<(?:[A-Za-z_][\\w.-]*:)?(\\w+)")

        // The & replacement runs first; doing it later would re-escape the entities already
        // produced, turning &lt; into &amp;lt;. A null value becomes the text null.
        private fun xml(value: Any?): String =
            value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
    }
}
