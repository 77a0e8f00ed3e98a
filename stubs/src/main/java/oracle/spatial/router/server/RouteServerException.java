/*
 * Stand-in for the route server's exception (package oracle.spatial.router.server), thrown by
 * the router's user data readers.
 */
package oracle.spatial.router.server;

/**
 * Route server failure.
 */
public class RouteServerException extends Exception
{
  public RouteServerException(String message)
  {
    super(message);
  }
}
