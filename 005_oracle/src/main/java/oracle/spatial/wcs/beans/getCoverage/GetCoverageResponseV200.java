/*
 * An empty WCSResponse implementation with no fields or behavior of its own.
 */
package oracle.spatial.wcs.beans.getCoverage;

import oracle.spatial.wcs.beans.WCSResponse;

public class GetCoverageResponseV200 implements WCSResponse {
	public GetCoverageResponseV200() {
	}
}
