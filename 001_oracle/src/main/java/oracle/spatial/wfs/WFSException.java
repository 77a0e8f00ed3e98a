/*
 * The error of a feature service request: an OWS exception with the service's error code (WFS-nnnn), the
 * locator of the offending part of the request and the message; it is reported to the client as an
 * ows:ExceptionReport.
 */
package oracle.spatial.wfs;

import oracle.spatial.ows.exception.OWSException;

/**
 * A failed feature service request.
 */
public class WFSException extends OWSException
{
  /**
   * @param code the service error code, such as WFS-1021
   * @param locator the part of the request at fault ("" when none)
   * @param message the text shown to the client
   * @param cause the underlying failure, or null
   */
  public WFSException(String code, String locator, String message, Throwable cause)
  {
    super(message, code, locator, null, cause);
  }
}
