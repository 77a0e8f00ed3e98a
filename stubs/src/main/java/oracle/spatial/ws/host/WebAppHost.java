/*
 * Example host of the spatial web services (the application server's part): loads the web
 * application's WS settings, then serves the application folder (its WEB-INF/web.xml servlets)
 * in an embedded servlet container on this machine until stopped.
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
}
