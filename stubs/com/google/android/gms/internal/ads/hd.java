// Stand-in for Google Mobile Ads: the provider of a component's dependency, under its obfuscated name.
package com.google.android.gms.internal.ads;

import adscore.ComponentDependency;

public final class hd implements lD {
    public final ComponentDependency dependency;

    public hd(ComponentDependency dependency) {
        this.dependency = dependency;
    }

    public ComponentDependency b() {
        return dependency;
    }

    @Override
    public Object e() {
        return b();
    }
}
