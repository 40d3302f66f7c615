package app.history.model;

/**
 * What the history screen asks its host to do with a command: run it, paste it, or save it as a
 * snippet.
 */
public abstract class HistoryScreenAction {
    private final String command;

    private HistoryScreenAction(String command) {
        this.command = command;
    }

    public final String getCommand() {
        return this.command;
    }

    public static final class Execute extends HistoryScreenAction {
        public Execute(String command) {
            super(command);
        }
    }

    public static final class Paste extends HistoryScreenAction {
        public Paste(String command) {
            super(command);
        }
    }

    public static final class Save extends HistoryScreenAction {
        public Save(String command) {
            super(command);
        }
    }
}
