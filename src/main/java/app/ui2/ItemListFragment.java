/*
 * A bottom sheet that lists the items passed as argument "param1". It shows them in a ListView
 * through a FeedAdapter built with the card_view_top_permalink layout and the value 3. Taps go to
 * an ItemClickDispatcher that receives this fragment and the same value 3.
 */
package app.ui2;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.feed.FeedAdapter;
import app.ui.ItemClickDispatcher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galteto.eaglefm.R;

import java.util.List;

public class ItemListFragment extends BottomSheetDialogFragment {
    // the fragment initialization parameters
    public List           items;
    public ListView listView;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = arguments;
        if (args != null) {
            // The caller must store a List under "param1", such as an ArrayList, or this cast
            // throws ClassCastException. Without arguments, items stays null and is passed to
            // FeedAdapter as null.
            items = (List) args.getSerializable("param1");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        listView = view.findViewById(R.id.listView);
        TextView textView = view.findViewById(R.id.videosTitle);

        Context context = getContext();
        FeedAdapter adapter = new FeedAdapter(context, R.layout.card_view_top_permalink, items, (int) 3);
        adapter.context = context;
        listView.setAdapter(adapter);
        // The dispatcher holds this fragment, so it can reach items and listView through the
        // public fields.
        listView.setOnItemClickListener(new ItemClickDispatcher(this, (int) 3));
        return view;
    }
}
