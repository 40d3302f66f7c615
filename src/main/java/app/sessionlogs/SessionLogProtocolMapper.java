/*
 * Maps a connection's flags to a session-log protocol. The mosh flag wins over quick connection,
 * and quick connection wins over the connection type.
 */
package app.sessionlogs;

import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.ui.sessionlogs.data.SessionLogProtocol;

public final class SessionLogProtocolMapper {
   public final SessionLogProtocol toSessionLogProtocol(boolean isMosh, boolean isQuickConnection, ConnectionType connectionType) {
      if (isMosh) {
         return SessionLogProtocol.MOSH;
      }
      if (isQuickConnection) {
         return SessionLogProtocol.QUICK_CONNECTION;
      }
      if (connectionType == ConnectionType.local) {
         return SessionLogProtocol.LOCAL_TERMINAL;
      }
      if (connectionType == ConnectionType.ssh) {
         return SessionLogProtocol.SSH;
      }
      if (connectionType == ConnectionType.telnet) {
         return SessionLogProtocol.TELNET;
      }
      if (connectionType == ConnectionType.serial) {
         return SessionLogProtocol.SERIAL;
      }
      // Any connection type other than local, ssh, telnet or serial yields null, so callers must
      // handle a missing protocol.
      return null;
   }
}
