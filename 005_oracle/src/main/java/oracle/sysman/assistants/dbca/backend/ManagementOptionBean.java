/*
 * The management settings of the database being made: the password of the ASM monitoring user
 * (ASMSNMP), which central management needs when the database's files are on ASM.
 */
package oracle.sysman.assistants.dbca.backend;

/** Management settings. */
public class ManagementOptionBean {
    private String asmSnmpPassword;

    /** The ASMSNMP password, or null when not given. */
    public String getAsmSnmpPassword() {
        return asmSnmpPassword;
    }

    /** Sets the ASMSNMP password. */
    public void setAsmSnmpPassword(String password) {
        asmSnmpPassword = password;
    }
}
