/*
 * The 3D streaming servlet's texture request on the database stand-in: the theme's definition names
 * the table of texture bitmaps, its key column and its BLOB column; the bitmap of the requested key
 * is streamed out, and a bad name in the definition writes nothing.
 */
package oracle.spatial.ws.stream3d;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import oracle.jdbc.OracleConnection;
import oracle.spatial.sdovis3d.db.Vis3DSchema;

import org.junit.jupiter.api.Test;

/**
 * Builds the theme, scene and view frame tables that the 3D schema reads, and stores two textures
 * keyed 7 and 8. It then calls DoGetBase2.doGetBase with a theme name and a texture key and
 * compares what lands in the output stream. Vis3DSchema is opened on the START view frame, which
 * leads through scene TOWN to theme HOUSES. The three calls cover a key with a row, a theme whose
 * bitmap table value is not a bare table name, and a key with no row.
 */
class DoGetBase2Test
{
  private static final String NS = "xmlns=\"http://xmlns.oracle.com/spatial/vis3d/2011/sdovis3d.xsd\"";

  /**
   * MERGE with KEY (NAME) inserts or replaces the row, so rerunning against the same database
   * doesn't break the primary key. The four values go to NAME, BASE_TABLE, THEME_COLUMN and
   * DEFINITION in column order.
   */
  private static void theme(Connection c, String name, String bitmapTable) throws Exception
  {
    try (PreparedStatement p = c.prepareStatement("MERGE INTO USER_SDO_3DTHEMES KEY (NAME) VALUES (?, ?, ?, ?)"))
    {
      p.setString(1, name);
      p.setString(2, "BUILDINGS");
      p.setString(3, "GEOM");
      p.setString(4, "<theme3d " + NS + "><typeSpecificMD><SDO themeTable=\"BUILDINGS\" geometryType=\"SDO_GEOMETRY\""
                     + " srid=\"0\" dimensions=\"3\" textureIdColumns=\"TEX_ID\"/></typeSpecificMD><defaultStyle>"
                     + "<texture bitmapTable=\"" + bitmapTable + "\" bitmapKeyColumns=\"ID\" bitmapColumn=\"TEXTURE\"/>"
                     + "</defaultStyle></theme3d>");
      p.execute();
    }
  }

  @Test
  void streamsTheTextureBitmapOfTheKey() throws Exception
  {
    Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:1521:stream3d", "VIS3D", "vis3d");
    try (Statement s = c.createStatement())
    {
      // IF NOT EXISTS and the MERGE statements below keep this setup repeatable on a database that
      // already holds these tables.
      s.execute("CREATE TABLE IF NOT EXISTS USER_SDO_3DTHEMES (NAME VARCHAR2(32) PRIMARY KEY, BASE_TABLE VARCHAR2(64),"
                + " THEME_COLUMN VARCHAR2(2048), DEFINITION CLOB)");
      s.execute("CREATE TABLE IF NOT EXISTS USER_SDO_SCENES (NAME VARCHAR2(32) PRIMARY KEY, DEFINITION CLOB)");
      s.execute("CREATE TABLE IF NOT EXISTS USER_SDO_VIEWFRAMES (NAME VARCHAR2(32) PRIMARY KEY, DESCRIPTION VARCHAR2(4000),"
                + " SCENE_NAME VARCHAR2(32), DEFINITION CLOB)");
      s.execute("CREATE TABLE IF NOT EXISTS TEXTURES (ID NUMBER PRIMARY KEY, TEXTURE BLOB)");
      // Row 8 holds three bytes, and the first call must stream back exactly these.
      s.execute("MERGE INTO TEXTURES KEY (ID) VALUES (7, X'89504E47'), (8, X'FFD8FF')");
      s.execute("MERGE INTO USER_SDO_SCENES KEY (NAME) VALUES ('TOWN', '<scene3d " + NS + " srid=\"0\"><theme3d name=\"HOUSES\"/></scene3d>')");
      s.execute("MERGE INTO USER_SDO_VIEWFRAMES KEY (NAME) VALUES ('START', NULL, 'TOWN', '<viewFrame3d " + NS
                + "><sceneName>TOWN</sceneName><viewPoint3d srid=\"0\"><eye x=\"0\" y=\"0\" z=\"100\"/>"
                + "<center x=\"0\" y=\"0\" z=\"0\"/><up x=\"0\" y=\"1\" z=\"0\"/></viewPoint3d><defaultStyle/></viewFrame3d>')");
    }
    theme(c, "HOUSES", "TEXTURES");
    theme(c, "BAD", "TEXTURES; DROP TABLE TEXTURES");
    // The scene TOWN lists only HOUSES, but the call below still asks for BAD by name, since its
    // row sits in the same themes table.
    Vis3DSchema schema = new Vis3DSchema((OracleConnection) c, "START");

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Theme names and keys are passed as arrays, here one of each; the key "8" selects row ID 8
    // through the ID key column named in the definition.
    DoGetBase2.doGetBase((OracleConnection) c, schema.getSceneManager(), new String[] {"HOUSES"}, new String[] {"8"}, out);
    assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF}, out.toByteArray());

    out.reset();
    // For the BAD theme nothing is written and no exception reaches the test.
    DoGetBase2.doGetBase((OracleConnection) c, schema.getSceneManager(), new String[] {"BAD"}, new String[] {"7"}, out);
    assertEquals(0, out.size());
    out.reset();
    // Key 9 has no row in TEXTURES, which also leaves the stream empty.
    DoGetBase2.doGetBase((OracleConnection) c, schema.getSceneManager(), new String[] {"HOUSES"}, new String[] {"9"}, out);
    assertEquals(0, out.size());
  }
}
