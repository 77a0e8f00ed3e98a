/*
 * Reports the current user name and, on Windows, the logon domain, which is read once when the
 * class loads.
 */
package oracle.dbtools.raptor.utils;

import java.lang.reflect.Method;

import oracle.javatools.util.PlatformUtils;

public class WindowsOSUtils {
  private static final String NT_SYSTEM_CLASS = "com.sun.security.auth.module.NTSystem";
    private static String domain;

    static {
        if (PlatformUtils.isWindows()) {
            // NTSystem is loaded by reflection, so this class still loads where NTSystem is
            // absent. Any failure leaves the domain empty, as on other platforms.
            try { // Windows value will not change, so the value can be cached.
            Class ntsystem = Class.forName (NT_SYSTEM_CLASS);
            Object obj = ntsystem.newInstance ();
            Method meth = ntsystem.getMethod ("getDomain", (Class[])null);
            Object domainName = meth.invoke (obj, (Object[])null);
            domain = domainName.toString ();
        }
        catch (Exception ex) {
          domain = "";
        }
        } else {
          domain = "";
        }
    }
  
  public static String getUser()
  {
    return System.getProperty("user.name");
  }
  public static String getDomain()
  {
    return domain;
  }
  /**
   * Joins domain and user with a backslash. With an empty domain, the result is a backslash
   * followed by the user name.
   */
  public static String getUserWithDomain()
  {
    return domain+"\\"+getUser();
  }
}
