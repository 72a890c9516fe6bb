/*
 * Maps one JSON post object to a Post. Id, date, slug, link and categories are read as required
 * fields. Title, content and the video link are read only when their containers are present, with
 * nested strings taken through Utils.getStringProp.
 */
package com.meltavex.masterclashroyale.network.deserializers;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meltavex.masterclashroyale.model.Post;
import com.meltavex.masterclashroyale.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;

/**
 * Custom post deserializer for GSON
 */
public class PostDeserializer implements JsonDeserializer<Post> {

    @Override
    public Post deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {


        Post post = new Post();
        JsonObject jsonObject = json.getAsJsonObject();
        post.setId(jsonObject.get("id").getAsInt());

        Date date = Utils.deserializeDate(jsonObject.get("date").getAsString());
        post.setDate(date);

        post.setSlug(jsonObject.get("slug").getAsString());

        // Title and content are objects holding a rendered field; when one is absent, its setter
        // is not called and the Post keeps its default.
        if (jsonObject.has("title"))
            post.setTitle(Utils.getStringProp(jsonObject.get("title").getAsJsonObject(), "rendered"));

        if (jsonObject.has("content"))
            post.setContent(Utils.getStringProp(jsonObject.get("content").getAsJsonObject(), "rendered"));

        post.setFeaturedImage(Utils.getStringProp(jsonObject, "featured_image_thumbnail_url"));
        post.setLink(jsonObject.get("link").getAsString());

        //Get video link
        if (jsonObject.has("acf") && jsonObject.get("acf") instanceof JsonObject) {
            // The instanceof test means acf is read only when it is a JSON object; any other
            // value, such as an array, leaves the video link unset.
            post.setVideoLink(Utils.getStringProp(jsonObject.get("acf").getAsJsonObject(), "video_url"));
        }

        //Get categories
        JsonArray categoriesArr = jsonObject.get("categories").getAsJsonArray();
        ArrayList<String> categories = new ArrayList<>();
        for (int i = 0; i < categoriesArr.size(); i++) {
            // toString gives the element's JSON text, so a numeric id 7 becomes "7" while a string
            // "news" keeps its quotes.
            categories.add(categoriesArr.get(i).toString());
        }
        post.setCategories(categories);

        return post;
    }
}
