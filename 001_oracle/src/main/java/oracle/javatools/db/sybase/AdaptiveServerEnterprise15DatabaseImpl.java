/*
 * Adds the Enterprise 15 dialect on top of the general Enterprise database. The class only chains
 * its constructor, while its Registerer adds extra types keyed to this class. These are BIGINT,
 * INT and SMALLINT, each accepting the UNSIGNED attribute and mapped to its ANSI integer type,
 * plus UNITEXT with no ANSI counterpart. The factory builds this class when the product version
 * starts with Adaptive Server Enterprise/15.
 */
package oracle.javatools.db.sybase;

import java.sql.Connection;

import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.datatypes.CharacterDataType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeAttribute;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.datatypes.NumericDataType;

/**
 * Everything else is inherited from AdaptiveServerEnterpriseDatabaseImpl. The factory's descriptor
 * lookup tests for this class before its parent.
 */
public class AdaptiveServerEnterprise15DatabaseImpl extends AdaptiveServerEnterpriseDatabaseImpl {
    
    public AdaptiveServerEnterprise15DatabaseImpl( String connStore,
                                               String connName, Connection conn ) {
      super(connStore, connName,conn);
  }

  static class Registerer extends DataTypeRegistry.Registerer {
    @Override
    public void registerDataTypes(DataTypeRegistry dtr) {
          DataType ASE_BIGINT = new NumericDataType(65535,
                  "BIGINT",
                  "[<unsigned> ]BIGINT",
                  new DataTypeAttribute[]{NumericDataType.UNSIGNED,},
                    NumericDataType.MIN_MAX_BIGINT
                  );
        DataType ASE_INT = new NumericDataType(65535,
                  "INT",
                  "[<unsigned> ]INT",
                  new DataTypeAttribute[]{NumericDataType.UNSIGNED,},
                    NumericDataType.MIN_MAX_INT
                  );
        DataType ASE_SMALLINT = new NumericDataType(65535,
                  "SMALLINT",
                  "[<unsigned> ]SMALLINT",
                  new DataTypeAttribute[]{NumericDataType.UNSIGNED,},
                    NumericDataType.MIN_MAX_SMALLINT
                  );

          // UNITEXT is built from its name alone, with no length range, unlike the TEXT type in
          // the common registerer.
          DataType ASE_UNITEXT = new CharacterDataType(65535, 
                  "UNITEXT");
          dtr.registerDataType(ASE_BIGINT,
                 AdaptiveServerEnterprise15DatabaseImpl.class,
                 JdbcDatabase.ANSI_BIGINT
                  );
        dtr.registerDataType(ASE_INT,
               AdaptiveServerEnterprise15DatabaseImpl.class,
               JdbcDatabase.ANSI_INT
                  );
          dtr.registerDataType(ASE_SMALLINT,
                 AdaptiveServerEnterprise15DatabaseImpl.class,
                 JdbcDatabase.ANSI_SMALLINT
                  );
          dtr.registerDataType(ASE_UNITEXT,
               AdaptiveServerEnterprise15DatabaseImpl.class
                  );
    }


  }

}
