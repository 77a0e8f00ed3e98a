/*
 * The wizard page around PanelThree: the user may go on once a table and a column are chosen.
 */
package oracle.text.wizards.textsearch;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.bali.ewt.wizard.ImageWizardPage;

/**
 * Table-and-column page.
 */
class myWizardPageThree extends ImageWizardPage implements ActionListener
{
    myWizardPageThree(Component panel, Image image, String title)
    {
        super(panel, image, title);
        setLabel(title);
    }

    /** A change of choice on the panel. */
    public void actionPerformed(ActionEvent e)
    {
        setCanAdvance(((PanelThree) getInteractiveArea()).isComplete());
    }
}
