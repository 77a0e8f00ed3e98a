/* Tests of the SPARQL translator (005 oracle.spatial.rdf.server): a query translated to SQL over the example model
   and run on the database stand-in, the SQL entry points driven as the database drives them, and the parser's
   tree shapes and errors. */
package oracle.spatial.rdf.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.spatial.rdf.server.parser.ASTInput;
import oracle.spatial.rdf.server.parser.ParseException;
import oracle.spatial.rdf.server.parser.SimpleNode;
import oracle.spatial.rdf.server.parser.sparqlParse;
import oracle.spatial.rdf.server.parser.sparqlParseTreeConstants;

import org.junit.jupiter.api.Test;

class TranslateEngineTest {
    /**
     * Prepended to most queries so that names such as f:age expand to full IRIs under the example
     * family namespace; queries without it must use full IRIs or a prefix map.
     */
    private static final String F = "PREFIX f: <http://example.org/family/> ";
    /**
     * Holds the SQL from the latest translateAndRun call, so assertions can check the SQL text or
     * show it as their failure message.
     */
    private static String lastSql;

    /**
     * Shorthand that runs the query against the database named rdftest.
     */
    private static List<String> translateAndRun(String query) throws Exception {
        return translateAndRun("rdftest", query);
    }

    private static List<String> translateAndRun(String db, String query) throws Exception {
        Connection c = DriverManager.getConnection("jdbc:oracle:thin:@//localhost/" + db, "scott", "x");
        try (Statement s = c.createStatement()) {
            // The model script runs before the engine is built, because the engine is handed this
            // same connection.
            s.execute("RUNSCRIPT FROM 'classpath:oracle/spatial/rdf/server/example-model.sql'");
        }
        TranslateEngine te = new TranslateEngine(TranslateEngine.FLAG_PROJECTALL | TranslateEngine.FLAG_FROM_START, c);
        // Only the length of the returned array is used here: the pattern ids are 0 up to
        // sig.length / 2 - 2. For example, 8 entries give the ids {0, 1, 2}.
        String[] sig = te.getPatternVariables(query, null);
        int[] ids = new int[sig.length / 2 - 1];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = i;
        }
        // Placeholder that the translate call fills. After the call, vars[0] is read as a flat
        // list of pairs whose odd entries are result column names.
        String[][] vars = new String[1][1];
        String sql = te.translateQueryPattern(ids, query, new String[] {"FAMILY"}, null, 0L, null, new long[0],
            new long[0], new long[0], new String[0], new HashMap(), null, vars, new int[5], new ArrayList<Integer>(),
            new String[1], new int[1], 0);
        lastSql = sql;
        List<String> rows = new ArrayList<String>();
        try (Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql)) {
            while (r.next()) {
                StringBuilder b = new StringBuilder();
                // Walks the pairs of vars[0] and reads entry 2 * i + 1 as the column to print. Six
                // entries therefore give three columns.
                for (int i = 0; i < vars[0].length / 2; i++) {
                    String col = vars[0][2 * i + 1];
                    // Columns whose names contain '$' are left out of the rendered row, so only
                    // the query's own variables appear.
                    if (col.indexOf('$') < 0) {
                        // The space goes only before the second and later pairs. A SQL NULL is
                        // appended as the text "null", which the OPTIONAL and VALUES cases expect.
                        b.append(b.length() == 0 ? "" : " ").append(col).append('=').append(r.getString(col));
                    }
                }
                rows.add(b.toString());
            }
        }
        return rows;
    }

    @Test
    void translatesAQueryAndTheSqlReturnsItsAnswers() throws Exception {
        List<String> rows = translateAndRun(F + "SELECT ?p ?a WHERE { ?p f:parentOf ?c ; f:age ?a }");
        // The generated SQL must name the model's table, quoted and qualified by its schema.
        assertTrue(lastSql.contains("\"MDSYS\".\"RDFM_FAMILY\""), lastSql);
        assertEquals(Arrays.asList("P=http://example.org/family/John A=52"), rows);
    }

    @Test
    void valueIdsThatAreMultiplesOfTenResolve() throws Exception {
        // the translator reads value ids as text: 110, not 1.1E+2
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@//localhost/rdftens", "scott", "x");
             Statement s = c.createStatement()) {
            s.execute("RUNSCRIPT FROM 'classpath:oracle/spatial/rdf/server/example-model.sql'");
            // Adds a value whose id is 110 and a triple that uses it as predicate. The query's
            // f:childOf can only match if id 110 is looked up correctly.
            s.execute("INSERT INTO MDSYS.RDF_VALUE$ (VALUE_ID, VALUE_TYPE, VNAME_PREFIX, VNAME_SUFFIX, VALUE_NAME) VALUES"
                + " (110, 'UR', 'http://example.org/family/', 'childOf', 'http://example.org/family/childOf')");
            s.execute("INSERT INTO MDSYS.RDFM_FAMILY VALUES (3, 110, 1, 1, NULL, 1, '3_110_1')");
        }
        assertEquals(Arrays.asList("C=http://example.org/family/Tom"),
            translateAndRun("rdftens", F + "SELECT ?c WHERE { ?c f:childOf ?p }"));
    }

    @Test
    void filtersUnionsOrderAndLimitRunOnTheStandIn() throws Exception {
        // Tom's age is 19 and John's is 52 (see the aggregate and VALUES cases), so only Tom
        // passes a < 20.
        assertEquals(Arrays.asList("X=http://example.org/family/Tom"),
            translateAndRun(F + "SELECT ?x WHERE { ?x f:age ?a FILTER(?a < 20) }"));
        List<String> union = translateAndRun(F + "SELECT ?x WHERE { { ?x f:parentOf ?c } UNION { ?x f:name ?n } }");
        // UNION answers come in no fixed order, so they are sorted by natural string order before
        // comparing.
        union.sort(null);
        assertEquals(Arrays.asList("X=http://example.org/family/John", "X=http://example.org/family/Mary",
            "X=http://example.org/family/Tom"), union);
        // The distinct parents are John and Mary. DESC puts Mary first and LIMIT 1 keeps only her.
        assertEquals(Arrays.asList("X=http://example.org/family/Mary"),
            translateAndRun(F + "SELECT DISTINCT ?x WHERE { ?x f:parentOf ?c } ORDER BY DESC(?x) LIMIT 1"));
        // an IRI the model does not hold: no answers
        assertEquals(new ArrayList<String>(), translateAndRun(F + "SELECT ?x WHERE { ?x f:unknown ?y }"));
    }

    @Test
    void optionalAggregatesAndValuesRunOnTheStandIn() throws Exception {
        // OPTIONAL: the translator's (+) outer join keeps Mary, who has no age
        List<String> optional = translateAndRun(F + "SELECT ?p ?a WHERE { ?p f:parentOf ?c OPTIONAL { ?p f:age ?a } }");
        // Sorted because the order of answers is not fixed.
        optional.sort(null);
        assertEquals(Arrays.asList("P=http://example.org/family/John A=52", "P=http://example.org/family/Mary A=null"),
            optional);
        // aggregates: term objects, the term MAX and a HAVING comparison of terms
        assertEquals(Arrays.asList("S=71 M=52 K=2"),
            translateAndRun(F + "SELECT (SUM(?a) AS ?s) (MAX(?a) AS ?m) (COUNT(*) AS ?k) WHERE { ?x f:age ?a }"));
        // Tom has two parents, John and Mary, so his count of 2 passes the HAVING test. No other
        // child appears in the answer.
        assertEquals(Arrays.asList("C=http://example.org/family/Tom K=2"), translateAndRun(F
            + "SELECT ?c (COUNT(?p) AS ?k) WHERE { ?p f:parentOf ?c } GROUP BY ?c HAVING (COUNT(?p) > 1)"));
        // VALUES: composed terms joined to the model by their value ids; UNDEF leaves the variable unbound
        List<String> values = translateAndRun(F
            + "SELECT ?x ?n ?a WHERE { VALUES (?x ?n) { (f:John UNDEF) (f:Tom \"Tom\") (f:Mary UNDEF) } ?x f:age ?a }");
        values.sort(null);
        assertEquals(Arrays.asList("X=http://example.org/family/John N=null A=52",
            "X=http://example.org/family/Tom N=Tom A=19"), values);
    }

    @Test
    void entryPointsDoTheDatabasesPart() throws Exception {
        // Tom appears twice because each of his two parents binds ?p. Since ?p is not projected
        // and there is no DISTINCT, both rows remain.
        List<String> rows = EntryPointsExample.run(F + "SELECT ?c ?n WHERE { ?p f:parentOf ?c . ?c f:name ?n }", "FAMILY");
        assertEquals(Arrays.asList("C=http://example.org/family/Tom N=Tom", "C=http://example.org/family/Tom N=Tom"), rows);
    }

    @Test
    void parserBuildsTheTreeShapesTheTranslatorReads() throws Exception {
        // The parser is built without a reader. Each parse call below is given its text and prefix
        // map directly.
        sparqlParse p = new sparqlParse((Reader) null);
        HashMap<String, String> prefixes = new HashMap<String, String>();
        prefixes.put("f", "http://example.org/family/");
        // curly brace pattern: Input > CurlyBraceQuery > GroupGraphPattern > TriplesBlock (s, p, ObjectList)
        ASTInput in = p.parse("{ ?x f:parentOf ?a, ?b . FILTER(?a != ?b) }", prefixes);
        // Path Input > CurlyBraceQuery > GroupGraphPattern, as laid out in the comment above.
        SimpleNode ggp = (SimpleNode) in.jjtGetChild(0).jjtGetChild(0);
        assertEquals(sparqlParseTreeConstants.JJTCURLY_BRACE_QUERY, ((SimpleNode) in.jjtGetChild(0)).id);
        // Child 2 of the triples block is the object list that holds ?a and ?b, after the subject
        // and predicate.
        assertEquals(sparqlParseTreeConstants.JJTOBJECT_LIST, ((SimpleNode) ggp.jjtGetChild(0).jjtGetChild(2)).id);
        // Variables are indexed in upper case in the order they first appear: x, a, b.
        assertEquals(Arrays.asList("X", "A", "B"), p.variables.indexedNames);
        // the older list of triple patterns
        in = p.parse("(?x f:age ?a) (?x f:name \"Tom\")", prefixes);
        assertEquals(sparqlParseTreeConstants.JJTREGULAR_QUERY, ((SimpleNode) in.jjtGetChild(0)).id);
        // The two parenthesised triple patterns are counted separately.
        assertEquals(2, in.getNTriples());
        // full query: the top level node carries the projection
        p.parse("SELECT DISTINCT * WHERE { ?s ?p ?o } LIMIT 2", null);
        // SELECT * expands to the pattern's variables in order of appearance.
        assertEquals(Arrays.asList("S", "P", "O"), p.getTopLevelQueryNode().getselDesc().getSelectList());
        assertEquals(2, p.getTopLevelQueryNode().getsolnMod().getLimit());
        // VALUES: InlineData > InlineDataVars holding the variables, then the values row by row
        in = p.parse("SELECT ?x WHERE { VALUES (?x ?y) { (f:John 1) (f:Tom UNDEF) } ?x f:age ?y }", prefixes);
        // Descends from Input to the VALUES block's first child, following the tree path stated in
        // the comment above.
        SimpleNode vars = (SimpleNode) in.jjtGetChild(0).jjtGetChild(0).jjtGetChild(1).jjtGetChild(0).jjtGetChild(0);
        assertEquals(sparqlParseTreeConstants.JJTINLINE_DATA_VARS, vars.id);
        // Two variables plus two rows of two values each gives 2 + 2 × 2 = 6 children, and the
        // sixth is the UNDEF.
        assertEquals(6, vars.jjtGetNumChildren());
        assertEquals(sparqlParseTreeConstants.JJTUNDEF, ((SimpleNode) vars.jjtGetChild(5)).id);
    }

    @Test
    void unparsedPatternKeepsItsFilterAndMinus() throws Exception {
        sparqlParse p = new sparqlParse((Reader) null);
        // Unparsing puts variables in upper case, ends each triple with " .", and wraps every
        // comparison and the && in parentheses.
        String text = sparqlSemAnalyzer.unparseSparql(
            p.parse("{ ?x <http://e/age> ?a FILTER(?a < 20 && BOUND(?x)) MINUS { ?x <http://e/p> ?c } }", null));
        assertEquals("{ ?X <http://e/age> ?A . FILTER(((?A < 20) && BOUND(?X))) MINUS { ?X <http://e/p> ?C . } }", text);
        // Parsing the unparsed text and unparsing it again must give the same string, so the
        // output is stable across a round trip.
        assertEquals(text, sparqlSemAnalyzer.unparseSparql(p.parse(text, null)));
    }

    @Test
    void distinctWithOffsetSkipsDistinctRows() throws Exception {
        // five triples over three predicates, a repeated one first: OFFSET 2 leaves one distinct predicate
        assertEquals(1, translateAndRun(F + "SELECT DISTINCT ?p WHERE { ?x ?p ?o } OFFSET 2").size(), lastSql);
    }

    @Test
    void roundTakesHalvesTowardPositiveInfinity() throws Exception {
        // Uses a database of its own, rdfround, so the extra age below does not change the answers
        // asserted on rdftest.
        try (Connection c = DriverManager.getConnection("jdbc:oracle:thin:@//localhost/rdfround", "scott", "x");
             Statement s = c.createStatement()) {
            s.execute("RUNSCRIPT FROM 'classpath:oracle/spatial/rdf/server/example-model.sql'");
            // Stores the decimal -2.5 as a typed literal with value id 10.
            s.execute("INSERT INTO MDSYS.RDF_VALUE$ (VALUE_ID, VALUE_TYPE, VNAME_PREFIX, LITERAL_TYPE, VALUE_NAME) VALUES"
                + " (10, 'TL', '-2.5', 'http://www.w3.org/2001/XMLSchema#decimal', '-2.5')");
            // The expected answer shows that this triple gives Mary the age -2.5.
            s.execute("INSERT INTO MDSYS.RDFM_FAMILY VALUES (2, 5, 10, 10, NULL, 1, '2_5_10')");
        }
        // Worked case: ROUND(-2.5) rounded toward positive infinity is -2, and -2 > -2.2 holds, so
        // Mary is kept. Rounding away from zero would give -3, and she would be dropped.
        assertEquals(Arrays.asList("X=http://example.org/family/Mary"),
            translateAndRun("rdfround", F + "SELECT ?x WHERE { ?x f:age ?a FILTER(?a < 0 && ROUND(?a) > -2.2) }"), lastSql);
    }

    @Test
    void selectVariablesKeepUnderscores() throws Exception {
        // The underscore survives and the name is put in upper case: ?first_name becomes
        // FIRST_NAME. getArray's result is cast to Object[] to compare it as a list.
        assertEquals(Arrays.asList("FIRST_NAME"), Arrays.asList((Object[])
            SQLEntryPoints.getSelectVariables("SELECT ?first_name WHERE { ?x <http://e/name> ?first_name }").getArray()));
    }

    @Test
    void parserLeavesMinusVariablesAndAnEarlierBaseOut() throws Exception {
        sparqlParse p = new sparqlParse((Reader) null);
        p.parse("SELECT * WHERE { ?x <http://e/p> ?c MINUS { ?c <http://e/q> ?n } }", null);
        // ?n occurs only inside MINUS, so the * projection holds just X and C.
        assertEquals(Arrays.asList("X", "C"), p.getTopLevelQueryNode().getselDesc().getSelectList());
        // A query with BASE followed by one without it on the same parser. After the second parse,
        // no base IRI is left set.
        p.parse("BASE <http://e/> SELECT ?x WHERE { ?x <p> ?y }", null);
        p.parse("SELECT ?x WHERE { ?x <http://f/p> ?y }", null);
        assertTrue(!p.baseURISet && p.baseURI == null);
    }

    @Test
    void parserReportsErrors() {
        sparqlParse p = new sparqlParse((Reader) null);
        // u: is never declared, so the prefixed name cannot be expanded.
        assertThrows(ParseException.class, () -> p.parse("SELECT ?x WHERE { ?x u:p ?y }", null)); // undefined prefix
        assertThrows(ParseException.class, () -> p.parse("SELECT ?x WHERE { ?x ?p ?y ", null)); // no closing brace
        // This parser rejects the DESCRIBE form.
        assertThrows(ParseException.class, () -> p.parse("DESCRIBE ?x", null));
    }
}
