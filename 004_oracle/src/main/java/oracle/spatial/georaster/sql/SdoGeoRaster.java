/*
 * Holds the two values that identify one stored GeoRaster: the name of its raster data table and
 * its raster ID. Either value can come from a database STRUCT of the object type, from an explicit
 * pair, or from an open JGeoRaster. The setters replace a value only when the new one differs.
 */
package oracle.spatial.georaster.sql;

import oracle.spatial.georaster.GeoRasterException;
import oracle.spatial.georaster.JGeoRaster;
import oracle.sql.Datum;
import oracle.sql.NUMBER;
import oracle.sql.STRUCT;

/**
 * SdoGeoRaster represents the object type MDSYS.SDO_GEORASTER
 * in the database.
*/
public class SdoGeoRaster {

    private String      m_rasterDataTable;
    private NUMBER      m_rasterID;

    protected SdoGeoRaster() {}

    public SdoGeoRaster(STRUCT stGeoRaster) throws Exception {

        // getOracleAttributes returns the attributes in the order the object type declares them.
        // Index 2 is read as the table name and index 3 as the raster ID. A different attribute
        // type at either index fails the cast.
        Object oAttr[] = stGeoRaster.getOracleAttributes();
        m_rasterDataTable = ((Datum) oAttr[2]).stringValue();
        m_rasterID = (NUMBER) (oAttr[3]);
    }

    /**
      * Constructor
      *
      * @param rdt 
      * The raster data table which contains the raster ID
      * @param id 
      * An ID used to identify the GeoRaster in the raster data table
     */
    public SdoGeoRaster(String rdt, NUMBER id) {
        m_rasterDataTable = rdt;
        m_rasterID = id;
    }

    /**
      * Constructor
      *
      * @param jgeor 
      * The GeoRaster whose raster data table and raster ID are used
     */
    public SdoGeoRaster(JGeoRaster jgeor) {
        // Copies both identifiers from the given JGeoRaster, so it must not be null.
        m_rasterDataTable = jgeor.getRasterDataTable();
        m_rasterID = jgeor.getRasterID();
    }

    /**
      * Returns the name of the raster data table which contains the raster ID
      *
      * @return rdt 
      * The raster data table which contains the raster ID
      */
     public String getRasterDataTable() {
	return m_rasterDataTable;
    }

    /**
      * Returns the ID used to identify the GeoRaster in the raster data table
      *
      * @return 
      * The ID used to identify the GeoRaster in the raster data table
     */
    public NUMBER getRasterID() {
	return m_rasterID;
    }

    /**
      * Sets the ID used to identify the GeoRaster in the raster data table
      *
      * @param id 
      * The new ID
     */
    public void setRasterID(NUMBER id) throws GeoRasterException {

        // id is dereferenced here, so a null id throws a NullPointerException. An ID that compares
        // equal leaves the field as it is.
        if(id.compareTo(m_rasterID) == 0) return;
        m_rasterID = id;
    }

    /**
      * Sets the name of the raster data table which contains the raster ID
      *
      * @param rdt 
      * The new name for raster data table
      */
    public void setRasterDataTable(String rdt) throws GeoRasterException {

        // rdt is dereferenced, so a null name throws a NullPointerException. The comparison is
        // case-sensitive, so a name that differs only in case replaces the stored one.
        if(rdt.equals(m_rasterDataTable)) return;
        m_rasterDataTable = rdt;
	}

}
