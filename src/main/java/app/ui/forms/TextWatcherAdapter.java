/*
 * Reduces Android's TextWatcher to one callback that receives the field's text after each change.
 */
package app.ui.forms;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TextWatcherAdapter implements TextWatcher {

    public final Function1<String, Unit> textChanged;

    public TextWatcherAdapter(@NonNull Function1<? super String, Unit> textChanged) {
        this.textChanged = (Function1<String, Unit>) textChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence previousText, int start, int count, int after) {
        // ignore
    }

    @Override
    public void onTextChanged(CharSequence changedText, int start, int before, int count) {
        // changedText is the whole current text, not only the changed span; start, before and
        // count are dropped, so the callback cannot tell what changed.
        textChanged.invoke(String.valueOf(changedText));
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // ignore
    }
}
