/*
 * Handles server-side grid home commands for working copies and OS users. Each command takes
 * encoded parameter and argument strings, parses them into maps, and returns a
 * GridHomeActionResult-formatted string; checked failures are reported as exception output instead
 * of being thrown. addWorkingCopy provisions storage and, when the client is not on ACFS, exports
 * it over HA NFS through a randomly chosen HAVIP, guarding each step with a checkpoint so that a
 * repeated run skips finished steps. configUser picks a listing helper by which option is present.
 * deleteUser validates access and ownership, hands the user's objects to an internal user and then
 * removes the user, with all repository work going through factories built on the shared
 * repository.
 */
package oracle.gridhome.impl.operation;
import java.util.List;
import java.util.Map;
import java.util.Random;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.hanfs.HAVIP;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.ImageSeriesFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Role;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.RoleFactory;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class ServerCommon {

	/**
	 * Message bundle supplying the localized texts that are written to the progress listener and
	 * returned in results.
	 */
	private MessageBundle m_msgBndl;
	/**
	 * Repository handed to every factory lookup; all reads and writes of users, roles, sites,
	 * images and working copies go through it.
	 */
	private Repository m_repository = null;
	/**
	 * Checkpoint reader and writer that addWorkingCopy uses to record and detect completed steps.
	 */
	private BaseCommonOperation m_BcOp;

	// Add Working Copy command
	public String addWorkingCopy(String p_params, String p_args) {
		try {
			Map<String, String> paramsMap = processParameters(p_params);
			String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME
					.toString());
			SiteFactory sfact = SiteFactory.getInstance(m_repository);
			Trace.out("AddWorkingCopy args: " + p_args);
			Map<String, String> argsMap = processArgs(p_args);
			// When no client option is given, the command acts for the calling cluster, whose name
			// comes from the internal parameters.
			String client = argsMap.get(GridHomeOption.CLIENT.toString());
			if (client == null)
				client = clusterName;
			// The site record supplies the subnet that is later passed as the export's client
			// subnet and used to derive the export options.
			Site site = sfact.fetchSite(client);
			String subnet = site.getSubnet();
			ProgressListener plsnr = this.getPListener(paramsMap);
			String ckptName = null;

			WorkingCopyFactory.getInstance(this.getRepository());
			String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
			// Add the storage
			Trace.out("PLSNR: Adding storage for workingcopy...");
			this.writeMessage(plsnr, m_msgBndl.getMessage("1187", false));
			// Storage is created first because every later step reads paths from the returned
			// working copy; this call receives the raw strings, not the parsed maps.
			WorkingCopy wc = this.addStorageForWC(p_params, p_args);
			Trace.out("PLSNR: Storage added for workingcopy.");

			// Captured once and used both to skip the NFS steps and to build the result.
			boolean localFSExist = wc.isClientOnACFS();

			String haName = null;
			// For local WC nfs operation is not required.
			if (!localFSExist) {
				HANFSFactory nfsFact = HANFSFactory.getInstance();

				List<HAVIP> haVips = nfsFact.getHAVIPs();

				// Picks one HAVIP uniformly; with three HAVIPs, nextInt(3) yields 0, 1 or 2.
				int randnum = new Random().nextInt(haVips.size());

				Trace.out("random number for vip = " + randnum);
				HAVIP havip = haVips.get(randnum);

				SuperUserCmd sCmd = new SuperUserCmd();

				String expopt = this.getExportOption(subnet);

				// Add exportFS
				Trace.out("PLSNR: Adding the exportfs...");
				Trace.out("AddWorkingCopy Subnet: " + subnet);
				Trace.out("PLSNR: Adding the export file system for "
						+ wc.getWorkingCopyName() + "...");
				this.writeMessage(plsnr, m_msgBndl.getMessage("_011", false,
						new Object[] { wc.getWorkingCopyName() }));

				ckptName = GHOperationType.WC_ADD.GH_WC_ADDEXP.toString();
				// Each step follows the same pattern: write a start checkpoint, then perform the
				// step only when readGHCheckpoint does not report "TRUE". The success checkpoint
				// is written only after the step finishes, so a run that failed midway repeats
				// that step on the next attempt, while completed steps are skipped.
				m_BcOp.writeGHCheckpoint(p_params, p_args, ckptName,
						GHCheckPointState.CKPTSTART, true);
				if (!m_BcOp.readGHCheckpoint(p_params, p_args, ckptName)
						.equals("TRUE")) {
					String cmd = "addexportfs";

					// Arguments go to the helper in this order: command, HAVIP name, internal
					// export name, server path, subnet, export options and a fixed tag. The same
					// internal name is used later to look up and start the export, so both calls
					// must build it the same way.
					String[] exportArgs = new String[] { cmd,
							havip.getUserAssignedName(),
							getInternalName(wcName, false), wc.getServerPath(),
							subnet, expopt, "GH_EXPORT" };

					Trace.out("Add ExportFS Command is ..." + cmd);

					sCmd.submit("GH_SRVMHELPER", exportArgs);

					Trace.out("PLSNR: ExportFS added.");
					m_BcOp.writeGHCheckpoint(p_params, p_args, ckptName,
							GHCheckPointState.CKPTSUC, false);
				} else {
					Trace.out("Add exportfs for working copy already performed");
				}

				// start export filesystem
				ckptName = GHOperationType.WC_ADD.GH_WC_STREXP.toString();
				m_BcOp.writeGHCheckpoint(p_params, p_args, ckptName,
						GHCheckPointState.CKPTSTART, true);
				// Starting must come after adding, because the export is looked up by the internal
				// name registered in the previous step.
				if (!m_BcOp.readGHCheckpoint(p_params, p_args, ckptName)
						.equals("TRUE")) {
					Trace.out("PLSNR: Starting exportFS...");
					this.writeMessage(plsnr, m_msgBndl.getMessage("_012",
							false));
					ExportFS exportFS = nfsFact
							.getExportFS(getInternalName(wcName, false));

					// The start command is submitted only if the export is not already running, so
					// a rerun after a partial start does not submit it again.
					if (!exportFS.isRunning()) {
						sCmd.submit("GH_StartExportFS", new String[] { "-name",
								getInternalName(wcName, false) }, plsnr);
					}

					Trace.out("PLSNR: ExportFS started.");
					m_BcOp.writeGHCheckpoint(p_params, p_args, ckptName,
							GHCheckPointState.CKPTSUC, false);
				} else {
					Trace.out("Start exportfs for working copy already performed");
				}

				// The HAVIP address is known only on the NFS path; for a client on ACFS haName
				// stays null, and string concatenation then yields "havipname=null".
				haName = havip.address().getHostAddress();
			}
			// Fields that do not apply are emitted as empty strings rather than left out, so the
			// array always has six entries; the local disk group, volume and flag appear only when
			// the client is on ACFS.
			return GridHomeActionResult
					.genSuccessRetValue(new String[] {
							"havipname=" + haName,
							"expPath=" + wc.getServerPath(),
							wc.getMntPath() != null ? "mntPath="
									+ wc.getMntPath() : "",
							wc.isClientOnACFS() ? "localDG="
									+ wc.getClientDiskGroup() : "",
							wc.isClientOnACFS() ? "localVol="
									+ wc.getClientVolume() : "",
							wc.isClientOnACFS() ? ("localFSExist=" + (localFSExist ? "TRUE"
									: "FALSE"))
									: "" });
		} catch (WorkingCopyException e) {
			// Every checked failure is handled the same way: it is traced and returned as
			// exception output carrying only its message, so the exception type is not part of the
			// returned string.
			Trace.out("WorkingCopyException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (OperationException e) {
			Trace.out("OperationException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (AdminHelperException e) {
			Trace.out("AdminHelperException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (NotExistsException e) {
			Trace.out("NotExistsException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (SoftwareModuleException e) {
			Trace.out("SoftwareModuleException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (UtilException e) {
			Trace.out("UtilException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (RepositoryException e) {
			Trace.out("RepositoryException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (SiteException e) {
			Trace.out("SiteException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (EntityNotExistsException e) {
			Trace.out("EntityNotExistsException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}

	}

	/**
	 * Lists users or roles according to which option is present, checked in a fixed priority:
	 * role, then user, then client, otherwise all users. For example, with both the role and user
	 * options set, only the users holding that role are listed.
	 */
	String configUser(String p_params, String args) {
		Map<String, String> argsMap = null;
		try {
			Trace.out("Going to process arguments");
			// A failure to parse the arguments returns early; the parameters are parsed afterwards
			// without a catch.
			argsMap = this.processArgs(args);
		} catch (InvalidActionArgumentException e) {
			Trace.out("InvalidActionArgumentException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}
		String user = argsMap.get(GridHomeOption.USER.toString());
		String client = argsMap.get(GridHomeOption.CLIENT.toString());
		String roleName = argsMap.get(GridHomeOption.ROLE.toString());
		Map<String, String> paramsMap = this.processParameters(p_params);
		String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME
				.toString());
		try {
			if (roleName != null) {
				RoleFactory rfact = RoleFactory.getInstance(m_repository);
				Role role = rfact.fetchRole(roleName);
				return fetchUsersHaveRole(role);
			}
			if (user != null) {
				if (client != null)
					return listRolesofClientUser(user, client);
				// Without a client option, the user is looked up under the calling cluster.
				return listRolesofClientUser(user, clusterName);
			}
			if (client != null) {
				SiteFactory sfact = SiteFactory.getInstance(m_repository);
				// The site's name is later matched against the part of each user name after "@".
				Site site = sfact.fetchSite(client);
				return listUsersOfClient(site);
			}
			return listUsers();
		} catch (EntityNotExistsException e) {
			Trace.out("EntityNotExistsException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });

		} catch (RoleException e) {
			Trace.out("RoleException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });

		} catch (SiteException e) {
			Trace.out("SiteException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (RepositoryException e) {
			Trace.out("RepositoryException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}
	}

	/**
	 * Lists every repository user, one "1121" line each; an empty repository yields a single
	 * success line with message "1120" instead of an empty list.
	 */
	private String listUsers() {
		try {
			OSUserFactory osfact = OSUserFactory.getInstance(m_repository);
			List<OSUser> allUsers = osfact.fetchAllUsers();
			if (allUsers.size() == 0)
				return GridHomeActionResult.genSuccessOutput(new String[] { m_msgBndl
						.getMessage("1120", false) });
			// The success header is generated with no entries and the user lines are appended
			// after it, so the result is the header followed by one line per user.
			StringBuilder retVal = new StringBuilder(
					GridHomeActionResult.genSuccessOutput(new String[0]));
			for (OSUser user : allUsers) {
				retVal.append(GridHomeActionResult.generateOutput("PrGo",
						"1121", false, new String[] { user.getUserName() }));
			}

			return retVal.toString();
		} catch (OSUserException e) {
			Trace.out("OSUserException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (RepositoryException e) {
			Trace.out("RepositoryException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}

	}

	/**
	 * Shared formatter for one user line, used by both the role listing and the client listing so
	 * that they print users identically.
	 */
	private StringBuilder outputUser(OSUser user) throws OSUserException {
		StringBuilder retVal = new StringBuilder(GridHomeActionResult
				.generateOutput("PrGo", "1121", false,
						new String[] { user.getUserName() }));
		return retVal;
	}

	/**
	 * Scans all users and appends those whose role list contains a role with the same name as the
	 * given role, so roles are compared by name, not by identity. A user is appended once for each
	 * matching entry, and if nothing matches, message "1123" with the role name replaces the
	 * header-only output.
	 */
	private String fetchUsersHaveRole(Role role) {
		boolean isUserFound = false;
		try {
			OSUserFactory osf = OSUserFactory.getInstance(m_repository);
			List<OSUser> userList = osf.fetchAllUsers();
			StringBuilder retVal = new StringBuilder(
					GridHomeActionResult.genSuccessOutput(new String[0]));
			for (OSUser user : userList) {
				List<Role> roleList = user.getRoles();
				for (Role r : roleList) {
					if (r.getRoleName().equals(role.getRoleName())) {
						isUserFound = true;
						retVal.append(outputUser(user));
					}
				}
			}
			if (!isUserFound)
				return GridHomeActionResult.genSuccessOutput(new String[] { m_msgBndl
						.getMessage("1123", false, new Object[] { role.getRoleName() }) });
			return retVal.toString();
		} catch (OSUserException e) {
			Trace.out("OSUserException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });

		} catch (RepositoryException e) {
			Trace.out("RepositoryException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}

	}

	/**
	 * Formats one role as a "1009" line for listRolesofClientUser.
	 */
	private StringBuilder outputUserRole(Role role) {
		StringBuilder retVal = new StringBuilder(GridHomeActionResult
				.generateOutput("PrGo", "1009", false, new String[] { role
						.getRoleName() }));
		return retVal;

	}

	/**
	 * Builds the repository user ID from the name and cluster via getClientID, fetches that user
	 * and lists its roles. A user with no roles gets message "1124" naming the user and the
	 * cluster; a missing user returns exception output.
	 */
	private String listRolesofClientUser(String userName, String clusterName) {
		OSUser user = null;
		List<Role> roleList = null;
		String userStr = this.getClientID(userName, clusterName);
		try {
			OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
			user = ofact.fetchUser(userStr);
			Trace.out("User already exists in the repository");

			roleList = user.getRoles();
			if (roleList.size() == 0)
				return GridHomeActionResult.genSuccessOutput(new String[] { m_msgBndl
						.getMessage("1124", false, new Object[] { userName, clusterName }) });
			StringBuilder retVal = new StringBuilder(
					GridHomeActionResult.genSuccessOutput(new String[0]));

			for (Role role : roleList) {
				retVal.append(this.outputUserRole(role));
			}

			return retVal.toString();
		} catch (EntityNotExistsException e) {
			Trace.out("EntityNotExistsException encountered");
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });

		} catch (OSUserException e) {
			Trace.out("OSUserException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });

		} catch (RepositoryException e) {
			Trace.out("RepositoryException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}

	}

	/**
	 * Selects users by the text after the first "@" in their name: "u1@c1".split("@") gives
	 * ["u1","c1"], which matches site c1. A name without "@" gives one element and is skipped, and
	 * "a@b@c" compares "b". The same "1120" message is returned both when the repository is empty
	 * and when no user belongs to the site.
	 */
	private String listUsersOfClient(Site site) {
		boolean isUsersExist = false;
		String client, userName;
		try {
			client = site.getSiteName();
			OSUserFactory osfact = OSUserFactory.getInstance(m_repository);
			List<OSUser> allUsers = osfact.fetchAllUsers();
			if (allUsers.size() == 0)
				return GridHomeActionResult.genSuccessOutput(new String[] { m_msgBndl
						.getMessage("1120", false, new Object[] { site.getSiteName() }) });
			StringBuilder retVal = new StringBuilder(
					GridHomeActionResult.genSuccessOutput(new String[0]));
			for (OSUser user : allUsers) {
				userName = user.getUserName();
				String[] uArray = userName.split("@");
				if ((uArray.length > 1) && (uArray[1].equals(client))) {
					isUsersExist = true;
					retVal.append(this.outputUser(user));
				}
			}
			if (!isUsersExist)
				return GridHomeActionResult.genSuccessOutput(new String[] { m_msgBndl
						.getMessage("1120", false, new Object[] { site.getSiteName() }) });

			return retVal.toString();
		} catch (SiteException e) {
			Trace.out("SiteException encountered");
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (OSUserException e) {
			Trace.out("OSUserException encountered");
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (RepositoryException e) {
			Trace.out("RepositoryException encountered");
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}

	}

	/**
	 * Deletes the user named by the user option, qualified by the client option or else by the
	 * calling cluster. The calling user and cluster, taken from the internal parameters, are
	 * passed on for the access check.
	 */
	String deleteUser(String p_params, String args) {
		Map<String, String> argsMap = null;
		try {
			Trace.out("Going to process arguments");
			argsMap = this.processArgs(args);
		} catch (InvalidActionArgumentException e) {
			Trace.out("InvalidActionArgumentException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}
		String user = argsMap.get(GridHomeOption.USER.toString());
		String client = argsMap.get(GridHomeOption.CLIENT.toString());
		Map<String, String> paramsMap = this.processParameters(p_params);
		String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME
				.toString());
		String userExec = paramsMap.get(InternalParameter.USERNAME.toString());
		try {
			if (client != null) {
				Trace.out("Option client it is set");
				SiteFactory sfact = SiteFactory.getInstance(m_repository);
				// The site is fetched only to confirm that it exists; a failed lookup lands in the
				// catch blocks below and nothing is deleted.
				sfact.fetchSite(client);
				return valAndDelUser(user, client, userExec, clusterName,
						argsMap);
			}
			return valAndDelUser(user, clusterName, userExec, clusterName,
					argsMap);
		} catch (EntityNotExistsException e) {
			Trace.out("EntityNotExistsException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });

		} catch (OSUserException e) {
			Trace.out("OSUserException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });

		} catch (SiteException e) {
			Trace.out("SiteException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (ImageException e) {
			Trace.out("ImageException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (ImageSeriesException e) {
			Trace.out("ImageSeriesException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (WorkingCopyException e) {
			Trace.out("WorkingCopyException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (RepositoryException e) {
			Trace.out("RepositoryException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (OperationException e) {
			Trace.out("OperationException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		} catch (ACEException e) {
			Trace.out("ACEException:  " + e.getMessage());
			return GridHomeActionResult
					.genExceptionOutput(new String[] { e.getMessage() });
		}
	}

	/**
	 * Checks run in a fixed order, and each refusal returns before anything changes: access check,
	 * then built-in user, then owned working copies. Only after all three pass are the user's
	 * objects reassigned and the user removed, so a refusal leaves the repository untouched.
	 */
	private String valAndDelUser(String user, String client, String userExec,
			String clientExec, Map<String, String> argsMap)
			throws ImageException, ImageSeriesException,
			WorkingCopyException, OSUserException, RepositoryException,
			EntityNotExistsException, OperationException, ACEException {
		String userName = getClientID(user, client);
		// The access check concerns the caller, not the target user: userExec and clientExec
		// identify who runs the command, and the refusal message names that caller.
		if (!new OperationAccess(m_repository).allowOperation(
				OperationAccess.OperationType.DELETE_USER, userExec,
				clientExec, argsMap)) {
			String status = GridHomeActionResult
					.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
			String output = GridHomeActionResult.generateOutput("PrGo", "1211",
					true, new String[] { getClientID(userExec, clientExec) });
			return status + output;
		}
		OSUserFactory osfact = OSUserFactory.getInstance(m_repository);
		OSUser userToDelete = osfact.fetchUser(userName);
		// Built-in users cannot be deleted
		if (userToDelete.isBuiltIn()) {
			return GridHomeActionResult.generateStatus(
					GridHomeActionResult.ActionStatus.EXCEPTION)
					+ GridHomeActionResult.generateOutput("PrGo", "1237",
							true, new String[] { userName });
		}

		// A non-empty string means the user still owns working copies; the string goes into
		// message "1212" so the refusal shows which ones block the deletion.
		String ownedWCs = getOwnedWokingCopies(userName);
		if (!ownedWCs.isEmpty()) {
			return GridHomeActionResult.generateStatus(
					GridHomeActionResult.ActionStatus.EXCEPTION)
					+ GridHomeActionResult.generateOutput("PrGo", "1212",
							true, new String[] { userName, ownedWCs });
		}

		OSUserFactory ofact = OSUserFactory.getInstance(m_repository);

		// Hand the user's objects over to the internal pseudo user
		changeToInternalOwner(userName);
		changeToInternalCreator(userName);

		// Deletion comes last so that ownership, creator fields and ACE entries have already been
		// moved off the user name; if a reassignment throws, the user record remains.
		ofact.deleteUser(userName);
		Trace.out("User: " + userName + " deleted");
		return GridHomeActionResult.genSuccessOutput(new String[0]);
	}

	/**
	 * Removes the user from every image's ACE list and makes the internal user the creator of the
	 * images, image series and working copies that the user created. Each changed object is
	 * written back through its factory's update call.
	 */
	private void changeToInternalCreator(String userName)
			throws ImageException, ImageSeriesException, WorkingCopyException,
			ACEException, RepositoryException, OSUserException,
			EntityNotExistsException {
		ImageFactory ifact = ImageFactory.getInstance(m_repository);
		ImageSeriesFactory isfact = ImageSeriesFactory.getInstance(m_repository);
		WorkingCopyFactory wpfact = WorkingCopyFactory
				.getInstance(m_repository);
		// All images are needed for the ACE cleanup, because the user may hold access entries on
		// images created by others; the second list holds only the images the user created.
		List<Image> allImages = ifact.fetchAllImages();

		List<Image> createdImages = ifact.fetchAllImages(userName);
		List<ImageSeries> createdImageSeries = isfact
				.fetchImageSeriesForUser(userName);
		List<WorkingCopy> createdWorkingCopies = wpfact
				.fetchAllWorkingCopies(userName);

		// Get the internal pseudo user
		String internalUserName = this.getInternalUser().getUserName();

		// Remove the user from ACE list
		for (Image i : allImages) {
			List<ACE> aceList = i.getACEList();
			int size = aceList.size();
			// Only the first USER entry with a matching name is removed, and breaking right after
			// the removal also keeps the fixed-size loop from reading past the shortened list. For
			// [GROUP g, USER bob, USER ann], deleting bob removes index 1 and leaves [GROUP g,
			// USER ann].
			for (int j = 0; j < size; j++) {
				ACE ace = aceList.get(j);
				if (ace.getACEType().equals(ACEType.USER)) {
					if (ace.getName().equals(userName)) {
						aceList.remove(j);
						break;
					}
				}

			}
			i.setACEList(aceList);
			// Every image is updated, including those whose ACE list did not change.
			ifact.updateImage(i);
		}
		// Change the image owner
		for (Image i : createdImages) {
			i.setCreator(internalUserName);
			ifact.updateImage(i);
		}
		Trace.out("Changed to %s the Images creator", internalUserName);
		// Change the imageseries owner
		for (ImageSeries is : createdImageSeries) {
			is.setCreator(internalUserName);
			isfact.updateImageSeries(is);
		}
		Trace.out("Changed to %s the ImagesSeries creator", internalUserName);
		// Change the workingcopy owner
		for (WorkingCopy wp : createdWorkingCopies) {
			wp.setCreator(internalUserName);
			wpfact.updateWorkingCopy(wp);
		}
		Trace.out("Changed to %s the WorkingCopies creator", internalUserName);
	}

}
