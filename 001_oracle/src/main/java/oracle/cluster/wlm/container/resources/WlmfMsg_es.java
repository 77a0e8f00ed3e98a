package oracle.cluster.wlm.container.resources;

import java.util.ListResourceBundle;

/**
 * Wlmf message bundle.
 */
public class WlmfMsg_es extends ListResourceBundle implements WlmfMsgID
{

  /**
   * Constructor
   */
  public WlmfMsg_es()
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
    {"Wlmf-3002", new String[] {
      "El usuario de Gesti\u00f3n de Calidad de Servicio (QoS) {0} no est\u00e1 autorizado para realizar esta operaci\u00f3n {1}.", 
      "*Cause: The Quality of Service Management (QoS) user did not have the persmission to perform this operation.",
      "*Acci\u00f3n: Compruebe la configuraci\u00f3n de pol\u00edticas de seguridad de JAVA y otorgue al usuario de Gesti\u00f3n de Calidad de Servicio (QoS)" +
    " el permiso de seguridad apropiado en caso de que deba tenerlo. De lo contrario, este es el comportamiento esperado." }},

    {"Wlmf-3003", new String[] {
      "El usuario del servicio de Gesti\u00f3n de Calidad de Servicio (QoS) no tiene permisos para obtener el sujeto de seguridad de JAVA asociado al contexto de control de acceso {0} actual.", 
      "*Cause: The Quality of Service Management (QoS) service user did not have the permission to get the JAVA security Subject object within the current access control context.",
      "*Acci\u00f3n: Compruebe la configuraci\u00f3n de pol\u00edticas de seguridad y otorgue a este usuario el permiso en caso de que deba tenerlo." }},

    {"Wlmf-3004", new String[] {
      "La comprobaci\u00f3n de la versi\u00f3n ha fallado o no se ha realizado. No se ha podido realizar la operaci\u00f3n." ,
      "*Cause: The operation to exchange the supported version numbers between the server and the client had not been called or had failed.",
      "*Acci\u00f3n: \u00c9ste es un error interno. P\u00f3ngase en contacto con los Servicios de Soporte Oracle para obtener ayuda." }},

    {"Wlmf-3005", new String[] {
      "El archivo .ear de la aplicaci\u00f3n est\u00e1 corrupto.", 
      "*Cause: Quality of Service Management (QoS) .ear file was corrupt.",
      "*Acci\u00f3n: P\u00f3ngase en contacto con los Servicios de Soporte Oracle para obtener ayuda." }},

    {"Wlmf-3006", new String[]  {
        "Versi\u00f3n no soportada. El cliente soporta las versiones {0} a {1}.", 
        "*Cause: Version numbers supported in the client were not supported by this Quality of Service Management (QoS) service.",
        "*Acci\u00f3n: P\u00f3ngase en contacto con los Servicios de Soporte Oracle para obtener ayuda." }},

    {"Wlmf-3007", new String[] {
      "No existe el juego de pol\u00edticas necesario." ,
      "*Cause: There was no policy set in persistent storage.",
      "*Acci\u00f3n: Cree un nuevo juego de pol\u00edticas." }},

    {"Wlmf-3008", new String[] {
      "Argumento no v\u00e1lido. Se ha proporcionado un argumento {0} con el valor {1}.", 
      "*Cause: The specified value of the argument was invalid.",
      "*Acci\u00f3n: P\u00f3ngase en contacto con los Servicios de Soporte Oracle." }},

    {"Wlmf-3009", new String[] {
      "El juego de pol\u00edticas est\u00e1 corrupto." ,
      "*Cause: The Quality of Service Management (QoS) policy set retrieved from persistent storage was corrupt.",
      "*Acci\u00f3n: Cree un nuevo juego de pol\u00edticas y active Gesti\u00f3n de Calidad de Servicio (QoS)." }},

    {"Wlmf-3010", new String[] {
      "No hay ning\u00fan juego de pol\u00edticas en el almacenamiento persistente de QoS." , 
      "*Cause: The policy set was not found in Quality of Service Management (QoS) persistent storage.",
      "*Acci\u00f3n: Cree un nuevo juego de pol\u00edticas y active Gesti\u00f3n de Calidad de Servicio (QoS)." }},

    {"Wlmf-3011", new String[] {
      "QoS no est\u00e1 activada." ,
      "*Cause: Quality of Service Management (QoS) was not enabled for this operation.",
      "*Acci\u00f3n: Active Gesti\u00f3n de Calidad de Servicio (QoS) y vuelva a intentar la operaci\u00f3n." }},

    {"Wlmf-3012", new String[] {
      "El componente {0} intent\u00f3 realizar la transici\u00f3n del estado {1} a {2}, pero el estado actual es {3}. Esto no es v\u00e1lido.", 
      "*Cause: This is an internal error.",
      "*Acci\u00f3n: P\u00f3ngase en contacto con los Servicios de Soporte Oracle con la informaci\u00f3n de rastreo."+
    " Gesti\u00f3n de Calidad de Servicio (QoS) se reiniciar\u00e1 autom\u00e1ticamente." }},

    {"Wlmf-3013", new String[] {
      "El identificador de acci\u00f3n de implantaci\u00f3n de QoS {0} ha caducado.", 
      "*Cause: The Quality of Service Management (QoS) implement action ID has expired.",
      "*Acci\u00f3n: Implemente una recomendaci\u00f3n actual." }},

    {"Wlmf-3014", new String[] {
      "No se ha podido realizar el an\u00e1lisis hipot\u00e9tico." ,
      "*Cause: Quality of Service Management (QoS) is unable to perform the What If Analysis because its timestamp is invalid or expired.",
      "*Acci\u00f3n: Realice otro an\u00e1lisis hipot\u00e9tico." }},

    {"Wlmf-3015", new String[] {
      "La acci\u00f3n {0} est\u00e1 en curso y terminar\u00e1 a las {1}. La hora actual es {2}.", 
      "*Cause: Unable to execute the action because a previous action has not completed.",
      "*Acci\u00f3n: Espere a que se complete la acci\u00f3n actual." }},

    {"Wlmf-3016", new String[] {
      "Se ha encontrado un error interno." , 
      "*Cause: This is an internal error.",
      "*Acci\u00f3n: P\u00f3ngase en contacto con los Servicios de Soporte Oracle con la informaci\u00f3n de log de Gesti\u00f3n de Calidad de Servicio (QoS)."+
    " El clusterware ha reiniciado Gesti\u00f3n de Calidad de Servicio (QoS) autom\u00e1ticamente." }},

    {"Wlmf-3017", new String[] {
      "El sistema operativo ha informado de un fallo." ,
      "*Cause: There was a problem in the operating system.",
      "*Acci\u00f3n: Compruebe la excepci\u00f3n y los mensajes de error adjuntos para obtener m\u00e1s informaci\u00f3n, y corrija el problema."+
    " A continuaci\u00f3n, active Gesti\u00f3n de Calidad de Servicio (QoS)." }},

    {"Wlmf-3018", new String[] {
      "El servicio de QoS no est\u00e1 en el estado esperado." , 
      "*Cause: Quality of Service Management (QoS) was not in the correct state to perform the requested operation.",
      "*Acci\u00f3n: Vuelva a intentar realizar la operaci\u00f3n pasado un tiempo." }},

    {"Wlmf-3019", new String[] 
     {
         "No se ha podido cargar la biblioteca necesaria." , 
         "*Cause: A library which Quality of Service Management (QoS) depends upon could not be loaded.",
         "*Acci\u00f3n: P\u00f3ngase en contacto con los Servicios de Soporte Oracle." }},

    {"Wlmf-3020", new String[] {
      "No se ha implantado la acci\u00f3n solicitada." , 
      "*Cause: Quality of Service Management (QoS) detects a change in system state that invalidates the performance projections.",
      "*Acci\u00f3n: Implante una recomendaci\u00f3n actual." }},

    {"Wlmf-3021", new String[] {
      "La clave de persistencia {0} tiene un valor no v\u00e1lido." , 
      "*Cause: The service found a corrupt key value.",
      "*Acci\u00f3n: P\u00f3ngase en contacto con los Servicios de Soporte Oracle." }},

    {"Wlmf-3022", new String[] {
      "Corrupci\u00f3n en pol\u00edtica o juego de pol\u00edticas.", 
      "*Cause: The service has detected a corruption in the policy set or policy keys.",
      "*Acci\u00f3n: Transfiera un nuevo juego de pol\u00edticas y vuelva a activar el servicio." }},

    {"Wlmf-3023", new String[] {
      "No se ha encontrado el almacenamiento persistente.", 
      "*Cause: The persistent storage could not be found.",
      "*Acci\u00f3n: P\u00f3ngase en contacto con los Servicios de Soporte Oracle." }},

    {"Wlmf-3024", new String[] {
      "Solo est\u00e1 soportado el valor de par\u00e1metro LOCAL para activar DBWLM", 
      "*Cause: The GLOBAL parameter value was set to enable DBWLM.",
      "*Acci\u00f3n: P\u00f3ngase en contacto con los Servicios de Soporte Oracle." }},

    {"Wlmf-3025", new String[] {
      "Argumento no v\u00e1lido. Se ha proporcionado un argumento ''{0}'' con el valor ''{1}'' y debe ser menor que el argumento {2} con el valor {3}.", 
      "*Cause: The specified value of the argument was invalid.",
      "*Acci\u00f3n: P\u00f3ngase en contacto con los Servicios de Soporte Oracle." }},
    
    {"Wlmf-3026", new String[] {
      "Esta es la pol\u00edtica por defecto." , 
      "*Cause: None.",
      "*Acci\u00f3n: Ninguna." }},
    
    {"99999", new String[] {
      "Mensaje ficticio" , 
      "Cause",
      "Acci\u00f3n" }},
    
  };
}
