/*
 * Holds one value fetched from the database as an int JDBC type code plus the raw object, and
 * turns it into the text used in XML output. strVal() dispatches on the type code and casts the
 * content to the Java class that code implies. The three-argument strVal first finds the column's
 * declared attribute type in the request's cached feature-type tags. That lookup sets whether a
 * 1.1.0 timestamp keeps its time part, then the version is synced and the call goes to strVal().
 * The version and the date/dateTime flag are instance state, so each call's result depends on what
 * earlier calls set. The is-predicates classify the type code only.
 */
package oracle.spatial.ws.cache;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import oracle.spatial.util.Logger;
import oracle.spatial.wfs.GetFeatureRequest;
import oracle.spatial.wfs.WFSRequest;
import oracle.spatial.wfs.WFSUtil;
import oracle.sql.CHAR;
import oracle.sql.NUMBER;
import oracle.sql.ROWID;

 /**
 * This is class is used internally in TagMap and TypeMap classes to hold the contents fetched
 * from database using solid types of CHAR, NUMBER, DATE, CLOB, BLOB, INT, Struct, Timestamp etc.
 *
 * This class provide method like strVal() which provides a String representation of the content
 * as required for XML Documents.
 */
public class CacheItem{
	/**
	 * JDBC type code, or CacheConstants.SPATIAL_TYPE or XML_TYPE. It stays 0 until setType is
	 * called, and 0 matches no strVal branch, so the result is null.
	 */
	int type;
	/**
	 * Must be the class strVal casts to for the current type. A mismatch throws
	 * ClassCastException, which strVal does not catch.
	 */
	Object content;
        /**
         * Only the exact string "1.1.0" changes date output; every other value, including this
         * default, formats with getIsoDate.
         */
        private String wfsVersion = "1.0.0" ;
        /**
         * Set by the column lookup in strVal(request, ...) and read when a date/time value is
         * formatted.
         */
        private boolean dateTimeFormatWithTimeWFS110 = false ;
    static Logger logger = Logger.getLogger("oracle.spatial.ws.cache.CacheItem");


    /**
     * Constructor to create WFS cache items
     * @param request WFS Request object in which this used
     */
    public CacheItem(WFSRequest request){
        // A null request or a null version keeps the "1.0.0" default.
        if( request != null ) {
            String version = request.getVersion(); 
            if( version != null ) {
              wfsVersion = version; 
            }
          }

    }

    /**
     * Keeps the "1.0.0" default and the date-only flag.
     */
    public CacheItem() {
    }

    /**
     * Returns the value of this object as a <code>java.lang.String</code>, using the WFS version
     * of the request and the attribute type of the given column of the feature type to choose
     * the date/time format.
     *
     * @param request WFS request the value is formatted for
     * @param featureTypeName feature type whose tags are looked up
     * @param columnName column of the feature type this value belongs to
     * @return <code>java.lang.String</code> representation of attribute value.
     */
     public String strVal(WFSRequest request, String featureTypeName, String columnName){
    // the request is passed in because each WFSRequest can have
    // multiple calls to featureTypeName.
        logger.debug("wfsVersion : "+wfsVersion);
        //getting wfs version from wfs request and setting the wfs version here
        GetFeatureRequest getFeatureRequest = (GetFeatureRequest)request.getRequest();

        // featureTypeName must be a key of the tag map, and every row must carry COLUMNNAME and
        // ATTRTYPE. Otherwise a null is dereferenced and a NullPointerException is thrown.
        ArrayList feartureArray = (ArrayList) request.getCacheManager().getFeatureTypeTags().get(featureTypeName);
        // The loop does not stop at the first match, so if several rows match, the last one
        // decides the flag. If no row matches, the flag keeps its earlier value.
        for (int i = 0; i < feartureArray.size();  i++) {
            Hashtable rhash = (Hashtable) feartureArray.get(i);
            if(((String)rhash.get(CacheConstants.COLUMNNAME)).equalsIgnoreCase(columnName))  {
                String rowType = (String)rhash.get(CacheConstants.ATTRTYPE);
                // The comparison ignores case. For example, ATTRTYPE "DATETIME" sets the flag to
                // true, so a 1.1.0 timestamp keeps its time part; "date" or any other type clears
                // the flag.
                if(rowType.equalsIgnoreCase("date")) {
                   dateTimeFormatWithTimeWFS110 = false;
                }
                else if(rowType.equalsIgnoreCase("dateTime")) {
                    dateTimeFormatWithTimeWFS110 = true;
                } else {
                  dateTimeFormatWithTimeWFS110 = false;
                }
            }
        }

          // request.getRequest() must be a GetFeatureRequest, or the earlier cast throws.
          // wfsVersion takes whatever the GetFeatureRequest reports after the set.
          getFeatureRequest.setVersion(request.getVersion());
          wfsVersion = getFeatureRequest.getVersion();
          logger.debug("wfsVersion after set: "+wfsVersion);

        return strVal();
    }

   /**
     * this method will return value of this object represented in  <code>java.lang.String</code>.
     * it will used in combination with <code>getType()</code> method which return solid enumerated
     * data type.
     *
     * character, numeric, date/time and CLOB types are converted to a String.
     * <p> if the type is not one of these, or the content is <code>null</code>
     * or cannot be read, then <code>null</code> is returned.
     *
     * @return <code>java.lang.String</code> representation of attribute value.
     */
    public String strVal(){

           // Only SQLException and IOException are caught, and both turn into a null result.
           try{
                // Content is matched by exact class name. A String is returned as is, an
                // oracle.sql.CHAR is converted with getString, and any other class gives null.
                if (type == java.sql.Types.VARCHAR || type == java.sql.Types.CHAR ||
                    type==-1){
                    if (content == null) return null;
                    if (content.getClass ().getName().equals("java.lang.String"))
                        return (String)content;
                    if (content.getClass ().getName().equals("oracle.sql.CHAR"))
                        return ((CHAR)content).getString();
                    return null;
                }
               else if (type== java.sql.Types.INTEGER ||
                        type== java.sql.Types.NUMERIC){

                     if (content == null) return null;

                   // Integer, oracle.sql.NUMBER and Double are the only accepted classes for these
                   // two codes; any other gives null.
                   if (content.getClass ().getName().equals("java.lang.Integer"))
                        return ""+((Integer)content).intValue();
                    if (content.getClass ().getName().equals("oracle.sql.NUMBER"))
                    {
                        String nString = ((NUMBER)content).stringValue();
                        // Drops a trailing ".0". For "12.0", indexOf(".0") is 2, the tail ".0"
                        // matches, and "12" is returned. For "12.05", the tail ".05" differs, so
                        // the text stays unchanged.
                        if (nString.indexOf (".0") > -1)
                        {
                            if (nString.substring (nString.indexOf (".0")).equals (".0"))
                            {
                                return nString.substring (0,nString.length() - 2) ;
                            }
                            else return ((NUMBER)content).stringValue();
                        }
                        else
                            return ((NUMBER)content).stringValue();
                    }
                    if (content.getClass ().getName().equals("java.lang.Double"))
                    {

                        if (content == null) return null;
                        // Same trimming as NUMBER. "1.0E10" keeps its form, because the tail from
                        // the first ".0" is ".0E10", not ".0".
                        String nString = "" +((Double)content).doubleValue();
                        if (nString.indexOf (".0") > -1)
                        {
                            if (nString.substring (nString.indexOf (".0")).equals (".0"))
                            {
                                return nString.substring (0,nString.length() - 2) ;
                            }
                            else return nString;
                        }
                        else return nString;
                    }
                    return null;
                }

               // 64 bit integer
                else if (type == Types.BIGINT){
                    if (content == null) return null;
                     return ((BigInteger)content).toString();
                 }
                else if (type == java.sql.Types.FLOAT){
                    if (content == null) return null;
                 return ((Float)content).toString();
                }
                else if (type== java.sql.Types.ROWID){
                    if (content == null) return null;
                    ROWID r = (ROWID)content;
                return r.stringValue();
                }
                else if (type == java.sql.Types.DOUBLE){
                    if (content == null) return null;
                 return ((Double)content).toString();
                 }
                else if (type ==  Types.REAL){
                    if (content == null) return null;
                 return ((BigDecimal)content).toString();
                }

                else if (type ==  java.sql.Types.DECIMAL) {
                   if (content == null) return null;
                     return ((BigDecimal)content).toString();
                }


                else if (type == java.sql.Types.DATE || type == -101 || type == -102
                         || type==java.sql.Types.TIMESTAMP || type==java.sql.Types.TIME ||
                    type==93 || type==92 ){
                    // Every date and time code here expects a java.sql.Timestamp. Its milliseconds
                    // are wrapped in a java.util.Date before formatting.
                    if (content == null) return null;
                    long dateTime = 0;
                    Timestamp ts = (Timestamp)content;
                    dateTime = ts.getTime ();
                    Date tsDate = new Date(dateTime);
                    String dtStr = "";

                logger.debug("wfsVersion while computing TIME/DATE type: "+wfsVersion);
                // Only 1.1.0 honours the flag. After a dateTime is formatted, the flag is cleared,
                // so the next call on this item without a fresh lookup gets the date-only form
                // from getIsoDateWithoutT.
                if( wfsVersion.equals("1.1.0") ) {
                   if (dateTimeFormatWithTimeWFS110 ) { // dateTime 
                      dtStr = DateUtil.getIsoDate(tsDate);
                      dateTimeFormatWithTimeWFS110 = false;
                   } else { // date
                      dtStr = DateUtil.getIsoDateWithoutT(tsDate);
                   }
                }
                 else if( wfsVersion.equals("1.0.0") ) {
                       dtStr = DateUtil.getIsoDate(tsDate);   
                }
                 else {
                       dtStr = DateUtil.getIsoDate(tsDate);   //Default Case
                }
                
                return dtStr;
                }
                else if (type == 2005){
                    // Content here must be a java.sql.Clob, whose text is read through
                    // WFSUtil.clobToStr. A read failure lands in the catch blocks and gives null.
                    if (content == null) return null;
                    Clob theClob= null ;
                    return WFSUtil.clobToStr ((Clob)content);
                  } 

           }
        catch (SQLException sqe){
               return null;
        }
        catch (IOException ioe){
            return null;
        }
        // Reached for every code not tested above, such as SPATIAL_TYPE, XML_TYPE, STRUCT, ARRAY
        // and BLOB, all of which give null.
        return null;

    }


    /**
     * Does not check the object against the current type; callers set type and content as a
     * matching pair.
     */
    public void setContent(Object content){
        this.content= content;

    }

    public Object getContent(){
        return content;

    }



    public void setType (int type) {
        this.type = type;
    }

    public int getType(){
        return type;
    }

    /**
     * Only spatial, CLOB, BLOB, STRUCT and ARRAY codes count as not simple; every other code,
     * including 0, is simple.
     */
    public boolean isSimple (){
        if (isSpatial() == true) return false;
        if (isCLOB() ==true) return false;
        if (isBLOB() == true) return false;
        if (type == Types.STRUCT) return false;
        if (type == Types.ARRAY) return false;
        return true;
    }

    public boolean isArray (){
        if (type == Types.ARRAY) return true;
        return false;
    }

    public boolean isSpatial(){
        // Compares against the current value of CacheConstants.SPATIAL_TYPE, read at call time.
        if (type == CacheConstants.SPATIAL_TYPE) return true;
        return false;
    }

    public boolean isXmlType(){
        if (type == CacheConstants.XML_TYPE) return true;
        return false;
    }

    public boolean isEmpty (){
        // Only a null content counts as empty; an empty String does not.
        if (content == null) return true;
        return false;
    }
    public boolean isCLOB(){
        if (type == Types.CLOB ) return true;
        return false;
    }

    public boolean isBLOB(){
                                if (type == Types.BLOB)
            return true;
        return false;
    }

}
