/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.introspector.job): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.introspector.job;

/** Builds job parameters; the builder is reused, so each build starts a fresh parameter. */
public class JobParameterBuilder {
    private String name;
    private String description;
    private String longDescription;
    private boolean required;
    private JobParameter.ValueType valueType = JobParameter.ValueType.NAME;
    private String defaultValue;

    /** Sets the name. */
    public void setName(String name) {
        this.name = name;
    }

    /** Sets the description. */
    public void setDescription(String description) {
        this.description = description;
    }

    /** Sets the long description. */
    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    /** Sets whether a value is required. */
    public void setRequired(boolean required) {
        this.required = required;
    }

    /** Sets the kind of value. */
    public void setValueType(JobParameter.ValueType valueType) {
        this.valueType = valueType;
    }

    /** Sets the default value. */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** The parameter; the builder is then cleared. */
    public JobParameter build() {
        JobParameter p = new JobParameter(name, description, longDescription, required, valueType,
            defaultValue);
        name = null;
        description = null;
        longDescription = null;
        required = false;
        valueType = JobParameter.ValueType.NAME;
        defaultValue = null;
        return p;
    }
}
