/* The migration framework's data type value, written from its callers in 002_oracle: a type name with
   optional precision and scale, as read from a source declaration or chosen for the target. */
package oracle.dbtools.migration.translation.api.components;

/** A data type name with optional precision and scale (both kept as text, since a precision may be "max"). */
public class TranslationDataType {
    private String dataType;
    private String precision;
    private String scale;

    /** A type of the given name, without precision or scale. */
    public TranslationDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataType() {
        return dataType;
    }

    public String getPrecision() {
        return precision;
    }

    public void setPrecision(String precision) {
        this.precision = precision;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    /** The declaration text: NAME, NAME(p) or NAME(p,s). */
    public String toString() {
        if (precision == null) {
            return dataType;
        }
        return dataType + "(" + precision + (scale == null ? "" : "," + scale) + ")";
    }
}
