/*
 * Builds the gml:boundedBy envelope of a WFS 1.1 GetFeature response and looks up per-column
 * varying namespace aliases. generateCollectionEnvelope reads the bounding box, SRID, dimension
 * count and SRS namespace from the GetFeatureResponse. It picks the srsName form from the SRID
 * prefix, the feature type's custom prefixes and the request's URN flag, then writes the corner
 * coordinates, swapping the first two axes when GML3g.reverseAxisOrder returns 1.
 * getVaryingAliases turns a feature type name into its id and then reads one column's alias
 * through two parameterized queries. The class keeps no state besides its logger.
 */
package oracle.spatial.wfs;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.spatial.geometry.DataException;
import oracle.spatial.util.GML3g;
import oracle.spatial.util.Logger;
import oracle.spatial.ws.Util;
import oracle.spatial.ws.WSProperties;
import oracle.spatial.ws.cache.CacheConstants;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Text;

/**
 * Static helpers for WFS 1.1 GetFeature responses: the collection envelope
 * and the lookup of varying namespace aliases.
 *
 */
public class GetFeatureProcess11 {
	/**
	 * This logger is used by this class to generate status messages for
	 * debugging.
	 */
	static Logger logger =
			Logger.getLogger("oracle.spatial.wfs.GetFeatureProcess11");

	public GetFeatureProcess11() throws WFSException {
	}

	
	/**
	 * <code>generateCollectionEnvelope()</code> creates the &lt;gml:boundedBy&gt;
	 * element holding the gml:Envelope of the features and adds it to
	 * the WFS response
	 *
	 * @param topLevelElement The top level element to which the &lt;gml:boundedBy&gt; element is added
	 */
	static void generateCollectionEnvelope(
			XMLElement topLevelElement, GetFeatureResponse gfResponse,
            WFSRequest request, Connection connection) 
                   throws WFSException {
		
		// The feature type is the first type name of the first query, so the request must wrap a
		// GetFeatureRequest with at least one query naming a type; later queries do not affect the
		// SRS lookup.
		String typeItem = (String)((Query)((GetFeatureRequest)request.getRequest()).getQueries().get(0))
						            .getTypeNames().get(0);
		String customSRSNamePrefixes = null;
		
		// Custom srsName prefixes are looked up only for types with an entry in the cache's SRS
		// table; otherwise customSRSNamePrefixes stays null.
		if((request.getCacheManager()).
				getFeatureTypeSRS().get(typeItem)!=null)
			
			customSRSNamePrefixes=request.getCacheManager().
	                     getFeatureTypeSRSCustomSRSNamePrefixes(typeItem);
		
		logger.finest("GetFeatureProcess11.generateCollectionEnvelope typeItem: "+typeItem);
		logger.finest("GetFeatureProcess11.generateCollectionEnvelope customSRSNamePrefixes: "+customSRSNamePrefixes);
		
		
		
		double  bbox[]       = gfResponse.getBBox();
		String  srsInfo = gfResponse.getSRID();
		logger.finest("srsInfo in generateCollectionEnvelope method:" + srsInfo);
		String srsns           = gfResponse.getSRSNS();
		String srsPrefix=null;
	 int index = 0;
			try {
		     // srsPrefix is the text before the first colon: "EPSG:4326" gives "EPSG", while
		     // "4326" or a null srsInfo gives null.
		     if (srsInfo !=null && srsInfo.indexOf(":") > -1) {
			 index = srsInfo.indexOf(":");
                         srsPrefix = srsInfo.substring(0,index);
		 } else {
		     srsPrefix = null;
		 }
		} catch (Exception e)
		{
			logger.finest("srsInfo is "+srsInfo);
			logger.finest("Exception: "+e.getStackTrace());
		}
		
		
		XMLDocument doc =gfResponse.getXMLDocument();
		XMLElement  collectionElement  = (XMLElement)doc.createElementNS(CacheConstants.
					    GML_URL, "gml:boundedBy");
         // When the bounding box was not updated nothing is attached, and the boundedBy element
         // made above is dropped.
         if (gfResponse.hasUpdatedBBox() ) {

		XMLElement  box              =
			(XMLElement) doc.createElementNS(CacheConstants.GML_URL, "gml:Envelope");	
		

	
		// An SDO or EPSG prefix, in any case, means srsInfo is already a full name and is copied
		// unchanged.
		if(srsPrefix!=null && (srsPrefix.equalsIgnoreCase("SDO") || srsPrefix.equalsIgnoreCase("EPSG"))) {
			box.setAttribute("srsName", srsInfo);
		} else
		   
			try {
			   // Without an SRS namespace srsInfo must parse as an integer. With no custom prefix
			   // the name depends only on the request's URN flag: srsInfo "4326" with flag "TRUE"
			   // (any case) gives "urn:ogc:def:crs:EPSG::4326", otherwise "EPSG:4326"; the legacy
			   // test and the SRID 0 case yield those same two forms.
			   if (srsns==null) {
			    if (customSRSNamePrefixes==null)
				{//not custom SRSName prefix
			    	if (WFSProcessor.isLegacy(new Integer(srsInfo),connection)) {
							if (srsInfo.equals("0")) {
								if (request.getIs_srsname_in_urn_form().equalsIgnoreCase("TRUE"))
									box.setAttribute("srsName", "urn:ogc:def:crs:EPSG::" + 0);
								else
									box.setAttribute("srsName", "EPSG:" + srsInfo);
							} else {
									if (request.getIs_srsname_in_urn_form().equalsIgnoreCase("TRUE"))
										box.setAttribute("srsName", "urn:ogc:def:crs:EPSG::" + srsInfo);
									else
										box.setAttribute("srsName", "EPSG:" + srsInfo);
							}
					 } 
					else {//not custom SRSName prefix and not legacy srid  
								if (request.getIs_srsname_in_urn_form().equalsIgnoreCase("TRUE"))
									box.setAttribute("srsName","urn:ogc:def:crs:EPSG::" + srsInfo);
								else
									box.setAttribute("srsName","EPSG:"  +srsInfo);
						}
				} else
                   	   	box.setAttribute("srsName",customSRSNamePrefixes + srsInfo);
	            } else { 
		       	   // With an SRS namespace the name from getSRName goes under the srsNSAlias
		       	   // alias, and that alias is bound to srsns on the envelope so the URN can be
		       	   // resolved.
		       	   String swkt = WFSProcessor.getSRName(srsns, srsInfo,request, connection);
		       	   box.setAttribute("srsName",
		       			              "urn:ogc:def:crs:srsNSAlias:" + swkt);
		       	   box.setAttributeNS("http://www.w3.org/2000/xmlns/",
			   		       		CacheConstants.XMLNS +
					       		"srsNSAlias", srsns);
		  }
		} catch (WFSException wfse) {
			throw wfse;
		} catch (SQLException sqle) {
	        // SQL failures from the legacy test or the name lookup are reported as WFS-1034;
	        // WFSExceptions pass through unchanged.
	        WFSProcessor.throwWFSException(request, "WFS-1034", sqle);
	    }

		
		topLevelElement.appendChild(collectionElement);
		collectionElement.appendChild(box);
	

	
		XMLElement  lowerCorner      =
			(XMLElement) doc.createElementNS(CacheConstants.GML_URL, "gml:lowerCorner");
		XMLElement  upperCorner      =
			(XMLElement) doc.createElementNS(CacheConstants.GML_URL, "gml:upperCorner");
	

		box.appendChild(lowerCorner);
		box.appendChild(upperCorner);
		Text          bbcordn        = null;

		// The property must hold an integer, since it is parsed with Integer.parseInt.
		String considerCoordAxisSeqOrdering =
			WSProperties.getProperty(WFSConstants.
									 GML_CONSIDER_COORDINATE_AXIS_SEQUENCE_ORDERING);
		logger.finest("GetFeatureProcess11.generateCollectionEnvelope considerCoordAxisSeqOrdering: " +
					  considerCoordAxisSeqOrdering);

		int cnsdrCoordAxisSeqOrdering =
			Integer.parseInt(considerCoordAxisSeqOrdering);
		logger.finest("GetFeatureProcess11.generateCollectionEnvelope cnsdrCoordAxisSeqOrdering: " + cnsdrCoordAxisSeqOrdering);

		int switchXY = 0;
		// srsInfo is parsed as an integer here as well, taking the text after the colon when it
		// has a prefix such as "EPSG:4326"; any failure goes to throwWFSException with
		// code WFS-1062.
		try {
			switchXY =
				GML3g.reverseAxisOrder(cnsdrCoordAxisSeqOrdering,
									   Integer.parseInt(srsPrefix != null ? srsInfo.substring(index + 1) : srsInfo), connection);
		} catch (DataException de) {
			WFSProcessor.throwWFSException(request, "WFS-1062", de);
		} catch (SQLException sqle) {
			WFSProcessor.throwWFSException(request, "WFS-1062", sqle);
		} catch (Exception e) {
			WFSProcessor.throwWFSException(request, "WFS-1062", e);
		}
		logger.finest("GetFeatureProcess11.generateCollectionEnvelope switchXY: " +
					  switchXY);

		// bbox holds the lower corner's ordinates followed by the upper corner's. With 2
		// dimensions and bbox {10, 20, 30, 40}, a swap writes lower "20.0 10.0" and upper "40.0
		// 30.0": the first two ordinates of each corner trade places, a third stays last, and one
		// dimension has nothing to swap.
		if (switchXY == 1) {
			if (gfResponse.getDimensions() == 1) {
				bbcordn = doc.createTextNode(bbox[0] + "");
			} else if (gfResponse.getDimensions() == 2) {
				bbcordn = doc.createTextNode(bbox[1] + " " + bbox[0]);
			} else if (gfResponse.getDimensions() == 3) {
				bbcordn = doc.createTextNode(bbox[1] + " " + bbox[0] + " " + bbox[2]);
			}
			lowerCorner.appendChild(bbcordn);
			if (gfResponse.getDimensions() == 1) {
				bbcordn = doc.createTextNode(bbox[1] + "");
			} else if (gfResponse.getDimensions() == 2) {
				bbcordn = doc.createTextNode(bbox[3] + " " + bbox[2]);
			} else if (gfResponse.getDimensions() == 3) {
				bbcordn =
						doc.createTextNode(bbox[4] + " " + bbox[3] + " " + bbox[5]);
			}
			upperCorner.appendChild(bbcordn);
		} else {

			// Without the swap, ordinates are written in stored order, so the same bbox gives
			// lower "10.0 20.0" and upper "30.0 40.0"; with three dimensions, indexes 0 to 2 form
			// the lower corner and 3 to 5 the upper.
			if (gfResponse.getDimensions() == 1) {
				bbcordn = doc.createTextNode(bbox[0] + "");
			} else if (gfResponse.getDimensions() == 2) {
				bbcordn = doc.createTextNode(bbox[0] + " " + bbox[1]);
			} else if (gfResponse.getDimensions() == 3) {
				bbcordn = doc.createTextNode(bbox[0] + " " + bbox[1] + " " + bbox[2]);
			}
			lowerCorner.appendChild(bbcordn);

			if (gfResponse.getDimensions() == 1) {
				bbcordn = doc.createTextNode(bbox[1] + "");
			} else if (gfResponse.getDimensions() == 2) {
				bbcordn = doc.createTextNode(bbox[2] + " " + bbox[3]);
			} else if (gfResponse.getDimensions() == 3) {
				bbcordn =
						doc.createTextNode(bbox[3] + " " + bbox[4] + " " + bbox[5]);
			}
			upperCorner.appendChild(bbcordn);

		}
           } //end if
	}

	/**
	 * Retrieves the varying namespace alias of a tag.
	 * Tag = One of the non-spatial column names of the corresponding feature type
	 * 
	 * For Tag, there will be only one <ftVaryingNSAlias> uniquely associated with it.
	 * 
	 * The alias is read from the "MDSYS.WFS_FeatureTypeTags$" table.
	 * 
	 * if such a tag does not exist, it will return NULL.
	 * 
	 * @param  : featureTypeName : name of the  featureType
	 *           columnName      : name of the non-spatial column
	 * for which varying NS alias has to be retrieved
	 * 
	 * @return: varying alias for the tag if it exists otherwise NULL
	 */

	 protected static String getVaryingAliases(
			 		Connection  connection,
	                String      featureTypeName,
	                String      columnName)
	           throws Exception {
		 String tagAlias      = null;
		 OracleResultSet   rs = null;
	     OraclePreparedStatement ps = null;

		 //JOB - 1 => find the serial number for the featureTypeName passed as a parameter

		  int  featureTypeId = -1;
		  String stmt =(null);

		  stmt =
"select featureTypeId from mdsys.WFS_FeatureType$ where featuretypename = ?";
	       // Both lookups bind their values as parameters, and ps and rs are closed in finally
	       // before being reused. featureTypeId keeps -1 when the name has no row; only the first
	       // row is read.
	       try {
			ps = (OraclePreparedStatement)connection.prepareStatement(stmt);
			ps.setString(1, featureTypeName);
			logger.finest(
					"Query for getting featureTypeId: "+stmt);
			logger.finest("Parameter 1 : "+featureTypeName);
			rs    = (OracleResultSet)ps.executeQuery();
			if(rs.next()){
				featureTypeId = rs.getInt(1);
			}
	       } finally {
	            Util.close(rs, ps);
	       }
		// An unknown feature type name raises a plain Exception instead of returning a null alias.
		if(featureTypeId == -1){
			throw new Exception("FEATURE TYPE DOES NOT EXIST");
		}else{
			logger.finest("featureTypeId: "+featureTypeId);
		}
		
		//JOB-2 => FIND THE varying alias for the  combination [featureTypeName AND columnName]
		//passed as a parameter

		stmt =
				
"select ftVaryingNSAlias from mdsys.WFS_FeatureTypeTags$ where featuretypeid = ? and " +
"columnname = ?";
		// The alias is the first row's value for this id and column; no row, or a null column
		// value, leaves tagAlias null, and that null is returned.
		try {
		      ps = (OraclePreparedStatement)connection.prepareStatement(stmt);
		      ps.setInt(1, featureTypeId);
	          ps.setString(2, columnName);
	          logger.finest("Query for getVaryingAliases: "+stmt);
	          logger.finest("Parameter 1 : "+featureTypeId);
	          logger.finest("Parameter 2 : "+columnName);
			  rs    = (OracleResultSet)ps.executeQuery();
			  if(rs.next()){
				  tagAlias = rs.getString(1);
			   }
		} finally {
			         Util.close(rs, ps);
		}
		if(tagAlias == null){
			logger.finest("tagAlias is NULL");
		}else{
			logger.finest("tagAlias for featureType: "+
					      featureTypeName +
					      " and its column: "+columnName +
					      " is: "+tagAlias);
		}
		   return tagAlias;
	}
	
	

} // class
