/*
 * Sends the stored texture image of one theme to a caller's output stream. It finds the theme's
 * texture table and key column from its style and checks those names. It then selects the texture
 * BLOB for one key and copies it to the stream in 1 MB chunks. Failures are logged and not
 * rethrown. The caller keeps ownership of the output stream, which is flushed but never closed
 * here.
 */
package oracle.spatial.ws.stream3d;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Blob;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.spatial.sdovis3d.db.DbSceneManager;
import oracle.spatial.sdovis3d.db.DbTheme;
import oracle.spatial.sdovis3d.db.ForeignKey;
import oracle.spatial.util.Logger;
import oracle.spatial.util.Util;

public class DoGetBase2
{
  static private Logger logger = Logger.getLogger("oracle.spatial.ws.stream3d.DoGetBase2");


  // Streams the texture bitmap of the first theme's first key to the output
  public static void doGetBase(OracleConnection conn,
			DbSceneManager sm,
			String[] themes,
			String[] pkeys,
			OutputStream os) throws IOException
  {
    // Only themes[0] and pkeys[0] are read, and an empty array throws before any try block.
    DbTheme theme = sm.lookupTheme(themes[0]);
    ForeignKey fk = theme.getStyle().getTextureStyle().getTextureBitmapFK();
    String textureTable = fk.getTargetTable();
    String textureCol = fk.getTargetColumns()[0];
    String col = theme.getStyle().getTextureStyle().getTextureBitmapColumnName();
    try
    {
      // These names go straight into the SQL text, unlike the key, which is bound, so they are
      // checked first; a rejected name returns with nothing written.
      col = Util.checkSQLName(col, 64);
      textureTable = Util.checkSQLName(textureTable, 64);
      textureCol = Util.checkSQLName(textureCol, 64);
    }
    catch(SQLException ex)
    {
      logger.debug("SQLException: " + ex.getMessage());
      ex.printStackTrace();
      return;
    }

    Blob blob = null;
    OraclePreparedStatement pstmt = null;
    OracleResultSet rset = null;
    try
    {
      String sql = "select a."+col+" from "+textureTable+" a "+
	" where a."+textureCol+" = ?";
      logger.info("Running sql statement to get texture: " + sql);
      pstmt = (OraclePreparedStatement)
	conn.prepareStatement(sql);
      pstmt.setString(1,pkeys[0]);
      rset = (OracleResultSet)pstmt.executeQuery();
      // With several matching rows the last BLOB wins. With none, blob stays null, the next line
      // throws, and the catch below leaves the output empty.
      while(rset.next())
      {
	blob = rset.getBlob(1);
      }

      InputStream inStrm = blob.getBinaryStream();
      int length = (int)blob.length();
      int OUTSIZE = 1024*1024;
      byte[] outbuf = new byte[OUTSIZE];
      int read;

      // A failure partway through leaves the chunks already written in the stream.
      try
      {
	while((read = inStrm.read(outbuf)) != -1)
	{
	  os.write(outbuf, 0, read);
	}
      }
      finally
      {
	inStrm.close();
      }
      os.flush();
    }
    catch(Exception ex)
    {
      // This also catches IOException from writing, so the caller sees only short or empty output.
      logger.debug("Exception: " + ex.getMessage());
      ex.printStackTrace();
    }
    // Clean up
    finally
    {
      try
      {
	// This runs on every path, so the statement and result set never outlive the call.
	if (rset != null)
	{
	  rset.close();
	  rset = null;
	}
	if (pstmt != null)
	{
	  pstmt.close();
	  pstmt = null;
	}
      }
      catch (SQLException ex)
      {
	logger.debug("SQLException: " + ex.getMessage());
	ex.printStackTrace();
      }
    }
  } 
}
