/* Stand-in for Google Play services' Result (play-services-basement is not on the class path): the type that
 * app/api/ResultListener receives; it calls none of its members. */
package com.google.android.gms.common.api;

public interface Result {
}
