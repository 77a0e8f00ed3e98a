/*
 * Holds the state shared by every kind of proposal: a type from a fixed enum, a duration and a
 * precedence, four status flags, the best proposed config, and a set of alternative configs. The
 * typed constructor looks up the duration and precedence for its type in two static tables. Every
 * value stays open to setters afterwards. compareTo orders proposals by ascending precedence, so
 * sorting a list puts STOP_WORK (1) first and Adj_SP_Sizes (5) last. The no-arg constructor leaves
 * the type null, the duration at Long.MAX_VALUE and the precedence at 0 until setters run.
 */
package oracle.wlm.rulefacts;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class ProposalCommon extends JtsImpl implements Comparable <ProposalCommon>
{

    public enum ProposalType
    {
        STOP_WORK, Adj_SP_Sizes, Change_Cgm, Adj_SP_Slice_Cpus
    };

    /**
     * Durations in milliseconds per type, for example Change_Cgm is 2*60*1000 = 120000 ms. Every
     * enum constant needs an entry here: the typed constructor and getDuration(ProposalType) unbox
     * the lookup, so a missing entry throws NullPointerException.
     */
    private static final Map<ProposalType,Integer> s_proposalDuration =
            new HashMap<ProposalType, Integer>()
            { {
                    put(ProposalType.Change_Cgm,2*60*1000);
                    put(ProposalType.Adj_SP_Sizes,5*60*1000);
                    put(ProposalType.Adj_SP_Slice_Cpus,3*60*1000);
                    put(ProposalType.STOP_WORK,10*60*1000);
            } };

    /**
     * Precedence per type, where lower values are evaluated first. All four values are distinct,
     * so two typed proposals of different kinds never compare as equal unless setPrecedence
     * changes one.
     */
    private static final Map<ProposalType,Integer> s_proposalPrecedence =
            new HashMap<ProposalType,Integer>()
            { {
                put(ProposalType.STOP_WORK,1) ;
                put(ProposalType.Change_Cgm,3) ;
                put(ProposalType.Adj_SP_Slice_Cpus,4);
                put(ProposalType.Adj_SP_Sizes,5) ;
           } };

    /*
     * proposal id
     */
    protected String m_propID;

    protected boolean m_notRequired = false;

    protected boolean m_notApplicable = false;

    protected boolean m_nothingHelped = false;

    protected boolean m_atLimit = false;
    /*
     * precedence value... proposals with a lower value take precedence over this one
     */
    protected int m_precedence = 0;

    /**
     * Stays null until setBestPropConf is called; it is held apart from m_otherPropConfs rather
     * than inside it.
     */
    protected ProposedConfig m_bestPropConf = null;


    /**
     * here we store for each proposal (also unsolved) the alternative proposed configs produced
     * while generating it; the best one is kept separately in m_bestPropConf
     */

    protected Set<ProposedConfig> m_otherPropConfs = new HashSet<ProposedConfig>();


    /**
     * Null for proposals built with the no-arg constructor until setPropType is called.
     */
    private ProposalType m_propType;
    /*
     * default to max value, this is updated to the value for the proposal type in the typed
     * constructor
     */
    protected long m_duration = Long.MAX_VALUE;


    /**
     * A proposal built this way keeps precedence 0, so it sorts ahead of every typed proposal,
     * since even STOP_WORK has precedence 1.
     */
    public ProposalCommon()
    {
        super();
    }

    protected ProposalCommon(ProposalType type)
    {
        super();
        m_propType = type;
        // Unboxes the table entries into long and int; a null type finds no entry and throws
        // NullPointerException.
        m_duration = s_proposalDuration.get(type);
        m_precedence = s_proposalPrecedence.get(type);
    }

    /**
     * @return int representing relative order in which this proposal must be considered for
     *         evaluation.
     *
     */
    public int getPrecedence()
    {
        return m_precedence;
    }

    /**
     * @param precedence the new precedence to set. This value is used to compute the order in which
     *        proposals must be evaluated for selection process.
     */
    public void setPrecedence(int precedence)
    {
        this.m_precedence = precedence;
    }

    /**
     *
     * @return true iff the proposal is not required for problemslice with stats
     */

    public boolean getNotRequired()
    {
        return m_notRequired;
    }

    /**
     *
     * @param val value to be assigned to m_notRequired field
     */

    public void setNotRequired(boolean val)
    {
        m_notRequired = val;
    }

    /**
     *
     * @return true iff the proposal is not applicable for problemslice with stats, semantics
     *         matters only for the subcases when m_notRequired == false and m_notApplicable == true
     */

    public boolean getNotApplicable()
    {
        return m_notApplicable;
    }

    /**
     *
     * @param val value to be assigned to m_notApplicable field
     */

    public void setNotApplicable(boolean val)
    {
        m_notApplicable = val;
    }

    /**
     *
     * @return true iff the proposal is solved the problemslice but with extremely low probabilty
     */

    public boolean getNothingHelped()
    {
        return m_nothingHelped;
    }

    /**
     *
     * @param val value to be assigned to m_nothingHelped field
     */

    public void setNothingHelped(boolean val)
    {
        m_nothingHelped = val;
    }

    /**
     *
     * @return true iff the proposal is solved the problemslice but with calaulated madptime less
     *         than threshold value
     */

    public boolean getAtLimit()
    {
        return m_atLimit;
    }

    /**
     *
     * @param val value to be assigned to m_atLimit field
     */

    public void setAtLimit(boolean val)
    {
        m_atLimit = val;
    }

    /**
     *
     * @return Set of evaluable PropConf associated to this (unsolved) Proposal
     */

    public Set<ProposedConfig> getOtherPropConfs()
    {
        // Returns the live set, so adding to it changes this proposal, just as
        // addPropConfToOtherPropConfs does.
        return m_otherPropConfs;
    }

    /**
     *
     * @param proposedConfigSet set of PropConf evaluable associated to this Proposal
     */

    public void setOtherPropConfs(Set<ProposedConfig> proposedConfigSet)
    {
        // Builds a new HashSet from the argument, so later changes to the caller's set do not show
        // here; a null argument throws NullPointerException.
        m_otherPropConfs = new HashSet<ProposedConfig>(proposedConfigSet);
    }

    /**
     *
     * @param prop type of this proposal
     *
     */
    public void setPropType(ProposalType prop)
    {
        this.m_propType = prop;
    }

    /**
     *
     * @return type of this proposal
     *
     */
    public ProposalType getPropType()
    {
        return m_propType;
    }


    /**
     *
     * @param pc add a PropConf to the Set associated with this Proposal
     */

    public void addPropConfToOtherPropConfs(ProposedConfig pc)
    {
        m_otherPropConfs.add(pc);
    }

    /**
     * @param pt proposal type
     * @return proposal duration in milliseconds
     */

    public static long getDuration(ProposalType pt)
    {
        // Reads the static table rather than any instance, so the result ignores values changed
        // through setDuration.
        return(s_proposalDuration.get(pt));
    }

    /**
     * accessor method to retrieve the duration value for this proposal
     *
     * @return proposal duration in milliseconds.
     */
    public long getDuration()
    {
        return m_duration;
    }

    /**
     *
     * @param duration proposal duration in milliseconds
     *
     */
    public void setDuration(long duration)
    {
        m_duration = duration;
    }

    /**
     *
     * @return the proposedConfig with longest mdAT value, either solving proposal or not
     */

    public ProposedConfig getBestPropConf()
    {

       return m_bestPropConf;

    }

    /**
     *
     * @param proposedConfig sets the Best PropConf in the trait m_bestPropConf
     */

    public void setBestPropConf(ProposedConfig proposedConfig)
    {
        m_bestPropConf = proposedConfig ;
    }

    // names of all proposal types
    public static Set<String> getKnobNames()
    {
        // Returns a new set of enum constant names each call, for example "STOP_WORK" and
        // "Adj_SP_Sizes".
        Set<String> s = new HashSet<String>();
        for (ProposalType type : ProposalType.values())
        {
            s.add(type.toString());
        }
        return s;
    }


    /**
     * compareTo() allows us to apply the java.util.Collections.sort() method to a list of
     * proposals.
     *
     * we want to order Proposals based on precedence - lower precedence value goes first in list
     *
     * @param anotherProposal
     * @return negative, zero or positive for less than, equal to, greater than depending on
     *         proposal precedence
     */
    @Override
    public int compareTo(ProposalCommon anotherProposal)
    {
        int anotherProposalPrecedence = anotherProposal.getPrecedence();
        // Plain subtraction: STOP_WORK (1) against Change_Cgm (3) gives -2, so STOP_WORK sorts
        // first; equal precedences give 0.
        return this.m_precedence - anotherProposalPrecedence ;
    }

}
