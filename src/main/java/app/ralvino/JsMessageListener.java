/*
 * Receives each event name and its data from JivoWebView.
 */
package app.ralvino;

public interface JsMessageListener {
    void onMessage(String eventName, String data);
}
