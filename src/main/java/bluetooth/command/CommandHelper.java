/*
 * Declares a package-private class with no members.
 */
package bluetooth.command;

class CommandHelper {
}
