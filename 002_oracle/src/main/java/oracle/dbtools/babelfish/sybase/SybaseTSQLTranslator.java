/*
 * Gives a static entry that builds a new translator on each call and hands the CLOB to the
 * inherited translateSQL_, while this subclass names the Sybase parser class to load and the
 * translator's display name.
 */
package oracle.dbtools.babelfish.sybase;

import java.sql.SQLException;

import oracle.dbtools.migration.babelfish.STFTranslator;
import oracle.dbtools.migration.parser.ParserFactory;
import oracle.dbtools.migration.parser.internalapi.ITranslationAll;
import oracle.sql.CLOB;

/**
 * Translates Sybase T-SQL through the Sybase parser. An instance is obtained
 * by static call.
 */
public class SybaseTSQLTranslator extends STFTranslator {

	protected SybaseTSQLTranslator() throws SQLException {
	}
	/**
	 * Returns null when construction throws; the exception is only printed.
	 */
	protected static STFTranslator getSTFTranslator(){
		try {
			return new SybaseTSQLTranslator();
		}
		catch(SQLException e) {
			print(e);
		}
		return null;
	}
	

	/**
	 * Any exception raised while getting or running the translator is printed and reported as
	 * false; otherwise the result of translateSQL_ is returned.
	 */
	public static boolean translateSQL(CLOB clob, CLOB[] translated) {
		try {
			STFTranslator translator = getSTFTranslator();
			return translator.translateSQL_(clob, translated);
		}
		catch(Exception e) {
			print(e);
		}
		return false;
		
	}

	@Override
	protected ITranslationAll getSQLTranslator() {
		return (ITranslationAll) ParserFactory.getParser("oracle.dbtools.migration.parser.sybase.SybaseParserMain");
	}

	@Override
	protected String getTranslatorName() {
		return "Sybase TSQL Translator";
	}
}
