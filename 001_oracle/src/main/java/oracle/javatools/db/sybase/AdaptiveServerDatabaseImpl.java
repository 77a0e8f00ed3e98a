/*
 * Holds what the Sybase Anywhere and Enterprise database objects have in common. That is a
 * registerer for the data types both products share, plus overrides that adjust how type names are
 * looked up and normalised. Type lookups are uppercased and trimmed before reaching the JDBC base
 * class. Names read from driver metadata have their whitespace normalised and an abbreviated
 * double precision name expanded. The database also reports that catalogs are not schemas and that
 * user names are not case-insensitive.
 */
package oracle.javatools.db.sybase;

import java.sql.Connection;

import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.datatypes.BinaryDataType;
import oracle.javatools.db.datatypes.CharacterDataType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.datatypes.NumericDataType;
import oracle.javatools.db.datatypes.PredefinedDataType;
import oracle.javatools.db.jdbc.JdbcDDLDatabase;

/**
 * Abstract implementation details common to the Sybase Adaptive Server databases.
 *
 * @see AdaptiveServerDatabaseFactory
 */
public abstract class AdaptiveServerDatabaseImpl extends JdbcDDLDatabase
  implements AdaptiveServerDatabase{
    
  /**
   * Registers the types common to both products, all keyed to this abstract class. The factory
   * constructor installs this registerer alongside the Enterprise ones.
   */
  static class Registerer extends DataTypeRegistry.Registerer {
    @Override
    public void registerDataTypes(DataTypeRegistry dtr) {
      // register the ASA and ASE common datatypes
      
      DataType ASE_BIT = new NumericDataType(65535,
                  "BIT",
                  NumericDataType.MIN_MAX_BIT
      			);
      // MONEY and SMALLMONEY take fixed ranges from NumericDataType and are registered below as
      // ANSI_DECIMAL.
      DataType ASE_MONEY = new NumericDataType(65535,
                  "MONEY",
                  NumericDataType.MIN_MAX_MONEY
      			);
      DataType ASE_SMALLMONEY = new NumericDataType(65535,
                  "SMALLMONEY",
                  NumericDataType.MIN_MAX_SMALLMONEY
      			);
      // FLOAT accepts a precision from 1 to 53 with no default precision. Its value range is the
      // same pair of limits used for DOUBLE PRECISION below.
      DataType ASE_FLOAT = new NumericDataType(65535,
                  "FLOAT",
                  "FLOAT[(<precision>)]",
                  1L, // min precision
                  53L, // max precision
                  null, 
                  false,
      			  null, // fixed range
                  new NumericDataType.MinMaxValue("2.22507385850721e-308","1.79769313486231e+308",
                  							   2)
		);  
      // REAL and DOUBLE PRECISION take only a name and a range, so unlike FLOAT they have no
      // precision syntax.
      DataType ASE_REAL = new NumericDataType(65535,
                                              "REAL",
            new NumericDataType.MinMaxValue("1.175495e-38","3.402823e+38",
                                              2)
  			);

        DataType ASE_DOUBLE_PRECISION = new NumericDataType(65535,
            "DOUBLE PRECISION",
           new NumericDataType.MinMaxValue("2.22507385850721e-308","1.79769313486231e+308",
                                              2)
  			);
      // The date and time types carry no size or range arguments. DATETIME and SMALLDATETIME both
      // map to ANSI_TIMESTAMP below.
      DataType ASE_DATETIME = new PredefinedDataType( 65535,
                                                      "DATETIME"
      			);
      DataType ASE_SMALLDATETIME = new PredefinedDataType( 65535,
                                                      "SMALLDATETIME"
      			);
      DataType ASE_DATE = new PredefinedDataType( 65535,
                                                      "DATE"
      			);
      DataType ASE_TIME = new PredefinedDataType( 65535,
                                                      "TIME"
      			);
      // TEXT and IMAGE are the large character and binary types, bounded at 2147483647
      // (Integer.MAX_VALUE). They are registered without an ANSI counterpart.
      DataType ASE_TEXT = new CharacterDataType(65535,
                "TEXT",
                1L, // min length
                2147483647L // max length (2G)
      		);
      DataType ASE_IMAGE = new BinaryDataType(65535,
                "IMAGE",
                1L, // min length
                2147483647L // max length (2G)
      		); 

      // BIT maps to ANSI_SMALLINT, not to an ANSI bit type.
      dtr.registerDataType(ASE_BIT,
           AdaptiveServerDatabaseImpl.class,
           JdbcDatabase.ANSI_SMALLINT
	  	);
      dtr.registerDataType(ASE_FLOAT,
           AdaptiveServerDatabaseImpl.class,
           JdbcDatabase.ANSI_FLOAT
	  	);
      dtr.registerDataType(ASE_REAL,
           AdaptiveServerDatabaseImpl.class,
           JdbcDatabase.ANSI_REAL
	  	);
     dtr.registerDataType(ASE_DOUBLE_PRECISION,
            AdaptiveServerDatabaseImpl.class,
            JdbcDatabase.ANSI_DOUBLE_PRECISION
	  	);
      dtr.registerDataType(ASE_MONEY,
             AdaptiveServerDatabaseImpl.class,
             JdbcDatabase.ANSI_DECIMAL
		);
      dtr.registerDataType(ASE_SMALLMONEY,
             AdaptiveServerDatabaseImpl.class,
             JdbcDatabase.ANSI_DECIMAL
		);
      dtr.registerDataType(ASE_DATETIME,
             AdaptiveServerDatabaseImpl.class,
             JdbcDatabase.ANSI_TIMESTAMP
		);
      dtr.registerDataType(ASE_SMALLDATETIME,
             AdaptiveServerDatabaseImpl.class,
             JdbcDatabase.ANSI_TIMESTAMP
		);
      dtr.registerDataType(ASE_DATE,
             AdaptiveServerDatabaseImpl.class,
             JdbcDatabase.ANSI_DATE
		);
      dtr.registerDataType(ASE_TIME,
             AdaptiveServerDatabaseImpl.class,
             JdbcDatabase.ANSI_TIME
		);
      dtr.registerDataType(ASE_TEXT,
           AdaptiveServerDatabaseImpl.class
	  	);
      dtr.registerDataType(ASE_IMAGE,
           AdaptiveServerDatabaseImpl.class
	  	);
    }

  }

  /**
   * Subclass constructors chain through here; the arguments pass straight to JdbcDDLDatabase.
   */
  protected AdaptiveServerDatabaseImpl(String connStore,
                                     String connName, Connection conn) {
    super(connStore, connName,conn);
  }

  @Override
  public DataType getOrCreateDataType(String typeName) {
    // Uppercasing and trimming first means varchar, VARCHAR with surrounding spaces and VARCHAR
    // all reach the base lookup as VARCHAR. That matches the uppercase names every registerer here
    // uses.
    return super.getOrCreateDataType(typeName.toUpperCase().trim());
  }

  @Override
  public boolean catalogIsSchema() {
    return false;
  }
  
  /** 
   * @param dmdDataTypeName
   * @return expanded abbrev (double precis) else name from metadata
   */
  @Override
  public String normaliseDataTypeName(String dmdDataTypeName) {
      // expand an abbreviated DOUBLE PRECISION type name
      String typeName = dmdDataTypeName.trim().replaceAll("\\s", " ");
      // Splitting on word boundaries separates word runs from non-word runs; a leading space keeps
      // the first word at index 1 (split drops an empty first token). The check expects
      // DOUBLE at index 1, the separator at index 2 and the shortened PRECIS at index 3. The test
      // runs on an uppercase copy, so mixed case matches too, while a full DOUBLE PRECISION fails
      // the PRECIS comparison and is returned unexpanded.
      String[] tokens = (" " + typeName.toUpperCase()).split("\\b");
      if (tokens.length > 3 && tokens[1].equals("DOUBLE") && tokens[3].equals("PRECIS")){
          typeName = "DOUBLE PRECISION";
      }      
      // Unless expanded, the name keeps its original case: the ends are trimmed and each
      // whitespace character becomes one space. So int followed by a tab returns int, and char,
      // tab, varying returns char varying.
      return typeName;
  }
  
  
  @Override
  protected boolean isUsernameCaseInsensitive() { return false; }
}
