package app.ui.mask;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.forms.mask.slot.MaskSlot;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * <p>A formatter class able to format an input value based on a mask:
 *      <li/><code>Mask</code> is formed from slots: {@link MaskSlot}
 */
public class MaskFormatter implements MaskSlots {

    /**
     * When true, insertSlots adds nothing, so the mask length stays fixed.
     */
    public boolean keepMask;

    @Nullable
    public Character placeholder;

    public boolean autofill;
    public boolean fixedFirst;
    public boolean hideMask;

    public boolean valid = true;

    public SlotList slots;

    /** Creates a new MaskFormatter object. */
    public MaskFormatter(MaskSlot[] slots, boolean keepMask) {
        this.keepMask = keepMask;

        SlotList slotList = new SlotList();
        // size is taken from the array before linking; an empty array leaves an empty list.
        if ((slotList.size = slots.length) != 0) {
            SlotList.linkSlots(slots, slotList);
        }
        this.slots = slotList;

        // A growable one-slot mask gets a second, empty slot up front.
        if (slotList.size == 1 && !keepMask) {
            insertSlots(1);
        }
    }

    public MaskFormatter(@NonNull MaskFormatter source) {
        this.keepMask = source.keepMask;

        this.placeholder = source.placeholder;

        this.autofill = source.autofill;
        this.fixedFirst = source.fixedFirst;
        this.hideMask = source.hideMask;
        this.valid = source.valid;

        // full copy of the slot list:

        this.slots = new SlotList(source.slots);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the two must change together.
     */
    public MaskFormatter(Parcel p) {
        keepMask = p.readByte() != 0;
        placeholder = (Character) p.readSerializable();

        autofill = p.readByte() != 0;
        fixedFirst  = p.readByte() != 0;
        hideMask = p.readByte() != 0;
        valid = p.readByte() != 0;

        slots = p.readParcelable(SlotList.class.getClassLoader());
    }



    /**
     * Appends empty slots to the tail of the mask
     *
     * @param count slots count to add
     */
    public final void insertSlots(int count) {
        // A fixed mask or a count below 1 adds nothing.
        if (keepMask || count < 1) {
            return;
        }

        while (--count >= 0) {
            SlotList slots = this.slots;

            int position = slots.size,
                    endPosition = slots.size;

            MaskSlot slot = slots.lastSlot;

            if (position < 0 || position > endPosition)
                throw new IndexOutOfBoundsException("New slot position should be inside the slots list. Or on the tail (position = size)");

            // situation: insert into empty list / add to tail
            MaskSlot newSlot = new MaskSlot(slot);

            // When no slot exists at the tail position, the new slot is linked after lastSlot.
            MaskSlot next = slots.getSlot(position);

            MaskSlot
                    prev = next == null ? slots.lastSlot : next.prevSlot,
                    nextFinal = next;

            newSlot.nextSlot = nextFinal;
            newSlot.prevSlot = prev;
            if (nextFinal != null) nextFinal.prevSlot = newSlot;
            if (prev != null) prev.nextSlot = newSlot;

            if (position == 0) {
                slots.firstSlot = newSlot;
            } else if (position == slots.size) {
                slots.lastSlot = newSlot;
            }

            // size grows only after linking, because the head and tail checks above compare
            // against the old size.
            slots.size++;
            newSlot.setValue(0, null, false);
            // This tag marks appended slots; the fixedFirst scan in insertText treats them as not
            // editable.
            newSlot.addTag(-149635);
        }
    }

    /**
     * Inserts the given string at the passed offset.
     * <p>
     *     The characters are taken in their original order,
     *     and each one is matched against the slots starting from the current slot.
     * </p>
     *
     * @param offset the offset where the String must be inserted.
     * @param text The formatted data to insert.
     * @param remove whether to move the offset further by the skip length of the slot reached last.
     * @return the new offset for the place where this string should be inserted.
     */
    public int insertText(int offset, CharSequence text, boolean remove) {
        SlotList slots = this.slots;
        // Empty mask, offset outside the slots, or null or empty text: the offset comes back
        // unchanged.
        if (slots.isEmpty() || !slots.checkIsIndex(offset) || text == null || text.length() == 0) {
            return offset;
        }

        int nextOffset;
        MaskSlot targetSlot;

        // Reset for every insertion and recomputed from the final offset at the end.
        valid = true;
        targetSlot = slots.getSlot(offset);

        // With fixedFirst, input is dropped unless some slot from the offset onward is editable:
        // not appended, not hardcoded and still empty.
        if (fixedFirst) {

            if (targetSlot == null)
                throw new IllegalArgumentException("first slot is null");

            boolean nothingEditable = true;
            MaskSlot slot = targetSlot;
            do {
                if (!slot.hasTag(-149635) && !slot.isHardcoded()) {
                    if (slot.value == null) {
                        nothingEditable = false;
                        break;
                    }
                }

                slot = slot.nextSlot;
            } while (slot != null);
            if (nothingEditable) return offset;
        }

        ArrayDeque<Character> arrayDeque = new ArrayDeque<>(text.length());
        char udChar;
        int i = text.length();

        // push from the end so that popping yields the original order
        while (--i >= 0) {
            udChar = text.charAt(i);
            arrayDeque.push(udChar);
        }

        while (!arrayDeque.isEmpty()) {
            char ch = (char) arrayDeque.pop();

            // find the first slot, starting from the current one, that accepts this char
            MaskSlot slot = targetSlot;
            boolean isParaliticCombo = false;
            int index = 0;
            // Scans forward for the first slot that accepts the interpreted character. A hardcoded
            // slot accepts only its own value; any other slot accepts whatever its validator
            // passes. index counts the slots passed over.
            while (slot != null) {
                char rep = slot.valueInterpreter == null ? ch : slot.valueInterpreter.interpret(ch);

                if (slot.isHardcoded()) {
                    if (slot.value.equals(rep)) break;
                } else if (slot.validator == null || slot.validator.validate(rep)) break;

                // Records that an editable slot had to be passed over.
                if (!isParaliticCombo && !slot.isHardcoded())
                    isParaliticCombo = true;
                slot = slot.nextSlot;
                index++;
            }

            // Without autofill, a character that would pass over an editable slot ends the
            // insertion, and the remaining characters are dropped.
            if (!autofill && isParaliticCombo) {
                break;
            }

            offset += index;
            nextOffset = offset;
            slot = slots.getSlot(nextOffset);

            if (slot != null) {
                // The offset moves by what setValue returns. The flag tells it that slots were
                // passed over to reach this one.
                offset += slot.setValue(0, ch, index > 0);
                nextOffset = offset;
                slot = slots.getSlot(nextOffset);
                targetSlot = slot;

                // A growable mask keeps at least one empty slot at its tail. emptyTailSlots counts
                // trailing empty slots, and one is appended when there are none.
                if (!keepMask) {
                    int emptyTailSlots = 0;
                    MaskSlot tailSlot = slots.lastSlot;

                    while (tailSlot != null) {
                        if (tailSlot.value != null) break;
                        tailSlot = tailSlot.prevSlot;
                        emptyTailSlots++;
                    }
                    if (emptyTailSlots < 1) {
                        insertSlots(1);
                    }
                }
            }

        }

        if (remove) {
            // With no slot at the offset, the skip length counts as 0.
            int n = targetSlot != null ? targetSlot.skipLength(0) : 0;

            if (n > 0) {
                offset += n;
            }
        }

        targetSlot = slots.getSlot(offset);
        // valid is false only when the slot at the returned offset would be displayed; toString
        // reads it to decide how far to render.
        valid = !(targetSlot != null && targetSlot.shouldDisplay());

        return offset;
    }

    /**
     * Show current text as visible mask
     * or hide this mask
     */
    public void setHideMask(boolean hideMask) {
        this.hideMask = hideMask;

        // valid changes only when the first slot is not displayed or the mask is empty.
        boolean empty = slots.isEmpty() || !slots.firstSlot.shouldDisplay();
        if (!empty) return;

        valid = !hideMask;
    }

    /**
     * Return the formatted string.
     * <p>
     *     Empty slots that are shown get the <code>placeholder</code>,
     *     or <code>'_'</code> if it is <code>null</code>.
     * </p>
     *
     * @return the formatted string.
     */
    @Override
    public String toString() {
        String text;

        SlotList slots = this.slots;

        if (slots.isEmpty()) {
            text = "";
        } else {
            MaskSlot slot = slots.firstSlot;
            Character nextHiddenMaskValue;

            StringBuilder builder = new StringBuilder();
            int index = 0;

            while (slot != null) {
                nextHiddenMaskValue = slot.value;
                boolean isStaticMask = slot.shouldDisplay();

                // A slot is rendered if it is displayed, if autofill is on, or if valid and its
                // skip length stays inside the list. For example, slot 3 with skip length 2 checks
                // index 4.
                boolean hiddenRules = isStaticMask || autofill || valid && slots.checkIsIndex(slot.skipLength(0) - 1 + index);

                if (!hiddenRules)
                    break;

                // An empty slot gets the placeholder only when it is displayed or autofill is on.
                // Any other empty slot ends the string there.
                if (nextHiddenMaskValue == null && (autofill || isStaticMask)) {
                    nextHiddenMaskValue = placeholder != null ? placeholder : '_';
                } else if (nextHiddenMaskValue == null) {
                    break;
                }

                builder.append(nextHiddenMaskValue);

                slot = slot.nextSlot;
                index++;
            }

            text = builder.toString();
        }
        return text;
    }

    /**
     * {@link Parcelable} method
     */
    public int describeContents() {
        return 0;
    }

    @NonNull
    @Override
    public Iterator<MaskSlot> iterator() {
        return slots.iterator();
    }

    /**
     * {@link Parcelable} method
     */
    public void writeToParcel(Parcel parcel, int flags) {
        // Order must match the Parcel constructor. placeholder is written as Serializable because
        // it may be null.
        parcel.writeByte((byte) (keepMask ? 1 : 0));
        parcel.writeSerializable(placeholder);

        parcel.writeByte((byte) (autofill ? 1 : 0));
        parcel.writeByte((byte) (fixedFirst ? 1 : 0));
        parcel.writeByte((byte) (hideMask ? 1 : 0));
        parcel.writeByte((byte) (valid ? 1 : 0));

        // Slots go last, matching the read order.
        parcel.writeParcelable(slots, flags);
    }

    /** MaskFormatter */
    public static final Creator<MaskFormatter> CREATOR = new Creator<MaskFormatter>() {
        /** {@link Parcelable} */
        @Override
        public MaskFormatter createFromParcel(Parcel in) {
            return new MaskFormatter(in);
        }

        /** {@link Parcelable} */
        @Override
        public MaskFormatter[] newArray(int size) {
            return new MaskFormatter[size];
        }
    };
}
