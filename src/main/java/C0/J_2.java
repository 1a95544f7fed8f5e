package C0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.Adapter under the name the decompiled callers use.
 */
public abstract class J_2 extends RecyclerView.Adapter {
}
