/*
 * Base for actions that can be switched on and off and that report to a single listener.
 */
package com.orange.cygnus.webzine.model;

public abstract class SwitchableAction {
    private boolean enabled = false;
    private ActionListener listener;

    public abstract void onStart();

    public abstract void onStop();

    public boolean isEnabled() {
        return enabled;
    }

    // 同一时间只保留一个监听器
    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    // 清除监听器，不再接收通知。
    public void clearListener() {
        listener = null;
    }

    // 请求启动此操作，通知监听器。
    public void requestStart() {
        // Only the listener hears of the request; neither onStart nor the enabled flag is touched
        // here.
        if (listener != null) {
            listener.onStarted(this);
        }
    }

    public void setEnabled(boolean value) {
        // The listener receives onStopped whatever value is set.
        enabled = value;

        // 状态改变后通知监听器
        if (listener != null) {
            listener.onStopped(this);
        }
    }
}
