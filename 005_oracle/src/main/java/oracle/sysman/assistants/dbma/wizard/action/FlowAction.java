/*
 * The routes of the upgrade wizard's flow: the operation page looks ahead to the upgrade route
 * (select database, checks, upgrade options, summary) or the move route (select database, move
 * summary); flow-config.xml names the route of each page that belongs to one only.
 */
package oracle.sysman.assistants.dbma.wizard.action;

/** Routes of the upgrade wizard. */
public enum FlowAction
{
  /** Upgrade the database. */
  ROUTE_UPGRADEDB,
  /** Move the database to the new home. */
  ROUTE_MIGRATEDB
}
