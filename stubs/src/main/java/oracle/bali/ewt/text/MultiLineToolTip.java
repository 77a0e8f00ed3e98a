/*
 * Stand-in for the maker's UI toolkit class oracle.bali.ewt.text.MultiLineToolTip: a tooltip
 * that shows its text over several lines, broken by its text wrapper at 400 pixels.
 */
package oracle.bali.ewt.text;

import java.util.List;

import javax.swing.JToolTip;

/**
 * Tooltip that wraps long text.
 */
public class MultiLineToolTip extends JToolTip {
    private static final int WRAP_WIDTH = 400;

    private WordWrapper _wrapper = WordWrapper.getTextWrapper();

    public void setTextWrapper(WordWrapper wrapper) {
        _wrapper = wrapper;
    }

    @Override
    public void setTipText(String tipText) {
        if (tipText == null || tipText.startsWith("<html>") || _wrapper == null) {
            super.setTipText(tipText);
            return;
        }
        List<String> lines = _wrapper.wrap(tipText, getFontMetrics(getFont()), WRAP_WIDTH);
        StringBuilder sb = new StringBuilder("<html>");
        for (int i = 0; i < lines.size(); i++) {
            if (i > 0) {
                sb.append("<br>");
            }
            sb.append(lines.get(i).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        }
        super.setTipText(sb.append("</html>").toString());
    }
}
