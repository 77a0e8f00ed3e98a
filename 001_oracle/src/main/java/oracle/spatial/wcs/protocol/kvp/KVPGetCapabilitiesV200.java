/*
 * Turns the key-value parameter map of a GetCapabilities request into a
 * GetCapabilitiesRequestV200. getRequest reads four keys through the private getValue helper,
 * which splits each value into tokens, and passes the results to the bean constructor.
 */
package oracle.spatial.wcs.protocol.kvp;

import java.util.Map;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesRequestV200;
import oracle.spatial.wcs.protocol.OperationParser;
import oracle.spatial.wcs.util.Constants;
import oracle.spatial.wcs.util.Util;

/**
 * This protocol parses the KVP encoded WCS GetCapabilities operation request.
 * 
 * 
 */
public class KVPGetCapabilitiesV200 implements OperationParser {
	

	/**
	 * 
	 * KVP encoded WCS GetCapabilities request parser
	 * 
	 */
	@Override
	public WCSRequest getRequest(Object requestObject) throws OWSException {
		if (!(requestObject instanceof Map))
			throw new IllegalArgumentException();

		Map kvpMap = (Map) requestObject;
		String [] sections = getValue(kvpMap,"SECTIONS"); 
		String [] acceptFormats = getValue(kvpMap,"ACCEPTFORMATS"); 
		String [] updateSequence = getValue(kvpMap,"UPDATESEQUENCE"); 
		String [] acceptLanguages = getValue(kvpMap,"ACCEPTLANGUAGES"); 

		// Only the first token is kept as the update sequence; an empty array becomes null.
		String upS = updateSequence.length!=0 ? updateSequence[0]:null; 
		
		return new GetCapabilitiesRequestV200(sections, acceptFormats, upS, acceptLanguages);
					
	}
	
	/**
	 * Any exception from the lookup or the split, including a split of a null value, yields the
	 * shared empty array, so callers never receive null here.
	 */
	private String[] getValue(Map<String, String[]> kvpMap, String key) {
		try {
			return Util.spacePattern.split(Util.getValue(kvpMap, key));
		} catch (Exception e){
			return Constants.EMPTY_STRING_ARRAY;
		}
	
	}
	
}
