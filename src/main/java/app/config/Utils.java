/*
 * Non-instantiable holder with a private constructor and no members.
 */
package app.config;

public final class Utils {
    private Utils() {
    }

}
