/*
 * Runs the grid-home MBeans of a container on an MBean server. On a server cluster it registers
 * the operation MBean (mbean.GHOperation, what the command line calls) and the server MBean
 * (mbean.ServerMBean, what clients call); on a client cluster the operation MBean and the client
 * MBean (mbean.ClientMBean, what the server calls). The server and client MBeans hand each call to
 * the same-named method of ServerOperationImpl or ClientOperationImpl. The MBean server is reached
 * through the JDK's RMI connector at the port of the grid-home resource
 * (service:jmx:rmi:///jndi/rmi://<host>:<port>/jmxrmi); the connector has no authentication, so its
 * sockets take connections from this machine's own addresses only.
 */
package oracle.gridhome.impl.container;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;

import oracle.cluster.gridhome.GridHomeFactory;
import oracle.gridhome.container.GHMBeanCommon;
import oracle.gridhome.impl.mbean.GHOperationImpl;
import oracle.gridhome.impl.operation.ClientOperationImpl;
import oracle.gridhome.impl.operation.GHOperationCommonImpl;
import oracle.gridhome.impl.operation.ServerOperationImpl;
import oracle.gridhome.impl.util.MBeanHelper;
import oracle.gridhome.mbean.ClientMBean;
import oracle.gridhome.mbean.GHOperation;
import oracle.gridhome.mbean.ServerMBean;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.trace.Trace;

/** Starts and stops the grid-home MBeans of this container. */
public class GHController
{
    private final MBeanServer m_mbs;
    private final List<ObjectName> m_names = new ArrayList<>();
    private GHOperationCommonImpl m_common;
    private JMXConnectorServer m_connector;
    private Registry m_registry;

    /** Server sockets that drop connections coming from another machine. */
    private static final RMIServerSocketFactory LOCAL_ONLY = p -> new ServerSocket(p)
    {
        @Override
        public Socket accept() throws IOException
        {
            while (true)
            {
                Socket s = super.accept();
                if (s.getInetAddress().isLoopbackAddress() || NetworkInterface.getByInetAddress(s.getInetAddress()) != null)
                    return s;
                s.close();
            }
        }
    };

    public GHController(MBeanServer mbs)
    {
        m_mbs = mbs;
    }

    /** The operation object behind the MBeans (null before initialize). */
    public GHOperationCommonImpl getGHOperationCommon()
    {
        return m_common;
    }

    /** Registers the MBeans and opens the remote connector. */
    public void initialize() throws Exception
    {
        String version = new Version().toString();
        GHMBeanCommon ghmc = new GHMBeanCommon(version, new ClusterUtil().getClusterName());
        m_common = new GHOperationCommonImpl(ghmc);
        String domain = MBeanHelper.MBeanConstants.GHDOMAIN.value();

        register(new StandardMBean(new GHOperationImpl(m_common), GHOperation.class),
                 MBeanHelper.createGHOperationMBeanName(version, domain));
        int port;
        if (m_common.getContainerType() == GHOperationCommonImpl.ContainerType.GHS)
        {
            ServerOperationImpl impl = new ServerOperationImpl(m_common.getServerCommon(), m_common.getBaseCommonOperation());
            register(new StandardMBean(forward(ServerMBean.class, impl), ServerMBean.class),
                     MBeanHelper.createServerMBeanName(version, domain));
            port = GridHomeFactory.getInstance().getGridHomeServer().port();
        }
        else
        {
            ClientOperationImpl impl = new ClientOperationImpl(m_common.getServerCommon(), m_common.getBaseCommonOperation());
            register(new StandardMBean(forward(ClientMBean.class, impl), ClientMBean.class),
                     MBeanHelper.createClientMBeanName(version, domain));
            port = GridHomeFactory.getInstance().getGridHomeClient().port();
        }
        if (port > 0)
        {
            m_registry = LocateRegistry.createRegistry(port, null, LOCAL_ONLY);
            m_connector = JMXConnectorServerFactory.newJMXConnectorServer(
                new JMXServiceURL("service:jmx:rmi:///jndi/rmi://localhost:" + port + "/jmxrmi"),
                Collections.singletonMap(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, LOCAL_ONLY), m_mbs);
            m_connector.start();
            Trace.out("grid-home MBeans reachable at " + m_connector.getAddress());
        }
    }

    private void register(Object mbean, ObjectName name) throws Exception
    {
        m_mbs.registerMBean(mbean, name);
        m_names.add(name);
        Trace.out("registered " + name);
    }

    /** An implementation of the MBean interface that calls the same-named method of the target. */
    private static <T> T forward(Class<T> iface, Object target)
    {
        return iface.cast(Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, (p, m, a) -> {
            try
            {
                return target.getClass().getMethod(m.getName(), m.getParameterTypes()).invoke(target, a);
            }
            catch (InvocationTargetException e)
            {
                throw e.getCause();
            }
        }));
    }

    /** Closes the connector and unregisters the MBeans. */
    public void shutdown() throws Exception
    {
        if (m_connector != null)
            m_connector.stop();
        if (m_registry != null)
            UnicastRemoteObject.unexportObject(m_registry, true);
        for (ObjectName n : m_names)
            if (m_mbs.isRegistered(n))
                m_mbs.unregisterMBean(n);
        m_names.clear();
    }

    /** Checks that the MBeans are registered; IllegalStateException otherwise. */
    public void isGHOK()
    {
        if (m_names.isEmpty())
            throw new IllegalStateException("grid-home MBeans are not running");
        for (ObjectName n : m_names)
            if (!m_mbs.isRegistered(n))
                throw new IllegalStateException(n + " is not registered");
    }
}
