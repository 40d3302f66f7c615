/*
 * Defines the two clipboard actions, copy and paste, as lowercase constants.
 */
package app.selection2;

enum ClipAction {
    copy,
    paste;
}
