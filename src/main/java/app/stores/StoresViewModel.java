package app.stores;

import com.tortedor.e_kass.data.dto.ProfileData;
import com.tortedor.e_kass.data.dto.Store;

import app.base.BaseViewModel2;

import java.util.List;

public final class StoresViewModel extends BaseViewModel2 {
  public final List<Store> stores;

  /**
   * The list is taken once, at construction. A profile loaded later is not picked up, since stores
   * is final.
   */
  public StoresViewModel() {
    ProfileData profileData = this.getSession().profileData;
    List<Store> list;
    if (profileData == null) {
      list = null;
    } else {
      list = profileData.getStores();
    }
    // A missing profile or a null store list falls back to h.o.c.e.
    this.stores = list == null ? h.o.c.e : list;
  }
}
