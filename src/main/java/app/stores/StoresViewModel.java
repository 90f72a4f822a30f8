/*
 * Exposes the current profile's stores as a fixed list for StoresFragment.
 */
package app.stores;

import kotlin.collections.EmptyList;

import com.tortedor.e_kass.data.dto.ProfileData;
import com.tortedor.e_kass.data.dto.Store;

import app.base.BaseViewModel2;

import java.util.List;

public final class StoresViewModel extends BaseViewModel2 {
  public final List<Store> stores;

  public StoresViewModel() {
    // Read once here. The field is final, so a new profile set on the repository later is not
    // picked up.
    ProfileData profileData = this.getRepository().profile;
    List<Store> list;
    if (profileData == null) {
      list = null;
    } else {
      list = profileData.getStores();
    }
    // A missing profile or a null store list falls back to EmptyList.INSTANCE.
    this.stores = list == null ? EmptyList.INSTANCE : list;
  }
}
