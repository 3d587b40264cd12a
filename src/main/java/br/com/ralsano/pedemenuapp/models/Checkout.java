/*
 * Holds a coupon order record for the Firestore collection "pedidos-cupom", with a Pix payment,
 * coupon, customer, origin and app version. It travels between Android components as a Parcelable.
 * writeToParcel writes the fields and CheckoutCreator reads them back in the same order, so the
 * two must change together. getReference needs an id to be set first. The no-argument constructor
 * fills only origem, with "Android".
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Date;

import com.google.gson.annotations.Expose;

public final class Checkout extends FirestoreModel implements Parcelable {
	/**
	 * Creator the platform uses to rebuild instances written by writeToParcel below.
	 */
	public static final Parcelable.Creator<Checkout> CREATOR = new CheckoutCreator();

	@Expose
	private String id;
	/**
	 * Firestore stores the server time on write when this is null.
	 */
	@com.google.firebase.firestore.ServerTimestamp
	private Date data;
	@Expose
	private PixPayment pix;
	@Expose
	private String origem;
	@Expose
	private Coupon cupom;
	@Expose
	private UserProfile cliente;
	@Expose
	private String appVersion;

	public Checkout() {
		this(null, null, null, "Android", null, null, null);
	}

	public final String getAppVersion() {
		return this.appVersion;
	}

	public final UserProfile getCliente() {
		return this.cliente;
	}

	public final Coupon getCupom() {
		return this.cupom;
	}

	public final Date getData() {
		return this.data;
	}

	@Override
	public String getId() {
		return this.id;
	}

	public final String getOrigem() {
		return this.origem;
	}

	public final PixPayment getPix() {
		return this.pix;
	}

	@Override
	public DocumentReference getReference() {
		CollectionReference collection = FirebaseFirestore.getInstance().collection("pedidos-cupom");
		String id = this.getId();
		if (id == null) {
			throw new RuntimeException("O Model ou ID do Model não pode ser null ou vazio");
		}
		return collection.document(id);
	}

	public final void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public final void setCliente(UserProfile userProfile) {
		this.cliente = userProfile;
	}

	public final void setCupom(Coupon coupon) {
		this.cupom = coupon;
	}

	public final void setData(Date date) {
		this.data = date;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public final void setOrigem(String origem) {
		this.origem = origem;
	}

	public final void setPix(PixPayment pixPayment2) {
		this.pix = pixPayment2;
	}

	public Checkout(String id, Date date, PixPayment pixPayment2, String origem, Coupon coupon, UserProfile userProfile, String appVersion) {
		this.id = id;
		this.data = date;
		this.pix = pixPayment2;
		this.origem = origem;
		this.cupom = coupon;
		this.cliente = userProfile;
		this.appVersion = appVersion;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(this.id);
		// writeSerializable accepts a null Date, so data needs no presence flag.
		parcel.writeSerializable(this.data);
		// A leading 0/1 marks whether the nested value is present
		PixPayment pix = this.pix;
		if (pix == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			pix.writeToParcel(parcel, flags);
		}
		parcel.writeString(this.origem);
		Coupon cupom = this.cupom;
		if (cupom == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			cupom.writeToParcel(parcel, flags);
		}
		// writeParcelable records null by itself, so cliente needs no 0/1 flag, unlike pix and
		// cupom.
		parcel.writeParcelable(this.cliente, flags);
		parcel.writeString(this.appVersion);
	}
}
