/*
 * Splits one line of text input into its field values for TextInputFormat. Implementations decide
 * the syntax (delimiters and enclosures, or a pattern) and report a line they cannot split with a
 * ParseException.
 */
package oracle.hadoop.loader.lib.input;

import java.text.ParseException;
import java.util.List;

/**
 * Tokenizes a line of text input.
 */
public interface TextParser
{
  /**
   * Returns the field values of one line, in order.
   *
   * @throws ParseException when the line does not follow the parser's syntax
   */
  List<String> getTokenList(String line) throws ParseException;
}
