/* The migration framework's reference to a database object, written from its callers: the schema, name
   and type of the object a translation reads or makes. */
package oracle.dbtools.migration.translation.api.objects;

/** Names a database object. */
public class TranslationDBObjectReference {
    private final String schema;
    private final String name;
    private final String type;

    public TranslationDBObjectReference(String schema, String name, String type) {
        this.schema = schema;
        this.name = name;
        this.type = type;
    }

    public String getSchema() {
        return schema;
    }

    /** TYPE schema.name (or TYPE name without a schema). */
    public String toString() {
        return type + " " + (schema == null ? "" : schema + ".") + name;
    }
}
