/*
 * Stand-in for the assistants' listener helpers (oracle.sysman.assistants.util.hasi): whether an
 * ASM listener can use a port on a subnet. The subnet must be an IPv4 network address and the port
 * in 1..65535 and free on this machine's address in that subnet (or on every address when this
 * machine has none there).
 */
package oracle.sysman.assistants.util.hasi;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.util.Collections;

import oracle.cluster.common.SoftwareModuleException;

/** Listener helper. */
public final class HAListenerUtils {
    private HAListenerUtils() {
    }

    /** Whether an ASM listener can listen on the port in the subnet; a malformed subnet throws. */
    public static boolean validateASMListener(String subnet, int port) throws SoftwareModuleException {
        if (subnet == null || !subnet.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
            throw new SoftwareModuleException("invalid subnet " + subnet);
        }
        if (port < 1 || port > 65535) {
            return false;
        }
        InetAddress bind = null;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InterfaceAddress ia : ni.getInterfaceAddresses()) {
                    if (ia.getAddress().getAddress().length == 4
                            && subnet.equals(networkOf(ia.getAddress(), ia.getNetworkPrefixLength()))) {
                        bind = ia.getAddress();
                    }
                }
            }
        } catch (IOException e) {
            throw new SoftwareModuleException(e.getMessage());
        }
        try (ServerSocket s = new ServerSocket()) {
            s.bind(new InetSocketAddress(bind, port));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The network address of an IPv4 address with a prefix length, e.g. 10.0.0.5/24 gives 10.0.0.0. */
    public static String networkOf(InetAddress address, int prefix) {
        byte[] b = address.getAddress();
        int v = ((b[0] & 255) << 24) | ((b[1] & 255) << 16) | ((b[2] & 255) << 8) | (b[3] & 255);
        int mask = prefix == 0 ? 0 : -1 << (32 - prefix);
        v &= mask;
        return ((v >>> 24) & 255) + "." + ((v >>> 16) & 255) + "." + ((v >>> 8) & 255) + "." + (v & 255);
    }
}
