/*
 * Tests InputMaskWatcher on a plain EditText under Robolectric. A mask string becomes slots: '_'
 * gives a digit slot and every other character a fixed one. Typed keys are inserted one at a time
 * at the cursor, as a keyboard would. The tests assert the formatted text after typing, refused
 * characters, backspaces and setText, and the first also checks where the cursor lands. The second
 * also checks every value the watcher's listener reported, which the listener appends to values in
 * order.
 */
package app.ui.forms.mask.watch;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.EditText;

import app.ui.forms.TextChangeListener;
import app.ui.forms.mask.slot.MaskSlot;
import app.ui.forms.mask.slot.MaskSlotFactory;
import app.ui.mask.MaskFormatter;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InputMaskWatcherTest {
    /**
     * Collects every value the watcher reports, in order; JUnit builds a new test instance per
     * method, so each test starts with an empty list.
     */
    private final List<String> values = new ArrayList<>();

    /** A field masked as OperationFragment masks it. */
    private EditText masked(String mask) {
        MaskSlot[] slots = new MaskSlot[mask.length()];
        for (int i = 0; i < mask.length(); i++) {
            char symbol = mask.charAt(i);
            slots[i] = symbol == '_' ? MaskSlotFactory.digit() : MaskSlotFactory.hardcoded(symbol);
        }
        MaskFormatter formatter = new MaskFormatter(slots, true);
        // With hideMask off, the fixed characters show as the digits reach them: typing 7 into "+_
        // ___ ___ __ __" gives "+7 ", with the plus and the following space.
        formatter.setHideMask(false);
        InputMaskWatcher watcher = new InputMaskWatcher(formatter);
        EditText view = new EditText(RuntimeEnvironment.getApplication());
        watcher.attachTo(view, false);
        watcher.valueListener = new TextChangeListener(value -> {
            values.add(value);
            return Unit.INSTANCE;
        });
        return view;
    }

    private static void type(EditText view, String keys) {
        for (char key : keys.toCharArray()) {
            // Inserts at the current cursor, so each key lands where the watcher last put the
            // selection, for example after a fixed space it just added.
            view.getText().insert(view.getSelectionStart(), String.valueOf(key));
        }
    }

    private static void backspace(EditText view) {
        // Removes the character before the cursor, as a backspace key does, so the cursor must not
        // be at 0.
        view.getText().delete(view.getSelectionStart() - 1, view.getSelectionStart());
    }

    @Test
    public void phoneMaskFormatsRefusesAndDeletes() {
        EditText phone = masked("+_ ___ ___ __ __");
        type(phone, "7a");
        // The letter a is refused, so only the 7 and the fixed characters around it remain.
        assertEquals("+7 ", phone.getText().toString());
        type(phone, "9161234567-8");
        // The hyphen and the last 8 find no place: the mask has eleven digit slots, and the 7 plus
        // 9161234567 fill them all.
        assertEquals("+7 916 123 45 67", phone.getText().toString());
        // deleting inside shifts the rest left; the cursor stays where the digit was
        phone.setSelection(4);
        backspace(phone);
        // Cursor 4 sits after the 9; removing it pulls 1234567 one slot left across the fixed
        // spaces, so the last group is one digit short and the cursor lands at 3.
        assertEquals("+7 161 234 56 7", phone.getText().toString());
        assertEquals(3, phone.getSelectionStart());
        // erasing a fixed space erases the digit before it
        backspace(phone);
        // With the cursor at 3, the character removed is the space; the 7 before it goes instead,
        // and the rest shift left, leaving a trailing fixed space.
        assertEquals("+1 612 345 67 ", phone.getText().toString());
        phone.setText("+");
        assertEquals("+", phone.getText().toString());
        // Setting only the fixed plus keeps it, and the listener reports it as the latest value.
        assertEquals("+", values.get(values.size() - 1));
    }

    @Test
    public void passportMaskFormatsTypedAndRestoredText() {
        EditText passport = masked("____ ______");
        type(passport, "12x34");
        // The x is refused, and after the fourth digit the fixed space is added at once.
        assertEquals("1234 ", passport.getText().toString());
        type(passport, "5");
        assertEquals("1234 5", passport.getText().toString());
        backspace(passport);
        backspace(passport);
        // The first backspace removes the 5 and the second the space, which takes the 4 before it
        // as well, leaving "123".
        assertEquals("123", passport.getText().toString());
        passport.setText("12345678901");
        // Text set in one go is formatted as a whole: the space is inserted, and the eleventh
        // digit is dropped because the mask has ten digit slots.
        assertEquals("1234 567890", passport.getText().toString());
        // "12" appears twice because the refused x still triggers a report, and the two backspaces
        // report "1234 " and then "123".
        assertEquals(List.of("1", "12", "12", "123", "1234 ", "1234 5", "1234 ", "123", "1234 567890"), values);
    }
}
