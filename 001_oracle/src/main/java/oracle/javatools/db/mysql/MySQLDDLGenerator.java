/*
 * Produces MySQL DDL from statement templates in the MySQLDDL.properties bundle, turning each
 * template's type key into a MySQLDDLType through getDDLType.
 */
package oracle.javatools.db.mysql;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.ddl.BundleDDLGenerator;

final class MySQLDDLGenerator extends BundleDDLGenerator<MySQLDDLType>
{
   MySQLDDLGenerator(DBObjectProvider dbObjectProvider)
   {
      super(dbObjectProvider, "/oracle/javatools/db/mysql/MySQLDDL.properties");
   }

   protected MySQLDDLType getDDLType(String type)
   {
      return MySQLDDLType.getDDLType(type);
   }
}
