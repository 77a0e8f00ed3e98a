/*
 * The keyword tables ScriptParser classifies commands with. Each table maps a lowercase key to
 * the kind of command it starts (class, sub-type, result kind, executable). Lookups hand out a new
 * command each time, so the parser can fill in text and lines without touching the table; the SET
 * entry hands out a compound command that the parser splits into one command per option. Tables
 * that are searched by prefix keep their keys in order, longest first where keys share a start.
 */
package oracle.dbtools.raptor.newscriptrunner;

import java.util.LinkedHashMap;

import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtResultType;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtSubType;
import oracle.dbtools.raptor.newscriptrunner.SQLCommand.StmtType;

/**
 * Keyword tables of the script parser.
 */
public class SQLStatementTypes {

  /**
   * A table whose get returns a fresh command made from the stored prototype.
   */
  public static class CommandTable extends LinkedHashMap<String, SQLCommand> {
    private static final long serialVersionUID = 1L;

    /**
     * Every lookup returns a new command, so the parser can set text and lines on it without
     * changing the stored prototype or what a later lookup of the same key returns. Only get is
     * overridden: values(), entrySet() and iteration still hand out the stored prototypes
     * themselves.
     */
    @Override
    public SQLCommand get(Object key) {
      // A key with no entry gives null, as a plain map would.
      SQLCommand proto = super.get(key);
      if (proto == null) {
        return null;
      }
      // A compound prototype is rebuilt from its class, sub-type, result kind and executable flag
      // alone, so each SET command returned starts with an empty sub-command list, and options
      // added to one never show up in the next.
      if (proto instanceof SQLCompoundCommand) {
        return new SQLCompoundCommand(proto.getStmtType(), proto.getStmtSubType(), proto.getStmtResultType(),
                                      proto.getExecutable());
      }
      // Any other entry goes through SQLCommand's copy constructor; the instanceof test above must
      // come first, or a SET lookup would come back as a plain SQLCommand without addCommand.
      return new SQLCommand(proto);
    }

    /**
     * Gives every key its own prototype, so the abbreviations of one command are equal but
     * separate objects. Because it calls put, a key added twice keeps the later kind but its first
     * place in iteration order, since re-inserting a key does not change a LinkedHashMap's order.
     */
    void add(StmtType type, StmtSubType sub, StmtResultType res, boolean exec, String... keys) {
      for (String k : keys) {
        put(k, new SQLCommand(type, sub, res, exec));
      }
    }
  }

  /** Parser hints written as a leading comment, matched on the lowered line start. */
  public static final CommandTable hintTokens = new CommandTable();
  /** Commands that need no space after them ("@file", "/", "--"), keyed by one or two characters. */
  public static final CommandTable noSpaceRequiredTokens = new CommandTable();
  /** Commands known by their first word (and its abbreviations). */
  public static final CommandTable spaceRequiredTokens = new CommandTable();
  /** Multi-word starts with white space removed ("createorreplaceprocedure"), tried by prefix. */
  public static final CommandTable multiToken = new CommandTable();
  /** Starts of multi-word commands whose object is not known, tried by prefix on the lowered line. */
  public static final CommandTable halfRecognizedMultiToken = new CommandTable();
  /** SET options by their shortest abbreviation, tried by prefix. */
  public static final CommandTable setCommands = new CommandTable();

  /**
   * Short aliases that keep each table row on one line; they change nothing about the kinds that
   * are stored.
   */
  private static final StmtType SQL = StmtType.G_C_SQL;
  private static final StmtType PLSQL = StmtType.G_C_PLSQL;
  private static final StmtType PLUS = StmtType.G_C_SQLPLUS;
  private static final StmtResultType QUERY = StmtResultType.G_R_QUERY;
  private static final StmtResultType DML = StmtResultType.G_R_DML;
  private static final StmtResultType NONE = StmtResultType.G_R_NONE;
  private static final StmtResultType ONE = StmtResultType.G_R_ONE_WORD;
  private static final StmtResultType THREE = StmtResultType.G_R_THREE_WORD;
  private static final StmtResultType PERM = StmtResultType.G_R_PERMISSION;

  static {
    // The key is lowered to match the lowered line start this table is compared against; a hit is
    // classed as a runnable select with the scripted-query result kind.
    hintTokens.add(SQL, StmtSubType.G_S_SELECT, StmtResultType.G_R_SCRIPTEDQUERY, true,
                   SQLCommand.SCRIPTTABLE.toLowerCase());

    noSpaceRequiredTokens.add(PLUS, StmtSubType.G_S_ATNESTED, NONE, true, "@@");
    noSpaceRequiredTokens.add(PLUS, StmtSubType.G_S_AT, NONE, true, "@");
    // Both comment forms share sub-type G_S_COMMENT_SQL with the SQL COMMENT statement below and
    // differ from it only by class and by the false executable flag, so code that tells them apart
    // has to test the class as well.
    noSpaceRequiredTokens.add(StmtType.G_C_COMMENT, StmtSubType.G_S_COMMENT_SQL, NONE, false, "--");
    noSpaceRequiredTokens.add(StmtType.G_C_MULTILINECOMMENT, StmtSubType.G_S_COMMENT_SQL, NONE, false, "/*");
    noSpaceRequiredTokens.add(PLUS, StmtSubType.G_S_SLASH, NONE, true, "/");
    noSpaceRequiredTokens.add(PLUS, StmtSubType.G_S_HOSTALIAS, NONE, true, "!", "$");
    noSpaceRequiredTokens.add(PLUS, StmtSubType.G_S_PLSQLLABEL, NONE, false, "<<");

    // SQL
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_SELECT, QUERY, true, "select", "(select");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_WITH, QUERY, true, "with");
    // The four row-changing statements carry the DML result kind, while commit, rollback and
    // savepoint below carry ONE, and grant and revoke carry PERM.
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_INSERT, DML, true, "insert");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_UPDATE, DML, true, "update");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_DELETE, DML, true, "delete");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_MERGE, DML, true, "merge");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_COMMIT, ONE, true, "commit");
    // This is the SQL ROLLBACK; the command-line rollback has its own sub-type under the
    // multi-word key "rollbackplus".
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_ROLLBACK_SQL, ONE, true, "rollback");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_SAVEPOINT, ONE, true, "savepoint");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_GRANT, PERM, true, "grant");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_REVOKE, PERM, true, "revoke");
    // From here down to "validate", every SQL statement carries the THREE result kind.
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_ALTER, THREE, true, "alter");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_DROP, THREE, true, "drop");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_TRUNCATE, THREE, true, "truncate");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_ANALYZE, THREE, true, "analyze");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_COMMENT_SQL, THREE, true, "comment");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_LOCK, THREE, true, "lock");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_RENAME, THREE, true, "rename");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_AUDIT, THREE, true, "audit");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_NOAUDIT, THREE, true, "noaudit");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_PURGE, THREE, true, "purge");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_FLASHBACK, THREE, true, "flashback");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_EXPLAIN, THREE, true, "explain");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_CALL, THREE, true, "call");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_ASSOCIATE, THREE, true, "associate");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_DISASSOCIATE, THREE, true, "disassociate");
    spaceRequiredTokens.add(SQL, StmtSubType.G_S_VALIDATE, THREE, true, "validate");
    // PL/SQL blocks
    spaceRequiredTokens.add(PLSQL, StmtSubType.G_S_BEGIN, NONE, true, "begin");
    // BEGIN and DECLARE are classed as PL/SQL, with no result kind.
    spaceRequiredTokens.add(PLSQL, StmtSubType.G_S_DECLARE, NONE, true, "declare");
    // command-line commands
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_ACCEPT, NONE, true, "acc", "acce", "accep", "accept");
    // Single letters are exact map keys like every other key, so a word matches only when it
    // equals one of the listed spellings; "col" through "column" give COLUMN, while "co" has no
    // entry.
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_APPEND, NONE, true, "a", "append");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_ARCHIVE, NONE, true, "archive");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_ATTRIBUTE, NONE, true, "attribute");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_BREAK, NONE, true, "bre", "brea", "break");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_BTITLE, NONE, true, "bti", "btit", "btitl", "btitle");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_CHANGE, NONE, true, "c", "change");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_CLEAR, NONE, true, "cl", "cle", "clea", "clear");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_COLUMN, NONE, true, "col", "colu", "colum", "column");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_COMPUTE, NONE, true, "comp", "compu", "comput", "compute");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_CONNECT, NONE, true, "conn", "conne", "connec", "connect");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_COPY, NONE, true, "copy");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_DEFINE, NONE, true, "def", "defi", "defin", "define");
    // "del" is the command-line DEL and is kept apart from the SQL "delete" key above; since
    // lookups are exact, neither spelling reaches the other's entry.
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_DEL_PLUS, NONE, true, "del");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_DESCRIBE, NONE, true, "desc", "descr", "descri", "describ", "describe");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_DISCONNECT, NONE, true, "disc", "disco", "discon", "disconn",
                            "disconne", "disconnec", "disconnect");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_EDIT, NONE, true, "ed", "edi", "edit");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_EXECUTE, NONE, true, "exec", "execu", "execut", "execute");
    // EXIT and QUIT get separate sub-types and have no abbreviations; "?" below is an extra key
    // for HELP.
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_EXIT, NONE, true, "exit");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_QUIT, NONE, true, "quit");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_GET, NONE, true, "get");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_HELP, NONE, true, "help", "?");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_HOST, NONE, true, "ho", "hos", "host");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_INPUT, NONE, true, "i", "in", "inp", "inpu", "input");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_LIST, NONE, true, "l", "li", "lis", "list");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_NEWPAGE, NONE, true, "newpage");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_ORADEBUG, NONE, true, "oradebug");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_PASSWORD, NONE, true, "passw", "passwo", "passwor", "password");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_PAUSE, NONE, true, "pau", "paus", "pause");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_PRINT, NONE, true, "pri", "prin", "print");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_PROMPT, NONE, true, "pro", "prom", "promp", "prompt");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_RECOVER, NONE, true, "recover");
    // REMARK and its abbreviations are classed as comments and marked not executable, like the
    // "--" entry.
    spaceRequiredTokens.add(StmtType.G_C_COMMENT, StmtSubType.G_S_COMMENT_PLUS, NONE, false, "rem", "rema", "remar",
                            "remark");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_REPFOOTER, NONE, true, "repf", "repfo", "repfoo", "repfoot",
                            "repfoote", "repfooter");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_REPHEADER, NONE, true, "reph", "rephe", "rephea", "rephead",
                            "repheade", "repheader");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_RUN, NONE, true, "r", "ru", "run");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_SAVE, NONE, true, "sav", "save");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_SHOW, NONE, true, "sho", "show");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_SHUTDOWN, NONE, true, "shutdown");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_SPOOL, NONE, true, "spo", "spoo", "spool");
    // "start" and "startup" are separate exact keys, so no START abbreviation ever yields STARTUP.
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_START, NONE, true, "sta", "star", "start");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_STARTUP, NONE, true, "startup");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_STORE, NONE, true, "store");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_TIMING, NONE, true, "timi", "timin", "timing");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_TTITLE, NONE, true, "tti", "ttit", "ttitl", "ttitle");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_UNDEFINE, NONE, true, "undef", "undefi", "undefin", "undefine");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_VARIABLE, NONE, true, "var", "vari", "varia", "variab", "variabl",
                            "variable");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_WHENEVER, NONE, true, "whenever");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_XQUERY, NONE, true, "xquery");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_SETLOGLEVEL, NONE, true, "setloglevel");
    spaceRequiredTokens.add(PLUS, StmtSubType.G_S_LOADQUERYFILE, NONE, true, "loadqueryfile");
    // SET is stored with put as a compound prototype and not through add, because add always
    // builds a plain SQLCommand; get then hands out a new, empty compound for each SET line.
    spaceRequiredTokens.put("set", new SQLCompoundCommand(PLUS, StmtSubType.G_S_SET, NONE, true));

    // CREATE statements: longer starts first, since the first matching key wins
    String[] prefixes = { "createorreplace", "createeditionable", "createorreplaceeditionable", "create" };
    // Each prefix is joined to the same object words, so "createorreplace" gives, for example,
    // "createorreplaceprocedure". Within a prefix, "packagebody" precedes "package" and
    // "andcompilejava" precedes "java", so a first-match prefix search does not take
    // "createpackagebody..." for a package header.
    for (String p : prefixes) {
      multiToken.add(PLSQL, StmtSubType.G_S_CREATE_PACKAGE_BODY, NONE, true, p + "packagebody");
      multiToken.add(PLSQL, StmtSubType.G_S_CREATE_PACKAGE_HEADER, NONE, true, p + "package");
      multiToken.add(PLSQL, StmtSubType.G_S_CREATE_PROCEDURE, NONE, true, p + "procedure");
      multiToken.add(PLSQL, StmtSubType.G_S_CREATE_FUNCTION, NONE, true, p + "function");
      multiToken.add(PLSQL, StmtSubType.G_S_CREATE_TRIGGER, NONE, true, p + "trigger");
      multiToken.add(PLSQL, StmtSubType.G_S_CREATE_TYPE, NONE, true, p + "type");
      multiToken.add(PLSQL, StmtSubType.G_S_CREATE_LIBRARY, NONE, true, p + "library");
      multiToken.add(PLSQL, StmtSubType.G_S_CREATE_JAVA, NONE, true, p + "andcompilejava", p + "java");
    }
    // The table and database keys come after the PL/SQL ones and are SQL class, with the THREE
    // result kind.
    multiToken.add(SQL, StmtSubType.G_S_CREATE_TABLE, THREE, true, "createtable", "createglobaltemporarytable");
    // "createdatabaselink" is listed before "createdatabase", which is its prefix; both give the
    // same sub-type.
    multiToken.add(SQL, StmtSubType.G_S_CREATE_DATABASE, THREE, true, "createdatabaselink", "createdatabase");
    // A command-line kind under a create spelling, kept in the same table as the SQL and PL/SQL
    // create keys.
    multiToken.add(PLUS, StmtSubType.G_S_CREATE_CONN, NONE, true, "createconnection");
    multiToken.add(PLUS, StmtSubType.G_S_ROLLBACK_PLUS, NONE, true, "rollbackplus");

    // The only key here, "create", gives the G_S_CREATE_UNKNOWN sub-type with the THREE result
    // kind, the same kind that the create table and database keys carry.
    halfRecognizedMultiToken.add(SQL, StmtSubType.G_S_CREATE_UNKNOWN, THREE, true, "create");

    // SET options, longer starts first where they share one
    setCommands.add(PLUS, StmtSubType.G_S_SET_APPINFO, NONE, true, "appi");
    // Each key is an option's shortest accepted start; "array" is a prefix of "arraysize", which
    // is how the full name and the longer abbreviations match.
    setCommands.add(PLUS, StmtSubType.G_S_SET_ARRAYSIZE, NONE, true, "array");
    // "autot" and "autop" come before "auto" because "autotrace" and "autoprint" also start with
    // "auto"; since the first match wins, moving "auto" up would read SET AUTOTRACE as AUTOCOMMIT.
    setCommands.add(PLUS, StmtSubType.G_S_SET_AUTOTRACE, NONE, true, "autot");
    setCommands.add(PLUS, StmtSubType.G_S_SET_AUTOPRINT, NONE, true, "autop");
    setCommands.add(PLUS, StmtSubType.G_S_SET_AUTOCOMMIT, NONE, true, "auto");
    setCommands.add(PLUS, StmtSubType.G_S_SET_COPYCOMMIT, NONE, true, "copyc");
    setCommands.add(PLUS, StmtSubType.G_S_SET_COLSEP, NONE, true, "colsep");
    // CONSTRAINT, ROLE and TRANSACTION are SQL class and not command-line options, so a SET line
    // that starts with one of them is given a SQL statement kind.
    setCommands.add(SQL, StmtSubType.G_S_SET_CONSTRAINT, NONE, true, "constraint");
    setCommands.add(PLUS, StmtSubType.G_S_SET_DEFINE, NONE, true, "def");
    setCommands.add(PLUS, StmtSubType.G_S_SET_ECHO, NONE, true, "echo");
    setCommands.add(PLUS, StmtSubType.G_S_SET_ESCAPE, NONE, true, "esc");
    setCommands.add(PLUS, StmtSubType.G_S_SET_FEEDBACK, NONE, true, "feed");
    // "heads" precedes "hea" because "headsep" also begins with "hea" and would otherwise be read
    // as HEADING.
    setCommands.add(PLUS, StmtSubType.G_S_SET_HEADINGSEP, NONE, true, "heads");
    setCommands.add(PLUS, StmtSubType.G_S_SET_HEADING, NONE, true, "hea");
    setCommands.add(PLUS, StmtSubType.G_S_SET_LINESIZE, NONE, true, "lin");
    setCommands.add(PLUS, StmtSubType.G_S_SET_LONG, NONE, true, "long");
    setCommands.add(PLUS, StmtSubType.G_S_SET_NULL, NONE, true, "null");
    setCommands.add(PLUS, StmtSubType.G_S_SET_OWA, NONE, true, "owa");
    setCommands.add(PLUS, StmtSubType.G_S_SET_GETPAGE, NONE, true, "getpage");
    // "pages" and "pau" differ at the third letter, so their order does not matter.
    setCommands.add(PLUS, StmtSubType.G_S_SET_PAGESIZE, NONE, true, "pages");
    setCommands.add(PLUS, StmtSubType.G_S_SET_PAUSE, NONE, true, "pau");
    setCommands.add(SQL, StmtSubType.G_S_SET_ROLE, NONE, true, "role");
    setCommands.add(PLUS, StmtSubType.G_S_SET_SCAN, NONE, true, "scan");
    setCommands.add(PLUS, StmtSubType.G_S_SET_SERVEROUTPUT, NONE, true, "serverout");
    setCommands.add(PLUS, StmtSubType.G_S_SET_SPOOL, NONE, true, "spool");
    setCommands.add(PLUS, StmtSubType.G_S_SET_TERM, NONE, true, "term");
    setCommands.add(PLUS, StmtSubType.G_S_SET_TIMING, NONE, true, "timi");
    setCommands.add(SQL, StmtSubType.G_S_SET_TRANSACTION, NONE, true, "transaction");
    setCommands.add(PLUS, StmtSubType.G_S_SET_VERIFY, NONE, true, "ver");
    setCommands.add(PLUS, StmtSubType.G_S_SET_WRAP, NONE, true, "wra");
    setCommands.add(PLUS, StmtSubType.G_S_SET_WORKSHEETNAME, NONE, true, "worksheetname");
    setCommands.add(PLUS, StmtSubType.G_S_SET_XQUERY, NONE, true, "xquery");
  }
}
