/*
 * Holds a host name and resolves its IP address on the first request, then caches it. A failed
 * lookup throws UnknownHostException and caches nothing, so later calls retry.
 */
package oracle.install.ovm.plugin.common.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class ApplianceHost{
	
	private String hostName;
	private String ip;
	
	public ApplianceHost(String name) { 
		this.hostName = name; 
	}
	
	public String getHostName() {
		return this.hostName;
	}
	
	public String getIpAddress() throws UnknownHostException {
		if (ip==null)
			ip = InetAddress.getByName(hostName).getHostAddress();
		return ip;
	}
}
