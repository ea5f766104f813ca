/*
 * Validates oy0 values and passes a numeric code to a.b at each failure. Both a and b first reject
 * null or oy0.F() and then require the byte match from c. a returns true only when both checks
 * pass, while b returns true on any failure and otherwise only when the value is close to its C()
 * time.
 */
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class l11 implements j11 {
    public final long b;
    public final v11 a;

    public l11(v11 errorReporter, long maxAgeMillis) {
        this.a = errorReporter;
        this.b = maxAgeMillis;
    }

    /**
     * Packs the short and then the int little-endian into six bytes, and the result must equal
     * iz.i() exactly. For example, 1 and 2 give 01 00 02 00 00 00.
     */
    public static boolean c(oy0 value) {
        int shortPart = value.B().A().A();
        int intPart = value.B().A().B();
        byte[] versionArray = iz.i();
        h3.g_2.e(versionArray, "versionArray");
        ByteBuffer buffer = ByteBuffer.allocate(6);
        h3.g_2.d(buffer, "allocate(...)");
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) shortPart);
        buffer.putInt(intPart);
        byte[] array = buffer.array();
        h3.g_2.d(array, "array(...)");
        return Arrays.equals(array, versionArray);
    }

    @Override
    public final boolean a(oy0 value) {
        v11 reporter = this.a;
        if (value == null || value.equals(oy0.F())) {
            reporter.b(20204);
            return false;
        }
        if (!c(value)) {
            reporter.b(20206);
            return false;
        }
        return true;
    }

    @Override
    public final boolean b(oy0 value) {
        v11 reporter = this.a;
        if (value == null || value.equals(oy0.F())) {
            reporter.b(20202);
            return true;
        }
        if (!c(value)) {
            reporter.b(20205);
            return true;
        }
        // The gap is C() minus the current time. With b = 10000 and C() five seconds ahead, 5000
        // <= 10000, so this returns true and reports 20203.
        boolean expired = value.B().C() - System.currentTimeMillis() <= this.b;
        if (expired) {
            reporter.b(20203);
        }
        return expired;
    }
}
