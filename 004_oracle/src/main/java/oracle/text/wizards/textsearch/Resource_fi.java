package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

/**
 * <p>
 * Finnish resources for the text search wizard. Lookups are delegated to
 * the bundle resolved for the base name of <code>Resource</code>.
 * </p>
 */
public class Resource_fi extends ArrayResourceBundle
{
  static Class resourceClass;

  // Loads a class by name, turning a missing class into a linkage error.
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    } 
    catch (ClassNotFoundException cee)
    {
      throw new NoClassDefFoundError(cee.getMessage());
    }
  }

  private static final String nullString = "(null)";
  private static final ArrayResourceBundle resources = 
      (ArrayResourceBundle)ResourceBundle.getBundle(
        (resourceClass == null ? 
           (resourceClass = classForName("oracle.text.wizards.textsearch.Resource"))
            : resourceClass).getName());

  public static final int TEXTWIZARD_NAME = 0;               // >Ohjattu tekstitoiminto
  public static final int WIZARDERR1 = 1;                    // >Valitse projekti
  public static final int WIZARDERR2 = 2;                    // >Virhe  
  public static final int INVOKE_TEXTWIZARD = 3;             // K\u00E4ynnist\u00E4 ohjattu tekstitoiminto...
  public static final int CURRENT_PROJECT = 4;               // Nykyinen projekti: 
  public static final int NOT_FOUND  = 5;                     // ei l\u00F6ydy resurssista...
  public static final int WELCOME_TITLE = 6;                 // Tervetuloa k\u00E4ytt\u00E4m\u00E4\u00E4n ohjatun tekstitoiminnon versiota 
  public static final int WELCOME_TEXT = 7;                  // T\u00E4m\u00E4n ohjatun toiminnon avulla voidaan luoda hakusovellus k\u00E4ytt\u00E4m\u00E4ll\u00E4 API-tekstikohteita. Ohjattu toiminto kysyy sovelluksen luonnissa tarvittavia tietoja.\n\nJatka napsauttamalla Seuraava
  public static final int WELCOME_ERROR = 8;                 // ei l\u00F6ydy
  public static final int SUMMARY = 9;
  public static final int SUMMARY_TITLE = 10;                 // Yhteenveto
  public static final int SUMMARY_TEXT = 11;                  // Tekstihaun kuvaus on valmis.  
  public static final int SUMMARY_FINISH = 12;                // \n\n\nLuo ne napsauttamalla Valmis
  public static final int SUMMARY_FILE = 13;                  // \nTiedostot: 
  public static final int GENERATING_CODE =14;                 // Koodia luodaan. 
  public static final int SUMMARY_ERROR=15;                  // Parametreja puuttuu. Palaa ja tee valinta

  public static final int PANELONE_TITLE = 16 ;               // Sovelluksen nimi 
  public static final int PANELONE_TEXT = 17;                  // Sijainti ja sovelluksen nimi alustetaan nykyisen projektin oletusarvojen mukaan. Luo sovellus toiseen sijaintiin tai eri nimell\u00E4 vaihtamalla n\u00E4m\u00E4 arvot. Sovelluksen nimi liitet\u00E4\u00E4n kaikkien luotujen tiedostojen alkuun. Kaikki t\u00E4ss\u00E4 ohjatussa toiminnossa luotavat tiedostot sijoitetaan alla m\u00E4\u00E4ritettyyn sijaintiin.
  public static final int DIRECTORY_NAME = 18;                 // Hakemiston nimi:
  public static final int BROWSER = 19;                        // Se&laa...
  public static final int APPLICATION_NAME = 20;               // oma haku
  public static final int PANELTWO_TITLE = 21;                 // Yhteys
  public static final int BUTTON_NEW = 22;                     // Uusi...
  public static final int BUTTON_EDIT = 23;                    // Muokkaa...
  public static final int LABEL_DRIVER = 24;                   // Ohjain
  public static final int LABEL_USERNAME = 25;                 // K\u00E4ytt\u00E4j\u00E4tunnus
  public static final int LABEL_URL = 26;                      // URL-osoite
  public static final int LABEL_CONNECTION = 27;               // Yhteys:
  public static final int MESSAGE_CONNECTION_PROMPT = 28;      // Valitse nimetty yhteys, joka viittaa k\u00E4ytt\u00F6\u00F6notossa k\u00E4ytett\u00E4v\u00E4\u00E4n tietokantaan.
  public static final int PANELTHREE_TITLE = 29;               // Hae taulusta ja sarakkeesta
  public static final int TABLE_NAME  = 30;                    // Taulun nimi:
  public static final int COLUMN_NAME  = 31;                   // Sarakkeen nimi:
  public static final int PANELTHREE_TEXT   = 32;              // Valitse yksi taulu, josta haetaan, ja valitse yksi sarake, johon luodaan CONTEXT-indeksi ja suoritetaan haut. Vain haettavat sarakkeet n\u00E4ytet\u00E4\u00E4n. Niiss\u00E4 on k\u00E4ytett\u00E4v\u00E4 seuraavia tyyppej\u00E4: VARCHAR2, BLOB, CLOB, BFILE
  public static final int PANELFOUR_TITLE  = 33;               // N\u00E4ytett\u00E4v\u00E4t sarakkeet
  public static final int PANELFOUR_TEXT = 34;                 // Valitse hakusivulla n\u00E4ytett\u00E4v\u00E4t sarakkeet.
  public static final int FROM_HEADER = 35;                    // K\u00E4ytett\u00E4viss\u00E4 olevat sarakkeet:
  public static final int TO_HEADER = 36;                      // Valitut sarakkeet:  
  public static final int PANELFIVE_TITLE = 37;                // Hakusivun r\u00E4\u00E4t\u00E4l\u00F6inti
  public static final int PANELFIVE_TEXT = 38;                 // Sy\u00F6t\u00E4 kullakin hakutulossivulla n\u00E4ytett\u00E4vien alkioiden m\u00E4\u00E4r\u00E4 sek\u00E4 hakusovelluksessa k\u00E4ytett\u00E4v\u00E4t tekstiasiakirjapalvelujen tyypit.
  public static final int DOC_SERVICE = 39;                    // Tekstiasiakirjapalvelut:
  public static final int ITEM_NUM = 40;                       // Alkioiden m\u00E4\u00E4r\u00E4 sivulla:
  public static final int MARKUP = 41;                         // Muotoilu
  public static final int HIGHLIGHT = 42;                      // Korostus
  public static final int THEME = 43;                          // Teema
  public static final int GIST = 44;                            // Ydin
  public static final int PANELSIX_TITLE = 45;                  // Muoto ja tyyppi 
  public static final int PANELSIX_TEXT = 46;                   // Valitse haettavan asiakirjan muoto ja luotavan l\u00E4hdetiedoston tyyppi.
  public static final int DOC_FORMAT = 47;                      // Asiakirjan muoto:
  public static final int SOURCE_TYPE  = 48;                    // L\u00E4hdetyyppi:
  public static final int JSP = 49;                             // jsp
  public static final int PSP  = 50;                            // psp
  public static final int HTML = 51;                            // html
  public static final int BINARY = 52;                          // binaari
  public static final int TEXT = 53;                            // teksti
  public static final int CONNECTION_ERROR  = 54;               // Virheellinen tietokantayhteys
  public static final int SEARCH_FOR  = 55;                     // Hae:
  public static final int SCORE = 56;                             // Pistem\u00E4\u00E4r\u00E4
  public static final int DOCU_SERVICE  = 57;                   // Asiakirjapalvelut
  public static final int TEXT_SEARCH  = 58;                    // Tekstihaku
  public static final int THEME_TITLE  = 59;                    //Asiakirjan teemat
  public static final int DOCUMENT_THEMES = 60;                 // Asiakirjan 50 k\u00E4ytetyint\u00E4 teemaa
  public static final int THEME_NAME = 61;                      // Teeman nimi
  public static final int THEME_WEIGHT  = 62;                   // Teeman paino
  public static final int PREVIOUS = 63;                        // edellinen
  public static final int NEXT = 64;                            // seuraava
  public static final int SEARCH =65;                           // Hae
  public static final int FILE_NOT_OPEN = 66;                    // Tiedostoa ei voi avata.
  public static final int RESULTS = 67;                          // Tulokset
  public static final int MATCH = 68;                            // vastinetta
  public static final int NO_MATCH =69;                         // Vastineita ei l\u00F6ydy
  public static final int HTM =70;                              // HTML
  public static final int WIZARDERR =71;                        // Sy\u00F6tevirhe
  public static final int WIZARDERR3 =72;                        // Virheellinen hakemiston nimi, tiedostoja ei voi luoda

  
  public static Object getObj(int msgNum)
  {
    return resources.getObjectImpl(msgNum);
  }

  public static String getString(int msgNum)
  {
    return resources.getStringImpl(msgNum);
  }

  public static char getChar(int msgNum)
  {
    return resources.getCharImpl(msgNum);
  }                                     

  public static Integer getInteger(int msgNum)
  {
    return resources.getIntegerImpl(msgNum);
  }

  public static char getMnemonic(int msgNum)
  {
    return resources.getMnemonicImpl(msgNum);
  }

  public static KeyStroke getAccelerator(int msgNum)
  {
    return resources.getAcceleratorImpl(msgNum);
  }

  public static Icon getIcon(int msgNum)
  {
    return resources.getIconImpl(msgNum);
  }

  public static Image getImage(int msgNum)
  {
    return resources.getImageImpl(msgNum);
  }

  // Null arguments are shown as "(null)" and restored afterwards.
  public static String format(int msgNum, Object[] args)
  {
    String str;
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        args[i] = nullString;
      }
    }
    str = MessageFormat.format(getString(msgNum), args);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == nullString) {
        args[i] = null;
      }
    }
    return str;
  }

  public static String format(int msgNum, Object arg0)
  {
    return MessageFormat.format(getString(msgNum), new Object[] { (arg0 == null) ? nullString: arg0 });
  }

  public static String format(int msgNum, Object arg0, Object arg1)
  {
    return MessageFormat.format(getString(msgNum), new Object[] { (arg0 == null) ? nullString: arg0,
                                                                  (arg1 == null) ? nullString: arg1 });
  }

  public static String format(int msgNum, Object arg0, Object arg1, Object arg2)
  {
    return MessageFormat.format(getString(msgNum), new Object[] { (arg0 == null) ? nullString: arg0,
                                                                  (arg1 == null) ? nullString: arg1,
                                                                  (arg2 == null) ? nullString: arg2 });
  }

  protected Object[] getContents()
  {
    return contents;
  }
  
  private static final Object[] contents =
  {
    "Ohjattu tekstitoiminto", 
    "Valitse projekti", 
    "Virhe", 
    "Käynnistä ohjattu tekstitoiminto...",
    "Nykyinen projekti: ",
    "ei löydy resurssista...",
    "Tervetuloa käyttämään ohjatun tekstitoiminnon versiota",
    "Tämän ohjatun toiminnon avulla voidaan luoda hakusovellus käyttämällä API-tekstikohteita. Ohjattu toiminto kysyy sovelluksen luonnissa tarvittavia tietoja.\n\nJatka napsauttamalla Seuraava",
    "ei löydy",
    "Yhteenveto",
    "Tekstihaun kuvaus on valmis.",
    "\n\nluodaan seuraavaan hakemistoon: \n\n",
    "\n\n\nLuo ne napsauttamalla Valmis",
    "\nTiedostot: ",
    "Koodia luodaan.",
    "Parametreja puuttuu. Palaa ja tee valinta",
    "Sovelluksen nimi",
    "Sijainti ja sovelluksen nimi alustetaan nykyisen projektin oletusarvojen mukaan. Luo sovellus toiseen sijaintiin tai eri nimellä vaihtamalla nämä arvot. Sovelluksen nimi liitetään kaikkien luotujen tiedostojen alkuun. Kaikki tässä ohjatussa toiminnossa luotavat tiedostot sijoitetaan alla määritettyyn sijaintiin.",
    "Hakemiston nimi:",
    "Se&laa...",
    "oma haku",
    "Yhteys",
    "Uusi...",
    "Muokkaa...",
    "Ohjain",
    "Käyttäjätunnus",
    "URL-osoite",
    "Yhteys:",
    "Valitse nimetty yhteys, joka viittaa käyttöönotossa käytettävään tietokantaan.",
    "Hae taulusta ja sarakkeesta",
    "Taulun nimi:",
    "Sarakkeen nimi:",
    "Valitse yksi taulu, josta haetaan, ja valitse yksi sarake, johon luodaan CONTEXT-indeksi ja suoritetaan haut. Vain haettavat sarakkeet näytetään. Niissä on käytettävä seuraavia tyyppejä: VARCHAR2, BLOB, CLOB, BFILE.",
    "Näytettävät sarakkeet",
    "Valitse hakusivulla näytettävät sarakkeet.",
    "Käytettävissä olevat sarakkeet:",
    "Valitut sarakkeet:",
    "Hakusivun räätälöinti",
    "Syötä kullakin hakutulossivulla näytettävien alkioiden määrä sekä hakusovelluksessa käytettävät tekstiasiakirjapalvelujen tyypit.",
    "Tekstiasiakirjapalvelut:",
    "Alkioiden määrä sivulla:",
    "Muotoilu",  //markup
    "Korostus",  //highlight
    "Teema",  //theme
    "Ydin",  //gist
    "Muoto ja tyyppi",
    "Valitse haettavan asiakirjan muoto ja luotavan lähdetiedoston tyyppi.",
    "Asiakirjan muoto:",
    "Lähdetyyppi:",    
    "jsp",
    "psp",
    "html",
    "binaari",
    "teksti",
    "Virheellinen tietokantayhteys",
    "Hae:",
    "Pistemäärä",
    "Asiakirjapalvelut",
    "Tekstihaku",
    "Asiakirjan teemat",
    "Asiakirjan 50 käytetyintä teemaa",
    "Teeman nimi",
    "Teeman paino",
    "edellinen",
    "seuraava", 
    "Hae",
    "Tiedostoa ei voi avata.",
    "Tulokset",
    "vastinetta",
    "Vastineita ei löydy",
    "HTML",
    "Syötevirhe",
    "Virheellinen hakemiston nimi, tiedostoja ei voi luoda",
  };
}
