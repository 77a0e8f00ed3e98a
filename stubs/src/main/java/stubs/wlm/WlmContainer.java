/*
 * Stand-in for the application server that hosts the workload-management server (no counterpart in
 * the project): an embedded Jetty whose web application is started and stopped by the server's
 * listener (oracle.cluster.wlm.dbwlm.DBWLMWebLifeCycleCallBack), with the admin endpoint /admin that
 * the admin console client (com.evermind.client.orion.Oc4jAdminConsole) sends "shutdown" to. The
 * admin password is made at start and kept in the cluster wallet (type APPQOSADMIN, user oc4jadmin).
 * As the app server does, it serves the MBean server the application makes (through the JDK's MBean
 * server builder) to JMX clients: the JDK's RMI connector at
 * service:jmx:rmi:///jndi/rmi://localhost:<jmxPort>/jmxrmi, on localhost.
 *
 * Usage: WlmContainer [port [jmxPort]]   (defaults 23791 and 23792; port 0 picks a free one); prints
 * the admin URL and the JMX URL.
 */
package stubs.wlm;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.MBeanServerBuilder;
import javax.management.MBeanServerDelegate;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cluster.wallet.CLSW;
import oracle.cluster.wlm.dbwlm.DBWLMWebLifeCycleCallBack;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.component.AbstractLifeCycle;
import org.eclipse.jetty.util.component.LifeCycle;

/** The workload-management server's host. */
public final class WlmContainer
{
    private WlmContainer()
    {
    }

    /** The JDK's MBean server builder while the application starts: keeps the server it makes. */
    public static final class Builder extends MBeanServerBuilder
    {
        static MBeanServer s_made;

        @Override
        public MBeanServer newMBeanServer(String domain, MBeanServer outer, MBeanServerDelegate delegate)
        {
            s_made = super.newMBeanServer(domain, outer, delegate);
            return s_made;
        }
    }

    /** The connector's sockets: it listens on localhost only, and its clients connect there. */
    public static final class Loopback implements RMIServerSocketFactory, RMIClientSocketFactory, Serializable
    {
        private static final long serialVersionUID = 1L;

        @Override
        public ServerSocket createServerSocket(int port) throws IOException
        {
            return new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException
        {
            return new Socket(InetAddress.getLoopbackAddress(), port);
        }
    }

    /** @return the JMX URL of the connector at the port */
    public static String jmxUrl(int jmxPort)
    {
        return "service:jmx:rmi:///jndi/rmi://localhost:" + jmxPort + "/jmxrmi";
    }

    /**
     * Starts the host on the port (0: a free one); the server's listener starts the workload-management
     * server, whose MBean server is served to JMX clients at jmxPort (none when negative).
     */
    public static Server start(int port, int jmxPort) throws Exception
    {
        byte[] b = new byte[18];
        new SecureRandom().nextBytes(b);
        final String secret = Base64.getUrlEncoder().encodeToString(b);
        CLSW.getInstance().setSecret("APPQOSADMIN", "", "oc4jadmin", secret);

        final Server server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("localhost");
        connector.setPort(port);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/");
        context.addEventListener(new DBWLMWebLifeCycleCallBack());
        context.addServlet(new ServletHolder(new HttpServlet() {
            private static final long serialVersionUID = 1L;

            @Override
            protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException
            {
                if (!"oc4jadmin".equals(req.getParameter("user")) || !secret.equals(req.getParameter("password"))) {
                    resp.sendError(HttpServletResponse.SC_FORBIDDEN);
                    return;
                }
                if (!"shutdown".equals(req.getParameter("command"))) {
                    resp.sendError(HttpServletResponse.SC_BAD_REQUEST);
                    return;
                }
                resp.setStatus(HttpServletResponse.SC_OK);
                resp.getWriter().println("shutting down");
                resp.flushBuffer();
                new Thread(() -> {
                    try {
                        server.stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, "container shutdown").start();
            }
        }), "/admin");
        server.setHandler(context);
        server.setStopAtShutdown(true);
        String oldBuilder = System.setProperty("javax.management.builder.initial", Builder.class.getName());
        try {
            server.start();
        } finally {
            if (oldBuilder == null) {
                System.clearProperty("javax.management.builder.initial");
            } else {
                System.setProperty("javax.management.builder.initial", oldBuilder);
            }
        }
        if (!context.isAvailable()) {
            // the listener failed: the server did not start (the cause is in the log)
            server.stop();
            throw new IllegalStateException("the workload-management server did not start");
        }
        if (jmxPort >= 0) {
            Loopback local = new Loopback();
            final Registry registry = LocateRegistry.createRegistry(jmxPort, null, local);
            final JMXConnectorServer jmx = JMXConnectorServerFactory.newJMXConnectorServer(new JMXServiceURL(jmxUrl(jmxPort)),
                Map.of(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, local,
                    RMIConnectorServer.RMI_CLIENT_SOCKET_FACTORY_ATTRIBUTE, local), Builder.s_made);
            jmx.start();
            server.addLifeCycleListener(new AbstractLifeCycle.AbstractLifeCycleListener() {
                @Override
                public void lifeCycleStopped(LifeCycle event)
                {
                    try {
                        jmx.stop();
                        UnicastRemoteObject.unexportObject(registry, true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        return server;
    }

    /** @return the admin URL of a started host */
    public static String adminUrl(Server server)
    {
        return "ormi://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
    }

    public static void main(String[] args) throws Exception
    {
        int jmxPort = args.length > 1 ? Integer.parseInt(args[1]) : 23792;
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 23791, jmxPort);
        System.out.println("workload-management server started; admin URL " + adminUrl(server) + ", JMX URL " + jmxUrl(jmxPort));
        server.join();
        System.out.println("container stopped");
    }
}
