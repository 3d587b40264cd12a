/*
 * Abstract AnalyticsApi implementation that declares no members of its own.
 */
package app.analytics;

import services.AnalyticsApi;

public abstract class BaseAnalyticsService implements AnalyticsApi { }
