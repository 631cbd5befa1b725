/* Stand-in for Google Play services' Feature (play-services-basement is not on the class path): a named, versioned API
 * feature, as far as app/api/MissingFeatureException prints it. */
package com.google.android.gms.common;

public class Feature {
    private final String name;
    private final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }

    @Override
    public String toString() {
        return name + " (" + version + ")";
    }
}
