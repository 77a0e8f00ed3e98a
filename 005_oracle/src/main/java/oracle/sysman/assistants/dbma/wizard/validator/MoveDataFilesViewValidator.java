/*
 * Checks the move-database-files page of the wizard and collects every problem as a status message
 * instead of stopping at the first one. validate reads the clone attributes from the shared
 * WizardCompManager instance and runs up to five checks: the data file location, the mapping file,
 * the recovery area, and for XE the derived unique name and the SID. Each helper signals a failure
 * by throwing ValidationException, which validate turns into a ValidationStatusMessage. The
 * filesystem checks can create missing directories as a side effect, while ASM locations are
 * checked against disk groups.
 */
package oracle.sysman.assistants.dbma.wizard.validator;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.cfgdata.DatabaseInfo;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.wizard.view.WizardCompManager;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.attributes.CloneDatabaseFileAttributes;
import oracle.sysman.assistants.util.wizard.CommonDO;
import oracle.sysman.assistants.util.wizard.validator.DBIdentifierValidator;

/**
 * The flow calls validate first and then reads the messages through getValidationStatusMessages,
 * so callers depend on that order.
 */
public class MoveDataFilesViewValidator implements CompositeValidator
{
    /**
     * Reused across runs; validate clears it at the start so that messages from an earlier pass do
     * not pile up.
     */
    private StatusMessages<ValidationStatusMessage> m_validationStatusMessages;

    /**
     * Messages and format patterns come from this bundle, loaded for the default locale.
     */
    ResourceBundle                                  m_wizardbundle;

    /**
     * Taken from the WizardCompManager singleton, so validate always reads the current clone
     * attributes rather than a copy made here.
     */
    CompManager                                     cmpMgr;

    /**
     * Main Constructor
     */
    public MoveDataFilesViewValidator()
    {
        this.m_wizardbundle = ResourceBundle
                .getBundle("oracle.sysman.assistants.dbma.wizard.resource.WizardResourceBundle");
        this.cmpMgr = WizardCompManager.getInstance();
        this.m_validationStatusMessages = new StatusMessages();
    }

    public StatusMessages<ValidationStatusMessage> getValidationStatusMessages()
    {
        return this.m_validationStatusMessages;
    }

    /**
     * Each check sits in its own try/catch so that a failure in one still lets the later checks
     * run and add their messages.
     */
    public void validate(FlowContext flowContext)
    {
        this.m_validationStatusMessages.clear();
        String dataFileLoc = this.cmpMgr.getCloneAttributes().getCommonFileLocation();
        String mappingFileLoc = this.cmpMgr.getCloneAttributes().getMapFileLocation();
        // The data file and mapping file checks run only when moving files is turned on and a path
        // was given; a null location skips its check rather than failing.
        if ((this.cmpMgr.getCloneAttributes().getMoveDatabaseFiles() == true)
                && (this.cmpMgr.getCloneAttributes().getCommonFileLocation() != null))
        {
            try
            {
                validateDataFilesLocation(dataFileLoc);
            }
            catch (ValidationException ve)
            {
                this.m_validationStatusMessages.add(new ValidationStatusMessage(ve));
            }
        }
        if ((this.cmpMgr.getCloneAttributes().getMoveDatabaseFiles() == true)
                && (this.cmpMgr.getCloneAttributes().getMapFileLocation() != null))
        {
            try
            {
                validateMappingFileLocation(mappingFileLoc);
            }
            catch (ValidationException ve)
            {
                this.m_validationStatusMessages.add(new ValidationStatusMessage(ve));
            }
        }
        // The recovery area is checked whenever it is set, even if moving database files is turned
        // off.
        if (this.cmpMgr.getCloneAttributes().isRecoveryAreaSet() == true)
        {
            try
            {
                validateFRALocation(this.cmpMgr.getCloneAttributes().getRecoveryArea());
            }
            catch (ValidationException ve)
            {
                this.m_validationStatusMessages.add(new ValidationStatusMessage(ve));
            }

        }
        if (this.cmpMgr.getCloneAttributes().isXE())
        {
            String txtGDBName = this.cmpMgr.getCloneAttributes().getNewGlobalDatabaseName();
            String txtSID = this.cmpMgr.getCloneAttributes().getNewSid();
            
            // The unique-name and SID checks need both values to be non-blank, where blank means
            // null or only whitespace.
            if((txtGDBName != null) && (!txtGDBName.trim().equals("")) 
                     && (txtSID != null) && (!txtSID.trim().equals("")))
            {
                String dbUniqueName = "";
                String domain = "";
                CommonDO commonDO = flowContext.getBean(CommonDO.class);
                ConfigContext context = commonDO.getStepContext().getConfigContext();
                // A fresh ConfigContext carrying only the new DatabaseInfo is passed to the
                // validator, so the wizard's real context is never changed by this check.
                ConfigContext contextForValidation = new ConfigContext();
                DatabaseInfo dbInfo = new DatabaseInfo(context.getSourceDbInfo().getHome(), 0, null);
                if (txtSID != null)
                {
                    dbInfo.setDbSid(txtSID);
                }
                else
                {
                    dbInfo.setDbSid(txtGDBName);
                }
                
                // The global name is split at its first dot, for example "db1.dom.x" gives unique
                // name "db1" and domain "dom.x", while "db1" alone gives unique name "db1" and an
                // empty domain.
                int indexOfDomain = txtGDBName.indexOf(".");
  
                if(indexOfDomain != -1)
                {
                    dbUniqueName = txtGDBName.substring(0, indexOfDomain);
                    domain = txtGDBName.substring(indexOfDomain + 1);
                }
                else
                {
                    dbUniqueName = txtGDBName;
                    domain = "";
                }
                
                Trace.out("dbUniquName to be validated = "+dbUniqueName);
                dbInfo.setDbUniqueName(dbUniqueName);
                dbInfo.setDBDomain(domain);
                contextForValidation.setSourceDbInfo(dbInfo);
                try {
                    validateDBUniqueName(contextForValidation);
                } catch (ValidationException ve) {
                    this.m_validationStatusMessages.add(new ValidationStatusMessage(ve));
                }
                try { 
                    // The SID is trimmed here because the blank check above only trimmed it for
                    // the comparison.
                    validateSID(txtSID.trim());   
                } catch (ValidationException ve) {
                    this.m_validationStatusMessages.add(new ValidationStatusMessage(ve));
                }
            }
            else
            {
                // At least one of the two is blank; each blank value gets its own message, so both
                // messages appear when both are missing.
                if((txtSID == null) || (txtSID.trim().equals("")))
                {
                    this.m_validationStatusMessages.add(new ValidationStatusMessage(this.m_wizardbundle.getString("SID_NULL")));
                }
                if((txtGDBName == null) || (txtGDBName.trim().equals("")))
                {
                    this.m_validationStatusMessages.add(new ValidationStatusMessage(this.m_wizardbundle.getString("GDBNAME_NULL")));
                }
            }
        }
    }

    /**
     * Without ASM, the path must be, or must become, a writable directory; a path that does not
     * exist is created with mkdirs, so a run can leave new directories behind. With ASM, the path
     * is checked as a disk group instead.
     */
    public void validateDataFilesLocation(String path)
            throws ValidationException
    {
        if (!this.cmpMgr.getCloneAttributes().m_databaseAttr.getUseASM())
        {
            File dataFilesLocation = new File(path.trim());
            String[] value = {path.trim()};

            if (!dataFilesLocation.exists())
            {
                // The check fails if mkdirs returns false or the newly created directory cannot be
                // written; the message is the same in both cases.
                if (!dataFilesLocation.mkdirs() || !dataFilesLocation.canWrite())
                {
                    throw new ValidationException(
                            MessageFormat
                                    .format(this.m_wizardbundle
                                                    .getString("DIRECTORY_DATAFILELOC_NOT_WRITABLE"),
                                            (Object[]) value));
                }
                else
                    Trace.out("datafile location = " + dataFilesLocation.getPath());
            }
            else
            {
                // An existing path is tested for being a directory before being tested for write
                // access, so a regular file reports the not-a-directory message.
                if (!dataFilesLocation.isDirectory())
                    throw new ValidationException(
                            MessageFormat.format(this.m_wizardbundle
                                                         .getString("DATAFILELOC_NOT_DIRECTORY"),
                                                 (Object[]) value));
                if (!dataFilesLocation.canWrite())
                    throw new ValidationException(
                            MessageFormat
                                    .format(this.m_wizardbundle
                                                    .getString("DIRECTORY_DATAFILELOC_NOT_WRITABLE"),
                                            (Object[]) value));
            }
        }
        else
        {
            ASMUtils osmInstance = ASMUtils.getASMUtils();

            if (osmInstance != null)
            {
                // The disk groups are loaded before the check so that validateDiskGroup tests the
                // path against the current list.
                osmInstance.loadDiskGroups();
            }
            try
            {
                if (osmInstance != null)
                    osmInstance.validateDiskGroup(path);
            }
            catch (InstanceAccessException iae)
            {
                // An instance access failure is rewrapped with its own message, so callers only
                // ever have to handle ValidationException.
                throw new ValidationException(iae.getMessage());
            }
        }
    }

    /**
     * Works like validateDataFilesLocation, but a path that is not a directory gets its own FRA
     * message, while the not-writable case reuses the data-file message key.
     */
    public void validateFRALocation(String path)
            throws ValidationException
    {
        if (!this.cmpMgr.getCloneAttributes().m_databaseAttr.getUseASM())
        {
            File fraLocation = new File(path.trim());
            String[] value = {path.trim()};

            if (!fraLocation.exists())
            {
                if (!fraLocation.mkdirs() || !fraLocation.canWrite())
                {
                    throw new ValidationException(
                            MessageFormat
                                    .format(this.m_wizardbundle
                                                    .getString("DIRECTORY_DATAFILELOC_NOT_WRITABLE"),
                                            (Object[]) value));
                }
                else
                    Trace.out("FRA location = " + fraLocation.getPath());
            }
            else
            {
                if (!fraLocation.isDirectory())
                {
                    throw new ValidationException(
                            MessageFormat.format(this.m_wizardbundle
                                                         .getString("FRALOC_NOT_DIRECTORY"),
                                                 (Object[]) value));
                }
                else
                {
                    if (!fraLocation.canWrite())
                    {
                        throw new ValidationException(
                                MessageFormat
                                        .format(this.m_wizardbundle
                                                        .getString("DIRECTORY_DATAFILELOC_NOT_WRITABLE"),
                                                (Object[]) value));
                    }
                }
            }
        }
        else
        {
            ASMUtils osmInstance = ASMUtils.getASMUtils();
            if (osmInstance != null)
            {
                osmInstance.loadDiskGroups();
            }
            try
            {
                if (osmInstance != null)
                    osmInstance.validateDiskGroup(path);
            }
            catch (InstanceAccessException iae)
            {
                throw new ValidationException(iae.getMessage());
            }
        }
    }

    /**
     * The map file must exist, must be a regular file, and must not map any source file onto
     * itself; unlike the location checks, this one does not depend on ASM.
     */
    public void validateMappingFileLocation(String path)
            throws ValidationException
    {
        File mappingFileLocation = new File(path.trim());
        String[] value = {path.trim()};

        if (!mappingFileLocation.exists())
            throw new ValidationException(
                    MessageFormat
                            .format(this.m_wizardbundle
                                            .getString("FILE_MAPFILELOC_NOT_EXIST"),
                                    (Object[]) value));
        if (!mappingFileLocation.isFile())
            throw new ValidationException(
                    MessageFormat.format(this.m_wizardbundle
                                                 .getString("MAPFILELOC_NOT_FILE"),
                                         (Object[]) value));
        try
        {
            Properties prop = CloneDatabaseFileAttributes.loadMapfile(path);
            if (prop != null)
            {
                Enumeration propNames = prop.propertyNames();
                while (propNames.hasMoreElements())
                {
                    String key = (String) propNames.nextElement();
                    // A mapping whose key equals its value, such as "/d/a.dbf=/d/a.dbf", is
                    // rejected; the first such key stops the loop and is named in the message.
                    if (key.equals(prop.getProperty(key)))
                    {
                        Trace
                                .out("Source file name and destination file name in map file are same. ");
                        String[] keyArr = {key};
                        throw new ValidationException(
                                MessageFormat
                                        .format(this.m_wizardbundle
                                                        .getString("MAPFILE_SOURCE_DEST_SAME_FILE"),
                                                (Object[]) keyArr));
                    }
                }
            }
        }
        catch (IOException io)
        {
            // A map file that cannot be read is traced and reported as a validation error.
            Trace.out(io.getMessage());
            throw new ValidationException(io.getMessage());
        }
    }

    /**
     * A null result or an empty message from DBIdentifierValidator counts as valid; any other
     * message is thrown as ValidationException.
     */
    public void validateDBUniqueName(ConfigContext configContext)
            throws ValidationException
    {
        DBIdentifierValidator dbIdentifier = new DBIdentifierValidator();
        ValidationStatusMessage vsm = dbIdentifier.validateDBUniqueName(configContext);
        if ((null != vsm) && (!vsm.getMessage().equals("")))
        {
            throw new ValidationException(vsm.getMessage());
        }
    }

    /**
     * The exception from DBIdentifierValidator is rethrown unchanged, so this method only passes
     * the static check through as an instance method.
     */
    public void validateSID(String sid)
            throws ValidationException
    {
        try
        {
            DBIdentifierValidator.validateSID(sid);
        }
        catch (ValidationException ve)
        {
            throw ve;
        }
    }
}
