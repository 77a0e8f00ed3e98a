/*
 * Tests the text buffer tracker on a text node read from a file: ranges taken at a version are
 * carried through later edits (shifted by edits before them, marked modified by edits inside),
 * a revert that reloads changed text is diffed into per-block edits, and reopening the node on
 * text it tracked before undoes the edits made since then. A removal running past a range's end
 * leaves the part of the range before it. Closing the node drops its unsaved edits.
 */
package oracle.ide.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.javatools.buffer.TextBuffer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TextBufferTrackerTest {
  private static void edit(TextBuffer b, Runnable r) {
    b.writeLock();
    try {
      r.run();
    } finally {
      b.writeUnlock();
    }
  }

  @Test
  void carriesRangesThroughEditsAndReloads(@TempDir Path dir) throws Exception {
    Path file = dir.resolve("notes.txt");
    Files.writeString(file, "hello world");
    TextNode node = new TextNode(file.toUri().toURL());
    node.open();
    TextBufferTracker tracker = TextBufferTracker.getTracker(node);
    assertSame(tracker, TextBufferTracker.getTracker(node));
    TextBuffer b = node.acquireTextBuffer();

    int v0 = tracker.getVersion();
    edit(b, () -> b.insert(0, "say: "));
    int[] adjusted = new int[2];
    // "world" (6, 5) moved behind the insert, untouched
    assertFalse(tracker.adjustOffsetLength(6, 5, v0, adjusted));
    assertArrayEquals(new int[] { 11, 5 }, adjusted);
    edit(b, () -> b.remove(13, 2));
    assertTrue(tracker.isModified(6, 5, v0));
    assertTrue(tracker.isModified(v0));

    // the file changes on disk and the node reverts to it: the reload is diffed, so "hell" only
    // moves back over the removed "say: "; the end of the first text, carried through every
    // edit, is the buffer's end
    Files.writeString(file, "hello there world");
    int v1 = tracker.getVersion();
    node.revert();
    assertFalse(tracker.adjustOffsetLength(5, 4, v1, adjusted));
    assertArrayEquals(new int[] { 0, 4 }, adjusted);
    tracker.adjustOffsetLength("hello world".length(), 0, 0, adjusted);
    assertEquals(b.getLength(), adjusted[0]);

    // closing, then reopening on the text first read: the tracker undoes its edits since then
    node.close();
    Files.writeString(file, "hello world");
    node.open();
    assertFalse(tracker.isModified(v0), "back at the first text's id");
    TextBuffer reopened = node.acquireTextBuffer();
    assertEquals("hello world", reopened.getString(0, reopened.getLength()));
  }

  @Test
  void closingWithoutSavingDropsTheEdits(@TempDir Path dir) throws Exception {
    Path file = dir.resolve("draft.txt");
    Files.writeString(file, "kept");
    TextNode node = new TextNode(file.toUri().toURL());
    node.open();
    TextBuffer b = node.acquireTextBuffer();
    edit(b, () -> b.insert(0, "dropped "));
    node.close();
    node.save();
    assertEquals("kept", Files.readString(file));
  }

  @Test
  void removalRunningPastARangeKeepsThePartBeforeIt(@TempDir Path dir) throws Exception {
    Path file = dir.resolve("words.txt");
    Files.writeString(file, "hello world");
    TextNode node = new TextNode(file.toUri().toURL());
    node.open();
    TextBufferTracker tracker = TextBufferTracker.getTracker(node);
    TextBuffer b = node.acquireTextBuffer();
    int[] adjusted = new int[2];

    // "wor" (6, 3) loses "r" with the "ld" after it: "wo" is left
    int v0 = tracker.getVersion();
    edit(b, () -> b.remove(8, 3));
    assertTrue(tracker.adjustOffsetLength(6, 3, v0, adjusted));
    assertArrayEquals(new int[] { 6, 2 }, adjusted);

    // removing the space right after "hello" (0, 5) leaves all of "hello"
    int v1 = tracker.getVersion();
    edit(b, () -> b.remove(5, 1));
    tracker.adjustOffsetLength(0, 5, v1, adjusted);
    assertArrayEquals(new int[] { 0, 5 }, adjusted);
  }
}
