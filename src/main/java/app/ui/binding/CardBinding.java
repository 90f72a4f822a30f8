/*
 * Holds direct references to a card layout's root MaterialCardView and its three text views, so
 * callers can set text without repeated lookups. getRoot returns the card.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

public final class CardBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The three text views share one type, so the arguments must follow the first, second, third
     * order.
     */
    public CardBinding(MaterialCardView rootView, TextView firstTextView, TextView secondTextView,
            TextView thirdTextView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }
}
