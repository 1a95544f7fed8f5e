// Stand-in for Google Mobile Ads: one of the SDK's service components.
package adsservice;

import adscore.ComponentDependency;

import com.google.android.gms.internal.ads.Md;

public final class ServiceComponent {
    public final Md module;
    public final ComponentDependency dependency;

    public ServiceComponent(Md module, ComponentDependency dependency) {
        this.module = module;
        this.dependency = dependency;
    }
}
