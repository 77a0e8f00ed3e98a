/*
 * Defines the string keys under which MgtcaMsg stores each mgmtca message, plus the facility name;
 * implementing this interface lets MgtcaMsg and other code refer to the keys by constant name.
 * Interface fields are implicitly public, static and final, and lookups compare keys as exact
 * strings, so "1001" and "01001" would be different keys.
 */
package oracle.cluster.mgmtca.resources;

/**
 * This interface holds the message IDs for mgtca ML
 */

public interface MgtcaMsgID
{
   // Facility name for Mgtca messages
   static final String facility = "Mgtca";

   // ML messages begin here...
   static final String CRS_DOWN =
      "1001";
   static final String WLT_NOEXT =   
      "1002" ; 
   static final String WLT_ACCS =   
      "1003" ; 
   static final String CLSW_FAIL =
      "1004";   
   static final String DB_CONN =
      "1005";
   static final String DB_EXEC =
      "1006";
   static final String DB_NOTSAMENODE =
      "1007";
   static final String DB_LOCATEDB_INTERNALERROR =
      "1008";
   /**
    * Numbering jumps from 1008 to 1100 here; the values are only labels, so gaps are harmless as
    * long as each value stays unique.
    */
   static final String MGMTCA_HELP_1 =
      "1100";
   static final String DB_EXECQUERY =
      "1101";
   static final String DB_PDBFAIL =
      "1102";
   static final String DB_NOUSER =
      "1103";
   static final String DB_REMOTEEXEC_INTERNALERROR=
      "1104";
   static final String DB_MGMTDB_NOTRUNNING=
      "1105";
   static final String DB_GETMGMTDBSTATE_INTERNALERROR=
      "1106";
   static final String DB_MGMTDB_DOESNOTEXIST=
      "1107";
   static final String CONFIG_INTERNALERROR_CRSHOME = 
      "1108";
   static final String CONFIG_INTERNALERROR_ORABASE = 
      "1109";
   static final String RECONFIGURE_GETMGMTDB_FAIL=
      "1110";
   static final String RECONFIGURE_STOP_MGMTDB=
      "1111";
   static final String RECONFIGURE_REMOVE_MGMTDB=
      "1112";
   static final String RECONFIGURE_MGMTDB_EXISTS=
      "1113";
   static final String RECONFIGURE_MGMTDB_CREATE_ERROR=
      "1114";
   static final String RECONFIGURE_MGMTDB_START_ERROR=
      "1115";
   static final String MGMTCA_INVALID_COMMAND=
      "1116";
   static final String MGMTCA_INVALID_USERNAME=
      "1117";
   /**
    * Its table row carries placeholder text under key 99999.
    */
   static final String DUMMY =
      "99999";
}
