/*
 * Times two ways of fetching a fixed set of texture images: one query that binds all ids as an
 * array for IN (select * from table(?)), against one query per id. A single warm-up fetch runs
 * first, then each method runs ten iterations. readTexture decodes each BLOB with ImageIO and adds
 * it to shared counters. printStatistics reports average milliseconds per image and total bytes
 * since the last resetCounter.
 */
package oracle.spatial.sdovis3d.db;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Vector;

import javax.imageio.ImageIO;

import oracle.jdbc.LargeObjectAccessMode;
import oracle.jdbc.OracleBlob;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.driver.OracleDriver;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;

/**
 * This class tests the performance of loading textures from the DB either
 * one-by-one or by loading an array of texture ids (IN (select * from table(?))).
 */
public class TextureLoadingTest
{
  private static final long[] TEXTURE_IDS = {28066, 28551, 29016, 29850, 30586, 30978, 31029, 31906, 32156, 35669};

  private static OracleConnection getConnection()
    throws SQLException
  {
    // Registers the Oracle JDBC driver with DriverManager before connecting.
    DriverManager.registerDriver(new OracleDriver());
    return (OracleConnection) DriverManager.getConnection("jdbc:oracle:thin:@localhost:42636:view3m","TiledGlobe", "<password>");
  }
  
  /**
   * Images read since the last counter reset.
   */
  private static Vector<BufferedImage> BUFFERED_IMAGES = new Vector<BufferedImage>();
  
  /**
   * Total BLOB bytes read since the last resetCounter.
   */
  private static long TOTAL_LENGTH;
  
  private static long START_TIME;
  
  /**
   * Must be called before each timed run, because both the image list and the start time are
   * shared between runs.
   */
  private static void resetCounter()
  {
    BUFFERED_IMAGES.clear();
    TOTAL_LENGTH = 0;
    START_TIME = System.currentTimeMillis();
  }
  
  private static void readTexture(final OracleResultSet ors)
    throws IOException, SQLException
  {
    final OracleBlob blob = ors.getBLOB(1);
    blob.open(LargeObjectAccessMode.MODE_READONLY);
    final BufferedImage image = ImageIO.read(blob.getBinaryStream());
    blob.close();
    BUFFERED_IMAGES.add(image);
    TOTAL_LENGTH += blob.length();
  }
  
  private static void printStatistics(final boolean withList)
  {
    // Elapsed time is divided by the image count, so a run that read no images prints Infinity or
    // NaN.
    System.out.println("Query " + BUFFERED_IMAGES.size() + (withList ? " images w/ list: " : " images w/o list: ") + (double)(System.currentTimeMillis() - START_TIME)/BUFFERED_IMAGES.size() + " ms/image, " + TOTAL_LENGTH + " bytes");
  }
  
  public static void main(final String[] args)
    throws IOException, SQLException
  {
    final OracleConnection conn = getConnection();
    
    final OraclePreparedStatement pstAllTextures = (OraclePreparedStatement) conn.prepareStatement("select TEXTURE from TELEATLASBERLIN.TEXTURES where ID in (select * from table(?))");
    final OraclePreparedStatement ost = (OraclePreparedStatement) conn.prepareStatement("select TEXTURE from TELEATLASBERLIN.TEXTURES where ID = ?");
    
    // A fetch size of 10 matches the ten ids, so one list query's rows can arrive in one round
    // trip.
    pstAllTextures.setFetchSize(10);

    final int numIterations = 10;
    
    // Warm-up fetch of one texture; its timing is discarded by the next resetCounter.
    resetCounter();
    ost.setLong(1, TEXTURE_IDS[0]);
    final OracleResultSet ors1 = (OracleResultSet) ost.executeQuery();
    if(ors1.next()) readTexture(ors1);
    ors1.close();
    
    // test loading with list
    resetCounter();
    for(int i=0; i<numIterations; i++)
    {
      // The ids are bound as an MDSYS.SDO_ORDINATE_ARRAY, rebuilt on every iteration, so building
      // the array counts toward the measured time.
      pstAllTextures.setARRAY(1, new ARRAY(new ArrayDescriptor("MDSYS.SDO_ORDINATE_ARRAY", conn), conn, TEXTURE_IDS));
      final OracleResultSet ors = (OracleResultSet) pstAllTextures.executeQuery();
      while(ors.next()) readTexture(ors);
      ors.close();
    }
    printStatistics(true);
    
    pstAllTextures.close();
    
    // test loading one by one
    resetCounter();
    // Ten iterations of ten ids make 100 single-row queries, against 10 queries in the list run.
    for(int i=0; i<numIterations; i++)
    {
      for(int t=0; t<TEXTURE_IDS.length; t++)
      {
        ost.setLong(1, TEXTURE_IDS[t]);
        final OracleResultSet ors = (OracleResultSet) ost.executeQuery();
        if(ors.next()) readTexture(ors);
        ors.close();
      }
    }
    printStatistics(false);
    
    ost.close();

    conn.close();
  }
}
