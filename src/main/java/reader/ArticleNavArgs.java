/*
 * Reads the three article arguments from a bundle into final fields that are fixed at
 * construction.
 */
package reader;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import daltania.model.Article;

/**
 * The article screen's navigation arguments, read from the bundle NavigateToArticle builds: the
 * article, the source it was listed under ("source") and whether that source is an external feed
 * whose articles are loaded by link ("external").
 */
public final class ArticleNavArgs implements NavArgs {
    public final Article article;
    /**
     * Holds the value stored under "source".
     */
    public final String appId;
    /**
     * Holds the value stored under "external".
     */
    public final boolean offline;

    public ArticleNavArgs(Article article, String appId, boolean offline) {
        this.article = article;
        this.appId = appId;
        this.offline = offline;
    }

    public static ArticleNavArgs fromBundle(Bundle bundle) {
        // The class loader lets the bundle resolve the Serializable Article from the app's
        // classes.
        bundle.setClassLoader(ArticleNavArgs.class.getClassLoader());
        // Absent keys give null for the article and the source and false for external; nothing
        // here rejects them.
        return new ArticleNavArgs((Article) bundle.getSerializable("article"), bundle.getString("source"),
                bundle.getBoolean("external"));
    }
}
