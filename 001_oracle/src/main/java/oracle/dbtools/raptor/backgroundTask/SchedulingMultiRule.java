/*
 * Defines a composite scheduling rule whose conflict test is final. Each member rule is compared
 * with the other rule or, when that rule is also composite, with each of its members. The first
 * conflict found returns true, and an empty member array never conflicts.
 */
package oracle.dbtools.raptor.backgroundTask;

/**
 * SchedulingMultiRule is the base class for an {@link ISchedulingRule} made
 * up of several {@link ISchedulingRule}s. It conflicts with another rule if
 * any of its rules conflicts with that rule or, when the other rule is also a
 * SchedulingMultiRule, with any of its rules.
 */
public abstract class SchedulingMultiRule implements ISchedulingRule
{
	public abstract ISchedulingRule[] getSchedulingRules();

	/**
	 * ISchedulingRule rule is conflicting with the current rule TRUE if they
	 * have intersection otherwise FALSE
	 */
	@Override
	public final boolean isConflicting(ISchedulingRule ruleToCompare)
	{
		ISchedulingRule[] rules = getSchedulingRules();

		for(ISchedulingRule rule : rules)
		{
			// Only one level of the other rule is expanded; a composite nested inside it is
			// compared through its own isConflicting.
			if(ruleToCompare instanceof SchedulingMultiRule)
			{
				ISchedulingRule[] subRules = ((SchedulingMultiRule)ruleToCompare).getSchedulingRules();
				for(ISchedulingRule subRuleToCompare : subRules)
				{
					if(rule.isConflicting(subRuleToCompare))
						return true;
				}
			}
			else
			{

				if(rule.isConflicting(ruleToCompare))
					return true;
			}
		}

		return false;
	}

}
