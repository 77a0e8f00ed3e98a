package oracle.wlm.dbwlm.dbruntime;

import java.util.Map;

import oracle.wlm.rulefacts.JtsImpl;
import oracle.wlm.rulefacts.MeasurementDbProblem;
import oracle.wlm.rulefacts.MsgPart;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;

public class DBCapability extends JtsImpl
{
   private static final long serialVersionUID = -2380437064359390785L;
   private String  m_DBUniqueName;
   private String  m_DBVersion;
   private String  m_DBCompatibility;
   private int     m_MetricsViewVersion;
   private boolean m_InstanceCagingKnob;
   private boolean m_PcPolicyInfo;
   private boolean m_MonolithicRm;
   /**
    * Only CHECK_ENABLED_PLSQL is built with isPerDB set to true. Every other constant uses the
    * no-argument constructor, so isPerDBOper returns false for it.
    */
   enum CheckRMOpers {
       INIT_NULL,           // Initial setup - 11.2.0.2/11.2.0.3, monolithic RM
       VERIFY_CKSUM,        // Runtime - 11.2.0.2/11.2.0.3, monolithic RM
       CHECK_ENABLED_PLSQL(true),
       CHECK_ENABLED_SQL,
       SET_QOSPLAN,         // Initial setup - later versions, monolithic RM
       ENSURE_QOSPLAN;      // Runtime - later versions, monolithic RM
       private boolean m_isPerDB;
       CheckRMOpers() {
           m_isPerDB = false;
       }
       CheckRMOpers(boolean isPerDB) {
           m_isPerDB = isPerDB;
       }
       public boolean isPerDBOper() {
           return m_isPerDB;
       }
   }

   /**
    * DB_VERSION, DB_COMPATIBILITY, METRIC_VIEW_VERSION and INSTANCE_CAGING_KNOB are required keys,
    * while PC_POLICY_INFO and MONOLITHIC_RM are optional. The first failed check throws, so the
    * keys after it are never examined.
    */
   public DBCapability(String             dbName,
                       Map<String,String> dbCap )
          throws DatabaseException 
   {
       m_DBUniqueName = dbName;
       if (dbCap.containsKey("DB_VERSION"))
          m_DBVersion = dbCap.get("DB_VERSION");
       else
          throwDBException(dbName,"DB_VERSION");
       if (dbCap.containsKey("DB_COMPATIBILITY"))
          m_DBCompatibility = dbCap.get("DB_COMPATIBILITY");
       else
          throwDBException(dbName,"DB_COMPATIBILITY");
       if (dbCap.containsKey("METRIC_VIEW_VERSION")) { 
          // METRIC_VIEW_VERSION values 1 and 2 are both stored as 1, and 3 stays 3. For example, a
          // map value of 2 makes getMetricViewVersion() return 1, and a value of 4 throws.
          if ( dbCap.get("METRIC_VIEW_VERSION").equals("1") ||
               dbCap.get("METRIC_VIEW_VERSION").equals("2") )
             m_MetricsViewVersion = 1;
          else if ( dbCap.get("METRIC_VIEW_VERSION").equals("3") )
             m_MetricsViewVersion = 3;
          else
             throwDBException(dbName,"METRIC_VIEW_VERSION");
       } else
          throwDBException(dbName,"METRIC_VIEW_VERSION");
       if (dbCap.containsKey("INSTANCE_CAGING_KNOB")) {
          if ( !dbCap.get("INSTANCE_CAGING_KNOB").equals("1") &&
               !dbCap.get("INSTANCE_CAGING_KNOB").equals("0") )
             throwDBException(dbName,"INSTANCE_CAGING_KNOB");
          // This line runs only after the value has been checked to be 1 or 0, because
          // throwDBException never returns normally. A value of 1 gives true and 0 gives false.
          m_InstanceCagingKnob = ( dbCap.get("INSTANCE_CAGING_KNOB").equals("1") );
       } else
          throwDBException(dbName,"INSTANCE_CAGING_KNOB");
       // PC_POLICY_INFO is optional and defaults to false
       if (dbCap.containsKey("PC_POLICY_INFO")) {
           if (dbCap.get("PC_POLICY_INFO").equals("1"))
           {
               m_PcPolicyInfo = true;            
           }
           else if (dbCap.get("PC_POLICY_INFO").equals("0"))
           {
               m_PcPolicyInfo = false;    
           } 
          else 
              throwDBException(dbName, "PC_POLICY_INFO");           
       } else {
           m_PcPolicyInfo=false;
       }
       if (dbCap.containsKey("MONOLITHIC_RM")) {
           if (dbCap.get("MONOLITHIC_RM").equals("1") ||
               dbCap.get("MONOLITHIC_RM").equals("0"))
               m_MonolithicRm = dbCap.get("MONOLITHIC_RM").equals("1");
           else
               throwDBException(dbName,"MONOLITHIC_RM");
       } else {
           // An absent MONOLITHIC_RM counts as monolithic, so for maps that omit the key
           // getRMOpers never picks CHECK_ENABLED_PLSQL on that ground alone.
           m_MonolithicRm = true;
       }
   }

   // Fallback when no capability data is available; only 11.2.0.2 is accepted.
   public DBCapability( String dbName,
                        String dbVer,
                        String dbCompatibility)
           throws DatabaseException {
       m_DBUniqueName=dbName;
      if (dbVer.startsWith("11.2.0.2")) {
           m_DBVersion=dbVer;
           m_MetricsViewVersion=1;
           m_DBCompatibility=dbCompatibility;
           m_InstanceCagingKnob = false;
           m_PcPolicyInfo = false;
           m_MonolithicRm = true;
       } else {
           MsgPart cause = new MsgPart("Missing_Package") ;
           cause.addParam(dbName);
           MsgPart action = new MsgPart("Call_Support");

           throw  new DatabaseException(new MeasurementDbProblem(cause,action));
       }
   }

   public DBCapability( int time, DBCapability capData)
   {
       // m_time is not declared in this class. The copy takes every capability field from capData
       // but takes the time from the argument.
       m_time=time;
       m_DBUniqueName       = capData.m_DBUniqueName;
       m_DBVersion          = capData.m_DBVersion;
       m_DBCompatibility    = capData.m_DBCompatibility;
       m_MetricsViewVersion = capData.m_MetricsViewVersion;
       m_InstanceCagingKnob = capData.m_InstanceCagingKnob;
       m_PcPolicyInfo       = capData.m_PcPolicyInfo;
       m_MonolithicRm       = capData.m_MonolithicRm;
   }

   public String getDbName() {
      return m_DBUniqueName;
   }
   public String getDBVersion() {
      return m_DBVersion;
   }
   public String getDBCompatibility() {
      return m_DBCompatibility;
   }
   public int getMetricViewVersion() {
      return m_MetricsViewVersion;
   }
   public boolean getInstCagingKnob() {
      return m_InstanceCagingKnob;
   }
   public boolean getPcPolicyInfo() {
      return m_PcPolicyInfo;
   }
   public boolean getMonolithicRm() {
       return m_MonolithicRm;
   }

   /**
    * For 11.2.0.3.0 with a monolithic RM, isMO false and initSetup true gives INIT_NULL, and the
    * same version with a non-monolithic RM throws the unchecked Wlmf-3016. For a later version
    * such as 12.1 with MONOLITHIC_RM 0, the result is CHECK_ENABLED_PLSQL whatever initSetup is.
    * With a monolithic RM and isMO false, initSetup chooses SET_QOSPLAN over ENSURE_QOSPLAN.
    */
   public CheckRMOpers getRMOpers( boolean isMO, boolean initSetup ) {
       // Case 1: For 11.2.0.2 and 11.2.0.3 Versions	
       // Multi-database not supported for 11.2.0.2/.3.
       if ( getDBVersion().startsWith("11.2.0.2") 
         || getDBVersion().startsWith("11.2.0.3") ) {
           if ( !getMonolithicRm() )
               throw new WLMUncheckedInternalErrorException("Wlmf-3016");
           if ( isMO )
               return CheckRMOpers.CHECK_ENABLED_SQL;
           else if ( initSetup )
               return CheckRMOpers.INIT_NULL;
           else
               return CheckRMOpers.VERIFY_CKSUM;
       }
                          
       // Case 2: Later versions with isMO set or a non-monolithic RM.
       if ( isMO || !getMonolithicRm() ) {
           return CheckRMOpers.CHECK_ENABLED_PLSQL;
       }
                       
       // Case 3: Later versions with a monolithic RM.
       if ( initSetup ) 
           return CheckRMOpers.SET_QOSPLAN;
       else 
           return CheckRMOpers.ENSURE_QOSPLAN;
   }

   public boolean canSetRMPlan() {
       if ( getDBVersion() != null &&
            !getDBVersion().startsWith("11.2.0.2") && 
            !getDBVersion().startsWith("11.2.0.3") ) 
           return true;
       else
           return false;
   }

   /**
    * Each field is labelled with its source key name. Flags print as true or false rather than the
    * map's 1 or 0, and a source METRIC_VIEW_VERSION of 2 prints as 1.
    */
   public String toString() {
      StringBuilder dbCapStr = new StringBuilder();
      dbCapStr.append("DBCapability data (");
      dbCapStr.append(" DBUniqueName: " + getDbName());
      dbCapStr.append(" DB_VERSION: "  + getDBVersion());
      dbCapStr.append(" DB_COMPATIBILITY: "  + getDBCompatibility());
      dbCapStr.append(" METRIC_VIEW_VERSION: "  + getMetricViewVersion());
      dbCapStr.append(" INSTANCE_CAGING_KNOB: "  + getInstCagingKnob());
      dbCapStr.append(" PC_POLICY_INFO: "  + getPcPolicyInfo());
      dbCapStr.append(" MONOLITHIC_RM: " + getMonolithicRm());
      dbCapStr.append(" )");
      return dbCapStr.toString();
   }

   /**
    * Although declared void, this always throws a DatabaseException. Its Bad_Value cause carries
    * the key name and then the database name, and its action is Call_Support.
    */
   private void throwDBException(String dbID,String valName) 
   throws DatabaseException 
   {

         MsgPart cause = new MsgPart("Bad_Value") ;
         cause.addParam(valName);
         cause.addParam(dbID);
         MsgPart action = new MsgPart("Call_Support");

         throw  new DatabaseException(new MeasurementDbProblem(cause,action));
   }
}
