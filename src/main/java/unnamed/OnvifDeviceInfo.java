/*
 * Describes a device for ONVIF discovery and service URLs. Most fields are ValueSource suppliers
 * that are read on each call, so host, ports and flags reflect their current values rather than a
 * snapshot. The constructor picks defaults by bitmask, then fixes a random endpoint URN and a
 * space-separated scope list built from the final device name. getServiceUrl joins the HTTPS flag,
 * the host from getHost and the service port, and stopDiscovery closes and clears the discovery
 * handle under the object's lock.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class OnvifDeviceInfo {
    /**
     * Volatile, so an assignment made on one thread is visible to readers on other threads without
     * locking.
     */
    public static volatile OnvifDeviceInfo instance;
    public static final LazyHolder lazyDefault;
    /**
     * stopDiscovery closes this handle and sets it to null.
     */
    public DiscoveryHandle discoveryHandle;
    public final ValueSource hostSupplier;
    public final ValueSource portSupplier;
    public final ValueSource servicePortSupplier;
    public final ValueSource model;
    public final ValueSource manufacturer;
    public final ValueSource httpsEnabled;
    public final ValueSource serialNumber;
    public final ValueSource firmwareVersion;
    public final ValueSource hardwareId;
    public final ValueSource mediaProfile;
    public final ValueSource currentTimeProvider;
    public final ValueSource uptimeProvider;
    public final String identifier;
    public final String deviceName;
    public final String deviceLocation;
    public final ValueSource currentDateTime;
    public final Context context;
    public final String endpointUuid;
    public final String scopes;

    static {
        DeviceInfoDefaults defaults = new DeviceInfoDefaults((byte) 4);
        lazyDefault = new LazyHolder(defaults);
    }

    public OnvifDeviceInfo(ValueSource addressProvider,
                                   ValueSource portProvider,
                                   ValueSource servicePortProvider,
                                   ValueSource modelProvider,
                                   SupplierFunction manufacturerProvider,
                                   SupplierFunction httpsProvider,
                                   SupplierFunction serialNumberProvider,
                                   ParameterFunction firmwareProvider,
                                   ParameterFunction hardwareIdentifierProvider,
                                   ParameterFunction mediaProfileProvider,
                                   SupplierFunction timeProvider,
                                   SupplierFunction upTimeProvider,
                                   String identifierString, String nameString, String locationString,
                                   Context context, int i) {
        // Each set bit in i selects the built-in default for the matching argument
        ValueSource manufacturer2 = (i & 16) != 0 ? new DefaultValues((byte) 2) : manufacturerProvider;
        // For example, i = 48 (16 | 32) replaces both the manufacturer and the HTTPS arguments
        // with defaults and keeps every other argument.
        ValueSource https2 = (i & 32) != 0 ? new FlagDefaults((byte) 24) : httpsProvider;
        ValueSource serialNumber2 = (i & 64) != 0 ? new FlagDefaults((byte) 24) : serialNumberProvider;
        ValueSource firmware2 = (i & 128) != 0 ? new DeviceInfoDefaults((byte) 5) : firmwareProvider;
        ValueSource hardwareId2 = (i & 256) != 0 ? new DeviceInfoDefaults((byte) 6) : hardwareIdentifierProvider;
        ValueSource mediaProfile2 = (i & 512) != 0 ? new DeviceInfoDefaults((byte) 7) : mediaProfileProvider;
        ValueSource time2 = (i & 1024) != 0 ? new DeviceInfoDefaults((byte) 8) : timeProvider;
        ValueSource upTime2 = (i & 2048) != 0 ? new DeviceInfoDefaults((byte) 9) : upTimeProvider;
        // The date-time source is always SyntheticComponent.INSTANCE; no argument or bit changes
        // it.
        ValueSource dateTime = SyntheticComponent.INSTANCE;
        String name2 = (i & 8192) != 0 ? "LensCast" : nameString;
        String location2 = (i & 16384) != 0 ? "" : locationString;
        // With bit 65536 set, the stored context is null whatever was passed.
        Context context2 = (i & 65536) != 0 ? null : context;
        // Address, ports, model and identifier have no bit-selected default and are stored as
        // given.
        this.hostSupplier = addressProvider;
        this.portSupplier = portProvider;
        this.servicePortSupplier = servicePortProvider;
        this.model = modelProvider;
        this.manufacturer = manufacturer2;
        this.httpsEnabled = https2;
        this.serialNumber = serialNumber2;
        this.firmwareVersion = firmware2;
        this.hardwareId = hardwareId2;
        this.mediaProfile = mediaProfile2;
        this.currentTimeProvider = time2;
        this.uptimeProvider = upTime2;
        this.identifier = identifierString;
        this.deviceName = name2;
        this.deviceLocation = location2;
        this.currentDateTime = dateTime;
        this.context = context2;
        // Each instance gets its own random URN, fixed for its lifetime.
        this.endpointUuid = "urn:uuid:" + UUID.randomUUID();
        // Built from deviceName after its default is applied. Spaces become underscores, so the
        // name "Front Door" gives a last scope ending in name/Front_Door, and the four scopes are
        // joined with single spaces.
        this.scopes = ByteListUtils.joinToString(ArrayUtils.asList("onvif://www.onvif.org/type/video_encoder", "onvif://www.onvif.org/type/audio_encoder", "onvif://www.onvif.org/hardware/android", "onvif://www.onvif.org/name/".concat(this.deviceName.replace(' ', '_'))), " ", null, null, null, 62);
    }

    public final String getServiceUrl() {
        return (((Boolean) this.httpsEnabled.get()).booleanValue() ? "https" : "http") + "://" + getHost() + ":" + this.servicePortSupplier.get() + "/onvif/device_service";
    }

    public final String getHost() {
        String str = (String) this.hostSupplier.get();
        if (str == null) {
            // A null host falls back to the IPv4 loopback address.
            str = "127.0.0.1";
        }
        // IPv6 literals are wrapped in brackets
        if (!StringUtils.containsChar(str, ':') || StringPredicates.startsWith(str, "[", false)) {
            return str;
        }
        return CoreUtils.concat3("[", str, "]");
    }

    public final synchronized void stopDiscovery() {
        DiscoveryHandle discoveryHandle = this.discoveryHandle;
        if (discoveryHandle != null) {
            discoveryHandle.close();
        }
        // The field is cleared even when it was already null, so repeated calls close nothing
        // further.
        this.discoveryHandle = null;
    }
}
