/*
 * Korean text for the same Wlmd keys, chosen by ResourceBundle.getBundle for the ko locale.
 * getContents hands the key/value array to the ListResourceBundle base, which loads it into its
 * lookup map on first access. Each value holds a message pattern, an English cause line and a
 * Korean action line.
 */
package oracle.cluster.wlm.dbwlm.resources;

import java.util.ListResourceBundle;

public class WlmdMsg_ko extends ListResourceBundle implements WlmdMsgID
{
    /**
     * Korean word order moves the arguments, which works because MessageFormat fills them by index
     * and not by position. Wlmd-2005 with ("c1", "PC7") gives "PC PC7에 대한 c1 분류자가 너무 깁니다.", where
     * {1} comes before {0}. Keys must match the other locale classes for a lookup to find the
     * Korean entry.
     */
    private static final Object[][] contents = {

        {"Wlmd-2005",
         new String[] {"PC {1}에 대한 {0} 분류자가 너무 깁니다.",
                        "*Cause: The classifier for the specified performance class (PC) was too long.",
                        "*조치: 정책 집합에서 분류자를 줄이십시오."}
        },

        {"Wlmd-2006",
         new String[] {"PC {0}에 대한 전체 분류자 길이가 너무 깁니다.",
                        "*Cause: In aggregate the classifiers for this performance class (PC) were too long.",
                        "*조치: 정책 집합에서 분류자를 제거하거나 줄이십시오."}
        },

        {"Wlmd-2011",
         new String[] {"{0} 시스템의 DBWLM 응용 프로그램이 아직 사용으로 설정되어 있으므로 배치를 해제할 수 없습니다.",
                        "*Cause: The DBWLM application was undeployed when it was enabled.", 
                        "*조치: DBWLM 응용 프로그램을 사용 안함으로 설정한 다음 배치 해제하십시오."}
        },

        {"Wlmd-2014",
         new String[] {"Oracle Clusterware 기반 구조에서 실패를 보고했습니다.",
                        "*Cause: There was a problem in the Oracle Clusterware.",
                        "*조치: 예외 사항을 확인하고, 필요한 경우 Oracle Clusterware 로그를 확인하여 보고된 문제를 해결하십시오. 그런 다음 QoS(서비스 품질) 관리를 사용으로 설정하고 이 작업을 재시도하십시오."}
        },
        
        {"Wlmd-2015",
         new String[] {"QoS 구성 키 {0}을(를) 검색할 수 없습니다.",
                        "*Cause: The key did not exist in the Quality of Service Management (QoS) persistent storage.",
                        "*조치: 오라클 고객 지원 센터로 문의하십시오."}
        },
        
        {"Wlmd-2017",
         new String[] {"{0} 데이터베이스에 대한 인증서 정보를 검색할 수 없습니다.",
                        "*Cause: An attempt to open the database wallet and read the credential information failed.",
                        "*조치: 해당 데이터베이스에 대한 연관된 Enterprise Manager 콘솔에서 QoS(서비스 품질) 관리에 대한 데이터베이스를 다시 사용으로 설정하십시오."}
        },
        
        {"Wlmd-2018",
         new String[] {"{0} 작업 종료를 실패했습니다.",
                        "*Cause: This is an internal error.",
                        "*조치: 오라클 고객 지원 센터에 로그를 제공하십시오. QoS(서비스 품질) 관리가 자동으로 재시작되었습니다."}
        },
        
        {"Wlmd-2019",
         new String[] {"{0} 클러스터 상태 변경이 감지되었습니다. 요청된 작업이 더 이상 적합하거나 가능하지 않을 수 있습니다.",
                        "*Cause: There was a change to the Oracle Clusterware state since the action was recommended.", 
                        "*조치: 현재 권장 사항의 작업 구현을 고려하십시오."}
        },
        
        {"Wlmd-2020",
                         new String[] {"원인",
                                         "*Cause:",
                                         "*조치:"}
        },

        {"99999",  new String[] {"더미 메시지", "Cause", "조치"}}
      };

    /**
     * Every call returns the same static array reference, which is shared by all instances.
     */
    public Object[][] getContents()
    {
      return contents;
    }

}
