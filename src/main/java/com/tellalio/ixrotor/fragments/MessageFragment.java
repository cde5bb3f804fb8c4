/*
 * Full-screen view of one received message, with subject, body and sender name, plus buttons to
 * close it or to reply. The message and activity come in through the constructor rather than
 * through arguments, and the close and reply listeners reach back into these package-visible
 * fields. Reply pushes a MessageSendFragment for the same message, and close pops this fragment
 * from the activity.
 */
package com.tellalio.ixrotor.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotor.MainActivity;
import com.ixrotor.R;
import com.tellalio.ixrotor.model.Message;
import com.tellalio.ixrotor.utils.AppUtils;

@SuppressLint("ValidFragment")
public class MessageFragment extends Fragment {
    Message message;
    MainActivity activity;
    private View rootView;
    /**
     * Passed on unchanged to the reply fragment; this class makes no other use of it.
     */
    MessagesFragment listener;

    public MessageFragment(Message message, MainActivity activity, MessagesFragment listener) {
        this.message = message;
        this.activity = activity;
        this.listener = listener;
    }

    final void closeMessage() {
        activity.popFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message, null);
        RelativeLayout rlContent = (RelativeLayout) rootView.findViewById(R.id.rlContent);

        AppUtils.applyDefaultFont(rlContent);

        // Setting any click listener makes the content area clickable, so taps on it are consumed
        // there and do not fall through to views behind it.
        rlContent.setOnClickListener(new NoopClickListener(this));

        TextView subjectLabel = (TextView) rootView.findViewById(R.id.lblSubject);
        subjectLabel.setText(message.subject);
        subjectLabel.setTypeface(AppUtils.getPrimaryTypeface(getActivity()));

        TextView contentLabel = (TextView) rootView.findViewById(R.id.lblContent);
        contentLabel.setText(message.content);
        contentLabel.setTypeface(AppUtils.getPrimaryTypeface(getActivity()));

        TextView title = (TextView) rootView.findViewById(R.id.lblsender);
        // The sender is shown as first and last name joined by one space.
        title.setText(message.senderFirstName + " " + message.senderLastName);
        title.setTypeface(AppUtils.getPrimaryTypeface(getActivity()));

        TextView titleButton = (TextView) rootView.findViewById(R.id.btnTitr);
        titleButton.setTypeface(AppUtils.getPrimaryTypeface(getActivity()));
        titleButton.setOnClickListener(new CloseMessageListener(this));

        TextView replyButton = (TextView) rootView.findViewById(R.id.btnReply);
        replyButton.setTypeface(AppUtils.getPrimaryTypeface(getActivity()));
        replyButton.setOnClickListener(new ReplyClickListener(this));

        return rootView;
    }
}
