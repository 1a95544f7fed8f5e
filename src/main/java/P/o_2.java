package P;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/**
 * androidx's MenuProvider under the name the article screen implements, its four callbacks under
 * their short names.
 */
public interface o_2 extends MenuProvider {
    /** onCreateMenu */
    void f(Menu menu, MenuInflater menuInflater);

    /** onMenuItemSelected */
    boolean b(MenuItem menuItem);

    /** onPrepareMenu */
    void c(Menu menu);

    /** onMenuClosed */
    void g(Menu menu);

    @Override
    default void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        f(menu, menuInflater);
    }

    @Override
    default boolean onMenuItemSelected(MenuItem menuItem) {
        return b(menuItem);
    }

    @Override
    default void onPrepareMenu(Menu menu) {
        c(menu);
    }

    @Override
    default void onMenuClosed(Menu menu) {
        g(menu);
    }
}
