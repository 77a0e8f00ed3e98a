/*
 * Stand-in for the application server that hosts the workload-management server (no counterpart in
 * the project): an embedded Jetty whose web application is started and stopped by the server's
 * listener (oracle.cluster.wlm.dbwlm.DBWLMWebLifeCycleCallBack), with the admin endpoint /admin that
 * the admin console client (com.evermind.client.orion.Oc4jAdminConsole) sends "shutdown" to. The
 * admin password is made at start and kept in the cluster wallet (type APPQOSADMIN, user oc4jadmin).
 *
 * Usage: WlmContainer [port]   (default 23791; 0 picks a free one); prints the admin URL.
 */
package stubs.wlm;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cluster.wallet.CLSW;
import oracle.cluster.wlm.dbwlm.DBWLMWebLifeCycleCallBack;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/** The workload-management server's host. */
public final class WlmContainer
{
    private WlmContainer()
    {
    }

    /** Starts the host on the port (0: a free one); the server's listener starts the workload-management server. */
    public static Server start(int port) throws Exception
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
        server.start();
        if (!context.isAvailable()) {
            // the listener failed: the server did not start (the cause is in the log)
            server.stop();
            throw new IllegalStateException("the workload-management server did not start");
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
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 23791);
        System.out.println("workload-management server started; admin URL " + adminUrl(server));
        server.join();
        System.out.println("container stopped");
    }
}
