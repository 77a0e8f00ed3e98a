/*
 * Stand-in for the IDE framework's oracle.javatools.controls.completionfield.CompletionTextField:
 * a text field whose provider's completions are shown in a pop-up list under it (Ctrl+Space, an
 * auto-pop-up character, or setInsightVisible); Enter or a click puts the chosen one in.
 */
package oracle.javatools.controls.completionfield;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Text field with completions.
 */
public class CompletionTextField extends JTextField {
    /** Shows and hides the completion list of the field. */
    public final class PopupHandler {
        private final JPopupMenu _popup = new JPopupMenu();
        private final JList<Object> _list = new JList<Object>();
        private boolean _alignWithField;

        PopupHandler() {
            _list.setFocusable(false);
            _popup.setFocusable(false);
            _popup.add(new JScrollPane(_list));
            _list.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    complete();
                }
            });
        }

        /** Whether the list takes the field's width and left edge. */
        public void setAlignWithField(boolean align) {
            _alignWithField = align;
        }

        /** Shows the completions for the text before the caret, or hides the list. */
        public void setInsightVisible(boolean visible) {
            if (!visible || _provider == null || !_provider.handlesInsight(getDocument(), getCaretPosition())) {
                _popup.setVisible(false);
                return;
            }
            Object[] data = _provider.getInsightData(getDocument(), getCaretPosition());
            _list.setListData(data);
            _list.setCellRenderer(_provider.getCellRenderer());
            if (data.length > 0) {
                _list.setSelectedIndex(0);
                if (_alignWithField) {
                    _popup.setPreferredSize(new java.awt.Dimension(getWidth(), Math.min(200, 20 * data.length + 6)));
                }
                if (isShowing()) {
                    _popup.show(CompletionTextField.this, 0, getHeight());
                }
            } else {
                _popup.setVisible(false);
            }
        }

        public boolean isInsightVisible() {
            return _popup.isVisible();
        }

        void complete() {
            Object chosen = _list.getSelectedValue();
            _popup.setVisible(false);
            if (chosen != null) {
                _provider.completeInsight(getDocument(), getCaretPosition(), chosen);
            }
        }
    }

    private FieldInsightProvider _provider;
    private final PopupHandler _handler = new PopupHandler();

    public CompletionTextField() {
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_SPACE && e.isControlDown()) {
                    _handler.setInsightVisible(true);
                    e.consume();
                } else if (_handler.isInsightVisible() && e.getKeyCode() == KeyEvent.VK_ENTER) {
                    _handler.complete();
                    e.consume();
                } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    _handler.setInsightVisible(false);
                }
            }

            @Override
            public void keyTyped(final KeyEvent e) {
                if (_provider != null && _provider.isAutoPopupChar(e.getKeyChar())) {
                    SwingUtilities.invokeLater(() -> _handler.setInsightVisible(true));
                }
            }
        });
    }

    public void setInsightProvider(FieldInsightProvider provider) {
        _provider = provider;
    }

    public FieldInsightProvider getInsightProvider() {
        return _provider;
    }

    public PopupHandler getPopupHandler() {
        return _handler;
    }
}
