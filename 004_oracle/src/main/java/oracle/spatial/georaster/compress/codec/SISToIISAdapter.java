/*
 * Lets ImageIO read from a JAI SeekableStream. It forwards reads, seeks, position queries, mark,
 * reset and close straight to the wrapped stream, in place of ImageInputStreamImpl's own position
 * tracking. The length is the value given to the constructor and is never measured, and the
 * constructor marks the position the stream was at when wrapped.
 */
package oracle.spatial.georaster.compress.codec;

import com.sun.media.jai.codec.SeekableStream;

import java.io.IOException;

import javax.imageio.stream.ImageInputStreamImpl;

public class SISToIISAdapter extends ImageInputStreamImpl {

	private SeekableStream m_sis = null;
	
	private long length = 0;
	
	/**
	 * 16777216 bytes, used both as the mark read limit and as the cap on available().
	 */
	public static final int MAX_BUFFER_SIZE = 0x1000000;
	
	public SISToIISAdapter( SeekableStream sis, long length )
	{
		if ( sis == null )
		{
			throw new IllegalArgumentException( "null stream to adapt" );
		}
		
		m_sis = sis;
		
		this.length = length;
		// mark is overridden, so this reaches the wrapped stream, which is why m_sis must be
		// assigned first.
		this.mark();
	}

	public int available() throws IOException 
	{
		// Gives the bytes left up to the cap. For example, length 100 at position 40 gives 60, and
		// a length above the cap at position 0 gives 16777216. A position past the length gives a
		// negative value.
		return (int)Math.min(MAX_BUFFER_SIZE, this.length - this.getStreamPosition());
	}
	
	public long length(){
		return this.length;
	}
	
	public void seek(long p) throws IOException {
		m_sis.seek(p);
	}

	public long getStreamPosition() throws IOException {
		return m_sis.getFilePointer();
	}

	public int read() throws IOException {
		return m_sis.read();
	}

	// Marks the underlying stream with the largest buffer size so that later
	// resets can return to this position
	public void mark() {
		m_sis.mark(MAX_BUFFER_SIZE);
	}

	public int read(byte[] b, int off, int len) throws IOException {
		return m_sis.read(b, off, len);
	}

	public void close() throws IOException {
		m_sis.close();
	}

	public int read(byte[] b) throws IOException {
		return m_sis.read(b, 0, b.length);
	}

	public boolean readBoolean() throws IOException {
		return m_sis.readBoolean();
	}

	public byte readByte() throws IOException {
		return m_sis.readByte();
	}

	public char readChar() throws IOException {
		return m_sis.readChar();
	}

	public double readDouble() throws IOException {
		return m_sis.readDouble();
	}

	public float readFloat() throws IOException {
		return m_sis.readFloat();
	}

	public void readFully(byte[] b) throws IOException {
		m_sis.readFully(b);
	}

	public void readFully(byte[] b, int off, int len) throws IOException {
		m_sis.readFully(b, off, len);
	}

	public int readInt() throws IOException {
		return m_sis.readInt();
	}

	public String readLine() throws IOException {
		return m_sis.readLine();
	}

	public long readLong() throws IOException {
		return m_sis.readLong();
	}

	public short readShort() throws IOException {
		return m_sis.readShort();
	}

	public int readUnsignedByte() throws IOException {
		return m_sis.readUnsignedByte();
	}

	public long readUnsignedInt() throws IOException {
		return m_sis.readUnsignedInt();
	}

	public int readUnsignedShort() throws IOException {
		return m_sis.readUnsignedShort();
	}

	public String readUTF() throws IOException {
		return m_sis.readUTF();
	}

	public void reset() throws IOException {
		// Returns to the last mark set on the wrapped stream, rather than popping a stack of marks
		// the way ImageInputStreamImpl does.
		m_sis.reset();
	}

	public int skipBytes(int n) throws IOException {
		return m_sis.skipBytes(n);
	}

}
