package br.com.ralsano.pedemenuapp.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class OrderStatusCounts implements Parcelable {
    private int aprovados, cancelados, rejeitados, todos;

    public OrderStatusCounts() {
        this(0, 0, 0, 0);
    }

    public OrderStatusCounts(int aprovados, int cancelados, int rejeitados, int todos) {
        this.aprovados = aprovados;
        this.cancelados = cancelados;
        this.rejeitados = rejeitados;
        this.todos = todos;
    }

    public final int getAprovados() {
        return aprovados;
    }

    public final int getCancelados() {
        return cancelados;
    }

    public final int getRejeitados() {
        return rejeitados;
    }

    public final int getTodos() {
        return todos;
    }

    public final void setAprovados(int aprovados) {
        this.aprovados = aprovados;
    }

    public final void setCancelados(int cancelados) {
        this.cancelados = cancelados;
    }

    public final void setRejeitados(int rejeitados) {
        this.rejeitados = rejeitados;
    }

    public final void setTodos(int todos) {
        this.todos = todos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order is the format OrderStatusCountsCreator reads, so swapping two lines here
     * swaps those two counts on the receiving side.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(aprovados);
        parcel.writeInt(cancelados);
        parcel.writeInt(rejeitados);
        parcel.writeInt(todos);
    }

    public static final Parcelable.Creator<OrderStatusCounts> CREATOR = new OrderStatusCountsCreator();
}
