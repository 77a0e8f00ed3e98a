/*
 * Wraps a JDBC Blob so it can be handled as an extended type. Most Blob calls forward straight to
 * the wrapped blob, while saveToDisk copies its bytes into an output stream supplied earlier
 * through setToDiskStream. The wrapper keeps three pieces of state: the wrapped blob, an input
 * stream opened by duplicate, and the target stream for saving to disk. The disk stream must be
 * set before saveToDisk, because without it the method returns false and writes nothing. A null
 * flag is stored separately and is not derived from whether a blob is present.
 */
package oracle.dbtools.raptor.extendedtype;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * Extended type wrapping a BLOB.
 */
public class GenericBlobType implements ExtendedType, Blob{

	/**
	 * The wrapped blob, null when built with the no-argument constructor; in that case the stream
	 * getters return null, and the forwarding Blob methods require it to be set.
	 */
	protected Blob origBlob=null;
	protected InputStream in = null;
	protected OutputStream out = null;
    protected boolean _isNULL = false;
	
	public GenericBlobType() {

	}

	public GenericBlobType(Blob blob){
		origBlob=blob;
	}

	public Blob getOrigBlob(){
		return origBlob;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void duplicate() throws SQLException {
		// Opens a fresh binary stream from the wrapped blob and keeps it in the in field; with no
		// blob the field is left as it was.
		if(origBlob!=null){
	    	in = origBlob.getBinaryStream();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public InputStream getBinaryStream() throws SQLException {
		if(origBlob!=null){
			return origBlob.getBinaryStream();
		}
		else{
			return null;
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public InputStream getCharStream() throws SQLException {
		return null;
	}
	/**
	 * {@inheritDoc}
	 */
	public boolean saveToDb(Connection conn, String tableName,
			String columnName, String rowId, String rowScn, boolean dataIntegrity, List<String> log) throws SQLException, IOException {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean saveToDisk(String tableName, String columnName,
			String rowId, String rowScn, boolean dataIntegrity) throws SQLException, IOException {
		// Both the blob and a target stream from setToDiskStream are needed; otherwise nothing is
		// written and false is returned.
		if(origBlob!=null && out!=null){
			InputStream blobStream=null;
			try{
				blobStream = origBlob.getBinaryStream();
				if(blobStream==null){
					return false;
				}
				// Copies in chunks of up to ten bytes, and read returns the count actually filled,
				// so a final partial chunk writes only nbytes; for example, 25 bytes go out as 10,
				// 10 and 5.
				byte[] buffer = new byte[10];
				int nbytes = 0;
				while ((nbytes = blobStream.read(buffer)) != -1){
					out.write(buffer, 0, nbytes);
				}
				return true;
			}
			finally{
				// The target stream is closed in every case, including the early false return when
				// the blob yields no stream, so the same stream cannot serve a second save.
				out.close();
				if(blobStream!=null){
					blobStream.close();
				}
			}
		}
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
	public URL getLoadFromURL() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setToDiskStream(OutputStream out) {
		this.out=out;
	}

	/**
	 * {@inheritDoc}
	 */
	public byte[] getBytes(long pos, int length) throws SQLException {
		return origBlob.getBytes(pos,length);
	}

	/**
	 * {@inheritDoc}
	 */
	public long length() throws SQLException {
		return origBlob.length();
	}

	/**
	 * {@inheritDoc}
	 */
	public long position(byte[] pattern, long start) throws SQLException {
		return origBlob.position(pattern,start);
	}

	/**
	 * {@inheritDoc}
	 */
	public long position(Blob pattern, long start) throws SQLException {
		return origBlob.position(pattern,start);
	}

	/**
	 * {@inheritDoc}
	 */
	public OutputStream setBinaryStream(long pos) throws SQLException {
		return origBlob.setBinaryStream(pos);
	}

	/**
	 * {@inheritDoc}
	 */
	public int setBytes(long pos, byte[] bytes) throws SQLException {
		return origBlob.setBytes(pos,bytes);
	}

	/**
	 * {@inheritDoc}
	 */
	public int setBytes(long pos, byte[] bytes, int offset, int len)
			throws SQLException {
		return origBlob.setBytes(pos,bytes,offset,len);
	}

	/**
	 * {@inheritDoc}
	 */
	public void truncate(long len) throws SQLException {
		origBlob.truncate(len);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean equals(Object o){
		// Equality is by identity only, so two wrappers around the same blob are not equal.
		return (o==this);
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode(){
		return origBlob!=null ? origBlob.hashCode() : super.hashCode();
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString(){
		return "(Blob)";
	}

	public void free() throws SQLException {
		
	}

	public InputStream getBinaryStream(long pos, long length)
			throws SQLException {
		return null;
	}

    /**
     * Records a null marker that is read back through isSetNULL; nothing in this class sets it
     * from the blob's content.
     */
    public void setNULL(boolean isNULL) { _isNULL = isNULL;}
    public boolean isSetNULL() {return _isNULL;}
}
