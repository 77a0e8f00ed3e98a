/*
 * Produces TimesTen 7 DDL from statement templates in a bundled properties resource. Each template
 * key is turned into a TimesTen7DDLType.
 */
package oracle.javatools.db.timesten;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.ddl.BundleDDLGenerator;

public class TimesTen7DDLGenerator extends BundleDDLGenerator<TimesTen7DDLType> {
  TimesTen7DDLGenerator(DBObjectProvider pro) {
    super(pro, "/oracle/javatools/db/timesten/TimesTen7DDL.properties");

  }

  @Override
  protected TimesTen7DDLType getDDLType(String type) {
    // The key must exactly match a StatementType constant name, such as "DROP_COL"; otherwise
    // valueOf throws IllegalArgumentException.
    return TimesTen7DDLType.getDDLType(type);
  }

}
