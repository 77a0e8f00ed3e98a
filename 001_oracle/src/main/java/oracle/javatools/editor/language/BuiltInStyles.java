/*
 * The styles every editor uses, taken from a style registry (the default registry when none is
 * given).
 */
package oracle.javatools.editor.language;

/**
 * Built-in styles of a registry.
 */
public class BuiltInStyles {
  public static final String PLAIN_STYLE = "plain";

  /** The style of plain text: the editor's foreground and background. */
  public final StyleRegistry.Style plainStyle;

  public BuiltInStyles(StyleRegistry registry) {
    plainStyle = (registry != null ? registry : new StyleRegistry()).getStyle(PLAIN_STYLE);
  }
}
