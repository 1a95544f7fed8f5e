/*
 * On long press, copies the fragment's article title to the clipboard as plain text and shows a
 * short "Copied" snackbar on the main layout.
 */
package app.article

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import daltania.R
import daltania.ui.ArticleFragment
import com.google.android.material.snackbar.Snackbar

class ArticleLongClickListener(private val articleFragment: ArticleFragment) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // Nothing happens if the fragment has no activity, but the long press is still consumed.
        articleFragment.activity?.let { activity ->
            (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("title", articleFragment.article?.title))
            Snackbar.make(activity.findViewById(R.id.mainLayout), "Copied", Snackbar.LENGTH_SHORT).show()
        }
        return true
    }
}
