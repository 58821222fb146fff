/*
 * Replacement for the LitePal library's model base class (not served by any registry here): the
 * app's models extend it and call none of its members.
 */
package org.litepal.crud;

public class LitePalSupport {
}
