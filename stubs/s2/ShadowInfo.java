// Stand-in for Material's elevation overlay provider (an AAR only): whether elevation overlays apply.
package s2;

public final class ShadowInfo {
    public boolean enabled;
}
