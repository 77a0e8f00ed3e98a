/*
 * Filters a subclass-supplied list of entries down to those matching the typed text, and replaces
 * the whole field text when an entry is accepted. The typed text is lower-cased and compiled as a
 * regular expression, then searched for in each entry's lower-cased toString. So typing en keeps
 * every entry containing en anywhere. The boolean from updateListData is returned to the inherited
 * TextAutoCompleter logic.
 */
package oracle.dbtools.raptor.controls;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

public abstract class FilterAutoCompleter extends TextAutoCompleter {

    public FilterAutoCompleter(JTextComponent comp) {
		super(comp);
	}

    @Override
	protected void acceptListItem(Object selected) {
        // A null selection changes nothing. Otherwise the whole document text is replaced by the
        // entry's toString, and a BadLocationException is ignored.
        try {
            if (selected != null) {
                textComp.getDocument().remove(0,textComp.getDocument().getLength());
                textComp.getDocument().insertString(0, selected.toString(), null);

            }
        } catch (BadLocationException e) {
        }
    }

	@Override
	protected boolean updateListData() {
		final String value = textComp.getText();
		Object[] pullDownList = getPullDownList();
		List<Object> persistedFilter = pullDownList == null ? null : Arrays.asList(pullDownList);
		// With no pull-down list, the list is emptied and false is returned.
		if (persistedFilter == null) {
			list.setListData(new String[0]);
			return false;
        } else {
		if (value != null && !value.equals("")) { //$NON-NLS-1$
            List<Object> selectedFilters = new ArrayList<Object>();

			for (Object  filter : persistedFilter){

                Pattern pat = null;
                try {
                    // The pattern is compiled again for every entry. Text that is not a valid
                    // regular expression, such as an unmatched parenthesis, empties the list but
                    // still returns true.
                    pat = Pattern.compile(value.toLowerCase());
                }
                catch (Exception e) {
                    list.setListData(new String[0]);
                    return true;
                }
                Matcher matcher = pat.matcher(filter.toString().toLowerCase());
				
				if (matcher.find()) {
                    selectedFilters.add(filter);
				}
			}

            // When no entry matches, the list is emptied and false is returned.
            if (selectedFilters.size() == 0) {
				list.setListData(new String[0]);
				return false;
            } else {
                // A single match equal to the typed text, ignoring case, leaves nothing to
                // complete, so the list is emptied but true is still returned.
                if (selectedFilters.size() == 1 && selectedFilters.get(0).toString().equalsIgnoreCase(value))
                    list.setListData(new String[0]);
                else
                    list.setListData(selectedFilters.toArray());
				return true;
			}
		} else {
			// Empty text shows every entry.
			list.setListData(persistedFilter.toArray());
			return true;
		}
		}
	}

	@Override
	protected abstract Object[] getPullDownList();
	
	/**
	 * for testing purposes
	 */
	public static void main(String[] arg) {
		final JFrame f = new JFrame("AutoCompleteComboBox"); //$NON-NLS-1$
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setSize(200, 300);
		final Container cp = f.getContentPane();
		cp.setLayout(null);

		final Locale[] locales = Locale.getAvailableLocales();
		
		final JComboBox cBox = new JComboBox(locales);
		// Demo: attaches the completer to an editable combo box editor and filters the available
		// locales.
		new FilterAutoCompleter((JTextComponent) cBox.getEditor().getEditorComponent()) {
			protected Object[] getPullDownList() {
				return locales;
			}
		};
		cBox.setBounds(50, 50, 100, 21);
		cBox.setEditable(true);
		cp.add(cBox);
		f.setVisible(true);
	}

}
