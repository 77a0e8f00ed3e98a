/*
 * Parses the JSON text of per-column access parameters into lookup tables that map a column name
 * to a date mask, an overflow action, an error action with an optional replacement, or a field
 * name. A static factory builds a subclass around a JsonParser and runs its parse method at once.
 * Each parse method walks either one object or an array of objects using the shared token helpers
 * currentToken, nextToken, nextName and parseColumnClause. Each object stores its value under
 * every listed column through addValue, while an object with no col clause replaces the default
 * that getValue falls back to. Parsing consumes and closes the parser, and every syntax or I/O
 * problem surfaces as a JXADException naming the access parameter.
 */
package oracle.hadoop.sql;

import java.io.IOException;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.hadoop.sql.messages.HSqlMessage.MSG;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;
import org.codehaus.jackson.map.MappingJsonFactory;

/**
 * ColumnAttribute parses access parameters. 
 */
public abstract class ColumnAttribute<K,V> {

    /**
     * Shared by all subclasses: it logs the raw colmap text at debug level and any failure while
     * closing a parser.
     */
    protected static final Log LOG = LogFactory.getLog(ColumnAttribute.class);
    
    /**
     * Property keys for each attribute; each subclass passes its own key to the base constructor,
     * which then puts it into every error message. Only the colmap key is read from a Properties
     * object here.
     */
    public static final String ACCESS_PARAMETER_DATEMASK =
        "com.oracle.bigdata.datemask";
    
    public static final String ACCESS_PARAMETER_OVERFLOW = 
        "com.oracle.bigdata.overflow";
    
    public static final String ACCESS_PARAMETER_ERROROPT =
        "com.oracle.bigdata.errropt";
    
    public static final String ACCESS_PARAMETER_COLMAP =
        "com.oracle.bigdata.colmap";

    /**
     * Accepted JSON field names, matched by Enum.valueOf, so a field name must match a constant
     * exactly, including case; "Mask" is rejected where "mask" is accepted.
     */
    public static enum FIELD_NAME {
        mask,
        col,
        action,
        value,
        field
    };

    /**
     * Single-use token stream. parse advances it from the first token to end of input and closes
     * it in its finally block, so it cannot be reused afterwards.
     */
    protected final JsonParser jsonParser;

    /**
     * Property key of the subclass, used only as the first argument of error messages.
     */
    protected final String accessParameter;

    /**
     * Value that getValue returns for a column with no entry of its own. ColumnMap never sets it,
     * so unmapped columns yield null there.
     */
    protected V defaultValue = null;

    /**
     * Insertion-ordered column-to-value table. addValue never overwrites, so the first assignment
     * of a column wins and later ones are reported as failures.
     */
    protected final Map<K,V> values;

    /**
     * The parser must carry an ObjectCodec because readValueAs, used for column arrays and enum
     * actions, needs one to bind values; a parser from MappingJsonFactory, as built in
     * newColumnMap(Properties), has one.
     */
    protected ColumnAttribute(JsonParser jsonParser,
                              String accessParameter) {
        super();
        if (null == jsonParser)
            throw new IllegalArgumentException("jsonParser is null");
        if (null == jsonParser.getCodec())
            throw new IllegalArgumentException("jsonParser lacks an ObjectCodec");
        if (null == accessParameter)
            throw new IllegalArgumentException("accessParameer is null");
        this.jsonParser = jsonParser;
        this.accessParameter = accessParameter;
        values = new LinkedHashMap<K,V>();
    }

    /**
     * Builds and parses in one step, so the returned object is fully populated and its parser is
     * already closed. A null datemask is rejected by setDefaultValue with IllegalArgumentException
     * before any parsing happens.
     */
    public static DateMask newDateMask(JsonParser jsonParser, String datemask)
        throws JXADException {
        DateMask dateMask = new DateMask(jsonParser, datemask);
        dateMask.parse();
        return dateMask;
    }
    
    /**
     * A null overflowAction makes the constructor throw IllegalArgumentException, because every
     * OverflowOption needs a default for columns that are not listed.
     */
    public static OverflowOption newOverflowOption(JsonParser jsonParser,
                                                   OverflowOption.OverflowAction overflowAction)
        throws JXADException {
        OverflowOption overflowOption =
            new OverflowOption(jsonParser, overflowAction); 
        overflowOption.parse();
        return overflowOption;
    }

    /**
     * The default pair is built from errorAction and defaultValue. A null errorAction throws
     * IllegalArgumentException in ErrorOptionPair, but a null defaultValue is accepted and simply
     * leaves the replacement empty.
     */
    public static ErrorOption newErrorOption(JsonParser jsonParser,
                                             ErrorOption.ErrorAction errorAction,
                                             String defaultValue)
        throws JXADException {
        ErrorOption errorOption =
            new ErrorOption(jsonParser, errorAction, defaultValue); 
        errorOption.parse();
        return errorOption;
    }

    /**
     * Unlike the other attributes, a column map has no default, so every column it should answer
     * for must be listed explicitly.
     */
    public static ColumnMap newColumnMap(JsonParser jsonParser)
        throws JXADException {
        ColumnMap columnMap =
            new ColumnMap(jsonParser); 
        columnMap.parse();
        return columnMap;
    }

    /**
     * Reads the colmap property and returns null when it is absent, so callers must handle null as
     * meaning no mapping was given.
     */
    public static ColumnMap newColumnMap(Properties accessParameters)
        throws JXADException {
        String parameterValue =
            accessParameters.getProperty(ACCESS_PARAMETER_COLMAP);
        if (LOG.isDebugEnabled())
            LOG.debug("colmap: " + parameterValue);
        // An absent property is not an error; the null check comes after the debug log, so the log
        // line shows "colmap: null" in that case.
        if (null == parameterValue)
            return null;
        try {
            // A MappingJsonFactory is used because its parsers come with the ObjectCodec that the
            // constructor requires.
            JsonFactory factory = new MappingJsonFactory();
            JsonParser jsonParser = factory.createJsonParser(parameterValue);
            return newColumnMap(jsonParser);
        } catch (JsonParseException jsonParseException) {
            throw new JXADException(JXADException.CODE.XADDOC,
                                    jsonParseException,
                                    MSG.XADDOC_GENERAL,
                                    "colmap");
        } catch (IOException ioException) {
            throw new JXADException(JXADException.CODE.XADDOC,
                                    ioException,
                                    MSG.IO_ERROR,
                                    "colmap");
        }
    }

    /**
     * Contract for subclasses: consume the whole token stream starting before its first token,
     * populate values and the default, and close the parser.
     */
    protected abstract void parse() throws JXADException;
    
    /**
     * Tries to read an optional "col" entry whose value is either one column name or an array of
     * names, and returns null when there is none. Because nextName has already advanced the
     * parser, a missing clause leaves the parser on the token that follows. For example, in
     * {"mask":"X"} it sits on the closing brace, which is why callers then check the current token
     * rather than reading a new one.
     */
    protected String[] parseColumnClause() throws JXADException {
        String[] columns = null;
        try {
            nextName(EnumSet.of(FIELD_NAME.col));               
            JsonToken jsonToken =
                nextToken(EnumSet.of(JsonToken.START_ARRAY,
                                     JsonToken.VALUE_STRING),
                          "[");           
            // An array such as ["a","b"] is bound in one call and leaves the parser on its closing
            // bracket. A lone string "a" becomes a one-element array.
            if (jsonToken.equals(JsonToken.START_ARRAY)) {            
                columns = (String[])jsonParser.readValueAs(new String[0].getClass());
            } else {
                columns = new String[]{jsonParser.getText()};
            }
        } catch (JsonParseException jsonParseException) {
            // no column clause, columns stays null
        } catch (JXADException jxadException) {
            // no column clause, columns stays null
        } catch (IOException ioException) {
            // Any JXADException or JsonParseException is taken to mean no column clause, including
            // a col entry whose value is a number. The caller's following check for the closing
            // brace then fails on that token, so the input is still rejected. Only other I/O
            // failures are reported here.
            throw new JXADException(JXADException.CODE.XADDOC,
                                    ioException,
                                    MSG.XADDOC_ACCESS_PARAMETER_PARSE_1,
                                    accessParameter,
                                    ioException.getMessage());
        }
        // Null means no col clause. A non-null result may still contain duplicates, which the
        // callers detect by counting successful inserts.
        return columns;
    }

    /**
     * Checks the token the parser already sits on without advancing. It never returns false: a
     * mismatch throws, naming the expected token text and the character offset.
     */
    protected boolean currentToken(JsonToken expected, String display)
        throws JXADException {
        JsonToken current = jsonParser.getCurrentToken();
        if (current != expected)
            throw new JXADException(JXADException.CODE.XADDOC,
                                    MSG.XADDOC_ACCESS_PARAMETER_PARSE,
                                    accessParameter,
                                    display,
                                    jsonParser.getTokenLocation().getCharOffset());
        return true;
    }

    /**
     * Advances exactly one token and fails unless it is in allowed. The display text is what the
     * error reports as expected, for example "}" or "mask value".
     */
    protected JsonToken nextToken(Set<JsonToken> allowed, String display)
        throws JXADException {
        JsonToken return_value = null;
        try {
            // At end of input nextToken returns null, which no allowed set contains, so reaching
            // the end early is reported as a parse error.
            return_value = jsonParser.nextToken();             
            if (!allowed.contains(return_value))
                throw new JXADException(JXADException.CODE.XADDOC,
                                        MSG.XADDOC_ACCESS_PARAMETER_PARSE,
                                        accessParameter,
                                        display,
                                        jsonParser.getTokenLocation().getCharOffset());
            return return_value;
        } catch (JsonParseException jsonParseException) {
            throw new JXADException(JXADException.CODE.XADDOC,
                                    jsonParseException,
                                    MSG.XADDOC_ACCESS_PARAMETER_PARSE,
                                    accessParameter,
                                    display,
                                    jsonParser.getTokenLocation().getCharOffset());
        } catch (IOException ioException) {
            throw new JXADException(JXADException.CODE.XADDOC,
                                    ioException,
                                    MSG.XADDOC_ACCESS_PARAMETER_PARSE,
                                    accessParameter,
                                    display,
                                    jsonParser.getTokenLocation().getCharOffset());
        }
    }

    /**
     * Advances one token and requires a field name that is both a FIELD_NAME constant and in
     * allowed. Any other token, an unknown name, or a known name out of place raises the same
     * error listing the allowed names. For EnumSet.of(FIELD_NAME.col) the list reads "col".
     */
    protected FIELD_NAME nextName(Set<FIELD_NAME> allowed)
        throws JXADException {
        
        try {
            if (JsonToken.FIELD_NAME == jsonParser.nextToken()) {
                FIELD_NAME field = null;            
                try {
                    // An unknown name leaves field null. The EnumSet lookup below then answers
                    // false for null, so it falls into the error path.
                    field = FIELD_NAME.valueOf(jsonParser.getCurrentName());
                } catch (IllegalArgumentException illegalArgumentException) {
                    // fall through, invalid or unrecognized field
                }                
                if (allowed.contains(field))
                    return field;
            }            
            // Reached both when the token is not a field name and when the name is not allowed.
            // That is what makes field order strict: for example, "col" before "mask" fails here.
            throw new JXADException(JXADException.CODE.XADDOC,
                                    MSG.XADDOC_ACCESS_PARAMETER_PARSE,
                                    accessParameter,
                                    formatSet(allowed, "|"),
                                    jsonParser.getTokenLocation().getCharOffset());
        } catch (JsonParseException jsonParseException) {
            throw new JXADException(JXADException.CODE.XADDOC,
                                    jsonParseException,
                                    MSG.XADDOC_ACCESS_PARAMETER_PARSE,
                                    accessParameter,
                                    formatSet(allowed, "|"),
                                    jsonParser.getTokenLocation().getCharOffset());
        } catch (IOException ioException) {
            throw new JXADException(JXADException.CODE.XADDOC,
                                    ioException,
                                    MSG.XADDOC_ACCESS_PARAMETER_PARSE,
                                    accessParameter,
                                    formatSet(allowed, "|"),
                                    jsonParser.getTokenLocation().getCharOffset());
        }        
    }

    /**
     * Turns a set's toString form into a separator-joined list by dropping the brackets and
     * replacing the ", " separators. For example, "[reject, setnull, replace]" with "|" becomes
     * "reject|setnull|replace". An empty set yields an empty string.
     */
    protected static String formatSet(Set<?> set, String separator) {
        String string = set.toString();
        return string.substring(1, string.length()-1).replace(", ", separator);    
    }
    
    /**
     * Stores a value only for a column seen for the first time and returns whether it did. The
     * setters count these results to detect a column listed twice, either in one clause or across
     * objects.
     */
    protected boolean addValue(K key, V value) {
        if (null == key)
            throw new IllegalArgumentException("key is null");
        if (null == value)
            throw new IllegalArgumentException("value is null");
        if (values.containsKey(key))
            return false;
        values.put(key, value);
        return true;
    }
    
    /**
     * Falls back to the default when the column has no entry. Since addValue rejects null values,
     * a null from the map always means the column was never listed.
     */
    protected V getValue(K key) {
        V value = values.get(key);
        return value != null ? value : getDefaultValue();
    }
      
    /**
     * Null is rejected here, so a DateMask, OverflowOption or ErrorOption always has a non-null
     * default.
     */
    protected void setDefaultValue(V value) {
        if (null == value)
            throw new IllegalArgumentException("value is null");
        defaultValue = value;
    }
    
    protected V getDefaultValue() {
        return defaultValue;
    }
    
    /**
     * Maps column names to date mask strings, with a default mask for every unlisted column.
     * Accepts one object or an array of objects, each written as {"mask":...} with an optional
     * "col" after it.
     */
    public static class DateMask extends ColumnAttribute<String,String>{

        /**
         * The caller's datemask becomes the default until an object without a col clause replaces
         * it.
         */
        DateMask(JsonParser jsonParser, String datemask) {            
            super(jsonParser, ACCESS_PARAMETER_DATEMASK);
            setDefaultValue(datemask);
        }
        
        /**
         * Reads the first token, then loops once per object. Inside an array it first steps to the
         * next object or the closing bracket. After each object it stops unless the parsing
         * context is still an array. For example, [{"mask":"A"},{"mask":"B","col":"c"}] sets the
         * default to A and maps c to B. An empty array [] leaves the constructor's default in
         * place.
         */
        @Override
        protected void parse() throws JXADException {
            try {
                int defaults = 0;
                JsonToken jsonToken = null;
                jsonParser.nextToken();
                while (true) {
                    // True both right after the opening bracket and after each object's closing
                    // brace inside the array, so this steps past them to the next element.
                    if (jsonParser.getParsingContext().inArray()) {
                        jsonToken = jsonParser.nextToken();
                        if (jsonToken == JsonToken.END_ARRAY)
                            break;
                    }

                    // The first token of the input, or the element just read, must open an object.
                    // A bare string or number at top level is therefore rejected here.
                    currentToken(JsonToken.START_OBJECT, "{");
                    nextName(EnumSet.of(FIELD_NAME.mask));                    
                    nextToken(EnumSet.of(JsonToken.VALUE_STRING), "mask value");
                    String mask = jsonParser.getText();
                
                    // Must follow the mask value because nextName enforces order. Leaves the
                    // parser on the closing brace when the clause is absent, or on the last token
                    // of the clause when it is present.
                    String[] columns = parseColumnClause();
                    if (null == columns) {
                        ++defaults;                        
                        // Only one object may lack a col clause. A second one would silently
                        // replace the first default, so it is reported instead.
                        if (defaults > 1)
                            throw new JXADException(JXADException.CODE.XADDOC,
                                                    MSG.XADDOC_ACCESS_PARAMETER_PARSE_2,
                                                    accessParameter);
                        // Without a clause the closing brace has already been consumed by nextName
                        // inside parseColumnClause, so it is checked in place. With a clause, the
                        // brace is the next token.
                        currentToken(JsonToken.END_OBJECT, "}");
                    } else
                        nextToken(EnumSet.of(JsonToken.END_OBJECT), "}");
                    
                    if (null != columns) {
                        // Fewer successful inserts than listed columns means a duplicate. For
                        // example, "col":["a","a"] inserts 1 of 2, and a column mapped by an
                        // earlier object also counts as a miss.
                        if (setMask(mask, columns) != columns.length)
                            throw new JXADException(JXADException.CODE.XADDOC,
                                                    MSG.XADDOC_ACCESS_PARAMETER_PARSE_3,
                                                    accessParameter);
                    } else
                        setDefaultValue(mask);

                    // After a top-level object the context is the root, not an array, so a single
                    // object ends the loop after one pass.
                    if (!jsonParser.getParsingContext().inArray())
                        break;
                    
                }
                // After the value, the next token must be the end of input (null). Trailing
                // content such as a second top-level object is reported with its offset.
                if (null != jsonParser.nextToken())
                    throw new JXADException(JXADException.CODE.XADDOC,
                                            MSG.XADDOC_ACCESS_PARAMETER_PARSE_4,
                                            accessParameter,
                                            jsonParser.getTokenLocation().getCharOffset());
            } catch (JsonParseException jsonParseException) {
                throw new JXADException(JXADException.CODE.XADDOC,
                                        jsonParseException,
                                        MSG.XADDOC_ACCESS_PARAMETER_PARSE_1,
                                        accessParameter,
                                        jsonParseException.getMessage());
            } catch (IOException ioException) {
                throw new JXADException(JXADException.CODE.XADDOC,
                                        ioException,
                                        MSG.XADDOC_ACCESS_PARAMETER_PARSE_1,
                                        accessParameter,
                                        ioException.getMessage());
            } finally {
                // Closing runs on success and on failure alike, so the parser is never usable
                // after parse. A close failure is only logged, so it never hides the parse result
                // or error.
                try {
                    jsonParser.close();
                } catch (IOException ioException) {
                    LOG.debug("error closing JSON parser", ioException);
                }
            }                            
        }
        
        /**
         * Returns how many columns were newly stored, which parse compares against the number
         * listed.
         */
        private int setMask(String mask, String[] columns) {
            if (null == mask)
                throw new IllegalArgumentException("mask is null");
            if (null == columns)
                throw new IllegalArgumentException("columns is null");
            int count = 0;
            for (String column : columns) {
                if (addValue(column, mask))
                    ++count;
            }
            return count;
        }
        
        /**
         * Returns the mask for the column, or the default mask when the column was not listed.
         */
        public String getMask(String column) {
            return getValue(column);
        }
                
    }

    /**
     * Maps column names to an overflow action, using the same single-object-or-array layout as
     * DateMask but with {"action":...} in place of mask.
     */
    public static class OverflowOption
        extends ColumnAttribute<String,OverflowOption.OverflowAction>{

        /**
         * The constant names are the literal JSON values, bound by readValueAs, so "truncate" is
         * accepted and "TRUNCATE" is not.
         */
        public enum OverflowAction { error, truncate }
        
        /**
         * The given action stays the default for unlisted columns unless an object without col
         * overrides it.
         */
        OverflowOption(JsonParser jsonParser,
                       OverflowAction defaultAction) {            
            super(jsonParser, ACCESS_PARAMETER_OVERFLOW);
            setDefaultValue(defaultAction);
        }
        
        @Override
        protected void parse() throws JXADException {            
            try {
                int defaults = 0;
                JsonToken jsonToken = null;
                jsonParser.nextToken();
                while (true) {
                    if (jsonParser.getParsingContext().inArray()) {
                        jsonToken = jsonParser.nextToken();
                        if (jsonToken == JsonToken.END_ARRAY)
                            break;
                    }

                    currentToken(JsonToken.START_OBJECT, "{");
                    nextName(EnumSet.of(FIELD_NAME.action));                    
                    nextToken(EnumSet.of(JsonToken.VALUE_STRING), "action value");
                    
                    // Binds the current string token to an enum constant through the parser's
                    // codec. A string naming no constant makes readValueAs throw, which reaches
                    // the IOException handler below and is reported with the library's message.
                    OverflowAction overflowAction = 
                        jsonParser.readValueAs(OverflowAction.class);  
                    // Duplicate columns and multiple defaults are handled exactly as in
                    // DateMask.parse, and for the same reasons.
                    String[] columns = parseColumnClause();
                    if (null == columns) {
                        ++defaults;                        
                        if (defaults > 1)
                            throw new JXADException(JXADException.CODE.XADDOC,
                                                    MSG.XADDOC_ACCESS_PARAMETER_PARSE_2,
                                                    accessParameter);
                        currentToken(JsonToken.END_OBJECT, "}");
                    } else
                        nextToken(EnumSet.of(JsonToken.END_OBJECT), "}");
                    
                    if (columns != null) {
                        if (setAction(overflowAction, columns) != columns.length)
                            throw new JXADException(
                                JXADException.CODE.XADDOC,
                                MSG.XADDOC_ACCESS_PARAMETER_PARSE_3,
                                accessParameter);
                    } else {
                        setDefaultValue(overflowAction);
                    }

                    if (!jsonParser.getParsingContext().inArray())
                        break;
                }
                // Anything after the parsed value, other than end of input, is rejected.
                jsonToken = jsonParser.nextToken();
                if (null != jsonToken)
                    throw new JXADException(JXADException.CODE.XADDOC,
                                            MSG.XADDOC_ACCESS_PARAMETER_PARSE_4,
                                            accessParameter,
                                            jsonParser.getTokenLocation().getCharOffset());
            } catch (JsonParseException jsonParseException) {
                throw new JXADException(JXADException.CODE.XADDOC,
                                        jsonParseException,
                                        MSG.XADDOC_ACCESS_PARAMETER_PARSE_1,
                                        accessParameter,
                                        jsonParseException.getMessage());

            } catch (IOException ioException) {
                throw new JXADException(JXADException.CODE.XADDOC,
                                        ioException,
                                        MSG.XADDOC_ACCESS_PARAMETER_PARSE_1,
                                        accessParameter,
                                        ioException.getMessage());
            } finally {
                try {
                    jsonParser.close();
                } catch (IOException ioException) {
                    LOG.debug("error closing JSON parser", ioException);
                }
            }            
        }
        
        /**
         * Counts the columns newly assigned so that parse can detect duplicates.
         */
        private int setAction(OverflowAction overflowAction, String[] columns) {
            if (null == overflowAction)
                throw new IllegalArgumentException("action is null");
            if (null == columns)
                throw new IllegalArgumentException("columns is null");
            int count = 0;
            for (String column : columns) {
                if (addValue(column, overflowAction))
                    ++count;
            }
            return count;
        }
        
        /**
         * Falls back to the default action when the column was not listed.
         */
        public OverflowAction getAction(String column) {
            return getValue(column);
        }

    }

    /**
     * Immutable pair of an error action and an optional replacement text. The one-argument
     * constructor leaves the replacement null.
     */
    public static class ErrorOptionPair { 

        private final ErrorOption.ErrorAction action;

        private final String replace;

        public ErrorOptionPair(ErrorOption.ErrorAction errorAction) {
            super();
            if (null == errorAction)
                throw new IllegalArgumentException("action is null");
            action = errorAction;
            replace = null;
        }

        public ErrorOptionPair(ErrorOption.ErrorAction errorAction, String replaceValue) {
            super();
            if (null == errorAction)
                throw new IllegalArgumentException("action is null");
            action = errorAction;
            // The replacement may be null even for the replace action when it comes from the
            // default passed to newErrorOption.
            replace = replaceValue;
        }

        public ErrorOption.ErrorAction getAction() {
            return action;
        }

        public String getReplace() {
            return replace;
        }

    }
    
    /**
     * Maps column names to an ErrorOptionPair. Each object is {"action":...}, followed by a
     * required "value" string only when the action is replace, and then an optional "col". The
     * fields must appear in that order.
     */
    public static class ErrorOption
        extends ColumnAttribute<String,ErrorOptionPair> {

        public enum ErrorAction { reject, setnull, replace }

        /**
         * The allowed action names joined by "|", computed once and shown in the error when the
         * action value is not a string.
         */
        private static final String actionValues =
            formatSet(EnumSet.allOf(ErrorAction.class), "|"); 
        
        ErrorOption(JsonParser jsonParser,
                        ErrorAction action,
                        String defaultValue) {
            super(jsonParser, ACCESS_PARAMETER_ERROROPT);
            // The default pair is built before parsing, so a null action fails at construction
            // with IllegalArgumentException.
            setDefaultValue(new ErrorOptionPair(action, defaultValue));
        }
        
        @Override
        protected void parse() throws JXADException {
            try {
                int defaults = 0;
                JsonToken jsonToken = null;
                jsonParser.nextToken();
                while (true) {
                    if (jsonParser.getParsingContext().inArray()) {
                        jsonToken = jsonParser.nextToken();
                        if (jsonToken == JsonToken.END_ARRAY)
                            break;
                    }

                    currentToken(JsonToken.START_OBJECT, "{");
                    nextName(EnumSet.of(FIELD_NAME.action));                    
                    // Only the token type is checked here. Whether the string names an action is
                    // decided by readValueAs next.
                    nextToken(EnumSet.of(JsonToken.VALUE_STRING), actionValues);

                    ErrorAction errorAction = 
                        jsonParser.readValueAs(ErrorAction.class);
                    ErrorOptionPair errorOption = null;
                    // Only replace takes a value field. For reject or setnull, a "value" field
                    // makes the later col check fail and is then reported as a missing closing
                    // brace.
                    if (errorAction.equals(ErrorAction.replace)) {
                        nextName(EnumSet.of(FIELD_NAME.value));           
                        nextToken(EnumSet.of(JsonToken.VALUE_STRING), "value");
                        String value = jsonParser.getText();
                        errorOption = new ErrorOptionPair(errorAction, value);
                    } else {
                        errorOption= new ErrorOptionPair(errorAction);
                    }
                    
                    // Read after the optional value field. For example,
                    // {"action":"replace","value":"0","col":["a","b"]} maps both a and b to the
                    // pair (replace, "0").
                    String[] columns = parseColumnClause();
                    if (null == columns) {
                        ++defaults;                        
                        if (defaults > 1)
                            throw new JXADException(JXADException.CODE.XADDOC,
                                                    MSG.XADDOC_ACCESS_PARAMETER_PARSE_2,
                                                    accessParameter);
                        currentToken(JsonToken.END_OBJECT, "}");
                    } else
                        nextToken(EnumSet.of(JsonToken.END_OBJECT), "}");
                    
                    // The same ErrorOptionPair instance is stored for every listed column. Since
                    // the pair is immutable, sharing it is harmless.
                    if (columns != null) {
                        if (setAction(errorOption, columns) != columns.length)
                            throw new JXADException(JXADException.CODE.XADDOC,
                                                    MSG.XADDOC_ACCESS_PARAMETER_PARSE_3,
                                                    accessParameter);
                    } else {
                        // An object without col replaces the default pair given at construction; a
                        // second such object was already rejected above.
                        setDefaultValue(errorOption);
                    }

                    if (!jsonParser.getParsingContext().inArray())
                        break;
                }
                jsonToken = jsonParser.nextToken();
                if (null != jsonToken) {
                    throw new JXADException(JXADException.CODE.XADDOC,
                                            MSG.XADDOC_ACCESS_PARAMETER_PARSE_4,
                                            accessParameter,
                                            jsonParser.getTokenLocation().getCharOffset());
                }
            } catch (JsonParseException jsonParseException) {
                throw new JXADException(JXADException.CODE.XADDOC,
                                        jsonParseException,
                                        MSG.XADDOC_ACCESS_PARAMETER_PARSE_1,
                                        accessParameter,
                                        jsonParseException.getMessage());
            } catch (IOException ioException) {
                throw new JXADException(JXADException.CODE.XADDOC,
                                        ioException,
                                        MSG.XADDOC_ACCESS_PARAMETER_PARSE_1,
                                        accessParameter,
                                        ioException.getMessage());
            } finally {
                try {
                    jsonParser.close();
                } catch (IOException ioException) {
                    LOG.debug("error closing JSON parser", ioException);
                }
            }            
        }
        
        private int setAction(ErrorOptionPair errorOption, String[] columns) {
            if (null == errorOption)
                throw new IllegalArgumentException("errorOption is null");
            if (null == columns)
                throw new IllegalArgumentException("columns is null");
            int count = 0;
            for (String column : columns) {
                if (addValue(column, errorOption))
                    ++count;
            }
            return count;
        }
        
        /**
         * Returns the column's pair, or the default pair when the column was not listed.
         */
        public ErrorOptionPair getAction(String column) {
            return getValue(column);
        }

    }

    /**
     * Maps a column name to a field name. Each object must be exactly {"col":...,"field":...},
     * both as single strings, and there is no default.
     */
    public static class ColumnMap
        extends ColumnAttribute<String,String>{

        /**
         * No default is set, so getField returns null for any column not listed.
         */
        ColumnMap(JsonParser jsonParser) {
            super(jsonParser, ACCESS_PARAMETER_COLMAP);
        }

        @Override
        protected void parse() throws JXADException {
            try {
                JsonToken jsonToken = null;
                jsonParser.nextToken();
                while (true) {
                    if (jsonParser.getParsingContext().inArray()) {
                        jsonToken = jsonParser.nextToken();
                        if (jsonToken == JsonToken.END_ARRAY)
                            break;
                    }

                    // Unlike the other attributes, col is mandatory and holds one name only, so
                    // parseColumnClause is not used here.
                    currentToken(JsonToken.START_OBJECT, "{");
                    nextName(EnumSet.of(FIELD_NAME.col));                    
                    nextToken(EnumSet.of(JsonToken.VALUE_STRING), "name");
                    String column = jsonParser.getText();
                    nextName(EnumSet.of(FIELD_NAME.field));
                    nextToken(EnumSet.of(JsonToken.VALUE_STRING), "name");
                    String field = jsonParser.getText();
                    // The closing brace must follow field immediately, so extra entries in an
                    // object are rejected.
                    nextToken(EnumSet.of(JsonToken.END_OBJECT), "}");

                    // A column mapped twice fails at once, because addValue keeps the first
                    // mapping and returns false.
                    if (!addValue(column, field))
                        throw new JXADException(JXADException.CODE.XADDOC,
                                                MSG.XADDOC_ACCESS_PARAMETER_PARSE_3,
                                                accessParameter);
                    
                    if (!jsonParser.getParsingContext().inArray())
                        break;
                    
                }
                // Input must end right after the top-level object or array.
                if (null != jsonParser.nextToken())
                    throw new JXADException(JXADException.CODE.XADDOC,
                                            MSG.XADDOC_ACCESS_PARAMETER_PARSE_4,
                                            accessParameter,
                                            jsonParser.getTokenLocation().getCharOffset());
            } catch (JsonParseException jsonParseException) {
                throw new JXADException(JXADException.CODE.XADDOC,
                                        jsonParseException,
                                        MSG.XADDOC_ACCESS_PARAMETER_PARSE_1,
                                        accessParameter,
                                        jsonParseException.getMessage());
            } catch (IOException ioException) {
                throw new JXADException(JXADException.CODE.XADDOC,
                                        ioException,
                                        MSG.XADDOC_ACCESS_PARAMETER_PARSE_1,
                                        accessParameter,
                                        ioException.getMessage());
            } finally {
                try {
                    jsonParser.close();
                } catch (IOException ioException) {
                    LOG.debug("error closing JSON parser", ioException);
                }
            }                            
        }
                
        /**
         * Returns null for a column with no mapping, because no default is ever set.
         */
        public String getField(String column) {
            return getValue(column);
        }
                
    }

}
