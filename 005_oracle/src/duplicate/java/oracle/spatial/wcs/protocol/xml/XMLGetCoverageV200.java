/*
 * Returns a new GetCoverageRequestV200 for any input without reading it, so GetCoverage requests
 * are neither parsed nor validated here.
 */
package oracle.spatial.wcs.protocol.xml;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.beans.getCoverage.GetCoverageRequestV200;
import oracle.spatial.wcs.protocol.OperationParser;

public class XMLGetCoverageV200 implements OperationParser {

	@Override
	public WCSRequest getRequest(Object req) throws OWSException {
		return new GetCoverageRequestV200();
	}

}
