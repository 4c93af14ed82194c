/*
 * Supplies dropdown rows for an AutoCompleteField and gives the row whose text equals the field's
 * current text a background in the field's highlight color, while every other row gets no
 * background. updateColorStates turns the owner's text colors and highlight color into two cached
 * state lists, one for the press ripple and one for the background tint. getView only reads those
 * caches, so they must be rebuilt after the owner's colors change.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.WeakHashMap;

import views.ViewSupport;

/**
 * An {@link ArrayAdapter} that applies a highlight effect to the item that matches the
 * text in {@link AutoCompleteField}'s edit box.
 */
public final class ColoredItemAdapter extends ArrayAdapter<String> {
    public final AutoCompleteField owner;
    public ColorStateList pressedColors;
    public ColorStateList hoverColors;

    public ColoredItemAdapter(
            AutoCompleteField owner,
            Context context,
            int resource,
            String[] objects) {

        super(context, resource, objects);
        this.owner = owner;
        // Runs after owner is set, since every color is read from it; a null owner fails here.
        updateColorStates();
    }

    public final void updateColorStates() {
        if ((owner.textColors != null) == true) {
            final int[] pStates = new int[] { android.R.attr.state_pressed };
            final int[] nStates = new int[] {};
            final int[] pColors = new int[] {
                    owner.textColors.getColorForState(pStates, 0),
                    Color.TRANSPARENT
            };
            // A pressed row ripples in the owner's pressed text color, and every other state falls
            // through to transparent.
            pressedColors = new ColorStateList(new int[][] { pStates, nStates }, pColors);
        } else {
            pressedColors = null;
        }

        if (owner.highlightColor == 0 || owner.textColors == null) {
            hoverColors = null;
            return;
        }
        // ColorStateList takes the first state set that matches, so selected wins over hovered,
        // and the empty set placed last is the fallback to the plain highlight color.
        final int[] pctStates = new int[] { android.R.attr.state_hovered, -android.R.attr.state_pressed };
        final int[] psStates = new int[] { android.R.attr.state_selected, -android.R.attr.state_pressed };
        final int[] nStates = new int[] {};
        final int pressedSelectedTextColor = owner.textColors.getColorForState(psStates, 0);
        final int pressedCancelTextColor = owner.textColors.getColorForState(pctStates, 0);
        // Each state's color is the text color for that state combined with the highlight by
        // ColorMixer.composite.
        final int[] pColors = new int[] {
                colors.ColorMixer.composite(pressedSelectedTextColor, owner.highlightColor),
                colors.ColorMixer.composite(pressedCancelTextColor, owner.highlightColor),
                owner.highlightColor
        };
        hoverColors = new ColorStateList(new int[][] { psStates, pctStates, nStates }, pColors);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if ((view instanceof TextView) == true) {
            TextView textView = (TextView) view;
            Drawable background;
            String item = owner.getText().toString();
            // The match is exact and case-sensitive: with the field holding "Rock", a "Rock" row
            // is highlighted and a "rock" row is not. A highlight color of zero turns the effect
            // off.
            if (item.contentEquals(textView.getText()) && owner.highlightColor != 0) {
                background = new ColorDrawable(owner.highlightColor);
                // The ripple is added only when text colors existed at the last updateColorStates;
                // otherwise the row keeps a flat highlight.
                if ((pressedColors != null) == true) {
                    drawables.DrawableTint.applyTintList(background, hoverColors);
                    background = new RippleDrawable(pressedColors, background, null);
                }
            } else {
                // Null clears any background left on a recycled row that no longer matches.
                background = null;
            }
            WeakHashMap weakMap = ViewSupport.weakMap;
            textView.setBackground(background);
        }
        return view;
    }
}
