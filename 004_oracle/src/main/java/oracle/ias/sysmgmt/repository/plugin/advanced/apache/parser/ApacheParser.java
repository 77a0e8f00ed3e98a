/*
 * Builds a directive tree from an Apache configuration by recursive descent over the tokens that
 * ApacheScanner produces. One token of lookahead sits in m_nextToken; each rule method tests its
 * numeric ID and calls nextToken to consume it. directiveList repeatedly calls directive(), which
 * tries a container first and then a primitive directive, and container bodies recurse back into
 * directiveList. An Include directive starts a separate ApacheParser on the named file and
 * attaches the resulting tree to that directive. Comments reach the parser as special tokens hung
 * on the next real token, and are copied onto the directive that begins with that token.
 */
package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class ApacheParser implements Parser {

    public ApacheParser(InputStream is) throws ParserException {
        this(new InputStreamReader(is));
    }

    /*
     * Constructor
     */
    public ApacheParser(Reader reader) throws ParserException {
        m_scanner = new ApacheScanner(reader);
        // Primes the lookahead so every rule method can inspect m_nextToken right away; scanner
        // errors on the first token therefore surface from the constructor.
        nextToken();
    }

    /**
     * The startpoint of parsing. A FileLevelContainer holding the parsed
     * directives is returned.
     *
     *
     * @return A FileLevelContainer represents a input file.
     *
     */
    public FileLevelContainer parse() throws ParserException {
        DirectiveList directiveList = directiveList();
        // directiveList stops at any token that cannot start a directive; at top level only EOF
        // (ID 0) is valid here, so a stray ">" or "</" is reported as an error.
        if (m_nextToken.getID() != 0) { // end of file
            throw new ParserException("End of File <EOF>, <IDENTIFIER> or < expected", m_nextToken);
        }
        // The path starts empty; callers such as ApacheConfig.read and the Include branch below
        // set the real path afterwards.
        return new FileLevelContainer("", directiveList);
    }

    /**
     *
     * A list of directive.
     *
     * @return DirectiveList Returns a list of Directive.
     */
    private DirectiveList directiveList() throws ParserException {
        DirectiveList directivelist = new DirectiveList();
        // Skips blank lines (EOL, ID 1). Comment lines never appear here because the scanner folds
        // them into special tokens.
        while (m_nextToken.getID() == 1) { // end of line
            nextToken();
        }
        Directive directive = directive();
        // The loop ends when directive() returns null, meaning the lookahead is not an identifier,
        // "<" or a Perl section; a container body therefore ends at its "</" token.
        while (directive != null) {
            directivelist.add(directive);
            while (m_nextToken.getID() == 1) {
                nextToken();
            }
            directive = directive();
        }
        return directivelist;
    }

    /**
     *
     * A Directive may be a PrimitiveDirective or a ContainerDirective.
     *
     * @return Directive Returns a Directive.
     */
    private Directive directive() throws ParserException {
        Directive directive;
        // The comment must be read before parsing, because parsing advances m_nextToken and the
        // special token belongs to the token that starts this directive.
        Token commentToken = m_nextToken.getSpecialToken();
        directive = containerDirective();
        if (directive == null) {
            directive = primitiveDirective();

            // check file include
            if (directive != null && directive instanceof IncludeDirective) {
                String includeFilename = ((IncludeDirective) directive).getFilePath();

                ApacheParser parser = null;
                FileInputStream includeStream = null;
                FileLevelContainer fileLevelContainer;
                try {
                    // The included file is parsed completely by its own parser and scanner before
                    // this parse continues. A missing file becomes a ParserException, and parse
                    // errors in the included file propagate unchanged.
                    includeStream = new FileInputStream(includeFilename);
                    parser = new ApacheParser(includeStream);
                    fileLevelContainer = parser.parse();
                } catch (FileNotFoundException ex) {
                    throw new ParserException(ex.getMessage());
                } finally {
                    if (includeStream != null) {
                        try {
                            includeStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }

                // Reached only when the nested parse succeeded, so fileLevelContainer is always
                // assigned at this point.
                fileLevelContainer.setFilePath(includeFilename, false);

                ((IncludeDirective) directive).setIncludedConfig(fileLevelContainer, false);
            }
        }

        if (directive != null && commentToken != null) {
            directive.setComment(commentToken.getValue(), false);
        }

        return directive;
    }

    /**
     * For primitive directive..
     */
    private PrimitiveDirective primitiveDirective() throws ParserException {
        // For example, "Listen 80\n" gives the name Listen and one parameter "80" (digits are
        // identifier characters), then the EOL is consumed. Anything other than EOL or EOF after
        // the parameters is an error.
        if (m_nextToken.getID() == 5) { // identifier
            String name = m_nextToken.getValue();
            nextToken();
            ParameterList parameterList = parameterList();
            if (m_nextToken.getID() == 1 || m_nextToken.getID() == 0) {
                nextToken();
            } else {
                throw new ParserException("End of line <EOL> or end of file <EOF> expected", m_nextToken);
            }
            return DirectiveFactory.createPrimitiveDirective(name, parameterList, false);
        } else {
            return null;
        }
    }

    /**
     * For container directive.
     */
    private ContainerDirective containerDirective() throws ParserException {
        ContainerDirective directive = null;
        String name;
        // The Perl token value includes both tags. b skips "<Perl>" and any following whitespace,
        // and e marks "</Perl>". For "<Perl>\n  $x=1;\n</Perl>", the body passed to PerlParser is
        // "$x=1;\n".
        if (m_nextToken.getID() == 9) { // Perl section
            String perlcode = m_nextToken.getValue();
            nextToken();
            int b = perlcode.indexOf("<Perl>") + ("<Perl>".length());
            int e = perlcode.lastIndexOf("</Perl>");
            char c;
            while (true) {
                c = perlcode.charAt(b);
                if (Character.isWhitespace(c)) {
                    b = b + 1;
                } else {
                    break;
                }
            }
            perlcode = perlcode.substring(b, e);
            PerlParser perlParser = new PerlParser(perlcode);
            directive = perlParser.parse();
        } else if (m_nextToken.getID() == 2) { // "<"
            nextToken();
            if (m_nextToken.getID() == 5) {
                name = m_nextToken.getValue();
                nextToken();
                ParameterList parameterList = parameterList();
                if (m_nextToken.getID() == 3) { // ">"
                    nextToken();
                    if (m_nextToken.getID() == 1) {
                        nextToken();
                        DirectiveList directivelist = directiveList();
                        if (m_nextToken.getID() == 4) { // "</"
                            nextToken();
                            if (m_nextToken.getID() == 5) {
                                if (m_nextToken.getValue().equals(name)) {
                                    nextToken();
                                    if (m_nextToken.getID() == 3) {
                                        nextToken();
                                        if (m_nextToken.getID() == 1 ||
                                            m_nextToken.getID() == 0) {
                                            nextToken();
                                            directive = DirectiveFactory.createContainerDirective(name, parameterList, false);
                                            // The body list was parsed before the container object
                                            // existed, so it is attached only after the closing
                                            // tag has been validated.
                                            directive.add(directivelist, false);
                                        } else {
                                            throw new ParserException("End of line <EOL> or end of file <EOF> expected",
                                                                      m_nextToken);
                                        }
                                    } else {
                                        throw new ParserException("> expected", m_nextToken);
                                    }
                                } else {
                                    throw new ParserException(name + " expected", m_nextToken);
                                }
                            } else {
                                throw new ParserException("container name " + name + " expected", m_nextToken);
                            }
                        } else {
                            throw new ParserException("</ expected", m_nextToken);
                        }
                    } else {
                        throw new ParserException("End of line expected", m_nextToken);
                    }
                } else {
                    throw new ParserException("> expected", m_nextToken);
                }
            } else {
                throw new ParserException("A container name <IDENTIFIER> expected", m_nextToken);
            }
        }
        return directive;
    }

    /**
     * For Parametername and argument.
     */
    private ParameterList parameterList() throws ParserException {
        ParameterList parameterlist = new ParameterList();
        Parameter parameter = parameter();
        while (parameter != null) {
            parameterlist.add(parameter);
            parameter = parameter();
        }
        return parameterlist;
    }

    /**
     *
     * The Token might be <IDENTIFIER_TOKEN> or <LITERAL_QUOTE_STRING_TOKEN>
     * or <NON_LITERAL_STRING>
     *
     * @exception ParserException Any parser error occurrs.
     */
    private Parameter parameter() throws ParserException {
        // Accepts identifier, quoted-string and unquoted-string tokens (IDs 5, 6, 7). Quoted
        // values keep their quote characters, because the scanner stores them. A ">", EOL or EOF
        // ends the list.
        if (m_nextToken.getID() == 5 ||
            m_nextToken.getID() == 6 ||
            m_nextToken.getID() == 7) {

            Parameter parameter = new Parameter(m_nextToken.getValue());
            nextToken();
            return parameter;
        } else {
            return null;
        }
    }

    private void nextToken() throws ParserException {
        m_nextToken = m_scanner.nextToken();
    }

    private ApacheScanner m_scanner;
    /**
     * The single lookahead shared by all rule methods. Each method leaves it on the first token it
     * did not consume, and callers depend on that position.
     */
    private Token m_nextToken;
}
