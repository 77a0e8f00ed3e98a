/*
 * Handles SET AUTOCOMMIT and applies it after each statement. doHandleCmd stores ON, OFF or a
 * count N under "script.runner.autocommit.setting". doEndWatcher then commits after every
 * statement, or after every N counted data-changing statements, keeping a running counter in the
 * context. doBeginWatcher clears the error flag first, so only a failure in the current statement
 * stops it being counted. Commits take the connection lock from DBUtil's connection resolver.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.db.DBUtil;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class SetAutoCommit  extends AForAllStmtsCommand {

    private final static SQLCommand.StmtSubType s_cmdStmtSubType = SQLCommand.StmtSubType.G_S_SET_AUTOCOMMIT;

    public SetAutoCommit() {
      super(s_cmdStmtSubType);
    }
    public void doBeginWatcher(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd){
        // The flag is reset at the start of every statement, so an error from an earlier statement
        // never stops the next one from being counted.
        ctx.putProperty("script.runner.autocommit.errorFlag", Boolean.FALSE);
    }
  /*
   * Applies the autocommit setting after each statement has run.
   */
    public void doEndWatcher(final Connection conn, final ScriptRunnerContext ctx, final ISQLCommand cmd) {
        try{
            // A missing setting makes equals throw below. The catch at the end logs it, and no
            // commit happens.
            Long commitSetting = (Long)ctx.getProperty("script.runner.autocommit.setting");
            // If the setting is off then nothing needs to happen
            if (commitSetting.equals(ScriptRunnerContext.AUTOCOMMITOFF)){
                return;
            }
            // If the setting is on then all statements get a commit
            if (commitSetting.equals(ScriptRunnerContext.AUTOCOMMITON)){
                doCommit(ctx);
                return;
            } else {
                // The setting is numeric
                switch (cmd.getStmtSubType()) {
                    // Any explicit commit, rollback or new SET AUTOCOMMIT ends the current batch,
                    // so counting starts again from zero.
                    case G_S_ROLLBACK_PLUS: // FALLS THROUGH
                    case G_S_ROLLBACK_SQL: // FALLS THROUGH
                    case G_S_COMMIT: // FALLS THROUGH
                    case G_S_SET_AUTOCOMMIT:
                        ctx.putProperty("script.runner.autocommit.counter", new Long(0));
                        break;
                    // Only these statement types count toward the batch. Queries and all other
                    // commands leave the counter unchanged.
                    case G_S_INSERT: // FALLS THROUGH
                    case G_S_UPDATE: // FALLS THROUGH
                    case G_S_DELETE: // FALLS THROUGH
                    case G_S_EXECUTE: // FALLS THROUGH
                    case G_S_BEGIN:
                        // If there was an error then nothing happens
                        if (ctx.getProperty("script.runner.autocommit.errorFlag") !=null && ((Boolean)ctx.getProperty("script.runner.autocommit.errorFlag")).booleanValue()){
                            return;
                        }
                        // If the setting was made to IMMEDIATE, then its ON.
                        if (commitSetting.equals(ScriptRunnerContext.AUTOCOMMITON)){
                            doCommit(ctx);
                            return;
                        }
                        // count this statement and commit once the setting is reached
                        Long commitValue = (Long)ctx.getProperty("script.runner.autocommit.counter");
                        
                        // Pre-increments the stored count and compares it with the setting. With a
                        // setting of 3, the counter goes 0→1 and 1→2 and is stored, then 2→3
                        // matches, so it resets to 0 and commits.
                        if (commitSetting.equals(++commitValue)) {
                            ctx.putProperty("script.runner.autocommit.counter", new Long(0));            
                            doCommit(ctx);
                        }
                        else {
                            ctx.putProperty("script.runner.autocommit.counter", commitValue);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
        }
      
    }
    
    /**
     * Commits on the current connection only if this thread gets the resolver lock. If the lock is
     * not granted, nothing is committed or written. A -2 feedback setting hides the success
     * message. A failed commit writes COMMIT_FAILED and the driver's message instead of throwing.
     */
    private void doCommit(ScriptRunnerContext ctx) {
        Connection lockedConn = ctx.getCurrentConnection();
        boolean amILocked = false;
        try{
            amILocked = DBUtil.getConnectionResolver().lock(lockedConn);
            if(amILocked){
                ctx.getCurrentConnection().commit();
                if (ctx.getFeedback()!= -2){
                    ctx.write(Messages.getString("COMMIT_COMPLETE") + "\n");
                }
            }
        } catch (SQLException e) {
            ctx.write(Messages.getString("COMMIT_FAILED") + "\n");
            ctx.write(e.getLocalizedMessage() + "\n");
        } finally {
            // Unlocks only what was locked here, and ignores any error from unlocking so it cannot
            // hide the commit outcome.
            if(amILocked){
                try{
                    DBUtil.getConnectionResolver().unlock(lockedConn);
                } catch(Exception e){
                }
            }
         }
    }
  @Override
  public boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
      String propertyString = (String)cmd.getProperty("prop_file_string");
      if (propertyString != null) {
          // autocommit differs from many other set commands, it is managed at a within 
          // system level somewhere else, if the connection is in autocommit mode then 
          // this cannot be set, it makes no sense for the commit to come from somewhere
          // else
          try {
              // When the JDBC connection already commits every statement, counting here would add
              // nothing. The script setting is forced OFF and the user's value is ignored. If this
              // check throws, it is logged and parsing goes on.
              if(ctx.getCurrentConnection().getAutoCommit()){
                  ctx.write(Messages.getString("SCRIPT_AUTOCOMMIT_FORCED_OFF_CONNECTION_AUTOCOMMIT_ON"));
                  ctx.putProperty("script.runner.autocommit.setting", ScriptRunnerContext.AUTOCOMMITOFF);
                  return true;
              }
          } catch (SQLException e) {
              Logger.getLogger(getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
          }
          propertyString = propertyString.toLowerCase().trim();
          // Matching is by prefix on the lower-cased value, so "IMMEDIATE", "imm" and "on" all
          // select AUTOCOMMITON.
          if (propertyString.startsWith("imm") || propertyString.startsWith("on")){
              ctx.putProperty("script.runner.autocommit.setting", ScriptRunnerContext.AUTOCOMMITON);
            } else if (propertyString.startsWith("off")){
                ctx.putProperty("script.runner.autocommit.setting", ScriptRunnerContext.AUTOCOMMITOFF );
            } else {
                try{
                    Long l = Long.parseLong(propertyString);
                    // Allowed range is 0 - 2000000000
                    if (l > -1 && l < 2000000001) {
                        ctx.putProperty("script.runner.autocommit.setting", l);
                        ctx.putProperty("script.runner.autocommit.counter", new Long(0));
                    } else {
                        ctx.write(MessageFormat.format(Messages.getString("AUTO_COMMIT_RANGE"),l) + "\n");
                    }
                } catch (java.lang.NumberFormatException e) {
                    ctx.write(Messages.getString("AUTO_COMMIT_NUMBER_FORMAT_EXCEPTION") + "\n");
                }
            }
        }
        return true;
  }

}
