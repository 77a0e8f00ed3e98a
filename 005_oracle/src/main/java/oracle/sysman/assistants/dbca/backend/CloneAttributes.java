/* Settings of a database made by restoring a template's datafile backup. */
package oracle.sysman.assistants.dbca.backend;

/** Clone settings. */
public class CloneAttributes {
    /** The folder the datafile backup is copied to. */
    public String m_jarFileLocation;
    /** The datafile backup's file name. */
    public String m_jarFileName;
    /** The user to connect to the source database with. */
    public String m_sysUserName = "SYS";
    /** Its password. */
    public String m_sysPassword;
}
