/*
 * Tests the tag data translation rules on ID code fields: check digit, length, substring,
 * concatenation, table lookup from a local copy, override handling and failures.
 */
package oracle.mgd.idcode;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;

import oracle.mgd.idcode.exceptions.TDTRuleEvaluationFailed;
import oracle.sql.CLOB;

import org.junit.jupiter.api.Test;

class RuleTest
{
    /**
     * Builds an EXTRACT rule that writes its result into the named field; the three nulls take the
     * places of the table URL, XPath and key used only by table lookups.
     */
    private static Rule rule(String field, String function)
    {
        return new Rule("EXTRACT", "BINARY", 1, field, "numeric", function, null, null, null);
    }

    @Test
    void stringFunctionsAndCheckDigit() throws Exception
    {
        IDCode c = new IDCode();
        c.addField("gtin", "12345");
        c.addField("prefix", "0614");
        // The two maps are the table contents and the use-local flags; string functions do not
        // need them, so empty maps serve.
        Map empty = new HashMap();
        // GS1 weights 3 and 1 alternate from the rightmost digit: 5·3+4+3·3+2+1·3 = 33, and (10 −
        // 33 mod 10) mod 10 = 7.
        rule("check", "GS1CHECKSUM(gtin)").eval(c, false, empty, empty);
        assertEquals("7", c.getField("check"));
        rule("len", "LENGTH(gtin)").eval(c, false, empty, empty);
        assertEquals("5", c.getField("len"));
        // SUBSTR counts from zero: start 1, length 3 of 12345 is 234; without a length it runs to
        // the end, so start 2 gives 345.
        rule("mid", "SUBSTR(gtin,1,3)").eval(c, false, empty, empty);
        assertEquals("234", c.getField("mid"));
        rule("tail", "SUBSTR(gtin,2)").eval(c, false, empty, empty);
        assertEquals("345", c.getField("tail"));
        rule("all", "CONCAT(prefix,gtin)").eval(c, false, empty, empty);
        assertEquals("061412345", c.getField("all"));
        // Without override an existing value stays; with it the rule runs again.
        rule("len", "LENGTH(prefix)").eval(c, false, empty, empty);
        assertEquals("5", c.getField("len"));
        rule("len", "LENGTH(prefix)").eval(c, true, empty, empty);
        assertEquals("4", c.getField("len"));
    }

    @Test
    void checkDigitWeightsCountFromTheRightMostDigit() throws Exception
    {
        IDCode c = new IDCode();
        c.addField("gtin", "400638133393");
        Map empty = new HashMap();
        // Weighting 3,1,3,… from the right gives a sum of 89, so the check digit is 10 − 9 = 1.
        rule("check", "GS1CHECKSUM(gtin)").eval(c, false, empty, empty);
        assertEquals("1", c.getField("check"));
    }

    @Test
    void tableLookupReadsTheLocalCopy() throws Exception
    {
        IDCode c = new IDCode();
        c.addField("code", "B");
        // The $1 in the XPath takes the value of the code field, B here, which selects the row
        // named beta.
        Rule r = new Rule("FORMAT", "TAG", 2, "name", "ascii", "TABLELOOKUP(code,tbl,code,name)",
                          "http://127.0.0.1:1/table.xml", "/table/row[@code='$1']/@name", "code");
        Map contents = new HashMap();
        // The table text is keyed by the rule's URL in the contents map, which is where the rule
        // finds its local copy.
        contents.put("http://127.0.0.1:1/table.xml",
                     new CLOB(null, "<table><row code='A' name='alpha'/><row code='B' name='beta'/></table>"));
        Map useLocal = new HashMap();
        r.eval(c, false, contents, useLocal);
        assertEquals("beta", c.getField("name"));
    }

    @Test
    void failuresAreReportedUnlessAnOldValueExists() throws Exception
    {
        IDCode c = new IDCode();
        Map empty = new HashMap();
        // Each call fails for its own cause: an absent source field, an unknown function and
        // SUBSTR without a start.
        assertThrows(TDTRuleEvaluationFailed.class, () -> rule("x", "LENGTH(missing)").eval(c, false, empty, empty));
        assertThrows(TDTRuleEvaluationFailed.class, () -> rule("x", "UPPER(a)").eval(c, false, empty, empty));
        assertThrows(TDTRuleEvaluationFailed.class, () -> rule("x", "SUBSTR(a)").eval(c, false, empty, empty));
        c.addField("x", "old");
        // With override on and an old value present, the failure is swallowed and the field keeps
        // "old".
        rule("x", "LENGTH(missing)").eval(c, true, empty, empty);
        assertEquals("old", c.getField("x"));
    }

    @Test
    void substrPastTheEndOfTheValueIsARuleFailure() throws Exception
    {
        IDCode c = new IDCode();
        c.addField("gtin", "123");
        Map empty = new HashMap();
        // Start 1 plus length 5 runs past the three characters of 123 and start 5 lies beyond the
        // end, so both fail instead of truncating.
        assertThrows(TDTRuleEvaluationFailed.class, () -> rule("mid", "SUBSTR(gtin,1,5)").eval(c, false, empty, empty));
        assertThrows(TDTRuleEvaluationFailed.class, () -> rule("tail", "SUBSTR(gtin,5)").eval(c, false, empty, empty));
        c.addField("mid", "old");
        rule("mid", "SUBSTR(gtin,1,5)").eval(c, true, empty, empty);
        assertEquals("old", c.getField("mid"));
    }
}
