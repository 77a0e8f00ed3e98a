/*
 * Handles SET APPINFO, which sets the module name the database session reports for this script
 * runner. An ON or OFF value records a Boolean under "script.runner.appinfo" in the context, and
 * any other value is sent to the database as the module name. The static setAppinfo reads that
 * flag and the nesting level to build a name such as "02 myscript.sql". The handler calls it when
 * appinfo is switched on, and other code can call it as scripts start and end. All database work
 * goes through DBUtil with positional binds.
 */
package oracle.dbtools.raptor.newscriptrunner.commands;

import java.sql.Connection;
import java.util.ArrayList;

import oracle.dbtools.db.DBUtil;
import oracle.dbtools.raptor.newscriptrunner.ISQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand;
import oracle.dbtools.raptor.newscriptrunner.SQLPLUS;
import oracle.dbtools.raptor.newscriptrunner.ScriptRunnerContext;
import oracle.jdbc.OracleConnection;

public class SetAppinfo extends AForAllStmtsCommand {
  private final static SQLCommand.StmtSubType m_cmdStmtSubType =
    SQLCommand.StmtSubType.G_S_SET_APPINFO;

  public SetAppinfo() {
    super(m_cmdStmtSubType);
  }
  @Override
  public boolean doHandleCmd(Connection conn, ScriptRunnerContext ctx, ISQLCommand cmd) {
    // set appinfo can take an on, off or user specified value
    // if it is on or off we take a slightly different route
      String input = (String)cmd.getProperty("prop_file_string");
      // An absent value, or "on" or "off" in any letter case, takes the toggle path. Anything
      // else, such as a quoted label, is sent as the module name.
      if(input==null || input.toLowerCase().equals("on") || input.toLowerCase().equals("off") ){
        // With no parsed ON/OFF status there is nothing to apply, so the command is reported as
        // not handled and the context is left as it was.
        if(cmd.getProperty("prop_status_boolean")==null){
          return false;
        }
        // set the value in the context so that programmatically callable methods can be called properly to handle appinfo as a thing in its own right
        ctx.putProperty("script.runner.appinfo",(Boolean) cmd.getProperty("prop_status_boolean"));
        // Turning appinfo off puts the module name back to the product name, so the stale script
        // name is not left on the session.
        if(cmd.getProperty("prop_status_boolean").equals(new Boolean(false))) {
          ArrayList<Object> al = new ArrayList<Object>();
          al.add(SQLPLUS.PRODUCT_NAME);
          DBUtil.getInstance(conn).execute("BEGIN DBMS_APPLICATION_INFO.SET_MODULE(:1,null); END;", al);          
        }else if(cmd.getProperty("prop_status_boolean").equals(new Boolean(true))) {
          // use the innermost running script and its nesting level, or the product name at top level
          ArrayList<String> scrArrayList = (ArrayList<String>) ctx.getProperty("script.runner.appinfo.arraylist");
          // The list is used as a stack of running script names. Its last entry is the innermost
          // script and its size is the nesting level. An empty list means top level, which
          // setAppinfo maps to the product name.
          if(scrArrayList.size()!=0){
            setAppinfo(ctx, ctx.getCurrentConnection(), scrArrayList.get(scrArrayList.size()-1), scrArrayList.size());
          } else{
            setAppinfo(ctx, ctx.getCurrentConnection(), SQLPLUS.PRODUCT_NAME, 0);
          }
        }
      } else {
        // Works from the raw SQL rather than the parsed property so the user's spacing and case
        // survive. The regex drops the leading "SET <keyword>". For example, "set appinfo 'Nightly
        // Load'" gives "'Nightly Load'".
        String inputStr = cmd.getSql().trim().replaceFirst("^[Ss][Ee][Tt]\\s+[^\\s]+","").trim();
        ArrayList<Object> al = new ArrayList<Object>();
        // strip surrounding double quotes, then surrounding single quotes
        if (inputStr.startsWith("\"") && inputStr.endsWith("\"") && inputStr.length()>1){
          inputStr = inputStr.substring(1,inputStr.length()-1);
        }
        // The single-quote strip runs after the double-quote strip, so a value such as "'x'" loses
        // both layers and becomes x.
        if (inputStr.startsWith("\'") && inputStr.endsWith("\'") && inputStr.length()>1){
          inputStr = inputStr.substring(1,inputStr.length()-1);
        }
        // If nothing is left after stripping, for example for "set appinfo ''", a message is
        // written and the module name is not changed.
        if (inputStr==null || inputStr.equals(""))
          ctx.write(Messages.getString("APPINFONULL"));
        else {
          al.add(inputStr);         
          DBUtil.getInstance(conn).execute("BEGIN DBMS_APPLICATION_INFO.SET_MODULE(:1,null); END;", al);
        }
        
      }
      
 
     return true;
    }
  /**
   * Sets the module name only when the current connection is an OracleConnection and the context
   * flag is TRUE, so it does nothing for other drivers or while appinfo is off. Every statement
   * runs on src.getCurrentConnection(); the conn argument is not used. The level must not be null,
   * because it is compared with equals.
   */
  @SuppressWarnings("unchecked")
  static public void setAppinfo(ScriptRunnerContext src, Connection conn,String scriptname, Integer level){
      // only go down this route if using oracle !!!
    if(src.getCurrentConnection() instanceof OracleConnection && 
            src.getProperty("script.runner.appinfo")!=null &&
            Boolean.valueOf(src.getProperty("script.runner.appinfo").equals(new Boolean(true)))){
          DBUtil myDbUtil = DBUtil.getInstance(src.getCurrentConnection());
          Integer myI = level;
          // Binds in order: :1 is the nesting level and :2 is the script name, both used by the
          // PL/SQL block below.
          ArrayList<Object> al = new ArrayList<Object>();
          al.add(new Integer(myI));
          al.add(scriptname);
          // Level 0 means no script is nested, so the bind list is rebuilt with just the product
          // name.
          if(level.equals(0)){ 
            al = new ArrayList<Object>();
            al.add(SQLPLUS.PRODUCT_NAME);
            myDbUtil.execute("BEGIN DBMS_APPLICATION_INFO.SET_MODULE(:1,null);"+
                             "END;", al);          
          }else{
            // The block pads the level to two digits and joins it to the name with a space, capped
            // at 48 bytes. When longer, the space becomes '<' and only the last bytes of the name
            // are kept. Example: level 3 with a 60-byte name gives "03 "+name, 63 bytes, so
            // p_bsize = 48-3 = 45 and the result is "03<" plus the name's last 45 bytes.
            myDbUtil.execute(
                             "DECLARE\n" +
                             "  inN numeric := :1;\n" +
                             "  --inN NUMERIC := 1;\n" +
                             "  inC varchar2(1000) := :2;\n" +
                             "  --inC  VARCHAR2(1000) := '1234567891123456789212345678931234567894123456789';\n" +
                             "  inNtoC NUMERIC        := inN;\n" +
                             "  inNC   VARCHAR2(1000) := inN;\n" +
                             "  toUse  VARCHAR2(1000);\n" +
                             "BEGIN\n" +
                             "  IF (inN<10) THEN\n" +
                             "    inNC:='0'||TO_CHAR(inN);\n" +
                             "  ELSE\n" +
                             "    inNC:=TO_CHAR(inN);\n" +
                             "  END IF;\n" +
                             "  --size is 48 bytes\n" +
                             "  toUse             :=(inNC||' '||inC);\n" +
                             "  \n" +
                             "  IF (lengthB(toUse))>48 THEN\n" +
                             "    DECLARE\n" +
                             "      p_work VARCHAR2(1000);\n" +
                             "      p_bsize NUMBER      := (48-lengthb((inNC||'<')));\n" +
                             "      v_work  VARCHAR2(1000);\n" +
                             "      v_bsize NUMBER(10);\n" +
                             "    BEGIN\n" +
                             "      p_work := inC;\n" +
                             "      IF LENGTHB(p_work) <= p_bsize THEN\n" +
                             "        inC              := p_work;\n" +
                             "      ELSE\n" +
                             "        v_work                              := p_work;\n" +
                             "        v_work                              := LTRIM(SUBSTRB(v_work, - p_bsize));\n" +
                             "        inC := v_work;\n" +
                             "      END IF;\n" +
                             "    END;\n" +
                             "    toUse:=(inNC||'<')||inC;\n" +
                             "  END IF;\n" +
                             "  DBMS_APPLICATION_INFO.SET_MODULE(toUse,null);\n" +
                             "END;"
                           , al);
          }
      }
  }
}
