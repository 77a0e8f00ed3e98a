/*
 * Answers a WCSRequest by writing its response to a WCSResponseInterface, and lets an
 * implementation report failure by throwing OWSException.
 */
package oracle.spatial.wcs.process;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.servlet.WCSResponseInterface;

/**
 * Interface used to create request processors.
 */
public interface Processor {
	public void process(WCSRequest request, WCSResponseInterface response) throws OWSException;
}
