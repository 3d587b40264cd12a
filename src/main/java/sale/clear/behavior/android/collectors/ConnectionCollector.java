/*
 * Reads the capabilities of the active network on each start and stores its transport type and a
 * VPN flag through VariablesCache; no finish is reported.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.helpers.ConverterHelper;

/**
 * Collects the active connection type (wifi, cellular, ethernet, vpn, other or none) and whether
 * it goes through a VPN. Read on every start, since both change.
 */
public class ConnectionCollector extends VariablesCache implements Collector {
   private final Context mContext;

   public ConnectionCollector(Context context) {
      super(context);
      mContext = context;
   }

   @Override
   public void start() {
      ConnectivityManager connectivity = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
      // Capabilities can be null, for example with no active network, which leaves the type as
      // "none".
      NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
      String type = "none";
      if (capabilities != null) {
         // Transports are checked in a fixed order and the first match wins: capabilities that
         // report both wifi and vpn give the type "wifi", while the VPN flag below is still true.
         if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) type = "wifi";
         else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) type = "cellular";
         else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) type = "ethernet";
         else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) type = "vpn";
         else type = "other";
      }
      addCache("ConnectionType", type);
      // The VPN bit is tested on its own, so it holds even when an earlier transport set the type;
      // null capabilities give a false bit.
      addCache("ConnectionVpn", ConverterHelper.ToBitString(capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)));
   }
}
