/*
 * Handles the send button: checks the five fields and, if all are filled, posts them as one
 * encoded request, with ContactResponseCallback handling the reply.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

import com.tellalio.ixrotor.utils.AppUtils;
import com.tellalio.ixrotor.utils.HttpRequestThread;
import com.tellalio.ixrotor.utils.NameValuePair;
import com.tellalio.ixrotor.utils.ResponseCallback;

import java.util.Vector;

class ContactSubmitListener implements View.OnClickListener {
    final ContactFragment owner;

    ContactSubmitListener(ContactFragment contactFragment) {
        this.owner = contactFragment;
    }

    private ResponseCallback createResponseCallback() {
        return new ContactResponseCallback(this);
    }

    public void onClick(View v) {
        // The && chain stops at the first empty field, checked in the order name, family, email,
        // subject, message, so at most one toast appears per click.
        if (this.owner.validateField(this.owner.nameInput) && this.owner.validateField(this.owner.familyInput) && this.owner.validateField(this.owner.emailInput) && this.owner.validateField(this.owner.subjectInput) && this.owner.validateField(this.owner.messageInput)) {
            Vector vector = new Vector();
            vector.add(new NameValuePair("fname", this.owner.nameInput.getText().toString()));
            vector.add(new NameValuePair("lname", this.owner.familyInput.getText().toString()));
            vector.add(new NameValuePair("subject", this.owner.subjectInput.getText().toString()));
            vector.add(new NameValuePair("email", this.owner.emailInput.getText().toString()));
            vector.add(new NameValuePair("msg", this.owner.messageInput.getText().toString()));
            // The pairs are turned into JSON, Base64-encoded and sent as the req parameter. The
            // request runs on the thread started here, so onClick returns at once.
            new HttpRequestThread(AppUtils.contactUrl, "req=" + AppUtils.base64Encode(AppUtils.buildJson(vector)), 1, createResponseCallback(), this.owner.getActivity()).start();
        }
    }
}
