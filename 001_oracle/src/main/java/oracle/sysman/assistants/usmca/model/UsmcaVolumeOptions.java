/*
 * Holds the settings of one volume as plain mutable fields: disk group, name, a size with its
 * unit, redundancy, striping, states, usage, device, mount path and a list of instance names.
 * Callers fill it through the setters, or through update, which replaces seven of those fields in
 * one call. The instance list is created on the first addInstance call. getVolumeString combines
 * the name, the device and a size text from UsmcaUtil into one display line. No field is checked
 * or defaulted, so every getter returns null or 0 until its setter has run.
 */
package oracle.sysman.assistants.usmca.model;

import java.util.ArrayList;

import oracle.sysman.assistants.usmca.util.UsmcaUtil;

public class UsmcaVolumeOptions {

	private String m_diskGroup;

	private String m_volumeName;

	/**
	 * Kept as a number in the unit held by m_sizeUnit. The two must be set together, because
	 * getVolumeString formats this value using that unit.
	 */
	private double m_size;

	private String m_sizeUnit;

	private String m_redundancy;

	/**
	 * Stays 0 until setStripeColumn is called, because an unset int field is zero.
	 */
	private int m_stripeColumn;

	/**
	 * Held as a String, unlike the int stripe column, so any text passed in is stored without
	 * parsing.
	 */
	private String m_stripeWidth;

	private String m_state;

	private String m_localState;

	private String m_usage;

	private String m_volumeDevice;

	private String m_mountPath;

	/**
	 * Raw ArrayList that stays null until setInstanceList or addInstance runs. addInstance only
	 * ever adds Strings, but setInstanceList can install a list holding anything.
	 */
	private ArrayList m_instanceList;

	/**
	 * Sets the Disk Group Name to which the given Volume belongs
	 * 
	 * @param diskGroup
	 *            -The Disk Group Name to which the given Volume belongs
	 */
	public void setDiskGroup(String diskGroup)
	{
		this.m_diskGroup = diskGroup;
	}

	/**
	 * Gets the Disk Group Name to which the given Volume belongs
	 * 
	 * @return -The Disk Group Name to which the given Volume belongs
	 */
	public String getDiskGroup()
	{
		return this.m_diskGroup;
	}

	/**
	 * Sets the Volume Name
	 * 
	 * @param volumeName
	 *            -The Volume Name
	 */
	public void setVolumeName(String volumeName)
	{
		this.m_volumeName = volumeName;
	}

	/**
	 * Gets the Volume Name
	 * 
	 * @return -The Volume Name
	 */
	public String getVolumeName()
	{
		return this.m_volumeName;
	}

	/**
	 * Sets the Size of the Volume
	 * 
	 * @param size
	 *            -The Size of the Volume
	 */
	public void setSize(double size)
	{
		this.m_size = size;
	}

	/**
	 * Gets the Size of the Volume
	 * 
	 * @return -The Size of the Volume
	 */
	public double getSize()
	{
		return this.m_size;
	}

	/**
	 * Sets the Redundancy Level of the Disk Group
	 * 
	 * @param redundancy
	 *            -The Redundancy Level of the Disk Group
	 */
	public void setRedundancy(String redundancy)
	{
		this.m_redundancy = redundancy;
	}

	/**
	 * Gets the Redundancy Level of the Disk Group
	 * 
	 * @return -The Redundancy Level of the Disk Group
	 */
	public String getRedundancy()
	{
		return this.m_redundancy;
	}

	/**
	 * Sets the stripe column
	 * 
	 * @param stripeColumn
	 *            -The stripe column
	 */
	public void setStripeColumn(int stripeColumn)
	{
		this.m_stripeColumn = stripeColumn;
	}

	/**
	 * Gets The stripe column
	 * 
	 * @return - The stripe column
	 */
	public int getStripeColumn()
	{
		return this.m_stripeColumn;
	}

	/**
	 * Sets the stripe width
	 * 
	 * @param stripeWidth
	 *            -The stripe width
	 */
	public void setStripeWidth(String stripeWidth)
	{
		this.m_stripeWidth = stripeWidth;
	}

	/**
	 * Gets The stripe width
	 * 
	 * @return - The stripe width
	 */
	public String getStripeWidth()
	{
		return this.m_stripeWidth;
	}

	/**
	 * Sets the Volume State
	 * 
	 * @param state
	 *            - The Volume State
	 */
	public void setState(String state)
	{
		this.m_state = state;
	}

	/**
	 * Gets The Volume State
	 * 
	 * @return -The Volume State
	 */
	public String getState()
	{
		return this.m_state;
	}

	/**
	 * Sets the Local State for the Volume
	 * 
	 * @param state
	 *            -The local state for the Volume
	 */
	public void setLocalState(String state)
	{
		this.m_localState = state;
	}

	/**
	 * Gets The Local State for the Volume
	 * 
	 * @return -The Local State for the Volume
	 */
	public String getLocalState()
	{
		return this.m_localState;
	}

	/**
	 * Sets the Usage of the the Volume
	 * 
	 * @param usage
	 *            -The Usage of the the Volume
	 */
	public void setUsage(String usage)
	{
		this.m_usage = usage;
	}

	/**
	 * Gets The Usage of the the Volume
	 * 
	 * @return -The Usage of the the Volume
	 */
	public String getUsage()
	{
		return this.m_usage;
	}

	/**
	 * Sets the Volume Device of the the Volume
	 * 
	 * @param vdevice
	 *            -The Volume Device of the the Volume
	 */
	public void setVolumeDevice(String vdevice)
	{
		this.m_volumeDevice = vdevice;
	}

	/**
	 * Gets The Volume Device of the the Volume
	 * 
	 * @return -The Volume Device of the the Volume
	 */
	public String getVolumeDevice()
	{
		return this.m_volumeDevice;
	}

	/**
	 * Sets the Mount Path of the Volume
	 * 
	 * @param mountPath
	 *            -The Mount Path of the Volume
	 */
	public void setMountPath(String mountPath)
	{
		this.m_mountPath = mountPath;
	}

	/**
	 * Gets The Mount Path of the the Volume
	 * 
	 * @return -The Mount Path of the the Volume
	 */
	public String getMountPath()
	{
		return this.m_mountPath;
	}

	/**
	 * Sets the Size unit of the Volume
	 * 
	 * @param sizeUnit
	 *            -The Size unit of the Volume
	 */
	public void setSizeUnit(String sizeUnit)
	{
		this.m_sizeUnit = sizeUnit;

	}

	/**
	 * Gets The Size unit of the Volume
	 * 
	 * @return -The Size unit of the Volume
	 */
	public String getSizeUnit()
	{
		return this.m_sizeUnit;
	}

	/**
	 * Gets the Instances (nodes) on which this volume should be enabled
	 * 
	 * @return	The Instances (nodes)
	 */
	public ArrayList getInstanceList()
	{
		// Returns the live list, not a copy, so changes the caller makes show up in
		// getInstanceCount. The result may be null.
		return m_instanceList;
	}

	/**
	 * Sets the Instances (nodes) on which this volume should be enabled
	 * 
	 * @param instanceList		The Instances (nodes)
	 */
	public void setInstanceList(ArrayList instanceList)
	{
		// Keeps the caller's reference, so later changes to that list are seen here. Passing null
		// returns the object to its unset state, where the count is 0.
		this.m_instanceList = instanceList;
	}

	/**
	 * Returns the number of instances (nodes) on which this volume needs to be enabled
	 * 
	 * @return		The number of instances (nodes) on which this volume needs to be enabled
	 */
	public int getInstanceCount()
	{
		// Treats a null list as zero entries, so callers need no null check. For example, a fresh
		// object gives 0, and the same object after two addInstance calls gives 2.
		int count = 0;
		if (m_instanceList == null)
		{
			count = 0;
		}
		else
		{
			count = m_instanceList.size();
		}
		return count;
	}

	/**
	 * Adds the given instance (node) to the list
	 * 
	 * @param instance
	 *            -the instance (node) to add
	 */
	public void addInstance(String instance)
	{
		// Creates the list on first use, so addInstance works without a prior setInstanceList. If
		// a list was installed, the new name goes into that caller-owned list. Duplicate names are
		// not rejected.
		if (m_instanceList == null)
		{
			m_instanceList = new ArrayList();
		}
		m_instanceList.add(instance);
	}

	/**
	 * Updates the details of the Volume
	 * 
	 * @param vdevice
	 *            - The Volume Device of volume to be modified
	 * 
	 * @param diskgroup
	 *            - The Diskgroup of volume to be modified
	 * 
	 * @param volumeUsage
	 *            - The Usage of volume
	 * 
	 * @param size
	 *            - The size of volume
	 * 
	 * @param mountPath
	 *            - The mount path of volume
	 * 
	 * @param sizeUnit
	 *            - The unit of volume size
	 * 
	 * @param volState
	 *            - The Volume State
	 */
	public void update(
			String vdevice,
			String diskgroup,
			String volumeUsage,
			double size,
			String mountPath,
			String sizeUnit,
			String volState
			)
	{
		// Only these seven fields are replaced. Volume name, redundancy, stripe column and width,
		// local state and the instance list keep their values. A null argument overwrites the old
		// value.
		setVolumeDevice(vdevice);
		setDiskGroup(diskgroup);
		setUsage(volumeUsage);
		setSize(size);
		setMountPath(mountPath);
		setSizeUnit(sizeUnit);
		setState(volState);

	}

	/**
	 * Gets the Volume Information string for UI display
	 * 
	 * @return -the Volume Information string for UI display
	 */
	public String getVolumeString()
	{
		// Builds "name - device - size", with single spaces around each dash. For example, name
		// "VOL1" and device "/dev/x" give "VOL1 - /dev/x - " followed by the size text. A null
		// name or device is appended as the text "null" by StringBuilder.
		StringBuilder builder = new StringBuilder();
		builder.append(this.getVolumeName());
		builder.append(" ");
		builder.append("-");
		builder.append(" ");
		builder.append(this.getVolumeDevice());
		builder.append(" ");
		builder.append("-");
		builder.append(" ");

		// The stored size and its unit are passed with "G" to
		// UsmcaUtil.convertSizeToPrintableString, and its returned text ends the line.
		builder.append(
				UsmcaUtil.convertSizeToPrintableString(
						this.getSize(),
						this.getSizeUnit(),
						"G")
				);

		return builder.toString();
	}
}
