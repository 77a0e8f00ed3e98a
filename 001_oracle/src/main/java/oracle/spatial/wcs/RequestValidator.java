/*
 * Checks WCS requests, given either as key-value parameters or as an XML node, and turns them into
 * WCSRequest objects through version- and protocol-specific parsers. Each entry point checks the
 * service name, maps the request name to an operation and checks the format of any version
 * strings, then picks a parser. GetCapabilities goes through version negotiation over the client's
 * accepted versions; other operations need an exact registered version. The static table built at
 * class load maps each version string to a SupportedVersion holding one parser set per protocol,
 * and the lowest and highest versions found in it steer negotiation when a requested version is
 * not registered.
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
import oracle.spatial.wcs.protocol.kvp.KVPDescribeCoverageV200;
import oracle.spatial.wcs.protocol.kvp.KVPGetCapabilitiesV200;
import oracle.spatial.wcs.protocol.kvp.KVPGetCoverageV200;
import oracle.spatial.wcs.protocol.xml.XMLDescribeCoverageV200;
import oracle.spatial.wcs.protocol.xml.XMLGetCapabilitiesV200;
import oracle.spatial.wcs.protocol.xml.XMLGetCoverageV200;
import oracle.spatial.wcs.util.Constants;
import oracle.spatial.wcs.util.Util;

import org.w3c.dom.Node;

/**
 * This class is responsible for validating WCS requests and extracting the
 * required parameters.
 */
public class RequestValidator {

    private static final String HIGHEST_SUPPORTED_VERSION;
    private static final String LOWEST_SUPPORTED_VERSION;

    /**
     * Built once in the static block and wrapped as unmodifiable, so lookups need no locking and
     * the table cannot change at run time.
     */
    private static final Map<String, SupportedVersion> ProtocolReaders;

    static {
        Map<String, SupportedVersion> versions = new HashMap<String, SupportedVersion>();
        Map<Protocol, SupportedVersion.ProtocolExtension> extensions = new HashMap<Protocol, SupportedVersion.ProtocolExtension>();

        // The KVP protocol gets its own set of 2.0.0 parser classes, one per operation.
        extensions.put(Protocol.KVP, new SupportedVersion.ProtocolExtension(Protocol.KVP, KVPGetCapabilitiesV200.class,
                        KVPDescribeCoverageV200.class, KVPGetCoverageV200.class));
        SupportedVersion.ProtocolExtension extension = new SupportedVersion.ProtocolExtension(Protocol.XML,
                        XMLGetCapabilitiesV200.class, XMLDescribeCoverageV200.class,
                        XMLGetCoverageV200.class);
        extensions.put(Protocol.XML, extension);
        // SOAP shares the XML parser set, since both carry the request as an XML node.
        extensions.put(Protocol.SOAP, extension);
        versions.put("2.0.0", new SupportedVersion("2.0.0",
                        Collections.unmodifiableMap(extensions)));
        ProtocolReaders = Collections.unmodifiableMap(versions);
        // The table must hold at least one version, or the first next() call throws
        // NoSuchElementException while the class loads.
        Iterator<String> it = versions.keySet().iterator();
        String lowestSElement = it.next();
        String highestSElement = lowestSElement;
        String temp;
        while(it.hasNext()){
            temp = it.next();
            // Versions are ordered by String.compareTo, so "2.1.0" sorts above "2.0.0"; with only
            // "2.0.0" registered, lowest and highest are both "2.0.0".
            if (temp.compareTo(lowestSElement) < 0){
                lowestSElement = temp;
            }
            if (temp.compareTo(highestSElement) > 0){
                highestSElement = temp;
            }
        }
        HIGHEST_SUPPORTED_VERSION = highestSElement;
        LOWEST_SUPPORTED_VERSION = lowestSElement;
    }

    /**
     * Extracts the operation to be performed by the server and extracts the
     * parameters out of the HTTP request and converts them to a WCSRequest
     * object.
     *
     * @param httpRequest Request object sent by the client.
     * @return Object representing the WCS request.
     * @throws OWSException Exception occurred trying to handle the request.
     */
    public static WCSRequest getRequest(Map<String, String[]> httpRequest) throws OWSException {
        String value;
        // In key-value requests the service name is matched without case, so "wcs" passes.
        validateService(Util.getValue(httpRequest, "SERVICE"), false);
        // The request name is also matched without case here, so "getcoverage" maps to
        // GetCoverage.
        WCSRequest.Operation operation = validateRequest(Util.getValue(httpRequest, "REQUEST"), false);
        String version = Util.getValue(httpRequest, "VERSION");
        // Only the format of the version is checked here; an absent version is skipped and whether
        // it is supported is decided later.
        validateVersions(version);
        if (WCSRequest.Operation.GetCapabilities == operation){
            value = Util.getValue(httpRequest, "ACCEPTVERSIONS");
            // The ACCEPTVERSIONS value is split with Util.spacePattern; an empty value gives an
            // empty array, which makes negotiation choose the highest supported version.
            String[] acceptVersions = Util.isEmpty(value) ? Constants.EMPTY_STRING_ARRAY
                            : Util.spacePattern.split(value);
            validateVersions(acceptVersions);
            // GetCapabilities never needs an exact version; negotiation chooses the parser from
            // the accepted list or from VERSION.
            return versionNegotiation(Protocol.KVP, operation, acceptVersions,
                            version).getRequest(httpRequest);
        }
        OperationParser reader = getProtocolReader(version, operation, Protocol.KVP);
        // A version with no entry in the table gives no reader and is reported as an invalid value
        // with locator "version".
        if (reader == null)
            throw new OWSException("version not supported.",
                        ExceptionHandler.Exception.InvalidParameterValue.getExceptionCode(),
                        "version",
                        String.valueOf(ExceptionHandler.Exception.InvalidParameterValue.getCode()),
                        null);
        return reader.getRequest(httpRequest);
    }

    private static void validateService(String serviceValue, boolean cs) throws OWSException{
        if (cs? "WCS".equals(serviceValue) : "WCS".equalsIgnoreCase(serviceValue)){
            return;
        }
        throw new OWSException("valid service value is WCS.",
                        ExceptionHandler.Exception.InvalidParameterValue.getExceptionCode(),
                        "service",
                        String.valueOf(ExceptionHandler.Exception.InvalidParameterValue.getCode()),
                        null);
    }


    /**
     * Extracts the operation to be performed by the server and extracts the
     * parameters out of the XML request and converts them to a WCSRequest
     * object.
     *
     * @param xmlRequest Request body sent by the client.
     * @return Object representing the WCS request.
     * @throws OWSException Exception occurred trying to handle the request.
     */
    public static WCSRequest getRequest(Node xmlRequest) throws OWSException {
        if (xmlRequest == null) {
            // A missing XML body is reported with the InvalidEncodingSyntax default text and
            // locator "request".
            throw new OWSException(ExceptionHandler.Exception.InvalidEncodingSyntax.getExceptionText(),
                        ExceptionHandler.Exception.InvalidEncodingSyntax.getExceptionCode(),
                        "request",
                        String.valueOf(ExceptionHandler.Exception.InvalidEncodingSyntax.getCode()),
                        null);
        }
        // Unlike the key-value path, XML requests must use the service name "WCS" with exact case.
        validateService(Util.getAttribute(xmlRequest, "service"), true);
        // The element's local name is the operation and must match an enum name exactly, since cs
        // is true.
        WCSRequest.Operation operation = validateRequest(xmlRequest.getLocalName(), true);
        if (WCSRequest.Operation.GetCapabilities == operation) {
            // Collects the Version children of AcceptVersions; their format is checked before the
            // version attribute is read.
            String[] acceptVersions = Util.getValueArray(Util.getChildNode(
                                            xmlRequest.getChildNodes(),
                                            "AcceptVersions"), "Version", null);
            validateVersions(acceptVersions);
            String version = Util.getAttribute(xmlRequest, "version");
            validateVersions(version);
            return versionNegotiation(Protocol.XML, operation, acceptVersions,
                            version).getRequest(xmlRequest);
        }
        
        String version = Util.getAttribute(xmlRequest, "version");
        validateVersions(version);
        // Non-capabilities XML requests need an exact registered version, just as in the key-value
        // path.
        OperationParser reader = getProtocolReader(version, operation, Protocol.XML);
        if (reader != null)
            return reader.getRequest(xmlRequest);
        else throw new OWSException("version not supported.",
                        ExceptionHandler.Exception.InvalidParameterValue.getExceptionCode(),
                        "version",
                        String.valueOf(ExceptionHandler.Exception.InvalidParameterValue.getCode()),
                        null);
    }

    private static void validateVersions(String... versions) throws OWSException{
        // No versions, or a null first entry, means nothing was supplied, so the check passes.
        if (versions == null || versions.length == 0 || versions[0] == null)
            return;
        for (String version : versions){
            // Each version must fully match Util.versionPattern; the first mismatch fails the
            // whole request with VersionNegotiationFailed and no locator.
            if (!Util.versionPattern.matcher(version).matches()){
                throw new OWSException(
                                version + " is not a valid version number.",
                                ExceptionHandler.Exception.VersionNegotiationFailed.getExceptionCode(),
                                null,
                                String.valueOf(ExceptionHandler.Exception.VersionNegotiationFailed.getCode()),
                                null);
            }
        }
    }

    private static WCSRequest.Operation validateRequest(String requestStr, boolean cs)
                    throws OWSException {
        // A null or empty request name is reported as a missing value with locator "request".
        if (Util.isEmpty(requestStr))
            throw ExceptionHandler.getOWSException(ExceptionHandler.Exception.MissingParameterValue, "request");
        WCSRequest.Operation operation;
        try{
            // valueOf only accepts the exact constant name; any mismatch throws and is handled
            // below according to cs.
            operation = WCSRequest.Operation.valueOf(requestStr);
        } catch (Exception e){
            if (cs){
                throw new OWSException(
            "valid request values are GetCapabilities, DescribeCoverage or GetCoverage.",
                ExceptionHandler.Exception.InvalidParameterValue.getExceptionCode(),
                "request",
                String.valueOf(ExceptionHandler.Exception.InvalidParameterValue.getCode()),
                null);
            } else {
                // Without case sensitivity, the operations are scanned for a name equal apart from
                // case, and the first match wins.
                boolean found = false;
                operation = null;
                for (WCSRequest.Operation oper : WCSRequest.Operation.values()) {
                    if (requestStr.equalsIgnoreCase(oper.name())){
                        found = true;
                        operation = oper;
                        break;
                    }
                }
                if (!found){
                    throw new OWSException(
            "valid request values are GetCapabilities, DescribeCoverage or GetCoverage.",
                ExceptionHandler.Exception.InvalidParameterValue.getExceptionCode(),
                "request",
                String.valueOf(ExceptionHandler.Exception.InvalidParameterValue.getCode()),
                null);
                }
            }
        }
        return operation;
    }

    private static OperationParser getProtocolReader(String version,
                    WCSRequest.Operation operation, Protocol protocol)
                    throws OWSException {
        // Unknown versions return null, so callers decide which error to raise.
        SupportedVersion sElement = ProtocolReaders.get(version);
        if (sElement == null) {
            return null;
        }
        // Picks the protocol's parser set for this version, then the parser for the operation.
        return sElement.getProtocolExtension(protocol).getRequestParser(operation);
    }

    private static OperationParser versionNegotiation(Protocol protocol,
                    WCSRequest.Operation operation, String[] acceptVersions, String selected)
                    throws OWSException {
        // A GetCapabilities request with no accepted versions gets the highest supported version.
        if (acceptVersions.length == 0 && WCSRequest.Operation.GetCapabilities == operation) {
            return getProtocolReader(HIGHEST_SUPPORTED_VERSION, operation, protocol);
        }
        if (WCSRequest.Operation.GetCapabilities != operation){
            // For other operations only the selected version is tried, and selected is cleared so
            // the fallback below returns null and the request fails rather than moving to a nearby
            // version.
            acceptVersions = new String[]{selected};
            selected = null;
        }
        OperationParser parser;
        // Accepted versions are tried in the client's order, so the first registered one wins, not
        // the highest.
        for (String version : acceptVersions) {
            parser = getProtocolReader(version, operation, protocol);
            if (parser != null) {
                return parser;
            }
        }
        // When no accepted version is registered, the version attribute or parameter is tried
        // through the nearest-version fallback.
        parser = OldVersionNegotiation(protocol, operation, selected);
        if (parser != null) {
            return parser;
        } else {
            // Failure is reported with VersionNegotiationFailed, with no message text and no
            // locator.
            throw new OWSException(
                            null,
                            ExceptionHandler.Exception.VersionNegotiationFailed.getExceptionCode(),
                            null,
                            String.valueOf(
                            ExceptionHandler.Exception.VersionNegotiationFailed.getCode()), null);
        }
    }

    private static OperationParser OldVersionNegotiation(Protocol protocol,
                    WCSRequest.Operation operation,
                    String versionToCompare) throws OWSException {
        // With no version to compare, there is nothing to fall back on and the caller reports
        // failure.
        if (Util.isEmpty(versionToCompare)) {
            return null;
        }
        // An exact registered match is always taken before any nearest-version rule.
        OperationParser parser = getProtocolReader(versionToCompare,
                        operation, protocol);
        if (parser != null)
            return parser;

        // if the version to compare to is lower than the lowest element will take the lowest 
        if (versionToCompare.compareTo(LOWEST_SUPPORTED_VERSION) < 0) {
            // A requested version below every supported one gets the lowest supported version, for
            // example "1.0.0" against only "2.0.0".
            return getProtocolReader(LOWEST_SUPPORTED_VERSION, operation, protocol);
        }
        // if the version to compare to is higher than the highest element will take the highest
        if (versionToCompare.compareTo(HIGHEST_SUPPORTED_VERSION) > 0) {
            // A requested version above every supported one gets the highest supported version,
            // for example "3.0.0" against only "2.0.0".
            return getProtocolReader(HIGHEST_SUPPORTED_VERSION, operation, protocol);
        }
        // start searching from the lowest supported version
        String selectedVersionStr = LOWEST_SUPPORTED_VERSION;

        // keep going through all the protocol readers
        for (String protoVersion : ProtocolReaders.keySet()) {
            // if the server version is  < version
            if (protoVersion.compareTo(versionToCompare) < 0) {
                // check if the server version is > selectedVersion
                if (protoVersion.compareTo(selectedVersionStr) > 0) {
                    // assign selectedVersion to current server
                    selectedVersionStr = protoVersion;
                }
            }
        }

        // Between the bounds with no exact match, the loop keeps the greatest supported version
        // below the request; with "1.0.0" and "2.0.0" supported and "1.5.0" requested, only
        // "1.0.0" is lower, so "1.0.0" is returned.
        return getProtocolReader(selectedVersionStr, operation,
                        protocol);
    }


}
