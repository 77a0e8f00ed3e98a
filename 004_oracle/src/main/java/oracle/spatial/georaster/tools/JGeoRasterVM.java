/*
 * Extends JGeoRaster so that getRasterObject returns a JRasterVM bound to this instance. That
 * JRasterVM is created by a field initialiser, which runs only after the superclass constructor
 * returns. The constructors just forward to the matching JGeoRaster constructors.
 */
package oracle.spatial.georaster.tools;

import java.sql.Connection;
import java.sql.Struct;

import oracle.spatial.georaster.GeoRasterException;
import oracle.spatial.georaster.JGeoRaster;
import oracle.spatial.georaster.JRaster;
import oracle.sql.NUMBER;
import oracle.sql.STRUCT;

public class JGeoRasterVM extends JGeoRaster{
	String m_srid = null;
    double m_extent_l, m_extent_r, m_extent_u, m_extent_b;
    double m_resolution_lb, m_resolution_ub;
    int m_band, m_cellDepth;
	boolean m_isMosaic = false;
	/**
	 * Null while the JGeoRaster constructor runs; it is assigned afterwards, before the rest of
	 * this class's constructor body.
	 */
	protected JRasterVM m_rasterVM = new JRasterVM( this );
	
  public JGeoRasterVM( Connection conn, String type, NUMBER blobLoc) throws GeoRasterException {
  	  super(conn, type, blobLoc);
  }
  
  /**
   * Creates a GeoRaster object from a java.sql.Struct object
   * @param oraStruct Represents a SQL STRUCT type
   * @param conn Provide connection context
   */
  public JGeoRasterVM( Struct oraStruct, Connection conn ) throws Exception
  {
  	super( oraStruct, conn);
  }
  
  /**
   * Creates a GeoRaster object from an oracle.sql.STRUCT object
   * @param oraStruct Represents a SQL STRUCT type
   * @deprecated
   */
  @Deprecated
  public JGeoRasterVM( STRUCT oraStruct ) throws Exception
  {
  	super( oraStruct );
  }
  
  
  /**
   * Gets the associated JRaster object.
   * @return JRaster
   * @see JRaster
   */
  public JRaster getRasterObject()
  {
    return(m_rasterVM);
  }
}
