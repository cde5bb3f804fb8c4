package com.tellalio.ixrotor.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A message of the inbox, or a new one to send: userId is the other side, the sender of a
 * received message or the receiver of a new one.
 */
public class Message {
    public int id;
    public int userId;
    public String subject;
    public String content;
    public String senderFirstName;
    public String senderLastName;

    public Message() {
    }

    /**
     * Every key is required. A missing one throws JSONException instead of leaving a default.
     */
    public Message(JSONObject json) throws JSONException {
        id = json.getInt("id");
        // sender_id becomes userId, the other side of a received message.
        userId = json.getInt("sender_id");
        subject = json.getString("subject");
        content = json.getString("content");
        senderFirstName = json.getString("fname");
        senderLastName = json.getString("lname");
    }
}
