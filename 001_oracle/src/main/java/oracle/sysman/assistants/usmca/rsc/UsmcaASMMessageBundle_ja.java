/*
 * Supplies Japanese user-facing messages for ASM setup, upgrade, deletion, conversion and
 * rolling-upgrade steps as a ListResourceBundle, keyed by upper-case message IDs. Callers ask
 * ResourceBundle for a key, and ListResourceBundle answers from a map it builds on first use out
 * of the pairs that getContents returns. The values are message patterns: a caller fills {0}, {1}
 * and so on with values such as SIDs, node names, file paths or error text before showing them. No
 * state is shared beyond the single static table, and no call order matters, because the library
 * builds the lookup map lazily.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * The _ja suffix is what lets ResourceBundle.getBundle choose this class for a Japanese locale. A
 * key missing here is looked up in the parent bundle chain that getBundle sets up, usually the
 * base-named bundle. A key missing from every bundle makes getString throw
 * MissingResourceException instead of returning null.
 */
public class UsmcaASMMessageBundle_ja extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundle classes by reflection, so this public no-argument
   * constructor must stay public and take no parameters. Without it, loading the bundle for a
   * Japanese locale fails and lookup falls back to other candidates.
   */
  public UsmcaASMMessageBundle_ja()
  {
    // Nothing is read from the table here; ListResourceBundle turns contents into its lookup map
    // only on the first key request. Errors in the table therefore show up at the first lookup,
    // not at construction.
    super();
  }

  /**
   * ListResourceBundle calls this once when it first needs a key and copies every pair into its
   * own map. Changing the array after that first lookup does not change what lookups return for an
   * already loaded bundle.
   */
  public Object[][] getContents()
  {
    // The same static array is returned on every call, with no copy. Callers that need the message
    // text should use getString or getObject and should not read this array directly.
    return contents;
  }

  /**
   * Each row must be exactly a String key followed by its String value, because ListResourceBundle
   * reads index 0 as the key and index 1 as the value. A null key or value makes the lazy map
   * build throw NullPointerException at the first lookup. Rows are loaded into the map in array
   * order, so a key listed twice, such as ASM_GRANTSYASM_SUCCESS, resolves to its later text
   * (SYSASMは正常に付与されました。). Placeholders count from {0}. For example, DELETE_ASM_SUCCESSFUL needs
   * two arguments, the SID for {0} and the detail file for {1}, and FAIL_STOP_ASM_SVC_MSG puts the
   * service suffix in {0} and the node in {1}. Patterns that use {1} before {0} keep that
   * numbering, so callers keep the same argument order.
   */
  static final Object[][] contents = 
  {
    {"ASM_STATUS_CHECK_WARNING", "ASMが実行されているかどうかの確認中に例外が発生しました"}, 
    {"ASM_CREATING", "SID {0}を持つASMの作成"}, 
    {"ASM_CREATED", "作成されたASM"}, 
    {"ASM_STARTING", "SID {0}を持つASMの起動"}, 
    {"ASM_STARTED_SUCCESS", "ASMは正常に作成され、起動しました。"}, 
    {"ASM_UPGRADED_SUCCESS", "ASMは正常にアップグレードされ、起動しました。"}, 
    {"ASM_UPGRADELOCAL_SUCCESS", "ASM構成が正常にアップグレードされました。"}, 
    {"ASM_UPGRADED_FIRST_SUCCESS", "ASMのアップグレードが最初のノードで開始されました。"}, 
    {"ASM_UPGRADED_LAST_SUCCESS", "ASMのアップグレードが最終ノードで終了しました。"}, 
    {"ASM_UPGRADED_INIT_SUCCESS", "ASMのアップグレードが最初のノードで開始されました。"}, 
    {"ASM_UPGRADED_RENAME_SUCCESS", "ASM Windowsサービスは新しいホームに移動されました。"}, 
    {"ASM_UPGRADED_RENAME_FAILED", "ASMCAは、新しいホームへのASM Windowsサービスの移動に失敗しました。"}, 
    {"ASM_UPGRADED_NO_WIN_SVC", "ASM Windowsサービスはありません。"}, 
    {"SYS_ALTER_ERROR", "SYSユーザーのパスワードの設定に失敗しました。"}, 
    {"GRANT_SYS_ERROR", "ユーザー権限の付与に失敗しました。"}, 
    {"ASM_UPGRADED_WIN_SVC_STOP_FAILED", "ASMCAは{0}のASM Windowsサービスの停止に失敗しましたが、すでに停止している可能性があります。"}, 
    {"ASM_UPGRADED_NOOP", "ASMが構成されていません。"}, 
    {"UPDATE_PASSWORD_FILE_ERROR", "ASMリソースのパスワード・ファイルの場所を設定できませんでした。"}, 
    {"CSS_NOT_EXCLUSIVE", "CSSは排他モードで実行されていません。ローカルASMを構成するには、CSSが排他モードで実行されている必要があります。"}, 
    {"CSS_NOT_EXCLUSIVE_FAILURE", "ASMCAは、CSSが排他モードで実行されているかどうかの確認に失敗しました: \n{0}"}, 
    {"ASM_STARTED_FAILURE", "ASMの起動に失敗しました。詳細は、{0}を参照してください。"}, 
    {"CONFIGURE_PRESENT_ASM_STARTED", "ASMは正常に起動しました。"}, 
    {"ASM_ALREADY_LATEST", "SID {0}を持つASMはすでに最新バージョンです。"}, 
    {"CONFIGURE_ASM_FAIL", "ASMの構成に失敗し、次のメッセージが返されました:\n{0}"}, 
    {"MIGRATE_ASM_FAIL", "ASMのアップグレードに失敗し、次のメッセージが返されました:\n{0}"}, 
    {"UPGRADE_OLDASM_START_FAIL", 
     "ASMインスタンスの起動に失敗したため、アップグレードを続行できません。問題を修正するか、ASMインスタンスを起動して再試行してください。"}, 
    {"CANNOT_DELETE_ASM_USE_FORCE", "ASM用として次のクライアントが見つかりました: \n\n{0}\n\n-forceオプションを使用して強制削除してください。"}, 
    {"ASM_ALREADY_PRESENT_LATEST", "SID {0}を持つASMインスタンスはすでに検出されています。"}, 
    {"ASM_ALREADY_PRESENT_NOT_LATEST", 
     "SID {0}を持つ旧ASMインスタンスが検出されました。-upgradeASMを使用して最新バージョンにアップグレードしてください。"}, 
    {"CANNOT_DELETE_ASM", "ASM Configuration Assistantでは、このクラスタで削除するASMが見つかりませんでした。"}, 
    {"DELETE_ASM_SUCCESSFUL", "SID {0}を持つASMは正常に削除されました。詳細は、{1}を確認してください。"}, 
    {"ASM_USER_INPUT", "{0}の入力"}, 
    {"ASM_NOT_PRESENT", "操作を実行できません - ASMインスタンスが見つかりません。"}, 
    {"ASM_ALREADY_PRESENT", "SID {0}を持つASMインスタンスはすでに検出されています。"}, 
    {"ASM_ALREADY_PRESENT_NO_MORE", 
     "SID {0}を持つASMインスタンスが検出されました。ホストごとに1つのASMインスタンスを実行することをお勧めします。"}, 
    {"INVALID_PARAMETER", "無効なパラメータ: {0}"}, 
    {"EMPTY_PARAMETER_LIST", 
     "パラメータ・リストは空にできません。-paramを使用して、構成するパラメータを指定してください。"}, 
    {"CONFIGURE_PARAMETER_FAILURE", 
     "パラメータ{0}の構成に失敗し、次のメッセージが返されました:"}, 
    {"CONFIGURE_PARAMETER_SUCCESSFUL", 
     "パラメータ{0}は正常に構成されました。"}, 
    {"ASM_NOT_RUNNING", 
     "ASMインスタンスが実行されていません。インスタンスを起動し、再試行するか、-startupを使用してインスタンスを強制起動してください。"}, 
    {"CANNOT_MIGRATE_ASM_RUNNING_CLIENTS", 
     "次のクライアントが実行されているのが見つかりました。\n{0}\nこれらを停止して、アップグレードを再試行してください。"}, 
    {"CANNOT_MIGRATE_ASM_LIBSKGXP", "libskgxpを新規ホームにコピーできません\n"}, 
    {"ASM_SERVICE_STOP_FAILED", 
     "ASMサービスの停止中にエラーが発生しました。再試行してください。"}, 
    {"ASM_SERVICE_START_FAILED", 
     "ASMサービスの起動中にエラーが発生しました。再試行してください。"}, 
    {"ASM_MIGRATE_SUCCESS", "ASMの移行に成功しました。"}, 
    {"ASM_POSTCONFIGURATION_SUCCESS", 
     "PostConfigurationは正常に終了しました"}, 
    {"ASM_PASSWORDFILE_RAC_ERROR", 
     "パスワード・ファイルをコピーできません。次のエラーが発生しました: {0}"}, 
    {"ASM_GRANTSYASM_SUCCESS", 
     "SYSユーザーに正常にSYSASMが付与されました。"}, 
    {"ASM_GRANTSYASM_ERROR", 
     "SYSユーザーにSYSASMを付与できません。次のエラーが発生しました:\n{0}"}, 
    {"ASM_LOCALINSTANCE_ERROR", 
     "ローカルASMインスタンスに接続できません。次のエラーが発生しました: {0}"}, 
    {"ASM_PASSWORDFILE_LOCAL_ERROR", 
     "パスワード・ファイルを作成できません。次のエラーが発生しました: {0}"}, 
    {"ASM_LOCALINSTANCE_ERROR_NOEXCEPTION", 
     "ローカルASMインスタンスを取得できません。例外はありません"}, 
    {"ASM_LOCALNODE_ERROR_NOEXCEPTION", 
     "ローカル・ノードを取得できません。例外はありません"}, 
    {"ASM_LOCALNODE_ERROR", 
     "ローカル・ノードを取得できません。次のエラーが発生しました: {0}"}, 
    {"ASM_LOCALNODE_KFOD_ERROR", 
     "ローカル・インスタンスのチェック中に、Kfodよりエラーが返されました。次のエラーが発生しました: {0}"}, 
    {"SIHA_NOT_INSTALLED", 
     "Oracle Grid Infrastructureがインストールされていません。ASMCAでASMを構成するにはOracle Grid Infrastructureが必要です。"}, 
    {"SIHA_NOT_CONFIGURED", 
     "Oracle Grid Infrastructureが正しく設定されていません。ASMCAでASMを構成するにはOracle Grid Infrastructureが必要です。"}, 
    {"SIHA_NOT_RUNNING", 
     "Oracle Grid Infrastructureが実行されていません。ASMCAでASMを構成するにはOracle Grid Infrastructureが必要です。"}, 
    {"ERROR_DETECTING_SIHA", 
     "Oracle Grid Infrastructureの検出中にエラーが発生しました。ASMCAでASMを構成するにはOracle Grid Infrastructureが必要です。"}, 
    {"HA_CONFIG_FAILURE", 
     "HAリソースの構成に失敗しました。次のエラーが発生しました:\n{0}"}, 
    {"HA_RESOURCE_BOUNCE_FAIL", 
     "HAリソースの停止/起動に失敗しました"}, 
    {"LISTENER_REGISTRATION_FAIL", 
     "リスナーへのASMの登録に失敗しました。次のエラーが発生しました:\n{0}"}, 
    {"ASM_GRANTSYASM_SUCCESS", "SYSASMは正常に付与されました。"}, 
    {"ASM_MONITOR_SUCCESS", 
     "モニター・ユーザーは正常に追加されました。"}, 
    {"ASM_MONITOR_FAILURE", 
     "ASMSNMPユーザーの追加に失敗しました。次のエラーが発生しました:\n{0}"}, 
    {"EM_CONFIGURATION_SUCCESS", 
     "ASMインスタンスはEMに正常に構成されました。"}, 
    {"EM_CONFIGURATION_FAILURE", 
     "EMのASMインスタンスの構成に失敗しました。次のエラーが発生しました:\n{0}"}, 
    {"ASM_SPFILE_CREATION_ERROR", 
     "ディスク・グループのASM spfileの作成に失敗しました。次のエラーが発生しました: {0}"}, 
    {"ASM_PWFILE_CREATION_ERROR", 
     "ASMパスワード・ファイルの作成に失敗しました。次のエラーが発生しました: {0}"}, 
    {"ASM_HAS_CLIENTS", 
     "ASMCAは、ASMクライアント(データベースまたはACFS(あるいはその両方))''{0}''がASMインスタンスを使用していることを検出しました。Database Configuration Assistantを使用してデータベースを削除するか、構成解除ツールを使用してOracleホームを削除してください。ACFSの場合、ACFSをディスマウントしてください。"}, 
    {"ASM_HAS_OCRVD", 
     "ASMCAは、Oracle Cluster Repository(OCR)および投票ディスク(VD)がASMに格納されていることを検出しました。ASMCAはASMを削除できません。"}, 
    {"DELETE_ASM_SUCCESSFUL_RAC", 
     "ASMインスタンスは正常に削除されました。詳細は、{0}を参照してください。"}, 
    {"FAIL_STOP_ASM_SVC_MSG", 
     "ASMCAはノード{1}でOracleASMService{0}の停止に失敗しました。サービスを停止し、「続行」をクリックしてください。"}, 
    {"MIGRATE_ASM_OH_ERROR", "ASMのアップグレードに失敗しました"}, 
    {"ORACLE_ASM_SERVICE_START_FAILED", 
     "ASMサービス{0}の起動に失敗しました"}, 
    {"START_ASM_ROLLING_UPGRADE", "ASMのローリング・アップグレードの開始中"}, 
    {"STOPPED_DB_INSTANCE", 
     "データベース・インスタンス{0}がノード{1}で停止しました"}, 
    {"STOPPING_DB_INSTANCE", 
     "ノード{1}でデータベース・インスタンス{0}を停止しています"}, 
    {"STOPPED_ASM_INSTANCE", 
     "ASMインスタンス{0}がノード{1}で停止しました"}, 
    {"STARTED_DB_INSTANCE", 
     "データベース・インスタンス{0}がノード{1}で起動しました"}, 
    {"STARTING_DB_INSTANCE", 
     "ノード{1}でデータベース・インスタンス{0}を起動しています"}, 
    {"STARTED_ASM_INSTANCE", 
     "ASMインスタンス{0}がノード{1}で起動しました"}, 
    {"END_ASM_ROLLING_UPGRADE", 
     "ASMのローリング・アップグレードが完了しました"}, 
    {"ASM_STOP_FAILED", "ASMの停止に失敗しました。"}, 
    {"ASM_DB_STOP_FAILED", 
     "現在ASMを使用しているデータベースの停止に失敗しました。"}, 
    {"ASM_DB_START_FAILED", 
     "ASMを使用しているデータベースの起動に失敗しました。"}, 
    {"NOT_STOP_ASM_DB", 
     "ASMを使用しているデータベースが停止するまで、ASMのアップグレードを続行できません。"}, 
    {"NO_LOCAL_INST_TITLE", 
     "ローカルASMインスタンスがありません"}, 
    {"CONFIRM_STOP_ASMDB_TITLE", 
     "ASMを使用しているデータベースの停止"}, 
    {"CONFIRM_STOP_ASMDB_MESSAGE", 
     "ASMのアップグレードには、次のデータベース''{0}''を停止する必要があります。続行しますか。"}, 
    {"NO_LOCAL_INST_MESSAGE", 
     "ASMCAは11gR2より前のASMを検出しましたが、このノードに構成されているローカル・インスタンスが存在しません。ASMを11gR2にアップグレードする場合、11gR2より前のASMインスタンスが構成されているノードでASMCAを実行する必要があります。"}, 
    {"ORACLEBASE_MISMATCH_WARNING", 
     "環境\"{0}\"におけるORACLE_BASE値が、インストール\"{1}\"中に指定した値と異なっています。環境変数で指定されたORACLE_BASE値を使用しますか。"}, 
    {"ORACLEBASE_MISMATCH_WARNING_TITLE", 
     "Oracleベースの警告"}, 
    {"DIAGNOSTIC_DIR_NOT_WRITABLE", 
     "ノード\"{1}\"で、diagnostic_destパラメータ用に指定したディレクトリ\"{0}\"に書込みできません。このディレクトリが書込み可能であることを確認して再試行してください。"}, 
    {"DIAGNOSTIC_DIR_CREATION_FAILURE", 
     "diagnostic_destパラメータ用に指定したディレクトリ\"{0}\"をノード\"{1}\"に作成できません。この親ディレクトリが書込み可能であることを確認して再試行してください。"}, 
    {"ORACLE_USER_ERR", 
     "新しいグリッド・インフラストラクチャ・ホームの所有者としてASMCAを実行します。"}, 
    {"CANNOT_RUN_ASMCA_RIM_NODE", 
     "ASMCAはリーフ・ノードでは操作を実行できません。ASMCAはHUBノードで実行してください。"}, 
    {"CANNOT_RUN_ASMCA_CLIENT_CLUSTER", 
     "ASMCAはクライアント・クラスタでは操作を実行できません。ASMCAはクラウドASMクラスタで実行してください。"}, 
    {"ASM_CONNECTION_ERROR", 
     "ASMインスタンスへの接続を確立できません。ASMCAをただちに終了します。"}, 
    {"ASM_CONNECTION_ERROR_DETAIL", 
     "ASMインスタンスへの接続を確立できません。\n {0} \nASMCAをただちに終了します。"}, 
    {"ASM_CONVERSION_ROOT_MESSAGE_LOCAL", 
     "ローカル・ノードで特権ユーザーとして次のコマンドを実行してください。"}, 
    {"ASM_CONVERSION_ROOT_MESSAGE", 
     "ASM変換を完了するには、すべてのノードで一度に1ノードずつ特権ユーザーとして次のスクリプトを実行してください。スクリプトは最初にローカル・ノードで実行する必要があります。"}, 
    {"OCR_NOT_IN_ASM", 
     "Oracle Clusterware Repository (OCR)がASMディスク・グループ内にありません。OCRをASMディスク・グループに移行し、再試行してください。"}, 
    {"OCR_VALIDATION_ERROR", "OCRの場所を検証できません。"}, 
    {"FLEX_ASM_RESTART_PENDING_TITLE", "ASM変換警告。"}, 
    {"FLEX_ASM_RESTART_PENDING", 
     "ノード''{0}''のASMインスタンスがクラスタ・モードでまだ実行中です。フレックス・モードで実行するには、これらのノードでグリッド・インフラストラクチャを再起動します。"}, 
    {"FLEX_ASM_RESTART_SUCESS_TITLE", 
     "ASM変換に成功しました。"}, 
    {"FLEX_ASM_RESTART_SUCESS", 
     "ASM変換操作に成功しました。"}, 
    {"FLEX_ASM_DG_SPFILE_MSG", 
     "ASM spfileはディスク・グループ{0}内に作成されます。"}, 
    {"FLEX_ASM_DG_PWDFILE_MSG", 
     "ASMパスワードはディスク・グループ{0}内に作成されます。"}, 
    {"SPFILE_VALIDATION_ERROR", 
     "ASMのSPFileがディスク・グループ内にありません。ASMディスク・グループ内にSPFileを作成し、再試行してください。"}, 
    {"PASSWORDFILE_VALIDATION_ERROR", 
     "ASMのパスワード・ファイルがディスク・グループ内にありません。ASMディスク・グループ内にパスワード・ファイルを作成し、再試行してください。"}, 
    {"ASM_CONVERSION_PROGRESS", 
     "ASM変換の処理中"}, 
    {"FLEX_ASMLSNR_PORT_ERROR", 
     "ASMリスナー・ポートが無効または空です。"}, 
    {"FLEX_ASMLSNR_PORT_BUSY", 
     "ノード{0}でASMリスナー・ポートを使用できません。"}, 
    {"FLEX_CLUSTER_CONVERT_ERROR", 
     "{0}構成をフレックス・クラスタ環境の標準ASMに変換できません"}, 
    {"FLEX_ASM_NETWORK_ERROR", 
     "指定したASMネットワークが無効です。"}, 
    {"FLEX_ASM_SUBNET_PORT_ERROR", 
     "ポート{0}はサブネット{1}に使用できません"}, 
    {"FLEX_ASM_CARDINALITY_ERROR", 
     "指定したASMカーディナリティが無効です。"}, 
    {"FLEX_ASM_TO_FLEX_ASM_ERROR", 
     "ASM変換は実行されませんでした。ASMはこのクラスタで{0}としてすでに構成されています。"}, 
    {"STD_ASM_TO_STD_ASM_ERROR", 
     "ASM変換は実行されませんでした。ASMはこのクラスタで標準ASMとしてすでに構成されています。"}, 
    {"FLEX_ASM_CARDINALITY_PRE12C_ERROR", 
     "指定したASMカーディナリティが無効です。データベースの12cより前のバージョンでは、ASMカーディナリティALLが必要です。"}, 
    {"FLEX_ASM_CRS_DOWN_ERROR", 
     "Oracle Grid Infrastructureはノード\"{0}\"で停止しています。フレックスASM変換を実行できません。"}, 
    {"FLEX_ASM_NODE_DOWN_ERROR", 
     "このクラスタ\"{0}\"のノードは停止しています。フレックスASM変換を実行できません。"}, 
    {"FLEX_ASM_INIT_CREDLS_ERROR", 
     "ASM資格証明の初期化に失敗しました。"}, 
    {"FLEX_ASM_CREDLS_IMPORT_ERROR", 
     "ノード{0}でASM資格証明のインポート操作に失敗しました。"}, 
    {"FLEX_ASM_CREDLS_FILECOPY_ERROR", 
     "ノード{0}でASM資格証明のコピー操作に失敗しました。"}, 
    {"ASM_JOIN_CLUSTER_SUCCESS", 
     "クラスタの結合操作に成功しました"}, 
    {"ASM_DOWNGRADE_SUCCESS", 
     "ASMダウングレード操作に成功しました"}, 
    {"ASM_CONVERSION_ROOT_MESSAGE_ONESCRIPT", 
     "ASM変換を完了するには、ローカル・ノードで特権ユーザーとして次のスクリプトを実行してください。"}, 
    {"ORACLEUSER_MISMATCH_WARNING", 
     "ASM関連の操作を実行するには、ASMCAをグリッド・インフラストラクチャ・ホームの所有者\"{0}\"として起動する必要があります。現在、ASMCAはユーザー\"{1}\"として起動されています。\n続行しますか。"}, 
    {"ORACLEUSER_MISMATCH_WARNING_TITLE", 
     "Oracleユーザー警告"}, 
    {"FLEX_ASM_CONVERSION_SUCCESS", 
     "{0}変換が正常に完了しました。"}, 
    {"ASM_CONVERSION_CRSBOUNCE_MESSAGE", 
     "グリッド・インフラストラクチャの再起動に失敗しました。ASM変換を完了するには、すべてのノードで一度に1ノードずつ特権ユーザーとして\"{0}\"スクリプトを実行してください。スクリプトは最初にローカル・ノードで実行する必要があります。"}, 
    {"ASM_UPGRADE_NODE_ASM_SUCCESS_MESSAGE", 
     "ASM構成はローカル・ノードで正常にアップグレードされました。"}, 
    {"ASM_UPGRADE_NODE_ASM_FAILED_MESSAGE", 
     "ローカル・ノードでASM構成のアップグレードに失敗しました。"}, 
    {"ASM_DOWNGRADE_WARNING", 
     "ASMダウングレード操作に失敗しました。ASM diagnostic_destパラメータをダウングレードされるOracleホームのOracleベースの値に設定してください。"}
  };
}
