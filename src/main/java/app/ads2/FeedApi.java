/*
 * Retrofit endpoints for one app, read as suspending calls through the Continuation parameter.
 * Every path starts with the appCode, and the feed and article paths add a source folder. Only
 * fetchFeed is typed as Feed; the article and the conf come back as raw strings.
 */
package app.ads2;

import daltania.model.Feed;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FeedApi {
    @GET("{appCode}/filters/{source}/_articles/{file}")
    Object fetchArticle(@Path("appCode") String appCode, @Path("source") String source, @Path("file") String file, Continuation<? super String> continuation);

    @GET("{appCode}/filters/{source}/feed.json")
    Object fetchFeed(@Path("appCode") String appCode, @Path("source") String source, Continuation<? super Feed> continuation);

    @GET("{appCode}/conf.json")
    Object fetchConf(@Path("appCode") String appCode, Continuation<? super String> continuation);
}
