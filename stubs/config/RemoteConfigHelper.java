/* Stand-in for the app's Firebase Remote Config wrapper (Firebase is not served): every flag has its default, false. */
package config;

public final class RemoteConfigHelper {
    private static final RemoteConfigHelper INSTANCE = new RemoteConfigHelper();

    public static RemoteConfigHelper instance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return false;
    }
}
