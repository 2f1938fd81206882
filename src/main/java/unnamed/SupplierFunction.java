package unnamed;

/** A provider of one device value (OnvifDeviceInfo's manufacturer, https flag, serial, clock). */
public interface SupplierFunction extends ValueSource {
}
