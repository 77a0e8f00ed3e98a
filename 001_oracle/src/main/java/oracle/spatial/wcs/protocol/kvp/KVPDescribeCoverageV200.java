/*
 * Parses a key-value DescribeCoverage 2.0 request: COVERAGEID holds one or more coverage ids
 * separated by commas.
 */
package oracle.spatial.wcs.protocol.kvp;

import java.util.Map;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.ExceptionHandler;
import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.beans.describeCoverage.DescribeCoverageRequestV200;
import oracle.spatial.wcs.protocol.OperationParser;
import oracle.spatial.wcs.util.Util;

/**
 * KVP DescribeCoverage parser.
 */
public class KVPDescribeCoverageV200 implements OperationParser
{
  public WCSRequest getRequest(Object requestObject) throws OWSException
  {
    // Only the key-value map form is accepted. Anything else is a caller error, not an OWS
    // exception.
    if (!(requestObject instanceof Map))
      throw new IllegalArgumentException();
    String ids = Util.getValue((Map<String, String[]>) requestObject, "COVERAGEID");
    // A COVERAGEID that Util.isEmpty rejects raises EmptyCoverageIdList, with coverageId as the
    // locator.
    if (Util.isEmpty(ids))
      throw ExceptionHandler.getOWSException(ExceptionHandler.Exception.EmptyCoverageIdList, "coverageId");
    // The ids are split on commas without trimming. "a,b" gives {"a","b"}, "a,,b" gives
    // {"a","","b"}, and String.split drops trailing empty entries.
    return new DescribeCoverageRequestV200(ids.split(","));
  }
}
