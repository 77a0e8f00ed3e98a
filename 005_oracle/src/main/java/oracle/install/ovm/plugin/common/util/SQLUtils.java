/*
 * Runs one SQL statement through sqlplus and returns its trimmed output. The public method picks a
 * connect line, either OS authentication or user/password, both as sysdba, and delegates to the
 * private method. That method starts sqlplus from the given home with ORACLE_HOME and ORACLE_SID
 * set, feeds a short script on stdin, reads stdout to the end and logs the query with its result.
 */
package oracle.install.ovm.plugin.common.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;

/**
 *   Class: SQLUtils
 *   Method for executing simple SQL statements.
 */
public class SQLUtils {

   /**
   * Execute sql using sqlplus.
   *
   * @param oracleHome  - Oracle RDBMS home.
   * @param oracleSid  -  Oracle instance to use.
   * @param query  -  SQL to run
   * @param credentials - text that preceeds the query to authenticate
   * @param logger
   * @return  If the expected select is to return a single value then you get back that value.
   */
  private static String sqlCommand(String oracleHome, String oracleSid, String query,
                                   String credentials, Logger logger) 
                         throws PluginException {
       // These checks run before the try block, so a missing home or SID is reported with its own
       // code and is never wrapped as OAB-100139.
       if ( null == oracleHome )
           throw PluginExceptionUtil.genPluginException("OAB-100126", new Object[] { "oracleHome" }, new Object[] {""}, new Object[] {"oracleHome"}, null);
       if ( null == oracleSid )
           throw PluginExceptionUtil.genPluginException("OAB-100126", new Object[] { "oracleSid" }, new Object[] {""}, new Object[] {"oracleSid"}, null);

       StringBuilder output = new StringBuilder();
       Process q = null;

       try {
         // The executable path is built by plain concatenation, so a home ending in "/" gives a
         // doubled separator in the path.
         ProcessBuilder pb = new ProcessBuilder(oracleHome + "/bin/sqlplus", "-silent");
         Map<String, String> env = pb.environment();
         env.put("ORACLE_HOME", oracleHome);
         env.put("ORACLE_SID", oracleSid);
           // The connect line must come first, because sqlplus reads it as the logon. HEADING and
           // FEEDBACK are switched off so stdout holds only the query's result rows, and the final
           // exit ends the session.
           String inputs =   credentials + "SET HEADING OFF\n" +
                              "SET FEEDBACK OFF\n"  +
                              query + "\n" +
                              "exit\n" ;

         q = pb.start();
         OutputStream outs = q.getOutputStream();
         outs.write(inputs.getBytes());
         outs.flush();
         // Closing stdin after the script signals end of input, so sqlplus cannot block waiting
         // for more commands.
         outs.close();

         InputStream is = q.getInputStream();
         int byteRead;
         // Each byte becomes one char, so output is decoded byte by byte and any multibyte
         // characters are split into separate chars.
         while ((byteRead = is.read()) != -1) {
             output.append((char)byteRead);
           }
         is.close();
         // The exit status from waitFor is not used; only the text read from stdout decides the
         // result.
         q.waitFor();
           // trim removes leading and trailing characters up to and including space, so "\n
           // 42\r\n" becomes "42".
           String ret = output.toString().trim();
           while ( ret.startsWith(" ") ||
                   ret.startsWith("\t") ||
                   ret.startsWith("\n") ||
                   ret.startsWith("\r") ) ret  = ret.substring(1);
           while ( ret.endsWith(" ") ||
                   ret.endsWith("\t")||
                   ret.endsWith("\n")||
                   ret.endsWith("\r")) ret = ret.substring(0, ret.length());

           // The query text and its result go into an INFO message built from OAB-108002.
           logger.log(Level.INFO, Messages.getMessage("OAB-108002", query, ret) );
           return ret;
       } catch (Exception e) {
           // Any failure to start sqlplus, write, read or wait is reported as OAB-100139 with the
           // sqlplus path and the exception text.
           throw PluginExceptionUtil.genPluginException("OAB-100139", new Object[] { oracleHome + "/bin/sqlplus"}, new Object[] {e.toString()}, PluginExceptionUtil.emptyArgs, null);
       } finally {
           if (q != null) {
               OSInfoResolver.closeStreams(q);
               q.destroy();
           }
       }
  }

   /**
   * Execute sql using sqlplus.
   *
   * @param oracleHome  - Oracle RDBMS home.
   * @param oracleSid  -  Oracle instance to use.
   * @param query  -  SQL to run
   * @param sysDBAUserName  - name of database account with sysdba privileges
   * @param sysDBAPassword  - password of the specified SYSDBA account.
   * @param OSAuth - true if os authentication is to be used.
   * @param logger -
   * @return  If the expected select is to return a single value then you get back that value.
   */
  public static String sqlCommand(String oracleHome, String oracleSid, String query,
                                   String sysDBAUserName, String sysDBAPassword, boolean OSAuth, Logger logger)
                         throws PluginException {
      // The connect line is either "/as sysdba" or user/password followed by " as sysdba". For
      // example, "sys" and "pw" give "sys/pw as sysdba"; with OSAuth the user name and password
      // are ignored.
      if (OSAuth) return sqlCommand(oracleHome, oracleSid, query, "/as sysdba\n", logger);
      else return sqlCommand(oracleHome, oracleSid, query, sysDBAUserName+"/"+sysDBAPassword+" as sysdba\n", logger);
  }
}
