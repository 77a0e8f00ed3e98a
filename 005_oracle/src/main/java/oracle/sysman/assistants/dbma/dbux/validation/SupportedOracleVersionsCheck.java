/*
 * Checks that the source database's release is one the new home upgrades from: the context
 * parameter SUPPORTED_VERSIONS (the pre-upgrade tool's list) holds releases such as "11.2.0.4";
 * the database's version matches one when it starts with it. No list (the tool named none) passes.
 * A database that cannot be reached fails with the error's text.
 */
package oracle.sysman.assistants.dbma.dbux.validation;

import java.text.MessageFormat;
import java.util.Collection;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.dbma.dbux.DbuxResource;

/** Whether the source release can be upgraded by the new home. */
public class SupportedOracleVersionsCheck extends SourceDatabaseCheck
{
  @Override
  public ValidationResultSet validate(ConfigContext ctx)
  {
    ResourceBundle msgBundle = DbuxResource.getDbuxResource().getMessageResource();
    ValidationResultSet rs = newResult(msgBundle, "SUPPORTED_VERSION_CHECK_SHORT");
    Object supported = ctx.getParameters().get("SUPPORTED_VERSIONS");
    if (!(supported instanceof Collection) || ((Collection) supported).isEmpty())
    {
      rs.addValidationMsg("Info", "SUPPORTED_VERSION_CHECK_SUCCEED");
      return rs;
    }
    return onSourceDatabase(ctx, rs, db -> {
      String version = db.getVersion();
      Trace.out("source version " + version + ", supported " + supported);
      for (Object v : (Collection) supported)
      {
        if (v != null && !v.toString().isEmpty() && version.startsWith(v.toString()))
        {
          rs.addValidationMsg("Info", "SUPPORTED_VERSION_CHECK_SUCCEED");
          return;
        }
      }
      fail(rs, MessageFormat.format(msgBundle.getString("ERROR_UNSUPPORTED_SOURCE_VERSION"), version));
    });
  }
}
