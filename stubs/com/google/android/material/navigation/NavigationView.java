// Stand-in for com.google.android.material.navigation.NavigationView (the drawer's menu): written for this project.
// It inflates the menu named by its layout attribute app:menu, shows one row per item and calls its
// listener with the item tapped.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;


public class NavigationView extends ScrollView {
    /** Told which item was tapped. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    final Menu menu;
    final LinearLayout rows;
    OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
        PopupMenu holder = new PopupMenu(context, this);
        menu = holder.getMenu();
        int menuRes = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                menuRes = attrs.getAttributeResourceValue(i, 0);
            }
        }
        if (menuRes != 0) {
            holder.inflate(menuRes);
        }
        // Rows are built once from the inflated menu, so changes made later through getMenu do not
        // show, unlike in Material's view.
        addRows(menu);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    void addRows(Menu items) {
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final MenuItem item = items.getItem(i);
            TextView row = new TextView(getContext());
            // Only the title is shown: the item's icon, checked state, visibility and submenu are
            // ignored here, while Material's view draws them.
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            row.setTextColor(0xFF202020);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNavigationItemSelected(item);
                    }
                }
            });
            rows.addView(row);
        }
    }
}
