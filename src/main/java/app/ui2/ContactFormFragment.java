/*
 * Builds the reservation form from its layout. It renders the HTML header text read from argument
 * "param2" and hands the submit button a ClickListener that receives this fragment with the tag
 * 15. onCreate must read the arguments before onCreateView passes htmlText to Html.fromHtml. The
 * EditText fields assigned in onCreateView are the ones the listener and ReservationResultTask
 * later reach through this fragment.
 */
package app.ui2;

import base.ClickListener;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galteto.eaglefm.R;

/**
 * Reservation form. ReservationResultTask reads and clears the public EditText fields, so they
 * must be set in onCreateView before any reply arrives.
 */
public class ContactFormFragment extends Fragment {

    // the fragment initialization parameters
    public String                    firstArg;
    public String                    htmlText;
    public String                    param3;
    public String                    param4;
    public String                    param5;
    public String                    param6;
    public Button                    submitButton;
    public EditText                  nameField;
    public EditText                  emailField;
    public EditText                  phoneField;
    public EditText                  messageField;
    public TextView                  headerText;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only "param1" and "param2" are read. Without arguments, both stay null and htmlText goes
        // to Html.fromHtml as null.
        if (arguments != null) {
            firstArg = arguments.getString("param1");
            htmlText = arguments.getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contact_form, container, false);
        headerText =  view.findViewById(R.id.headerTextForm);
        nameField = view.findViewById(R.id.contactPersonNameField);
        emailField = view.findViewById(R.id.contactPersonEmailField);
        messageField = view.findViewById(R.id.contactPersonFormMessageField);
        phoneField =  view.findViewById(R.id.contactPersonPhoneField);
        submitButton =  view.findViewById(R.id.contactPersonSubmitButtonField);

        headerText.setText(Html.fromHtml(htmlText));
        // The listener holds this fragment rather than the individual views, so the name, email,
        // phone and message fields must be assigned above before the button can be clicked.
        submitButton.setOnClickListener(new ClickListener(this, 15));

        return view;
    }
}
