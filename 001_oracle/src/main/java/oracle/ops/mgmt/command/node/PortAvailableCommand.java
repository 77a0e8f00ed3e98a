/*
 * Decides whether a TCP port is free on a set of nodes by trying to open a client connection to
 * it. A connection that succeeds means something already listens there, so the port counts as not
 * available; any IOException counts as available. execute() first checks the port range. It then
 * either probes every named node in turn or, with no node list, probes the local host. Finally it
 * records the outcome in the inherited commandResult, and each call replaces that result, so
 * getResult() reflects the latest run.
 */
package oracle.ops.mgmt.command.node;

import java.io.IOException;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Hashtable;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import oracle.cluster.resources.PrCnMsgID;
import oracle.cluster.util.PortException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;

/**
 * checks if TCP port is available to bind/use on the given node list.
 * 
 * <code>
 * 
 * PortAvailableCommand cmd = new PortAvailableCommand( nodeList, port, timeout );
 * boolean result = cmd.execute();
 * CommandResult cmdResult = cmd.getResult();
 * 
 * </code>
 */
public class PortAvailableCommand extends Command
{

	// member variable declaration
	private String[] m_nodeList  = null;
	/**
	 * Checked only in execute(), not on construction, so an out-of-range value is reported through
	 * commandResult rather than thrown.
	 */
	private int      m_port;
	/**
	 * Per-connection timeout in milliseconds. A negative value, the default when no timeout is
	 * given, makes execute() use the blocking connect with no time limit.
	 */
	private int      m_timeout = -1;

	/**
	 * Constructs PortAvailableCommand object with arguments passed
	 * 
	 * @param nodeList :
	 *      name of the node/s on which checks if the port is available
	 * @param port :
	 *      number of the port
	 * @param timeout :
	 *      timeout in milliseconds
	 */
	public PortAvailableCommand( String[] nodeList, int port, int timeout )
	{
		Trace.out(new StringBuilder().append("New PortAvailableCommand: nodeList="+nodeList).append("; port=").append(port).append("; timeout=").append(timeout).toString());
		m_nodeList = nodeList;
		m_port = port;

		// The timeout is a total budget for all nodes, which are probed one after another, so it
		// is split evenly: 3000 ms over 3 nodes gives 1000 ms per connect. Integer division
		// truncates, so 2 ms over 3 nodes gives 0, which Socket.connect treats as no timeout.
		if(m_nodeList == null || m_nodeList.length == 0)
		   m_timeout = timeout;
		else
		   m_timeout = timeout / m_nodeList.length;  // Slice current timeout equally across the number of nodes
	}
	
    /**
	 * Constructs PortAvailableCommand object with arguments passed
	 * 
	 * @param nodeList :
	 *      name of the node/s on which checks if the port is available
	 * @param port :
	 *      number of the port
	 */
	public PortAvailableCommand( String[] nodeList, int port )
	{
		// This constructor leaves m_timeout at -1, so connects made by execute() wait without a
		// limit.
		Trace.out("New PortAvailableCommand: nodeList="+nodeList+"; port="+port);
		m_nodeList = nodeList;
		m_port = port;
	}
	
    /**
	 * Constructs PortAvailableCommand object with arguments passed
	 * 
	 * @param port :
	 *      number of the port
	 * @param timeout :
	 *      timeout in milliseconds
	 */
	public PortAvailableCommand(int port, int timeout )
	{
		// With no node list, execute() probes the local host, and the full timeout applies to that
		// single connect without being divided.
		m_port = port;
		m_timeout = timeout;
	}
	
	/**
	 * Constructs PortAvailableCommand object with arguments passed
	 * 
	 * @param port :
	 *      number of the port
	 */
	public PortAvailableCommand(int port)
	{
		m_port = port;
	}
	
	/**
	 * get the TCP port associated with this command 
	 * 
	 * @return int: returns the value of port
	 */
	public int getPort()
	{
		return m_port;
	}

	/**
	 * executes the PortAvailableCommand
	 * 
	 * @return boolean:  true - success, false - not success
	 */
	@Override
	public boolean execute() 
	{
          // check port range - TCP uses two octets for port address; (0,65535) is a valid range.
		  try
		  {
		    // The one-argument InetSocketAddress constructor throws IllegalArgumentException for
		    // ports outside 0 to 65535, so building and discarding it serves as the range check. A
		    // port of 70000 fails here, and execute() returns false before any connection is
		    // tried.
		    new InetSocketAddress(m_port);
		  }
		  catch ( IllegalArgumentException iae )
		  { // construct an exception
			// A fresh result carries the PORT_OUT_OF_RANGE error, with the rejected port as its
			// argument.
			commandResult = new CommandResult();
            commandResult.setStatus( false );
            commandResult.setException( new PortException(PrCnMsgID.PORT_OUT_OF_RANGE, iae, new Object[] {String.valueOf(m_port)} ));
            
            return false;
		  }
          
			
		  boolean isAvailable = true;
		  commandResult = new CommandResult();
		  Socket soc = null;
		  // nodelist is space-separated and used only for tracing. nodelistNA collects,
		  // comma-separated, the nodes where a connection succeeded, and it goes into the failure
		  // exception.
		  StringBuilder nodelist = new StringBuilder();
		  StringBuilder nodelistNA = new StringBuilder();
		  InetSocketAddress isocAddr;		

			if(m_nodeList != null && m_nodeList.length > 0)
			{
		      for (int i = 0; i < m_nodeList.length; i++)
		      {
		      	if(nodelist.length() > 0)
		      	  nodelist.append(" " +m_nodeList[i]);
		      	else
		      	  nodelist.append(m_nodeList[i]);
		      }
		      Trace.out("Check port on node(s): "+nodelist.toString());
		      // Every node is probed even after one is found busy, so the error lists all busy
		      // nodes, for example "node1,node3".
		      for(int i = 0; i < m_nodeList.length; i++)
			  {
				try
				{		
                  // An unresolvable host name does not throw here. The connect below then fails
                  // with an IOException, which is treated as the port being available on that
                  // node.
                  isocAddr = new InetSocketAddress( m_nodeList[i], m_port );
                  soc = new Socket();
                  if (m_timeout < 0)
                     soc.connect( isocAddr );
                  else
                     soc.connect( isocAddr, m_timeout );                
			      
			      // The port is not available because a connection has
                  // succeded ("connection refused" error did not occur)
			      isAvailable = false;
			      Trace.out("Port "+m_port+" is not available on node "+m_nodeList[i]);
			      
			      if(nodelistNA.length()>0)
			         nodelistNA.append(",").append(m_nodeList[i]);  
			      else
			         nodelistNA.append(m_nodeList[i]);
				} 
				catch ( IOException e )
				{
				      // The port is available
					Trace.out("Port "+m_port+" is available on node "+m_nodeList[i]);
				} 
				finally
				{
	  			    // Closes this node's probe socket whether the connect succeeded or failed.
	  			    // Close errors are ignored because only the connect outcome matters.
	  			    if (soc != null)
				    {
					    try
					    {
					  	   soc.close();
					    } 
					    catch ( IOException e ){}
				    }
				}
			  }
			}
			else
			{ // local node
		          String localNodeName = null;
				try
				{	  
				  // Only on non-Unix systems is the target address looked up in DNS; on Unix the
				  // wildcard address built below is used as is.
				  boolean isUnixSystem  = (new SystemFactory().CreateSystem()).isUnixSystem();
		          InetAddress inetaddr = InetAddress.getLocalHost();
                  localNodeName = inetaddr.getHostName();
                  Trace.out("localNodeName = "+localNodeName);

                  
                  // Default target is the wildcard address for the port. It is kept whenever the
                  // DNS lookup finds nothing or throws.
                  isocAddr = new InetSocketAddress(m_port);
                  
                  if ( !isUnixSystem )   // Use DNS record type "A" (v4) / "AAAA" (v6) to get the remote ip address
                  {
                     String fqdn = inetaddr.getCanonicalHostName();
                     // Picks the DNS record type that matches the local address family, AAAA for
                     // IPv6 and A otherwise, and queries it for the canonical host name through
                     // the JNDI DNS provider.
                     boolean isIPv6 = (inetaddr instanceof Inet6Address ? true : false);
                     String dnsRecordType = (isIPv6 ? "AAAA" : "A");
                     Trace.out("fqdn = "+fqdn);
                     Hashtable env = new Hashtable();
                     env.put("java.naming.factory.initial",
                     "com.sun.jndi.dns.DnsContextFactory");
                     DirContext dctx = null;
                     try 
                     {
                     dctx = new InitialDirContext(env);	      
		             Trace.out("Query DNS record for host: "+fqdn);
		             Attributes attrs1 = dctx.getAttributes(fqdn, new String[] { dnsRecordType });
		             Trace.out("No of attributes = "+attrs1.size());
		             NamingEnumeration nea1 = attrs1.getAll();
                     String ipAddr = null;	
		             // If several matching attributes come back, the last one wins, and only the
		             // first of its values is taken.
		             while (nea1.hasMore()) {
		                Attribute ax = (Attribute) nea1.next();
		                String id = ax.getID();
		                Trace.out("Enumeration Attribute ID = "+id);
		              
		            	if ( id.equals(dnsRecordType) ) 
		                {
		                  NamingEnumeration ne1 = ax.getAll();
		                  ipAddr = ne1.next().toString();
		                  Trace.out("IP address="+ipAddr);
		                }
		             }
		            
		             if ( ipAddr != null )
		             { // use ipAddress   
		               Trace.out("New InetSocketAddress for host="+ipAddr);
		               isocAddr = new InetSocketAddress( ipAddr, m_port );
		             }
		             else // use the wildcard address instead 
		             {
		                Trace.out("new InetSocketAddress as in Unix");
		                isocAddr = new InetSocketAddress(m_port);
		             } 
                     }
                     catch (NamingException ne)
	                 {
	                    // A failed DNS query is not an error: the wildcard address stays in
	                    // isocAddr and the probe still runs.
	                    Trace.out("Ignore NamingException: "+ne.getMessage());
	                 } 
	                 finally
	                 {
	                    if (dctx != null)
	                    {
	                       try
	                       {
	                          dctx.close();
	                       }
	                       catch (NamingException e) {}
	                    }
	                 }

		         }   
	             
		         soc = new Socket();
		         if (m_timeout < 0)
		            soc.connect( isocAddr );
		         else
		            soc.connect( isocAddr, m_timeout );                
					      
					      // The port is not available because a connection has
		                  // succeded ("connection refused" error did not occur)
					    isAvailable = false;
					    // Only one node is probed on this path, so nodelistNA holds just the local
					    // host name.
					    nodelistNA.append(localNodeName);
					    Trace.out("Port "+m_port+" is not available on node "+localNodeName);
				} 
				catch ( IOException e )
				{
					      // The port is available
			    	Trace.out("Port "+m_port+" is available on node "+localNodeName);
				} 
				finally
				{
		  			    if (soc != null)
					    {
						    try
						    {
						  	   soc.close();
						    } 
						    catch ( IOException e ){}
					    }
				}
			}
		    // The status is true only if no probe managed to connect.
		    commandResult.setStatus( isAvailable );
			if (!commandResult.getStatus())
			{
				// The node-specific message is used whenever busy node names were collected; the
				// plain port message covers an empty list.
				if(nodelistNA.length() == 0)
				   commandResult.setException(new PortException(PrCnMsgID.PORT_NOT_AVAILABLE, String.valueOf(m_port)));
				else
			       commandResult.setException(new PortException(PrCnMsgID.PORT_NOT_AVAILABLE_ACROSS_NODES, String.valueOf(m_port), nodelistNA.toString()));	
            }
			return commandResult.getStatus();
	 }
}
