/* Example host (stand-in) doing the database's part around the translator's SQL entry points (005
   oracle.spatial.rdf.server.SQLEntryPoints): the database's own session (jdbc:oracle:kprb:, the H2 stand-in)
   holds the example model FAMILY; the example asks SQLEntryPoints for the query's column signature, binds every
   column, has the query translated, joins the SQL chunks it gets back, runs the SQL on the same session and prints
   the answers (the name column of each variable). */
package oracle.spatial.rdf.server;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;

/** Runs a SPARQL query over semantic models the way the database does with the translator's entry points. */
public final class EntryPointsExample {
    private EntryPointsExample() {
    }

    /** Translates query over the comma separated models and runs it; one line of answers each row. */
    public static List<String> run(String query, String models) throws Exception {
        Connection c = DriverManager.getConnection("jdbc:oracle:kprb:");
        try (Statement s = c.createStatement()) {
            s.execute("RUNSCRIPT FROM 'classpath:oracle/spatial/rdf/server/example-model.sql'");
        }
        String[] sig = (String[]) SQLEntryPoints.getPatternVariables(query).getArray();
        List<Integer> cols = new ArrayList<Integer>();
        for (int i = 0; i < sig.length / 2; i++) {
            if (!sig[2 * i + 1].equals("SEM$ROWNUM")) {
                cols.add(i + 1); // the database counts columns from 1
            }
        }
        ARRAY binds = new ARRAY(ArrayDescriptor.createDescriptor("SYS.ODCINUMBERLIST", c), c, cols.toArray());
        ARRAY modelArray = new ARRAY(ArrayDescriptor.createDescriptor("MDSYS.RDF_MODELS", c), c, models.split(","));
        ARRAY[] outSql = new ARRAY[1];
        ARRAY[] outVars = new ARRAY[1];
        SQLEntryPoints.translateQueryPattern(binds, query, modelArray, null, null, null,
            TranslateEngine.FLAG_PROJECTALL | TranslateEngine.FLAG_FROM_START, outSql, outVars);
        StringBuilder sql = new StringBuilder();
        for (Object chunk : (Object[]) outSql[0].getArray()) {
            if (chunk != null) {
                sql.append(chunk);
            }
        }
        List<String> rows = new ArrayList<String>();
        if (sql.length() == 0) {
            return rows;
        }
        try (Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql.toString())) {
            ResultSetMetaData md = r.getMetaData();
            while (r.next()) {
                StringBuilder row = new StringBuilder();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    String name = md.getColumnLabel(i);
                    if (name.indexOf('$') < 0) {
                        row.append(row.length() == 0 ? "" : " ").append(name).append('=').append(r.getString(i));
                    }
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /** Arguments: the SPARQL query and the models (comma separated). */
    public static void main(String[] args) throws Exception {
        for (String row : run(args[0], args[1])) {
            System.out.println(row);
        }
    }
}
