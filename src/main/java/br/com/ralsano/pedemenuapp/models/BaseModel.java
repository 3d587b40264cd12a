package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.DocumentReference;
import com.google.gson.annotations.Expose;

/**
 * Java base of the Parcelable Firestore models: the id travels first in the parcel, and equality,
 * hashing and toMap come from FirestoreModel.
 */
public abstract class BaseModel extends FirestoreModel implements Parcelable {

    @Expose
    protected String id;

    public BaseModel() {
    }

    public BaseModel(Parcel in) {
        id = in.readString();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    @Override
    public abstract DocumentReference getReference();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }
}
