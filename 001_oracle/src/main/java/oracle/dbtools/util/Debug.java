/*
 * Writes diagnostic messages to standard error, filtered by a static verbosity level. Nested
 * arrays, maps and lists are printed recursively. It also exposes a flag that is computed once
 * from the IDE build version.
 */
package oracle.dbtools.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.ide.Version;

public class Debug
{
    // Errors are always logged.
    // LOG ERRORS AND WARNINGS:   1
    // LOG ERR/WARN/INFORMATIONAL:2
    // LOG ERR/WARN/INFO/DEBUG:   3
   private static int debugLevel = 2;
   
   private static synchronized void init()
   {
   }
   
   /**
    * Print result to standard error, expanding arrays, maps and lists.
    */
   private static void print(Object obj,String sep)
   {
    // Each array, list or map element is printed recursively followed by ",", so print(new
    // String[]{"a","b"}, "\n") writes "a,b,\n".
    if (obj instanceof String) {
          System.err.print((String)obj);
       } else if (obj instanceof String[]) {
          int ii = ((String[])obj).length;
          for(int i=0;i<ii;i++) {
             print(((String[])obj)[i],",");
          }
       } else if (obj instanceof HashMap) {
          Set keys = ((HashMap)obj).keySet();
          for (Iterator it = keys.iterator(); it.hasNext();) {
             // Map keys are cast to String, so a map with keys of another type throws
             // ClassCastException here.
             String key = (String) it.next();
             System.err.print(key+"=");
             print(((HashMap)obj).get(key),",");
          }
       } else if (obj instanceof List) {
          int ii = ((List)obj).size();
          for(int i=0;i<ii;i++) {
             print(((List)obj).get(i),",");
          }
       } else {   
          System.err.print(obj);
       }
       System.err.print(sep);

   }
   
   public static void debug(java.lang.Object s)
   {
    init();
    if (debugLevel >= 3)
         Debug.print(s,"\n");
   }
   
   public static void info(Object s)
   {
    init();
    if (debugLevel >= 2)
        Debug.print(s,"\n");
   }
   
   public static void warn(Object s)
   {
    init();
    if (debugLevel >= 1)
        Debug.print(s,"\n");
   }
   
   public static void error(Object s)
   {
    init();
    // Errors skip the level check and always print.
    Debug.print(s,"\n");
   }
   
   /**
    * Evaluated once when the class loads, so later version changes are not seen.
    */
   public static final boolean DEBUG = isDebugBuild();

    public static boolean isDebugBuild()
    {
        return (oracle.ide.Version.DEBUG_BUILD == 0);
    }
}
