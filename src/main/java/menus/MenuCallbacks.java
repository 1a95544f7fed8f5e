package menus;

import androidx.core.view.MenuProvider;

/**
 * MenuProvider under the name the decompiled callers use.
 */
public interface MenuCallbacks extends MenuProvider {
}
