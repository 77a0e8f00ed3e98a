/*
 * Turns a WCSRequest into a WCSResponse, and lets an implementation report failure by throwing
 * OWSException.
 */
package oracle.spatial.wcs.process;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.beans.WCSResponse;

/**
 * Interface used to create request processors.
 */
public interface Processor {
	public WCSResponse process(WCSRequest request) throws OWSException;
}
