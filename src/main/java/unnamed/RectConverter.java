/*
 * Lists this device's interface addresses as strings and picks one. localAddresses scans all
 * interfaces. localAddress prefers an IPv4 entry from that scan. formatHost brackets IPv6 text so
 * it can stand as a URL host.
 */
package unnamed;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;

/**
 * This device's own network addresses, which the web server's CSRF origin check and its TLS
 * identity name: the same listing as VersionExtender.getLocalIpAddresses/getLocalIpAddress, under the name StreamingManager calls it.
 */
public final class RectConverter {
    private RectConverter() {
    }

    /** Addresses of the interfaces that are up and not loopback, IPv6 scope suffix dropped. */
    public static ArrayList localAddresses() {
        ArrayList addresses = new ArrayList();
        try {
            Enumeration interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                while (interfaces.hasMoreElements()) {
                    NetworkInterface iface = (NetworkInterface) interfaces.nextElement();
                    try {
                        // An interface whose state cannot be read is skipped instead of failing
                        // the whole scan.
                        if (!iface.isUp() || iface.isLoopback()) {
                            continue;
                        }
                    } catch (Exception e) {
                        continue;
                    }
                    Enumeration inetAddresses = iface.getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress address = (InetAddress) inetAddresses.nextElement();
                        if (!address.isLoopbackAddress()) {
                            String hostAddress = address.getHostAddress();
                            if (hostAddress == null) {
                                continue;
                            }
                            // Text after '%' is the zone index; cutting it there keeps the bare
                            // address, and an address with no '%' is kept whole.
                            int scope = hostAddress.indexOf('%');
                            addresses.add(scope < 0 ? hostAddress : hostAddress.substring(0, scope));
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // After any failure listing interfaces, whatever was collected so far is returned,
        // possibly an empty list.
        return addresses;
    }

    /** The first IPv4 address, else the first address of a fresh scan, else null. */
    public static String localAddress() {
        for (Object addr : localAddresses()) {
            // A string containing no ':' is taken to be IPv4.
            if (((String) addr).indexOf(':') < 0) {
                return (String) addr;
            }
        }
        // No IPv4 entry was found, so the first entry of a new scan is returned instead, or null
        // when that scan is empty too.
        ArrayList again = localAddresses();
        return again.isEmpty() ? null : (String) again.get(0);
    }

    /** A host for a URL: an IPv6 address goes in brackets (VersionExtender's formatHost). */
    public static String formatHost(String address) {
        // Text containing a colon, such as an IPv6 address, is wrapped once; IPv4 text or text
        // already starting with '[' passes through unchanged.
        return address.indexOf(':') >= 0 && !address.startsWith("[") ? "[" + address + "]" : address;
    }
}
