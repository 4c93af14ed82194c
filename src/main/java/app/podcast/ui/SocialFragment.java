/*
 * Bottom sheet listing the station's social channels. Every row shares one click handler that
 * picks the target by view id, opens the matching web address and then dismisses the sheet. Most
 * rows go through UrlLauncher, while the chat row builds and starts a view intent itself.
 */
package app.podcast.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import links.UrlLauncher;

import app.podcast.R;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public class SocialFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public TextView facebookText;
    public TextView twitterText;
    public TextView instagramText;
    public TextView whatsAppText;
    public TextView tikTokText;
    public TextView linkedInText;
    public TextView youTubeText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container) {
        // The view is inflated without attaching it to the container, because the dialog fragment
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.social_listing, container, false);

        facebookText = view.findViewById(R.id.facebook_text);
        twitterText = view.findViewById(R.id.twitter_text);
        instagramText = view.findViewById(R.id.instagram_text);
        whatsAppText = view.findViewById(R.id.what_sapp_text);
        tikTokText = view.findViewById(R.id.tik_tok_text);
        linkedInText = view.findViewById(R.id.linked_in_text);
        youTubeText = view.findViewById(R.id.you_tube_text);


        // All seven rows share this listener. A new row needs both a listener here and a case in
        // onClick.
        facebookText.setOnClickListener(this);
        twitterText.setOnClickListener(this);
        instagramText.setOnClickListener(this);
        whatsAppText.setOnClickListener(this);
        tikTokText.setOnClickListener(this);
        linkedInText.setOnClickListener(this);
        youTubeText.setOnClickListener(this);

        return view;
    }

    @Override
    public final void onClick(View view) {
        // Ids with no matching case skip the switch and only dismiss the sheet.
        switch (view.getId()){
            case R.id.facebook_text:
                Toast.makeText(getContext(), "Facebook", Toast.LENGTH_LONG).show();
                // UrlLauncher receives the context and a full https address for each channel.
                UrlLauncher.open(getContext(), "https://www.facebook.com/ExampleStation");
                break;

            case R.id.twitter_text:
                Toast.makeText(getContext(), "Twitter", Toast.LENGTH_LONG).show();
                UrlLauncher.open(getContext(), "https://www.twitter.com/ExampleStation");
                break;

            case R.id.instagram_text:
                Toast.makeText(getContext(), "Instagram", Toast.LENGTH_LONG).show();
                UrlLauncher.open(getContext(), "https://www.instagram.com/ExampleStation");
                break;

            case R.id.what_sapp_text:
                Toast.makeText(getContext(), "WhatsApp", Toast.LENGTH_LONG).show();
                // No package is set here, so any app registered for this https link can take the
                // intent. Unlike the other rows, it is started directly instead of going through
                // UrlLauncher.
                Intent whatsAppIntent = new Intent(Intent.ACTION_VIEW);
                whatsAppIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=000000000003"));
                getContext().startActivity(whatsAppIntent);
                break;

            case R.id.tik_tok_text:
                Toast.makeText(getContext(), "TikTok", Toast.LENGTH_LONG).show();
                UrlLauncher.open(getContext(), "https://www.tiktok.com/@examplestation");
                break;

            case R.id.linked_in_text:
                Toast.makeText(getContext(), "LinkedIn", Toast.LENGTH_LONG).show();
                UrlLauncher.open(getContext(), "https://www.linkedin.com/company/examplestation");
                break;

            case R.id.you_tube_text:
                Toast.makeText(getContext(), "YouTube", Toast.LENGTH_LONG).show();
                UrlLauncher.open(getContext(), "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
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
