/*
 * Splits a string at every occurrence of a whole separator string (such as "<>"), unlike
 * java.util.StringTokenizer, which splits at any of the separator's characters; empty pieces are skipped.
 */
package oracle.spatial.ws;

/**
 * Tokenizer on a separator string.
 */
public class WSStringTokenizer
{
  private final String text;
  private final String separator;
  private int pos;

  public WSStringTokenizer(String text, String separator)
  {
    this.text = text;
    this.separator = separator;
    skipSeparators();
  }

  private void skipSeparators()
  {
    while (text.startsWith(separator, pos))
      pos += separator.length();
  }

  public boolean hasMoreTokens()
  {
    return pos < text.length();
  }

  public String nextToken()
  {
    if (!hasMoreTokens())
      throw new java.util.NoSuchElementException();
    int end = text.indexOf(separator, pos);
    if (end < 0)
      end = text.length();
    String token = text.substring(pos, end);
    pos = end;
    skipSeparators();
    return token;
  }
}
