/* Stand-in for the database's semantic network packages (MDSYS.RDF_APIS, MDSYS.RDF_APIS_INTERNAL, SEM_APIS) that
   the SPARQL translator (005 oracle.spatial.rdf.server) calls, as H2 functions (stub-dictionary.sql makes the
   aliases): splitting a value name into prefix and suffix, creating a value in MDSYS.RDF_VALUE$, and reading the
   number or the point in time of a value row. */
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
}
