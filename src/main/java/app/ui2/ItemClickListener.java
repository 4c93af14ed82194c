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

/**
 * The mode fixes both what data and owner must hold and which screen opens. For modes 0 to 0x11,
 * data must be a List and owner a HomeFragment. For every other mode, data must be an AdItem and
 * owner a WebItemAdapter. A mismatch throws ClassCastException on click.
 */
@SuppressWarnings("unused")
public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object data;

    public ItemClickListener(Object owner, int mode, Object data) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // Each mode reads one fixed list index, so the list must hold at least index+1 entries or
        // the click throws IndexOutOfBoundsException. For example, mode 0x2 and mode 0xe need
        // three entries.
        switch (mode) {
            // Modes 0 to 5 open ShowDetailFragment for the NamedItem id at index 0, 1, 2, 0, 1
            // and 0 in turn.
            case 0x0:
                final String label = ((NamedItem) ((List) data).get(0)).id;
                final ShowDetailFragment fragme = ShowDetailFragment.newInstance(label);
                FragmentManager manag = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord tr = new BackStackRecord(manag);
                tr.replace(fragme, fragme.getClass().getSimpleName());
                tr.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                tr.addToBackStack();
                tr.commitInternal(false);
                return;
            case 0x1:
                final String description = ((NamedItem) ((List) data).get(1)).id;
                final ShowDetailFragment frag = ShowDetailFragment.newInstance(description);
                FragmentManager man = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord trans = new BackStackRecord(man);
                trans.replace(frag, frag.getClass().getSimpleName());
                trans.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                trans.addToBackStack();
                trans.commitInternal(false);
                return;
            case 0x2:
                final String desc = ((NamedItem) ((List) data).get(2)).id;
                final ShowDetailFragment fra = ShowDetailFragment.newInstance(desc);
                FragmentManager ma = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord tran = new BackStackRecord(ma);
                tran.replace(fra, fra.getClass().getSimpleName());
                tran.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                tran.addToBackStack();
                tran.commitInternal(false);
                return;
            case 0x3:
                final String nam = ((NamedItem) ((List) data).get(0)).id;
                final ShowDetailFragment frgment = ShowDetailFragment.newInstance(nam);
                FragmentManager mannnn = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord trsn = new BackStackRecord(mannnn);
                trsn.replace(frgment, frgment.getClass().getSimpleName());
                trsn.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                trsn.addToBackStack();
                trsn.commitInternal(false);
                return;
            case 0x4:
                final String des = ((NamedItem) ((List) data).get(1)).id;
                final ShowDetailFragment ne = ShowDetailFragment.newInstance(des);
                FragmentManager man21 = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord trs = new BackStackRecord(man21);
                trs.replace(ne, ne.getClass().getSimpleName());
                trs.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                trs.addToBackStack();
                trs.commitInternal(false);
                return;
            case 0x5:
                final String tt = ((NamedItem) ((List) data).get(0)).id;
                final ShowDetailFragment nw = ShowDetailFragment.newInstance(tt);
                FragmentManager mannn = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord trnsn = new BackStackRecord(mannn);
                trnsn.replace(nw, nw.getClass().getSimpleName());
                trnsn.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                trnsn.addToBackStack();
                trnsn.commitInternal(false);
                return;
            // Modes 6 to 8 open PodcastFragment for the Episode at index 0, 1 and 2, passing
            // the episode id along with title, audio URL, image and link.
            case 0x6:
                final Episode pod = ((Episode) ((List) data).get(0));
                final PodcastFragment podc = PodcastFragment.newInstance(pod.title, pod.audioUrl, pod.imageUrl, pod.link, pod.id);
                final HomeFragment homeFragment = (HomeFragment) owner;
                // The manager comes from the fragment's context, which must be a FragmentActivity.
                FragmentManager fragmentManager = ((FragmentActivity) homeFragment.context).getSupportFragmentManager();
                podc.show(new BackStackRecord(fragmentManager), podc.tag);
                // Live streaming is stopped only after the dialog is shown. streamingListener must
                // be a MainActivity.
                final Bundle bundle = new Bundle();
                bundle.putBoolean("STOP_STREAMING", true);
                ((MainActivity) homeFragment.streamingListener).handleStopExtra(bundle);
                return;
            case 0x7:
                final Episode pod1 = ((Episode) ((List) data).get(1));
                final PodcastFragment podc1 = PodcastFragment.newInstance(pod1.title, pod1.audioUrl, pod1.imageUrl, pod1.link, pod1.id);
                final HomeFragment homeFragment1 = (HomeFragment) owner;
                final FragmentManager fragmentManager1 = ((FragmentActivity) homeFragment1.context).getSupportFragmentManager();
                podc1.show(new BackStackRecord(fragmentManager1), podc1.tag);
                final Bundle bundle1 = new Bundle();
                bundle1.putBoolean("STOP_STREAMING", true);
                ((MainActivity) homeFragment1.streamingListener).handleStopExtra(bundle1);
                return;
            case 0x8:
                final Episode pode = ((Episode) ((List) data).get(2));
                final PodcastFragment pode1 = PodcastFragment.newInstance(pode.title, pode.audioUrl, pode.imageUrl, pode.link, pode.id);
                final HomeFragment homeFragment2 = (HomeFragment) owner;
                final FragmentManager fragmentManager2 = ((FragmentActivity) homeFragment2.context).getSupportFragmentManager();
                pode1.show(new BackStackRecord(fragmentManager2), pode1.tag);
                final Bundle bundle2 = new Bundle();
                bundle2.putBoolean("STOP_STREAMING", true);
                ((MainActivity) homeFragment2.streamingListener).handleStopExtra(bundle2);
                return;
            // Modes 9 to 0xb open PlayerFragment for the Episode at index 0, 1 and 0. No episode
            // id is passed.
            case 0x9:
                final Episode pody = ((Episode) ((List) data).get(0));
                final PlayerFragment pody1 = PlayerFragment.newInstance(pody.title, pody.audioUrl, pody.imageUrl, pody.link);
                final HomeFragment homeFragment3 = (HomeFragment) owner;
                final FragmentManager fragmentManager3 = ((FragmentActivity) homeFragment3.context).getSupportFragmentManager();
                pody1.show(new BackStackRecord(fragmentManager3), pody1.tag);
                final Bundle bundle3 = new Bundle();
                bundle3.putBoolean("STOP_STREAMING", true);
                ((MainActivity) homeFragment3.streamingListener).handleStopExtra(bundle3);
                return;
            case 0xa:
                final Episode pody2 = ((Episode) ((List) data).get(1));
                final PlayerFragment pdy = PlayerFragment.newInstance(pody2.title, pody2.audioUrl, pody2.imageUrl, pody2.link);
                final HomeFragment homeFragment5 = (HomeFragment) owner;
                final FragmentManager fragmentManager5 = ((FragmentActivity) homeFragment5.context).getSupportFragmentManager();
                pdy.show(new BackStackRecord(fragmentManager5), pdy.tag);
                final Bundle bundle5 = new Bundle();
                bundle5.putBoolean("STOP_STREAMING", true);
                ((MainActivity) homeFragment5.streamingListener).handleStopExtra(bundle5);
                return;
            case 0xb:
                final Episode py2 = ((Episode) ((List) data).get(0));
                final PlayerFragment py3 = PlayerFragment.newInstance(py2.title, py2.audioUrl, py2.imageUrl, py2.link);
                final HomeFragment homeFragment6 = (HomeFragment) owner;
                final FragmentManager fragmentManager6 = ((FragmentActivity) homeFragment6.context).getSupportFragmentManager();
                py3.show(new BackStackRecord(fragmentManager6), py3.tag);
                final Bundle bundle6 = new Bundle();
                bundle6.putBoolean("STOP_STREAMING", true);
                ((MainActivity) homeFragment6.streamingListener).handleStopExtra(bundle6);
                return;
            // Modes 0xc to 0x11 open ArticleFragment for the MessageItem at index 0, 1, 2, 0, 1
            // and 0, passing all nine fields in this order.
            case 0xc:
                final MessageItem item = ((MessageItem) ((List) data).get(0));
                final ArticleFragment articleFragment = ArticleFragment.newInstance(item.id, item.author, item.body, item.caption, item.date, item.imageUrl, item.source, item.title, item.link);
                FragmentManager manage = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord tra = new BackStackRecord(manage);
                tra.replace(articleFragment, articleFragment.getClass().getSimpleName());
                tra.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                tra.addToBackStack();
                tra.commitInternal(false);
                return;
            case 0xd:
                final MessageItem item1 = ((MessageItem) ((List) data).get(1));
                final ArticleFragment articleFragment1 = ArticleFragment.newInstance(item1.id, item1.author, item1.body, item1.caption, item1.date, item1.imageUrl, item1.source, item1.title, item1.link);
                FragmentManager manage1 = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord tra1 = new BackStackRecord(manage1);
                tra1.replace(articleFragment1, articleFragment1.getClass().getSimpleName());
                tra1.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                tra1.addToBackStack();
                tra1.commitInternal(false);
                return;
            case 0xe:
                final MessageItem item2 = ((MessageItem) ((List) data).get(2));
                final ArticleFragment articleFragment2 = ArticleFragment.newInstance(item2.id, item2.author, item2.body, item2.caption, item2.date, item2.imageUrl, item2.source, item2.title, item2.link);
                FragmentManager manage2 = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord tra2 = new BackStackRecord(manage2);
                tra2.replace(articleFragment2, articleFragment2.getClass().getSimpleName());
                tra2.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                tra2.addToBackStack();
                tra2.commitInternal(false);
                return;
            case 0xf:
                final MessageItem item3 = (MessageItem) ((List) data).get(0);
                final ArticleFragment articleFragment3 = ArticleFragment.newInstance(item3.id, item3.author, item3.body, item3.caption, item3.date, item3.imageUrl, item3.source, item3.title, item3.link);
                FragmentManager manage3 = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord tra3 = new BackStackRecord(manage3);
                tra3.replace(articleFragment3, articleFragment3.getClass().getSimpleName());
                tra3.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                tra3.addToBackStack();
                tra3.commitInternal(false);
                return;
            case 0x10:
                final MessageItem item4 = (MessageItem) ((List) data).get(1);
                final ArticleFragment articleFragment4 = ArticleFragment.newInstance(item4.id, item4.author, item4.body, item4.caption, item4.date, item4.imageUrl, item4.source, item4.title, item4.link);
                FragmentManager manage4 = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord tra4 = new BackStackRecord(manage4);
                tra4.replace(articleFragment4, articleFragment4.getClass().getSimpleName());
                tra4.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                tra4.addToBackStack();
                tra4.commitInternal(false);
                return;
            case 0x11:
                final MessageItem item5 = (MessageItem) ((List) data).get(0);
                final ArticleFragment articleFragment5 = ArticleFragment.newInstance(item5.id, item5.author, item5.body, item5.caption, item5.date, item5.imageUrl, item5.source, item5.title, item5.link);
                FragmentManager manage5 = ((HomeFragment) owner).getActivity().getSupportFragmentManager();
                BackStackRecord tra5 = new BackStackRecord(manage5);
                tra5.replace(articleFragment5, articleFragment5.getClass().getSimpleName());
                tra5.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                tra5.addToBackStack();
                tra5.commitInternal(false);
                return;
            default:
                // Any mode above 0x11 lands here and treats data as an AdItem.
                final AdItem ad = ((AdItem) data);
                // The match is case-sensitive. Only "video" and "audio" open a player, and any
                // other type makes the click do nothing. A null type throws NullPointerException.
                if (ad.linkType.equals("video") || ad.linkType.equals("audio")) {
                    final String url = ad.imageUrl;
                    Fragment fragme4 = new app.ui2.PlayerFragment();
                    Bundle bdle = new Bundle();
                    // The player gets the ad's advert value under the key "param2".
                    bdle.putString("param2", url);
                    fragme4.setArguments(bdle);
                    // The manager comes from the adapter's context, which must be a FragmentActivity.
                    FragmentManager ma2 = ((FragmentActivity) ((WebItemAdapter) owner).context).getSupportFragmentManager();
                    BackStackRecord t2 = new BackStackRecord(ma2);
                    t2.replace(fragme4, app.ui2.PlayerFragment.class.getSimpleName());
                    t2.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                    t2.addToBackStack();
                    t2.commitInternal(true);
                }
        }
    }
}
