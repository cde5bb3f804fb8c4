/*
 * Click listener on the contact form's root content view, holding its ContactFragment.
 */
package com.tellalio.ixrotor.fragments;

import android.view.View;

class ContactRootClickListener implements View.OnClickListener {
    final ContactFragment owner;

    ContactRootClickListener(ContactFragment contactFragment) {
        this.owner = contactFragment;
    }

    public void onClick(View v) {
    }
}
