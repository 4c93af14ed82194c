/*
 * Click listener for HomeFragment that replaces the current fragment with another screen. Mode 0
 * opens PodcastFragment, mode 1 NewsFragment, and any other mode the lineup fragment for today's
 * weekday. Every path builds the same transaction on the activity's support FragmentManager:
 * replace tagged with the fragment's simple class name, fade transition, add to back stack, then
 * commitInternal(false), so Back returns to the previous screen.
 */
package app.ui2;

import android.view.View;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.util.Calendar;

@SuppressWarnings("unused")
public final class FragmentOpenClickListener implements View.OnClickListener {
    /**
     * Picks which screen a click opens; fixed at construction.
     */
    public final int mode;
    /**
     * Supplies the activity whose support FragmentManager runs the transaction, so the fragment
     * must be attached to an activity when the click happens.
     */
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
                // A fresh BackStackRecord is made for each click and committed once.
                BackStackRecord transaction = new BackStackRecord(manager);
                // Tag is the simple class name, so a later lookup by tag finds this fragment under
                // "PodcastFragment".
                transaction.replace(fragment, PodcastFragment.class.getSimpleName());
                transaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                transaction.addToBackStack();
                transaction.commitInternal(false);
                return;
            case 0x1:
                NewsFragment newsFragment = new NewsFragment();
                FragmentManager newsManager = owner.getActivity().getSupportFragmentManager();
                BackStackRecord newsTransaction = new BackStackRecord(newsManager);
                newsTransaction.replace(newsFragment, NewsFragment.class.getSimpleName());
                newsTransaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                newsTransaction.addToBackStack();
                newsTransaction.commitInternal(false);
                return;
            default:
                // Calendar.getInstance uses the device's default time zone and locale, so the
                // weekday follows the device clock.
                final Calendar calendar = Calendar.getInstance();
                final int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                Fragment lineupFragment = null;
                // DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY), so one of the seven named
                // cases always matches and the default only keeps lineupFragment non-null. Tuesday
                // maps to LineupFragment, which has no day in its name. Example: on a Thursday the
                // value is 5, giving ThursdayLineupFragment.
                switch (dayOfWeek) {
                    case Calendar.MONDAY:
                        lineupFragment = new MondayLineupFragment();
                        break;
                    case Calendar.TUESDAY:
                        lineupFragment = new LineupFragment();
                        break;
                    case Calendar.WEDNESDAY:
                        lineupFragment = new WednesdayLineupFragment();
                        break;
                    case Calendar.THURSDAY:
                        lineupFragment = new ThursdayLineupFragment();
                        break;
                    case Calendar.FRIDAY:
                        lineupFragment = new FridayLineupFragment();
                        break;
                    case Calendar.SATURDAY:
                        lineupFragment = new SaturdayLineupFragment();
                        break;
                    case Calendar.SUNDAY:
                        lineupFragment = new SundayLineupFragment();
                        break;
                    default:
                        lineupFragment = new MondayLineupFragment();
                        break;
                }
                FragmentManager lineupManager = owner.getActivity().getSupportFragmentManager();
                BackStackRecord lineupTransaction = new BackStackRecord(lineupManager);
                // The tag comes from the chosen instance's class, so on a Friday it is
                // "FridayLineupFragment".
                lineupTransaction.replace(lineupFragment, lineupFragment.getClass().getSimpleName());
                lineupTransaction.mTransition = BackStackRecord.TRANSIT_FRAGMENT_FADE;
                lineupTransaction.addToBackStack();
                lineupTransaction.commitInternal(false);
        }
    }
}
