/*
 * The HTTP proxy an agent reaches its remote server through: host, port and optional user and
 * password for Basic proxy authorization. The dispatcher reads no proxy settings and makes none,
 * so every agent is given null and connects directly.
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

  public String getHost() { return host; }

  public int getPort() { return port; }

  public String getUser() { return user; }

  public String getPassword() { return password; }
}
