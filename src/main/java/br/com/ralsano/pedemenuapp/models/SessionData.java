/*
 * Carries one session id string, marked @Expose for JSON. It parcels that id as a single string,
 * which the Parcel constructor, reached through SessionDataCreator, reads back.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public final class SessionData implements Parcelable {

    @Expose
    private String sessionId;
    public static final Parcelable.Creator<SessionData> CREATOR = new SessionDataCreator();

    public SessionData() {
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only sessionId; a null is written as null and comes back as null from readString.
        parcel.writeString(this.sessionId);
    }

    public SessionData(String sessionId) {
        this.sessionId = sessionId;
    }

    public SessionData(Parcel parcel) {
        this.sessionId = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
