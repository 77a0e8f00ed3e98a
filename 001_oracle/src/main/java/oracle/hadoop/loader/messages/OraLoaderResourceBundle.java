/*
 * Supplies the base-locale texts that OraLoaderMessage looks up. Each row pairs an MSG constant's
 * name with a MessageFormat pattern. The arguments given to OraLoaderMessage.getString fill the
 * pattern's {0}, {1} and {2} slots in order. The ResourceBundle machinery reads getContents to
 * build its key-to-text lookup, so adding a message means adding an MSG constant and a row here
 * with the same name.
 */
package oracle.hadoop.loader.messages;

import java.util.ListResourceBundle;

/**
 * Message texts for {@link OraLoaderMessage}.
 */
public class OraLoaderResourceBundle extends ListResourceBundle {

    /**
     * Each inner array must hold exactly a String key followed by its text, and keys are built
     * from MSG.toString so they track the enum constant names. Patterns use MessageFormat syntax:
     * a single quote opens a quoted section and braces must balance, so an apostrophe in a text
     * must be written twice. For example, PARSE_ERROR_EXCEEDS_LIMIT formatted with "VARCHAR2", 10,
     * 12 gives "value exceeds VARCHAR2 length limit(10) actual(12)".
     */
    static final Object[][] MESSAGE_TEXTS = {
        {OraLoaderMessage.MSG.TABLE_CONFIG_UNSUPP_LOAD_TARGET_COL.toString(), 
         "unsupported load target column \"{0}\""},
        {OraLoaderMessage.MSG.TABLE_CONFIG_NOT_LOAD_TARGET_COL.toString(), 
         "{0} column \"{1}\" is not a load target column"},
         {OraLoaderMessage.MSG.PART_INVALID_INTERVAL_KEY.toString(), 
         "{0} value not allowed for interval partition key"},
         {OraLoaderMessage.MSG.PART_KEY_NOT_FOUND.toString(), 
         "partition key does not map to any partition"},

        {OraLoaderMessage.MSG.PART_INVALID_KEY_COL.toString(), 
         "column type \"{0}\" not allowed in key"},
        {OraLoaderMessage.MSG.PART_ERROR_COMPUTING_KEY.toString(), 
         "unable to compute partition key \"{0}\""},
        {OraLoaderMessage.MSG.PART_UNSUPPORTED_PARTITION_TYPE.toString(), 
         "unsupported table partition type"},
        {OraLoaderMessage.MSG.PART_MAX_PARTITION_EXCEEDED.toString(), 
         "key maps to a partition beyond the maximum permitted number of partitions"},
         {OraLoaderMessage.MSG.PART_TOTAL_SUBPART_EXCEEDS_MAX.toString(), 
         "total number of partitions/subpartitions exceeds the maximum limit"},
                  
        {OraLoaderMessage.MSG.INTERNAL_ERROR.toString(), 
         "internal error: {0}"},

        {OraLoaderMessage.MSG.OLH_CONFIG_NO_COLS_TO_LOAD.toString(), 
         "no columns to load"},
         {OraLoaderMessage.MSG.OLH_CONFIG_LOADER_MAP_META_MISMATCH.toString(), 
         "table or schema \"{0}\" in loader map (target table) does not match metadata \"{1}\""},
        {OraLoaderMessage.MSG.OLH_CONFIG_LOAD_COL_NOT_FOUND.toString(), 
         "load target column \"{0}\" does not exist in the table \"{1}\""},
        {OraLoaderMessage.MSG.OLH_CONFIG_SORTKEY_COL_NOT_FOUND.toString(), 
         "sort key column \"{0}\" does not exist in the table \"{1}\""},
        {OraLoaderMessage.MSG.OLH_CONFIG_DUPLICATE_LOAD_COL.toString(), 
         "duplicate column name \"{0}\" in loader map file"},
        {OraLoaderMessage.MSG.OLH_CONFIG_INVALID_PROPERTY.toString(), 
         "missing or invalid property \"{0}\" value"},
         {OraLoaderMessage.MSG.OLH_CONFIG_CONFLICTING_PROPERTIES.toString(), 
         "conflicting properties {0}"},
        {OraLoaderMessage.MSG.OLH_PROPERTIES_INCONSISTENT_VALUES.toString(), 
         "the values for \"{0}\" and \"{1}\" should be different. "},
        {OraLoaderMessage.MSG.OLH_PROPERTIES_INCONSISTENT_VALUE_LENGTHS.toString(), 
         "properties \"{0}\" and \"{1}\" must be either both empty or both not empty."},
        {OraLoaderMessage.MSG.OLH_CONFIG_INVALID_CONF.toString(), 
         "null or empty configuration"},
        {OraLoaderMessage.MSG.OLH_CONFIG_DEPRECATED_PROP.toString(), 
         "property \"{0}\" is deprecated; use \"{1}\" instead"},
         {OraLoaderMessage.MSG.OLH_CONFIG_INITIALIZE.toString(), 
         "error during initialization: {0}"},
        {OraLoaderMessage.MSG.OLH_CONFIG_DB_CONN_ERROR.toString(), 
         "Oracle database connection error: {0}"},
        {OraLoaderMessage.MSG.OLH_CONFIG_INVALID_TABLE_NAME.toString(), 
         "invalid database table or schema name: \"{0}\""},
         {OraLoaderMessage.MSG.OLH_CONFIG_SORT_ERROR.toString(), 
         "cannot sort by key when number of reducers is zero"},
         {OraLoaderMessage.MSG.OLH_CONFIG_DIRECT_PATH.toString(), 
         "OCI Direct Path requires a partitioned table and one or more reduce tasks"},
         {OraLoaderMessage.MSG.OLH_CONFIG_INVALID_DATE_FORMAT.toString(), 
         "Could not create SimpleDateFormat \"{0}\" for column \"{1}\""},
        {OraLoaderMessage.MSG.PARSE_ERROR_INVALID_NUMBER.toString(), 
         "invalid number"},
        {OraLoaderMessage.MSG.PARSE_ERROR_INVALID_MONTHS.toString(), 
         "months must be between {0} and {1}"},
        {OraLoaderMessage.MSG.PARSE_ERROR_INVALID_HOURS.toString(), 
         "hours must be between {0} and {1}"},
        {OraLoaderMessage.MSG.PARSE_ERROR_INVALID_MINUTES.toString(), 
         "minutes must be between {0} and {1}"},
        {OraLoaderMessage.MSG.PARSE_ERROR_INVALID_SECONDS.toString(), 
         "seconds must be between {0} and {1}"},
        {OraLoaderMessage.MSG.PARSE_ERROR_INVALID_TZ_OFFSET.toString(), 
         "time zone offset must be between -12:59 and +14:00 [{0}]"},  
        {OraLoaderMessage.MSG.PARSE_ERROR_INVALID_TZ_REGION.toString(), 
         "time zone region {0} is not suported"},  
        {OraLoaderMessage.MSG.PARSE_ERROR_INVALID_NANOS.toString(), 
         "nanoseconds must be between 0 and 999999999 [{0}]"},  
        {OraLoaderMessage.MSG.PARSE_ERROR_EXCEEDS_PRECISION.toString(), 
         "{0} {1} exceeds precision"},
        {OraLoaderMessage.MSG.PARSE_ERROR_EXCEEDS_LIMIT.toString(), 
         "value exceeds {0} length limit({1}) actual({2})"},
        {OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA.toString(), 
         "error parsing input data: {0}"},
        {OraLoaderMessage.MSG.PARSE_ERROR_GENERIC.toString(), 
         "{0} parse error: {1} at index {2}"},
        {OraLoaderMessage.MSG.PARSE_ERROR_FIELD_NOT_IN_INPUT.toString(), 
         "field \"{0}\" not found in input record with fields {1}"},
        {OraLoaderMessage.MSG.PARSE_NAMED_FIELD_GENERIC_ERROR.toString(), 
         "error while processing input record field \"{0}\": {1}"},    
         {OraLoaderMessage.MSG.PARSE_ERROR_INVALID_CHARSET_ID.toString(), 
         "Can not make character set from id {0}"},  
        {OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_1.toString(), 
         "input field type \"{0}\" is not supported"},
         {OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2.toString(), 
         "\"{0}\" cannot be parsed from input type \"{1}\""},
        {OraLoaderMessage.MSG.PARSER_SETUP_ERROR.toString(), 
         "Bad terminator or encloser value"},
        {OraLoaderMessage.MSG.PARSER_ERROR_BAD_CHAR_OUTSIDE_ENCLOSURE.toString(), 
         "Invalid character \"{0}\" outside an enclosed string"},
        {OraLoaderMessage.MSG.PARSER_ERROR_UNFINISHED_ENCLOSURE.toString(), 
         "Record terminator found before trailing field encloser"},
        {OraLoaderMessage.MSG.PARSER_ERROR_PATTERN_DOES_NOT_MATCH.toString(), 
         "Input does not match the pattern"},
         {OraLoaderMessage.MSG.OLH_CONFIG_INVALID_TABLE_NAME.toString(), 
         "invalid database table or schema name"},
         {OraLoaderMessage.MSG.PART_ERROR_COMPUTING_KEY.toString(), 
         "unable to compute partition key \"{0}\""},
         {OraLoaderMessage.MSG.JDBC_BIND_ERROR.toString(), 
         "cannot bind column type: {0}"},
         {OraLoaderMessage.MSG.OCI_ERROR.toString(), 
         "an OCI error occurred: {0}"},
         {OraLoaderMessage.MSG.OCI_MAX_DESCRIPTORS.toString(), 
         "The maximum batch size for TIMESTAMP or INTERVAL columns was exceeded"},

        {OraLoaderMessage.MSG.IO_ERROR_FETCH_METADATA.toString(), 
         "error fetching table {0} metadata "},
        {OraLoaderMessage.MSG.IO_ERROR_PARSE_METADATA.toString(), 
         "error parsing table metadata: {0}"},
        {OraLoaderMessage.MSG.IO_ERROR_XML_PARSE.toString(), 
         "error parsing or validating xml file: \"{0}\" "},
        {OraLoaderMessage.MSG.IO_ERROR_FILE_EXISTS.toString(), 
         "error creating file: \"{0}\" already exists "},
        {OraLoaderMessage.MSG.IO_ERROR_FILE_OPEN.toString(), 
         "error opening file: \"{0}\" "},
        {OraLoaderMessage.MSG.IO_ERROR_FILE_READ.toString(), 
         "error reading file: \"{0}\" "},
        {OraLoaderMessage.MSG.IO_ERROR_FILE_WRITE.toString(), 
         "error writing file: \"{0}\" "},
        {OraLoaderMessage.MSG.GENERIC_ERROR_INVALID_ARG.toString(), 
         "invalid or missing argument: {0} "},
        {OraLoaderMessage.MSG.GENERIC_ERROR_CREATE_SAXPARSER.toString(), 
         "error creating SAXParser"},
         {OraLoaderMessage.MSG.OLH_CONFIG_SA_UTIL_NULL_CONSOLE.toString(), 
         "cannot prompt for database password, System console is null"},
         {OraLoaderMessage.MSG.OLH_CONFIG_SA_UTIL_INVALID_PASSWORD.toString(), 
         "invalid database password"},
         {OraLoaderMessage.MSG.SAMPLER_CONFIG_REDUCERS.toString(), 
         "the number of reduce tasks must be greater than one; the configured value is {0} "},
         {OraLoaderMessage.MSG.SAMPLER_CONFIG_EMPTY_INPUT.toString(), 
         "no input splits were found in the job input path"},
         {OraLoaderMessage.MSG.SAMPLER_ERROR_INPUTFORMAT.toString(), 
         "sampler cannot read data using the input format class: {0}"},
         {OraLoaderMessage.MSG.SAMPLER_ERROR_NEED_MORE_SAMPLES.toString(), 
         "need more samples for confident load balancing"},
         {OraLoaderMessage.MSG.SAMPLER_RUN_ERROR.toString(), 
         "error encountered during sampling: {0}"},
         {OraLoaderMessage.MSG.SAMPLER_CONFIG_INVALID_PROPERTY.toString(),
         "invalid property value: {0}={1} will be reset to default value={2}"},
         {OraLoaderMessage.MSG.PARTITION_FILE_INVALID_REDUCER_ID.toString(),
         "invalid partition file: incorrect reducer id={0} in QUANTILE id={1} of DB_PARTITION id={2}"},
         {OraLoaderMessage.MSG.PARTITION_FILE_INVALID_REDUCER_ASSIGN.toString(),
         "invalid partition file: at least one reducer is unassigned"},
         {OraLoaderMessage.MSG.PARTITION_FILE_INVALID_PERCENT_DATA.toString(),
         "invalid partition file: estimated percent data={0} does not sum to one"},
         {OraLoaderMessage.MSG.PARTITION_FILE_INVALID_SORTED_KEY.toString(),
         "invalid partition file: KEY cannot be null in QUANTILE id={0} of DB_PARTITION id={1}"},
         {OraLoaderMessage.MSG.PARTITION_FILE_INVALID_UNSORTED_KEY.toString(),
         "invalid partition file: KEY must be null in QUANTILE id={0} of DB_PARTITION id={1}"},
         {OraLoaderMessage.MSG.HIVE_COL_TYPE_NOT_SUPPORTED.toString(),
         "Hive column type {0} is not supported"},
         {OraLoaderMessage.MSG.HIVE_TABLE_TYPE_NOT_SUPPORTED.toString(),
         "Hive table type {0} is not supported"},
        {OraLoaderMessage.MSG.SKIPPING_RECORD.toString(),
         "skipping record {0}"}
    };

    /**
     * Returns an array of error message keys and values.
     *
     * @return Object array containing keys and values.
     */
    @Override
    protected Object[][] getContents() {
        // Returns the shared static array itself, so every instance of this bundle class exposes
        // the same rows. No key or value in it may be null, because ListResourceBundle rejects
        // null entries when it builds its lookup.
        return MESSAGE_TEXTS;
    }

}
