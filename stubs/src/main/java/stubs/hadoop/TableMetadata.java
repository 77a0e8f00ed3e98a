/*
 * Part of the database driver stand-in (no counterpart in the driver): the database-side routine
 * behind the loader's metadata query (001_oracle oracle/hadoop/loader/metadata/dbmeta.sql), made an
 * H2 function OLH_DBMETA by stub-dictionary.sql. It describes a table of the H2 database standing
 * for the database as the metadata XML the loader reads (loader.metadata.DBMetadata): the NLS
 * properties of the stand-in database, the dump-file stream metadata (STRMTABLE_T) and the table
 * (TABLE_T: owner, name, columns with their type codes, sizes and character sets, primary key).
 */
package stubs.hadoop;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** Builds the loader's table metadata XML from H2's information schema. */
public final class TableMetadata
{
  private static final int CHARSET_ID = 873;    // AL32UTF8
  private static final int NCHARSET_ID = 2000;  // AL16UTF16

  private TableMetadata()
  {
  }

  /** One column as the metadata XML describes it. */
  private static final class Col
  {
    int num;
    String name;
    int type;
    int length;
    Integer precision;
    Integer scale;
    boolean notNull;
    int charsetId;
    int charsetForm;
    int charLength;
  }

  private static String esc(String s)
  {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  /**
   * Returns the metadata XML of schema.table (the current schema when schema is null), with the
   * banner as a leading comment.
   *
   * @throws SQLException when the table does not exist
   */
  public static String xml(Connection conn, String schema, String table, String banner)
    throws SQLException
  {
    if (schema == null || schema.isEmpty())
    {
      try (ResultSet rs = conn.createStatement().executeQuery("SELECT CURRENT_SCHEMA"))
      {
        rs.next();
        schema = rs.getString(1);
      }
    }
    List<Col> cols = new ArrayList<Col>();
    try (PreparedStatement ps = conn.prepareStatement(
           "SELECT COLUMN_NAME, DATA_TYPE, CHARACTER_MAXIMUM_LENGTH, NUMERIC_PRECISION, NUMERIC_SCALE,"
           + " DATETIME_PRECISION, IS_NULLABLE, ORDINAL_POSITION FROM INFORMATION_SCHEMA.COLUMNS"
           + " WHERE TABLE_SCHEMA = ? AND TABLE_NAME = ? ORDER BY ORDINAL_POSITION"))
    {
      ps.setString(1, schema);
      ps.setString(2, table);
      try (ResultSet rs = ps.executeQuery())
      {
        while (rs.next())
          cols.add(column(rs));
      }
    }
    if (cols.isEmpty())
      throw new SQLException("table or view does not exist: " + schema + "." + table, "42000", 942);

    List<String> pk = new ArrayList<String>();
    try (PreparedStatement ps = conn.prepareStatement(
           "SELECT K.COLUMN_NAME FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS C"
           + " JOIN INFORMATION_SCHEMA.KEY_COLUMN_USAGE K ON K.CONSTRAINT_SCHEMA = C.CONSTRAINT_SCHEMA"
           + " AND K.CONSTRAINT_NAME = C.CONSTRAINT_NAME WHERE C.CONSTRAINT_TYPE = 'PRIMARY KEY'"
           + " AND C.TABLE_SCHEMA = ? AND C.TABLE_NAME = ? ORDER BY K.ORDINAL_POSITION"))
    {
      ps.setString(1, schema);
      ps.setString(2, table);
      try (ResultSet rs = ps.executeQuery())
      {
        while (rs.next())
          pk.add(rs.getString(1));
      }
    }

    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
    if (banner != null && !banner.isEmpty())
      sb.append(banner.startsWith("<!--") ? banner : "<!-- " + esc(banner).replace("--", "- -") + " -->")
        .append('\n');
    sb.append("<DATABASE>\n<DB_PROPERTIES>")
      .append("<NLS_CHARACTERSET>AL32UTF8</NLS_CHARACTERSET><NLS_CHARACTERSET_ID>").append(CHARSET_ID)
      .append("</NLS_CHARACTERSET_ID><NLS_NCHAR_CHARACTERSET>AL16UTF16</NLS_NCHAR_CHARACTERSET>")
      .append("<NLS_NCHAR_CHARACTERSET_ID>").append(NCHARSET_ID).append("</NLS_NCHAR_CHARACTERSET_ID>")
      .append("<NLS_LANGUAGE>AMERICAN</NLS_LANGUAGE><NLS_TERRITORY>AMERICA</NLS_TERRITORY>")
      .append("<DBTIMEZONE>+00:00</DBTIMEZONE><NLS_RDBMS_VERSION>")
      .append(esc(conn.getMetaData().getDatabaseProductVersion())).append("</NLS_RDBMS_VERSION><PORT_STRING>")
      .append(esc(System.getProperty("os.arch") + "/" + System.getProperty("os.name")))
      .append("</PORT_STRING></DB_PROPERTIES>\n");

    sb.append("<STRMTABLE_T><VERS_MAJOR>1</VERS_MAJOR><VERS_MINOR>0</VERS_MINOR><OWNER_NAME>")
      .append(esc(schema)).append("</OWNER_NAME><NAME>").append(esc(table)).append("</NAME><COL_LIST>");
    for (Col c : cols)
      sb.append("<COL_LIST_ITEM><NAME>").append(esc(c.name)).append("</NAME><TYPE_NUM>").append(c.type)
        .append("</TYPE_NUM><LENGTH>").append(c.length).append("</LENGTH></COL_LIST_ITEM>");
    sb.append("</COL_LIST></STRMTABLE_T>\n");

    sb.append("<ROWSET><ROW><TABLE_T>\n<SCHEMA_OBJ><OWNER_NAME>").append(esc(schema))
      .append("</OWNER_NAME><NAME>").append(esc(table)).append("</NAME></SCHEMA_OBJ>\n<COL_LIST>\n");
    for (Col c : cols)
    {
      sb.append("<COL_LIST_ITEM><COL_NUM>").append(c.num).append("</COL_NUM><SEGCOL_NUM>").append(c.num)
        .append("</SEGCOL_NUM><NAME>").append(esc(c.name)).append("</NAME><TYPE_NUM>").append(c.type)
        .append("</TYPE_NUM><LENGTH>").append(c.length).append("</LENGTH>");
      if (c.precision != null)
        sb.append("<PRECISION_NUM>").append(c.precision).append("</PRECISION_NUM>");
      if (c.scale != null)
        sb.append("<SCALE>").append(c.scale).append("</SCALE>");
      sb.append("<NOT_NULL>").append(c.notNull ? 1 : 0).append("</NOT_NULL><PROPERTY>0</PROPERTY><CHARSETID>")
        .append(c.charsetId).append("</CHARSETID><CHARSETFORM>").append(c.charsetForm)
        .append("</CHARSETFORM><SPARE3>").append(c.charLength).append("</SPARE3></COL_LIST_ITEM>\n");
    }
    sb.append("</COL_LIST>\n");
    if (!pk.isEmpty())
    {
      sb.append("<CON1_LIST><CON1_LIST_ITEM><CONTYPE>2</CONTYPE><COL_LIST>");
      for (String n : pk)
        sb.append("<COL_LIST_ITEM><COL><NAME>").append(esc(n)).append("</NAME></COL></COL_LIST_ITEM>");
      sb.append("</COL_LIST></CON1_LIST_ITEM></CON1_LIST>\n");
    }
    sb.append("</TABLE_T></ROW></ROWSET>\n</DATABASE>\n");
    return sb.toString();
  }

  /** Maps one information-schema column row to the database's type codes and sizes. */
  private static Col column(ResultSet rs) throws SQLException
  {
    Col c = new Col();
    c.name = rs.getString(1);
    String t = rs.getString(2);
    long charMax = rs.getLong(3);
    Integer prec = rs.getObject(4) == null ? null : rs.getInt(4);
    Integer scale = rs.getObject(5) == null ? null : rs.getInt(5);
    int dtPrec = rs.getInt(6);
    c.notNull = "NO".equals(rs.getString(7));
    c.num = rs.getInt(8);
    switch (t)
    {
    case "CHARACTER VARYING":
    case "CHARACTER":
      c.type = t.equals("CHARACTER") ? 96 : 1;
      c.charLength = (int) charMax;
      c.length = (int) Math.min(charMax * 4, 32767);
      c.charsetId = CHARSET_ID;
      c.charsetForm = 1;
      break;
    case "NUMERIC":
    case "DECIMAL":
    case "DECFLOAT":
      c.type = 2;
      c.length = 22;
      c.precision = prec;
      c.scale = scale;
      break;
    case "TINYINT":
    case "SMALLINT":
    case "INTEGER":
    case "BIGINT":
      c.type = 2;
      c.length = 22;
      c.precision = prec;
      c.scale = 0;
      break;
    case "REAL":
      c.type = 100;
      c.length = 4;
      break;
    case "DOUBLE PRECISION":
      c.type = 101;
      c.length = 8;
      break;
    case "DATE":
      c.type = 12;
      c.length = 7;
      break;
    case "TIMESTAMP":
      // a DATE column of the database is TIMESTAMP(0) in H2's Oracle mode
      c.type = dtPrec == 0 ? 12 : 180;
      c.length = dtPrec == 0 ? 7 : 11;
      if (dtPrec != 0)
        c.scale = dtPrec;
      break;
    case "TIMESTAMP WITH TIME ZONE":
      c.type = 181;
      c.length = 13;
      c.scale = dtPrec;
      break;
    case "BINARY VARYING":
    case "BINARY":
      c.type = 23;
      c.length = (int) charMax;
      break;
    case "CHARACTER LARGE OBJECT":
      c.type = 112;
      c.length = 4000;
      c.charsetId = CHARSET_ID;
      c.charsetForm = 1;
      break;
    case "BINARY LARGE OBJECT":
      c.type = 113;
      c.length = 4000;
      break;
    default:
      c.type = 0;   // unsupported by the loader
      c.length = 0;
    }
    return c;
  }
}
