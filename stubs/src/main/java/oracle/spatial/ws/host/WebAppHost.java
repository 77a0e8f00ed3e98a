/*
 * Example host of the spatial web services (the application server's part): loads the web
 * application's WS settings, then serves the application folder (its WEB-INF/web.xml servlets)
 * in an embedded servlet container on this machine until stopped. The data sources the application
 * looks up by name are the ones WEB-INF/datasources.properties lists (JNDI name = database URL), bound in
 * the container's naming service; a NAME.init entry names a script (a class path resource) run once on
 * that data source's database, as the server's initial SQL of a data source.
 * Arguments: application folder, port (default 8080).
 */
package oracle.spatial.ws.host;

import oracle.spatial.ws.WSProperties;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Serves a web application folder on localhost.
 */
public class WebAppHost
{
  public static void main(String[] args) throws Exception
  {
    if (args.length < 1)
    {
      System.err.println("usage: WebAppHost <webapp-folder> [port]");
      System.exit(2);
    }
    WSProperties.initProperties(args[0]);
    bindDataSources(new java.io.File(args[0], "WEB-INF/datasources.properties"));
    Server server = new Server();
    ServerConnector connector = new ServerConnector(server);
    connector.setHost("localhost");
    connector.setPort(args.length > 1 ? Integer.parseInt(args[1]) : 8080);
    server.addConnector(connector);
    WebAppContext ctx = new WebAppContext(args[0], "/");
    ctx.setParentLoaderPriority(true);
    server.setHandler(ctx);
    server.start();
    System.out.println("Serving " + args[0] + " at http://localhost:" + connector.getLocalPort() + "/");
    server.join();
  }

  /** Binds each name = URL of the file as a data source of the database driver. */
  public static void bindDataSources(java.io.File file) throws Exception
  {
    if (!file.exists())
      return;
    System.setProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "org.eclipse.jetty.jndi.InitialContextFactory");
    java.util.Properties p = new java.util.Properties();
    try (java.io.InputStream in = new java.io.FileInputStream(file))
    {
      p.load(in);
    }
    javax.naming.InitialContext ic = new javax.naming.InitialContext();
    for (String name : p.stringPropertyNames())
    {
      if (name.endsWith(".init"))
        continue;
      oracle.jdbc.pool.OracleDataSource ds = new oracle.jdbc.pool.OracleDataSource();
      ds.setURL(p.getProperty(name));
      int slash = name.lastIndexOf('/');
      if (slash > 0)
        try
        {
          ic.createSubcontext(name.substring(0, slash));
        }
        catch (javax.naming.NameAlreadyBoundException e)
        {
          // made for an earlier name
        }
      ic.rebind(name, ds);
      String script = p.getProperty(name + ".init");
      if (script != null)
        try (java.sql.Connection c = ds.getConnection(); java.sql.Statement st = c.createStatement())
        {
          st.execute("RUNSCRIPT FROM 'classpath:/" + script + "'");
        }
    }
  }
}
