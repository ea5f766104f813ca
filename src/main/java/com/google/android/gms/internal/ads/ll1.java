/*
 * Keeps its own copy of a byte array and compares by contents. The factory and constructor copy
 * the input, b() returns a fresh copy, and equals and hashCode both use Arrays, so instances built
 * from equal bytes are equal and share a hash.
 */
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class ll1 {
    public final byte[] a;

    /**
     * Copies the first length bytes; a length above data.length makes System.arraycopy throw
     * IndexOutOfBoundsException.
     */
    public ll1(int length, byte[] data) {
        this.a = new byte[length];
        System.arraycopy(data, 0, this.a, 0, length);
    }

    public static ll1 a(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data must be non-null");
        }
        // Both branches of the ternary give data.length, so the whole array is copied.
        return new ll1(data.length > data.length ? data.length : data.length, data);
    }

    public final byte[] b() {
        byte[] source = this.a;
        int length = source.length;
        byte[] copy = new byte[length];
        System.arraycopy(source, 0, copy, 0, length);
        return copy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ll1)) {
            return false;
        }
        return Arrays.equals(((ll1) obj).a, this.a);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.a);
    }

    @Override
    public final String toString() {
        String str;
        byte[] source = this.a;
        int length = source.length;
        StringBuilder sb = new StringBuilder(length + length);
        // Writes two lowercase hex digits per byte, high nibble first. Byte -1 masks to 255 and
        // gives "ff", so {10, -1} prints as Bytes(0aff).
        for (int index = 0; index < source.length; index++) {
            sb.append("0123456789abcdef".charAt((source[index] & 255) >> 4));
            sb.append("0123456789abcdef".charAt(source[index] & 15));
        }
        str = sb.toString();
        return b0.a_2.p(new StringBuilder(str.length() + 7), "Bytes(", str, ")");
    }
}
