/*
 * Compose screen for a reply to a message, with subject and content fields and send, cancel and
 * close buttons. Close and cancel share one CloseComposeClickListener, the send button gets a
 * SendMessageClickListener, and the content area gets its own handler. The edit fields are
 * package-visible so the send listener can read them, and closeOnUiThread lets work finishing off
 * the UI thread close the screen.
 */
package com.tellalio.ixrotor.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotor.MainActivity;
import com.ixrotor.R;
import com.tellalio.ixrotor.model.Message;
import com.tellalio.ixrotor.utils.AppUtils;

@SuppressLint("ValidFragment")
public class MessageSendFragment extends Fragment {
    Message message;
    MainActivity activity;
    private View rootView;
    /**
     * Both fields are set in onCreateView, so they stay null until the view has been created.
     */
    EditText subjectField;
    EditText contentField;

    public MessageSendFragment(Message message, MainActivity activity, Fragment returnTo) {
        this.message = message;
        this.activity = activity;
    }

    private View.OnClickListener newSendListener() {
        return new SendMessageClickListener(this);
    }

    /**
     * Runs CloseComposeRunnable on the UI thread, so callers on a network thread can still touch
     * views.
     */
    final void closeOnUiThread() {
        activity.runOnUiThread(new CloseComposeRunnable(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message_send, null);
        RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(R.id.rlContent);

        AppUtils.applyDefaultFont(rlContent);

        // Clicks on the content area go to ComposeEmptyClickListener instead of falling through to
        // views behind it.
        rlContent.setOnClickListener(new ComposeEmptyClickListener(this));

        TextView closeButton = (TextView) rootView.findViewById(R.id.btnTitr);
        // One listener instance serves both the title button and the cancel button.
        CloseComposeClickListener closeListener = new CloseComposeClickListener(this);
        closeButton.setOnClickListener(closeListener);

        TextView cancelButton = (TextView) rootView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(closeListener);

        TextView sendButton = (TextView) rootView.findViewById(R.id.btnSend);
        View.OnClickListener sendListener = newSendListener();
        sendButton.setOnClickListener(sendListener);

        subjectField = (EditText) rootView.findViewById(R.id.tbxSubject);
        contentField = (EditText) rootView.findViewById(R.id.tbxContent);
        return rootView;
    }
}
