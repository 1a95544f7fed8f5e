/*
 * Builds one of two components on demand from the wrapped source; kind picks which one, and each
 * call to e() returns a new object.
 */
package app.ads3;

import adscore.ComponentDependency;

import adsservice.ServiceComponent;

import android.content.Context;

import com.google.android.gms.internal.ads.Ft;
import com.google.android.gms.internal.ads.Md;
import com.google.android.gms.internal.ads.Nd;
import com.google.android.gms.internal.ads.hd;
import com.google.android.gms.internal.ads.lD;
import com.google.android.gms.internal.ads.tf;

public final class ServiceFactory implements lD {
    public final lD source;
    /**
     * 0 selects the ContextComponent branch; any other value selects the ServiceComponent branch.
     */
    public final int kind;

    public ServiceFactory(lD source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object e() {
        switch (kind) {
            case 0: {
                // The source must be a tf when kind is 0, or the cast throws ClassCastException.
                Context context = ((tf) source).a();
                return new ContextComponent(context);
            }
            default: {
                Md md = Nd.a;
                Ft.A(md);
                // The source must be an hd for any kind other than 0, or the cast throws
                // ClassCastException.
                ComponentDependency dependency = ((hd) source).b();
                return new ServiceComponent(md, dependency);
            }
        }
    }
}
