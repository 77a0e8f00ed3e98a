/*
 * Runs SDO_GEOR procedures and functions on GeoRaster objects that the Java side identifies by a
 * raster data table name and a raster ID. Every public operation first calls validateConn for each
 * SdoGeoRaster argument. That lookup leaves the owner, table and column of the matching GeoRaster
 * in three shared fields, which the operation copies into locals before any later lookup
 * overwrites them. The operation then builds an anonymous PL/SQL block as text that selects each
 * GeoRaster into a local variable, usually locking the row it writes with FOR UPDATE, runs the
 * SDO_GEOR routine and, in many operations, stores the changed object back with an UPDATE filtered
 * by the same raster ID and table. Numbers and escaped strings go into the text as literals, while
 * JGeometry inputs and results pass as bind or out parameters, and no method commits, so
 * persistence follows the connection's transaction settings.
 */
package oracle.spatial.georaster.sql;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.georaster.GeoRasterException;
import oracle.spatial.georaster.JGeoRaster;
import oracle.spatial.util.Util;
import oracle.sql.NUMBER;

/**
 * Apart from the connection, the only state is the owner, table and column found by the most
 * recent validateConn call. Those three fields are scratch values: each public method reads them
 * straight after the lookup that set them. A method that handles several rasters must therefore
 * copy them into locals before it looks up the next raster.
 */
public class SdoGeorPKG 
{  
  /**
   * Database connection object
   */
  private Connection m_connection;
  /**
   * Counts the system-data rows whose raster ID and raster data table match the two bind values;
   * validateConn uses the count to require exactly one owning GeoRaster column. The table name is
   * bound exactly as passed, without the toUpperCase that is applied when the same name is written
   * into the generated PL/SQL blocks.
   */
  private final String QUERY1 = "select count(*) from all_sdo_geor_sysdata where raster_id=? and rdt_table_name=?";
  /**
   * Fetches the owner, table and column that hold the GeoRaster for the same raster ID and table
   * pair. validateConn reads the result by position 1, 2 and 3, so the column order here decides
   * which field each value fills.
   */
  private final String QUERY2 = "select owner,table_name, column_name from all_sdo_geor_sysdata where raster_id=? and rdt_table_name=?";
  /**
   * Messages for validateConn failures: ERROR1 when the raster data table name is null, ERROR2
   * when the count query finds no match, and ERROR3 when it finds more than one.
   */
  private final String ERROR1 = "RDT is invalid.";
  private final String ERROR2 = "Can not find a GeoRaster object with specified rdt and rid.";
  private final String ERROR3 = "Multiple GeoRaster objects associated with specified rdt and rid.";
  /**
   * Output of validateConn, overwritten on every successful call. The generated PL/SQL puts these
   * values unquoted into the FROM, SELECT and UPDATE clauses as owner.table and a.column, so they
   * act as identifiers rather than string literals.
   */
  private String m_schemaName, m_tableName, m_columnName;
  
  /**
   * Resolves a raster data table name and a raster ID to the one table column that holds the
   * GeoRaster, and stores the owner, table and column in the three shared fields. Matches are
   * counted first, so zero or several matches fail before the location query runs; a failure in
   * the count step leaves the fields as the previous call set them.
   */
  private void validateConn(String rdtTableName,NUMBER rasterID) throws GeoRasterException{
	  
	  try{
	    // A null name is rejected with ERROR1 before any database work; an empty string is not
	    // caught here and goes on to the count query, which then finds no match.
	    if (rdtTableName==null)
	    throw new GeoRasterException(ERROR1);

	    PreparedStatement stmt;
	    ResultSet res;
	  
	    stmt=m_connection.prepareStatement(QUERY1); 
	    // The NUMBER raster ID is bound as a double. A null rasterID raises a NullPointerException
	    // at this point, which the catch at the end converts into a GeoRasterException.
	    stmt.setDouble(1,(rasterID).doubleValue());
	    stmt.setString(2,rdtTableName);
	    res = stmt.executeQuery();
	    int tmp=0;
	    // count(*) returns a single row, so the loop body runs once and tmp takes the count; tmp
	    // would stay 0 only if no row came back.
	    while(res.next())
	    {
	      tmp = res.getInt(1);
	    } 
	  
	  
	  res.close();
	  stmt.close();
	  // The count decides the path: 0 stops with ERROR2, 1 goes on to fetch the location, and 2 or
	  // more stops with ERROR3 because the owner, table and column could not be chosen uniquely.
	  if (tmp==0)
	  throw new GeoRasterException(ERROR2);
	  
	  if (tmp>1)
	  throw new GeoRasterException(ERROR3);
	  stmt.close();
	  
	    // Uses the same two bind values as the count query, so the row found here is the single
	    // row counted above.
	    stmt=m_connection.prepareStatement(QUERY2); 
	    stmt.setDouble(1,(rasterID).doubleValue());
	    stmt.setString(2,rdtTableName);
		    
	  
	  res = stmt.executeQuery();
	  // The count check guarantees exactly one row, so one next() call, whose result is not
	  // tested, positions the cursor on it.
	  res.next();
	  // Each name passes through Util.checkSQLName with a limit of 32 before it is stored, because
	  // the stored names are later concatenated into SQL text as identifiers.
	  m_schemaName=Util.checkSQLName(res.getString(1),32); 
	  m_tableName=Util.checkSQLName(res.getString(2),32); 
	  m_columnName=Util.checkSQLName(res.getString(3),32); 
	  
	  res.close();
	  stmt.close();
	  }catch(Exception e){
		  if (e instanceof GeoRasterException)
		         throw (GeoRasterException)e;
		        else
		         throw new GeoRasterException(e.getMessage());
	  }


  }




  /**
   * This constructor will assign the database connection to be used for
   * all the operation.
   * 
   * @param conn the db connection object
   */
  public SdoGeorPKG(Connection conn) 
  {
    // The connection is stored without a check; with null, the first validateConn fails while
    // preparing its query and reports a GeoRasterException.
    m_connection = conn;
  }
  
  /**
   * Plain data holder for one ground control point; getGCPString writes its fields into an
   * SDO_GEOR_GCP constructor call in the order they are declared here. Because it is a non-static
   * inner class, it needs an enclosing instance and is created as pkg.new SdoGeorGCP() for an
   * SdoGeorPKG pkg.
   */
  public class SdoGeorGCP
  {
    /**
     * Written as a quoted literal after escapeLiteral doubles any single quote.
     */
    public String pointID;
    /**
     * A null description is written as the empty literal '' instead of SQL null.
     */
    public String description;
    public int pointType;

    /**
     * Written as a plain integer immediately before cellCoordinates; modelDimension likewise
     * precedes modelCoordinates.
     */
    public int cellDimension;
    /**
     * A null or empty array becomes SQL null. Otherwise each double is written in Java's default
     * text form, so 12 appears as 12.0 inside SDO_NUMBER_ARRAY(...).
     */
    public double [] cellCoordinates;    
    public int  modelDimension;
    public double [] modelCoordinates;    
    /**
     * Follows the same null-or-array rule as the coordinate arrays and is the second-to-last
     * attribute of each SDO_GEOR_GCP.
     */
    public double[] accuracy;
    /**
     * Written as the last attribute of each SDO_GEOR_GCP constructor call.
     */
    public int status;
  }
  
  /**
   * Holds the GCP-based georeferencing argument of the refType overload of georeference, which
   * turns it into an SDO_GEOR_GCPGEOREFTYPE constructor call; a null instance is sent as SQL null.
   * Like SdoGeorGCP, it needs an enclosing SdoGeorPKG instance to be created.
   */
  public class SdoGeorGCPRefType
  {
    /**
     * First constructor argument, written as a quoted literal after escapeLiteral doubles any
     * single quote.
     */
    public String FFMethodType;
    /**
     * Written as given; nothing here compares it with the length of gcps.
     */
    public int numberGCP;
    /**
     * Serialized through getGCPString, so a null or empty array becomes SQL null.
     */
    public SdoGeorGCP [] gcps;
    /**
     * A null or empty array becomes SQL null; otherwise the values are written as an
     * SDO_NUMBER_ARRAY.
     */
    public double [] solutionAccuracy;
  }
  
  /**
   * This method will set the db connection
   * @param conn the db connection object
   */
  public void setConnection(Connection conn) 
  {
    // Later calls use the new connection. Names left by an earlier validateConn are not carried
    // over, because every operation looks up its rasters again.
    m_connection = conn;
  }


  /**
   * This method will return the db connection
   * @return the db connection
   */
  public Connection getConnection() 
  {
    return m_connection;
  }

  /**
   * Runs sdo_geor.changeFormatCopy from the GeoRaster of sgrs into the GeoRaster of sgr and writes
   * sgr's object back to its row. Both rasters are resolved by validateConn first, so an unknown
   * or ambiguous raster stops the call before any PL/SQL runs. When nbands is given, it becomes an
   * extra trailing number-array argument.
   */
  public void changeFormatCopy(SdoGeoRaster sgrs,String format,SdoGeoRaster sgr,double[] nbands) throws Exception{
    String nbandsstring="";
    // For nbands {1, 3}, the loop yields ",sdo_number_array(1.0,3.0)", because doubles are
    // concatenated in Java's default form. A null or empty array leaves the string empty, so the
    // generated call has one argument fewer.
    if (nbands!=null&&nbands.length>0)
    {
      nbandsstring=",sdo_number_array(";
      for (int i=0;i<nbands.length;i++)
      {
        nbandsstring+=nbands[i];
        // The comma is added only between elements and never after the last one; a single element
        // {2} gives ",sdo_number_array(2.0)".
        if (i<nbands.length-1)
        {
          nbandsstring+=",";
        }
      }
      nbandsstring+=")";
    }
    
       String s_sgrs_rdtTableName=sgrs.getRasterDataTable();
       NUMBER s_sgrs_rId=sgrs.getRasterID();
      
      // The source is looked up first and its names are copied into locals at once, because the
      // next validateConn, for sgr, overwrites the shared fields.
      validateConn(s_sgrs_rdtTableName,s_sgrs_rId);
        String s_sgrs_ownerName=m_schemaName;
        String s_sgrs_tableName=m_tableName;
        String s_sgrs_columnName=m_columnName;
        
        String ss_sgrs_rdtTableName=sgr.getRasterDataTable();
        NUMBER ss_sgrs_rId=sgr.getRasterID();
      
      // Resolves the target; from here on, the shared fields describe sgr, not sgrs.
      validateConn(ss_sgrs_rdtTableName,ss_sgrs_rId);
        String ss_sgrs_ownerName=m_schemaName;
        String ss_sgrs_tableName=m_tableName;
        String ss_sgrs_columnName=m_columnName;
       
       // Both SELECTs filter on the raster ID written as a double literal (ID 21 becomes 21.0) and
       // on the upper-cased table name. The target row is read FOR UPDATE, which locks it until
       // the transaction ends, so the UPDATE after the procedure writes gr1 back to a row no other
       // session can change in between. The format text is escaped and always quoted.
       String query = 
            "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
            +"begin\n"
            +"   SELECT a."+s_sgrs_columnName+" into gr"
            +"  FROM "+s_sgrs_ownerName+"."+s_sgrs_tableName+" a WHERE a."+s_sgrs_columnName+".rasterid="+sgrs.getRasterID().doubleValue()+" and a."+s_sgrs_columnName+".RASTERDATATABLE='"+sgrs.getRasterDataTable().toUpperCase()+"';\n" 
            +"   SELECT a."+ss_sgrs_columnName+" into gr1 "
            +"  FROM "+ss_sgrs_ownerName+"."+ss_sgrs_tableName+" a WHERE a."+ss_sgrs_columnName+".rasterid="+sgr.getRasterID().doubleValue()+" and a."+ss_sgrs_columnName+".RASTERDATATABLE='"+sgr.getRasterDataTable().toUpperCase()+"' for update;\n"
            +"   sdo_geor.changeFormatCopy(gr,'"+escapeLiteral(format)+"',gr1"+nbandsstring+");\n" 
            +"   UPDATE "+ss_sgrs_ownerName+"."+ss_sgrs_tableName+" a SET a."+ss_sgrs_columnName+"=gr1 "
            +"WHERE a."+ss_sgrs_columnName+".rasterid="+sgr.getRasterID().doubleValue()+" and a."+ss_sgrs_columnName+".RASTERDATATABLE='"+sgr.getRasterDataTable().toUpperCase()+"';\n"
            +"end;";
            // The finally block closes the statement whether execute succeeds or throws, and any
            // exception from execute propagates unchanged.
            PreparedStatement stmt = m_connection.prepareStatement( query );
            try {
            stmt.execute();
            } finally {
            stmt.close();
            }
  }
  
  /**
   * Runs sdo_geor.copy from src's GeoRaster into dest's. The block reads src into gr without a
   * lock, reads dest into gr1 FOR UPDATE, calls copy(gr,gr1), and then stores gr1 in dest's row
   * using the same filter as the locking SELECT, so the UPDATE hits the row that was just locked.
   */
  public void copy(SdoGeoRaster src,SdoGeoRaster dest) throws Exception{
    String s_src_rdtTableName=src.getRasterDataTable();
       NUMBER s_src_rId=src.getRasterID();
      
      // src's owner, table and column are copied into locals straight after its lookup, because
      // validating dest next replaces the shared fields.
      validateConn(s_src_rdtTableName,s_src_rId);
        String s_src_ownerName=m_schemaName;
        String s_src_tableName=m_tableName;
        String s_src_columnName=m_columnName;
        
        String ss_sgr_rdtTableName=dest.getRasterDataTable();
        NUMBER ss_sgr_rId=dest.getRasterID();
      
      validateConn(ss_sgr_rdtTableName,ss_sgr_rId);
        String ss_sgr_ownerName=m_schemaName;
        String ss_sgr_tableName=m_tableName;
        String ss_sgr_columnName=m_columnName;
        // The dest SELECT and UPDATE build their filter from the locals ss_sgr_rId and
        // ss_sgr_rdtTableName, while the src SELECT calls the getters again; in both cases the ID
        // is written as a double and the table name upper-cased.
        String query =
          "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
            +"begin\n"
            +"   SELECT a."+s_src_columnName+" into gr"
            +"  FROM "+s_src_ownerName+"."+s_src_tableName+" a WHERE a."+s_src_columnName+".rasterid="+src.getRasterID().doubleValue()+" and a."+s_src_columnName+".RASTERDATATABLE='"+src.getRasterDataTable().toUpperCase()+"';\n"
            +"   SELECT a."+ss_sgr_columnName+" into gr1 "
            +"  FROM "+ss_sgr_ownerName+"."+ss_sgr_tableName+" a WHERE a."+ss_sgr_columnName+".rasterid="+ss_sgr_rId.doubleValue()+" and a."+ss_sgr_columnName+".RASTERDATATABLE='"+ss_sgr_rdtTableName.toUpperCase()+"' for update;\n"
            +"   sdo_geor.copy(gr,gr1);\n" 
            +"   UPDATE "+ss_sgr_ownerName+"."+ss_sgr_tableName+" a SET a."+ss_sgr_columnName+"=gr1 "
            +"WHERE a."+ss_sgr_columnName+".rasterid="+ss_sgr_rId.doubleValue()+" and a."+ss_sgr_columnName+".RASTERDATATABLE='"+ss_sgr_rdtTableName.toUpperCase()+"';\n"
            +"end;";
            PreparedStatement stmt = m_connection.prepareStatement( query );
            // On failure the statement is closed before the exception is rethrown unchanged; on
            // success it is closed after execute.
            try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
            stmt.close();
  }
  
  /**
   * Merges the layers of destGeoRaster into deltaGeoRaster and stores the updated deltaGeoRaster.
   * @param destGeoRaster georaster object whose layers are merged
   * @param stopLayer stop layer
   * @param deltaGeoRaster georaster object that receives the layers
   * @param layerOrder layerOrder
   * @exception java.lang.Exception exception raised during the operation
   */
  public void mergeLayers(SdoGeoRaster destGeoRaster,String stopLayer,SdoGeoRaster deltaGeoRaster,double[] layerOrder) throws Exception

  {
    // Quotes are doubled before the name is wrapped in quotes below, so a stop layer a'b reaches
    // the block as 'a''b'. escapeLiteral returns null for null, which sends the code into the SQL
    // null branch.
    stopLayer=escapeLiteral(stopLayer);
    
    String layerOrderString="";
    // The optional order array is built as in changeFormatCopy: {3,1} becomes
    // ",sdo_number_array(3.0,1.0)", and null or empty adds nothing.
    if (layerOrder!=null&&layerOrder.length>0)
    {
      layerOrderString=",sdo_number_array(";
      for (int i=0;i<layerOrder.length;i++)
      {
        layerOrderString+=layerOrder[i];
        if (i<layerOrder.length-1)
        {
          layerOrderString+=",";
        }
      }
      layerOrderString+=")";
    }    
    
    // stopLayerName always carries its own leading comma, because the stop layer keeps its
    // position in the call even when it is null; the order array, by contrast, disappears entirely
    // when absent.
    String stopLayerName=null;
    if(stopLayer!=null)
    {
      stopLayerName=",'"+stopLayer+"'";        
    }
    else
    {
      stopLayerName=",null";
    }
    
       String s_destGeoRaster_rdtTableName=destGeoRaster.getRasterDataTable();
       NUMBER s_destGeoRaster_rId=destGeoRaster.getRasterID();
      
      // destGeoRaster is resolved first and read into gr. deltaGeoRaster is resolved second and
      // becomes gr1, the locked row that receives the result.
      validateConn(s_destGeoRaster_rdtTableName,s_destGeoRaster_rId);
        String s_destGeoRaster_ownerName=m_schemaName;
        String s_destGeoRaster_tableName=m_tableName;
        String s_destGeoRaster_columnName=m_columnName;
        
        String ss_destGeoRaster_rdtTableName=deltaGeoRaster.getRasterDataTable();
        NUMBER ss_destGeoRaster_rId=deltaGeoRaster.getRasterID();
      
      validateConn(ss_destGeoRaster_rdtTableName,ss_destGeoRaster_rId);
        String ss_destGeoRaster_ownerName=m_schemaName;
        String ss_destGeoRaster_tableName=m_tableName;
        String ss_destGeoRaster_columnName=m_columnName;
     
            // The generated call passes gr1 (deltaGeoRaster) first and gr (destGeoRaster) second,
            // followed by the stop layer and the optional layer order. deltaGeoRaster's row is the
            // only one locked and the only one updated afterwards.
            String query =
            "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
            +"begin\n"
            +"   SELECT a."+s_destGeoRaster_columnName+" into gr"
            +"  FROM "+s_destGeoRaster_ownerName+"."+s_destGeoRaster_tableName+" a WHERE a."+s_destGeoRaster_columnName+".rasterid="+destGeoRaster.getRasterID().doubleValue()+" and a."+s_destGeoRaster_columnName+".RASTERDATATABLE='"+destGeoRaster.getRasterDataTable().toUpperCase()+"';\n"
            +"   SELECT a."+ss_destGeoRaster_columnName+" into gr1 "
            +"  FROM "+ss_destGeoRaster_ownerName+"."+ss_destGeoRaster_tableName+" a WHERE a."+ss_destGeoRaster_columnName+".rasterid="+deltaGeoRaster.getRasterID().doubleValue()+" and a."+ss_destGeoRaster_columnName+".RASTERDATATABLE='"+deltaGeoRaster.getRasterDataTable().toUpperCase()+"' for update;\n"
            +"   sdo_geor.mergeLayers(gr1,gr"+stopLayerName+layerOrderString+");\n"
            +"   UPDATE "+ss_destGeoRaster_ownerName+"."+ss_destGeoRaster_tableName+" a SET a."+ss_destGeoRaster_columnName+"=gr1 "
            +"WHERE a."+ss_destGeoRaster_columnName+".rasterid="+deltaGeoRaster.getRasterID().doubleValue()+" and a."+ss_destGeoRaster_columnName+".RASTERDATATABLE='"+deltaGeoRaster.getRasterDataTable().toUpperCase()+"';\n"
            +"end;";
            PreparedStatement stmt = m_connection.prepareStatement( query );
            try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
            stmt.close();
  } 
  
  /**
   * Merges the layers of destGeoRaster and deltaGeoRaster into deltaGeoRaster2 and stores the updated deltaGeoRaster2.
   * @param destGeoRaster first georaster object to merge
   * @param stopLayer stop layer
   * @param deltaGeoRaster second georaster object to merge
   * @param layerOrder layerOrder 
   * @param layerZero layerZero
   * @param deltaGeoRaster2 georaster object that receives the result
   * @param layerIndex layerIndex
   * @exception java.lang.Exception exception raised during the operation
   */
  public void mergeLayers(SdoGeoRaster destGeoRaster,String stopLayer,SdoGeoRaster deltaGeoRaster,String layerOrder,String layerZero, SdoGeoRaster deltaGeoRaster2,double [] layerIndex) throws Exception
  {
    // All three text arguments are escaped before quoting. A null argument is still null
    // afterwards, so the checks below write the bare keyword null for it.
    stopLayer=escapeLiteral(stopLayer);
    layerOrder=escapeLiteral(layerOrder);
    layerZero=escapeLiteral(layerZero);
    // {2,4} becomes ",sdo_number_array(2.0,4.0)"; a null or empty layerIndex drops the final
    // argument entirely.
    String layerIndexString="";
    if (layerIndex!=null&&layerIndex.length>0)
    {
      layerIndexString=",sdo_number_array(";
      for (int i=0;i<layerIndex.length;i++)
      {
        layerIndexString+=layerIndex[i];
        if (i<layerIndex.length-1)
        {
          layerIndexString+=",";
        }
      }
      layerIndexString+=")";
    }
    
    // Each of the three optional texts becomes either a quoted literal or the bare keyword null.
    // Unlike layerIndex, they keep their positions in the call even when null.
    String stopLayerString=null;
    if(stopLayer!=null)
    {
      stopLayerString="'"+stopLayer+"'";
    }
    else
    {
      stopLayerString="null";
    }    
    
    String layerOrderString=null;
    if(layerOrder!=null)
    {
      layerOrderString="'"+layerOrder+"'";
    }
    else
    {
      layerOrderString="null";
    }
    
    String layerZeroString=null;
    if(layerZero!=null)
    {
      layerZeroString="'"+layerZero+"'";
    }
    else
    {
      layerZeroString="null";
    }
    
        String s_destGeoRaster_rdtTableName=destGeoRaster.getRasterDataTable();
       NUMBER s_destGeoRaster_rId=destGeoRaster.getRasterID();
      
      // The three lookups run in the order destGeoRaster, deltaGeoRaster2, deltaGeoRaster, and
      // each set of names is copied to locals before the next lookup overwrites the shared fields.
      // The SELECTs below run in a different order, which does not matter because they use only
      // the copied locals.
      validateConn(s_destGeoRaster_rdtTableName,s_destGeoRaster_rId);
        String s_destGeoRaster_ownerName=m_schemaName;
        String s_destGeoRaster_tableName=m_tableName;
        String s_destGeoRaster_columnName=m_columnName;
    
       String ss_destGeoRaster_rdtTableName=deltaGeoRaster2.getRasterDataTable();
       NUMBER ss_destGeoRaster_rId=deltaGeoRaster2.getRasterID();
      
      validateConn(ss_destGeoRaster_rdtTableName,ss_destGeoRaster_rId);
        String ss_destGeoRaster_ownerName=m_schemaName;
        String ss_destGeoRaster_tableName=m_tableName;
        String ss_destGeoRaster_columnName=m_columnName;
      
       String s_sgr_rdtTableName=deltaGeoRaster.getRasterDataTable();
       NUMBER s_sgr_rId=deltaGeoRaster.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
        String s_sgr_tableName=m_tableName;
        String s_sgr_columnName=m_columnName;
      
      
      // gr holds destGeoRaster, gr2 holds deltaGeoRaster, and gr1 holds deltaGeoRaster2; only
      // gr1's row is locked and written back. The call receives, in order, gr, the stop layer,
      // gr2, the layer order, the layer zero text, gr1 and the optional index array.
      String query =
          "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
            +"  gr2 sdo_georaster;\n"
            +"begin\n"
            +"   SELECT a."+s_destGeoRaster_columnName+" into gr"
            +"  FROM "+s_destGeoRaster_ownerName+"."+s_destGeoRaster_tableName+" a WHERE a."+s_destGeoRaster_columnName+".rasterid="+destGeoRaster.getRasterID().doubleValue()+" and a."+s_destGeoRaster_columnName+".RASTERDATATABLE='"+destGeoRaster.getRasterDataTable().toUpperCase()+"';\n"
            +"   SELECT a."+s_sgr_columnName+" into gr2"
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+deltaGeoRaster.getRasterID().doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+deltaGeoRaster.getRasterDataTable().toUpperCase()+"';\n"
            +"   SELECT a."+ss_destGeoRaster_columnName+" into gr1 "
            +"  FROM "+ss_destGeoRaster_ownerName+"."+ss_destGeoRaster_tableName+" a WHERE a."+ss_destGeoRaster_columnName+".rasterid="+deltaGeoRaster2.getRasterID().doubleValue()+" and a."+ss_destGeoRaster_columnName+".RASTERDATATABLE='"+deltaGeoRaster2.getRasterDataTable().toUpperCase()+"' for update;\n"
            +"   sdo_geor.mergeLayers(gr,"+stopLayerString+",gr2,"+layerOrderString+","+layerZeroString+",gr1"+layerIndexString+");\n"
            +"   UPDATE "+ss_destGeoRaster_ownerName+"."+ss_destGeoRaster_tableName+" a SET a."+ss_destGeoRaster_columnName+"=gr1 "
            +"WHERE a."+ss_destGeoRaster_columnName+".rasterid="+deltaGeoRaster2.getRasterID().doubleValue()+" and a."+ss_destGeoRaster_columnName+".RASTERDATATABLE='"+deltaGeoRaster2.getRasterDataTable().toUpperCase()+"';\n"
            +"end;";
            PreparedStatement stmt = m_connection.prepareStatement( query );
            try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
            stmt.close();
  }
    
  /**
   * Runs sdo_geor.mosaic on a table and column named by text and writes the result into
   * destGeoRaster's row, which is read FOR UPDATE into gr and updated with gr after the call.
   */
  public void mosaic(String layerOrderTableName,String layerOrderColumnName,SdoGeoRaster destGeoRaster,String layerZero,double [] layerIndex) throws Exception
  {
    // Escaping runs before the emptiness checks; an empty string stays empty after escapeLiteral,
    // so both checks still detect it.
    layerOrderTableName=escapeLiteral(layerOrderTableName);
    layerOrderColumnName=escapeLiteral(layerOrderColumnName);
    layerZero=escapeLiteral(layerZero);
    // A null or empty name stops here with a GeoRasterException before any lookup or database
    // work; the message text names the parameter differently from the Java parameter.
    if (layerOrderTableName==null||layerOrderTableName.equals(""))
     throw new GeoRasterException("georasterTableName can not be null.");
    
    if (layerOrderColumnName==null||layerOrderColumnName.equals(""))
     throw new GeoRasterException("georasterColumnName can not be null.");
   
    // The two names are passed as quoted string literals rather than identifiers, so their case
    // reaches the procedure exactly as given.
    String _layerOrderTableName="'"+layerOrderTableName+"'";
    String _layerOrderColumnName="'"+layerOrderColumnName+"'";
    String layerIndexString="";
    // Same trailing-array rule as the other methods: {1} becomes ",sdo_number_array(1.0)", and
    // null or empty adds nothing.
    if (layerIndex!=null&&layerIndex.length>0)
    {
      layerIndexString=",sdo_number_array(";
      for (int i=0;i<layerIndex.length;i++)
      {
        layerIndexString+=layerIndex[i];
        if (i<layerIndex.length-1)
        {
          layerIndexString+=",";
        }
      }
      layerIndexString+=")";
    }
    
    // layerZero keeps its position in the call: a null value becomes the keyword null, and any
    // other value becomes a quoted literal.
    String layerZeroString=null;
    if(layerZero==null)
    {
      layerZeroString="null";
    }
    else
    {
      layerZeroString="'"+layerZero+"'";
    }
    
       String s_sgr_rdtTableName=destGeoRaster.getRasterDataTable();
       NUMBER s_sgr_rId=destGeoRaster.getRasterID();
      
      // This is the only raster lookup; the layer-order table and column are not checked against
      // the system data.
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
        String s_sgr_tableName=m_tableName;
        String s_sgr_columnName=m_columnName;
            // The argument order in the generated call is table name, column name, gr, layer zero,
            // and then the optional index array directly after layer zero.
            String query =
            "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
            +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr"
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+destGeoRaster.getRasterID().doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+destGeoRaster.getRasterDataTable().toUpperCase()+"' for update;\n"
            +"   sdo_geor.mosaic("+_layerOrderTableName+","+_layerOrderColumnName+",gr,"+layerZeroString+layerIndexString+");\n"
            +"   UPDATE "+s_sgr_ownerName+"."+s_sgr_tableName+" a SET a."+s_sgr_columnName+"=gr "
            +"WHERE a."+s_sgr_columnName+".rasterid="+destGeoRaster.getRasterID().doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+destGeoRaster.getRasterDataTable().toUpperCase()+"';\n"
            +"end;";
            PreparedStatement stmt = m_connection.prepareStatement( query );
            try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
            stmt.close();
  }
 
  
  /**
   * Runs sdo_geor.scaleCopy from sgr's GeoRaster into _sgr's and writes _sgr's object back. Method
   * and parameter texts may be null, and the format text may be null; the optional layerOrder
   * array is appended last.
   */
  public void scaleCopy(SdoGeoRaster sgr,String method,String parameter,String formatString,SdoGeoRaster _sgr,double[] layerOrder) throws Exception
  {
    method=escapeLiteral(method);
    parameter=escapeLiteral(parameter);
    formatString=escapeLiteral(formatString);
    // The null flags are captured before the strings are replaced below. After the replacement, a
    // null method would read 'null' in quotes, a text value rather than SQL null, so the query
    // uses these flags to write the bare keyword null instead.
    boolean methodIsNull=(method==null);
    boolean parameterIsNull=(parameter==null);
    if(method==null)
        method="null";
      
    if(parameter==null)
        parameter="null";
      
    // A non-null method m becomes 'm'. For a null method this produces 'null', but the
    // methodIsNull flag keeps that quoted form out of the query.
    method="'"+method+"'";
    parameter="'"+parameter+"'";
      
      String layerOrderString="";
    if (layerOrder!=null&&layerOrder.length>0)
    {
      layerOrderString=",sdo_number_array(";
      for (int i=0;i<layerOrder.length;i++)
      {
        layerOrderString+=layerOrder[i];
        if (i<layerOrder.length-1)
        {
          layerOrderString+=",";
        }
      }
      layerOrderString+=")";
    }    
    
    // The format text follows the same rule: null becomes the keyword null, and anything else
    // becomes a quoted literal.
    String s=null;
    if(formatString==null)
    {
      s="null";
    }
    else
    {
      s="'"+formatString+"'";
    }
    
       String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      // Source names are copied before the target lookup; the target's names then fill the ss_
      // locals.
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
        String s_sgr_tableName=m_tableName;
        String s_sgr_columnName=m_columnName;
        
        String ss_sgr_rdtTableName=_sgr.getRasterDataTable();
        NUMBER ss_sgr_rId=_sgr.getRasterID();
      
      validateConn(ss_sgr_rdtTableName,ss_sgr_rId);
        String ss_sgr_ownerName=m_schemaName;
        String ss_sgr_tableName=m_tableName;
        String ss_sgr_columnName=m_columnName;

            // Unlike most two-raster methods here, the source row is also read FOR UPDATE, so both
            // rows stay locked while scaleCopy runs, although only the target row is written back.
            String query =
            "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
            +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr"
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+sgr.getRasterID().doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+sgr.getRasterDataTable().toUpperCase()+"' for update;\n"
            +"   SELECT a."+ss_sgr_columnName+" into gr1 "
            +"  FROM "+ss_sgr_ownerName+"."+ss_sgr_tableName+" a WHERE a."+ss_sgr_columnName+".rasterid="+_sgr.getRasterID().doubleValue()+" and a."+ss_sgr_columnName+".RASTERDATATABLE='"+_sgr.getRasterDataTable().toUpperCase()+"' for update;\n"
            +"   sdo_geor.scaleCopy(gr,"+(methodIsNull?"null":method)+","+(parameterIsNull?"null":parameter)+","+s+",gr1"+layerOrderString+");\n"
            +"   UPDATE "+ss_sgr_ownerName+"."+ss_sgr_tableName+" a SET a."+ss_sgr_columnName+"=gr1 "
            +"WHERE a."+ss_sgr_columnName+".rasterid="+_sgr.getRasterID().doubleValue()+" and a."+ss_sgr_columnName+".RASTERDATATABLE='"+_sgr.getRasterDataTable().toUpperCase()+"';\n"
            +"end;";
            PreparedStatement stmt = m_connection.prepareStatement( query );
            try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
            stmt.close();
  }
  
  
  /**
   * Same flow as the other scaleCopy overload, but scaleFactor is written as an integer literal
   * directly after gr and ahead of the method argument; for 2, the call begins
   * sdo_geor.scaleCopy(gr,2,....
   */
  public void scaleCopy(SdoGeoRaster sgr,String method,int scaleFactor,String parameter,String formatString,SdoGeoRaster _sgr,double[] layerOrder) throws Exception
  {
    method=escapeLiteral(method);
    parameter=escapeLiteral(parameter);
    formatString=escapeLiteral(formatString);
    // As in the other overload, these flags decide between the keyword null and the quoted text in
    // the generated call.
    boolean methodIsNull=(method==null);
    boolean parameterIsNull=(parameter==null);
    if(method==null)
        method="null";
      
    if(parameter==null)
        parameter="null";
      
    method="'"+method+"'";
    parameter="'"+parameter+"'";
    
    String layerOrderString="";
    if (layerOrder!=null&&layerOrder.length>0)
    {
      layerOrderString=",sdo_number_array(";
      for (int i=0;i<layerOrder.length;i++)
      {
        layerOrderString+=layerOrder[i];
        if (i<layerOrder.length-1)
        {
          layerOrderString+=",";
        }
      }
      layerOrderString+=")";
    }    
    
    String s=null;
    if(formatString==null)
    {
      s="null";
    }
    else
    {
      s="'"+formatString+"'";
    }
    
       String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
        String s_sgr_tableName=m_tableName;
        String s_sgr_columnName=m_columnName;
        
        String ss_sgr_rdtTableName=_sgr.getRasterDataTable();
        NUMBER ss_sgr_rId=_sgr.getRasterID();
      
      validateConn(ss_sgr_rdtTableName,ss_sgr_rId);
        String ss_sgr_ownerName=m_schemaName;
        String ss_sgr_tableName=m_tableName;
        String ss_sgr_columnName=m_columnName;

            // Both rows are locked by FOR UPDATE, and only the _sgr row is updated with gr1.
            String query =
            "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
            +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr"
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+sgr.getRasterID().doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+sgr.getRasterDataTable().toUpperCase()+"' for update;\n"
            +"   SELECT a."+ss_sgr_columnName+" into gr1 "
            +"  FROM "+ss_sgr_ownerName+"."+ss_sgr_tableName+" a WHERE a."+ss_sgr_columnName+".rasterid="+_sgr.getRasterID().doubleValue()+" and a."+ss_sgr_columnName+".RASTERDATATABLE='"+_sgr.getRasterDataTable().toUpperCase()+"' for update;\n"
            +"   sdo_geor.scaleCopy(gr,"+scaleFactor+","+(methodIsNull?"null":method)+","+(parameterIsNull?"null":parameter)+","+s+",gr1"+layerOrderString+");\n"
            +"   UPDATE "+ss_sgr_ownerName+"."+ss_sgr_tableName+" a SET a."+ss_sgr_columnName+"=gr1 "
            +"WHERE a."+ss_sgr_columnName+".rasterid="+_sgr.getRasterID().doubleValue()+" and a."+ss_sgr_columnName+".RASTERDATATABLE='"+_sgr.getRasterDataTable().toUpperCase()+"';\n"
            +"end;";
            PreparedStatement stmt = m_connection.prepareStatement( query );
            try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
            stmt.close();
  }
  
  /**
   * Writes data from sgr1's GeoRaster into sgr's. sgr is read FOR UPDATE into gr, passed first to
   * sdo_geor.updateRaster and written back; sgr1 is read into gr1 without a lock. The Java boolean
   * gr only chooses between the literals 'TRUE' and 'FALSE' and is unrelated to the PL/SQL
   * variable named gr.
   */
  public void updateRaster(SdoGeoRaster sgr,int bandIndex,String stopband,long[] bb,SdoGeoRaster sgr1,int orig_bande3,String transcol,boolean gr,double[] layerOrder) throws Exception{
    stopband=escapeLiteral(stopband);
    transcol=escapeLiteral(transcol);
    String s_sgr1_rdtTableName=sgr.getRasterDataTable();
      
       NUMBER s_sgr1_rId=sgr.getRasterID();
      

       String ss_sgr1_rdtTableName=sgr1.getRasterDataTable();
       NUMBER ss_sgr1_rId=sgr1.getRasterID();
     
      String area=null;
      // The box is used only when it has exactly four values. For {0,0,255,511}, area becomes
      // sdo_number_array(0,0,255,511), since long values print without a decimal point; a null
      // array or any other length becomes null.
      if (bb!=null&&bb.length==4)
      {
       area="sdo_number_array("+bb[0]+","+bb[1]+","+bb[2]+","+bb[3]+")";
      }
      else
      {
        area="null";
      }
      
      // stopband becomes either a quoted literal or the keyword null, and it keeps its position in
      // the call either way.
      String bandl=null;
    if(stopband==null)
    {
      bandl="null";
    }
    else
    {
      bandl="'"+stopband+"'";
    }
    
    String layerOrderString="";
    if (layerOrder!=null&&layerOrder.length>0)
    {
      layerOrderString=",sdo_number_array(";
      for (int i=0;i<layerOrder.length;i++)
      {
        layerOrderString+=layerOrder[i];
        if (i<layerOrder.length-1)
        {
          layerOrderString+=",";
        }
      }
      layerOrderString+=")";
    }    
    
    // transcol follows the same rule: null becomes the keyword null, and any other value becomes a
    // quoted, escaped literal.
    String transcol_string=null;
    if(transcol==null)
    {
      transcol_string="null";
    }
    else
    {
      transcol_string="'"+transcol+"'";
    }
     
     
      // The local names are crossed here. The first lookup is for sgr1, and its names go into the
      // s_sgr1_ locals; the second lookup is for sgr, and its names go into the ss_sgr1_ locals.
      // The query matches this, using the ss_sgr1_ names with sgr's ID for gr and the s_sgr1_
      // names with sgr1's ID for gr1.
      validateConn(ss_sgr1_rdtTableName,ss_sgr1_rId);
        String s_sgr1_ownerName=m_schemaName;
      String s_sgr1_tableName=m_tableName;
      String s_sgr1_columnName=m_columnName; 
        

      validateConn(s_sgr1_rdtTableName,s_sgr1_rId);
        String ss_sgr1_ownerName=m_schemaName;
      String ss_sgr1_tableName=m_tableName;
      String ss_sgr1_columnName=m_columnName; 
      
        // area is declared as a PL/SQL variable and assigned first, so the call can pass the name
        // area whether it holds an array or null. bandIndex and orig_bande3 are written as
        // integers, and the optional layerOrder array comes last.
        String query =
            "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
            +"  area sdo_number_array;\n"
            +"begin\n"
            +"  area:="+area+";\n"
            +"   SELECT a."+ss_sgr1_columnName+" into gr"
            +"  FROM "+ss_sgr1_ownerName+"."+ss_sgr1_tableName+" a WHERE a."+ss_sgr1_columnName+".rasterid="+sgr.getRasterID().doubleValue()+" and a."+ss_sgr1_columnName+".RASTERDATATABLE='"+sgr.getRasterDataTable().toUpperCase()+"' for update;\n"
            +"   SELECT a."+s_sgr1_columnName+" into gr1 "
            +"  FROM "+s_sgr1_ownerName+"."+s_sgr1_tableName+" a WHERE a."+s_sgr1_columnName+".rasterid="+ss_sgr1_rId.doubleValue()+" and a."+s_sgr1_columnName+".RASTERDATATABLE='"+ss_sgr1_rdtTableName.toUpperCase()+"';\n"
            +"   sdo_geor.updateRaster(gr,"+bandIndex+","+bandl+",area,gr1,"+orig_bande3+","+transcol_string+",'"+(gr?"TRUE":"FALSE")+"'"+layerOrderString+");\n"
            +"   UPDATE "+ss_sgr1_ownerName+"."+ss_sgr1_tableName+" a SET a."+ss_sgr1_columnName+"=gr "
            +"WHERE a."+ss_sgr1_columnName+".rasterid="+sgr.getRasterID().doubleValue()+" and a."+ss_sgr1_columnName+".RASTERDATATABLE='"+sgr.getRasterDataTable().toUpperCase()+"';\n"
            +"end;";
           // The statement is closed before rethrowing when execute fails, and closed after
           // execute otherwise.
           PreparedStatement stmt = m_connection.prepareStatement( query );
           try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
           stmt.close();
  }
  
 /**
  * Same exchange as the long[] overload, except that the area is an sdo_geometry. The block is
  * first built with area:=null; when bb is given, that text is replaced by a bind marker so that
  * the geometry travels as parameter 1.
  */
 public void updateRaster(SdoGeoRaster sgr,int bandIndex,String stopband,JGeometry bb,SdoGeoRaster sgr1,int orig_bande3,String transcol,boolean gr ,double[] layerOrder) throws Exception{
   stopband=escapeLiteral(stopband);
   transcol=escapeLiteral(transcol);
   String s_sgr1_rdtTableName=sgr.getRasterDataTable();
      
       NUMBER s_sgr1_rId=sgr.getRasterID();
      

       String ss_sgr1_rdtTableName=sgr1.getRasterDataTable();
       NUMBER ss_sgr1_rId=sgr1.getRasterID();
      
      String bandl=null;
    if(stopband==null)
    {
      bandl="null";
    }
    else
    {
      bandl="'"+stopband+"'";
    }
    
    String layerOrderString="";
    if (layerOrder!=null&&layerOrder.length>0)
    {
      layerOrderString=",sdo_number_array(";
      for (int i=0;i<layerOrder.length;i++)
      {
        layerOrderString+=layerOrder[i];
        if (i<layerOrder.length-1)
        {
          layerOrderString+=",";
        }
      }
      layerOrderString+=")";
    }    
    
    String transcol_string=null;
    if(transcol==null)
    {
      transcol_string="null";
    }
    else
    {
      transcol_string="'"+transcol+"'";
    }
     
     
      // The lookup order and the crossed s_sgr1_ and ss_sgr1_ naming are the same as in the long[]
      // overload, so ss_sgr1_ again describes sgr.
      validateConn(ss_sgr1_rdtTableName,ss_sgr1_rId);
        String s_sgr1_ownerName=m_schemaName;
      String s_sgr1_tableName=m_tableName;
      String s_sgr1_columnName=m_columnName; 
        

      validateConn(s_sgr1_rdtTableName,s_sgr1_rId);
        String ss_sgr1_ownerName=m_schemaName;
      String ss_sgr1_tableName=m_tableName;
      String ss_sgr1_columnName=m_columnName; 
      
        // The text area:=null must stay exactly as written, because the replaceFirst below
        // searches for it; it occurs only once in the block, on the line that assigns area.
        String query =
            "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
            +"  area sdo_geometry;\n"
            +"begin\n"
            +"   area:=null;\n"
            +"   SELECT a."+ss_sgr1_columnName+" into gr"
            +"  FROM "+ss_sgr1_ownerName+"."+ss_sgr1_tableName+" a WHERE a."+ss_sgr1_columnName+".rasterid="+sgr.getRasterID().doubleValue()+" and a."+ss_sgr1_columnName+".RASTERDATATABLE='"+sgr.getRasterDataTable().toUpperCase()+"' for update;\n"
            +"   SELECT a."+s_sgr1_columnName+" into gr1 "
            +"  FROM "+s_sgr1_ownerName+"."+s_sgr1_tableName+" a WHERE a."+s_sgr1_columnName+".rasterid="+ss_sgr1_rId.doubleValue()+" and a."+s_sgr1_columnName+".RASTERDATATABLE='"+ss_sgr1_rdtTableName.toUpperCase()+"';\n"
            +"   sdo_geor.updateRaster(gr,"+bandIndex+","+bandl+",area,gr1,"+orig_bande3+","+transcol_string+",'"+(gr?"TRUE":"FALSE")+"'"+layerOrderString+");\n"
            +"   UPDATE "+ss_sgr1_ownerName+"."+ss_sgr1_tableName+" a SET a."+ss_sgr1_columnName+"=gr "
            +"WHERE a."+ss_sgr1_columnName+".rasterid="+sgr.getRasterID().doubleValue()+" and a."+ss_sgr1_columnName+".RASTERDATATABLE='"+sgr.getRasterDataTable().toUpperCase()+"';\n"
            +"end;";
            
            Object jgeom=null;
            PreparedStatement stmt=null;
            // With bb present, the text is rewritten to area:=?, and the geometry converted by
            // JGeometry.store is bound to that single marker. With bb null, the block runs
            // unchanged and the procedure receives a null area.
            if(bb!=null){
             // the area placeholder becomes a bind variable for the window geometry
             String query1=query.replaceFirst("area:=null", "area:=?");
             stmt = m_connection.prepareStatement( query1);
             stmt.setObject(1,JGeometry.store(bb,m_connection));
            }
            else
            {
              stmt = m_connection.prepareStatement( query);
              
            }
            try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
            stmt.close();
  }
  
  
  /**
   * Copies a subset of the source georaster object into the target georaster object.
   * @param sourceGeoRaster source georaster object
   * @param windowArea window geometry
   * @param stopLayer stop layer band name 
   * @param paramList parameter list
   * @param targetGeoRaster target georaster object
   * @param order band order
   * @exception java.lang.Exception exception raised during the operation
   */
  
  public void subset(SdoGeoRaster sourceGeoRaster,JGeometry windowArea,String stopLayer,String paramList,SdoGeoRaster targetGeoRaster,double[] order ) 
  throws Exception  
  {
    // Passing null as the format makes the full overload leave the trailing format argument out of
    // the call.
    subset(sourceGeoRaster,windowArea,stopLayer,paramList,targetGeoRaster,order,null);
  }
  
  /**
   * Copies the part of sourceGeoRaster selected by a window geometry into targetGeoRaster. The
   * window is bound as parameter 1, the only marker in the block, and the target row is read FOR
   * UPDATE and written back with gr1.
   */
  public void subset(SdoGeoRaster sourceGeoRaster,JGeometry windowArea,String stopLayer,String paramList,SdoGeoRaster targetGeoRaster,double[] order,String format) 
  throws Exception {
    stopLayer=escapeLiteral(stopLayer);
    paramList=escapeLiteral(paramList);
    format=escapeLiteral(format);
    
       String s_targetGeoRaster_rdtTableName=targetGeoRaster.getRasterDataTable();
       NUMBER s_targetGeoRaster_rId=targetGeoRaster.getRasterID();
       
       String formatstr="";
       // A null, empty or all-blank format adds nothing to the call. Otherwise the trimmed text is
       // appended as a quoted extra argument, so " f " becomes ",'f'".
       if(format==null||format.trim().length()<=0){
         
       }
       else{
        formatstr=",'"+format.trim()+"'";
       }
    
    String layerOrderString="";
    if (order!=null&&order.length>0)
    {
      layerOrderString=",sdo_number_array(";
      for (int i=0;i<order.length;i++)
      {
        layerOrderString+=order[i];
        if (i<order.length-1)
        {
          layerOrderString+=",";
        }
      }
      layerOrderString+=")";
    }    
    
    
    // The stop layer and the parameter list each become a quoted literal or the keyword null, and
    // both always keep their positions in the call.
    String bb=null;
    if (stopLayer!=null)
    {
       bb="'"+stopLayer+"'";
    }
    else
    {
      bb="null";
    }  
    
    String cc=null;
    if (paramList!=null)
    {
       cc="'"+paramList+"'";
    }
    else
    {
      cc="null";
    }      
      
         String ss_sgr1_rdtTableName=sourceGeoRaster.getRasterDataTable();
      
       NUMBER ss_sgr1_rId=sourceGeoRaster.getRasterID();
      
    // Source first, then target; the source names are copied into locals before the target lookup
    // overwrites the shared fields.
    validateConn(ss_sgr1_rdtTableName,ss_sgr1_rId);
       String ss_sgr1_ownerName=m_schemaName;
      String ss_sgr1_tableName=m_tableName;
      String ss_sgr1_columnName=m_columnName;

      validateConn(s_targetGeoRaster_rdtTableName,s_targetGeoRaster_rId);
       String s_targetGeoRaster_ownerName=m_schemaName;
      String s_targetGeoRaster_tableName=m_tableName;
      String s_targetGeoRaster_columnName=m_columnName;
      

        // formatstr follows layerOrderString, so when both are given the format comes after the
        // order array; with a format but no order, the format lands directly after gr1.
        String query =
            "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+ss_sgr1_columnName+" into gr"
            +"  FROM "+ss_sgr1_ownerName+"."+ss_sgr1_tableName+" a WHERE a."+ss_sgr1_columnName+".rasterid="+sourceGeoRaster.getRasterID().doubleValue()+" and a."+ss_sgr1_columnName+".RASTERDATATABLE='"+sourceGeoRaster.getRasterDataTable().toUpperCase()+"';\n"
            +"   SELECT a."+s_targetGeoRaster_columnName+" into gr1 "
            +"  FROM "+s_targetGeoRaster_ownerName+"."+s_targetGeoRaster_tableName+" a WHERE a."+s_targetGeoRaster_columnName+".rasterid="+s_targetGeoRaster_rId.doubleValue()+" and a."+s_targetGeoRaster_columnName+".RASTERDATATABLE='"+s_targetGeoRaster_rdtTableName.toUpperCase()+"' for update;\n"
            +"   sdo_geor.subset(gr,?,"+bb+","+cc+",gr1"+layerOrderString+formatstr+");\n"
            +"   UPDATE "+s_targetGeoRaster_ownerName+"."+s_targetGeoRaster_tableName+" a SET a."+s_targetGeoRaster_columnName+"=gr1 "
            +"WHERE a."+s_targetGeoRaster_columnName+".rasterid="+s_targetGeoRaster_rId.doubleValue()+" and a."+s_targetGeoRaster_columnName+".RASTERDATATABLE='"+s_targetGeoRaster_rdtTableName.toUpperCase()+"';\n"
            +"end;";
			
           PreparedStatement stmt = m_connection.prepareStatement( query );
           // The window is converted by JGeometry.store for this connection and bound before
           // execute, so the block reads it at the ? in the subset call.
           stmt.setObject(1,JGeometry.store(windowArea,m_connection));
           stmt.execute();
           stmt.close();

  }
  
  public void subset(SdoGeoRaster sourceGeoRaster,int topLayer,JGeometry windowArea,String stopLayer,String paramList,SdoGeoRaster targetGeoRaster,double[] order) 
  throws Exception
  {
    // Delegates with a null format, which the full overload drops from the call.
    subset(sourceGeoRaster,topLayer,windowArea,stopLayer,paramList,targetGeoRaster,order,null);
  }
  
  /**
   * Same as the window-geometry subset without a layer, but topLayer is written as an integer
   * literal directly after gr, ahead of the window marker.
   */
  public void subset(SdoGeoRaster sourceGeoRaster,int topLayer,JGeometry windowArea,String stopLayer,String paramList,SdoGeoRaster targetGeoRaster,double[] order,String format) 
  throws Exception {
    stopLayer=escapeLiteral(stopLayer);
    paramList=escapeLiteral(paramList);
    format=escapeLiteral(format);
    
       String s_targetGeoRaster_rdtTableName=targetGeoRaster.getRasterDataTable();
       NUMBER s_targetGeoRaster_rId=targetGeoRaster.getRasterID();
    
       
       String formatstr="";
       if(format==null||format.trim().length()<=0){
         
       }
       else{
        formatstr=",'"+format.trim()+"'";
       }
    
    String layerOrderString="";
    if (order!=null&&order.length>0)
    {
      layerOrderString=",sdo_number_array(";
      for (int i=0;i<order.length;i++)
      {
        layerOrderString+=order[i];
        if (i<order.length-1)
        {
          layerOrderString+=",";
        }
      }
      layerOrderString+=")";
    }    
    
    
    String bb=null;
    if (stopLayer!=null)
    {
       bb="'"+stopLayer+"'";
    }
    else
    {
      bb="null";
    }  
    
    String cc=null;
    if (paramList!=null)
    {
       cc="'"+paramList+"'";
    }
    else
    {
      cc="null";
    }
     
      // The source is looked up directly from its getters here; its names are copied before the
      // target lookup replaces them.
      validateConn(sourceGeoRaster.getRasterDataTable(),sourceGeoRaster.getRasterID());
       String ss3_sgr1_ownerName=m_schemaName;
      String ss3_sgr1_tableName=m_tableName;
      String ss3_sgr1_columnName=m_columnName; 
     
      validateConn(s_targetGeoRaster_rdtTableName,s_targetGeoRaster_rId);
      String s_targetGeoRaster_ownerName=m_schemaName;
      String s_targetGeoRaster_tableName=m_tableName;
      String s_targetGeoRaster_columnName=m_columnName; 
      
        String query =
            "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
		   +"begin\n"
            +"   SELECT a."+ss3_sgr1_columnName+" into gr"
            +"  FROM "+ss3_sgr1_ownerName+"."+ss3_sgr1_tableName+" a WHERE a."+ss3_sgr1_columnName+".rasterid="+sourceGeoRaster.getRasterID().doubleValue()+" and a."+ss3_sgr1_columnName+".RASTERDATATABLE='"+sourceGeoRaster.getRasterDataTable().toUpperCase()+"';\n"
            +"   SELECT a."+s_targetGeoRaster_columnName+" into gr1 "
            +"  FROM "+s_targetGeoRaster_ownerName+"."+s_targetGeoRaster_tableName+" a WHERE a."+s_targetGeoRaster_columnName+".rasterid="+s_targetGeoRaster_rId.doubleValue()+" and a."+s_targetGeoRaster_columnName+".RASTERDATATABLE='"+s_targetGeoRaster_rdtTableName.toUpperCase()+"' for update;\n"
            +"   sdo_geor.subset(gr,"+topLayer+",?,"+bb+","+cc+",gr1"+layerOrderString+formatstr+");\n"
            +"   UPDATE "+s_targetGeoRaster_ownerName+"."+s_targetGeoRaster_tableName+" a SET a."+s_targetGeoRaster_columnName+"=gr1 "
            +"WHERE a."+s_targetGeoRaster_columnName+".rasterid="+s_targetGeoRaster_rId.doubleValue()+" and a."+s_targetGeoRaster_columnName+".RASTERDATATABLE='"+s_targetGeoRaster_rdtTableName.toUpperCase()+"';\n"
            +"end;";
           PreparedStatement stmt = m_connection.prepareStatement( query );
           // Parameter 1 is the window geometry, at the only marker in the block; no other value
           // is bound.
           stmt.setObject(1,JGeometry.store(windowArea,m_connection));
           stmt.execute();
           stmt.close();

  }
  
  /**
   * Takes the window as four cell coordinates instead of a geometry, so the block has no bind
   * markers and every argument is written into the text. This overload has no format argument.
   */
  public void subset(SdoGeoRaster sourceGeoRaster,long[] windowArea,String stopLayer,String paramList,SdoGeoRaster targetGeoRaster,double[] order ) throws Exception{
    stopLayer=escapeLiteral(stopLayer);
    paramList=escapeLiteral(paramList);
    
       String s_targetGeoRaster_rdtTableName=targetGeoRaster.getRasterDataTable();
       NUMBER s_targetGeoRaster_rId=targetGeoRaster.getRasterID();
    
    String bb2=null;
      // Only a four-element array is used; null or any other length sends SQL null.
      // {10,20,110,220} becomes sdo_number_array(10,20,110,220).
      if  ( 
          (windowArea==null)
            || (windowArea.length!=4)
          )
      {
        bb2="null";
      }
      else
      {
        bb2="sdo_number_array("+windowArea[0]+","+windowArea[1]+","+windowArea[2]+","+windowArea[3]+")";
      } 
    
    String layerOrderString="";
    if (order!=null&&order.length>0)
    {
      layerOrderString=",sdo_number_array(";
      for (int i=0;i<order.length;i++)
      {
        layerOrderString+=order[i];
        if (i<order.length-1)
        {
          layerOrderString+=",";
        }
      }
      layerOrderString+=")";
    }    
    
    
    String bb=null;
    if (stopLayer!=null)
    {
       bb="'"+stopLayer+"'";
    }
    else
    {
      bb="null";
    }  
    
    String cc=null;
    if (paramList!=null)
    {
       cc="'"+paramList+"'";
    }
    else
    {
      cc="null";
    }      
      
         String ss_sgr1_rdtTableName=sourceGeoRaster.getRasterDataTable();
      
       NUMBER ss_sgr1_rId=sourceGeoRaster.getRasterID();
      
    validateConn(ss_sgr1_rdtTableName,ss_sgr1_rId);
       String ss_sgr1_ownerName=m_schemaName;
      String ss_sgr1_tableName=m_tableName;
      String ss_sgr1_columnName=m_columnName;

      validateConn(s_targetGeoRaster_rdtTableName,s_targetGeoRaster_rId);
       String s_targetGeoRaster_ownerName=m_schemaName;
      String s_targetGeoRaster_tableName=m_tableName;
      String s_targetGeoRaster_columnName=m_columnName;
      

        // The call order is gr, window, stop layer, parameter list, gr1 and the optional order
        // array; the target row is locked and then updated with gr1.
        String query =
            "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+ss_sgr1_columnName+" into gr"
            +"  FROM "+ss_sgr1_ownerName+"."+ss_sgr1_tableName+" a WHERE a."+ss_sgr1_columnName+".rasterid="+sourceGeoRaster.getRasterID().doubleValue()+" and a."+ss_sgr1_columnName+".RASTERDATATABLE='"+sourceGeoRaster.getRasterDataTable().toUpperCase()+"';\n"
            +"   SELECT a."+s_targetGeoRaster_columnName+" into gr1 "
            +"  FROM "+s_targetGeoRaster_ownerName+"."+s_targetGeoRaster_tableName+" a WHERE a."+s_targetGeoRaster_columnName+".rasterid="+s_targetGeoRaster_rId.doubleValue()+" and a."+s_targetGeoRaster_columnName+".RASTERDATATABLE='"+s_targetGeoRaster_rdtTableName.toUpperCase()+"' for update;\n"
        +"   sdo_geor.subset(gr,"+bb2+","+bb+","+cc+",gr1"+layerOrderString+");\n"
            +"   UPDATE "+s_targetGeoRaster_ownerName+"."+s_targetGeoRaster_tableName+" a SET a."+s_targetGeoRaster_columnName+"=gr1 "
            +"WHERE a."+s_targetGeoRaster_columnName+".rasterid="+s_targetGeoRaster_rId.doubleValue()+" and a."+s_targetGeoRaster_columnName+".RASTERDATATABLE='"+s_targetGeoRaster_rdtTableName.toUpperCase()+"';\n"
            +"end;";
            PreparedStatement stmt = m_connection.prepareStatement( query );
            try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
            stmt.close();
  }
  
  /**
   * Same as the previous overload, with topLayer inserted as an integer literal directly after gr.
   */
  public void subset(SdoGeoRaster sourceGeoRaster,int topLayer,long[] windowArea,String stopLayer,String paramList,SdoGeoRaster targetGeoRaster,double[] order) throws Exception
  {
    stopLayer=escapeLiteral(stopLayer);
    paramList=escapeLiteral(paramList);
    String s_targetGeoRaster_rdtTableName=targetGeoRaster.getRasterDataTable();
       NUMBER s_targetGeoRaster_rId=targetGeoRaster.getRasterID();
    
    // As above, a null window or one whose length is not four becomes SQL null.
    String bb2=null;
      if  ( 
          (windowArea==null)
            || (windowArea.length!=4)
          )
      {
        bb2="null";
      }
      else
      {
        bb2="sdo_number_array("+windowArea[0]+","+windowArea[1]+","+windowArea[2]+","+windowArea[3]+")";
      } 
    
    String layerOrderString="";
    if (order!=null&&order.length>0)
    {
      layerOrderString=",sdo_number_array(";
      for (int i=0;i<order.length;i++)
      {
        layerOrderString+=order[i];
        if (i<order.length-1)
        {
          layerOrderString+=",";
        }
      }
      layerOrderString+=")";
    }    
    
    
    String bb=null;
    if (stopLayer!=null)
    {
       bb="'"+stopLayer+"'";
    }
    else
    {
      bb="null";
    }  
    
    String cc=null;
    if (paramList!=null)
    {
       cc="'"+paramList+"'";
    }
    else
    {
      cc="null";
    }      
      
         String ss_sgr1_rdtTableName=sourceGeoRaster.getRasterDataTable();
      
       NUMBER ss_sgr1_rId=sourceGeoRaster.getRasterID();
      
    validateConn(ss_sgr1_rdtTableName,ss_sgr1_rId);
       String ss_sgr1_ownerName=m_schemaName;
      String ss_sgr1_tableName=m_tableName;
      String ss_sgr1_columnName=m_columnName;

      validateConn(s_targetGeoRaster_rdtTableName,s_targetGeoRaster_rId);
       String s_targetGeoRaster_ownerName=m_schemaName;
      String s_targetGeoRaster_tableName=m_tableName;
      String s_targetGeoRaster_columnName=m_columnName;
      

        // The generated call starts sdo_geor.subset(gr, followed by the topLayer number and then
        // the window array or null.
        String query =
            "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+ss_sgr1_columnName+" into gr"
            +"  FROM "+ss_sgr1_ownerName+"."+ss_sgr1_tableName+" a WHERE a."+ss_sgr1_columnName+".rasterid="+sourceGeoRaster.getRasterID().doubleValue()+" and a."+ss_sgr1_columnName+".RASTERDATATABLE='"+sourceGeoRaster.getRasterDataTable().toUpperCase()+"';\n"
            +"   SELECT a."+s_targetGeoRaster_columnName+" into gr1 "
            +"  FROM "+s_targetGeoRaster_ownerName+"."+s_targetGeoRaster_tableName+" a WHERE a."+s_targetGeoRaster_columnName+".rasterid="+s_targetGeoRaster_rId.doubleValue()+" and a."+s_targetGeoRaster_columnName+".RASTERDATATABLE='"+s_targetGeoRaster_rdtTableName.toUpperCase()+"' for update;\n"
            +"   sdo_geor.subset(gr,"+topLayer+","+bb2+","+bb+","+cc+",gr1"+layerOrderString+");\n"
            +"   UPDATE "+s_targetGeoRaster_ownerName+"."+s_targetGeoRaster_tableName+" a SET a."+s_targetGeoRaster_columnName+"=gr1 "
            +"WHERE a."+s_targetGeoRaster_columnName+".rasterid="+s_targetGeoRaster_rId.doubleValue()+" and a."+s_targetGeoRaster_columnName+".RASTERDATATABLE='"+s_targetGeoRaster_rdtTableName.toUpperCase()+"';\n"
            +"end;";
            PreparedStatement stmt = m_connection.prepareStatement( query );
            try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
            stmt.close();
  }
  
  
  /**
   * Calls sdo_geor.georeference with num, cs and two three-value arrays, then writes gr back to
   * its row. Only the first three elements of inputList and outputList are read, so each must hold
   * at least three values or building the query throws an ArrayIndexOutOfBoundsException.
   */
  public void georeference(SdoGeoRaster sgr,int num,int cs,double[] inputList,double[] outputList) throws Exception
  {
      String s_sgr_rdtTableName=sgr.getRasterDataTable();

       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      
           // inputList {1,0,100} is written as sdo_number_array(1.0,0.0,100.0); num and cs are
           // written as integers.
           String query =
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr"
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+sgr.getRasterID().doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+sgr.getRasterDataTable().toUpperCase()+"';\n" 
            +"   sdo_geor.georeference(gr, "+num+","+cs+",sdo_number_array("+inputList[0]+","+inputList[1]+","+inputList[2]+"),sdo_number_array("+outputList[0]+","+outputList[1]+","+outputList[2]+"));\n"
            +"   UPDATE "+s_sgr_ownerName+"."+s_sgr_tableName+" a SET a."+s_sgr_columnName+"=gr "
            +"WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"';\n"
            +"end;";
            PreparedStatement stmt = m_connection.prepareStatement( query );
            try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
            stmt.close();
  }
  
  /**
   * Copies the bitmap mask of band bandNum from sgr into targetGeoRaster. The target row is read
   * FOR UPDATE into gr1 and written back after the call, and the source is read without a lock.
   */
  public void getBitmapMask(SdoGeoRaster sgr,int bandNum,String maskName,SdoGeoRaster targetGeoRaster) throws Exception
  {
    // The target's ID and table name are read here, but the target is validated second, after the
    // source names have been copied.
    String s_targetGeoRaster_rdtTableName=targetGeoRaster.getRasterDataTable();
       NUMBER s_targetGeoRaster_rId=targetGeoRaster.getRasterID();
     
     
         String s_sgr_rdtTableName=sgr.getRasterDataTable();

       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      validateConn(s_targetGeoRaster_rdtTableName,s_targetGeoRaster_rId);
       String s_targetGeoRaster_ownerName=m_schemaName;
      String s_targetGeoRaster_tableName=m_tableName;
      String s_targetGeoRaster_columnName=m_columnName;
     
      
        // maskName is written inline: null becomes the keyword null, and any other value is
        // escaped and quoted.
        String query =
          "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr"
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+sgr.getRasterID().doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+sgr.getRasterDataTable().toUpperCase()+"';\n"
            +"   SELECT a."+s_targetGeoRaster_columnName+" into gr1 "
            +"  FROM "+s_targetGeoRaster_ownerName+"."+s_targetGeoRaster_tableName+" a WHERE a."+s_targetGeoRaster_columnName+".rasterid="+s_targetGeoRaster_rId.doubleValue()+" and a."+s_targetGeoRaster_columnName+".RASTERDATATABLE='"+s_targetGeoRaster_rdtTableName.toUpperCase()+"' for update;\n"
            +"   sdo_geor.getBitmapMask(gr,"+bandNum+","+(maskName==null?"null":"'"+escapeLiteral(maskName)+"'")+",gr1);\n"
                        +"   UPDATE "+s_targetGeoRaster_ownerName+"."+s_targetGeoRaster_tableName+" a SET a."+s_targetGeoRaster_columnName+"=gr1 "
            +"WHERE a."+s_targetGeoRaster_columnName+".rasterid="+s_targetGeoRaster_rId.doubleValue()+" and a."+s_targetGeoRaster_columnName+".RASTERDATATABLE='"+s_targetGeoRaster_rdtTableName.toUpperCase()+"';\n"
            +"end;";
           PreparedStatement stmt = m_connection.prepareStatement( query );
           try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
           stmt.close();
  }
  
  /**
   * Calls sdo_geor.setBitmapMask with sgr's object first and targetGeoRaster's second. The target
   * row is read FOR UPDATE, while the UPDATE afterwards writes gr back into sgr's own row.
   */
  public void setBitmapMask(SdoGeoRaster sgr,int bandNum,SdoGeoRaster targetGeoRaster,Integer bitmapMask) throws Exception
  {
    String s_targetGeoRaster_rdtTableName=targetGeoRaster.getRasterDataTable();
       NUMBER s_targetGeoRaster_rId=targetGeoRaster.getRasterID();
    
    
         String s_sgr_rdtTableName=sgr.getRasterDataTable();

       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      // The target is validated after the source names have been copied, which leaves the shared
      // fields describing the target.
      validateConn(s_targetGeoRaster_rdtTableName,s_targetGeoRaster_rId);
       String s_targetGeoRaster_ownerName=m_schemaName;
      String s_targetGeoRaster_tableName=m_tableName;
      String s_targetGeoRaster_columnName=m_columnName; 
      
      // A null bitmapMask drops the trailing argument, and a value of 3 becomes ",3".
      String bitMask="";
      if (bitmapMask!=null)
      {
        bitMask=","+bitmapMask.intValue();
      }
      
         String query =
          "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr"
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+sgr.getRasterID().doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+sgr.getRasterDataTable().toUpperCase()+"';\n"
            +"   SELECT a."+s_targetGeoRaster_columnName+" into gr1 "
            +"  FROM "+s_targetGeoRaster_ownerName+"."+s_targetGeoRaster_tableName+" a WHERE a."+s_targetGeoRaster_columnName+".rasterid="+s_targetGeoRaster_rId.doubleValue()+" and a."+s_targetGeoRaster_columnName+".RASTERDATATABLE='"+s_targetGeoRaster_rdtTableName.toUpperCase()+"' for update;\n"
            +"   sdo_geor.setBitmapMask(gr,"+bandNum+",gr1"+bitMask+");\n"
                        +"   UPDATE "+s_sgr_ownerName+"."+s_sgr_tableName+" a SET a."+s_sgr_columnName+"=gr "
            +"WHERE a."+s_sgr_columnName+".rasterid="+sgr.getRasterID().doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+sgr.getRasterDataTable().toUpperCase()+"';\n"
            +"end;";
           PreparedStatement stmt = m_connection.prepareStatement( query );
           try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
           stmt.close();
  }
  
  /**
   * Reads the GeoRaster into gr, calls sdo_geor.deletePyramid on it and stores gr back into the
   * same row. Statements are prepared through getConnection, which returns the same connection
   * field that the other methods use directly.
   */
  public void deletePyramid(SdoGeoRaster sgr) throws Exception
  {
    String s_sgr_rdtTableName=sgr.getRasterDataTable();

       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      
        
      // The SELECT and the UPDATE share one filter built from the captured ID and table name, so
      // both address the row resolved by validateConn.
      String query =
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr"
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"';\n" 
            +"   sdo_geor.deletePyramid(gr);\n"      
            +"   UPDATE "+s_sgr_ownerName+"."+s_sgr_tableName+" a SET a."+s_sgr_columnName+"=gr "
            +"WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"';\n"
            +"end;";
      
           PreparedStatement stmt = getConnection().prepareStatement( query );
           try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
           stmt.close(); 
  }
  
  /**
   * Locks the row with FOR UPDATE, runs sdo_geor.generatePyramid on gr and writes gr back. param
   * is escaped and always written as a quoted literal, and layerOrder is appended only when it has
   * elements.
   */
  public void generatePyramid(SdoGeoRaster sgr,String param,double[] layerOrder) throws Exception
  {
    param=escapeLiteral(param);
    String layerOrderString="";
    if (layerOrder!=null&&layerOrder.length>0)
    {
      layerOrderString=",sdo_number_array(";
      for (int i=0;i<layerOrder.length;i++)
      {
        layerOrderString+=layerOrder[i];
        if (i<layerOrder.length-1)
        {
          layerOrderString+=",";
        }
      }
      layerOrderString+=")";
    }
    String ss_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER ss_sgr_rId=sgr.getRasterID();
      
      validateConn(ss_sgr_rdtTableName,ss_sgr_rId);
       String ss_sgr_ownerName=m_schemaName;
      String ss_sgr_tableName=m_tableName;
      String ss_sgr_columnName=m_columnName; 
      
        // The trailing layer-order array follows the quoted parameter directly, for example
        // ,'p',sdo_number_array(1.0).
        String query =
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+ss_sgr_columnName+" into gr"
            +"  FROM "+ss_sgr_ownerName+"."+ss_sgr_tableName+" a WHERE a."+ss_sgr_columnName+".rasterid="+ss_sgr_rId.doubleValue()+" and a."+ss_sgr_columnName+".RASTERDATATABLE='"+ss_sgr_rdtTableName.toUpperCase()+"' for update;\n"
            +"   sdo_geor.generatePyramid(gr,'"+param+"'"+layerOrderString+");\n"                      
            +"   UPDATE "+ss_sgr_ownerName+"."+ss_sgr_tableName+" a SET a."+ss_sgr_columnName+"=gr "
            +"WHERE a."+ss_sgr_columnName+".rasterid="+ss_sgr_rId.doubleValue()+" and a."+ss_sgr_columnName+".RASTERDATATABLE='"+ss_sgr_rdtTableName.toUpperCase()+"';\n"
            +"end;";
      
           PreparedStatement stmt = getConnection().prepareStatement( query );
           try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
           stmt.close(); 
  }
  
  /**
   * Locks the row with FOR UPDATE and calls sdo_geor.generateBlockMBR on gr. Unlike the pyramid
   * methods, the block ends after the call without an UPDATE of the GeoRaster column.
   */
  public void generateBlockMBR(SdoGeoRaster sgr) throws Exception
  {
     String s_sgr_rdtTableName=sgr.getRasterDataTable();

       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      
      String query=
            "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr"
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"' for update;\n" 
            +"   sdo_geor.generateBlockMBR(gr);\n"     
            +"end;";
      
           PreparedStatement stmt = getConnection().prepareStatement( query );
           try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
           stmt.close();
  }
  
  /**
   * Builds the statistics call entirely inline. The sampling factor sits inside a quoted
   * 'samplingFactor=N' text, the window is a four-value array or null, the flags are 'TRUE' or
   * 'FALSE', and the geometry is a five-value array or null. The row is locked, and gr is written
   * back afterwards.
   */
  public void generateStatistics(SdoGeoRaster sgr,int samplingFactor,long[] windowArea,boolean copyStatistics,String layerNumOrBandName,boolean overwriteExisting,double[] geometry,boolean checkNullValue) throws Exception
  {
       // Escaped so that the name can sit inside quotes below; null stays null and becomes the
       // keyword null.
       layerNumOrBandName=escapeLiteral(layerNumOrBandName);
       String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 

      String windowAreaParam=null;
      // Only four values form a window: {0,0,99,99} becomes sdo_number_array(0,0,99,99), and null
      // or any other length becomes null.
      if (windowArea!=null && windowArea.length==4)
      {
       windowAreaParam="sdo_number_array("+windowArea[0]+","+windowArea[1]+","+windowArea[2]+","+windowArea[3]+")";
      }
      else
      {
        windowAreaParam="null";
      }
      
      // Each boolean is written as the quoted text 'TRUE' or 'FALSE', not as a PL/SQL boolean.
      String copyStatisticsParam = copyStatistics?"'TRUE'":"'FALSE'";
      String layerNumOrBandNameParam = layerNumOrBandName==null?"null":"'"+layerNumOrBandName+"'";
      String overwriteExistingParam = overwriteExisting?"'TRUE'":"'FALSE'";
      String geometryParam = "null";
      // Exactly five values are needed: {1,2,3,4,5} becomes sdo_number_array(1.0,2.0,3.0,4.0,5.0),
      // and an array of four values gives null.
      if (geometry!=null && geometry.length==5)
      {
         geometryParam = "sdo_number_array("+geometry[0]+","+geometry[1]+","+
         geometry[2]+","+geometry[3]+","+geometry[4]+")";
      }
      String checkNullValueParam = checkNullValue?"'TRUE'":"'FALSE'";
      
      
       // For samplingFactor 4, the second argument reads 'samplingFactor=4'. The function's
       // VARCHAR2 result is assigned to ret inside the block, and the method itself returns
       // nothing.
       String query = 
            "declare\n"
            +"  gr sdo_georaster;\n"
            +"  ret VARCHAR2(32);\n"
            +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr"
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"' for update;\n"
            +"   ret:=sdo_geor.generateStatistics(gr,'samplingFactor="+samplingFactor+"',"+windowAreaParam+","+copyStatisticsParam+","+layerNumOrBandNameParam+","+overwriteExistingParam+","+geometryParam+","+checkNullValueParam+");\n" 
            +"   UPDATE "+s_sgr_ownerName+"."+s_sgr_tableName+" a SET a."+s_sgr_columnName+"=gr "
            +"WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"';\n"
            +"end;";
      
           PreparedStatement stmt = m_connection.prepareStatement( query );
           try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
           stmt.close();

  }
  
  
  /**
   * Same as the previous overload, except that the window is a geometry bound to the single ?
   * marker instead of an inline array.
   */
  public void generateStatistics(SdoGeoRaster sgr,int samplingFactor,JGeometry geom,boolean copyStatistics,String layerNumOrBandName,boolean overwriteExisting,double[] geometry,boolean checkNullValue) throws Exception
  {
       layerNumOrBandName=escapeLiteral(layerNumOrBandName);
       String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      
      String copyStatisticsParam = copyStatistics?"'TRUE'":"'FALSE'";
      String layerNumOrBandNameParam = layerNumOrBandName==null?"null":"'"+layerNumOrBandName+"'";
      String overwriteExistingParam = overwriteExisting?"'TRUE'":"'FALSE'";
      String geometryParam = "null";
      if (geometry!=null&&geometry.length==5)
      {
         geometryParam = "sdo_number_array("+geometry[0]+","+geometry[1]+","+
         geometry[2]+","+geometry[3]+","+geometry[4]+")";
      }
      String checkNullValueParam = checkNullValue?"'TRUE'":"'FALSE'";
      
      
       // The ? in the third argument position is the only marker, so the geometry is bound as
       // parameter 1.
       String query = 
            "declare\n"
            +"  gr sdo_georaster;\n"
                  +"  ret VARCHAR2(32);\n"
                  +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr"
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"' for update;\n"
            +"   ret:=sdo_geor.generateStatistics(gr,'samplingFactor="+samplingFactor+"',?,"+copyStatisticsParam+","+layerNumOrBandNameParam+","+overwriteExistingParam+","+geometryParam+","+checkNullValueParam+");\n" 
            +"   UPDATE "+s_sgr_ownerName+"."+s_sgr_tableName+" a SET a."+s_sgr_columnName+"=gr "
            +"WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"';\n"
            +"end;";
      
           PreparedStatement stmt = m_connection.prepareStatement( query );
           // No catch surrounds execute here; an exception from it propagates directly.
           stmt.setObject(1,JGeometry.store(geom,m_connection));
           stmt.execute();
           stmt.close();

  }
  
  /**
   * Evaluates sdo_geor.calcCompressionRatio in a SELECT INTO inside a PL/SQL block and returns the
   * value through out parameter 1. The row is read without a lock.
   */
  public double calcCompressionRatio(SdoGeoRaster sgr) throws Exception
  {
    String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      
       String query ="begin\n"
            +"   SELECT sdo_geor.calcCompressionRatio(a."+s_sgr_columnName+") into ? "    
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"';\n"
            +"end;";
       
       CallableStatement stmt = m_connection.prepareCall(query);
       // The out parameter is registered as DOUBLE. A SQL NULL result comes back from getDouble as
       // 0, as JDBC defines.
       stmt.registerOutParameter(1, java.sql.Types.DOUBLE);
       
       try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
       
       double d = stmt.getDouble(1);
       stmt.close();
       
       return d;
  }
  

  /**
   * Calls sdo_geor.generateSpatialExtent on the stored GeoRaster and returns the resulting
   * geometry. A non-null windowAreaXOffset is appended as an extra argument, for example ",0.5";
   * null leaves it out.
   */
  public JGeometry generateSpatialExtent(SdoGeoRaster sgr,Double windowAreaXOffset) throws Exception
  {
    String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      
      String xoffset="";
      if (windowAreaXOffset!=null)
      {
        xoffset=","+windowAreaXOffset.doubleValue();
      } 
      
      
      
        // The extent is first assigned to a PL/SQL variable and then copied into the single out
        // marker.
        String query =
            "declare\n"
            +"  gr sdo_georaster;\n"
            +"  extent sdo_geometry;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr"
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"' ;\n"
            +"   extent:=sdo_geor.generateSpatialExtent(gr"+xoffset+");\n"
            +"   ?:=extent;\n"
            +"end;";
             
           CallableStatement cstmt = m_connection.prepareCall( query );
           // The out parameter must be registered with the object type name MDSYS.SDO_GEOMETRY so
           // that the driver returns a struct.
           cstmt.registerOutParameter(1, Types.STRUCT ,"MDSYS.SDO_GEOMETRY");
           try{cstmt.execute();}catch(Exception e){cstmt.close();throw e;}
           // The returned object is converted by JGeoRaster.getOracleSTRUCT and then loaded into a
           // JGeometry, after execute and before the statement is closed.
           JGeometry jg =  JGeometry.load(JGeoRaster.getOracleSTRUCT(cstmt.getObject(1)));
           cstmt.close();
           
           return jg;

  }
 
  /**
   * Runs sdo_geor.validateBlockMBR on the stored GeoRaster and maps its text result to a boolean.
   */
  public boolean validateBlockMBR(SdoGeoRaster sgr) throws Exception
  {
    String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      
      
      
        String query =
            "declare\n"
            +"  gr sdo_georaster;\n"
            +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr"
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"' ;\n"
            +"   ?:=sdo_geor.validateBlockMBR(gr);\n"
            +"end;";
             
           CallableStatement cstmt = getConnection().prepareCall( query );
           cstmt.registerOutParameter(1, Types.VARCHAR); 
           try{cstmt.execute();}catch(Exception e){cstmt.close();throw e;}
           // The result is upper-cased before the comparison, so 'true' in any case gives true,
           // and any other text gives false.
           String result = cstmt.getString(1).toUpperCase();
           cstmt.close();
           
           return result.equals("TRUE")?true:false;
  }
  
  /**
   * Same pattern as validateBlockMBR, but calling sdo_geor.validateGeoRaster; only a result of
   * TRUE, ignoring case, returns true.
   */
  public boolean validateGeoRaster(SdoGeoRaster sgr) throws Exception
  {
    String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
       
        String query =
            "declare\n"
            +"  gr sdo_georaster;\n"
            +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr"
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"' ;\n"
            +"   ?:=sdo_geor.validateGeoRaster(gr);\n"
            +"end;";
             
           CallableStatement cstmt = getConnection().prepareCall( query );
           cstmt.registerOutParameter(1, Types.VARCHAR); 
           try{cstmt.execute();}catch(Exception e){cstmt.close();throw e;}
           String result = cstmt.getString(1).toUpperCase();
           cstmt.close();
           
           return result.equals("TRUE")?true:false;
  }
  
  /**
   * A single cell is a window whose two corners coincide: row 5, column 7 becomes
   * sdo_number_array(5,7,5,7).
   */
  public void changeCellValue(SdoGeoRaster sgr,long row,long column,String bandName,double newValue,double[] layerOrder) throws Exception  
  {
    changeCellValue( sgr, row, column,row,column,bandName,newValue, layerOrder);
  }
  
  
  /**
   * Runs sdo_geor.changeCellValue over a rectangular cell window. The row is read FOR UPDATE into
   * gr and the procedure runs on it, with no UPDATE following in this block. The four values are
   * written in the order row1, column1, row2, column2.
   */
  public void changeCellValue(SdoGeoRaster sgr,long row1,long column1,long row2,long column2,String bandName,double newValue,double[] layerOrder) throws Exception                
  {
            
      String area="sdo_number_array("+row1+","+column1+","+row2+","+column2+")";
      
      String layerOrderString="";
    if (layerOrder!=null&&layerOrder.length>0)
    {
      layerOrderString=",sdo_number_array(";
      for (int i=0;i<layerOrder.length;i++)
      {
        layerOrderString+=layerOrder[i];
        if (i<layerOrder.length-1)
        {
          layerOrderString+=",";
        }
      }
      layerOrderString+=")";
    }    
    
    
    
     String s_sgr_ownerName=null;
      String s_sgr_tableName=null;
      String s_sgr_columnName=null; 
      
      String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        s_sgr_ownerName=m_schemaName;
      s_sgr_tableName=m_tableName;
      s_sgr_columnName=m_columnName; 
      
      
      
      // bandName is escaped and always quoted. newValue is written in Java's double form, so 3
      // becomes 3.0, and the optional layer-order array comes last.
      String query = 
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr "                                      
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"'  for update;\n"
            +"   sdo_geor.changeCellValue(gr,"+area+",'"+escapeLiteral(bandName)+"',"+newValue+layerOrderString+");\n"
            +"end;";
            PreparedStatement stmt = getConnection().prepareStatement( query );
            try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
            stmt.close();
  }
  
  /**
   * Same as the window overload, except that the area is a geometry bound as parameter 1 at the
   * single marker.
   */
  public void changeCellValue(SdoGeoRaster sgr,JGeometry bb,String bandName,double newValue,double[] layerOrder) throws Exception  
  {
    String layerOrderString="";
    if (layerOrder!=null&&layerOrder.length>0)
    {
      layerOrderString=",sdo_number_array(";
      for (int i=0;i<layerOrder.length;i++)
      {
        layerOrderString+=layerOrder[i];
        if (i<layerOrder.length-1)
        {
          layerOrderString+=",";
        }
      }
      layerOrderString+=")";
    }    
    
    
    
     String s_sgr_ownerName=null;
      String s_sgr_tableName=null;
      String s_sgr_columnName=null; 
      
      String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        s_sgr_ownerName=m_schemaName;
      s_sgr_tableName=m_tableName;
      s_sgr_columnName=m_columnName; 
      
      
      
      String query = 
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr "                                      
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"'  for update;\n"
            +"  sdo_geor.changeCellValue(gr,?,'"+escapeLiteral(bandName)+"',"+newValue+layerOrderString+");\n"
            +"end;";
            PreparedStatement stmt = getConnection().prepareStatement( query );
            // JGeometry.store converts the window using the connection returned by getConnection,
            // the same one that prepared the statement.
            stmt.setObject(1, JGeometry.store(bb,getConnection()));
            stmt.execute();
            stmt.close();
  }
  
  
  /**
   * Returns one cell value at a geometry location. Parameter 1 is the function result, registered
   * as DOUBLE, and parameter 2 is the point geometry, in the order the two markers appear in the
   * text.
   */
  public double getCellValue(SdoGeoRaster sgr,JGeometry bb,int bandNum,int orig_bande3) throws Exception             
  {         
     String s_sgr_ownerName=null;
      String s_sgr_tableName=null;
      String s_sgr_columnName=null; 
      
      String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        s_sgr_ownerName=m_schemaName;
      s_sgr_tableName=m_tableName;
      s_sgr_columnName=m_columnName; 
      
      
      // The row is read without FOR UPDATE, and nothing is written back.
      String query = 
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr "                                      
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"'  ;\n"
            +"   ?:=sdo_geor.getCellValue(gr,"+bandNum+",?,"+orig_bande3+");\n"
            +"end;";
            
           CallableStatement cstmt = getConnection().prepareCall( query );
           cstmt.registerOutParameter(1, Types.DOUBLE);
           cstmt.setObject(2, JGeometry.store(bb,getConnection()));
           cstmt.execute();
           double result =  cstmt.getDouble(1);
           cstmt.close();
           
           return result;
  }
  
  
  /**
   * Returns one cell value addressed by row and column. All arguments are inline integers, so the
   * only marker is the result.
   */
  public double getCellValue(SdoGeoRaster sgr,int bandNum,int row,int column,int orig_bande3) throws Exception             
  {         
     String s_sgr_ownerName=null;
      String s_sgr_tableName=null;
      String s_sgr_columnName=null; 
      
      String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        s_sgr_ownerName=m_schemaName;
      s_sgr_tableName=m_tableName;
      s_sgr_columnName=m_columnName; 
      
      
      String query = 
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr "                                      
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"'  ;\n"
            +"   ?:=sdo_geor.getCellValue(gr,"+bandNum+","+row+","+column+","+orig_bande3+");\n"
            +"end;";   
            
           CallableStatement cstmt = getConnection().prepareCall( query );
           cstmt.registerOutParameter(1, Types.DOUBLE);
           try{cstmt.execute();}catch(Exception e){cstmt.close();throw e;}
           double result =  cstmt.getDouble(1);
           cstmt.close();
           
           return result;
  }
  
  
  /**
   * Reads a bitmap-mask value at a geometry location; bitmapNumFromZero is written before bandNum,
   * the reverse of this method's parameter order.
   */
  public double getBitmapMaskValue(SdoGeoRaster sgr,JGeometry bb,int bandNum,int bitmapNumFromZero) throws Exception             
  {         
     String s_sgr_ownerName=null;
      String s_sgr_tableName=null;
      String s_sgr_columnName=null; 
      
      String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        s_sgr_ownerName=m_schemaName;
      s_sgr_tableName=m_tableName;
      s_sgr_columnName=m_columnName; 
      
      
      // Marker 1 is the result and marker 2 is the location, as in the geometry getCellValue.
      String query = 
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr "                                      
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"'  ;\n"
            +"   ?:=sdo_geor.getBitmapMaskValue(gr,"+bitmapNumFromZero+","+bandNum+",?);\n"
            +"end;";
            
           CallableStatement cstmt = getConnection().prepareCall( query );
           cstmt.registerOutParameter(1, Types.DOUBLE);
           cstmt.setObject(2, JGeometry.store(bb,getConnection()));
           cstmt.execute();
           double result =  cstmt.getDouble(1);
           cstmt.close();
           
           return result;
  }
  
  
  /**
   * Same as the geometry overload, except that row and column are inline integers and the result
   * is the only marker.
   */
  public double getBitmapMaskValue(SdoGeoRaster sgr,int bandNum,int row,int column,int bitmapNumFromZero) throws Exception             
  {         
     String s_sgr_ownerName=null;
      String s_sgr_tableName=null;
      String s_sgr_columnName=null; 
      
      String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        s_sgr_ownerName=m_schemaName;
      s_sgr_tableName=m_tableName;
      s_sgr_columnName=m_columnName; 
      
      
      String query = 
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr "                                      
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"'  ;\n"
            +"   ?:=sdo_geor.getBitmapMaskValue(gr,"+bitmapNumFromZero+","+bandNum+","+row+","+column+");\n"
            +"end;";   
            
           CallableStatement cstmt = getConnection().prepareCall( query );
           cstmt.registerOutParameter(1, Types.DOUBLE);
           try{cstmt.execute();}catch(Exception e){cstmt.close();throw e;}
           double result =  cstmt.getDouble(1);
           cstmt.close();
           
           return result;
  }
  
  /**
   * Calls sdo_geor.setModelCoordLocation with the escaped direction text, then writes gr back to
   * the locked row.
   */
  public void setModelCoordLocation(SdoGeoRaster sgr,String direction) throws Exception  
  {
    String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      
      
      // direction is always quoted, so a null direction is not turned into the keyword null here.
      String query = 
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr "                                      
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"' for update ;\n"
            +"   sdo_geor.setModelCoordLocation(gr,'"+escapeLiteral(direction)+"');\n"
                       +"   UPDATE "+s_sgr_ownerName+"."+s_sgr_tableName+" a SET a."+s_sgr_columnName+"=gr "
            +"WHERE a."+s_sgr_columnName+".rasterid="+sgr.getRasterID().doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+sgr.getRasterDataTable().toUpperCase()+"';\n"
            +"end;";
            CallableStatement cstmt = getConnection().prepareCall( query );
            try{cstmt.execute();}catch(Exception e){cstmt.close();throw e;}
            cstmt.close();
  }
  
  /**
   * Calls sdo_geor.createTemplate on the locked GeoRaster and writes it back. numBands is written
   * as an integer and dataValue is always quoted.
   */
  public void createTemplate(SdoGeoRaster sgr,int numBands,String dataValue,String modelSRS,String geometry) throws Exception
  {
    String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      
      // A null modelSRS becomes the keyword null; any other value is escaped and quoted.
      String modelSRSString=null;
      if (modelSRS!=null)
        modelSRSString="'"+escapeLiteral(modelSRS)+"'";
      else
        modelSRSString="null";
    
      // When geometry is null, geo stays a Java null, and string concatenation writes it as null,
      // so the procedure still receives SQL NULL.
      String geo=null;
      if(geometry!=null)
      {
        geo="'"+escapeLiteral(geometry)+"'";
      }
      String query = 
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr "                                      
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"' for update ;\n"
            +" sdo_geor.createTemplate(gr,"+numBands+",'"+escapeLiteral(dataValue)+"',"+modelSRSString+","+geo+");\n"
            +"   UPDATE "+s_sgr_ownerName+"."+s_sgr_tableName+" a SET a."+s_sgr_columnName+"=gr "
            +"WHERE a."+s_sgr_columnName+".rasterid="+sgr.getRasterID().doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+sgr.getRasterDataTable().toUpperCase()+"';\n"
            +"end;";
           
            CallableStatement cstmt = getConnection().prepareCall( query );
            try{cstmt.execute();}catch(Exception e){cstmt.close();throw e;}
            cstmt.close();
  }
  
  /**
   * Returns the integer result of sdo_geor.getGeoreferenceType. The row is read FOR UPDATE,
   * although no UPDATE follows.
   */
  public int getGeoreferenceType(SdoGeoRaster sgr) throws Exception
  {
    String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      
      
      String query = 
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr "                                      
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"' for update ;\n"
            +"   ?:=sdo_geor.getGeoreferenceType(gr);\n"
            +"end;";
            
            CallableStatement cstmt = getConnection().prepareCall( query );
            cstmt.registerOutParameter(1, Types.INTEGER);
            try{cstmt.execute();}catch(Exception e){cstmt.close();throw e;}
            // getInt returns 0 when the function yields SQL NULL, as JDBC defines.
            int i = cstmt.getInt(1);
            cstmt.close();
            return i;
  }
  
  /**
   * Returns the values computed by sdo_geor.evaluateDouble at a row and column for the selected
   * bands.
   */
  public BigDecimal[] evaluateDouble(SdoGeoRaster sgr,int topLayer, int row,int column,String bands,String method) throws Exception
  {
    bands=escapeLiteral(bands);
    method=escapeLiteral(method);
    String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      
      // The bands text is trimmed before quoting, so " 1-3 " becomes '1-3'; null becomes the
      // keyword null. method is always quoted.
      String bandsString="null";
    if(bands!=null)
    {
      bandsString="'"+bands.trim()+"'";
    }
      
      String query = 
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr "                                      
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"'  ;\n"
            +"   ?:=sdo_geor.evaluateDouble(gr,"+topLayer+","+row+","+column+","+bandsString+",'"+method+"');\n"
            +"end;";
            
            CallableStatement cstmt = getConnection().prepareCall( query );
            cstmt.registerOutParameter(1, Types.ARRAY, "MDSYS.SDO_NUMBER_ARRAY");
            try{cstmt.execute();}catch(Exception e){cstmt.close();throw e;}
            // The SDO_NUMBER_ARRAY out value is read with getArray and cast to BigDecimal[], which
            // relies on the driver returning NUMBER elements as BigDecimal; the array length is
            // whatever the function returned.
            BigDecimal[] bd =(BigDecimal[]) cstmt.getArray(1).getArray();
            cstmt.close();
            return bd;
  }
  
  /**
   * Same as the row and column overload, except that the location is a point geometry bound as
   * parameter 2 and the result is parameter 1.
   */
  public BigDecimal[] evaluateDouble(SdoGeoRaster sgr,int topLayer, JGeometry point,String bands,String method) throws Exception
  {
    bands=escapeLiteral(bands);
    method=escapeLiteral(method);
    String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      
      String bandsString="null";
    if(bands!=null)
    {
      bandsString="'"+bands.trim()+"'";
    }
      
      String query = 
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr "                                      
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"'  ;\n"
            +"   ?:=sdo_geor.evaluateDouble(gr,"+topLayer+",?,"+bandsString+",'"+method+"');\n"
            +"end;";
            
            CallableStatement cstmt = getConnection().prepareCall( query );
            cstmt.registerOutParameter(1, Types.ARRAY, "MDSYS.SDO_NUMBER_ARRAY");
            cstmt.setObject(2, JGeometry.store(point,getConnection()));
            cstmt.execute();
            BigDecimal[] bd =(BigDecimal[]) cstmt.getArray(1).getArray();
            cstmt.close();
            return bd;
  }
  
  /**
   * Returns the cell values of all requested bands at a row and column as a number array, using
   * the same bands rule as evaluateDouble.
   */
  public BigDecimal[] getCellValue(SdoGeoRaster sgr,int topLayer, int row,int column,String bands) throws Exception
  {
    bands=escapeLiteral(bands);
    String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      
      String bandsString="null";
    if(bands!=null)
    {
      bandsString="'"+bands.trim()+"'";
    }
      
      String query = 
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr "                                      
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"'  ;\n"
            +"   ?:=sdo_geor.getCellValue(gr"+","+topLayer+","+row+","+column+","+bandsString+");\n"
            +"end;";
            
            CallableStatement cstmt = getConnection().prepareCall( query );
            cstmt.registerOutParameter(1, Types.ARRAY, "MDSYS.SDO_NUMBER_ARRAY");
            try{cstmt.execute();}catch(Exception e){cstmt.close();throw e;}
            BigDecimal[] bd =(BigDecimal[]) cstmt.getArray(1).getArray();
            cstmt.close();
            return bd;
  }
  
  /**
   * Point-geometry form of the array getCellValue: marker 1 is the array result and marker 2 is
   * the point.
   */
  public BigDecimal[] getCellValue(SdoGeoRaster sgr,int topLayer,JGeometry point,String bands) throws Exception
  {
    bands=escapeLiteral(bands);
    String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      
      String bandsString="null";
    if(bands!=null)
    {
      bandsString="'"+bands.trim()+"'";
    }
      
      String query = 
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr "                                      
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"'  ;\n"
            +"   ?:=sdo_geor.getCellValue(gr,"+topLayer+",?,"+bandsString+");\n"
            +"end;";
            
            CallableStatement cstmt = getConnection().prepareCall( query );
            cstmt.registerOutParameter(1, Types.ARRAY, "MDSYS.SDO_NUMBER_ARRAY");
            cstmt.setObject(2, JGeometry.store(point,getConnection()));
            cstmt.execute();
            BigDecimal[] bd =(BigDecimal[]) cstmt.getArray(1).getArray();
            cstmt.close();
            return bd;
  }
  
  /**
   * Georeferences the GeoRaster from a list of ground control points and returns the function's
   * number array. The row is locked with FOR UPDATE, and no UPDATE follows in the block.
   */
  public BigDecimal[] georeference(SdoGeoRaster sgr,String bdName,int layerNumber,SdoGeorGCP[] gcplist,Boolean recommendedMethod,Integer method,Integer refMethod ,String ff) throws Exception
  {
    String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
      
      
      // A null or empty list becomes the keyword null; otherwise it becomes a full
      // SDO_GEOR_GCP_COLLECTION constructor.
      String gcplistString=getGCPString(gcplist);
      
      // A null or true recommendedMethod gives 'true', and only false gives 'false'.
      String rm="true";
      if (recommendedMethod!=null)
      {
        if (!recommendedMethod)
         rm="false";
      }
      
      // Integer 2 becomes the literal 2, and null becomes the keyword null; refMethod below
      // follows the same rule.
      String mp="null";
      if (method!=null)
      {
        mp=new Integer(method.intValue()).toString();
      }
      
      String crsm="null";
      if (refMethod!=null)
      {
        crsm=new Integer(refMethod.intValue()).toString();
      }
      
      // The call arguments, in order, are gr, quoted bdName, layerNumber, the GCP collection, the
      // recommended-method text, method, refMethod and quoted ff.
      String query = 
          "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr "                                      
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"' for update ;\n"
            +"   ?:=sdo_geor.georeference(gr"+","+"'"+escapeLiteral(bdName)+"',"+layerNumber+","+gcplistString+",'"+rm+"',"+mp+","+crsm+",'"+escapeLiteral(ff)+"');\n"
            +"end;";
            
            
            CallableStatement cstmt = getConnection().prepareCall( query );
            cstmt.registerOutParameter(1, Types.ARRAY, "MDSYS.SDO_NUMBER_ARRAY");
            try{cstmt.execute();}catch(Exception e){cstmt.close();throw e;}
            BigDecimal[] bd =(BigDecimal[]) cstmt.getArray(1).getArray();
            cstmt.close();
            return bd;
  }
  
  /**
   * Georeferences from an SDO_GEOR_GCPGEOREFTYPE built from refType and returns the function's
   * number array. The row is locked, and no UPDATE follows.
   */
  public BigDecimal[] georeference(SdoGeoRaster sgr,SdoGeorGCPRefType refType,Boolean autoGCP,Integer referenceCoordinate,Integer centerReferenceCoordinate,String referenceCell) throws Exception
  {
      String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName; 
        
        String refTypeString="null";
        if (refType!=null)
        {
          // For FFMethodType t, numberGCP 1, one GCP and no accuracy, the result is
          // SDO_GEOR_GCPGEOREFTYPE('t',1,SDO_GEOR_GCP_COLLECTION(...),null).
          String refTypeString2="SDO_GEOR_GCPGEOREFTYPE("+
          "'"+escapeLiteral(refType.FFMethodType)+"',"+refType.numberGCP+","+getGCPString(refType.gcps)+",";
          String refTypeString3="null";
          // The solution accuracy becomes SQL null when the array is null or empty; otherwise it
          // becomes an SDO_NUMBER_ARRAY of the values.
          if (refType.solutionAccuracy!=null&&refType.solutionAccuracy.length>0)
          {
            String refTypeString4="SDO_NUMBER_ARRAY(";
            for (int i=0;i<refType.solutionAccuracy.length;i++)
            {
              refTypeString4+=refType.solutionAccuracy[i];
              if (i<refType.solutionAccuracy.length-1)
              {
                refTypeString4+=",";
              }
            }
            refTypeString3=refTypeString4+")";
          } 
          
          refTypeString=refTypeString2+refTypeString3+")";
        }        
        
      // Same mapping as in the GCP-list overload: a null or true autoGCP gives 'true', and false
      // gives 'false'.
      String rm="true";
      if (autoGCP!=null)
      {
        if (!autoGCP)
         rm="false";
      }
      
      // The two Integer arguments each become an integer literal or the keyword null.
      String mp="null";
      if (referenceCoordinate!=null)
      {
        mp=new Integer(referenceCoordinate.intValue()).toString();
      }
      
      String crsm="null";
      if (centerReferenceCoordinate!=null)
      {
        crsm=new Integer(centerReferenceCoordinate.intValue()).toString();
      }
      
      String query=
      "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr "                                      
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"' for update ;\n"
            +"   ?:=sdo_geor.georeference(gr"+","+refTypeString+","+"'"+rm+"',"+mp+","+crsm+",'"+escapeLiteral(referenceCell)+"');\n"
            +"end;";
        
            CallableStatement cstmt = getConnection().prepareCall( query );
            cstmt.registerOutParameter(1, Types.ARRAY, "MDSYS.SDO_NUMBER_ARRAY");
            try{cstmt.execute();}catch(Exception e){cstmt.close();throw e;}
            BigDecimal[] bd =(BigDecimal[]) cstmt.getArray(1).getArray();
            cstmt.close();
            return bd;
  }
  
  /**
   * Calls the georeference variant that takes a reference-coordinate text and returns its number
   * array. centerReferenceCoordinate and centerReferenceCoordinate2 fill the two integer positions
   * after that text.
   */
  public BigDecimal[] georeference(SdoGeoRaster sgr,String referenceCoordinate,Integer centerReferenceCoordinate,Integer centerReferenceCoordinate2,String referenceCell) throws Exception
  {
    String s_sgr_rdtTableName=sgr.getRasterDataTable();
       NUMBER s_sgr_rId=sgr.getRasterID();
      
      validateConn(s_sgr_rdtTableName,s_sgr_rId);
        String s_sgr_ownerName=m_schemaName;
      String s_sgr_tableName=m_tableName;
      String s_sgr_columnName=m_columnName;
        
        
        
      String mp="null";
      if (centerReferenceCoordinate!=null)
      {
        mp=new Integer(centerReferenceCoordinate.intValue()).toString();
      }
      
      String crsm="null";
      if (centerReferenceCoordinate2!=null)
      {
        crsm=new Integer(centerReferenceCoordinate2.intValue()).toString();
      }
      
      // Both text arguments are escaped and always quoted; the integers are written inline or as
      // null.
      String query=
      "declare\n"
            +"  gr sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+s_sgr_columnName+" into gr "                                      
            +"  FROM "+s_sgr_ownerName+"."+s_sgr_tableName+" a WHERE a."+s_sgr_columnName+".rasterid="+s_sgr_rId.doubleValue()+" and a."+s_sgr_columnName+".RASTERDATATABLE='"+s_sgr_rdtTableName.toUpperCase()+"' for update ;\n"
            +"   ?:=sdo_geor.georeference(gr"+",'"+escapeLiteral(referenceCoordinate)+"',"+mp+","+crsm+",'"+escapeLiteral(referenceCell)+"');\n"
            +"end;";
        
            CallableStatement cstmt = getConnection().prepareCall( query );
            cstmt.registerOutParameter(1, Types.ARRAY, "MDSYS.SDO_NUMBER_ARRAY");
            try{cstmt.execute();}catch(Exception e){cstmt.close();throw e;}
            BigDecimal[] bd =(BigDecimal[]) cstmt.getArray(1).getArray();
            cstmt.close();
            return bd;
  }
  
  /**
   * Reprojects srcRaster into desRaster through sdo_geor.reproject. The destination row is locked,
   * written by the procedure through gr1, and stored back afterwards.
   */
  public void reproject(SdoGeoRaster srcRaster,String cs,String kernelStr,int sampleBlockSize,SdoGeoRaster desRaster,double[] bands) throws Exception
  {
    cs=escapeLiteral(cs);
    kernelStr=escapeLiteral(kernelStr);
    // Optional band selection appended last, for example ",sdo_number_array(1.0,2.0)".
    String bandsString="";
    if (bands!=null&&bands.length>0)
    {
      bandsString=",sdo_number_array(";
      for (int i=0;i<bands.length;i++)
      {
        bandsString+=bands[i];
        if (i<bands.length-1)
        {
          bandsString+=",";
        }
      }
      bandsString+=")";
    }
     String cs1_sgr_rdtTableName=srcRaster.getRasterDataTable();
      
       NUMBER cs1_sgr_rId=srcRaster.getRasterID();
        
      validateConn(cs1_sgr_rdtTableName,cs1_sgr_rId);
      String cs1_sgr_ownerName=m_schemaName;
      String cs1_sgr_tableName=m_tableName;
      String cs1_sgr_columnName=m_columnName; 
        
       String is2sgr1_rdtTableName=desRaster.getRasterDataTable();
      
       NUMBER is2sgr1_rId=desRaster.getRasterID();
        
      validateConn(is2sgr1_rdtTableName,is2sgr1_rId);
      String is2sgr1_ownerName=m_schemaName;
      String is2sgr1_tableName=m_tableName;
      String is2sgr1_columnName=m_columnName;
       
        // cs and kernelStr each become a quoted literal or the keyword null, and both keep their
        // positions in the call.
        String kernelStr2="null";
        if (kernelStr!=null)
        {
          kernelStr2="'"+kernelStr+"'";
        }
        String cs2="null";
        if (cs!=null)
        {
          cs2="'"+cs+"'";
        }        
        
      String query=
          "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+cs1_sgr_columnName+" into gr"
            +"  FROM "+cs1_sgr_ownerName+"."+cs1_sgr_tableName+" a WHERE a."+cs1_sgr_columnName+".rasterid="+srcRaster.getRasterID().doubleValue()+" and a."+cs1_sgr_columnName+".RASTERDATATABLE='"+srcRaster.getRasterDataTable().toUpperCase()+"';\n"
            +"   SELECT a."+is2sgr1_columnName+" into gr1 "
            +"  FROM "+is2sgr1_ownerName+"."+is2sgr1_tableName+" a WHERE a."+is2sgr1_columnName+".rasterid="+is2sgr1_rId.doubleValue()+" and a."+is2sgr1_columnName+".RASTERDATATABLE='"+is2sgr1_rdtTableName.toUpperCase()+"' for update;\n"
            +"   sdo_geor.reproject(gr,"+cs2+","+kernelStr2+","+sampleBlockSize+",gr1"+bandsString+");\n"
            +"   UPDATE "+is2sgr1_ownerName+"."+is2sgr1_tableName+" a SET a."+is2sgr1_columnName+"=gr1 "
            +"WHERE a."+is2sgr1_columnName+".rasterid="+is2sgr1_rId.doubleValue()+" and a."+is2sgr1_columnName+".RASTERDATATABLE='"+is2sgr1_rdtTableName.toUpperCase()+"';\n"
          +"end;";
            
            PreparedStatement stmt = m_connection.prepareStatement( query );
            try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
            stmt.close();
  }
  
  
   /**
    * Same as the previous reproject, with a sampling factor, a region-of-interest geometry bound
    * as parameter 1, and a storage text before the sample block size.
    */
   public void reproject(SdoGeoRaster srcRaster,int samplingFactor,JGeometry roi,String cs,String kernelStr,String storageStr,int sampleBlockSize,SdoGeoRaster desRaster,double[] bands) throws Exception
  {
     cs=escapeLiteral(cs);
     kernelStr=escapeLiteral(kernelStr);
     storageStr=escapeLiteral(storageStr);
     String bandsString="";
     if (bands!=null&&bands.length>0)
    {
     bandsString=",sdo_number_array(";
        for (int i=0;i<bands.length;i++)
       {
         bandsString+=bands[i];
         if (i<bands.length-1)
         {
           bandsString+=",";
         }
       }
      bandsString+=")";
     }
     String cs1_sgr_rdtTableName=srcRaster.getRasterDataTable();
      
       NUMBER cs1_sgr_rId=srcRaster.getRasterID();
        
      validateConn(cs1_sgr_rdtTableName,cs1_sgr_rId);
      String cs1_sgr_ownerName=m_schemaName;
      String cs1_sgr_tableName=m_tableName;
      String cs1_sgr_columnName=m_columnName; 
        
       String is2sgr1_rdtTableName=desRaster.getRasterDataTable();
      
       NUMBER is2sgr1_rId=desRaster.getRasterID();
        
      validateConn(is2sgr1_rdtTableName,is2sgr1_rId);
      String is2sgr1_ownerName=m_schemaName;
      String is2sgr1_tableName=m_tableName;
      String is2sgr1_columnName=m_columnName;
       
        String kernelStr2="null";
        if (kernelStr!=null)
        {
          kernelStr2="'"+kernelStr+"'";
        }
        String cs2="null";
        if (cs!=null)
        {
          cs2="'"+cs+"'";
        }        
        // storageStr follows the same null-or-quoted rule as cs and kernelStr.
        String storageStr2="null";
        if (storageStr!=null)
        {
          storageStr2="'"+storageStr+"'";
        }
        
      String query=
          "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+cs1_sgr_columnName+" into gr"
            +"  FROM "+cs1_sgr_ownerName+"."+cs1_sgr_tableName+" a WHERE a."+cs1_sgr_columnName+".rasterid="+srcRaster.getRasterID().doubleValue()+" and a."+cs1_sgr_columnName+".RASTERDATATABLE='"+srcRaster.getRasterDataTable().toUpperCase()+"';\n"
            +"   SELECT a."+is2sgr1_columnName+" into gr1 "
            +"  FROM "+is2sgr1_ownerName+"."+is2sgr1_tableName+" a WHERE a."+is2sgr1_columnName+".rasterid="+is2sgr1_rId.doubleValue()+" and a."+is2sgr1_columnName+".RASTERDATATABLE='"+is2sgr1_rdtTableName.toUpperCase()+"' for update;\n"
            +"   sdo_geor.reproject(gr,"+samplingFactor+",?,"+cs2+","+kernelStr2+","+storageStr2+","+sampleBlockSize+",gr1"+bandsString+");\n"
            +"   UPDATE "+is2sgr1_ownerName+"."+is2sgr1_tableName+" a SET a."+is2sgr1_columnName+"=gr1 "
            +"WHERE a."+is2sgr1_columnName+".rasterid="+is2sgr1_rId.doubleValue()+" and a."+is2sgr1_columnName+".RASTERDATATABLE='"+is2sgr1_rdtTableName.toUpperCase()+"';\n"
          +"end;";
            
            CallableStatement stmt = m_connection.prepareCall( query );
            // The region geometry is the only bound value; a CallableStatement is used even though
            // no out parameter is registered.
            stmt.setObject(1,JGeometry.store(roi,getConnection()));
            stmt.execute();
            stmt.close();
  }
  
    /**
     * Same as the geometry-region reproject, but the region is given as four numbers written
     * inline, so the block has no markers.
     */
    public void reproject(SdoGeoRaster srcRaster,int samplingFactor,
  double[] roi,String cs,String kernelStr,String storageStr,int sampleBlockSize,SdoGeoRaster desRaster,double[] bands) throws Exception
  {
   cs=escapeLiteral(cs);
   kernelStr=escapeLiteral(kernelStr);
   storageStr=escapeLiteral(storageStr);
   String bandsString="";
     if (bands!=null&&bands.length>0)
    {
     bandsString=",sdo_number_array(";
        for (int i=0;i<bands.length;i++)
       {
         bandsString+=bands[i];
         if (i<bands.length-1)
         {
           bandsString+=",";
         }
       }
      bandsString+=")";
     }
  String roiString=null;
  // Only four values are used: {0,0,511,511} becomes sdo_number_array(0.0,0.0,511.0,511.0), and
  // null or any other length sends null.
  if (roi!=null&&roi.length==4)
  {
    roiString="sdo_number_array("+roi[0]+","+roi[1]+","+roi[2]+","+roi[3]+")";
  }
  else
  {
    roiString="null";
  }
    
     String cs1_sgr_rdtTableName=srcRaster.getRasterDataTable();
      
       NUMBER cs1_sgr_rId=srcRaster.getRasterID();
        
      validateConn(cs1_sgr_rdtTableName,cs1_sgr_rId);
      String cs1_sgr_ownerName=m_schemaName;
      String cs1_sgr_tableName=m_tableName;
      String cs1_sgr_columnName=m_columnName; 
        
       String is2sgr1_rdtTableName=desRaster.getRasterDataTable();
      
       NUMBER is2sgr1_rId=desRaster.getRasterID();
        
      validateConn(is2sgr1_rdtTableName,is2sgr1_rId);
      String is2sgr1_ownerName=m_schemaName;
      String is2sgr1_tableName=m_tableName;
      String is2sgr1_columnName=m_columnName;
       
        String kernelStr2="null";
        if (kernelStr!=null)
        {
          kernelStr2="'"+kernelStr+"'";
        }
        String cs2="null";
        if (cs!=null)
        {
          cs2="'"+cs+"'";
        }        
        String storageStr2="null";
        if (storageStr!=null)
        {
          storageStr2="'"+storageStr+"'";
        }
        
       String query=
          "declare\n"
            +"  gr sdo_georaster;\n"
            +"  gr1 sdo_georaster;\n"
          +"begin\n"
            +"   SELECT a."+cs1_sgr_columnName+" into gr"
            +"  FROM "+cs1_sgr_ownerName+"."+cs1_sgr_tableName+" a WHERE a."+cs1_sgr_columnName+".rasterid="+srcRaster.getRasterID().doubleValue()+" and a."+cs1_sgr_columnName+".RASTERDATATABLE='"+srcRaster.getRasterDataTable().toUpperCase()+"';\n"
            +"   SELECT a."+is2sgr1_columnName+" into gr1 "
            +"  FROM "+is2sgr1_ownerName+"."+is2sgr1_tableName+" a WHERE a."+is2sgr1_columnName+".rasterid="+is2sgr1_rId.doubleValue()+" and a."+is2sgr1_columnName+".RASTERDATATABLE='"+is2sgr1_rdtTableName.toUpperCase()+"' for update;\n"
            +"   sdo_geor.reproject(gr,"+samplingFactor+","+roiString+","+cs2+","+kernelStr2+","+storageStr2+","+sampleBlockSize+",gr1"+bandsString+");\n"
            +"   UPDATE "+is2sgr1_ownerName+"."+is2sgr1_tableName+" a SET a."+is2sgr1_columnName+"=gr1 "
            +"WHERE a."+is2sgr1_columnName+".rasterid="+is2sgr1_rId.doubleValue()+" and a."+is2sgr1_columnName+".RASTERDATATABLE='"+is2sgr1_rdtTableName.toUpperCase()+"';\n"+"end;";
                 
            CallableStatement stmt = m_connection.prepareCall( query );
            try{stmt.execute();}catch(Exception e){stmt.close();throw e;}
            stmt.close();  
  }
  
  /**
   * Reprojects srcRaster into a temporary LOB instead of a table row and copies the result into
   * the caller's Blob. When supplied, extent[0] receives the output extent geometry and cellSize
   * receives the four values of oWin.
   */
  public void reproject(SdoGeoRaster srcRaster,int samplingFactor,JGeometry roi,String cs,String kernelStr,String storageStr,int sampleBlockSize,Blob desRaster,JGeometry[] extent,double[] cellSize,double[] bands) throws Exception
  {
   cs=escapeLiteral(cs);
   kernelStr=escapeLiteral(kernelStr);
   storageStr=escapeLiteral(storageStr);
   String bandsString="";
     if (bands!=null&&bands.length>0)
    {
     bandsString=",sdo_number_array(";
        for (int i=0;i<bands.length;i++)
       {
         bandsString+=bands[i];
         if (i<bands.length-1)
         {
           bandsString+=",";
         }
       }
      bandsString+=")";
     }
  
    
     String cs1_sgr_rdtTableName=srcRaster.getRasterDataTable();
      
       NUMBER cs1_sgr_rId=srcRaster.getRasterID();
        
      validateConn(cs1_sgr_rdtTableName,cs1_sgr_rId);
      String cs1_sgr_ownerName=m_schemaName;
      String cs1_sgr_tableName=m_tableName;
      String cs1_sgr_columnName=m_columnName; 
     
       String kernelStr2="null";
        if (kernelStr!=null)
        {
          kernelStr2="'"+kernelStr+"'";
        }
        String cs2="null";
        if (cs!=null)
        {
          cs2="'"+cs+"'";
        }        
        String storageStr2="null";
        if (storageStr!=null)
        {
          storageStr2="'"+storageStr+"'";
        }
        
       // lb is created with dbms_lob.createtemporary(lb,true) to receive the output. The markers,
       // in text order, are the region, the extent out argument, lb and the four elements of oWin,
       // giving parameters 1 to 7.
       String query=
          "declare\n"
            +"  gr sdo_georaster;\n"
            +"  lb blob;\n"
            +"  oWin sdo_number_array;\n"
          +"begin\n"
            +"   SELECT a."+cs1_sgr_columnName+" into gr"
            +"  FROM "+cs1_sgr_ownerName+"."+cs1_sgr_tableName+" a WHERE a."+cs1_sgr_columnName+".rasterid="+srcRaster.getRasterID().doubleValue()+" and a."+cs1_sgr_columnName+".RASTERDATATABLE='"+srcRaster.getRasterDataTable().toUpperCase()+"';\n"
            +"dbms_lob.createtemporary(lb,true);\n"
            +"   sdo_geor.reproject(gr,"+samplingFactor+",?,"+cs2+","+kernelStr2+","+storageStr2+","+sampleBlockSize+",lb,?,owin"+bandsString+");\n"+
"?:=lb;\n"+
"?:=oWin(1);\n"+
"?:=oWin(2);\n"+
"?:=oWin(3);\n"+
"?:=oWin(4);\n"
            +"end;";
                 
            CallableStatement stmt = m_connection.prepareCall( query );
            // Parameter 1 is the region geometry, the only input marker.
            stmt.setObject(1,JGeometry.store(roi,getConnection()));
            // Parameters 2 to 7 are outputs: the extent struct, the LOB and then oWin(1) to
            // oWin(4) as NUMERIC.
            stmt.registerOutParameter(2,Types.STRUCT, "MDSYS.SDO_GEOMETRY");
            stmt.registerOutParameter(3,Types.BLOB);
            stmt.registerOutParameter(4,Types.NUMERIC);
            stmt.registerOutParameter(5,Types.NUMERIC);
            stmt.registerOutParameter(6,Types.NUMERIC);
            stmt.registerOutParameter(7,Types.NUMERIC);
            
            try{stmt.execute();}catch(Exception e){stmt.close();throw e;}

            // The extent is loaded only when the caller passes an array, and only element 0 is
            // written, so an array of length 1 is enough.
            if (extent!=null)
              extent[0] =  JGeometry.loadJS(JGeoRaster.getOracleSTRUCTJS(stmt.getObject(2)));
            
              // The output replaces the caller's Blob content: truncate(0) empties it, and
              // setBytes writes the whole output starting at position 1, the first byte in JDBC's
              // one-based LOB positions.
              Blob outRaster = stmt.getBlob(3);
              desRaster.truncate(0);
              desRaster.setBytes(1,outRaster.getBytes(1,(int)outRaster.length()));
              
              // cellSize must hold at least four entries; they receive oWin(1) to oWin(4) in
              // order, each read with getLong.
              if (cellSize!=null){
              cellSize[0]=stmt.getLong(4);
              cellSize[1]=stmt.getLong(5);
              cellSize[2]=stmt.getLong(6);
              cellSize[3]=stmt.getLong(7);
              }

            stmt.close();
  }
  
  
  /**
   * Same reprojection into a temporary LOB, with the region written inline. The LOB returned by
   * the driver is handed back to the caller instead of being copied.
   */
  public Blob reproject(SdoGeoRaster srcRaster,int samplingFactor,double[] roi,String cs,String kernelStr,String storageStr,int sampleBlockSize,JGeometry[] extent,double[] cellSize,double[] bands) throws Exception
  {
   cs=escapeLiteral(cs);
   kernelStr=escapeLiteral(kernelStr);
   storageStr=escapeLiteral(storageStr);
   String bandsString="";
     if (bands!=null&&bands.length>0)
    {
     bandsString=",sdo_number_array(";
        for (int i=0;i<bands.length;i++)
       {
         bandsString+=bands[i];
         if (i<bands.length-1)
         {
           bandsString+=",";
         }
       }
      bandsString+=")";
     }
    
    // A four-element region becomes an inline sdo_number_array; null or any other length becomes
    // null.
    String roiString=null;
  if (roi!=null&&roi.length==4)
  {
    roiString="sdo_number_array("+roi[0]+","+roi[1]+","+roi[2]+","+roi[3]+")";
  }
  else
  {
    roiString="null";
  }  
    
     String cs1_sgr_rdtTableName=srcRaster.getRasterDataTable();
      
       NUMBER cs1_sgr_rId=srcRaster.getRasterID();
        
      validateConn(cs1_sgr_rdtTableName,cs1_sgr_rId);
      String cs1_sgr_ownerName=m_schemaName;
      String cs1_sgr_tableName=m_tableName;
      String cs1_sgr_columnName=m_columnName; 
     
       String kernelStr2="null";
        if (kernelStr!=null)
        {
          kernelStr2="'"+kernelStr+"'";
        }
        String cs2="null";
        if (cs!=null)
        {
          cs2="'"+cs+"'";
        }        
        String storageStr2="null";
        if (storageStr!=null)
        {
          storageStr2="'"+storageStr+"'";
        }
        
       // Without a region marker, the extent out argument is parameter 1, the LOB is parameter 2,
       // and oWin(1) to oWin(4) are parameters 3 to 6.
       String query=
          "declare\n"
            +"  gr sdo_georaster;\n"
            +"  lb blob;\n"
            +"  oWin sdo_number_array;\n"
          +"begin\n"
            +"   SELECT a."+cs1_sgr_columnName+" into gr"
            +"  FROM "+cs1_sgr_ownerName+"."+cs1_sgr_tableName+" a WHERE a."+cs1_sgr_columnName+".rasterid="+srcRaster.getRasterID().doubleValue()+" and a."+cs1_sgr_columnName+".RASTERDATATABLE='"+srcRaster.getRasterDataTable().toUpperCase()+"';\n"
            +"dbms_lob.createtemporary(lb,true);\n"
            +"   sdo_geor.reproject(gr,"+samplingFactor+","+roiString+","+cs2+","+kernelStr2+","+storageStr2+","+sampleBlockSize+",lb,?,owin"+bandsString+");\n"+
"?:=lb;\n"+
"?:=oWin(1);\n"+
"?:=oWin(2);\n"+
"?:=oWin(3);\n"+
"?:=oWin(4);\n"
            +"end;";
                 
            CallableStatement stmt = m_connection.prepareCall( query );
            stmt.registerOutParameter(1,Types.STRUCT, "MDSYS.SDO_GEOMETRY");
            stmt.registerOutParameter(2,Types.BLOB);
            stmt.registerOutParameter(3,Types.NUMERIC);
            stmt.registerOutParameter(4,Types.NUMERIC);
            stmt.registerOutParameter(5,Types.NUMERIC);
            stmt.registerOutParameter(6,Types.NUMERIC);
            
            try{stmt.execute();}catch(Exception e){stmt.close();throw e;}

            // As in the Blob-argument overload, only extent[0] is filled, and only when an array
            // is supplied.
            if (extent!=null)
              extent[0] =  JGeometry.loadJS(JGeoRaster.getOracleSTRUCTJS(stmt.getObject(1)));
            
              // The LOB obtained from out parameter 2 is the method's return value.
              Blob desRaster = stmt.getBlob(2);
              
              if (cellSize!=null){
              cellSize[0]=stmt.getLong(3);
              cellSize[1]=stmt.getLong(4);
              cellSize[2]=stmt.getLong(5);
              cellSize[3]=stmt.getLong(6);
              }
              stmt.close();
              return desRaster;
  }
  
 
  
  /**
   * Prepares a value for use inside a quoted SQL literal. The result is not wrapped in quotes;
   * callers add them.
   */
  private static String escapeLiteral(String value)
  {
    // Every single quote is doubled, so a'b becomes a''b. null stays null, which lets callers test
    // the result for null to choose the SQL null keyword.
    return value==null?null:value.replace("'","''");
  }
  
  /**
   * Builds the SQL text of an SDO_GEOR_GCP_COLLECTION from the GCP array, or the keyword null when
   * the array is null or empty. Each point becomes SDO_GEOR_GCP(id, description, type, cell
   * dimension, cell coordinates, model dimension, model coordinates, accuracy, status).
   */
  private String getGCPString(SdoGeorGCP[] gcplist)
  {
    String gcplistString="null";
      if (gcplist!=null&&gcplist.length>0)
      {
        // gcplistString2 holds the text built so far: the collection opening, all finished points,
        // and the start of the current one.
        String gcplistString2="SDO_GEOR_GCP_COLLECTION(";
        for (int i=0;i<gcplist.length;i++)
        {
          // The point's ID and description are escaped and quoted, a null description becomes '',
          // and pointType and cellDimension are written as integers, each followed by a comma.
          gcplistString2+="SDO_GEOR_GCP('"+escapeLiteral(gcplist[i].pointID)+"','"+(gcplist[i].description==null?"":escapeLiteral(gcplist[i].description))+"',"+gcplist[i].pointType+","+gcplist[i].cellDimension+",";
          String gcplistString3="null";
          // A null or empty coordinate array becomes null; {10,20} becomes
          // SDO_NUMBER_ARRAY(10.0,20.0).
          if (gcplist[i].cellCoordinates!=null&&gcplist[i].cellCoordinates.length>0)
          { 
            String gcplistString4="SDO_NUMBER_ARRAY(";   
            for (int j=0;j<gcplist[i].cellCoordinates.length;j++)
            {   
              gcplistString4+=gcplist[i].cellCoordinates[j];
              if (j<gcplist[i].cellCoordinates.length-1)
              {
                gcplistString4+=",";
              }
            }
            gcplistString3=gcplistString4+")";
          }
          // Appends the cell coordinates and the model dimension to the point text; the model
          // coordinates below follow the same null-or-array rule.
          String gcplistString4=gcplistString2+gcplistString3+","+gcplist[i].modelDimension+",";
          String gcplistString5="null";
          if (gcplist[i].modelCoordinates!=null&&gcplist[i].modelCoordinates.length>0)
          {
            String gcplistString6="SDO_NUMBER_ARRAY(";
            for (int j=0;j<gcplist[i].modelCoordinates.length;j++)
            {   
              gcplistString6+=gcplist[i].modelCoordinates[j];
              if (j<gcplist[i].modelCoordinates.length-1)
              {
                gcplistString6+=",";
              }
            }
            gcplistString5=gcplistString6+")";
          }
          // The accuracy array is the last array attribute and follows the same rule.
          String gcplistString6=gcplistString4+gcplistString5+",";
          String gcplistString7="null";
          if (gcplist[i].accuracy!=null&&gcplist[i].accuracy.length>0)
          {
            String gcplistString8="SDO_NUMBER_ARRAY(";
            for (int j=0;j<gcplist[i].accuracy.length;j++)
            {   
              gcplistString8+=gcplist[i].accuracy[j];
              if (j<gcplist[i].accuracy.length-1)
              {
                gcplistString8+=",";
              }
            }
            gcplistString7=gcplistString8+")";
          }
          // Closes the current point with its status; for example, a point with ID p1, no
          // description, type 1, dimension 2, cell coordinates {1,2}, dimension 2, model
          // coordinates {3,4}, no accuracy and status 0 gives
          // SDO_GEOR_GCP('p1','',1,2,SDO_NUMBER_ARRAY(1.0,2.0),2,SDO_NUMBER_ARRAY(3.0,4.0),null,0).
          gcplistString2=gcplistString6+gcplistString7+","+gcplist[i].status+")";
          // Points are separated by commas, with none after the last point.
          if (i<gcplist.length-1)
          {
            gcplistString2+=",";
          }
        }
        // Closes the collection; with two points, the result is
        // SDO_GEOR_GCP_COLLECTION(SDO_GEOR_GCP(...),SDO_GEOR_GCP(...)).
        gcplistString=gcplistString2+")";
      }    
      
      return gcplistString;
  }
}
