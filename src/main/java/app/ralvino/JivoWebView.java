package app.ralvino;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class JivoWebView {
    public WebView webView;
    /**
     * Must be assigned before any page finishes loading, because onPageFinished dismisses it
     * without a null check.
     */
    public ProgressDialog progressDialog;

    public String channel;

    /**
     * While null, every event from either route is dropped.
     */
    public JsMessageListener listener = null;

    public JivoWebView(WebView webView, String channel) {
        this.webView = webView;
        this.channel = channel;
    }

    public class JivoWebClient extends WebViewClient {
        public JivoWebClient(KeyboardVisibilityListener keyboardListener) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            progressDialog.dismiss();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String androidPrefix = "jivoapi://";
            String event = "";
            String data = "";

            if (url.toLowerCase().indexOf(androidPrefix) == 0) {
                String cmd = url.replace(androidPrefix, "");
                String[] components = cmd.split("/");
                event = components[0];

                if (components.length > 1) {
                    // Percent-decodes the data ('+' becomes a space) and joins UTF-8 byte sequences into chars
                    String encoded = components[1];
                    StringBuilder builder = new StringBuilder();
                    int codePoint = 0;
                    int pendingBytes = -1;
                    for (int i = 0; i < encoded.length(); i++) {
                        int value = encoded.charAt(i);
                        if (value != '%') {
                            if (value == '+') {
                                value = ' ';
                            }
                        } else {
                            // A '%' must be followed by two characters, or
                            // StringIndexOutOfBoundsException is thrown. Each is read as a hex
                            // digit, so %41 gives 4 and 1, combined as 0x41, which is 'A'.
                            i++;
                            int high = encoded.charAt(i);
                            if (Character.isDigit((char) high)) {
                                high -= '0';
                            } else {
                                high = Character.toLowerCase((char) high) + 10 - 'a';
                            }
                            i++;
                            int low = encoded.charAt(i);
                            if (Character.isDigit((char) low)) {
                                low -= '0';
                            } else {
                                low = Character.toLowerCase((char) low) + 10 - 'a';
                            }
                            value = (high & 0xf) << 4 | low & 0xf;
                        }
                        char decoded;
                        // A continuation byte (10xxxxxx) appends its low six bits, and the char is
                        // emitted only when pendingBytes reaches zero. Example %C3%A9: 0xC3 sets
                        // codePoint 3 and pendingBytes 1, then 0xA9 gives 3<<6 | 0x29 = 0xE9,
                        // emitted as 'é'.
                        if ((value & 0xc0) == 0x80) {
                            codePoint = codePoint << 6 | value & 0x3f;
                            // A continuation byte with no lead byte before it moves pendingBytes
                            // from 0 or -1 further below zero, so it is skipped with no output.
                            if (--pendingBytes != 0) {
                                continue;
                            }
                            decoded = (char) codePoint;
                        } else {
                            // A byte with the top bit set is a lead byte. Its prefix sets how many
                            // continuation bytes follow, one to five, and its remaining bits seed
                            // codePoint.
                            if ((value & 0x80) != 0) {
                                if ((value & 0xe0) == 0xc0) {
                                    codePoint = value & 0x1f;
                                    pendingBytes = 1;
                                    continue;
                                }
                                if ((value & 0xf0) == 0xe0) {
                                    codePoint = value & 0xf;
                                    pendingBytes = 2;
                                    continue;
                                }
                                if ((value & 0xf8) == 0xf0) {
                                    codePoint = value & 7;
                                    pendingBytes = 3;
                                    continue;
                                }
                                if ((value & 0xfc) == 0xf8) {
                                    codePoint = value & 3;
                                    pendingBytes = 4;
                                    continue;
                                }
                                codePoint = value & 1;
                                pendingBytes = 5;
                                continue;
                            }
                            // A value below 0x80 is appended as is.
                            decoded = (char) value;
                        }
                        builder.append(decoded);
                    }
                    data = builder.toString();
                }

                if (listener != null) {
                    listener.onMessage(event, data);
                }
            }

            // Returns true for every URL, prefixed or not, so the WebView loads none of them
            // itself.
            return true;
        }
    }

    public class JsInterface {
        public JsInterface(WebView view) {
        }

        @JavascriptInterface
        public void send(String event, String data) {
            if (listener != null) {
                listener.onMessage(event, data);
            }
        }
    }
}
