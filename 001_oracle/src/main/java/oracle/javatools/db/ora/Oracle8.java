/*
 * Defines the Oracle8 level of the Oracle database hierarchy. On top of what OracleDatabaseImpl
 * registers, it adds builders for object types and directories. Its nested Registerer contributes
 * the large-object binary and character types and the national character types, each recorded
 * under Oracle8.class, plus the ANSI-style synonyms for the national types. Later version classes
 * extend this one and call super.registerBuilders() first, so the builders added here are in place
 * before theirs.
 */
package oracle.javatools.db.ora;

import java.sql.Connection;

import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.datatypes.BinaryDataType;
import oracle.javatools.db.datatypes.CharacterDataType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeRegistry;

/**
 * An Oracle8 Database.
 */
public class Oracle8 extends OracleDatabaseImpl
{
  /**
   * Constructs an Oracle8 implementation.
   * @param connStore The connection providerId
   * @param connName The connection profileId
   * @param conn The connection
   */
  Oracle8(String connStore, String connName, Connection conn)
  {
    super(connStore, connName, conn);
  }

  @Override
  protected void registerBuilders()
  {
    // Superclass builders are registered first, so this method only has to add the object kinds
    // that Oracle8 introduces.
    super.registerBuilders();

    // The builder receives the same "TYPE" key it is registered under, so the key it populates
    // matches the lookup key.
    registerBuilder("TYPE", new OracleObjectTypeBuilder(this, "TYPE"));
    registerBuilder("DIRECTORY", new DirectoryBuilder(this));
  }

  /**
   * The Oracle 8 Metadata provider. This datatype registerer
   * registers the binary datatypes blob and bfile, the character
   * datatypes clob, nchar, nclob and nvarchar2, as well as synonyms
   * for national character and nvarchar2 for Oracle8.
   */
  static class Registerer extends DataTypeRegistry.Registerer
  {
    @Override
    public void registerDataTypes(DataTypeRegistry dtr) {
      // Every DataType here is a local built on each call. The same instances are reused for the
      // synonyms below, so each synonym points at exactly the object registered as its type.
      DataType DATATYPE_BLOB = new BinaryDataType(
        1, "BLOB", 
        1L, 4294967296L);
      DataType DATATYPE_BFILE =
        new BinaryDataType(1,
                           "BFILE",
                           1L,
                           4294967296L);
      // NCHAR uses the longer constructor, which also takes a display template with a <size>
      // placeholder; the other types here use the short form without one.
      DataType DATATYPE_NCHAR =
        new CharacterDataType(1,
                              "NCHAR",
                              "NCHAR[(<size>)]",
                              1L,
                              2000L, 
                              1L, 
                              false,
                              null); 

      DataType DATATYPE_CLOB = new CharacterDataType(
        1, "CLOB", 
        1L, 4294967296L);
      DataType DATATYPE_NCLOB = new CharacterDataType(
        1, "NCLOB", 
        1L, 4294967296L);
      // Unlike NCHAR, the size in this template has no surrounding brackets, and the flag argument
      // is true where NCHAR passes false.
      DataType DATATYPE_NVARCHAR2 = new CharacterDataType(
          1, "NVARCHAR2", "NVARCHAR2(<size>)", 
          1L, 4000L, 
          20L, true, null);
      dtr.registerDataType(DATATYPE_BFILE, Oracle8.class);
      dtr.registerDataType(DATATYPE_BLOB, Oracle8.class);
      // CLOB is the only type in this method registered with a third argument, linking it to
      // JdbcDatabase.ANSI_CHARACTER; the others use the two-argument form.
      dtr.registerDataType(DATATYPE_CLOB, Oracle8.class, JdbcDatabase.ANSI_CHARACTER);                                     
      dtr.registerDataType(DATATYPE_NCHAR, Oracle8.class);
      dtr.registerDataType(DATATYPE_NCLOB, Oracle8.class);
      dtr.registerDataType(DATATYPE_NVARCHAR2, Oracle8.class);
      // Five synonyms follow. The two plain NATIONAL CHAR/CHARACTER names resolve to NCHAR, and
      // every "VARYING" form resolves to NVARCHAR2.
      dtr.registerSynonym("NATIONAL CHAR",
                          DATATYPE_NCHAR,
                          Oracle8.class);
      dtr.registerSynonym("NATIONAL CHAR VARYING",
                          DATATYPE_NVARCHAR2,
                          Oracle8.class);
      dtr.registerSynonym("NATIONAL CHARACTER",
                          DATATYPE_NCHAR,
                          Oracle8.class);
      dtr.registerSynonym("NATIONAL CHARACTER VARYING",
                          DATATYPE_NVARCHAR2,
                          Oracle8.class);
      dtr.registerSynonym("NCHAR VARYING",         
                          DATATYPE_NVARCHAR2,      
                          Oracle8.class);    
    }
  }
}
