/*
 * Stand-in for the rules engine's session (oracle.rules.rl): a working memory of facts with the
 * built-in functions the callers use ("assert" adds a fact, "retract" removes one, "reset" empties
 * the memory). Rulesets and other functions come from rules files (RulesLoader); this stand-in
 * has no interpreter for their rule language, so running one that no loaded file declared, or
 * any declared one, fails with RLException naming it.
 */
package oracle.rules.rl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.rules.rl.exceptions.RLException;

/** A rules session: facts and the named rulesets loaded into it. */
public class RuleSession
{
    private final List<Object> m_facts = new ArrayList<Object>();
    private final Set<String> m_rulesets = new LinkedHashSet<String>();

    /** Calls a function without argument ("reset" empties the working memory). */
    public void callFunction(String name)
    {
        if (name.equals("reset"))
            m_facts.clear();
        else
            throw new RLException("function " + name + " is not defined");
    }

    /** Calls a function with one argument ("assert" adds the fact, "retract" removes it). */
    public void callFunctionWithArgument(String name, Object arg)
    {
        if (name.equals("assert"))
        {
            if (!m_facts.contains(arg))
                m_facts.add(arg);
        }
        else if (name.equals("retract"))
            m_facts.remove(arg);
        else
            throw new RLException("function " + name + " is not defined");
    }

    /** Runs the rules of a ruleset over the working memory. */
    public void executeRuleset(String name)
    {
        if (!m_rulesets.contains(name))
            throw new RLException("ruleset " + name + " is not loaded");
        throw new RLException("ruleset " + name + ": rule language not interpreted by this stand-in");
    }

    /** The facts in the working memory, in the order asserted. */
    public Iterator<Object> getFactObjects()
    {
        return new ArrayList<Object>(m_facts).iterator();
    }

    /** Records a ruleset declared by a loaded rules file. */
    public void declareRuleset(String name)
    {
        m_rulesets.add(name);
    }
}
