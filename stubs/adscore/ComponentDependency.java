// Stand-in for Google Mobile Ads: a dependency of one of the SDK's components.
package adscore;

public final class ComponentDependency {
}
