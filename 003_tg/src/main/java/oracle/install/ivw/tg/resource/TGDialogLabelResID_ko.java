/*
 * Supplies the Korean text for the gateway installer's wizard. This covers page names, dialog
 * prompts, field labels, summary headings and the field names used when entered values are
 * checked, each found by a fixed string key. The Java resource-bundle machinery reaches the text
 * only through getContents, which returns one static table of key and value pairs. Callers ask for
 * a key and receive whichever locale's value the bundle lookup selects, so the keys here must
 * match the ones callers use exactly, including case. Most values are plain display text, two are
 * image resource paths, and one holds {0} and {1} markers that the caller fills in.
 */
package oracle.install.ivw.tg.resource;

import java.util.ListResourceBundle;

/**
 * The _ko suffix on the base name oracle.install.ivw.tg.resource.TGDialogLabelResID is what lets
 * ResourceBundle.getBundle pick this class for a Korean locale. ListResourceBundle calls
 * getContents once, on the first lookup, and copies every pair into a map. A key that appears
 * twice keeps its later value. MSQL_PORT_NUM_LABEL_VALIDATION is listed twice here with identical
 * text, so its lookups give the same result either way. A key missing from this table is passed on
 * to the parent bundle in the lookup chain. If no bundle in the chain has the key, getString
 * throws MissingResourceException.
 */
public class TGDialogLabelResID_ko extends ListResourceBundle {
    /*
     ** Messages related to TGWizard - Constant defintion
     */

    static final Object[][] mesgKey = {
        { "application.name", "Oracle Database Gateway 12c 릴리스 1 설치 프로그램" },
        { "application.logo", "/oracle/install/ivw/tg/resource/image/logo.png" },
        { "application.splash", "/oracle/install/ivw/tg/resource/image/splash.gif" },

        /* Commmon Messages */
        { "inventoryPage.name", "인벤토리 생성" },
        { "getOracleHome.name", "설치 위치 지정" },
        { "customInstallGUI.name", "사용 가능한 제품 구성 요소" },
        { "iFMXGUI.name", "Oracle Database Gateway for Informix" },
        { "sYBSGUI.name", "Oracle Database Gateway for Sybase" },
        { "mSQLGUI.name", "Oracle Database Gateway for Microsoft SQL Server"},
        { "tERAGUI.name", "Oracle Database Gateway for Teradata"},
        { "aPPCGUI.name", "Oracle Database Gateway for APPC"},
        { "wBSPGUI.name", "Oracle Database Gateway for Websphere MQ"},
        { "wbspRemoteGUI.name", "원격 Websphere MQ 대기열 및 채널"},
        { "wbspLocalGUI.name", "로컬 Websphere MQ 대기열 및 채널"},
        { "dB2GUI.name", "Oracle Database Gateway for DRDA"},
        { "drdaasGUI.name", "Oracle Database Provider for DRDA"},
        { "performChecks.name", "필요 조건 검사 수행" },
        { "summary.name", "요약" },
        { "mtsDialog.name", "Microsoft Transaction Services용 Oracle 서비스" },
        { "mtsDialog.tag", "MTS용 Oracle 서비스" },
        { "schedulerAgent.name", "Oracle Database Scheduler 에이전트" },
        { "schedulerAgent.tag", "Scheduler 에이전트" },
        { "setup.name", "제품 설치" },
        { "finish.name", "완료" },
        { "finishupdates.name", "갱신 완료" },
        { "recordingFinished.name", "기록 완료" },
        { "setup.description", "Oracle Database Gateway 설치" },
        { "configJob.description", "Oracle Database Gateway 구성" },

        { "wizard.titleBar.wizardName", "Oracle Database Gateway 12c 릴리스 1 설치 프로그램" },

        /* Messages related to Windows Secure Page */
        { "getWindowsSecureOptionDetails.name", "Oracle 홈 사용자 지정" },
        { "getWindowsSecureOptionDetails.tag", "Oracle 홈 사용자 선택" },

        /* Messages related to Product Language Page */
        { "productLanguage.name", "제품 언어 선택" },

        /* Messages related to Automatic Update Page */
        { "AutoUpdatesOptionsUI.name", "소프트웨어 갱신 다운로드" },

        /* Messages related to UpdatesList Page */
        { "UpdatesListUI.name", "소프트웨어 갱신 적용" },

        // Messages related to installTypes page.
        { "INSTALL_TG_INSTALL_TYPE_DLG_PROMPT", "원하는 설치 유형을 선택하십시오." },
        { "INSTALL_TG_INSTALL_MODE_PROMPT", "설치 모드를 선택하십시오." },
        { "INSTALL_TG_INSTALL_MODE_NEWINSTALL_LABEL", "새로 설치(&I)" },
        { "INSTALL_TG_INSTALL_MODE_NEWINSTALL_PROMPT", "클라이언트 소프트웨어를 새 위치에 설치합니다." },
        { "INSTALL_TG_INSTALL_MODE_UPGRADE_LABEL", "업그레이드(&U)" },
        { "INSTALL_TG_INSTALL_MODE_UPGRADE_PROMPT", "기존 클라이언트 소프트웨어를 현재 버전으로 갱신합니다." },

        // Messages related to summary page.
        { "INSTALL_TG_SUMMARY_GLOBAL_SETTING_CATEGORY", "전역 설정" },
        { "INSTALL_TG_SUMMARY_USER_DETAIL_CATEGORY", "사용자 및 그룹 정보" },
        { "INSTALL_TG_SUMMARY_INVENTORY_CATEGORY", "인벤토리 정보" },
        { "INSTALL_TG_SUMMARY_INVENTORY_LOCATION", "인벤토리 위치입니다." },
        { "INSTALL_TG_SUMMARY_TITLE_ORACLE_BASE", "Oracle Base" },
        { "INSTALL_TG_SUMMARY_TITLE_ORACLE_HOME", "Oracle 홈 위치" },
        { "INSTALL_TG_SUMMARY_TITLE_ORACLE_HOME_NAME", "Oracle 홈 이름" },
        { "INSTALL_TG_SUMMARY_TITLE_SOURCE_LOC", "소스 위치" },
        { "INSTALL_TG_SUMMARY_INSTALL_USER", "사용자 이름:" },
        { "INSTALL_TG_SUMMARY_OPER_GROUP", "oraInventory 그룹" },
        { "INSTALL_TG_SUMMARY_INSTALL_METHOD", "설치 방식" },
        { "INSTALL_TG_SUMMARY_TYPE_LABEL", "설치 유형" },
        { "INSTALL_TG_SUMMARY_TYPE_INSTANTTG_LABEL", "InstantGateway" },
        { "INSTALL_TG_SUMMARY_TYPE_ADMINISTRATOR_LABEL", "관리자" },
        { "INSTALL_TG_SUMMARY_TYPE_RUNTIME_LABEL", "런타임" },
        { "INSTALL_TG_SUMMARY_TYPE_CUSTOM_LABEL", "사용자" },
        { "INSTALL_TG_SUMMARY_TYPE_UPGRADE_LABEL", "업그레이드" },
        { "INSTALL_TG_SUMMARY_DISK_SPACE", "디스크 공간" },
        { "INSTALL_TG_SUMMARY_DISK_SPACE_REQUIRED", "{0} 필요 {1} 사용 가능" },

        // Messages related to Install Location Selection page.
        { "INSTALL_TG_LOCATION_DLG_LABEL_ORAHOME_DESC", "Oracle 소프트웨어 파일을 저장할 위치를 지정하십시오. 이 위치는 Oracle 홈 디렉토리입니다." },
        { "INSTALL_TG_LOCATION_DLG_LABEL_ORACLE_BASE", "Oracle Base:" },
        { "INSTALL_TG_LOCATION_DLG_LABEL_ORABASE_DESC", "모든 Oracle 소프트웨어와 구성 관련 파일을 저장할 Oracle Base 경로를 지정하십시오. 이 위치는 Oracle Base 디렉토리입니다." },

        // Messages related to Install Finish page.
        { "INSTALL_TG_FINISH_DLG_SUCCESS_PROMPT", "Oracle Gateway가 성공적으로 설치되었습니다." },
        { "INSTALL_TG_FINISH_DLG_DESC", "Oracle Gateway " },

        // Messages related to Oracle MTS port number.
        { "ORAMTS_DIALOG_DESC", "Oracle MTS Recovery Service는 Microsoft Transaction Server용 Oracle Services에 자동으로 설치됩니다. "
           + "Oracle MTS Recovery Service는 이 컴퓨터에서 시작된 미확정 MS DTC 좌표 트랜잭션을 해결하기 위한 요청을 수락합니다. "
           + "이 컴퓨터의 요청을 수신할 Oracle MTS Recovery Service에 포트 번호를 입력하십시오." },
        { "PORT_NUMBER_LABEL", "포트 번호 지정(&S): " },

        // Constants related to Informix digital server dialog
        { "TG_4_IFMX_DIALOG_DESC", "Oracle Database Gateway for Informix 데이터베이스에 대한 다음 설치 세부 정보를 제공하십시오." },
        { "TG_4_IFMX_HOSTNAME_LABEL", "Informix 데이터베이스 서버 호스트 이름(&M): " },
        { "TG_4_IFMX_PORT_NUM_LABEL", "Informix 데이터베이스 서버 포트 번호(&R): " },
        { "TG_4_IFMX_SERVER_NAME_LABEL", "Informix 서버 이름(&V): " },
        { "TG_4_IFMX_DB_NAME_LABEL", "Informix 데이터베이스 이름(&D): " },

        // Constants related to Sybase server dialog
        { "TG_4_SYBS_DIALOG_DESC", "Oracle Database Gateway for Sybase 데이터베이스에 대한 다음 설치 세부 정보를 제공하십시오." },
        { "TG_4_SYBS_HOSTNAME_LABEL", "Sybase 데이터베이스 서버 호스트 이름(&M): " },
        { "TG_4_SYBS_PORT_NUM_LABEL", "Sybase 데이터베이스 서버 포트 번호(&R): " },
        { "TG_4_SYBS_DB_NAME_LABEL", "Sybase 데이터베이스 이름(&D): " },

        // Constants related to Microsoft SQL server dialog
        { "TG_4_MSQL_DIALOG_DESC", "Oracle Database Gateway for Microsoft SQL Server 데이터베이스에 대한 다음 설치 세부 정보를 제공하십시오."},
        { "TG_4_MSQL_HOSTNAME_LABEL", "Microsoft SQL Server 데이터베이스 서버 호스트 이름(&M): " },
        { "TG_4_MSQL_PORT_NUM_LABEL", "Microsoft SQL Server 데이터베이스 서버 포트 번호(&P): " },
        { "TG_4_MSQL_SERVER_NAME_LABEL", "Microsoft SQL Server 서버 이름(&R): " },
        { "TG_4_MSQL_DB_NAME_LABEL", "Microsoft SQL Server 데이터베이스 이름(&D): " },

        // Constants related to Teradata server dialog
        { "TG_4_TERA_DIALOG_DESC", "Oracle Database Gateway for Teradata 데이터베이스에 대한 다음 설치 세부 정보를 제공하십시오."},
        { "TG_4_TERA_HOSTIP_LABEL", "Teradata 데이터베이스 서버 호스트 IP 또는 별칭(&I): " },
        { "TG_4_TERA_PORT_NUM_LABEL", "Teradata 데이터베이스 서버 포트 번호(&R): " },
        { "TG_4_TERA_DB_NAME_LABEL", "Teradata 데이터베이스 이름(&D): " },
        { "TG_4_TERA_DATA_PATH_LABEL", "Teradata TD_ICU_DATA 경로(&T): " },
        { "TG_4_TERA_COPLIB_PATH_LABEL", "Teradata COPLIB 경로(&C): " },
        { "TG_4_TERA_COPERR_PATH_LABEL", "Teradata COPERR 경로(&E): " },

        // Constants related to Appc dialog
        { "TG_4_APPC_DIALOG_DESC", "DG4APPC 게이트웨이에 대한 네트워크 패키지를 지정해야 합니다. DG4APPC가 SNA를 통해 OLTP와 통신하는 경우 SNA를 선택하고, 그렇지 않은 경우 TCP/IP를 선택하십시오." },
        { "TG_4_APPC_PROMP_DESC", "DG4APPC가 SNA를 통해 OLTP와 통신하는 경우 SNA를 선택하고, 그렇지 않은 경우 TCP/IP를 선택하십시오." },
        { "TG_4_APPC_SNA_LABEL", "SNA(&A)" },
        { "TG_4_APPC_TCPIP_LABEL", "&TCP/IP" },

        // Constants related to WBSP dialog
        { "TG_4_WBSP_DIALOG_DESC", "Websphere MQ Queue Manager의 설치 위치를 선택하십시오. MQM이 게이트웨이와 동일한 시스템에서 실행되는 경우 [로컬]을 선택하고, MQM이 게이트웨이와 다른 시스템에서 실행되는 경우 [원격]을 선택하십시오." },
        { "TG_4_WBSP_PROMP_DESC", "MQM이 게이트웨이와 동일한 시스템에서 실행되는 경우 [로컬]을 선택하고, MQM이 게이트웨이와 다른 시스템에서 실행되는 경우 [원격]을 선택하십시오." },
        { "TG_4_WBSP_LOCAL_LABEL", "&LOCAL" },
        { "TG_4_WBSP_REMOTE_LABEL", "&REMOTE" },

        // Messages related to local wbsp dialog
        { "TG_4_WBSP_LOCAL_DIALOG_DESC", "로컬 Websphere MQ Queue Manager의 이름을 입력하십시오." },
        { "TG_4_WBSP_LOCAL_QUEUEMGR_LABEL", "대기열 관리자(&Q): " },

        // Messages related to remote wbsp dialog
        { "TG_4_WBSP_REMOTE_DIALOG_DESC", "원격 Websphere MQ Queue Manager 및 채널의 이름을 입력하십시오." },
        { "TG_4_WBSP_REMOTE_QUEUEMGR_LABEL", "Queue Manager: " },
        { "TG_4_WBSP_REMOTE_CHANNEL_LABEL", "채널: " },

        // Constants related to DB2 server dialog
        { "TG_4_DB2_DIALOG_DESC", "Oracle Database Gateway for DB2 UDB 데이터베이스에 대한 다음 설치 세부 정보를 제공하십시오."},
        { "TG_4_DB2_HOSTNAME_LABEL", "DB2 UDB 서버 호스트 이름 또는 IP 주소(&I): " },
        { "TG_4_DB2_PORT_NUM_LABEL", "DB2 UDB DRDA 서버 리스너 포트 번호(&R): " },
        { "TG_4_DB2_DB_NAME_LABEL", "DB2 UDB 데이터베이스 이름(&D): " },
        { "TG_4_DB2_TARGET_TYPE_LABEL", "DB2 UDB 대상 유형(&T): " },

        // Constants related to DRDAAS server dialog
        { "TG_DRDAAS_DIALOG_DESC", "Oracle Database Provider for DRDA에 대한 다음 설치 세부 정보를 제공하십시오."},
        { "TG_DRDAAS_HOSTNAME_LABEL", "서버 호스트 이름 또는 IP 주소(&R): " },
        { "TG_DRDAAS_PORT_NUM_LABEL", "Oracle Database Provider for DRDA 리스너 포트 번호(&P): " },
        { "TG_DRDAAS_CONN_DESC_LABEL", "접속 기술자(&C): " },
        { "TG_DRDAAS_MAP_NAME_LABEL", "관계형 데이터베이스 맵 이름(&D): " },

        // Constants related to dialog of OraMTS port number.
        { "MTS_PORT_DESC", "OraMTS 포트 번호" },


        // Constants related to Services user dialog.
        { "ORACLE_SERVICE_USER", "Oracle 서비스 사용자" },

        /* Constants related to Informix server dialog Validation */
        { "IFMX_PORT_NUM_LABEL_VALIDATION", "Informix 데이터베이스 서버 포트 번호" },
        { "IFMX_HOSTNAME_LABEL_VALIDATION", "Informix 데이터베이스 서버 호스트 이름" },
        { "IFMX_SERVER_NAME_LABEL_VALIDATION", "Informix 서버 이름" },
        { "IFMX_DB_NAME_LABEL_VALIDATION", "Informix 데이터베이스 이름" },

        /* Constants related to Sybase server dialog Validation */
        { "SYBS_PORT_NUM_LABEL_VALIDATION", "Sybase 데이터베이스 서버 포트 번호" },
        { "SYBS_HOSTNAME_LABEL_VALIDATION", "Sybase 데이터베이스 서버 호스트 이름" },
        { "SYBS_DB_NAME_LABEL_VALIDATION", "Sybase 데이터베이스 이름" },

        /* Constants related to Microsoft SQL server dialog validation */
        { "MSQL_PORT_NUM_LABEL_VALIDATION", "Microsoft SQL Server 데이터베이스 서버 포트 번호" },
        { "MSQL_HOSTNAME_LABEL_VALIDATION", "Microsoft SQL Server 데이터베이스 서버 호스트 이름" },
        { "MSQL_PORT_NUM_LABEL_VALIDATION", "Microsoft SQL Server 데이터베이스 서버 포트 번호" },
        { "MSQL_SERVER_NAME_LABEL_VALIDATION", "Microsoft SQL Server 서버 이름" },
        { "MSQL_DB_NAME_LABEL_VALIDATION", "Microsoft SQL Server 데이터베이스 이름" },

        /* Constants related to Teradata server dialog validaion */
        { "TERA_PORT_NUM_LABEL_VALIDATION", "Teradata 데이터베이스 서버 포트 번호" },
        { "TERA_HOSTIP_LABEL_VALIDATION", "Teradata 데이터베이스 서버 IP 또는 별칭" },
        { "TERA_DB_NAME_LABEL_VALIDATION", "Teradata 데이터베이스 이름" },
        { "TERA_DATA_PATH_LABEL_VALIDATION", "Teradata TD_ICU_DATA 경로" },
        { "TERA_COPLIB_PATH_LABEL_VALIDATION", "Teradata COPLIB 경로" },
        { "COPERR_PATH_LABEL_VALIDATION", "Teradata COPERR 경로" },

        /* Constants related to DRDAAS server dialog validation */
        { "DRDAAS_PORT_NUM_LABEL_VALIDATION", "Oracle Database Provider for DRDA 리스너 포트 번호" },
        { "DRDAAS_HOSTNAME_LABEL_VALIDATION", "서버 호스트 이름 또는 IP 주소" },
        { "DRDAAS_CONN_DESC_LABEL_VALIDATION", "접속 기술자" },
        { "DRDAAS_MAP_NAME_LABEL_VALIDATION", "관계형 데이터베이스 맵 이름입니다" },

        /* Constants related to wbsp local server dialog validation*/
        { "WBSP_LOCAL_QUEUEMGR_LABEL_VALIDATION", "대기열 관리자" },

        /* Constants related to wbsp remote server dialog validation*/
        { "REMOTE_QUEUEMGR_LABEL_VALIDATION", "대기열 관리자" },
        { "REMOTE_CHANNEL_LABEL_VALIDATION", "채널" },

        /* Constants related to DB2 server dialog validaion */
        { "DB2_PORT_NUM_LABEL_VALIDATION", "DB2 UDB DRDA 서버 리스너 포트 번호" },
        { "DB2_HOSTNAME_LABEL_VALIDATION", "DB2 UDB 서버 호스트 이름 또는 IP 주소" },
        { "DB2_DB_NAME_LABEL_VALIDATION", "DB2 UDB 데이터베이스 이름" },
    };

    /**
     * Each row of the returned array must be a two-element pair of a String key and a non-null
     * value. ListResourceBundle throws NullPointerException while building its map if a row has a
     * null key or null value, so one bad row makes the first lookup in this bundle fail rather
     * than only that key. Values are typed Object, but every entry here is a String, so getString
     * works for all keys. Multi-part values such as ORAMTS_DIALOG_DESC are joined with + into a
     * single constant string when compiled. Ampersand-letter sequences such as (&I) are stored
     * exactly as written, and this class never processes them.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static table itself rather than a copy, so every call yields the same
        // array instance. The bundle reads the table only while building its lookup map on first
        // use, and later lookups are answered from that map. To change a label, edit the matching
        // row in the table above and keep its key unchanged.
        return mesgKey;
    }
}
