package app.qrcode;

/**
 * Values the QR code screen opens with. The fragment shows the invoice page only for a non-empty
 * paymentLink and the check page only for a non-empty qrCode.
 */
public final class QrCodeArgs {
  public final String status;
  public final String invoiceStatus;
  public final String uuid;
  public final String paymentLink;
  public final String qrCode;

  public QrCodeArgs(final String status, final String invoiceStatus, final String uuid, final String paymentLink, final String qrCode) {
    this.status = status;
    this.invoiceStatus = invoiceStatus;
    this.uuid = uuid;
    this.paymentLink = paymentLink;
    this.qrCode = qrCode;
  }
}
