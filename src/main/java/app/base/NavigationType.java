/*
 * Three navigation kinds, with ordinal 0 for NONE, 1 for MENU and 2 for BACK.
 */
package app.base;

public enum NavigationType {
  NONE,
  MENU,
  BACK
}
