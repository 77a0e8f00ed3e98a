package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

/** 
 * Parser that parses the content of the file content and returns the parsed
 * elements in FileLevelContainer.
 */

public interface Parser {
  public FileLevelContainer parse() throws ParserException;
}
