/*
 * A mask's slots, both iterable and parcelable.
 */
package app.ui.mask;

import android.os.Parcelable;

import app.ui.forms.mask.slot.MaskSlot;

public interface MaskSlots extends Iterable<MaskSlot>, Parcelable {
}
