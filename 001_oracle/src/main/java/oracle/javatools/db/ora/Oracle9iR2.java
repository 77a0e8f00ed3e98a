/*
 * Oracle 9i Release 2 layer. Its Registerer adds the two interval data types, and the class adds
 * an XML SCHEMA builder and reports that debugging is supported. The constructor only passes its
 * arguments up to Oracle9i.
 */
package oracle.javatools.db.ora;

import java.sql.Connection;

import oracle.javatools.db.datatypes.DataTypeAttribute;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.datatypes.PredefinedDataType;

/**
 * Oracle9i Release 2 Database implementation.
 */
public class Oracle9iR2 extends Oracle9i
{
  static class Registerer extends DataTypeRegistry.Registerer
  {
    @Override
      protected void registerDataTypes(DataTypeRegistry dtr) 
    {
      // interval types
      DataTypeAttribute yearPrecision = new DataTypeAttribute( "precision", 163, 0L, 
    		  BaseOracleDatabase.LONG_9, BaseOracleDatabase.LONG_2, false);
      // Day precision uses the same bounds arguments as year precision but a different attribute
      // id, and is paired with the inherited fractionalPrecision for the seconds part.
      DataTypeAttribute dayPrecision =  new DataTypeAttribute("precision", 162, 0L, 
    		  BaseOracleDatabase.LONG_9, BaseOracleDatabase.LONG_2, false);
      dtr.registerDataType(
          new PredefinedDataType(
              1, "INTERVAL YEAR", 
              "INTERVAL YEAR[(<precision>)] TO MONTH",
              new DataTypeAttribute[] {yearPrecision}), Oracle9iR2.class);
      // The two attributes fill the template's placeholders in order, giving forms such as
      // INTERVAL DAY(3) TO SECOND(6).
      dtr.registerDataType(
          new PredefinedDataType(
              1, "INTERVAL DAY", 
              "INTERVAL DAY[(<precision>)] TO SECOND[(<scale>)]", 
              new DataTypeAttribute[] {dayPrecision, fractionalPrecision}), Oracle9iR2.class);
    }
  }

  /**
   * Constructs an Oracle9iR2 implementation.
   * @param connStore The connection providerId
   * @param connName The connection profileId
   * @param conn The connection
   */
  Oracle9iR2(String connStore, String connName, Connection conn)
  {
    super(connStore, connName, conn);
  }

  @Override
  protected void registerBuilders() {
    // Inherited builders are registered first. Oracle8i.hasPriviledge always allows CREATE for XML
    // SCHEMA, so this builder's objects need no create privilege.
    super.registerBuilders();
    registerBuilder(
              "XML SCHEMA",
              new XMLSchemaBuilder(this));
  }

  /**
   * @return True, debugging is supported.
   */
  @Override
  public boolean supportsDebugging() {
    return true;
  }
}
