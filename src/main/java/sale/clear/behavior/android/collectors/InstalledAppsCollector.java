/*
 * Reads this app's own installer package name and builds one InstalledAppsInfoContext from the
 * PackageManager, then runs five groups of installed-app variables in a fixed order, each through
 * its own Invoke.secureRun call, and finally reports completion to CollectorExecutionManager. The
 * private helpers take no arguments and read the two fields that start assigns, so they depend on
 * start having set those fields first.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.content.pm.PackageManager;

import sale.clear.behavior.android.collectors.apps.InstalledAppsInfoContext;
import sale.clear.behavior.android.collectors.variables.app.AppTimesVariables;
import sale.clear.behavior.android.collectors.variables.app.InstallersPackageNameVariables;
import sale.clear.behavior.android.collectors.variables.app.MainInstallerPackageNameVariables;
import sale.clear.behavior.android.collectors.variables.app.RootVariables;
import sale.clear.behavior.android.collectors.variables.app.SuspectAppsVariables;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

/**
 * Collects installed-app variables: installer package names, main installer,
 * suspect apps, app times and root indicators.
 *
 * @see Collector
 * @see InstallersPackageNameVariables
 * @see MainInstallerPackageNameVariables
 * @see AppTimesVariables
 * @see RootVariables
 * @see SuspectAppsVariables
 */
public class InstalledAppsCollector implements Collector {

   /**
    * Shared by the installer-list, suspect-app, app-time and root groups; it stays null until
    * start assigns it.
    */
   private InstalledAppsInfoContext mInstalledAppsInfoContext;
   private final Context mContext;
   /**
    * The installer recorded for this app itself, which PackageManager returns as null when it is
    * not known; only mainInstallerApp uses it.
    */
   private String mInstallerPackageName;

   public InstalledAppsCollector(Context context) {
      mContext = context;
   }

   private void appTimes() {
      new AppTimesVariables(mContext, mInstalledAppsInfoContext).start();
   }

   private void installersPackageName() {
      new InstallersPackageNameVariables(mContext).start(mInstalledAppsInfoContext);
   }

   private void mainInstallerApp() {
      new MainInstallerPackageNameVariables(mContext).start(mInstallerPackageName);
   }

   private void rootVariables() {
      new RootVariables(mContext, mInstalledAppsInfoContext).start();
   }

   private void suspectApps() {
      new SuspectAppsVariables(mContext, mInstalledAppsInfoContext).start();
   }

   @Override
   public void start() {
      PackageManager pm = mContext.getPackageManager();
      // Both fields must be assigned here, before the first helper runs, because every helper
      // reads one of them.
      mInstallerPackageName = pm.getInstallerPackageName(mContext.getPackageName());
      mInstalledAppsInfoContext = new InstalledAppsInfoContext(pm);
      Invoke.secureRun(this::installersPackageName);
      Invoke.secureRun(this::mainInstallerApp);
      Invoke.secureRun(this::suspectApps);
      Invoke.secureRun(this::appTimes);
      Invoke.secureRun(this::rootVariables);
      // Reached after the fifth group returns, so the completion report follows every secureRun
      // call.
      CollectorExecutionManager.collectFinished(InstalledAppsCollector.class);
   }
}
