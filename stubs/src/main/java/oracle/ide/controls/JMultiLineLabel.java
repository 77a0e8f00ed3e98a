/*
 * Stand-in for the IDE's oracle.ide.controls.JMultiLineLabel: a read-only, word-wrapped text
 * area that looks like a label, limited to a number of visible rows.
 */
package oracle.ide.controls;

import java.awt.Dimension;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Label showing text over several lines.
 */
public class JMultiLineLabel extends JTextArea {
    private int _maxRows = Integer.MAX_VALUE;
    private float _aspect;

    public JMultiLineLabel() {
        setEditable(false);
        setOpaque(false);
        setLineWrap(true);
        setWrapStyleWord(true);
        setFont(UIManager.getFont("Label.font"));
        setBorder(null);
    }

    public void setMaximumRows(int rows) {
        _maxRows = rows;
        revalidate();
    }

    /** Width to height ratio the label prefers before it wraps. */
    public void setPreferredAspectRatio(float ratio) {
        _aspect = ratio;
        revalidate();
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension d = super.getPreferredSize();
        int rowHeight = getFontMetrics(getFont()).getHeight();
        if (_aspect > 0 && d.height > 0) {
            int width = Math.max(d.width, (int) Math.sqrt(_aspect * d.width * rowHeight));
            d = new Dimension(Math.min(d.width, width), d.height);
        }
        if (_maxRows != Integer.MAX_VALUE) {
            d = new Dimension(d.width, Math.min(d.height, _maxRows * rowHeight));
        }
        return d;
    }
}
