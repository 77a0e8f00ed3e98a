/*
 * Turns a message key into readable error text for the loader. Each MSG constant's name is looked
 * up in a resource bundle, loaded once for the JVM default locale when the class initializes and
 * held in s_bundle. getString returns the stored text as is when no arguments are given, or fills
 * its {n} slots with MessageFormat when they are. A key with no stored text yields a fallback
 * string instead of an exception, so callers always get text for an exception or a log line.
 */
package oracle.hadoop.loader.messages;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Utility to access message resources.
 *
 */
public class OraLoaderMessage {

    /**
     * Defines error message keys.
     */
    public static enum MSG {

        /**
         * Each constant's name, via toString, is the lookup key in OraLoaderResourceBundle, so
         * renaming a constant changes the key on both sides at once; a constant with no entry
         * there still compiles and gets the fallback text from getString.
         */
        TABLE_CONFIG_UNSUPP_LOAD_TARGET_COL, // unsupported load target column datatype
        TABLE_CONFIG_NOT_LOAD_TARGET_COL, // not a load target column datatype 
        TABLE_CONFIG_PARTITION_ERROR,
        TABLE_CONFIG_UNSUPP_INTERVAL_TYPE,

        OLH_CONFIG_NO_COLS_TO_LOAD, // no columns to load
        OLH_CONFIG_INVALID_PROPERTY, // invalid property
        OLH_CONFIG_CONFLICTING_PROPERTIES, // conflicting properties
        OLH_PROPERTIES_INCONSISTENT_VALUES,
        OLH_PROPERTIES_INCONSISTENT_VALUE_LENGTHS,
        OLH_CONFIG_INVALID_CONF, // invalid configuration
        OLH_CONFIG_DB_CONN_ERROR,
        OLH_CONFIG_LOADER_MAP_META_MISMATCH,
        OLH_CONFIG_LOAD_COL_NOT_FOUND,
        OLH_CONFIG_SORTKEY_COL_NOT_FOUND,
        OLH_CONFIG_DUPLICATE_LOAD_COL,
        OLH_CONFIG_INITIALIZE,
        OLH_CONFIG_SA_UTIL_NULL_CONSOLE, // no console found
        OLH_CONFIG_SA_UTIL_INVALID_PASSWORD, // invalid password
        OLH_CONFIG_INVALID_TABLE_NAME, // invalid table name
        OLH_CONFIG_SORT_ERROR, // number of reducers is 0
        OLH_CONFIG_DIRECT_PATH, // OCI Direct Path requirements not met
        OLH_CONFIG_INVALID_DATE_FORMAT, // invalid date format for column
        OLH_CONFIG_DEPRECATED_PROP, // use of deprecated property
      
        PART_INVALID_KEY_COL, // invalid column type in partition key
        PART_INVALID_INTERVAL_KEY, // invalid value for interval partition key
        PART_KEY_NOT_FOUND, // key does not map to valid partition
        PART_MAX_PARTITION_EXCEEDED, // partition number exceeds maximum
        PART_TOTAL_SUBPART_EXCEEDS_MAX, // total number of partitions and subpartitions exceeds maximum
        PART_UNSUPPORTED_PARTITION_TYPE, // unsupported partition type
        PART_ERROR_COMPUTING_KEY, // unable to compute partition key
     
        PARSE_ERROR_INVALID_NUMBER, // invalid numeric value
        PARSE_ERROR_INVALID_VALUE, // invalid value
        PARSE_ERROR_INPUT_DATA, // invalid input record
        PARSE_ERROR_GENERIC, // general parsing error
        /**
         * The _1 text takes one argument, the input type; the _2 text takes two, the target first
         * and then the input type, so callers must pass them in that order.
         */
        PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_1,
        PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2,
        PARSE_ERROR_INVALID_MONTHS, // invalid months in interval
        PARSE_ERROR_INVALID_HOURS, // invalid hours in interval
        PARSE_ERROR_INVALID_MINUTES, // invalid minutes in interval
        PARSE_ERROR_INVALID_SECONDS, // invalid seconds in interval
        PARSE_ERROR_INVALID_TZ_OFFSET, // invalid time zone offset
        PARSE_ERROR_INVALID_TZ_REGION, // unsupported time zone region
        PARSE_ERROR_INVALID_NANOS, // invalid nanoseconds in interval
        PARSE_ERROR_EXCEEDS_PRECISION, // input data exceeds specified precision/scale                                    
        PARSE_ERROR_EXCEEDS_LIMIT, // input data exceeds specified length
        PARSE_ERROR_FIELD_NOT_IN_INPUT,
        PARSE_NAMED_FIELD_GENERIC_ERROR,
        PARSE_ERROR_INVALID_CHARSET_ID,  // can not find character set by id
        
        PARSER_SETUP_ERROR, // Bad parser setup, may be an illegal character for enclosing or trimming
        PARSER_ERROR_BAD_CHAR_OUTSIDE_ENCLOSURE, // character outside enclosing char found
        PARSER_ERROR_UNFINISHED_ENCLOSURE, // enclosing not finished
        PARSER_ERROR_PATTERN_DOES_NOT_MATCH,

        JDBC_BIND_ERROR, // Can not translate type to Oracle type
        OCI_ERROR, // An OCI error occurred
        OCI_MAX_DESCRIPTORS, // Batch size too large for TIMESTAMP or INTERVAL columns

        IO_ERROR_FETCH_METADATA, // error fetching table metadata
        IO_ERROR_PARSE_METADATA, // error parsing table metadata
        IO_ERROR_FILE_EXISTS,// error creating file: file already exists
        IO_ERROR_FILE_OPEN, // error opening a file
        IO_ERROR_FILE_READ, // error reading a file
        IO_ERROR_FILE_WRITE, // error writing a file
        IO_ERROR_XML_PARSE, // error parsing xml
    
        GENERIC_ERROR_INVALID_ARG, // Invalid or missing argument
        GENERIC_ERROR_CREATE_SAXPARSER,
    	
        INTERNAL_ERROR,
        
        SKIPPING_RECORD,
        
        SAMPLER_CONFIG_INVALID_PROPERTY,
        SAMPLER_CONFIG_REDUCERS,
        SAMPLER_CONFIG_EMPTY_INPUT,
        SAMPLER_ERROR_INPUTFORMAT,
        SAMPLER_ERROR_NEED_MORE_SAMPLES,
        SAMPLER_RUN_ERROR,

        /**
         * These texts place ids as reducer, quantile, DB partition ({0}, {1}, {2}), or quantile
         * then DB partition for the two key checks.
         */
        PARTITION_FILE_INVALID_REDUCER_ID,
        PARTITION_FILE_INVALID_REDUCER_ASSIGN,
        PARTITION_FILE_INVALID_PERCENT_DATA,
        PARTITION_FILE_INVALID_SORTED_KEY,
        PARTITION_FILE_INVALID_UNSORTED_KEY,

        HIVE_COL_TYPE_NOT_SUPPORTED,
        HIVE_TABLE_TYPE_NOT_SUPPORTED    
    }

    /*
     * Name of the resource bundle with message texts.
     */
    private static final String RSRC_BUNDLE_NAME =
            "oracle.hadoop.loader.messages.OraLoaderResourceBundle";
    /*
     * The resource bundle.
     */
    private static ResourceBundle s_bundle = OraLoaderMessage.getBundle(Locale.getDefault());

    /**
     * Returns a resource bundle with the given locale.
     *
     * @param locale Locale for the bundle.
     * @return ResourceBundle for the given locale.
     */
    private static ResourceBundle getBundle(Locale locale) {
        // getBundle tries the most specific locale first, for example
        // OraLoaderResourceBundle_fr_FR, then _fr, then the base class, so a locale-specific
        // subclass would override these texts; if none is found it throws
        // MissingResourceException, which during static initialization surfaces as
        // ExceptionInInitializerError.
        return ResourceBundle.getBundle(RSRC_BUNDLE_NAME, locale);
    }

    /**
     * Gets a message string for the given error message key and substitutes
     * the parameters in the message with given values.
     *
     * @param key Error message key.
     * @param params List of parameters
     * @return String text of the error message.
     */
    public static String getString(MSG key, Object... params) {
        String result;

        try {
            // With no arguments the stored text comes back unchanged, so {0} stays literal. With
            // arguments, getString(MSG.IO_ERROR_FILE_OPEN, "a.txt") gives error opening file:
            // "a.txt" and a trailing space. Numbers are formatted for the default locale, so 1234
            // becomes 1,234 in US English. Extra arguments are ignored, and a slot with no
            // argument stays as {n}.
            if (params.length == 0)
                result = s_bundle.getString(key.toString());
            else
                result =
                        MessageFormat.format(s_bundle.getString(key.toString()), params);
        } catch (MissingResourceException e) {
            // Reached when the bundle has no entry for the key, and it yields, for example, "error
            // message not found: INTERNAL_ERROR" so that a missing text does not turn an error
            // report into a second exception. Only this exception is caught; a pattern that
            // MessageFormat rejects still propagates.
            result = "error message not found: " + key.toString();
        }

        return result;
    }

}
