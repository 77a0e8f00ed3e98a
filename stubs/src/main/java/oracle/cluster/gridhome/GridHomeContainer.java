/*
 * Stand-in for the cluster software's start action of the grid-home server or client resource: it
 * configures the resource in the cluster stand-in's registry and runs the grid-home web
 * application's listener (gridhome.container.GHWebLifeCycleCallBack) in an embedded Jetty, as the
 * application server would. The listener registers the MBeans; they are reached over JMX at the
 * resource's port. A server's administrator password goes into the cluster wallet (GHAdminWallet) at
 * its first start.
 *
 *   GridHomeContainer server <jmx port> <storage path> [<disk group>]   (disk group DATA by default;
 *                                                     also marks the management database running)
 *   GridHomeContainer client <jmx port> <server cluster>
 */
package oracle.cluster.gridhome;

import oracle.cluster.impl.crs.ResourceRegistry;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;

/** Configures and starts a grid-home container. */
public class GridHomeContainer
{
    /** Configures the resource and starts the web application; returns the running Jetty server. */
    public static Server start(String role, int jmxPort, String arg) throws Exception
    {
        return start(role, jmxPort, arg, "DATA");
    }

    /** As start, with the disk group a server keeps its images on. */
    public static Server start(String role, int jmxPort, String arg, String diskGroup) throws Exception
    {
        if (role.equals("server"))
        {
            ResourceRegistry.add(GridHomeFactory.SERVER_RESOURCE, "ora.rhpserver.type");
            ResourceRegistry.set(GridHomeFactory.SERVER_RESOURCE, "DISKGROUPS", diskGroup);
            ResourceRegistry.set(GridHomeFactory.SERVER_RESOURCE, "PORT", Integer.toString(jmxPort));
            ResourceRegistry.set(GridHomeFactory.SERVER_RESOURCE, "STORAGE_PATH", arg);
            ResourceRegistry.set(GridHomeFactory.SERVER_RESOURCE, "STATE", "ONLINE");
            if (!ResourceRegistry.exists("ora.mgmtdb"))
                ResourceRegistry.add("ora.mgmtdb", "ora.mgmtdb.type");
            ResourceRegistry.set("ora.mgmtdb", "STATE", "ONLINE");
            oracle.cluster.wallet.GHAdminWallet wallet = oracle.cluster.wallet.GHAdminWallet.getInstance();
            wallet.open();
            try
            {
                wallet.getPassword();
            }
            catch (oracle.cluster.wallet.CLSWException e)
            {
                wallet.setPassword(new String(oracle.cluster.credentials.CredentialsFactory.generateRandomPassword()));
            }
            wallet.close();
        }
        else
        {
            ResourceRegistry.add(GridHomeFactory.CLIENT_RESOURCE, "ora.rhpclient.type");
            ResourceRegistry.set(GridHomeFactory.CLIENT_RESOURCE, "PORT", Integer.toString(jmxPort));
            ResourceRegistry.set(GridHomeFactory.CLIENT_RESOURCE, "SERVER_CLUSTER", arg);
            ResourceRegistry.set(GridHomeFactory.CLIENT_RESOURCE, "STATE", "ONLINE");
        }
        Server jetty = new Server(0);
        ServletContextHandler ctx = new ServletContextHandler();
        ctx.setContextPath("/gh");
        ctx.addEventListener(new oracle.gridhome.container.GHWebLifeCycleCallBack());
        jetty.setHandler(ctx);
        jetty.start();
        return jetty;
    }

    public static void main(String[] args) throws Exception
    {
        if (args.length < 3 || args.length > 4 || !(args[0].equals("server") || args[0].equals("client")))
        {
            System.err.println("usage: GridHomeContainer server <jmx port> <storage path> [<disk group>] | client <jmx port> <server cluster>");
            System.exit(2);
        }
        Server jetty = start(args[0], Integer.parseInt(args[1]), args[2], args.length == 4 ? args[3] : "DATA");
        System.out.println("grid-home " + args[0] + " running; JMX at service:jmx:rmi:///jndi/rmi://localhost:" + args[1] + "/jmxrmi");
        jetty.join();
    }
}
