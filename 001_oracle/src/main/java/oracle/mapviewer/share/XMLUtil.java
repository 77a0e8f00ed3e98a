/*
 * XML text helpers shared by the map style and bucket classes.
 */
package oracle.mapviewer.share;

/**
 * Escapes text for XML attribute values and element content.
 */
public class XMLUtil
{
  /**
   * Replaces the five XML special characters with their entities; null stays null.
   */
  public static String replaceXMLEntities(String s)
  {
    if (s == null)
      return null;
    StringBuilder sb = new StringBuilder(s.length() + 16);
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&apos;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
