/*
 * Holds one user name and password pair for the management database users. The one-argument
 * constructor generates a random 30-character password. It builds an alphabet of letters, digits
 * and three special characters, then draws each character with a SecureRandom. The two-argument
 * constructor keeps the caller's password exactly as given, including null.
 */
package oracle.cluster.mgmtca;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

public class MgmtCredentials
{
  private String m_uname;
  private String m_pass;
  
  private static final String PASSWD_ALGORITHM = "SHA1PRNG";

  /**
   * Total length, counting the first character drawn separately in GetNewPass.
   */
  private static final int PASSWORD_LENGTH = 30;
  private static final String UPPERCASE_CHARS= "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
  private static final String LOWERCASE_CHARS = "abcdefghijklmnopqrstuvwxyz";
  private static final String NUMERIC_CHARS = "0123456789";
  private static final String SPECIAL_CHARS = "#$_";

  public MgmtCredentials(String user)
  {
    m_uname=user;
    m_pass=GetNewPass();
  }
  public MgmtCredentials(String uname,String pass)
  {
    m_uname=uname;
    m_pass=pass;
  }
  public String getUserName()
  {
    return m_uname;
  }
  
  public String getPass()
  {
    return m_pass;
  }
  /**
   * The order of the appends matters: the 52 letters occupy indices 0 to 51, so GetNewPass can
   * restrict the first draw to letters by bounding the index. The full set has 26 + 26 + 10 + 3 =
   * 65 characters.
   */
  private char[] initChars() 
  {
    StringBuffer charSet=new StringBuffer();
    charSet.append(UPPERCASE_CHARS);
    charSet.append(LOWERCASE_CHARS);
    charSet.append(NUMERIC_CHARS);
    charSet.append(SPECIAL_CHARS);
    return charSet.toString().toCharArray();
  }
  
  private String GetNewPass()
  {
    char[] chars = initChars(); 
    Random r = getRandomInstance();
    StringBuffer password = new StringBuffer();
    /*
    * First char can't be special or numeric
    * so first bit always comes from characters
    */ 
    password.append(chars[r.nextInt(UPPERCASE_CHARS.length() + 
		       LOWERCASE_CHARS.length())]);

    // Starts at 1 because index 0 was already filled, so 1 + 29 draws give exactly PASSWORD_LENGTH
    // characters. Each draw is in [0, 65) and may be any character.
    for (int i = 1; i < PASSWORD_LENGTH; i++) 
    {
      password.append(chars[r.nextInt(chars.length)]);
    }

    return new String(password.toString());
  }
  
  /**
   * Declared as Random so GetNewPass can call nextInt, but both paths return a SecureRandom. The
   * named algorithm is preferred, and the platform default is used when the provider lacks it.
   */
  private Random getRandomInstance()
  {
    Random ret = null;
    
    try
    {
      ret = SecureRandom.getInstance(PASSWD_ALGORITHM);
    }
    catch (NoSuchAlgorithmException nsae)
    {
      /* fall back to the default SecureRandom algorithm if no such algorithm... */
      ret = new SecureRandom();
    }
    
    return ret;
  }  

}
