/*
 * Adapts an Oracle RAW value to the extended-type contract. Only getCharStream does real work,
 * returning the value as an ASCII stream through the inherited RAW method. Saving, loading,
 * duplicating and null marking are all no-ops, and both save methods report false. getBinaryStream
 * and getLoadFromURL always return null, and isSetNULL always returns false.
 */
package oracle.dbtools.raptor.extendedtype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

import oracle.sql.RAW;

/**
 * Extended type for RAW.
 */
public class RAWType extends RAW implements ExtendedType{

    public RAWType(RAW raw) {
        super(raw.getBytes());
    }

    /**
     * {@inheritDoc}
     */
    public boolean saveToDb(Connection conn, String tableName, String columnName,
                            String rowId, String rowScn, boolean dataIntegrity, List<String> log) throws SQLException, IOException {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public boolean saveToDisk(String tableName, String columnName, String rowId,
                              String rowScn, boolean dataIntegrity) throws SQLException, IOException {
        // Always reports failure, and setToDiskStream discards its argument, so no bytes ever go
        // to disk through this type.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    public void setLoadFromURL(URL url) {
        
    }

    /**
     * {@inheritDoc}
     */
    public void setToDiskStream(OutputStream out) {
        
    }

    /**
     * {@inheritDoc}
     */
    public InputStream getBinaryStream() throws SQLException {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    public InputStream getCharStream() throws SQLException {
        // The stream comes from RAW's own asciiStreamValue, so the character view is built from
        // this object's inherited data.
        return this.asciiStreamValue();
    }
    /**
     * {@inheritDoc}
     */
    public void duplicate() throws SQLException {
        
    }

    public void setNULL(boolean isNULL) {
        
    }

    public boolean isSetNULL() {
        return false;
    }

    public URL getLoadFromURL() {
        return null;
    }
}
