/*
 * Builds the week schedule screen: a ViewPager holding one lineup fragment per weekday, Monday
 * first and Sunday last, with a TabLayout that mirrors its pages. The screen opens on today's
 * page. The page order set by the addFragment calls and the index picked in the switch must stay
 * in step, because the switch maps each Calendar day to a fixed page position.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.AppHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.feed.WeekPagerAdapter;

import java.util.Calendar;

public class WeekScheduleFragment extends Fragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public WeekPagerAdapter pagerAdapter;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        int i = 0;
        View view = inflater.inflate(R.layout.fragment_week_schedule, container, false);

        tabLayout = view.findViewById(R.id.tablayout);
        viewPager = view.findViewById(R.id.viewpager);

        // The day pages are nested inside this fragment, so they are managed by its child fragment
        // manager.
        pagerAdapter = new WeekPagerAdapter(getChildFragmentManager());
        // Each title comes from AppHelpers.weekdayName, given the same number that
        // Calendar.DAY_OF_WEEK uses for that page's day in the switch below: 2 for Monday through
        // 7 for Saturday, and 1 for Sunday.
        pagerAdapter.addFragment(new MondayLineupFragment(), AppHelpers.weekdayName(2));
        pagerAdapter.addFragment(new LineupFragment(), AppHelpers.weekdayName(3));
        pagerAdapter.addFragment(new WednesdayLineupFragment(), AppHelpers.weekdayName(4));
        pagerAdapter.addFragment(new ThursdayLineupFragment(), AppHelpers.weekdayName(5));
        pagerAdapter.addFragment(new FridayLineupFragment(), AppHelpers.weekdayName(6));
        pagerAdapter.addFragment(new SaturdayLineupFragment(), AppHelpers.weekdayName(7));
        pagerAdapter.addFragment(new SundayLineupFragment(), AppHelpers.weekdayName(1));

        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager must follow setAdapter so the tabs are built from the adapter's pages
        // and titles.
        tabLayout.setupWithViewPager(viewPager);

        ViewPager viewPager = this.viewPager;
        // Field 7 is Calendar.DAY_OF_WEEK, which counts Sunday as 1. On a Wednesday it returns 4,
        // so the switch sets i to 2 and the pager opens on the third page,
        // WednesdayLineupFragment. Sunday's 1 maps to 6, the last page.
        switch (Calendar.getInstance().get(7)) {
            case 2:
        /* Monday */
                break;
            case 3:
        /* Tuesday */
                i = 1;
                break;
            case 4:
        /* Wednesday */
                i = 2;
                break;
            case 5:
        /* Thursday */
                i = 3;
                break;
            case 1:
        /* Sunday */
                i = 6;
                break;

            case 6:
        /* Friday */
                i = 4;
                break;
            case 7:
        /* Saturday */
                i = 5;
                break;
            default:
                i = 7;
                break;
        }

        viewPager.setCurrentItem(i);

        return view;
    }

    @Override
    public final void onDetach() {
        mCalled = true;
    }

}
