/*
 * Sets up and maintains catalog record types in the database by generating PL/SQL blocks as text
 * and running them over JDBC. A record type is published either from explicit arguments or from a
 * metadata XML document, which is parsed into those same arguments. The widest publishRecordType
 * overload does the work: it inserts the catalog row into mdsys.CSW_Record_Types$ and creates the
 * per-type data table, sequence, geometry metadata, spatial and XMLTable indexes, collection
 * tables, role and grants. On any SQLException it calls dropRecordType to remove what was made.
 * Smaller methods grant and revoke access, store domain values, view maps, capabilities and plugin
 * mappings, toggle versioning, manage the XMLTable index, and prepare export or rebuild objects
 * after import. In every generated block, each '?' appended to the text must get exactly one bind
 * value, in the same order.
 */
package oracle.spatial.csw;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.spatial.util.JDBCAdapter;
import oracle.spatial.util.Logger;
import oracle.spatial.ws.CollectionPathInfo;
import oracle.spatial.ws.GeomMetaInfo;
import oracle.spatial.ws.Path;
import oracle.spatial.ws.PathElement;
import oracle.spatial.ws.PathInfo;
import oracle.spatial.ws.Util;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.CHAR;
import oracle.sql.Datum;
import oracle.xdb.XMLType;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * CSW Administration services.<br>
 * These consist of CSW repository setup and management services that are
 * generally used to <a target="_top">create and maintain repositories</a>.
 */
public class CSWAdmin {
    /**
     * Shared by every method here. Generated PL/SQL text and parse results are traced at finest
     * level, and failures are logged at debug level.
     */
    static Logger logger = Logger.getLogger("oracle.spatial.csw.CSWAdmin");

    /**
     * BTREE
     */
    public static final String BTREE = "1";

    /**
     * UNIQUE
     */
    public static final String UNIQUE = "0";

    /**
     * Grant access to a record type for a specific user<br>
     * User should have CSW_ADMIN_ROLE and user should exist in the database.<br>
     * 
     * @param conn
     *            - Database connection. The connection should not be a proxy
     *            connection.
     * @param userName
     *            - User name to whom the permission to access the record type
     *            is to be granted
     * @exception java.sql.SQLException -
     *                IO Error
     */
    public static void grantRecordTypeToUser(OracleConnection conn, String userName, String typeNs, String typeName)
            throws SQLException {

        // The package procedure takes the user, the type namespace and the type name in that
        // positional order. The statement is closed in the finally block whether or not the call
        // fails.
        PreparedStatement stmt = null;
        // An anonymous block with no out parameters, so prepareStatement and a plain execute are
        // enough; prepareCall is not needed here.
        String dbCommand = " begin mdsys.sdo_csw_process.grantRecordTypeToUser(?, ?, ?); end; ";

        try {
            stmt = conn.prepareStatement(dbCommand);
            stmt.setString(1, userName);
            stmt.setString(2, typeNs);
            stmt.setString(3, typeName);

            stmt.execute();
        } finally {
            Util.close(stmt);
        }
    }

    /**
     * Revoke access to a record type from a specific user<br>
     * User should have CSW_ADMIN_ROLE and user should exist in the database.<br>
     * 
     * @param conn
     *            - Database connection. The connection should not be a proxy
     *            connection.
     * @param userName
     *            - User name from whom the permission to access the record
     *            type is to be revoked
     * @exception java.sql.SQLException -
     *                IO Error
     */
    public static void revokeRecordTypeFromUser(OracleConnection conn, String userName, String typeNs, String typeName)
            throws SQLException {

        // Arguments are bound in the same order as for grantRecordTypeToUser, so a grant and a
        // revoke are called with identical argument lists.
        PreparedStatement stmt = null;
        String dbCommand = " begin mdsys.sdo_csw_process.revokeRecordTypeFromUser(?, ?, ?); end; ";

        try {
            stmt = conn.prepareStatement(dbCommand);
            stmt.setString(1, userName);
            stmt.setString(2, typeNs);
            stmt.setString(3, typeName);

            stmt.execute();
        } finally {
            Util.close(stmt);
        }
    }

    /**
     * Grant access to metadata table for a specific user<br>
     * User should have CSW_ADMIN_ROLE and user should exist in the database.<br>
     * 
     * @param conn
     *            - Database connection. The connection should not be a proxy
     *            connection.
     * @param userName
     *            - User name to whom the permission to access metadata tables
     *            to be granted
     * @exception java.sql.SQLException -
     *                IO Error
     */
    public static void grantMDAccessToUser(OracleConnection conn, String userName) throws SQLException {

        // No check is made here on the user name. An empty or unknown name reaches the procedure
        // unchanged, and any error the procedure raises comes back to the caller as SQLException.
        PreparedStatement stmt = null;
        String dbCommand = " begin mdsys.sdo_csw_process.grantMDAccessToUser(?); end; ";

        try {
            stmt = conn.prepareStatement(dbCommand);
            stmt.setString(1, userName);

            stmt.execute();
        } finally {
            Util.close(stmt);
        }
    }

    /**
     * Revoke access from metadata table for a specific user<br>
     * User should have CSW_ADMIN_ROLE and user should exist in the database.<br>
     * 
     * @param conn
     *            - Database connection. The connection should not be a proxy
     *            connection.
     * @param userName
     *            - User name from whom the permission to access metadata tables
     *            to be revoked
     * @exception java.sql.SQLException -
     *                IO Error
     */
    public static void revokeMDAccessFromUser(OracleConnection conn, String userName) throws SQLException {

        // Same single-argument pattern as grantMDAccessToUser. The statement is released in
        // finally even when execute throws.
        PreparedStatement stmt = null;
        String dbCommand = " begin mdsys.sdo_csw_process.revokeMDAccessFromUser(?); end; ";

        try {
            stmt = conn.prepareStatement(dbCommand);
            stmt.setString(1, userName);

            stmt.execute();
        } finally {
            Util.close(stmt);
        }
    }

    /**
     * Publishes a record type.<br>
     * Creates a table to hold records based on the record type.<br>
     * User should have CSW_ADMIN_ROLE and user should exist in the database.<br>
     * Creates a spatial index on the SpatialCol in the new table
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param typeName
     *            Name of the record type
     * @param typeNs
     *            Namespace of the record type
     * @param idPaths
     *            Paths to be used to extract the id of the record from the XML
     *            document
     * @param spatialPaths
     *            Spatial Paths
     * @param tsPaths
     *            Timestamp Paths
     * @param typeXml
     *            XMLSchema of the XML document
     * @param fullToBriefMap
     *            Map to convert the FullRecord to BriefRecord
     * @param fullToSummaryMap
     *            Map to convert the FullRecord to SummaryRecord
     * @param fullToDcmiMap
     *            Map to convert the FullRecord to Dublin core record
     * @param srsPaths
     *            SRS paths
     * @param idExtractorType
     *            The value for this parameter could be <b>JAVA</b> or
     *            <b>XSL</b>
     * @param sdoMetaInfo
     * 
     * @param srsNs
     *            SRS namespace
     * @param srsNsAlias
     *            SRS namespace alias
     * @throws java.sql.SQLException
     *             IO Exception
     * 
     */
    public static void publishRecordType(OracleConnection conn, String typeNs, String typeName,
            ArrayList<String> idPaths, ArrayList<PathInfo> spatialPaths, ArrayList<PathInfo> tsPaths, XMLType typeXml,
            XMLType fullToBriefMap, XMLType fullToSummaryMap, XMLType fullToDcmiMap, ArrayList<String> srsPaths,
            String idExtractorType, ArrayList<GeomMetaInfo> sdoMetaInfo, String srsNs, String srsNsAlias)
                    throws SQLException {
        // Simplest overload. It passes no XSD reference id, keeps spatial indexes on, and sets no
        // domain info, record view maps, numeric or index paths, XMLTable index or GML 3 flag
        // before forwarding to the wider form.
        publishRecordType(conn, typeNs, typeName, idPaths, spatialPaths, tsPaths, typeXml, fullToBriefMap,
                fullToSummaryMap, fullToDcmiMap, srsPaths, idExtractorType, sdoMetaInfo, srsNs, srsNsAlias, null, true,
                false, null, false, null, null, null, null, false, false);
    }

    /**
     * Publishes a record type.<br>
     * Creates a table to hold records based on the record type.<br>
     * User should have CSW_ADMIN_ROLE and user should exist in the database.<br>
     * Creates a spatial index on the SpatialCol in the new table
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param typeName
     *            Name of the record type
     * @param typeNs
     *            Namespace of the record type
     * @param idPaths
     *            Paths to be used to extract the id of the record from the XML
     *            document
     * @param spatialPaths
     *            Spatial Paths
     * @param tsPaths
     *            Timestamp Paths
     * @param typeXml
     *            XMLSchema of the XML document
     * @param fullToBriefMap
     *            Map to convert the FullRecord to BriefRecord
     * @param fullToSummaryMap
     *            Map to convert the FullRecord to SummaryRecord
     * @param fullToDcmiMap
     *            Map to convert the FullRecord to Dublin core record
     * @param srsPaths
     *            SRS paths
     * @param idExtractorType
     *            The value for this parameter could be <b>JAVA</b> or
     *            <b>XSL</b>
     * @param sdoMetaInfo
     * 
     * @param srsNs
     *            SRS namespace
     * @param srsNsAlias
     *            SRS namespace alias
     * @param rtXsdRefId
     *            XSD ref type
     * @param genSpatialIndex
     *            Generate Spatial index
     * @param setDomainInfo
     *            Set Domain Info
     * @param domainInfo
     *            Domain Info
     * @param setRecordViewMap
     *            Set Record View Map
     * @param recordViewMaps
     *            Record View Map
     * @throws java.sql.SQLException
     *             IO Exception
     * 
     */
    public static void publishRecordType(OracleConnection conn, String typeNs, String typeName,
            ArrayList<String> idPaths, ArrayList<PathInfo> spatialPaths, ArrayList<PathInfo> tsPaths, XMLType typeXml,
            XMLType fullToBriefMap, XMLType fullToSummaryMap, XMLType fullToDcmiMap, ArrayList<String> srsPaths,
            String idExtractorType, ArrayList<GeomMetaInfo> sdoMetaInfo, String srsNs, String srsNsAlias,
            String rtXsdRefId, boolean genSpatialIndex, boolean setDomainInfo,
            Hashtable<String, ArrayList<String>> domainInfo, boolean setRecordViewMap,
            ArrayList<ArrayList<Object>> recordViewMaps) throws SQLException {
        // Fills the numeric and index path options as absent, with null lists, the XMLTable index
        // off and GML 3 off, then delegates.
        publishRecordType(conn, typeNs, typeName, idPaths, spatialPaths, tsPaths, typeXml, fullToBriefMap,
                fullToSummaryMap, fullToDcmiMap, srsPaths, idExtractorType, sdoMetaInfo, srsNs, srsNsAlias, rtXsdRefId,
                genSpatialIndex, setDomainInfo, domainInfo, setRecordViewMap, recordViewMaps, null, null, null, false,
                false);
    }

    /**
     * Publishes a record type.<br>
     * Creates a table to hold records based on the record type.<br>
     * User should have CSW_ADMIN_ROLE and user should exist in the database.<br>
     * Creates a spatial index on the SpatialCol in the new table
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param typeName
     *            Name of the record type
     * @param typeNs
     *            Namespace of the record type
     * @param idPaths
     *            Paths to be used to extract the id of the record from the XML
     *            document
     * @param spatialPaths
     *            Spatial Paths
     * @param tsPaths
     *            Timestamp Paths
     * @param typeXml
     *            XMLSchema of the XML document
     * @param fullToBriefMap
     *            Map to convert the FullRecord to BriefRecord
     * @param fullToSummaryMap
     *            Map to convert the FullRecord to SummaryRecord
     * @param fullToDcmiMap
     *            Map to convert the FullRecord to Dublin core record
     * @param srsPaths
     *            SRS paths
     * @param idExtractorType
     *            The value for this parameter could be <b>JAVA</b> or
     *            <b>XSL</b>
     * @param sdoMetaInfo
     * 
     * @param srsNs
     *            SRS namespace
     * @param srsNsAlias
     *            SRS namespace alias
     * @param rtXsdRefId
     *            XSD ref type
     * @param genSpatialIndex
     *            Generate Spatial index
     * @param setDomainInfo
     *            Set Domain Info
     * @param domainInfo
     *            Domain Info
     * @param setRecordViewMap
     *            Set Record View Map
     * @param recordViewMaps
     *            Record View Map
     * @param numPaths
     *            Numeric Paths
     * @param idxPaths
     *            Index Paths
     * @param idxPathTypes
     *            Index Path Types
     * @param genXmlIndex
     *            Generate XML Index
     * @throws java.sql.SQLException
     *             IO Exception
     * 
     */
    public static void publishRecordType(OracleConnection conn, String typeNs, String typeName,
            ArrayList<String> idPaths, ArrayList<PathInfo> spatialPaths, ArrayList<PathInfo> tsPaths, XMLType typeXml,
            XMLType fullToBriefMap, XMLType fullToSummaryMap, XMLType fullToDcmiMap, ArrayList<String> srsPaths,
            String idExtractorType, ArrayList<GeomMetaInfo> sdoMetaInfo, String srsNs, String srsNsAlias,
            String rtXsdRefId, boolean genSpatialIndex, boolean setDomainInfo,
            Hashtable<String, ArrayList<String>> domainInfo, boolean setRecordViewMap,
            ArrayList<ArrayList<Object>> recordViewMaps, ArrayList<PathInfo> numPaths, ArrayList<PathInfo> idxPaths,
            ArrayList<String[]> idxPathTypes, boolean genXmlIndex) throws SQLException {
        // Forwards with isGml3 set to false, so the catalog row stores null in that position.
        publishRecordType(conn, typeNs, typeName, idPaths, spatialPaths, tsPaths, typeXml, fullToBriefMap,
                fullToSummaryMap, fullToDcmiMap, srsPaths, idExtractorType, sdoMetaInfo, srsNs, srsNsAlias, rtXsdRefId,
                genSpatialIndex, setDomainInfo, domainInfo, setRecordViewMap, recordViewMaps, numPaths, idxPaths,
                idxPathTypes, genXmlIndex, false);
    }

    /**
     * Publishes a record type.<br>
     * Creates a table to hold records based on the record type.<br>
     * User should have CSW_ADMIN_ROLE and user should exist in the database.<br>
     * Creates a spatial index on the SpatialCol in the new table
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param typeName
     *            Name of the record type
     * @param typeNs
     *            Namespace of the record type
     * @param idPaths
     *            Paths to be used to extract the id of the record from the XML
     *            document
     * @param spatialPaths
     *            Spatial Paths
     * @param tsPaths
     *            Timestamp Paths
     * @param typeXml
     *            XMLSchema of the XML document
     * @param fullToBriefMap
     *            Map to convert the FullRecord to BriefRecord
     * @param fullToSummaryMap
     *            Map to convert the FullRecord to SummaryRecord
     * @param fullToDcmiMap
     *            Map to convert the FullRecord to Dublin core record
     * @param srsPaths
     *            SRS paths
     * @param idExtractorType
     *            The value for this parameter could be <b>JAVA</b> or
     *            <b>XSL</b>
     * @param sdoMetaInfo
     * 
     * @param srsNs
     *            SRS namespace
     * @param srsNsAlias
     *            SRS namespace alias
     * @param rtXsdRefId
     *            XSD ref type
     * @param genSpatialIndex
     *            Generate Spatial index
     * @param setDomainInfo
     *            Set Domain Info
     * @param domainInfo
     *            Domain Info
     * @param setRecordViewMap
     *            Set Record View Map
     * @param recordViewMaps
     *            Record View Map
     * @param numPaths
     *            Numeric Paths
     * @param idxPaths
     *            Index Paths
     * @param idxPathTypes
     *            Index Path Types
     * @param genXmlIndex
     *            Generate XML Index
     * @param isGml3
     *            Whether GML 3.0
     * @throws java.sql.SQLException
     *             IO Exception
     * 
     */
    public static void publishRecordType(OracleConnection conn, String typeNs, String typeName,
            ArrayList<String> idPaths, ArrayList<PathInfo> spatialPaths, ArrayList<PathInfo> tsPaths, XMLType typeXml,
            XMLType fullToBriefMap, XMLType fullToSummaryMap, XMLType fullToDcmiMap, ArrayList<String> srsPaths,
            String idExtractorType, ArrayList<GeomMetaInfo> sdoMetaInfo, String srsNs, String srsNsAlias,
            String rtXsdRefId, boolean genSpatialIndex, boolean setDomainInfo,
            Hashtable<String, ArrayList<String>> domainInfo, boolean setRecordViewMap,
            ArrayList<ArrayList<Object>> recordViewMaps, ArrayList<PathInfo> numPaths, ArrayList<PathInfo> idxPaths,
            ArrayList<String[]> idxPathTypes, boolean genXmlIndex, boolean isGml3) throws SQLException {
        // Forwards with no collection path info, so no child collection tables or collection
        // geometry metadata are created.
        publishRecordType(conn, typeNs, typeName, idPaths, spatialPaths, tsPaths, typeXml, fullToBriefMap,
                fullToSummaryMap, fullToDcmiMap, srsPaths, idExtractorType, sdoMetaInfo, srsNs, srsNsAlias, rtXsdRefId,
                genSpatialIndex, setDomainInfo, domainInfo, setRecordViewMap, recordViewMaps, numPaths, idxPaths,
                idxPathTypes, genXmlIndex, isGml3, null);
    }

    /**
     * Publishes a record type.<br>
     * Creates a table to hold records based on the record type.<br>
     * User should have CSW_ADMIN_ROLE and user should exist in the database.<br>
     * Creates a spatial index on the SpatialCol in the new table
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param typeName
     *            Name of the record type
     * @param typeNs
     *            Namespace of the record type
     * @param idPaths
     *            Paths to be used to extract the id of the record from the XML
     *            document
     * @param spatialPaths
     *            Spatial Paths
     * @param tsPaths
     *            Timestamp Paths
     * @param typeXml
     *            XMLSchema of the XML document
     * @param fullToBriefMap
     *            Map to convert the FullRecord to BriefRecord
     * @param fullToSummaryMap
     *            Map to convert the FullRecord to SummaryRecord
     * @param fullToDcmiMap
     *            Map to convert the FullRecord to Dublin core record
     * @param srsPaths
     *            SRS paths
     * @param idExtractorType
     *            The value for this parameter could be <b>JAVA</b> or
     *            <b>XSL</b>
     * @param sdoMetaInfo
     * 
     * @param srsNs
     *            SRS namespace
     * @param srsNsAlias
     *            SRS namespace alias
     * @param rtXsdRefId
     *            XSD ref type
     * @param genSpatialIndex
     *            Generate Spatial index
     * @param setDomainInfo
     *            Set Domain Info
     * @param domainInfo
     *            Domain Info
     * @param setRecordViewMap
     *            Set Record View Map
     * @param recordViewMaps
     *            Record View Map
     * @param numPaths
     *            Numeric Paths
     * @param idxPaths
     *            Index Paths
     * @param idxPathTypes
     *            Index Path Types
     * @param genXmlIndex
     *            Generate XML Index
     * @param isGml3
     *            Whether GML 3.0
     * @param collectionPathInfo
     *            Collection Path Info
     * @throws java.sql.SQLException
     *             IO Exception
     * 
     */
    public static void publishRecordType(OracleConnection conn, String typeNs, String typeName,
            ArrayList<String> idPaths, ArrayList<PathInfo> spatialPaths, ArrayList<PathInfo> tsPaths, XMLType typeXml,
            XMLType fullToBriefMap, XMLType fullToSummaryMap, XMLType fullToDcmiMap, ArrayList<String> srsPaths,
            String idExtractorType, ArrayList<GeomMetaInfo> sdoMetaInfo, String srsNs, String srsNsAlias,
            String rtXsdRefId, boolean genSpatialIndex, boolean setDomainInfo,
            Hashtable<String, ArrayList<String>> domainInfo, boolean setRecordViewMap,
            ArrayList<ArrayList<Object>> recordViewMaps, ArrayList<PathInfo> numPaths, ArrayList<PathInfo> idxPaths,
            ArrayList<String[]> idxPathTypes, boolean genXmlIndex, boolean isGml3,
            CollectionPathInfo collectionPathInfo) throws SQLException {
        // Forwards with hasMultipleSrs false, so both per-geometry SRS namespace lists are written
        // to the catalog as null.
        publishRecordType(conn, typeNs, typeName, idPaths, spatialPaths, tsPaths, typeXml, fullToBriefMap,
                fullToSummaryMap, fullToDcmiMap, srsPaths, idExtractorType, sdoMetaInfo, srsNs, srsNsAlias, rtXsdRefId,
                genSpatialIndex, setDomainInfo, domainInfo, setRecordViewMap, recordViewMaps, numPaths, idxPaths,
                idxPathTypes, genXmlIndex, isGml3, collectionPathInfo, false);
    }

    /**
     * Publishes a record type.<br>
     * Creates a table to hold records based on the record type.<br>
     * User should have CSW_ADMIN_ROLE and user should exist in the database.<br>
     * Creates a spatial index on the SpatialCol in the new table
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param typeName
     *            Name of the record type
     * @param typeNs
     *            Namespace of the record type
     * @param idPaths
     *            Paths to be used to extract the id of the record from the XML
     *            document
     * @param spatialPaths
     *            Spatial Paths
     * @param tsPaths
     *            Timestamp Paths
     * @param typeXml
     *            XMLSchema of the XML document
     * @param fullToBriefMap
     *            Map to convert the FullRecord to BriefRecord
     * @param fullToSummaryMap
     *            Map to convert the FullRecord to SummaryRecord
     * @param fullToDcmiMap
     *            Map to convert the FullRecord to Dublin core record
     * @param srsPaths
     *            SRS paths
     * @param idExtractorType
     *            The value for this parameter could be <b>JAVA</b> or
     *            <b>XSL</b>
     * @param sdoMetaInfo
     * 
     * @param srsNs
     *            SRS namespace
     * @param srsNsAlias
     *            SRS namespace alias
     * @param rtXsdRefId
     *            XSD ref type
     * @param genSpatialIndex
     *            Generate Spatial index
     * @param setDomainInfo
     *            Set Domain Info
     * @param domainInfo
     *            Domain Info
     * @param setRecordViewMap
     *            Set Record View Map
     * @param recordViewMaps
     *            Record View Map
     * @param numPaths
     *            Numeric Paths
     * @param idxPaths
     *            Index Paths
     * @param idxPathTypes
     *            Index Path Types
     * @param genXmlIndex
     *            Generate XML Index
     * @param isGml3
     *            Whether GML 3.0
     * @param collectionPathInfo
     *            Collection Path Info
     * @param hasMultipleSrs
     *            Multiple SRS
     * @throws java.sql.SQLException
     *             IO Exception
     * 
     */
    public static void publishRecordType(OracleConnection conn, String typeNs, String typeName,
            ArrayList<String> idPaths, ArrayList<PathInfo> spatialPaths, ArrayList<PathInfo> tsPaths, XMLType typeXml,
            XMLType fullToBriefMap, XMLType fullToSummaryMap, XMLType fullToDcmiMap, ArrayList<String> srsPaths,
            String idExtractorType, ArrayList<GeomMetaInfo> sdoMetaInfo, String srsNs, String srsNsAlias,
            String rtXsdRefId, boolean genSpatialIndex, boolean setDomainInfo,
            Hashtable<String, ArrayList<String>> domainInfo, boolean setRecordViewMap,
            ArrayList<ArrayList<Object>> recordViewMaps, ArrayList<PathInfo> numPaths, ArrayList<PathInfo> idxPaths,
            ArrayList<String[]> idxPathTypes, boolean genXmlIndex, boolean isGml3,
            CollectionPathInfo collectionPathInfo, boolean hasMultipleSrs) throws SQLException {

        // Holds the bind value for every '?' the builder appends below, in the same order.
        // bindInputParams later binds entry k to placeholder k+1, so a value added without its
        // placeholder, or the reverse, shifts every later bind.
        ArrayList valList = new ArrayList();
        // Reused for the generated XMLTable index texts and later for each follow-up block run
        // after the main one.
        String dbCommand = null;

        // Any SQLException from here on reaches the catch at the end of the method. That catch
        // drops whatever was registered for this name pair and rethrows.
        try {
            // The schema is stored under its reference id only when both are given; otherwise this
            // step is skipped entirely.
            if (rtXsdRefId != null && typeXml != null) {

                PreparedStatement stmt = null;
                // Delete then insert makes this an overwrite for the same reference id. The
                // block's "when others then null" handler swallows any database error, so a failed
                // store does not stop the publish.
                String dmlStr = "begin " + "delete from mdsys.CSW_rtXSDInfo$ where rtXSDRefId = ?; "
                        + "insert into mdsys.CSW_rtXSDInfo$ values(?,?); " + "exception when others then null; end; ";

                try {
                    stmt = conn.prepareStatement(dmlStr);
                    // Placeholder 1 is the delete key; placeholders 2 and 3 are the inserted id
                    // and schema. That is why the same id is bound twice.
                    stmt.setString(1, rtXsdRefId);
                    stmt.setString(2, rtXsdRefId);
                    stmt.setObject(3, typeXml);
                    stmt.execute();
                } finally {
                    Util.close(stmt);
                }
            }

            int count;
            PathInfo pI;

            // The core of the publish is one anonymous PL/SQL block: declarations, collection
            // fills, the catalog insert, then DDL run through execute immediate and a grant.
            // Running it as one statement lets every step share the new recordTypeId held in a
            // single PL/SQL variable.
            StringBuilder sb = new StringBuilder();

            sb.append("declare ");

            // Each StringList starts empty and is grown with EXTEND before each indexed
            // assignment. In PL/SQL, assigning element n of a nested table requires the table to
            // already have at least n elements.
            sb.append("spatialCols mdsys.StringList:= mdsys.StringList();");
            sb.append("docIds      mdsys.StringList:= mdsys.StringList();");
            sb.append("numPaths mdsys.StringList:= mdsys.StringList();");
            sb.append("idxCols mdsys.StringList:= mdsys.StringList();");
            sb.append("idxColTypes mdsys.StringList:= mdsys.StringList();");
            sb.append("tsCols      mdsys.StringList:= mdsys.StringList();");
            sb.append("srsCols      mdsys.StringList:= mdsys.StringList();");

            // A StringListList holds one StringList per collection path. The Item variable is
            // rebuilt for each entry and then copied into its slot.
            sb.append("collPathInfo mdsys.StringListList:= mdsys.StringListList();");
            sb.append("collPathInfoItem mdsys.StringList;");

            // These carry SRS namespace and alias pairs, one list for the main geometries and one
            // for the collection geometries. They are filled only when hasMultipleSrs is set.
            sb.append("spGeomPInfo mdsys.StringListList:= mdsys.StringListList();");
            sb.append("spGeomPInfoItem mdsys.StringList;");

            sb.append("spArrGeomPInfo mdsys.StringListList:= mdsys.StringListList();");
            sb.append("spArrGeomPInfoItem mdsys.StringList;");

            // Taken from mdsys.rt_sq$, so every publish gets a fresh id. The id names every object
            // created below: table CSW_RT_<id>$, sequence rt_<id>_sq$, indexes csw_rt_<id>$_...,
            // collection tables CSW_RT_<id>_cl<n>$ and role csw_typerole_<id>.
            sb.append("recordTypeId number ;");
            // Holds each DDL text before execute immediate. It is declared varchar2(4000), so each
            // generated DDL statement has to fit in 4000 characters.
            sb.append("dmlStr varchar2(4000);");
            // The session user. The data table, its sequence and its indexes are therefore created
            // in the schema of the connecting user.
            sb.append("currUser varchar2(30);");

            sb.append(" begin ");
            sb.append(" select mdsys.rt_sq$.nextval into recordTypeId from dual;");
            sb.append(" select user into currUser from dual;");

            // Counts entries across all spatial paths, so the collection indexes stay contiguous
            // (1, 2, 3, ...) however many occurrences each path has.
            int spatialIdx = 1;
            if (spatialPaths != null) {
                for (int i = 0; i < spatialPaths.size(); i++) {
                    PathInfo pathInfo = spatialPaths.get(i);
                    // Both branches append one entry per occurrence: an occurrence count of 1
                    // gives one entry, 3 gives three identical entries, 0 gives none. Example:
                    // path A with 1 and path B with 3 give spatialCols(1)=A and
                    // spatialCols(2..4)=B.
                    if (pathInfo.getNumOfOccurrences() == 1) {
                        sb.append("spatialCols.EXTEND;");
                        sb.append("spatialCols(?) := ?;");
                        valList.add(new Integer(spatialIdx++));
                        valList.add(pathInfo.getPathContent());
                    } else {
                        for (int no = 0; no < pathInfo.getNumOfOccurrences(); no++) {
                            sb.append("spatialCols.EXTEND;");
                            sb.append("spatialCols(?) := ?;");
                            valList.add(new Integer(spatialIdx++));
                            valList.add(pathInfo.getPathContent());
                        }
                    }
                }
            }

            // tsCols is a flat list of pairs: path content, then path type. Two timestamp paths
            // fill indexes 1 to 4 as path1, type1, path2, type2.
            int tsIdx = 1;
            if (tsPaths != null) {
                for (int i = 0; i < tsPaths.size(); i++) {
                    PathInfo pathInfo = tsPaths.get(i);

                    sb.append("tsCols.EXTEND;");
                    sb.append("tsCols(?) := ?;");
                    valList.add(new Integer(tsIdx++));
                    valList.add(pathInfo.getPathContent());

                    sb.append("tsCols.EXTEND;");
                    sb.append("tsCols(?) := ?;");
                    valList.add(new Integer(tsIdx++));
                    valList.add(pathInfo.getPathType());
                }
            }

            // A null or empty id path list stores a null collection rather than an empty one.
            if (idPaths != null) {
                if (idPaths != null && idPaths.size() != 0) {
                    for (int i = 0; i < idPaths.size(); i++) {
                        sb.append("docIds.EXTEND;");
                        sb.append("docIds(?) := ?;");
                        // Indexes start at 1 because PL/SQL collections are 1-based.
                        valList.add(new Integer(i + 1));
                        valList.add(idPaths.get(i));
                    }
                } else {
                    sb.append(" docIds := null; ");
                }
            } else {
                sb.append(" docIds := null; ");
            }

            // Same rule as for the id paths: an absent or empty list is stored as a null
            // collection.
            if (srsPaths != null && srsPaths.size() != 0) {

                for (int i = 0; i < srsPaths.size(); i++) {
                    sb.append("srsCols.EXTEND;");
                    sb.append("srsCols(?) := ?;");
                    valList.add(new Integer(i + 1));
                    valList.add(srsPaths.get(i));
                }
            } else {
                sb.append(" srsCols := null; ");
            }

            // Only the path content of each numeric PathInfo is stored. An empty list becomes
            // null, like the lists above.
            int numPathIdx = 1;
            if (numPaths != null && numPaths.size() != 0) {
                for (int i = 0; i < numPaths.size(); i++) {
                    PathInfo pathInfo = numPaths.get(i);
                    sb.append("numPaths.EXTEND;");
                    sb.append("numPaths(?) := ?;");
                    valList.add(new Integer(numPathIdx++));
                    valList.add(pathInfo.getPathContent());
                }
            } else {
                sb.append(" numPaths := null; ");
            }

            int idxPathIdx = 1;
            // idxCols gets one path content per index path. idxColTypes is flattened to three
            // entries per type (data type, format, index kind), so its length is three times the
            // number of types. The readers in createXMLTableIndex and initializeAfterImport step
            // through it by three.
            if (idxPaths != null && idxPaths.size() != 0) {
                for (int i = 0; i < idxPaths.size(); i++) {
                    PathInfo pathInfo = idxPaths.get(i);
                    sb.append("idxCols.EXTEND;");
                    sb.append("idxCols(?) := ?;");
                    valList.add(new Integer(idxPathIdx++));
                    valList.add(pathInfo.getPathContent());
                }
                // One counter numbers all three entries of every type. For two types the slots run
                // 1 to 6.
                int idxTypeIdx = 1;
                // idxPathTypes must be non-null whenever idxPaths is non-empty. Its entries pair
                // with the index paths by position.
                for (int i = 0; i < idxPathTypes.size(); i++) {
                    String[] idxPathType = idxPathTypes.get(i);

                    sb.append("idxColTypes.EXTEND;");
                    sb.append("idxColTypes(?) := ?;");

                    sb.append("idxColTypes.EXTEND;");
                    // A null or empty format writes a literal null and binds no value for it,
                    // while its slot index still takes a placeholder. The text and valList stay in
                    // step because both sides make the same choice on the same test.
                    if (idxPathType[1] == null || idxPathType[1].equals("")) {
                        sb.append("idxColTypes(?) := null;");
                    } else {
                        sb.append("idxColTypes(?) := ?;");
                    }

                    sb.append("idxColTypes.EXTEND;");
                    sb.append("idxColTypes(?) := ?;");

                    // Values follow the order of the placeholders appended just above: index then
                    // value for each slot. The null-format slot has only its index placeholder, so
                    // only the index is added for it.
                    valList.add(new Integer(idxTypeIdx++));
                    valList.add(idxPathType[0]);

                    valList.add(new Integer(idxTypeIdx++));
                    if (idxPathType[1] == null || idxPathType[1].equals("")) {
                    } else {
                        valList.add(idxPathType[1]);
                    }

                    valList.add(new Integer(idxTypeIdx++));
                    valList.add(idxPathType[2]);
                }

            } else {
                // Both index collections become null together when there are no index paths.
                sb.append(" idxCols := null; ");
                sb.append(" idxColTypes := null; ");
            }

            // An empty CollectionPathInfo is treated the same as none, and collPathInfo is stored
            // as null.
            if (collectionPathInfo != null && collectionPathInfo.getPathInfos().size() != 0) {
                ArrayList pathInfos = collectionPathInfo.getPathInfos();

                for (int i = 0; i < pathInfos.size(); i++) {
                    sb.append("collPathInfo.EXTEND;");
                    // A fresh StringList for each collection path, so the item index j restarts at
                    // 1 for every path.
                    sb.append("collPathInfoItem := MDSYS.STRINGLIST();");

                    PathInfo pathInfo = collectionPathInfo.getPathInfo(i);

                    for (int j = 0; j < pathInfo.getCollectionPathContentSize(); j++) {
                        sb.append("collPathInfoItem.EXTEND;");
                        sb.append("collPathInfoItem(?) := ?;");
                        valList.add(new Integer(j + 1));
                        // Each collection path contributes the content of each of its paths, in
                        // order.
                        valList.add(pathInfo.getCollectionPathContent(j));
                    }
                    // The parent slot index is added after the item values because its placeholder
                    // comes after theirs in the text. Example: two collection paths with contents
                    // a,b and c,d bind 1,a,2,b,1 and then 1,c,2,d,2.
                    sb.append("collPathInfo(?):= collPathInfoItem;");

                    valList.add(new Integer(i + 1));

                }
            } else {
                sb.append(" collPathInfo := null; ");
            }

            // Without multiple-SRS support both lists are stored as null. With it, entry i of
            // spGeomPInfo pairs with sdoMetaInfo i, and entry i of spArrGeomPInfo with collection
            // path i.
            if (hasMultipleSrs) {

                if (sdoMetaInfo != null) {
                    for (int i = 0; i < sdoMetaInfo.size(); i++) {
                        sb.append("spGeomPInfo.EXTEND;");
                        sb.append("spGeomPInfoItem := MDSYS.STRINGLIST();");

                        GeomMetaInfo geomMetaInfo = sdoMetaInfo.get(i);

                        sb.append("spGeomPInfoItem.EXTEND;");
                        // A missing namespace still uses slot 1, with a literal null and only the
                        // index bound, so the alias always lands in slot 2.
                        if (geomMetaInfo.getSRSNS() != null) {
                            sb.append("spGeomPInfoItem(?) := ?;");
                            valList.add(new Integer(1));
                            valList.add(geomMetaInfo.getSRSNS());
                        } else {
                            sb.append("spGeomPInfoItem(?) := null;");
                            valList.add(new Integer(1));
                        }

                        sb.append("spGeomPInfoItem.EXTEND;");

                        if (geomMetaInfo.getSRSNSAlias() != null) {
                            sb.append("spGeomPInfoItem(?) := ?;");
                            valList.add(new Integer(2));
                            valList.add(geomMetaInfo.getSRSNSAlias());
                        } else {
                            sb.append("spGeomPInfoItem(?) := null;");
                            valList.add(new Integer(2));
                        }

                        sb.append("spGeomPInfo(?):= spGeomPInfoItem;");

                        // The parent index is bound last, matching the order of the placeholders
                        // in the text.
                        valList.add(new Integer(i + 1));

                    }
                }

                // Reads the same GeomMetaInfo per collection path that is later used for the
                // collection tables' own geometry metadata.
                if (collectionPathInfo != null) {

                    for (int i = 0; i < collectionPathInfo.getPathInfos().size(); i++) {
                        GeomMetaInfo geomMetaInfo = collectionPathInfo.getGeomMetaInfo(i);

                        sb.append("spArrGeomPInfo.EXTEND;");
                        sb.append("spArrGeomPInfoItem := MDSYS.STRINGLIST();");

                        sb.append("spArrGeomPInfoItem.EXTEND;");
                        if (geomMetaInfo.getSRSNS() != null) {
                            sb.append("spArrGeomPInfoItem(?) := ?;");
                            valList.add(new Integer(1));
                            valList.add(geomMetaInfo.getSRSNS());
                        } else {
                            sb.append("spArrGeomPInfoItem(?) := null;");
                            valList.add(new Integer(1));
                        }

                        sb.append("spArrGeomPInfoItem.EXTEND;");

                        if (geomMetaInfo.getSRSNSAlias() != null) {
                            sb.append("spArrGeomPInfoItem(?) := ?;");
                            valList.add(new Integer(2));
                            valList.add(geomMetaInfo.getSRSNSAlias());
                        } else {
                            sb.append("spArrGeomPInfoItem(?) := null;");
                            valList.add(new Integer(2));
                        }

                        sb.append("spArrGeomPInfo(?):= spArrGeomPInfoItem;");

                        valList.add(new Integer(i + 1));

                    }
                }
            } else {
                sb.append(" spGeomPInfo := null; ");
                sb.append(" spArrGeomPInfo := null; ");
            }

            // A positional insert: values follow the table's column order, so the order of the
            // appends below must not change. The data pointer is built in SQL as
            // "<user>.CSW_RT_<id>$"; dropRecordType and the versioning methods later split it on
            // the dot.
            sb.append(" insert into MDSYS.CSW_Record_Types$ values(recordTypeId,?, ?, ?, "
                    + "currUser || '.CSW_RT_'||recordTypeId||'$', docIds, spatialCols, tsCols, sysdate, ");
            // Bound in the same order as the three leading placeholders: name, namespace, schema.
            valList.add(typeName);
            valList.add(typeNs);
            valList.add(typeXml);

            // Each optional value is either a placeholder with one valList entry or a literal null
            // with none. The number of binds therefore follows the number of non-null values.
            if (fullToBriefMap != null) {
                sb.append(" ?,");
                valList.add(fullToBriefMap);
            } else {
                sb.append(" null,");
            }

            if (fullToSummaryMap != null) {
                sb.append(" ?,");
                valList.add(fullToSummaryMap);
            } else {
                sb.append(" null,");
            }

            if (fullToDcmiMap != null) {
                sb.append(" ?, ");
                valList.add(fullToDcmiMap);
            } else {
                sb.append(" null, ");
            }

            sb.append(" srsCols,");

            if (srsNs != null) {
                sb.append(" ?, ");
                valList.add(srsNs);
            } else {
                sb.append(" null, ");
            }
            if (srsNsAlias != null) {
                sb.append(" ?, ");
                valList.add(srsNsAlias);
            } else {
                sb.append(" null, ");
            }

            if (rtXsdRefId != null) {
                sb.append(" ?, ");
                valList.add(rtXsdRefId);
            } else {
                sb.append(" null, ");
            }
            // This tests for null, not for emptiness. An empty list still inserts the collection
            // variable, which the branches above already set to null.
            if (numPaths != null) {
                sb.append("  numPaths,  ");
            } else {
                sb.append("   null, ");
            }

            if (idxPaths != null) {
                sb.append("  idxCols, idxColTypes, ");
            } else {
                sb.append("   null, null, ");
            }
            // The flag is stored as 'Y' or as null, never as 'N'.
            if (genXmlIndex) {
                sb.append("  ?,  ");
                valList.add("Y");
            } else {
                sb.append("  null, ");
            }

            if (idExtractorType != null) {
                sb.append("  ?, ");
                valList.add(idExtractorType);
            } else {
                sb.append("  null, ");
            }

            // The GML 3 flag follows the same 'Y'-or-null rule.
            if (isGml3) {
                sb.append("  ?");
                valList.add("Y");

            } else {
                sb.append("  null");
            }
            // The three collection variables close the row, after the GML 3 flag.
            sb.append(" , collPathInfo, spGeomPInfo, spArrGeomPInfo);");

            // Base table: RecordId as a varchar2 primary key, the record XML in DATACOL, then one
            // geometry column per spatial path, then a type column.
            sb.append(" dmlStr := 'create table '||  currUser || '.CSW_RT_'||recordTypeId ||  "
                    + "'$(RecordId varchar2(4000) primary key, DATACOL XMLTYPE, ';");

            // add spatial cols to cmd
            count = 0;
            // first only decides whether a comma precedes a column, the type column included.
            // Columns are named SPATIALCOL0, SPATIALCOL1, ... by position in spatialPaths, not by
            // occurrence count.
            // Example: two paths give "DATACOL XMLTYPE,  SPATIALCOL0 MDSYS.SDO_GEOMETRY ,
            // SPATIALCOL1 MDSYS.SDO_GEOMETRY, type varchar2(20))".
            boolean first = true;
            for (int i = 0; spatialPaths != null && i < spatialPaths.size(); i++) {
                int j = i;

                if (first == false) {
                    sb.append("dmlStr := dmlStr || ', SPATIALCOL" + j + " MDSYS.SDO_GEOMETRY'; ");
                } else {
                    sb.append(" dmlStr:= dmlStr || ' SPATIALCOL" + j + " MDSYS.SDO_GEOMETRY '; ");
                    first = false;
                }
            } // close spatialLoop

            // Adds the type column and closes the column list before the table is created.
            sb.append(" dmlStr := dmlStr || '" + (first ? "" : ",") + " type varchar2(20))';");

            sb.append("execute immediate dmlStr;");

            // A leftover sequence of the same name is dropped first. The nested block's handler
            // ignores the error when none exists, so this step can run more than once.
            sb.append(" begin ");
            sb.append(" dmlStr := ' drop sequence '||currUser ||'.rt_'||recordTypeId ||'_sq$ ';");
            sb.append("execute immediate dmlStr;");
            sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

            // The per-type sequence starts at 1 and is NOCACHE. initializeAfterImport recreates it
            // later from the exported last value.
            sb.append(" dmlStr := ' create  sequence '||currUser ||'.rt_'||recordTypeId ||'_sq$ START WITH 1 NOCACHE';");
            sb.append("execute immediate dmlStr;");

            // populate sdo_geom_metadata_table and create the spatial indexes
            if (sdoMetaInfo != null) {
                // Entry i of sdoMetaInfo describes SPATIALCOL<i>, so the metadata list must be in
                // the same order as spatialPaths.
                for (int i = 0; i < sdoMetaInfo.size(); i++) {
                    GeomMetaInfo geomMetaInfo = sdoMetaInfo.get(i);

                    // An SRID of 0 is written as a SQL null SRID; any other value, including a
                    // negative one, is written as a number.
                    if (geomMetaInfo.getSRID() != 0) {
                        // The call is itself text inside dmlStr, so its quotes are doubled: '''
                        // around currUser produces one quote in the executed text. Dimension names
                        // go through quoteNested at depth 2 for the same reason.
                        sb.append(" dmlStr := 'begin mdsys.sdo_meta.change_all_sdo_geom_metadata('''||currUser||"
                                + "''', ''CSW_RT_'||recordTypeId ||  '$'', ''SPATIALCOL" + i + "'', "
                                + "MDSYS.SDO_DIM_ARRAY(");
                        // One SDO_DIM_ELEMENT per dimension, holding name, lower bound, upper
                        // bound and tolerance, with commas only between elements. Example: X in
                        // [-180,180] and Y in [-90,90], tolerance 0.05, give
                        // SDO_DIM_ELEMENT(''X'',-180.0,180.0,0.05)  ,
                        // SDO_DIM_ELEMENT(''Y'',-90.0,90.0,0.05).
                        for (int j = 0; j < geomMetaInfo.getNumOfDimensions(); j++) {
                            sb.append(" MDSYS.SDO_DIM_ELEMENT(''" + quoteNested(geomMetaInfo.getDimName(j), 2) + "''," +
                                    geomMetaInfo.getLB(j) + "," + geomMetaInfo.getUB(j) + "," +
                                    geomMetaInfo.getTolerance(j) + ") ");
                            if (j < (geomMetaInfo.getNumOfDimensions() - 1)) {
                                sb.append(" , ");
                            }
                        }
                        sb.append(" )," + geomMetaInfo.getSRID() + "); end;';");
                    } else {
                        sb.append(" dmlStr := 'begin mdsys.sdo_meta.change_all_sdo_geom_metadata('''||currUser||"
                                + "''', ''CSW_RT_'||recordTypeId ||  '$'', ''SPATIALCOL" + i + "'', "
                                + "MDSYS.SDO_DIM_ARRAY(");
                        for (int j = 0; j < geomMetaInfo.getNumOfDimensions(); j++) {
                            sb.append(" MDSYS.SDO_DIM_ELEMENT(''" + quoteNested(geomMetaInfo.getDimName(j), 2) + "''," +
                                    geomMetaInfo.getLB(j) + "," + geomMetaInfo.getUB(j) + "," +
                                    geomMetaInfo.getTolerance(j) + ") ");
                            if (j < (geomMetaInfo.getNumOfDimensions() - 1)) {
                                sb.append(" , ");
                            }
                        }
                        sb.append(" ),null); end;';");
                    }

                    sb.append("execute immediate dmlStr;");

                    // The index is named csw_rt_<id>$_spatialCol<i>. Any old index of that name is
                    // dropped first in its own exception block, so a missing index is ignored.
                    if (genSpatialIndex) {
                        // drop index
                        sb.append(" begin ");
                        sb.append(" dmlStr := ' drop index '|| currUser ||'.csw_rt_'||recordTypeId ||'$_spatialCol" + i
                                + " ';");
                        sb.append("execute immediate dmlStr;");
                        sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

                        // The index is created after the metadata call for its column, so the
                        // column's metadata row already exists when the index is built.
                        sb.append(" dmlStr := '  create index  '|| currUser ||'.csw_rt_'||recordTypeId ||"
                                + "'$_spatialCol" + i + " "
                                + "on  '|| currUser ||'.csw_rt_'||recordTypeId||'$(spatialCol" + i + ") "
                                + "indextype is mdsys.spatial_index'; ");
                        sb.append("execute immediate dmlStr;");
                    }
                }
            }

            // The XMLTable index is built only when index paths are given and genXmlIndex is set.
            // Otherwise the paths are only stored in the catalog row, and createXMLTableIndex can
            // build the index later.
            if (idxPaths != null && genXmlIndex) {
                String dataStr;
                // Collects the path content of each index path as input for the generated XMLTable
                // text.
                ArrayList dataCols = new ArrayList();
                for (int i = 0; i < idxPaths.size(); i++) {
                    pI = (idxPaths.get(i));
                    dataCols.add(pI.getPathContent());
                } // close dataLoop

                // Any previous main XML index for this id is dropped, with errors ignored, before
                // the new one is defined.
                sb.append(" begin ");
                sb.append(" dmlStr := ' drop index  '|| currUser ||'.csw_rt_'||recordTypeId ||'$_idx ';");
                sb.append("execute immediate dmlStr;");
                sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

                // Three steps in order: register the XMLTable definition as an index parameter
                // named after the type, create the XML index on DATACOL that refers to it, then
                // drop the parameter. The generated texts refer to this block's currUser and
                // recordTypeId variables.
                dbCommand = generateXMLTableIndex(typeNs, typeName, dataCols, idxPathTypes);
                sb.append(" dmlStr := " + dbCommand + ";");
                sb.append("execute immediate dmlStr;");

                dbCommand = generateCreateXMLTableIndex(typeNs, typeName, dataCols, idxPathTypes);
                sb.append(" dmlStr := " + dbCommand + ";");
                sb.append("execute immediate dmlStr;");

                sb.append(" dmlStr := ' begin dbms_xmlindex.dropparameter(''" + quoteNested(typeName, 2)
                        + "''); end; '; ");
                sb.append("execute immediate dmlStr;");

                // Column i of the XMLTable output ($_RV) gets an extra B-tree index for kind BTREE
                // ("1") or a unique index for kind UNIQUE ("0"). A null or any other kind gets no
                // extra index.
                for (int i = 0; i < idxPathTypes.size(); i++) {
                    String[] idxPT = idxPathTypes.get(i);
                    if (idxPT[2] == null) {

                    } else {
                        if (idxPT[2].equals(BTREE)) {
                            // std
                            sb.append(" begin ");
                            sb.append(" dmlStr := ' drop index  '|| currUser ||'.csw_rt_'||recordTypeId ||'$_idx_n" + i
                                    + " ';");
                            sb.append("execute immediate dmlStr;");
                            sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

                            // Indexes are named csw_rt_<id>$_idx_n<i> on column indexCol<i>. This
                            // matches the indexcol<i> names produced by generateXMLTableIndex,
                            // since unquoted identifiers are not case sensitive.
                            dataStr = "  create index  '|| currUser ||'.csw_rt_'||recordTypeId ||'$_idx_n" + i
                                    + " on  '|| currUser ||'.csw_rt_'||recordTypeId||'$_RV(indexCol" + i + ") ";
                            sb.append(" dmlStr := '" + dataStr + "'; ");
                            sb.append("execute immediate dmlStr;");

                        } else if (idxPT[2].equals(UNIQUE)) {
                            sb.append(" begin ");
                            sb.append(" dmlStr := ' drop index  '|| currUser ||'.csw_rt_'||recordTypeId ||'$_idx_n" + i
                                    + " ';");
                            sb.append("execute immediate dmlStr;");
                            sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

                            dataStr = "  create unique index  '|| currUser ||'.csw_rt_'||recordTypeId ||'$_idx_n" + i
                                    + " on  '|| currUser ||'.csw_rt_'||recordTypeId||'$_RV(indexCol" + i + ") ";
                            sb.append(" dmlStr := '" + dataStr + "'; ");
                            sb.append("execute immediate dmlStr;");

                        }
                    }
                }
            }

            // grant privileges on the record type table
            sb.append(" dmlStr :=  'grant all on  '|| currUser ||'.CSW_RT_'||recordTypeId ||'$ to spatial_csw_admin '; ");

            // Grants all on the base table to spatial_csw_admin as the last step inside the main
            // block.
            sb.append("execute immediate dmlStr;");

            sb.append("end;");

            // for input parameters
            OraclePreparedStatement stmt = null;

            try {
                // The whole block runs in one executeUpdate. If any step inside it raises an
                // error, the block fails and the catch below drops the type.
                stmt = (OraclePreparedStatement) conn.prepareStatement(sb.toString());
                // Placeholders are numbered by their position in the text, so binding valList in
                // order lines each value up with its '?'.
                bindInputParams(stmt, valList);

                logger.finest(" dbStr : " + sb.toString());
                stmt.executeUpdate();
            } finally {
                Util.close(stmt);
            }

            // Each collection path gets its own child table CSW_RT_<id>_cl<n>$, numbered from 1 in
            // list order. dropRecordType drops them using the same numbering.
            if (collectionPathInfo != null) {
                ArrayList pathInfos = collectionPathInfo.getPathInfos();
                for (int i = 0; i < pathInfos.size(); i++) {
                    int collNo = i + 1;
                    String sNo = "" + collNo;

                    PreparedStatement pstmt = null;
                    try {
                        String dbCommandColl;

                        // The id is looked up again by name and namespace because the publish
                        // block's variable no longer exists; this relies on the name pair being
                        // unique in the catalog. PKCOL references the parent RecordId with on
                        // delete cascade, so deleting a record also removes its collection rows.
                        dbCommandColl = "declare rtId number;  currUser varchar2(30); "
                                + "dmlStr varchar2(4000); begin  "
                                + "select user into currUser from dual; "
                                + "select recordTypeId into rtId from mdsys.CSW_Record_Types$ "
                                + "where typeName = ? and typeNameNS = ?; "
                                + "dmlStr := ' create table '||currUser||'.csw_rt_'|| rtId||'_cl"
                                + sNo + "$( " + "PKCOL varchar2(4000) references '||currUser||'."
                                + "csw_rt_'|| rtId ||'$(recordId) on delete cascade , collection_path varchar2(4000), "
                                + "collection_item SDO_GEOMETRY)' ; "
                                + "execute immediate dmlStr; " + "end;";

                        pstmt = conn.prepareStatement(dbCommandColl);
                        pstmt.setString(1, typeName);
                        pstmt.setString(2, typeNs);
                        pstmt.execute();
                    } finally {
                        Util.close(pstmt);
                    }

                    StringBuilder csb = new StringBuilder("");

                    // The metadata for collection table n is the GeomMetaInfo stored with
                    // collection path n.
                    GeomMetaInfo geomMetaInfo = collectionPathInfo.getGeomMetaInfo(i);

                    // Same SRID rule as for the main columns: 0 becomes null. The geometry column
                    // here is collection_item.
                    if (geomMetaInfo.getSRID() != 0) {
                        csb.append("declare rtId number;  currUser varchar2(30); "
                                + "dmlStr varchar2(4000); begin  "
                                + "select user into currUser from dual; "
                                + "select recordTypeId into rtId from mdsys.CSW_Record_Types$ where typeName = ? and typeNameNS = ?;  " +
                                "dmlStr := 'begin mdsys.sdo_meta.change_all_sdo_geom_metadata('''||currUser||" +
                                "''', ''CSW_RT_'||rtId||  '_cl" + sNo + "$'', ''collection_item'', "
                                + "MDSYS.SDO_DIM_ARRAY(");

                        for (int j = 0; j < geomMetaInfo.getNumOfDimensions(); j++) {
                            csb.append(" MDSYS.SDO_DIM_ELEMENT(''" +
                                    quoteNested(geomMetaInfo.getDimName(j), 2) + "'',"
                                    + geomMetaInfo.getLB(j) + "," +
                                    geomMetaInfo.getUB(j) + ","
                                    + geomMetaInfo.getTolerance(j) + ") ");
                            if (j < (geomMetaInfo.getNumOfDimensions() - 1)) {
                                csb.append(" , ");
                            }
                        }
                        csb.append("  )," + geomMetaInfo.getSRID() + "); end;'; ");
                    } else {
                        csb.append("declare rtId number; dmlStr varchar2(4000); currUser varchar2(30); begin  " +
                                "select user into currUser from dual; "
                                + "select recordTypeId into rtId from mdsys.CSW_Record_Types$ where typeName = ? and typeNameNS = ?; " +
                                "dmlStr := 'begin mdsys.sdo_meta.change_all_sdo_geom_metadata('''||currUser||" +
                                "''', ''CSW_RT_'||rtId||  '_cl" + sNo + "$'', ''collection_item'', "
                                + "MDSYS.SDO_DIM_ARRAY(");

                        for (int j = 0; j < geomMetaInfo.getNumOfDimensions(); j++) {
                            csb.append(" MDSYS.SDO_DIM_ELEMENT(''" +
                                    quoteNested(geomMetaInfo.getDimName(j), 2) + "'',"
                                    + geomMetaInfo.getLB(j) + "," +
                                    geomMetaInfo.getUB(j) + ","
                                    + geomMetaInfo.getTolerance(j) +
                                    ") ");
                            if (j < (geomMetaInfo.getNumOfDimensions() - 1)) {
                                csb.append(" , ");
                            }
                        }
                        csb.append(" ),null); end;'; ");
                    }

                    csb.append("execute immediate dmlStr;");

                    // The collection index passes sdo_indx_dims from getSpatialIndexDimension.
                    // When parsed from XML, that value defaults to 2.
                    if (genSpatialIndex) {
                        csb.append(" begin ");
                        csb.append(" dmlStr := ' drop index '||currUser||'.csw_rt_'||rtId||"
                                + "'_cl" + sNo + "$_spatialCol "
                                + "';");
                        csb.append("execute immediate dmlStr;");
                        csb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");
                        csb.append(" dmlStr := '  create index '||currUser||'.csw_rt_'||"
                                + "rtId||'_cl" + sNo + "$_spatialCol on '||currUser ||'.csw_rt_'||"
                                + "rtId||'_cl" + sNo + "$(collection_item) indextype is "
                                + "mdsys.spatial_index  parameters (''sdo_indx_dims="
                                + geomMetaInfo.getSpatialIndexDimension() + "'')'; ");
                        csb.append("execute immediate dmlStr;");
                    }
                    csb.append("end;");

                    try {
                        pstmt = conn.prepareStatement(csb.toString());
                        pstmt.setString(1, typeName);
                        pstmt.setString(2, typeNs);
                        logger.finest("coll command: " + csb.toString());
                        pstmt.execute();
                    } finally {
                        Util.close(pstmt);
                    }
                    // Commits after each collection table, so tables already made stay in place if
                    // a later one fails. The catch then removes them through dropRecordType.
                    conn.commit();
                }
            }

            // create roles
            CallableStatement stmt1 = null;

            // Stays -1 until the role block returns a value.
            int roleId = -1;

            try {

                // The out parameter is the record type id itself. roleId below therefore holds the
                // record type id, and that is what setDomainInfo is later given.
                dbCommand = "declare rtId number; "
                        + "dmlStr varchar2(4000); begin "
                        + "select recordTypeId into rtId from mdsys.CSW_Record_Types$ where "
                        + "TYPENAME = ? and TYPENAMENS = ?; "
                        + "dmlStr := ' create role csw_typerole_'|| rtId; "
                        + "execute immediate dmlStr; "
                        + "? := rtId; "
                        + "end;";
                stmt1 = conn.prepareCall(dbCommand);
                // The out parameter is registered at position 3, after the two input parameters
                // and before execute.
                stmt1.registerOutParameter(3, java.sql.Types.NUMERIC);
                stmt1.setString(1, typeName);
                stmt1.setString(2, typeNs);
                stmt1.execute();
                roleId = stmt1.getInt(3);
            } finally {
                Util.close(stmt1);
            }

            // Commits the new role before the grants that refer to it.
            conn.commit();

            PreparedStatement pstmt1 = null;
            try {
                // Grants all on the data table and the sequence to both the per-type role and
                // spatial_csw_admin_usr.
                dbCommand = " declare rtId number; " +
                        "dmlStr varchar2(4000); " +
                        "currUser varchar2(30); begin " +
                        "select user into currUser from dual; " +
                        "select recordTypeId into rtId from mdsys.CSW_Record_Types$ where " +
                        "TYPENAME = ? and TYPENAMENS = ?; " +
                        "dmlStr := ' grant all on '||currUser||'.CSW_RT_'||rtId||'$ to " +
                        "csw_typerole_'|| rtId; execute immediate dmlStr; " +
                        "dmlStr := ' grant all on '||currUser||'.rt_'||rtId||'_sq$ to " +
                        "csw_typerole_'|| rtId; execute immediate dmlStr;  " +
                        "dmlStr := ' grant all on '||currUser||'.CSW_RT_'||rtId||'$ to " +
                        "spatial_csw_admin_usr'; execute immediate dmlStr; " +
                        "dmlStr := ' grant all on '||currUser||'.rt_'||rtId||'_sq$ to " +
                        "spatial_csw_admin_usr'; execute immediate dmlStr; " +
                        "end;";
                pstmt1 = conn.prepareStatement(dbCommand);
                pstmt1.setString(1, typeName);
                pstmt1.setString(2, typeNs);
                pstmt1.execute();
            } finally {
                Util.close(pstmt1);
            }

            // Grants on each collection table go to the same two grantees, using the numbering
            // used when the tables were created.
            if (collectionPathInfo != null) {
                ArrayList pathInfos = collectionPathInfo.getPathInfos();
                for (int i = 0; i < pathInfos.size(); i++) {
                    int collNo = i + 1;
                    String sNo = "" + collNo;

                    try {
                        dbCommand = " declare rtId number; " +
                                "dmlStr varchar2(4000); currUser varchar2(30); begin " +
                                "select user into currUser from dual; " +
                                "select recordTypeId into rtId from mdsys.CSW_Record_Types$ where " +
                                "typeName = ? and typeNameNS = ?; " +
                                "dmlStr := ' grant all on '||currUser||'.CSW_RT_'||rtId||'_cl" + sNo +
                                "$ to csw_typerole_'|| rtId; execute immediate dmlStr; " +
                                "dmlStr := ' grant all on '||currUser||'.CSW_RT_'||rtId||'_cl" + sNo +
                                "$ to spatial_csw_admin_usr'; execute immediate dmlStr; end;";
                        pstmt1 = conn.prepareStatement(dbCommand);
                        pstmt1.setString(1, typeName);
                        pstmt1.setString(2, typeNs);
                        pstmt1.execute();
                    } finally {
                        Util.close(pstmt1);
                    }
                }
            }

            // Grants on the $_RV table produced by the XMLTable definition, to the type role and
            // spatial_csw_admin_usr.
            if (genXmlIndex) {
                try {
                    dbCommand = " declare rtId number; dmlStr varchar2(4000); currUser varchar2(30); " +
                            "begin  select user into currUser from dual; " +
                            "select recordTypeId into rtId from mdsys.CSW_Record_Types$ where " +
                            "TYPENAME = ? and TYPENAMENS = ?; dmlStr := ' grant all on "
                            + "'||currUser||'.CSW_RT_'||rtId||'$_RV to " +
                            "csw_typerole_'|| rtId; execute immediate dmlStr;  " +
                            "dmlStr := ' grant all on '||currUser||'.CSW_RT_'||rtId||'$_RV to spatial_csw_admin_usr';"
                            +
                            " execute immediate dmlStr; end;";
                    pstmt1 = conn.prepareStatement(dbCommand);
                    pstmt1.setString(1, typeName);
                    pstmt1.setString(2, typeNs);
                    pstmt1.execute();
                } finally {
                    Util.close(pstmt1);
                }
            }

            // generate record type proc. pkg
            try {
                // Generates the per-type processing logic. Note the order here: namespace first,
                // then name, the reverse of most other calls in this class.
                String dbStr = "begin mdsys.sdo_csw_process.genRecordTypeProcessingLogic(? , ?) ; end;";
                logger.finest(" dbStr : " + dbStr);
                pstmt1 = conn.prepareStatement(dbStr);

                pstmt1.setString(1, typeNs);
                pstmt1.setString(2, typeName);

                pstmt1.executeUpdate();
            } finally {
                Util.close(pstmt1);
            }

            // Domain values are written only when the flag is set and a table is given. Each key
            // is a parameter name, and each value list becomes one catalog row.
            if (setDomainInfo) {
                if (domainInfo != null) {
                    Enumeration keys = domainInfo.keys();
                    while (keys.hasMoreElements()) {
                        String parameterName = (String) keys.nextElement();

                        ArrayList vals = domainInfo.get(parameterName);

                        // The namespace argument is passed as null; setDomainInfo writes null in
                        // that column whatever it receives.
                        setDomainInfo(conn, roleId, null, parameterName, vals);
                    }
                }
            }

            // Each item is a five-entry list in the order namespace, source name, target name, map
            // XML, map type, as built by processRecordViewMap.
            if (setRecordViewMap) {
                if (recordViewMaps != null) {
                    for (int i = 0; i < recordViewMaps.size(); i++) {
                        ArrayList item = recordViewMaps.get(i);
                        setRecordViewMap(conn, (String) item.get(0), (String) item.get(1), (String) item.get(2),
                                (XMLType) item.get(3),
                                (String) item.get(4));
                    }
                }
            }
        } catch (SQLException sqlEx) {
            // Logs the failure at debug level before cleanup.
            logger.debug("Exception: " + sqlEx.getStackTrace());

            // Removes the catalog row and every object registered for this name pair, so a failed
            // publish can be retried. The original exception is then rethrown.
            dropRecordType(conn, typeNs, typeName);

            throw sqlEx;
        }
    }

    /**
     * Doubles each single quote once for every string literal level that
     * encloses the value in the generated PL/SQL text.
     */
    private static String quoteNested(String value, int depth) {
        // Null passes through unchanged.
        if (value == null) {
            return null;
        }
        // After depth doublings the replacement is 2^depth quotes: four at depth 2, eight at depth
        // 3. Example at depth 2: O'Hara becomes O''''Hara, which reads as O''Hara once the outer
        // literal is parsed and as O'Hara inside the inner one.
        String quotes = "'";
        for (int i = 0; i < depth; i++) {
            quotes = quotes + quotes;
        }
        // String.replace changes every single quote, not only the first.
        return value.replace("'", quotes);
    }

    private static void bindInputParams(
            OraclePreparedStatement stmt,
            ArrayList valList)
            throws SQLException {
        // Nothing to bind for a null or empty list.
        if (valList == null || valList.size() == 0) {
            return;
        }
        // Dispatches on the runtime class name: String goes through setString, Integer through
        // setInt, XMLType through setObject; entries of any other class get no bind call.
        // Positions are i+1 because JDBC parameters are 1-based.
        for (int i = 0; i < valList.size(); i++) {
            if (valList.get(i).getClass().getName().equals("java.lang.String")) {
                stmt.setString(i + 1, (String) valList.get(i));
            } else if (valList.get(i).getClass().getName().equals("java.lang.Integer")) {
                stmt.setInt(i + 1, ((Integer) valList.get(i)).intValue());
            } else if (valList.get(i).getClass().getName().equals("oracle.xdb.XMLType")) {
                stmt.setObject(i + 1, (XMLType) valList.get(i));
            }
        }
    }

    /**
     * Drops a record type together with its table, sequence, role and
     * processing package.
     * 
     * @param conn
     * @param typeNs
     * @param typeName
     * @exception java.sql.SQLException
     */
    public static void dropRecordType(OracleConnection conn, String typeNs, String typeName) throws SQLException {

        // One anonymous block looks up the catalog row and deletes it and its geometry metadata.
        // It then drops each database object in its own nested block whose handler ignores errors,
        // so objects that were never created do not stop the rest.
        StringBuffer sb = new StringBuffer();

        sb.append(" declare " +
                "l_table_name varchar2(30); " +
                "l_user_name varchar2(30); " +
                "l_dataPointer varchar2(60); " +
                "l_spatialArrList mdsys.StringListList; " +
                "dmlStr varchar2(4000); " +
                "l_recordTypeId number; " +
                "begin ");

        // A PL/SQL select into raises an error when no row matches the name pair. That error
        // reaches the caller as SQLException.
        sb.append(" select dataPointer, recordTypeId, spatialArrList  " +
                "into l_dataPointer, l_recordTypeId , l_spatialArrList " +
                "from mdsys.csw_record_types$ where TypeName = ? and TypeNameNS = ?; ");

        // The data pointer has the form USER.TABLE. The owner is the text before the first dot and
        // the table name the text after it, both upper-cased to match dictionary names. Example:
        // APP.CSW_RT_7$ gives owner APP and table CSW_RT_7$.
        sb.append(" l_user_name := upper(substr(l_dataPointer, 1, instr(l_dataPointer, '.')-1));");

        sb.append(" l_table_name := upper(substr(l_dataPointer, instr(l_dataPointer, '.')+1)); ");

        // The catalog row is deleted first; the drops that follow use only the values already
        // copied into locals.
        sb.append(" delete from mdsys.csw_record_Types$ where recordTypeId = l_recordTypeId; ");

        // Removes the metadata rows of the base table's geometry columns.
        sb.append(" delete from mdsys.sdo_geom_metadata_table where sdo_owner = l_user_name and " +
                "sdo_table_name = l_table_name; ");

        // The LIKE pattern covers the collection tables of this type, CSW_RT_<id>_CL1$, _CL2$ and
        // so on.
        sb.append(" delete from mdsys.sdo_geom_metadata_table where sdo_owner = l_user_name and " +
                "sdo_table_name like 'CSW_RT_'||l_recordTypeId||'_CL%$'; ");

        // delete all collection tables.
        sb.append(" begin ");
        // One table per entry of spatialArrList, numbered first to last like the _cl<n>$ tables
        // created at publish. The handler surrounds the whole loop, so an error on one table ends
        // the loop.
        sb.append(" if(l_spatialArrList is not null) then " +
                "for i in l_spatialArrList.first..l_spatialArrList.last loop " +
                "dmlStr := 'drop table '||l_user_name||'.csw_rt_'||l_recordTypeId||'_cl'||i||'$'; " +
                "execute immediate dmlStr; end loop; end if; " +
                "exception when others then null; end; ");

        // Drops the base data table. Dropping the parent after the child collection tables keeps
        // their foreign keys from blocking it.
        sb.append(" begin ");
        sb.append(" dmlStr := 'drop table '||l_user_name||'.csw_rt_'||l_recordTypeId||'$'; ");
        sb.append(" execute immediate dmlStr; " +
                "exception when others then null; end; ");

        // Drops the per-type sequence, ignoring an error if it is missing.
        sb.append(" begin ");
        sb.append("dmlStr := 'drop sequence '||l_user_name||'.rt_'||l_recordTypeId||'_sq$'; ");
        sb.append(" execute immediate dmlStr; " +
                "exception when others then null; end; ");

        // drop the role associated with the record type.
        sb.append(" begin ");
        // Drops the per-type role created after the main publish block.
        sb.append("dmlStr := 'drop role csw_typerole_'||l_recordTypeId; ");
        sb.append(" execute immediate dmlStr; " +
                "exception when others then null; end; ");

        sb.append(" begin ");
        // Drops the per-type package named csw_rt_<id>_proc in the owner's schema.
        sb.append("dmlStr := 'drop package  '||l_user_name||'.csw_rt_'||l_recordTypeId||'_proc'; ");
        sb.append(" execute immediate dmlStr; " +
                "exception when others then null; end; ");

        sb.append(" end; ");

        PreparedStatement stmt = null;

        try {
            // Name first, then namespace, matching the where clause of the lookup.
            stmt = conn.prepareStatement(sb.toString());
            stmt.setString(1, typeName);
            stmt.setString(2, typeNs);

            stmt.executeUpdate();
        } finally {
            Util.close(stmt);
        }
        return;
    }

    private static URL createURL(String pathOrURL) {

        // First tries the string as a URL. A MalformedURLException means it is handled as a file
        // path instead.
        URL url = null;

        try {
            url = new URL(pathOrURL);
            return url;
        } catch (MalformedURLException e) {
        }

        File file = new File(pathOrURL);
        try {
            String path = file.getAbsolutePath();
            String fSep = System.getProperty("file.separator");
            // Only a one-character separator is rewritten.
            if (fSep.length() == 1) {
                char sep = fSep.charAt(0);
                if (sep != '/')
                    path = path.replace(sep, '/');
                if (path.charAt(0) != '/')
                    path = '/' + path;
            }

            path = "file://" + path;
            url = new URL(path);
            return url;
        } catch (MalformedURLException e) {
            logger.finest("Cannot create url for: " + pathOrURL);
            System.exit(0);
        }
        return url;
    }

    /**
     * Sets domain info. Domain values are used to optimize the query
     * performance.<br>
     * For eg. for GetDomain operation.<br>
     * 
     * @param conn
     *            - Database connection. The connection should not be a proxy
     *            connection.
     * @param recordTypeId
     *            - Id of the record type
     * @param typeNs
     *            - Namespace of the type (not stored)
     * @param parameterName
     *            - parameter for which the domain values are to be set
     * @param valueList
     *            - domain values of the parameter
     * @exception java.sql.SQLException
     *                IO Error
     */
    public static void setDomainInfo(
            Connection conn,
            int recordTypeId,
            String typeNs,
            String parameterName,
            ArrayList<String> valueList)
            throws SQLException {
        // Each value becomes a CHAR datum in the default character set, and the whole list one
        // MDSYS.STRINGLIST array. An empty list gives an empty array.
        Datum[] domainValues = new Datum[valueList.size()];

        for (int i = 0; i < valueList.size(); i++) {
            domainValues[i] = new CHAR(valueList.get(i), CHAR.DEFAULT_CHARSET);
        }

        // The descriptor resolves the collection type by name on this connection, so
        // MDSYS.STRINGLIST must be visible there.
        ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor("MDSYS.STRINGLIST", conn);
        ARRAY domainValuesArray = new ARRAY(arrayDescriptor, conn, domainValues);

        PreparedStatement stmt = null;
        // Four columns: record type id, a namespace column, the parameter name and the value
        // array. This is a plain insert with no delete first; deleteDomainInfo removes rows by id
        // and parameter name.
        String dbCommand = "insert into mdsys.CSW_DomainInfo$ values (?,?,?,?)";
        try {
            stmt = conn.prepareStatement(dbCommand);
            stmt.setInt(1, recordTypeId);
            // Always written as null, whatever typeNs holds.
            stmt.setString(2, null);
            stmt.setString(3, parameterName);
            stmt.setObject(4, domainValuesArray);
            stmt.executeUpdate();
        } finally {
            Util.close(stmt);
        }
    }

    /**
     * Deletes Domain info by parameterName for a given type.<br>
     * 
     * @param conn
     *            - Database connection. The connection should not be a proxy
     *            connection.
     * @param recordTypeId
     *            - Id of the record type
     * @param parameterName
     *            - parameter whose domain values are to be deleted
     * @exception java.sql.SQLException
     *                IO Error
     */
    public static void deleteDomainInfo(
            Connection conn,
            int recordTypeId,
            String parameterName)
            throws SQLException {

        // Removes every row for the id and parameter name. Matching zero rows is not an error.
        PreparedStatement stmt = null;
        String dbCommand = " delete from mdsys.CSW_DomainInfo$ where recordTypeId = ? and parameterName = ?";
        try {
            stmt = conn.prepareStatement(dbCommand);
            stmt.setInt(1, recordTypeId);
            stmt.setString(2, parameterName);
            stmt.executeUpdate();
        } finally {
            Util.close(stmt);
        }
    }

    /**
     * Set Record View Map. Sets the XSLT required to transform between source
     * and target
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param recordTypeNs
     *            Namespace of the type
     * @param viewSrcName
     *            Source name
     * @param targetTypeName
     *            Target Type
     * @param mapInfo
     *            Map info
     * @param mapType
     *            Map type
     * @throws java.sql.SQLException
     *             IO Error
     * 
     */
    public static void setRecordViewMap(
            Connection conn,
            String recordTypeNs,
            String viewSrcName,
            String targetTypeName,
            XMLType mapInfo,
            String mapType)
            throws SQLException {

        // Delete then insert, keyed by namespace, source name and target name, makes this an
        // overwrite. mapType is not part of the key, so a map with a new type replaces the old
        // row.
        PreparedStatement stmt = null;

        String dbCommand = " begin delete from mdsys.CSW_RecordViewMap$ where RECORDTYPENS = ? and " +
                "VIEWSRCNAME = ? and TARGETTYPENAME = ?; "
                + "insert into mdsys.CSW_RecordViewMap$ values (?,?,?,?,?) ; end; ";

        try {
            stmt = conn.prepareStatement(dbCommand);
            stmt.setString(1, recordTypeNs);
            stmt.setString(2, viewSrcName);
            stmt.setString(3, targetTypeName);

            // The insert binds the same three key values again, at positions 4 to 6.
            stmt.setString(4, recordTypeNs);
            stmt.setString(5, viewSrcName);
            stmt.setString(6, targetTypeName);

            // The map document goes in as an XMLType object, followed by the map type string.
            stmt.setObject(7, mapInfo);

            stmt.setString(8, mapType);

            stmt.executeUpdate();
        } finally {
            Util.close(stmt);
        }
    }

    /**
     * Deletes Record View Map for a given recordType.
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param recordTypeNs
     *            Namespace of the type
     * @param viewSrcMap
     *            Source name
     * @param targetTypeName
     *            Target Type
     * @param mapType
     *            Map type
     * @throws java.sql.SQLException
     *             IO Error
     * 
     */
    public static void deleteRecordViewMap(
            Connection conn,
            String recordTypeNs,
            String viewSrcMap,
            String targetTypeName,
            String mapType)
            throws SQLException {

        // Unlike setRecordViewMap, this delete also matches on mapType, so a row is removed only
        // when all four values agree.
        PreparedStatement stmt = null;

        String dbCommand = " delete from mdsys.CSW_RecordViewMap$ where recordTypeNs = ? and " +
                "viewSrcName = ? and targetTypeName = ? and mapType = ?";
        try {
            stmt = conn.prepareStatement(dbCommand);
            stmt.setString(1, recordTypeNs);
            stmt.setString(2, viewSrcMap);
            stmt.setString(3, targetTypeName);
            stmt.setString(4, mapType);
            stmt.executeUpdate();
        } finally {
            Util.close(stmt);
        }
    }

    /**
     * Set Capabilities Info.
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param id
     *            Capabilities id (the stored id is always 1)
     * @param capatilibities
     *            Capabilities info
     * @throws java.sql.SQLException
     *             IO Error
     */
    public static void setCapabilitiesInfo(
            Connection conn,
            int id,
            XMLType capatilibities)
            throws SQLException {

        // All rows are deleted first, so the table keeps exactly one capabilities document,
        // stamped with sysdate.
        PreparedStatement stmt = null;

        String dbCommand = "begin  delete from mdsys.CSW_CapabilitiesInfo$ ; " +
                "insert into mdsys.CSW_CapabilitiesInfo$ values (?,?,sysdate); end;";
        try {
            stmt = conn.prepareStatement(dbCommand);

            // The row id is always 1; the id argument is never read.
            stmt.setInt(1, 1);
            stmt.setObject(2, capatilibities);

            stmt.executeUpdate();
        } finally {
            Util.close(stmt);
        }
    }

    /**
     * Register plugin
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param typeName
     *            Type name
     * @param typeNs
     *            Namespace of the type
     * @param pluginName
     *            Plugin Name
     * @throws java.sql.SQLException
     *             IO Error
     */
    public static void registerTypePluginMap(
            Connection conn,
            String typeNs,
            String typeName,
            String pluginName)
            throws SQLException {

        // An overwrite keyed by namespace and name: placeholders 1 and 2 are the delete keys, 3 to
        // 5 the new row.
        PreparedStatement stmt = null;

        String dbCommand = "begin  delete from mdsys.csw_plugin_map$ where typens = ? and " +
                "typename = ?; insert into mdsys.csw_plugin_map$ values (?,?,?); end;";

        try {
            stmt = conn.prepareStatement(dbCommand);
            stmt.setString(1, typeNs);
            stmt.setString(2, typeName);
            // The insert order is namespace, name, plugin name.
            stmt.setString(3, typeNs);
            stmt.setString(4, typeName);
            stmt.setString(5, pluginName);
            stmt.executeUpdate();
        } finally {
            Util.close(stmt);
        }
    }

    /**
     * Gets record type Id
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param typeName
     *            Type name
     * @param typeNs
     *            Namespace of the type
     * @return Record Type Id
     * @throws java.sql.SQLException
     *             IO Error
     */
    public static int getRecordTypeId(Connection conn, String typeNs, String typeName) throws SQLException {
        // -1 means that no record type matches.
        int recordTypeId = -1;

        ResultSet rs = null;
        PreparedStatement stmt = null;

        try {
            String dbCommand = "select recordTypeId from mdsys.csw_record_types$ where " +
                    "TYPENAMENS = ? and TYPENAME = ?";

            stmt = conn.prepareStatement(dbCommand);
            stmt.setString(1, typeNs);
            stmt.setString(2, typeName);
            rs = stmt.executeQuery();
            // Only the first row is read; further rows, if any, are ignored.
            if (rs.next()) {
                recordTypeId = rs.getInt(1);
            }
        } finally {
            Util.close(rs, stmt);
        }

        return recordTypeId;
    }

    /**
     * Enable Versioning
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param typeName
     *            Type name
     * @param typeNs
     *            Namespace of the type
     * @throws java.sql.SQLException
     *             IO Error
     * 
     */
    public static void enableVersioning(OracleConnection conn, String typeNs, String typeName) throws SQLException {
        // Reads the data pointer USER.TABLE from the catalog and passes it, quoted, to
        // dbms_wm.enableVersioning inside a dynamic block. An unknown name pair makes the select
        // fail with an SQLException.
        PreparedStatement stmt = null;

        try {
            StringBuilder cmd = new StringBuilder();

            // varchar2(61) holds owner, dot and table name.
            cmd.append(
                    "declare  " +
                            "l_dataPointer varchar2(61); " +
                            "dmlStr varchar2(4000); " +
                            " begin ");

            cmd.append(
                    " select dataPointer into l_dataPointer from mdsys.csw_record_Types$ where typename = ? and TYPENAMENS = ?; ");
            cmd.append(" dmlStr := 'begin dbms_wm.enableVersioning('''||l_dataPointer||'''); end;';"
                    + " execute immediate dmlStr; ");
            cmd.append(" end; ");

            stmt = conn.prepareStatement(cmd.toString());
            // Name first, then namespace, matching the where clause.
            stmt.setString(1, typeName);
            stmt.setString(2, typeNs);

            stmt.executeUpdate();
        } finally {
            Util.close(stmt);
        }
    }

    /**
     * Disable Versioning
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param typeName
     *            Type name
     * @param typeNs
     *            Namespace of the type
     * @throws java.sql.SQLException
     *             IO Error
     * 
     */
    public static void disableVersioning(OracleConnection conn, String typeNs, String typeName) throws SQLException {
        // Same steps as enableVersioning, calling dbms_wm.disableVersioning on the same data
        // pointer.
        PreparedStatement stmt = null;

        try {
            StringBuilder cmd = new StringBuilder();

            cmd.append(
                    "declare  " +
                            "l_dataPointer varchar2(61); " +
                            "dmlStr varchar2(4000); " +
                            " begin ");

            cmd.append(
                    " select dataPointer into l_dataPointer from mdsys.csw_record_Types$ where typename = ? and TYPENAMENS = ?; ");
            cmd.append(" dmlStr := 'begin dbms_wm.disableVersioning('''||l_dataPointer||'''); end;';"
                    + " execute immediate dmlStr; ");
            cmd.append(" end; ");

            stmt = conn.prepareStatement(cmd.toString());
            stmt.setString(1, typeName);
            stmt.setString(2, typeNs);

            stmt.executeUpdate();
        } finally {
            Util.close(stmt);
        }
    }

    /**
     * Enable XMLTable Index Support
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param typeName
     *            Type name
     * @param typeNs
     *            Namespace of the type
     * @param idxPaths
     *            Index Paths
     * @param idxPathTypes
     *            Index Path Types
     * @param recreate
     *            Recreate
     * @throws java.sql.SQLException
     *             IO Error
     * @throws oracle.spatial.csw.CSWException
     * 
     */
    public static void setXMLTableIndexInfo(
            OracleConnection conn,
            String typeNs,
            String typeName,
            ArrayList<PathInfo> idxPaths,
            ArrayList<String[]> idxPathTypes,
            boolean recreate)
            throws SQLException, CSWException {

        String dbCommand;

        // Bind values in text order, starting with the two lookup keys bound for the select below.
        ArrayList valList = new ArrayList();
        // An existing XMLTable index blocks the update unless recreate is set. In that case
        // CSW-1029 is passed to CSWProcessor.throwCSWException.
        if (getIsXMLTableIndexCreated(conn, typeNs, typeName) && (recreate == false)) {
            CSWProcessor.throwCSWException("", "CSW-1029", null);
        }

        StringBuilder sb = new StringBuilder("");
        sb.append(" declare ");
        sb.append("idxCols mdsys.StringList:= mdsys.StringList();");
        sb.append("idxColTypes mdsys.StringList:= mdsys.StringList();");
        sb.append("l_recordTypeId number ;");
        sb.append("recordTypeId number ;");
        sb.append("dmlStr varchar2(4000);");
        sb.append("currUser varchar2(30);");
        sb.append(" begin ");
        sb.append(" select user into currUser from dual; ");
        sb.append(
                " select recordTypeId into l_recordTypeId from mdsys.csw_record_types$ where typeName = ? and " +
                        "typeNameNS = ?;");

        // The generated index texts refer to variables named recordTypeId and currUser, so both
        // are declared in this block and recordTypeId is set from the looked-up id.
        sb.append(" recordTypeId := l_recordTypeId; ");

        valList.add(typeName);
        valList.add(typeNs);

        // Same flattening as in publishing: one idxCols entry per path, and three idxColTypes
        // entries per type.
        int xPIdx = 1;
        if (idxPaths != null && idxPaths.size() != 0) {
            for (int i = 0; i < idxPaths.size(); i++) {
                PathInfo pathInfo = idxPaths.get(i);
                sb.append("idxCols.EXTEND;");
                sb.append("idxCols(?) := ?;");
                valList.add(new Integer(xPIdx++));
                valList.add(pathInfo.getPathContent());
            }

            xPIdx = 1;
            for (int i = 0; i < idxPathTypes.size(); i++) {
                String[] idxPathType = idxPathTypes.get(i);

                sb.append("idxColTypes.EXTEND;");
                sb.append("idxColTypes(?) := ?;");

                sb.append("idxColTypes.EXTEND;");
                // A null or empty format writes a literal null and binds only its slot index,
                // keeping text and valList in step.
                if (idxPathType[1] == null || idxPathType[1].equals("")) {
                    sb.append("idxColTypes(?) := null;");
                } else {
                    sb.append("idxColTypes(?) := ?;");
                }

                sb.append("idxColTypes.EXTEND;");
                sb.append("idxColTypes(?) := ?;");

                valList.add(new Integer(xPIdx++));
                valList.add(idxPathType[0]);

                valList.add(new Integer(xPIdx++));
                if (idxPathType[1] == null || idxPathType[1].equals("")) {
                } else {
                    valList.add(idxPathType[1]);
                }

                valList.add(new Integer(xPIdx++));
                valList.add(idxPathType[2]);
            }

        } else {
            sb.append(" idxCols := null; ");
            sb.append(" idxColTypes := null; ");
        }

        // With recreate, the row is marked 'Y' because the index is rebuilt in this same block.
        // Without it, the flag is cleared so that createXMLTableIndex will build the index later
        // from the stored paths.
        if (recreate == true) {
            sb.append(" update  MDSYS.CSW_Record_Types$ set idxPaths = idxCols , "
                    + "idxPathTypes = idxColTypes , xtidxCreated = ? "
                    + "where recordTypeId  =  l_recordTypeId;");

            // Bound to the xtidxCreated placeholder, which follows all the collection placeholders
            // in the text.
            valList.add("Y");
        } else {
            sb.append(" update  MDSYS.CSW_Record_Types$ set idxPaths = idxCols , "
                    + "idxPathTypes = idxColTypes , xtidxCreated = null "
                    + "where recordTypeId  = l_recordTypeId;");
        }

        // The rebuild runs only when there are paths and recreate is set.
        if (idxPaths != null && recreate == true) {
            String dataStr;
            ArrayList dataCols = new ArrayList();
            for (int j = 0; j < idxPaths.size(); j++) {
                PathInfo pI = idxPaths.get(j);
                dataCols.add(pI.getPathContent());
            } // close dataLoop

            // Drops the old main XML index, ignoring the error if it does not exist.
            sb.append(" begin ");
            sb.append(" dmlStr := ' drop index '||currUser ||'.csw_rt_'||l_recordTypeId ||'$_idx ';");
            sb.append("execute immediate dmlStr;");
            sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

            // Same register, create, drop-parameter sequence as in publishRecordType, using the
            // recordTypeId variable set above.
            dbCommand = generateXMLTableIndex(typeNs, typeName, dataCols, idxPathTypes);
            sb.append(" dmlStr := " + dbCommand + ";");
            sb.append("execute immediate dmlStr;");

            dbCommand = generateCreateXMLTableIndex(typeNs, typeName, dataCols, idxPathTypes);
            sb.append(" dmlStr := " + dbCommand + ";");
            sb.append("execute immediate dmlStr;");

            sb.append(" dmlStr := ' begin dbms_xmlindex.dropparameter(''" + quoteNested(typeName, 2)
                    + "''); end; '; ");
            sb.append("execute immediate dmlStr;");

            // Per-column B-tree or unique indexes on $_RV, with the same naming and kind codes as
            // at publish.
            for (int i = 0; i < idxPathTypes.size(); i++) {
                String[] idxPT = idxPathTypes.get(i);
                if (idxPT[2] == null) {

                } else {
                    if (idxPT[2].equals(BTREE)) {
                        // std
                        sb.append(" begin ");
                        sb.append(" dmlStr := ' drop index '||currUser ||'.csw_rt_'||l_recordTypeId ||'$_idx_n" +
                                i + " ';");
                        sb.append("execute immediate dmlStr;");
                        sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

                        dataStr = "  create index '||currUser ||'.csw_rt_'||l_recordTypeId ||'$_idx_n" + i +
                                " on '||currUser ||'.csw_rt_'||l_recordTypeId||'$_RV(indexCol" + i + ") ";
                        sb.append(" dmlStr := '" + dataStr + "'; ");
                        sb.append("execute immediate dmlStr;");

                    } else if (idxPT[2].equals(UNIQUE)) {
                        sb.append(" begin ");
                        sb.append(" dmlStr := ' drop index '||currUser ||'.csw_rt_'||l_recordTypeId ||'$_idx_n" +
                                i + " ';");
                        sb.append("execute immediate dmlStr;");
                        sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

                        dataStr = "  create unique index '||currUser ||'.csw_rt_'||l_recordTypeId ||"
                                + "'$_idx_n" + i
                                + " on '||currUser ||'.csw_rt_'||l_recordTypeId||'$_RV(indexCol" + i + ") ";
                        sb.append(" dmlStr := '" + dataStr + "'; ");
                        sb.append("execute immediate dmlStr;");
                    }
                }
            }

        }

        sb.append("end;");

        OraclePreparedStatement pstmt = null;
        try {
            // The whole block runs in one statement with all collected values bound in order.
            pstmt = (OraclePreparedStatement) conn.prepareStatement(sb.toString());
            bindInputParams(pstmt, valList);

            logger.finest(" dbStr : " + sb.toString());
            pstmt.executeUpdate();
        } finally {
            Util.close(pstmt);
        }

        // Commits before granting on $_RV.
        conn.commit();

        // Grants are made only when the index was rebuilt here.
        if (recreate == true) {
            PreparedStatement pstmt1 = null;
            try {
                dbCommand = " declare rtId number; currUser varchar2(30); dmlStr varchar2(4000); " +
                        "begin  select user into currUser from dual; " +
                        "select recordTypeId into rtId from mdsys.CSW_Record_Types$ where TYPENAME = ? and " +
                        "TYPENAMENS = ?; " +
                        "dmlStr := ' grant all on '||currUser||'.CSW_RT_'||rtId||'$_RV to csw_typerole_'|| " +
                        "rtId; execute immediate dmlStr; " +
                        "dmlStr := ' grant all on '||currUser||'.CSW_RT_'||rtId||'$_RV " +
                        "to spatial_csw_admin_usr'; execute immediate dmlStr; end;";
                pstmt1 = conn.prepareStatement(dbCommand);
                pstmt1.setString(1, typeName);
                pstmt1.setString(2, typeNs);
                pstmt1.execute();
            } finally {
                Util.close(pstmt1);
            }
        }
    }

    /**
     * Get IsXMLTable IndexCreated
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param typeName
     *            Name of the record type
     * @param typeNs
     *            Namespace of the record type
     * @throws java.sql.SQLException
     *             IO Error
     * @return true if the XMLTable index has been created for the record type
     * 
     */
    public static boolean getIsXMLTableIndexCreated(OracleConnection conn, String typeNs, String typeName)
            throws SQLException {
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            // True only when xtIdxCreated is 'Y' in any letter case. A null column, any other
            // value or no matching row give false.
            String str = "select xtIdxCreated from mdsys.csw_record_Types$ where typeName = ? and typeNameNS = ?";

            stmt = conn.prepareStatement(str);

            stmt.setString(1, typeName);
            stmt.setString(2, typeNs);

            rs = stmt.executeQuery();

            if (rs.next()) {
                // The column is read twice through getString; a null short-circuits before
                // toUpperCase is called.
                if (rs.getString(1) == null || (rs.getString(1).toUpperCase()).equals("Y") == false) {
                    return false;
                } else {
                    return true;
                }
            }
        } finally {
            Util.close(rs, stmt);
        }
        return false;
    }

    /**
     * Create XML Table Index
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param typeName
     *            Name of the record type
     * @param typeNs
     *            Namespace of the record type
     * @throws java.sql.SQLException
     *             IO Error
     * @throws java.lang.Exception
     * 
     */
    public static void createXMLTableIndex(OracleConnection conn, String typeNs, String typeName)
            throws SQLException, Exception {
        PreparedStatement stmt = null;

        ResultSet rs = null;
        ArrayList idxCols = null;
        ArrayList idxColTypes = null;
        String xtIdxCreated = null;
        int recordTypeId = -1;

        String dbCommand;
        String format;
        String indexType;
        String dataType;

        try {
            // Reads the stored paths, flattened types, flag and id of the type in one query.
            dbCommand = "select idxPaths, idxPathTypes, xtidxCreated, recordTypeId  "
                    + " from mdsys.csw_record_Types$ where TypeName = ? and typeNameNS = ? ";

            stmt = conn.prepareStatement(dbCommand);
            stmt.setString(1, typeName);
            stmt.setString(2, typeNs);
            rs = stmt.executeQuery();
            if (rs.next()) {
                // The index path array becomes a list of path strings. A null column leaves
                // idxCols null, and then nothing is built.
                if (rs.getObject(1) != null) {
                    logger.finest("Index col not null");
                    Datum[] arr = JDBCAdapter.getOracleArray(rs.getObject(1));
                    logger.finest("array size: " + arr.length);
                    idxCols = new ArrayList();
                    for (int i = 0; i < arr.length; i++) {
                        idxCols.add(((CHAR) arr[i]).getString());
                    }
                }

                if (rs.getObject(2) != null) {
                    logger.finest("Index col types not null");
                    Datum[] arr = JDBCAdapter.getOracleArray(rs.getObject(2));
                    logger.finest("array size: " + arr.length);

                    idxColTypes = new ArrayList();

                    // The type array is read three entries at a time as data type, format and
                    // index kind, rebuilding the String[3] entries that publishing flattened.
                    // Example: entries varchar2, 100, "1" give one type with a B-tree index. Null
                    // format or kind entries stay null.
                    for (int i = 0; i < arr.length; i = i + 3) {
                        dataType = ((CHAR) arr[i]).getString();
                        format = null;
                        indexType = null;

                        if (arr[i + 1] != null) {
                            format = ((CHAR) arr[i + 1]).getString();
                        }

                        if (arr[i + 2] != null) {
                            indexType = ((CHAR) arr[i + 2]).getString();
                        }

                        String[] idxPathType = new String[3];
                        idxPathType[0] = dataType;
                        idxPathType[1] = format;
                        idxPathType[2] = indexType;

                        idxColTypes.add(idxPathType);
                    }
                }

                if (rs.getString(3) != null) {
                    xtIdxCreated = rs.getString(3);
                }
                // recordTypeId stays -1 when no row matched; idxCols is then null as well, so
                // nothing is built.
                recordTypeId = rs.getInt(4);
            }

        } finally {
            Util.close(rs, stmt);
        }

        // Builds only when the flag is not 'Y' and paths exist. Otherwise the method returns
        // without doing anything, so a second call has no effect.
        if ((xtIdxCreated == null || xtIdxCreated.toUpperCase().equals("Y") == false) && idxCols != null) {
            StringBuilder sb = new StringBuilder("");
            sb.append(" declare ");
            sb.append(" recordTypeId number ; ");
            sb.append(" dmlStr varchar2(4000); ");
            sb.append(" currUser varchar2(30); ");
            sb.append(" begin ");
            // recordTypeId comes from a bind, so placeholder 1 is the id.
            sb.append(" recordTypeId := ?; ");

            sb.append(" begin ");
            // currUser is set inside the nested block, before the drop. It keeps its value after
            // the handler runs, for the statements that follow.
            sb.append(" select user into currUser from dual; ");
            sb.append(" dmlStr := ' drop index '||currUser ||'.csw_rt_'||recordTypeId ||'$_idx ';");

            sb.append("execute immediate dmlStr;");
            sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

            // The register, create, drop-parameter sequence again, this time fed from the stored
            // paths and types.
            dbCommand = generateXMLTableIndex(typeNs, typeName, idxCols, idxColTypes);
            sb.append(" dmlStr := " + dbCommand + ";");
            sb.append("execute immediate dmlStr;");

            dbCommand = generateCreateXMLTableIndex(typeNs, typeName, idxCols, idxColTypes);
            sb.append(" dmlStr := " + dbCommand + ";");
            sb.append("execute immediate dmlStr;");

            sb.append(" dmlStr := ' begin dbms_xmlindex.dropparameter(''" + quoteNested(typeName, 2)
                    + "''); end; '; ");
            sb.append("execute immediate dmlStr;");

            // Per-column indexes on $_RV for kinds "1" and "0"; any other kind is skipped.
            for (int i = 0; i < idxColTypes.size(); i++) {
                String[] idxPathType = (String[]) idxColTypes.get(i);

                if (idxPathType[2] == null) {

                } else {
                    if (idxPathType[2].equals(BTREE)) {
                        sb.append(" begin ");
                        sb.append(" dmlStr := ' drop index '||currUser ||'.csw_rt_'||recordTypeId "
                                + "||'$_idx_n" + i
                                + " ';");
                        sb.append("execute immediate dmlStr;");
                        sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

                        dataType = "  create index '||currUser ||'.csw_rt_'||recordTypeId ||'$_idx_n" + i +
                                " on '||currUser ||'.csw_rt_'||recordTypeId||'$_RV(indexCol" + i + ") ";
                        sb.append(" dmlStr := '" + dataType + "'; ");
                        sb.append("execute immediate dmlStr;");
                    } else if (idxPathType[2].equals(UNIQUE)) {
                        sb.append(" begin ");
                        sb.append(" dmlStr := ' drop index '||currUser ||'.csw_rt_'||recordTypeId ||'$_idx_n" +
                                i + " ';");
                        sb.append("execute immediate dmlStr;");
                        sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

                        dataType = "  create unique index '||currUser ||'.csw_rt_'||recordTypeId ||'$_idx_n"
                                + i
                                + " on '||currUser ||'.csw_rt_'||recordTypeId||'$_RV(indexCol" + i + ") ";
                        sb.append(" dmlStr := '" + dataType + "'; ");
                        sb.append("execute immediate dmlStr;");
                    }
                }
            }

            // Placeholders 2 and 3 are the flag value 'Y' and the id again.
            sb.append(" update mdsys.CSW_Record_Types$ set xtIdxCreated = ? where recordTypeId = ?;");

            sb.append(" end; ");

            try {
                stmt = conn.prepareStatement(sb.toString());

                stmt.setInt(1, recordTypeId);
                stmt.setString(2, "Y");
                stmt.setInt(3, recordTypeId);
                logger.finest("Index stmt: ");
                logger.finest(sb.toString());
                stmt.execute();

                // Commits the index build and flag before the grants.
                conn.commit();
            } finally {
                Util.close(stmt);
            }

            // Gives the type role and spatial_csw_admin_usr access to the new $_RV table.
            try {
                dbCommand = " declare rtId number; dmlStr varchar2(4000); currUser varchar2(30); "
                        + "begin select user into currUser from dual; "
                        + "select recordTypeId into rtId from mdsys.CSW_Record_Types$ where TypeName "
                        + "= ? and typeNameNS = ?; "
                        + "dmlStr := ' grant all on '||currUser||'.CSW_RT_'||rtId||"
                        + "'$_RV to csw_typerole_'|| rtId; "
                        + "execute immediate dmlStr;  "
                        + "dmlStr := ' grant all on '||currUser||'.CSW_RT_'||rtId||"
                        + "'$_RV to spatial_csw_admin_usr'; "
                        + "execute immediate dmlStr; "
                        + "end;";

                stmt = conn.prepareStatement(dbCommand);
                stmt.setString(1, typeName);
                stmt.setString(2, typeNs);
                stmt.execute();
            } finally {
                Util.close(stmt);
            }
        }
    }

    /**
     * Drop XML Table Index
     * 
     * @param conn
     *            Database connection. The connection should not be a proxy
     *            connection.
     * @param typeName
     *            Name of the record type
     * @param typeNs
     *            Namespace of the record type
     * @throws java.sql.SQLException
     *             IO Error
     * 
     */
    public static void dropXMLTableIndex(OracleConnection conn, String typeNs, String typeName) throws SQLException {

        // Drops the main XML index, ignoring a missing one, and clears the flag so that
        // createXMLTableIndex can rebuild it.
        StringBuffer buf = new StringBuffer("");
        buf.append(" declare ");
        buf.append(" l_recordTypeId number ; ");
        buf.append(" dmlStr varchar2(4000); ");
        buf.append(" currUser varchar2(30); ");
        buf.append(" begin ");
        buf.append(" select user into currUser from dual; ");
        buf.append(
                " select recordTypeId into l_recordTypeId from mdsys.csw_record_Types$  where " +
                        "TypeName = ? and typeNameNS= ?;");

        buf.append(" begin ");
        buf.append(" dmlStr := ' drop index '||currUser ||'.csw_rt_'||l_recordTypeId ||'$_idx ';");
        buf.append(" execute immediate dmlStr;");
        buf.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

        // Clearing the flag to null is what getIsXMLTableIndexCreated reads as false.
        buf.append(" update  mdsys.csw_record_Types$ set  xtIdxCreated = null where recordTypeId =  l_recordTypeId;");

        buf.append(" end;");

        PreparedStatement pstmt = null;
        try {
            pstmt = conn.prepareStatement(buf.toString());

            pstmt.setString(1, typeName);
            pstmt.setString(2, typeNs);

            logger.finest("drop index Str : " + buf.toString());
            pstmt.execute();
            // Committed inside the try, so a failed execute skips the commit.
            conn.commit();
        } finally {
            Util.close(pstmt);
        }
    }

    private static ArrayList getAliasedColList(Hashtable nsPrefixes, ArrayList colList) {
        // Each column string is a path joined by SPATIALPATHELEMSEP, with each segment holding a
        // namespace, NS_SEP and a name. The result is the same path in XPath form, with '/'
        // between steps and each namespace replaced by its prefix from nsPrefixes.
        ArrayList result = new ArrayList();
        if (colList != null) {
            for (int i = 0; i < colList.size(); i++) {
                StringTokenizer stz;
                stz = new StringTokenizer((String) colList.get(i), CacheConstants.SPATIALPATHELEMSEP);
                // The first pass only clears the flag and reads no token, so every segment, the
                // root included, is converted.
                boolean first = true;
                String resultStr = "";
                while (stz.hasMoreElements()) {
                    if (first == true) {
                        first = false;
                        continue;
                    }

                    String elem = (String) stz.nextElement();

                    String nsElemNsVal = getNsUrlSegment(elem);
                    String elemVal = getNameSegment(elem);
                    String nsPrefVal;
                    // A segment without a namespace, or with the CSWConstants.NULL marker, keeps
                    // its bare name.
                    if (nsElemNsVal == null || nsElemNsVal.equals(CSWConstants.NULL)) {
                        resultStr = resultStr + elemVal;
                        if (stz.hasMoreElements()) {
                            resultStr = resultStr + "/";
                        }

                    } else {
                        nsPrefVal = (String) nsPrefixes.get(nsElemNsVal);
                        // For attributes the '@' stays in front of the prefix. Example: with
                        // namespace nsA mapped to xtns0, the segments nsA+NS_SEP+title and
                        // nsA+NS_SEP+@id become xtns0:title/@xtns0:id.
                        if (elemVal.indexOf("@") == 0) {
                            resultStr = resultStr + "@" + nsPrefVal + ":"
                                    + elemVal.substring(1);
                        } else {
                            resultStr = resultStr + nsPrefVal + ":" + elemVal;
                        }

                        if (stz.hasMoreElements()) {
                            resultStr = resultStr + "/";
                        }
                    }
                }

                result.add(resultStr);
            }
            return result;
        } else {
            // A null column list gives null.
            return null;
        }
    }

    private static boolean isAttributeExtendedPath(String path) {
        StringTokenizer stz = new StringTokenizer(path, CacheConstants.SPATIALPATHELEMSEP);

        while (stz.hasMoreElements()) {
            String val = (String) stz.nextElement();
            if (stz.hasMoreElements()) {
            } else {
                if (val.indexOf(CacheConstants.NS_SEP) < 0) {
                    if (val.indexOf("@") == 0) {
                        return true;
                    }
                } else {
                    String name = val.substring(val.indexOf(CacheConstants.NS_SEP)
                            + 1);
                    if (name.indexOf("@") == 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean isAttributeAliasedPath(String path) {
        // True when the last '/' step starts with '@'. Example: xtns0:rec/@xtns0:id gives true,
        // xtns0:rec/xtns0:title gives false. Callers append /text() only when this is false.
        StringTokenizer stz = new StringTokenizer(path, "/");

        while (stz.hasMoreElements()) {
            String val = (String) stz.nextElement();
            if (stz.hasMoreElements()) {
            } else {
                if (val.indexOf("@") == 0) {
                    return true;
                }

            }
        }
        return false;
    }

    private static boolean isNotNullNSHt(Hashtable ht) {
        // True when at least one key is a real namespace rather than the CSWConstants.NULL marker.
        // An empty table gives false.
        Enumeration keyEnum = ht.keys();
        boolean isNotNull = false;
        while (keyEnum.hasMoreElements()) {
            String keyEl = (String) keyEnum.nextElement();
            if (!keyEl.equals(CSWConstants.NULL)) {
                isNotNull = true;
            }
        }
        return isNotNull;
    }

    private static String generateCreateXMLTableIndex(String typeNs, String typeName, ArrayList idxCols,
            ArrayList idxColTypes) {

        // Returns a PL/SQL string expression, not a statement. It is assigned to dmlStr in the
        // caller's block and joins in that block's currUser and recordTypeId at run time. Example
        // for user APP and id 7, once executed: create index APP.csw_rt_7$_idx on APP.csw_rt_7$ p
        // (p.datacol) indextype is xdb.xmlindex parameters ('param Name ').
        StringBuffer sb =
                new StringBuffer(
                        "' create index "
                                + "'||currUser ||'.csw_rt_' || recordTypeId || '$_idx on "
                                + "'||currUser ||'.csw_rt_'|| recordTypeId ||'$ "
                                + "p (p.datacol) indextype is xdb.xmlindex parameters (''param "
                                + quoteNested(typeName, 2) + " '')'");

        return sb.toString();
    }

    private static String generateXMLTableIndex(String typeNs, String typeName, ArrayList idxCols, ArrayList idxColTypes) {
        // Maps each namespace to a generated prefix xtns0, xtns1, and so on. The type namespace,
        // when present, always takes xtns0; other namespaces take the next number on their first
        // appearance in the index paths.
        Hashtable nsPrefixes = new Hashtable();

        int nsPrefixNo = 0;

        if (idxCols != null) {
            if (typeNs != null && !typeNs.equals(CSWConstants.NULL)) {
                nsPrefixes.put(typeNs, "xtns" + nsPrefixNo);
                nsPrefixNo++;
            }

            for (int i = 0; i < idxCols.size(); i++) {
                StringTokenizer stz;
                stz = new StringTokenizer((String) idxCols.get(i), CacheConstants.SPATIALPATHELEMSEP);

                while (stz.hasMoreElements()) {
                    String nsUrl = getNsUrlSegment((String) stz.nextElement());
                    // Already-mapped namespaces are skipped, so each namespace gets exactly one
                    // prefix.
                    if (nsUrl != null && !nsUrl.equals(CSWConstants.NULL) && nsPrefixes.get(nsUrl) == null) {
                        nsPrefixes.put(nsUrl, "xtns" + nsPrefixNo);
                        nsPrefixNo++;
                    }
                }
            }
        }

        // Converts the paths to prefixed XPath using the prefixes just assigned.
        ArrayList aliasedCols = getAliasedColList(nsPrefixes, idxCols);

        // The result is a string expression that, when executed, calls
        // dbms_xmlindex.registerparameter with the type name and an XMLTable definition whose
        // output table is csw_rt_<id>$_RV. XPath literals inside it sit three literal levels deep,
        // hence the runs of four quotes in the Java text and quoteNested at depth 3.
        StringBuffer sb =
                new StringBuffer("' begin dbms_xmlindex.registerparameter(''" + quoteNested(typeName, 2)
                        + "'', '' xmltable " + "csw_rt_'|| recordTypeId ||'$_RV ");

        // The XMLNamespaces clause is added only when at least one real namespace was mapped.
        if (nsPrefixes.size() > 0 && isNotNullNSHt(nsPrefixes)) {
            sb.append(" XMLNamespaces (");
            Enumeration nsUrls = nsPrefixes.keys();
            // Hashtable enumeration order is not insertion order, so prefixes appear in no fixed
            // order. Each entry reads 'uri' as "prefix", with a comma after every entry but the
            // last.
            while (nsUrls.hasMoreElements()) {
                String key = (String) nsUrls.nextElement();
                String value = (String) nsPrefixes.get(key);

                if (!key.equals(CSWConstants.NULL)) {
                    sb.append("''''" + quoteNested(key, 3) + "''''" +
                            " as " + "\"" + value + "\" ");
                    if (nsUrls.hasMoreElements()) {
                        sb.append(",");
                    }
                }
            }
            sb.append("), ");
        }

        // The row pattern is the type name, prefixed with the type namespace's prefix unless the
        // namespace is the CSWConstants.NULL marker. typeNs must not be null here.
        if (!typeNs.equals(CSWConstants.NULL)) {
            String prefixVal = (String) nsPrefixes.get(typeNs);
            sb.append("''''" + prefixVal + ":" + quoteNested(typeName, 3) + "'''' COLUMNS ");
        } else {
            sb.append("''''" + quoteNested(typeName, 3) + "'''' COLUMNS ");
        }

        String dataType;
        String size;
        // Column i is named indexcol<i> and takes its type from idxColTypes entry i, so the two
        // lists must match by position. The per-column indexes refer to indexCol<i> on $_RV.
        for (int i = 0; i < aliasedCols.size(); i++) {
            String aliasedCol = quoteNested((String) aliasedCols.get(i), 3);

            dataType = quoteNested(((String[]) idxColTypes.get(i))[0], 2);
            size = quoteNested(((String[]) idxColTypes.get(i))[1], 2);

            // A varchar2 column with no size defaults to varchar2(1).
            if (CSWProcessor.isTypeVarChar(dataType)) {
                if (size == null || size.equals("")) {
                    size = "1";
                }
                sb.append("indexcol" + i + " varchar2(" + size + ") PATH ");

                // Attribute paths are used as they are; element paths get /text() so that the
                // column reads the element's text.
                if (isAttributeAliasedPath(aliasedCol)) {
                    sb.append("''''" + aliasedCol + "''''");
                } else {
                    sb.append("''''" + aliasedCol + "/text()''''");
                }

                if (i < aliasedCols.size() - 1) {
                    sb.append(",");
                }
            } else if (CSWProcessor.isTypeChar(dataType)) {
                if (size == null || size.equals("")) {
                    size = "1";
                }
                sb.append("indexcol" + i + " char(" + size + ") PATH ");

                if (isAttributeAliasedPath(aliasedCol)) {
                    sb.append("''''" + aliasedCol + "''''");
                } else {
                    sb.append("''''" + aliasedCol + "/text()''''");
                }

                if (i < aliasedCols.size() - 1) {
                    sb.append(",");
                }
            } else if (CSWProcessor.isTypeTs(dataType)) {
                // Timestamp columns always use precision 6; the format entry is not used for them.
                sb.append("indexcol" + i + " timestamp(6) PATH ");

                if (isAttributeAliasedPath(aliasedCol)) {
                    sb.append("''''" + aliasedCol + "''''");
                } else {
                    sb.append("''''" + aliasedCol + "/text()''''");
                }

                if (i < aliasedCols.size() - 1) {
                    sb.append(",");
                }
            } else if (CSWProcessor.isTypeTsTz(dataType)) {
                sb.append("indexcol" + i + "  timestamp with time zone PATH ");

                if (isAttributeAliasedPath(aliasedCol)) {
                    sb.append("''''" + aliasedCol + "''''");
                } else {
                    sb.append("''''" + aliasedCol + "/text()''''");
                }

                if (i < aliasedCols.size() - 1) {
                    sb.append(",");
                }
            } else if (CSWProcessor.isTypeDate(dataType)) {
                // DATE columns, like timestamps, ignore the size entry.
                sb.append("indexcol" + i + " DATE PATH ");

                if (isAttributeAliasedPath(aliasedCol)) {
                    sb.append("''''" + aliasedCol + "''''");
                } else {
                    sb.append("''''" + aliasedCol + "/text()''''");
                }

                if (i < aliasedCols.size() - 1) {
                    sb.append(",");
                }
            } else {
                // Any other type name is copied in as given, with (size) only when a size is
                // present. Example: number with size 10 at position 3 gives "indexcol3 number(10)
                // PATH".
                if (size == null || size.equals("")) {
                    sb.append("indexcol" + i + " " + dataType + "  PATH ");
                } else {
                    sb.append("indexcol" + i + " " + dataType + "(" + size + ")" +
                            "  PATH ");
                }

                if (isAttributeAliasedPath(aliasedCol)) {
                    sb.append("''''" + aliasedCol + "''''");
                } else {
                    sb.append("''''" + aliasedCol + "/text()''''");
                }

                if (i < aliasedCols.size() - 1) {
                    sb.append(",");
                }
            }
        }
        // Closes the parameter string, the registerparameter call and the outer string expression.
        sb.append("''); end; '");
        return sb.toString();
    }

    private static String removeRoot(String elemName) {
        // Drops a leading '/' and then everything up to and including the next '/'. Examples:
        // /a:rec/a:title becomes a:title and rec/@id becomes @id. A single step with no '/' comes
        // back whole, since indexOf gives -1 and substring(0) keeps everything.
        String elem = elemName;

        if (elemName == null) {
            return null;
        }

        if (elemName.indexOf("/") == 0) {
            elem = elemName.substring(1);
        }
        return elem.substring(elem.indexOf("/") + 1);
    }

    private static String getNsUrlSegment(String elemNsVal) {
        // The namespace part is the text before the first NS_SEP. No separator, or one at position
        // 0, gives null, so a segment with an empty namespace counts as having none.
        int sepIdx = elemNsVal.indexOf(CacheConstants.NS_SEP);

        if (sepIdx == -1) {
            return null;
        }

        if (sepIdx == 0) {
            return null;
        }

        String nsUrl = elemNsVal.substring(0, sepIdx);

        if (nsUrl.equals(CSWConstants.NULL)) {
            return CSWConstants.NULL;
        } else {
            return nsUrl;
        }
    }

    private static String getNameSegment(String elemNsVal) {

        // The name part is the text after the first NS_SEP, cut before any '[' array index.
        // Example: nsA+NS_SEP+item[2] gives item, and item[2] with no separator also gives item.
        int sepIdx = elemNsVal.indexOf(CacheConstants.NS_SEP);
        int openingBracketIdx = elemNsVal.indexOf('[');

        if (openingBracketIdx == -1) {
            // no array index case
            if (sepIdx == -1) {
                return elemNsVal;
            } else {
                return elemNsVal.substring(sepIdx + CacheConstants.NS_SEP.length());
            }
        } else {
            // with array index case
            if (sepIdx == -1) {
                return elemNsVal.substring(0, openingBracketIdx);
            } else {
                return elemNsVal.substring(sepIdx + CacheConstants.NS_SEP.length(), openingBracketIdx);
            }
        }
    }

    private static void populatePathsNode(
            Node pathsNode,
            PathInfo pathInfo,
            ArrayList nsList,
            Hashtable nsPrefixes)
            throws CSWException {

        // Every child not skipped by CSWProcessor.canIgnoreNode is read as text, expanded to a
        // Path of namespace and name pairs, and appended to pathInfo in document order. Children
        // without text are passed over.
        NodeList nl = pathsNode.getChildNodes();
        int len = nl.getLength();

        for (int k = 0; k < len; k++) {
            Node currentNode = nl.item(k);
            if (CSWProcessor.canIgnoreNode(currentNode)) {
                continue;
            }
            String pathVal = getNodeValue(currentNode);
            logger.finest("pathVal:" + pathVal);

            if (pathVal != null) {
                Path path = expandNSPath(pathVal, nsList, nsPrefixes, currentNode);
                logger.finest("pathContent:" + path.getValue());
                pathInfo.addPath(path);
            }
        }
    }

    private static void populateValListNode(
            Node pathsNode,
            ArrayList nsList,
            Hashtable nsPrefixes,
            ArrayList valList,
            String parameterName)
            throws CSWException {

        // Values of the four type-name and element-name parameters are paths, so their prefixes
        // are expanded to namespaces. Values of any other parameter are stored as raw text, null
        // included.
        NodeList nl = pathsNode.getChildNodes();
        int len = nl.getLength();

        for (int k = 0; k < len; k++) {
            Node currentNode = nl.item(k);
            if (CSWProcessor.canIgnoreNode(currentNode)) {
                continue;
            }
            String valContent = getNodeValue(currentNode);
            logger.finest("valContent:" + valContent);

            // parameterName is whatever the enclosing domainValue had read before reaching its
            // valueList. The parameterName element must therefore come first in document order for
            // this expansion to happen.
            if ((valContent != null && parameterName != null && parameterName.equals("DescribeRecord.typeName")) ||
                    (parameterName != null && parameterName.equals("GetRecords.typeName")) ||
                    (parameterName != null && parameterName.equals("GetRecords.outputRecType")) ||
                    (parameterName != null && parameterName.equals("GetRecords.ElementName"))) {
                valContent = expandNSPathAsStr(valContent, nsList, nsPrefixes,
                        currentNode);
                logger.finest("pathContent:" + valContent);
                valList.add(valContent);
            } else {
                valList.add(valContent);
            }
        }
    }

    private static void populateDomainInfo(
            Node domainNode,
            Hashtable domainInfo,
            ArrayList nsList,
            Hashtable nsPrefixes)
            throws CSWException {

        // Each domainValue child yields one entry keyed by its parameterName. A later domainValue
        // with the same name replaces the earlier list, because Hashtable.put overwrites.
        NodeList nl = domainNode.getChildNodes();
        int len = nl.getLength();

        for (int k = 0; k < len; k++) {
            Node currentNode = nl.item(k);
            if (CSWProcessor.canIgnoreNode(currentNode)) {
                continue;
            }
            String nodeName = currentNode.getLocalName();
            if (nodeName.equals("domainValue")) {
                Node valContentNode = null;
                NodeList dvnl = currentNode.getChildNodes();
                int dvLen = dvnl.getLength();
                String parameterName = null;
                ArrayList valList = new ArrayList();
                // Children are handled in document order, which is why a valueList placed before
                // its parameterName is stored without expansion.
                for (int i = 0; i < dvLen; i++) {
                    valContentNode = dvnl.item(i);
                    if (CSWProcessor.canIgnoreNode(valContentNode)) {
                        continue;
                    }
                    nodeName = valContentNode.getLocalName();
                    valContentNode = dvnl.item(i);
                    if (nodeName.equals("parameterName")) {
                        parameterName = getNodeValue(valContentNode);
                        logger.finest("parameterName : " + parameterName);
                    } else if (nodeName.equals("valueList")) {
                        populateValListNode(valContentNode, nsList, nsPrefixes,
                                valList, parameterName);
                    }
                }

                // Hashtable rejects a null key, so a domainValue without parameterName makes put
                // throw. The publish-from-XML method turns that into CSW-1031.
                domainInfo.put(parameterName, valList);
            }
        }
    }

    private static String getTextNodeValue(
            XMLDocument doc,
            String xPath,
            XMLElement schemaElem)
            throws XSLException {

        // The XPath runs against the document root, with schemaElem as the namespace resolver
        // where the sdows prefix is declared. When several nodes match, the last one wins; no
        // match gives null.
        NodeList nl;
        String val = null;
        nl = ((XMLElement) doc.getDocumentElement()).selectNodes(xPath, schemaElem);

        if (nl != null) {
            for (int node = 0; node < nl.getLength(); node++) {
                val = nl.item(node).getNodeValue();
            }
        }
        return val;
    }

    private static boolean getBooleanNodeValue(
            XMLDocument doc,
            String xPath,
            XMLElement schemaElem)
            throws XSLException {

        // A missing value counts as true; otherwise only "true", in any letter case, is true.
        // Callers that want false as the default check for the node first, whereas genSpatialIndex
        // is read directly and so defaults to true.
        String val = getTextNodeValue(doc, xPath, schemaElem);

        if (val == null) {
            return true;
        }

        return (val.toUpperCase()).equals("TRUE");
    }

    private static String[] processIdxPathTypes(
            Node geomNode) {
        // The result is [data type, format, index kind]. The format defaults to the empty string,
        // so a missing format is later written as SQL null; the kind stays null when absent.
        String[] result = new String[3];
        result[0] = null;
        result[1] = "";
        result[2] = null;

        NodeList nl = geomNode.getChildNodes();

        if (nl != null) {
            for (int i = 0; i < nl.getLength(); i++) {
                if (CSWProcessor.canIgnoreNode(nl.item(i))) {
                    continue;
                }
                Node valContentNode = nl.item(i);
                String valKey = valContentNode.getLocalName();

                if (valKey.equals("pathTypeName")) {
                    result[0] = getNodeValue(valContentNode);
                } else if (valKey.equals("pathTypeFormat")) {
                    result[1] = getNodeValue(valContentNode);
                } else if (valKey.equals("indexType")) {
                    result[2] = getNodeValue(valContentNode);
                    // The names BTREE and UNIQUE are mapped to the stored codes "1" and "0". Any
                    // other kind text is kept unchanged and later gets no per-column index.
                    if (result[2] != null && result[2].equals("BTREE")) {
                        result[2] = BTREE;
                    } else if (result[2] != null && result[2].equals("UNIQUE")) {
                        result[2] = UNIQUE;
                    }
                }
            }
        }
        return result;
    }

    private static String getNodeValue(
            Node currentNode) {
        NodeList nl;
        // Returns the node value of the last child not skipped by canIgnoreNode. For an element
        // holding only text this is its text; an element with no such child gives null.
        nl = currentNode.getChildNodes();
        String val = null;
        if (nl != null) {
            for (int i = 0; i < nl.getLength(); i++) {
                if (CSWProcessor.canIgnoreNode(nl.item(i))) {
                    continue;
                }
                val = nl.item(i).getNodeValue();
            }
        }
        return val;
    }

    private static void printGeomInfo(GeomMetaInfo geomInfo) {
        // Logs the name, bounds and tolerance of each dimension, then the SRID, at finest level.
        for (int i = 0; i < geomInfo.getNumOfDimensions(); i++) {
            logger.finest("dimName[" + i + "]=" + geomInfo.getDimName(i));
            logger.finest("lb[" + i + "]=" + geomInfo.getLB(i));
            logger.finest("ub[" + i + "]=" + geomInfo.getUB(i));
            logger.finest("tolerance[" + i + "]=" + geomInfo.getTolerance(i));
        }
        logger.finest("srID : " + geomInfo.getSRID());

    }

    private static String[] processPathSeparator(
            Node geomNode,
            ArrayList nsList,
            Hashtable nsPrefixes) throws CSWException {
        // Result slots: 0 is the start array index and 1 the next array index, both raw text; 2 is
        // the separator path with its prefixes expanded. Missing children leave their slot null.
        String[] result = new String[3];
        NodeList nl = geomNode.getChildNodes();

        if (nl != null) {
            for (int i = 0; i < nl.getLength(); i++) {
                if (CSWProcessor.canIgnoreNode(nl.item(i))) {
                    continue;
                }
                Node valContentNode = nl.item(i);
                String valKey = valContentNode.getLocalName();

                if (valKey.equals("startArrayIndex")) {
                    result[0] = getNodeValue(valContentNode);
                } else if (valKey.equals("nextArrayIndex")) {
                    result[1] = getNodeValue(valContentNode);
                } else if (valKey.equals("separatorPath")) {
                    result[2] = expandNSPathAsStr(getNodeValue(valContentNode),
                            nsList, nsPrefixes,
                            valContentNode);
                }
            }
        }
        return result;
    }

    private static String expandNSPathAsStr(
            String paramValueStr,
            ArrayList nsList,
            Hashtable nsPrefixes,
            Node paramNode)
            throws CSWException {
        // A null input gives null.
        if (paramValueStr == null) {
            return null;
        }

        // StringTokenizer skips empty tokens, so a leading or doubled '/' adds no empty step.
        StringTokenizer stz = new StringTokenizer(paramValueStr, "/");

        String resultStr = "";

        String elemStr = "";

        boolean first = true;

        while (stz.hasMoreTokens()) {
            boolean isAttr = false;
            String resultElemStr;
            String elem;

            resultElemStr = null;

            elem = stz.nextToken();
            if (elem == null && elem.equals("")) {
                continue;
            }

            // Has no namespace
            if (elem.indexOf(":") <= -1) {
                // auto append default ns
                if (elem.indexOf("@") == 0) {
                    isAttr = true;
                }
                // A step without a prefix gets the CSWConstants.NULL marker as its namespace. It
                // is stored as marker, NS_SEP and the step text, with '@' kept for attributes.
                String nsVal = CSWConstants.NULL;

                String nsPrefix = nsVal + CacheConstants.NS_SEP;

                elemStr = nsPrefix + elem;
                if (first == true) {
                    resultStr = resultStr + elemStr;
                    first = false;
                } else {
                    // Steps are joined with SPATIALPATHELEMSEP, the separator that the index and
                    // alias code later splits on.
                    resultStr = resultStr + CacheConstants.SPATIALPATHELEMSEP + elemStr;
                }
                continue;
            }

            // Replace prefix with namespace
            if (elem.indexOf("@") == 0) {
                isAttr = true;
            }

            // For an attribute step the prefix comes out as "@a", so the '@' is stripped before
            // lookup and put back in front of the name.
            String nsPrefix = elem.substring(0, elem.indexOf(":"));

            if (isAttr == true) {
                nsPrefix = nsPrefix.substring(1);
            }

            String name = elem.substring(elem.indexOf(":") + 1);

            // resultElemStr is always null at this point, so every prefixed step is resolved.
            if (resultElemStr == null) {
                // replace with ns
                String nsValAttrName = "xmlns:" + nsPrefix;

                // The prefix is resolved by passing the declaration name "xmlns:<prefix>", the
                // collected declarations and the node the value came from to
                // CSWProcessor.resolveNSValue. A null result leads to CSW-1030.
                String nsVal = CSWProcessor.resolveNSValue(nsPrefixes, paramNode, nsValAttrName);

                if (nsVal == null) {
                    CSWProcessor.throwCSWException("", "CSW-1030", null);
                }

                if (isAttr == false) {
                    // Example: with xmlns:a bound to nsA, the path a:rec/@a:id becomes
                    // nsA+NS_SEP+rec, then SPATIALPATHELEMSEP, then nsA+NS_SEP+@id.
                    resultElemStr = nsVal + CacheConstants.NS_SEP + name;
                } else {
                    resultElemStr = nsVal + CacheConstants.NS_SEP + "@" + name;
                }
            }

            if (first == true) {
                resultStr = resultStr + resultElemStr;
                first = false;
            } else {
                resultStr = resultStr + CacheConstants.SPATIALPATHELEMSEP + resultElemStr;
            }
        }
        return resultStr;
    }

    private static Path expandNSPath(
            String paramValueStr,
            ArrayList nsList,
            Hashtable nsPrefixes,
            Node paramNode)
            throws CSWException {
        // Parses the same way as expandNSPathAsStr, but each step becomes a PathElement of
        // namespace and name added to a Path instead of to text.
        if (paramValueStr == null) {
            return null;
        }

        StringTokenizer stz = new StringTokenizer(paramValueStr, "/");

        Path resultPath = new Path();

        PathElement pathElem = null;
        String elem;

        while (stz.hasMoreTokens()) {
            boolean isAttr = false;

            elem = stz.nextToken();
            if (elem == null && elem.equals("")) {
                continue;
            }

            // Has no namespace
            if (elem.indexOf(":") <= -1) {
                // auto append default ns
                if (elem.indexOf("@") == 0) {
                    isAttr = true;
                }
                // An unprefixed step gets the marker namespace, and its name keeps any '@'.
                String nsVal = CSWConstants.NULL;
                pathElem = new PathElement();
                pathElem.set(nsVal, elem);
                resultPath.add(pathElem);
                continue;
            }

            // Replace prefix with namespace
            if (elem.indexOf("@") == 0) {
                isAttr = true;
            }

            String nsPrefix = elem.substring(0, elem.indexOf(":"));

            if (isAttr == true) {
                nsPrefix = nsPrefix.substring(1);
            }

            String name = elem.substring(elem.indexOf(":") + 1);

            // nsVal is always null here, so prefix resolution always runs.
            String nsVal = null;

            if (nsVal == null) {
                // replace with ns
                String nsValAttrName = "xmlns:" + nsPrefix;

                nsVal = CSWProcessor.resolveNSValue(nsPrefixes, paramNode, nsValAttrName);
            }

            if (nsVal == null) {
                CSWProcessor.throwCSWException("", "CSW-1030", null);
            }

            pathElem = new PathElement();

            // Attribute names keep the '@' in front of the local name.
            if (isAttr == false) {
                pathElem.set(nsVal, name);
            } else {
                pathElem.set(nsVal, "@" + name);
            }
            resultPath.add(pathElem);
        }
        return resultPath;
    }

    private static ArrayList extractNSRoot(XMLElement currentElement) {
        // Reads the root element's attributes and turns them into the namespace definition list
        // through CSWProcessor.
        return CSWProcessor.populateNameSpaceDefnList(CSWProcessor.processRootAttrs(currentElement));
    }

    private static void extractNSHt(Node node, Hashtable nsPrefixes)
            throws CSWException {
        try {
            // Walks the element tree depth first from node, recording every namespace declaration
            // it finds.
            Node currentNode = node;

            NamedNodeMap attrNodes = currentNode.getAttributes();

            for (int i = 0; i < attrNodes.getLength(); i++) {
                Node currentAttrNode = attrNodes.item(i);

                logger.finest("attrNode Name : " + currentAttrNode.getNodeName());
                logger.finest("attrNode Value : " + currentAttrNode.getNodeValue());

                // Prefixed declarations (xmlns:p) and the default one (xmlns) are stored the same
                // way.
                if ((currentAttrNode.getNodeName()).trim()
                        .startsWith("xmlns:")) {
                    // The key is a new two-element array of the declaring node and the qualified
                    // name. Arrays use identity for equals and hashCode, so every declaration gets
                    // its own entry, even when a prefix is declared again.
                    Object[] nsKey = new Object[2];
                    nsKey[0] = node;
                    nsKey[1] = CSWProcessor.getPathQualifiedName(node,
                            currentAttrNode);
                    nsPrefixes.put(nsKey, currentAttrNode.getNodeValue());
                } else if (currentAttrNode.getNodeName().equals("xmlns")) {
                    Object[] nsKey = new Object[2];
                    nsKey[0] = node;
                    nsKey[1] = CSWProcessor.getPathQualifiedName(node,
                            currentAttrNode);
                    nsPrefixes.put(nsKey, currentAttrNode.getNodeValue());
                }
            }

            // Only element children are visited; text and other nodes are skipped.
            Node child = node.getFirstChild();
            while (child != null) {
                if (child instanceof Element) {
                    extractNSHt(child, nsPrefixes);
                }
                child = child.getNextSibling();
            }

        } catch (Exception ex) {
            // Any failure during the walk is logged and reported as CSW-1031.
            logger.debug("Exception: " + ex.getStackTrace());
            CSWProcessor.throwCSWException("", "CSW-1031", null);
        }
    }

    /**
     * Publishes a record type described by a record type metadata XML
     * document.<br>
     * Creates a table to hold records based on the record type.<br>
     * User should have CSW_ADMIN_ROLE and user should exist in the database.<br>
     * 
     * @param conn
     *            - Database connection. The connection should not be a proxy
     *            connection.
     * @param rtXsdXML
     *            - Record type metadata document
     * @throws java.sql.SQLException
     *             - IO Error
     * @throws oracle.spatial.csw.CSWException
     */
    public static void publishRecordType(OracleConnection conn, XMLType rtXsdXML)
            throws SQLException, CSWException {

        // Every argument of the wide overload starts at the value it has when its section is
        // absent: lists null, genSpatialIndex true and the other flags false.
        XMLType rtXsd = null;
        XMLType fullToBriefMap = null;
        XMLType fullToSummaryMap = null;
        XMLType fullToDcmiMap = null;
        boolean setRecordViewMap = false;
        ArrayList recordViewMaps = null;

        String typeName = null;
        String typeNs = null;
        ArrayList idPaths = null;
        ArrayList spatialPaths = null;
        ArrayList tsPaths = null;
        ArrayList srsPaths = null;
        String idExtractorType = null;
        ArrayList sdoMetaInfo = null;
        String srsNs = null;
        String srsNsAlias = null;
        String rtXSDRefId = null;
        boolean genSpatialIndex = true;
        boolean setDomainInfo = false;
        Hashtable domainInfo = null;
        ArrayList numPaths = null;
        ArrayList idxPaths = null;
        ArrayList idxPathTypes = null;
        boolean genXMLIndex = false;
        boolean isGML3 = false;
        CollectionPathInfo collectionPathes = null;
        boolean hasMultipleSRSNS = false;

        XMLDocument xmlDoc = (XMLDocument) rtXsdXML.getDocument();

        try {

            // A detached element carrying the xmlns:sdows declaration. It is passed to every
            // selectNodes call as the namespace resolver, so the sdows prefix in the XPath
            // expressions resolves.
            XMLElement variableElem = (XMLElement) (new XMLDocument()).createElement("cswNSResolve");
            variableElem.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:sdows",
                    "http://sdo.oracle.com/sdows");

            ArrayList nsList;
            NodeList nl = null;

            // nsList and nsPrefixes are built once from the document and passed to every path
            // expansion below.
            nsList = extractNSRoot((XMLElement) xmlDoc.getDocumentElement());

            Hashtable nsPrefixes = new Hashtable();
            extractNSHt(xmlDoc.getDocumentElement(), nsPrefixes);

            // typeNs
            typeNs = getTextNodeValue(xmlDoc, "/sdows:recordTypeMd/sdows:typeNS/text()", variableElem);
            // A missing typeNS becomes the CSWConstants.NULL marker. The XMLTable generator checks
            // for that marker before giving the type a prefix.
            if (typeNs == null) {
                typeNs = CSWConstants.NULL;
            }
            logger.finest("typeNS :" + typeNs);

            // typeName
            typeName = getTextNodeValue(xmlDoc, "/sdows:recordTypeMd/sdows:typeName/text()", variableElem);
            logger.finest("typeName:" + typeName);

            // idPaths
            nl = ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:idPaths/sdows:path/text()",
                    variableElem);

            String idPathVal;
            if (nl != null) {
                for (int i = 0; i < nl.getLength(); i++) {
                    Node currentNode = nl.item(i);
                    idPathVal = currentNode.getNodeValue();

                    // Id paths are resolved against the parent element of the text node, where its
                    // namespace declarations apply.
                    idPathVal = expandNSPathAsStr(idPathVal, nsList, nsPrefixes,
                            currentNode.getParentNode());
                    logger.finest("idPath :" + idPathVal);

                    if (idPaths == null) {
                        idPaths = new ArrayList();
                    }
                    idPaths.add(idPathVal);
                }
            }

            // spatialPaths
            nl = ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:spatialPaths/sdows:pathInfo",
                    variableElem);
            logger.finest("spatialPaths:-");

            if (nl != null) {
                // Process each spatial path

                for (int i = 0; i < nl.getLength(); i++) {
                    // Each spatial pathInfo starts as one occurrence of kind 0. A pathInfoType of
                    // CHOICE adds kind 1.
                    PathInfo pathInfo = new PathInfo();
                    pathInfo.setNumOfOccurrences(1);
                    pathInfo.addPathInfoType(0);

                    Node spNode = nl.item(i);

                    NodeList spNodeList = spNode.getChildNodes();

                    for (int j = 0; j < spNodeList.getLength(); j++) {
                        Node valContentNode = spNodeList.item(j);
                        if (CSWProcessor.canIgnoreNode(valContentNode)) {
                            continue;
                        }

                        String valKey = valContentNode.getLocalName();

                        // Child elements are dispatched by local name; unknown names are ignored.
                        if (valKey.equals("paths")) {
                            populatePathsNode(valContentNode, pathInfo, nsList, nsPrefixes);
                        } else if (valKey.equals("pathInfoType")) {
                            String valContent = getNodeValue(valContentNode);
                            if (valContent != null && valContent.toUpperCase().equals("CHOICE")) {
                                pathInfo.addPathInfoType(1);
                            }
                            logger.finest("pathInfoType:" + valContent);
                            continue;

                        } else if (valKey.equals("numOfOccurence")) {

                            // A numOfOccurence element without text keeps the value 1. Non-numeric
                            // text throws NumberFormatException, which the outer catch turns into
                            // CSW-1031.
                            int numOfOccurence = 1;
                            if (getNodeValue(valContentNode) != null) {
                                numOfOccurence = new Integer(getNodeValue(valContentNode)).intValue();
                            }
                            pathInfo.setNumOfOccurrences(numOfOccurence);
                            logger.finest("numOfOccurence:" + numOfOccurence);

                        } else if (valKey.equals("pathSeparatorArr")) {
                            // Each pathSeparator child is turned into a [start, next, separator
                            // path] array by processPathSeparator.
                            NodeList psANL = valContentNode.getChildNodes();
                            ArrayList pathSepInfoList = null;
                            String[] pathSepInfo = null;
                            for (int kk = 0; kk < psANL.getLength(); kk++) {
                                if (!CSWProcessor.canIgnoreNode(psANL.item(kk))) {
                                    Node psNe = psANL.item(kk);
                                    String elementName = psNe.getLocalName();

                                    if (elementName.equals("pathSeparator")) {
                                        pathSepInfo = processPathSeparator(psNe, nsList,
                                                nsPrefixes);
                                        logger.finest("pathSepInfo: Str[0] : " + pathSepInfo[0]);
                                        logger.finest("pathSepInfo: Str[1] : " + pathSepInfo[1]);
                                        logger.finest("pathSepInfo: Str[2] : " + pathSepInfo[2]);
                                    }
                                }

                                if (pathSepInfo != null) {
                                    if (pathSepInfoList == null) {
                                        pathSepInfoList = new ArrayList();
                                    }
                                    pathSepInfoList.add(pathSepInfo);
                                    pathSepInfo = null;
                                }
                            }
                            // The separator list is set only when at least one separator was read.
                            if (pathSepInfoList != null) {
                                pathInfo.setPathSepInfo(pathSepInfoList);
                            }
                        }
                    }

                    if (spatialPaths == null) {
                        spatialPaths = new ArrayList();
                    }
                    spatialPaths.add(pathInfo);
                }
            }

            // tsPaths
            nl = ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:tsPaths/sdows:pathInfo",
                    variableElem);

            logger.finest("tsPaths:-");

            if (nl != null) {
                // Process each timestamp path

                for (int i = 0; i < nl.getLength(); i++) {
                    // Timestamp paths take their paths and an optional pathType string. The
                    // publish step stores content and type in pairs.
                    PathInfo pathInfo = new PathInfo();
                    pathInfo.setNumOfOccurrences(1);
                    pathInfo.addPathInfoType(0);

                    Node spNode = nl.item(i);

                    NodeList spNodeList = spNode.getChildNodes();

                    for (int j = 0; j < spNodeList.getLength(); j++) {
                        Node valContentNode = spNodeList.item(j);
                        if (CSWProcessor.canIgnoreNode(valContentNode)) {
                            continue;
                        }

                        String valKey = valContentNode.getLocalName();

                        if (valKey.equals("paths")) {
                            populatePathsNode(valContentNode, pathInfo, nsList, nsPrefixes);
                        } else if (valKey.equals("pathType")) {
                            String valContent = getNodeValue(valContentNode);
                            logger.finest("pathType : " + valContent);
                            if (valContent != null) {
                                pathInfo.addPathType(valContent);
                            }
                        }
                    }

                    if (tsPaths == null) {
                        tsPaths = new ArrayList();
                    }
                    tsPaths.add(pathInfo);
                }
            }

            // srsPath
            nl = ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:srsPaths/sdows:path/text()",
                    variableElem);

            String srsPathVal;
            if (nl != null) {
                for (int i = 0; i < nl.getLength(); i++) {
                    Node currentNode = nl.item(i);
                    srsPathVal = currentNode.getNodeValue();

                    // SRS paths are expanded against the parent element, like the id paths.
                    srsPathVal = expandNSPathAsStr(srsPathVal, nsList, nsPrefixes,
                            currentNode.getParentNode());

                    logger.finest("srsPath :" + srsPathVal);
                    if (srsPaths == null) {
                        srsPaths = new ArrayList();
                    }
                    srsPaths.add(srsPathVal);
                }
            }

            // idExtractorType
            idExtractorType =
                    getTextNodeValue(xmlDoc,
                            "/sdows:recordTypeMd/sdows:idExtractorType/text()",
                            variableElem);
            logger.finest("idExtractorType :" + idExtractorType);

            // sdoMetaInfo
            nl =
                    ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:sdoMetaInfo/sdows:metaInfo",
                            variableElem);
            logger.finest("sdoMetaInfo:-");
            GeomMetaInfo gMI;

            // One GeomMetaInfo per metaInfo element, in document order. Entry i becomes the
            // metadata of SPATIALCOL<i>, so this order must follow the order of the spatial paths.
            if (nl != null) {
                for (int i = 0; i < nl.getLength(); i++) {
                    gMI = processGeomMetaInfo(nl.item(i));
                    printGeomInfo(gMI);

                    if (sdoMetaInfo == null) {
                        sdoMetaInfo = new ArrayList();
                    }
                    sdoMetaInfo.add(gMI);
                }
            }

            // srsNS
            srsNs =
                    getTextNodeValue(xmlDoc, "/sdows:recordTypeMd/sdows:srsNS/text()",
                            variableElem);
            logger.finest("srsNS : " + srsNs);

            // srsNSAlias
            srsNsAlias =
                    getTextNodeValue(xmlDoc, "/sdows:recordTypeMd/sdows:srsNSAlias/text()",
                            variableElem);
            logger.finest("srsNSAlias : " + srsNsAlias);

            // ftXSDRefId
            rtXSDRefId =
                    getTextNodeValue(xmlDoc,
                            "/sdows:recordTypeMd/sdows:ftXSDRefId/text()",
                            variableElem);
            logger.finest("rtXSDRefId: " + rtXSDRefId);

            // genSpatialIndex
            genSpatialIndex =
                    getBooleanNodeValue(xmlDoc,
                            "/sdows:recordTypeMd/sdows:genSpatialIndex/text()",
                            variableElem);
            // Read without an existence check, so an absent genSpatialIndex keeps spatial indexes
            // on.
            if (genSpatialIndex) {
                logger.finest("genSpatialIndex: true");
            } else {
                logger.finest("genSpatialIndex: false");
            }

            nl =
                    ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:setDomainInfo/text()",
                            variableElem);
            // The existence check comes first, so an absent setDomainInfo stays false instead of
            // getBooleanNodeValue's default of true.
            if (nl != null && nl.getLength() > 0) {
                // setDomainInfo
                setDomainInfo =
                        getBooleanNodeValue(xmlDoc,
                                "/sdows:recordTypeMd/sdows:setDomainInfo/text()",
                                variableElem);
            }
            if (setDomainInfo) {
                logger.finest("setDomainInfo: true");
            } else {
                logger.finest("setDomainInfo: false");
            }

            // domainValue
            logger.finest("domainInfo:");
            nl =
                    ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:domainInfo",
                            variableElem);

            // All domainInfo sections are merged into one table; a parameter name repeated across
            // sections keeps its last list.
            if (nl != null) {
                for (int i = 0; i < nl.getLength(); i++) {
                    Node currentNode = nl.item(i);

                    if (domainInfo == null) {
                        domainInfo = new Hashtable();
                    }
                    populateDomainInfo(currentNode, domainInfo, nsList, nsPrefixes);
                }
            }

            // numPaths
            nl = ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:numPaths/sdows:pathInfo",
                    variableElem);
            logger.finest("numPaths:-");
            if (nl != null) {
                // Process each num path

                for (int i = 0; i < nl.getLength(); i++) {
                    // Numeric paths only read their paths child; the publish step stores just the
                    // path content.
                    PathInfo pathInfo = new PathInfo();
                    pathInfo.setNumOfOccurrences(1);
                    pathInfo.addPathInfoType(0);

                    Node numNode = nl.item(i);

                    NodeList numNodeList = numNode.getChildNodes();

                    for (int k = 0; k < numNodeList.getLength(); k++) {
                        Node valContentNode = numNodeList.item(k);
                        if (CSWProcessor.canIgnoreNode(valContentNode)) {
                            continue;
                        }
                        String valKey = valContentNode.getLocalName();

                        if (valKey.equals("paths")) {
                            populatePathsNode(valContentNode, pathInfo, nsList, nsPrefixes);
                        }
                    }

                    if (numPaths == null) {
                        numPaths = new ArrayList();
                    }
                    numPaths.add(pathInfo);
                }
            }

            // idxPaths
            nl = ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:idxPaths/sdows:pathInfo",
                    variableElem);
            logger.finest("idxPaths:-");
            if (nl != null) {
                // Process each idx path

                for (int i = 0; i < nl.getLength(); i++) {
                    // Index paths pair with the idxPathType entries below by position.
                    PathInfo pathInfo = new PathInfo();
                    pathInfo.setNumOfOccurrences(1);
                    pathInfo.addPathInfoType(0);

                    Node idxNode = nl.item(i);

                    NodeList idxNodeList = idxNode.getChildNodes();

                    for (int j = 0; j < idxNodeList.getLength(); j++) {
                        Node valContentNode = idxNodeList.item(j);
                        if (CSWProcessor.canIgnoreNode(valContentNode)) {
                            continue;
                        }

                        String valKey = valContentNode.getLocalName();

                        if (valKey.equals("paths")) {
                            populatePathsNode(valContentNode, pathInfo, nsList, nsPrefixes);
                        }
                    }

                    if (idxPaths == null) {
                        idxPaths = new ArrayList();
                    }
                    idxPaths.add(pathInfo);
                }
            }

            nl =
                    ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:idxPathTypes/sdows:idxPathType",
                            variableElem);
            logger.finest("idxPathTypes:-");

            // The order of the types must match the order of idxPaths, since both lists are paired
            // by index when the XMLTable columns are generated.
            if (nl != null) {
                for (int i = 0; i < nl.getLength(); i++) {
                    String[] idxPieces = processIdxPathTypes(nl.item(i));
                    logger.finest("dataType: " + idxPieces[0]);
                    logger.finest("dataTypeFormat: " + idxPieces[1]);
                    logger.finest("indexType : " + idxPieces[2]);

                    if (idxPathTypes == null) {
                        idxPathTypes = new ArrayList();
                    }

                    idxPathTypes.add(idxPieces);
                }
            }

            // genXMLIndex
            nl =
                    ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:genXMLIndex/text()",
                            variableElem);

            // Same check-then-read pattern, so an absent genXMLIndex means no XMLTable index.
            if (nl != null && nl.getLength() > 0) {
                genXMLIndex =
                        getBooleanNodeValue(xmlDoc,
                                "/sdows:recordTypeMd/sdows:genXMLIndex/text()",
                                variableElem);
            }
            if (genXMLIndex) {
                logger.finest("genXMLIndex :  true");
            } else {
                logger.finest("genXMLIndex :  false");
            }

            nl =
                    ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:isGML3/text()",
                            variableElem);

            if (nl != null && nl.getLength() > 0) {
                isGML3 =
                        getBooleanNodeValue(xmlDoc,
                                "/sdows:recordTypeMd/sdows:isGML3/text()",
                                variableElem);
            }

            if (isGML3) {
                logger.finest("isGML3 :  true");
            } else {
                logger.finest("isGML3 :  false");
            }

            nl = ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:collectionPathInfo/sdows:collectionPathInfoItem",
                    variableElem);
            logger.finest("collectionPaths:-");

            if (nl != null) {

                // The holder is created whenever the query returns a node list, even an empty one.
                // The publish step treats an empty holder as no collection paths.
                collectionPathes = new CollectionPathInfo();
                for (int i = 0; i < nl.getLength(); i++) {
                    // Each collection item is built with kind 2, marking it as part of collection
                    // info.
                    PathInfo pathInfo = new PathInfo();
                    // set part of collection info
                    pathInfo.addPathInfoType(2);

                    Node idxNode = nl.item(i);

                    NodeList idxNodeList = idxNode.getChildNodes();

                    for (int j = 0; j < idxNodeList.getLength(); j++) {
                        Node valContentNode = idxNodeList.item(j);
                        if (CSWProcessor.canIgnoreNode(valContentNode)) {
                            continue;
                        }

                        String valKey = valContentNode.getLocalName();

                        // A path and its geometry metadata are added together when the
                        // sdoMetaInfoItem element is met, so pathInfoItem must come first. An item
                        // without sdoMetaInfoItem is not added at all.
                        if (valKey.equals("pathInfoItem")) {
                            populateCollectionPathInfoNode(valContentNode, pathInfo, nsList, nsPrefixes);
                        } else if (valKey.equals("sdoMetaInfoItem")) {
                            GeomMetaInfo geomMetaInfo = processGeomMetaInfo(valContentNode);

                            collectionPathes.addPathInfo(pathInfo,
                                    geomMetaInfo);
                        }
                    }
                }
            }

            nl =
                    ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:hasMultipleSRSNS/text()",
                            variableElem);

            if (nl != null && nl.getLength() > 0) {
                hasMultipleSRSNS =
                        getBooleanNodeValue(xmlDoc,
                                "/sdows:recordTypeMd/sdows:hasMultipleSRSNS/text()",
                                variableElem);
            }

            if (hasMultipleSRSNS) {
                logger.finest("hasMultipleSRSNS :  true");
            } else {
                logger.finest("hasMultipleSRSNS :  false");
            }
            // The schema URL is read in every case and its content loaded as the record type
            // schema. The value may be a URL or a file path; see createURL.
            String rtXsdURL = null;
            nl =
                    ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:schemaUrl/text()",
                            variableElem);

            if (nl != null && nl.getLength() > 0) {
                rtXsdURL =
                        getTextNodeValue(xmlDoc,
                                "/sdows:recordTypeMd/sdows:schemaUrl/text()",
                                variableElem);
            }

            URL rtXsdSchemaUrl = createURL(rtXsdURL);
            // The stream is closed after XMLType.createXML has read it from this connection.
            InputStream is = rtXsdSchemaUrl.openStream();
            try {
                rtXsd = XMLType.createXML(conn, is);
            } finally {
                is.close();
            }

            // Each of the three record maps is loaded only when its URL element is present.
            // Otherwise it stays null and is inserted as null.
            String mapInfoURL = null;
            nl =
                    ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:fullToBriefMapUrl/text()",
                            variableElem);

            if (nl != null && nl.getLength() > 0) {
                mapInfoURL =
                        getTextNodeValue(xmlDoc,
                                "/sdows:recordTypeMd/sdows:fullToBriefMapUrl/text()",
                                variableElem);

                URL fullToBriefMapUrl = createURL(mapInfoURL);
                is = fullToBriefMapUrl.openStream();
                try {
                    fullToBriefMap = XMLType.createXML(conn, is);
                } finally {
                    is.close();
                }
            }

            nl =
                    ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:fullToSummaryMapUrl/text()",
                            variableElem);

            if (nl != null && nl.getLength() > 0) {
                mapInfoURL =
                        getTextNodeValue(xmlDoc,
                                "/sdows:recordTypeMd/sdows:fullToSummaryMapUrl/text()",
                                variableElem);

                URL fullToSummaryMapUrl = createURL(mapInfoURL);
                is = fullToSummaryMapUrl.openStream();
                try {
                    fullToSummaryMap = XMLType.createXML(conn, is);
                } finally {
                    is.close();
                }
            }

            nl =
                    ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:fullToDcmiMapUrl/text()",
                            variableElem);

            if (nl != null && nl.getLength() > 0) {
                mapInfoURL =
                        getTextNodeValue(xmlDoc,
                                "/sdows:recordTypeMd/sdows:fullToDcmiMapUrl/text()",
                                variableElem);

                URL fullToDcmiMapUrl = createURL(mapInfoURL);
                is = fullToDcmiMapUrl.openStream();
                try {
                    fullToDcmiMap = XMLType.createXML(conn, is);
                } finally {
                    is.close();
                }
            }

            nl = ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:setRecordViewMap/text()",
                    variableElem);
            if (nl != null && nl.getLength() > 0) {
                setRecordViewMap = getBooleanNodeValue(xmlDoc,
                        "/sdows:recordTypeMd/sdows:setRecordViewMap/text()",
                        variableElem);

            }

            // View maps are read only when setRecordViewMap is true. If the collected list ends up
            // empty, the flag is turned off again so the publish step writes nothing.
            if (setRecordViewMap) {
                nl = ((XMLElement) xmlDoc.getDocumentElement()).selectNodes("/sdows:recordTypeMd/sdows:recordViewMapList/sdows:recordViewMapItem",
                        variableElem);

                if (nl != null && nl.getLength() > 0) {
                    recordViewMaps = new ArrayList();
                    processRecordViewMap(conn, nl, recordViewMaps);

                    if (recordViewMaps.size() == 0) {
                        setRecordViewMap = false;
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or load failure, including SQL and IO errors while loading documents, is
            // logged. It is then passed with its cause to CSWProcessor.throwCSWException as
            // CSW-1031.
            logger.debug("Exception: " + e.getStackTrace());
            CSWProcessor.throwCSWException("", "CSW-1031", e);
        }

        // All parsed values go to the widest overload, which does the database work and, on
        // SQLException, drops the partly published type.
        publishRecordType(conn, typeNs, typeName, idPaths, spatialPaths, tsPaths, rtXsd, fullToBriefMap,
                fullToSummaryMap, fullToDcmiMap, srsPaths, idExtractorType, sdoMetaInfo, srsNs,
                srsNsAlias, rtXSDRefId, genSpatialIndex, setDomainInfo, domainInfo, setRecordViewMap,
                recordViewMaps, numPaths, idxPaths, idxPathTypes, genXMLIndex, isGML3, collectionPathes,
                hasMultipleSRSNS);
    }

    private static GeomMetaInfo processGeomMetaInfo(
            Node geomNodeList) {
        // Makes two passes over the children. The first counts dimElem elements and reads the
        // scalar settings, because GeomMetaInfo is sized by the dimension count when it is
        // constructed; the second fills each dimension by index.
        GeomMetaInfo gMI = null;
        // Defaults when an element is absent: SRID -1, index dimension 2, SRS namespace and alias
        // null.
        int srID = -1;
        int sdoIdxDim = 2;

        Node geomNode = geomNodeList;
        String srsNs = null;
        String srsNsAlias = null;

        NodeList nl = geomNodeList.getChildNodes();

        int numOfDimels = 0;

        if (nl != null) {
            for (int i = 0; i < nl.getLength(); i++) {
                if (CSWProcessor.canIgnoreNode(nl.item(i))) {
                    continue;
                }

                geomNode = nl.item(i);
                String valKey = geomNode.getLocalName();

                if (valKey.equals("srId")) {
                    // The srId text is parsed as an int; non-numeric text throws
                    // NumberFormatException.
                    srID = new Integer(getNodeValue(geomNode)).intValue();
                } else if (valKey.equals("dimElem")) {
                    numOfDimels = numOfDimels + 1;
                } else if (valKey.equals("sdoIndexDimension")) {
                    sdoIdxDim = new Integer(getNodeValue(geomNode)).intValue();
                } else if (valKey.equals("srsNs")) {
                    srsNs = getNodeValue(geomNode);
                } else if (valKey.equals("srsNsAlias")) {
                    srsNsAlias = getNodeValue(geomNode);
                }
            }
        }

        gMI = new GeomMetaInfo(numOfDimels);
        gMI.setSRID(srID);
        gMI.setSpatialIndexDimension(sdoIdxDim);
        gMI.setSRSNS(srsNs);
        gMI.setSRSNSAlias(srsNsAlias);

        // Starts at -1 and is incremented at each dimElem, so dimensions are numbered 0, 1, ... in
        // document order.
        int dimNo = -1;

        if (nl != null) {
            for (int i = 0; i < nl.getLength(); i++) {
                if (CSWProcessor.canIgnoreNode(nl.item(i))) {
                    continue;
                }
                geomNode = nl.item(i);

                String valKey = geomNode.getLocalName();

                if (valKey.equals("dimElem")) {
                    dimNo++;
                    NodeList geomInternalNodeList = geomNode.getChildNodes();
                    for (int j = 0; j < geomInternalNodeList.getLength(); j++) {
                        if (CSWProcessor.canIgnoreNode(geomInternalNodeList.item(j))) {
                            continue;
                        }
                        geomNode = geomInternalNodeList.item(j);
                        String localName = geomNode.getLocalName();

                        if (localName.equals("dimName")) {
                            gMI.setDimName(dimNo, getNodeValue(geomNode));
                        } else if (localName.equals("lowerBound")) {
                            // Bounds and tolerance are parsed as doubles; non-numeric text throws
                            // NumberFormatException.
                            gMI.setLB(dimNo, (new Double(getNodeValue(geomNode))).doubleValue());
                        } else if (localName.equals("upperBound")) {
                            gMI.setUB(dimNo, (new Double(getNodeValue(geomNode))).doubleValue());
                        } else if (localName.equals("tolerance")) {
                            gMI.setTolerance(dimNo, (new Double(getNodeValue(geomNode))).doubleValue());
                        }
                    }
                }
            }
        }
        return gMI;
    }

    static void processRecordViewMap(Connection conn,
            NodeList domainInfo,
            ArrayList<ArrayList<Object>> recordViewMaps)
            throws CSWException {
        // For each recordViewMapItem, collects its children's values into a list in document
        // order. setRecordViewMap reads that list by position as namespace, source name, target
        // name, map XML and map type, so the children must appear in that order.
        try {
            for (int i = 0; i < domainInfo.getLength(); i++) {
                Node currentNode = domainInfo.item(i);
                if (CSWProcessor.canIgnoreNode(currentNode)) {
                    continue;
                }
                String nodeName = currentNode.getLocalName();

                if (nodeName.equals("recordViewMapItem")) {
                    NodeList nodeList = currentNode.getChildNodes();
                    ArrayList domainValues = new ArrayList();
                    for (int j = 0; j < nodeList.getLength(); j++) {
                        currentNode = nodeList.item(j);
                        if (CSWProcessor.canIgnoreNode(currentNode)) {
                            continue;
                        }
                        nodeName = currentNode.getLocalName();

                        if (!CSWProcessor.canIgnoreNode(currentNode) &&
                                nodeName.equals("recordTypeNS")) {
                            domainValues.add(getNodeValue(currentNode));
                        } else if (!CSWProcessor.canIgnoreNode(currentNode) &&
                                nodeName.equals("viewSrcName")) {
                            domainValues.add(getNodeValue(currentNode));
                        } else if (!CSWProcessor.canIgnoreNode(currentNode) &&
                                nodeName.equals("targetTypeName")) {
                            domainValues.add(getNodeValue(currentNode));
                        } else if (!CSWProcessor.canIgnoreNode(currentNode) &&
                                nodeName.equals("mapInfoUrl")) {
                            // The map document is fetched from its URL or file path and stored as
                            // an XMLType on this connection.
                            String mapInfoURL = getNodeValue(currentNode);

                            URL mapInfoUrl = createURL(mapInfoURL);

                            InputStream is = mapInfoUrl.openStream();
                            XMLType mapInfo;
                            try {
                                mapInfo = XMLType.createXML(conn, is);
                            } finally {
                                is.close();
                            }

                            domainValues.add(mapInfo);
                        } else if (!CSWProcessor.canIgnoreNode(currentNode) &&
                                nodeName.equals("mapType")) {
                            domainValues.add(getNodeValue(currentNode));
                        }
                    }
                    recordViewMaps.add(domainValues);
                }
            }
        } catch (SQLException sqlEx) {
            // SQL and IO failures are reported as CSW-1031, with the original exception as cause.
            CSWProcessor.throwCSWException("", "CSW-1031", sqlEx);
        } catch (IOException ioEx) {
            CSWProcessor.throwCSWException("", "CSW-1031", ioEx);
        }
    }

    static void populateCollectionPathInfoNode(
            Node pathsNode,
            PathInfo pathInfoHolder,
            ArrayList nsList,
            Hashtable nsPrefixes)
            throws CSWException {
        // Only path elements under paths children are read. Each is expanded like in
        // populatePathsNode and added to the holder passed in.
        PathInfo pathInfo = pathInfoHolder;

        NodeList pathInfoItemNL = pathsNode.getChildNodes();

        for (int i = 0; i < pathInfoItemNL.getLength(); i++) {
            Node currentNode = pathInfoItemNL.item(i);
            if (CSWProcessor.canIgnoreNode(currentNode)) {
                continue;
            }

            String nodeName = currentNode.getLocalName();

            if (nodeName.equals("paths")) {
                NodeList pathPathsNL = currentNode.getChildNodes();
                int len = pathPathsNL.getLength();

                for (int k = 0; k < len; k++) {
                    currentNode = pathPathsNL.item(k);
                    if (CSWProcessor.canIgnoreNode(currentNode)) {
                        continue;
                    }
                    nodeName = currentNode.getLocalName();
                    if (nodeName.equals("path")) {
                        String pathVal = getNodeValue(currentNode);
                        logger.finest("pathVal:" + pathVal);

                        if (pathVal != null) {
                            Path path = expandNSPath(pathVal, nsList, nsPrefixes,
                                    currentNode);
                            logger.finest("pathContent:" + path.getValue());

                            pathInfo.addPath(path);
                        }
                    }
                }
            }
        }
    }

    /**
     * Prepare for export of all Record Types
     * 
     * @param conn
     *            - Database connection. The connection should not be a proxy
     *            connection.
     * @exception java.sql.SQLException
     *                IO Error
     * @return the value returned by the export procedure
     */
    public static String prepareForExportAllRecordTypes(OracleConnection conn) throws SQLException {
        // Defaults createFts to false.
        return prepareForExportAllRecordTypes(conn, false);
    }

    /**
     * Prepare for export of all Record Types<br>
     * 
     * @param conn
     *            - Database connection. The connection should not be a proxy
     *            connection.
     * @param createFts
     *            - passed to the export procedure as 'TRUE' or 'FALSE'
     * @exception java.sql.SQLException
     *                IO Error
     * @return the value returned by the export procedure
     */
    public static String prepareForExportAllRecordTypes(OracleConnection conn, boolean createFts) throws SQLException {
        String scriptFileName = null;
        CallableStatement stmt = null;
        // A function call with a VARCHAR out parameter at position 1. createFts is passed as the
        // string 'TRUE' or 'FALSE', and the returned string is handed back unchanged.
        String dbCommand = " begin ? := mdsys.sdo_csw_process.prepare_for_export_all(?); end;";

        try {
            stmt = conn.prepareCall(dbCommand);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            if (createFts == true) {
                stmt.setString(2, "TRUE");
            } else {
                stmt.setString(2, "FALSE");
            }

            stmt.execute();
            scriptFileName = stmt.getString(1);
        } finally {
            Util.close(stmt);
        }
        return scriptFileName;
    }

    /**
     * Prepare for export of the current user's Record Types<br>
     * 
     * @param conn
     *            - Database connection. The connection should not be a proxy
     *            connection.
     * @exception java.sql.SQLException
     *                IO Error
     * @return the value returned by the export procedure
     */
    public static String prepareForExportUserRecordTypes(OracleConnection conn) throws SQLException {
        // Defaults createFts to false.
        return prepareForExportUserRecordTypes(conn, false);
    }

    /**
     * Prepare for export of the current user's Record Types<br>
     * 
     * @param conn
     *            - Database connection. The connection should not be a proxy
     *            connection.
     * @param createFts
     *            - passed to the export procedure as 'TRUE' or 'FALSE'
     * @exception java.sql.SQLException
     *                IO Error
     * @return the value returned by the export procedure
     */
    public static String prepareForExportUserRecordTypes(OracleConnection conn, boolean createFts) throws SQLException {
        String scriptFileName = null;
        OracleCallableStatement stmt = null;
        // Same call pattern as prepareForExportAllRecordTypes, using the package's per-user export
        // function.
        String dbCommand = " begin ? := mdsys.sdo_csw_process.prepare_for_export_user(?) ; end;";

        try {
            stmt = (OracleCallableStatement) conn.prepareCall(dbCommand);
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);

            if (createFts == true) {
                stmt.setString(2, "TRUE");
            } else {
                stmt.setString(2, "FALSE");
            }

            stmt.execute();
            scriptFileName = stmt.getString(1);
        } finally {
            Util.close(stmt);
        }
        return scriptFileName;
    }

    /**
     * Prepare for export of the given Record Types<br>
     * 
     * @param conn
     *            - Database connection. The connection should not be a proxy
     *            connection.
     * @param rtList
     *            - Array list of the record types.
     * @exception java.sql.SQLException
     *                - IO Error
     * @return the value returned by the export procedure
     */
    public static String prepareForExportRecordTypes(
            OracleConnection conn,
            ArrayList<String[]> rtList) throws SQLException {
        // Defaults createFts to false.
        return prepareForExportRecordTypes(conn, rtList, false);
    }

    /**
     * Prepare for export of the given Record Types<br>
     * 
     * @param conn
     *            - Database connection. The connection should not be a proxy
     *            connection.
     * @param rtList
     *            - Array list of the record types.
     * @param createFts
     *            - passed to the export procedure as 'TRUE' or 'FALSE'
     * @exception java.sql.SQLException
     *                - IO Error
     * @return the value returned by the export procedure
     */
    public static String prepareForExportRecordTypes(
            OracleConnection conn,
            ArrayList<String[]> rtList,
            boolean createFts)
            throws SQLException {
        String scriptFileName = null;
        OracleCallableStatement stmt = null;
        String dbCommand = " begin ? := mdsys.sdo_csw_process.prepare_for_export_fts(?, ?); end;";
        try {
            // Builds nested collections: one STRINGLIST per rtList entry holding its first two
            // strings, all wrapped in one STRINGLISTLIST. Each String[] must hold at least two
            // entries.
            ArrayDescriptor arrayDescriptor = ArrayDescriptor.createDescriptor("MDSYS.STRINGLIST", conn);
            ArrayDescriptor arrayDescriptor1 = ArrayDescriptor.createDescriptor("MDSYS.STRINGLISTLIST", conn);

            Datum[] values1 = new Datum[rtList.size()];
            Datum[] values;
            for (int i = 0; i < rtList.size(); i++) {
                String[] eachRow = rtList.get(i);

                values = new Datum[2];

                for (int j = 0; j < 2; j++) {
                    values[j] = new CHAR(eachRow[j], CHAR.DEFAULT_CHARSET);
                }

                values1[i] = new ARRAY(arrayDescriptor, conn, values);
            }

            ARRAY paIn = new ARRAY(arrayDescriptor1, conn, values1);

            stmt = (OracleCallableStatement) conn.prepareCall(dbCommand);
            // The out value is at position 1, the array at 2 and the flag string at 3.
            stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
            stmt.setARRAY(2, paIn);

            if (createFts == true) {
                stmt.setString(3, "TRUE");
            } else {
                stmt.setString(3, "FALSE");
            }
            stmt.execute();

            scriptFileName = stmt.getString(1);
        } finally {
            Util.close(stmt);
        }
        return scriptFileName;
    }

    /**
     * Initialize after import<br>
     * 
     * @param conn
     *            - Database connection. The connection should not be a proxy
     *            connection.
     * @exception java.sql.SQLException
     *                - IO Error
     * @throws Exception
     */
    public static void initializeAfterImport(OracleConnection conn) throws SQLException, Exception {
        // Defaults createFts to false.
        initializeAfterImport(conn, false);
    }

    /**
     * Initialize after import<br>
     * 
     * @param conn
     *            - Database connection. The connection should not be a proxy
     *            connection.
     * @param createFts
     *            - whether to recreate spatial metadata and XMLTable indexes
     * @exception java.sql.SQLException
     *                - IO Error
     * @throws Exception
     */
    public static void initializeAfterImport(OracleConnection conn, boolean createFts) throws SQLException, Exception {
        // First the package's own post-import step runs. Then every exported record type row is
        // rebuilt one at a time.
        CallableStatement pstmt1 = null;
        String dbCommand;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        String dataPointer = null;
        try {
            dbCommand = " begin mdsys.sdo_csw_process.initialize_after_import; end;";

            pstmt1 = conn.prepareCall(dbCommand);
            pstmt1.execute();
        } finally {
            Util.close(pstmt1);
        }

        int recordTypeId = -1;

        StringBuilder sb;

        Datum[] arr = null;
        int spatialCols = 0;

        try {
            // The table name is unqualified, so it resolves in the connecting user's schema or
            // through a synonym.
            dbCommand =
                    " select recordTypeId, idxPaths, idxPathTypes, xtidxCreated, " +
                            "TypeName, TypeNameNS,  " +
                            "dataPointer, spatialArrList from CSW_Record_Types_exp$ ";

            stmt = conn.prepareStatement(dbCommand);

            rs = stmt.executeQuery();
            recordTypeId = -1;
            String dmlStr;

            String indexType = null;
            String indexTypeFormat = null;
            String indexTypeName = null;
            String[] idxPathType;

            ArrayList idxPathTypes = null;
            ArrayList idxCols = null;
            boolean recreate = false;
            String typeName = null;
            String typeNs = null;
            dataPointer = null;
            String _user = null;

            while (rs.next()) {
                // Per-row state is reset so that no value from the previous row carries over.
                recordTypeId = -1;
                recreate = false;
                idxCols = null;
                idxPathTypes = null;
                typeName = null;
                typeNs = null;
                dataPointer = null;
                _user = null;

                recordTypeId = rs.getInt(1);

                // The index path and type arrays are decoded the same way as in
                // createXMLTableIndex.
                if (rs.getObject(2) != null) {
                    logger.finest("Index col not null");
                    arr = JDBCAdapter.getOracleArray(rs.getObject(2));
                    logger.finest("array size: " + arr.length);
                    idxCols = new ArrayList();
                    for (int i = 0; i < arr.length; i++) {
                        idxCols.add(((CHAR) arr[i]).getString());
                    }
                }

                if (rs.getObject(3) != null) {
                    logger.finest("Index col types not null");
                    arr = JDBCAdapter.getOracleArray(rs.getObject(3));
                    logger.finest("array size: " + arr.length);

                    idxPathTypes = new ArrayList();

                    // The flat type array is read three entries at a time: type name, format,
                    // index kind.
                    for (int j = 0; j < arr.length; j = j + 3) {
                        indexTypeName = ((CHAR) arr[j]).getString();
                        indexTypeFormat = null;
                        indexType = null;

                        if (arr[j + 1] != null) {
                            indexTypeFormat = ((CHAR) arr[j + 1]).getString();
                        }

                        if (arr[j + 2] != null) {
                            indexType = ((CHAR) arr[j + 2]).getString();
                        }

                        idxPathType = new String[3];
                        idxPathType[0] = indexTypeName;
                        idxPathType[1] = indexTypeFormat;
                        idxPathType[2] = indexType;
                        idxPathTypes.add(idxPathType);
                    }
                }

                // Any non-null flag, not only 'Y', marks the XMLTable index for rebuilding.
                if (rs.getString(4) != null) {
                    recreate = true;
                }

                if (rs.getString(5) != null) {
                    // The type name, and below the owner, are passed through checkSQLName with
                    // their length limits, because both are concatenated directly into the DDL
                    // text that follows.
                    typeName = oracle.spatial.util.Util.checkSQLName(rs.getString(5),
                            CacheConstants.TypeNameMaxLen);
                }

                if (rs.getString(6) != null) {
                    typeNs = rs.getString(6);
                }

                if (rs.getString(7) != null) {
                    dataPointer = rs.getString(7);

                    // The owner is the text before the first dot of the data pointer.
                    _user = dataPointer.substring(0, dataPointer.indexOf("."));
                }

                _user = oracle.spatial.util.Util.checkSQLName(_user, CacheConstants.ObjNameMaxLen);

                spatialCols = 0;

                // The number of entries in spatialArrList is the number of collection tables,
                // _cl1$ up to _cl<n>$.
                if (rs.getObject(8) != null) {
                    arr = JDBCAdapter.getOracleArray(rs.getObject(8));
                    spatialCols = arr.length;
                }

                PreparedStatement pstmt2 = null;
                StringBuilder sb2 = new StringBuilder("");
                // The owner first receives create table and create sequence rights.
                sb2.append(" declare dmlStr varchar2(4000); begin ");

                sb2.append(" dmlStr := ' grant create table, create sequence to " +
                        _user + "';");
                sb2.append("execute immediate dmlStr;");
                sb2.append("end;");

                dbCommand = sb2.toString();

                logger.finest(" dbStr : " + dbCommand);

                try {
                    pstmt2 = conn.prepareStatement(dbCommand);
                    pstmt2.execute();
                } finally {
                    Util.close(pstmt2);
                }

                sb = new StringBuilder("");
                sb.append(
                        "declare " +
                                "dmlStr varchar2(4000);" +
                                "startCounter number;" +
                                "  type                    cursor_type is REF CURSOR; " +
                                " query_crs               cursor_type ; ");

                sb.append(" begin ");

                // The sequence is recreated to start at the exported last_number, so new ids
                // continue where the exported ones stopped.
                sb.append(" select last_number into startCounter from all_sequences_exp$ where " +
                        "SEQUENCE_OWNER = '" + _user + "' and sequence_name ='RT_" +
                        recordTypeId + "_SQ$'; ");

                sb.append(" begin ");
                sb.append(" dmlStr := ' drop sequence " + _user +
                        ".rt_" + recordTypeId + "_sq$ ';");
                sb.append("execute immediate dmlStr;");
                sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

                sb.append(" dmlStr := ' create  sequence " + _user +
                        ".rt_" + recordTypeId + "_sq$ START WITH ' " +
                        "|| startCounter|| '  NOCACHE';");
                sb.append("execute immediate dmlStr;");

                // With createFts, every exported geometry metadata row of the base table is
                // written back, and its spatial index is dropped and rebuilt with sdo_indx_dims
                // set to the number of dimensions. The index name here is <table>_<column>.
                if (createFts == true) {
                    sb.append(" dmlStr :=    ' select *  from all_sdo_geom_metadata_exp$ where " +
                            "owner = ''" + _user + "'' and table_name = ''CSW_RT_" + recordTypeId +
                            "$'' ';");

                    sb.append(" OPEN query_crs FOR dmlStr; ");
                    sb.append(" LOOP ");
                    sb.append(
                            " declare  " +
                                    " l_OWNER VARCHAR2(32); " +
                                    " l_TABLE_NAME VARCHAR2(32); " +
                                    " l_COLUMN_NAME VARCHAR2(1024); " +
                                    " l_CNT  NUMBER; " +
                                    " l_DIMINFO MDSYS.SDO_DIM_ARRAY; " +
                                    " l_SRID NUMBER; " +
                                    " begin ");
                    sb.append(" FETCH query_crs into l_OWNER, l_TABLE_NAME, l_COLUMN_NAME, " +
                            "l_DIMINFO, l_SRID; ");
                    // The loop ends when the fetch returns no row.
                    sb.append(" EXIT when query_crs%NOTFOUND ; ");
                    sb.append("  mdsys.sdo_meta.change_all_sdo_geom_metadata(l_OWNER, l_TABLE_NAME, " +
                            "l_COLUMN_NAME, l_DIMINFO, l_SRID); ");

                    sb.append(" begin ");
                    // The number of dimensions in the metadata becomes the index dimension
                    // parameter.
                    sb.append(" l_CNT := l_DIMINFO.count; ");
                    sb.append(" dmlStr := ' drop index '|| l_OWNER ||'.'|| l_TABLE_NAME " +
                            "||'_'||l_COLUMN_NAME ;");
                    sb.append("execute immediate dmlStr;");
                    sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

                    sb.append(" dmlStr := '  create index '|| l_OWNER ||'.'|| l_TABLE_NAME " +
                            "||'_'||l_COLUMN_NAME  || " +
                            "' on  ' || l_OWNER ||'.'|| l_TABLE_NAME || '(' || l_COLUMN_NAME || ') " +
                            "indextype is mdsys.spatial_index parameters (''sdo_indx_dims='" +
                            "|| l_CNT || ''')';");

                    sb.append("execute immediate dmlStr;");

                    sb.append(" END; ");

                    sb.append(" END LOOP; ");
                    sb.append(" CLOSE query_crs; ");
                }

                // The XMLTable index is rebuilt only when both createFts and the exported flag are
                // set. It uses the Imp generator variants, which put the owner and id in as
                // literals.
                if (createFts == true && recreate == true) {
                    sb.append(" begin ");
                    sb.append(" dmlStr := ' drop index " + _user + ".csw_rt_" +
                            recordTypeId + "$_idx ';");
                    sb.append("execute immediate dmlStr;");
                    sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

                    dbCommand =
                            generateXMLTableIndexImp(_user, typeNs, typeName, idxCols,
                                    idxPathTypes, recordTypeId);

                    sb.append(" dmlStr := " + dbCommand + ";");
                    sb.append("execute immediate dmlStr;");

                    dbCommand =
                            generateCreateXMLTableIndexImp(_user, typeNs, typeName, idxCols,
                                    idxPathTypes, recordTypeId);

                    sb.append(" dmlStr := " + dbCommand + ";");
                    sb.append("execute immediate dmlStr;");

                    sb.append(" dmlStr := ' begin dbms_xmlindex.dropparameter(''" + typeName +
                            "''); end; '; ");
                    sb.append("execute immediate dmlStr;");

                    // Per-column indexes on $_RV for kinds "1" and "0", named with the literal
                    // owner and id.
                    for (int j = 0; j < idxPathTypes.size(); j++) {
                        idxPathType = (String[]) idxPathTypes.get(j);
                        if (idxPathType[2] == null) {

                        } else {
                            if (idxPathType[2].equals(BTREE)) {
                                // std
                                sb.append(" begin ");
                                sb.append(" dmlStr := ' drop index " + _user +
                                        ".csw_rt_" + recordTypeId + "$_idx_n" + j + " ';");
                                sb.append("execute immediate dmlStr;");
                                sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

                                dmlStr = "  create index " + _user +
                                        ".csw_rt_" + recordTypeId + "$_idx_n" + j + " on " +
                                        _user + ".csw_rt_" + recordTypeId +
                                        "$_RV(indexCol" + j + ") ";
                                sb.append(" dmlStr := '" + dmlStr + "'; ");
                                sb.append("execute immediate dmlStr;");
                            } else if (idxPathType[2].equals(UNIQUE)) {
                                sb.append(" begin ");
                                sb.append(" dmlStr := ' drop index " + _user +
                                        ".csw_rt_" + recordTypeId + "$_idx_n" + j + " ';");
                                sb.append("execute immediate dmlStr;");
                                sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

                                dmlStr = "  create unique index " + _user +
                                        ".csw_rt_" + recordTypeId + "$_idx_n" + j +
                                        " on " + _user + ".csw_rt_" + recordTypeId +
                                        "$_RV(indexCol" + j + ") ";
                                sb.append(" dmlStr := '" + dmlStr + "'; ");
                                sb.append("execute immediate dmlStr;");
                            }
                        }
                    }
                }

                sb.append(" end;");

                dbCommand = sb.toString();

                try {
                    pstmt2 = conn.prepareStatement(dbCommand);
                    logger.finest(" dbStr : " + dbCommand);
                    pstmt2.executeUpdate();
                } finally {
                    Util.close(pstmt2);
                }

                sb = new StringBuilder("");
                sb.append(" declare dmlStr varchar2(4000); begin ");
                // Grants all on the base table to mdsys with grant option.
                sb.append(" dmlStr := ' grant all on " + _user +
                        ".CSW_RT_" + recordTypeId + "$ to mdsys with grant option';");
                sb.append("execute immediate dmlStr;");
                sb.append("end;");

                dbCommand = sb.toString();

                logger.finest(" dbStr : " + dbCommand);

                try {
                    pstmt2 = conn.prepareStatement(dbCommand);
                    pstmt2.execute();
                } finally {
                    Util.close(pstmt2);
                }

                sb = new StringBuilder("");

                // create roles within the current user
                try {
                    // The role is dropped, ignoring a missing one, and then recreated, so the
                    // grants below start from a fresh role.
                    sb.append("declare dmlStr varchar2(4000); begin begin " +
                            "dmlStr := ' drop role csw_typerole_");
                    sb.append(recordTypeId);
                    sb.append("'; execute immediate dmlStr; " +
                            " exception when others then null; end; " +
                            "dmlStr := ' create role csw_typerole_");
                    sb.append(recordTypeId);
                    sb.append("'; execute immediate dmlStr; end;");
                    dbCommand = sb.toString();

                    pstmt2 = conn.prepareStatement(dbCommand);
                    pstmt2.execute();
                } finally {
                    Util.close(pstmt2);
                }

                // Commits before the grants to the new role.
                conn.commit();

                // grant permissions
                try {
                    // The same four grants as at publish: table and sequence, to the type role and
                    // to spatial_csw_admin_usr.
                    sb = new StringBuilder();
                    sb.append(" declare dmlStr varchar2(4000); ");
                    sb.append(" begin ");
                    sb.append("dmlStr := ' grant all on ");
                    sb.append(_user);
                    sb.append(".CSW_RT_");
                    sb.append(recordTypeId);
                    sb.append("$ to csw_typerole_");
                    sb.append(recordTypeId);
                    sb.append("'; execute immediate dmlStr; ");
                    sb.append("dmlStr := ' grant all on ");
                    sb.append(_user);
                    sb.append(".rt_");
                    sb.append(recordTypeId);
                    sb.append("_sq$ to csw_typerole_");
                    sb.append(recordTypeId);
                    sb.append("'; execute immediate dmlStr; ");
                    sb.append("dmlStr := ' grant all on ");
                    sb.append(_user);
                    sb.append(".CSW_RT_");
                    sb.append(recordTypeId);
                    sb.append("$ to spatial_csw_admin_usr'; execute immediate dmlStr; ");
                    sb.append("dmlStr := ' grant all on ");
                    sb.append(_user);
                    sb.append(".rt_");
                    sb.append(recordTypeId);
                    sb.append("_sq$ to spatial_csw_admin_usr'; execute immediate dmlStr; end;");
                    dbCommand = sb.toString();

                    pstmt2 = conn.prepareStatement(dbCommand);
                    pstmt2.execute();
                } finally {
                    Util.close(pstmt2);
                }

                // grant permissions on collection tables
                if (spatialCols != 0) {
                    // Grants on collection tables numbered 1 to spatialCols, matching the _cl<n>$
                    // names used at publish.
                    String collNoStr;
                    for (int j = 0; j < spatialCols; j++) {
                        try {
                            sb = new StringBuilder();

                            collNoStr = "" + (j + 1);
                            sb.append(" declare dmlStr varchar2(4000); ");
                            sb.append(" begin ");
                            sb.append(" dmlStr := ' grant all on ");

                            sb.append(_user);
                            sb.append(".CSW_RT_");
                            sb.append(recordTypeId);
                            sb.append("_cl");
                            sb.append(collNoStr);
                            sb.append("$ to csw_typerole_");
                            sb.append(recordTypeId);
                            sb.append("'; execute immediate dmlStr; ");
                            sb.append("dmlStr := ' grant all on ");
                            sb.append(_user);
                            sb.append(".CSW_RT_");
                            sb.append(recordTypeId);
                            sb.append("_cl");
                            sb.append(collNoStr);
                            sb.append("$ to spatial_csw_admin_usr'; execute immediate dmlStr; end;");
                            dbCommand = sb.toString();

                            pstmt2 = conn.prepareStatement(dbCommand);
                            pstmt2.execute();
                        } finally {
                            Util.close(pstmt2);
                        }
                    }
                }

                // The $_RV grants are made only when the exported flag was set.
                if (recreate == true) {
                    try {
                        sb = new StringBuilder("");
                        sb.append(" declare dmlStr varchar2(4000); ");
                        sb.append(" begin ");
                        sb.append("dmlStr := ' grant all on  ");
                        sb.append(_user);
                        sb.append(".CSW_RT_");
                        sb.append(recordTypeId);
                        sb.append("$_RV to csw_typerole_");
                        sb.append(recordTypeId);
                        sb.append("'; execute immediate dmlStr; ");

                        sb.append("dmlStr := ' grant all on  ");
                        sb.append(_user);
                        sb.append(".CSW_RT_");
                        sb.append(recordTypeId);
                        sb.append("$_RV to spatial_csw_admin_usr'; execute immediate dmlStr; end;");
                        dbCommand = sb.toString();

                        pstmt2 = conn.prepareStatement(dbCommand);
                        pstmt2.execute();
                    } finally {
                        Util.close(pstmt2);
                    }
                }

                // generate query optimizer logic.
                dbCommand = "begin mdsys.sdo_csw_process.genRecordTypeProcessingLogic(? , ?) ; end;";

                // Regenerates the processing logic for the type, with namespace first and name
                // second.
                try {
                    pstmt2 = conn.prepareStatement(dbCommand);

                    pstmt2.setString(1, typeNs);
                    pstmt2.setString(2, typeName);

                    pstmt2.executeUpdate();
                } finally {
                    Util.close(pstmt2);
                }
            }
        } catch (SQLException sqlEx) {
            // An SQLException anywhere in the loop ends it. It is logged and rethrown to the
            // caller.
            logger.debug("SQLException: " + sqlEx.getStackTrace());
            throw sqlEx;
        } finally {
            Util.close(rs, stmt);
        }
    }

    private static String generateCreateXMLTableIndexImp(String user, String typeNs, String typeName, ArrayList idxCols,
            ArrayList idxColTypes, int recordTypeId) {

        // Same as generateCreateXMLTableIndex, except that the owner and record type id are fixed
        // literals, so the text does not depend on block variables. Example for owner APP and id
        // 7: create index APP.csw_rt_7$_idx on APP.csw_rt_7$ ....
        StringBuffer sb =
                new StringBuffer(
                        "' create index "
                                + user
                                + ".csw_rt_" + recordTypeId + "$_idx on "
                                + user
                                + ".csw_rt_" + recordTypeId + "$ "
                                + "p (p.datacol) indextype is xdb.xmlindex parameters (''param "
                                + quoteNested(typeName, 2) + " '')'");
        return sb.toString();
    }

    private static String generateXMLTableIndexImp(String user, String typeNs, String typeName, ArrayList idxCols,
            ArrayList idxColTypes, int recordTypeId) {
        // Prefixes are assigned only from the namespaces found in the index paths, in order of
        // first appearance. Unlike generateXMLTableIndex, the type namespace is not reserved xtns0
        // beforehand.
        Hashtable nsPrefixes = new Hashtable();

        int nsPrefixNo = 0;

        if (idxCols != null) {
            String nsUrl;
            StringTokenizer stz;

            for (int i = 0; i < idxCols.size(); i++) {
                stz = new StringTokenizer((String) idxCols.get(i), CacheConstants.SPATIALPATHELEMSEP);
                while (stz.hasMoreElements()) {
                    nsUrl = getNsUrlSegment((String) stz.nextElement());
                    if (nsUrl != null && !nsUrl.equals(CSWConstants.NULL)
                            && nsPrefixes.get(nsUrl) == null) {
                        nsPrefixes.put(nsUrl, "xtns" + nsPrefixNo);
                        nsPrefixNo++;
                    }
                }
            }
        }

        // Converts the paths to prefixed XPath using the prefixes just assigned.
        ArrayList aliasedCols = getAliasedColList(nsPrefixes, idxCols);

        // Starts the same registerparameter call text as generateXMLTableIndex, with the type name
        // quoted for two literal levels and the record type id as a literal.
        StringBuffer sb =
                new StringBuffer("' begin dbms_xmlindex.registerparameter(''" + quoteNested(typeName, 2)
                        + "'', '' xmltable " + "csw_rt_" + recordTypeId + "$_RV ");

        if (nsPrefixes.size() > 0 && isNotNullNSHt(nsPrefixes)) {
            sb.append(" XMLNamespaces (");
            Enumeration nsUrls = nsPrefixes.keys();
            String key;
            String value;

            while (nsUrls.hasMoreElements()) {
                key = (String) nsUrls.nextElement();
                value = (String) nsPrefixes.get(key);
                if (!key.equals(CSWConstants.NULL)) {
                    sb.append("''''" + quoteNested(key, 3) + "''''" +
                            " as " + "\"" + value + "\" ");
                    if (nsUrls.hasMoreElements()) {
                        sb.append(",");
                    }
                }
            }
            sb.append("), ");
        }

        if (!typeNs.equals(CSWConstants.NULL)) {
            String prefixVal = (String) nsPrefixes.get(typeNs);
            sb.append("''''" + prefixVal + ":" + quoteNested(typeName, 3) + "'''' COLUMNS ");
        } else {
            sb.append("''''" + quoteNested(typeName, 3) + "'''' COLUMNS ");
        }

        String dataType;
        String size;

        for (int i = 0; i < aliasedCols.size(); i++) {
            // Each column path loses its root step through removeRoot, so it is relative to the
            // row element named by the type. Example: xtns0:Rec/xtns0:title is used as
            // xtns0:title.
            String aliasedCol = quoteNested(removeRoot((String) aliasedCols.get(i)), 3);

            dataType = quoteNested(((String[]) idxColTypes.get(i))[0], 2);
            size = quoteNested(((String[]) idxColTypes.get(i))[1], 2);

            // The same type mapping as generateXMLTableIndex: varchar2 and char default to size 1,
            // timestamps and DATE ignore the size, other types are copied as given.
            if (CSWProcessor.isTypeVarChar(dataType)) {
                if (size == null || size.equals("")) {
                    size = "1";
                }
                sb.append("indexcol" + i + " varchar2(" + size + ") PATH ");

                if (isAttributeAliasedPath(aliasedCol)) {
                    sb.append("''''" + aliasedCol + "''''");
                } else {
                    sb.append("''''" + aliasedCol + "/text()''''");
                }

                if (i < aliasedCols.size() - 1) {
                    sb.append(",");
                }
            } else if (CSWProcessor.isTypeChar(dataType)) {
                if (size == null || size.equals("")) {
                    size = "1";
                }
                sb.append("indexcol" + i + " char(" + size + ") PATH ");

                if (isAttributeAliasedPath(aliasedCol)) {
                    sb.append("''''" + aliasedCol + "''''");
                } else {
                    sb.append("''''" + aliasedCol + "/text()''''");
                }

                if (i < aliasedCols.size() - 1) {
                    sb.append(",");
                }
            } else if (CSWProcessor.isTypeTs(dataType)) {
                sb.append("indexcol" + i + " timestamp(6) PATH ");

                if (isAttributeAliasedPath(aliasedCol)) {
                    sb.append("''''" + aliasedCol + "''''");
                } else {
                    sb.append("''''" + aliasedCol + "/text()''''");
                }

                if (i < aliasedCols.size() - 1) {
                    sb.append(",");
                }
            } else if (CSWProcessor.isTypeTsTz(dataType)) {
                sb.append("indexcol" + i + "  timestamp with time zone PATH ");

                if (isAttributeAliasedPath(aliasedCol)) {
                    sb.append("''''" + aliasedCol + "''''");
                } else {
                    sb.append("''''" + aliasedCol + "/text()''''");
                }

                if (i < aliasedCols.size() - 1) {
                    sb.append(",");
                }
            } else if (CSWProcessor.isTypeDate(dataType)) {
                sb.append("indexcol" + i + " DATE PATH ");

                if (isAttributeAliasedPath(aliasedCol)) {
                    sb.append("''''" + aliasedCol + "''''");
                } else {
                    sb.append("''''" + aliasedCol + "/text()''''");
                }

                if (i < aliasedCols.size() - 1) {
                    sb.append(",");
                }
            } else {
                if (size == null || size.equals("")) {
                    sb.append("indexcol" + i + " " + dataType + "  PATH ");
                } else {
                    sb.append("indexcol" + i + " " + dataType + "(" + size + ")" +
                            "  PATH ");
                }

                if (isAttributeAliasedPath(aliasedCol)) {
                    sb.append("''''" + aliasedCol + "''''");
                } else {
                    sb.append("''''" + aliasedCol + "/text()''''");
                }

                if (i < aliasedCols.size() - 1) {
                    sb.append(",");
                }
            }
        }
        // Closes the parameter string, the registerparameter call and the outer string expression.
        sb.append("''); end; '");
        return sb.toString();
    }
}
