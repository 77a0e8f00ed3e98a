/*
 * Holds an original name together with an alias that can be changed. Both start equal. Equality
 * and hashing cover both fields, so changing the alias changes how an instance compares and
 * hashes.
 */
package oracle.dbtools.raptor.utils;

public  class AliasedName implements Cloneable {

    /**
     * Both fields take the same value, so the two getters agree until setAlias is called.
     */
    public AliasedName(String name) {
        _originalName = name;
        _aliasName = name;
    }

    public String getAlias() {
        return _aliasName;
    }

    public String getOriginal() {
        return _originalName;
    }

    public String toString() {
        return "Original: " + _originalName + ", Alias: " + _aliasName;
    }

    /**
     * If an instance already sits in a hash-based collection, changing its alias changes its hash
     * code and the collection may no longer find it.
     */
    public void setAlias(String name) {
        _aliasName = name;
    }

    protected String _originalName;
    protected String _aliasName;

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Null fields add 0. For example, with both fields null the result is 31 * (31 * 1 + 0) +
        // 0 = 961.
        result = prime * result + ((_aliasName == null) ? 0 : _aliasName.hashCode());
        result = prime * result + ((_originalName == null) ? 0 : _originalName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AliasedName other = (AliasedName) obj;
        // A null field equals only a null field, which keeps equals consistent with hashCode's
        // null handling.
        if (_aliasName == null) {
            if (other._aliasName != null)
                return false;
        } else if (!_aliasName.equals(other._aliasName))
            return false;
        if (_originalName == null) {
            if (other._originalName != null)
                return false;
        } else if (!_originalName.equals(other._originalName))
            return false;
        return true;
    }

    @Override
    public AliasedName clone() throws CloneNotSupportedException {        
            // The copy is built through the constructor rather than Object.clone, so this body
            // never actually throws.
            AliasedName clone = new AliasedName(this.getOriginal());
            clone.setAlias(this.getAlias());
            return clone;
    }
}
