/*
 * One file template of a disk group: name, redundancy, striping and extent regions.
 */
package oracle.sysman.assistants.usmca.model;

/** One file template of a disk group: name, redundancy, striping and extent regions. */
public class UsmcaTemplatesModel {
    private String m_name;
    private String m_redundancy;
    private String m_stripe;
    private String m_primaryExtent;
    private String m_mirrorExtent;

    /** The Name. */
    public String getName() {
        return m_name;
    }

    /** Sets the Name. */
    public void setName(String value) {
        m_name = value;
    }

    /** The Redundancy. */
    public String getRedundancy() {
        return m_redundancy;
    }

    /** Sets the Redundancy. */
    public void setRedundancy(String value) {
        m_redundancy = value;
    }

    /** The Stripe. */
    public String getStripe() {
        return m_stripe;
    }

    /** Sets the Stripe. */
    public void setStripe(String value) {
        m_stripe = value;
    }

    /** The PrimaryExtent. */
    public String getPrimaryExtent() {
        return m_primaryExtent;
    }

    /** Sets the PrimaryExtent. */
    public void setPrimaryExtent(String value) {
        m_primaryExtent = value;
    }

    /** The MirrorExtent. */
    public String getMirrorExtent() {
        return m_mirrorExtent;
    }

    /** Sets the MirrorExtent. */
    public void setMirrorExtent(String value) {
        m_mirrorExtent = value;
    }

    /** Sets the EntryNumber (not kept: nothing reads it). */
    public void setEntryNumber(int value) {
    }

    /** Sets the System (not kept: nothing reads it). */
    public void setSystem(boolean value) {
    }
}
