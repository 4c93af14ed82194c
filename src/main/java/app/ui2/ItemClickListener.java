/*
 * Click listener used by HomeFragment and WebItemAdapter that opens the screen for one tapped
 * entry. The mode chooses both the screen and the list index to read, and fixes what owner and
 * data must be. Modes 0x0 to 0x11 need a HomeFragment owner and a List in data, while every other
 * mode needs a WebItemAdapter owner and a single AdItem. Show and article modes replace the
 * current fragment through a back-stack transaction. Episode modes show a PodcastFragment or
 * PlayerFragment and then pass a STOP_STREAMING bundle to MainActivity. The advert mode opens a
 * player only for audio or video links.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import app.feed.WebItemAdapter;
import app.podcast.ui.PlayerFragment;
import app.podcast.ui.PodcastFragment;
import model.AdItem;
import model.Episode;
import model.MessageItem;
import model.NamedItem;
import com.galteto.eaglefm.activity.MainActivity;
import java.util.List;

@SuppressWarnings("unused")
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Selects the action; 0x0 to 0x11 index into the List in data, and any other value takes the
     * advert path.
     */
    public final int mode;
    /**
     * A HomeFragment for modes 0x0 to 0x11 and a WebItemAdapter otherwise; the casts below throw
     * ClassCastException if the type does not match the mode.
     */
    public final Object owner;
    /**
     * A List of NamedItem, Episode or MessageItem depending on the mode range, or a single AdItem
     * for the default branch. The List must hold more items than the index a mode reads, for
     * example three for mode 0x2, or get throws IndexOutOfBoundsException.
     */
    public final Object data;

    /**
     * Nothing is checked here; a mismatch between mode, owner and data only surfaces when the view
     * is clicked.
     */
    public ItemClickListener(Object owner, int mode, Object data) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            // Modes 0 to 5 open ShowDetailFragment for the NamedItem id at index 0, 1, 2, 0, 1
            // and 0 in turn.
            case 0x0:
                // The element is cast to NamedItem and only its id is passed on;
                // ShowDetailFragment.newInstance builds the screen from that id.
                final String showId = ((NamedItem) ((List) data).get(0)).id;
                final ShowDetailFragment showFragment = ShowDetailFragment.newInstance(showId);
                FragmentManager manager = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                // Same steps as every replace path in this listener: replace tagged with the
                // simple class name, fade transition, add to back stack, commitInternal(false).
                BackStackRecord transaction = new BackStackRecord(manager);
                transaction.replace(showFragment, showFragment.getClass().getSimpleName());
                transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction.addToBackStack();
                transaction.commitInternal(false);
                return;
            case 0x1:
                final String showId1 = ((NamedItem) ((List) data).get(1)).id;
                final ShowDetailFragment showFragment1 = ShowDetailFragment.newInstance(showId1);
                FragmentManager manager1 = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord transaction1 = new BackStackRecord(manager1);
                transaction1.replace(showFragment1, showFragment1.getClass().getSimpleName());
                transaction1.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction1.addToBackStack();
                transaction1.commitInternal(false);
                return;
            case 0x2:
                final String showId2 = ((NamedItem) ((List) data).get(2)).id;
                final ShowDetailFragment showFragment2 = ShowDetailFragment.newInstance(showId2);
                FragmentManager manager2 = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord transaction2 = new BackStackRecord(manager2);
                transaction2.replace(showFragment2, showFragment2.getClass().getSimpleName());
                transaction2.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction2.addToBackStack();
                transaction2.commitInternal(false);
                return;
            case 0x3:
                final String showId3 = ((NamedItem) ((List) data).get(0)).id;
                final ShowDetailFragment showFragment3 = ShowDetailFragment.newInstance(showId3);
                FragmentManager manager3 = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord transaction3 = new BackStackRecord(manager3);
                transaction3.replace(showFragment3, showFragment3.getClass().getSimpleName());
                transaction3.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction3.addToBackStack();
                transaction3.commitInternal(false);
                return;
            case 0x4:
                final String showId4 = ((NamedItem) ((List) data).get(1)).id;
                final ShowDetailFragment showFragment4 = ShowDetailFragment.newInstance(showId4);
                FragmentManager manager4 = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord transaction4 = new BackStackRecord(manager4);
                transaction4.replace(showFragment4, showFragment4.getClass().getSimpleName());
                transaction4.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction4.addToBackStack();
                transaction4.commitInternal(false);
                return;
            case 0x5:
                final String showId5 = ((NamedItem) ((List) data).get(0)).id;
                final ShowDetailFragment showFragment5 = ShowDetailFragment.newInstance(showId5);
                FragmentManager manager5 = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord transaction5 = new BackStackRecord(manager5);
                transaction5.replace(showFragment5, showFragment5.getClass().getSimpleName());
                transaction5.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction5.addToBackStack();
                transaction5.commitInternal(false);
                return;
            // Modes 6 to 8 open PodcastFragment for the Episode at index 0, 1 and 2, passing
            // the episode id along with title, audio URL, image and link.
            case 0x6:
                // The Episode cast means data must be a List of Episode for modes 0x6 to 0xb.
                final Episode episode = ((Episode) ((List) data).get(0));
                final PodcastFragment podcastFragment = PodcastFragment.newInstance(episode.title, episode.audioUrl, episode.imageUrl, episode.link, episode.id);
                final HomeFragment homeFragment = (HomeFragment) owner;
                // The manager comes from the fragment's context, which must be a FragmentActivity.
                FragmentManager fragmentManager = ((FragmentActivity) homeFragment.context).getSupportFragmentManager();
                // Unlike the show and article modes, this goes through show with the fragment's
                // own tag field on a fresh BackStackRecord, not through replace and
                // addToBackStack.
                podcastFragment.show(new BackStackRecord(fragmentManager), podcastFragment.tag);
                // After the fragment is shown, a Bundle with STOP_STREAMING set to true goes to
                // handleStopExtra on the fragment's streamingListener, which must be a
                // MainActivity or the cast throws.
                final Bundle bundle = new Bundle();
                bundle.putBoolean("STOP_STREAMING", true);
                ((MainActivity) homeFragment.streamingListener).handleStopExtra(bundle);
                return;
            case 0x7:
                // Same steps as mode 0x6, reading the Episode at index 1.
                final Episode episode1 = ((Episode) ((List) data).get(1));
                final PodcastFragment podcastFragment1 = PodcastFragment.newInstance(episode1.title, episode1.audioUrl, episode1.imageUrl, episode1.link, episode1.id);
                final HomeFragment homeFragment1 = (HomeFragment) owner;
                final FragmentManager fragmentManager1 = ((FragmentActivity) homeFragment1.context).getSupportFragmentManager();
                podcastFragment1.show(new BackStackRecord(fragmentManager1), podcastFragment1.tag);
                final Bundle bundle1 = new Bundle();
                bundle1.putBoolean("STOP_STREAMING", true);
                ((MainActivity) homeFragment1.streamingListener).handleStopExtra(bundle1);
                return;
            case 0x8:
                // Same steps as mode 0x6, reading the Episode at index 2, so the list needs at
                // least three items.
                final Episode episode2 = ((Episode) ((List) data).get(2));
                final PodcastFragment podcastFragment2 = PodcastFragment.newInstance(episode2.title, episode2.audioUrl, episode2.imageUrl, episode2.link, episode2.id);
                final HomeFragment homeFragment2 = (HomeFragment) owner;
                final FragmentManager fragmentManager2 = ((FragmentActivity) homeFragment2.context).getSupportFragmentManager();
                podcastFragment2.show(new BackStackRecord(fragmentManager2), podcastFragment2.tag);
                final Bundle bundle2 = new Bundle();
                bundle2.putBoolean("STOP_STREAMING", true);
                ((MainActivity) homeFragment2.streamingListener).handleStopExtra(bundle2);
                return;
            // Modes 0x9 to 0xb open PlayerFragment for the Episode at index 0, 1 and 0, with no
            // episode id passed; the same STOP_STREAMING bundle follows.
            case 0x9:
                final Episode episode3 = ((Episode) ((List) data).get(0));
                // This PlayerFragment is the app.podcast.ui one from the imports, not the
                // app.ui2.PlayerFragment that the advert branch creates.
                final PlayerFragment playerFragment3 = PlayerFragment.newInstance(episode3.title, episode3.audioUrl, episode3.imageUrl, episode3.link);
                final HomeFragment homeFragment3 = (HomeFragment) owner;
                final FragmentManager fragmentManager3 = ((FragmentActivity) homeFragment3.context).getSupportFragmentManager();
                playerFragment3.show(new BackStackRecord(fragmentManager3), playerFragment3.tag);
                final Bundle bundle3 = new Bundle();
                bundle3.putBoolean("STOP_STREAMING", true);
                ((MainActivity) homeFragment3.streamingListener).handleStopExtra(bundle3);
                return;
            case 0xa:
                final Episode episode5 = ((Episode) ((List) data).get(1));
                final PlayerFragment playerFragment5 = PlayerFragment.newInstance(episode5.title, episode5.audioUrl, episode5.imageUrl, episode5.link);
                final HomeFragment homeFragment5 = (HomeFragment) owner;
                final FragmentManager fragmentManager5 = ((FragmentActivity) homeFragment5.context).getSupportFragmentManager();
                playerFragment5.show(new BackStackRecord(fragmentManager5), playerFragment5.tag);
                final Bundle bundle5 = new Bundle();
                bundle5.putBoolean("STOP_STREAMING", true);
                ((MainActivity) homeFragment5.streamingListener).handleStopExtra(bundle5);
                return;
            case 0xb:
                final Episode episode6 = ((Episode) ((List) data).get(0));
                final PlayerFragment playerFragment6 = PlayerFragment.newInstance(episode6.title, episode6.audioUrl, episode6.imageUrl, episode6.link);
                final HomeFragment homeFragment6 = (HomeFragment) owner;
                final FragmentManager fragmentManager6 = ((FragmentActivity) homeFragment6.context).getSupportFragmentManager();
                playerFragment6.show(new BackStackRecord(fragmentManager6), playerFragment6.tag);
                final Bundle bundle6 = new Bundle();
                bundle6.putBoolean("STOP_STREAMING", true);
                ((MainActivity) homeFragment6.streamingListener).handleStopExtra(bundle6);
                return;
            // Modes 0xc to 0x11 open ArticleFragment for the MessageItem at index 0, 1, 2, 0, 1
            // and 0, through the same replace transaction as the show modes.
            case 0xc:
                final MessageItem item = ((MessageItem) ((List) data).get(0));
                // newInstance takes nine positional arguments, so adding or reordering a parameter
                // means changing all six article calls alike.
                final ArticleFragment articleFragment = ArticleFragment.newInstance(item.id, item.author, item.body, item.caption, item.date, item.imageUrl, item.source, item.title, item.link);
                FragmentManager articleManager = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord articleTransaction = new BackStackRecord(articleManager);
                articleTransaction.replace(articleFragment, articleFragment.getClass().getSimpleName());
                articleTransaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                articleTransaction.addToBackStack();
                articleTransaction.commitInternal(false);
                return;
            case 0xd:
                final MessageItem item1 = ((MessageItem) ((List) data).get(1));
                final ArticleFragment articleFragment1 = ArticleFragment.newInstance(item1.id, item1.author, item1.body, item1.caption, item1.date, item1.imageUrl, item1.source, item1.title, item1.link);
                FragmentManager articleManager1 = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord articleTransaction1 = new BackStackRecord(articleManager1);
                articleTransaction1.replace(articleFragment1, articleFragment1.getClass().getSimpleName());
                articleTransaction1.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                articleTransaction1.addToBackStack();
                articleTransaction1.commitInternal(false);
                return;
            case 0xe:
                // Reads index 2, so this mode needs a list of at least three MessageItems.
                final MessageItem item2 = ((MessageItem) ((List) data).get(2));
                final ArticleFragment articleFragment2 = ArticleFragment.newInstance(item2.id, item2.author, item2.body, item2.caption, item2.date, item2.imageUrl, item2.source, item2.title, item2.link);
                FragmentManager articleManager2 = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord articleTransaction2 = new BackStackRecord(articleManager2);
                articleTransaction2.replace(articleFragment2, articleFragment2.getClass().getSimpleName());
                articleTransaction2.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                articleTransaction2.addToBackStack();
                articleTransaction2.commitInternal(false);
                return;
            case 0xf:
                final MessageItem item3 = (MessageItem) ((List) data).get(0);
                final ArticleFragment articleFragment3 = ArticleFragment.newInstance(item3.id, item3.author, item3.body, item3.caption, item3.date, item3.imageUrl, item3.source, item3.title, item3.link);
                FragmentManager articleManager3 = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord articleTransaction3 = new BackStackRecord(articleManager3);
                articleTransaction3.replace(articleFragment3, articleFragment3.getClass().getSimpleName());
                articleTransaction3.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                articleTransaction3.addToBackStack();
                articleTransaction3.commitInternal(false);
                return;
            case 0x10:
                final MessageItem item4 = (MessageItem) ((List) data).get(1);
                final ArticleFragment articleFragment4 = ArticleFragment.newInstance(item4.id, item4.author, item4.body, item4.caption, item4.date, item4.imageUrl, item4.source, item4.title, item4.link);
                FragmentManager articleManager4 = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord articleTransaction4 = new BackStackRecord(articleManager4);
                articleTransaction4.replace(articleFragment4, articleFragment4.getClass().getSimpleName());
                articleTransaction4.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                articleTransaction4.addToBackStack();
                articleTransaction4.commitInternal(false);
                return;
            case 0x11:
                final MessageItem item5 = (MessageItem) ((List) data).get(0);
                final ArticleFragment articleFragment5 = ArticleFragment.newInstance(item5.id, item5.author, item5.body, item5.caption, item5.date, item5.imageUrl, item5.source, item5.title, item5.link);
                FragmentManager articleManager5 = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord articleTransaction5 = new BackStackRecord(articleManager5);
                articleTransaction5.replace(articleFragment5, articleFragment5.getClass().getSimpleName());
                articleTransaction5.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                articleTransaction5.addToBackStack();
                articleTransaction5.commitInternal(false);
                return;
            default:
                // Any other mode treats data as one AdItem, not a List, and owner as a
                // WebItemAdapter.
                final AdItem ad = ((AdItem) data);
                // Only "video" and "audio" link types open anything; other types leave the click
                // with no effect. linkType must be non-null, since equals is called on it.
                if (ad.linkType.equals("video") || ad.linkType.equals("audio")) {
                    // imageUrl holds the media URL here, because FeedCallback fills it from the
                    // advert's "advert" key.
                    final String url = ad.imageUrl;
                    Fragment playerFragment = new app.ui2.PlayerFragment();
                    Bundle advertBundle = new Bundle();
                    // The URL travels only as the "param2" string argument; no other arguments are
                    // set.
                    advertBundle.putString("param2", url);
                    playerFragment.setArguments(advertBundle);
                    // The manager comes from the adapter's context, which must be a FragmentActivity.
                    FragmentManager advertManager = ((FragmentActivity) ((WebItemAdapter) owner).context).getSupportFragmentManager();
                    BackStackRecord advertTransaction = new BackStackRecord(advertManager);
                    // Tagged "PlayerFragment", the same simple name as the app.podcast.ui player
                    // that modes 0x9 to 0xb show, so a lookup by that tag cannot tell the two
                    // apart.
                    advertTransaction.replace(playerFragment, app.ui2.PlayerFragment.class.getSimpleName());
                    advertTransaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                    advertTransaction.addToBackStack();
                    // Unlike every other transaction in this listener, this one passes true to
                    // commitInternal.
                    advertTransaction.commitInternal(true);
                }
        }
    }
}
