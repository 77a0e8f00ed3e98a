/*
 * One request to the feature service as the processors see it: the operation's request bean (a
 * GetCapabilitiesRequest, DescribeFeatureRequest, GetFeatureRequest or SyncCacheRequest), the protocol
 * version and binding it came in, the cache of feature type metadata it is served from, the base URIs the
 * service is reached at, and whether SRS names are written as URNs.
 */
package oracle.spatial.wfs;

import oracle.spatial.ws.cache.CacheManager;

/**
 * A feature service request.
 */
public class WFSRequest
{
  /** Bindings: key-value pairs in a GET, an XML document in a POST, an XML document in a SOAP body. */
  public static final int KVP_BINDING = 1;
  public static final int XML_BINDING = 2;
  public static final int SOAP_BINDING = 3;

  /** How the request came in (one of the bindings above). */
  public int BindingType = KVP_BINDING;

  Object request;
  String operation;
  String version;
  CacheManager cacheManager;
  String getBaseURI;
  String postBaseURI;
  String is_srsname_in_urn_form = "TRUE";

  public WFSRequest(String operation, Object request, CacheManager cacheManager)
  {
    this.operation = operation;
    this.request = request;
    this.cacheManager = cacheManager;
  }

  /** The operation's request bean. */
  public Object getRequest() { return request; }

  /** The operation name (GetCapabilities, DescribeFeatureType, GetFeature, SyncCache). */
  public String getOperation() { return operation; }

  public String getVersion() { return version; }

  public void setVersion(String version) { this.version = version; }

  public CacheManager getCacheManager() { return cacheManager; }

  public String getGetBaseURI() { return getBaseURI; }

  public String getPostBaseURI() { return postBaseURI; }

  public void setBaseURIs(String getBaseURI, String postBaseURI)
  {
    this.getBaseURI = getBaseURI;
    this.postBaseURI = postBaseURI;
  }

  /** "TRUE" when SRS names are written as urn:ogc:def:crs:EPSG::n, otherwise EPSG:n. */
  public String getIs_srsname_in_urn_form() { return is_srsname_in_urn_form; }
}
