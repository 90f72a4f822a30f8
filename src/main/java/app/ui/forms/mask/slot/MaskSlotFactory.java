package app.ui.forms.mask.slot;

/**
 * The slots the masks are built from.
 */
public final class MaskSlotFactory {

    /** An empty slot that takes one digit. */
    public static MaskSlot digit() {
        return new MaskSlot(false, null, Character::isDigit);
    }

    /** A slot that always shows the given character. */
    public static MaskSlot hardcoded(char value) {
        return new MaskSlot(true, value, null);
    }
}
