/* Stand-in for the database's SQL translation framework, the host that calls a translator's static
   translateSQL(CLOB, CLOB[]): reads a source file into a CLOB, calls the named translator class and prints the
   translated text (or reports that it did not translate). */
package oracle.dbtools.migration.babelfish;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import oracle.sql.CLOB;

/** Example host: SQLTranslationHost &lt;translator class&gt; &lt;source file&gt;. */
public class SQLTranslationHost {
    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: SQLTranslationHost <translator class> <source file>");
            System.exit(2);
        }
        String source = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        CLOB[] translated = new CLOB[1];
        Method translate = Class.forName(args[0]).getMethod("translateSQL", CLOB.class, CLOB[].class);
        boolean ok = (Boolean) translate.invoke(null, new CLOB(null, source), translated);
        if (!ok) {
            System.err.println("not translated");
            System.exit(1);
        }
        System.out.println(translated[0].getSubString(1, (int) translated[0].length()));
    }
}
