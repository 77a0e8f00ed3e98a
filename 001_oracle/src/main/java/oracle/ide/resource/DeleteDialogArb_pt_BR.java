/*
 * Supplies the Brazilian Portuguese strings for the same delete-confirmation dialogs, as an
 * ArrayResourceBundle. Each public int constant is the position of its message in the private
 * contents array, and getContents returns that array. The constants, the array order and the
 * numbering used in DeleteDialogArb_ko must all agree, so that one index picks matching text in
 * every locale. Mnemonic letters are kept as separate entries next to labels that mark the same
 * letter with &.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * The _pt_BR suffix follows the Java ResourceBundle naming of language plus country. The class is
 * final, so the bundle's contents come only from the array below.
 */
public final class DeleteDialogArb_pt_BR extends ArrayResourceBundle {

    /**
     * Values 0 to 41 have no gaps and equal the positions in contents. Inserting a message means
     * inserting its string at the same position and shifting every later constant by one.
     */
    public static final int CONFIRM_DELETE_PROJECT_TITLE = 0;

    public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER = 1;

    /**
     * Its {0} sits in parentheses after "aplicação atual", so formatting it takes one argument.
     */
    public static final int CONFIRM_DELETE_PROJECT_MSG = 2;

    /**
     * The label marks &R on its first word, and constant 4 holds "R", the same letter.
     */
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG =
        3;

    public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_MNEMONIC =
        4;

    /**
     * The marker sits mid-sentence on the d of "deleta", while constant 6 holds the uppercase
     * letter "D".
     */
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG =
        5;

    public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_MNEMONIC =
        6;

    /**
     * The show label at 7 and the hide label at 8 both mark &P, on "Projeto", so the one mnemonic
     * at 9 matches both.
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
     * The plural labels at 16 and 17 keep the &R and &d markers of 3 and 5 and have no mnemonic
     * constants of their own. The letters at 4 and 6 match them too.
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

    /**
     * The marker falls on different words in the two labels, "&Arquivos" at 22 and "&Aplicação" at
     * 23, but it is the same letter A, so 24 holds "A" for both.
     */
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
     * The usage labels at 33 and 34 both mark &U, and there is no separate mnemonic constant for
     * them.
     */
    public static final int DELETE_FILE_SHOW_USAGES = 33;

    public static final int DELETE_FILE_HIDE_USAGES = 34;

    public static final int DELETE_FILE_CONFIRM_MESSAGE = 35;

    public static final int DELETE_FILE_FINDING_USAGES = 36;

    public static final int DELETE_FILE_X_USAGES_FOUND = 37;

    public static final int DELETE_PROJECT_ACTION_TEXT = 38;

    public static final int DELETE_APPLICATION_ACTION_TEXT = 39;

    /**
     * Holds "D". The action texts at 38 and 39 have no & marker, so this entry is the only letter
     * tied to them here.
     */
    public static final int DELETE_MNEMONIC = 40;

    public static final int DELETE_FILES_CONFIRM_MESSAGE = 41;

    /** Returns this locale's contents. */
    @Override
    protected Object[] getContents() {
        // Returns the shared static array directly, so every caller sees the same instance in
        // constant order.
        return contents;
    }

    /** The locale contents */
    private static final Object[] contents = {
        /* CONFIRM_DELETE_PROJECT_TITLE */ "Confirmar Deleção do Projeto",
        /* CONFIRM_DELETE_PROJECT_MSG_HEADER */ "Tem certeza de que deseja deletar este projeto: {0}?",
        /* CONFIRM_DELETE_PROJECT_MSG */ "Em caso positivo, decida se você quer simplesmente remover o projeto da aplicação atual ({0}) ou removê-la e deletar todos os conteúdos associados no sistema de arquivos.",
        /* CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG */ "&Remover projeto da aplicação",
        /* CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_MNEMONIC */ "R",
        /* CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG */ "Remove o projeto e &deleta todos os conteúdos (incluindo o diretórios de origem)",
        /* CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_MNEMONIC */ "D",
        /* CONFIRM_DELETE_PROJECT_SHOW_DETAILS_BUTTON */ "Mostrar Arquivos do &Projeto >>",
        /* CONFIRM_DELETE_PROJECT_HIDE_DETAILS_BUTTON */ "<< Ocultar Arquivos do &Projeto",
        /* CONFIRM_DELETE_PROJECT_DETAILS_BUTTON_MNEMONIC */ "P",
        /* CONFIRM_DELETE_PROJECT_CONTENTS_TITLE */ "Confirmar Deleção do Conteúdo do Projeto",
        /* CONFIRM_DELETE_PROJECT_CONTENTS_MSG */ "Você não pode desfazer uma ação de deleção do conteúdo do projeto. Deletar mesmo assim?",
        /* CONFIRM_DELETE_PROJECT_EXTERNAL_SOURCE_PATH */ "({0} caminho de origem)",
        /* CONFIRM_DELETE_PROJECT_FINDING_CONTENTS */ "Localizando conteúdos do projeto...",
        /* CONFIRM_DELETE_PROJECT_MSG_HEADER_PLURAL */ "Tem certeza de que deseja deletar estes projetos: {0} ?",
        /* CONFIRM_DELETE_PROJECT_MSG_PLURAL */ "Em caso positivo, decida se você deseja simplesmente remover esses projetos da aplicação atual ({0}) ou removê-los e deletar todo o conteúdo associado do sistema de arquivos.",
        /* CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_PLURAL */ "&Remover projetos da aplicação",
        /* CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_PLURAL */ "Remove projetos e &deleta todo o conteúdo (incluindo diretórios de origem)",
        /* CONFIRM_DELETE_PROJECT_DETAILS_HINT */ "Opcionalmente, exclui os diretórios de origem que estão fora dessa pasta de projeto.",
        /* CONFIRM_DELETE_APPLICATION_TITLE */ "Confirmar Deleção da Aplicação",
        /* CONFIRM_DELETE_APPLICATION_MSG_HEADER */ "Tem certeza de que deseja deletar esta aplicação: {0}?",
        /* CONFIRM_DELETE_APPLICATION_MSG */ "Isso inclui todos os projetos e seus diretórios.",
        /* CONFIRM_DELETE_APPLICATION_SHOW_DETAILS_BUTTON */ "Mostrar &Arquivos da Aplicação >>",
        /* CONFIRM_DELETE_APPLICATION_HIDE_DETAILS_BUTTON */ "<< Ocultar Arquivos de &Aplicação",
        /* CONFIRM_DELETE_APPLICATION_DETAILS_BUTTON_MNEMONIC */ "A",
        /* CONFIRM_DELETE_APPLICATION_CONTENTS_TITLE */ "Confirmar Deleção da Aplicação",
        /* CONFIRM_DELETE_APPLICATION_CONTENTS_MSG */ "Você não pode desfazer uma ação de deleção da aplicação. Deletar mesmo assim?",
        /* CONFIRM_DELETE_APPLICATION_FINDING_CONTENTS */ "Localizando conteúdo da aplicação...",
        /* CONFIRM_DELETE_APPLICATION_DETAILS_HINT */ "Opcionalmente, excluir os diretórios de origem que estão fora da pasta de projeto associada.",
        /* DELETE_FAILED_DIALOG */ "Erro de Deleção de Arquivo",
        /* DELETE_FAILED_TITLE */ "Não é possível deletar os arquivos.",
        /* DELETE_FAILED_MESSAGE */ "Os arquivos e/ou diretórios a seguir não podem ser deletados (provavelmente as origens incluem violações de permissão, uso por outro programa e violações do estado de controle de origem). Você precisará deletar esses itens diretamente do sistema de arquivos.",
        /* DELETE_FILE_TITLE */ "Confirmar Deleção",
        /* DELETE_FILE_SHOW_USAGES */ "Mostrar &Usos >>",
        /* DELETE_FILE_HIDE_USAGES */ "<< Ocultar &Usos",
        /* DELETE_FILE_CONFIRM_MESSAGE */ "Tem certeza de que deseja excluir {0}?",
        /* DELETE_FILE_FINDING_USAGES */ "Localizando usos...",
        /* DELETE_FILE_X_USAGES_FOUND */ "{0} usos encontrados",
        /* DELETE_PROJECT_ACTION_TEXT */ "Deletar Projeto",
        /* DELETE_APPLICATION_ACTION_TEXT */ "Deletar Aplicação",
        /* DELETE_MNEMONIC */ "D",
        /* DELETE_FILES_CONFIRM_MESSAGE */ "Tem certeza de que deseja deletar estes arquivos {0}?"
    };
}
