/*
 * Adapts a spinner's selection events to a Kotlin callback that receives only the selected
 * position.
 */
package app.ui.forms;

import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    public final Function1<Integer, Unit> onSelected;

    public SpinnerSelectListener(
            @NonNull Function1<? super Integer, Unit> onSelected
    ) {
        this.onSelected = (Function1<Integer, Unit>) onSelected;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // View and row id are dropped; onNothingSelected makes no call, so a cleared selection is
        // not reported.
        onSelected.invoke(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // ignore
    }
}
