/*
 * Turns general SQL hint tokens into typed Hint.SQLHint objects on the HintBuilder of the current
 * HintContext. A static initializer registers every name in SUPPORTED_HINTS twice, once as a
 * no-argument token and once as an argument-taking token, and getParsableTokens exposes that map.
 * parseToken receives a matched token together with the Type it was registered under. Each
 * argument is treated as a variable if it is a '?' followed by non-blank characters, and as static
 * text otherwise. Only one instance exists, and it is created after the token map is complete.
 */
package oracle.spatial.rdf.server;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.spatial.rdf.server.parser.ParseException;

/**
 * <p>
 * This class can handle the following gets from a 'general_sql_hint' pragma or pattern:<br/>
 * 	<ul>
 *  	<li><strong>INDEX(&lt;table&gt; ...)</strong> - In this case a variable length and type checked string parameter list will be created from the parameter 
 *  						string in the argument list where each token is a parameter to the hint.</li>
 *      <li><strong>PARALLEL</strong> - In this case, no parameter need be specified for this hint.
 *  </ul>
 * </p> 
 * <p>
 * Within a hint string parameter arguments may either be static or variable. A static argument is self explanatory be definition. 
 * A variable argument is referenced using a query variable and will be bound to the variable at query run time.  In construction of a 
 * static hint parameter argument, strip any leading '?' for readability purposes. Additionally, the parameter string will pass the strict
 * case must match validation. This is done so that users of the <code>Hint.SQLHint</code> can easily glean the actual hint.
 * </p>
 * <p>
 * Note that this provider will production a type-checked, <b>typed</b> <code>Hint.SQLHint</code> object. It will do very little validation
 * on the actual validity of a hint or parameter argument other than to check the most trivial of cases (e.g. token length and garbage
 * character inclusion).<b> ANY AND ALL VALIDATION OF A HINT AND ITS PARAMETERS WILL BE PERFORMED AT HINT SCOPING
 * TIME.</b>. If scoping of a hint, and more importantly, its parameters is desired then a string argument parsing <code>HintProvider</code>
 * must be implemented.
 * </p>
 * <p>
 * This class is implemented using the singleton pattern.
 * </p>
 *
 * @see oracle.spatial.rdf.server.HintProvider
 */

public class GeneralSQLHintProvider extends HintProvider {

        /**
         * matches() is used with this pattern, so the whole argument must be '?' plus
         * non-whitespace; group 1 drops the '?', so '?t' gives the variable 't' while 'T1' stays
         * static.
         */
        static final Pattern VARIABLE_PATTERN = Pattern.compile("\\?(\\S+)");

        /**
         * Must stay declared above the static block, because static initializers run in text order
         * and the loop there reads this array.
         */
        private static final String[] SUPPORTED_HINTS =
        		{"ALL_ROWS", "EXACT_VIA_FUNCTION", "FIRST_ROWS", "FULL", "GET_CANON_VALUE", "INDEX", "INDEX_ASC", "INDEX_COMBINE", "INDEX_DESC", "INDEX_FFS", "INDEX_JOIN", "INDEX_SS", "INDEX_SS_ASC", "INDEX_SS_DESC",
        		 "LEADING", "MATERIALIZE", "MONITOR", "NO_INDEX", "NO_INDEX_FFS", "NO_INDEX_SS",
        		 "NO_PARALLEL", "NO_PARALLEL_INDEX", "NO_QUERY_TRANSFORMATION", "NO_REWRITE", "NO_SWAP_JOIN_INPUTS", "NO_USE_HASH", "NO_USE_MERGE", "NO_USE_NL",
        		 "ORDERED", "PARALLEL", "PARALLEL_INDEX", "RESULT_CACHE", "SWAP_JOIN_INPUTS",
        		 "USE_HASH", "USE_MERGE", "USE_NL", "USE_NL_WITH_INDEX"};
        /**
         * Assigned in the static block after TOKENS, so the provider never exists before its token
         * map.
         */
        private static final GeneralSQLHintProvider instance;
        private static final Map<HintToken, Enum> TOKENS;
        
        /**
         * These values are stored in TOKENS and recovered by name in parseToken.
         */
        private enum Type {NO_ARG, MULTI_ARG}
        
        static{
                Map<HintToken, Enum> map = new HashMap<HintToken, Enum>();
                for(String hint: SUPPORTED_HINTS){
                        map.put(HintToken.createNoArgToken(hint), Type.NO_ARG);
                        map.put(HintToken.createToken(hint), Type.MULTI_ARG);
                }
                // Wrapped as unmodifiable because getParsableTokens hands out this very map to
                // callers.
                TOKENS = Collections.unmodifiableMap(map);
                instance = new GeneralSQLHintProvider();
        }

        /**
         * Private, so getInstance is the only way to obtain the provider.
         */
        private GeneralSQLHintProvider(){}
        
        public static GeneralSQLHintProvider getInstance(){
                return instance;
        }

        @Override
        protected Map<HintToken, Enum> getParsableTokens() {
                return TOKENS;
        }

        @Override
        protected void parseToken(HintContext context,
                HintToken token,
                Enum tokenType) throws ParseException {
                // Type.valueOf throws IllegalArgumentException for any name other than NO_ARG or
                // MULTI_ARG, so an Enum of another type with a different name fails here.
                final Type type = Type.valueOf(tokenType.name());
                assert type != null:"Invalid type, '"+tokenType+"' for token '"+token.getValue()+"'";
                final String tokenVal = token.getValue();
                final List<HintToken> children = token.getChildren();
                final HintBuilder hintBuilder = context.getHintBuilder();
                // Arguments are built in child order for every token, but only the MULTI_ARG
                // branch uses them.
                final List<Hint.SQLHint.Arg> argList = new LinkedList<Hint.SQLHint.Arg>();
                for(HintToken child: children){
                        final String arg = child.getValue();
                        final Matcher matcher = VARIABLE_PATTERN.matcher(arg);
                        //TODO: Throw if mixed static/variable parameters are present
                        if(matcher.matches()){
                                argList.add(Hint.SQLHint.Arg.createVariableArgument(matcher.group(1)));
                        }else{
                                argList.add(Hint.SQLHint.Arg.createStaticArgument(arg));
                        }
                }
                switch(type){
                        case NO_ARG:
                                // The hint is emitted under the token's own text.
                                hintBuilder.addSQLHint(Hint.SQLHint.createNoArgHint(tokenVal));
                                break;
                        case MULTI_ARG:
                                hintBuilder.addSQLHint(Hint.SQLHint.createMultiArgHint(tokenVal, argList));
                                break;
                        default:
                                break;
                }
                // no op the default case. Seems good for now. Maybe even throw and exception?
        }
}
