/*
 * Makes the dialect parser a translator names: loads the parser class by its name and creates an instance of it.
 */
package oracle.dbtools.migration.parser;

/**
 * Creates parsers by class name.
 */
public class ParserFactory {
	/**
	 * A new instance of the named parser class, or null (the cause printed) when it cannot be loaded or made.
	 */
	public static Object getParser(String className) {
		try {
			return Class.forName(className).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e) {
			System.err.println(e);
			return null;
		}
	}
}
