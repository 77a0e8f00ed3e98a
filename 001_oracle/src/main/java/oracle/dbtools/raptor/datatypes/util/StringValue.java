/*
 * Wraps a nullable string together with a maximum length, by default the input's own length, so it
 * can report whether the held text is shorter than the full value.
 */
package oracle.dbtools.raptor.datatypes.util;

public class StringValue implements CharSequence
{
    protected String value;
	protected long maxLength;
	
    public StringValue( CharSequence value, long maxLen)
    {
        this.value = ( value == null ? null : value.toString());
		maxLength = maxLen;
    }

    public StringValue( CharSequence value)
    {
        this( value, value == null ? -1 : value.length());
    }
    
    public StringValue( )
    {
        this( null, -1);
    }

	public String toString()
	{
		return value;
	}

	public int getLength()
	{
		return value == null ? -1 : value.length();
	}

	public long getMaxLength()
	{
		return maxLength;
	}

	/**
	 * Example: "abcdef" gives length 6 and maximum 6, so it is not truncated; subSequence(0,3)
	 * keeps maximum 6, so it reports truncated. A null value gives -1 < -1, which is false.
	 */
	public boolean isTruncated()
	{
		return getLength() < getMaxLength();
	}
	
	public boolean isNull()
	{
		return value == null;
	}
	
	public int length()
	{
		return value.length();
	}

	public char charAt( int index)
	{
		return value.charAt( index);
	}

	public CharSequence subSequence( int start, int end)
	{
		return new StringValue( value.subSequence( start, end), maxLength);
	}
}
