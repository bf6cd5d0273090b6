package com.sellerex.titan;

/**
 * The game activity as the licence helper sees it: runs the helper's results on the game's view,
 * where they reach the engine.
 */
public interface GamAppViewRunner {
    void runOnGameAppView(Runnable runnable);
}
