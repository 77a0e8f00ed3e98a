/*
 * Stand-in for the cluster software's InternalParameter: Internal parameters passed between grid-home client and server (-NAME). Each constant carries its text,
 * which toString gives.
 */
package oracle.cluster.impl.gridhome.client;

/** Internal parameters passed between grid-home client and server (-NAME). */
public enum InternalParameter
{
    CLUSTERNAME("-CLUSTERNAME"),
    USERNAME("-USERNAME"),
    VERSION("-VERSION"),
    GHC_HOST("-GHC_HOST"),
    GHC_PORT("-GHC_PORT"),
    SUBNET("-SUBNET"),
    CLUSTER_GUID("-CLUSTER_GUID"),
    DISKGROUPNAME("-DISKGROUPNAME"),
    PLATFORM("-PLATFORM"),
    IMAGE_TYPE("-IMAGE_TYPE"),
    IS_ADD_IMG("-IS_ADD_IMG"),
    DB_HOME("-DB_HOME"),
    DBSW_VER("-DBSW_VER"),
    WC_OWNER("-WC_OWNER"),
    ID_PATCHES("-ID_PATCHES"),
    BUG_NUMS("-BUG_NUMS"),
    GHOP_UID("-GHOP_UID"),
    CLIENT_NODE("-CLIENT_NODE"),
    IMAGE_SIZE("-IMAGE_SIZE"),
    LOCAL_DG("-LOCAL_DG"),
    LOCAL_VOL("-LOCAL_VOL"),
    LOCAL_FSEXIST("-LOCAL_FSEXIST"),
    LOCAL_HOMEPATH("-LOCAL_HOMEPATH"),
    TMPLPATH("-TMPLPATH"),
    IS_VALID_TMPL_PATH("-IS_VALID_TMPL_PATH"),
    ADD_WC_RERUN("-ADD_WC_RERUN"),
    TMPL_IMG_PATH("-TMPL_IMG_PATH"),
    TMPL_IMG_COMP("-TMPL_IMG_COMP"),
    EFFECTIVE_USER("-EFFECTIVE_USER"),
    LOCAL_SHARED("-LOCAL_SHARED"),
    MOUNT_PATH("-MOUNT_PATH"),
    HAVIPNAME("-HAVIPNAME"),
    EXPORTPATH("-EXPORTPATH"),
    DEFAULTORACLEHOMESET("-DEFAULTORACLEHOMESET"),
    DEFAULTDBFILESET("-DEFAULTDBFILESET"),
    IS_ADD_DB("-IS_ADD_DB"),
    IS_ACFS("-IS_ACFS"),
    STORAGE_TYPE("-STORAGE_TYPE"),
    SRCHOME("-SRCHOME"),
    CHKPT_NAME("-CHKPT_NAME"),
    IS_SRC_SHARED("-IS_SRC_SHARED"),
    DESTHOME("-DESTHOME"),
    DESTHOMEOWNER("-DESTHOMEOWNER"),
    CHKPT_STATE("-CHKPT_STATE"),
    HOMEPATH("-HOMEPATH"),
    IMAGE_NAME("-IMAGE_NAME"),
    IS_LAST_SNAP("-IS_LAST_SNAP"),
    IS_QUERY_WC("-IS_QUERY_WC"),
    DB_NAMES("-DB_NAMES"),
    AUTHKEY("-AUTHKEY"),
    PLSNRHOST("-PLSNRHOST"),
    PLSNRPORT("-PLSNRPORT"),
    RHPCTL_CMDLINE_NOUN("-RHPCTL_CMDLINE_NOUN"),
    RHPCTL_CMDLINE_VERB("-RHPCTL_CMDLINE_VERB");

    private final String m_text;

    InternalParameter(String text)
    {
        m_text = text;
    }

    public String toString()
    {
        return m_text;
    }
}
