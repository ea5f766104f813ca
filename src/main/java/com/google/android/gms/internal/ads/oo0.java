/*
 * Declares a single method b that receives another oo0.
 */
package com.google.android.gms.internal.ads;

public interface oo0 {
    void b(oo0 other);
}
