/*
 * Reads the followed artists from the reply's user array into the fragment, then always asks for
 * the first page of followed arts.
 */
package com.tellalio.ixrotor.fragments;

import com.tellalio.ixrotor.model.Art;
import com.tellalio.ixrotor.utils.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FollowedArtistsCallback implements ResponseCallback {

    final ArtistsFragment owner;

    FollowedArtistsCallback(ArtistsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String response, String statusCode) {
        try {
            // A null reply parses as an empty object, so the user lookup throws and the catch
            // skips straight to the arts request.
            JSONObject object = response == null ? new JSONObject() : new JSONObject(response);
            JSONArray users = object.getJSONArray("user");
            for (int i = 0; i < users.length(); i++) {
                JSONObject user = users.getJSONObject(i);
                Art artist = new Art();
                artist.avatar = user.getString("avatar");
                // The name joins fname and lname with one space, so A and B give "A B".
                artist.name = user.getString("fname") + " " + user.getString("lname");
                artist.userId = user.getInt("user_id");
                owner.addArtist(artist);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs outside the try, so the arts page is requested even when the artist list
        // failed to parse; a failure partway through keeps the artists already added.
        owner.requestArtsPage(owner.createArtsCallback(),
                "followed", 0);
    }
}
