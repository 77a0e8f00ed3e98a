/*
 * Writes results as XML: start writes a declaration and the RESULTS root, each row becomes a ROW
 * element, and each value becomes a COLUMN element with the column name in a NAME attribute and
 * the value inside CDATA. The output is well formed only when end runs after the last endRow,
 * because end is what closes the root.
 */
package oracle.dbtools.raptor.format;

import java.io.IOException;

public class XMLFormatter extends ResultsFormatter {
    public static final String TYPE = "XML";
    public static final String EXT = "xml";

    public static final String KEY_REC_TERM = "EXPORT_XML_REC_TERM";

    private boolean _result = true;
    
    public XMLFormatter() {
        super(TYPE, Messages.getString("XMLFormatter.0"), EXT); 
    }

    public void setResult(boolean result) {
         _result = result;
    }
    
    public void start() throws IOException {
        // The declared encoding comes from getEncode, so the bytes must be written in that same
        // encoding for a parser to read them correctly.
        write("<?xml version='1.0'  encoding='" + this.getEncode() + "' ?>" + this.getLineTerminator()); //NOI18N
        write("<RESULTS>" + this.getLineTerminator()); //NOI18N
    }

    public void startRow() throws IOException {
        write("\t<ROW>" + this.getLineTerminator()); //NOI18N
    }

    /**
     * 
     * @param col            The column data
     * @param viewIndex      The column index in the view
     * @param modelIndex     The column index in the model
     */
    public void printColumn(Object col, int viewIndex, int modelIndex) throws IOException {
        String name = getColumnName(viewIndex);
        // escape markup characters so the name stays inside the attribute
        String attr = name.replace(' ', '_').replace('/', '_')
                .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
        write("\t\t<COLUMN NAME=\"" + attr + "\">"); //NOI18N
        write("<![CDATA["); //NOI18N
        if (col != null) {
            // split any CDATA terminator contained in the value
            write(getValue(col).toString().replace("]]>", "]]]]><![CDATA[>"));
        } 
        write("]]>"); //NOI18N
        write("</COLUMN>" + this.getLineTerminator()); //NOI18N
    }

    public void endRow() throws IOException {
        write("\t</ROW>" + this.getLineTerminator()); //NOI18N
    }

    public void end() throws IOException {
        // No line terminator follows the closing root tag.
        write("</RESULTS>"); //NOI18N
    }

    @Override
    public boolean allowsLobs() {
        return true;
    }

    @Override
    public void setTableName(String tName) {}

    @Override
    public boolean isLineTerminatorSupported() {
        return true;
    }

    public String getLineTerminatorConfigKey() {
        return KEY_REC_TERM;
    }
}
