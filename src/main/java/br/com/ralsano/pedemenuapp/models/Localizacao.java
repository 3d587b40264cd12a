/*
 * Stores a geographic point and a string-keyed address map, formats the map into a one-line
 * address, and converts to and from a Parcel. The map object is created once and kept; setEndereco
 * replaces its contents, so references obtained from getEndereco see later changes. Latitude and
 * longitude may be null, and both Parcel directions handle them before the map's size and its
 * key/value pairs.
 */
package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.firestore.Exclude;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.Expose;
import android.text.TextUtils;
import java.util.Objects;

public final class Localizacao implements Parcelable {
    public static final Parcelable.Creator<Localizacao> CREATOR = new LocalizacaoCreator();
    @Expose
    private final Map<String, String> endereco;
    @Expose
    private Double latitude;
    @Expose
    private Double longitude;

    public Localizacao() {
        this.endereco = new HashMap<>();
    }

    @Exclude
    public String getCidade() {
        return this.endereco.get("cidade");
    }

    public Map<String, String> getEndereco() {
        return this.endereco;
    }

    @Exclude
    public String getEnderecoCompleto() {
        // An empty map yields null, while a map whose values are all blank yields an empty string.
        if (getEndereco().isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder(Objects.toString(this.endereco.get("logradouro"), ""));
        String str = this.endereco.get("numero");
        // Numbers that parse to zero or less are dropped, while non-numeric text is kept: "0" and
        // "-5" vanish, while "12" and "S/N" are appended.
        if (!TextUtils.isEmpty(str) && !str.trim().isEmpty()) {
            try {
                if (Integer.parseInt(str) > 0) {
                    sb.append(", ");
                    sb.append(str);
                }
            } catch (Exception unused) {
                sb.append(", ");
                sb.append(str);
            }
        }
        if (!TextUtils.isEmpty(this.endereco.get("complemento"))) {
            sb.append(", ");
            sb.append(this.endereco.get("complemento"));
        }
        if (!TextUtils.isEmpty(this.endereco.get("bairro"))) {
            sb.append(", ");
            sb.append(this.endereco.get("bairro"));
        }
        if (!TextUtils.isEmpty(this.endereco.get("cidade"))) {
            sb.append(", ");
            sb.append(this.endereco.get("cidade"));
            // The state is appended only alongside a city. Example: logradouro "Rua A", numero
            // "0", cidade "X" and estado "SP" give "Rua A, X - SP".
            if (!TextUtils.isEmpty(this.endereco.get("estado"))) {
                sb.append(" - ");
                sb.append(this.endereco.get("estado"));
            }
        }
        return sb.toString();
    }

    @Exclude
    public String getEstado() {
        return this.endereco.get("estado");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public Localizacao setEndereco(Map<String, String> map) {
        // Copies the entries instead of keeping the caller's map, so later edits to the argument
        // do not reach this object.
        this.endereco.clear();
        this.endereco.putAll(map);
        return this;
    }

    public Localizacao setLatitude(Double d10) {
        this.latitude = d10;
        return this;
    }

    public Localizacao setLongitude(Double d10) {
        this.longitude = d10;
        return this;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i10) {
        // writeValue tags its payload with a type, which lets a null Double round-trip.
        parcel.writeValue(this.latitude);
        parcel.writeValue(this.longitude);
        parcel.writeInt(this.endereco.size());
        for (Map.Entry<String, String> entry : this.endereco.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }

    public Localizacao(Parcel parcel) {
        this.endereco = new HashMap<>();
        this.latitude = (Double) parcel.readValue(Double.class.getClassLoader());
        this.longitude = (Double) parcel.readValue(Double.class.getClassLoader());
        int readInt = parcel.readInt();
        this.endereco.clear();
        for (int i10 = 0; i10 < readInt; i10++) {
            this.endereco.put(parcel.readString(), parcel.readString());
        }
    }
}
