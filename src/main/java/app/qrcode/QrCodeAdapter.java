package app.qrcode;

import android.util.DisplayMetrics;

import com.tortedor.e_kass.data.model.QrCodeItem;

import f.a0.a.a;

import java.util.List;

/**
 * Pager adapter for the QR code screen; it has one page per item, in list order.
 */
public final class QrCodeAdapter extends a {
  public final DisplayMetrics metrics;
  public final List<QrCodeItem> items;

  public QrCodeAdapter(List<QrCodeItem> items, DisplayMetrics metrics) {
    this.items = items;
    this.metrics = metrics;
  }

  @Override
  public int b() {
    // An empty list gives a pager with no pages.
    return items.size();
  }
}
