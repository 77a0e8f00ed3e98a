/*
 * Serves Brazilian Portuguese strings for the text search wizard as an array-backed resource
 * bundle, with a static facade that looks values up by integer key. The static accessors do not
 * read this class's array directly. They delegate to one bundle, fetched when the class
 * initializes through ResourceBundle.getBundle for the Resource base name under the default
 * locale, so they return this file's strings only when that lookup resolves here. getContents
 * hands the array to the bundle machinery, and each int constant is a position in that array.
 */
package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

public class Resource_pt_BR extends ArrayResourceBundle {
    /**
     * Starts null and is filled by the ternary in the resources initializer, so loadClass runs
     * once while the class initializes.
     */
    static Class resourceClass;
    /**
     * Stands in for null format arguments so MessageFormat prints a visible marker; format(int,
     * Object[]) also uses this object's identity to find the slots it must put back to null.
     */
    private static final String nullString = "(null)";

    /**
     * Wraps the checked ClassNotFoundException in the unchecked NoClassDefFoundError so the call
     * can sit in a static field initializer without a try block; if the base class is absent,
     * initializing this class fails with that error.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * getBundle resolves the base name against the default locale and falls back along the locale
     * chain, so with a non-Brazilian default these accessors serve another bundle's strings. The
     * cast requires the bundle found to be an ArrayResourceBundle, or class initialization fails
     * with ClassCastException.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)ResourceBundle.getBundle((resourceClass==null?
        (resourceClass=loadClass("oracle.text.wizards.textsearch.Resource")):
        resourceClass).getName());

//!! These constants *must* be kept in synch with indicies in 'contents'
    public static final int TEXTWIZARD_NAME = 0;
    /**
     * Each value is the position of its string in contents, from 0 up to 72 for WIZARDERR3, so
     * contents holds 73 entries; inserting one entry shifts every later key.
     */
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
     * Each typed getter passes the key unchanged to the matching Impl method of the shared bundle,
     * not of this instance; what happens for a key outside 0 to 72 is left to ArrayResourceBundle.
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
    /**
     * Replaces nulls in the caller's array in place, formats, then restores them, so the array is
     * mutated only during the call. Example: with a pattern "{0} em {1}" and args {null, "x"}, the
     * result is "(null) em x" and args[0] is null again on return. A null args array throws
     * NullPointerException at args.length.
     */
    public static String format(int key, Object[] args) {
        for(int i=0; i<args.length; i++)
            if(args[i]==null)
                args[i] = nullString;
        String msg = MessageFormat.format(getString(key), args);
        // The check is by reference, so only slots still holding the placeholder object itself are
        // reset to null.
        for(int i=0; i<args.length; i++)
            if(args[i]==nullString)
                args[i] = null;
        return msg;
    }
    /**
     * The fixed-arity overloads reassign only their own parameters, so the caller's values are
     * untouched; MessageFormat's varargs form wraps them in a fresh array.
     */
    public static String format(int key, Object p1) {
        if(p1==null)
            p1 = nullString;
        return MessageFormat.format(getString(key), p1);
    }
    public static String format(int key, Object p1, Object p2) {
        if(p1==null)
            p1 = nullString;
        if(p2==null)
            p2 = nullString;
        return MessageFormat.format(getString(key), p1, p2);
    }
    /**
     * A pattern naming {3} or higher gets no value here, and MessageFormat leaves such a
     * placeholder in the output as written.
     */
    public static String format(int key, Object p1, Object p2, Object p3) {
        if(p1==null)
            p1 = nullString;
        if(p2==null)
            p2 = nullString;
        if(p3==null)
            p3 = nullString;
        return MessageFormat.format(getString(key), p1, p2, p3);
    }

    protected Object[] getContents() {
        return contents;
    }
    /**
     * Rows stay in key order, and each marker comment shows its index; entries 11 to 13 begin with
     * line breaks that are part of the text.
     */
    private static final Object[] contents = {
/* 0*/  "Assistente de Texto",
/* 1*/  "Selecione um Projeto",
/* 2*/  "Atenção",
/* 3*/  "Chamar Assistente de Texto...",
/* 4*/  "Projeto Atual: ",
/* 5*/  "não encontrado no recurso...",
/* 6*/  "Bem-vindo ao Assistente de Texto",
/* 7*/  "Este assistente vai ajudá-lo a criar uma aplicação de pesquisa usando APIs de texto. Este assistente solicitará algumas informações para criar a aplicação.\n\nClique em Próximo para continuar",
/* 8*/  "não encontrado",
/* 9*/  "Resumo",
/*10*/  "Você acabou de descrever o texto de sua pesquisa.",
/*11*/  "\n\nserá criado no seguinte diretório: \n\n",
/*12*/  "\n\n\nClique em Finalizar para gerá-los",
/*13*/  "\nArquivos: ",
/*14*/  "Gerando código!",
/*15*/  "Alguns parâmetros não foram encontrados; volte e faça a sua seleção",
/*16*/  "Nome da Aplicação",
/*17*/  "A localização e o nome da aplicação são inicializados com base nos defaults do projeto atual. Altere esses valores para criar a aplicação em outro local ou com outro nome. O nome da aplicação passará a ser o prefixo de todos os arquivos criados. Todos os arquivos criados por este assistente serão colocados no local especificado abaixo.",
/*18*/  "Nome do Diretório:",
/*19*/  "&Procurar...",
/*20*/  "minha pesquisa",
/*21*/  "Conexão",
/*22*/  "Novo...",
/*23*/  "Editar...",
/*24*/  "Driver",
/*25*/  "Nome do Usuário",
/*26*/  "URL",
/*27*/  "Conexão:",
/*28*/  "Selecione a conexão nomeada que faz referência ao banco de dados no qual deseja fazer a disponibilização.",
/*29*/  "Pesquisar Tabela e Coluna",
/*30*/  "Nome da Tabela:",
/*31*/  "Nome da Coluna:",
/*32*/  "Escolha uma tabela em que deseja pesquisar; em seguida, selecione uma coluna na qual deseja criar um índice de CONTEXT e onde deseja pesquisar; portanto, apenas as colunas pesquisáveis serão exibidas e elas deverão ter os seguintes tipos: VARCHAR2, BLOB, CLOB ou BFILE.",
/*33*/  "Exibir Colunas",
/*34*/  "Selecione as colunas que deseja exibir na página de pesquisa.",
/*35*/  "Colunas Disponíveis:",
/*36*/  "Colunas Selecionadas:",
/*37*/  "Personalizar Página de Pesquisa",
/*38*/  "Informe o número de itens que deseja exibir por página de resultado da pesquisa e selecione os Tipos do Serviço de Documento que deseja aplicar à sua aplicação de pesquisa.",
/*39*/  "Serviços de Documento de Texto:",
/*40*/  "Número de itens por página:",
/*41*/  "Marcação",
/*42*/  "Destaque",
/*43*/  "Tema",
/*44*/  "Assunto",
/*45*/  "Formato e Tipo",
/*46*/  "Selecione o formato do documento em que deseja pesquisar; selecione também o tipo do arquivo-fonte que deseja criar.",
/*47*/  "Formato do Documento:",
/*48*/  "Tipo do Arquivo-Fonte:",
/*49*/  "jsp",
/*50*/  "psp",
/*51*/  "html",
/*52*/  "binário",
/*53*/  "texto",
/*54*/  "Conexão de banco de dados inválida",
/*55*/  "Procurar:",
/*56*/  "Pontuação",
/*57*/  "Serviços de Documento",
/*58*/  "Pesquisa de Texto",
/*59*/  "Temas do documento",
/*60*/  "Os 50 principais temas do documento",
/*61*/  "Nome do Tema",
/*62*/  "Peso do Tema",
/*63*/  "anterior",
/*64*/  "próximo",
/*65*/  "Pesquisar",
/*66*/  "Não foi possível abrir o arquivo!",
/*67*/  "Resultados",
/*68*/  "correspondências",
/*69*/  "Não há correspondente",
/*70*/  "HTML",
/*71*/  "Erro de Entrada",
/*72*/  "Nome do diretório é inválido; não é possível gerar os arquivos"
    };
}
