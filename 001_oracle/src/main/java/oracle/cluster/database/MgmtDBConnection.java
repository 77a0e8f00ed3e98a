/*
 * Adds to DBConnection a way to read its TNS address list as one string.
 */
package oracle.cluster.database;

public interface MgmtDBConnection extends DBConnection
{ 
   /**
    * Get the TNS address list as a string. 
    * @return String tns address list
    **/
   public String getAddressList(); 
}
