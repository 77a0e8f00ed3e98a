/*
 * Models one node of a Swing tree that browses GeoRaster data, tagging each node with an integer
 * kind and carrying the connection details and raster identity needed to act on the database. A
 * DBUSER node's refresh opens a connection and reads every raster listed in all_sdo_geor_sysdata.
 * It rebuilds its subtree as SCHEMA, TABLE, COLUMN and OBJECT levels, copying its own host, port,
 * database and user details into each OBJECT child. An OBJECT node later uses those copied details
 * in dropFromDB to delete its row and detach itself, while dropFromTree only detaches. The node
 * kind also decides isLeaf and toString.
 */
package oracle.spatial.georaster.tools;

import java.sql.Connection;
import java.sql.ResultSet;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.pool.OracleDataSource;
import oracle.sql.NUMBER;

public class GeoRasterTreeNode extends DefaultMutableTreeNode
{
  /**
   * Node kinds stored in m_type, compared by equality here and in the cell renderer; the numbers
   * carry no order.
   */
  public static final int ROOT          = 1;
  public static final int DATABASE      = 2;
  public static final int INSTANCE      = 10;
  public static final int FILESYSTEM    = 3;
  public static final int DBUSER        = 4;
  public static final int SCHEMA        = 5;
  public static final int TABLE         = 6;
  public static final int COLUMN        = 7;
  public static final int OBJECT        = 8;
  public static final int FILE          = 9;
  public static final int VirtualMosaic = 11;
  public static final int VMObject = 12;

  private int            m_type;
  String         m_filePath;
  /**
   * Connection details and raster location start as empty strings rather than null; refresh fills
   * them on each OBJECT child it creates.
   */
  String         m_hostName   = "";
  String         m_port       = "";
  String         m_dbName     = "";
  String         m_userName   = "";
  String         m_password   = "";
  String         m_schema     = "";
  String         m_tableName  = "";
  String         m_columnName = "";
  String         m_rasterID   = "";
  String         m_rdt        = "";
  String m_srid;
  double         m_extent_l, m_extent_r, m_extent_u, m_extent_b;
  double         m_resolution_lb, m_resolution_ub;
  int            m_band, m_cellDepth;


  public GeoRasterTreeNode( Object o, int type )
  {
    super( o );
    m_type = type;
  }

  /**
   * OBJECT, FILE and VMObject nodes always report leaf, so no expand handle is drawn for them;
   * other kinds defer to DefaultMutableTreeNode, which reports leaf when there are no children.
   */
  public boolean isLeaf()
  {
    if( (m_type != OBJECT) && (m_type != FILE) && (m_type != VMObject)) {
      return( super.isLeaf() );
    }
    return( true );
  }

  public void setType( int type )
  {
    m_type = type;
  }

  public int getType()
  {
    return( m_type );
  }

  public void setFilePath( String filePath )
  {
    m_filePath = filePath;
  }

  public String getFilePath()
  {
    return( m_filePath );
  }


  /**
   * Only OBJECT nodes act; others return without touching the tree. When the connection or delete
   * fails the node stays in the tree, and the catch below only logs in debug mode. The parent must
   * be a GeoRasterTreeNode.
   */
  public void dropFromDB( GeoRasterTreeModel model )
  {
    if( m_type != OBJECT )
    {
      return;
    }

    Connection conn = null;
    try
    {
      OracleDataSource ds;
      // First attempt uses host, port and database name directly; m_port must parse as an integer,
      // or this attempt throws and the URL form below is tried.
      try
      {
        ds = new OracleDataSource();
        ds.setDriverType("thin");
        ds.setServerName(m_hostName);
        ds.setDatabaseName(m_dbName);
        ds.setPortNumber(new Integer(m_port).intValue());
        ds.setUser(m_userName);
        ds.setPassword(m_password);
        conn = ds.getConnection();
      }

      catch(Exception e)
      {
        // Fallback builds a connect descriptor that uses m_dbName as the SERVICE_NAME; a failure
        // here propagates to the outer catch.
        String url = "jdbc:oracle:thin:@(DESCRIPTION=(LOAD_BALANCE=on)" +
               "(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="+m_hostName+") " +
               "(PORT="+ m_port +")))" +
               "(CONNECT_DATA=(SERVICE_NAME="+ m_dbName +")))";
        try {
          ds = new OracleDataSource();
          ds.setDriverType("thin");
          ds.setURL(url);
          ds.setUser(m_userName);
          ds.setPassword(m_password);
          conn = ds.getConnection();
          conn.setAutoCommit(false);
        }
        catch( Exception exp ) {
          throw exp;
        }
      }

      // Table and column names are concatenated into the SQL text because identifiers cannot be
      // bound; only the raster id and data table name are parameters.
      String sql = "delete from " + (m_schema.length() > 0 ? m_schema + "." : "") + m_tableName + " a where a." + m_columnName +
                   ".rasterid = ? and a." + m_columnName +
                   ".rasterdatatable = ?";
      OraclePreparedStatement pstmt = (OraclePreparedStatement)conn.prepareStatement(sql);
      // The raster id text becomes an Oracle NUMBER, and the data table name is upper-cased, so a
      // stored name rdt_1 is matched as RDT_1.
      pstmt.setNUMBER(1, new NUMBER(m_rasterID));
      pstmt.setString(2, m_rdt.toUpperCase());
      pstmt.executeUpdate();
      pstmt.close();
      if ( !conn.getAutoCommit() )
        conn.commit();
    }

    catch(Exception e)
    {
      if ( GeoRasterTool.m_debug )
        System.out.println(this.getClass().getName()+"-->"+e);
      return;
    }
    finally
    {
      try { if ( conn != null ) conn.close(); } catch ( Exception e ) {}
    }

    // The index must be read before remove, since the model event reports the child's old
    // position.
    GeoRasterTreeNode parent = (GeoRasterTreeNode) getParent();
    int idx = parent.getIndex( this );
    parent.remove( this );
    model.fireTreeNodesRemoved( parent, parent.getPath(),
                                new int[] {idx},
                                new Object[] {this} );
  }


  /**
   * Detaches the node from the view only, with the same index-before-remove order as dropFromDB;
   * the database is untouched.
   */
  public void dropFromTree( GeoRasterTreeModel model )
  {
    GeoRasterTreeNode parent = (GeoRasterTreeNode) getParent();
    int idx = parent.getIndex( this );
    parent.remove( this );
    model.fireTreeNodesRemoved( parent, parent.getPath(),
                                new int[] {idx},
                                new Object[] {this} );
  }


  /**
   * Rebuilds this DBUSER node's children, and other kinds return at once. When getRasterInfo is
   * true each raster also runs sdo_geor.getId, and the result labels its OBJECT node; otherwise
   * the label is empty. Any failure is swallowed after an optional stack trace, keeping whatever
   * children were already added.
   */
  public void refresh( boolean getRasterInfo )
  {
    if( m_type != DBUSER )
    {
      return;
    }

    Connection conn = null;
    try
    {
      conn = null;
      OracleDataSource ds;
      try
      {
        ds = new OracleDataSource();
        ds.setDriverType("thin");
        ds.setServerName(m_hostName);
        ds.setDatabaseName(m_dbName);
        ds.setPortNumber(new Integer(m_port).intValue());
        ds.setUser(m_userName);
        ds.setPassword(m_password);
        conn = ds.getConnection();
      }

      catch(Exception e)
      {
        String url = "jdbc:oracle:thin:@(DESCRIPTION=(LOAD_BALANCE=on)" +
               "(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST="+m_hostName+") " +
               "(PORT="+ m_port +")))" +
               "(CONNECT_DATA=(SERVICE_NAME="+ m_dbName +")))";
        try {
          ds = new OracleDataSource();
          ds.setDriverType("thin");
          ds.setURL(url);
          ds.setUser(m_userName);
          ds.setPassword(m_password);
          conn = ds.getConnection();
          conn.setAutoCommit(false);
        }
        catch( Exception exp ) {
          throw exp;
        }
      }

      // Sorting by owner, table, column and raster id lets the loop group rows by comparing each
      // name only with the previous row's.
      ResultSet rsSchemas = conn.prepareStatement("select owner,table_name, column_name, raster_id, rdt_table_name from all_sdo_geor_sysdata " +
             "order by owner,table_name,column_name,raster_id").executeQuery();

      GeoRasterTreeNode schemaNode = null;
      GeoRasterTreeNode tableNode = null;
      GeoRasterTreeNode columnNode = null;
      GeoRasterTreeNode objectNode = null;

      // Names of the currently open schema, table and column groups; an empty string means no
      // group is open yet.
      String qrySchema = "", qryTable = "", qryColumn = "";
      String schemaName, tableName, columnName, rasterId, rdtTableName;
      String id;

      // Old children are dropped before reading, so repeated refreshes do not duplicate nodes.
      this.removeAllChildren();

      OraclePreparedStatement opstmt;
      ResultSet rset;
      while ( rsSchemas.next() ) {
        schemaName = rsSchemas.getString(1);
        tableName = rsSchemas.getString(2);
        columnName = rsSchemas.getString(3);
        rasterId = rsSchemas.getString(4);
        rdtTableName = rsSchemas.getString(5);
        id = "";
        if ( getRasterInfo ) {
          opstmt = (OraclePreparedStatement)conn.prepareCall("select sdo_geor.getId(a."+ columnName + ") from "
                         + schemaName + "." + tableName + " a where a." +
                         columnName + ".rasterid = ? and a."+ columnName +
                         ".rasterdatatable = ?");
          opstmt.setNUMBER(1,new NUMBER(rasterId));
          opstmt.setString(2,rdtTableName.toUpperCase());
          rset = opstmt.executeQuery();
          rset.next();
          id = rset.getString(1);
          opstmt.close();
        }
        // A null id becomes an empty string, so the OBJECT node's user object is not null.
        if ( id == null )
          id = "";

        // A new schema clears qryTable so its first table always opens a new node. For example,
        // rows (A,T,C) then (B,T,C) create schema B and then, because the names were cleared,
        // table T and column C again under B.
        if ( !schemaName.equals(qrySchema) ) {
          schemaNode = new GeoRasterTreeNode(schemaName, SCHEMA);
          qrySchema = schemaName;
          qryTable = "";
          this.add(schemaNode);
        }

        if ( !tableName.equals(qryTable) ) {
          tableNode = new GeoRasterTreeNode(tableName, TABLE);
          qryTable = tableName;
          // Clearing qryColumn likewise forces a fresh column node under each new table.
          qryColumn="";
          schemaNode.add(tableNode);
        }

        if ( !columnName.equals(qryColumn) ) {
          columnNode = new GeoRasterTreeNode(columnName, COLUMN);
          qryColumn = columnName;
          tableNode.add(columnNode);
        }

        // Every row yields one OBJECT node, which inherits this node's connection details so it
        // can drop itself later without walking up to its ancestors.
        objectNode = new GeoRasterTreeNode(id, OBJECT);
        objectNode.m_hostName = m_hostName;
        objectNode.m_port = m_port;
        objectNode.m_dbName = m_dbName;
        objectNode.m_userName = m_userName;
        objectNode.m_password = m_password;
        objectNode.m_schema = schemaName;
        objectNode.m_tableName = tableName;
        objectNode.m_columnName = columnName;
        objectNode.m_rasterID = rasterId;
        objectNode.m_rdt = rdtTableName;
        columnNode.add(objectNode);
      }
      conn.close();
    }

    catch(Exception e)
    {
      if ( GeoRasterTool.m_debug )
        e.printStackTrace();
    }
    finally
    {
      try { if ( conn != null ) conn.close(); } catch ( Exception e ) {}
    }
  }


  /**
   * OBJECT nodes prefix the user object with data table and raster id, e.g. RDT=RDT_1 RasterID=5
   * followed by the getId text. VMObject nodes show only table and column, and all other kinds
   * show the user object.
   */
  public String toString()
  {
    if( m_type == OBJECT )
    {
      return(  "RDT=" + m_rdt + " RasterID=" + m_rasterID + "  " +
              super.toString() );
    }
    else if( m_type == VMObject )
    {
      return( "TABLE=" + m_tableName + " COLUMN=" + m_columnName + "  "  );
    }
    else
    {
      return( super.toString() );
    }
  }

}
