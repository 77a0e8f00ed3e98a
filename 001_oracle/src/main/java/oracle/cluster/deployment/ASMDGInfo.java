/*
 * Turns one data row of "asmcmd lsdg" output into a read-only record of an ASM disk group. The
 * constructor splits the row on whitespace and assigns the thirteen columns by position. Every
 * getter returns its stored field unchanged, and nothing changes a field after construction.
 */
package oracle.cluster.deployment;

import oracle.ops.mgmt.trace.Trace;

public class ASMDGInfo {

	/**
	 * State of Disk Group
	 * 
	 */
	public enum DiskGroupState {
		BROKEN,
		CONNECTED,
		DISMOUNTED,
		MOUNTED,
		QUIESCING,
		UNKNOWN
	}

	/**
	 * Type of Redundancy
	 * 
	 */
	public enum RedundancyType {
		NORMAL,
		HIGH,
		EXTERN
	}

	// Pattern for splitting fields out of "asmcmd lsdg" output
	final String ASMCMD_LSDG_SPLIT_PATTERN = "[\\s]+";

	private DiskGroupState m_state;
	private RedundancyType m_type;
	private boolean m_rebal;
	private boolean m_votingFiles;

	private int m_sector;
	private int m_block;
	private int m_au;
	private int m_totalMB;
	private int m_freeMB;
	private int m_reqMirFreeMB;
	private int m_usableFileMB;
	private int m_offlineDisks;
	private String m_name;

	/**
	 * Columns are read by fixed position: state, redundancy, rebalance flag, sector, block, AU,
	 * total, free, required mirror free, usable file, offline disks, voting files and name.
	 * Leading whitespace yields an empty first token, so DiskGroupState.valueOf throws
	 * IllegalArgumentException. Fewer than thirteen tokens throw ArrayIndexOutOfBoundsException,
	 * and a non-integer numeric column throws NumberFormatException.
	 */
	public ASMDGInfo(String line) {
		String[] lineArr = line.split(ASMCMD_LSDG_SPLIT_PATTERN);
		m_state = DiskGroupState.valueOf(lineArr[0]);
		m_type = RedundancyType.valueOf(lineArr[1]);
		// Only an exact "Y" gives true, while "y", "N" or any other token gives false; the voting
		// files column follows the same rule.
		m_rebal = (lineArr[2].equals("Y")) ? true : false;
		m_sector = Integer.parseInt(lineArr[3]);
		m_block = Integer.parseInt(lineArr[4]);
		m_au = Integer.parseInt(lineArr[5]);
		m_totalMB = Integer.parseInt(lineArr[6]);
		m_freeMB = Integer.parseInt(lineArr[7]);
		m_reqMirFreeMB = Integer.parseInt(lineArr[8]);
		m_usableFileMB = Integer.parseInt(lineArr[9]);
		m_offlineDisks = Integer.parseInt(lineArr[10]);
		m_votingFiles = (lineArr[11].equals("Y")) ? true : false;
		// The last character of the name column is dropped, so a token "DATA/" is stored as
		// "DATA"; the trace below still prints the untrimmed token.
		m_name = lineArr[12].substring(0, lineArr[12].length() - 1);
		Trace.out("Attributes inputted for " + lineArr[12]);
	}

	/**
	 * Returns the state of disk group
	 * 
	 */
	public DiskGroupState getState() {
		return m_state;
	}

	/**
	 * Returns the redundancy type
	 * 
	 */
	public RedundancyType getType() {
		return m_type;
	}

	/**
	 * Returns if rebalancing state of the disk group
	 * 
	 */
	public boolean getRebal() {
		return m_rebal;
	}

	/**
	 * Returns the sector size of the disk group
	 * 
	 */
	public int getSector() {
		return m_sector;
	}

	/**
	 * Returns the block size of the disk group
	 * 
	 */
	public int getBlock() {
		return m_block;
	}

	/**
	 * Returns the au size of the disk group
	 * 
	 */
	public int getAU() {
		return m_au;
	}

	/**
	 * Returns the total space of the disk group
	 * 
	 */
	public int getTotalMB() {
		return m_totalMB;
	}

	/**
	 * Returns the free space of the disk group
	 * 
	 */
	public int getFreeMB() {
		return m_freeMB;
	}

	/**
	 * Returns the required mirror space of the disk group
	 * 
	 */
	public int getReqMirFreeMB() {
		return m_reqMirFreeMB;
	}

	/**
	 * Returns the usable file space of the disk group
	 * 
	 */
	public int getUsableFileMB() {
		return m_usableFileMB;
	}

	/**
	 * Returns number of offline disks in the disk group
	 * 
	 */
	public int getOfflineDisks() {
		return m_offlineDisks;
	}

	/**
	 * Returns if disk group has voting files
	 * 
	 */
	public boolean getVotingFiles() {
		return m_votingFiles;
	}

	/**
	 * Returns the name of the disk group
	 * 
	 */
	public String getName() {
		return m_name;
	}
}
