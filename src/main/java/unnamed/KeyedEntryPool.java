/*
 * Keeps one DeviceConnection per string key. The connection is created lazily on the first acquire
 * with the pool's shared roster, client factory and coroutine scope, and is torn down on release.
 * All map access happens while holding the map's own monitor.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlinx.coroutines.CoroutineScope;

public final class KeyedEntryPool {
   public final CompanionRoster roster;
   public final DeviceClientFactory clientFactory;
   public final CoroutineScope scope;
   public final LinkedHashMap entries;

   public KeyedEntryPool(CompanionRoster roster, DeviceClientFactory clientFactory, CoroutineScope scope) {
      roster.getClass();
      clientFactory.getClass();
      scope.getClass();
      this.roster = roster;
      this.clientFactory = clientFactory;
      this.scope = scope;
      this.entries = new LinkedHashMap<>();
   }

   /**
    * Repeated calls with the same key return the same connection until release removes it. A null
    * key throws through getClass.
    */
   public final DeviceConnection acquire(String key) {
      key.getClass();
      DeviceConnection connection;
      synchronized (this.entries) {
         LinkedHashMap entries = this.entries;
         Object existing = entries.get(key);
         if (existing == null) {
            DeviceConnection created = new DeviceConnection(key);
            existing = created;
            CompanionRoster roster = this.roster;
            DeviceClientFactory clientFactory = this.clientFactory;
            CoroutineScope scope = this.scope;
            roster.getClass();
            clientFactory.getClass();
            created.roster = roster;
            created.clientFactory = clientFactory;
            created.scope = scope;
            entries.put(key, existing);
         }

         connection = (DeviceConnection)existing;
      }

      return connection;
   }

   public final void release(String key) {
      DeviceConnection connection;
      synchronized (this.entries) {
         connection = (DeviceConnection)this.entries.remove(key);
      }

      // Cancelling jobs and resetting to IDLE happen outside the lock, and only when the key was
      // present, so releasing an unknown key does nothing.
      if (connection != null) {
         connection.cancelJobs();
         connection.updateConnectionState(ConnectionState2.IDLE);
      }
   }
}
