/*
 * Callbacks fired when a connection completes or is suspended with an int.
 */
package app.api;

public interface ConnectionListener {

    void onConnected();

    void onConnectionSuspended(int health);
}
