/*
 * Stand-in for Google Fit's HealthDataTypes (Google Fit is not served), under its obfuscated name:
 * the health data types DoneActivity's Fit sync resolves by name.
 */
package f.d.b.a.g.d;

import com.google.android.gms.fitness.data.DataType;

public final class d_2 {
    public static final DataType a = new DataType("com.google.blood_pressure");
    public static final DataType b = new DataType("com.google.blood_glucose");
    public static final DataType c = new DataType("com.google.oxygen_saturation");
    public static final DataType d = new DataType("com.google.body.temperature");
    public static final DataType e = new DataType("com.google.body.temperature.basal");
    public static final DataType f_4 = new DataType("com.google.cervical_mucus");
    public static final DataType g = new DataType("com.google.cervical_position");
    public static final DataType h = new DataType("com.google.menstruation");
    public static final DataType i = new DataType("com.google.ovulation_test");
    public static final DataType j = new DataType("com.google.vaginal_spotting");
    public static final DataType k = new DataType("com.google.blood_pressure.summary");
    public static final DataType l = new DataType("com.google.blood_glucose.summary");
    public static final DataType m = new DataType("com.google.oxygen_saturation.summary");
    public static final DataType n = new DataType("com.google.body.temperature.summary");
    public static final DataType o = new DataType("com.google.body.temperature.basal.summary");

    private d_2() {
    }
}
