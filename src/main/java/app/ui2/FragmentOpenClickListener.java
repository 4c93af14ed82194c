package app.ui2;

import android.view.View;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.Calendar;

/**
 * Opens a full screen by mode: 0 opens podcasts, 1 opens news, and any other value opens the
 * lineup for the current weekday. Each fragment is tagged with its class's simple name.
 */
@SuppressWarnings("unused")
public final class FragmentOpenClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeFragment owner;

    public FragmentOpenClickListener(HomeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0x0:
                PodcastFragment fragment = new PodcastFragment();
                FragmentManager manager = owner.getActivity().getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(manager);
                transaction.replace(fragment, PodcastFragment.class.getSimpleName());
                transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction.addToBackStack();
                transaction.commitInternal(false);
                return;
            case 0x1:
                NewsFragment f = new NewsFragment();
                FragmentManager fm = owner.getActivity().getSupportFragmentManager();
                BackStackRecord t = new BackStackRecord(fm);
                t.replace(f, NewsFragment.class.getSimpleName());
                t.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                t.addToBackStack();
                t.commitInternal(false);
                return;
            default:
                // The weekday comes from the device's default time zone and locale, so the lineup
                // shown follows local time and can differ across midnight.
                final Calendar c = Calendar.getInstance();
                final int dow = c.get(Calendar.DAY_OF_WEEK);
                Fragment fragme = null;
                switch (dow) {
                    case Calendar.MONDAY:
                        fragme = new MondayLineupFragment();
                        break;
                    case Calendar.TUESDAY:
                        fragme = new LineupFragment();
                        break;
                    case Calendar.WEDNESDAY:
                        fragme = new WednesdayLineupFragment();
                        break;
                    case Calendar.THURSDAY:
                        fragme = new ThursdayLineupFragment();
                        break;
                    case Calendar.FRIDAY:
                        fragme = new FridayLineupFragment();
                        break;
                    case Calendar.SATURDAY:
                        fragme = new SaturdayLineupFragment();
                        break;
                    case Calendar.SUNDAY:
                        fragme = new SundayLineupFragment();
                        break;
                    // Falls back to the Monday lineup so the fragment is never null.
                    default:
                        fragme = new MondayLineupFragment();
                        break;
                }
                FragmentManager manag = owner.getActivity().getSupportFragmentManager();
                BackStackRecord tr = new BackStackRecord(manag);
                // Tags with the runtime class so each weekday lineup gets its own tag.
                tr.replace(fragme, fragme.getClass().getSimpleName());
                tr.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                tr.addToBackStack();
                tr.commitInternal(false);
        }
    }
}
