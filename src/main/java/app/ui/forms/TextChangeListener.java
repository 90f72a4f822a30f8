/*
 * MaskListener that reacts only to text changes; the comparison and slot-selection hooks have no
 * effect.
 */
package app.ui.forms;

import androidx.annotation.NonNull;

import app.ui.mask.MaskListener;
import app.ui.forms.mask.watch.InputMaskWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the formatted text reported by the mask to a callback
 */
public class TextChangeListener implements MaskListener {

    public final Function1<String, Unit> textChanged;

    public TextChangeListener(
            @NonNull Function1<? super String, Unit> textChanged
    ) {
        this.textChanged = (Function1<String, Unit>) textChanged;
    }

    @Override
    public boolean compare(String formattedText, String allText) {
        // Always answers false, whatever the two texts are.
        return false;
    }

    @Override
    public void onTextChanged(InputMaskWatcher watcher, String formattedText) {
        // A null formatted text reaches the callback as an empty string, so the callback never
        // receives null.
        textChanged.invoke(formattedText == null ? "" : formattedText);
    }

    @Override
    public void onSlotSelected(int newSelection) {

    }
}
