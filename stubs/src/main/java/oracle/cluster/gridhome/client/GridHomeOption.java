/*
 * Stand-in for the cluster software's GridHomeOption: Options of the grid-home commands, as they stand in an argument string (-name). Each constant carries its text; getEnumMember finds a
 * constant by that text or by its name, ignoring case.
 */
package oracle.cluster.gridhome.client;

import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;

/** Options of the grid-home commands, as they stand in an argument string (-name). */
public enum GridHomeOption
{
    IMAGE("-image"),
    CLIENT("-client"),
    DISKGROUP("-diskgroup"),
    WORKINGCOPY("-workingcopy"),
    PATH("-path"),
    IMAGETYPE("-imagetype"),
    PATHOWNER("-pathowner"),
    USER("-user"),
    MOUNTPATH("-mountpath"),
    DBNAME("-dbname"),
    DBTEMPLATE("-dbtemplate"),
    STORAGETYPE("-storagetype"),
    ORACLEBASE("-oraclebase"),
    DBTYPE("-dbtype"),
    DBFILE("-dbfile"),
    SERVERPOOL("-serverpool"),
    NEWPOOL("-newpool"),
    CARDINALITY("-cardinality"),
    NODE("-node"),
    NEWWORKINGCOPY("-newworkingcopy"),
    SOURCEHOME_PATH("-sourcehome_path"),
    OLDWORKINGCOPY("-oldworkingcopy"),
    NONROLLING("-nonrolling"),
    FORCE("-force"),
    MAPROLES("-maproles"),
    CLIENTDATA("-clientdata"),
    ENABLED("-enabled"),
    PASSWORD("-password"),
    ROLE("-role"),
    HASROLES("-hasroles"),
    VERBOSE("-verbose"),
    GRANTEE("-grantee"),
    STATE("-state"),
    SERIES("-series"),
    DBVERSION("-dbversion"),
    PLATFORM("-platform"),
    BEFORE("-before"),
    PQPOOL("-pqpool"),
    NEWPQPOOL("-newpqpool"),
    IGNOREPREREQ("-ignoreprereq"),
    CONTAINERDB("-containerdb"),
    PDB_PREFIX("-pdb_prefix"),
    PDB_COUNT("-pdb_count");

    private final String m_text;

    GridHomeOption(String text)
    {
        m_text = text;
    }

    /** The constant whose text or name is the given string. */
    public static GridHomeOption getEnumMember(String text) throws EnumConstNotFoundException
    {
        for (GridHomeOption v : values())
        {
            if (v.m_text.equalsIgnoreCase(text) || v.name().equalsIgnoreCase(text))
                return v;
        }
        throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE, new Object[] {text});
    }

    public String toString()
    {
        return m_text;
    }
}
