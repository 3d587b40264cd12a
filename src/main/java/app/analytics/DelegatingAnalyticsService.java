/*
 * Forwards each AnalyticsApi call made here, with its arguments unchanged, to the delegate given
 * at construction, and returns the delegate's result as is. The class keeps no state beyond that
 * one reference and imposes no order of calls, so any sequencing or validation rules are those of
 * the wrapped implementation.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import services.AnalyticsApi;

public final class DelegatingAnalyticsService extends BaseAnalyticsService {
    /**
     * Assigned once in the constructor and never checked for null, so a null delegate makes every
     * forwarded call throw NullPointerException.
     */
    public final AnalyticsApi delegate;

    public DelegatingAnalyticsService(AnalyticsApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final List getEntries(String str, String analytics) {
        // Arguments pass through in the same positions, so any meaning they carry is defined by
        // the delegate.
        return delegate.getEntries(str, analytics);
    }

    @Override
    public final Map getEntryMap(String privacyLink, String versionName, boolean firebaseAnalytics) {
        return this.delegate.getEntryMap(privacyLink, versionName, firebaseAnalytics);
    }

    @Override
    public final void sendEvent(String crashlytics, String remoteConfig, Bundle string) {
        this.delegate.sendEvent(crashlytics, remoteConfig, string);
    }

    @Override
    public final void removeEntry(String azureMobileCenter, String string, Bundle bundle) {
        this.delegate.removeEntry(azureMobileCenter, string, bundle);
    }

    @Override
    public final int getLimit(String str) {
        return this.delegate.getLimit(str);
    }

    @Override
    public final void begin(String str) {
        this.delegate.begin(str);
    }

    @Override
    public final void end(String apiKey) {
        this.delegate.end(apiKey);
    }

    @Override
    public final String getAppId() {
        return this.delegate.getAppId();
    }

    @Override
    public final String getInstanceId() {
        return this.delegate.getInstanceId();
    }

    @Override
    public final String getCurrentName() {
        return this.delegate.getCurrentName();
    }

    @Override
    public final String getCurrentClass() {
        return this.delegate.getCurrentClass();
    }

    @Override
    public final long nextId() {
        // Any id sequence or uniqueness comes entirely from the delegate, since nothing is counted
        // here.
        return this.delegate.nextId();
    }

    @Override
    public final void putEntry(Bundle bundle) {
        this.delegate.putEntry(bundle);
    }
}
