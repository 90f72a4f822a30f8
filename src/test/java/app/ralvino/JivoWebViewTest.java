/*
 * Tests JivoWebView's page client and KeyboardVisibilityListener against a Robolectric WebView
 * inside a plain Activity. URLs with the jivoapi scheme become listener calls: the host is the
 * event and the percent-decoded remainder is the data. Other URLs are also consumed, without a
 * call, and a finished page hides the progress dialog. The keyboard test lays the root out 200 px
 * past the visible frame, then flush with it, and expects javascript: calls reporting 200 and then
 * 0.
 */
package app.ralvino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.graphics.Rect;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JivoWebViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final WebView webView = new WebView(activity);
    private final JivoWebView jivo = new JivoWebView(webView, "channel");

    @Test
    public void clientDecodesEventUrlsAndDismissesProgressWhenPageFinishes() {
        List<String> messages = new ArrayList<>();
        jivo.listener = (event, data) -> messages.add(event + "=" + data);
        // JivoWebClient is an inner class, so it is created from the jivo instance that owns the
        // listener and progressDialog fields.
        JivoWebView.JivoWebClient client = jivo.new JivoWebClient(null);

        // Upper- and lower-case percent escapes both decode, and + becomes a space, giving the
        // asserted message. An event with nothing after the host gets empty data.
        assertTrue(client.shouldOverrideUrlLoading(webView, "jivoapi://chat.message/%D0%9F%d1%80%D0%B8+%E2%82%AC%21"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "jivoapi://chat.ready"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/page"));
        assertEquals(List.of("chat.message=При €!", "chat.ready="), messages);

        // progressDialog is set directly so that onPageFinished has a showing dialog to dismiss.
        jivo.progressDialog = new ProgressDialog(activity);
        jivo.progressDialog.show();
        client.onPageFinished(webView, "https://example.org/page");
        assertFalse(jivo.progressDialog.isShowing());
    }

    @Test
    public void keyboardListenerReportsKeyboardShownAndHidden() {
        // With 1f passed, the reported height in this test equals the pixel gap between the root's
        // bottom and the visible frame.
        KeyboardVisibilityListener keyboard = new KeyboardVisibilityListener(jivo, 1f);
        webView.getViewTreeObserver().addOnGlobalLayoutListener(keyboard);
        FrameLayout root = new FrameLayout(activity);
        root.addView(webView);
        Rect frame = new Rect();
        // The visible frame comes from the window Robolectric provides, so the layouts below are
        // sized against it rather than against fixed numbers.
        webView.getWindowVisibleDisplayFrame(frame);

        // the root view reaches 200 px below the visible frame: the keyboard covers it
        root.layout(0, 0, frame.right, frame.bottom + 200);
        // The listener is run by hand right after each layout call, so each check sees the gap
        // just set.
        webView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals("javascript:window.onKeyBoard({visible:true, height:200})", shadowOf(webView).getLastLoadedUrl());

        root.layout(0, 0, frame.right, frame.bottom);
        webView.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals("javascript:window.onKeyBoard({visible:false, height:0})", shadowOf(webView).getLastLoadedUrl());
    }
}
