/*
 * Where an add-in's wizard appears in the host's menus; an add-in that returns none is placed by
 * the host.
 */
package oracle.ide.util;

/**
 * A menu placement of an add-in's wizard.
 */
public class MenuSpec
{
}
