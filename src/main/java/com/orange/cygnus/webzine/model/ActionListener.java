/*
 * Callbacks that a SwitchableAction fires when a start is requested or its enabled state is set.
 */
package com.orange.cygnus.webzine.model;

public interface ActionListener {
    void onStarted(SwitchableAction action);

    void onStopped(SwitchableAction action);
}
