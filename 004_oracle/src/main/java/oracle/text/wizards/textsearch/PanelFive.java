/*
 * Page "Customize Search Page" of the text wizard: how many results a search page shows and which
 * document services (markup, highlight, theme, gist) its result rows link to. Leaving the page
 * forward needs a whole number of items above zero; the choices go into the model.
 */
package oracle.text.wizards.textsearch;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.controls.GridBagConstraints2;
import oracle.ide.controls.JMultiLineLabel;

/**
 * Items per page and document services.
 */
class PanelFive extends JPanel implements WizardValidateListener
{
    private Model model;
    private JMultiLineLabel prompt = new JMultiLineLabel();
    private JLabel itemsLabel = new JLabel();
    private JTextField itemsField = new JTextField(5);
    private JLabel servicesLabel = new JLabel();
    private JCheckBox markupBox = new JCheckBox();
    private JCheckBox highlightBox = new JCheckBox();
    private JCheckBox themeBox = new JCheckBox();
    private JCheckBox gistBox = new JCheckBox();

    /**
     * All texts come from the model's bundle. setDefaultValues at the end fills the controls from
     * the model, so the page opens showing the current choices.
     */
    PanelFive(Model m)
    {
        model = m;
        ResourceBundle bundle = model.getBundle();
        prompt.setText(bundle.getString(Integer.toString(Resource.PANELFIVE_TEXT)));
        servicesLabel.setText(bundle.getString(Integer.toString(Resource.DOC_SERVICE)));
        itemsLabel.setText(bundle.getString(Integer.toString(Resource.ITEM_NUM)));
        itemsLabel.setLabelFor(itemsField);
        markupBox.setText(bundle.getString(Integer.toString(Resource.MARKUP)));
        highlightBox.setText(bundle.getString(Integer.toString(Resource.HIGHLIGHT)));
        themeBox.setText(bundle.getString(Integer.toString(Resource.THEME)));
        gistBox.setText(bundle.getString(Integer.toString(Resource.GIST)));

        setLayout(new GridBagLayout());
        add(prompt, new GridBagConstraints2(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 0), 0, 0));
        add(itemsLabel, new GridBagConstraints2(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        add(itemsField, new GridBagConstraints2(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        add(servicesLabel, new GridBagConstraints2(0, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        // One checkbox per row, in rows 3 to 6, indented 20 pixels under the services label.
        JCheckBox[] boxes = { markupBox, highlightBox, themeBox, gistBox };
        for (int i = 0; i < boxes.length; i++)
            add(boxes[i], new GridBagConstraints2(0, 3 + i, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 20, 0, 5), 0, 0));
        // The empty panel in row 7 takes all the spare space, which keeps the controls at the top
        // left.
        add(new JPanel(), new GridBagConstraints2(0, 7, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        setDefaultValues();
    }

    /** Shows the model's choices. */
    void setDefaultValues()
    {
        itemsField.setText(Integer.toString(model.getItemNum()));
        markupBox.setSelected(model.isMarkup());
        highlightBox.setSelected(model.isHighlight());
        themeBox.setSelected(model.isTheme());
        gistBox.setSelected(model.isGist());
    }

    /**
     * Runs on every wizard event, not only on the forward step.
     */
    public void wizardValidatePage(WizardEvent event)
    {
        int items;
        try
        {
            // Text that is not a whole number, such as "12a" or an empty field, counts as 0. It
            // then fails the check below in the same way as "0" or "-3".
            items = Integer.parseInt(itemsField.getText().trim());
        }
        catch (NumberFormatException e)
        {
            items = 0;
        }
        if (items <= 0)
        {
            // Only a forward step is warned about and cancelled. Other events just return, leaving
            // the model's earlier values untouched.
            if (event.getID() == WizardEvent.WIZARD_VALIDATE_PAGE)
            {
                ResourceBundle bundle = model.getBundle();
                JOptionPane.showMessageDialog(this, bundle.getString(Integer.toString(Resource.ITEM_NUM)),
                                              bundle.getString(Integer.toString(Resource.WIZARDERR)),
                                              JOptionPane.WARNING_MESSAGE);
                event.cancel();
            }
            return;
        }
        // Reached only with a count of at least 1. The count and all four flags are stored
        // together; GenPLSQL reads the flags later.
        model.setItemNum(items);
        model.setMarkup(markupBox.isSelected());
        model.setHighlight(highlightBox.isSelected());
        model.setTheme(themeBox.isSelected());
        model.setGist(gistBox.isSelected());
    }
}
