package oracle.cluster.wlm.container.resources;

import java.util.ListResourceBundle;

/**
 * Wlmf message bundle.
 */
public class WlmfMsg_de extends ListResourceBundle implements WlmfMsgID
{

  /**
   * Constructor
   */
  public WlmfMsg_de()
  {
  }

  /**
   * @see ListResourceBundle#getContents()
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static private final Object[][] contents = 
  {
    {"Wlmf-3002", new String[] 
    { 
      "Der Quality of Service-Management-(QoS)-Benutzer {0} ist nicht berechtigt, diesen Vorgang {1} auszuf\u00fchren.", 
      "*Cause: The Quality of Service Management (QoS) user did not have the persmission to perform this operation.",
      "*Ma\u00dfnahme: Pr\u00fcfen Sie das Setup der JAVA-Sicherheits-Policy, und erteilen Sie dem Quality of Service-Management-(QoS)-Benutzer die geeignete Sicherheitsberechtigung, wenn er diese Berechtigung besitzen soll." +
    " Andernfalls ist dies das erwartete Verhalten." }},

    {"Wlmf-3003", new String[] 
    {
      "Der Quality of Service-Management-(QoS)-Service-Benutzer ist nicht berechtigt, das JAVA-Sicherheits-Subject abzurufen, das dem aktuellen Zugriffskontrollkontext {0} zugeordnet ist.", 
      "*Cause: The Quality of Service Management (QoS) service user did not have the permission to get the JAVA security Subject object within the current access control context.",
      "*Ma\u00dfnahme: Pr\u00fcfen Sie die Einrichtung der Sicherheits-Policy, und gew\u00e4hren Sie diesem Benutzer die entsprechende Berechtigung." }},

    {"Wlmf-3004", new String[] 
    {
      "Versions\u00fcberpr\u00fcfung nicht erfolgreich oder nicht ausgef\u00fchrt. Vorgang konnte nicht ausgef\u00fchrt werden." ,
      "*Cause: The operation to exchange the supported version numbers between the server and the client had not been called or had failed.",
      "*Ma\u00dfnahme: Dies ist ein interner Fehler. Wenden Sie sich an den Oracle Support." }},

    {"Wlmf-3005", new String[] 
    {
      ".ear-Datei der Anwendung ist besch\u00e4digt.", 
      "*Cause: Quality of Service Management (QoS) .ear file was corrupt.",
      "*Ma\u00dfnahme: Wenden Sie sich an den Oracle Support." }},

    {"Wlmf-3006", new String[] 
    {
      "Nicht unterst\u00fctzte Version. Der Client unterst\u00fctzt die Versionen {0} bis {1}.", 
      "*Cause: Version numbers supported in the client were not supported by this Quality of Service Management (QoS) service.",
      "*Ma\u00dfnahme: Wenden Sie sich an den Oracle Support." }},

    {"Wlmf-3007", new String[] 
    {
      "Erforderliches Policy-Set ist nicht vorhanden." ,
      "*Cause: There was no policy set in persistent storage.",
      "*Ma\u00dfnahme: Erstellen Sie ein neues Policy-Set." }},

    {"Wlmf-3008", new String[] 
    {
      "Ung\u00fcltiges Argument. Argument {0} wurde mit Wert {1} bereitgestellt.", 
      "*Cause: The specified value of the argument was invalid.",
      "*Ma\u00dfnahme: Wenden Sie sich an den Oracle Support." }},

    {"Wlmf-3009", new String[] 
    {
      "Das Policy-Set ist besch\u00e4digt." ,
      "*Cause: The Quality of Service Management (QoS) policy set retrieved from persistent storage was corrupt.",
      "*Ma\u00dfnahme: Erstellen Sie ein neues Policy-Set, und aktivieren Sie Quality of Service-Management (QoS)." }},

    {"Wlmf-3010", new String[] 
    {
      "Im persistenten Speicher von QoS ist kein Policy-Set vorhanden." , 
      "*Cause: The policy set was not found in Quality of Service Management (QoS) persistent storage.",
      "*Ma\u00dfnahme: Erstellen Sie ein neues Policy-Set, und aktivieren Sie Quality of Service-Management (QoS)." }},

    {"Wlmf-3011", new String[] 
    {
      "QoS ist nicht aktiviert." ,
      "*Cause: Quality of Service Management (QoS) was not enabled for this operation.",
      "*Ma\u00dfnahme: Aktivieren Sie Quality of Service-Management (QoS), und wiederholen Sie den Vorgang." }},

    {"Wlmf-3012", new String[] 
    {
      "Die Komponente {0} versuchte, von Status {1} in {2} \u00fcberzugehen. Der aktuelle Status ist jedoch {3}. Dies ist ung\u00fcltig.", 
      "*Cause: This is an internal error.",
      "*Ma\u00dfnahme: Wenden Sie sich mit den Trace-Informationen an den Oracle Support. Quality of Service-Management (QoS) wird automatisch neu gestartet." }},

    {"Wlmf-3013", new String[] 
    {
      "QoS-Implementierungsaktion-ID {0} ist abgelaufen.", 
      "*Cause: The Quality of Service Management (QoS) implement action ID has expired.",
      "*Ma\u00dfnahme: Implementieren Sie eine aktuelle Empfehlung." }},

    {"Wlmf-3014", new String[] 
    {
      "Die Was-w\u00e4re-wenn-Analyse konnte nicht ausgef\u00fchrt werden." ,
      "*Cause: Quality of Service Management (QoS) is unable to perform the What If Analysis because its timestamp is invalid or expired.",
      "*Ma\u00dfnahme: F\u00fchren Sie eine andere Was-w\u00e4re-wenn-Analyse aus."}},

    {"Wlmf-3015", new String[] 
    {
      "Die Aktion {0} wird ausgef\u00fchrt und wird um {1} abgeschlossen sein. Die aktuelle Zeit ist {2}.", 
      "*Cause: Unable to execute the action because a previous action has not completed.",
      "*Ma\u00dfnahme: Warten Sie, bis die aktuelle Aktion abgeschlossen ist."}},

    {"Wlmf-3016", new String[] 
    {
      "Ein interner Fehler ist aufgetreten." , 
      "*Cause: This is an internal error.",
      "*Ma\u00dfnahme: Wenden Sie sich mit den Quality of Service-Management-(QoS)-Log-Informationen an den Oracle Support. Clusterware hat Quality of Service-Management (QoS) automatisch neu gestartet."}},

    {"Wlmf-3017", new String[] 
    {
      "Das Betriebssystem hat einen Fehler gemeldet." ,
      "*Cause: There was a problem in the operating system.",
      "*Ma\u00dfnahme: Pr\u00fcfen Sie die Exception und die zugeh\u00f6rigen Fehlermeldungen auf Details, und beheben Sie das Problem." +
    " Aktivieren Sie dann Quality of Service-Management (QoS)."}},

    {"Wlmf-3018", new String[] 
    {
      "QoS-Service ist nicht im erwarteten Zustand." , 
      "*Cause: Quality of Service Management (QoS) was not in the correct state to perform the requested operation.",
      "*Ma\u00dfnahme: Wiederholen Sie den Vorgang in K\u00fcrze."}},

    {"Wlmf-3019", new String[] 
     {
    "Erforderliche Library konnte nicht geladen werden." , 
    "*Cause: A library which Quality of Service Management (QoS) depends upon could not be loaded.",
    "*Ma\u00dfnahme: Wenden Sie sich an Oracle Support."}},

    {"Wlmf-3020", new String[] 
    {
      "Angeforderte Ma\u00dfnahme wurde nicht implementiert." , 
      "*Cause: Quality of Service Management (QoS) detects a change in system state that invalidates the performance projections.",
      "*Ma\u00dfnahme: Implementieren Sie eine aktuelle Empfehlung." }},

    {"Wlmf-3021", new String[] 
    {
      "Persistenter Schl\u00fcssel {0} hatte ung\u00fcltigen Wert." , 
      "*Cause: The service found a corrupt key value.",
      "*Ma\u00dfnahme: Wenden Sie sich an Oracle Support." }},

    {"Wlmf-3022", new String[] 
    {
      "Policy-Set oder Policy fehlerhaft.", 
      "*Cause: The service has detected a corruption in the policy set or policy keys.",
      "*Ma\u00dfnahme: \u00dcbertragen Sie ein neues Policy-Set, und aktivieren Sie den Service neu." }},

    {"Wlmf-3023", new String[] 
    {
      "Persistenter Speicher nicht gefunden.", 
      "*Cause: The persistent storage could not be found.",
      "*Ma\u00dfnahme: Wenden Sie sich an Oracle Support." }},

      
    {"Wlmf-3024", new String[] 
    {
      "F\u00fcr die Aktivierung von DBWLM wird nur der Parameter LOCAL unterst\u00fctzt", 
      "*Cause: The GLOBAL parameter value was set to enable DBWLM.",
      "*Ma\u00dfnahme: Wenden Sie sich an Oracle Support." }},

    {"Wlmf-3025", new String[] 
    {
      "Ung\u00fcltiges Argument. Argument {0} wurde mit Wert {1} bereitgestellt und muss niedriger sein als Argument {2} mit Wert {3}.", 
      "*Cause: The specified value of the argument was invalid.",
      "*Ma\u00dfnahme: Wenden Sie sich an Oracle Support." }},
    
    {"Wlmf-3026", new String[] 
    {
      "Dies ist die Standard-Policy." , 
      "*Cause: None.",
      "*Ma\u00dfnahme: Keine." }},
    
    {"99999", new String[] 
    {
      "Dummy-Meldung" , 
      "Cause",
      "Ma\u00dfnahme" }},
    
  };
}
