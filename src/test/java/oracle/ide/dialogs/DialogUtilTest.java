/*
 * Tests how a URL chooser is prepared from a context: it starts in the directory of the selected
 * document, falls back to the default directory when that cannot be read, and gets the home
 * shortcut plus registered ones.
 */
package oracle.ide.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DialogUtilTest {
  @Test
  void chooserStartsAtTheSelectedDocumentsDirectory(@TempDir Path dir) throws Exception {
    File doc = Files.createFile(dir.resolve("notes.txt")).toFile();
    Context context = new Context();
    context.setSelection(new Element[] { new Node(URLFactory.newFileURL(doc)) });
    DialogUtil.registerShortcutButton(null, "Temp", URLFactory.newDirURL(dir.toFile()));

    URLChooser chooser = DialogUtil.newURLChooser(context);
    assertEquals(URLFactory.newDirURL(dir.toFile()), chooser.getSelectedURL());
    assertTrue(chooser.getShortcutLabels().contains("Temp"));
    assertTrue(chooser.getShortcutLabels().size() >= 2);

    Context gone = new Context();
    gone.setSelection(new Element[] { new Node(URLFactory.newFileURL(new File(dir.toFile(), "no/such.txt"))) });
    URLChooser fallback = DialogUtil.newURLChooser(gone);
    assertEquals(URLFactory.newDirURL(System.getProperty("user.dir")), fallback.getSelectedURL());
  }
}
