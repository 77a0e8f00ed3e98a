/*
 * Carries the ASM settings gathered for a database: the ASM home and base, and the name,
 * redundancy, disk list and disk count of both the data and the recovery disk group, plus a sudo
 * password and the OS groups. Every accessor only reads or writes its field, with no checks.
 * Callers such as ASMParameterHandler therefore validate the values after they are set, and may
 * rewrite them; the handler, for instance, replaces the home with its canonical path.
 */
package oracle.install.ovm.plugin.common.asm;

import oracle.install.ovm.plugin.common.util.OSGroups;

/**
 * This class is the
 * parameters to capture
 * asm home
 */
public class ASMParameterBean {

    private String asmHome;

    private String asmBase;
    private String dataASMDiskGroupName;
    private String dataASMDiskGroupRedundancy;
    private String dataASMDisks;
    /**
     * Disk count kept apart from the dataASMDisks string; nothing here keeps the two in step, and
     * the count is 0 until it is set.
     */
    private int dataASMDisksSize;

    private String recoveryASMDiskGroupName;
    private String recoveryASMDiskGroupRedundancy;
    private String recoveryASMDisks;
    private int recoveryASMDisksSize;
    private char[] sudoPassword;
    private OSGroups groups;

    public  ASMParameterBean() {
        // Creates the groups object up front, so getGroups returns a non-null value unless
        // setGroups(null) is called.
        this.groups = new OSGroups();
    }

    public char[] getSudoPassword() {
        return sudoPassword;
    }

    public void setSudoPassword(char[] sudoPassword) {
        // Stores the caller's array itself, not a copy. Clearing that array afterwards also clears
        // the password held here, and getSudoPassword hands out the same array.
        this.sudoPassword = sudoPassword;
    }

    public int getDataASMDisksSize() {
        return dataASMDisksSize;
    }

    public void setDataASMDisksSize(int dataASMDisksSize) {
        this.dataASMDisksSize = dataASMDisksSize;
    }

    public int getRecoveryASMDisksSize() {
        return recoveryASMDisksSize;
    }

    public void setRecoveryASMDisksSize(int recoveryASMDisksSize) {
        this.recoveryASMDisksSize = recoveryASMDisksSize;
    }

    public String getDataASMDiskGroupName() {
        return dataASMDiskGroupName;
    }

    public void setDataASMDiskGroupName(String dataASMDiskGroupName) {
        this.dataASMDiskGroupName = dataASMDiskGroupName;
    }

    public String getRecoveryASMDiskGroupName() {
        return recoveryASMDiskGroupName;
    }

    public void setRecoveryASMDiskGroupName(String recoveryASMDiskGroupName) {
        this.recoveryASMDiskGroupName = recoveryASMDiskGroupName;
    }

    public String getAsmHome() {
        return asmHome;
    }

    public void setAsmHome(String asmHome) {
        this.asmHome = asmHome;
    }

    public String getDataASMDiskGroupRedundancy() {
        return dataASMDiskGroupRedundancy;
    }

    public void setDataASMDiskGroupRedundancy(String dataASMDiskGroupRedundancy) {
        this.dataASMDiskGroupRedundancy = dataASMDiskGroupRedundancy;
    }

    public String getRecoveryASMDiskGroupRedundancy() {
        return recoveryASMDiskGroupRedundancy;
    }

    public void setRecoveryASMDiskGroupRedundancy(String recoveryASMDiskGroupRedundancy) {
        this.recoveryASMDiskGroupRedundancy = recoveryASMDiskGroupRedundancy;
    }

    public String getDataASMDisks() {
        return dataASMDisks;
    }

    public void setDataASMDisks(String dataASMDisks) {
        this.dataASMDisks = dataASMDisks;
    }

    public String getRecoveryASMDisks() {
        return recoveryASMDisks;
    }

    public void setRecoveryASMDisks(String recoveryASMDisks) {
        this.recoveryASMDisks = recoveryASMDisks;
    }

    public String getAsmBase() {
        return asmBase;
    }

    public void setAsmBase(String asmBase) {
        this.asmBase = asmBase;
    }

    public OSGroups getGroups() {

        return groups;
    }

    public void setGroups(OSGroups groups) {
        this.groups = groups;
    }

}
