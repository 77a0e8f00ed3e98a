/*
 * Sets up a shuttle panel for picking additional columns and, when the wizard validates the page,
 * copies the current selection into the Model's column list.
 */
package oracle.text.wizards.textsearch;

import java.util.ResourceBundle;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;

public class PanelFour extends ShuttlePanel implements WizardValidateListener {
    private Model model;
    public PanelFour (Model m) {
	super(null, null, null, null);
	model = m;
    }

    public void jbInit() throws Exception {
        ResourceBundle bundle = model.getBundle();
	setToHeader(bundle.getString(Integer.toString(Resource.TO_HEADER)));
	setFromHeader(bundle.getString(Integer.toString(Resource.FROM_HEADER)));
	getFromLabel().setDisplayedMnemonic('A');
	getToLabel().setDisplayedMnemonic('S');
	setTopTitle(bundle.getString(Integer.toString(Resource.PANELFOUR_TEXT)));
    }
    
    /**
     * The list is cleared first because setColumnList appends, so returning to this page and
     * validating again does not duplicate entries.
     */
    public void wizardValidatePage(WizardEvent event) {
	model.columnList.clear();
	Object[] selectedOtherColumn = getValue().getSelectedValues();
	model.setColumnList(selectedOtherColumn);
    }
    
}
