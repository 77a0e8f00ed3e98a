/*
 * Turns one encoding of one operation (a key-value map or an XML node) into a request bean.
 */
package oracle.spatial.wcs.protocol;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.beans.WCSRequest;

/**
 * Request parser of an operation in a protocol and version.
 */
public interface OperationParser
{
  public WCSRequest getRequest(Object requestObject) throws OWSException;
}
