/*
 * Static string helpers for quoting, hex encoding and decoding, elapsed-time formatting and left
 * padding. The quote helpers are thin wrappers that fix the quote character, and toUTF8Hex feeds
 * the UTF-8 bytes of a string into toUpperHexString.
 */
package oracle.hadoop.utils;

import java.io.UnsupportedEncodingException;
import java.util.Formatter;

public final class MiscUtils
{
  public  static boolean isQuoted(String s, char quoteChar) {
    int len=s != null ? s.length() : 0;
    // A lone quote character does not count as quoted because at least two characters are needed:
    // "'" gives false and "''" gives true.
    return (len > 1 && s.charAt(0) == quoteChar && s.charAt(len-1) == quoteChar);
  }

  public static String enquote(String s, char c) {
    if(s==null)
      return s;
    // enquote
    return c+s+c;
  }

  public static String unquote(String s, char c) {
    if(s==null)
      return s;
    int first=0, last=s.length()-1;
    // Only one matching outer pair is stripped, so "''" becomes "" and "'a'" becomes "a". A string
    // with an unmatched quote or a single character comes back unchanged.
    if(last > first && c==s.charAt(first) && c==s.charAt(last)) {
      // unquote
      if(--last < ++first)
        s="";
      else
        s=s.substring(first, last+1);
    }
    return s;
  }

  public static String unquoteSingle(String s) {
    return unquote(s,'\'');
  }

  public static String enquoteSingle(String s) {
    return enquote(s,'\'');
  }

  public static String unquoteDouble(String s) {
    return unquote(s,'"');
  }

  public static String enquoteDouble(String s) {
    return enquote(s,'"');
  }

  public static boolean isNullOrEmpty(String s) {
    return (s==null || s.isEmpty());
  }

  public static byte[] hexStringToByte(String data) {
    int slen=data.length();
    int blen=(slen+1)/2;
    byte []bs=new byte[blen];
    boolean oddSize=(slen%2==1);
    int i,j;
    for(i=j=0 ; i < blen; ++i) {
      // An odd-length string gets an implied leading zero nibble. For "ABC" the result is two
      // bytes: 0x0A from 'A', then 0xBC.
      bs[i]=(byte)((((i==0 && oddSize) ? (byte)0 : hexDigitToByte(data.charAt(j++))) << 4) | hexDigitToByte(data.charAt(j++)));
    }
    return bs;
  }

  public static byte hexDigitToByte(char hexaDigit) {
    int d=Character.digit(hexaDigit, 16);
    if(d < 0)
      throw new NumberFormatException("Bad hexa digit char: " + hexaDigit);
    return (byte)d;
  }

  private static final char[] HEX_CHARS="0123456789ABCDEF".toCharArray();
  private static final String CHARSET_UTF8="UTF-8";

  public static String toUpperHexString(byte[] bs) {
    StringBuilder sbHex=new StringBuilder(2*bs.length);
    for(int i=0 ; i < bs.length ; ++i) {
      byte b=bs[i];
      // Masking before the unsigned shift keeps negative bytes in range, so -1 is written as "FF".
      sbHex.append(HEX_CHARS[(b&0XF0) >>> 4]);
      sbHex.append(HEX_CHARS[(b&0X0F)]);
    }
    return sbHex.toString();
  }

  public static String toUTF8Hex(String s) throws UnsupportedEncodingException {
    return (s==null ? null : toUpperHexString(s.getBytes(CHARSET_UTF8)));
  }

  public static String formatMilliseconds(long ms) {
    if(ms < 0)
      ms=0;
    int D=0, h=0, m=0, s=0;
    int msec=(int)(ms%1000);
    // Each unit carries into the next only when it overflows. For example, 90061001 ms gives
    // 1D:1h:1m:1s:1ms.
    if(ms >= 1000) {
      s=(int)(ms/1000);
      if(s >= 60) {
        m=s/60;
        s=s%60;
        if(m >= 60) {
          h=m/60;
          m=m%60;
          if(h >= 24) {
            D=h/24;
            h=h%24;
          }
        }
      }
    }
    StringBuffer buff=new StringBuffer();
    new Formatter(buff).format("%dD:%dh:%dm:%ds:%dms", D,h,m,s,msec);
    return buff.toString();
  }

  public static String lpad(String s, int width, char padChar) {
    if(s==null)
      return s;
    // The string is never truncated: one at least width long is returned as is. lpad("7", 3, '0')
    // gives "007".
    int padCount=width-s.length();
    if(padCount <= 0)
      return s;
    StringBuffer padded=new StringBuffer(width);
    for(int i=0 ; i < padCount ; ++i)
      padded.append(padChar);
    return padded.append(s).toString();
  }
}
