/*
 * Collects the property keys, default values and fixed names used to describe ASM disk groups and
 * the ASM home. The PROP_ constants are keys for appliance or bean properties, while the DEFAULT_
 * and plain constants are values; ASMParameterHandler, for example, reads and rewrites the CRS
 * disk group name under PROP_CRS_ASM_DISK_GROUP_NAME.
 */
package oracle.install.ovm.plugin.common.asm;

public class ASMConstants {
	public static final String PROP_ASM_HOME = "ASM_HOME";
	public static final String PROP_ASM_BASE = "ASM_BASE";
	public static final String PROP_NUMBER_ASM_DISKGROUPS = "NUMBER_ASM_DISKGROUPS";
	public static final String PROP_ASM_OWNER = "ASM_OWNER";
	public static final String PROP_ASM_GROUPS = "ASM_GROUPS";
	public static final String PROP_ASM_OSDBA_GROUP = "ASM_OSDBA_GROUP";
	public static final String PROP_DATA_ASM_DISK_GROUP_NAME = "DATA_ASM_DISK_GROUP_NAME";
	public static final String PROP_DATA_ASM_DISK_GROUP_REDUNDANCY = "DATA_ASM_DISK_GROUP_REDUNDANCY";
	public static final String PROP_DATA_ASM_DISCOVERY_STRING = "DATA_ASM_DISCOVERY_STRING";
	public static final String PROP_DATA_ASM_DISKS = "DATA_ASM_DISKS";
	public static final String PROP_RECOVERY_ASM_DISK_GROUP_NAME = "RECOVERY_ASM_DISK_GROUP_NAME";
	public static final String PROP_RECOVERY_ASM_DISK_GROUP_REDUNDANCY = "RECOVERY_ASM_DISK_GROUP_REDUNDANCY";
	public static final String PROP_RECOVERY_ASM_DISCOVERY_STRING = "RECOVERY_ASM_DISCOVERY_STRING";
	public static final String PROP_RECOVERY_ASM_DISKS = "RECOVERY_ASM_DISKS";
	public static final int DEFAULT_DB_NUMBER_ASM_DISKS = 4;
	public static final String DEFAULT_DB_ASM_DISK_PATH = "/dev/raw/asm";
	public static final String DEFAULT_ASM_OWNER = "grid";
	public static final String DEFAULT_ASM_GROUP = "oinstall";
	/**
	 * Separator for lists of disk paths; CRS_ASM_DISKS below is written with it.
	 */
	public static final String DEFAULT_ASM_DISKS_PATH_SEPARATOR = ",";
	/**
	 * Redundancy level values, all spelled in upper case.
	 */
	public static final String REDUNDANCY_LEVEL_HIGH = "HIGH";
	public static final String REDUNDANCY_LEVEL_NORMAL = "NORMAL";
	public static final String REDUNDANCY_LEVEL_EXTERNAL = "EXTERNAL";

	public static final String PROP_CRS_ASM_DISK_GROUP_NAME = "CRS_ASM_DISK_GROUP_NAME";
	public static final String PROP_CRS_ASM_DISK_GROUP_REDUNDANCY = "CRS_ASM_DISK_GROUP_REDUNDANCY";
	public static final String PROP_CRS_ASM_DISCOVERY_STRING = "CRS_ASM_DISCOVERY_STRING";
	public static final String PROP_CRS_ASM_DISKS = "CRS_ASM_DISKS";
	/**
	 * Three fixed disk paths joined by commas; each one matches the CRS_ASM_DISCOVERY_STRING
	 * pattern on the next line, which ends in a wildcard.
	 */
	public static final String CRS_ASM_DISKS = "/dev/raw/ovmocrvd0,/dev/raw/ovmocrvd1,/dev/raw/ovmocrvd2";
	public static final String CRS_ASM_DISCOVERY_STRING = "/dev/raw/ovmocrvd*";
	public static final String DEFAULT_CRS_ASM_DISKGRP_NAME = "OVMOCRVD";
	
	/**
	 * Unlike the other keys, this one is lower case with a hyphen, so it must be looked up exactly
	 * as written.
	 */
	public static final String PROP_ASM_ACCOUNT_PASSWORD = "asm-password";

}
