/*
 * Holds a customer profile stored as a Firestore document in the users-mobile collection, keyed by
 * the inherited id, and passed between Android components as a Parcelable. copyFrom seeds id,
 * name, e-mail, photo and phone from the signed-in Firebase user, and the setters fill the rest.
 * isCadastroComplete reports when the required registration fields are all present. The two list
 * getters replace null with an empty list on first read, so equals and hashCode treat a null list
 * and an empty one alike. writeToParcel and the Parcel constructor share one fixed field order.
 */
package br.com.ralsano.pedemenuapp.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.ServerTimestamp;

import android.text.TextUtils;

import com.google.firebase.auth.FirebaseUser;
import com.google.gson.annotations.Expose;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Objects;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class UserProfile extends BaseModel {

    /**
     * Android finds this field by name to rebuild a UserProfile from a Parcel.
     */
    public static final Parcelable.Creator<UserProfile> CREATOR = new UsuarioCreator();

    /**
     * Three states: null means verification was never recorded (see hasBeenChecked), while true or
     * false is the recorded result.
     */
    private Boolean contaVerificada;
    @ServerTimestamp
    private Date dataCadastro;

    private List<String> favoriteCompanies;
    /**
     * Filled the same way as dataCadastro when left null on write.
     */
    @ServerTimestamp
    private Date dataUltimaEdicao;
    private Balance poms;

    private OrderStatusCounts pedidos;


    @Expose
    private String nome, email, telefone, cpf, imageProfile;
    @Expose
    private boolean phoneVerified;
    @Expose
    private Date dataNascimento;
    @Expose
    private Genero sexo;
    /**
     * Defaults to "Android"; the no-argument and FirebaseUser constructors keep it, while the
     * Parcel constructor overwrites it with the parcelled value.
     */
    @Expose
    private String origem = "Android";
    @Expose
    private List<String> tokensOneSignal;


    public UserProfile() {
    }


    /**
     * Treats null, empty and whitespace-only text as missing.
     */
    private boolean isValid(String texto) {
        return texto != null && !texto.trim().isEmpty();
    }

    /**
     * Copies the signed-in user's id, photo, name, e-mail and phone.
     */
    public void copyFrom(@Nullable FirebaseUser authUser) {
        if (authUser == null) return;
        id = authUser.getUid();
        // A user without a photo sets imageProfile to null.
        setImageProfile(authUser.getPhotoUrl() != null ? authUser.getPhotoUrl().toString() : null);
        setNome(authUser.getDisplayName());
        setEmail(authUser.getEmail());
        String phoneNumber = authUser.getPhoneNumber();
        // Removes every literal "+55" from the number, so "+5511912345678" is stored as
        // "11912345678"; a number without it is kept as is.
        setTelefone(phoneNumber != null ? phoneNumber.replace("+55", "") : null);
    }


    public UserProfile(@Nullable FirebaseUser authUser) {
        // A null user leaves every field at its default, including origem.
        if (authUser == null) return;
        copyFrom(authUser);
    }


    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || UserProfile.class != o.getClass()) return false;
        if (!super.equals(o)) return false;
        UserProfile usuario = (UserProfile) o;
        // Any differing field returns false. contaVerificada is compared through
        // isContaVerificada, so null and false match; dataCadastro, dataUltimaEdicao, origem and
        // pedidos are not compared.
        return phoneVerified != usuario.phoneVerified || !Objects.equals(getImageProfile(), usuario.getImageProfile()) || !Objects.equals(getNome(), usuario.getNome()) || !Objects.equals(getEmail(), usuario.getEmail()) || !Objects.equals(getTelefone(), usuario.getTelefone()) || !Objects.equals(getCpf(), usuario.getCpf()) || !Objects.equals(getDataNascimento(), usuario.getDataNascimento()) || getSexo() != usuario.getSexo() || !Objects.equals(getTokensOneSignal(), usuario.getTokensOneSignal()) || !Objects.equals(getPoms(), usuario.getPoms()) || !Boolean.valueOf(isContaVerificada()).equals(usuario.isContaVerificada()) || !Objects.equals(getFavoriteCompanies(), usuario.getFavoriteCompanies()) ? false : true;
    }

    public String getCpf() {
        return cpf;
    }

    public Date getDataCadastro() {
        return dataCadastro;
    }

    public Date getDataNascimento() {
        return dataNascimento;
    }

    public Date getDataUltimaEdicao() {
        return dataUltimaEdicao;
    }

    public String getEmail() {
        return email;
    }

    public List<String> getFavoriteCompanies() {
        // Created lazily so callers can add to it without a null check; the stored list itself is
        // returned, so changes to it change the profile.
        if (favoriteCompanies == null) {
            favoriteCompanies = new ArrayList<>();
        }
        return favoriteCompanies;
    }

    @Exclude
    public int getIdade() {
        // Counts whole years from the birth date, taken in the device's default zone, up to today,
        // so a birthday due tomorrow still gives the previous age. dataNascimento must be non-null
        // or toInstant throws NullPointerException.
        return Period.between(LocalDate.from(dataNascimento.toInstant().atZone(ZoneId.systemDefault())), LocalDate.now()).getYears();
    }

    public String getImageProfile() {
        return imageProfile;
    }

    @Exclude
    public Uri getImageProfileUri() {
        // Returns null for a null or empty string instead of parsing it.
        return TextUtils.isEmpty(imageProfile) ? null : Uri.parse(imageProfile);
    }

    public String getNome() {
        return nome;
    }

    public String getOrigem() {
        return origem;
    }

    public OrderStatusCounts getPedidos() {
        return pedidos;
    }

    public Balance getPoms() {
        return poms;
    }

    @Override
    public DocumentReference getReference() {
        CollectionReference collection = FirebaseFirestore.getInstance().collection("users-mobile");
        String id = getId();
        // Only a null id throws; any other id names a document under users-mobile.
        if (id == null) {
            throw new RuntimeException("O Model ou ID do Model não pode ser null ou vazio");
        }
        return collection.document(id);
    }

    // Mascara os seis dígitos centrais do CPF
    public String getSensitiveCpf() {
        // Eleven unformatted digits such as "11122233344" become "111.***.***-44". Text without
        // six digits that have three digits before and two after, such as an already punctuated
        // CPF, is returned unchanged, and null yields " - ".
        return cpf == null ? " - " : cpf.replaceAll("(?<=\\d{3})(\\d{6})(?=\\d{2})", ".***.***-");
    }

    public Genero getSexo() {
        return sexo;
    }

    public String getTelefone() {
        return telefone;
    }

    public List<String> getTokensOneSignal() {
        if (tokensOneSignal == null) {
            tokensOneSignal = new ArrayList<>();
        }
        return tokensOneSignal;
    }


    public boolean hasBeenChecked() {
        // Reports whether a verification result was ever recorded, unlike isContaVerificada, which
        // folds null into false.
        return contaVerificada != null;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, with contaVerificada folded the same way,
        // so equal profiles hash alike; calling it may create the two empty lists.
        return Objects.hash(Integer.valueOf(super.hashCode()), getImageProfile(), getNome(), getEmail(), getTelefone(), Boolean.valueOf(phoneVerified), getCpf(), getDataNascimento(), getSexo(), getTokensOneSignal(), getPoms(), Boolean.valueOf(isContaVerificada()), getFavoriteCompanies());
    }

    @Exclude
    public boolean isCadastroComplete() {
        // Requires non-blank nome, cpf, email and telefone plus a set sexo and birth date;
        // imageProfile and the verification flags play no part.
        return isValid(getNome()) && isValid(getCpf()) && isValid(getEmail()) && isValid(getTelefone()) && getSexo() != null && getDataNascimento() != null;
    }

    public boolean isContaVerificada() {
        return contaVerificada != null && contaVerificada;
    }

    public Boolean isPhoneVerified() {
        return this.phoneVerified;
    }

    public void setContaVerificada(Boolean contaVerificada) {
        this.contaVerificada = contaVerificada;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    /**
     * Returns this so calls can be chained, as setEmail, setNome, setTelefone and
     * setTokensOneSignal also do.
     */
    public UserProfile setDataCadastro(Date data) {
        this.dataCadastro = data;
        return this;
    }

    public void setDataNascimento(Date dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    public void setDataUltimaEdicao(Date dataUltimaEdicao) {
        this.dataUltimaEdicao = dataUltimaEdicao;
    }

    public UserProfile setEmail(String email) {
        this.email = email;
        return this;
    }

    public void setImageProfile(String imageProfileUrl) {
        this.imageProfile = imageProfileUrl;
    }


    public UserProfile setNome(String nome) {
        this.nome = nome;
        return this;
    }

    public void setOrigem(String origem) {
        this.origem = origem;
    }

    public void setPedidos(OrderStatusCounts pedidos) {
        this.pedidos = pedidos;
    }

    public void setPoms(Balance poms) {
        this.poms = poms;
    }

    public void setPhoneVerified(Boolean phoneVerified) {
        // A null argument is stored as false, because the field is a primitive.
        this.phoneVerified = phoneVerified != null && phoneVerified;
    }

    public void setSexo(Genero sexo) {
        this.sexo = sexo;
    }

    public UserProfile setTelefone(String telefone) {
        this.telefone = telefone;
        return this;
    }

    public UserProfile setTokensOneSignal(List<String> tokensOneSignal) {
        this.tokensOneSignal = tokensOneSignal;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The read order in UserProfile(Parcel) must match this write order exactly, after the
        // base class fields.
        super.writeToParcel(parcel, i);
        parcel.writeString(imageProfile);
        parcel.writeString(nome);
        parcel.writeString(email);
        parcel.writeString(telefone);
        parcel.writeByte((byte) (phoneVerified ? 1 : 0));
        parcel.writeString(cpf);
        // Nullable dates travel as epoch milliseconds, with -1 marking null, and the reader turns
        // -1 back into null.
        parcel.writeLong(dataNascimento != null ? dataNascimento.getTime() : -1L);
        // sexo travels as its ordinal, with -1 for null, and is read back by indexing
        // Genero.values(), so writer and reader need the same constant order.
        parcel.writeInt(sexo == null ? -1 : sexo.ordinal());
        // Writes the raw field rather than the getter, so a null list stays null and the reader's
        // createStringArrayList returns null for it.
        parcel.writeStringList(tokensOneSignal);
        parcel.writeLong(dataCadastro != null ? dataCadastro.getTime() : -1L);
        parcel.writeLong(dataUltimaEdicao != null ? dataUltimaEdicao.getTime() : -1L);
        parcel.writeString(origem);
        parcel.writeParcelable(poms, i);
        // writeValue records a type tag and accepts null, which keeps all three states of
        // contaVerificada.
        parcel.writeValue(contaVerificada);
        parcel.writeParcelable(pedidos, i);
        parcel.writeStringList(favoriteCompanies);
    }

    public UserProfile(Parcel parcel) {
        // Reads the BaseModel fields first, matching super.writeToParcel.
        super(parcel);
        this.imageProfile = parcel.readString();
        this.nome = parcel.readString();
        this.email = parcel.readString();
        this.telefone = parcel.readString();
        this.phoneVerified = parcel.readByte() != 0;
        this.cpf = parcel.readString();
        long dataNascimentoTimestamp = parcel.readLong();
        this.dataNascimento = dataNascimentoTimestamp == -1L ? null : new Date(dataNascimentoTimestamp);
        int sexoOrdinal = parcel.readInt();
        this.sexo = sexoOrdinal == -1 ? null : Genero.values()[sexoOrdinal];
        this.tokensOneSignal = parcel.createStringArrayList();
        long dataCadastroTimestamp = parcel.readLong();
        this.dataCadastro = dataCadastroTimestamp == -1L ? null : new Date(dataCadastroTimestamp);
        long dataUltimaEdicaoTimestamp = parcel.readLong();
        this.dataUltimaEdicao = dataUltimaEdicaoTimestamp == -1L ? null : new Date(dataUltimaEdicaoTimestamp);
        this.origem = parcel.readString();
        // Each nested Parcelable is read with its own class's loader so the framework can find its
        // creator.
        this.poms = parcel.readParcelable(Balance.class.getClassLoader());
        this.contaVerificada = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
        this.pedidos = parcel.readParcelable(OrderStatusCounts.class.getClassLoader());
        this.favoriteCompanies = parcel.createStringArrayList();
    }
}
