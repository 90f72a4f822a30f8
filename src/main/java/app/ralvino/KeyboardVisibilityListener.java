/*
 * Reports the soft keyboard to the page on each layout pass. It measures how far the visible frame
 * ends above the root view's bottom and loads window.onKeyBoard calls into the WebView.
 */
package app.ralvino;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final JivoWebView host;

    public final float density;
    public int lastHeight;

    public KeyboardVisibilityListener(JivoWebView host, float density) {
        this.host = host;
        this.density = density;
        this.lastHeight = 0;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.host.webView.getWindowVisibleDisplayFrame(rect);

        int screenHeight = this.host.webView.getRootView().getHeight();
        // Hidden height in pixels divided by density; for example, root 2000, visible bottom 1200
        // and density 2.0 give 400.
        int currentHeight = (int) ((screenHeight - rect.bottom) / density);

        if ((currentHeight > 100) && (currentHeight != this.lastHeight)) {
            StringBuilder builder = new StringBuilder();
            builder.append("javascript:").append("window.onKeyBoard({visible:true, height:" + currentHeight + "})");
            this.host.webView.loadUrl(builder.toString());
        } else if (currentHeight != this.lastHeight) {
            // A hide is reported only when the height drops by more than 100 since the last pass:
            // 400 to 50 sends it, but 120 to 30 sends nothing.
            if ((this.lastHeight - currentHeight) > 100) {
                StringBuilder builder = new StringBuilder();
                builder.append("javascript:").append("window.onKeyBoard({visible:false, height:0})");
                this.host.webView.loadUrl(builder.toString());
            }
        }

        // Updated on every pass, even when nothing is sent, so each comparison is against the
        // previous layout.
        this.lastHeight = currentHeight;
    }
}
