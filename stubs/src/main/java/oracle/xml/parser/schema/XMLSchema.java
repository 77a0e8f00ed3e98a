/* Stand-in for the XML parser's oracle.xml.parser.schema.XMLSchema, written from its callers: a compiled XML
   schema (a javax.xml.validation.Schema). */
package oracle.xml.parser.schema;

import javax.xml.validation.Schema;

/** Stand-in: compiled XML schema. */
public class XMLSchema {
    private final Schema schema;

    /** Wraps a compiled schema. */
    public XMLSchema(Schema schema) {
        this.schema = schema;
    }

    /** The compiled schema. */
    public Schema getSchema() {
        return schema;
    }
}
