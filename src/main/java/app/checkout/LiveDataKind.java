/*
 * Twelve Function0 constants, numbered 0 to 11, serve both as Lazy initializers and as
 * MutableLiveData factories. invoke and createLiveData both switch on kind, and every branch of
 * invoke calls createLiveData, so invoking a constant equals calling createLiveData. Kinds 3 and 4
 * produce a LiveData holding a new empty LinkedHashSet, and every other kind produces one with no
 * value. Each call builds a new LiveData, so ViewModels sharing a constant never share state.
 */
package app.checkout;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashSet;

public final class LiveDataKind extends Lambda implements Function0 {
    public static final LiveDataKind ORDERS = new LiveDataKind(0);
    public static final LiveDataKind CART = new LiveDataKind(1);
    public static final LiveDataKind PAYMENTS = new LiveDataKind(2);
    public static final LiveDataKind COUPONS = new LiveDataKind(3);
    public static final LiveDataKind SELECTED_TAGS = new LiveDataKind(4);
    public static final LiveDataKind PRODUCTS = new LiveDataKind(5);
    public static final LiveDataKind STATUS = new LiveDataKind(6);
    public static final LiveDataKind CATEGORIES = new LiveDataKind(7);
    public static final LiveDataKind ACTIVE_ORDERS = new LiveDataKind(8);
    public static final LiveDataKind CARD_LIST = new LiveDataKind(9);
    public static final LiveDataKind DETAILS = new LiveDataKind(10);
    public static final LiveDataKind PAYMENT_STATE = new LiveDataKind(11);

    /**
     * Selects the branch in both switches. Numbers above 10, such as PAYMENT_STATE's 11, fall to
     * the default branch.
     */
    public final int kind;

    public LiveDataKind(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return createLiveData();
            case 1:
                return createLiveData();
            case 2:
                return createLiveData();
            case 3:
                return createLiveData();
            case 4:
                return createLiveData();
            case 5:
                return createLiveData();
            case 6:
                return createLiveData();
            case 7:
                return createLiveData();
            case 8:
                return createLiveData();
            case 9:
                return createLiveData();
            case 10:
                return createLiveData();
            default:
                return createLiveData();
        }
    }

    /**
     * Returns a new instance on each call. Callers cast it to the typed MutableLiveData they
     * expect, without a check.
     */
    public final MutableLiveData createLiveData() {
        switch (kind) {
            case 0:
                return new MutableLiveData();
            case 1:
                return new MutableLiveData();
            case 2:
                return new MutableLiveData();
            case 3:
                // COUPONS and SELECTED_TAGS start with an empty set, so readers find a set rather
                // than null. LinkedHashSet keeps insertion order.
                return new MutableLiveData(new LinkedHashSet());
            case 4:
                return new MutableLiveData(new LinkedHashSet());
            case 5:
                return new MutableLiveData();
            case 6:
                return new MutableLiveData();
            case 7:
                return new MutableLiveData();
            case 8:
                return new MutableLiveData();
            case 9:
                return new MutableLiveData();
            case 10:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }
}
