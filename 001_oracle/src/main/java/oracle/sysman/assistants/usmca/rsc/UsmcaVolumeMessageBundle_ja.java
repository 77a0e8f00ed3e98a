/*
 * Supplies the Japanese text for the volume messages as key and text rows, which
 * ListResourceBundle reads through getContents into its lookup on first use. Texts containing {0}
 * are java.text.MessageFormat patterns; for example, DELETE_VOLUME_SUCCESS with VOL1 gives
 * "ボリュームVOL1は正常に削除されました。"
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * The _ja suffix makes ResourceBundle.getBundle choose this class for a Japanese locale. Any key
 * missing here falls back to a parent bundle with the same base name, if one exists.
 */
public class UsmcaVolumeMessageBundle_ja extends ListResourceBundle
{

   /**
    * @see java.util.ListResourceBundle#getContents()<br>
    *      Japanese message bundle
    */
   public Object[][] getContents()
   {
      // Returns the shared static table rather than a copy, so a key must appear only once and no
      // value may be null.
      return contents;
   }

   // @formatter:off
   static final Object[][] contents =
   {
      {
         "VOLUME_MANDATORY", "ボリュームを指定する必要があります"
      },
      {
         "INVALID_VOLUME_NAME",
         "{0}は無効なボリューム名です。ボリューム名は、アルファベットで始まり、英数字またはアンダースコアのみを含む11文字以内の文字列である必要があります。"
      },
      {
         "INVALID_DBHOME_NAME",
         "{0}は、ACFSホスト・データベース・ホームに無効なボリューム名です。ボリューム名は、アルファベットで始まり、英数字またはアンダースコアのみを含む11文字以内の文字列である必要があります。"
      },
      {
         "CREATE_VOLUMES_SUCCESS", "ボリュームは正常に作成されました。詳細は、{0}を参照してください。"
      },
      {
         "CREATE_VOLUME_SUCCESS", "ボリューム{0}は正常に作成されました。"
      },
      {
         "CREATE_VOLUME_FAILURE", "ボリューム{0}の作成に失敗し、次のメッセージが返されました:"
      },
      {
         "FETCH_VOLUMES_SUCCESS", "ボリュームは正常にフェッチされました。詳細は、{0}を参照してください。"
      },
      {
         "VOLUME_ALREADY_EXISTS", "ボリューム{0}はすでに存在します。再作成できません"
      },
      {
         "VOLUME_DOESNOT_EXIST", "ボリューム{0}は存在しません。操作を実行できません"
      },
      {
         "ENABLE_VOLUME_SUCCESS", "ボリューム{0}は正常に有効化されました。"
      },
      {
         "ENABLE_VOLUME_FAILURE", "ボリューム{0}の有効化に失敗し、次のメッセージが返されました:"
      },
      {
         "DISABLE_VOLUME_SUCCESS", "ボリューム{0}は正常に無効化されました。"
      },
      {
         "DISABLE_VOLUME_FAILURE", "ボリューム{0}の無効化に失敗し、次のメッセージが返されました:"
      },
      {
         "RESIZE_VOLUME_SUCCESS", "ボリューム{0}は正常にサイズ変更されました。"
      },
      {
         "RESIZE_VOLUME_FAILURE", "ボリューム{0}のサイズ変更に失敗し、次のメッセージが返されました:"
      },
      {
         "DELETE_VOLUME_SUCCESS", "ボリューム{0}は正常に削除されました。"
      },
      {
         "DELETE_VOLUME_FAILURE", "ボリューム{0}の削除に失敗し、次のメッセージが返されました:"
      },
      {
         "ACFS_RESOURCE_FOUND_FOR_VOLUMEDEVICE",
         "削除するボリューム・デバイスは、グリッド・インフラストラクチャに管理対象リソースとして登録されています。基礎となるASMクラスタ・ファイルシステムが存在することが原因である可能性があります。このボリュームにACFSが存在する場合は、「ASMクラスタ・ファイルシステム」タブでACFSを削除するオプションを使用するか、srvctlを使用してACFSリソースを停止および削除します。"
      }

   };
   // @formatter:on
}
