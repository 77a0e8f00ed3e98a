/*
 * A processor that ignores its request and returns a new, empty DescribeCoverageResponseV200 on
 * every call, and never throws OWSException.
 */
package oracle.spatial.wcs.process.describeCoverage;

import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.beans.WCSResponse;
import oracle.spatial.wcs.beans.describeCoverage.DescribeCoverageResponseV200;
import oracle.spatial.wcs.process.Processor;

public class DescribeCoverageProcessorV200 implements Processor {
	@Override
	public WCSResponse process(WCSRequest request) {
		return new DescribeCoverageResponseV200();
	}
}
