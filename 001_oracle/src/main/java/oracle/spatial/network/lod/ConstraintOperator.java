/*
 * Builds composite network constraints: and, or and not each wrap their operands in a
 * CombinedConstraint tagged with an operator code. Only isSatisfied looks at that code. Every
 * other method forwards to each non-null member and merges the answers. Because CombinedConstraint
 * is itself an LODNetworkConstraint, the results can be passed back in to form nested expressions
 * such as and(a, not(b)). A null array or null members are accepted throughout, and each method
 * has its own rule for them.
 */
package oracle.spatial.network.lod;

import java.util.HashSet;
import java.util.Iterator;

/**
 * This class defines the <code>and</code>, <code>or</code> and <code>not</code> operations
 * for network constraints.
 */

public class ConstraintOperator
{
    /**
     * Operator codes stored in each CombinedConstraint. The factory methods below pass only these
     * three values, and isSatisfied switches on them.
     */
    private static final int AND = 1;
    private static final int OR = 2;
    private static final int NOT = 3;

    /**
     * Defines the <code>and</code> operation of a set of network constraints.
     * A network node user data object satisfies the new constraint 
     * if and only if it satisfies all the network constraints in the set.
     * @param constraints The set of the network constraints to be <code>and</code>ed.
     * @return The new constraint which instructs the network algorithms to stop expanding a node's user data
     * exactly when <code>and</code> the expansion satisfies all of the network constraint in the set. 
     */
    public static LODNetworkConstraint and(LODNetworkConstraint[] constraints)
    {
        return new CombinedConstraint(constraints, AND);
    }

    /**
     * Defines the <code>or</code> operation of a set of network constraints.
     * A network node user data object satisfies the new constraint as long as it
     * satisfies at least one network constraint in the set.
     * @param constraints The set of the network constraints to be <code>or</code>ed.
     * @return The new constraint which instructs the network algorithms to stop expanding a node's user data
     * exactly when <code>or</code> the expansion satisfies at least one of the network constraint in the set. 
     */
    public static LODNetworkConstraint or(LODNetworkConstraint[] constraints)
    {
        return new CombinedConstraint(constraints, OR);
    }

    /**
     * Defines the <code>not</code> operation of a network constraints.
     * A network node user data object satisfies the new constraint as long as it
     * does <i>not</i> satisfy the network constraint. Clearly, <code>not(not(aConstraint))</code> is equivalent to <code>aConstraint</code>.
     * @param constraint The network constraint to be <code>not</code>ed.
     * @return The new constraint which instructs the network algorithms to stop expanding a node's user data
     * exactly when the expansion does <i>not</i> satisfy the network constraint. 
     */
    public static LODNetworkConstraint not(LODNetworkConstraint constraint)
    {
        // The single constraint is wrapped in a one-element array so that NOT can share
        // CombinedConstraint. isSatisfied reads only index 0 for NOT.
        LODNetworkConstraint[] constraints = {constraint};
        return new CombinedConstraint(constraints, NOT);
    }

    private static class CombinedConstraint implements LODNetworkConstraint
    {
        private int operator;
        /**
         * This is the caller's array, not a copy, so later changes to its elements by the caller
         * change this constraint. It may be null and may hold null entries.
         */
        private LODNetworkConstraint[] constraints;

        CombinedConstraint(LODNetworkConstraint[] constraints, int operator)
        {
            this.operator = operator;
            this.constraints = constraints;
        }

        public boolean isSatisfied(LODAnalysisInfo analysisInfo)
        {
            switch (operator)
            {
            // AND skips null members and stops at the first member that fails. A null or empty
            // array satisfies it. Example: members answering true, false, true give false after
            // the second call, and the third is never evaluated.
            case AND:
                if (constraints == null)
                    return true;
                for (int i=0; i<constraints.length; i++)
                {
                    if (constraints[i] == null)
                        continue;
                    if ( !constraints[i].isSatisfied(analysisInfo) )
                        return false;
                }
                return true;
            // OR stops at the first satisfied member. With an empty array the loop never runs and
            // the result is false, while a null array gives true.
            case OR:
                if (constraints == null)
                    return true;
                for (int i=0; i<constraints.length; i++)
                {
                    if (constraints[i] == null)
                        return true;
                    if ( constraints[i].isSatisfied(analysisInfo) )
                        return true;
                }
                return false;
            // NOT negates only the first member. A null array or a null first member gives false
            // rather than a negation.
            case NOT:
                if (constraints == null)
                    return false;
                if (constraints[0] != null)
                    return !constraints[0].isSatisfied(analysisInfo);
                else
                    return false;
            }
            // Reached only for an operator code other than the three above, which the factory
            // methods never pass.
            return true;
        }

        /**
         * For an individual constraint, this method should return the number of user data objects
         * on which the constraint evaluation is performed.
         * This number affects various network analyses only when multiple constraints are specified.
         * For <code>CombinedConstraint</code>,
         * the number of user data objects on which the overall constraint evaluation is performed
         * is equal to the maximum of the numbers of user data objects on which the individual
         * constraints are evaluated. 
         * It is assumed that, in each constraint evaluation, all of the user data objects
         * are checked whether they satisfy the constraint or not. 
         * @return The number of user data objects on which the constraint evaluation is performed.
         */
        public int getNumberOfUserObjects()
        {
            // With no members the result is zero. Otherwise the largest count among non-null
            // members is kept; for example, members reporting 3 and 7 give 7.
            if (constraints == null)
                return 0;
            int i = 0;
            for (int j=0; j<constraints.length; j++)
            {
                if (constraints[j] == null)
                    continue;
                i = Math.max(i, constraints[j].getNumberOfUserObjects());
            }
            return i;
        }

        /**
         * The operator is not consulted here. For AND, OR and NOT alike, the node counts as
         * partially expanded as soon as any non-null member reports it.
         */
        public boolean isCurrentNodePartiallyExpanded(LODAnalysisInfo analysisInfo)
        {
            if (constraints == null)
                return false;
            for (int i=0; i<constraints.length; i++)
            {
                if (constraints[i] == null)
                    continue;
                if (constraints[i].isCurrentNodePartiallyExpanded(analysisInfo))
                    return true;
            }
            return false;
        }

        public int[] getUserDataCategories()
        {
            if (constraints == null)
                return null;
            // The set drops categories that more than one member asks for; for example, members
            // asking for {1, 2} and {2, 3} give three entries.
            HashSet set = new HashSet();
            LODNetworkConstraint constraint;
            int[] a;
            for (int i=0; i<constraints.length; i++)
            {
                constraint = constraints[i];
                if (constraint == null)
                    continue;
                a = constraint.getUserDataCategories();
                if (a == null)
                    continue;
                for (int j=0; j<a.length; j++)
                {
                    set.add(Integer.valueOf(a[j]));
                }
            }
            // Returns null, not an empty array, when no member names any category. The order of
            // the returned array follows the set's iteration, not member order.
            if (set.size() == 0)
                return null;
            a = new int[set.size()];
            int i = 0;
            Iterator iterator = set.iterator();
            while (iterator.hasNext())
            {
                a[i++] = ((Integer)iterator.next()).intValue();
            }
            return a;
        }
        
        /**
         * Resets the network constraint to its original state so that it can be
         * reused for other analyses. For example, a network constraint may count
         * the number of user data objects satisfying the constraint. Such a count
         * should be reset based on which analysis is being performed.
         */
        public void reset()
        {
            // Forwards to every non-null member, so state held inside nested combined constraints
            // is reset as well.
            if (constraints == null)
                return;
            for (int i=0; i<constraints.length; i++)
            {
                if (constraints[i] != null)
                    constraints[i].reset();
            }
        }
        
        /**
         * This method will be called automatically if associated with a network analyst.
         * The network analyst passes itself as a parameter to allow network constraints
         * to have access to data stored in the network analyst. For an example, a network
         * constraint can use the network analyst to get access to a POI (Point Of Interest) index
         * so as to find the locations of the POIs. Often, a network user data object must
         * be intersected with the POI locations so as to determine whether an expansion
         * satisfies the network constraint.
         * @param networkAnalyst The network analyst associated with the network constraint.
         */
        public void setNetworkAnalyst(NetworkAnalyst networkAnalyst)
        {
            // Every non-null member, including nested combined constraints, receives the same
            // analyst.
            if (constraints == null)
                return;
            LODNetworkConstraint constraint;
            for (int i=0; i<constraints.length; i++)
            {
                constraint = constraints[i];
                if (constraint == null)
                    continue;
                constraint.setNetworkAnalyst(networkAnalyst);
            }
        }
    }
}
