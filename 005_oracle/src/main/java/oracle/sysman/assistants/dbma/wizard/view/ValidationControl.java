/*
 * Holds the state of one validation check row: its type, status and description, short and
 * detailed messages, an action JComboBox, hide flags, fixability, fixup stage, and links to the
 * validation framework task and task group. It has no logic of its own, every field is read and
 * written through plain accessors, and all fields start as null or false until a caller sets them.
 */
package oracle.sysman.assistants.dbma.wizard.view;

import javax.swing.JComboBox;

import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.common.validationfwk.ValidationTaskGroup;

public class ValidationControl
{
    private String type;
    /**
     * The combo box itself is stored, so every caller of getAction works with the same Swing
     * component and shares its selection.
     */
    private JComboBox action;
    private String status;
    /**
     * hide and hideFlag are independent booleans, and nothing here keeps them in step, so each
     * must be set separately.
     */
    private boolean hide;
	private boolean hideFlag;
    private String description;
    private String validationMessage;
	private String validationMessageDetail;
	/**
	 * Held as a String rather than a boolean, and nothing here limits which values it may take.
	 */
	private String fixable;
	/**
	 * Refers to another ValidationControl; it may be null, and nothing here stops it from pointing
	 * back to this object.
	 */
	private ValidationControl requestVc;
	private ValidationTask validationTask;
	private ValidationTaskGroup validationTaskGroup;
	private String fixupStage;
	/**
	 * Unlike hide and hideFlag, this boolean is read through isFixAndValidate rather than a get
	 * method.
	 */
	private boolean fixAndValidate;

    public String getType()
    {
        return type;
    }
    
    public void setType(String type)
    {
        this.type = type;
    }
        
    public JComboBox getAction()
    {
        return action;
    }
    
    public void setAction(JComboBox action)
    {
        this.action = action;
    }    

    public String getStatus()
    {
        return status;
    }
    
    public void setStatus(String status)
    {
        this.status = status;
    }
    
    public boolean getHide()
    {
        return hide;
    }
    
    public void setHide(boolean hide)
    {
        this.hide = hide;
    }
    
    public boolean getHideFlag()
    {
        return hideFlag;
    }
   
    public void setHideFlag(boolean hideFlag)
    {
        this.hideFlag = hideFlag;
    }

    public String getDescription()
    {       
        return description;
    }
    
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    // Get/Set the short validation message
    public String getValidationMessage()
    {
    	return validationMessage;
    }
    
    public void setValidationMessage(String validationMessage)
    {
    	this.validationMessage = validationMessage;
    }
    
    // Get/Set the detailed validation message
	public String getValidationMessageDetail()
	{
		return validationMessageDetail;
	}
	public void setValidationMessageDetail(String validationMessageDetail)
	{
		this.validationMessageDetail = validationMessageDetail;
	}
	// Get/Set fixable designation
	public String getFixable() {
		return fixable;
	}
	public void setFixable(String fixable) {
		this.fixable = fixable;
	}
	/*
	 * Get/Set the requestVc
	 */
	public ValidationControl getRequestVc() {
		return requestVc;
	}
	public void setRequestVc(ValidationControl requestVc) {
		this.requestVc = requestVc;
	}
	/* 
	 * Get/Set the Validation Task
	 */
	public ValidationTask getValidationTask() {
		return validationTask;
	}
	public void setValidationTask(ValidationTask validationTask) {
		this.validationTask = validationTask;
	}

	/* 
	 * Get/Set the Validation Task Group
	 */
	public ValidationTaskGroup getValidationTaskGroup() {
		return validationTaskGroup;
	}
	public void setValidationTaskGroup(ValidationTaskGroup validationTaskGroup) {
		this.validationTaskGroup = validationTaskGroup;
	}
	
	/* 
	 * Set the fixupStage 
	 */
	public void setFixupStage(String fixupStage)
	{
		this.fixupStage = fixupStage;
	}

	/*
	 *  Get fixupStage
	 */
	public String getFixupStage()
	{
		return fixupStage;
	}
	
	/*
	 *  Set fixAndValidate
	 */
	public void setFixAndValidate(boolean fixAndValidate)
	{
		this.fixAndValidate = fixAndValidate;
	}
	/*
	 *  Get fixAndValidate
	 */
	public boolean isFixAndValidate()
	{
		return fixAndValidate;
	}
	
}
