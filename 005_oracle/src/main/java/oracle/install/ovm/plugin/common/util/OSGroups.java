/*
 * Holds three operating-system group names as plain strings. OSGroupsResolver fills them in, and
 * each getter returns null until its setter has been called.
 */
package oracle.install.ovm.plugin.common.util;

/**
 ** POJO class for carrying out dba, oper and asm operating system groups
 */
public class OSGroups {

    // osdba
    private String OSDBA;
    // osoper
    private String OSOPER;
    // osasm
    private String OSASM;

    public String getOSASM() {
        return OSASM;
    }

    public void setOSASM(String OSASM) {
        this.OSASM = OSASM;
    }

    public String getOSDBA() {
        return OSDBA;
    }

    public void setOSDBA(String OSDBA) {
        this.OSDBA = OSDBA;
    }

    public String getOSOPER() {
        return OSOPER;
    }

    public void setOSOPER(String OSOPER) {
        this.OSOPER = OSOPER;
    }

}
