/*
 * Routes a list-row click to a detail screen chosen by type. It casts the clicked row to the model
 * class that type expects and packs that row's fields into arguments for a new fragment. It then
 * pushes that fragment, with a fade, onto the back stack of the activity that owns target. For any
 * type outside 3 to 12, it asks for live streaming to stop and opens the episode in a player
 * dialog instead. The listener keeps no state between clicks: type and target are fixed at
 * construction, so one instance serves one list.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ui2.ArticleFragment;
import app.ui2.EventDetailFragment;
import app.ui2.EventsFragment;
import app.ui2.FridayLineupFragment;
import app.ui2.HostProfileFragment;
import app.ui2.ItemListFragment;
import app.ui2.LineupFragment;
import app.ui2.MondayLineupFragment;
import app.ui2.NewsFragment;
import app.ui2.PodcastFragment;
import app.ui2.SaturdayLineupFragment;
import app.ui2.ShowDetailFragment;
import app.ui2.SundayLineupFragment;
import app.ui2.ThursdayLineupFragment;
import app.ui2.WednesdayLineupFragment;

import model.AlbumItem;
import model.Episode;
import model.MessageItem;
import model.NamedItem;
import model.ProfileItem;

import com.galteto.eaglefm.activity.MainActivity;

/**
 * Shared item click listener; {@code type} selects which widget or screen {@code target} is
 * and how the click is handled.
 */
public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    /**
     * Selects the branch in onItemClick and fixes the class target must have: 3 ItemListFragment,
     * 4 NewsFragment, 5 EventsFragment, 6 to 12 the lineup fragments, anything else PodcastFragment.
     * A mismatch throws ClassCastException on the first click.
     */
    public final int type;
    /**
     * The screen that owns the list. It is held untyped and cast on each click, so one dispatcher
     * class can serve every screen listed under type. It must still be attached to an activity
     * when a row is clicked, since each branch reads its activity or context.
     */
    public final Object target;

    /**
     * Nothing here checks that target fits type, so a wrong pair shows up only when a row is
     * clicked.
     */
    public ItemClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Only the position i is used. The row is fetched through adapterView.getItemAtPosition, so
     * the result follows the adapter's data rather than the clicked view, and view and the row id
     * j are ignored. Every branch returns after handling, so one click opens at most one screen.
     */
    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.type) {
            case 3:
                // The clicked row must hold a ProfileItem. Its picture, name and bio are passed
                // under those same keys.
                ProfileItem artistItem = (ProfileItem) adapterView.getItemAtPosition(i);
                String picture = artistItem.imageUrl;
                String name = artistItem.title;
                String bio = artistItem.bio;
                Fragment hostProfileFragment = new HostProfileFragment();
                Bundle bundle = new Bundle();
                bundle.putString("picture", picture);
                bundle.putString("name", name);
                bundle.putString("bio", bio);
                hostProfileFragment.setArguments(bundle);
                // The detail fragment goes into a transaction built from the target fragment's
                // getActivity().getSupportFragmentManager(). This step sequence repeats unchanged in cases 4 to 12.
                BackStackRecord transaction = new BackStackRecord(((ItemListFragment) this.target).getActivity().getSupportFragmentManager());
                // The fragment's simple class name is its tag, so every host profile pushed this
                // way carries the same tag.
                transaction.replace(hostProfileFragment, HostProfileFragment.class.getSimpleName());
                // Sets the fade transition for this transaction.
                transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                // Recording the transaction on the back stack lets Back undo the replacement and
                // return to the list.
                transaction.addToBackStack();
                // Passing false is the plain commit path: committing after the activity has saved
                // its state throws rather than silently dropping the change.
                transaction.commitInternal(false);
                return;
            case 4:
                // News rows must be MessageItem objects.
                MessageItem messageItem = (MessageItem) adapterView.getItemAtPosition(i);
                // newInstance takes its nine arguments by position: id, author, body, caption,
                // date, image URL, source, title, link. Keep that order, because a swap between
                // fields of the same type would still compile.
                ArticleFragment articleFragment = ArticleFragment.newInstance(messageItem.id, messageItem.author, messageItem.body, messageItem.caption, messageItem.date, messageItem.imageUrl, messageItem.source, messageItem.title, messageItem.link);
                BackStackRecord transaction2 = new BackStackRecord(((NewsFragment) this.target).getActivity().getSupportFragmentManager());
                transaction2.replace(articleFragment, articleFragment.getClass().getSimpleName());
                transaction2.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction2.addToBackStack();
                transaction2.commitInternal(false);
                return;
            case 5:
                // Event rows must be AlbumItem objects, and seven of their fields are copied into
                // the bundle below.
                AlbumItem albumItem = (AlbumItem) adapterView.getItemAtPosition(i);
                String eventId = albumItem.id;
                String eventTitle = albumItem.title;
                String eventDescription = albumItem.description;
                String eventImageUrl = albumItem.imageUrl;
                String eventLocation = albumItem.location;
                String eventDateTime = albumItem.dateTime;
                String eventTickets = albumItem.tickets;
                EventDetailFragment eventDetailFragment = new EventDetailFragment();
                Bundle bundle2 = new Bundle();
                // Keys are positional: param1 id, param2 title, param3 description, param4 image
                // URL, param5 location, param6 date and time, param7 tickets. Swapping lines
                // changes what the detail screen receives.
                bundle2.putString("param1", eventId);
                bundle2.putString("param2", eventTitle);
                bundle2.putString("param3", eventDescription);
                bundle2.putString("param4", eventImageUrl);
                bundle2.putString("param5", eventLocation);
                bundle2.putString("param6", eventDateTime);
                bundle2.putString("param7", eventTickets);
                eventDetailFragment.setArguments(bundle2);
                // Cases 4 and 6 to 12 build the fragment through newInstance. Cases 3 and 5
                // construct it directly and set the bundle themselves, so their argument keys are
                // defined here.
                BackStackRecord transaction3 = new BackStackRecord(((EventsFragment) this.target).getActivity().getSupportFragmentManager());
                transaction3.replace(eventDetailFragment, EventDetailFragment.class.getSimpleName());
                transaction3.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction3.addToBackStack();
                transaction3.commitInternal(false);
                return;
            case 6:
                // Cases 6 to 12 differ only in the target's class. Each row must be a NamedItem,
                // and only its id is passed.
                ShowDetailFragment showFragment1 = ShowDetailFragment.newInstance(((NamedItem) adapterView.getItemAtPosition(i)).id);
                // Type 6 expects a FridayLineupFragment as target.
                BackStackRecord transaction4 = new BackStackRecord(((FridayLineupFragment) this.target).getActivity().getSupportFragmentManager());
                transaction4.replace(showFragment1, showFragment1.getClass().getSimpleName());
                transaction4.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction4.addToBackStack();
                transaction4.commitInternal(false);
                return;
            case 7:
                ShowDetailFragment showFragment2 = ShowDetailFragment.newInstance(((NamedItem) adapterView.getItemAtPosition(i)).id);
                // The type numbers do not follow the week: 7 is Thursday, 8 Monday, 9 Sunday, 10
                // Saturday, 11 Wednesday, and 12 the general LineupFragment. The class in each
                // cast must match the fragment that created this dispatcher.
                BackStackRecord transaction5 = new BackStackRecord(((ThursdayLineupFragment) this.target).getActivity().getSupportFragmentManager());
                transaction5.replace(showFragment2, showFragment2.getClass().getSimpleName());
                transaction5.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction5.addToBackStack();
                transaction5.commitInternal(false);
                return;
            case 8:
                ShowDetailFragment showFragment3 = ShowDetailFragment.newInstance(((NamedItem) adapterView.getItemAtPosition(i)).id);
                BackStackRecord transaction6 = new BackStackRecord(((MondayLineupFragment) this.target).getActivity().getSupportFragmentManager());
                transaction6.replace(showFragment3, showFragment3.getClass().getSimpleName());
                transaction6.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction6.addToBackStack();
                transaction6.commitInternal(false);
                return;
            case 9:
                ShowDetailFragment showFragment4 = ShowDetailFragment.newInstance(((NamedItem) adapterView.getItemAtPosition(i)).id);
                BackStackRecord transaction7 = new BackStackRecord(((SundayLineupFragment) this.target).getActivity().getSupportFragmentManager());
                transaction7.replace(showFragment4, showFragment4.getClass().getSimpleName());
                transaction7.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction7.addToBackStack();
                transaction7.commitInternal(false);
                return;
            case 10:
                ShowDetailFragment showFragment5 = ShowDetailFragment.newInstance(((NamedItem) adapterView.getItemAtPosition(i)).id);
                BackStackRecord transaction8 = new BackStackRecord(((SaturdayLineupFragment) this.target).getActivity().getSupportFragmentManager());
                transaction8.replace(showFragment5, showFragment5.getClass().getSimpleName());
                transaction8.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction8.addToBackStack();
                transaction8.commitInternal(false);
                return;
            case 11:
                ShowDetailFragment showFragment6 = ShowDetailFragment.newInstance(((NamedItem) adapterView.getItemAtPosition(i)).id);
                BackStackRecord transaction9 = new BackStackRecord(((WednesdayLineupFragment) this.target).getActivity().getSupportFragmentManager());
                transaction9.replace(showFragment6, showFragment6.getClass().getSimpleName());
                transaction9.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction9.addToBackStack();
                transaction9.commitInternal(false);
                return;
            case 12:
                ShowDetailFragment showFragment7 = ShowDetailFragment.newInstance(((NamedItem) adapterView.getItemAtPosition(i)).id);
                // Type 12 serves the general lineup screen rather than a single day.
                BackStackRecord transaction10 = new BackStackRecord(((LineupFragment) this.target).getActivity().getSupportFragmentManager());
                transaction10.replace(showFragment7, showFragment7.getClass().getSimpleName());
                transaction10.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction10.addToBackStack();
                transaction10.commitInternal(false);
                return;
            default:
                // Reached by every type outside 3 to 12, negatives included.
                Bundle bundle3 = new Bundle();
                // The stop request is handed to the activity before the player dialog is built, so
                // the stream is asked to stop before episode playback is set up.
                bundle3.putBoolean("STOP_STREAMING", true);
                // Here target must be the ui2 PodcastFragment and its listener a MainActivity;
                // either mismatch throws ClassCastException.
                PodcastFragment podcastFragment = (PodcastFragment) this.target;
                ((MainActivity) podcastFragment.listener).handleStopExtra(bundle3);
                // Podcast rows must be Episode objects. Title, audio URL, image URL, link and id
                // are passed to the dialog in that order.
                Episode episode = (Episode) adapterView.getItemAtPosition(i);
                // This PodcastFragment is a different class from the target's: it comes from
                // app.podcast.ui and serves as the player dialog.
                app.podcast.ui.PodcastFragment playerDialog = app.podcast.ui.PodcastFragment.newInstance(episode.title, episode.audioUrl, episode.imageUrl, episode.link, episode.id);
                // The dialog is shown through a fresh transaction on the activity behind the
                // target's context, under the dialog's own tag. This path reads getContext rather
                // than getActivity, so that context must be a FragmentActivity.
                playerDialog.show(new BackStackRecord(((FragmentActivity) podcastFragment.getContext()).getSupportFragmentManager()), playerDialog.tag);
                return;
        }
    }
}
