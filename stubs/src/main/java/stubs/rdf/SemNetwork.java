/* Stand-in for the database's semantic network packages (MDSYS.RDF_APIS, MDSYS.RDF_APIS_INTERNAL, SEM_APIS) that
   the SPARQL translator (005 oracle.spatial.rdf.server) calls, as H2 functions (stub-dictionary.sql makes the
   aliases): splitting a value name into prefix and suffix, creating a value in MDSYS.RDF_VALUE$, reading the
   number or the point in time of a value row, composing a term and finding its value id, and the term object
   MDSYS.SDO_RDF_TERM (held as its N-Triples form) with its attributes and canonical form. */
package stubs.rdf;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/** Semantic network functions of the database stand-in. */
public final class SemNetwork {
    private SemNetwork() {
    }

    /** The prefix of a value name: an IRI up to its last '#', '/' or ':'; a literal has none (the whole name). */
    public static String valueNamePrefix(String name, String type) {
        if (name == null) {
            return null;
        }
        if (type != null && (type.startsWith("UR") || type.equals("BN"))) {
            int cut = Math.max(name.lastIndexOf('#'), Math.max(name.lastIndexOf('/'), name.lastIndexOf(':')));
            if (cut >= 0 && cut < name.length() - 1) {
                return name.substring(0, cut + 1);
            }
        }
        return name;
    }

    /** Creates the value written in N-Triples form (<iri>, _:b, "lex", "lex"@lang, "lex"^^<type>), or finds it; its id. */
    public static String createNode(Connection c, String term) throws SQLException {
        String[] t = parseTerm(term);
        String name = t[0];
        String type = t[1];
        String litType = t[2];
        String lang = t[3];
        try (PreparedStatement p = c.prepareStatement("SELECT VALUE_ID FROM MDSYS.RDF_VALUE$ WHERE VALUE_NAME = ?"
                + " AND VALUE_TYPE = ? AND NVL(LITERAL_TYPE, ' ') = NVL(?, ' ') AND NVL(LANGUAGE_TYPE, ' ') = NVL(?, ' ')")) {
            p.setString(1, name);
            p.setString(2, type);
            p.setString(3, litType);
            p.setString(4, lang);
            try (ResultSet r = p.executeQuery()) {
                if (r.next()) {
                    return r.getString(1);
                }
            }
        }
        long id;
        try (PreparedStatement p = c.prepareStatement("SELECT NVL(MAX(VALUE_ID), 0) + 1 FROM MDSYS.RDF_VALUE$");
             ResultSet r = p.executeQuery()) {
            r.next();
            id = r.getLong(1);
        }
        String prefix = valueNamePrefix(name, type);
        try (PreparedStatement p = c.prepareStatement("INSERT INTO MDSYS.RDF_VALUE$ (VALUE_ID, VALUE_TYPE, VNAME_PREFIX,"
                + " VNAME_SUFFIX, LITERAL_TYPE, LANGUAGE_TYPE, VALUE_NAME) VALUES (?, ?, ?, ?, ?, ?, ?)")) {
            p.setLong(1, id);
            p.setString(2, type);
            p.setString(3, prefix);
            p.setString(4, prefix.length() < name.length() ? name.substring(prefix.length()) : null);
            p.setString(5, litType);
            p.setString(6, lang);
            p.setString(7, name);
            p.executeUpdate();
        }
        return Long.toString(id);
    }

    /** The number a value row (type, name prefix, name suffix, literal type, language) holds, or null when it has none. */
    public static BigDecimal numericVal(String valueType, String prefix, String suffix, String literalType, String lang) {
        if (prefix == null || valueType == null || valueType.startsWith("UR") || valueType.equals("BN") || lang != null) {
            return null;
        }
        try {
            return new BigDecimal((prefix + (suffix == null ? "" : suffix)).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** TO_NUMBER of a text or number (H2 has none in Oracle mode). */
    public static BigDecimal toNumber(String s) {
        return s == null ? null : new BigDecimal(s.trim());
    }

    /** The point in time of a date, time or dateTime value row (for ORDER BY), or null when it holds none. */
    public static java.sql.Timestamp calendarOrderVal(String valueType, String prefix, String suffix, String literalType,
            String lang, String direction) {
        if (prefix == null) {
            return null;
        }
        String v = (prefix + (suffix == null ? "" : suffix)).trim();
        try {
            return java.sql.Timestamp.from(java.time.OffsetDateTime.parse(v).toInstant());
        } catch (java.time.format.DateTimeParseException e) {
            // not a dateTime with an offset
        }
        try {
            return java.sql.Timestamp.valueOf(java.time.LocalDateTime.parse(v));
        } catch (java.time.format.DateTimeParseException e) {
            // not a dateTime
        }
        try {
            return java.sql.Timestamp.valueOf(java.time.LocalDate.parse(v).atStartOfDay());
        } catch (java.time.format.DateTimeParseException e) {
            // not a date
        }
        try {
            return java.sql.Timestamp.valueOf(java.time.LocalTime.parse(v).atDate(java.time.LocalDate.of(1970, 1, 1)));
        } catch (java.time.format.DateTimeParseException e) {
            return null;
        }
    }

    /** The parts of a term in N-Triples form: {name, value type (UR, BN, PL, PL@, TL), literal type, language}. */
    static String[] parseTerm(String term) {
        String name;
        String type;
        String litType = null;
        String lang = null;
        if (term.startsWith("<") && term.endsWith(">")) {
            name = term.substring(1, term.length() - 1);
            type = "UR";
        } else if (term.startsWith("_:")) {
            name = term;
            type = "BN";
        } else if (term.startsWith("\"")) {
            int end = term.lastIndexOf('"');
            name = term.substring(1, end).replace("\\\"", "\"").replace("\\\\", "\\");
            String rest = term.substring(end + 1);
            if (rest.startsWith("@")) {
                lang = rest.substring(1).toLowerCase();
                type = "PL@";
            } else if (rest.startsWith("^^<")) {
                litType = rest.substring(3, rest.length() - 1);
                type = "TL";
            } else {
                type = "PL";
            }
        } else {
            name = term;
            type = "UR";
        }
        return new String[] {name, type, litType, lang};
    }

    /** A value in N-Triples form from its name, value type (URI/UR, BLN/BN, else a literal), literal type and language. */
    static String termString(String type, String name, String litType, String lang) {
        if (name == null) {
            return null;
        }
        String t = type == null ? "LIT" : type.toUpperCase();
        if (t.startsWith("UR")) {
            return "<" + name + ">";
        }
        if (t.equals("BN") || t.equals("BLN")) {
            return name.startsWith("_:") ? name : "_:" + name;
        }
        String lex = "\"" + name.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        if (lang != null && !lang.isEmpty()) {
            return lex + "@" + lang.toLowerCase();
        }
        return litType != null && !litType.isEmpty() ? lex + "^^<" + litType + ">" : lex;
    }

    /** SEM_APIS.COMPOSE_RDF_TERM: the term of a value's name, value type, literal type and language. */
    public static String composeRdfTerm(String name, String type, String litType, String lang) {
        return termString(type, name, litType, lang);
    }

    /** SEM_APIS.COMPOSE_RDF_TERM with the long (CLOB) value, used when it is set. */
    public static String composeRdfTerm(String name, String type, String litType, String lang, String longValue) {
        return termString(type, longValue != null ? longValue : name, litType, lang);
    }

    /** The term object MDSYS.SDO_RDF_TERM(type, name, literal type, language, long value): the stand-in holds it as
     *  its N-Triples form. */
    public static String sdoRdfTerm(String type, String name, String litType, String lang, String longValue) {
        return termString(type, longValue != null ? longValue : name, litType, lang);
    }

    /** SDO_RDF_TERM(..., flag) as the translator writes it for constants and aggregates (the flag, or the separator
     *  GROUP_CONCAT adds, is not read). */
    public static String sdoRdfTerm(String type, String name, String litType, String lang, String longValue,
            String flag) {
        return sdoRdfTerm(type, name, litType, lang, longValue);
    }

    /** SDO_RDF_TERM(term) of a term already in N-Triples form. */
    public static String sdoRdfTerm(String term) {
        return term;
    }

    private static final String XSD = "http://www.w3.org/2001/XMLSchema#";
    private static final java.util.Set<String> INTEGER_TYPES = new java.util.HashSet<>(java.util.Arrays.asList(
        "integer", "int", "long", "short", "byte", "nonNegativeInteger", "positiveInteger", "negativeInteger",
        "nonPositiveInteger", "unsignedLong", "unsignedInt", "unsignedShort", "unsignedByte"));

    /** The canonical form of a term: integers and decimals in their shortest lexical form, booleans as true/false. */
    static String canonicalTerm(String term) {
        String[] t = parseTerm(term);
        if (!"TL".equals(t[1]) || !t[2].startsWith(XSD)) {
            return termString(t[1], t[0], t[2], t[3]);
        }
        String local = t[2].substring(XSD.length());
        String lex = t[0].trim();
        try {
            if (INTEGER_TYPES.contains(local)) {
                lex = new java.math.BigInteger(lex.startsWith("+") ? lex.substring(1) : lex).toString();
            } else if (local.equals("decimal")) {
                lex = new BigDecimal(lex).stripTrailingZeros().toPlainString();
            } else if (local.equals("boolean")) {
                lex = Boolean.toString(lex.equals("1") || lex.equals("true"));
            } else {
                lex = t[0];
            }
        } catch (NumberFormatException e) {
            lex = t[0];
        }
        return termString(t[1], lex, t[2], t[3]);
    }

    /** An attribute (VALUE_TYPE, VALUE_NAME, VNAME_PREFIX, VNAME_SUFFIX, LITERAL_TYPE, LANGUAGE_TYPE, LONG_VALUE) or
     *  method (TOCANONTERM, NONCANONTERMSTR, COMPARE) of a term object; the driver stand-in rewrites obj.MEMBER into
     *  this call. */
    public static String termMember(String term, String member) {
        if (term == null) {
            return null;
        }
        String[] t = parseTerm(term);
        String prefix = valueNamePrefix(t[0], t[1]);
        switch (member) {
            case "VALUE_TYPE":
                return t[1];
            case "VALUE_NAME":
                return t[0];
            case "VNAME_PREFIX":
                return prefix;
            case "VNAME_SUFFIX":
                return prefix.length() < t[0].length() ? t[0].substring(prefix.length()) : null;
            case "LITERAL_TYPE":
                return t[2];
            case "LANGUAGE_TYPE":
                return t[3];
            case "LONG_VALUE":
                return t[0].length() > 4000 ? t[0] : null;
            case "NONCANONTERMSTR":
                return term;
            case "TOCANONTERM":
            case "COMPARE":
                return canonicalTerm(term);
            default:
                throw new IllegalArgumentException("SDO_RDF_TERM has no member " + member);
        }
    }

    /** SEM_APIS.RES2VID: the id of the value a term names in the values table, or null when the table holds none. */
    public static BigDecimal res2vid(Connection c, String table, String term, String litType, String lang)
            throws SQLException {
        if (term == null) {
            return null;
        }
        if (!table.matches("[A-Za-z0-9_$#.\"]+")) {
            throw new SQLException("Not a table name: " + table);
        }
        String[] t = parseTerm(term);
        String family = t[1].startsWith("UR") ? "UR" : t[1].equals("BN") ? "BN" : "LIT";
        String[] names = {t[0], parseTerm(canonicalTerm(term))[0]};
        try (PreparedStatement p = c.prepareStatement("SELECT VALUE_ID, VALUE_TYPE FROM " + table
                + " WHERE VALUE_NAME IN (?, ?) AND NVL(LITERAL_TYPE, ' ') = NVL(?, ' ')"
                + " AND NVL(LOWER(LANGUAGE_TYPE), ' ') = NVL(?, ' ') ORDER BY VALUE_ID")) {
            p.setString(1, names[0]);
            p.setString(2, names[1]);
            p.setString(3, t[2]);
            p.setString(4, t[3]);
            try (ResultSet r = p.executeQuery()) {
                while (r.next()) {
                    String type = r.getString(2);
                    String f = type.startsWith("UR") ? "UR" : type.startsWith("B") ? "BN" : "LIT";
                    if (f.equals(family)) {
                        return r.getBigDecimal(1);
                    }
                }
            }
        }
        return null;
    }

    /** TO_CLOB of a text (H2 has none in Oracle mode). */
    public static String toClob(String s) {
        return s;
    }

    /** SPARQL order of two terms: unbound, blank nodes, IRIs, then literals; numbers by value, others by text. */
    static int compareTerms(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        String[] x = parseTerm(a);
        String[] y = parseTerm(b);
        int rank = Integer.compare(rank(x[1]), rank(y[1]));
        if (rank != 0) {
            return rank;
        }
        BigDecimal m = numericVal(x[1], x[0], null, x[2], x[3]);
        BigDecimal n = numericVal(y[1], y[0], null, y[2], y[3]);
        if (m != null && n != null && m.compareTo(n) != 0) {
            return m.compareTo(n);
        }
        return a.compareTo(b);
    }

    private static int rank(String type) {
        return type.equals("BN") ? 0 : type.startsWith("UR") ? 1 : 2;
    }

    /** SEM_APIS.RDFTERMCOMP of two terms given as (type, name prefix, name suffix, literal type, language): -1, 0, 1. */
    public static int rdfTermComp(String t1, String p1, String s1, String lt1, String l1, String t2, String p2,
            String s2, String lt2, String l2) {
        return Integer.signum(compareTerms(termString(t1, concat(p1, s1), lt1, l1), termString(t2, concat(p2, s2), lt2, l2)));
    }

    /** SEM_APIS.RDFTERMEQUAL of two terms given as in rdfTermComp: 1 when they hold the same value, else 0. */
    public static int rdfTermEqual(String t1, String p1, String s1, String lt1, String l1, String t2, String p2,
            String s2, String lt2, String l2) {
        String a = termString(t1, concat(p1, s1), lt1, l1);
        String b = termString(t2, concat(p2, s2), lt2, l2);
        return a != null && b != null && canonicalTerm(a).equals(canonicalTerm(b)) ? 1 : 0;
    }

    private static String concat(String prefix, String suffix) {
        return prefix == null ? suffix : suffix == null ? prefix : prefix + suffix;
    }

    /** The aggregates SEM_APIS_MIN, SEM_APIS_MAX and SEM_APIS_SAMPLE over term objects (H2 user aggregates). */
    public abstract static class TermAggregate implements org.h2.api.AggregateFunction {
        private String result;
        private boolean any;

        @Override
        public int getType(int[] inputTypes) {
            return java.sql.Types.VARCHAR;
        }

        @Override
        public void add(Object value) {
            String term = (String) value;
            if (term != null && (!any || keep(term, result))) {
                result = term;
                any = true;
            }
        }

        @Override
        public Object getResult() {
            return result;
        }

        /** Whether a term takes the place of the one kept so far. */
        abstract boolean keep(String term, String kept);
    }

    /** SEM_APIS_MIN: the least term in SPARQL order. */
    public static final class Min extends TermAggregate {
        @Override
        boolean keep(String term, String kept) {
            return compareTerms(term, kept) < 0;
        }
    }

    /** SEM_APIS_MAX: the greatest term in SPARQL order. */
    public static final class Max extends TermAggregate {
        @Override
        boolean keep(String term, String kept) {
            return compareTerms(term, kept) > 0;
        }
    }

    /** SEM_APIS_SAMPLE: the first term met. */
    public static final class Sample extends TermAggregate {
        @Override
        boolean keep(String term, String kept) {
            return false;
        }
    }
}
