/*
 * A request bean with no fields whose only behavior is to hand out a new GetCoverageProcessorV200
 * each time getRequestProcessor is called.
 */
package oracle.spatial.wcs.beans.getCoverage;

import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.process.Processor;
import oracle.spatial.wcs.process.getCoverage.GetCoverageProcessorV200;

public class GetCoverageRequestV200 implements WCSRequest {
	public GetCoverageRequestV200() {
	}

	@Override
	public Processor getRequestProcessor() {
		return new GetCoverageProcessorV200();
	}

}
