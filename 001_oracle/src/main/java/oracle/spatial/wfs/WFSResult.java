/*
 * The outcome of one feature service operation: a type code telling which response object it holds, and
 * that object (a GetCapabilitiesResponse, DescribeFeatureResponse, GetFeatureResponse (also holding a
 * transaction's answer) or SyncCacheResponse), whose document the servlet writes back.
 */
package oracle.spatial.wfs;

/**
 * Result of a feature service operation.
 */
public class WFSResult
{
  public static final int GETCAPABILITIES = 1;
  public static final int DESCRIBEFEATURETYPE = 2;
  public static final int GETFEATURE = 3;
  public static final int TRANSACTION = 4;
  public static final int SYNCCACHE = 7;

  int type;
  Object result;

  public void setType(int type) { this.type = type; }

  public void setResult(Object result) { this.result = result; }

  public Object getResult() { return result; }
}
