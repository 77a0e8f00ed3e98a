/*
 * Static helpers that join arrays and lists into strings, build paths under the user's home
 * directory, look up the RSA or DSA key file, flag ports below 1024 and turn a throwable into a
 * string array. Every member is static and keeps no state, so calls can be made in any order.
 */
package oracle.cluster.impl.util;

import java.util.List;

import oracle.cluster.impl.common.sConstants;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Class for utility methods used by classes in oracle.cluster.impl
 *
 */
public class Utils
{
  /**
   * The private constructor leaves the class usable only through its static methods.
   */
  private Utils()
  {
  }

  /**
   * The separator goes only between elements, so {A, B, C} with "|" gives "A|B|C", and an empty
   * array gives an empty string.
   */
  public static String getEnumString(Enum[] eArray, String separator)
  {
    StringBuilder sb = new StringBuilder();
    if (eArray.length > 0)
    {
      for(int i = 0; i < eArray.length; i++)
      {
        if(i > 0)
        {
          sb.append(separator+eArray[i].toString());
        }
        else
        {
          sb.append(eArray[i].toString());
        }
      }
    }
    return sb.toString();
  }

   /**
    * A null array gives null and an empty array gives "". A null delim joins the elements with
    * nothing between them, so {"a","b"} gives "a,b" with "," and "ab" with null.
    */
   public static String strArrToString(
      String[] strArr,
      String delim )
   {
      if ( strArr == null )
      {
         return null;
      }

      StringBuffer result = new StringBuffer();
      if (strArr.length > 0)
      {
         result.append(strArr[0]);
         for ( int i = 1; i < strArr.length; i++)
         {
            if ( null != delim )
            {
               result.append( delim );
            }
            result.append(strArr[i]);
         }
      }
      return result.toString();
   }

  /**
   * Converts a list of strings to a string.
   *
   *
   * @param strList
   * @return concatenated string
   */
  public static String strListToList(List<String> strList)
  {
    // The flag is set after the first element, so ", " appears only between entries: ["x","y"]
    // gives "x, y", and an empty list gives "".
    StringBuilder sb = new StringBuilder();
    boolean needSeparator = false;
    for(String str : strList)
    {
      if(needSeparator)
      {
        sb.append(", ");
      }
      else
      {
        needSeparator = true;
      }

      sb.append(str);
    }

    return sb.toString();
  }

   /**
    * Get path (dir + ssh file name) to ssh known hosts file to know/store
    * known public keys
    *
    * @return path to known hosts file.
    */
   public static String getKnownHostsPath()
   {
      // The path is the home directory, then the platform file separator, then the fixed
      // known-hosts name.
      return  System.getProperty(
         "user.home" ) +
         System.getProperty(
            "file.separator" ) +
         sConstants.SSH_KNOWN_HOSTS;
   }

  /**
  * Return path to the RSA or DSA key file, depending on which is found
  * first in the user's home directory.
  *
  * @return path to the key file, or null if neither exists
  */
  public static String getRSADSAPath()
  {
    ClusterCmd clsCmd = new ClusterCmd();

    try
    {
      // The RSA file is checked first, and the DSA path is tried only when the RSA file is absent.
      String filePath =  System.getProperty("user.home") +
      System.getProperty("file.separator")
                       + sConstants.RSA_FILE;

      if(clsCmd.fileExists(filePath))
        return filePath;

      filePath =  System.getProperty("user.home") +
      System.getProperty("file.separator")
                       + sConstants.DSA_FILE;

      if(clsCmd.fileExists(filePath))
        return filePath;

      return null;
    }
    catch(ClusterException ce)
    {
      // A failed existence check is traced and reported the same way as a missing file, by
      // returning null.
      Trace.out("Exception in determining existence of a file on localnode" + ce.getMessage());
      return null;
    }
  }

  /**
   * Get name of root user.
   *
   * @return name of the root user
   */
  public static String getRootUserName()
  {
    return "root";
  }

  public static boolean isPriviledgedPort(int port)
  {
    // The range is 0 to 1023 inclusive, and only a hit is traced; negative values and 1024 and
    // above return false.
    if(port >= 0 && port < 1024)
    {
      Trace.out("Port " + port + " is in privileged port range.");
      return true;
    }

    return false;
  }

  public static String[] getStackTrace(Throwable t)
  {
    StackTraceElement[] stElem = t.getStackTrace();
    // The array has one more slot than the trace has frames, because slot 0 holds the message,
    // which is null for a throwable created without one. Slots 1 and up hold the frames in their
    // original order, and each frame is also traced.
    String[] stArr = new String[stElem.length + 1];
    stArr[0] = t.getMessage();
    int i=1;
    for(StackTraceElement ste : stElem)
    {
      Trace.out("JAVA STACK: " + ste.toString());
      stArr[i++]  = ste.toString();
    }
    return stArr;
  }
}
