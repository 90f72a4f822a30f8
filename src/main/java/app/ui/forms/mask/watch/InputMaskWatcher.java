package app.ui.forms.mask.watch;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.TextView;

import app.ui.forms.mask.slot.MaskSlot;
import app.ui.mask.MaskFormatter;
import app.ui.mask.MaskListener;

/**
 * Keeps a TextView's text formatted by a mask. Every change is formatted anew from the characters
 * the mask's editable slots accept, and the cursor goes after the edited part.
 */
public class InputMaskWatcher implements TextWatcher {

    public MaskListener valueListener;

    private final MaskFormatter mask;
    private String formatted;
    private boolean formatting;
    private boolean eraseBefore;
    private int editEnd;

    public InputMaskWatcher(MaskFormatter mask) {
        this.mask = mask;
    }

    /** Watches textView; with format, its current text is formatted at once. */
    public void attachTo(TextView textView, boolean format) {
        formatted = textView.getText().toString();
        textView.addTextChangedListener(this);
        if (format) {
            textView.setText(textView.getText());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Erasing only fixed characters erases the input character before them as well.
        eraseBefore = after == 0 && count > 0 && input(s, start, start + count).isEmpty();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        editEnd = start + count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        // The listener may keep the text as it is.
        if (valueListener != null && valueListener.compare(formatted, text)) {
            return;
        }
        String head = input(text, 0, editEnd);
        if (eraseBefore && !head.isEmpty()) {
            head = head.substring(0, head.length() - 1);
        }
        MaskFormatter formatter = new MaskFormatter(mask);
        int cursor = formatter.insertText(0, head, true);
        formatter.insertText(cursor, input(text, editEnd, text.length()), false);
        formatted = formatter.toString();

        formatting = true;
        if (!formatted.equals(text)) {
            s.replace(0, s.length(), formatted);
        }
        Selection.setSelection(s, cursor);
        formatting = false;

        if (valueListener != null) {
            valueListener.onTextChanged(this, formatted);
            valueListener.onSlotSelected(cursor);
        }
    }

    /** The characters of text[start, end) that some editable slot of the mask accepts. */
    private String input(CharSequence text, int start, int end) {
        StringBuilder input = new StringBuilder();
        for (int i = start; i < end; i++) {
            for (MaskSlot slot : mask) {
                if (!slot.isHardcoded() && (slot.validator == null || slot.validator.validate(text.charAt(i)))) {
                    input.append(text.charAt(i));
                    break;
                }
            }
        }
        return input.toString();
    }
}
