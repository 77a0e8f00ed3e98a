package oracle.spatial.georaster.rasterio;

import com.sun.media.jai.codec.SeekableStream;

import java.awt.image.RenderedImage;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;

import oracle.spatial.georaster.GeoRasterException;
import oracle.sql.BLOB;

/**
 * Abstract class - interface between GeoRaster and GeoTIFF.
 *
 */

public abstract class GeoRasterGeoTIFFInterface{
	protected SeekableStream     inStream = null;
	protected Connection        conn = null;
	protected GeoRasterSRSAdapter jgrsrs = null;

  /** Return true if the libtiff and GeoTIFF JAI codec classes have been installed
   *   in this database
   *  @param connection	A Connection to the database
   */
	public static boolean isGTFInst(Connection connection) throws SQLException,
                                       GeoRasterException{
                String cmd;

                //Check to make sure that the codecs have been properly installed in this database.
                    //Check for the libtiff JAI codec classes
                    boolean jdevInst = false;
                    cmd = "select dbms_java.longname(object_name) from all_objects "+
                          "where object_type=? and status = ? and "+
                          "dbms_java.longname(object_name) like ?";
                    PreparedStatement ps = connection.prepareStatement(cmd);
                    ps.setString(1, "JAVA CLASS");
                    ps.setString(2, "VALID");
                    ps.setString(3, "%org/libtiff/jai/codec/%");
                    ResultSet rs = ps.executeQuery();

                    //loop through the ResultSet looking through each item in the jar.
                    //Tokens are deliminated by "/".
                    //Check to see if the result string contains org/libtiff/jai/codec/
                    while (rs.next()) {
                      String s = rs.getString(1);
                      StringTokenizer st = new StringTokenizer(s, "//");
                      int tokenscnt1 = 0;
                      int tottokens1 = st.countTokens();
                      while(st.hasMoreTokens()) {
                        String tok = st.nextToken();
                        tokenscnt1++;
                        if(tok.compareTo("org") == 0) {
                          if(st.countTokens() < 3) {
                            break; }
                          String tok1 = st.nextToken();
                          String tok2 = st.nextToken();
                          String tok3 = st.nextToken();
                          if(tok1.compareTo("libtiff") == 0 && tok2.compareTo("jai") == 0 &&
                                    tok3.compareTo("codec") == 0)
                            if(tottokens1 == tokenscnt1 + 4) {
                              jdevInst = true;
                              break; } } }
                      if(jdevInst) {
                        break; } }
                    rs.close();
                    ps.close();
                    if(!jdevInst) {
                        return false; }

                    rs = null;
                    ps = null;

                    //Check for the GeoTIFF JAI classes
                    boolean jaiInst = false;
                    cmd = "select dbms_java.longname(object_name) from all_objects "+
                          "where object_type=? and status = ? and "+
                          "dbms_java.longname(object_name) like ?";
                    ps = connection.prepareStatement(cmd);
                    ps.setString(1, "JAVA CLASS");
                    ps.setString(2, "VALID");
                    ps.setString(3, "%org/geotiff/image/jai/%");
                    rs = ps.executeQuery();

                    //loop through the ResultSet looking through each item in the jar.
                    //Tokens are deliminated by "/".
                    //Check to see if the result string contains org/geotiff/image/jai/
                    while (rs.next()) {
                      String s = rs.getString(1);
                      StringTokenizer st = new StringTokenizer(s, "//");
                      int tokenscnt2 = 0;
                      int tottokens2 = st.countTokens();
                      while(st.hasMoreTokens()) {
                        String tok = st.nextToken();
                        tokenscnt2++;
                        if(tok.compareTo("org") == 0) {
                          if(st.countTokens() < 3) {
                            break; }
                          String tok1 = st.nextToken();
                          String tok2 = st.nextToken();
                          String tok3 = st.nextToken();
                          if(tok1.compareTo("geotiff") == 0 && tok2.compareTo("image") == 0 &&
                                    tok3.compareTo("jai") == 0)
                            if(tottokens2 == tokenscnt2 + 4) {
                              jaiInst = true;
                              break; } } }
                      if(jaiInst) {
                        break; } }
                    rs.close();
                    ps.close();
                    if(!jaiInst) {
                        return false; }

			return true; 
        }

        /** This method creates an instance of GeoRasterGeoTIFFInterface. If the
         *    GeoTIFF parser class cannot be found or instantiated, then a
         *    GeoRasterException will be thrown.
         * 
         *  @param jpis  SeekableStream to the geotiff file
         *  @param connection A Connection to the database
         *  @param jgrsrs GeoRasterSRSAdapter to associate the GeoTIFF source with an SRID
         */
	public static GeoRasterGeoTIFFInterface getInstance(SeekableStream jpis,
                    Connection connection, GeoRasterSRSAdapter jgrsrs)
                    throws IllegalAccessException, SQLException,
                           GeoRasterException{
		try {
			Class geotiffClass = Class.forName("oracle.spatial.georaster.geotiff.GeorGtfParser");
			GeoRasterGeoTIFFInterface gtfParser = (GeoRasterGeoTIFFInterface)geotiffClass.newInstance();
			gtfParser.setStream(jpis);
                        gtfParser.setConnection(connection);
                        gtfParser.setSRS(jgrsrs);
			return gtfParser;
		} 
		catch (ClassNotFoundException cnfe){throw(new GeoRasterException("-13498;"+
			"Libraries required for GeoTIFF support are not installed properly."));}
		catch  (InstantiationException ue){throw(new GeoRasterException("-13498;"+
			"Libraries required for GeoTIFF support are not installed properly."));}
	}

        /** This method parses the GeoTIFF metadata.
         * 
         *  @throws IOException if there is a problem with the GeoTIFF source
         *  @throws SQLException if there is a problem with the Connection object
         *  @throws GeoRasterException if there is a problem with GeoRaster
         */
	public abstract void parseGeotiff() throws SQLException,
			GeoRasterException, IOException;

        /** This method writes a TIFF image to a disk file.
         * @param im image
         * @param outputfilename name of file to store output
         * @param width  tile width
         * @param height tile height
         * @throws GeoRasterException if there is a problem with the parameters
         * @throws Exception if there is a problem with the Image or Filesystem.
         */
	public abstract void writeGeotiff(RenderedImage im,
                String outputfilename, int width, int height)
                throws IOException, SQLException, GeoRasterException, Exception;
		
        /** This method writes a TIFF image to a BLOB
         * @param im image
         * @param blb BLOB object
         * @param width  tile width
         * @param height tile height
         * @throws GeoRasterException if there is a problem with the parameters
         * @throws Exception if there is a problem with the Image or BLOB
         */
	public abstract void writeGeotiff(RenderedImage im,
                BLOB blb, int width, int height)
                throws IOException, SQLException, GeoRasterException, Exception;

	public void setStream(SeekableStream jpis)
		{ this.inStream = jpis; }

	public void setConnection(Connection co)
		{ this.conn = co; }

	public void setSRS(GeoRasterSRSAdapter jgrsrs)
		{ this.jgrsrs = jgrsrs; }

}
