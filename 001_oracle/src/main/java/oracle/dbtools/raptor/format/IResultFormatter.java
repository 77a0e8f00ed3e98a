/*
 * The contract every export format implements: the calls that write a table (start, then per row
 * startRow, printColumn per column and endRow, then end) and the questions an export dialog asks
 * a format about the options it supports and the preference keys that hold them.
 */
package oracle.dbtools.raptor.format;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/**
 * An export format registered in {@link FormatRegistry}.
 */
public interface IResultFormatter {
    /** @return the type name the registry keys this format by */
    String getType();

    void setDataProvider(ResultsFormatterWrapper provider);

    void setOutWriter(Writer out);

    void setOutputStream(OutputStream out);

    void setFileName(String fileName);

    /** Writes every row of the data provider. */
    void print() throws IOException;

    void start() throws IOException;

    void startRow() throws IOException;

    void printColumn(Object col, int viewIndex, int modelIndex) throws IOException;

    void endRow() throws IOException;

    void end() throws IOException;

    void setTableName(String tName);

    boolean allowsLobs();

    boolean isTextEditorReadable();

    boolean isStreamHandler();

    void closeStream();

    int validateOptions();

    String getValidationMessage();

    boolean isHeaderOptionSupported();

    void isHeader(boolean isHeader);

    boolean isHeader();

    boolean isLineTerminatorSupported();

    boolean isDelimiterSupported();

    boolean isDelimiterConfigurable();

    String getDefaultDelimiter();

    boolean isEnclosuresSupported();

    boolean isDataNameSupported();

    String getDataName();

    void setDataName(String name);

    boolean isQuerySupported();

    boolean isQuerySaved();

    void isQuerySaved(boolean value);

    String getQueryName();

    void setQueryName(String name);

    String getHeaderConfigKey();

    String getLineTerminatorConfigKey();

    String getDelimiterConfigKey();

    String getEnclosuresConfigKey();

    String getEnclosureLeftConfigKey();

    String getEnclosureRightConfigKey();

    String getEnclosureRightDoubleConfigKey();

    String getDataNameConfigKey();

    String getQueryConfigKey();

    String getQueryNameConfigKey();
}
