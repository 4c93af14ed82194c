/*
 * Bottom sheet listing contact options. Every row is a text view wired to one shared click
 * handler, which picks the action by view id, starts a call, text message, chat link or email, and
 * then dismisses the sheet. The row views are looked up in onCreateView, so onClick depends on
 * that having run first.
 */
package app.podcast.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.podcast.R;
import app.work.progress.ContactIntents;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class ContactFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public TextView receptionText;
    public TextView onAirText;
    public TextView smsText;
    public TextView whatsAppText;
    public TextView newsEmailText;
    public TextView marketingEmailText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container) {
        // The view is inflated without attaching it to the container, because the dialog fragment
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.contact_listing, container, false);

        receptionText = view.findViewById(R.id.reception_text);
        onAirText = view.findViewById(R.id.on_air_text);
        smsText = view.findViewById(R.id.sms_text);
        whatsAppText = view.findViewById(R.id.what_sapp_text);
        newsEmailText = view.findViewById(R.id.news_email_text);
        marketingEmailText = view.findViewById(R.id.marketing_email_text);

        // All six rows share this fragment as their listener, and onClick tells them apart only by
        // id. A new row needs both a listener here and a case in the switch.
        receptionText.setOnClickListener(this);
        onAirText.setOnClickListener(this);
        smsText.setOnClickListener(this);
        whatsAppText.setOnClickListener(this);
        newsEmailText.setOnClickListener(this);
        marketingEmailText.setOnClickListener(this);

        return view;
    }

    @Override
    public final void onClick(View view) {

        // Ids with no matching case skip the switch and only dismiss the sheet.
        switch (view.getId()){
            case R.id.reception_text:
                String reception_number = "+000 00 000 0001";
                Toast.makeText(getContext(), "Call Reception", Toast.LENGTH_LONG).show();
                // Calls and emails go through ContactIntents with a context and a single target
                // string, while the text and chat rows build their intents inline.
                ContactIntents.call(getContext(), reception_number);
                break;

            case R.id.on_air_text:
                String onAir_number = "+000 00 000 0002";
                Toast.makeText(getContext(), "Call OnAir", Toast.LENGTH_LONG).show();
                ContactIntents.call(getContext(), onAir_number);
                break;

            case R.id.sms_text:
                String sms_number = "0004";
                Toast.makeText(getContext(), "SMS", Toast.LENGTH_LONG).show();
                Context smsContext = getContext();
                // ACTION_SENDTO with an smsto: URI targets messaging apps and prefills the
                // recipient.
                Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                smsIntent.setData(Uri.parse("smsto:" + sms_number));
                try {
                    // resolveActivity returns null when no installed app handles the intent, and
                    // then nothing is launched. Any exception from launching is printed and
                    // swallowed, so the sheet is still dismissed below.
                    if (smsIntent.resolveActivity(smsContext.getPackageManager()) != null) {
                        smsContext.startActivity(smsIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.what_sapp_text:
                Toast.makeText(getContext(), "WhatsApp", Toast.LENGTH_LONG).show();
                Context whatsAppContext = getContext();
                Intent whatsAppIntent = new Intent(Intent.ACTION_VIEW);
                // Limiting the intent to one package makes resolution return null, so nothing
                // starts, when that app is not installed.
                whatsAppIntent.setPackage("com.whatsapp");
                whatsAppIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+000 00 000 0003"));
                try {
                    if (whatsAppIntent.resolveActivity(whatsAppContext.getPackageManager()) != null) {
                        whatsAppContext.startActivity(whatsAppIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.news_email_text:
                String news_email = "news@station.example";
                Toast.makeText(getContext(), "Email", Toast.LENGTH_LONG).show();
                ContactIntents.sendEmail(getContext(), news_email);
                break;

            case R.id.marketing_email_text:
                String marketing_email = "marketing@station.example";
                Toast.makeText(getContext(), "Email", Toast.LENGTH_LONG).show();
                ContactIntents.sendEmail(getContext(), marketing_email);
                break;
        }

        // The dialog is read from the fragment field and handled only when it is a bottom sheet
        // dialog.
        Dialog dialog = this.dialog;

        // Make sure the sheet's behavior exists before dismissing
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

            if (bottomSheetDialog.behavior == null) {
                bottomSheetDialog.ensureBehavior();
            }

            boolean expanded = bottomSheetDialog.behavior.expanded;
        }

        // This runs after every click, handled or not, and closes the sheet with both flags false.
        dismissInternal(false, false);
    }
}
