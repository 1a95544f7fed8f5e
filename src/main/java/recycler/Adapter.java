package recycler;

/**
 * RecyclerView.Adapter (C0.J_2) under the name the decompiled callers use.
 */
public abstract class Adapter extends C0.J_2 {
}
