/*
 * A parsed WCS request: which operation it is and the processor that answers it.
 */
package oracle.spatial.wcs.beans;

import oracle.spatial.wcs.process.Processor;

/**
 * WCS request bean.
 */
public interface WCSRequest
{
  /** The WCS operations; the names are the request names. */
  public enum Operation { GetCapabilities, DescribeCoverage, GetCoverage }

  /** The processor that writes this request's response. */
  public Processor getRequestProcessor();
}
