/*
 * Holds the settings of a local shell terminal on top of the shared connection settings and turns
 * them into the row they are saved as. The second constructor takes a saved row's columns and
 * splits the argument string into a list. copy() builds a copy whose argument list can change
 * without touching the original's.
 */
package com.server.auditor.ssh.client.models.properties;

import com.server.auditor.ssh.client.database.models.config.LocalConfigDBModel;
import com.server.auditor.ssh.client.models.SnippetItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The settings of a local terminal: the shell to start and its arguments.
 */
public class LocalProperties extends ConnectionProperties {
    private String localPath;
    /**
     * Starts as an empty list and is only ever replaced by a new list, so it is never null.
     */
    private List<String> localArgv = new ArrayList<>();

    public LocalProperties(String localPath) {
        this.localPath = localPath;
    }

    /**
     * The arguments come as one string split at spaces.
     */
    public LocalProperties(Long dbId, String colorScheme, Integer fontSize, String charset,
                           SnippetItem startupSnippet, String localPath, String localArgv) {
        this(localPath);
        setDbId(dbId);
        setColorScheme(colorScheme);
        setFontSize(fontSize);
        setCharset(charset);
        setStartupSnippet(startupSnippet);
        // A null, empty or blank string keeps the empty list. Trimming first stops split from
        // yielding an empty first item, and runs of whitespace count as one break: " -l  -i "
        // gives ["-l", "-i"].
        if (localArgv != null && !localArgv.trim().isEmpty()) {
            // Wrapped in an ArrayList because Arrays.asList gives a fixed-size list.
            this.localArgv = new ArrayList<>(Arrays.asList(localArgv.trim().split("\\s+")));
        }
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * The live list is returned, so a caller's changes alter these settings.
     */
    public List<String> getLocalArgv() {
        return localArgv;
    }

    /**
     * The row these settings are saved as.
     */
    public LocalConfigDBModel toDBModel() {
        LocalConfigDBModel model = new LocalConfigDBModel();
        model.setCharset(getCharset());
        model.setColorScheme(getColorScheme());
        model.setFontSize(getFontSize());
        model.setLocalShellPath(localPath);
        model.setLocalShellArgc(localArgv);
        model.setStartupSnippetId(getStartupSnippet() == null ? null : getStartupSnippet().getId());
        return model;
    }

    public LocalProperties copy() {
        LocalProperties copy = (LocalProperties) copyProperties();
        // The clone shares the list, so a fresh one keeps edits to the copy away from the
        // original.
        copy.localArgv = new ArrayList<>(localArgv);
        return copy;
    }
}
