/*
 * A mutable holder for a tenant's service, domain and schema names.
 */
package oracle.dbtools.cloud.dataloading;

public class Tenant {
    private String _domain;
    private String _service;
    private String _schema;

    public Tenant(String service, String domain, String schema) {
        this._service = service;
        this._domain = domain;
        this._schema = schema;
    }
    
    public String getService() {
        return _service;
    }

    public String getDomain() {
        return _domain;
    }

    public String getSchema() {
        return _schema;
    }

    public void setSchema(String schema) {
        this._schema = schema;
    }
    public void setService(String service) {
        this._service = service;
    }

    public void setDomain(String domain) {
        this._domain = domain;
    }
    

    /**
     * For service "s", domain "d" and schema "x" this gives "Tenant[ service=s,
     * domain=d,_schema=x]".
     */
    @Override
    public String toString() {
        return new StringBuilder().append("Tenant[ ").append("service=").append(this._service).append(",").append(" domain=").append(this._domain).append(",").append("_schema=").append(this._schema).append("]").toString();


    }
}
