/*
 * Rule holds one tag-data translation rule and computes a derived field for an IDCode, storing the
 * result under newFieldName. eval chooses a handler by the prefix of the function string (LENGTH,
 * SUBSTR, CONCAT, GS1CHECKSUM or TABLELOOKUP). Each handler strips the function name and
 * parentheses, reads its argument fields from the IDCode and writes its result back with addField,
 * so a rule can only read fields already present when it runs. TABLELOOKUP also fills field values
 * into an XPath, reads an XML table from a local CLOB map or over HTTP, and stores the first
 * selected node's value. Failures surface as TDTRuleEvaluationFailed unless the target field
 * already had a value, which is then kept.
 */
package oracle.mgd.idcode;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.sql.SQLException;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Matcher;

import oracle.mgd.idcode.exceptions.TDTRuleEvaluationFailed;
import oracle.mgd.idcode.util.MgdLogger;
import oracle.sql.CLOB;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class Rule {

    private static MgdLogger logger = MgdLogger.getMgdLogger(Rule.class.getName());

    /**
     * The type field is expected to hold one of these two values; isExtract compares against the
     * same literal.
     */
    public static String RULE_TYPE_EXTRACT = "EXTRACT";
    public static String RULE_TYPE_FORMAT = "FORMAT";

    String type; // "EXTRACT" or "FORMAT"

    String inputFormat; // the input format that the rule applies to
    int seq; // the sequence number of the rule
    String newFieldName; // the name of the field to store the result of the rule, pure identity, filter value, etc.
    String characterSet; // the character set for the output
    String function; // the function definition for the rule, e.g. TABLELOOKUP(...), LENGTH(...), SUBSTR(...), CONCAT(...), GS1CHECKSUM(...)
    String tableURI; // the URI the web table lookup resides
    String tableXPath; // the XPATH to use for the table lookup
    String tableParams; // the parameters to map to the $1, $2, $n values in the tableXPath

    /**
    * Create a rule with the following parameters
    */
    public Rule(String type, String inputFormat, int seq, String newFieldName,
                String characterSet, String function, String tableURI, String tableXPath, String tableParams) {
        this.type = type;
        this.inputFormat = inputFormat;
        this.seq = seq;
        this.newFieldName = newFieldName;
        this.characterSet = characterSet;
        this.function = function;
        this.tableURI = tableURI;
        this.tableXPath = tableXPath;
        this.tableParams = tableParams;
    }

    /**
    * See if this rule is only used for extracting data from the UID or only for formatting
    * @return true if the rule is just used for extracting data from the UID
    */
    public boolean isExtract() {
        // The comparison is case-sensitive, so any other value, including "extract", counts as a
        // format rule; a null type throws NullPointerException.
        return type.equals("EXTRACT");
    }

    /**
    * Evaluate the rule for the given IDCode and store the result in it
    *
    * @param epc the IDCode to apply the rule to
    * @param override the value of the tag data override value
    */
    public void eval(IDCode epc, boolean override, Map lookupTableContents, Map lookupTableUseLocals) throws TDTRuleEvaluationFailed {

        // Computed before evaluation so the catch block below knows whether an older value exists
        // to fall back on.
        boolean fieldExists = epc.getField(newFieldName) != null;
        // With override false and the field already set, no function runs at all, even one that
        // would fail.
        if (!override && fieldExists) {
            return; // We aren't overriding the tag data so don't do anything
        }

        try {
            // Dispatch is a case-sensitive prefix match; the text after the name is parsed by the
            // chosen handler.
            if (function.startsWith("TABLELOOKUP")) {
                evalTABLELOOKUP(epc, lookupTableContents, lookupTableUseLocals);
            } else if (function.startsWith("LENGTH")) {
                evalLENGTH(epc);
            } else if (function.startsWith("SUBSTR")) {
                evalSUBSTR(epc);
            } else if (function.startsWith("CONCAT")) {
                evalCONCAT(epc);
            } else if (function.startsWith("GS1CHECKSUM")) {
                evalGS1CHECKSUM(epc);
            } else {
                throw new TDTRuleEvaluationFailed("Unknown rule: " + function);
            }
        } catch (TDTRuleEvaluationFailed ex) {
            // Only TDTRuleEvaluationFailed is caught; runtime exceptions from handlers, such as
            // NumberFormatException in SUBSTR, pass through eval unchanged. When an older value
            // exists, the failure is only logged and that value stays.
            if (fieldExists) {
                logger.warning("Rule evaluation failed: " + ex.getMessage() +
                               " Use existing value.");
            } else {
                logger.throwing("Rule", "eval", ex);
                throw new TDTRuleEvaluationFailed(ex.getMessage());
            }
        }
    }

    private void evalGS1CHECKSUM(IDCode epc) throws TDTRuleEvaluationFailed {
        // Removes "GS1CHECKSUM(" and every ")", so "GS1CHECKSUM(gtin)" yields the field name
        // "gtin".
        String fieldName = function.replaceFirst("GS1CHECKSUM\\(", "").replaceAll("\\)", "");
        String fieldValue = epc.getField(fieldName);
        if (fieldValue == null) {
            throw new TDTRuleEvaluationFailed("Unable to find value for parameter " +
                                              fieldName + " during GS1CHECKSUM rule evaluation");
        }


        // Every character must be a decimal digit, or Integer.parseInt throws
        // NumberFormatException.
        char[] chars = fieldValue.toCharArray();
        int checkDig = 0;
        for (int i = 0; i < chars.length; i++) {
            // Counting from the right-most digit, digits at even distances from it are weighted 3
            // and the others 1, and the weighted sum is subtracted. For "123": -3, then -5, then -14.
            if ((chars.length - 1 - i) % 2 == 0) {
                checkDig = checkDig - (3 * Integer.parseInt(chars[i] + ""));
            } else {
                checkDig = checkDig - (Integer.parseInt(chars[i] + ""));
            }
        }
        // The sum is non-negative only when every digit is zero or the value is empty, which gives
        // 0.
        if (checkDig >= 0) {
            checkDig = checkDig % 10;
        } else {
            // Java's % keeps the dividend's sign, so it is shifted into 0..9. For -14: -14 % 10 =
            // -4, and (10 - 4) % 10 = 6. For -20 the result is 10 % 10 = 0.
            checkDig = (10 + (checkDig % 10)) % 10;
        }

        epc.addField(newFieldName, checkDig + "");
    }

    private void evalLENGTH(IDCode epc) throws TDTRuleEvaluationFailed {
        String fieldName = function.replaceFirst("LENGTH\\(", "").replaceAll("\\)", "");
        String fieldValue = epc.getField(fieldName);
        if (fieldValue == null) {
            throw new TDTRuleEvaluationFailed("Unable to find value for parameter " +
                                              fieldName + " during LENGTH rule evaluation");
        }

        // Stored as a decimal string, e.g. a 7-character value gives "7".
        epc.addField(newFieldName, fieldValue.length() + "");
    }

    private void evalSUBSTR(IDCode epc) throws TDTRuleEvaluationFailed {
        String commaSeparatedParams =
            function.replaceFirst("SUBSTR\\(", "").replaceAll("\\)", "");
        // Arguments are field,begin[,length]. Tokens are not trimmed, so a space beside a number
        // makes parseInt throw.
        StringTokenizer tok = new StringTokenizer(commaSeparatedParams, ",");

        if (tok.countTokens() == 3) {
            String fieldName = tok.nextToken();
            int beginIndex = Integer.parseInt(tok.nextToken());
            // The third argument is a length, not an end index: SUBSTR(f,2,3) on "ABCDEFG" gives
            // begin 2, end 5, "CDE".
            int endIndex = beginIndex + Integer.parseInt(tok.nextToken());
            String fieldValue = epc.getField(fieldName);
            if (fieldValue == null) {
                throw new TDTRuleEvaluationFailed("Unable to find value for parameter " +
                                                  fieldName + " during SUBSTR rule evaluation");
            }

            // An index outside the value is reported as TDTRuleEvaluationFailed.
            String subValue;
            try {
                subValue = fieldValue.substring(beginIndex, endIndex);
            } catch (StringIndexOutOfBoundsException ex) {
                throw new TDTRuleEvaluationFailed("Index out of range for parameter " +
                                                  fieldName + " during SUBSTR rule evaluation");
            }
            epc.addField(newFieldName, subValue);
        } else if (tok.countTokens() == 2) {
            String fieldName = tok.nextToken();
            int beginIndex = Integer.parseInt(tok.nextToken());
            String fieldValue = epc.getField(fieldName);
            if (fieldValue == null) {
                throw new TDTRuleEvaluationFailed("Unable to find value for parameter " +
                                                  fieldName + " during SUBSTR rule evaluation");
            }

            // The two-argument form keeps everything from beginIndex to the end; an index outside
            // the value is reported as TDTRuleEvaluationFailed.
            String subValue;
            try {
                subValue = fieldValue.substring(beginIndex);
            } catch (StringIndexOutOfBoundsException ex) {
                throw new TDTRuleEvaluationFailed("Index out of range for parameter " +
                                                  fieldName + " during SUBSTR rule evaluation");
            }
            epc.addField(newFieldName, subValue);
        } else {
            throw new TDTRuleEvaluationFailed("The SUBSTR function must contain two or three arguments");
        }
    }

    private void evalCONCAT(IDCode epc) throws TDTRuleEvaluationFailed {
        String commaSeparatedParams =
            function.replaceFirst("CONCAT\\(", "").replaceAll("\\)", "");
        // StringTokenizer skips empty tokens, so "CONCAT(a,,b)" reads just a and b.
        StringTokenizer tok = new StringTokenizer(commaSeparatedParams, ",");


        // With no arguments the empty string is stored.
        String s = "";
        while (tok.hasMoreTokens()) {
            String fieldName = tok.nextToken();
            String fieldValue = epc.getField(fieldName);
            if (fieldValue == null) {
                throw new TDTRuleEvaluationFailed("Unable to find value for parameter " +
                                                  fieldName + " during CONCAT rule evaluation");
            }

            s += fieldValue;
        }
        epc.addField(newFieldName, s);
    }

    /**
     * A convenience method to remove the proxy information
     */
    public static void removeProxy() {
        // These are process-wide System properties, so the change reaches every thread and every
        // later URL connection, including the one in evalTABLELOOKUP.
        System.getProperties().put("proxySet", "false");
        System.getProperties().remove("proxyPort");
        System.getProperties().remove("proxyHost");
    }

    /**
     * A convenience method for setting the proxy for http::GET
     */
    public static void setProxy(String proxyHost, String proxyPort) {
        // Values are stored as given; nothing checks that proxyPort is numeric.
        System.getProperties().put("proxySet", "true");
        System.getProperties().put("proxyPort", proxyPort);
        System.getProperties().put("proxyHost", proxyHost);
    }

    /**
    * Evaluate the TABLELOOKUP function for the rule and then apply the value
    * to epc
    *
    * @param epc to apply the evaluated rule to
    * @throws TDTRuleEvaluationFailed if anything goes wrong
    */
    private void evalTABLELOOKUP(IDCode epc, Map lookupTableContents,
                                 Map lookupTableUseLocals) throws TDTRuleEvaluationFailed {

        // remove the first function name part
        String fields = function.replaceFirst("TABLELOOKUP\\(", "");
        // The four arguments are only counted; the lookup itself is driven by tableURI, tableXPath
        // and tableParams.
        StringTokenizer fieldsTok = new StringTokenizer(fields, ",");
        if (fieldsTok.countTokens() != 4) {
            throw new TDTRuleEvaluationFailed("Invalid TABLELOOKUP function format; must contain 4 parameters");
        }

        // Replace $1, $2, $n values in the tableXPath with the proper value for them
        String finalXPath = tableXPath;
        // tableParams holds space-separated field names. The i-th name fills $(i+1), e.g. "a b"
        // puts a's value in place of $1 and b's value in place of $2.
        String[] tableParamsParsed = tableParams.split(" ");
        for (int i = 0; i < tableParamsParsed.length; i++) {
            // Replace $1 with first param, $2 with 2nd param, etc.
            String pattern = "\\$" + (i + 1);
            // A field missing from epc gives TDTRuleEvaluationFailed. The value is inserted
            // literally, including any '$' or '\'.
            String paramValue = epc.getField(tableParamsParsed[i]);
            if (paramValue == null) {
                throw new TDTRuleEvaluationFailed("Unable to find value for parameter " +
                                                  tableParamsParsed[i] + " during TABLELOOKUP rule evaluation");
            }
            finalXPath = finalXPath.replaceAll(pattern, Matcher.quoteReplacement(paramValue));
        }


        // Before we do an HTTP GET to get the contents of the table, let's check
        // the map of table contents and see if the URI is mapped there

        InputStream is = null;
        // Both maps are looked up by the lower-cased URI, so their keys must be lower case; the
        // HTTP request still uses tableURI as given.
        String uri = tableURI.toLowerCase();
        // The local copy is tried first unless the map marks this URI 'N'.
        if (useLocal(lookupTableUseLocals, uri)) {
            is = getLocalContentStream(lookupTableContents, uri);
        }

        // If we found a local copy of the content and the local copy is marked
        // for use then we're configured to use the local copy so get an InputStream from it.
        // If we didn't find a local copy or we're not configured to use it then
        // do an HTTP GET to get the URL specified.
        if (is == null) {
            // MalformedURLException is an IOException, so a bad URI also reaches the local
            // fallback below. That fallback ignores an 'N' flag.
            try {
                URL url = new URL(tableURI);
                is = url.openStream();
            } catch (IOException ex) {
                logger.warning(ex.getClass().getName() + ": " + ex.getMessage());
                logger.fine(MgdLogger.getStackTraceString(ex));
                // see if we have a local copy instead of doing the get
                is = getLocalContentStream(lookupTableContents, uri);
            }
        }


        // Reached only when neither the local map nor the HTTP request gave a stream.
        if (is == null) {
            throw new TDTRuleEvaluationFailed("Getting the content of the lookup table failed.");
        }

        // parse the document
        DOMParser parser = new DOMParser();
        parser.setPreserveWhitespace(false);
        // Every external entity or DTD is resolved to empty input, so parsing never fetches
        // further resources.
        parser.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });

        try {
            parser.parse(is);

            XMLDocument doc = parser.getDocument();
            NodeList thelist = doc.selectNodes(finalXPath);
            // An XPath with no match makes item(0) null, and the resulting NullPointerException is
            // turned into TDTRuleEvaluationFailed below. Under the DOM rules an element's node
            // value is null, so the XPath should select an attribute or text node.
            String returnedVal = thelist.item(0).getNodeValue();

            epc.addField(newFieldName, returnedVal);
        } catch (Exception ex) {
            logger.warning(ex.getClass().getName() + ": " + ex.getMessage());
            logger.fine(MgdLogger.getStackTraceString(ex));
            logger.throwing(Rule.class.getName(), "evalTABLELOOKUP",
                            new TDTRuleEvaluationFailed(ex.getClass() + " " +
                                                        ex.getMessage()));
            // Parse, XPath and node errors all leave as TDTRuleEvaluationFailed, carrying the
            // original class name and message.
            throw new TDTRuleEvaluationFailed(ex.getClass() + " " + ex.getMessage());
        } finally {
            try {
                is.close();
            } catch (IOException ex) {
                logger.fine(MgdLogger.getStackTraceString(ex));
            }
        }
    }

    /**
     * Get the 'use local copy if we can' value from the Map for the passed in uri
     *
     * @param lookupTableUseLocals
     * @param uri - the URI we want to know if we should use the local copy of the content for or not
     * @return false if the value is 'N', true otherwise (including when no value is found)
     */
    private boolean useLocal(Map lookupTableUseLocals, String uri) {
        // Unlike getLocalContentStream, this needs a non-null map; a null map throws
        // NullPointerException.
        String v = (String)lookupTableUseLocals.get(uri);
        // Case and surrounding spaces are ignored, so " n " also counts as 'N'.
        if (v != null && v.trim().equalsIgnoreCase("N")) {
            return false;
        }
        return true; // defaults to true unless the value is 'N'
    }

    /**
     * Get a content InputStream from the local CLOB table content and return it.  Or return null if not found.
     *
     * @param uri - the uri to get the CLOB content for
     * @return InputStream for the local content or null if no local content
     */
    private InputStream getLocalContentStream(Map lookupTableContents, String uri) {
        InputStream is = null; // stays null if there is no usable local content
        // A null map is allowed here and just means there is no local content.
        if (lookupTableContents != null) {
            CLOB content = (CLOB)lookupTableContents.get(uri);
            if (content != null) {
                try {
                    is = content.getAsciiStream();
                } catch (SQLException ex) {
                    // Reading the local copy failed, so null is returned.
                    logger.warning(ex.getClass().getName() + ": " + ex.getMessage());
                    // The full stack trace is logged only at fine level.
                    logger.fine(MgdLogger.getStackTraceString(ex));
                }
            }
        }
        return is;
    }
}
