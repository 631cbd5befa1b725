/*
 * Declares a client contract: binding an account, connecting and disconnecting, reporting
 * connection and readiness state, handling connection errors, and requesting a remote service for
 * a set of scopes.
 */
package app.api;

import account.AccountAccessor;

import java.util.Set;

public interface ApiClient {
    int getApiVersion();

    void bindAccount(AccountAccessor account);

    Set getScopes();

    s3.d_2[] getAvailableFeatures();

    void connect();

    void disconnect();

    boolean isConnected();

    boolean isConnecting();

    boolean isReady();

    void onConnectionError(v3.d_2 status);

    void setAccountName(String accountName);

    String getEndpointPackageName();

    void requestRemoteService(v3.i_2 code, Set scopes);
}
