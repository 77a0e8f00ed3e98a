/*
 * Stand-in for the web services' OGC exception (package oracle.spatial.ows.exception): an error
 * with the OGC exception code, the locator (the parameter at fault), the text, and a context
 * that the services use as the HTTP status to answer with.
 */
package oracle.spatial.ows.exception;

/**
 * OGC web service exception.
 */
public class OWSException extends Exception
{
  private final String text;
  private final String exceptionCode;
  private final String locator;
  private final String context;

  /** A NoApplicableCode exception without text, answered with status 500. */
  public OWSException()
  {
    this(null, "NoApplicableCode", null, "500", null);
  }

  public OWSException(String text, String exceptionCode, String locator, String context, Throwable cause)
  {
    super(text, cause);
    this.text = text;
    this.exceptionCode = exceptionCode;
    this.locator = locator;
    this.context = context;
  }

  public String getText() { return text; }
  public String getExceptionCode() { return exceptionCode; }
  public String getLocator() { return locator; }
  /** The HTTP status (as text) or other context the service attached. */
  public String getContext() { return context; }
}
