/*
 * Picks the icon shown for a recent-connection entry. An entry with no host local id gets the
 * quick-connect icon, whatever its connection type. Local connections get the Android icon or the
 * generic local icon, depending on OS type. Serial connections get the serial icon. Every other
 * type is passed to the injected OsIconMapper with the entry's OS type.
 */
package app.sessionlogs;

import app.meltaren.MeltaRen;
import app.hosts.model.LastConnectionDbModel;
import app.session.OsIconMapper;

import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.models.connections.ConnectionType;

public final class ConnectionIconMapper {
   private final OsIconMapper getMeltaRenUseCase;

   public ConnectionIconMapper(OsIconMapper getMeltaRenUseCase) {
      this.getMeltaRenUseCase = getMeltaRenUseCase;
   }

   public final MeltaRen resolveIcon(LastConnectionDbModel lastConnection) {
      ConnectionType connectionType = lastConnection.getResolvedConnectionType();
      // This check runs before the type checks, so even a local or serial entry with no host id
      // shows the quick-connect icon.
      if (lastConnection.isHostLocalIdEmpty()) {
         return MeltaRen.QuickConnectIcon.instance;
      }
      if (connectionType == ConnectionType.local) {
         HostIconUtil.OsModelType osType = lastConnection.getOsModelType();
         switch (osType) {
            case android:
               return MeltaRen.AndroidIcon.instance;
            default:
               return MeltaRen.LocalConnectionIcon.instance;
         }
      }
      if (connectionType == ConnectionType.serial) {
         return MeltaRen.SerialConnectionIcon.instance;
      }
      return this.getMeltaRenUseCase.getMeltaRen(lastConnection.getOsModelType());
   }
}
