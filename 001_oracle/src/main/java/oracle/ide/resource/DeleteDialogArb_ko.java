/*
 * Supplies the Korean strings for the delete-confirmation dialogs for projects, applications and
 * files, as an ArrayResourceBundle. Each public int constant is a position in the private contents
 * array, and getContents hands that array to the base class. The constants and the array have to
 * stay in step: array entry n is the text for the constant whose value is n, and the comment in
 * front of each entry names that constant.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * The _ko suffix follows the Java ResourceBundle naming for locale variants. The numbering matches
 * DeleteDialogArb_pt_BR constant for constant, so one index names the same message in both
 * locales.
 */
public final class DeleteDialogArb_ko extends ArrayResourceBundle {

    /**
     * Indices run without gaps from 0 to 41, matching the 42 entries of contents. Adding a
     * constant in the middle means renumbering every later constant and inserting its string at
     * the same position in the array.
     */
    public static final int CONFIRM_DELETE_PROJECT_TITLE = 0;

    public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER = 1;

    /**
     * Its text has a {0} slot, placed in parentheses after the word for application, so formatting
     * it takes one argument.
     */
    public static final int CONFIRM_DELETE_PROJECT_MSG = 2;

    /**
     * The label ends with (&R), and constant 4 holds "R", the same letter the & marks. The Korean
     * text has no Latin letter to carry the marker in place, so the marker goes at the end.
     */
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG =
        3;

    public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_MNEMONIC =
        4;

    public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG =
        5;

    public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_MNEMONIC =
        6;

    /**
     * The show label at 7 and the hide label at 8 both mark &P, so the single mnemonic at 9, "P",
     * matches both.
     */
    public static final int CONFIRM_DELETE_PROJECT_SHOW_DETAILS_BUTTON = 7;

    public static final int CONFIRM_DELETE_PROJECT_HIDE_DETAILS_BUTTON = 8;

    public static final int CONFIRM_DELETE_PROJECT_DETAILS_BUTTON_MNEMONIC =
        9;

    public static final int CONFIRM_DELETE_PROJECT_CONTENTS_TITLE = 10;

    public static final int CONFIRM_DELETE_PROJECT_CONTENTS_MSG = 11;

    public static final int CONFIRM_DELETE_PROJECT_EXTERNAL_SOURCE_PATH =
        12;

    public static final int CONFIRM_DELETE_PROJECT_FINDING_CONTENTS = 13;

    public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER_PLURAL = 14;

    public static final int CONFIRM_DELETE_PROJECT_MSG_PLURAL = 15;

    /**
     * The plural option labels at 16 and 17 reuse the &R and &D markers of 3 and 5 and have no
     * mnemonic constants of their own. The letters held at 4 and 6 match them as well.
     */
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_PLURAL =
        16;

    public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_PLURAL =
        17;

    public static final int CONFIRM_DELETE_PROJECT_DETAILS_HINT = 18;

    public static final int CONFIRM_DELETE_APPLICATION_TITLE = 19;

    public static final int CONFIRM_DELETE_APPLICATION_MSG_HEADER = 20;

    public static final int CONFIRM_DELETE_APPLICATION_MSG = 21;

    public static final int CONFIRM_DELETE_APPLICATION_SHOW_DETAILS_BUTTON =
        22;

    public static final int CONFIRM_DELETE_APPLICATION_HIDE_DETAILS_BUTTON =
        23;

    public static final int CONFIRM_DELETE_APPLICATION_DETAILS_BUTTON_MNEMONIC =
        24;

    public static final int CONFIRM_DELETE_APPLICATION_CONTENTS_TITLE = 25;

    public static final int CONFIRM_DELETE_APPLICATION_CONTENTS_MSG = 26;

    public static final int CONFIRM_DELETE_APPLICATION_FINDING_CONTENTS = 27;

    public static final int CONFIRM_DELETE_APPLICATION_DETAILS_HINT = 28;

    public static final int DELETE_FAILED_DIALOG = 29;

    public static final int DELETE_FAILED_TITLE = 30;

    public static final int DELETE_FAILED_MESSAGE = 31;

    public static final int DELETE_FILE_TITLE = 32;

    /**
     * The show-usages label at 33 and the hide-usages label at 34 both mark &U, and no constant
     * holds a separate mnemonic letter for them.
     */
    public static final int DELETE_FILE_SHOW_USAGES = 33;

    public static final int DELETE_FILE_HIDE_USAGES = 34;

    public static final int DELETE_FILE_CONFIRM_MESSAGE = 35;

    public static final int DELETE_FILE_FINDING_USAGES = 36;

    public static final int DELETE_FILE_X_USAGES_FOUND = 37;

    public static final int DELETE_PROJECT_ACTION_TEXT = 38;

    public static final int DELETE_APPLICATION_ACTION_TEXT = 39;

    /**
     * Holds "D". The action texts at 38 and 39 carry no & marker, so within this class this entry
     * is the only letter tied to them.
     */
    public static final int DELETE_MNEMONIC = 40;

    public static final int DELETE_FILES_CONFIRM_MESSAGE = 41;

    /** Returns this locale's contents. */
    @Override
    protected Object[] getContents() {
        // Returns the static contents array itself, not a copy, so every call gets the same
        // instance. Its order must follow the constants above, or a lookup by index returns the
        // wrong message.
        return contents;
    }

    /** The locale contents */
    private static final Object[] contents = {
        /* CONFIRM_DELETE_PROJECT_TITLE */ "프로젝트 삭제 확인",
        /* CONFIRM_DELETE_PROJECT_MSG_HEADER */ "이 {0}개의 프로젝트를 삭제하시겠습니까?",
        /* CONFIRM_DELETE_PROJECT_MSG */ "삭제하려면 현재 응용 프로그램({0})에서만 프로젝트를 제거할지 아니면 제거 후 파일 시스템에 있는 연관된 콘텐츠를 모두 삭제할지 결정하십시오.",
        /* CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG */ "응용 프로그램에서 프로젝트 제거(&R)",
        /* CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_MNEMONIC */ "R",
        /* CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG */ "프로젝트 제거 후 소스 디렉토리를 비롯한 해당 콘텐츠 모두 삭제(&D)",
        /* CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_MNEMONIC */ "D",
        /* CONFIRM_DELETE_PROJECT_SHOW_DETAILS_BUTTON */ "프로젝트 파일 표시(&P) >>",
        /* CONFIRM_DELETE_PROJECT_HIDE_DETAILS_BUTTON */ "<< 프로젝트 파일 숨기기(&P)",
        /* CONFIRM_DELETE_PROJECT_DETAILS_BUTTON_MNEMONIC */ "P",
        /* CONFIRM_DELETE_PROJECT_CONTENTS_TITLE */ "프로젝트 콘텐츠 삭제 확인",
        /* CONFIRM_DELETE_PROJECT_CONTENTS_MSG */ "프로젝트 콘텐츠 삭제 작업은 실행을 취소할 수 없습니다. 삭제하시겠습니까?",
        /* CONFIRM_DELETE_PROJECT_EXTERNAL_SOURCE_PATH */ "({0} 소스 경로)",
        /* CONFIRM_DELETE_PROJECT_FINDING_CONTENTS */ "프로젝트 콘텐츠를 찾는 중...",
        /* CONFIRM_DELETE_PROJECT_MSG_HEADER_PLURAL */ "이러한 {0}개의 프로젝트를 삭제하시겠습니까?",
        /* CONFIRM_DELETE_PROJECT_MSG_PLURAL */ "삭제하려면 현재 응용 프로그램({0})에서만 이러한 프로젝트를 제거할지 아니면 제거 후 파일 시스템에 있는 연관된 콘텐츠를 모두 삭제할지 결정하십시오.",
        /* CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_PLURAL */ "응용 프로그램에서 프로젝트 제거(&R)",
        /* CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_PLURAL */ "프로젝트 제거 후 소스 디렉토리를 비롯한 해당 콘텐츠 모두 삭제(&D)",
        /* CONFIRM_DELETE_PROJECT_DETAILS_HINT */ "필요에 따라 이 프로젝트 폴더에 없는 소스 디렉토리를 제외시키십시오.",
        /* CONFIRM_DELETE_APPLICATION_TITLE */ "응용 프로그램 삭제 확인",
        /* CONFIRM_DELETE_APPLICATION_MSG_HEADER */ "이 {0}개의 응용 프로그램을 삭제하시겠습니까?",
        /* CONFIRM_DELETE_APPLICATION_MSG */ "이 삭제에는 프로젝트와 해당 디렉토리가 모두 포함됩니다.",
        /* CONFIRM_DELETE_APPLICATION_SHOW_DETAILS_BUTTON */ "응용 프로그램 파일 표시(&A) >>",
        /* CONFIRM_DELETE_APPLICATION_HIDE_DETAILS_BUTTON */ "<< 응용 프로그램 파일 숨기기(&A)",
        /* CONFIRM_DELETE_APPLICATION_DETAILS_BUTTON_MNEMONIC */ "A",
        /* CONFIRM_DELETE_APPLICATION_CONTENTS_TITLE */ "응용 프로그램 삭제 확인",
        /* CONFIRM_DELETE_APPLICATION_CONTENTS_MSG */ "응용 프로그램 삭제 작업은 실행을 취소할 수 없습니다. 삭제하시겠습니까?",
        /* CONFIRM_DELETE_APPLICATION_FINDING_CONTENTS */ "응용 프로그램 콘텐츠를 찾는 중...",
        /* CONFIRM_DELETE_APPLICATION_DETAILS_HINT */ "필요에 따라 연관된 프로젝트 폴더에 없는 소스 디렉토리를 제외시키십시오.",
        /* DELETE_FAILED_DIALOG */ "파일 삭제 오류",
        /* DELETE_FAILED_TITLE */ "파일을 삭제할 수 없습니다.",
        /* DELETE_FAILED_MESSAGE */ "다음 파일 및/또는 디렉토리를 삭제할 수 없습니다. 소스 포함 권한 위반이 발생했거나, 다른 프로그램에서 사용하고 있거나, 소스 제어 상태 위반이 발생했기 때문일 수 있습니다. 파일 시스템에서 직접 이러한 항목을 삭제해야 합니다.",
        /* DELETE_FILE_TITLE */ "삭제 확인",
        /* DELETE_FILE_SHOW_USAGES */ "사용법 표시(&U) >>",
        /* DELETE_FILE_HIDE_USAGES */ "<< 사용법 숨기기(&U)",
        /* DELETE_FILE_CONFIRM_MESSAGE */ "{0}을(를) 삭제하시겠습니까?",
        /* DELETE_FILE_FINDING_USAGES */ "사용법을 찾는 중...",
        /* DELETE_FILE_X_USAGES_FOUND */ "{0}개의 사용법이 발견되었습니다.",
        /* DELETE_PROJECT_ACTION_TEXT */ "프로젝트 삭제",
        /* DELETE_APPLICATION_ACTION_TEXT */ "응용 프로그램 삭제",
        /* DELETE_MNEMONIC */ "D",
        /* DELETE_FILES_CONFIRM_MESSAGE */ "이러한 {0} 파일을 삭제하시겠습니까?"
    };
}
