/*
 * Builds one of nine objects from the Context that provider.a() returns, choosing by the index
 * fixed at construction. Indexes 5, 6 and 7 also pass tw.a after handing it to pk0.v. Index 1,
 * indexes 3 to 7 and the default branch construct a new object on each b() call. Index 0 returns
 * the Context's ApplicationInfo, and index 2 returns what dq0.m gives.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class o00 implements vr1 {
    public final p00 b;
    public final int a;

    public o00(p00 provider, int index) {
        this.a = index;
        this.b = provider;
    }

    @Override
    public final Object b() {
        int index = this.a;
        p00 provider = this.b;
        // Any index outside 0–7, negatives included, reaches default and builds a qn0.
        switch (index) {
            case 0: {
                ApplicationInfo applicationInfo = provider.a().getApplicationInfo();
                pk0.v(applicationInfo);
                return applicationInfo;
            }
            case 1: {
                Context context = provider.a();
                return new uu0(context, d1.m_2.C.t.a());
            }
            case 2:
                return dq0.m(provider.a());
            case 3: {
                Context context = provider.a();
                return new me0(context);
            }
            case 4: {
                Context context = provider.a();
                return new hf0(context);
            }
            case 5: {
                Context context = provider.a();
                sw dependency = tw.a;
                pk0.v(dependency);
                return new yg0(context, dependency);
            }
            // Cases 6 and 7 pass the Context and the dependency in opposite orders, with 2 and 6,
            // so they reach different jl0 constructors.
            case 6: {
                sw dependency = tw.a;
                pk0.v(dependency);
                Context context = provider.a();
                return new jl0(dependency, context, 2);
            }
            case 7: {
                Context context = provider.a();
                sw dependency = tw.a;
                pk0.v(dependency);
                return new jl0(context, dependency, 6);
            }
            default: {
                Context context = provider.a();
                return new qn0(context);
            }
        }
    }
}
