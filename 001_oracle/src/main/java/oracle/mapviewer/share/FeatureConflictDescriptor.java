/*
 * Describes one attribute conflict between a parent and a child record: the key, the attribute
 * name, both values, whether either side was deleted, and which workspace resolves it. Deletion
 * status is kept as the strings "YES" or "NO" and read back either as booleans or as the raw
 * strings. The full constructor and the boolean setters both normalize to these two words.
 */
package oracle.mapviewer.share;

public class FeatureConflictDescriptor {
    String key = null;
    String attribute = null;
    Object parentValue = null;
    Object childValue = null;
    /**
     * Defaults to "NO"; the constructor and the setters store only "YES" or "NO" here.
     */
    String parentDeleted = "NO";
    String childDeleted = "NO";
    String resolveWorkspace = null;

    public FeatureConflictDescriptor() {
    }

    public FeatureConflictDescriptor(String key, String attribute,
            Object parentValue, Object childValue, String parentDeleted,
            String childDeleted, String resolveWorkspace) {
        this.key = key;
        this.attribute = attribute;
        this.parentValue = parentValue;
        this.childValue = childValue;
        // Either word is accepted in any case and uppercased, so "yes" becomes "YES"; null or any
        // other text falls back to "NO".
        if (parentDeleted != null && (parentDeleted.equalsIgnoreCase("NO") || 
                                      parentDeleted.equalsIgnoreCase("YES")))
            this.parentDeleted = parentDeleted.toUpperCase();
        else
            this.parentDeleted = "NO";
        if (childDeleted != null && (childDeleted.equalsIgnoreCase("NO") ||
                                      childDeleted.equalsIgnoreCase("YES"))) 
            this.childDeleted = childDeleted.toUpperCase();
        else
            this.childDeleted = "NO";
        // Stored without the PARENT/CHILD check that setResolveWorkspace applies.
        this.resolveWorkspace = resolveWorkspace;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public Object getParentValue() {
        return parentValue;
    }

    public void setParentValue(Object parentValue) {
        this.parentValue = parentValue;
    }

    public Object getChildValue() {
        return childValue;
    }

    public void setChildValue(Object childValue) {
        this.childValue = childValue;
    }

    public boolean isParentRecordDeleted() {
        if (parentDeleted != null && parentDeleted.equalsIgnoreCase("YES"))
            return true;
        return false;
    }

    public void setParentRecordDeleted(boolean parentDeleted) {
        if (parentDeleted)
            this.parentDeleted = "YES";
        else
            this.parentDeleted = "NO";
    }
    
    public String getParentDeletedString() {
        return parentDeleted;
    }

    public boolean isChildRecordDeleted() {
        if (childDeleted != null && childDeleted.equalsIgnoreCase("YES"))
            return true;
        return false;
    }

    public void setChildRecordDeleted(boolean childDeleted) {
        if (childDeleted)
            this.childDeleted = "YES";
        else
            this.childDeleted = "NO";
    }

    public String getChildDeletedString() {
        return childDeleted;
    }

    public String getResolveWorkspace() {
        return resolveWorkspace;
    }

    public void setResolveWorkspace(String resolveWorkspace) {
        // Any value other than PARENT or CHILD, in any case, is ignored and the previous value is
        // kept; an accepted value is stored in its given case, so "child" stays lowercase.
        if (resolveWorkspace != null && (resolveWorkspace.equalsIgnoreCase("PARENT") || 
                                         resolveWorkspace.equalsIgnoreCase("CHILD")))
            this.resolveWorkspace = resolveWorkspace;
    }
}
