/*
 * Implements SET AUTOTRACE: doHandleCmd stores an on/off flag and a mode (explain, statistics or
 * all) as context properties, and isListenerOn lets the watchers run only while that flag is true.
 * For each later statement that is not a SQL*Plus command, doBeginWatcher saves a snapshot of
 * session statistics in bStats. doEndWatcher then takes a second snapshot and subtracts the first
 * to build aStats. It prints the execution plan, the statistic deltas or both to the context's
 * output stream. The two maps are instance fields shared by the watchers, so the begin call must
 * run before the end call for the same statement.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;

public class AutoTrace  extends AForAllStmtsCommand {
  /**
   * Context property key holding the Boolean on/off state; the watchers cast it straight to
   * Boolean.
   */
  private static final String ctxTraceState = "AUTOTRACE_STATE";
  /**
   * Context property key holding the mode string that doEndWatcher compares against AUTO_ALL,
   * AUTO_EXPLAIN and AUTO_STAT.
   */
  private static final String ctxTraceType="AUTOTRACE_TYPE";
  /**
   * Eighty blanks that lpad cuts its padding from, so padded widths cannot exceed 80.
   */
  private static final String SPACE ="                                                                                ";
  private String AUTO_EXPLAIN = "EXPLAIN";
  private String AUTO_STAT = "STATISTICS";
  private String AUTO_ALL = "ALL";
  private String AUTO_NONE = "NONE";

  /**
   * Returns statistic number, current session value and name for a fixed set of statistics, sorted
   * by number; it runs once before and once after each statement.
   */
  private String statSql="select ms.Statistic# stat,ms.value,sn.name from v$mystat ms, v$statname  sn where sn.statistic# = ms.statistic# and ms.Statistic# in (7,47,50,54,134,335,336,337,341,342) order by 1";
  private ResultSet _rset=null;
  /**
   * Raw values taken before the statement, keyed by statistic number so doEndWatcher can look them
   * up.
   */
  private HashMap<Integer, Stat> bStats;
  /**
   * Per-statement differences (after minus before), keyed the same way as bStats.
   */
  private HashMap<Integer, Stat> aStats;

  private static final SQLCommand.StmtSubType s_cmdStmtSubType = SQLCommand.StmtSubType.G_S_SET_AUTOTRACE;


  public AutoTrace() {
    super(s_cmdStmtSubType);
  }

  @Override
  public void doBeginWatcher(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    Boolean state = (Boolean)ctx.getProperty(ctxTraceState);
     // The first call with no stored state sets defaults, so the Boolean casts in the other
     // methods never meet a null.
     if (state == null){
      ctx.putProperty(ctxTraceState, false);
      ctx.putProperty(ctxTraceType, false);
      state = false;
    }

    // SQL*Plus-class commands such as SET itself are skipped, so only real statements get a
    // "before" snapshot.
    if(state && !cmd.getStmtClass().equals(SQLCommand.StmtType.G_C_SQLPLUS)) {
      bStats = new HashMap <Integer, Stat>();
      try {
        PreparedStatement ps = conn.prepareStatement(statSql);
        _rset = ps.executeQuery();
        while(_rset.next() ) {
          Stat _stat = new Stat(_rset.getInt(2), _rset.getString(3));
          bStats.put(_rset.getInt(1), _stat);
        }        
        _rset.close();
        ps.close();
      } catch(SQLException e) {
      }
    }

  }

  @Override
  public void doEndWatcher(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    if((Boolean)ctx.getProperty(ctxTraceState) ) {
      
      if(! cmd.getStmtClass().equals(SQLCommand.StmtType.G_C_SQLPLUS)) {
        aStats = new HashMap <Integer, Stat>();
        try {
          PreparedStatement ps = conn.prepareStatement(statSql);
          _rset = ps.executeQuery();
          while( _rset.next() ) {
            // Each delta is the current value minus the saved one for the same number, e.g. before
            // 120 and after 135 gives 15.
            Stat _stat = new Stat(_rset.getInt(2) - bStats.get(_rset.getInt(1)).getValue(), _rset.getString(3));
            aStats.put(_rset.getInt(1), _stat);
          }
          _rset.close();
          ps.close();
          
        } catch(SQLException e) {
        }
      if(ctx.getProperty(ctxTraceType).equals(AUTO_ALL) || ctx.getProperty(ctxTraceType).equals(AUTO_EXPLAIN)){ 
          
          try {
            // The statement is explained first; DBMS_XPLAN.DISPLAY then returns the formatted plan
            // one line per row, and only the first column is printed.
            PreparedStatement ps = conn.prepareStatement("explain plan for " + cmd.getSql());
            _rset = ps.executeQuery();
            ps.close();
            ps = conn.prepareStatement("SELECT * FROM table(DBMS_XPLAN.DISPLAY)");
            _rset = ps.executeQuery();
            while(_rset.next()){
               write(_rset.getString(1) + '\n',ctx);
            }
            _rset.close();
            ps.close();
            write("\n", ctx);
          } catch (SQLException e) {
            Logger.getLogger(this.getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(),e);
          }
        }
        if(ctx.getProperty(ctxTraceType).equals(AUTO_ALL) || ctx.getProperty(ctxTraceType).equals(AUTO_STAT)){ 
          // If the second snapshot produced no rows, two messages are written instead of the
          // table.
          if(aStats.size()>0) {
            write("   Statistics\n",ctx);
            write("-----------------------------------------------------------\n",ctx);
            
            // The TreeMap orders the rows by ascending statistic number, because HashMap iteration
            // order is unspecified.
            Map<Integer, Stat> sortedMap = new TreeMap<Integer, Stat>(aStats);
          Iterator<Integer> iterator = sortedMap.keySet().iterator();
     
          while (iterator.hasNext()) {
             Object key = iterator.next();
             // The value is right-aligned in 16 characters and followed by two spaces and the
             // name, e.g. 15 prints as 14 blanks, "15", two spaces, then the name.
             write(lpad(16,String.valueOf(aStats.get(key).getValue())) + "  " +  aStats.get(key).getName()+'\n',ctx);
          }
          } else {
            write(Messages.getString("AutoTrace.19"),ctx);
            write(Messages.getString("AutoTrace.20"),ctx);
          }
        }
      }
    }
        
  }

  @Override
  public boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    // Order matters because these are prefix tests: "on exp" and "on stat" are checked before the
    // exact "set autotrace on", and any other SET AUTOTRACE form ends in the final message branch.
    if(cmd.getSql().toLowerCase().trim().indexOf("set autotrace on exp")==0) {
      ctx.putProperty(ctxTraceState, true);
      ctx.putProperty(ctxTraceType, AUTO_EXPLAIN);
      write(Messages.getString("AutoTrace.22"),ctx);
     }
    else if(cmd.getSql().toLowerCase().trim().indexOf("set autotrace on stat") == 0) {
      ctx.putProperty(ctxTraceState, true);
      ctx.putProperty(ctxTraceType, AUTO_STAT);
      write(Messages.getString("AutoTrace.24"),ctx);
    
    } else if(cmd.getSql().toLowerCase().trim().indexOf("set autotrace trace") == 0) {
      write(Messages.getString("AutoTrace.26"),ctx);
    } else if(cmd.getSql().toLowerCase().trim().equals("set autotrace on")) {
      ctx.putProperty(ctxTraceState, true);
      ctx.putProperty(ctxTraceType, AUTO_ALL);
      write(Messages.getString("AutoTrace.28"),ctx);
    }else if(cmd.getSql().toLowerCase().indexOf("set autotrace off") == 0) {
      ctx.putProperty(ctxTraceState, false);
      ctx.putProperty(ctxTraceType, AUTO_NONE);
      write(Messages.getString("AutoTrace.30"),ctx);
    }else if(cmd.getSql().toLowerCase().indexOf("set autotrace") == 0) {
      write(Messages.getString("AutoTrace.32"),ctx);
    }
    // Always true, so every command routed here counts as handled.
    return true;
  }

  /**
   * Requires str.length() <= spaces <= 80; otherwise substring throws
   * StringIndexOutOfBoundsException.
   */
  private static String lpad(int spaces, String str) {
    StringBuffer result =  new StringBuffer(SPACE.substring(0, spaces - str.length()));
    result.append(str);
    return result.toString();    
  }
  
  private static class Stat {
    int _value;
    String _name;
    
    Stat(int value, String name) {
      _value = value;
      _name = name;
    }

    String getName() {
      return _name;
    }

    int getValue() {
      return _value;
    }

  }
  /**
   * Encodes the text with the script runner's helper and writes it to the context stream without
   * flushing; an IOException is only logged.
   */
  public void write(final String str,ScriptRunnerContext ctx) {
        BufferedOutputStream out = ctx.getOutputStream();
    try {
      out.write(ScriptRunnerContext.stringToByteArrayForScriptRunner(str));
    }
    catch (IOException e) {
      Logger.getLogger(this.getClass().getName()).log(Level.WARNING, e.getStackTrace()[0].toString(),e);
    }
  }

  @Override
  protected boolean isListenerOn(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    // A state that was never set (null) counts as off.
    Boolean state = (Boolean)ctx.getProperty(ctxTraceState);
    if(state != null) {
      if(state) {
        return true;
      }
    }
    return false;
  }

}
