/*
 * Stand-in for the assistants' ASM instance parameters base (oracle.sysman.assistants.util.asm):
 * the list of init parameters, the basic ones among them, the parameter and server parameter
 * files and whether a server parameter file is used; subclasses fill the lists.
 */
package oracle.sysman.assistants.util.asm;

import java.util.Vector;

import oracle.sysman.assistants.util.attributes.DBParameter;

/** ASM instance parameters. */
public abstract class ASMParameters {
    /** All parameters. */
    protected Vector m_parameterList = new Vector();
    /** The basic parameters. */
    protected Vector m_basicParameterList = new Vector();
    /** The parameter file. */
    protected String m_initFile;
    /** The server parameter file. */
    protected String m_spFile;
    private boolean m_useSPFile;
    private String m_sid = "+ASM";

    /** Includes or leaves out the local listener parameter. */
    public abstract void setLocalListenerEntry(boolean include);

    /** The parameter of a name (case ignored), or null. */
    public DBParameter getDBParameter(String name) {
        for (Object o : m_parameterList) {
            DBParameter p = (DBParameter) o;
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    /** Whether the name is one of the basic parameters. */
    public boolean isBasicParameter(String name) {
        for (Object o : m_basicParameterList) {
            if (((DBParameter) o).getName().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /** The instance's SID. */
    public String getSid() {
        return m_sid;
    }

    /** Sets the instance's SID. */
    public void setSid(String sid) {
        m_sid = sid;
    }

    /** Whether a server parameter file is used. */
    public boolean isUseSPFile() {
        return m_useSPFile;
    }

    /** Sets whether a server parameter file is used. */
    public void setUseSPFile(boolean useSPFile) {
        m_useSPFile = useSPFile;
    }

    /** The server parameter file. */
    public String getSPFile() {
        return m_spFile;
    }
}
