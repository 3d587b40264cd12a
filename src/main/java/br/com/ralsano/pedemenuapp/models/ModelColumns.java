/*
 * Holds column names as mutable static strings behind a singleton that also implements Android's
 * BaseColumns. Every caller that reads them sees the same process-wide values.
 */
package br.com.ralsano.pedemenuapp.models;

import android.provider.BaseColumns;

import kotlin.jvm.internal.Intrinsics;

public final class ModelColumns implements BaseColumns {
    public static final ModelColumns INSTANCE = new ModelColumns();
    private static String ID = "id";
    private static String DESCRICAO = "descricao";
    private static String EMPRESA = "empresa";
    private static String INACTIVE = "inactive";

    public final String getDESCRICAO() {
        return DESCRICAO;
    }

    public final String getEMPRESA() {
        return EMPRESA;
    }

    public final String getID() {
        return ID;
    }

    public final String getINACTIVE() {
        return INACTIVE;
    }

    /**
     * Each setter rejects null through the Kotlin check and replaces the value for all later
     * callers; for example, after setID("codigo") every getID() returns "codigo".
     */
    public final void setDESCRICAO(String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        DESCRICAO = value;
    }

    public final void setEMPRESA(String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        EMPRESA = value;
    }

    public final void setID(String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        ID = value;
    }

    public final void setINACTIVE(String value) {
        Intrinsics.checkNotNull(value, "<set-?>");
        INACTIVE = value;
    }

    private ModelColumns() {
    }
}
