package app.checkout;

/**
 * Holds only a notifications LiveData, created together with the view model.
 */
public final class NotificationViewModel extends androidx.lifecycle.j0_2 {
    public final androidx.lifecycle.L_2 notifications = new androidx.lifecycle.L_2();
}
