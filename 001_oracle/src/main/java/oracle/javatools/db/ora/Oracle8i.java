/*
 * Oracle8i layer of the database hierarchy. At construction it fixes the session time zone of an
 * Oracle JDBC connection. It adds Java, materialized view and database link builders. It decides
 * CREATE, MODIFY and DELETE permissions by mapping metadata categories to Oracle privilege nouns
 * and testing formatted privilege strings such as "CREATE ANY PROCEDURE". It also owns the shared
 * built-in Schema objects for SYS, MDSYS and ORDSYS, which later versions' Registerers fetch
 * through getBuiltInSchema to register built-in complex types under their own class. Its own
 * Registerer adds UROWID, the spatial and multimedia object types and built-in index type names.
 */
package oracle.javatools.db.ora;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

import oracle.javatools.db.DBLog;
import oracle.javatools.db.Schema;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.datatypes.PredefinedDataType;
import oracle.javatools.db.ora.resource.OracleTypesBundle;
import oracle.javatools.db.property.Metadata;
import oracle.javatools.db.property.PropertyAction;
import oracle.javatools.util.ModelUtil;
import oracle.jdbc.OracleConnection;

/**
 * An Oracle8i Database.
 */
public class Oracle8i extends Oracle8
{
  /**
   * An Offline Database parameter whose value is a Boolean true for
   * built-in Oracle schemas (sys, mdsys, ordsys, etc.)
   */
  public static final String BUILT_IN_SCHEMA = 
    "OfflineDBConstants.BUILT_IN_SCHEMA";

  /**
   * Constructs an Oracle8i implementation.
   * @param connStore The connection providerId
   * @param connName The connection profileId
   * @param conn The connection
   */
  Oracle8i(String connStore, String connName, Connection conn)
  {
    // The superclass constructor runs before the time zone is set up, so the session time zone is
    // only touched once the base object exists.
    super(connStore, connName, conn);
    // The instanceof test is false for null and for non-Oracle connections, and in both cases the
    // session is left as it is.
    if(conn instanceof OracleConnection)
      initOC((OracleConnection)conn);
  }

  @Override
  protected void registerBuilders()
  {
    super.registerBuilders();
    // The three Java builders depend on supportsJava(). It returns true here, so a subclass that
    // overrides it to return false loses them, while the materialized view and database link
    // builders stay.
    if (supportsJava())
    {
      registerBuilder("JAVA SOURCE",
                      new JavaSourceBuilder(this));
      registerBuilder("JAVA CLASS",
                      new JavaBinaryBuilder(this,
                                            "JAVA CLASS"));
      registerBuilder("JAVA RESOURCE",
                      new JavaBinaryBuilder(this,
                                            "JAVA RESOURCE"));
    }
    registerBuilder("MATERIALIZED VIEW",
                    new MaterializedViewBuilder(this));
    registerBuilder("MATERIALIZED VIEW LOG",
                    new MaterializedViewLogBuilder(this));
    registerBuilder("DATABASE LINK",                              
                    new DatabaseLinkBuilder(this));                  
  }

  @Override
  public boolean supportsJava()
  {
    return true;
  }

  @Override
  public boolean
    hasPriviledge(String type,
                  Schema schema,
                  String priv) 
  {
    // type keeps the metadata category, which later checks such as INDEX, XML SCHEMA and
    // TABLESPACE still test. dbType becomes the privilege noun: PACKAGE and FUNCTION map to
    // PROCEDURE, MATERIALIZED VIEW LOG to TABLE, SCHEMA to USER, and MATERIALIZED VIEW to SNAPSHOT
    // when getDatabaseVersion() is below 100.
    String dbType = type;
    //map the metadata category to the db type.
    if(("MATERIALIZED VIEW".equals(dbType)) &&
       (getDatabaseVersion() < 100))
    {
      dbType = "SNAPSHOT"; //only with db < 10g.
    }else
    if(("PACKAGE".equals(dbType) ||
       ("FUNCTION".equals(dbType))))
      dbType = "PROCEDURE";
    else
    if("MATERIALIZED VIEW LOG".equals(dbType))
      dbType = "TABLE";
    else
    if("SCHEMA".equals(dbType)) 
      dbType = "USER";

    
    if (ModelUtil.areEqual("CREATE", priv))
    {
      
      // A null schema is treated like the current user's own schema, so creating an index there
      // needs no privilege check.
      if ("INDEX".equals(type) &&
         ( (schema==null) ||  isCurrentUser(schema))) //all users can create indexes on their own tables.
        return true;
      // XML SCHEMA creation is always allowed, without querying any privilege.
      if ("XML SCHEMA".equals(type))
        return true;
      String name = CREATE_ANY_PRIV;
      Object[] args = new Object[1];
      args[0] = dbType;
      // The ANY privilege is tried first. For example, type FUNCTION gives dbType PROCEDURE, so
      // the pattern formats to "CREATE ANY PROCEDURE".
      boolean can=hasPrivilege(MessageFormat.format(name, args));        
      
      if(!can)
      {
        // Without the ANY privilege, another user's schema only passes if it is the public schema
        // and CREATE PUBLIC <type> is held. A null schema or the current user's own schema falls
        // through to plain CREATE <type>.
        if ((schema != null) && !isCurrentUser(schema))
        {
          if (schema != null && isPublicSchema(schema))
          {            
            name = CREATE_PUBLIC_PRIV;
            can = hasPrivilege(MessageFormat.format(name, args));
            
          }
        }
        else
        {
          name = CREATE_PRIV;          
          can = hasPrivilege(MessageFormat.format(name, args));          
        }
      }
        
      // A tablespace also requires the DBA role, whichever privilege was found. The && means can
      // is false without DBA even if the privilege is held.
      if ("TABLESPACE".equals(type))
        can = hasRole(DBA) && can;
      
      return can;
      
    }
    else
    if (ModelUtil.areEqual("MODIFY", priv))
    {
        boolean can;
        // Schema objects and global objects follow different rules. Schema objects are checked
        // against ownership first, while global objects only check ALTER <type>.
        if (Metadata.getInstance().isSchemaObject(type))
        {
            //schema object
            if(isCurrentUser(schema))
                can = true; //everybody can modify their own stuff.
            else
            {
                // Types whose property manager supports ALTER need ALTER ANY <type>. Any other
                // type counts as modifiable only if it could be both dropped and created, which
                // this method works out through two recursive calls.
                if (getPropertyManager().supportsAction(type, PropertyAction.Type.ALTER))
                {
                  // check for ALTER ANY <type> permission
                  can = hasPrivilege( MessageFormat.format(ALTER_ANY_PRIV, dbType) );            
                }
                else
                  can = (hasPriviledge(type, schema, "DELETE") && hasPriviledge(type, schema, "CREATE"));
            }
        }
        else
        {
          //global object 
          can = hasPrivilege( MessageFormat.format(ALTER_PRIV, dbType) );
          // As with CREATE, a global tablespace also requires the DBA role.
          if(can && "TABLESPACE".equals(type))          
            can = hasRole(DBA);
        }
        return can;                   
    }
    else
    if(ModelUtil.areEqual("DELETE", priv))    
     {
      
       // A schema can be dropped only when it is neither the current user nor the public schema
       // and DROP USER is held. This compares type, not the mapped dbType.
       if("SCHEMA".equals(type))
         return !isCurrentUser(schema) && !isPublicSchema(schema) && hasPrivilege("DROP USER");         
       else 
       if("TABLESPACE".equals(type))
         return hasPrivilege("DROP TABLESPACE");        
       else
       {
         Object[] args = new Object[1];
         args[0] = dbType;
         // can starts true because objects in the caller's own schema may always be dropped.
         boolean can=true;
         if (!isCurrentUser(schema))
         {
           can=false;
           // For the public schema, DROP PUBLIC <type> is tried first. DROP ANY <type> is the
           // fallback for it and the only check for every other foreign schema.
           if (isPublicSchema(schema))
           {
               can=hasPrivilege( MessageFormat.format(DROP_PUBLIC_PRIV, args) );   
           }
              
           if(!can)
           {
             can=hasPrivilege( MessageFormat.format(DROP_ANY_PRIV, args));            
           }
         }
         return can;
       }
   }
   else
     return super.hasPriviledge(type, schema, priv);
  }
  /**
   * The patterns below are MessageFormat strings in which {0} is replaced by the mapped dbType,
   * e.g. DROP_ANY_PRIV with TABLE gives "DROP ANY TABLE".
   */
  private static final String DBA = "DBA";
  private static final String CREATE_PRIV = "CREATE {0}";
  private static final String CREATE_ANY_PRIV = "CREATE ANY {0}";
  private static final String CREATE_PUBLIC_PRIV = "CREATE PUBLIC {0}";
  private static final String ALTER_ANY_PRIV = "ALTER ANY {0}";
  private static final String ALTER_PRIV= "ALTER {0}";
  private static final String DROP_ANY_PRIV= "DROP ANY {0}";
  private static final String DROP_PUBLIC_PRIV = "DROP PUBLIC {0}";

  protected static final String SYS = "SYS";
  protected static final String MDSYS = "MDSYS";
  protected static final String ORDSYS = "ORDSYS";

    /**
     * Filled once by the static block below and never changed afterwards. Keys are the upper-case
     * schema names, and getBuiltInSchema hands out these same Schema instances to every caller.
     */
    private static final HashMap s_buitInSchemas = new HashMap();
    static
    {
      Schema sys = new Schema(SYS);
      Schema mdsys = new Schema(MDSYS);
      Schema ordsys = new Schema(ORDSYS);
      // Marking each schema with BUILT_IN_SCHEMA lets code that holds one of these Schema objects
      // tell it apart from a user schema.
      sys.setProperty(BUILT_IN_SCHEMA, Boolean.TRUE);
      mdsys.setProperty(BUILT_IN_SCHEMA, Boolean.TRUE);
      ordsys.setProperty(BUILT_IN_SCHEMA, Boolean.TRUE);
      
      s_buitInSchemas.put(SYS, sys);
      s_buitInSchemas.put(MDSYS, mdsys);
      s_buitInSchemas.put(ORDSYS, ordsys);
    }
    

  /**
   * Registers a built-in complex type with the given source.
   * @param dtr The data type registry.
   * @param clz The class registering the type.
   * @param schema The schema of the type.
   * @param name The type name.
   * @param spec The type specification source.
   */
  protected static final void
    registerComplexType(DataTypeRegistry dtr,
                        Class clz,
                        Schema schema,
                        String name,
                        String spec)
  {
    // The spec text becomes the type's source before registration, so the type is complete when
    // the registry receives it under clz.
    ComplexType type = new ComplexType(name, schema);
    type.setSource(spec);
    dtr.registerComplexType(type, clz);
  }
                                                     
                        
  protected static final Schema getBuiltInSchema(String schemaName)
    {
      // Returns null for any name not in the map, such as "CTXSYS", "XDB" or a lower-case "sys",
      // since HashMap.get finds no entry for them.
      return (Schema)s_buitInSchemas.get(schemaName);
    }
  
  static void
    initOC(OracleConnection oc) 
  {

    // Only acts when the session has no time zone yet; an existing session time zone is left
    // untouched.
    if (oc.getSessionTimeZone() == null)
    {
      boolean tzSet = false;

      TimeZone tz = TimeZone.getDefault();
      // The named fallback zone is used only if TimeZone.getDefault() gave null.
      String tzName = (tz != null)?tz.getID():"America/Los_Angeles";
      
      try
      {
        oc.setSessionTimeZone(tzName);
        tzSet = true;
      }
      catch (SQLException ignore)
      {
        //fall back to the numeric offset below.
      }catch(IllegalArgumentException iae)
      {
        //the name was rejected; fall back to the numeric offset below.
      }
      
      // tzSet stays false when setting the named zone threw SQLException or
      // IllegalArgumentException. In that case the current offset is sent as an "hh:mm" string
      // instead.
      if(!tzSet)
      {
        Calendar c = (tz != null)?Calendar.getInstance(tz):Calendar.getInstance();
        
        // Adding DST_OFFSET and ZONE_OFFSET gives the zone's total offset from UTC in
        // milliseconds, for the calendar's current instant.
        int offset = c.get(Calendar.DST_OFFSET) + c.get(Calendar.ZONE_OFFSET); 
        // For example, an offset of 19800000 ms gives 330 minutes. The format below then turns
        // 330/60 = 5 and 330 % 60 = 30 into "05:30".
        int minutes = offset/(1000*60);
        String sign = (minutes < 0) ? "-" : "";
        minutes = Math.abs(minutes);
        String fmt = sign + MessageFormat.format("{0,number,00}:{1,number,00}", 
                                          new Integer(minutes/60), new Integer(minutes % 60));
        try
        {
          oc.setSessionTimeZone(fmt);
        }
        catch (SQLException ignore)
        {
          // If the numeric form also fails, both attempted values and the driver message are
          // logged. The constructor still completes without a session time zone.
          DBLog.log("Error setting Session TimeZone to either "+tzName+" or "+fmt);
          DBLog.log("  "+ignore.getLocalizedMessage());
        }catch(IllegalArgumentException iae)
        {
          
        }
      }
    }
  }
  
  static class Registerer extends DataTypeRegistry.Registerer
  {
    @Override
    public void registerDataTypes(DataTypeRegistry dtr) {
      dtr.registerDataType(
        new PredefinedDataType(1, "UROWID",
                               "UROWID[(<size>)]", 1L,
                               4000L, 
                               4000L, false,
                               null),
                               Oracle8i.class);
    }

    @Override
    public void registerComplexTypes(DataTypeRegistry dtr)
    {
      // The elapsed time is measured only for the log line at the end of this method.
      long millis = System.currentTimeMillis();
      Schema mdsys = getBuiltInSchema(MDSYS);
      Schema ordsys = getBuiltInSchema(ORDSYS);

      registerComplexType(dtr, Oracle8i.class, mdsys, 
                          OracleTypesBundle.get("TYPE_SDO_GEOMETRY_NAME"), 
                          OracleTypesBundle.get("TYPE_SDO_GEOMETRY_SPEC"));
      registerComplexType(dtr, Oracle8i.class, ordsys, 
                          OracleTypesBundle.get("TYPE_ORDAUDIO_NAME"), 
                          OracleTypesBundle.get("TYPE_ORDAUDIO_SPEC"));
      registerComplexType(dtr, Oracle8i.class, ordsys, 
                          OracleTypesBundle.get("TYPE_ORDIMAGE_NAME"), 
                          OracleTypesBundle.get("TYPE_ORDIMAGE_SPEC"));
      registerComplexType(dtr, Oracle8i.class, ordsys, 
                          OracleTypesBundle.get("TYPE_ORDSOURCE_NAME"), 
                          OracleTypesBundle.get("TYPE_ORDSOURCE_SPEC"));
      registerComplexType(dtr, Oracle8i.class, ordsys, 
                          OracleTypesBundle.get("TYPE_ORDVIDEO_NAME"), 
                          OracleTypesBundle.get("TYPE_ORDVIDEO_SPEC"));

      millis=System.currentTimeMillis()-millis;
      // The elapsed milliseconds are passed as the argument for the {0} placeholder in the
      // message.
      DBLog.log("Registering Oracle8i built in complex types {0}ms", Long.toString(millis));
    }

    private static final String[] CTXSYS_INDEXTYPES =
    {
      "CONTEXT", "CTXCAT", "CTXRULE", "CTXPATH"
    };

    private static final String[] ORDSYS_INDEXTYPES =
    {
      "ORDIMAGEINDEX"
    };

    private static final String[] MDSYS_INDEXTYPES =
    {
      "SPATIAL_INDEX", "RTREE_INDEX"
    };

    /**
     * Runs once, when this Registerer class is initialized, and records the index type names for
     * each owning schema under Oracle8i.class.
     */
    static
    {
      OracleDatabaseImpl.registerBuiltInIndextypes(Oracle8i.class, "CTXSYS", CTXSYS_INDEXTYPES);
      OracleDatabaseImpl.registerBuiltInIndextypes(Oracle8i.class, "ORDSYS", ORDSYS_INDEXTYPES);
      OracleDatabaseImpl.registerBuiltInIndextypes(Oracle8i.class, "MDSYS", MDSYS_INDEXTYPES);
    }
    
  }
  
}
