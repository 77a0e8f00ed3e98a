/*
 * Base of the user data readers that read from the database: the connection and the category
 * number they fill.
 */
package oracle.spatial.network.lod;

import java.sql.Connection;

/**
 * Database-backed user data reader.
 */
public abstract class LODUserDataIOSDO implements LODUserDataIO
{
    protected Connection conn;
    protected int categoryId;

    public void setConnection(Connection conn) { this.conn = conn; }
    public Connection getConnection() { return conn; }
    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
    public int getCategoryId() { return categoryId; }
}
