/*
 * Handles SPOOL file | OFF: SPOOL file copies everything written from then on into the file
 * (".lst" is added to a name without extension); SPOOL OFF closes the file and goes back to the
 * output alone. The spooling stream is kept under Spool.out.buffer, which SHOW reads.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.dbtools.raptor.newscriptrunner.WrapListenBufferOutputStream;

/**
 * SPOOL.
 */
public class SetSpool extends AForAllStmtsCommand {
  public SetSpool() {
    super(SQLCommand.StmtSubType.G_S_SPOOL);
  }

  @Override
  protected boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    String file = (String) cmd.getProperty("prop_file_string");
    WrapListenBufferOutputStream existing = (WrapListenBufferOutputStream) ctx.getProperty("Spool.out.buffer");
    try {
      if (existing != null && file != null) {
        existing.close();
        ctx.setOutputStream(existing.getOriginal());
        ctx.putProperty("Spool.out.buffer", null);
      }
      if (file == null) {
        ctx.write(existing != null ? "currently spooling\n" : "not spooling currently\n");
        return true;
      }
      if (!file.equalsIgnoreCase("off")) {
        file = file.replaceAll("^['\"]|['\"]$", "");
        if (file.indexOf('.') < 0) {
          file = file + ".lst";
        }
        WrapListenBufferOutputStream spool =
          new WrapListenBufferOutputStream(ctx.getOutputStream(), new FileOutputStream(file));
        ctx.setOutputStream(spool);
        ctx.putProperty("Spool.out.buffer", spool);
      }
    } catch (IOException e) {
      ctx.write(e.getMessage() + "\n");
    }
    return true;
  }
}
