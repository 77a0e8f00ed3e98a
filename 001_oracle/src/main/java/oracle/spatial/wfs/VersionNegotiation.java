/*
 * Chooses the WFS protocol version for a GetCapabilities request by comparing the versions the
 * client asks for with the versions listed in MDSYS.WFS_CapabilitiesInfo$. The connection-based
 * negotiateVersion reads the server list, decides from the request which rule applies, and
 * delegates to the list-based negotiateVersion. That method validates every string with
 * validateVersionString, then runs the ACCEPTVERSIONS rule, the VERSION rule or a pick of the
 * highest server version. Failures surface as VersionNegotiationFailedException, which the outer
 * method may turn into WFS error codes for one binding type. All ordering uses String.compareTo,
 * so versions are compared character by character, not numerically.
 */
package oracle.spatial.wfs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeSet;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.ows.exception.VersionNegotiationFailedException;
import oracle.spatial.util.Logger;
import oracle.spatial.ws.Util;
import oracle.spatial.ws.cache.CacheManager;
import oracle.xml.parser.v2.XSLException;

/** 
 * Implements  Version negotiation for WFS requests <br>
 * 
 * WFSVersionNegotiation is implemented as followed:<br>
 * If request is sent with an ACCEPTVERSIONS parameter ->OWS1.1<br>
 * <br>-  Loop through versions given in ACCEPTVERSIONS attribute<br>
 * <br>-  Version currently loaded on system?<br>
 * <br>  -  Yes...send result and quit<br>
 * <br>If request is sent with a VERSION parameter ->OWS1.0<br>
 * <br>- Version currently loaded on system?<br>
 * <br>  - Yes...send result and quit<br>
 * <br>If request is sent with no VERSION parameter ->OWS1.1 or OWS1.0<br>
 * <br>- Select highest version available on system<br>
 * 
 * @see GetCapabilitiesRequest
 * @see GetCapabilitiesResponse
 */
public class VersionNegotiation {

  /**
   * Request and connection kept by the constructor; the static negotiation methods take their
   * inputs as parameters and do not read these fields.
   */
  protected WFSRequest input;

  /** JDBC connection */
  protected Connection conn;

  static Logger logger = Logger.getLogger("oracle.spatial.wfs.VersionNegotiation");

  /**
   * The constructor for VersionNegotiation
   * 
   */
  public VersionNegotiation(WFSRequest input, Connection conn) throws WFSException {
    this.input = input;
    this.conn = conn;
  }  

  /**
   * Reads the server versions, classifies the request and returns the negotiated version string.
   * When the request is non-null and its BindingType is 3, version failures are reported through
   * WFSProcessor.throwWFSException with a WFS code instead of the original exception.
   */
  public static String negotiateVersion(Connection conn, 
                                        GetCapabilitiesRequest input, 
                                        GetCapabilitiesResponse output, 
                                        CacheManager cm, WFSRequest request) throws SQLException, 
                                                                                    XSLException, 
                                                                                    RuntimeException, 
                                                                                    WFSException, 
                                                                                    OWSException, 
                                                                                    Exception {

    String version = null;

    // Variables to hold the version numbers used in negotiation
    ArrayList requestedVersions = new ArrayList(); // from the request
    ArrayList supportedVersions = new ArrayList(); // from CAPABILITIES Table

    PreparedStatement pstmt = null;
    ResultSet rs = null;
    
    // The statement and result set are closed in the finally block even when the query fails; an
    // SQLException from the query propagates unchanged.
    try {
      String query  = " select WFS_VERSION from MDSYS.WFS_CapabilitiesInfo$"; 
      pstmt  = conn.prepareStatement(query);
      logger.finest("DB Command : " + query);
    
      rs = pstmt.executeQuery();
      while(rs.next()) {
        String v = rs.getString(1);
        supportedVersions.add(v);
      }
   
    } finally {
 
      Util.close(rs,pstmt);
    }
   
    int findCnt  = 0;
    int findFmCnt = 0;
    ArrayList acceptVersions = new ArrayList();
    acceptVersions = input.getAcceptVersions();
    String version_attr = input.getVersion();
    try {
      boolean acceptVersionsCondition = false;
      boolean version_attrCondition = false;
      // ACCEPTVERSIONS takes precedence over VERSION. A non-empty accept list selects the OWS 1.1
      // rule; otherwise any non-empty VERSION string, for which compareTo with the empty string is
      // positive, selects the older rule. With neither, both flags stay false and the highest
      // server version is chosen.
      if(acceptVersions.size() > 0) {
        for (int j = 0; j < acceptVersions.size(); j++) {
          requestedVersions.add((String)acceptVersions.get(j));
        }
        acceptVersionsCondition = true;
        version_attrCondition = false;
      } else if(version_attr != null && version_attr.compareTo("" ) > 0) {
        requestedVersions.add(version_attr);
        acceptVersionsCondition = false;
        version_attrCondition = true;
      }
      
      logger.finest("acceptversions: " + acceptVersionsCondition + 
       " ; version_attr: " + version_attrCondition);
      
      version = negotiateVersion(acceptVersionsCondition, version_attrCondition,
                                 requestedVersions,supportedVersions);
     
    }catch( OWSException exc){
                   
      String message = exc.getText();
      String excep_msg = exc.getExceptionCode();
      String context_msg = "Context of OWSException in VersionNegotiation: " + exc.getContext();
      
      logger.finest(context_msg);
      
      if (request != null){
      
        // Only BindingType 3 maps failures to WFS codes; every other binding, and a null request,
        // rethrows the OWSException as it is.
        switch (request.BindingType){
        case 3:
          
          // The mapping relies on the exact message texts thrown in this class. The no-match text
          // from both private negotiation methods gives WFS-1050. The invalid-number text from
          // validateVersionString gives WFS-1051, which also covers a malformed version stored in
          // the capabilities table.
          if (excep_msg.equalsIgnoreCase("VersionNegotiationFailed")){
            
            if (message.equalsIgnoreCase("None of requested versions are supported")){
              WFSProcessor.throwWFSException(request, "WFS-1050" , null); 
            } else if (message.indexOf("is not a valid version number") > -1){
              WFSProcessor.throwWFSException(request, "WFS-1051" , null);
            } else{
              throw exc;
            }
          } else{
            throw exc;
          }
          break;
           
        default:
          throw exc;
        }
        
      } else{
        throw exc;
      }  
    }
    
    return version;
    
  }

    /**
     * Implements  version negotiation as defined by the OWS Implementation Specification
     * 
     * @param acceptVersionsCondition true if an ACCEPTVERSIONS list was given
     * @param version_attrCondition true if a VERSION parameter was given
     * @param requestedVersions List of Version Strings from the Request. They must be in the form x.x.x
     * @param supportedVersions List of Version Strings from the server. They must be in the format x.x.x
     * @return String The negotiated version number in the format x.x.x
     */
     public static String negotiateVersion(boolean acceptVersionsCondition,
                                                      boolean version_attrCondition,
                                                      ArrayList requestedVersions,
                                                      ArrayList supportedVersions) throws SQLException, 
                                                                                          XSLException, 
                                                                                          RuntimeException, 
                                                                                          WFSException, 
                                                                                          OWSException, 
                                                                                          Exception {
  

        // Both lists are checked before any comparison, so a single bad string from either the
        // client or the database aborts negotiation with the invalid-number exception.
        String result = null;
        // Verify that version numbers are in correct format
        for (int t=0; t < requestedVersions.size(); t++) 
            VersionNegotiation.validateVersionString((String)requestedVersions.get(t));
            
        for (int t=0; t < supportedVersions.size(); t++) 
            VersionNegotiation.validateVersionString((String)supportedVersions.get(t));      
   
        if (acceptVersionsCondition == true) {
            logger.finest ("OWS11_VersionNegotiation is chosen");
            result = OWS11_VersionNegotiation(requestedVersions, supportedVersions);
        } else if (version_attrCondition == true) {
            logger.finest ("PreOWS11_VersionNegotiation is chosen");
            result = PreOWS11_VersionNegotiation(requestedVersions, supportedVersions);
        } else {
            // Find the highest accommodated version
            logger.finest("Neither OWS11_VersionNegotiation nor PreOWS11_VersionNegotiation is chosen but return the highest version in accommodatedVersionsList");
            // Starting from the empty string lets the first server version win the first
            // comparison, and >= then keeps any later equal or greater string. For server versions
            // 1.0.0 and 1.1.0 the result is 1.1.0; with an empty server list the empty string is
            // returned.
            String tmp_ver = "";
            String cand_ver = "";
            Iterator i = supportedVersions.iterator();
            logger.finest("Get highest version in accommodated list\n");
            while (i.hasNext()) {
                tmp_ver = (String)i.next();
                logger.finest("tmp_ver:" + tmp_ver + "; cand_ver:" + cand_ver + "\n");
                // The comparison is lexicographic, so 1.10.0 ranks below 1.9.0 because '1' sorts
                // before '9' at the third character.
                if (tmp_ver.compareTo(cand_ver) >= 0)
                    cand_ver = tmp_ver.substring(0, tmp_ver.length());
            }
            result = cand_ver.substring(0, cand_ver.length());
        }
  
        return result;
    }

    /**
     * Implements  version negotiation as defined by the OWS 1.1 Final Implementation
     * Specification. It differs from the OWS 1.0.	This method must be called after the numbers have been sanity checked! 
     * 
     * @param acceptVersions List of Version Strings from the Request. They must be in the form x.x.x
     * @param currentVersionList List of Version Strings from the server. They must be in the format x.x.x
     * @return String The first requested version that the server supports.
     *                The returned version number will be in the format x.x.x
     */
    private static String OWS11_VersionNegotiation(ArrayList acceptVersions, 
                                                   ArrayList currentVersionList) throws OWSException {

        String tmp_ver = null;
        String cand_ver = null;
        
        // Walks the client's list in the client's order and returns the first entry the server
        // supports; a request of 2.0.0, 1.1.0 against server versions 1.0.0 and 1.1.0 yields
        // 1.1.0.
        Iterator i = acceptVersions.iterator();
        while (i.hasNext()) {
            tmp_ver = (String)i.next();
            /* Check to see if the service has the version number that 
             * meets with the request version
             */ 
            if(currentVersionList.contains(tmp_ver)  && tmp_ver.compareTo("") > 0){
               return tmp_ver;  // the first matched version is used
            }
            
        }
        //throw exception if no matching service version
            throw new VersionNegotiationFailedException("None of requested versions are supported", 
                                                      "wfs.VersionNegotiation.OWS11_VersionNegotiation",null);
        
    }

    /**
     * Implements  version negotiation as defined by the OWS 1.0 Implementation
     * Specification.  This method must be called after the numbers have been sanity checked! 
     * 
     * @param acceptVersions List of Version Strings from the Request. They must be in the form x.x.x
     * @param currentVersionList List of Version Strings from the server. They must be in the format x.x.x
     * @return String The matching version, otherwise the lowest server version if the requested one is
     *                lower, or the highest server version not above the requested one.
     *                The returned version number will be in the format x.x.x
     */
    private static String PreOWS11_VersionNegotiation(ArrayList acceptVersions, 
                                                      ArrayList currentVersionList) throws OWSException {
        String result = "";
        String tmp_ver = "";
        Iterator i = currentVersionList.iterator();
        
        // An exact match wins first. Only entry 0 of the request list is used below, and the
        // caller fills this list with the single VERSION value.
        while (i.hasNext()) {
            tmp_ver = (String)i.next();
            /* Check to see if the service has the version number that 
             * meets with the request version
             */
            if(acceptVersions.contains(tmp_ver) && tmp_ver.compareTo("") > 0){
                result = tmp_ver;
                return result;
            }
            
        }
            
        /* find the highest version number which is lower than the
         * one requested in the request (if there is any)
         */
        TreeSet sortedCurrentVersionList = new TreeSet();      
        // A TreeSet sorts the server versions in String order and drops duplicates, so first() is
        // the lexicographically lowest.
        for (int j=0; j<currentVersionList.size(); j++)  
            sortedCurrentVersionList.add(currentVersionList.get(j).toString());
        
        /* Case:  requested version is lower than the lowest 
         * current version in the server
         */
        if (((String)acceptVersions.get(0)).compareTo((String)sortedCurrentVersionList.first()) < 0) {
            result = sortedCurrentVersionList.first().toString();
            return result;
        }
        /* Case:  requested version is higher than the lowest 
         * current version in the server
         */
        else if (((String)acceptVersions.get(0)).compareTo((String)sortedCurrentVersionList.first()) > 0) {
            i = sortedCurrentVersionList.iterator();   
            String tmpResult;
            result = (String)i.next();
            while (i.hasNext()) {
                tmpResult = (String)i.next();
                if (tmpResult.compareTo((String)acceptVersions.get(0)) <= 0) {
                    logger.finest(tmpResult + " ");
                    result = tmpResult;
                }
                else
                    break;
            }
            return result.toString();
        }

        //otherwise throw exception  
        throw new VersionNegotiationFailedException("None of requested versions are supported", "wfs.VersionNegotiation.PreOWS11_VersionNegotiation",null);

    }
    
    /**
     * Accepts exactly three dot-separated parts, each 0 to 99 with no leading zero: 1.1.0 and
     * 10.0.2 pass, while 1.01.0, 100.0.0 and 1.1 throw VersionNegotiationFailedException with the
     * text 'is not a valid version number' after the value.
     */
    public static void  validateVersionString(String version)  throws OWSException {
        if(!
           version.matches("^([0-9]|[1-9][0-9])\\.([0-9]|[1-9][0-9])\\.([0-9]|[1-9][0-9])$")
           ) {
          throw new VersionNegotiationFailedException(version + " is not a valid version number", 
                                                      "wfs.VersionNegotiation.validateVersionString",null);
        }
    }

}
