/*
 * The wizard page around the display-columns shuttle (PanelFour): the user may go on once at least
 * one column is selected.
 */
package oracle.text.wizards.textsearch;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.bali.ewt.wizard.ImageWizardPage;

/**
 * Display-columns page.
 */
class myWizardPage extends ImageWizardPage implements ActionListener
{
    myWizardPage(Component panel, Image image, String title)
    {
        super(panel, image, title);
        setLabel(title);
    }

    /** The shuttle changed (the event may be null). */
    public void actionPerformed(ActionEvent e)
    {
        Object[] selected = ((PanelFour) getInteractiveArea()).getValue().getSelectedValues();
        setCanAdvance(selected != null && selected.length > 0);
    }
}
