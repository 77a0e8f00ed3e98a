/*
 * What a spatial web services host hands its request handlers to open database connections for the
 * requesting user; the handlers here work on the connections they are given.
 */
package oracle.spatial.ws.handler;

/**
 * Opens connections for the requesting user.
 */
public interface ConnectionAuthenticator
{
}
