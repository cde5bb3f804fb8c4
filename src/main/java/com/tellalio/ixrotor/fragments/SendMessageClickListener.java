/*
 * Sends the reply typed on the compose screen when clicked: the recipient and parent come from the
 * message being answered, and the subject and content come from the two text fields.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.NameValuePair;
import com.tellalio.ixrotor.utils.ResponseCallback;

import java.util.Vector;

class SendMessageClickListener implements View.OnClickListener {

    final MessageSendFragment owner;

    SendMessageClickListener(MessageSendFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Vector attributes = new Vector();
        // Answering message 12 from user 4, for example, sends user_to_id 4 and parent_id 12.
        int userId = owner.message.userId;
        attributes.addElement(new NameValuePair("user_to_id", String
                .valueOf(userId)));
        attributes.addElement(new NameValuePair("parent_id", String
                .valueOf(owner.message.id)));
        attributes.addElement(new NameValuePair("subject", owner.subjectField
                .getText().toString()));
        attributes.addElement(new NameValuePair("content", owner.contentField
                .getText().toString()));

        String json = AppUtils.buildJson(attributes);
        // Encoded the same way as the other requests, then posted to msgSubmitUrl;
        // SendMessageCallback handles the reply.
        final String req = "req=" + AppUtils.base64Encode(json);


        ResponseCallback callback = new SendMessageCallback(this);
        HttpRequestThread thread = new HttpRequestThread(AppUtils.msgSubmitUrl,
                req, 1, callback, owner.getActivity());
        thread.start();
    }
}
