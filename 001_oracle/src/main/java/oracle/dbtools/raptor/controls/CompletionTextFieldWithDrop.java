/*
 * Wraps a CompletionTextField in a panel with a trailing arrow button, so the field and button
 * look like one drop-down control. The panel takes over the field's border and background.
 * Clicking the button puts focus in the field and then opens its completion popup.
 */
package oracle.dbtools.raptor.controls;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.javatools.controls.completionfield.CompletionTextField;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.plaf.IconicButtonUI;

//Helper class to wrap completion text field in a panel with button
public final class CompletionTextFieldWithDrop extends JPanel
{
    private static final long serialVersionUID = 1L;

    public CompletionTextFieldWithDrop(final CompletionTextField completionTextField)
    {
        setOpaque(true);

        setLayout(new BorderLayout());

        // The field's border is read before it is replaced, so the panel draws the original
        // outline around both the field and the button while the field keeps only 1-pixel padding.
        setBorder(completionTextField.getBorder());
        completionTextField.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        setBackground(completionTextField.getBackground());
        completionTextField.getPopupHandler().setAlignWithField(true);

        add(completionTextField);

        final JButton dropButton = new JButton(OracleIcons.getIcon("pi_action_down.png"));
        IconicButtonUI.install(dropButton);
        dropButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 3));
        dropButton.setContentAreaFilled(false);
        // The button never takes focus, so clicking it leaves keyboard focus with the text field.
        dropButton.setFocusable(false);

        // AFTER_LINE_ENDS follows component orientation, so the button sits on the right in
        // left-to-right layouts and on the left otherwise.
        add(dropButton, BorderLayout.AFTER_LINE_ENDS);

        dropButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                completionTextField.requestFocus();

                // The popup is opened in a later event-queue task, so the focus request above has
                // been handled before the insight popup is made visible.
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        completionTextField.getPopupHandler().setInsightVisible(true);
                    }
                });
            }
        });
    }
}
