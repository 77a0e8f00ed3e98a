/*
 * Turns the key-value parameter map of a GetCoverage request into a GetCoverageRequestV200.
 * Single-valued keys are read directly. Every SUBSET value is parsed into either a slice (one
 * value) or a trim (a low and a high value), and the two lists become the bean's arrays.
 */
package oracle.spatial.wcs.protocol.kvp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.ExceptionHandler;
import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.beans.getCoverage.GetCoverageRequestV200;
import oracle.spatial.wcs.protocol.OperationParser;
import oracle.spatial.wcs.util.Util;

/**
 * This protocol parses the KVP encoded WCS GetCoverage operation request.
 * 
 * 
 */
public class KVPGetCoverageV200 implements OperationParser {
	
	private static final String COVERAGEID = "COVERAGEID";
	private static final String SUBSET = "SUBSET";
	private static final String FORMAT = "FORMAT";
	private static final String MEDIA_TYPE = "MEDIATYPE";	

	/**
	 * 
	 * KVP encoded WCS GetCoverage request parser
	 * 
	 */
	@Override
	public WCSRequest getRequest(Object requestObject) throws OWSException {
		if (!(requestObject instanceof Map))
			throw new IllegalArgumentException();

		Map kvpMap = (Map) requestObject;
		String coverage = Util.getValue(kvpMap,COVERAGEID); 
        String [] subset = Util.getAllValues(kvpMap, SUBSET); 
		String format = Util.getValue(kvpMap,FORMAT); 
		String mediaType = Util.getValue(kvpMap,MEDIA_TYPE); 

		List<GetCoverageRequestV200.DimensionTrim> listDimensionTrims = new ArrayList<GetCoverageRequestV200.DimensionTrim>();
		List<GetCoverageRequestV200.DimensionSlice> listDimensionSlices = new ArrayList<GetCoverageRequestV200.DimensionSlice>();
		if (subset != null) {
			for (String s: subset) {
				//Expect the form dimension(value) or dimension(low,high)
				int positionOfParanthesis = s.indexOf("(");
				// A subset with no opening parenthesis, or one that does not end in a closing
				// parenthesis, is rejected as an InvalidEncodingSyntax exception naming the
				// offending value.
				if (positionOfParanthesis == -1 || !s.endsWith(")"))
					throw ExceptionHandler.getOWSException(ExceptionHandler.Exception.InvalidEncodingSyntax, s);
				String dimensionName = s.substring(0, positionOfParanthesis);
				// The first comma after the parenthesis decides the kind. For example, Lat(10,20)
				// gives name Lat, low 10 and high 20, and any later commas stay in the high value.
				int commaAt = s.indexOf(',', positionOfParanthesis);
				if (commaAt == -1) { //It is a dimension slice
					// Double quotes are stripped only from slice values, so height("5") becomes 5,
					// while trim bounds keep their quotes.
					String trimValue = s.substring(positionOfParanthesis + 1, s.length() - 1).replace("\"", "");
					listDimensionSlices.add(new GetCoverageRequestV200.DimensionSlice(dimensionName, trimValue));
				} else {
					String trimLow = s.substring(positionOfParanthesis + 1, commaAt);
					String trimHigh = s.substring(commaAt + 1, s.length() - 1);
					listDimensionTrims.add(new GetCoverageRequestV200.DimensionTrim(dimensionName, trimLow, trimHigh));
				}
			}
		}
		// Empty lists are passed as null rather than as empty arrays.
		WCSRequest request = new GetCoverageRequestV200(coverage, 
				listDimensionSlices.size() > 0? listDimensionSlices.toArray(new GetCoverageRequestV200.DimensionSlice[listDimensionSlices.size()]): null, 
				listDimensionTrims.size() > 0? listDimensionTrims.toArray(new GetCoverageRequestV200.DimensionTrim[listDimensionTrims.size()]): null,
				format,
				mediaType);
		return request;
	}
	
}
