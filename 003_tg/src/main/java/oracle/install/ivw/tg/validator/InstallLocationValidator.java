/*
 * Checks the install location for the gateway home after the base class has run its shared checks
 * for a Custom install with Oracle base checking turned on. It adds to the base class's error list
 * a free-space error when the disk at the Oracle home is too small for a Custom install, and any
 * InstallException raised along the way. On Windows it matches the home user from the
 * secure-option settings against the owner of any existing home at that path, and requires that
 * user to own the Oracle base. Failures of those two checks are thrown rather than listed.
 */
package oracle.install.ivw.tg.validator;

import oracle.cluster.winsecurity.Credentials;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.ivw.common.bean.InstallSettings;
import oracle.install.ivw.common.bean.WindowsSecureOptionSettings;
import oracle.install.ivw.common.resource.CommonErrorCode;
import oracle.install.ivw.common.validator.BaseInstallLocationValidator;
import oracle.install.ivw.tg.bean.TGInstallSettings;
import oracle.install.library.util.GenericValidation;
import oracle.install.library.util.InstallException;
import oracle.install.library.util.InventoryInfo;
import oracle.install.library.util.PlatformInfo;
import oracle.install.library.util.StageSizeInfo;
import oracle.install.library.util.WinHelper;

public class InstallLocationValidator extends BaseInstallLocationValidator {
	public void validate(FlowContext flowContext)
			throws ValidationException {
		
		 TGInstallSettings installSettings = flowContext.getBean(TGInstallSettings.class);
		 String iType = "Custom";
		 boolean validateOracleBase = true;
		 
		 super.validate(flowContext, iType, validateOracleBase);
		 
		 // Later errors go into this same list, so they are reported together with the base
		 // class's findings.
		 StatusMessages<ValidationStatusMessage> errorMessages = super.getValidationStatusMessages();
		 // Once the base validation is done. Do the validation once again with the OH value (Not an offset).

		 String oHomeValue = (installSettings).getOracleHome();
		 (installSettings).getOracleBase();
		 
		// With no Oracle home there is nothing to size or own, so only the base class's results
		// stand.
		if((oHomeValue == null) ||(oHomeValue.length() == 0)){
			return;
		}
		 // First validate for free space.
		 try{
			 long spaceRequired = 0;
			 boolean considerOracleHomeOffset = false;
			 // false asks for the Custom stage size without the Oracle home offset, to match the
			 // full home path checked below.
			 spaceRequired = StageSizeInfo.getSize(iType,considerOracleHomeOffset);
			 // A negative result means the free space at the home falls short of spaceRequired;
			 // the error carries that size as its argument.
			 if (GenericValidation.validateForFreeSpace(spaceRequired, (installSettings).getOracleHome()) < 0 ){
				 	errorMessages.add(new ValidationStatusMessage(CommonErrorCode.INSTALL_COMMON_MIN_FREE_DISK_SPACE_ERR,new Object[]{spaceRequired}));
			 }

			 if (PlatformInfo.getInstance().isWindows()) {
					WindowsSecureOptionSettings secureBean = flowContext.getBean(WindowsSecureOptionSettings.class);
                    boolean b_TGOnTopOfDB=false;
                    String userName = null;
                    // A home already registered in the inventory at this path means the gateway
                    // goes on top of it, so that home's recorded owner is checked.
                    if( InventoryInfo.getInstance().isHomeWithLocationExist(installSettings.getOracleHome())) {   	
                               userName = WinHelper.getOracleHomeUser(installSettings.getOracleHome());
                               b_TGOnTopOfDB=true; 
					}

					// An existing home's user must match the chosen user; a built-in home user requires the decline option.
					if (userName != null) {
						// Example: an existing home owned by LOCALSERVICE passes only when the
						// decline option is set; a home owned by a named user passes only when
						// exactly that name was entered.
						if ((userName.equals(Credentials.BuiltinUser.LOCALSYSTEM.toString())) ||
							(userName.equals(Credentials.BuiltinUser.LOCALSERVICE.toString()))) {
								if (!secureBean.isDeclineOption()) {
									throw new ValidationException(CommonErrorCode.INSTALL_COMMON_EXISTING_HOME_USER_NOT_MATCHING, new Object[]{userName});
								} 
						} else if (!userName.equals(secureBean.getUserName())){
								throw new ValidationException(CommonErrorCode.INSTALL_COMMON_EXISTING_HOME_USER_NOT_MATCHING, new Object[]{userName});
						}
					}
                    // When the secure option is declined, use the built-in LOCALSERVICE
                    if (!secureBean.isDeclineOption()) {
						userName = secureBean.getUserName();
					} else {
                        userName = Credentials.BuiltinUser.LOCALSERVICE.toString();
					}

                    WinHelper helper = new WinHelper();
					// The ownership check receives the resolved user, the Oracle base and whether
					// an existing home was found at the Oracle home.
					if (!helper.userOwnsSpecifiedBase(userName, installSettings.getOracleBase(), b_TGOnTopOfDB)) {
						throw new ValidationException(CommonErrorCode.INSTALL_COMMON_HOME_USER_NOT_OWNER_OF_SPECIFIED_OB, new Object[]{});
					}
				}
			 
		 }catch(InstallException ex){
			 // Install errors from sizing, inventory or Windows lookups are listed instead of
			 // thrown.
			 errorMessages.add(new ValidationStatusMessage(ex));
		 }
		 
	}

	public InstallSettings getInstallSettings(FlowContext flowContext) {
		return flowContext.getBean(TGInstallSettings.class);
	}

}
