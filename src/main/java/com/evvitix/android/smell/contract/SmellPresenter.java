/*
 * Declares connecting by mac, disconnecting, and starting or stopping smell with three int
 * settings.
 */
package com.evvitix.android.smell.contract;

public interface SmellPresenter {

    void connect(String mac);

    void disconnect();

    void startSmell(int lightColorIntIndex, int time, int offset);

    void stopSmell();
}
