/*
 * Keeps twelve int constants in one public static array that any class can read.
 */
package app.styles;

public abstract class AttrIds {
  public static final int[] attrIds = {
    16842948,
    16842987,
    16842993,
    2130969107,
    2130969108,
    2130969109,
    2130969110,
    2130969111,
    2130969297,
    2130969648,
    2130969733,
    2130969744
  };
}
