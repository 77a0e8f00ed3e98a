/*
 * Supplies the Traditional Chinese (Taiwan) texts for the Wlmf message IDs, so that ResourceBundle
 * lookups for the zh_TW locale resolve here. Each key maps to a three-element String array: the
 * message text, the cause, and the action. In these entries the message and action are translated,
 * while the cause lines stay in English. The message texts use MessageFormat-style argument
 * indices such as {0} and {1}, which whatever formats the message fills in. The only code is the
 * getContents method, which hands the shared static table to ListResourceBundle; all lookup and
 * caching is left to that base class.
 */
package oracle.cluster.wlm.container.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class by its _zh_TW suffix. For a key that is absent here,
 * lookup continues in a parent bundle if one is loaded. The values are String arrays rather than
 * Strings, so callers must use getStringArray or getObject. A plain getString on any of these keys
 * would throw ClassCastException.
 */
public class WlmfMsg_zh_TW extends ListResourceBundle implements WlmfMsgID {
    /**
     * ListResourceBundle calls this method when it needs its key-to-value map and builds that map
     * from the returned rows. A row with a null key or value makes that build throw
     * NullPointerException, and a non-String key makes it throw ClassCastException. Every row
     * returns the same static array, so changes to this table show up only in what
     * ListResourceBundle builds from it.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row pairs a key with an array whose index 0 is the message, index 1 the cause and index
     * 2 the action, so code that reads these arrays depends on that order. Argument counts differ
     * from key to key. For example, Wlmf-3008 takes two arguments: the argument name in {0} and
     * the bad value in {1}. Wlmf-3025 and Wlmf-3012 each take four arguments, {0} through {3}, and
     * the formatting call must pass them in that order. Wlmf-3026 carries no arguments at all. If
     * a key appears twice, the base class keeps the later row, because each entry put into the
     * lookup map replaces any earlier value for the same key. The last row, keyed 99999, uses bare
     * Cause and 動作 labels without the colon-prefixed form the other rows use.
     */
    private static final Object[][] contents = {
            { "Wlmf-3002", new String[] {
                            "未授權「服務品質 (QoS) 管理」使用者 {0} 執行這項作業 {1}.", // NOI18N
                            "*Cause: The Quality of Service Management (QoS) user did not have the persmission to perform this operation.", //NOI18N
                            "*動作: 檢查 JAVA 安全原則設定, 如果「服務品質 (QoS) 管理」使用者應該具備適當的安全權限, 請授予此權限. 否則, 此為預期的行為." // NOI18N
            }
            },
            { "Wlmf-3003", new String[] {
                            "「服務品質 (QoS) 管理」服務使用者沒有取得與目前存取控制相關資訊環境 {0} 相關之 JAVA 安全「主體」的權限.", // NOI18N
                            "*Cause: The Quality of Service Management (QoS) service user did not have the permission to get the JAVA security Subject object within the current access control context.", //NOI18N
                            "*動作: 檢查安全原則設定, 如果此使用者應該具有此權限, 請授予此權限." // NOI18N
            }
            },
            { "Wlmf-3004", new String[] {
                            "版本檢查失敗或未執行. 作業無法執行.", // NOI18N
                            "*Cause: The operation to exchange the supported version numbers between the server and the client had not been called or had failed.", // NOI18N
                            "*動作: 這是內部錯誤. 請洽詢「Oracle 客戶服務部」取得協助. " // NOI18N
            }
            },
            { "Wlmf-3005", new String[] {
                            "應用程式 .ear 檔案已損毀.", // NOI18N
                            "*Cause: Quality of Service Management (QoS) .ear file was corrupt.", // NOI18N
                            "*動作: 洽詢「Oracle 客戶服務部」取得協助." // NOI18N
            }
            },
            { "Wlmf-3006", new String[] {
                            "不支援的版本. 從屬端支援版本 {0} 至 {1}.", // NOI18N
                            "*Cause: Version numbers supported in the client were not supported by this Quality of Service Management (QoS) service.", // NOI18N
                            "*動作: 洽詢「Oracle 客戶服務部」取得協助." // NOI18N
            }
            },
            { "Wlmf-3007", new String[] {
                            "必要的原則集不存在.", // NOI18N
                            "*Cause: There was no policy set in persistent storage.", // NOI18N
                            "*動作: 建立新的原則集." // NOI18N
            }
            },
            { "Wlmf-3008", new String[] {
                            "引數無效. 提供給引數 {0} 的值為 {1}.", // NOI18N
                            "*Cause: The specified value of the argument was invalid.", // NOI18N
                            "*動作:  請洽詢「Oracle 客戶服務部」." // NOI18N
            }
            },
            { "Wlmf-3009", new String[] {
                            "原則集已損毀.", // NOI18N
                            "*Cause: The Quality of Service Management (QoS) policy set retrieved from persistent storage was corrupt.", // NOI18N
                            "*動作: 建立新的原則集並啟用「服務品質 (QoS) 管理」." // NOI18N
            }
            },
            { "Wlmf-3010", new String[] {
                            "QoS 永久儲存體中沒有原則集.", // NOI18N
                            "*Cause: The policy set was not found in Quality of Service Management (QoS) persistent storage.", // NOI18N
                            "*動作: 建立新的原則集並啟用「服務品質 (QoS) 管理」." // NOI18N
            }
            },
            { "Wlmf-3011", new String[] {
                            "未啟用 QoS.", // NOI18N
                            "*Cause: Quality of Service Management (QoS) was not enabled for this operation.", // NOI18N
                            "*動作: 啟用「服務品質 (QoS) 管理」並重試作業." // NOI18N
            }
            },
            { "Wlmf-3012", new String[] {
                            "元件 {0} 嘗試從狀態 {1} 轉換為 {2}, 但目前狀態為 {3}. 這是無效的.", // NOI18N
                            "*Cause: This is an internal error.", // NOI18N
                            "*動作: 請洽詢「Oracle 客戶服務部」並提供追蹤資訊.「服務品質 (QoS) 管理」將會自動重新啟動." // NOI18N
            }
            },
            { "Wlmf-3013", new String[] {
                            "QoS 實行動作 ID {0} 已過期.", // NOI18N
                            "*Cause: The Quality of Service Management (QoS) implement action ID has expired.", // NOI18N
                            "*動作: 實行目前的建議." // NOI18N
            }
            },
            { "Wlmf-3014", new String[] {
                            "無法執行「假設狀況分析」.", // NOI18N
                            "*Cause: Quality of Service Management (QoS) is unable to perform the What If Analysis because its timestamp is invalid or expired.", // NOI18N
                            "*動作: 執行另一個「假設狀況分析」." // NOI18N
            }
            },
            { "Wlmf-3015", new String[] {
                            "動作 {0} 正在進行中且將在 {1} 完成. 目前時間為 {2}.", // NOI18N
                            "*Cause: Unable to execute the action because a previous action has not completed.", // NOI18N
                            "*動作: 請等到目前的動作完成." // NOI18N
            }
            },
            { "Wlmf-3016", new String[] {
                            "發生內部錯誤.", // NOI18N
                            "*Cause: This is an internal error.", // NOI18N
                            "*動作: 請洽詢「Oracle 客戶服務部」並提供「服務品質 (QoS) 管理」日誌資訊. 叢集軟體已自動重新啟動「服務品質 (QoS) 管理」." // NOI18N
            }
            },
            { "Wlmf-3017", new String[] {
                            "作業系統已報告一個錯誤.", // NOI18N
                            "*Cause: There was a problem in the operating system.", // NOI18N
                            "*動作: 檢查異常狀況和伴隨的錯誤訊息瞭解詳細資訊, 並修正問題. 然後啟用「服務品質 (QoS) 管理」." // NOI18N
            }
            },
            { "Wlmf-3018", new String[] {
                            "QoS 服務不是預期的狀態.", // NOI18N
                            "*Cause: Quality of Service Management (QoS) was not in the correct state to perform the requested operation.", // NOI18N
                            "*動作: 稍後重新嘗試作業." // NOI18N
            }
            },
            { "Wlmf-3019", new String[] {
                            "無法載入必要程式庫.", // NOI18N
                            "*Cause: A library which Quality of Service Management (QoS) depends upon could not be loaded.", // NOI18N
                            "*動作: 請洽詢「Oracle 客戶服務部」." // NOI18N
            }
            },
            { "Wlmf-3020", new String[] {
                            "未實行要求的動作.", // NOI18N
                            "*Cause: Quality of Service Management (QoS) detects a change in system state that invalidates the performance projections.", // NOI18N
                            "*動作: 實行目前的建議" // NOI18N
            }
            },
            { "Wlmf-3021", new String[] {
                            "永久機碼 {0} 的值無效.", // NOI18N
                            "*Cause: The service found a corrupt key value.", // NOI18N
                            "*動作: 請洽詢「Oracle 客戶服務部」." // NOI18N
            }
            },
            { "Wlmf-3022", new String[] {
                            "原則集或原則損毀.", // NOI18N
                            "*Cause: The service has detected a corruption in the policy set or policy keys.", // NOI18N
                            "*動作: 植入新的原則集, 然後重新啟用服務." // NOI18N
            }
            },
            { "Wlmf-3023", new String[] {
                            "找不到永久儲存體.", // NOI18N
                            "*Cause: The persistent storage could not be found.", // NOI18N
                            "*動作: 請洽詢「Oracle 客戶服務部」." // NOI18N
            }
            },
            { "Wlmf-3024", new String[] {
                            "僅支援以 LOCAL 參數值啟用 DBWLM", // NOI18N
                            "*Cause: The GLOBAL parameter value was set to enable DBWLM.", // NOI18N
                            "*動作: 請洽詢「Oracle 客戶服務部」." // NOI18N
            }
            },
            { "Wlmf-3025", new String[] {
                            "引數無效. 提供給引數 {0} 的值為 {1}, 但此值必須小於引數 {2} 的值 {3}.", // NOI18N
                            "*Cause: The specified value of the argument was invalid.", // NOI18N
                            "*動作: 請洽詢「Oracle 客戶服務部」." // NOI18N
            }
            },
            { "Wlmf-3026",                                                                             new String[] { "此為預設原則.", "*Cause: None.", "*動作: 無." } },

            { "99999", //NOI18N
                            new String[] { "虛擬訊息", "Cause", "動作" } //NOI18N
            } };
}
