/*
 * A failure of a database the metrics are collected from, carrying the problem found (a
 * measurement or a management problem with its cause and action messages).
 */
package oracle.wlm.dbwlm.dbruntime;

import oracle.wlm.rulefacts.DbProblem;

/** Database failure with its problem. */
public class DatabaseException extends Exception
{
    private final DbProblem m_problem;

    /** A failure described by a problem. */
    public DatabaseException(DbProblem problem)
    {
        super(String.valueOf(problem));
        m_problem = problem;
    }

    /** The problem found. */
    public DbProblem getDbProblem()
    {
        return m_problem;
    }
}
