/*
 * Recognizes BGP_JOIN hint tokens and records them on the hint builder of the current parse. A
 * fixed table maps one no-argument token per join hint name, plus one for the BGP_PUSH_DOWN
 * option, to the enum constant it stands for. The base class looks tokens up in that table and
 * calls parseToken with the match. A single shared instance is exposed through getInstance.
 */
package oracle.spatial.rdf.server;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.spatial.rdf.server.parser.ParseException;

public class BGPJoinHintProvider
    extends HintProvider
{
    static final HintToken BGP_JOIN_TOKEN = HintToken.createToken(
        "BGP_JOIN"
    );

    private static final Map<HintToken, Enum> TOKENS;

    static
    {
        Map<HintToken, Enum> tokens = new HashMap<HintToken, Enum>();

        // Add one token per join hint.
        for (Hint.JoinHint hint : Hint.JoinHint.values())
        {
            tokens.put(HintToken.createNoArgToken(BGP_JOIN_TOKEN, hint.getName()), hint);
        }

        // Also add a token for the BGP_PUSH_DOWN query option
        tokens.put(
            HintToken.createNoArgToken(BGP_JOIN_TOKEN, Hint.QueryOption.BGP_PUSH_DOWN.getName()),
            Hint.QueryOption.BGP_PUSH_DOWN
        );

        // The table is shared through the single instance, so it is made read-only once filled.
        TOKENS = Collections.unmodifiableMap(tokens);

    }

    private final static BGPJoinHintProvider instance = new BGPJoinHintProvider();

    private BGPJoinHintProvider() {
        super();
    }
	public static BGPJoinHintProvider getInstance() {
		return instance;
	}
    @Override
    protected Map<HintToken, Enum> getParsableTokens()
    {
        return TOKENS;
    }

    @Override
    protected void parseToken(HintContext context, HintToken token, Enum e)
        throws ParseException
    {
        assert token != null:
            "Received null token";
        assert e != null:
            "Received null type for the BGP_JOIN hint '" + token.getValue() + "'";

        HintBuilder hintBuilder = context.getHintBuilder();

        // The table holds constants of two enum types, so the declaring class decides whether the
        // token becomes a query option or a BGP join hint.
        if (e.getDeclaringClass() == Hint.QueryOption.class)
        {
            Hint.QueryOption queryOption = Hint.QueryOption.valueOf(e.name());
            assert queryOption != null:
                "Received invalid type, '" + e + "', for the " +
                "BGP_JOIN hint '" + token.getValue() + "'";

            hintBuilder.addQueryOption(queryOption);
        }
        else
        {
            Hint.JoinHint joinHint = Hint.JoinHint.valueOf(e.name());
            assert joinHint != null:
                "Received invalid type, '" + e + "', for the " +
                "BGP_JOIN hint '" + token.getValue() + "'";

            // If we're swapping the join inputs, we need to also specify that
            // we want to use the hash strategy
            if (joinHint == Hint.JoinHint.SWAP_JOIN_INPUTS)
            {
                // USE_HASH is added before the swap hint itself, so a SWAP_JOIN_INPUTS token
                // always yields both entries in that order.
                hintBuilder.addBGPJoinHint(Hint.JoinHint.USE_HASH);
            }

            hintBuilder.addBGPJoinHint(joinHint);
        }
    }
}
