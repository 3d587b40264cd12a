/*
 * Holds a Pix charge's QR code value, its QR code text and its status string, exposed to Gson and
 * passed between components as a Parcelable. writeToParcel writes the three strings in field
 * order, and PixPaymentCreator reads them back in that same order. The status constants give the
 * values the status field is compared against.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public final class PixPayment implements Parcelable {

    @Expose
    private String qrCode, qrCodeText, status;
    /**
     * status is a plain string; nothing here stops it from holding a value other than these three.
     */
    public final static String PAID = "paid", PENDING = "qr_code_created", CANCELED = "cancelled";

    public PixPayment() {
        // All three fields start null; Parcel.writeString accepts null, so an empty instance still
        // parcels.
        this(null, null, null);
    }

    public PixPayment(String qrCode, String qrCodeText, String status) {
        this.qrCode = qrCode;
        this.qrCodeText = qrCodeText;
        this.status = status;
    }

    public final String getQrCode() {
        return this.qrCode;
    }

    public final String getQrCodeText() {
        return this.qrCodeText;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public final void setQrCodeText(String qrCodeText) {
        this.qrCodeText = qrCodeText;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // The order here must match the constructor arguments that PixPaymentCreator passes as it
        // reads.
        parcel.writeString(this.qrCode);
        parcel.writeString(this.qrCodeText);
        parcel.writeString(this.status);
    }

    public static final PixPaymentCompanion Companion = new PixPaymentCompanion(null);
    public static final Parcelable.Creator<PixPayment> CREATOR = new PixPaymentCreator();
}
