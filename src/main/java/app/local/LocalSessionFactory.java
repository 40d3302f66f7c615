/*
 * Builds local shell transports. create() checks whether the configured shell path differs from
 * the app's default-shell string resource. It then hands a LocalTerminalTransport an
 * InitCommandWriter that, for the default shell only, writes a cd into the app's private files
 * subdirectory followed by clear. A custom shell gets no startup commands.
 */
package app.local;

import com.valmenex.terminal.transport.common.base.TerminalTransport;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;

import connection.TransportFactory;

import localterminal.LocalTerminalTransport;
import localterminal.ShellInitializer;

import terminaltype.TransportProtocol;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class LocalSessionFactory implements TransportFactory {

    private String shellPath;

    public LocalSessionFactory(String shellPath) {
        this.shellPath = shellPath;
    }

    private boolean isCustomShell(String shellPath) {
        if (shellPath == null) {
            return false;
        }
        // A null path counts as the default shell, so the startup commands still run. Any path
        // that is not exactly equal to the resource string counts as custom, even one that differs
        // only by a trailing slash.
        return !(shellPath.equals(TermiusApplication.getAppContext().getString(R.string.path_local_sh_hint)));
    }

    @Override
    public TerminalTransport create() {
        // Passed on empty, so the shell gets no extra environment variables from this factory.
        ArrayList<String> envVariables = new ArrayList<>();

        boolean isCustomShell = isCustomShell(shellPath);

        InitCommandWriter initCommandWriter = new InitCommandWriter();
        InitCommandWriter.configure(initCommandWriter, isCustomShell);
        // The shell receives a single empty-string argument.
        return new LocalTerminalTransport(TransportProtocol.Local, shellPath, new String[]{""}, envVariables, initCommandWriter);
    }

    private static class InitCommandWriter implements ShellInitializer {

        /**
         * With false as the default, the startup commands run unless configure turns them off.
         */
        private boolean skipInit = false;

        static void configure(InitCommandWriter initCommandWriter, boolean isCustomShell) {
            initCommandWriter.setSkipInit(isCustomShell);
        }

        private void setSkipInit(boolean value) {
            skipInit = value;
        }


        @Override
        public void initialize(FileOutputStream fileOutputStream) {
            // A custom shell starts as is; the default one is moved to the private files dir first
            if (!skipInit) {
                String str = TermiusApplication.getAppContext().getFilesDir().getAbsolutePath() + "/private";
                // The text is two shell lines: change directory, then clear the screen so the cd
                // line is not left visible.
                String commands = String.format("cd %s\n" +
                        " clear\n", str);
                try {
                    // getBytes uses the platform default charset. An IOException is swallowed, so
                    // a failed write leaves the shell in its starting directory.
                    fileOutputStream.write(commands.getBytes());
                    fileOutputStream.flush();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
