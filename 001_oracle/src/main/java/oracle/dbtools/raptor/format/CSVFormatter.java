/*
 * Comma-separated values: the delimited format with a comma, a header line and double-quote
 * enclosures whose inner quotes are doubled.
 */
package oracle.dbtools.raptor.format;

/**
 * Results formatter for CSV output.
 */
public class CSVFormatter extends DelimitedFormatter {
    public static final String TYPE = "CSV";
    public static final String EXT = "csv";

    public static final String KEY_HEADER = "EXPORT_CSV_HEADER";
    public static final String KEY_REC_TERM = "EXPORT_CSV_REC_TERM";

    public CSVFormatter() {
        super(TYPE, Messages.getString("CSVFormatter.0"), EXT);
        _delimiter = DEFAULT_DELIMITER;
        setEnclosures(true, "\"", "\"", true);
        isHeader(true);
    }

    @Override
    public boolean isDelimiterConfigurable() {
        return false;
    }

    @Override
    public String getHeaderConfigKey() {
        return KEY_HEADER;
    }

    @Override
    public String getLineTerminatorConfigKey() {
        return KEY_REC_TERM;
    }
}
