/*
 * Holds one server pool's settings as read from a policy's system configuration: a name, minimum
 * and maximum size, importance, an icg name and a pool type. Every field is final and set only in
 * the constructor, so an instance never changes after creation.
 */
package oracle.wlm.schemahelpers;

import oracle.wlm.rulefacts.SpType;

/**
 * Server pool mentioned in the system configuration part of a policy.
 **/
public class PolicyServerPool {
    private final String m_spName;
    private final int m_minSize;
    private final int m_maxSize;
    private final int m_importance;
    private final String m_icgName;
    private final SpType m_SpType;
  
    /**
     * Arguments are stored exactly as given with no range or null checks, so min may exceed max
     * and the names may be null.
     */
    public PolicyServerPool(String spName, int min, int max, int importance, String icgName, SpType spType) {
        m_spName = spName;
        m_minSize = min;
        m_maxSize = max;
        m_importance = importance;
	m_icgName = icgName;
	m_SpType = spType;
    }
   public String getSpName() { return m_spName; }
   public int getMinSize() { return m_minSize; }
   public int getMaxSize() { return m_maxSize; }
   public int getImportance() { return m_importance; }
   public String getIcgName() { return m_icgName; }
   public SpType getSpType() { return m_SpType; }
   
   public String toString() {
       return "PolicyServerPool: name " + m_spName +
               " (min size " + m_minSize +
               ", max size " + m_maxSize +
               ", importance " + m_importance +
	       ", icg name " + m_icgName +
	       ", SpType " + m_SpType +
	       ")";
   }
}
