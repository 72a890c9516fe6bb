/*
 * Holds one post's fields and carries them between screens as a Parcelable. PostDeserializer fills
 * it through the setters. Slug and categories have setters but no getters, so they leave the
 * object only through a parcel. writeToParcel and the Parcel constructor must keep one field
 * order, and the date travels as epoch milliseconds.
 */
package com.meltavex.masterclashroyale.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

/**
 * WordPress post built by PostDeserializer.
 */
public class Post implements Parcelable {

    private int id;
    /**
     * This may be null; the parcel code writes it as -1 in that case.
     */
    private Date date;
    private String slug;
    private String title;
    private String content;
    private String featuredImage;
    private String link;
    private String videoLink;
    private ArrayList<String> categories;

    public Post() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFeaturedImage() {
        return featuredImage;
    }

    public void setFeaturedImage(String featuredImage) {
        this.featuredImage = featuredImage;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public void setCategories(ArrayList<String> categories) {
        this.categories = categories;
    }

    public static final Parcelable.Creator<Post> CREATOR = new Parcelable.Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel in) {
            return new Post(in);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel writes them; a missing date travels as -1.
     */
    protected Post(Parcel in) {
        // Each read must match the type and position of the matching write: int, long, six
        // strings, then a string list.
        id = in.readInt();
        long time = in.readLong();
        // For example, a date of 1000 ms is written as 1000 and read back as new Date(1000), while
        // a null date is written as -1 and read back as null.
        date = time != -1 ? new Date(time) : null;
        slug = in.readString();
        title = in.readString();
        content = in.readString();
        featuredImage = in.readString();
        link = in.readString();
        videoLink = in.readString();
        // writeStringList of a null list makes createStringArrayList return null, so a post with
        // no categories keeps a null list after the trip.
        categories = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // getTime gives milliseconds since the epoch, which the Parcel constructor turns back into
        // a Date.
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeString(slug);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(featuredImage);
        dest.writeString(link);
        dest.writeString(videoLink);
        dest.writeStringList(categories);
    }
}
