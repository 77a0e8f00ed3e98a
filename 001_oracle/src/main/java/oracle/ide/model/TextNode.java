/*
 * A model node holding text: opening it reads its URL into a text buffer, closing it lets the
 * buffer go, revert reads the file again into the open buffer (as a reload) and save writes the
 * buffer back. Node listeners hear of each step; text buffer listeners are added to the buffer.
 */
package oracle.ide.model;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.buffer.TextBufferListener;

/**
 * A text document node.
 */
public class TextNode extends Node {
  private final List<NodeListener> _listeners = new ArrayList<NodeListener>();
  private TextBuffer _buffer;
  private boolean _open;

  public TextNode() {
  }

  public TextNode(URL url) {
    super(url);
  }

  public synchronized void addNodeListener(NodeListener l) {
    _listeners.add(l);
  }

  public boolean isOpen() {
    return _open;
  }

  /** Reads the URL's text into a new buffer; listeners hear nodeOpened under the read lock. */
  public void open() throws IOException {
    if (_open) {
      return;
    }
    for (NodeListener l : listeners()) {
      l.nodeWillOpen(new NodeEvent(this));
    }
    String text = read();
    if (_buffer == null) {
      _buffer = TextBufferFactory.createTextBuffer();
    }
    _buffer.writeLock();
    try {
      _buffer.reload(text);
    } finally {
      _buffer.writeUnlock();
    }
    _open = true;
    runUnderReadLock(new Runnable() {
      public void run() {
        for (NodeListener l : listeners()) {
          l.nodeOpened(new NodeEvent(TextNode.this));
        }
      }
    });
  }

  /** Tells listeners the node closes, then lets the buffer go with any unsaved text. */
  public void close() {
    if (!_open) {
      return;
    }
    for (NodeListener l : listeners()) {
      l.nodeWillClose(new NodeEvent(this));
    }
    _open = false;
    for (NodeListener l : listeners()) {
      l.nodeClosed(new NodeEvent(this));
    }
    _buffer = null;
  }

  /** Reads the URL again into the open buffer, as a reload of the whole text. */
  public void revert() throws IOException {
    String text = read();
    TextBuffer b = acquireTextBuffer();
    b.writeLock();
    try {
      b.reload(text);
    } finally {
      b.writeUnlock();
    }
    for (NodeListener l : listeners()) {
      l.nodeReverted(new NodeEvent(this));
    }
  }

  /** Writes the buffer to the URL; a node with no buffer (closed, or never opened) writes nothing. */
  public void save() throws IOException {
    if (_buffer == null) {
      return;
    }
    for (NodeListener l : listeners()) {
      l.nodeWillBeSaved(new NodeEvent(this));
    }
    TextBuffer b = acquireTextBuffer();
    String text;
    b.readLock();
    try {
      text = b.getString(0, b.getLength());
    } finally {
      b.readUnlock();
    }
    try (OutputStream out = URLFileSystem.openOutputStream(getURL())) {
      out.write(text.getBytes(StandardCharsets.UTF_8));
    }
    b.setModified(false);
    for (NodeListener l : listeners()) {
      l.nodeSaved(new NodeEvent(this));
    }
  }

  /** The node's text buffer (made empty when it has none: never opened, or closed). */
  public synchronized TextBuffer acquireTextBuffer() {
    if (_buffer == null) {
      _buffer = TextBufferFactory.createTextBuffer();
    }
    return _buffer;
  }

  public void addTextBufferListener(TextBufferListener l) {
    acquireTextBuffer().addTextBufferListener(l);
  }

  public void removeTextBufferListener(TextBufferListener l) {
    acquireTextBuffer().removeTextBufferListener(l);
  }

  /** Runs r holding the buffer's read lock. */
  public void runUnderReadLock(Runnable r) {
    TextBuffer b = acquireTextBuffer();
    b.readLock();
    try {
      r.run();
    } finally {
      b.readUnlock();
    }
  }

  private synchronized List<NodeListener> listeners() {
    return new ArrayList<NodeListener>(_listeners);
  }

  private String read() throws IOException {
    try (InputStream in = URLFileSystem.openInputStream(getURL())) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      in.transferTo(bytes);
      return bytes.toString(StandardCharsets.UTF_8);
    }
  }
}
