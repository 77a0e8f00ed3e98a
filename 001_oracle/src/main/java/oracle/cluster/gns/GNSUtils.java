/*
 * Static checks on GNS input values: domain name syntax, whether a host name resolves, and whether
 * a GNS VIP name resolves to the right number and family of addresses. Each check either returns
 * true or throws GNSException carrying a message ID and the offending value, so none of them ever
 * returns false. Only the VIP check with preCheck false reads cluster state, through
 * NodeAppsFactory and the default network.
 */
package oracle.cluster.gns;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.network.DHCPServerType;
import oracle.cluster.nodeapps.Network;
import oracle.cluster.nodeapps.NodeAppsFactory;
import oracle.cluster.resources.PrCgMsgID;
import oracle.cluster.resources.PrCsMsgID;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.trace.Trace;

public class GNSUtils {

    public static boolean isDomainNameValid(String domain) throws GNSException {

        // Each label must start with a letter, so "1abc" fails with GNS_DOMAIN_NAME_CHECK_FAILED.
        // A trailing hyphen is rejected by its own check before this match.
        String pattern = "[a-zA-Z]([a-zA-Z0-9-]*[a-zA-Z0-9])?";

        if (domain == null || domain.length() == 0)
            throw new GNSException(
                    PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                    "gns-domainnamevalid");

        // String.split drops trailing empty strings, so "a.b." splits to [a, b] with no empty
        // label; the endsWith test below is what catches a trailing dot.
        String[] labelArr = domain.split("\\.");

        if (domain.endsWith(".")) {
            throw new GNSException(
                    PrCsMsgID.GNS_DOMAIN_INVALID_END_CHAR, domain, ".");
        }

        for (String label : labelArr) {
            // An empty label comes from a leading dot or two dots in a row; for example, "a..b"
            // gives [a, "", b], and the message reports ".." rather than the empty label.
            if (label.length() == 0) {
                throw new GNSException(
                		PrCsMsgID.GNS_DOMAIN_NAME_CHECK_FAILED, "..", domain);
            }
            // 63 characters is the DNS limit for a single label.
            if (label.length() > 63) {

                throw new GNSException(
                        PrCsMsgID.GNS_DOMAIN_LABEL_TOO_LONG, label, domain);
            }
            if (label.endsWith("-")) {
                throw new GNSException(
                        PrCsMsgID.GNS_DOMAIN_NAME_CHECK_FAILED, label, domain);
            }
            if (!label.matches(pattern)) {
                throw new GNSException(
                        PrCsMsgID.GNS_DOMAIN_NAME_CHECK_FAILED, label, domain);
            }

        }  // end of for
        return true;
    }

    public static boolean isValidFQDN(String fullyQualifiedMachineName) throws GNSException {

        if (fullyQualifiedMachineName == null || fullyQualifiedMachineName.length() == 0)
            throw new GNSException(
                    PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                    "gns-validfqdn");

        InetAddress[] allIPs = null;

        try {

            // Succeeds when the name resolves to any number of addresses, and getAllByName accepts
            // an IP literal without a lookup. A resolution failure is reported with the resolver's
            // message on a new line.
            allIPs = InetAddress.getAllByName(fullyQualifiedMachineName);
            Trace.out("name " + fullyQualifiedMachineName +
                    "resolved to " + allIPs.length + " IP's");
        } catch (UnknownHostException e) {

            throw new GNSException(
                    PrCsMsgID.GNS_FQDN_UNRESOLVED,
                    fullyQualifiedMachineName + Constants.LINE_SEPARATOR +
                            e.getMessage());

        }

        return true;
    }
    
    public static boolean isValidGNSVIP(String gnsVIPstr) throws GNSException {
        // Defaults preCheck to true, which applies only the single-address check and skips the
        // network lookup.
        return isValidGNSVIP(gnsVIPstr, true);
    }

    public static boolean isValidGNSVIP(String gnsVIPstr, boolean preCheck) throws GNSException {

        NodeAppsFactory nodeApps = null;
        Network defaultNet = null;
        InetAddress[] allIPs = null;
        int cntIpv6 = 0;
        int cntIpv4 = 0;

        if (gnsVIPstr == null || gnsVIPstr.length() == 0)
            throw new GNSException(
                    PrCgMsgID.UNEXPECTED_INTERNAL_ERROR,
                    "gns-ValidGNSVIP");

        try {

            allIPs = InetAddress.getAllByName(gnsVIPstr);
            Trace.out("name " + gnsVIPstr + " resolved to " + allIPs.length + " IP's");
            for(InetAddress ips:allIPs) {
                // Each resolved address is counted as IPv6 here, and IPv4 is derived by
                // subtraction below.
                cntIpv6 = (ips instanceof Inet6Address) ? ++cntIpv6 : cntIpv6 ;
            }
            cntIpv4 = allIPs.length - cntIpv6;
            Trace.out("IPv4 cont " + cntIpv4 + "  IPv6 cont "+cntIpv6);
            // perform the generic IP address checks only before creating GNSVIP
            if (preCheck) {
                // Before the VIP exists, only the total matters: one IPv4 plus one IPv6 address
                // gives length 2 and fails here, even though a MIXED network would accept that
                // pair later.
                if (allIPs.length != 1) {
                    throw new GNSException(
                            PrCsMsgID.GNS_RESOLVED_MULTIPLE_IP, gnsVIPstr);
                }
                return true;
            }
            // Failures while looking up the default network are wrapped in GNSException by the
            // catch blocks below.
            nodeApps = NodeAppsFactory.getInstance();
            defaultNet = nodeApps.getNetwork(nodeApps.getDefaultNetworkNumber());
            // If we register GNS with mixed IP types, then both should resovle to one IP
            if ((defaultNet.dhcpServerType() != null && defaultNet.dhcpServerType() == DHCPServerType.MIXED) 
                || (defaultNet.dhcpServerTypeIPv6() != null && defaultNet.dhcpServerTypeIPv6() == DHCPServerType.MIXED)) {
                // MIXED on either address family is tested first, taking precedence over the
                // single-family cases, and requires exactly one address of each family: 1 IPv4 + 1
                // IPv6 passes, while 2 IPv4 + 1 IPv6 fails.
                Trace.out("Both IP types are allowed");
                if (cntIpv4 != 1 || cntIpv6 != 1) {
                    throw new GNSException(
                            PrCsMsgID.GNS_RESOLVED_MULTIPLE_IP, gnsVIPstr);
                }
            } 
            // Else it has to resolve to only one type based on the GNS VIP network properties
            else if (defaultNet.dhcpServerType() != null && defaultNet.dhcpServerType() == DHCPServerType.DHCP) {
                // IPv4 DHCP allows exactly one IPv4 address and no IPv6 address.
                Trace.out("Only IPv4 is allowed");
                if (cntIpv4 != 1 || cntIpv6 > 0) {
                    throw new GNSException(
                            PrCsMsgID.GNS_RESOLVED_MULTIPLE_IP, gnsVIPstr);
                }
            } else if (defaultNet.dhcpServerTypeIPv6() != null && defaultNet.dhcpServerTypeIPv6() == DHCPServerType.AUTOCONFIG) {
                Trace.out("Only IPv6 is allowed");
                if (cntIpv4 > 0 || cntIpv6 != 1) {
                    throw new GNSException(
                            PrCsMsgID.GNS_RESOLVED_MULTIPLE_IP, gnsVIPstr);
                }
            }
        } catch (UnknownHostException e) {
            throw new GNSException(
                    PrCsMsgID.GNS_FQDN_UNRESOLVED,
                    gnsVIPstr + Constants.LINE_SEPARATOR +
                            e.getMessage());
        } catch (SoftwareModuleException e) {
            throw new GNSException(e);
        }
        catch (NotExistsException e) {
            throw new GNSException(e); 
        }
        // Also reached when none of the three network cases applies; in that case the address
        // counts are not checked at all.
        return true;
    }

}
