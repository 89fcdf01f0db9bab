/*
 * Declares an empty helper class with no fields or methods.
 */
package priv.songxusheng.Helper;

public class ImageHelper {
}
