/*
 * Pager adapter that shows one page per QrCodeItem, with its title, hint, status label and a QR
 * code image drawn from its content. The fragment keeps the list it passes in and edits it in
 * place before calling notifyDataSetChanged. Because getItemPosition reports POSITION_NONE, the
 * pager then destroys and re-creates every page, encoding each code again.
 */
package app.qrcode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tortedor.e_kass.R;
import com.tortedor.e_kass.data.model.QrCodeItem;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public final class QrCodeAdapter extends PagerAdapter {
  public final DisplayMetrics metrics;
  public final List<QrCodeItem> items;

  public QrCodeAdapter(List<QrCodeItem> items, DisplayMetrics metrics) {
    this.items = items;
    this.metrics = metrics;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the page view itself as the key, so an identity check is enough.
    return view == object;
  }

  @Override
  public int getItemPosition(Object object) {
    // Every page is built again when the items change.
    return POSITION_NONE;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return items.get(position).getTitle();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    QrCodeItem item = items.get(position);
    View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_qr_code, container, false);
    ((TextView) page.findViewById(R.id.qrCodeTitleView)).setText(item.getTitle());
    ((TextView) page.findViewById(R.id.qrCodeHintView)).setText(item.getHint());
    ((TextView) page.findViewById(R.id.qrCodeStatusView)).setText(item.getStatus());
    ((ImageView) page.findViewById(R.id.qrCodeImageView)).setImageBitmap(qrCode(item.getContent()));
    container.addView(page);
    return page;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  /**
   * The code of the link, two thirds of the screen's shorter side wide.
   */
  private Bitmap qrCode(String content) {
    // For a 1080 by 1920 screen, the side is 1080 * 2 / 3 = 720 pixels. The multiplication comes
    // first, so integer division loses less.
    int size = Math.min(metrics.widthPixels, metrics.heightPixels) * 2 / 3;
    BitMatrix matrix;
    try {
      matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
    } catch (WriterException e) {
      // Content the writer cannot encode fails the page build with an unchecked exception.
      throw new IllegalArgumentException(e);
    }
    int[] pixels = new int[size * size];
    for (int y = 0; y < size; y++) {
      for (int x = 0; x < size; x++) {
        // BitMatrix.get takes x then y, while the pixel array is row-major, so the index is y *
        // size + x.
        pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
      }
    }
    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
    return bitmap;
  }
}
