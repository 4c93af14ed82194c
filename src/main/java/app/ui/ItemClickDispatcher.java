package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.BackStackRecord;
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
    public final Object target;

    public ItemClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.type) {
            case 3:
                // The clicked row must hold a ProfileItem. Its picture, name and bio are passed
                // under those same keys.
                ProfileItem artistItem = (ProfileItem) adapterView.getItemAtPosition(i);
                String str = artistItem.imageUrl;
                String str2 = artistItem.title;
                String str3 = artistItem.bio;
                androidx.fragment.app.Fragment hostProfileFragment = new HostProfileFragment();
                Bundle bundle = new Bundle();
                bundle.putString("picture", str);
                bundle.putString("name", str2);
                bundle.putString("bio", str3);
                hostProfileFragment.setArguments(bundle);
                // The detail fragment goes into a transaction built from the target fragment's
                // getActivity().getSupportFragmentManager(). This step sequence repeats unchanged in cases 4 to 12.
                androidx.fragment.app.BackStackRecord aVar = new androidx.fragment.app.BackStackRecord(((ItemListFragment) this.target).getActivity().getSupportFragmentManager());
                aVar.replace(hostProfileFragment, HostProfileFragment.class.getSimpleName());
                aVar.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                aVar.addToBackStack();
                aVar.commitInternal(false);
                return;
            case 4:
                MessageItem messageItem = (MessageItem) adapterView.getItemAtPosition(i);
                ArticleFragment articleFragment = ArticleFragment.newInstance(messageItem.id, messageItem.author, messageItem.body, messageItem.caption, messageItem.date, messageItem.imageUrl, messageItem.source, messageItem.title, messageItem.link);
                androidx.fragment.app.BackStackRecord aVar2 = new androidx.fragment.app.BackStackRecord(((NewsFragment) this.target).getActivity().getSupportFragmentManager());
                aVar2.replace(articleFragment, articleFragment.getClass().getSimpleName());
                aVar2.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                aVar2.addToBackStack();
                aVar2.commitInternal(false);
                return;
            case 5:
                AlbumItem albumItem = (AlbumItem) adapterView.getItemAtPosition(i);
                String str4 = albumItem.id;
                String str5 = albumItem.title;
                String str6 = albumItem.description;
                String str7 = albumItem.imageUrl;
                String str8 = albumItem.location;
                String str9 = albumItem.dateTime;
                String str10 = albumItem.tickets;
                EventDetailFragment eventDetailFragment = new EventDetailFragment();
                Bundle bundle2 = new Bundle();
                // Keys are positional: param1 id, param2 title, param3 description, param4 image
                // URL, param5 location, param6 date and time, param7 tickets. Swapping lines
                // changes what the detail screen receives.
                bundle2.putString("param1", str4);
                bundle2.putString("param2", str5);
                bundle2.putString("param3", str6);
                bundle2.putString("param4", str7);
                bundle2.putString("param5", str8);
                bundle2.putString("param6", str9);
                bundle2.putString("param7", str10);
                eventDetailFragment.setArguments(bundle2);
                androidx.fragment.app.BackStackRecord aVar3 = new androidx.fragment.app.BackStackRecord(((EventsFragment) this.target).getActivity().getSupportFragmentManager());
                aVar3.replace(eventDetailFragment, EventDetailFragment.class.getSimpleName());
                aVar3.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                aVar3.addToBackStack();
                aVar3.commitInternal(false);
                return;
            case 6:
                // Cases 6 to 12 differ only in the target's class. Each row must be a NamedItem,
                // and only its id is passed.
                ShowDetailFragment showFragment1 = ShowDetailFragment.newInstance(((NamedItem) adapterView.getItemAtPosition(i)).id);
                androidx.fragment.app.BackStackRecord aVar4 = new androidx.fragment.app.BackStackRecord(((FridayLineupFragment) this.target).getActivity().getSupportFragmentManager());
                aVar4.replace(showFragment1, showFragment1.getClass().getSimpleName());
                aVar4.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                aVar4.addToBackStack();
                aVar4.commitInternal(false);
                return;
            case 7:
                ShowDetailFragment showFragment2 = ShowDetailFragment.newInstance(((NamedItem) adapterView.getItemAtPosition(i)).id);
                androidx.fragment.app.BackStackRecord aVar5 = new androidx.fragment.app.BackStackRecord(((ThursdayLineupFragment) this.target).getActivity().getSupportFragmentManager());
                aVar5.replace(showFragment2, showFragment2.getClass().getSimpleName());
                aVar5.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                aVar5.addToBackStack();
                aVar5.commitInternal(false);
                return;
            case 8:
                ShowDetailFragment showFragment3 = ShowDetailFragment.newInstance(((NamedItem) adapterView.getItemAtPosition(i)).id);
                androidx.fragment.app.BackStackRecord aVar6 = new androidx.fragment.app.BackStackRecord(((MondayLineupFragment) this.target).getActivity().getSupportFragmentManager());
                aVar6.replace(showFragment3, showFragment3.getClass().getSimpleName());
                aVar6.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                aVar6.addToBackStack();
                aVar6.commitInternal(false);
                return;
            case 9:
                ShowDetailFragment showFragment4 = ShowDetailFragment.newInstance(((NamedItem) adapterView.getItemAtPosition(i)).id);
                androidx.fragment.app.BackStackRecord aVar7 = new androidx.fragment.app.BackStackRecord(((SundayLineupFragment) this.target).getActivity().getSupportFragmentManager());
                aVar7.replace(showFragment4, showFragment4.getClass().getSimpleName());
                aVar7.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                aVar7.addToBackStack();
                aVar7.commitInternal(false);
                return;
            case 10:
                ShowDetailFragment showFragment5 = ShowDetailFragment.newInstance(((NamedItem) adapterView.getItemAtPosition(i)).id);
                androidx.fragment.app.BackStackRecord aVar8 = new androidx.fragment.app.BackStackRecord(((SaturdayLineupFragment) this.target).getActivity().getSupportFragmentManager());
                aVar8.replace(showFragment5, showFragment5.getClass().getSimpleName());
                aVar8.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                aVar8.addToBackStack();
                aVar8.commitInternal(false);
                return;
            case 11:
                ShowDetailFragment showFragment6 = ShowDetailFragment.newInstance(((NamedItem) adapterView.getItemAtPosition(i)).id);
                androidx.fragment.app.BackStackRecord aVar9 = new androidx.fragment.app.BackStackRecord(((WednesdayLineupFragment) this.target).getActivity().getSupportFragmentManager());
                aVar9.replace(showFragment6, showFragment6.getClass().getSimpleName());
                aVar9.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                aVar9.addToBackStack();
                aVar9.commitInternal(false);
                return;
            case 12:
                ShowDetailFragment showFragment7 = ShowDetailFragment.newInstance(((NamedItem) adapterView.getItemAtPosition(i)).id);
                androidx.fragment.app.BackStackRecord aVar10 = new androidx.fragment.app.BackStackRecord(((LineupFragment) this.target).getActivity().getSupportFragmentManager());
                aVar10.replace(showFragment7, showFragment7.getClass().getSimpleName());
                aVar10.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                aVar10.addToBackStack();
                aVar10.commitInternal(false);
                return;
            default:
                // Reached by every type outside 3 to 12, negatives included.
                Bundle bundle3 = new Bundle();
                bundle3.putBoolean("STOP_STREAMING", true);
                PodcastFragment podcastFragment = (PodcastFragment) this.target;
                ((MainActivity) podcastFragment.listener).handleStopExtra(bundle3);
                // The clicked row must hold an Episode.
                Episode episode = (Episode) adapterView.getItemAtPosition(i);
                app.podcast.ui.PodcastFragment playerDialog = app.podcast.ui.PodcastFragment.newInstance(episode.title, episode.audioUrl, episode.imageUrl, episode.link, episode.id);
                playerDialog.show(new androidx.fragment.app.BackStackRecord(((FragmentActivity) podcastFragment.getContext()).getSupportFragmentManager()), playerDialog.tag);
                return;
        }
    }
}
