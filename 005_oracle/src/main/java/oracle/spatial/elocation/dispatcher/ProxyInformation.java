/*
 * The HTTP proxy an agent reaches its remote server through: host, port and optional user and
 * password for Basic proxy authorization.
 */
package oracle.spatial.elocation.dispatcher;

/**
 * Proxy host, port and credentials used by Agent.sendRequest.
 */
public class ProxyInformation
{
  private String host;
  private int port;
  private String user;
  private String password;

  public ProxyInformation(String host, int port, String user, String password)
  {
    this.host = host;
    this.port = port;
    this.user = user;
    this.password = password;
  }

  public String getHost() { return host; }

  public int getPort() { return port; }

  public String getUser() { return user; }

  public String getPassword() { return password; }
}
