/*
 * Observable loading state. start marks it loading and resets the position to 0. finish marks it
 * done and records a success flag and a position. Both notify observers.
 */
package com.orange.cygnus.webzine.model;

import java.util.Observable;

public class LoadingState extends Observable {
    private int state;
    private int errorFlag;
    private int position;
    private String key;

    public LoadingState(String key) {
        this.key = key;
    }

    public int getState() {
        return state;
    }

    public void finish(boolean success, int position) {
        state = 0;
        errorFlag = success ? 0 : 1;
        this.position = position;

        // Without setChanged, notifyObservers would notify no one.
        setChanged();
        notifyObservers();
    }

    public void start() {
        state = 1;
        position = 0;
        setChanged();
        notifyObservers();
    }
}
