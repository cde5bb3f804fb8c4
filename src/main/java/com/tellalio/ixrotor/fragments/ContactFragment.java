/*
 * Builds the contact form: five labelled text fields and a send button whose listener validates
 * the fields and posts them to the server. The input fields are package-visible so that
 * ContactSubmitListener can read them. ContactResponseCallback reads messages to turn a numeric
 * reply code into a toast. bindViews must run on the inflated layout before any click, because it
 * fills every field and attaches the submit listener.
 */
package com.tellalio.ixrotor.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixrotor.R;
import com.tellalio.ixrotor.utils.AppUtils;

public class ContactFragment extends Fragment {
    EditText emailInput;
    private TextView emailLabel;
    EditText familyInput;
    private TextView familyLabel;
    EditText messageInput;
    private TextView messageLabel;
    EditText nameInput;
    private TextView nameLabel;
    private ImageButton sendButton;
    EditText subjectInput;
    private TextView subjectLabel;

    /**
     * Indexed by the reply code from the server; entry 0 is never shown, because the callback
     * accepts only codes from 1 to length minus 1, that is 1 to 7.
     */
    String[] messages = new String[]{"", "با موفقیت ثبت شد", "نام وارد نشده است ", "نام خانوادگی وارد نشده است", "ایمیل تکمیل نشده است ", "ایمیل اشتباه وارد شده است ", "موضوع وارد نشد هاست", "متن وارد نشد هاست"};

    private View.OnClickListener createSubmitListener() {
        return new ContactSubmitListener(this);
    }

    /**
     * Every label and input gets the secondary typeface in bold; each id must exist in the contact
     * layout, otherwise the setTypeface call on a null view throws.
     */
    private void bindViews(View view) {
        this.nameLabel = (TextView) view.findViewById(R.id.txtname);
        this.nameLabel.setTypeface(AppUtils.getSecondaryTypeface(getActivity()), Typeface.BOLD);
        this.nameInput = (EditText) view.findViewById(R.id.et_name);
        this.nameInput.setTypeface(AppUtils.getSecondaryTypeface(getActivity()), Typeface.BOLD);
        this.familyLabel = (TextView) view.findViewById(R.id.txtfamily);
        this.familyLabel.setTypeface(AppUtils.getSecondaryTypeface(getActivity()), Typeface.BOLD);
        this.familyInput = (EditText) view.findViewById(R.id.et_family);
        this.familyInput.setTypeface(AppUtils.getSecondaryTypeface(getActivity()), Typeface.BOLD);
        this.emailLabel = (TextView) view.findViewById(R.id.txtemail);
        this.emailLabel.setTypeface(AppUtils.getSecondaryTypeface(getActivity()), Typeface.BOLD);
        this.emailInput = (EditText) view.findViewById(R.id.et_email);
        this.emailInput.setTypeface(AppUtils.getSecondaryTypeface(getActivity()), Typeface.BOLD);
        this.subjectLabel = (TextView) view.findViewById(R.id.txtsubject);
        this.subjectLabel.setTypeface(AppUtils.getSecondaryTypeface(getActivity()), Typeface.BOLD);
        this.subjectInput = (EditText) view.findViewById(R.id.et_subject);
        this.subjectInput.setTypeface(AppUtils.getSecondaryTypeface(getActivity()), Typeface.BOLD);
        this.messageLabel = (TextView) view.findViewById(R.id.txtmessage);
        this.messageLabel.setTypeface(AppUtils.getSecondaryTypeface(getActivity()), Typeface.BOLD);
        this.messageInput = (EditText) view.findViewById(R.id.et_message);
        this.messageInput.setTypeface(AppUtils.getSecondaryTypeface(getActivity()), Typeface.BOLD);
        this.sendButton = (ImageButton) view.findViewById(R.id.send);
        this.sendButton.setOnClickListener(createSubmitListener());
    }

    /**
     * Accepts any non-empty text, even text made only of spaces. On empty input it shows a fixed
     * toast and returns false, which stops the submit chain at this field.
     */
    boolean validateField(EditText editText) {
        String text = editText.getText().toString();
        if (text != null && text.compareTo("") != 0) {
            return true;
        }
        AppUtils.showToast(getActivity(), "لطفا فرم را به طور کامل پر کنید");
        return false;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's parent-dependent layout attributes are not
        // applied; the root content view gets ContactRootClickListener.
        View rootView = inflater.inflate(R.layout.fragment_contact, null, false);
        rootView.findViewById(R.id.rlContent).setOnClickListener(new ContactRootClickListener(this));
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
