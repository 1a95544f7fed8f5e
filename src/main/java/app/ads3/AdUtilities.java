package app.ads3;

/** The ad runtime's utilities; no caller uses any of its members yet. */
public final class AdUtilities {
}
