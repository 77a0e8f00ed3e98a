/*
 * Holds SQL text, as constant strings, for reading and changing an ASM instance: disk groups,
 * disks, volumes, ACFS file systems, templates, clients, users, labels and upgrade settings. Most
 * constants are String.format-style patterns whose %s slots are filled in the order they appear,
 * and two use java.text.MessageFormat {0}/{1} slots instead. Many queries that return several
 * columns join them with '|' into one string per row. In those queries nvl turns a null column
 * into the text USMCA_NULL and sizes go through round(nvl(x,0)), so each row can be split on the
 * pipe with fields in a fixed place. The volume and file-system fetch queries ending in Rac read
 * the cluster-wide gv$ views and put the instance name first in each row; the class keeps no
 * state.
 */
package oracle.sysman.assistants.usmca.util;

/**
 *   Queries used by USMCA
 **/
public class UsmcaQueries
{

  /**
   * Excludes only a client named exactly +ASM; sAllClientsInASMInstance instead drops every name
   * that starts with a plus sign.
   */
  public static final String sASMClients = "select DB_NAME from v$asm_client where db_name != '+ASM'";
  /**
   * Filters on status alone and does not exclude +ASM, unlike sASMClients.
   */
  public static final String sGetRunningASMClients = "select DB_NAME from v$asm_client where status='CONNECTED'";
  /**
   * Both slots are inserted as raw text, parameter name first and value second, so a string value
   * must arrive with its own SQL quotes.
   */
  public static final String sConfigureParameters = "alter system set %s = %s";
  /**
   * The slot is not wrapped in quotes, so the text passed in is used exactly as written after
   * identified by.
   */
  public static final String sAlterSys = "alter user sys identified by %s";
  public static final String sGrantToSys = "grant sysasm, sysdba, sysoper to sys";
  /**
   * The argument is upper-cased in SQL, so data and DATA find the same group; an unknown name
   * returns no row rather than an error.
   */
  public static final String sDiskGroupState = "select state from v$asm_diskgroup where name=upper('%s')";
  /**
   * including contents lets the drop go ahead even when the group still holds files.
   */
  public static final String sDropDiskGroup = "drop diskgroup %s including contents";
  public static final String sGetDiskGroups = "select name from v$asm_diskgroup";
  public static final String sGetDiskGroupsMounted = "select name from v$asm_diskgroup where state = 'MOUNTED'";
  /**
   * Matches the name exactly, with no upper(), so the caller's case must match the stored
   * parameter name.
   */
  public static final String sGetASMParameterType = "select type from v$parameter where name='%s'";
  public static final String sDismountDiskGroup = "alter diskgroup %s dismount";
  /**
   * Three slots in order: disk group, attribute name, value; the last two are placed inside single
   * quotes, so the values passed in should not carry their own.
   */
  public static final String sAlterDGAttribute = "alter diskgroup %s set attribute '%s' = '%s'";
  public static final String sDropTemplate = "alter diskgroup %s drop template %s";
  /**
   * Four slots: disk group, volume name, size text with any unit suffix, and a redundancy keyword
   * that lands before the literal word redundancy; for example DATA, VOL1, 10G, mirror gives
   * "alter diskgroup DATA add volume VOL1 size 10G mirror redundancy".
   */
  public static final String sCreateVolume = "alter diskgroup %s add volume %s size %s %s redundancy";
  public static final String sEnableVolume = "alter diskgroup %s enable volume %s";
  public static final String sDisableVolume = "alter diskgroup %s disable volume %s";
  /**
   * The size slot is inserted as given, so the unit suffix must be part of the argument, as in
   * sCreateVolume.
   */
  public static final String sResizeVolume = "alter diskgroup %s resize volume %s size %s";
  public static final String sDeleteVolume = "alter diskgroup %s drop volume %s";
  /**
   * Returns one row with the value column of the spfile parameter; sCreateSPFileInFS can write a
   * new spfile to a path.
   */
  public static final String sGetSPFileValue = "select value from v$parameter where name='spfile'";
  /**
   * The single slot is the target file path, placed inside quotes; from memory takes the settings
   * the running instance currently holds.
   */
  public static final String sCreateSPFileInFS = "create spfile='%s' from memory";
  /**
   * Slots are volume name then disk group name, both upper-cased; the count is 0 when no such
   * volume exists in that group, so this tests existence without fetching any volume row.
   */
  public static final String sSelectVolume = "select count(*) from v$asm_volume vol, v$asm_diskgroup dg where vol.volume_name=upper('%s') and " +
                                             "dg.name=upper('%s') and vol.group_number=dg.group_number";
  /**
   * Seven pipe fields: volume name, device, disk group, state, usage, mount path, size in MB; for
   * example a 1024.4 MB unmounted volume VOL1 in DATA whose device is D comes back as
   * VOL1|D|DATA|<state>|USMCA_NULL|USMCA_NULL|1024 when usage and mount path are null.
   */
  public static final String sFetchVolumes = "select vol.VOLUME_NAME||'|'||vol.VOLUME_DEVICE||'|'||dg.NAME||'|'||nvl(vol.STATE, 'USMCA_NULL')||'|'||nvl(vol.USAGE,"
                                               + " 'USMCA_NULL')||'|'||nvl(vol.MOUNTPATH, 'USMCA_NULL')||'|'||round(nvl(vol.SIZE_MB,0)) from v$asm_volume vol, "
                                               + "v$asm_diskgroup dg where vol.GROUP_NUMBER = dg.GROUP_NUMBER order by NAME";
  /**
   * Same seven-field layout as sFetchVolumes narrowed to one volume; slots are volume name then
   * disk group name, and both are upper-cased.
   */
  public static final String sFetchVolumeDetails = "select vol.VOLUME_NAME||'|'||vol.VOLUME_DEVICE||'|'||dg.NAME||'|'||"
                                              + "nvl(vol.STATE, 'USMCA_NULL')||'|'||nvl(vol.USAGE,"
                                              + " 'USMCA_NULL')||'|'||nvl(vol.MOUNTPATH, 'USMCA_NULL')||'|'||"
                                              + "round(nvl(vol.SIZE_MB,0)) from v$asm_volume vol, "
                                              + "v$asm_diskgroup dg where vol.VOLUME_NAME=upper('%s') and vol.GROUP_NUMBER = dg.GROUP_NUMBER and "
                                              + "dg.NAME=upper('%s')";
  /**
   * Same seven-field layout limited to one upper-cased disk group; unlike sFetchVolumes it has no
   * order by, so row order is not fixed.
   */
  public static final String sFetchDiskgroupVolumes = "select vol.VOLUME_NAME||'|'||vol.VOLUME_DEVICE||'|'||dg.NAME||'|'||nvl(vol.STATE, 'USMCA_NULL')||'|'||nvl(vol.USAGE,"
    + " 'USMCA_NULL')||'|'||nvl(vol.MOUNTPATH, 'USMCA_NULL')||'|'||round(nvl(vol.SIZE_MB,0)) from v$asm_volume vol, "
    + "v$asm_diskgroup dg where dg.NAME=upper('%s') and dg.GROUP_NUMBER = vol.GROUP_NUMBER";
  /**
   * Three pipe fields with no nvl: a null column leaves an empty field between pipes instead of
   * USMCA_NULL.
   */
  public static final String sFetchOFSSecurityDetails = "select sec.ENABLED_STATUS||'|'||sec.PREPARED_STATUS||'|'||sec.VOL_DEVICE from v$asm_acfs_security_info sec";
  /**
   * Three fields in the same shape as sFetchOFSSecurityDetails, also without nvl.
   */
  public static final String sFetchOFSEncryptionDetails = "select encr.SET_STATUS||'|'||encr.ENABLED_STATUS||'|'||encr.VOL_DEVICE from v$asm_acfs_encryption_info encr";
  /**
   * Eight fields, the sFetchVolumes layout with the instance name put first; the INST_ID joins
   * keep each volume row tied to the disk group row and instance that reported it, so a volume
   * seen on two nodes yields two rows.
   */
  public static final String sFetchVolumesRac =  "select inst.INSTANCE_NAME||'|'|| vol.VOLUME_NAME||'|'||"+
                                                 "vol.VOLUME_DEVICE||'|'||dg.NAME||'|'||nvl(vol.STATE, 'USMCA_NULL')||'|'||"+
                                                 "nvl(vol.USAGE, 'USMCA_NULL')||'|'||nvl(vol.MOUNTPATH,"+
                                                 " 'USMCA_NULL')||'|'||round(nvl(vol.SIZE_MB,0))"+
                                                 " from gv$asm_volume vol, gv$asm_diskgroup dg, gv$instance inst"+
                                                 " where vol.GROUP_NUMBER = dg.GROUP_NUMBER and "+
                                                 "inst.INST_ID=vol.INST_ID and inst.INST_ID=dg.INST_ID order by NAME";

  /**
   * Two fields, volume name and state, with no nvl, so a null state gives an empty second field.
   */
  public static final String sFetchVolumeStateLocal = "select volume_name||'|'||state from v$asm_volume";
  /**
   * Nine fields: file system name, mount path, file system state, volume name, primary volume,
   * device, disk group, total MB, free MB. The inner joins mean only volumes that have an ACFS
   * volume entry and a matching file system appear.
   */
  public static final String sFetchMountedFileSystems = "select fs.fs_name||'|'||vol.mountpath||'|'||fs.state||'|'||nvl(vol.volume_name, 'USMCA_NULL')"
    + "||'|'||ofsvol.primary_vol||'|'||vol.volume_device||'|'||dg.name||'|'||round(nvl(ofsvol.total_mb,0))||'|'||round(nvl(ofsvol.free_mb,0)) "
    + "from v$asm_volume vol, v$asm_acfsvolumes ofsvol, v$asm_filesystem fs, v$asm_diskgroup dg "
    + "where vol.volume_device=ofsvol.vol_device and ofsvol.fs_name=fs.fs_name and vol.group_number=dg.group_number "
    + "order by vol.mountpath";
  /**
   * Volumes with ACFS usage whose device has no ACFS volume entry; five fields with mount path
   * first, where mount path and volume name fall back to USMCA_NULL.
   */
  public static final String sFetchDismountedFileSystems = "select nvl(vol.mountpath, 'USMCA_NULL')||'|'||nvl(vol.volume_name, 'USMCA_NULL')"
    + "||'|'||vol.volume_device||'|'||dg.name||'|'||round(nvl(vol.size_mb,0)) "
    + "from v$asm_volume vol, v$asm_diskgroup dg where vol.usage='ACFS' and "
    + "vol.volume_device not in (select vol_device from v$asm_acfsvolumes) and vol.group_number=dg.group_number "
    + "order by vol.mountpath";
  /**
   * The slot is matched exactly, not upper-cased. Seven fields: entry number, name, redundancy,
   * stripe, system flag, primary region, mirror region. Only name, redundancy and stripe are
   * wrapped in nvl.
   */
  public static final String sGetTemplates = "select temp.entry_number||'|'||nvl(temp.name, 'USMCA_NULL')||'|'||nvl(temp.redundancy, 'USMCA_NULL')"
    + "||'|'||nvl(temp.stripe, 'USMCA_NULL')||'|'||temp.system||'|'||temp.primary_region||'|'||temp.mirror_region "
    + "from v$asm_template temp, v$asm_diskgroup dg "
    + "where dg.name='%s' and dg.group_number=temp.group_number "
    + "order by temp.name";
  /**
   * Six slots: disk group, template name, then four attribute tokens placed space-separated inside
   * the parentheses.
   */
  public static final String sAddTemplate = "alter diskgroup %s add template %s attributes (%s %s %s %s)";
  /**
   * Exact match on the device string; returns the single state column with no pipes.
   */
  public static final String sGetLocalVolumeState = "select state from v$asm_volume where volume_device='%s'";
  /**
   * Same as sAddTemplate with one attribute token fewer inside the parentheses, so five slots in
   * all.
   */
  public static final String sAddTemplateExternalDG = "alter diskgroup %s add template %s attributes (%s %s %s)";
  /**
   * Eight fields per group: number, name, total MB, free MB, usable file MB, type or USMCA_NULL,
   * state, allocation unit size, ordered by name.
   */
  public static final String sGetDiskGroupsDetails = "select GROUP_NUMBER||'|'||NAME||'|'||round(TOTAL_MB)||'|'||round(FREE_MB)||'|'||round(USABLE_FILE_MB)"
                                                                           +"||'|'||nvl(TYPE, 'USMCA_NULL')||'|'||STATE"
                                                                           +"||'|'||ALLOCATION_UNIT_SIZE from v$asm_diskgroup order by NAME";
  /**
   * Same eight-field layout as sGetDiskGroupsDetails for one group whose name must match exactly
   * in case.
   */
  public static final String sGetDiskGroupDetails = "select GROUP_NUMBER||'|'||NAME||'|'||round(TOTAL_MB)||'|'||round(FREE_MB)||'|'||round(USABLE_FILE_MB)"
                                                                             +"||'|'||nvl(TYPE, 'USMCA_NULL')||'|'||STATE"
                                                                             +"||'|'||ALLOCATION_UNIT_SIZE from v$asm_diskgroup where name='%s'";
  /**
   * Two fields, the group's compatibility then its database compatibility, each USMCA_NULL when
   * null; the slot is the exact group name.
   */
  public static final String sGetASMDBCompatibility = "select nvl(COMPATIBILITY, 'USMCA_NULL')||'|'||nvl(DATABASE_COMPATIBILITY, 'USMCA_NULL')" +
                                                                          " from v$asm_diskgroup where name='%s'";
  /**
   * Slots are group name then attribute name, both exact; an existing attribute with a null value
   * returns USMCA_NULL, while an unknown one returns no row.
   */
  public static final String sGetDiskGroupAttribute = "select nvl(attr.value, 'USMCA_NULL') from v$asm_attribute attr, v$asm_diskgroup dg where" +
                                                                        " dg.name='%s' and dg.GROUP_NUMBER=attr.GROUP_NUMBER and" +
                                                                        " attr.name='%s'";

  /**
   * Six fields: path, header status, name, failure group, TOTAL_MB rounded, library; disks without
   * a path are left out.
   */
  public static final String sGetAllDisks = "select PATH||'|'||HEADER_STATUS||'|'||nvl(NAME, 'USMCA_NULL')||'|'||nvl(FAILGROUP, 'USMCA_NULL')"+
                                                            "||'|'||round(nvl(TOTAL_MB,0))||'|'||library from v$asm_disk where PATH IS NOT NULL order by path";

  /**
   * Nine fields: the sGetAllDisks columns with group number added first, OS_MB in place of
   * TOTAL_MB, then label and failure group type at the end.
   */
  public static final String sGetAllDisksNew =    "select GROUP_NUMBER||'|'||PATH||'|'||HEADER_STATUS||'|'||nvl(NAME, 'USMCA_NULL')||'|'||nvl(FAILGROUP, 'USMCA_NULL')"
                                   +"||'|'||round(nvl(OS_MB,0))||'|'||library||'|'||nvl(label, 'USMCA_NULL')||'|'||FAILGROUP_TYPE from v$asm_disk where PATH IS NOT NULL order by path";

  /**
   * Same nine-field layout as sGetAllDisksNew, joined to x$kfdsk on disk number and kept only
   * where its flags column equals the listed constant and the header status is CANDIDATE, FORMER
   * or PROVISIONED.
   */
  public static final String sGetAllDisksToLabelNew =    "select V.GROUP_NUMBER||'|'||V.PATH||'|'||V.HEADER_STATUS||'|'||nvl(V.NAME, 'USMCA_NULL')||'|'||"+
                                            "nvl(V.FAILGROUP, 'USMCA_NULL')||'|'||round(nvl(V.OS_MB,0))||'|'||V.LIBRARY||'|'||nvl(V.LABEL, 'USMCA_NULL')||'|'"+
                                            "||V.FAILGROUP_TYPE from v$asm_disk V, x$kfdsk X where V.DISK_NUMBER = X.INDX "+
                                            "AND X.FLAGS_KFDSK = 262144 AND V.HEADER_STATUS in ('CANDIDATE', 'FORMER', 'PROVISIONED') AND V.PATH IS NOT NULL order by V.HEADER_STATUS";

  /**
   * Six-field layout of sGetAllDisks, kept to disks whose header status is CANDIDATE, FORMER or
   * PROVISIONED.
   */
  public static final String sGetCandidateDisks =    "select PATH||'|'||HEADER_STATUS||'|'||nvl(NAME, 'USMCA_NULL')||'|'||nvl(FAILGROUP, 'USMCA_NULL')"+
                                                           "||'|'||round(nvl(TOTAL_MB,0))||'|'||library from v$asm_disk where HEADER_STATUS in ('CANDIDATE', 'FORMER', 'PROVISIONED') AND PATH IS NOT NULL order by path";

  /**
   * Nine-field layout of sGetAllDisksNew with the same three header statuses as
   * sGetCandidateDisks.
   */
  public static final String sGetCandidateDisksNew =    "select GROUP_NUMBER||'|'||PATH||'|'||HEADER_STATUS||'|'||nvl(NAME, 'USMCA_NULL')||'|'||nvl(FAILGROUP, 'USMCA_NULL')"
                                + "||'|'||round(nvl(OS_MB,0))||'|'||library||'|'||nvl(label, 'USMCA_NULL')||'|'||FAILGROUP_TYPE from v$asm_disk where HEADER_STATUS in ('CANDIDATE', 'FORMER', 'PROVISIONED') AND PATH IS NOT NULL order by path";

  /**
   * Same as sGetAllDisksToLabelNew but keeps only CANDIDATE disks.
   */
  public static final String sGetCandidateDisksToLabelNew = "select V.GROUP_NUMBER||'|'||V.PATH||'|'||V.HEADER_STATUS||'|'||nvl(V.NAME, 'USMCA_NULL')||'|'||"+
                                           "nvl(V.FAILGROUP, 'USMCA_NULL')||'|'||round(nvl(V.OS_MB,0))||'|'||V.LIBRARY||'|'||nvl(V.LABEL, 'USMCA_NULL')||'|'"+
                                           "||V.FAILGROUP_TYPE from v$asm_disk V, x$kfdsk X where V.DISK_NUMBER = X.INDX "+
                                           "AND X.FLAGS_KFDSK = 262144 AND V.HEADER_STATUS in ('CANDIDATE') AND V.PATH IS NOT NULL order by V.HEADER_STATUS";

  /**
   * Nine-field layout for FORMER or PROVISIONED disks that already carry a label, ordered by
   * header status.
   */
  public static final String sGetMemberDisksToClearNew = "select GROUP_NUMBER||'|'||PATH||'|'||HEADER_STATUS||'|'||nvl(NAME, 'USMCA_NULL')||'|'||nvl(FAILGROUP, 'USMCA_NULL')"
    +"||'|'||round(nvl(OS_MB,0))||'|'||library||'|'||nvl(LABEL, 'USMCA_NULL')||'|'||FAILGROUP_TYPE from v$asm_disk where HEADER_STATUS in ('FORMER', 'PROVISIONED') AND LABEL is not NULL AND PATH IS NOT NULL order by HEADER_STATUS";

  /**
   * Member disks of one group named exactly by the slot; the nine fields match sGetAllDisksNew
   * except that size comes from TOTAL_MB rather than OS_MB.
   */
  public static final String sGetMemberDisks =    "select dk.GROUP_NUMBER||'|'||dk.PATH||'|'||dk.HEADER_STATUS||'|'||nvl(dk.NAME, 'USMCA_NULL')||'|'||"+
            "nvl(dk.FAILGROUP, 'USMCA_NULL')||'|'||round(nvl(dk.TOTAL_MB,0))||'|'||dk.library||'|'||nvl(dk.label, 'USMCA_NULL')||'|'"+
            "||dk.FAILGROUP_TYPE FROM v$asm_disk dk, v$asm_diskgroup dg "+
            "where dk.GROUP_NUMBER=dg.GROUP_NUMBER and dg.NAME='%s' and dk.header_status='MEMBER' order by path";
  /**
   * Each disk yields a row, so UNIQUE collapses disks sharing a failure group into one
   * failgroup|type row; the slot is the exact group name.
   */
  public static final String sGetFailGroups = "select UNIQUE disk.FAILGROUP||'|'||disk.FAILGROUP_TYPE from "+
                              "v$asm_disk disk, v$asm_diskgroup dg where dg.name='%s' and dg.group_number=disk.group_number";

  /**
   * Revokes the same three privileges that sGrantToSys grants.
   */
  public static final String sRevokeSQL =  "revoke sysdba, sysasm,sysoper from sys";
  /**
   * The event text sits inside escaped double quotes so the SQL receives it as a single quoted
   * value.
   */
  public static final String sAlterEvent ="alter system set event=\"15193 trace name context forever, level 1\"";
  public static final String sGrantSYSASM = "grant SYSASM to SYS";

  /**
   * Ten fields: instance name followed by the nine sFetchMountedFileSystems fields; every view is
   * tied to the same inst_id, so a file system mounted on three nodes gives three rows.
   */
  public static final String sFetchMountedFileSystemsRac =  "select inst.INSTANCE_NAME||'|'|| fs.fs_name||'|'||"+
                                                            "vol.mountpath||'|'||fs.state||'|'||nvl(vol.volume_name, "+
                                                            "'USMCA_NULL')||'|'||ofsvol.primary_vol||'|'||vol.volume_device||"+
                                                            "'|'||dg.name||'|'||round(nvl(ofsvol.total_mb,0))||'|'||round("+
                                                            "nvl(ofsvol.free_mb,0)) from gv$asm_volume vol, gv$asm_acfsvolumes"+
                                                            " ofsvol, gv$asm_filesystem fs, gv$asm_diskgroup dg, gv$instance inst"+
                                                            " where vol.volume_device=ofsvol.vol_device and ofsvol.fs_name=fs.fs_name and vol.group_number=dg.group_number "+
                                                            "and inst.INST_ID=fs.INST_ID and inst.INST_ID=vol.INST_ID "+
                                                            "and vol.inst_id=dg.inst_id and fs.inst_id=dg.inst_id and "+
                                                            "inst.inst_id=ofsvol.inst_id order by vol.mountpath";

  /**
   * Six fields: instance name followed by the five sFetchDismountedFileSystems fields, read across
   * all instances.
   */
  public static final String sFetchDismountedFileSystemsRac =  "select inst.INSTANCE_NAME||'|'||nvl(vol.mountpath, 'USMCA_NULL')"+
                                                               "||'|'||nvl(vol.volume_name, 'USMCA_NULL')||'|'||vol.volume_device||'|'||"+
                                                               "dg.name||'|'||round(nvl(vol.size_mb,0)) from gv$asm_volume "+
                                                               "vol, gv$asm_diskgroup dg, gv$instance inst "+
                                                               "where vol.usage='ACFS' and vol.volume_device not in (select vol_device "+
                                                               "from gv$asm_acfsvolumes) and vol.group_number=dg.group_number "+
                                                               "and inst.INST_ID=vol.INST_ID and inst.INST_ID=dg.INST_ID "+
                                                               "order by vol.mountpath";

  /**
   * Same joins as sFetchMountedFileSystemsRac narrowed to one device string, returning one host
   * name per instance where it is mounted.
   */
  public static final String sFetchNodesMountedFileSystemsRac =  "select inst.HOST_NAME from gv$asm_volume vol, gv$asm_acfsvolumes "+
                                                                 "ofsvol, gv$asm_filesystem fs, gv$asm_diskgroup dg, gv$instance inst where "+
                                                                 "vol.volume_device=ofsvol.vol_device and ofsvol.fs_name=fs.fs_name and "+
                                                                 "vol.group_number=dg.group_number and inst.INST_ID=fs.INST_ID and "+
                                                                 "inst.INST_ID=vol.INST_ID and vol.inst_id=dg.inst_id and fs.inst_id=dg.inst_id and "+
                                                                 "inst.inst_id=ofsvol.inst_id and ofsvol.vol_device='%s'";

  /**
   * Same joins and device filter as sFetchNodesMountedFileSystemsRac but returns a count, so 0
   * means the device is mounted on no instance.
   */
  public static final String sMountedFileSystemsRacCheck =  "select count(*) from gv$asm_volume vol, gv$asm_acfsvolumes "+
                                                            "ofsvol, gv$asm_filesystem fs, gv$asm_diskgroup dg, gv$instance inst where "+
                                                            "vol.volume_device=ofsvol.vol_device and ofsvol.fs_name=fs.fs_name and "+
                                                            "vol.group_number=dg.group_number and inst.INST_ID=fs.INST_ID and "+
                                                            "inst.INST_ID=vol.INST_ID and vol.inst_id=dg.inst_id and fs.inst_id=dg.inst_id and "+
                                                            "inst.inst_id=ofsvol.inst_id and ofsvol.vol_device='%s'";

  /**
   * Same joins with no device filter, counting mounted file system rows across every instance.
   */
  public static final String sMountedFileSystemsRacCheckGeneric =  "select count(*) from gv$asm_volume vol, gv$asm_acfsvolumes "+
      "ofsvol, gv$asm_filesystem fs, gv$asm_diskgroup dg, gv$instance inst where "+
      "vol.volume_device=ofsvol.vol_device and ofsvol.fs_name=fs.fs_name and "+
      "vol.group_number=dg.group_number and inst.INST_ID=fs.INST_ID and "+
      "inst.INST_ID=vol.INST_ID and vol.inst_id=dg.inst_id and fs.inst_id=dg.inst_id and "+
      "inst.inst_id=ofsvol.inst_id";

  /**
   * Three fields: database, client instance, software version, for clients of the instance named
   * by the slot. clnt.inst_id is matched to instance_number, and clients whose instance name
   * appears in gv$instance are left out.
   */
  public static final String sDBClientsInASMInstance = "select clnt.db_name||'|'||clnt.instance_name||'|'||clnt.software_version from gv$asm_client clnt, gv$instance inst "+
                                         "where clnt.inst_id=inst.instance_number and inst.instance_name='%s' and clnt.instance_name not in"+
                                         "(select instance_name from gv$instance)";
  /**
   * Four fields: database, client instance, host, version, for every client of the disk group
   * named exactly by the slot, with host taken from the instance reporting that group.
   */
  public static final String sDBClientsInDiskgroup = "select clnt.db_name||'|'||clnt.instance_name||'|'||inst.host_name||'|'||clnt.software_version" +
                                                     " from gv$asm_client clnt, gv$asm_diskgroup dg, gv$instance inst " +
                                                     "where dg.group_number=clnt.group_number and " +
                                                     "dg.inst_id=inst.inst_id and dg.inst_id=clnt.inst_id and dg.name='%s'";
  //fetch the state of a disk group on every node, even if not mounted
  public static final String sDiskgroupClusterStatus = "select inst.instance_name||'|'||inst.host_name||'|'||dg.state from gv$instance inst,"+
                                                       "gv$asm_diskgroup dg where inst.inst_id=dg.inst_id and dg.name='%s'";

  //fetch instance id of the node where disk group is mounted
  public static final String sMountedDGInstanceId = "select unique(inst_id) from gv$asm_diskgroup dg where dg.state='MOUNTED' and dg.name='%s'";


  //fetch space used by the databases in a given disk group in gb
  public static final String sDatabaseSpaceinDG = "select db_name||''|''||round(SUM(space)/(1024*1024*1024),2) from ((select dg.name as dg_name, a1.name as db_name, SUM(vf.space) as space from "
                                                + "gV$ASM_ALIAS a1, gV$ASM_ALIAS a2, gV$ASM_ALIAS a3, gV$ASM_FILE vf, gV$ASM_DISKGROUP_STAT dg where "
                                                + "a2.parent_index = a1.reference_index and a3.parent_index = a2.reference_index and "
                                                + "(mod(a1.parent_index, 16777216) = 0) and a1.system_created = ''Y'' and a1.alias_directory = ''Y'' and "
                                                + "a2.system_created = ''Y'' and a2.alias_directory = ''Y'' and a3.system_created = ''Y'' and a3.alias_directory = ''N'' and "
                                                + "dg.group_number = a1.group_number and dg.group_number = vf.group_number and vf.file_number = a3.file_number "
                                                + "and dg.name =''{0}'' and a1.inst_id={1} and a2.inst_id={1} and a3.inst_id={1} and vf.inst_id={1} and dg.inst_id={1} group by "
                                                + "dg.name, a1.name) UNION ALL \n"
                                                + "(select dg.name as dg_name, a1.name as db_name, SUM(vf.space) as space from gV$ASM_ALIAS a1, gV$ASM_ALIAS a2, "
                                                + "gV$ASM_ALIAS a3, gV$ASM_ALIAS a4, gV$ASM_FILE vf,gV$ASM_DISKGROUP_STAT dg where "
                                                + "a2.parent_index = a1.reference_index and a3.parent_index = a2.reference_index and a4.parent_index = a3.reference_index and "
                                                + "(mod(a1.parent_index, 16777216) = 0) and a1.system_created = ''Y'' and a1.alias_directory = ''Y'' and "
                                                + "a2.system_created = ''Y'' and a2.alias_directory = ''Y'' and a3.system_created = ''Y'' and a3.alias_directory = ''Y'' and "
                                                + "a4.system_created = ''Y'' and a4.alias_directory = ''N'' and dg.group_number = a1.group_number and "
                                                + "dg.group_number = vf.group_number and vf.file_number = a4.file_number and dg.name =''{0}'' and a1.inst_id={1} and a2.inst_id={1} and "
                                                + "a3.inst_id={1} and a4.inst_id={1} and vf.inst_id={1} "
                                                + "and dg.inst_id={1} group by dg.name, a1.name) UNION ALL \n"
                                                + "(select dg.name as dg_name,a1.name as db_name, SUM(vf.space) as space from gV$ASM_ALIAS a1, gV$ASM_ALIAS a2, "
                                                + "gV$ASM_ALIAS a3, gV$ASM_ALIAS a4, gV$ASM_ALIAS a5, gV$ASM_FILE vf, gV$ASM_DISKGROUP_STAT dg where "
                                                + "a2.parent_index = a1.reference_index and a3.parent_index = a2.reference_index and "
                                                + "a4.parent_index = a3.reference_index and a5.parent_index = a4.reference_index and "
                                                + "(mod(a1.parent_index, 16777216) = 0) and a1.system_created = ''Y'' and a1.alias_directory = ''Y'' and "
                                                + "a2.system_created = ''Y'' and a2.alias_directory = ''Y'' and a3.system_created = ''Y'' and a3.alias_directory = ''Y'' "
                                                + "and a4.system_created = ''Y'' and "
                                                + "a4.alias_directory = ''Y'' and a5.system_created = ''Y'' and a5.alias_directory = ''N'' and dg.group_number = a1.group_number "
                                                + "and dg.group_number = vf.group_number and "
                                                + "vf.file_number = a5.file_number and dg.name =''{0}'' and a1.inst_id={1} and a2.inst_id={1} and a3.inst_id={1} and a4.inst_id={1} and "
                                                + "a5.inst_id={1} and vf.inst_id={1} and dg.inst_id={1} group by dg.name, a1.name)) group by dg_name, db_name";
  
  /**
   * Uses MessageFormat syntax like sDatabaseSpaceinDG: {0} is the group name, {1} the instance id
   * applied to every view, and each doubled quote '' becomes one quote once formatted. Walks only
   * the three-level alias chain (top directory, subdirectory, file) and groups by name, so each
   * database name comes back once.
   */
  public static final String sDatabasesInDiskgroup = "select a1.name from gV$ASM_ALIAS a1,  "
	+ "gV$ASM_ALIAS a2, gV$ASM_ALIAS a3, gV$ASM_FILE vf, gV$ASM_DISKGROUP_STAT dg where "
	+ "a2.parent_index = a1.reference_index and a3.parent_index = a2.reference_index and "
	+ "(mod(a1.parent_index, 16777216) = 0) and a1.system_created = ''Y'' and a1.alias_directory = ''Y'' and "
	+ "a2.system_created = ''Y'' and a2.alias_directory = ''Y'' and a3.system_created = ''Y'' and a3.alias_directory = ''N'' and "
	+ "dg.group_number = a1.group_number and dg.group_number = vf.group_number and vf.file_number = a3.file_number "
	+ "and dg.name =''{0}'' and a1.inst_id={1} and a2.inst_id={1} and a3.inst_id={1} and vf.inst_id={1} and dg.inst_id={1} group by dg.name, a1.name";


  /**
   * Applies to every disk group and every volume in one statement.
   */
  public static final String sEnableVolumeAll = "alter diskgroup all enable volume all";
  public static final String sDisableVolumeAll = "alter diskgroup all disable volume all";
  /**
   * Three fields: instance, host, volume state or USMCA_NULL; slots are volume name then group
   * name, matched exactly, unlike sSelectVolume which upper-cases them.
   */
  public static final String sVolumeClusterStatus = "select inst.INSTANCE_NAME||'|'||inst.host_name||'|'||nvl(vol.STATE, 'USMCA_NULL') from"+
                                                    " gv$asm_volume vol, gv$asm_diskgroup dg, gv$instance inst where vol.GROUP_NUMBER = dg.GROUP_NUMBER"+
                                                    " and inst.INST_ID=vol.INST_ID and inst.INST_ID=dg.INST_ID and "+
                                                    "vol.VOLUME_NAME='%s' and dg.NAME='%s'";

  /**
   * The third field is the literal DISMOUNTED; rows appear only when the device in the slot has
   * ACFS usage and no ACFS volume entry.
   */
  public static final String sDismountedOFSClusterStatus =  "select inst.INSTANCE_NAME||'|'||inst.HOST_NAME||'|'||'DISMOUNTED' from gv$asm_volume vol, "+
                                                            "gv$asm_diskgroup dg, gv$instance inst where "+
                                                            "vol.usage='ACFS' and vol.volume_device not in (select vol_device "+
                                                            "from gv$asm_acfsvolumes) and vol.group_number=dg.group_number "+
                                                            "and inst.INST_ID=vol.INST_ID and inst.INST_ID=dg.INST_ID and vol.volume_device='%s'";

  /**
   * One column per row, the instance name, for each instance on which the device in the slot is
   * mounted; the rows are not pipe-joined.
   */
  public static final String sMountedOFSClusterStatus =  "select inst.INSTANCE_NAME from gv$asm_volume "+
                                                         "vol, gv$asm_acfsvolumes ofsvol, gv$asm_filesystem fs, gv$asm_diskgroup dg, gv$instance inst where "+
                                                         "vol.volume_device=ofsvol.vol_device and ofsvol.fs_name=fs.fs_name and "+
                                                         "vol.group_number=dg.group_number and inst.INST_ID=fs.INST_ID and "+
                                                         "inst.INST_ID=vol.INST_ID and vol.inst_id=dg.inst_id and fs.inst_id=dg.inst_id and "+
                                                         "inst.inst_id=ofsvol.inst_id and vol.volume_device='%s'";

  /**
   * Lists every instance with the literal DISMOUNTED and no volume filter, in the same three-field
   * shape as sDismountedOFSClusterStatus.
   */
  public static final String sOFSClusterStatus = "select inst.INSTANCE_NAME||'|'||inst.HOST_NAME||'|'||'DISMOUNTED' from"+
                                                  " gv$instance inst";

  /**
   * The slot is an instance name; clients whose database name starts with a plus sign are dropped
   * by comparing the first character.
   */
  public static final String sAllClientsInASMInstance = "select clnt.db_name from gv$asm_client clnt, gv$instance inst "+
                                                        "where clnt.inst_id=inst.instance_number and inst.instance_name='%s' and substr(clnt.db_name,1,1) != '+'";
  /**
   * UNIQUE merges the same database reported by several instances into one row.
   */
  public static final String sASMClientsRac = "select unique(DB_NAME) from gv$asm_client where db_name != '+ASM'";
  /**
   * Paired with sASMPasswordFilePropagationOnRac: this sets the event for the current session
   * only, and the other turns that event's context off again.
   */
  public static final String sASMPasswordFilePropagationOffRac = "alter session set events '15193 trace name context forever, level 11'";
  public static final String sASMPasswordFilePropagationOnRac = "alter session set events '15193 trace name context off'";
  public static final String sGetDBUniqueName ="select value from v$parameter where name='db_unique_name'";
  /**
   * SID='*' applies the setting to every instance, and SCOPE = BOTH changes both the running value
   * and the spfile; the slot is the directory path, placed inside quotes.
   */
  public static final String sSetASMBaseForUpgrade ="ALTER SYSTEM SET DIAGNOSTIC_DEST = '%s' SID='*' SCOPE = BOTH";
  /**
   * SCOPE = SPFILE changes only the stored setting, so the running instance is not affected; the
   * slot is the SID whose entry is removed.
   */
  public static final String sReSetASMSidInstNumForUpgrade = "ALTER SYSTEM RESET INSTANCE_NUMBER SID='%s' SCOPE = SPFILE";
  /**
   * The slot is the target text placed inside quotes; sSetASMRollingUpgradeOff ends the migration
   * it starts.
   */
  public static final String sSetASMRollingUpgradeOn = "ALTER SYSTEM START ROLLING MIGRATION TO '%s'";
  public static final String sSetASMRollingUpgradeOff = "ALTER SYSTEM STOP ROLLING MIGRATION";
  /**
   * One host name per instance row in gv$instance.
   */
  public static final String sASMNodes = "select inst.HOST_NAME from gv$instance inst";
  /**
   * Selects from dual, so it always returns exactly one row holding the cluster state value.
   */
  public static final String sCheckASMRollingUpgradeOn = "select SYS_CONTEXT('sys_cluster_properties', 'cluster_state') from dual";
  /**
   * Slots are the file number, inserted unquoted, then the group name, compared
   * case-insensitively. The group must be MOUNTED, so a missing file or an unmounted group both
   * give no row.
   */
  public static final String sCheckASMFile = "select incarnation from v$asm_file where file_number=%s and group_number in (" +
                                              "select group_number from v$asm_diskgroup where UPPER(name) = UPPER('%s') and state='MOUNTED')";
  /**
   * Four slots: the disk group after alter diskgroup, then three parts joined by dots after a plus
   * sign inside the quoted file name.
   */
  public static final String sDropASMFile = "alter diskgroup %s drop file '+%s.%s.%s'";

  //Fetches the list of disks present in a given disk group
  public static final String sFetchDiskListForGroup = "select path from v$asm_disk where group_number=" +
                                                      "(select group_number from v$asm_diskgroup where name='%s')";

  //Fetch user count
  public static final String sFetchUserCount = "select count(*) from v$pwfile_users where username='%s'";

  //Alter a user's password
  public static final String sAlterUser = "alter user %s identified by %s";

  //count the ASM instances
  public static final String sInstanceCount = "select count(*) from gv$parameter where name='instance_type' and upper(value)='ASM'";

  //reset diagnostic dest in the spfile
  public static final String sReSetASMDiagnosticDestForUpgrade = "ALTER SYSTEM RESET DIAGNOSTIC_DEST SCOPE = SPFILE";

  //get diagnostic dest value
  public static final String sGetCurrentDiagnostic = "select value from v$parameter where name='diagnostic_dest'";

  //check if diagnostic is default
  public static final String sCheckIfDiagnosticDestSet = "select isdefault from v$parameter where name='diagnostic_dest'";

  //Query to set the label
  public static final String sSetLabel ="alter system label set '%s' to '%s'";

  //Query to clear the label
  public static final String sClearLabel = "alter system label clear '%s'";

  // To check if SPFILE is used by ASM
  public static final String sGetIfSPFileUsed = "select name from v$spparameter where isspecified = 'TRUE'";

  // To get the number of disks having a given label
  public static final String sGetLabelCount = "select count(*) from v$asm_disk where label='%s'";
}
