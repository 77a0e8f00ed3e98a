/*
 * Supplies completion suggestions for the grid filter field and writes the chosen one back into
 * the field's document. getInsightData reads the text before the caret. It offers the field's
 * saved filters that contain that text, plus the field's column names, either filtered by the word
 * being typed or with prefix matches moved first. completeInsight then inserts the pick, replacing
 * either the whole text or only the last space-delimited word. The provider handles every position
 * but never asks for a popup on a typed character.
 */
package oracle.dbtools.raptor.controls.grid;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListCellRenderer;
import javax.swing.ListCellRenderer;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import oracle.javatools.controls.completionfield.FieldInsightProvider;
import oracle.javatools.ui.search.SearchMatcher;

public class GridFilterInsightProvider implements FieldInsightProvider {

  private GridFilterField _field;
  private Logger logger = Logger.getLogger(getClass().getName());
  private DefaultListCellRenderer _renderer  ;

  public GridFilterInsightProvider(GridFilterField field) {
    _field = field;
  }

  @Override
  public void completeInsight(Document doc, int pos, Object insightObject) {

    try {
      String stub = doc.getText(0, pos);
      if (stub.length() > 0 && stub.lastIndexOf(" ") > 0) {

        // When the text before the caret ends in whitespace, a pick that already starts with that
        // whole text replaces the document, and any other pick is inserted at the caret.
        if (Character.isWhitespace(stub.charAt(stub.length() - 1))) {
          if (((String)insightObject).startsWith(stub)) {
            doc.remove(0, doc.getLength());
            doc.insertString(0, (String)insightObject, null);
          }
          else {
              doc.insertString(pos, (String)insightObject, null);
          }
        }
        else {
          if (pos - 1 > -1) {
            // Replaces the last word: for "x = ab" with the caret at 6, the last space is at 3, so
            // everything from 4 to the end of the document (not just to the caret) is removed and
            // the pick is inserted at 4.
            doc.remove(stub.lastIndexOf(" ") + 1,
                       doc.getLength() - stub.lastIndexOf(" ") - 1);
            doc.insertString(stub.lastIndexOf(" ") + 1,
                             (String)insightObject, null);
          }
        }
      }
      else {
        // Empty text, or text whose only space is at index 0, is replaced entirely by the pick.
        doc.remove(0, doc.getLength());
        doc.insertString(0, (String)insightObject, null);
      }
    }
    catch (BadLocationException e) {
      logger.log(Level.WARNING, "", e);
    }
  }


  @Override
  public ListCellRenderer getCellRenderer() {
	  // One renderer is created lazily on first request and reused for every later call.
	  if (_renderer ==null) {
		  _renderer = new DefaultListCellRenderer();
	  }
    return _renderer ;
  }

  @Override
  public Object[] getInsightData(Document doc, int pos) {

    ArrayList<String> matched = new ArrayList<String>();
    try {
      String stub = doc.getText(0, pos);

      List<String> persistedFilters = this._field.getPersistedFilters();
      if (persistedFilters!=null) {
        for (String peristed: persistedFilters) {
          // A saved filter is kept when it contains the whole text before the caret as a
          // substring.
          SearchMatcher matcher = SearchMatcher.getSubstringMatcher(stub, true);
          if (matcher.matches(peristed))
          {
            matched.add(peristed);
          }
        }
      }
      List<String> cols = this._field.getColumnNames();
      if (cols!=null) {
        for (String col: cols) {
          // While a word is being typed, columns are matched by substring against the text after
          // the last space, so "a = na" matches columns containing "na".
          if (stub.length() != 0 &&
              !Character.isWhitespace(stub.charAt(stub.length() - 1))) {
            int startIndex = -1;
            if (stub.lastIndexOf(" ") >= 0 &&
                stub.lastIndexOf(" ") < stub.length()) {
              startIndex = stub.lastIndexOf(" ");
            }
    
    
            SearchMatcher matcher = SearchMatcher.getSubstringMatcher(stub.substring(startIndex +
                                                                       1,
                                                                       stub.length()),
                                                           true);
            if (matcher.matches(col))
            {
              matched.add(col);
            }            
          } else  {
            // After whitespace or on empty text, every column is listed, but prefix matches are
            // moved ahead of the rest.
            SearchMatcher matcher = SearchMatcher.getPrefixMatcher(stub, true, true);
            if (matcher.matches(col)) {
              // Inserting at 0 also places these ahead of the saved filters, and each later prefix
              // match lands before the earlier ones.
              matched.add(0, col);
            } else  {
              matched.add(col);
            }
          }      
        }
      }
    }
    catch (BadLocationException e) {
      // On a bad position, whatever was gathered before the failure is still returned.
      logger.log(Level.WARNING, "", e);
    }
    return matched.toArray();

  }

  @Override
  public boolean handlesInsight(Document doc, int pos) {
    return true;
  }

  @Override
  public boolean isAutoPopupChar(char c) {
    return false;
  }

}
