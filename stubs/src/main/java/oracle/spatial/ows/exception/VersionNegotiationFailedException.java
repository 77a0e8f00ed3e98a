/*
 * Stand-in for the web services' version negotiation failure (package
 * oracle.spatial.ows.exception): an OWSException with code VersionNegotiationFailed.
 */
package oracle.spatial.ows.exception;

/**
 * No offered version is supported.
 */
public class VersionNegotiationFailedException extends OWSException
{
  public VersionNegotiationFailedException(String text, String context, Throwable cause)
  {
    super(text, "VersionNegotiationFailed", null, context, cause);
  }
}
