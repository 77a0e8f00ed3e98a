/*
 * Serves as the Japanese-locale entry of a list-based resource bundle for a text-search wizard,
 * with the strings held in the contents array and exposed through getContents. The static methods
 * do not read this instance directly: they go through a bundle that ResourceBundle.getBundle loads
 * by the base name of the Resource class, so the locale in effect picks which variant answers.
 * Each int constant is a position in contents, and the format methods put the string at that
 * position through MessageFormat.
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

public class Resource_ja extends ArrayResourceBundle {
	/**
	 * Caches the Class looked up by classForName, so the lookup in the resources initializer runs
	 * only while this is still null.
	 */
	static Class resourceClass;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
	 * lookup can run inside a static field initializer.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private static final String nullString = "(null)";
	/**
	 * Uses the fully qualified name of the looked-up class as the bundle base name. The result is
	 * cast to ArrayResourceBundle, so whichever variant loads must extend it.
	 */
	private static final ArrayResourceBundle resources = (ArrayResourceBundle) ResourceBundle
			.getBundle(((resourceClass != null) ? resourceClass
					: (resourceClass = classForName("oracle.text.wizards.textsearch.Resource"))).getName());

	/**
	 * Each getter here hands the key to the matching Impl method of the shared bundle and returns
	 * its value unchanged.
	 */
	public static Object getObj(int key) {
		return resources.getObjectImpl(key);
	}

	public static String getString(int key) {
		return resources.getStringImpl(key);
	}

	public static char getChar(int key) {
		return resources.getCharImpl(key);
	}

	public static Integer getInteger(int key) {
		return resources.getIntegerImpl(key);
	}

	/**
	 * Returns a char from the entry at the key; strings such as the one with (&W) at BROWSER are
	 * examples of entries a mnemonic could come from.
	 */
	public static char getMnemonic(int key) {
		return resources.getMnemonicImpl(key);
	}

	public static KeyStroke getAccelerator(int key) {
		return resources.getAcceleratorImpl(key);
	}

	public static Icon getIcon(int key) {
		return resources.getIconImpl(key);
	}

	public static Image getImage(int key) {
		return resources.getImageImpl(key);
	}

	// Null arguments are shown as "(null)" while formatting and put back afterwards.
	public static String format(int index, Object[] params) {
		// Replaces each null with the (null) literal in the caller's own array before formatting.
		// A null array throws NullPointerException when its length is read.
		for (int i = 0; i < params.length; i++) {
			if (params[i] == null)
				params[i] = "(null)";
		}
		// Placeholders such as {0} in the stored string take params[0] and so on, so a placeholder
		// index past the array end is left unformatted.
		String result = MessageFormat.format(getString(index), params);
		for (int i = 0; i < params.length; i++) {
			// Compares by reference, so only slots that hold the same interned (null) literal set
			// in the first loop are turned back to null. The caller's array therefore ends with
			// the nulls it started with.
			if (params[i] == "(null)")
				params[i] = null;
		}
		return result;
	}

	/**
	 * The fixed-arity overloads substitute (null) for null arguments inline and never touch a
	 * caller array, so they need no restore step.
	 */
	public static String format(int index, Object param1) {
		return MessageFormat.format(getString(index), (param1 == null) ? "(null)" : param1);
	}

	public static String format(int index, Object param1, Object param2) {
		return MessageFormat.format(getString(index), (param1 == null) ? "(null)" : param1,
				(param2 == null) ? "(null)" : param2);
	}

	public static String format(int index, Object param1, Object param2, Object param3) {
		return MessageFormat.format(getString(index), (param1 == null) ? "(null)" : param1,
				(param2 == null) ? "(null)" : param2, (param3 == null) ? "(null)" : param3);
	}

	/**
	 * Each constant is the zero-based index of its string in contents. For example, SUMMARY_FINISH
	 * = 12 selects the thirteenth entry. Adding or removing a string means shifting every later
	 * constant to match.
	 */
	public static final int TEXTWIZARD_NAME = 0;

	public static final int WIZARDERR1 = 1;

	public static final int WIZARDERR2 = 2;

	public static final int INVOKE_TEXTWIZARD = 3;

	public static final int CURRENT_PROJECT = 4;

	public static final int NOT_FOUND = 5;

	public static final int WELCOME_TITLE = 6;

	public static final int WELCOME_TEXT = 7;

	public static final int WELCOME_ERROR = 8;

	public static final int SUMMARY = 9;

	public static final int SUMMARY_TITLE = 10;

	public static final int SUMMARY_TEXT = 11;

	public static final int SUMMARY_FINISH = 12;

	public static final int SUMMARY_FILE = 13;

	public static final int GENERATING_CODE = 14;

	public static final int SUMMARY_ERROR = 15;

	public static final int PANELONE_TITLE = 16;

	public static final int PANELONE_TEXT = 17;

	public static final int DIRECTORY_NAME = 18;

	public static final int BROWSER = 19;

	public static final int APPLICATION_NAME = 20;

	public static final int PANELTWO_TITLE = 21;

	public static final int BUTTON_NEW = 22;

	public static final int BUTTON_EDIT = 23;

	public static final int LABEL_DRIVER = 24;

	public static final int LABEL_USERNAME = 25;

	public static final int LABEL_URL = 26;

	public static final int LABEL_CONNECTION = 27;

	public static final int MESSAGE_CONNECTION_PROMPT = 28;

	public static final int PANELTHREE_TITLE = 29;

	public static final int TABLE_NAME = 30;

	public static final int COLUMN_NAME = 31;

	public static final int PANELTHREE_TEXT = 32;

	public static final int PANELFOUR_TITLE = 33;

	public static final int PANELFOUR_TEXT = 34;

	public static final int FROM_HEADER = 35;

	public static final int TO_HEADER = 36;

	public static final int PANELFIVE_TITLE = 37;

	public static final int PANELFIVE_TEXT = 38;

	public static final int DOC_SERVICE = 39;

	public static final int ITEM_NUM = 40;

	public static final int MARKUP = 41;

	public static final int HIGHLIGHT = 42;

	public static final int THEME = 43;

	public static final int GIST = 44;

	public static final int PANELSIX_TITLE = 45;

	public static final int PANELSIX_TEXT = 46;

	public static final int DOC_FORMAT = 47;

	public static final int SOURCE_TYPE = 48;

	public static final int JSP = 49;

	public static final int PSP = 50;

	public static final int HTML = 51;

	public static final int BINARY = 52;

	public static final int TEXT = 53;

	public static final int CONNECTION_ERROR = 54;

	public static final int SEARCH_FOR = 55;

	public static final int SCORE = 56;

	public static final int DOCU_SERVICE = 57;

	public static final int TEXT_SEARCH = 58;

	public static final int THEME_TITLE = 59;

	public static final int DOCUMENT_THEMES = 60;

	public static final int THEME_NAME = 61;

	public static final int THEME_WEIGHT = 62;

	public static final int PREVIOUS = 63;

	public static final int NEXT = 64;

	public static final int SEARCH = 65;

	public static final int FILE_NOT_OPEN = 66;

	public static final int RESULTS = 67;

	public static final int MATCH = 68;

	public static final int NO_MATCH = 69;

	public static final int HTM = 70;

	public static final int WIZARDERR = 71;

	public static final int WIZARDERR3 = 72;

	/**
	 * ArrayResourceBundle reads its entries through this method, so the returned array fixes what
	 * every key resolves to in this locale.
	 */
	protected Object[] getContents() {
		return contents;
	}

	/**
	 * The order here must match the constants above from TEXTWIZARD_NAME = 0 through WIZARDERR3 =
	 * 72. Entries that start with newlines are laid out for concatenation with other text.
	 */
	private static final Object[] contents = { "テキスト・ウィザード", "プロジェクトを選択してください", "再確認してください", "テキスト・ウィザードの起動...",
			"現行のプロジェクト : ", "リソース内に見つかりません...", "テキスト・ウィザードへようこそ",
			"このウィザードを使用すると、テキストAPIを使用した検索アプリケーションを作成できます。このウィザードでは、アプリケーションの作成に必要な情報の入力が要求されます。\n\n続行するには、「次へ」をクリックしてください",
			"見つかりません", "サマリー", "テキスト検索の記述を終了しました。", "\n\n次のディレクトリに作成されます: \n\n",
			"\n\n\n生成するには、「終了」をクリックしてください", "\nファイル: ", "コードを生成しています",
			"一部のパラメータが欠落しているため、戻って選択してください", "アプリケーション名",
			"場所とアプリケーション名は、現行のプロジェクトのデフォルトに基づいて初期化されます。アプリケーションを別の場所または別の名前で作成するには、これらの値を変更してください。アプリケーション名は、作成される全ファイルの接頭辞になります。このウィザードで作成されるファイルはすべて、次に指定する場所に格納されます。",
			"ディレクトリ名:", "参照(&W)...", "mysearch", "接続", "新規...", "編集...", "ドライバ",
			"ユーザー名", "URL", "接続:", "配置先データベースを参照する名前付き接続を選択してください。",
			"表と列の検索", "表名:", "列名:", "検索する表を1つ選択し、CONTEXT索引を作成する列を1つ選択して検索を実行してください。検索可能な列のみが表示されます。これらの列の型は、次のものになります: VARCHAR2、BLOB、CLOB、BFILE。",
			"列の表示", "検索ページに表示する列を選択してください。", "使用可能な列:", "選択された列:",
			"検索ページのカスタマイズ", "各検索結果ページに表示する項目数を入力し、検索アプリケーションに適用するテキスト・ドキュメント・サービスのタイプを選択してください。", "テキスト・ドキュメント・サービス :",
			"項目数/ページ :", "マークアップ", "選択", "テーマ", "要点", "書式とタイプ",
			"検索する文書の書式と、作成するソース・ファイルのタイプを選択してください。", "文書書式 :", "ソース・タイプ:", "JSP", "PSP",
			"HTML", "バイナリ", "テキスト", "データベース接続が無効です", "検索:", "スコア",
			"ドキュメント・サービス", "テキストの検索", "文書のテーマ", "文書の上位50のテーマ", "テーマ名", "テーマの重み",
			"前へ", "次へ", "検索", "ファイルをオープンできません", "結果", "一致", "一致するものが見つかりません",
			"HTML", "入力エラー", "ディレクトリ名が無効のため、ファイルを生成できません", };
}
