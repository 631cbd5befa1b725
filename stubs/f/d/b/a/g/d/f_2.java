/*
 * Stand-in for Google Fit's Session (Google Fit is not served), under the obfuscated name
 * DoneActivity's Fit sync builds it by: the builder a holds start a and end b in milliseconds,
 * name c, identifier d, description e and activity index f (into o0.a). It carries the same
 * session as the real-named stand-in (session), which the insert request hands on.
 */
package f.d.b.a.g.d;

import com.google.android.gms.fitness.data.Session;

import f.d.b.a.h.g.o0;

import java.util.concurrent.TimeUnit;

public final class f_2 {
    public final Session session;

    public f_2(a builder, Object unused) {
        session = new Session.Builder()
                .setName(builder.c)
                .setDescription(builder.e)
                .setIdentifier(builder.d)
                .setActivity(o0.a[builder.f])
                .setStartTime(builder.a, TimeUnit.MILLISECONDS)
                .setEndTime(builder.b, TimeUnit.MILLISECONDS)
                .build();
    }

    /** The end time in the given unit. */
    public long f(TimeUnit unit) {
        return session.getEndTime(unit);
    }

    public static final class a {
        public long a;
        public long b;
        public String c;
        public String d;
        public String e;
        public int f;
    }
}
