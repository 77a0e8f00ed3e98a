/*
 * Validates incoming WCS requests, either KVP parameter maps or the top XML element, and picks the
 * OperationParser that turns them into a WCSRequest. Both paths check the service name, map the
 * request name to a WCSRequest.Operation and check version strings before choosing a parser from a
 * fixed table keyed by version and protocol. GetCapabilities goes through version negotiation over
 * the client's accepted versions, with a fallback on the single version value, while other
 * operations need an exact version match. Every failure is raised as an OWSException carrying an
 * ExceptionHandler code name and its numeric code as a string.
 */
package oracle.spatial.wcs;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.protocol.OperationParser;
import oracle.spatial.wcs.protocol.Protocol;
import oracle.spatial.wcs.protocol.kvp.KVPGetCapabilitiesV200;
import oracle.spatial.wcs.protocol.xml.XMLDescribeCoverageV200;
import oracle.spatial.wcs.protocol.xml.XMLGetCapabilitiesV200;
import oracle.spatial.wcs.protocol.xml.XMLGetCoverageV200;
import oracle.spatial.wcs.util.Constants;
import oracle.spatial.wcs.util.Util;

import org.w3c.dom.Node;

/**
 * The RequestValidator class provides validation of the request.
 * In request, WCS service should be defined and valid service value is 'WCS',
 * request should be defined 
 * and valid request values are 'GetCapabilities', 'DescribeCoverage', 'GetCoverage',
 * for GetCapabilities operation version negotiation should be done (acceptVersions or version). 
 *
 */

public class RequestValidator {
	private static final String HIGHEST_SUPPORTED_VERSION;
	private static final String LOWEST_SUPPORTED_VERSION;
	/**
	 * Maps a version string to the per-protocol parser classes for that version; filled once in
	 * the static block and read-only afterwards.
	 */
	private static final Map<String, SupportedVersion> ProtocolReaders;
	
	static{
		Map<String, SupportedVersion> mapSup = new HashMap<String, SupportedVersion>();
		Map<Protocol, SupportedVersion.ProtocolExtension> mapExt = new HashMap<Protocol, SupportedVersion.ProtocolExtension>();
		// KVP gets only a GetCapabilities parser class, so for version 2.0.0 DescribeCoverage and
		// GetCoverage have no KVP parser.
		mapExt.put(Protocol.KVP, new SupportedVersion.ProtocolExtension(Protocol.KVP, KVPGetCapabilitiesV200.class, null, null));
    	SupportedVersion.ProtocolExtension ext = new SupportedVersion.ProtocolExtension(Protocol.XML, XMLGetCapabilitiesV200.class, XMLDescribeCoverageV200.class,
    			XMLGetCoverageV200.class);
		mapExt.put(Protocol.XML, ext);
		// XML and SOAP share one extension instance, so SOAP requests are parsed by the same XML
		// parsers.
		mapExt.put(Protocol.SOAP, ext);
		mapSup.put("2.0.0", new SupportedVersion("2.0.0", Collections.unmodifiableMap(mapExt)));
		ProtocolReaders = Collections.unmodifiableMap(mapSup);
		
		// Highest and lowest are found with String.compareTo, that is character by character; the
		// map must hold at least one version or its.next() throws. With only 2.0.0 registered,
		// both bounds are 2.0.0.
		Iterator<String> its = mapSup.keySet().iterator();
		String highestVersion = its.next();
		String lowestVersion = highestVersion;
		while(its.hasNext()){
			String tmp = its.next();
			if(tmp.compareTo(lowestVersion) < 0)
				lowestVersion = tmp;
			if(tmp.compareTo(highestVersion) > 0)
				highestVersion = tmp;
		}
		HIGHEST_SUPPORTED_VERSION = highestVersion;
		LOWEST_SUPPORTED_VERSION = lowestVersion;
	}
	
	/**
	 * Getting WCSReguest based on Map object that are based on KVP-WCS request.
	 * @param parameters a Map between parameters and values for WCS REST-request
	 * @return WCSRequest
	 * @throws OWSException
	 */
	public static WCSRequest getRequest(Map<String, String[]> parameters) throws OWSException {
		validateService(Util.getValue(parameters, "SERVICE"), false);
		WCSRequest.Operation type = validateRequest(Util.getValue(parameters, "REQUEST"), false);
		// The operation check runs before any version is read, so a KVP DescribeCoverage fails
		// with InvalidParameterValue located at request even if its version is also wrong.
		if(WCSRequest.Operation.GetCapabilities != type)
			throw new OWSException("KVP Protocol only supports GetCapabilities operation.",
					ExceptionHandler.Exception.InvalidParameterValue.getExceptionCode(), "request",
					String.valueOf(ExceptionHandler.Exception.InvalidParameterValue.getCode()), null);	
		
	    String[] acceptVersions = Constants.EMPTY_STRING_ARRAY;
	    String acceptFormats = Util.getValue(parameters, "ACCEPTVERSIONS");
	    // ACCEPTVERSIONS is split with Util.spacePattern; when absent the list stays an empty
	    // array, which makes negotiation choose the highest supported version.
	    if(!Util.isEmpty(acceptFormats))
	      acceptVersions = Util.spacePattern.split(acceptFormats);
	    
	    validateVersions(acceptVersions);
	    String version = Util.getValue(parameters, "VERSION");
	    validateVersions(version);
	    
		return versionNegotiation(Protocol.KVP, type, acceptVersions, version).getRequest(parameters);
	}
	
	/**
	 * Validate value of service attribute in WCSRequest
	 * @param service - value of service attribute
	 * @param casesensitive - if true 'WCS' is only correct value
	 * @throws OWSException
	 */
	private static void validateService(String service, boolean casesensitive)throws OWSException{
		// KVP callers pass false, so wcs or Wcs pass; XML callers pass true; a null service fails
		// in both modes.
		boolean valid = casesensitive ? "WCS".equals(service) :
			"WCS".equalsIgnoreCase(service);
		if(!valid)
			throw new OWSException("valid service value is WCS.",
					ExceptionHandler.Exception.InvalidParameterValue.getExceptionCode(), "service",
					String.valueOf(ExceptionHandler.Exception.InvalidParameterValue.getCode()), null);
	}
	
	/**
	 * Getting WCSRequest from the top level element node in the XML-WCS request.
	 * @param requestNode is an top level element node in the XML-WCS request
	 * @return WCSRequest
	 * @throws OWSException
	 */
	public static WCSRequest getRequest(Node requestNode) throws OWSException{
		OperationParser reader;
		// A null node, for instance from an empty parsed document, is reported as
		// InvalidEncodingSyntax at request.
		if(requestNode == null){
			throw new OWSException(ExceptionHandler.Exception.InvalidEncodingSyntax.getExceptionText(),
					ExceptionHandler.Exception.InvalidEncodingSyntax.getExceptionCode(), "request",
					String.valueOf(ExceptionHandler.Exception.InvalidEncodingSyntax.getCode()), null);
		}
		// The XML path checks case-sensitively, both for the service attribute and for the
		// element's local name taken as the operation.
		validateService(Util.getAttribute(requestNode, "service"), true);
		WCSRequest.Operation type = validateRequest(requestNode.getLocalName(), true);
		if(WCSRequest.Operation.GetCapabilities == type){
			String[] versions;
		    String version;
			Node acc = Util.getChildNode(requestNode.getChildNodes(), "AcceptVersions");
			// Versions come from the Version children of AcceptVersions, and the version attribute
			// serves as the fallback for negotiation.
			versions = Util.getValueArray(acc, "Version", null);
			validateVersions(versions);
			version = Util.getAttribute(requestNode, "version");
			validateVersions(version);
			reader = versionNegotiation(Protocol.XML, type, versions, version);
		}
		else{
			String version = Util.getAttribute(requestNode, "version");
			validateVersions(version);
			// Other operations take no negotiation: the version attribute must be a key of
			// ProtocolReaders; a missing attribute looks up null, finds nothing and raises
			// InvalidParameterValue at version.
			reader = getProtocolReader(version, type, Protocol.XML);
			if(reader == null)
				throw new OWSException("version not supported.", ExceptionHandler.Exception.InvalidParameterValue.getExceptionCode(),
						"version", String.valueOf(ExceptionHandler.Exception.InvalidParameterValue.getCode()), null);
		}
		
		return reader.getRequest(requestNode);
	}
	
	/**
	 * Validate array of versions.
	 * Valid version format is: NUMBER.NUMBER.NUMBER .
	 * @param versions array of versions
	 * @throws OWSException
	 */
	private static void validateVersions(String... versions) throws OWSException{
		// Called both with an array and with one String; a single null arrives as an array {null},
		// so the null check on the first element lets an absent version pass.
		if(versions == null || versions.length==0 || versions[0] == null)
	      return;
	    
		for(String version : versions){
			// Each entry must match Util.versionPattern in full; the first mismatch stops with
			// VersionNegotiationFailed and no locator.
			if(!Util.versionPattern.matcher(version).matches()){
				throw new OWSException(version + " is not a valid version number.", ExceptionHandler.Exception.VersionNegotiationFailed.getExceptionCode(),
						null, String.valueOf(ExceptionHandler.Exception.VersionNegotiationFailed.getCode()), null);
			}
		}
		return;
	}
	
	/**
	 * Validate value of request name.
	 * @param value - value of request name
	 * @param casesensitive - if true 'GetCapabilities', 'DescribeCoverage' or 'GetCoverage' are only correct values
	 * @return WCSRequest.Operation correct operation according request name.
	 * @throws OWSException
	 */
	private static WCSRequest.Operation validateRequest(String value, boolean casesensitive) throws OWSException{
		try{
			// valueOf throws IllegalArgumentException for an unknown name and NullPointerException
			// for null; both land in the catch.
			WCSRequest.Operation retvalue = WCSRequest.Operation.valueOf(value);
		    return retvalue;
		}
		catch(Exception e){
			// Case-insensitive mode retries against every constant name, so getcapabilities
			// resolves to GetCapabilities; null never matches.
			if(!casesensitive && value != null){
				for(WCSRequest.Operation operation : WCSRequest.Operation.values()){
					if(value.equalsIgnoreCase(operation.name()))
						return operation;
				}
			}
			throw new OWSException("valid request values are GetCapabilities, DescribeCoverage or GetCoverage.",
					ExceptionHandler.Exception.InvalidParameterValue.getExceptionCode(), "request",
					String.valueOf(ExceptionHandler.Exception.InvalidParameterValue.getCode()), null);
		}
	}
	
	/**
	 * For a pair of proposing version and requesting operation get matching OperationParser to parse the request. 
	 * @param version - proposing version.
	 * @param idx - requesting operation.
	 * @return OperationParser
	 * @throws OWSException
	 */
	private static OperationParser getProtocolReader(String version, WCSRequest.Operation idx, Protocol protocol) throws OWSException{
		SupportedVersion sup = ProtocolReaders.get(version);
		// Returns null for an unknown version, which callers treat as no match.
		return sup == null ? null : sup.getProtocolExtension(protocol).getRequestParser(idx);
	}
	
	/**
	 * Version Negotiation for XML-WCS.
	 * For GetCapabilities operation find highest common version between proposing versions and supporting versions.
	 * Non-GetCapabilities operations should perform exact match (any other where a pure exact match could not be made,
	 * or no other acceptable match is found in versionList the WCS server shall respond with an Exception report); if fails raise exception.
	 * If fails (No such case) for GetCapabilities return an implementation version.
	 * @param protocol Protocol type: KVP, XML, or SOAP
	 * @param type request type: GetCapabilities, DescribeCoverage, or GetCoverage.
	 * @param versionList array of proposing versions.
	 * @param supportedVersions version value of the request.
	 * @return matchable Operation object for XML-WCS. 
	 * @throws OWSException
	 */
	private static OperationParser versionNegotiation(Protocol protocol, WCSRequest.Operation type, String[] versionList,
			String supportedVersions) throws OWSException{
		OperationParser reader;
		
		// A GetCapabilities without accepted versions gets the highest supported version at once,
		// bypassing the single version value.
		if(versionList.length == 0 && WCSRequest.Operation.GetCapabilities == type){
		    return getProtocolReader(HIGHEST_SUPPORTED_VERSION, type, protocol);
		    
        } else{
    	    if(WCSRequest.Operation.GetCapabilities != type){
    	      // For other operations the single version becomes the whole list and the fallback
    	      // value is cleared, so only an exact match can succeed; OldVersionNegotiation then
    	      // returns null and VersionNegotiationFailed is thrown.
    	      versionList = new String[]{supportedVersions};
    	      supportedVersions = null;
    	    }
    	    
	        // The first listed version that has a parser wins, in the client's order; e.g. {1.0.0,
	        // 2.0.0} skips 1.0.0 and returns the 2.0.0 parser.
	        for(String version : versionList){
	        	reader = getProtocolReader(version, type, protocol);
	        	if(reader != null)
	        		return reader;
	        }
        }
		
		if ((reader = OldVersionNegotiation(protocol, type, supportedVersions)) != null)
			return reader;
		// Raised with no text or locator when neither the list nor the fallback version gives a
		// parser.
		throw new OWSException(null, ExceptionHandler.Exception.VersionNegotiationFailed.getExceptionCode()
				, null, String.valueOf(ExceptionHandler.Exception.VersionNegotiationFailed.getCode()), null);
	}
	
	/**
	 * Version negotiation for the old versions of OWS specification. 
	 * Non-GetCapabilities operations should perform exact match
	 * (between proposing version and supporting versions).
	 * If fails for GetCapabilities return an implementation version.
	 * @param protocol Protocol type: KVP, XML, or SOAP
	 * @param type request type: GetCapabilities, DescribeCoverage, or GetCoverage.
	 * @param version version value of the request.
	 * @return matchable OperationParser
	 * @throws OWSException
	 */
	private static OperationParser OldVersionNegotiation(Protocol protocol, WCSRequest.Operation type, String version)throws OWSException
	{
		OperationParser reader;
		// Empty or null means no version was offered, so negotiation fails upstream rather than
		// picking one.
		if(Util.isEmpty(version))
			return null;
		if((reader = getProtocolReader(version, type, protocol)) != null) //exact match
      return reader;   
  	else if(version.compareTo(LOWEST_SUPPORTED_VERSION) < 0)
			return getProtocolReader(LOWEST_SUPPORTED_VERSION, type, protocol);
		else if(version.compareTo(HIGHEST_SUPPORTED_VERSION) > 0)
			return getProtocolReader(HIGHEST_SUPPORTED_VERSION, type, protocol);
		//pick the highest supported version below the requested one
		String oldV = LOWEST_SUPPORTED_VERSION;
		// Within the range, the loop keeps the largest registered version below the requested one,
		// starting from the lowest bound, all by String order.
		for(String v : ProtocolReaders.keySet()){
			if(v.compareTo(version) < 0 && v.compareTo(oldV) > 0)
				oldV = v;
		}
		return getProtocolReader(oldV, type, protocol);
	}
}
