/*
 * Stand-in for Google Fit's DataSource (Google Fit is not served), under the obfuscated name
 * DoneActivity's Fit sync builds it by: a data type (e) and source type set on the builder a_2, with
 * l as the stream identifier two sources are compared by. It carries the same source as the
 * real-named stand-in (source), which the real-named DataSet and DataPoint hold.
 */
package f.d.b.a.g.d;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

public final class a {
    public final DataSource source;
    public final DataType e;
    public final String l;

    public a(a_2 builder, Object unused) {
        source = new DataSource.Builder()
                .setAppPackageName(builder.c)
                .setDataType(builder.a)
                .setType(builder.b)
                .build();
        e = builder.a;
        l = builder.b + ":" + builder.a.e + ":" + builder.c;
    }

    @Override
    public String toString() {
        return "DataSource{" + l + "}";
    }

    public static final class a_2 {
        public DataType a;
        public int b = -1;
        String c;

        /** Sets the app package name. */
        public a_2 a(String packageName) {
            c = packageName;
            return this;
        }
    }
}
