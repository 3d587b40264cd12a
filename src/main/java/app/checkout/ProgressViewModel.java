package app.checkout;

/**
 * Holds only a progress LiveData, created together with the view model.
 */
public final class ProgressViewModel extends androidx.lifecycle.j0_2 {
    public final androidx.lifecycle.L_2 progress = new androidx.lifecycle.L_2();
}
