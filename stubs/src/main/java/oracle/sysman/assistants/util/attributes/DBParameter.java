/*
 * Stand-in for the assistants' init parameter (oracle.sysman.assistants.util.attributes): a name
 * and value, whether it goes into the parameter file (include), whether it shows among the basic
 * parameters, and its category (a message id of the category's name).
 */
package oracle.sysman.assistants.util.attributes;

/** An init parameter. */
public class DBParameter {
    private final String name;
    private String value;
    private boolean include;
    private boolean basic;
    private String category;

    /** A parameter with a text value. */
    public DBParameter(String name, String value, boolean include, boolean basic) {
        this.name = name;
        this.value = value == null ? "" : value;
        this.include = include;
        this.basic = basic;
    }

    /** A boolean parameter ("TRUE"/"FALSE"). */
    public DBParameter(String name, boolean value, boolean include) {
        this(name, value ? "TRUE" : "FALSE", include, false);
    }

    /** The name. */
    public String getName() {
        return name;
    }

    /** The value as text. */
    public String getStringValue() {
        return value;
    }

    /** Sets the value. */
    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }

    /** Sets the value and whether the parameter is included. */
    public void setValue(String value, boolean include) {
        setValue(value);
        this.include = include;
    }

    /** Sets a boolean value. */
    public void setValue(boolean value) {
        setValue(value ? "TRUE" : "FALSE");
    }

    /** Whether the parameter goes into the parameter file. */
    public boolean isInclude() {
        return include;
    }

    /** Sets whether the parameter goes into the parameter file. */
    public void setInclude(boolean include) {
        this.include = include;
    }

    /** Whether it is a basic parameter. */
    public boolean isBasic() {
        return basic;
    }

    /** Sets whether it is a basic parameter. */
    public void setBasic(boolean basic) {
        this.basic = basic;
    }

    /** The category's message id. */
    public String getCategory() {
        return category;
    }

    /** Sets the category's message id. */
    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
    private int unit;

    /** Sets the value from its text as a database shows it (quotes removed around single values). */
    public void parseNsetValue(String text) {
        String v = text == null ? "" : text.trim();
        if (v.length() > 1 && v.startsWith("'") && v.endsWith("'") && v.indexOf('\'', 1) == v.length() - 1) {
            v = v.substring(1, v.length() - 1);
        }
        setValue(v, true);
    }

    /** Sets a number value. */
    public void setValue(int value) {
        setValue(String.valueOf(value));
    }

    /** Sets the size unit of a number value (StorageEntity's number). */
    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * A size value in megabytes (rounded down): a trailing K, M, G or T gives the unit, else the
     * unit set (bytes when none), e.g. "2G" gives 2048, "1048576" 1. 0 when the value is no number.
     */
    public int getValueInMB() {
        String v = value.trim().toUpperCase();
        int u = unit;
        if (!v.isEmpty() && "KMGT".indexOf(v.charAt(v.length() - 1)) >= 0) {
            u = "KMGT".indexOf(v.charAt(v.length() - 1)) + 1;
            v = v.substring(0, v.length() - 1).trim();
        }
        try {
            double n = Double.parseDouble(v);
            return (int) (n * Math.pow(1024, u) / (1024 * 1024));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Whether the parameter is kept commented out of the parameter file: never here, as the
     * parameters come from the database or the pages, not from commented lines.
     */
    public boolean isCommented() {
        return false;
    }

    /** Whether the value is one instance's own (sid.name in a parameter file): never here, as values are for all instances. */
    public boolean isInstanceSpecific() {
        return false;
    }

    /** The instance the value is for: null, for all. */
    public String getInstance() {
        return null;
    }
}
