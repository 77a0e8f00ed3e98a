/*
 * The error of a catalog service request or of publishing a record type: an OWS exception with the
 * service's error code (CSW-nnnn), the locator of the offending part and the message.
 */
package oracle.spatial.csw;

import oracle.spatial.ows.exception.OWSException;

/**
 * A failed catalog service operation.
 */
public class CSWException extends OWSException
{
  public CSWException(String code, String locator, String message, Throwable cause)
  {
    super(message, code, locator, null, cause);
  }
}
