/*
 * Holds a mask's slots as a doubly linked list with a separate count, and carries them through a
 * Parcel. Both the copy constructor and createFromParcel first fill an array and set size, then
 * pass the array to linkSlots, which sets prevSlot, nextSlot, firstSlot and lastSlot. getSlot and
 * the iterator walk nextSlot from firstSlot, so size has to match the number of linked slots.
 * writeToParcel writes size and then each slot in list order, and createFromParcel reads them back
 * in that order.
 */
package app.ui.mask;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.ui.forms.mask.slot.MaskSlot;

import java.util.Iterator;

/**
 * The slots of a mask as a doubly linked list.
 */
public class SlotList implements Iterable<MaskSlot>, Parcelable {

    /**
     * linkSlots never changes this, so whoever links slots must set it to match; getSlot and
     * checkIsIndex rely on it.
     */
    public int size;

    public MaskSlot firstSlot;
    public MaskSlot lastSlot;

    public SlotList() {
    }

    /** A copy of every slot of source, linked in the same order. */
    public SlotList(SlotList source) {
        // Each slot goes through MaskSlot's copy constructor, so the new list links new slot
        // objects; an empty source gives an empty array and leaves firstSlot null.
        MaskSlot[] slots = new MaskSlot[size = source.size];
        int i = 0;
        for (MaskSlot slot : source) {
            slots[i++] = new MaskSlot(slot);
        }
        linkSlots(slots, this);
    }

    /**
     * Links the slots in array order and appends them to the list. size is the caller's to set.
     */
    public static void linkSlots(MaskSlot[] slots, SlotList list) {
        for (MaskSlot slot : slots) {
            // The new slot's prevSlot is the current lastSlot, so slots can be appended to a list
            // that is not empty; on an empty list the first slot becomes firstSlot with a null
            // prevSlot.
            slot.prevSlot = list.lastSlot;
            if (list.lastSlot == null) {
                list.firstSlot = slot;
            } else {
                list.lastSlot.nextSlot = slot;
            }
            list.lastSlot = slot;
        }
    }

    /** The slot at index, or null outside the list. */
    public MaskSlot getSlot(int index) {
        if (!checkIsIndex(index)) {
            return null;
        }
        MaskSlot slot = firstSlot;
        // Follows nextSlot from the head once per step; for example, index 2 takes two steps.
        while (index-- > 0) {
            slot = slot.nextSlot;
        }
        return slot;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean checkIsIndex(int index) {
        return index >= 0 && index < size;
    }

    @NonNull
    @Override
    public Iterator<MaskSlot> iterator() {
        return new Iterator<MaskSlot>() {
            MaskSlot next = firstSlot;

            @Override
            public boolean hasNext() {
                return next != null;
            }

            @Override
            public MaskSlot next() {
                MaskSlot slot = next;
                next = slot.nextSlot;
                return slot;
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size);
        // The slots follow the count in link order, which is the order the read loop expects.
        for (MaskSlot slot : this) {
            dest.writeParcelable(slot, flags);
        }
    }

    public static final Creator<SlotList> CREATOR = new Creator<SlotList>() {
        @Override
        public SlotList createFromParcel(Parcel in) {
            SlotList list = new SlotList();
            MaskSlot[] slots = new MaskSlot[list.size = in.readInt()];
            for (int i = 0; i < slots.length; i++) {
                // Reads exactly the stored count of slots, finding their creator through
                // MaskSlot's class loader.
                slots[i] = in.readParcelable(MaskSlot.class.getClassLoader());
            }
            linkSlots(slots, list);
            return list;
        }

        @Override
        public SlotList[] newArray(int size) {
            return new SlotList[size];
        }
    };
}
