/*
 * Builds a Retrofit client whose Gson parses each post through PostDeserializer and each date
 * through Utils.deser. It turns every post category into one paged request. The five public
 * getters differ only in the category id they pass to getPostsByPage, which adds the page size and
 * enqueues the call. init must run before getInstance returns a controller.
 */
package com.meltavex.masterclashroyale.network.wordpress;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meltavex.masterclashroyale.R;
import com.meltavex.masterclashroyale.model.Post;
import com.meltavex.masterclashroyale.network.deserializers.PostDeserializer;
import com.meltavex.masterclashroyale.utils.AppConstants;
import com.meltavex.masterclashroyale.utils.Utils;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Reads posts from the WordPress REST API (base address in R.string.wp_base_url), one category
 * and one page of AppConstants.WP_PAGE_SIZE posts at a time.
 */
public class WPNetworkController {

    private static WPNetworkController instance;

    private WPService mService;

    interface WPService {
        @GET("wp-json/wp/v2/posts")
        Call<List<Post>> getPosts(@Query("categories") String category, @Query("page") int page, @Query("per_page") String perPage);
    }

    private WPNetworkController(WPService service) {
        mService = service;
    }

    /**
     * Calling init again replaces the instance. Controllers fetched earlier keep their old
     * service.
     */
    public static void init(Context ctx) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Post.class, new PostDeserializer())
                .registerTypeAdapter(Date.class, Utils.deser)
                .create();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ctx.getString(R.string.wp_base_url))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        instance = new WPNetworkController(retrofit.create(WPService.class));
    }

    public static WPNetworkController getInstance() {
        return instance;
    }

    public void getNewsByPage(int page, Callback<List<Post>> callback) {
        getPostsByPage(AppConstants.WP_NEWS_ID_CATEGORY, page, callback);
    }

    public void getGuidesByPage(int page, Callback<List<Post>> callback) {
        getPostsByPage(AppConstants.WP_GUIDES_ID_CATEGORY, page, callback);
    }

    public void getVideosByPage(int page, Callback<List<Post>> callback) {
        getPostsByPage(AppConstants.WP_VIDEOS_ID_CATEGORY, page, callback);
    }

    public void getWikiByPage(int page, Callback<List<Post>> callback) {
        getPostsByPage(AppConstants.WP_WIKI_ID_CATEGORY, page, callback);
    }

    public void getWallpapersByPage(int page, Callback<List<Post>> callback) {
        getPostsByPage(AppConstants.WP_WALLPAPER_ID_CATEGORY, page, callback);
    }

    /**
     * The page number is sent as given, so the caller chooses it. The WordPress API counts pages
     * from 1.
     */
    private void getPostsByPage(String category, int page, Callback<List<Post>> callback) {
        // The callback gets the parsed list, or a failure, once the response arrives.
        mService.getPosts(category, page, AppConstants.WP_PAGE_SIZE).enqueue(callback);
    }
}
