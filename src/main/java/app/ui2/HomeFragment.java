/*
 * Builds the home screen and starts its background work. onAttach requires the host to implement
 * both listener interfaces. onCreateView inflates the layout, stores its views in public fields
 * and sets up the image slider. When offline it shows a "No Internet Connection" notice through a
 * Snackbar queued on the shared SnackbarManager. When online it adds click listeners, starts
 * FeedLoaderThread workers with kinds 0 to 6, and loads a banner ad. Two StatusRunnable tasks are
 * posted at 15 and 60 seconds in either case. The hideLayout methods let callers hide any of the
 * three content sections.
 */
package app.ui2;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.AppHelpers;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdRequest;
import app.feed.WebItemAdapter;
import app.podcast.ui.AdInitListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.SnackbarManager;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;

import java.util.ArrayList;

public class HomeFragment extends androidx.fragment.app.Fragment {

    /**
     * View fields are filled in onCreateView and stay null until it runs; findViewById also leaves
     * a field null if the layout lacks that id.
     */
    public AdView adView;
    public ConstraintLayout layoutOne, layoutTwo, layoutThree;
    public TextView titleOne,titleTwo,titleView,detailOne,detailTwo,detailThree,subtitleOne,subtitleTwo,subtitleThree,descriptionOne;
    public TextView actionOne,actionTwo,actionThree,actionFour;
    public TextView labelOne,labelTwo,labelThree,labelFour;
    public ImageView iconOne,iconTwo,iconThree,logoView;
    public ImageView badgeOne,badgeTwo,badgeThree;
    public ImageView imageOne,imageTwo,imageThree;
    public SliderView sliderView;

    /**
     * Both listeners are taken from the host in onAttach, so they point at the hosting activity.
     */
    public StreamingInteractionListener streamingListener;
    public Context context;
    public WebItemAdapter sliderAdapter;
    public PlayBarInteractionListener playBarListener;
    public final Handler handler;

    public HomeFragment() {
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        // The no-argument Handler binds to the Looper of the thread that constructs the fragment
        // and throws if that thread has none.
        this.handler = new Handler();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PlayBarInteractionListener) {
            this.playBarListener = (PlayBarInteractionListener) context;
            if (context instanceof StreamingInteractionListener) {
                this.streamingListener = (StreamingInteractionListener) context;
                return;
            }
            throw new RuntimeException(context.toString() + " must implement onStopStreamingInteractionPlayer");
        }
        throw new RuntimeException(context.toString() + " must implement onUpdatePlayBarInteractionMessage");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        this.context = getContext();
        // When offline, a notice is shown and the rest of the setup still runs, but every
        // online-only step below is skipped.
        if (!AppHelpers.isNetworkConnected(this.context)) {
            // offline: show a notice in the nearest suitable parent view
            View anchorView = getActivity().findViewById(android.R.id.content);
            ViewGroup targetParent = null;
            int[] themeIdAttrs = Snackbar.SNACKBAR_BUTTON_STYLE_ATTRS;
            View viewToSearch = anchorView;
            // Walks up from the content view to find a parent for the notice. A CoordinatorLayout
            // or the content FrameLayout ends the walk at once. Any other FrameLayout is kept as a
            // fallback while the walk goes on, and the walk ends when a parent is not a View.
            // Example: the content view is normally a FrameLayout with id content, so the loop
            // stops on its first pass with that view.
            while (true) {
                if (viewToSearch instanceof CoordinatorLayout) {
                    targetParent = (ViewGroup) viewToSearch;
                    break;
                } else if (viewToSearch instanceof FrameLayout) {
                    if (viewToSearch.getId() == android.R.id.content) {
                        targetParent = (ViewGroup) viewToSearch;
                        break;
                    }
                    targetParent = (ViewGroup) viewToSearch;
                }
                if (viewToSearch != null) {
                    ViewParent parent = viewToSearch.getParent();
                    viewToSearch = parent instanceof View ? (View) parent : null;
                }
                if (viewToSearch == null) {
                    break;
                }
            }
            // If the walk found neither kind of layout, the notice cannot be placed and view
            // creation fails with this exception.
            if (targetParent == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context2 = targetParent.getContext();
            LayoutInflater layoutInflater = LayoutInflater.from(context2);
            // Both theme attributes must resolve; if either is unset (-1), the first layout
            // resource is used, otherwise the second. The TypedArray is recycled at once because
            // it is pooled.
            TypedArray a2 = context2.obtainStyledAttributes(Snackbar.SNACKBAR_BUTTON_STYLE_ATTRS);
            int bgColorAttr = a2.getResourceId(0, -1);
            int maxWidthAttr = a2.getResourceId(1, -1);
            a2.recycle();
            SnackbarContentLayout layout = (SnackbarContentLayout) layoutInflater.inflate(bgColorAttr == -1 || maxWidthAttr == -1 ? 2131558446 : 2131558563, targetParent, false);
            // The inflated content layout is passed both as the content view and as the content
            // view callback.
            Snackbar snackbar = new Snackbar(context2, targetParent, layout, layout);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText("No Internet Connection");
            snackbar.duration = 0;
            // The action button is hidden and its listener removed, so the notice carries only the
            // message.
            View actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            TextUtils.isEmpty("Action");
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.hasAction = false;
            SnackbarManager snackbarManager = SnackbarManager.getInstance();
            int duration = snackbar.duration;
            int durationToUse = duration;
            // A duration of -2 is kept unchanged. Otherwise, on API 29 and above, the
            // accessibility manager returns a recommended timeout for the given flags. Below 29
            // the duration becomes -2 only when there is an action and touch exploration is on.
            // Here hasAction is false, so the flags are 3 and a pre-29 device keeps duration 0.
            if (duration != -2) {
                int accessibilityDuration = Build.VERSION.SDK_INT >= 29 ? snackbar.accessibilityManager.getRecommendedTimeoutMillis(duration, (snackbar.hasAction ? 4 : 0) | 3) : (snackbar.hasAction && snackbar.accessibilityManager.isTouchExplorationEnabled()) ? -2 : duration;
                durationToUse = accessibilityDuration;
            }
            SnackbarManager.Callback callbackRef = snackbar.managerCallback;
            // The lock guards the manager's current and next records, which all snackbars share.
            synchronized (snackbarManager.lock) {
                // If this snackbar is already showing, only its duration changes: pending timeout
                // messages are removed and a new timeout is scheduled.
                if (snackbarManager.isCurrent(callbackRef)) {
                    SnackbarManager.SnackbarRecord currentResult = (SnackbarManager.SnackbarRecord) snackbarManager.currentRecord;
                    currentResult.duration = durationToUse;
                    ((Handler) snackbarManager.handler).removeCallbacksAndMessages(currentResult);
                    snackbarManager.scheduleTimeout((SnackbarManager.SnackbarRecord) snackbarManager.currentRecord);
                } else {
                    SnackbarManager.SnackbarRecord nextResult = (SnackbarManager.SnackbarRecord) snackbarManager.nextRecord;
                    // An existing next record is reused only when it holds this same callback;
                    // otherwise it is replaced, dropping any other snackbar that was waiting.
                    if (nextResult == null || callbackRef == null || nextResult.callback.get() != callbackRef) {
                        snackbarManager.nextRecord = new SnackbarManager.SnackbarRecord(durationToUse, callbackRef);
                    } else {
                        ((SnackbarManager.SnackbarRecord) snackbarManager.nextRecord).duration = durationToUse;
                    }
                    SnackbarManager.SnackbarRecord currentResult2 = (SnackbarManager.SnackbarRecord) snackbarManager.currentRecord;
                    // If another snackbar is showing, it is cancelled with reason 4 and this one
                    // waits until that dismissal completes. With nothing showing, this one is
                    // shown at once.
                    if (currentResult2 != null && snackbarManager.cancel(currentResult2, 4)) {
                    } else {
                        snackbarManager.currentRecord = null;
                        snackbarManager.showNext();
                    }
                }
            }
        }



        this.logoView = (ImageView) view.findViewById(R.id.logo_view);
        this.sliderView = view.findViewById(R.id.imageSlider);
        this.titleView = view.findViewById(R.id.title_home);

        this.titleOne = view.findViewById(R.id.title_one);
        this.titleTwo = view.findViewById(R.id.title_two);

        this.layoutOne = view.findViewById(R.id.layout_one);

        TextView titlefour = view.findViewById(R.id.titlefour);
        this.descriptionOne = view.findViewById(R.id.description_one);
        this.subtitleOne = view.findViewById(R.id.detail_one);
        this.subtitleTwo = view.findViewById(R.id.detail_two);
        this.subtitleThree = view.findViewById(R.id.detail_three);
        this.detailOne = view.findViewById(R.id.title_one_detail_one);
        this.detailTwo = view.findViewById(R.id.title_one_detail_two);
        this.detailThree = view.findViewById(R.id.title_one_detail_three);

        this.iconOne = view.findViewById(R.id.icon_one);
        this.iconTwo = view.findViewById(R.id.icon_two);
        this.iconThree = view.findViewById(R.id.icon_three);

        this.layoutTwo = view.findViewById(R.id.layout_two);

        TextView titlethree = view.findViewById(R.id.title_two_detail_three);
        this.actionOne = view.findViewById(R.id.title_two_action_one);
        this.actionTwo = view.findViewById(R.id.title_two_action_two);
        this.actionThree = view.findViewById(R.id.title_two_action_three);
        this.actionFour = view.findViewById(R.id.title_two_action_four);
        this.imageOne = view.findViewById(R.id.image_two_one);
        this.imageTwo = view.findViewById(R.id.image_two_two);
        this.imageThree = view.findViewById(R.id.image_two_three);

        this.layoutThree = view.findViewById(R.id.layout_three);

        TextView titlethree2 = view.findViewById(R.id.title_three_detail_three);
        this.labelOne = view.findViewById(R.id.title_three_action_one);
        this.labelTwo = view.findViewById(R.id.title_three_action_two);
        this.labelThree = view.findViewById(R.id.title_three_action_three);
        this.labelFour = view.findViewById(R.id.title_three_action_four);
        this.badgeOne = view.findViewById(R.id.badge_title_one);
        this.badgeTwo = view.findViewById(R.id.badge_title_two);
        this.badgeThree = view.findViewById(R.id.badge_title_three);

        // The adapter starts with an empty item list.
        WebItemAdapter adapter = new WebItemAdapter(1);
        adapter.items = new ArrayList<>();
        adapter.context = this.context;
        this.sliderAdapter = adapter;
        this.sliderView.setSliderAdapter(this.sliderAdapter);
        this.sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        this.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        this.sliderView.setScrollTimeInSec(10);
        // restart the slider's auto cycle
        SliderView slider = this.sliderView;
        Handler sliderHandler = slider.handler;
        sliderHandler.removeCallbacks(slider);
        sliderHandler.postDelayed(slider, slider.scrollTimeInMillis);


        this.adView = (AdView) view.findViewById(R.id.banner_home);
        // Listeners are attached only when online, so offline taps on these views do nothing.
        // Kinds 0 to 2 select what each listener opens.
        if (AppHelpers.isNetworkConnected(this.context)) {
            this.actionOne.setOnClickListener(new FragmentOpenClickListener(this,0));
            this.labelOne.setOnClickListener(new FragmentOpenClickListener(this,1));
            this.descriptionOne.setOnClickListener(new FragmentOpenClickListener(this,2));
        }

        // Connectivity is checked again before each loader. Each loader runs on its own thread,
        // and an exception while starting one is printed so the later loaders still start.
        if (AppHelpers.isNetworkConnected(this.context)) {
            try {
                new FeedLoaderThread(this,1).start();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        if (AppHelpers.isNetworkConnected(this.context)) {
            try {
                new FeedLoaderThread(this,2).start();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }

        if (AppHelpers.isNetworkConnected(this.context)) {
            try {
                new FeedLoaderThread(this,3).start();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        if (AppHelpers.isNetworkConnected(this.context)) {
            try {
                new FeedLoaderThread(this,4).start();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }

        if (AppHelpers.isNetworkConnected(this.context)) {
            try {
                new FeedLoaderThread(this,5).start();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }

        if (AppHelpers.isNetworkConnected(this.context)) {
            try {
                new FeedLoaderThread(this,6).start();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        if (AppHelpers.isNetworkConnected(this.context)) {
            // MobileAds is initialized before the ad request, and the connection is checked once
            // more right before loading.
            MobileAds.initialize(this.context, new AdInitListener());
            if (AppHelpers.isNetworkConnected(this.context)) {
                AdRequest.Builder adRequestParams = new AdRequest.Builder(20);
                AdRequest adRequest = new AdRequest(adRequestParams);
                this.adView.loadAd(adRequest);
            }
        }
        if (AppHelpers.isNetworkConnected(this.context)) {
            try {
                // The kind 0 loader starts last, after the ad request.
                new FeedLoaderThread(this,0).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // These tasks use fresh Handlers rather than the handler field and are posted whether or
        // not the device is online, firing 15 and 60 seconds after view creation.
        new Handler().postDelayed(new StatusRunnable(this,0), 15000);
        new Handler().postDelayed(new StatusRunnable(this,1), 60000);

        return view;
    }
    public final void hideLayoutThree() {
        // GONE removes the section from layout, so the remaining sections take up its space.
        layoutThree.setVisibility(View.GONE);
    }
    public final void hideLayoutOne() {
        layoutOne.setVisibility(View.GONE);
    }
    public final void hideLayoutTwo() {
        layoutTwo.setVisibility(View.GONE);
    }

    @Override
    public final void onPause() {
        // The fragment manager checks mCalled after onPause; setting it here satisfies that check,
        // which otherwise throws SuperNotCalledException.
        this.mCalled = true;
        this.handler.removeCallbacks(null);
    }
}
