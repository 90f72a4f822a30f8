/*
 * Screen that carries the state, invoice status, uuid, payment link and QR code string into a new
 * QrCodeFragment as its arguments.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import app.qrcode.QrCodeArgs;
import app.qrcode.QrCodeFragment;

import app.base.ExtensionsKt;

public final class PaymentScreen extends AppScreen {

	public final String state;
	public final String invoiceStatus;
	public final String uuid;
	public final String qrCode;
	public final String paymentLink;

	@Override public Fragment getFragment() {
		final QrCodeFragment fragment = new QrCodeFragment();
		// QrCodeArgs takes the payment link before the QR code, following the constructor order
		// rather than the field order; all five are strings, so a swap would still compile.
		fragment.setArguments(ExtensionsKt.toArguments(new QrCodeArgs(state, invoiceStatus, uuid, paymentLink, qrCode)));
		return fragment;
	}

	public PaymentScreen(final String state, final String invoiceStatus, final String uuid,
	                     final String paymentLink, final String qrCode) {
		super();
		this.state = state;
		this.invoiceStatus = invoiceStatus;
		this.uuid = uuid;
		this.paymentLink = paymentLink;
		this.qrCode = qrCode;
	}

}
