/*
 * A mutable bean naming one resource of one slice of a server pool, with the time since which it
 * has held. Its ids are built on demand from the current field values.
 */
package oracle.wlm.rulefacts;

import java.util.GregorianCalendar;

/**
 * This fact records a target resource of a single slice of a server pool.
 */
public class TargetRes extends JtsImpl {

    private String m_spId;

    private String m_sliceName;

    private GregorianCalendar m_since;

    private String m_resourceName;


    public String getSpId() {
        return m_spId;
    }


    public void setSpId(String spId) {
        m_spId = spId;
    }


    public String getSliceName() {
        return m_sliceName;
    }


    public void setSliceName(String sliceName) {
        m_sliceName = sliceName;
    }

    
    public String getSliceId() {
        return m_spId + ":" + m_sliceName;
    }

    
    public String getResId() {
        // Extends the slice id with a dot and the resource name, so spId sp1, slice s1 and
        // resource cpu give sp1:s1.cpu. Unset fields appear as null.
        return this.getSliceId() + "." + m_resourceName;
    }



    public GregorianCalendar getSince() {
        return m_since;
    }


    public void setSince(GregorianCalendar since) {
        m_since = since;
    }


    public String getResourceName() {
        return m_resourceName;
    }


    public void setResourceName(String resourceName) {
        m_resourceName = resourceName;
    }


    @Override
    public String toString() {
        // Omits the since calendar and the inherited time.
        StringBuilder str = new StringBuilder();
        str.append("TargetRes (spId: ").append(m_spId);
        str.append(", sliceName: ").append(m_sliceName);
        str.append(", resourceName: ").append(m_resourceName);
        str.append(")");
        return str.toString();
    }
}
