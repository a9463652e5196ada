/*
 * Receives AppLife's calls when the last started activity stops and when one starts again.
 */
package com.tortazo.life;

public interface AppLifeListener {
    void onAppPause();

    void onAppResume();
}
