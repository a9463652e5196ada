/*
 * Hands out a single OpenUri instance that the whole process shares.
 */
package com.tortazo.openuri;

public class OpenUriManager {
    private static final OpenUri OPEN_URI = new OpenUri();

    public static OpenUri getOpenUri() {
        return OPEN_URI;
    }
}
