package com.tellalio.ixrotor.model;

import org.json.JSONObject;

/**
 * A product of the shop: an artwork and its artist.
 */
public class Art {
    public int id;
    public int userId;
    public String name;
    public String description;
    public int price;
    public String image;
    public int likeCount;
    /** The artist's full name and picture. */
    public String userName;
    public String avatar;

    public Art() {
    }

    /**
     * Reads a product of the server's "p" list; a null object leaves the id 0.
     */
    public Art(JSONObject json) {
        if (json == null)
            return;
        // The opt reads never throw: a missing number becomes 0 and a missing string becomes "".
        id = json.optInt("product_id");
        userId = json.optInt("user_id");
        name = json.optString("title");
        description = json.optString("description");
        price = json.optInt("price");
        image = json.optString("image");
        likeCount = json.optInt("like_count");
        // A missing name part reads as "", so the result keeps a lone space at one end.
        userName = json.optString("fname") + " " + json.optString("lname");
        avatar = json.optString("avatar");
    }
}
