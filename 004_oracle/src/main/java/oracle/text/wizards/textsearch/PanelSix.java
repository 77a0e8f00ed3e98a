/*
 * Page "Format and Type" of the text wizard: the format of the searched documents (html, binary or
 * text, which sets the index's filter) and the kind of page to generate (JSP or PSP). The choices
 * go into the model when the page is left.
 */
package oracle.text.wizards.textsearch;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.controls.GridBagConstraints2;
import oracle.ide.controls.JMultiLineLabel;

/**
 * Document format and page type.
 */
class PanelSix extends JPanel implements WizardValidateListener
{
    private Model model;
    private JMultiLineLabel prompt = new JMultiLineLabel();
    private JLabel formatLabel = new JLabel();
    private JComboBox formatCombo = new JComboBox();
    private JLabel typeLabel = new JLabel();
    private JComboBox typeCombo = new JComboBox();

    PanelSix(Model m)
    {
        model = m;
        ResourceBundle bundle = model.getBundle();
        prompt.setText(bundle.getString(Integer.toString(Resource.PANELSIX_TEXT)));
        formatLabel.setText(bundle.getString(Integer.toString(Resource.DOC_FORMAT)));
        formatLabel.setLabelFor(formatCombo);
        typeLabel.setText(bundle.getString(Integer.toString(Resource.SOURCE_TYPE)));
        typeLabel.setLabelFor(typeCombo);
        // Bundle keys 51 to 53, in that order, give the format list its three entries.
        for (int key = 51; key <= 53; key++)
            formatCombo.addItem(bundle.getString(Integer.toString(key)));
        // Type entries are listed JSP first, then PSP.
        typeCombo.addItem(bundle.getString(Integer.toString(Resource.JSP)));
        typeCombo.addItem(bundle.getString(Integer.toString(Resource.PSP)));

        setLayout(new GridBagLayout());
        add(prompt, new GridBagConstraints2(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));
        add(formatLabel, new GridBagConstraints2(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        add(formatCombo, new GridBagConstraints2(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        add(typeLabel, new GridBagConstraints2(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        add(typeCombo, new GridBagConstraints2(1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
        add(new JPanel(), new GridBagConstraints2(0, 3, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        setDefaultValues();
    }

    /** Shows the model's choices. */
    void setDefaultValues()
    {
        // setSelectedItem matches by equals against the listed entries, so the model must hold the
        // same bundle texts the lists show. A value missing from these non-editable lists leaves
        // the selection as it was.
        formatCombo.setSelectedItem(model.getFormat());
        typeCombo.setSelectedItem(model.getType());
    }

    /**
     * Both choices are stored on every wizard event without any check, so this page never cancels.
     */
    public void wizardValidatePage(WizardEvent event)
    {
        model.setFormat((String) formatCombo.getSelectedItem());
        model.setType((String) typeCombo.getSelectedItem());
    }
}
