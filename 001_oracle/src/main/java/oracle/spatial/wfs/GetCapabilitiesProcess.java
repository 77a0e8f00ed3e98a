/*
 * Runs a GetCapabilities request: negotiates the protocol version with the versions the database lists,
 * takes a copy of the cached capabilities template of that version, and for version 1.1.0 fills in its
 * dynamic parts (service addresses, update sequence, the cached feature types) through
 * GetCapabilitiesProcess11. The update sequence is the time, in milliseconds, at which a capabilities
 * template was last stored.
 */
package oracle.spatial.wfs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.spatial.util.Logger;
import oracle.spatial.ws.Util;
import oracle.spatial.ws.cache.CacheManager;
import oracle.xml.parser.v2.XMLDocument;

/**
 * GetCapabilities operation.
 */
public class GetCapabilitiesProcess
{
  static Logger logger = Logger.getLogger("oracle.spatial.wfs.GetCapabilitiesProcess");

  protected WFSRequest input;
  protected Connection conn;
  protected WFSResult wfsResult;

  public GetCapabilitiesProcess(WFSRequest req, Connection connection, WFSResult result) throws WFSException
  {
    this.input = req;
    this.conn = connection;
    this.wfsResult = result;
  }

  /**
   * Builds the capabilities document of the negotiated version into the result.
   */
  public void execute() throws Exception
  {
    GetCapabilitiesRequest gcRequest = (GetCapabilitiesRequest) input.getRequest();
    GetCapabilitiesResponse gcResponse = new GetCapabilitiesResponse();
    CacheManager cm = input.getCacheManager();
    String version = VersionNegotiation.negotiateVersion(conn, gcRequest, gcResponse, cm, input);
    input.setVersion(version);
    XMLDocument template = cm.getCapabilitiesInfo(version);
    if (template == null)
      WFSProcessor.throwWFSException(input, "WFS-1052", null);
    XMLDocument doc = new XMLDocument();
    doc.appendChild(doc.importNode(template.getDocumentElement(), true));
    if ("1.1.0".equals(version))
    {
      cm.readerMDLock();
      try
      {
        doc = GetCapabilitiesProcess11.parsing_template(conn, cm, doc, input.getGetBaseURI(),
                                                         input.getPostBaseURI());
      }
      finally
      {
        cm.readerMDUnLock();
      }
    }
    gcResponse.setXMLDocument(doc);
    wfsResult.setType(WFSResult.GETCAPABILITIES);
    wfsResult.setResult(gcResponse);
  }

  /**
   * The current update sequence: the time the newest capabilities template was stored (0 when none).
   */
  protected static long getUpdateSequenceFromServer(Connection connection) throws SQLException
  {
    PreparedStatement ps = null;
    ResultSet rs = null;
    try
    {
      ps = connection.prepareStatement("select max(updateTS) from MDSYS.WFS_CapabilitiesInfo$");
      rs = ps.executeQuery();
      Timestamp ts = rs.next() ? rs.getTimestamp(1) : null;
      return ts == null ? 0 : ts.getTime();
    }
    finally
    {
      Util.close(rs, ps);
    }
  }
}
