/*
 * The frame shared by the upgrade checks that read the source database: a result carrying the
 * check's description from the dbux message bundle; the database opened from the context's source
 * DatabaseInfo, handed to the check and closed again; an exception failing the result with its text.
 */
package oracle.sysman.assistants.dbma.dbux.validation;

import java.util.ResourceBundle;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.dbobj.Database;
import oracle.sysman.assistants.common.util.DatabaseFactory;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;

/** An upgrade check on the source database. */
abstract class SourceDatabaseCheck extends ValidationTask
{
  /** What a check reads from the open source database, filling the result. */
  interface DatabaseCheck
  {
    void check(Database db) throws Exception;
  }

  /** A result of this check: the bundle for its message keys and the description of a key. */
  protected ValidationResultSet newResult(ResourceBundle msgBundle, String descriptionKey)
  {
    ValidationResultSet rs = new ValidationResultSet(this);
    rs.setMessageBundle(msgBundle);
    rs.setValidationDescription(msgBundle.getString(descriptionKey));
    return rs;
  }

  /**
   * Opens the context's source database, runs the check on it and closes it again. A database
   * that cannot be reached, or any exception of the check, fails the result with the error's text.
   */
  protected ValidationResultSet onSourceDatabase(ConfigContext ctx, ValidationResultSet rs, DatabaseCheck check)
  {
    DatabaseFactory factory = null;
    try
    {
      factory = new DatabaseFactory(ctx.getSourceDbInfo());
      check.check(factory.getDatabase());
    }
    catch (Exception e)
    {
      fail(rs, String.valueOf(e.getMessage()));
    }
    finally
    {
      if (factory != null)
      {
        factory.destroy();
      }
    }
    return rs;
  }

  /** Fails the result with a plain text (not a bundle key). */
  protected static void fail(ValidationResultSet rs, String text)
  {
    rs.setStatus("FAILED_ERROR");
    rs.setMessageBundle(null);
    rs.addValidationMsg("Error", text);
  }
}
