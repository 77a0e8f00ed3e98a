/*
 * A WCS response bean, written out as XML by Util.writeResponse.
 */
package oracle.spatial.wcs.beans;

/**
 * Marker of the response beans.
 */
public interface WCSResponse
{
}
