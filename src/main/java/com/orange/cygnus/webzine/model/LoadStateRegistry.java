/*
 * Singleton registry that hands out one LoadingState per key.
 */
package com.orange.cygnus.webzine.model;

import java.util.HashMap;
import java.util.Map;

// 按键存储加载状态的注册表
public class LoadStateRegistry {
    private Map<String, LoadingState> states = new HashMap<String, LoadingState>();

    private static LoadStateRegistry instance = null;

    private LoadStateRegistry() {
    }

    public static LoadStateRegistry getInstance() {
        if (instance == null) {
            instance = new LoadStateRegistry();
        }

        return instance;
    }

    public LoadingState getState(String key) {
        // An unknown key gets a new state that is stored, so every later call with that key
        // returns the same object and its observers stay attached.
        LoadingState loadState = states.get(key);
        if (loadState == null) {
            loadState = new LoadingState(key);
            states.put(key, loadState);
        }

        return loadState;
    }
}
