/*
 * Answers every GetCoverage 2.0 request with a new, empty GetCoverageResponseV200 and never reads
 * the request's contents.
 */
package oracle.spatial.wcs.process.getCoverage;

import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.beans.WCSResponse;
import oracle.spatial.wcs.beans.getCoverage.GetCoverageResponseV200;
import oracle.spatial.wcs.process.Processor;

public class GetCoverageProcessorV200 implements Processor {

	@Override
	public WCSResponse process(WCSRequest request) {
		return new GetCoverageResponseV200();
	}

}
