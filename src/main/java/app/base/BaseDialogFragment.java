/*
 * Sets up a frameless dialog fragment with the full-screen dialog theme that lists stores.
 * onCreate picks the style, onCreateView inflates the fragment's layout and puts a new
 * BindingAdapter over its stores on the binding's list, and onStart sizes and places the window.
 */
package app.base;

import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.settings.BindingInflater;
import app.settings.HolderMapper;
import app.settings.StoreSelectHandler;
import app.settings.StoresDialogFragment;
import app.ui.binding.StoresFragmentBinding;

import com.tortedor.e_kass.R;

import java.util.List;

/**
 * The casts in onCreateView and onStart assume the instance is a StoresDialogFragment; any other
 * subclass throws ClassCastException there.
 */
public abstract class BaseDialogFragment extends DialogFragment {
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Dialog style 2 with a panel theme, then replaced by the full-screen dialog theme
    setStyle(STYLE_NO_FRAME, R.style.Dialog_FullScreen);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    StoresDialogFragment fragment = (StoresDialogFragment) this;
    View view = layoutInflater.inflate(fragment.layoutId, viewGroup, false);
    List stores = fragment.stores;
    BindingInflater bindingInflater = new BindingInflater(fragment);
    HolderMapper holderMapper = HolderMapper.INSTANCE;
    StoreSelectHandler selectHandler = new StoreSelectHandler(fragment);
    // The same adapter object goes into the fragment's storeAdapter field and onto the list view
    // below.
    BindingAdapter adapter = fragment.storeAdapter = new BindingAdapter<>(stores, bindingInflater, holderMapper, selectHandler);
    // fragment.binding must already be set when this runs, or the next line throws
    // NullPointerException; the list filled here belongs to that binding, not to the view inflated
    // above.
    StoresFragmentBinding vb = fragment.binding;
    vb.storeItemsView.setAdapter(adapter);
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    final Dialog dialog = getDialog();
    if (dialog != null) {
      Window window = dialog.getWindow();
      if (window != null) {
        // This runs after super.onStart, when the dialog has its window: the window takes the full
        // width, its height fits the content, and it is placed by the fragment's gravity.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(((StoresDialogFragment) this).gravity);
      }
    }
  }
}
