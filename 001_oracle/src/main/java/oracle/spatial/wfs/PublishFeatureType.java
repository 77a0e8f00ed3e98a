/*
 * Publishes a WFS feature type into the database. It stores the type's schema and description,
 * creates the backing feature table with its sequence, spatial metadata and indexes, and can add
 * collection tables and an XML table index, followed by grants, a role and record processing
 * logic. Callers either pass every setting through one of the publishFeatureType overloads, each
 * of which fills defaults and forwards to the longest one, or pass a featureTypeMd XML descriptor
 * that is parsed with XPath into the same settings. The longest overload builds one large
 * anonymous PL/SQL block as text, binds its values positionally from a parallel list, and then
 * runs smaller blocks that look the new feature type id up again by name and namespace. Any
 * SQLException drops the partly published type and is rethrown.
 */
package oracle.spatial.wfs;

import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.spatial.util.Logger;
import oracle.spatial.ws.CollectionPathInfo;
import oracle.spatial.ws.GeomMetaInfo;
import oracle.spatial.ws.Path;
import oracle.spatial.ws.PathElement;
import oracle.spatial.ws.PathInfo;
import oracle.spatial.ws.Util;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.xdb.XMLType;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every member is static, so no instance state is shared between publish calls; all state lives in
 * local variables and the database rows and objects each call creates.
 */
public class PublishFeatureType 
{
    
    /**
     * Shared by the publishers and the parsing helpers. Most calls log at finest level, including
     * the full generated PL/SQL text, which is the quickest way to see what a given set of
     * settings produces.
     */
    static Logger logger = 
        Logger.getLogger(
            "oracle.spatial.wfs.PublishFeatureType"
        );                   
    
    /**
     * Written as the version value of the feature type row whenever the caller passes no version
     * list; all overloads without a version parameter end up here through a null version.
     */
    private static String DEFAULT_WFS_VERSION = "1.0.0";     
    /**
     * Publishing is done only through the static methods, so an instance adds nothing; the
     * constructor body is empty.
     */
    public PublishFeatureType()throws WFSException
    {
    }     
     
    /**
     * Shortest settings-based entry point: no separate XSD reference, spatial index and lock
     * registration turned on, no numeric or indexed paths, no XML index, no feature collection and
     * GML3 off. It forwards to the twenty-five argument overload, which in turn reaches the main
     * publisher with no collection paths, a single SRS namespace and the default version.
     */
    public static void publishFeatureType(
        OracleConnection conn,
        XMLType schemaDoc,
        XMLType ftDescDoc,
        ArrayList<String> docIdPaths,
        String primarySpatialPath,
        String featureMemberNS,
        String featureMemberName,
        String ftNsUrl,
        String ftName,
        ArrayList<PathInfo> spatialPaths,
        ArrayList<PathInfo> mandatoryPaths,
        ArrayList<PathInfo> tsPaths,
        ArrayList<GeomMetaInfo> sdoMetaInfos,
        String srsNS,
        String srsNSAlias) throws SQLException
    {                    
        // The literal arguments are positional defaults, in order: XSD reference id,
        // genSpatialIndex, lockEnable, numPaths, idxPaths, idxPathTypes, genXMLIndex, feature
        // collection namespace and name, isGML3.
        PublishFeatureType.publishFeatureType(
            conn,
            schemaDoc,
            ftDescDoc,
            docIdPaths,
            primarySpatialPath,
            featureMemberNS,
            featureMemberName,
            ftNsUrl,
            ftName,
            spatialPaths, 
            mandatoryPaths,
            tsPaths, 
            sdoMetaInfos,
            srsNS,
            srsNSAlias,
            null,
            true,
            true,
            null,
            null,
            null,
            false,
            null,
            null,
            false); 
    }  

    /**
     * Same defaults as the shortest overload but with an explicit WFS version list, which ends up
     * joined with dots in the stored row; a null list falls back to DEFAULT_WFS_VERSION.
     */
    public static void publishFeatureType(
        OracleConnection conn,
        XMLType schemaDoc,
        XMLType ftDescDoc,
        ArrayList<String> docIdPaths,
        String primarySpatialPath,
        String featureMemberNS,
        String featureMemberName,
        String ftNsUrl,
        String ftName,
        ArrayList<PathInfo> spatialPaths,
        ArrayList<PathInfo> mandatoryPaths,
        ArrayList<PathInfo> tsPaths,
        ArrayList<GeomMetaInfo> sdoMetaInfos,
        String srsNS,
        String srsNSAlias,
        ArrayList<Integer> version) throws SQLException
    {                    
        // Goes through the twenty-six argument overload so the version list survives the chain
        // down to the main publisher.
        PublishFeatureType.publishFeatureType(
            conn,
            schemaDoc,
            ftDescDoc,
            docIdPaths,
            primarySpatialPath,
            featureMemberNS,
            featureMemberName,
            ftNsUrl,
            ftName,
            spatialPaths, 
            mandatoryPaths,
            tsPaths, 
            sdoMetaInfos,
            srsNS,
            srsNSAlias,
            null,
            true,
            true,
            null,
            null,
            null,
            false,
            null,
            null,
            false,
            version);
    }    
            
    /**
     * Adds an XSD reference id. When both the id and schemaDoc are non-null, the main publisher
     * stores the schema once in WFS_ftXSDInfo$ under that id and the feature type row carries the
     * id instead of an inline schema.
     */
    public static void publishFeatureType(
        OracleConnection conn,
        XMLType schemaDoc,
        XMLType ftDescDoc,
        ArrayList<String> docIdPaths,
        String primarySpatialPath,
        String featureMemberNS,
        String featureMemberName,
        String ftNsUrl,
        String ftName,
        ArrayList<PathInfo> spatialPaths,
        ArrayList<PathInfo> mandatoryPaths,
        ArrayList<PathInfo> tsPaths,
        ArrayList<GeomMetaInfo> sdoMetaInfos,
        String srsNS,
        String srsNSAlias,
        String ftXSDRefId) throws SQLException
    {                    
        // Only the reference id differs from the shortest overload; spatial index and lock
        // registration stay on and every optional index or collection setting stays off.
        PublishFeatureType.publishFeatureType(
            conn,
            schemaDoc,
            ftDescDoc,
            docIdPaths,
            primarySpatialPath,
            featureMemberNS,
            featureMemberName,
            ftNsUrl,
            ftName,
            spatialPaths, 
            mandatoryPaths,
            tsPaths, 
            sdoMetaInfos, 
            srsNS,
            srsNSAlias,
            ftXSDRefId,
            true,
            true,
            null,
            null,
            null,
            false,
            null,
            null,
            false
        );
    }
    
    /**
     * XSD reference id together with an explicit version list; otherwise the same defaults as the
     * shortest overload.
     */
    public static void publishFeatureType(
        OracleConnection conn,
        XMLType schemaDoc,
        XMLType ftDescDoc,
        ArrayList<String> docIdPaths,
        String primarySpatialPath,
        String featureMemberNS,
        String featureMemberName,
        String ftNsUrl,
        String ftName,
        ArrayList<PathInfo> spatialPaths,
        ArrayList<PathInfo> mandatoryPaths,
        ArrayList<PathInfo> tsPaths,
        ArrayList<GeomMetaInfo> sdoMetaInfos,
        String srsNS,
        String srsNSAlias,
        String ftXSDRefId,
        ArrayList<Integer> version) throws SQLException
    {                    
        PublishFeatureType.publishFeatureType(
            conn,
            schemaDoc,
            ftDescDoc,
            docIdPaths,
            primarySpatialPath,
            featureMemberNS,
            featureMemberName,
            ftNsUrl,
            ftName,
            spatialPaths, 
            mandatoryPaths,
            tsPaths, 
            sdoMetaInfos, 
            srsNS,
            srsNSAlias,
            ftXSDRefId,
            true,
            true,
            null,
            null,
            null,
            false,
            null,
            null,
            false,
            version
        );
    }    

    /**
     * Lets the caller switch off spatial index creation and lock registration. genSpatialIndex
     * controls both the feature table indexes and the collection table indexes; lockEnable
     * controls the call to sdo_wfs_lock.registerFeatureTable.
     */
    public static void publishFeatureType(
        OracleConnection conn,
        XMLType schemaDoc,
        XMLType ftDescDoc,
        ArrayList<String> docIdPaths,
        String primarySpatialPath,
        String featureMemberNS,
        String featureMemberName,
        String ftNsUrl,
        String ftName,
        ArrayList<PathInfo> spatialPaths,
        ArrayList<PathInfo> mandatoryPaths,
        ArrayList<PathInfo> tsPaths,
        ArrayList<GeomMetaInfo> sdoMetaInfos,
        String srsNS,
        String srsNSAlias,
        String ftXSDRefId,
        boolean genSpatialIndex,
        boolean lockEnable) throws SQLException
    {                    
        // The two flags are passed through unchanged; numeric paths, indexed paths, XML index and
        // feature collection remain unset.
        PublishFeatureType.publishFeatureType(
            conn,
            schemaDoc,
            ftDescDoc,
            docIdPaths,
            primarySpatialPath,
            featureMemberNS,
            featureMemberName,
            ftNsUrl,
            ftName,
            spatialPaths, 
            mandatoryPaths,
            tsPaths, 
            sdoMetaInfos, 
            srsNS,
            srsNSAlias,
            ftXSDRefId,
            genSpatialIndex,
            lockEnable,
            null,
            null,
            null,
            false,
            null,
            null,
            false
        );
    }    
    
    /**
     * Same as the flag-taking overload plus a version list that is carried down the chain.
     */
    public static void publishFeatureType(
        OracleConnection conn,
        XMLType schemaDoc,
        XMLType ftDescDoc,
        ArrayList<String> docIdPaths,
        String primarySpatialPath,
        String featureMemberNS,
        String featureMemberName,
        String ftNsUrl,
        String ftName,
        ArrayList<PathInfo> spatialPaths,
        ArrayList<PathInfo> mandatoryPaths,
        ArrayList<PathInfo> tsPaths,
        ArrayList<GeomMetaInfo> sdoMetaInfos,
        String srsNS,
        String srsNSAlias,
        String ftXSDRefId,
        boolean genSpatialIndex,
        boolean lockEnable,
        ArrayList<Integer> version) throws SQLException
    {                    
        PublishFeatureType.publishFeatureType(
            conn,
            schemaDoc,
            ftDescDoc,
            docIdPaths,
            primarySpatialPath,
            featureMemberNS,
            featureMemberName,
            ftNsUrl,
            ftName,
            spatialPaths, 
            mandatoryPaths,
            tsPaths, 
            sdoMetaInfos, 
            srsNS,
            srsNSAlias,
            ftXSDRefId,
            genSpatialIndex,
            lockEnable,
            null,
            null,
            null,
            false,
            null,
            null,
            false,
            version
        );
    }  
    
    /**
     * Adds numeric paths, indexed paths with their type triples, and the XML index flag.
     * idxPathTypes is read whenever idxPaths is non-empty, and each of its entries must be a
     * three-element array of type name, format and index type code.
     */
    public static void publishFeatureType(
        OracleConnection conn,
        XMLType schemaDoc,
        XMLType ftDescDoc,
        ArrayList<String> docIdPaths,
        String primarySpatialPath,
        String featureMemberNS,
        String featureMemberName,
        String ftNsUrl,
        String ftName,
        ArrayList<PathInfo> spatialPaths,
        ArrayList<PathInfo> mandatoryPaths,
        ArrayList<PathInfo> tsPaths,
        ArrayList<GeomMetaInfo> sdoMetaInfos,
        String srsNS,
        String srsNSAlias,
        String ftXSDRefId,
        boolean genSpatialIndex,
        boolean lockEnable,
        ArrayList<PathInfo> numPaths,
        ArrayList<PathInfo> idxPaths,
        ArrayList<String[]> idxPathTypes,
        boolean genXMLIndex) throws SQLException  
    {
        // No feature collection and GML3 off are the only defaults still filled here.
        PublishFeatureType.publishFeatureType(
            conn,
            schemaDoc,
            ftDescDoc,
            docIdPaths,
            primarySpatialPath,
            featureMemberNS,
            featureMemberName,
            ftNsUrl,
            ftName,
            spatialPaths, 
            mandatoryPaths,
            tsPaths, 
            sdoMetaInfos, 
            srsNS,
            srsNSAlias,
            ftXSDRefId,
            genSpatialIndex,
            lockEnable,
            numPaths,
            idxPaths,
            idxPathTypes,
            genXMLIndex,
            null,
            null,
            false
        );
    }    
    
    /**
     * Index settings together with an explicit version list.
     */
    public static void publishFeatureType(
        OracleConnection conn,
        XMLType schemaDoc,
        XMLType ftDescDoc,
        ArrayList<String> docIdPaths,
        String primarySpatialPath,
        String featureMemberNS,
        String featureMemberName,
        String ftNsUrl,
        String ftName,
        ArrayList<PathInfo> spatialPaths,
        ArrayList<PathInfo> mandatoryPaths,
        ArrayList<PathInfo> tsPaths,
        ArrayList<GeomMetaInfo> sdoMetaInfos,
        String srsNS,
        String srsNSAlias,
        String ftXSDRefId,
        boolean genSpatialIndex,
        boolean lockEnable,
        ArrayList<PathInfo> numPaths,
        ArrayList<PathInfo> idxPaths,
        ArrayList<String[]> idxPathTypes,
        boolean genXMLIndex,
        ArrayList<Integer> version) throws SQLException
    {
        // Forwards with null feature collection values and GML3 off, keeping the version list.
        PublishFeatureType.publishFeatureType(
            conn,
            schemaDoc,
            ftDescDoc,
            docIdPaths,
            primarySpatialPath,
            featureMemberNS,
            featureMemberName,
            ftNsUrl,
            ftName,
            spatialPaths, 
            mandatoryPaths,
            tsPaths, 
            sdoMetaInfos, 
            srsNS,
            srsNSAlias,
            ftXSDRefId,
            genSpatialIndex,
            lockEnable,
            numPaths,
            idxPaths,
            idxPathTypes,
            genXMLIndex,
            null,
            null,
            false,
            version
        );
    }  
   
    /**
     * Adds the feature collection namespace and name and the GML3 flag. It forwards to the
     * twenty-seven argument overload with no collection path info and multiple SRS namespaces off.
     */
    public static void publishFeatureType(
        OracleConnection conn,
        XMLType schemaDoc,
        XMLType ftDescDoc,
        ArrayList<String> docIdPaths,
        String primarySpatialPath,
        String featureMemberNS,
        String featureMemberName,
        String ftNsUrl,
        String ftName,
        ArrayList<PathInfo> spatialPaths,
        ArrayList<PathInfo> mandatoryPaths,
        ArrayList<PathInfo> tsPaths,
        ArrayList<GeomMetaInfo> sdoMetaInfos,
        String srsNS,
        String srsNSAlias,
        String ftXSDRefId,
        boolean genSpatialIndex,
        boolean lockEnable,
        ArrayList<PathInfo> numPaths,
        ArrayList<PathInfo> idxPaths,
        ArrayList<String[]> idxPathTypes,
        boolean genXMLIndex, 
        String featureCollectionNS,
        String featureCollectionName,
        boolean isGML3) throws SQLException
    {                                            
        // The trailing null and false are the collection path info and the multiple-SRS-namespace
        // flag.
        PublishFeatureType.publishFeatureType(
            conn,
        schemaDoc,
        ftDescDoc,
        docIdPaths,
        primarySpatialPath,
        featureMemberNS,
        featureMemberName,
        ftNsUrl,
        ftName,
        spatialPaths,
        mandatoryPaths,
        tsPaths,
        sdoMetaInfos,
        srsNS,
        srsNSAlias,
        ftXSDRefId,
        genSpatialIndex,
        lockEnable,
        numPaths,
        idxPaths,
        idxPathTypes,
        genXMLIndex, 
        featureCollectionNS,
        featureCollectionName,
        isGML3,
        null,
        false);
    }        

    /**
     * Twenty-six argument form: everything of the previous overload plus a version list, forwarded
     * straight to the main publisher.
     */
    public static void publishFeatureType(
        OracleConnection conn,
        XMLType schemaDoc,
        XMLType ftDescDoc,
        ArrayList<String> docIdPaths,
        String primarySpatialPath,
        String featureMemberNS,
        String featureMemberName,
        String ftNsUrl,
        String ftName,
        ArrayList<PathInfo> spatialPaths,
        ArrayList<PathInfo> mandatoryPaths,
        ArrayList<PathInfo> tsPaths,
        ArrayList<GeomMetaInfo> sdoMetaInfos,
        String srsNS,
        String srsNSAlias,
        String ftXSDRefId,
        boolean genSpatialIndex,
        boolean lockEnable,
        ArrayList<PathInfo> numPaths,
        ArrayList<PathInfo> idxPaths,
        ArrayList<String[]> idxPathTypes,
        boolean genXMLIndex, 
        String featureCollectionNS,
        String featureCollectionName,
        boolean isGML3,
        ArrayList<Integer> version) throws SQLException
    {                                            
        // Calls the main publisher directly, so collection paths stay null and hasMultipleSRSNS
        // stays false.
        PublishFeatureType.publishFeatureType(
            conn,
        schemaDoc,
        ftDescDoc,
        docIdPaths,
        primarySpatialPath,
        featureMemberNS,
        featureMemberName,
        ftNsUrl,
        ftName,
        spatialPaths,
        mandatoryPaths,
        tsPaths,
        sdoMetaInfos,
        srsNS,
        srsNSAlias,
        ftXSDRefId,
        genSpatialIndex,
        lockEnable,
        numPaths,
        idxPaths,
        idxPathTypes,
        genXMLIndex, 
        featureCollectionNS,
        featureCollectionName,
        isGML3,
        null,
        false,
        version);
    }        
               
    /**
     * Adds collection path info, which makes the main publisher create one child table per
     * collection path; each path must carry its own geometry metadata because getGeomMetaInfo is
     * read for every one of them.
     */
    public static void publishFeatureType(
        OracleConnection conn,
        XMLType schemaDoc,
        XMLType ftDescDoc,
        ArrayList<String> docIdPaths,
        String primarySpatialPath,
        String featureMemberNS,
        String featureMemberName,
        String ftNsUrl,
        String ftName,
        ArrayList<PathInfo> spatialPaths,
        ArrayList<PathInfo> mandatoryPaths,
        ArrayList<PathInfo> tsPaths,
        ArrayList<GeomMetaInfo> sdoMetaInfos,
        String srsNS,
        String srsNSAlias,
        String ftXSDRefId,
        boolean genSpatialIndex,
        boolean lockEnable,
        ArrayList<PathInfo> numPaths,
        ArrayList<PathInfo> idxPaths,
        ArrayList<String[]> idxPathTypes,
        boolean genXMLIndex, 
        String featureCollectionNS,
        String featureCollectionName,
        boolean isGML3,
        CollectionPathInfo cpis) throws SQLException
    {                      
        // Only the multiple-SRS-namespace flag is defaulted to false here.
        PublishFeatureType.publishFeatureType(
            conn,
            schemaDoc,
            ftDescDoc,
            docIdPaths,
            primarySpatialPath,
            featureMemberNS,
            featureMemberName,
            ftNsUrl,
            ftName,
            spatialPaths, 
            mandatoryPaths,
            tsPaths, 
            sdoMetaInfos, 
            srsNS,
            srsNSAlias,
            ftXSDRefId,
            genSpatialIndex,
            lockEnable,
            numPaths,
            idxPaths,
            idxPathTypes,
            genXMLIndex,
            featureCollectionNS,
            featureCollectionName,
            isGML3,
            cpis, 
            false);
    }  
        
    /**
     * Collection path info plus an explicit version list.
     */
    public static void publishFeatureType(
        OracleConnection conn,
        XMLType schemaDoc,
        XMLType ftDescDoc,
        ArrayList<String> docIdPaths,
        String primarySpatialPath,
        String featureMemberNS,
        String featureMemberName,
        String ftNsUrl,
        String ftName,
        ArrayList<PathInfo> spatialPaths,
        ArrayList<PathInfo> mandatoryPaths,
        ArrayList<PathInfo> tsPaths,
        ArrayList<GeomMetaInfo> sdoMetaInfos,
        String srsNS,
        String srsNSAlias,
        String ftXSDRefId,
        boolean genSpatialIndex,
        boolean lockEnable,
        ArrayList<PathInfo> numPaths,
        ArrayList<PathInfo> idxPaths,
        ArrayList<String[]> idxPathTypes,
        boolean genXMLIndex, 
        String featureCollectionNS,
        String featureCollectionName,
        boolean isGML3,
        CollectionPathInfo cpis,
        ArrayList<Integer> version) throws SQLException
    {                      
        // Forwards with hasMultipleSRSNS false and the version list.
        PublishFeatureType.publishFeatureType(
            conn,
            schemaDoc,
            ftDescDoc,
            docIdPaths,
            primarySpatialPath,
            featureMemberNS,
            featureMemberName,
            ftNsUrl,
            ftName,
            spatialPaths, 
            mandatoryPaths,
            tsPaths, 
            sdoMetaInfos, 
            srsNS,
            srsNSAlias,
            ftXSDRefId,
            genSpatialIndex,
            lockEnable,
            numPaths,
            idxPaths,
            idxPathTypes,
            genXMLIndex,
            featureCollectionNS,
            featureCollectionName,
            isGML3,
            cpis,
            false,
            version);
    }
    
    /**
     * Adds hasMultipleSRSNS, which makes the main publisher store a namespace and alias pair per
     * geometry and per collection path. The version is left null, so DEFAULT_WFS_VERSION is
     * stored.
     */
    public static void publishFeatureType(
        OracleConnection conn,
        XMLType schemaDoc,
        XMLType ftDescDoc,
        ArrayList<String> docIdPaths,
        String primarySpatialPath,
        String featureMemberNS,
        String featureMemberName,
        String ftNsUrl,
        String ftName,
        ArrayList<PathInfo> spatialPaths,
        ArrayList<PathInfo> mandatoryPaths,
        ArrayList<PathInfo> tsPaths,
        ArrayList<GeomMetaInfo> sdoMetaInfos,
        String srsNS,
        String srsNSAlias,
        String ftXSDRefId,
        boolean genSpatialIndex,
        boolean lockEnable,
        ArrayList<PathInfo> numPaths,
        ArrayList<PathInfo> idxPaths,
        ArrayList<String[]> idxPathTypes,
        boolean genXMLIndex, 
        String featureCollectionNS,
        String featureCollectionName,
        boolean isGML3,
        CollectionPathInfo cpis,
        boolean hasMultipleSRSNS) throws SQLException
    {                      
        PublishFeatureType.publishFeatureType(
            conn,
            schemaDoc,
            ftDescDoc,
            docIdPaths,
            primarySpatialPath,
            featureMemberNS,
            featureMemberName,
            ftNsUrl,
            ftName,
            spatialPaths, 
            mandatoryPaths,
            tsPaths, 
            sdoMetaInfos, 
            srsNS,
            srsNSAlias,
            ftXSDRefId,
            genSpatialIndex,
            lockEnable,
            numPaths,
            idxPaths,
            idxPathTypes,
            genXMLIndex,
            featureCollectionNS,
            featureCollectionName,
            isGML3,
            cpis,
            hasMultipleSRSNS,
            null);
    }

    /**
     * Main publisher. It runs in stages, each depending on the previous: an optional separate XSD
     * store, one large block that allocates the id, inserts the WFS_FeatureType$ row and creates
     * the table, sequence, metadata and indexes, then a grant to mdsys, lock registration,
     * collection tables, the type role, grants and finally the record processing logic. The
     * generated id never reaches Java, so every later stage selects it again by featureTypeName
     * and namespaceUrl; if that pair matched more than one row, select into would fail.
     */
    public static void publishFeatureType(
        OracleConnection conn,
        XMLType schemaDoc,
        XMLType ftDescDoc,
        ArrayList<String> docIdPaths,
        String primarySpatialPath,
        String featureMemberNS,
        String featureMemberName,
        String ftNsUrl,
        String ftName,
        ArrayList<PathInfo> spatialPaths,
        ArrayList<PathInfo> mandatoryPaths,
        ArrayList<PathInfo> tsPaths,
        ArrayList<GeomMetaInfo> sdoMetaInfos,
        String srsNS,
        String srsNSAlias,
        String ftXSDRefId,
        boolean genSpatialIndex,
        boolean lockEnable,
        ArrayList<PathInfo> numPaths,
        ArrayList<PathInfo> idxPaths,
        ArrayList<String[]> idxPathTypes,
        boolean genXMLIndex, 
        String featureCollectionNS,
        String featureCollectionName,
        boolean isGML3,
        CollectionPathInfo cpis,
        boolean hasMultipleSRSNS,
        ArrayList<Integer> version) throws SQLException
    {                        
    // Every stage sits inside this try so that an SQLException from any of them triggers the
    // cleanup in the catch at the end.
    try
    {
        // Reused only for the XSD store block; the later blocks build their own command strings.
        String query = null;
        // To Store the schemaDoc.
        if (ftXSDRefId != null && schemaDoc != null)
        {
            // The schema is stored separately only when both a reference id and a schema are
            // given; the main insert then puts a literal null where the inline schema would go.
            PreparedStatement pstmt = null;              
            try
            {
                // Deleting any row with the same reference id first lets a republish replace the
                // stored schema. The handler swallows every error, so a failure here never stops
                // publishing and leaves no trace.
                query =  "begin" +
                     " delete from mdsys.WFS_ftXSDInfo$ where ftXSDRefId = ?;" +
                     " insert into mdsys.WFS_ftXSDInfo$ values(?,?);" +
                     " exception when others then null; end; ";
                                                
                pstmt = 
                    conn.prepareStatement(query);                
                // The id is bound twice, once as the delete's filter and once as the first value
                // of the insert; the schema is the insert's second value.
                pstmt.setString(1, ftXSDRefId);
                pstmt.setString(2, ftXSDRefId);
                // setObject passes the XMLType itself rather than its text.
                pstmt.setObject(3, schemaDoc);
                pstmt.execute();                
            }
            finally
            {   
                // Closed in finally so the statement is released even when execute throws.
                Util.close(pstmt);
            }        
        }    
       
        logger.finest("ftNsUrl : "+ftNsUrl+"\n");
        logger.finest("ftName  : "+ftName);

        // Holds one bind value for every ? appended to execString, in the same order as the
        // placeholders. Index placeholders get Integer entries and value placeholders get their
        // value, so a placeholder appended without its entry would shift every later bind.
        ArrayList bindInputs = new ArrayList();
                        
        // One anonymous PL/SQL block: declarations of the collection variables handed to the
        // feature type insert, then statements that fill them, then the insert, the table,
        // sequence, metadata and index DDL.
        StringBuilder execString = new StringBuilder();         

        // Each list variable starts empty and is grown with EXTEND before an element is assigned;
        // the StringListList variables hold one inner StringList per collection path or per
        // geometry.
        execString.append("declare ");
        execString.append("mandatoryCols mdsys.StringList := mdsys.StringList();");
        execString.append("spatialCols mdsys.StringList:= mdsys.StringList();");
        execString.append("numPaths mdsys.StringList:= mdsys.StringList();");        
        execString.append("idxCols mdsys.StringList:= mdsys.StringList();");
        execString.append("idxColTypes mdsys.StringList:= mdsys.StringList();");
        execString.append("docIds      mdsys.StringList:= mdsys.StringList();");
        execString.append("tsCols      mdsys.StringList:= mdsys.StringList();");
        execString.append("collPathInfo mdsys.StringListList:= mdsys.StringListList();");
        execString.append("collPathInfoItem mdsys.StringList;");         
        execString.append("spGeomPInfo mdsys.StringListList:= mdsys.StringListList();");
        execString.append("spGeomPInfoItem mdsys.StringList;");
        execString.append("spArrGeomPInfo mdsys.StringListList:= mdsys.StringListList();");
        execString.append("spArrGeomPInfoItem mdsys.StringList;");
        execString.append("spatialPathArrSep      mdsys.StringList:= mdsys.StringList();");
        // featureTypeId is filled from ft_sq$ inside the block and is part of every object name
        // created below.
        execString.append("featureTypeId number ;");
        execString.append("dmlStr varchar2(4000);");   
        // currUser qualifies every created object with the session user's schema and is also
        // concatenated into the table name stored in the row.
        execString.append("currUser varchar2(30);");                     

        // Everything appended from here on runs inside the block's begin section.
        execString.append(" begin ");
                
        execString.append(" select mdsys.ft_sq$.nextval into featureTypeId from dual;");
        execString.append(" select user into currUser from dual;");
        
        // spatialColsIndex ends one past the number of spatial columns and also decides how many
        // SPATIALCOL columns the create table statement gets; paIns numbers the entries of
        // spatialPathArrSep independently.
        int spatialColsIndex = 1; 
        int paIns = 1;
        if (spatialPaths != null)
        {
            // spatialPaths is iterated in order, so the n-th expanded entry of spatialCols matches
            // SPATIALCOL column n-1 of the feature table.
            for (int spi = 0; spi < spatialPaths.size(); spi++)
            {
                PathInfo pi = 
                    spatialPaths.get(spi);
                    
                // A path that occurs once contributes exactly one spatialCols entry, and any
                // separators it carries are not stored.
                if(pi.getNumOfOccurrences() == 1){
                    execString.append("spatialCols.EXTEND;");               
                    execString.append("spatialCols(?) := ?;");                
            
                    bindInputs.add(
                        new Integer(spatialColsIndex ++));
                        
                    bindInputs.add(pi.getPathContent());        
                }else{
                // populate the spatialCols String List with 
                // path content equal to multiple of
                // the numOfOccurrences, so that
                // we can create the spatial columns
                // once for each occurrence.
                    for(int i = 0; i < pi.getNumOfOccurrences(); i++){
                        // Example: numOfOccurrences 3 pushes the same path content three times, so
                        // three SPATIALCOL columns are created for that path.
                        execString.append("spatialCols.EXTEND;");               
                        execString.append("spatialCols(?) := ?;");                
            
                        bindInputs.add(
                            new Integer(spatialColsIndex ++));
                        
                        bindInputs.add(pi.getPathContent());        
                    }
                    // Separators are stored only for repeated paths; each one adds a quadruple to
                    // the flat spatialPathArrSep list.
                    if(pi.getPathSepInfo() != null && 
                            pi.getPathSepInfo().size() > 0)
                    {
                        for(int i=0; i < pi.getPathSepInfo().size(); i++){
                            String[] psI = null;
                            // psI holds the start array index, the next array index and the
                            // expanded separator path, in the order processPathSeparator fills its
                            // array.
                            psI = (String[])pi.getPathSepInfo().get(i);
                                                    
                            // The quadruple is path content, start index, next index, separator
                            // path; paIns grows by four per separator and keeps counting across
                            // paths, so all quadruples sit one after another.
                            execString.append("spatialPathArrSep.EXTEND;");               
                            execString.append("spatialPathArrSep(?) := ?;");                
            
                        bindInputs.add(
                            new Integer(paIns ++));
                        
                        bindInputs.add(pi.getPathContent());        
                    
                        execString.append("spatialPathArrSep.EXTEND;");               
                        execString.append("spatialPathArrSep(?) := ?;");                
            
                        bindInputs.add(
                            new Integer(paIns ++));
                        
                        bindInputs.add(psI[0]);        
                                        
                        execString.append("spatialPathArrSep.EXTEND;");               
                        execString.append("spatialPathArrSep(?) := ?;");                
            
                        bindInputs.add(
                            new Integer(paIns ++));
                        
                        bindInputs.add(psI[1]);        
                    
                        execString.append("spatialPathArrSep.EXTEND;");               
                        execString.append("spatialPathArrSep(?) := ?;");                
            
                        bindInputs.add(
                            new Integer(paIns ++));
                        
                        bindInputs.add(psI[2]);        
                                                
                        }
                    }
                }
            }
        }
                                
        // tsCols is a flat list of pairs, path content then its path type, so the index grows by
        // two per path.
        int tsColsIndex = 1;
        
        if (tsPaths != null){
            for (int mi = 0; mi < tsPaths.size(); mi++)
            {
                PathInfo pi = 
                    tsPaths.get(mi);                    
                
                // Two entries are always added per path, so a path with no pathType still reserves
                // the type slot.
                execString.append("tsCols.EXTEND;"); 
                execString.append("tsCols(?) := ?;"); 

                bindInputs.add(new Integer(tsColsIndex ++));            
                bindInputs.add(pi.getPathContent());        
                
                execString.append("tsCols.EXTEND;"); 
                execString.append("tsCols(?) := ?;"); 

                bindInputs.add(new Integer(tsColsIndex ++));        
                bindInputs.add(pi.getPathType());
            }
        }
        
        // mandatoryCols gets one path content entry per mandatory path, numbered from 1.
        int mandatoryColsIndex = 1;        
        if (mandatoryPaths != null){
            for (int mi = 0; mi < mandatoryPaths.size(); mi++)
            {
                PathInfo pi = 
                    mandatoryPaths.get(mi);
                
                execString.append("mandatoryCols.EXTEND;");                
                execString.append("mandatoryCols(?) := ?;");
                
                bindInputs.add(
                    new Integer(mandatoryColsIndex ++));
                
                bindInputs.add(pi.getPathContent());        
            }
        }
        
        // Unlike the lists above, an absent or empty doc id list sets docIds to null instead of
        // leaving it as an empty list.
        int docIdsIndex = 1;

        if (docIdPaths != null && docIdPaths.size() != 0){
            // Doc id paths arrive already expanded to namespace-qualified strings, so they are
            // stored as given.
            for(int i=0; i< docIdPaths.size(); i++){
                execString.append("docIds.EXTEND;");
                execString.append("docIds(?) := ?;");
                
                bindInputs.add(new Integer(docIdsIndex ++));
                bindInputs.add(docIdPaths.get(i));        
            }
        }else
            execString.append(" docIds := null; ");
       
        
        // numPaths follows the same rule as docIds: null when absent or empty, otherwise one path
        // content per entry.
        int numPathsIndex = 1;        
        if (numPaths != null && numPaths.size() != 0)
        {
            for (int mi = 0; mi < numPaths.size(); mi++)
            {
                PathInfo pi = 
                    numPaths.get(mi);
                
                execString.append("numPaths.EXTEND;");                
                execString.append("numPaths(?) := ?;");
                
                bindInputs.add(
                    new Integer(numPathsIndex ++));
                
                bindInputs.add(pi.getPathContent());        
            }
        }else
            execString.append(" numPaths := null; ");
                
                
        // idxCols holds the path content of each indexed path; idxColTypes holds a triple per
        // idxPathTypes entry, type name then format then index type code. Both become null when
        // idxPaths is absent or empty.
        int idxColsIndex = 1;        
        if (idxPaths != null && idxPaths.size() != 0)
        {
            for (int mi = 0; mi < idxPaths.size(); mi++)
            {
                PathInfo pi =
                    idxPaths.get(mi);

                execString.append("idxCols.EXTEND;");
                execString.append("idxCols(?) := ?;");

                bindInputs.add(
                    new Integer(idxColsIndex ++));

                bindInputs.add(pi.getPathContent());
            }

            //Store the data types of the paths in idxPaths
            //in a separate String List 
            int idxColTypesIndex = 1;
                
            // Example: an entry of T, an empty format and code 1 appends five placeholders and
            // binds index 1, T, index 2, index 3, then 1; the empty format becomes a literal null
            // with no value bind, which keeps later binds aligned.
            for(int i=0; i< idxPathTypes.size(); i++)
            {   
                String[] pi = 
                    idxPathTypes.get(i);

                execString.append("idxColTypes.EXTEND;");                
                execString.append("idxColTypes(?) := ?;");
                
                    
                execString.append("idxColTypes.EXTEND;");
                // The same non-empty test is repeated when binding below, so the SQL text and the
                // bind list always agree on whether a format value follows.
                if(pi[1] != null && !pi[1].equals(""))
                {
                    logger.finest("pi[1] is not NULL");
                    execString.append("idxColTypes(?) := ?;");
                }
                else
                {
                    logger.finest("pi[1] is NULL");
                    execString.append("idxColTypes(?) := null;");
                }
                    
                execString.append("idxColTypes.EXTEND;");
                execString.append("idxColTypes(?) := ?;");
                    
                // Each slot index is bound before its value, matching the assignment text, so the
                // index counter advances by three per entry.
                bindInputs.add(
                    new Integer(idxColTypesIndex ++));
                    
                bindInputs.add(pi[0]);
                    
                bindInputs.add(
                    new Integer(idxColTypesIndex ++));
                    
                if(pi[1] != null && !pi[1].equals(""))
                    bindInputs.add(pi[1]);
                    
                bindInputs.add(
                    new Integer(idxColTypesIndex ++));
                    
                bindInputs.add(pi[2]);
            }
        }else{
            execString.append(" idxCols := null; ");
            execString.append(" idxColTypes := null; ");
        }
                
        // For each collection path a fresh inner list is built from its collection path contents
        // and stored at position i+1 of collPathInfo; the inner numbering restarts at 1 for each
        // item because the item variable is reset.
        if(cpis != null && cpis.getPathInfos().size() != 0)
        {   
            
            for(int i = 0; i < cpis.getPathInfos().size(); i ++)
            {
                // collPathInfo is extended before the item is assigned, so position i+1 exists
                // when the assignment runs.
                execString.append("collPathInfo.EXTEND;");
                execString.append("collPathInfoItem := MDSYS.STRINGLIST();");
                PathInfo pi = cpis.getPathInfo(i);
                
                for(int cpi = 0; 
                        cpi < pi.getCollectionPathContentSize();
                        cpi++){

                    execString.append("collPathInfoItem.EXTEND;");
                    execString.append("collPathInfoItem(?) := ?;");
                    bindInputs.add(
                        new Integer(cpi+1));
                    bindInputs.add(pi.getCollectionPathContent(cpi));
                }
                // The outer index is bound after all inner binds of the item, matching the order
                // of the placeholders in the text.
                execString.append("collPathInfo(?):= collPathInfoItem;");
                bindInputs.add(
                    new Integer(i+1));                
                               
            }

        }else{
            execString.append(" collPathInfo := null; ");
        }
        // Only with multiple SRS namespaces are per-geometry namespace and alias pairs stored:
        // spGeomPInfo gets one two-element list per sdoMetaInfos entry, spArrGeomPInfo one per
        // collection path. Otherwise both are null.
        if(hasMultipleSRSNS)
        {
            if(sdoMetaInfos != null){
                for(int i=0; i< sdoMetaInfos.size(); i++)
                {
                    execString.append("spGeomPInfo.EXTEND;");
                    execString.append("spGeomPInfoItem := MDSYS.STRINGLIST();");

                    GeomMetaInfo gmi = 
                        sdoMetaInfos.get(i);

                    // Position 1 of each pair is the SRS namespace, position 2 its alias.
                    execString.append("spGeomPInfoItem.EXTEND;");                
                    // The index placeholder is bound in both branches; only the value part changes
                    // between a bound value and a literal null.
                    if(gmi.getSRSNS() != null)
                    {
                        execString.append("spGeomPInfoItem(?) := ?;");
                                            
                        bindInputs.add(
                            new Integer(1));
                                             
                    bindInputs.add(gmi.getSRSNS());
                    }else{
                        execString.append("spGeomPInfoItem(?) := null;");                                            
                        bindInputs.add(
                            new Integer(1));                    
                    }
                
                    execString.append("spGeomPInfoItem.EXTEND;");                
                    if(gmi.getSRSNSAlias() != null)
                    {
                        execString.append("spGeomPInfoItem(?) := ?;");
                    
                        bindInputs.add(
                            new Integer(2));
                    
                        bindInputs.add(gmi.getSRSNSAlias());
                    }else{
                        execString.append("spGeomPInfoItem(?) := null;");
                        bindInputs.add(
                            new Integer(2)); 
                    }
               
                    // Stored at i+1, so pair positions follow the sdoMetaInfos order used for the
                    // SPATIALCOL metadata.
                    execString.append(
                            "spGeomPInfo(?):= spGeomPInfoItem;");
                    bindInputs.add(
                        new Integer(i+1));      
                }
            }
            
            // cpis is only null-checked here, so an empty collection path list leaves
            // spArrGeomPInfo as an empty list, not null; each path needs a geometry metadata entry
            // because its namespace and alias are read.
            if(cpis != null)
            {
                for(int i = 0; 
                    i < cpis.getPathInfos().size();
                    i ++)
                { 
                    GeomMetaInfo gmi = 
                        cpis.getGeomMetaInfo(i);

                    // Built exactly like spGeomPInfo, with the namespace at position 1 and the
                    // alias at position 2.
                    execString.append("spArrGeomPInfo.EXTEND;");
                    execString.append("spArrGeomPInfoItem := MDSYS.STRINGLIST();");

                    execString.append("spArrGeomPInfoItem.EXTEND;");                
                    if(gmi.getSRSNS() != null)
                    {
                        execString.append("spArrGeomPInfoItem(?) := ?;");
                                            
                        bindInputs.add(
                            new Integer(1));
                                             
                        bindInputs.add(gmi.getSRSNS());
                    }else{
                        execString.append("spArrGeomPInfoItem(?) := null;");                                            
                        bindInputs.add(
                            new Integer(1));                    
                    }
                
                    execString.append("spArrGeomPInfoItem.EXTEND;");                
                    if(gmi.getSRSNSAlias() != null)
                    {
                        execString.append("spArrGeomPInfoItem(?) := ?;");
                    
                        bindInputs.add(
                            new Integer(2));
                    
                        bindInputs.add(gmi.getSRSNSAlias());
                    }else{
                        execString.append("spArrGeomPInfoItem(?) := null;");
                        bindInputs.add(
                            new Integer(2)); 
                    }
               
                    execString.append(
                            "spArrGeomPInfo(?):= spArrGeomPInfoItem;");
                    bindInputs.add(
                        new Integer(i+1));      
                }
            }    
        }else{
            // Without multiple SRS namespaces the single srsNS and srsNSAlias passed to the insert
            // apply to the whole feature type.
            execString.append(" spGeomPInfo := null; ");
            execString.append(" spArrGeomPInfo := null; ");
        }
        
        // With no reference id the schema is inserted inline through a placeholder; with one, the
        // inline schema is a literal null and the id is written later in the row.
        String xsdRefIdQ = 
            ftXSDRefId == null ? "?" : "null";
                        
        // The insert names no columns, so values must follow the table's column order exactly. The
        // table name value is computed in SQL from the user, WFS_FT_, the id and a dollar sign,
        // matching the table created below.
        execString.append(" insert into MDSYS.WFS_FeatureType$ values(featureTypeId,"+
            "?, ?, "+xsdRefIdQ+", sysdate, sysdate, null, ?, null, "+                      
            " ?, currUser || '.WFS_FT_'||featureTypeId||'$', ?, "+
            "spatialCols, mandatoryCols, tsCols, docIds, spatialPathArrSep " );

            // These binds match, in order, the placeholders of the opening values: name,
            // description document, the inline schema only when there is no reference id,
            // namespace, then the constants PKCOL and Y.
            bindInputs.add(ftName);
            bindInputs.add(ftDescDoc);
            if(ftXSDRefId == null)
                bindInputs.add(schemaDoc);                
            bindInputs.add(ftNsUrl);
            bindInputs.add("PKCOL");
            bindInputs.add("Y");
            
        // Primary spatial path
        //
        if(primarySpatialPath != null){
            // Each optional value below appends either a placeholder with its bind or a literal
            // null, so the number of values in the row stays fixed whatever is passed.
            execString.append(" , ? ");
            bindInputs.add(primarySpatialPath);
        }else
            execString.append(" , null ");
            
        // FeatureMember
        //
        if(featureMemberName != null){
            execString.append(" , ? ");
            // The feature member is stored as one qualified string, namespace then
            // CacheConstants.NS_SEP then local name; the feature collection below is encoded the
            // same way.
            bindInputs.add(
                featureMemberNS + 
                CacheConstants.NS_SEP + 
                featureMemberName );
        }else
            execString.append(" , null");
        
        // SrsNS
        //
        if(srsNS != null){
            // srsNS and srsNSAlias are the single-namespace values; they are written whether or
            // not hasMultipleSRSNS is set.
            execString.append(" , ? ");
            bindInputs.add(srsNS);
        }else
            execString.append(" , null");
        
        // SrsNSAlias
        //
        if(srsNSAlias != null){
            execString.append(" , ? ");
            bindInputs.add(srsNSAlias);
        }else
            execString.append(" , null");
            
        if(ftXSDRefId != null){
            // The reference id is followed by four null values; without an id all five positions
            // are null.
            execString.append(" , ?, null, null, null, null ");
            bindInputs.add(ftXSDRefId);
        }else
            execString.append(" , null, null, null, null, null");
    
        
        // numPaths
        if(numPaths != null)
            execString.append(" , numPaths  ");
        else
            execString.append("  , null ");
        
        // idxCols, idxColTypes
        if(idxPaths != null)
            execString.append("  ,idxCols, idxColTypes ");
        else
            execString.append("  , null, null ");
                
        // genXMLIndex
        if(genXMLIndex){
            // The XML index flag is stored as Y or null, never as N.
            execString.append("  ,? ");
            bindInputs.add("Y");
        }else
            execString.append("  , null ");                             

        // featureCollection
        //
        if(featureCollectionName != null){
            // Only the collection name is tested; the namespace is concatenated whatever its
            // value.
            execString.append(" , ?");
            bindInputs.add(featureCollectionNS +                
                CacheConstants.NS_SEP + 
                featureCollectionName);
        }else
            execString.append(" , null");
            
        // Two further positions are always null.
        execString.append(" , null, null");
                
    if(isGML3)
        {
            
            // GML3 is stored as Y or null, like the XML index flag.
            execString.append(" , ?");
            bindInputs.add("Y");                      
        }else
            execString.append(" , null");

        // Collection Path Information
        //
        execString.append(" , collPathInfo, spGeomPInfo, spArrGeomPInfo");

        // WFS version, joined with dots
        if(version == null){
            // A null version list stores DEFAULT_WFS_VERSION; the placeholder also closes the
            // values list and the insert statement.
            execString.append(" , ?);");
                bindInputs.add(DEFAULT_WFS_VERSION);
            }else{
                // Joins the integers with dots, for example 1, 1, 0 gives 1.1.0. A non-null list
                // needs at least one element because get(0) is read unconditionally.
                StringBuilder verB = 
                    new StringBuilder(String.valueOf(version.get(0)));
                for(int i = 1; i < version.size();i++){
                    verB.append("."+String.valueOf(version.get(i)));    
            }
                execString.append(" , ?);");
                bindInputs.add(verB.toString());
            }
        
        //Next, create the feature type table.
        
        execString.append(
            " dmlStr := 'create table '||currUser ||'.WFS_FT_'||featureTypeId ||  '$" +
            "(PKCOL varchar2(4000) primary key, DATACOL XMLTYPE, ';");
            
        // Create a table with multiple GeoColumns (one for each configured
        // path). 
        
        int isFirst = 1;
        // Column names are numbered from zero: with spatialColsIndex 4 the loop adds SPATIALCOL0
        // to SPATIALCOL2. Only the first column has no leading comma because the DATACOL
        // definition already ends with one.
        for(int i = 0; i < spatialColsIndex-1; i++){
            if(isFirst == 0)
            {
                execString.append(
                    "dmlStr := dmlStr || ', SPATIALCOL" + i + " MDSYS.SDO_GEOMETRY'; ");
            }
            else
            {
                execString.append(
                    " dmlStr:= dmlStr || ' SPATIALCOL" + i + " MDSYS.SDO_GEOMETRY '; ");
                isFirst = 0;
            }            
        }
        
        // Add the last closing Bracket, for the dmlStr 
        // used to create the table.
        //
        execString.append(
            " dmlStr := dmlStr || ')';"); 
        
        // Dynamic SQL is needed because the table name contains the id, which exists only at run
        // time.
        execString.append("execute immediate dmlStr;");
                
        
        // Recreate the sequence used in creating unique sequence 
        // for resources.
        //
        // Drop the sequence
        //
        execString.append(" begin ");
        // The drop sits in its own nested block whose handler ignores every error, so a missing
        // sequence does not abort publishing, and the new sequence always starts at 1.
        execString.append(" dmlStr := ' drop sequence '||currUser ||'.ft_'||featureTypeId ||'_sq$ ';");

        execString.append("execute immediate dmlStr;");
        execString.append(" EXCEPTION WHEN OTHERS THEN null; END; ");
        
        // Create the sequence
        execString.append(" dmlStr := ' create  sequence '||currUser ||'.ft_'||featureTypeId ||'_sq$ START WITH 1 NOCACHE';"); 
        // The sequence name ft_<id>_sq$ is the one granted to the type role and to
        // spatial_wfs_admin_usr in a later stage.
        execString.append("execute immediate dmlStr;");
                
        
        // Populate the metadata table with the srs information.
        if(sdoMetaInfos != null){
            // The k-th metadata entry is applied to SPATIALCOLk, so sdoMetaInfos must follow the
            // same order as the expanded spatial column list; columns without an entry get no
            // metadata and no index.
            for(int k=0; k < sdoMetaInfos.size(); k++)
            {
                GeomMetaInfo gmi = 
                sdoMetaInfos.get(k);    
           
                // Populate the metadata for the layer.   
                //
                if(gmi.getSRID() != 0) 
                {                              
                    // The metadata call is itself a string literal inside the block, hence the
                    // doubled quotes around the user and table names; the block's own
                    // concatenation puts currUser and the id in at run time.
                    execString.append(" dmlStr := 'begin mdsys.sdo_meta.change_all_sdo_geom_metadata('''||currUser||''', ''WFS_FT_'||featureTypeId ||  '$'', ''SPATIALCOL" + k +"'', "); 
                    
                    execString.append("MDSYS.SDO_DIM_ARRAY(");              
                    
                    // Dimension Info
                    //
                    for(int i=0; i< gmi.getNumOfDimensions(); i++)
                    { 
                        // Each dimension becomes one SDO_DIM_ELEMENT with name, lower bound, upper
                        // bound and tolerance; every element after the first is preceded by a
                        // comma. Bounds and tolerance are written as Java text, not bound.
                        execString.append((i==0? " MDSYS.SDO_DIM_ELEMENT(''" +
                            quoteDimName(gmi.getDimName(i))+
                            "''," + 
                            gmi.getLB(i) +
                            "," + 
                            gmi.getUB(i) + "," + 
                            gmi.getTolerance(i) + ") " : 
                            " , MDSYS.SDO_DIM_ELEMENT(''" +
                            quoteDimName(gmi.getDimName(i))+
                            "''," + 
                            gmi.getLB(i) +
                            "," + 
                            gmi.getUB(i) + "," + 
                            gmi.getTolerance(i) + ") "));        
                    }                    
                    
                    // Ending the metadata population.
                    execString.append("  )," + 
                        gmi.getSRID() + "); end;'; "); 
                    
                }else
                {   
                
                    // Same statement as the branch above except that the SRID argument is null,
                    // which is how an SRID of 0 is passed on.
                    execString.append(" dmlStr := 'begin mdsys.sdo_meta.change_all_sdo_geom_metadata('''||currUser||''', ''WFS_FT_'||featureTypeId ||  '$'', ''SPATIALCOL" + k +"'', "); 
                    
                    execString.append(
                        "MDSYS.SDO_DIM_ARRAY(");              
                    
                    // Dimension Info
                    //
                    for(int i=0; i< gmi.getNumOfDimensions(); i++)
                    { 
                        execString.append((i==0? " MDSYS.SDO_DIM_ELEMENT(''" +
                            quoteDimName(gmi.getDimName(i))+
                            "''," + 
                            gmi.getLB(i) +
                            "," + 
                            gmi.getUB(i) + "," + 
                            gmi.getTolerance(i) + ") " : 
                            " , MDSYS.SDO_DIM_ELEMENT(''" +
                            quoteDimName(gmi.getDimName(i))+
                            "''," + 
                            gmi.getLB(i) +
                            "," + 
                            gmi.getUB(i) + "," + 
                            gmi.getTolerance(i) + ") "));        
                    }                
                
                    // Ending the metadata population.
                    execString.append(" ),null); end;'; "); 
                }
                
                // Runs the metadata call built for this column before its spatial index, which is
                // created right after it.
                execString.append(" execute immediate dmlStr;");
                
                if(genSpatialIndex){
                    // Drop the spatial index, first, if it exists.
                    //                                        
                    execString.append(" begin ");
                    // Dropping any existing index first, inside a block that ignores errors, lets
                    // the create succeed on a name already in use.
                    execString.append(" dmlStr := ' drop index '||currUser ||'.wfs_ft_'||featureTypeId ||'$_spatialCol" + k+ " ';");
                    execString.append("execute immediate dmlStr;");
                    execString.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

                    // sdo_indx_dims comes from the metadata entry's index dimension, which is
                    // separate from the number of dimensions listed in the metadata.
                    execString.append(" dmlStr := '  create index '||currUser ||'.wfs_ft_'||featureTypeId ||'$_spatialCol" + k +
                        " on '||currUser ||'.wfs_ft_'||featureTypeId||"+
                        "'$(spatialCol" + k+ ") indextype is mdsys.spatial_index"+
                        " parameters (''sdo_indx_dims=" +
                        gmi.getSpatialIndexDimension() + "'')';"); 

                    execString.append("execute immediate dmlStr;"); 
                }
            } 
        } 

        // Generate the XMLTABLE in case the idxPaths are provided
        if(idxPaths != null && genXMLIndex){
            // The WFSAdmin generators receive plain path content strings rather than PathInfo
            // objects, in idxPaths order.
            ArrayList idxPathsAsString = 
                new ArrayList();
            for(int mli = 0; mli < idxPaths.size(); mli ++)
                idxPathsAsString.add(
                    idxPaths.get(mli).getPathContent());

            execString.append(" begin ");
            // The XML table index name is wfs_ft_<id>$_idx; any existing one is dropped first with
            // errors ignored.
            execString.append(" dmlStr := ' drop index '||currUser ||'.wfs_ft_'||featureTypeId ||'$_idx ';");
            execString.append("execute immediate dmlStr;");
            execString.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

           
            // Both generators return a PL/SQL string expression that is assigned to dmlStr and run
            // with execute immediate, so their text must be valid on the right side of an
            // assignment; their results run in this order.
            execString.append(" dmlStr := " +
                WFSAdmin.generateXMLTableIndex(ftNsUrl, ftName, 
                    idxPathsAsString, idxPathTypes) + ";");
            execString.append("execute immediate dmlStr;");
	    
	    // Create the XML index on the feature text.
	    execString.append(" dmlStr := " +
                WFSAdmin.generateCreateXMLTableIndex(ftNsUrl, ftName, 
                    idxPathsAsString, idxPathTypes) + ";");
        execString.append("execute immediate dmlStr;");
		  
	    //In case of xmltableIndex, we must delete the parameter
		//using the dropParameter function of the
		//dbms_xmlindex package.
        execString.append(" dmlStr := "+
                " ' begin dbms_xmlindex.dropparameter(:1); end; '; "); 
    	    // ftName reaches dropparameter as a bind of the dynamic call through execute immediate
    	    // using, and its ? sits among the other placeholders, so its bind is added at this
    	    // exact point.
    	    execString.append("execute immediate dmlStr using ?;");
            bindInputs.add(ftName);
 
            // Entry ili of idxPathTypes is matched to column indexCol<ili> of the $_RV table,
            // which must exist once the generated statements have run. Code 1 makes a plain index,
            // 0 a unique one, and any other value or null creates none.
            for(int ili = 0; ili < idxPathTypes.size(); ili++)
            {
                String[] itIdx = 
                    idxPathTypes.get(ili);
                
                if(itIdx[2] != null){
                    if(itIdx[2].equals("1")){// BTREE
                        // Index names end in _idx_n followed by the entry position; the drop is
                        // guarded like the other drops.
                        execString.append(" begin ");
                        execString.append(
                            " dmlStr := ' drop index '||"+
                            "currUser ||'.wfs_ft_'||"+
                            "featureTypeId ||'$_idx_n" + ili + " ';");

                        execString.append("execute immediate dmlStr;");
                        execString.append(
                            " EXCEPTION WHEN OTHERS THEN null; END; ");

                        execString.append(
                            " dmlStr := '  create index '||"+
                            "currUser ||'.wfs_ft_'||"+
                            "featureTypeId ||'$_idx_n" + ili + " on '||"+
                            "currUser ||'.wfs_ft_'||featureTypeId||"+
                            "'$_RV(indexCol" + ili + ") '; ");
                        
                        execString.append("execute immediate dmlStr;");
                        
                        
                    }else if(itIdx[2].equals("0")){// UNIQUE
                        
                        // The unique case differs from the plain case only in the create
                        // statement.
                        execString.append(" begin ");
                        execString.append(
                            " dmlStr := ' drop index '||"+
                            "currUser ||'.wfs_ft_'||"+
                            "featureTypeId ||'$_idx_n" + ili + " ';");

                        execString.append("execute immediate dmlStr;");
                        execString.append(
                            " EXCEPTION WHEN OTHERS THEN null; END; ");
                        
                        
                        execString.append(
                            " dmlStr := '  create unique index '||"+
                            "currUser ||'.wfs_ft_'||"+
                            "featureTypeId ||'$_idx_n" + ili + " on '||"+
                            "currUser ||'.wfs_ft_'||featureTypeId||"+
                            "'$_RV(indexCol" + ili + ") '; ");
                        
                        execString.append("execute immediate dmlStr;");                        
                        
                    }
                }
            }

        }
        
        //End the execution block
        execString.append("end;");
        
        // Create the feature type. This is all happening
        // in one transaction.
        OraclePreparedStatement pstmt = null;
        // The whole block is executed as one statement; if any part fails, the SQLException goes
        // to the cleanup at the end.
        try
        {   
            // Binding happens only after the full text is built, because the bind list is complete
            // only then.
            String cmd = execString.toString();                        
            pstmt = 
                (OraclePreparedStatement)conn.prepareStatement
                (cmd);                
            
            // WFSAdmin.bindInputParams receives the list in placeholder order and applies it to
            // the statement.
            WFSAdmin.bindInputParams(pstmt, bindInputs);            
            
            //For Debug purposes:
            logger.finest(" dbStr : "+cmd);

            // executeUpdate runs the anonymous block; nothing is read back from it.
            pstmt.executeUpdate();
        }
        finally
        {
            Util.close(pstmt);
        }

        
        
        // Grants mdsys all privileges on the feature table with grant option; this block finds the
        // id again by name and namespace because the first block did not return it.
        StringBuilder sb = new StringBuilder();
        sb.append(" declare ftId number; dmlStr varchar2(4000); currUser varchar2(30); begin ");
        sb.append(" select user into currUser from dual; ");
        sb.append(" select featureTypeId into ftId from mdsys.WFS_FeatureType$ where featureTypeName = ? and namespaceUrl= ?;");

        // Grant mdsys ALL privileges on the base table.
        sb.append(" dmlStr := ' grant all on '||currUser||'.WFS_FT_'||ftId||'$ to mdsys with grant option';");
        sb.append("execute immediate dmlStr;");
        
        sb.append("end;");
        PreparedStatement pstmt1 = null;
        try
        {
            String cmd = sb.toString();
            logger.finest(" dbStr : "+cmd);
            pstmt1 = 
                conn.prepareStatement(cmd);
            int paramIndex = 0;
        
            // Parameters 1 and 2 are the name and the namespace, in the order of the where clause.
            pstmt1.setString(++paramIndex, ftName);
            pstmt1.setString(++paramIndex, ftNsUrl);
        
            pstmt1.execute();            
        }
        finally
        {
            Util.close(pstmt1);
        }   
        
        // Lock registration happens only when lockEnable is set, after the table and its grants
        // exist.
        if(lockEnable){  
            StringBuilder lSb = new StringBuilder();
            lSb.append(
                " declare ftId number; dmlStr varchar2(4000); "+
                "currUser varchar2(30); begin ");
            lSb.append(" select user into currUser from dual; ");
            // The id lookup is repeated here for the same reason as in the grant block above.
            lSb.append(
                " select featureTypeId into ftId from mdsys.WFS_FeatureType$ "+
                "where featureTypeName = ? and namespaceUrl= ?;");
            
            // Call sdo_wfs_lock.registerFeatureTable
            lSb.append(
                " dmlStr := ' begin mdsys.sdo_wfs_lock."+
                "registerFeatureTable('''||currUser||''', ''WFS_FT_'||ftId||'$'');"+
                " end; ';");
            lSb.append("execute immediate dmlStr;");
        
            lSb.append("end;");
            String cmd = lSb.toString();
            logger.finest(" dbStr : "+cmd);
            try
            {
                pstmt1 = 
                    conn.prepareStatement(cmd);
                int paramIndex = 0;
        
                pstmt1.setString(++paramIndex, ftName);
                pstmt1.setString(++paramIndex, ftNsUrl);
        
                pstmt1.execute();
            }
            finally
            {
                Util.close(pstmt1);
            }   
        }  
        
        
        // For each collection path, numbered from 1, a child table wfs_ft_<id>_cl<n>$ is created;
        // its PKCOL references the feature table with on delete cascade, so deleting a feature
        // removes its collection items.
        sb = new StringBuilder();  
        if(cpis != null)
        {
            ArrayList cpisL = cpis.getPathInfos();
            int cpisNum = 0;
            for(int i = 0; i < cpisL.size(); i++)
            {   
                // A fresh builder per path, because the metadata and index block is built and run
                // separately for each collection table.
                sb = new StringBuilder("");
                cpisNum = i+1;
                String cmd = 
                    " declare ftId number; dmlStr varchar2(4000); currUser varchar2(30); begin ";
                cmd += " select user into currUser from dual; ";
                cmd += " select featureTypeId into ftId from mdsys.WFS_FeatureType$ "+
                    "where featureTypeName = ? and namespaceUrl= ?; ";
                // The table is created in its own block before its metadata block, so the metadata
                // call finds the table already present.
                cmd += " dmlStr := ' create table '||currUser ||'.wfs_ft_'|| ftId"+
                    "||'_cl"+cpisNum+"$( PKCOL varchar2(4000) references '||currUser ||'.wfs_ft_'|| ftId"+
                    " ||'$(PKCOL) on delete cascade , "+
                    "collection_path varchar2(4000), collection_item SDO_GEOMETRY)' ; "+
                    "execute immediate dmlStr; end;";
                
                PreparedStatement pstmt2 = null;
                try
                {
                    pstmt2 = 
                        conn.prepareStatement(cmd);
                    int pIdx = 0;

                    pstmt2.setString(++pIdx, ftName);
                    pstmt2.setString(++pIdx, ftNsUrl);
        
                    pstmt2.execute(); 
                }
                finally
                {   
                    Util.close(pstmt2);
                }
                
                // getGeomMetaInfo(i) is read for every collection path, so each path needs its own
                // metadata entry.
                GeomMetaInfo gmi = cpis.getGeomMetaInfo(i);
                // As for the feature table, an SRID of 0 is written as null in the metadata call.
                if(gmi.getSRID() != 0)
                {
                    sb.append(
                        "declare ftId number; dmlStr varchar2(4000); "+
                        "currUser varchar2(30); begin ");
                    sb.append(
                        " select user into currUser from dual; "+
                        "select featureTypeId into ftId from mdsys.WFS_FeatureType$ "+
                        "where featureTypeName = ? and namespaceUrl= ?; ");
                    // Metadata applies to the collection_item column of this collection table,
                    // identified by the _cl suffix and the path number.
                    sb.append(
                        " dmlStr := 'begin mdsys.sdo_meta.change_all_sdo_geom_metadata("+
                        "'''||currUser||''', ''WFS_FT_'||ftId||"+
                        "'_cl"+cpisNum+"$'', ''collection_item'', "+
                        "MDSYS.SDO_DIM_ARRAY(");
                    
                    // Dimension Info
                    //
                    for(int j=0; j< gmi.getNumOfDimensions(); j++)
                    { 
                        
                        // Dimension elements use the same layout and quoting as those of the
                        // feature table's spatial columns.
                        sb.append((j==0? " MDSYS.SDO_DIM_ELEMENT(''" +
                            quoteDimName(gmi.getDimName(j))+
                            "''," + 
                            gmi.getLB(j) +
                            "," + 
                            gmi.getUB(j) + "," + 
                            gmi.getTolerance(j) + ") " : 
                            " , MDSYS.SDO_DIM_ELEMENT(''" +
                            quoteDimName(gmi.getDimName(j))+
                            "''," + 
                            gmi.getLB(j) +
                            "," + 
                            gmi.getUB(j) + "," + 
                            gmi.getTolerance(j) + ") "));        
                    }                
                    
                    // Ending the metadata population.
                    sb.append("  )," + 
                        gmi.getSRID() + "); end;'; "); 
                }else{
                    sb.append(
                        "declare ftId number; dmlStr varchar2(4000); "+
                        "currUser varchar2(30); begin ");        
                    sb.append(
                        " select user into currUser from dual; "+
                        "select featureTypeId into ftId from mdsys.WFS_FeatureType$ "+
                        "where featureTypeName = ? and namespaceUrl= ?; ");
                    sb.append(
                        " dmlStr := 'begin mdsys.sdo_meta.change_all_sdo_geom_metadata('''||"+
                        "currUser||''', ''WFS_FT_'||ftId||"+
                        "'_cl"+cpisNum+"$'', ''collection_item'', "+
                        "MDSYS.SDO_DIM_ARRAY("); 
                    
                    // Dimension Info
                    //
                    for(int j=0; j< gmi.getNumOfDimensions(); j++)
                    { 
                        sb.append((j==0? " MDSYS.SDO_DIM_ELEMENT(''" +
                            quoteDimName(gmi.getDimName(j))+
                            "''," + 
                            gmi.getLB(j) +
                            "," + 
                            gmi.getUB(j) + "," + 
                            gmi.getTolerance(j) + ") " : 
                            " , MDSYS.SDO_DIM_ELEMENT(''" +
                            quoteDimName(gmi.getDimName(j))+
                            "''," + 
                            gmi.getLB(j) +
                            "," + 
                            gmi.getUB(j) + "," + 
                            gmi.getTolerance(j) + ") "));        
                    }                
                
                    // Ending the metadata population.
                    sb.append(" ),null); end;'; "); 
                }  
                
                sb.append("execute immediate dmlStr;");

                // The collection table spatial index follows genSpatialIndex like the feature
                // table indexes; its name ends in _cl<n>$_spatialCol.
                if(genSpatialIndex){
                    // Recreate the spatial index on the collection table
                    sb.append(" begin ");
                    sb.append(" dmlStr := ' drop index '||currUser ||'.wfs_ft_'||ftId||'_cl" + cpisNum+ 
                        "$_spatialCol ';"); 
                    sb.append("execute immediate dmlStr;"); 
                    sb.append(" EXCEPTION WHEN OTHERS THEN null; END; ");

                    sb.append(" dmlStr := '  create index "+
                        "'||currUser ||'.wfs_ft_'||ftId||'_cl" +cpisNum+
                        "$_spatialCol on '||currUser ||'."+
                        "wfs_ft_'||ftId||'_cl" + cpisNum+"$"+
                        "(collection_item) "+
                        "indextype is mdsys.spatial_index "+ 
                        " parameters (''sdo_indx_dims=" + 
                        gmi.getSpatialIndexDimension() + "'')'; ");

                    sb.append("execute immediate dmlStr;");
                }
                sb.append("end;");
                cmd = sb.toString();
                try
                {
                  pstmt2 = 
                      conn.prepareStatement(cmd);
                  // Both placeholders of this block sit in the id lookup, so name and namespace
                  // are bound as for the other blocks.
                  pstmt2.setString(1, ftName);
                  pstmt2.setString(2, ftNsUrl);                
                  logger.finest("coll command: "+cmd);
                  pstmt2.execute();
                }
                finally
                {   
                    Util.close(pstmt2);
                }
                
                // Committed per collection path, so collection tables created before a later
                // failure have already been committed when the catch below drops the feature type.
                conn.commit();
            }
        }
        
        try
        {
            // Creates the role wfs_typerole_<id> as its own step; the grants that follow name this
            // role.
            String cmd = 
                " declare ftId number; dmlStr varchar2(4000); "+
                "begin select featureTypeId into ftId from "+
                "mdsys.WFS_FeatureType$ "+
                "where featureTypeName = ? and "+
                "namespaceUrl= ?; dmlStr := ' create role wfs_typerole_'|| ftId; execute immediate dmlStr; end;";
        
            pstmt1 = 
                conn.prepareStatement
                (cmd);

            int pIdx = 0;
            
            pstmt1.setString(++pIdx, ftName);
            pstmt1.setString(++pIdx, ftNsUrl);
                
            pstmt1.execute();
        }
        finally
        {
            Util.close(pstmt1);
        }
        // Commits the role creation before the grants that depend on it.
        conn.commit();
        
        try
        {
            // Grants the type role and spatial_wfs_admin_usr all privileges on the feature table
            // and on its ft_<id>_sq$ sequence.
            String cmd = 
                " declare ftId number; dmlStr varchar2(4000); currUser varchar2(30); begin "+
                "select user into currUser from dual; "+
                "select featureTypeId into ftId from "+
                "mdsys.WFS_FeatureType$ where "+
                "featureTypeName = ? and namespaceUrl = ?; "+
                "dmlStr := ' grant all on '||currUser ||'.WFS_FT_'||ftId||'$ to wfs_typerole_'|| ftId; "+
                "execute immediate dmlStr; "+
                            
                // Grant spatial_wfs_admin_usr ALL on the WFS_FT_$ table
            
                "dmlStr := ' grant all on '||currUser ||'.WFS_FT_'||ftId||'$ to spatial_wfs_admin_usr';"+
                "execute immediate dmlStr;"+
            
                " dmlStr := ' grant all on '||currUser ||'.ft_'||ftId||'_sq$ to wfs_typerole_'|| ftId; "+
                "execute immediate dmlStr;" +
            
                // Grant spatial_wfs_admin_usr ALL on the ft_$sq sequence
            
                "dmlStr := ' grant all on '||currUser ||'.ft_'||ftId||'_sq$ to spatial_wfs_admin_usr'; "+
                "execute immediate dmlStr;" +
            
                " end;";
        
        
            pstmt1 = 
                conn.prepareStatement
                (cmd);

            int pIdx = 0;
        
            pstmt1.setString(++pIdx, ftName);
            pstmt1.setString(++pIdx, ftNsUrl);
                
            pstmt1.execute();
        }
        finally
        {
            Util.close(pstmt1);
        }
        
        // Grants the same two grantees all privileges on each collection table, using the same
        // 1-based numbering as when the tables were created.
        if(cpis != null)
        {
            ArrayList cpisL = cpis.getPathInfos();
            int cpisNum = 0;
            for(int i = 0; i < cpisL.size(); i++)
            {   
                try
                {
                    cpisNum  = i+1;
                    String cmd = 
                        " declare ftId number; dmlStr varchar2(4000); currUser varchar2(30); begin "+
                        " select user into currUser from dual; "+
                        "select featureTypeId into ftId from mdsys.WFS_FeatureType$ "+
                        "where featureTypeName = ? and namespaceUrl = ?; "+
                        "dmlStr := ' grant all on '||currUser ||'.WFS_FT_'||ftId||'_cl"+cpisNum+"$ to wfs_typerole_'|| ftId; "+
                        "execute immediate dmlStr; "+
                                
                                //Grant spatial_wfs_admin_usr all 
                                //on WFS_FT_$_cln$
                                
                        "dmlStr := ' grant all on '||currUser ||'.WFS_FT_'||ftId||'_cl"+cpisNum+"$ to spatial_wfs_admin_usr';"+
                        "execute immediate dmlStr;"+
                        " end; ";
        
                    pstmt1 = 
                        conn.prepareStatement
                        (cmd);

                    int pIdx = 0;
            
                    pstmt1.setString(++pIdx, ftName);
                    pstmt1.setString(++pIdx, ftNsUrl);
                
                    pstmt1.execute();
                }
                finally
                {
                    Util.close(pstmt1);
                }       
            }            
        }


        // In case genXMLIndex is true, we need to grant
        // spatial_wfs_admin_usr and wfs_typerole_-
        // permissions on WFS_FT_Nn$_RV table.
        if(genXMLIndex){
            // The $_RV table exists only with the XML index, so its grants are given only when
            // genXMLIndex is set.
            try{
                String cmd =  
                    " declare ftId number; dmlStr varchar2(4000); currUser varchar2(30); begin "+
                    " select user into currUser from dual; "+
                    "select featureTypeId into ftId from mdsys.WFS_FeatureType$ "+
                    "where featureTypeName = ? and namespaceUrl = ?; "+
                    "dmlStr := ' grant all on '||currUser ||'.WFS_FT_'||ftId||'$_RV to wfs_typerole_'|| ftId; "+
                    "execute immediate dmlStr; "+
                            
                    //Grant spatial_wfs_admin_usr all 
                    //on WFS_FT_$_RV
                            
                    "dmlStr := ' grant all on '||currUser ||'.WFS_FT_'||ftId||'$_RV to spatial_wfs_admin_usr';"+
                    "execute immediate dmlStr;"+
                    " end; ";
        
                pstmt1 = 
                    conn.prepareStatement
                    (cmd);

                int pIdx = 0;
            
                pstmt1.setString(++pIdx, ftName);
                pstmt1.setString(++pIdx, ftNsUrl);
                
                pstmt1.execute();
            }finally{
                        Util.close(pstmt1);
            }        
        }
        
        // Runs last, after every table and grant exists; note that this call takes the namespace
        // first and the name second, unlike the id lookups.
        try
        {
            String spCmd = 
                "begin mdsys.sdo_wfs_process.genRecordTypeProcessingLogic(? , ?) ; end;";
            
            pstmt1 = 
                conn.prepareStatement
                (spCmd);
            
            pstmt1.setString(1,ftNsUrl);
            pstmt1.setString(2,ftName);
            
            pstmt1.executeUpdate();
        }
        finally
        {   
            Util.close(pstmt1);
        }
        
    }
    catch(SQLException ex)
    {
        // Something wrong happened during the 
        // transaction execution.
        // Drop the partially published feature type
        // and rethrow the exception.
        //
        logger.error("Exception: "+ex.getMessage());
        ex.printStackTrace();
        // Cleanup uses the same namespace and name, commits the drop and rethrows the original
        // exception, so the caller still sees the SQL error.
        WFSAdmin.dropFeatureType(conn, ftNsUrl, ftName);        
        conn.commit();
        throw(ex);        
    }           
    }
    
    
    /* This is the launch method for publishing a feature table
     *  No parameters are provided and we parse the document
     *  to get these parameters.
     */
    public static void publishFeatureType(
        OracleConnection conn,
        XMLType ftXMLD) throws SQLException, WFSException
    {                        
        // Parses the descriptor and publishes with a null version, so DEFAULT_WFS_VERSION is
        // stored.
        PublishFeatureType.publishFeatureType(
            conn,
            ftXMLD,
            null);
    }        
    
    /**
     * Reads every setting from a featureTypeMd descriptor, loads the schema and feature
     * description from the URLs it names, and passes everything to the main publisher. Parsing
     * failures become WFSException WFS-1045, while SQL failures during publishing stay
     * SQLException.
     */
    public static void publishFeatureType(
        OracleConnection conn,
        XMLType ftXMLD,
        ArrayList<Integer> version) throws SQLException, WFSException
    {   
        // Every local keeps its default unless the descriptor supplies the matching element; only
        // genSpatialIndex and lockEnable start as true.
        XMLType schemaDoc = null;
        
        XMLType ftDescDoc = null;
        
        ArrayList docIdPaths = null;
        
        String primarySpatialPath = null;
        
        String featureMemberNS = null;
        
        String featureMemberName = null;
        
        String ftNSUrl = null;
        
        String ftName = null;
                
        ArrayList spatialPaths = null;
        
        ArrayList mandatoryPaths = null;
        
        ArrayList tsPaths = null;
        
        ArrayList sdoMetaInfos = null;
        
        String srsNS = null;
        
        String srsNSAlias = null;
        
        String ftXSDRefId = null;        
        
        boolean genSpatialIndex = true;
        
        boolean lockEnable = true;
        
        ArrayList numPaths = null;

        ArrayList idxPaths = null;

        ArrayList idxPathTypes = null;

        boolean genXMLIndex = false;
                        
        String featureCollectionNS = null;
        
        String featureCollectionName = null;

        boolean isGML3 = false;
            
        CollectionPathInfo collectionPathInfo = null;
       
        boolean hasMultipleSRSNS = false;
        
         // All XPath queries below run against this DOM, always starting from the root
         // featureTypeMd element.
         XMLDocument doc = (XMLDocument)ftXMLD.getDocument();
        
        try
        {   
            // A detached element carrying only the sdows namespace declaration serves as the
            // prefix resolver for every XPath query, so the descriptor's own prefix choice does
            // not affect the queries.
            XMLElement sdowsL = 
                            (XMLElement)(new XMLDocument()).createElement("wfsNSResolve");
                                
            sdowsL.setAttributeNS("http://www.w3.org/2000/xmlns/",
                "xmlns:sdows","http://sdo.oracle.com/sdows");     
                                
            // Root namespace definitions of the descriptor, passed along to the path expansion
            // helpers.
            ArrayList nsRoot = 
                    extractNSRoot((XMLElement)doc.getDocumentElement());
                                
            // Maps each namespace declaration in the descriptor to its URI so prefixes in path
            // text can be resolved relative to the element they appear in.
            Hashtable nsDefInElements = new Hashtable();
            extractNSHt(doc.getDocumentElement(),nsDefInElements);    
                                
            // DocIdPaths
            //
            NodeList docIds = 
                ((XMLElement)doc.getDocumentElement()).
                selectNodes("/sdows:featureTypeMd/sdows:docIdPaths/sdows:path/text()",sdowsL);
            // Each doc id path is expanded to a namespace-qualified string using the text node's
            // parent element as the resolution context.
            if(docIds != null){
                String cVal = null;
                for(int i=0; i < docIds.getLength(); i++)
                {
                    Node n = docIds.item(i);
                    
                    cVal = 
                        expandNSPathAsStr(
                            n.getNodeValue(),
                            nsRoot, 
                            nsDefInElements, 
                            n.getParentNode());                                      
                    logger.finest("docIdPath :"+cVal);
                    // docIdPaths is created only when a path exists, so a descriptor without any
                    // stays null and the publisher stores docIds as null.
                    if(docIdPaths == null)
                        docIdPaths = new ArrayList();
                    docIdPaths.add(cVal);
                }
            }
            
            //Extract the primarySpatialPath if it exists
            //
            primarySpatialPath   = 
                        getTextNodeValue(doc, "/sdows:featureTypeMd/sdows:primarySpatialPath/text()", sdowsL);              
                                
            logger.finest("primarySpatialPath:"+primarySpatialPath);
            
            // FeatureMember NS
            //
            featureMemberNS   = 
                        getTextNodeValue(doc, "/sdows:featureTypeMd/sdows:featureMemberNS/text()", sdowsL);              
            logger.finest("featureMemberNS:"+featureMemberNS);
                        
            // FeatureMember Name
            //
            featureMemberName   = 
                        getTextNodeValue(doc, "/sdows:featureTypeMd/sdows:featureMemberName/text()", sdowsL);              
            logger.finest("featureMemberName:"+featureMemberName);            
            
            // A missing namespace becomes WFSConstants.NULL, the same marker used for unprefixed
            // path steps, so the stored namespace is never null.
            ftNSUrl = 
                        getTextNodeValue(doc, "/sdows:featureTypeMd/sdows:ftNSUrl/text()", sdowsL);                                            
            if(ftNSUrl == null)
                ftNSUrl = WFSConstants.NULL;
            
            logger.finest("ftNSUrl:"+ftNSUrl);
            
            // Feature Type Name                                
            ftName = 
                getTextNodeValue(doc, "/sdows:featureTypeMd/sdows:ftName/text()", sdowsL);                 
            logger.finest("ftName:"+ftName);                                                
            
                                // SpatialPaths
                                //
            NodeList spatialPathsL = 
                ((XMLElement)doc.getDocumentElement()).
                selectNodes("/sdows:featureTypeMd/sdows:spatialPaths/sdows:pathInfo",sdowsL);
            logger.finest("spatialPaths:-");
            if(spatialPathsL != null){                
                for(int i=0; i < spatialPathsL.getLength(); i++)
                {
                    // Every path starts with one occurrence and path info type 0; a CHOICE
                    // pathInfoType, in any case, adds type 1 alongside it.
                    PathInfo pi = new PathInfo();                
                    pi.setNumOfOccurrences(1);
                    // path info types: 0 normal, 1 choice, 2 collection
                    pi.addPathInfoType(0);
                    NodeList pIL = spatialPathsL.item(i).getChildNodes();                    
                    for(int j=0; j < pIL.getLength(); j++)
                    {
                        Node n = pIL.item(j);
                        // Nodes that WFSProcessor.canIgnoreNode accepts are skipped, so
                        // getLocalName is called only on the remaining children.
                        if(!WFSProcessor.canIgnoreNode(n))
                        {
                            if(n.getLocalName().equals("paths"))
                            {    
                                populatePathsNode(n, pi,nsRoot, nsDefInElements);                                                                            
                            }else if(n.getLocalName().equals("pathInfoType"))
                            {                                
                                String pathInfoT = WFSAdmin.getNodeValue(n);
                                if(pathInfoT != null && 
                                    pathInfoT.toUpperCase().equals("CHOICE"))
                                {
                                    pi.addPathInfoType(1);                
                                }
                                logger.finest("pathInfoType:"+pathInfoT);
                            }else if(n.getLocalName().equals("numOfOccurence")){
                                // An element with no text keeps 1; non-numeric text throws
                                // NumberFormatException, which the catch below turns into
                                // WFS-1045.
                                int numOfOccurence = 1;
                                if(WFSAdmin.getNodeValue(n) != null){
                                    numOfOccurence = 
                                        (new Integer(WFSAdmin.getNodeValue(n)).intValue());
                                }
                                pi.setNumOfOccurrences(numOfOccurence);
                                logger.finest("numOfOccurence:"+numOfOccurence);
                            }else if(n.getLocalName().equals("pathSeparatorArr")){
                                // Separator triples found under pathSeparatorArr are gathered and
                                // attached to the path, where the publisher turns each one into a
                                // quadruple of spatialPathArrSep.
                                NodeList pathSepArr = n.getChildNodes();
                                ArrayList pSA = null;
                                String[] curPathSepNode = null;
                                for(int k = 0; k < pathSepArr.getLength(); k++){
                                    if(!WFSProcessor.canIgnoreNode(
                                            pathSepArr.item(k)))
                                    {
                                        Node nSep = pathSepArr.item(k);
                                        if(nSep.getLocalName().
                                                equals("pathSeparator")){ 
                                                
                                            curPathSepNode = 
                                                processPathSeparator(
                                                nSep, 
                                                nsRoot, 
                                                nsDefInElements);
                                                
                                            logger.finest(
                                               "pathSepInfo: Str[0] : "+
                                               curPathSepNode[0]);
                                                
                                            logger.finest(
                                                "pathSepInfo: Str[1] : "+
                                                curPathSepNode[1]);
            
                                            logger.finest(
                                                "pathSepInfo: Str[2] : "+
                                                curPathSepNode[2]);
                                            
                                        }
                                    }
                                    if(curPathSepNode != null){
                                        if(pSA == null)
                                            pSA = new ArrayList();
                                    
                                        pSA.add(curPathSepNode);
                                        curPathSepNode = null;
                                    }
                                }
                                // The separator list is attached only when at least one separator
                                // was collected.
                                if(pSA != null)
                                    pi.setPathSepInfo(pSA);
                            }
                        }                                                                                                                                
                    }                                        
                    // Paths are appended in descriptor order, which fixes the SPATIALCOL numbering
                    // and must match the order of the metaInfo elements.
                    if(spatialPaths == null)
                        spatialPaths = new ArrayList();
                    spatialPaths.add(pi);
                }
            }       
                                
            // MandatoryPaths
            //
            NodeList mandatoryPathsL = 
                ((XMLElement)doc.getDocumentElement()).
                selectNodes("/sdows:featureTypeMd/sdows:mandatoryPaths/sdows:pathInfo",sdowsL);
            logger.finest("mandatoryPaths:-");
            if(mandatoryPathsL != null){                
                for(int i=0; i < mandatoryPathsL.getLength(); i++)
                {
                    // Mandatory paths read only their paths children; other child elements are
                    // ignored.
                    PathInfo pi = new PathInfo();                
                    pi.setNumOfOccurrences(1);
                    pi.addPathInfoType(0);
                    NodeList pIL = mandatoryPathsL.item(i).getChildNodes();                    
                    for(int j=0; j < pIL.getLength(); j++)
                    {
                        Node n = pIL.item(j);
                        if(!WFSProcessor.canIgnoreNode(n))
                        {
                            if(n.getLocalName().equals("paths"))
                            {    
                                populatePathsNode(n, 
                                    pi, 
                                    nsRoot,
                                    nsDefInElements);                                            
                            }
                        }
                    }
                    if(mandatoryPaths == null)
                        mandatoryPaths = new ArrayList();
                    mandatoryPaths.add(pi);
                }
            }                          
                                
            // TSPaths
            //             
            NodeList tsPathsL = 
                ((XMLElement)doc.getDocumentElement()).
                selectNodes("/sdows:featureTypeMd/sdows:tsPaths/sdows:pathInfo",sdowsL);
            
            logger.finest("tsPaths:-");
            if(tsPathsL != null){                
                for(int i=0; i < tsPathsL.getLength(); i++)
                {
                    // Time stamp paths also read a pathType, which the publisher stores after the
                    // path content in tsCols.
                    PathInfo pi = new PathInfo();                
                    pi.setNumOfOccurrences(1);
                    pi.addPathInfoType(0);
                    NodeList pIL = tsPathsL.item(i).getChildNodes();                    
                    for(int j=0; j < pIL.getLength(); j++)
                    {
                        Node n = pIL.item(j);
                        if(!WFSProcessor.canIgnoreNode(n))
                        {
                            if(n.getLocalName().equals("paths"))
                            {    
                                populatePathsNode(n, pi,nsRoot, nsDefInElements);
                                                                                                                                    
                            }
                            else if(n.getLocalName().equals("pathType")){
                                String pathT = WFSAdmin.getNodeValue(n);                                
                                logger.finest("pathType : "+pathT);
                                if(pathT != null)                       
                                    pi.addPathType(pathT);
                            }
                        }
                    }
                    if(tsPaths == null)
                        tsPaths = new ArrayList();
                    tsPaths.add(pi);
                }
            }
            
            //SDOMetaInfo
            //
            NodeList sdoMetaInfoL = 
                ((XMLElement)doc.getDocumentElement()).
                selectNodes("/sdows:featureTypeMd/sdows:sdoMetaInfo/sdows:metaInfo",sdowsL);
            logger.finest("sdoMetaInfo:-");
            if(sdoMetaInfoL != null){
                for(int i=0; i < sdoMetaInfoL.getLength(); i++)
                {
                    Node metaInfoNode = sdoMetaInfoL.item(i);
                    // Each metaInfo element is turned into a GeomMetaInfo by WFSAdmin and printed
                    // before being kept; their order decides which SPATIALCOL each one describes.
                    GeomMetaInfo gmi = 
                        WFSAdmin.processGeomMetaInfo(metaInfoNode);

                    WFSAdmin.printGeomInfo(gmi);
                    if(sdoMetaInfos == null)
                        sdoMetaInfos = new ArrayList();
                    sdoMetaInfos.add(gmi);
                }
            }
                                                 
            // SrsNS
            srsNS = 
                        getTextNodeValue(doc, "/sdows:featureTypeMd/sdows:srsNS/text()", sdowsL);                                                            
            logger.finest("srsNS : "+srsNS);
            
            // SrsNSAlias
            //
            srsNSAlias = 
                        getTextNodeValue(doc, "/sdows:featureTypeMd/sdows:srsNSAlias/text()", sdowsL);                                                              
            logger.finest("srsNSAlias : "+srsNSAlias);
            
            // FTXSDRefId  
            //
            ftXSDRefId = 
                        getTextNodeValue(doc, "/sdows:featureTypeMd/sdows:ftXSDRefId/text()", sdowsL);                                                            
            logger.finest("ftXSDRefId: "+ftXSDRefId);
                        
            // Generate Spatial Index                                
            //
            genSpatialIndex = 
                    getBooleanNodeValue(doc, 
                    "/sdows:featureTypeMd/sdows:genSpatialIndex/text()",
                    sdowsL);   
                    
            // getBooleanNodeValue treats a missing element as true, so spatial indexes and lock
            // registration are on by default, and any text other than TRUE in any case turns them
            // off.
            if(genSpatialIndex)
                logger.finest("genSpatialIndex: true");
            else
                logger.finest("genSpatialIndex: false");
                                                                            
            // Lock Enable                                
            //    
            lockEnable =                         
                    getBooleanNodeValue(doc, 
                        "/sdows:featureTypeMd/sdows:lockEnable/text()",
                        sdowsL);                
            
            if(lockEnable)
                logger.finest("lockEnable: true");
            else
                logger.finest("lockEnable : false");
                			 
                //NumPaths
                //
                NodeList numPathsL = 
                    ((XMLElement)doc.getDocumentElement()).
                    selectNodes("/sdows:featureTypeMd/sdows:numPaths/sdows:pathInfo",sdowsL);
                logger.finest("numPaths:-");
                if(numPathsL != null){                
                    for(int i=0; i < numPathsL.getLength(); i++)
                    {
                        // Numeric paths are read like mandatory paths, from their paths children
                        // only.
                        PathInfo pi = new PathInfo();                
                        pi.setNumOfOccurrences(1);
                        pi.addPathInfoType(0);
                        NodeList pIL = numPathsL.item(i).getChildNodes();                    
                        for(int j=0; j < pIL.getLength(); j++)
                        {
                            Node n = pIL.item(j);
                            if(!WFSProcessor.canIgnoreNode(n))
                            {
                                if(n.getLocalName().equals("paths"))
                                {    
                                    populatePathsNode(n,
                                        pi, 
                                        nsRoot,
                                        nsDefInElements);                                                                            
                                }
                            }
                        }
                        if(numPaths == null)
                            numPaths = new ArrayList();
                        numPaths.add(pi);
                    }
                }

                //IdxPaths
                //
                NodeList idxPathsL = ((XMLElement)doc.getDocumentElement()).
                    selectNodes("/sdows:featureTypeMd/sdows:idxPaths/sdows:pathInfo",sdowsL);

                logger.finest("idxPaths:-");
                                                
                if(idxPathsL != null){
                    for(int i=0; i < idxPathsL.getLength(); i++)
                    {
                        // Indexed paths are collected in order; their position must line up with
                        // the idxPathType entries read next.
                        PathInfo pi = new PathInfo();
                        pi.setNumOfOccurrences(1);
                        pi.addPathInfoType(0);
                        NodeList pIL = idxPathsL.item(i).getChildNodes();
                        for(int j=0; j < pIL.getLength(); j++)
                        {
                            Node n = pIL.item(j);
                            if(!WFSProcessor.canIgnoreNode(n))
                            {
                                if(n.getLocalName().equals("paths"))
                                {
                                    populatePathsNode(n,
                                                      pi,
                                                      nsRoot,
                                                      nsDefInElements);
                                } 
                            }
                        }
                        if(idxPaths == null)
                            idxPaths = new ArrayList();
                        idxPaths.add(pi);
                    }
                }
                //populate the IdxPathTypes

                NodeList idxPathTypesL = ((XMLElement)doc.getDocumentElement()).
                    selectNodes("/sdows:featureTypeMd/sdows:idxPathTypes/sdows:idxPathType", sdowsL);
                logger.finest("idxPathTypes:-");
                if(idxPathTypesL != null){
                    for(int i = 0; i < idxPathTypesL.getLength(); i++){
                        // Each idxPathType becomes a three-element array of type name, format and
                        // index type code; a missing format is an empty string.
                        String[] idxPathT = 
                            processIdxPathTypes(idxPathTypesL.item(i));
                        
                        logger.finest("dataType: "+idxPathT[0]);
                        logger.finest("dataTypeFormat: "+idxPathT[1]);
                        logger.finest("indexType : "+idxPathT[2]);            

                        if(idxPathTypes == null)
                            idxPathTypes = new ArrayList();
                        idxPathTypes.add(idxPathT);
                    }
                }   
                               
                
                // Generate XML Index
                //
                NodeList gXMLIndex = 
                    ((XMLElement)doc.getDocumentElement()).
                    selectNodes("/sdows:featureTypeMd/sdows:genXMLIndex/text()",
                        sdowsL);
                    
                // Presence is checked first because getBooleanNodeValue returns true for a missing
                // element; without this check the XML index, GML3 and multiple-SRS flags would
                // default to on.
                if(gXMLIndex != null && gXMLIndex.getLength() > 0){
                    genXMLIndex = 
                            getBooleanNodeValue(doc, "/sdows:featureTypeMd/sdows:genXMLIndex/text()",
                        sdowsL);                        
                }
                if(genXMLIndex)
                    logger.finest("genXMLIndex :  true");
                else
                    logger.finest("genXMLIndex :  false");                                              
                
                // Feature Collection Namespace
                //
                featureCollectionNS = 
                    getTextNodeValue(doc, 
                        "/sdows:featureTypeMd/sdows:featureCollectionNS/text()",                    
                        sdowsL);                                                            
                
                logger.finest("featureCollectionNS :  "+
                    featureCollectionNS);
                    
                    // Feature Collection Name
                    //
                    featureCollectionName = 
                        getTextNodeValue(doc, 
                            "/sdows:featureTypeMd/sdows:featureCollectionName/text()",
                            sdowsL);                                                          
                    
                    logger.finest("featureCollectionName :  "+
                        featureCollectionName);
                    
                    // Is GML 3
                    //
                    NodeList isGML3L = 
                        ((XMLElement)doc.getDocumentElement()).
                        selectNodes("/sdows:featureTypeMd/sdows:isGML3/text()",
                            sdowsL);
                    
                    if(isGML3L != null && isGML3L.getLength() > 0){
                        isGML3 = 
                                getBooleanNodeValue(doc, "/sdows:featureTypeMd/sdows:isGML3/text()",
                            sdowsL);                        
                    }
                    if(isGML3)
                        logger.finest("isGML3 :  true");
                    else
                        logger.finest("isGML3 :  false");                        
                
                    // Collection PathInfo
                    //
                    NodeList cPathInfo = 
                        ((XMLElement)doc.getDocumentElement()).
                        selectNodes("/sdows:featureTypeMd/sdows:collectionPathInfo/sdows:collectionPathInfoItem",
                            sdowsL);
                    
                    logger.finest("collectionPaths:-");
                    if(cPathInfo != null){
                        // A CollectionPathInfo is created whenever the query returns a list, even
                        // an empty one; the publisher then stores collPathInfo as null and loops
                        // over no collection paths.
                        collectionPathInfo = new CollectionPathInfo();
                        for(int i =0; i < cPathInfo.getLength(); i++)
                        {
                            PathInfo pi = new PathInfo();                            
                            // Collection paths use path info type 2 and no occurrence count.
                            pi.addPathInfoType(2);
                            NodeList pIL = cPathInfo.item(i).getChildNodes();                    
                            for(int j=0; j < pIL.getLength(); j++)
                            {
                                Node n = pIL.item(j);
                                if(!WFSProcessor.canIgnoreNode(n))
                                {
                                    if(n.getLocalName().equals("pathInfoItem"))
                                    {    
                                        populateCollectionPathInfoNode(
                                            n, pi,nsRoot, nsDefInElements);                                                                            
                                    }else if(n.getLocalName().equals("sdoMetaInfoItem")){
                                        // An item is registered only when it has an
                                        // sdoMetaInfoItem child, pairing the path info with that
                                        // geometry metadata, so every registered path carries the
                                        // metadata the publisher later reads.
                                        GeomMetaInfo gmi = 
                                            WFSAdmin.processGeomMetaInfo(
                                            n);
                                        collectionPathInfo.addPathInfo(
                                            pi, 
                                            gmi);
                                    }
                                }
                            }
                        }                    
                    }
          
                    // hasMultipleSRSNS
                    //
                    NodeList multipleSRSNSL = 
                ((XMLElement)doc.getDocumentElement()).
                selectNodes("/sdows:featureTypeMd/sdows:hasMultipleSRSNS/text()",sdowsL);
                   
                    if(multipleSRSNSL != null && multipleSRSNSL.getLength() > 0){
                    hasMultipleSRSNS = 
                            getBooleanNodeValue(doc, "/sdows:featureTypeMd/sdows:hasMultipleSRSNS/text()",
                        sdowsL);                        
                }
                    
                    if(hasMultipleSRSNS)
                        logger.finest("hasMultipleSRSNS :  true");
                    else
                        logger.finest("hasMultipleSRSNS :  false");
                
                // Get the schemaUrl value
                String schemaUrl_ = null;
                // The schema URL element is optional in the query, but the value is then used to
                // open a stream, so a usable URL must be present.
                NodeList schemaNodeL = 
                    ((XMLElement)doc.getDocumentElement()).
                    selectNodes("/sdows:featureTypeMd/sdows:schemaUrl/text()",
                        sdowsL);
                if(schemaNodeL != null && schemaNodeL.getLength() > 0)
                    schemaUrl_ = 
                        getTextNodeValue(doc, 
                            "/sdows:featureTypeMd/sdows:schemaUrl/text()",
                            sdowsL);                              
                
                // The schema and feature description are read from the URLs named in the
                // descriptor and loaded as XMLType on the same connection, then their streams are
                // closed.
                InputStream hIS = WFSAdmin.createURL(schemaUrl_).openStream();                    

                try{
                    schemaDoc = XMLType.createXML(conn,hIS);
                }finally{
                    hIS.close();
                }
                
                // Get the feature description
                String featureDescUrl_ = null;
                NodeList featureDescUrlL = 
                    ((XMLElement)doc.getDocumentElement()).
                    selectNodes("/sdows:featureTypeMd/sdows:featureDescUrl/text()",
                        sdowsL);
                if(featureDescUrlL != null && featureDescUrlL.getLength() > 0)
                    featureDescUrl_ = 
                        getTextNodeValue(doc, 
                            "/sdows:featureTypeMd/sdows:featureDescUrl/text()",
                            sdowsL);                              
                
                InputStream hIS1 = WFSAdmin.createURL(featureDescUrl_).openStream();                    

                try{
                    ftDescDoc = XMLType.createXML(conn,hIS1);
                }finally{
                    hIS1.close();
                }
                                                                                                        
        }
        catch(Exception e)
                {
            logger.error("Exception: "+e.getMessage());
            e.printStackTrace();
            // Every failure while parsing or loading, including the URL reads, is reported as
            // WFS-1045 with the original exception attached.
            WFSProcessor.throwWFSException("", "WFS-1045", e);
                }                                    
                
                // The parsed values go to the longest overload with the caller's version list;
                // settings the descriptor did not contain keep their defaults from above.
                publishFeatureType(
                    conn,
            schemaDoc,
            ftDescDoc,
            docIdPaths,
            primarySpatialPath,
            featureMemberNS,
            featureMemberName,
            ftNSUrl,
            ftName,
            spatialPaths, 
            mandatoryPaths,
            tsPaths, 
            sdoMetaInfos, 
            srsNS,
            srsNSAlias,
            ftXSDRefId,            
            genSpatialIndex,
            lockEnable,
            numPaths,
            idxPaths,
            idxPathTypes,
            genXMLIndex, 
            featureCollectionNS,
            featureCollectionName, 
            isGML3, 
            collectionPathInfo,
            hasMultipleSRSNS,
            version);                
    }
    
    /**
     * Returns the value of the last matching node, since each match overwrites the previous one,
     * or null when nothing matches.
     */
    private static String getTextNodeValue(
        XMLDocument doc, 
        String xpath, 
        XMLElement nsResolve)throws XSLException
    {
        String retVal = null;
        NodeList nL = 
            ((XMLElement)doc.getDocumentElement()).
                selectNodes(xpath, nsResolve);
        if(nL != null){
            for(int i=0; i < nL.getLength(); i++)
            {
                retVal = nL.item(i).getNodeValue();                
            }
        }
        return(retVal);
    }
    
    /**
     * Returns true both for a missing value and for TRUE in any case; every other value, including
     * an empty one, gives false.
     */
    private static boolean getBooleanNodeValue(
        XMLDocument doc, 
        String xpath, 
        XMLElement nsResolve)throws XSLException
    {
        String strVal = 
            getTextNodeValue(doc, xpath, nsResolve);

        if(strVal == null)
            return(true);
        if(strVal.toUpperCase().equals("TRUE"))
            return(true);
        return(false);
    }
                
    // Dimension names end up in a literal nested inside another literal,
    // so each quote has to be doubled twice.
    private static String quoteDimName(String dimName)
    {
        // Example: a dimension name a'b becomes a''''b; the outer block literal reads that as
        // a''b, and the dynamic block it runs sees a'b. A null name stays null.
        return dimName == null ? null : dimName.replace("'", "''''");
    }

    /**
     * Builds the type name, format and index type code for one idxPathType element. The format
     * starts as an empty string so that a missing format is written as a literal null by the
     * publisher.
     */
    private static String[] processIdxPathTypes(Node idxPathType){
        String[] retVal = new String[3];
        retVal[0] = null;
	retVal[1] = "";
        retVal[2] = null;
	
        NodeList idxPathTypeFields =  idxPathType.getChildNodes();
                
        if(idxPathTypeFields != null)
        {
            for(int i=0; i < idxPathTypeFields.getLength(); i++)
            {                                
                if(!WFSProcessor.canIgnoreNode(idxPathTypeFields.item(i)))
                {
                    Node n = idxPathTypeFields.item(i);
                    
                    // Children are matched by local name, so their order inside the element does
                    // not matter; a repeated field keeps its last value.
                    if(n.getLocalName().equals("pathTypeName"))
                    {                                       
                        retVal[0] = WFSAdmin.getNodeValue(n);
                    }
                    else if(n.getLocalName().equals("pathTypeFormat"))
                    {
                        retVal[1] = WFSAdmin.getNodeValue(n);
                    }else if(n.getLocalName().equals("indexType"))
                    {
                    	
                    	retVal[2] = WFSAdmin.getNodeValue(n);
                    	// BTREE becomes 1 and UNIQUE 0, the codes the publisher checks; any other
                    	// text is kept as is and creates no index.
                    	if(retVal[2] != null && retVal[2].equals("BTREE"))
                    		retVal[2] = "1";
                    	else if(retVal[2] != null && retVal[2].equals("UNIQUE"))
                    		retVal[2] = "0";
                    }
                }
            }
        }
        return(retVal);   
    }
    
    /**
     * Collects the namespace definitions declared on the root element through the
     * GetCapabilitiesRequest and WFSProcessor helpers.
     */
    private static ArrayList extractNSRoot( XMLElement paramE){
        return WFSProcessor.populateNameSpaceDefnList(
            GetCapabilitiesRequest.processRootAttrs(paramE));
    }
        
    /**
     * Walks the element tree depth-first, recording every xmlns and xmlns:prefix attribute under a
     * key made of the declaring element and the attribute's qualified path name, with the
     * namespace URI as value.
     */
    private static void extractNSHt(Node rt,Hashtable nsDefInElements)
            throws WFSException{
        try{
            final NamedNodeMap map1 = rt.getAttributes();
                final int ml = map1.getLength();
                
                for (int k=0; k < ml; k++) {
                                
                    Node n = map1.item(k);
                    logger.finest("attrNode Name : "+ n.getNodeName());
                    logger.finest("attrNode Value : "+n.getNodeValue());
                    
                    // Prefixed and default declarations are stored the same way; only the
                    // attribute name differs.
                    if(n.getNodeName().trim().startsWith("xmlns:"))
                    {                       
                        Object[] nsCont = new Object[2];
                        nsCont[0] = rt;
                        
                        nsCont[1] = 
                            WFSProcessor.getPathQualifiedName(
                                rt, 
                                n);
                        
                        nsDefInElements.put(
                            nsCont,                        
                            n.getNodeValue());                                                      
                    }else if(n.getNodeName().equals("xmlns"))
                    {
                        Object[] nsCont = new Object[2];
                        nsCont[0] = rt; 
                        nsCont[1] = 
                            WFSProcessor.getPathQualifiedName(
                                rt, 
                                n);    
                    
                        nsDefInElements.put(
                            nsCont,
                            n.getNodeValue());                        
                    }                
                }

        // Only element children are visited, so text and comment nodes cannot carry declarations
        // into the table.
        Node chld = rt.getFirstChild();
        while( chld != null ){
                    if( chld instanceof Element )
                                                extractNSHt(chld, nsDefInElements);
        
                    chld = chld.getNextSibling();
                }                            
                         
    }
    catch(Exception e){
        logger.error("Exception: "+e.getMessage());
        e.printStackTrace();
        // Any failure during the walk is reported as WFS-1045 without its cause.
        WFSProcessor.throwWFSException("", "WFS-1045", null);    
        }
    }
        
    private static String expandNSPathAsStr(
        String pathInfo,         
        ArrayList nSRoot,
        Hashtable nSInPath,
        Node currentPathNode)
        throws WFSException
    {
        if(pathInfo == null)
            return(null);
        
        // StringTokenizer drops empty tokens, so leading, trailing or doubled slashes add no
        // steps.
        StringTokenizer paths = 
                new StringTokenizer(pathInfo, "/");
                
                String qNsName = "";
                
                String retVal = "";
                int         eleCnt = 0;
                
                while (paths.hasMoreTokens()) {
                    boolean     isAtt = false;
                    qNsName = null;             
                    String pathEl = paths.nextToken();                                
                    if( pathEl == null && pathEl.equals("")){ 
                        // ?? May need to ignore the null elements/namespace.
                    }else if( pathEl.indexOf(":") > -1 ){
                        // A leading @ marks an attribute; it is stripped from the prefix and put
                        // back before the local name.
                        if(pathEl.indexOf("@") == 0)
                            isAtt = true;                
                        
                        // We have an element with a namespace defined in the element.
                        String elNS = 
                            pathEl.substring(
                                0, 
                                pathEl.indexOf(":"));
                        if(isAtt)
                            elNS = elNS.substring(1);
                                        
                        String elNsAttrName = 
                            pathEl.substring(pathEl.indexOf(":") + 1);
                        
                        // Now attempt to retrieve the namespace defined by the element.
                        if(qNsName == null){
                            // Prefixes are resolved against the declarations in scope for the node
                            // the path text came from; an unknown prefix raises WFS-1044.
                            qNsName = 
                                WFSProcessor.resolveNSValue(nSInPath, 
                                    currentPathNode, "xmlns:" + elNS);
                            if(qNsName == null){
                                WFSProcessor.throwWFSException("", "WFS-1044", null);
                            }                                                                       
                            //Attribute
                            if(isAtt)
                                qNsName += CacheConstants.NS_SEP + "@" + elNsAttrName;
                                             
                            else
                                qNsName += CacheConstants.NS_SEP + elNsAttrName;                        
                                                                
                        }
                        // eleCnt keeps the separator off the first step.
                        if(eleCnt == 0){
                            retVal += qNsName;
                            eleCnt++;
                        }else
                            retVal += 
                                CacheConstants.SPATIALPATHELEMSEP + qNsName;
                    }else{
                        // An unprefixed step keeps any leading @ in its name.
                        if(pathEl.indexOf("@") == 0)
                            isAtt = true;                
                
                        // This is an element without a namespace. It can be either an attribute or element.
                        // Assume the empty/null namespace.
                        pathEl = 
                            WFSConstants.NULL + 
                                CacheConstants.NS_SEP + pathEl;
                        
                    
                        if(eleCnt == 0){
                        retVal += pathEl;
                        eleCnt++;
                    }
                    else
                        retVal += 
                            CacheConstants.SPATIALPATHELEMSEP + pathEl;
                                
                    }
                }
                return retVal;                
            }                
            
        
        /**
         * Reads the start array index, the next array index and the separator path of one
         * pathSeparator element, expanding the separator path against the declarations in scope
         * for its own element.
         */
        private static String[] processPathSeparator(
            Node pathSeparator, 
            ArrayList nSRoot,
            Hashtable nSInPath)throws WFSException
        {
            String[] retVal = new String[3];
            NodeList pathSepFields =  
                pathSeparator.getChildNodes();
                        
            if(pathSepFields != null)
            {
                for(int i=0; i < pathSepFields.getLength(); i++)
                {
                    if(!WFSProcessor.
                            canIgnoreNode(pathSepFields.item(i)))
                    {
                        Node n = pathSepFields.item(i);
            
                        // Fields are matched by local name and a missing field leaves its slot
                        // null.
                        if(n.getLocalName().equals("startArrayIndex"))
                        {
                            retVal[0] = WFSAdmin.getNodeValue(n);
                        }else if(n.getLocalName().equals("nextArrayIndex"))
                        {
                            retVal[1] = WFSAdmin.getNodeValue(n);
                        }else if(n.getLocalName().equals("separatorPath"))
                        {                            
                            retVal[2] = 
                                expandNSPathAsStr(WFSAdmin.
                                    getNodeValue(n),
                                    nSRoot, 
                                    nSInPath, 
                                    n);
                        }
                    }
                }
            }
            return(retVal);
        }
        
        /**
         * Adds one expanded Path to the path info for every non-ignorable child of a paths element
         * that has a value.
         */
        private static void populatePathsNode(
            Node nodeVal,
            PathInfo pi,
            ArrayList nSRoot,
            Hashtable nSInPath)throws WFSException{
                
            NodeList posL = nodeVal.getChildNodes();
            for(int k=0; k < posL.getLength(); k++)
            {
                Node posN = posL.item(k);
                if(!WFSProcessor.canIgnoreNode(posN))
                {
                    // Each child is resolved in its own namespace scope, so a prefix declared on
                    // that child is honoured.
                    String pathVal = WFSAdmin.getNodeValue(posN);
                    logger.finest("pathVal:"+pathVal);
                    if(pathVal != null)                                                    
                    { 
                        Path pathC = 
                            PublishFeatureType.expandNSPath(
                                pathVal, 
                                nSRoot, 
                                nSInPath, 
                                posN);                            
                        logger.finest("pathContent:"+pathC.getValue());
                        pi.addPath(pathC);
                    }
                }
            }    
        }
    
    /**
     * Unlike populatePathsNode, only path elements inside paths children of a pathInfoItem are
     * read, and their expanded paths are added to the collection path info.
     */
    static void populateCollectionPathInfoNode(
            Node nodeVal,
            PathInfo pi,
            ArrayList nSRoot,
            Hashtable nSInPath)throws WFSException{
                            
            NodeList posNL = nodeVal.getChildNodes();
            for(int k=0; k < posNL.getLength(); k++)
            {
                Node posN = posNL.item(k);
                if(!WFSProcessor.canIgnoreNode(posN))
                {
                    if(posN.getLocalName().equals("paths"))
                    {    
                        NodeList posNN = posN.getChildNodes();                        
                        for(int j=0; j < posNN.getLength(); j++)
                        {
                            Node posNNN = posNN.item(j);                            
                            if(!WFSProcessor.canIgnoreNode(
                                posNNN))
                            {                                        
                                if(posNNN.getLocalName().equals("path"))
                                {
                                    String pathVal = WFSAdmin.getNodeValue(posNNN);                                    
                                    logger.finest("pathVal:"+pathVal);
                                    if(pathVal != null)                                                    
                                    { 
                                        Path pathC = 
                                            PublishFeatureType.
                                                expandNSPath(
                                                    pathVal,
                                                    nSRoot, 
                                                    nSInPath,
                                                    posNNN);
                                        
                                        logger.finest("pathContent:"+pathC.getValue());
                                        pi.addPath(pathC);
                                    }
                                }                                                                                                                                                        
                            }
                        }
                    }
                }
            }       
        }
    
    /**
     * Same prefix resolution as expandNSPathAsStr, but each step becomes a PathElement of
     * namespace and local name inside a Path, with attributes keeping a leading @ on the name and
     * unprefixed steps getting WFSConstants.NULL as namespace.
     */
    private static Path expandNSPath(
        String pathInfo, 
        ArrayList nSRoot,
        Hashtable nSInPath,
        Node pathNode)
    throws WFSException
    {
        if(pathInfo == null)
            return(null);
        
        StringTokenizer paths = 
                new StringTokenizer(pathInfo, "/");
                
                String qNsName = "";
                
                Path         retVal = new Path();
                                
                while (paths.hasMoreTokens()) {
                    boolean     isAtt = false;
                    qNsName = null;             
                    String pathEl = paths.nextToken();            
            PathElement pEl = null;                    
                    if( pathEl == null && pathEl.equals("")){ 
                        // ?? May need to ignore the null elements/namespace.
                    }else if( pathEl.indexOf(":") > -1 ){
                        if(pathEl.indexOf("@") == 0)
                            isAtt = true;                
                        
                        // We have an element with a namespace defined in the element.
                        String elNS = 
                            pathEl.substring(
                                0, 
                                pathEl.indexOf(":"));
                        if(isAtt)
                            elNS = elNS.substring(1);
                                        
                        String elNsAttrName = 
                            pathEl.substring(pathEl.indexOf(":") + 1);
                        
                        // Now attempt to retrieve the namespace defined by the element.
                        if(qNsName == null){
                            qNsName = 
                                WFSProcessor.resolveNSValue(nSInPath, 
                                    pathNode, 
                                    "xmlns:" + elNS);
                            if(qNsName == null){
                                WFSProcessor.throwWFSException("", "WFS-1044", null);
                            }                                            
                            // A new element is created per step, so a Path holds exactly one
                            // PathElement for each non-empty token.
                            pEl = new PathElement();
                            //Attribute
                            if(!isAtt)
                                pEl.set(qNsName, elNsAttrName);                                            
                            else
                                pEl.set(qNsName, "@" + elNsAttrName);                                        
                            retVal.add(pEl);
                        }
                    }else{
                        // Unprefixed steps are not checked against any declaration, so they never
                        // raise WFS-1044.
                        PathElement  pElNoNs = 
                            new PathElement();
                        if(pathEl.indexOf("@") == 0)
                            isAtt = true;                
                    
                        // This is an element without a namespace. It can be either an attribute or element.
                        // Assume the empty/null namespace.
                        pElNoNs.set(WFSConstants.NULL,  pathEl);                    
                                                
                        retVal.add(pElNoNs);                     
                    }            
                    
                }
                return(retVal);                    
        }
                                      
    }
