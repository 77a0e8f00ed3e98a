/*
 * Mutable holder for the CRS installation parameters. CRSDehydrator sets the home path and sudo
 * password from the job parameters, CRSParameterHandler is handed the same instance, and the
 * dehydrator then reads every field back. Each accessor is a plain get or set with no validation
 * or copying, so the lists and the char[] password are stored and returned by reference. Fields
 * stay null, or 0 for memsize, until they are set.
 */
package oracle.install.ovm.plugin.crs.dehydrator;

import java.util.List;

import oracle.install.ovm.plugin.common.util.OSGroups;

/**
 * Bean for storing installation parameters
 * 
 */
public class CRSParameterBean {
    
  // Oracle base dir
  private String oracleBase;
  // Oracle home directory
  private String oracleHome;
  // listener.ora file location
  private String listenerOraLoc;
  // tnsnames.ora file location
  private String tnsnamesOraLoc;
  // Diag location
  private String diagLoc;
  // CCR location
  private String ccrDirPath;
  // Oracle home folder name
  private String oracleHomeName;
  // CRS version     
  private String version;
  // memory size
  private int memsize;
  /**
   * CRSDehydrator joins these with commas and creates one package per entry when the storage type
   * is FS, so the list must be non-null and non-empty by then.
   */
  private List<String> votingDisks;
  private String votingDisksRedundancy;
  /**
   * Handled like votingDisks: comma-joined into OCR_DISKS_LOCATIONS and counted to create the
   * ocr_disk_N packages.
   */
  private List<String> ocrLocations;
  private String ocrRedundancy;
  /**
   * Supplies the OSDBA, OSOPER and OSASM names joined into CRS_ORACLE_GROUPS.
   */
  private OSGroups groups;
  /**
   * Compared with FS and ASM in CRSDehydrator; any value other than FS takes the ASMUtils path for
   * system properties and package definitions.
   */
  private String storageType;
  /**
   * Kept as char[] and handed as the same array to OHPermissionChanger.
   */
  private char[] sudoPassword;
  /**
   * Copied verbatim into the OS_BIT_ARCHITECTURE system property, as osReleaseNumber is into
   * OS_RELEASE_NUMBER.
   */
  private String osBitArchitecture;
  private String osReleaseNumber;
  

  public void setOracleBase(String oracleBase) {
    this.oracleBase = oracleBase;
  }

  public String getOracleBase() {
    return oracleBase;
  }

  public void setOracleHome(String oracleHome) {
    this.oracleHome = oracleHome;
  }

  public String getOracleHome() {
    return oracleHome;
  }

  public void setListenerOraLoc(String listenerOraLoc) {
    this.listenerOraLoc = listenerOraLoc;
  }

  public void setTnsnamesOraLoc(String tnsnamesOraLoc) {
    this.tnsnamesOraLoc = tnsnamesOraLoc;
  }

  public String getListenerOraLoc() {
    return listenerOraLoc;
  }

  public String getTnsnamesOraLoc() {
    return tnsnamesOraLoc;
  }

  /**
   * @param diagLoc the diagLoc to set
   */
  public void setDiagLoc(String diagLoc) {
    this.diagLoc = diagLoc;
  }

  /**
   * @return the diagLoc
   */
  public String getDiagLoc() {
    return diagLoc;
  }

  /**
   * @param ccrDirPath the ccrDirPath to set
   */
  public void setCcrDirPath(String ccrDirPath) {
    this.ccrDirPath = ccrDirPath;
  }

  /**
   * @return the ccrDirPath
   */
  public String getCcrDirPath() {
    return ccrDirPath;
  }

  public void setOracleHomeName(String oracleHomeName) {
    this.oracleHomeName = oracleHomeName;
  }

  public String getOracleHomeName() {
    return oracleHomeName;
  }

  /**
   * @param memsize the memsize
   */
  public void setMemsize(int memsize) {
    this.memsize = memsize;
  }

  /**
   * @return the memsize
   */
  public int getMemsize() {
    return memsize;
  }
  
  /**
   * @param version the version
   */
  public void setVersion(String version) {
    this.version = version;
  }

  /**
   * @return the version
   */
  public String getVersion() {
    // CRSDehydrator calls startsWith("11.2") on this value, so it must be non-null before
    // updateAppliance runs.
    return version;
  }
  
  public List<String> getVotingDisks() {
    return votingDisks;
  }

  public void setVotingDisks(List<String> votingDisks) {
    this.votingDisks = votingDisks;
  }

  public String getVotingDisksRedundancy() {
    return votingDisksRedundancy;
  }

  public void setVotingDisksRedundancy(String votingDisksRedundancy) {
    this.votingDisksRedundancy = votingDisksRedundancy;
  }

  public List<String> getOcrLocations() {
    return ocrLocations;
  }

  public void setOcrLocations(List<String> ocrLocations) {
    this.ocrLocations = ocrLocations;
  }

  public String getOcrRedundancy() {
    return ocrRedundancy;
  }

  public void setOcrRedundancy(String ocrRedundancy) {
    this.ocrRedundancy = ocrRedundancy;
  }

  public void setGroups(OSGroups groups) {
    this.groups = groups;
  }

  public OSGroups getGroups() {
    return groups;
  }

  public void setStorageType(String storageType) {
    this.storageType = storageType;
  }

  public String getStorageType() {
    return storageType;
  }  
 
  /**
   * @return the sudoPassword
   */
  public char[] getSudoPassword() {
    return sudoPassword;
  }

  /**
   * @param sudoPassword the sudoPassword to set
   */
  public void setSudoPassword(char[] sudoPassword) {
    this.sudoPassword = sudoPassword;
  }

  /**
   * @return the osBitArchitecture
   */
  public String getOsBitArchitecture() {
    return osBitArchitecture;
  }

  /**
   * @param osBitArchitecture the osBitArchitecture to set
   */
  public void setOsBitArchitecture(String osBitArchitecture) {
    this.osBitArchitecture = osBitArchitecture;
  }

  /**
   * @return the osReleaseNumber
   */
  public String getOsReleaseNumber() {
    return osReleaseNumber;
  }

  /**
   * @param osReleaseNumber the osReleaseNumber to set
   */
  public void setOsReleaseNumber(String osReleaseNumber) {
    this.osReleaseNumber = osReleaseNumber;
  }
}//end class CRSParameterBean
