/*
 * Callbacks for an input mask watcher: formatted-text changes, a text comparison and slot
 * selection.
 */
package app.ui.mask;

import app.ui.forms.mask.watch.InputMaskWatcher;

public interface MaskListener {

    void onTextChanged(InputMaskWatcher watcher, String formattedText);

    boolean compare(String formattedText, String allText);

    void onSlotSelected(int newSelection);
}
