package app.ui.forms.mask.slot;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashSet;

/**
 * One position of a mask: a node of the slot list holding its value. A hardcoded slot keeps its
 * own value; any other slot takes the characters its validator accepts.
 */
public class MaskSlot implements Parcelable {

    public interface ValueInterpreter extends Serializable {
        char interpret(char c);
    }

    public interface Validator extends Serializable {
        boolean validate(char c);
    }

    public MaskSlot nextSlot;
    public MaskSlot prevSlot;

    public Character value;
    public ValueInterpreter valueInterpreter;
    public Validator validator;

    private final boolean hardcoded;
    private final HashSet<Integer> tags;

    public MaskSlot(boolean hardcoded, Character value, Validator validator) {
        this.hardcoded = hardcoded;
        this.value = value;
        this.validator = validator;
        this.tags = new HashSet<>();
    }

    /** Copies everything but the links. */
    public MaskSlot(MaskSlot copyFrom) {
        this.hardcoded = copyFrom.hardcoded;
        this.value = copyFrom.value;
        this.valueInterpreter = copyFrom.valueInterpreter;
        this.validator = copyFrom.validator;
        this.tags = new HashSet<>(copyFrom.tags);
    }

    protected MaskSlot(Parcel in) {
        hardcoded = in.readByte() != 0;
        value = (Character) in.readSerializable();
        valueInterpreter = (ValueInterpreter) in.readSerializable();
        validator = (Validator) in.readSerializable();
        tags = (HashSet<Integer>) in.readSerializable();
    }

    /**
     * Sets the value (a hardcoded slot keeps its own) and returns the offset past this slot, or
     * the same offset when the value is cleared.
     */
    public int setValue(int offset, Character value, boolean fromLeft) {
        if (!hardcoded) {
            this.value = value;
        }
        return value == null ? offset : offset + 1;
    }

    public void addTag(int tag) {
        tags.add(tag);
    }

    public boolean hasTag(int tag) {
        return tags.contains(tag);
    }

    public boolean isHardcoded() {
        return hardcoded;
    }

    /**
     * Adds to count the number of hardcoded slots in a row from this one on.
     */
    public int skipLength(int count) {
        if (!hardcoded) {
            return count;
        }
        return nextSlot == null ? count + 1 : nextSlot.skipLength(count + 1);
    }

    /** A slot is shown when it holds a value. */
    public boolean shouldDisplay() {
        return value != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (hardcoded ? 1 : 0));
        dest.writeSerializable(value);
        dest.writeSerializable(valueInterpreter);
        dest.writeSerializable(validator);
        dest.writeSerializable(tags);
    }

    public static final Creator<MaskSlot> CREATOR = new Creator<MaskSlot>() {
        @Override
        public MaskSlot createFromParcel(Parcel in) {
            return new MaskSlot(in);
        }

        @Override
        public MaskSlot[] newArray(int size) {
            return new MaskSlot[size];
        }
    };
}
