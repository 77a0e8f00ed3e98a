/*
 * Saves an Oracle CLOB as its bytes and its connection's name for a persistent store. convertProxy
 * recreates the CLOB on whatever connection that name resolves to later.
 */
package oracle.dbtools.raptor.controls.grid;

import com.sleepycat.persist.model.Persistent;
import com.sleepycat.persist.model.PersistentProxy;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.dbtools.db.DBUtil;
import oracle.javatools.db.DBException;
import oracle.jdbc.OracleConnection;
import oracle.sql.CLOB;

/** Handles transform of CLOB data. 
 */
@Persistent(proxyFor=CLOB.class)
public class CLOBProxy implements PersistentProxy<CLOB> {
    private byte[] bytes = null;
    private String connName=null;

    public CLOBProxy() {
    }

    public CLOB convertProxy() {
    	OracleConnection conn=null;
    	try {
    		// If the name cannot be resolved, conn stays null and null is returned; a failing CLOB
    		// constructor also yields null.
    		conn=(OracleConnection) DBUtil.getConnectionResolver().getConnection(connName);
	    }
	    catch(DBException ex){
	    	
	    }
        try {
        	if (conn==null){
        		return null;
        	}
			return new CLOB(conn, this.bytes);
		} catch (SQLException e) {
			return null;
		}
    }
    
    public void initializeProxy(CLOB clob) {
        Connection conn=null;
		try {
			// If the CLOB reports no connection, or the call throws, connName is left null and the
			// stored value cannot be rebuilt.
			conn = clob.getJavaSqlConnection();
		} catch (SQLException e) {
		}
        if(conn!=null){
        	connName=DBUtil.getConnectionResolver().getConnectionName(conn);
        }
        this.bytes = clob.getBytes();
	}
}
