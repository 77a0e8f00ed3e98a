/*
 * Lets a persistent store save an Oracle BLOB as its bytes plus the name of its connection.
 * convertProxy rebuilds the BLOB by resolving that name back to a live connection.
 */
package oracle.dbtools.raptor.controls.grid;

import com.sleepycat.persist.model.Persistent;
import com.sleepycat.persist.model.PersistentProxy;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.dbtools.db.DBUtil;
import oracle.javatools.db.DBException;
import oracle.jdbc.OracleConnection;
import oracle.sql.BLOB;

/** Handles transform of BLOB data.
 */ 
@Persistent(proxyFor=BLOB.class)
public class BLOBProxy implements PersistentProxy<BLOB> {
    private byte[] bytes = null;
    private String connName=null;

    public BLOBProxy() {
    }

    public BLOB convertProxy() {
    	OracleConnection conn=null;
    	try {
    		// A failed lookup leaves conn null, so the method returns null instead of throwing; an
    		// SQLException from the BLOB constructor also gives null.
    		conn=(OracleConnection) DBUtil.getConnectionResolver().getConnection(connName);
	    }
	    catch(DBException ex){
	    	
	    }
        try {
        	if (conn==null){
        		return null;
        	}
			return new BLOB(conn, this.bytes);
		} catch (SQLException e) {
			return null;
		}
    }
    
    public void initializeProxy(BLOB blob) {
        Connection conn=null;
		try {
			// connName stays null when the BLOB has no connection or the lookup throws; such a
			// proxy later converts back to null.
			conn = blob.getJavaSqlConnection();
		} catch (SQLException e) {
		}
        if(conn!=null){
        	connName=DBUtil.getConnectionResolver().getConnectionName(conn);
        }
        this.bytes = blob.getBytes();
	}
}
