/*
 * Drives the payment form end to end on top of AppTestBase. Each test signs in against the
 * StubServer held in `server`, fills the sum, picks a payment type and checks what the server
 * received through sent(), which asserts that exactly one operation arrived and returns it. A
 * cashier lands straight on OperationFragment. signInManager() goes through StoresFragment and
 * picks the second store, whose form has a phone field and a card-type spinner. Tap-to-go payments
 * leave the app through SoftPosStandIn and reach the server only once that payment comes back
 * paid. Failures are checked against a stopped server, a plain HttpServer answering 502, and a
 * restarted StubServer.
 */
package app.payment.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.tortedor.e_kass.AppTestBase;
import com.tortedor.e_kass.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.Executors;

import app.base.ProgressDialog;
import app.data.repository.Repository;
import app.data.repository.StateViewModel;
import app.qrcode.QrCodeFragment;
import app.screens.signin.SignInFragment;
import app.stores.StoresFragment;
import stub.SoftPosStandIn;
import stub.StubServer;

/** New payment operation (cash, card, 2can through the SoftPOS stand-in) from the app's start. */
public class OperationFragmentTest extends AppTestBase {
    /**
     * Positions in the payment-type spinner, passed to select(). TAP_2_GO is only a spinner
     * position: the tap-to-go test expects payment type 1 in the receipt that is sent.
     */
    private static final int CASH = 0, CARD = 1, TAP_2_GO = 2;

    @Test
    public void cashPaymentReachesQrScreenAndClearsForm() throws Exception {
        signIn("cashier@example.com", "secret1");
        assertTrue(settleUntil(() -> shown() instanceof OperationFragment));
        // T2 "Free price" carries cash as its payment type: the type is locked
        assertEquals("Free price", this.<Spinner>view(R.id.operationTemplateView).getSelectedItem());
        // Position 0 is the cash entry and the spinner is disabled, so calling select() on it here
        // would fail its isEnabled check.
        assertEquals(CASH, this.<Spinner>view(R.id.operationPaymentTypeView).getSelectedItemPosition());
        assertFalse(view(R.id.operationPaymentTypeView).isEnabled());
        // The send button stays off until the sum field holds a value.
        assertFalse(view(R.id.operationSendButton).isEnabled());

        type(R.id.operationSumView, "150");
        click(R.id.operationSendButton);
        assertTrue(settleUntil(() -> shown() instanceof QrCodeFragment));

        // sent() fails unless exactly one operation reached the server, so this uuid is the
        // server's id for this payment.
        String uuid = sent().get("uuid").getAsString();
        JsonObject receipt = sent().getAsJsonObject("request").getAsJsonObject("receipt");
        assertEquals("Pastry", first(receipt, "items").get("name").getAsString());
        assertEquals(0, first(receipt, "payments").get("type").getAsInt());
        // The typed sum "150" comes back as a receipt total of 150.0, compared with zero
        // tolerance.
        assertEquals(150.0, receipt.get("total").getAsDouble(), 0);
        // The QR screen shows the uuid in its title, so the text is searched for in everything
        // under the decor view.
        assertTrue(texts(activity.getWindow().getDecorView()).contains("Операция " + uuid));
        // the answer is stored (waiting, under the server's uuid); the uuid goes to the follow-up
        Repository repository = koin(Repository.class);
        long userId = repository.currentUser.getUserId();
        // The DAO query runs on a fresh single-thread executor and get() blocks until it ends,
        // because Room will not query on the main thread.
        assertEquals(List.of(uuid), Executors.newSingleThreadExecutor()
                .submit(() -> repository.db.operationDao().getWaitedOperations("wait", userId)).get());
        // After the send, StateViewModel.message holds the same uuid that the server assigned.
        assertEquals(uuid, this.<StateViewModel>koin(StateViewModel.class).message.getValue());

        // Going back must return to an emptied form with the send button off again, ready for the
        // next payment.
        activity.onBackPressed();
        assertTrue(settleUntil(() -> shown() instanceof OperationFragment));
        assertEquals("", this.<TextView>view(R.id.operationSumView).getText().toString());
        assertFalse(view(R.id.operationSendButton).isEnabled());
    }

    @Test
    public void cardPaymentNeedsCardTypeAndValidPhone() {
        signInManager();
        // The manager's chosen store shows the client phone field from the start.
        assertTrue(view(R.id.operationClientPhoneLayout).isShown());
        type(R.id.operationSumView, "150");
        select(R.id.operationPaymentTypeView, CARD);
        assertTrue(view(R.id.operationPaymentCardLayout).isShown());
        Spinner cards = view(R.id.operationPaymentCardView);
        // The card-type spinner has three entries. Once position 2 is picked, the sum and card
        // type are enough to enable sending, with the phone still empty.
        assertEquals(3, cards.getCount());
        select(R.id.operationPaymentCardView, 2);
        assertTrue(view(R.id.operationSendButton).isEnabled());

        // A partial phone such as 7123 turns sending off. A full eleven-digit number is shown
        // formatted with a plus and spaces and turns it back on.
        type(R.id.operationClientPhoneView, "7123");
        assertFalse(view(R.id.operationSendButton).isEnabled());
        type(R.id.operationClientPhoneView, "79991234567");
        assertEquals("+7 999 123 45 67", this.<TextView>view(R.id.operationClientPhoneView).getText().toString());
        assertTrue(view(R.id.operationSendButton).isEnabled());
        // Clearing the sum disables the button even with a valid card and phone, so the sum is
        // typed again before sending.
        type(R.id.operationSumView, "");
        assertFalse(view(R.id.operationSendButton).isEnabled());
        type(R.id.operationSumView, "150");

        click(R.id.operationSendButton);
        assertTrue(settleUntil(() -> shown() instanceof QrCodeFragment));
        JsonObject receipt = sent().getAsJsonObject("request").getAsJsonObject("receipt");
        // The card payment is sent as payment type 3. The phone goes out as digits with a leading
        // plus, and the first item carries the supplier_info name checked here.
        assertEquals(3, first(receipt, "payments").get("type").getAsInt());
        assertEquals("+79991234567", receipt.getAsJsonObject("client").get("phone").getAsString());
        assertEquals("Driver", first(receipt, "items").getAsJsonObject("supplier_info").get("name").getAsString());
    }

    @Test
    public void zeroPriceWarningErrorTextAndUnauthorizedSignIn() throws Exception {
        signIn("cashier@example.com", "secret1");
        assertTrue(settleUntil(() -> shown() instanceof OperationFragment));
        // The form refuses 0.001 as a zero unit price before any request, which is why
        // server.operations stays empty.
        type(R.id.operationSumView, "0.001");
        click(R.id.operationSendButton);
        assertTrue(dialogTexts().contains("Цена за единицу должна быть больше нуля"));
        assertTrue(server.operations.isEmpty());

        // The port is kept so that the 502 gateway and the restarted StubServer bind the same
        // address the app already talks to.
        int port = server.port;
        server.stop();
        type(R.id.operationSumView, "150");
        click(R.id.operationSendButton);
        // With nothing listening, the error alert's text begins with the connection failure
        // message.
        assertTrue(settleUntil(() -> dialogTexts().stream().anyMatch(t -> t.startsWith("Failed to connect"))));
        ShadowDialog.getLatestDialog().dismiss();

        // a gateway in its place answers 502 with a page of its own: one dialog, the generic error
        HttpServer gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        gateway.createContext("/", exchange -> {
            exchange.sendResponseHeaders(502, 0);
            exchange.getResponseBody().write("<html>Bad Gateway</html>".getBytes());
            exchange.close();
        });
        gateway.start();
        // Counts the alerts already showing, so the check after the 502 proves that exactly one
        // new alert appeared for that answer.
        long alerts = alertsShowing();
        click(R.id.operationSendButton);
        assertTrue(settleUntil(() -> dialogTexts().contains("Неизвестная ошибка")));
        assertEquals(alerts + 1, alertsShowing());
        ShadowDialog.getLatestDialog().dismiss();
        gateway.stop(0);

        // the server is back but has forgotten the session
        server = StubServer.start(port);
        click(R.id.operationSendButton);
        assertTrue(settleUntil(() -> dialogTexts().contains("Сессия истекла, войдите снова")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(settleUntil(() -> shown() instanceof SignInFragment));
    }

    @Test
    public void tapToGoGoesOutToSoftPosAndComesBackSentOnlyWhenPaid() {
        launch();
        // With checkActivities(true), Robolectric throws when no activity matches a started
        // intent. Without SoftPosStandIn.install(), the next test gets the not-found dialog
        // instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        SoftPosStandIn.install();
        signInManager();
        type(R.id.operationSumView, "150");
        select(R.id.operationPaymentTypeView, TAP_2_GO);
        click(R.id.operationSendButton);
        // The tap-to-go send first goes out of the app, so nothing has reached the server yet.
        assertTrue(server.operations.isEmpty());

        // declined: nothing is sent, the form stays as it was
        SoftPosStandIn.decline(activity);
        // settle() lets the declined result be handled. The form then keeps OperationFragment on
        // screen with the sum 150 untouched.
        settle();
        assertTrue(server.operations.isEmpty());
        assertTrue(shown() instanceof OperationFragment);
        assertEquals("150", this.<TextView>view(R.id.operationSumView).getText().toString());

        // A second send starts a new outside payment. SoftPosStandIn.pay answers it as paid and
        // returns the intent the app sent.
        click(R.id.operationSendButton);

        Intent payment = SoftPosStandIn.pay(activity);
        assertEquals(SoftPosStandIn.ACTION, payment.getAction());
        // The ExtID extra becomes external_id in the request, and the description is built from
        // it, so one id links the outside payment to the server operation.
        String externalId = payment.getStringExtra("ExtID");
        assertEquals(150.0, payment.getDoubleExtra("Amount", 0), 0);
        assertEquals("Чек " + externalId, payment.getStringExtra("Description"));
        assertTrue(settleUntil(() -> shown() instanceof QrCodeFragment));
        JsonObject request = sent().getAsJsonObject("request");
        assertEquals(externalId, request.get("external_id").getAsString());
        // sent as a card payment
        assertEquals(1, first(request.getAsJsonObject("receipt"), "payments").get("type").getAsInt());
    }

    @Test
    public void tapToGoWithoutSoftPosShowsDialog() {
        launch();
        shadowOf(activity.getApplication()).checkActivities(true);
        signInManager();
        type(R.id.operationSumView, "150");
        select(R.id.operationPaymentTypeView, TAP_2_GO);
        click(R.id.operationSendButton);
        assertTrue(dialogTexts().contains("Приложение 2can для приёма карт не найдено"));
        // No activity was started for a result and nothing was posted: the missing app is reported
        // in a dialog before anything leaves.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(server.operations.isEmpty());
    }

    /** The manager (two stores; T3: a paying agent, the client's phone) picks the second store. */
    private void signInManager() {
        signIn("manager@example.com", "secret2");
        assertTrue(settleUntil(() -> shown() instanceof StoresFragment));
        // The list is read from the fragment's binding. Its view holders exist only after layout,
        // so the code waits until position 1, the second store, has one.
        RecyclerView stores = ((StoresFragment) shown()).binding.storeItemsView;
        assertTrue(settleUntil(() -> stores.findViewHolderForAdapterPosition(1) != null));
        stores.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(settleUntil(() -> shown() instanceof OperationFragment));
    }

    private static long alertsShowing() {
        // Counts each distinct dialog still showing and leaves out ProgressDialog, so a request's
        // progress spinner does not change the count.
        return ShadowDialog.getShownDialogs().stream().distinct().filter(d -> d.isShowing() && !(d instanceof ProgressDialog)).count();
    }

    /** The one operation the server received. */
    private JsonObject sent() {
        assertEquals(1, server.operations.size());
        return server.operations.values().iterator().next();
    }

    private static JsonObject first(JsonObject receipt, String list) {
        // Throws if the named list is missing or empty, so callers rely on the receipt holding at
        // least one entry.
        return receipt.getAsJsonArray(list).get(0).getAsJsonObject();
    }

    private void select(int spinnerId, int position) {
        // Asserts the spinner is enabled first, so trying to pick a locked payment type fails the
        // test instead of changing the selection silently. settle() then lets the selection
        // listener run.
        assertTrue(view(spinnerId).isEnabled());
        this.<Spinner>view(spinnerId).setSelection(position);
        settle();
    }
}
