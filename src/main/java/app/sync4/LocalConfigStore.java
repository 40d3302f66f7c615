package app.sync4;

import app.di.ServiceContainer;

import com.server.auditor.ssh.client.database.models.config.LocalConfigDBModel;
import com.server.auditor.ssh.client.models.properties.LocalProperties;

/**
 * Static helpers for local configs. They always use the ServiceContainer singleton and have no
 * database override.
 */
public abstract class LocalConfigStore {

    /**
     * Save local config model to database.
     *
     * @return id returned by the adapter, or null when config is null
     */
    public static Long createLocalConfig(LocalProperties config) {
        if (config == null) {
            return null;
        }
        LocalConfigDBModel dbModel = config.toDBModel();
        ServiceContainer database = ServiceContainer.getInstance();
        return (Long) database.getLocalConfigDBAdapter().add(dbModel);
    }

    /**
     * Copy property fields to specified model.
     *
     * @return the same model
     */
    private static LocalConfigDBModel copyPropertiesToModel(LocalConfigDBModel model, LocalProperties properties) {
        model.setCharset(properties.getCharset());
        model.setColorScheme(properties.getColorScheme());
        model.setFontSize(properties.getFontSize());
        model.setLocalShellPath(properties.getLocalPath());
        model.setLocalShellArgc(properties.getLocalArgv());
        return model;
    }

    /**
     * Copy the specified properties onto the stored config and save it.
     *
     * @return id of the updated config model
     */
    public static long updateLocalConfig(long configId, LocalProperties config) {
        ServiceContainer database = ServiceContainer.getInstance();
        LocalConfigDBModel configDBModel = database.getLocalConfigDBAdapter().getItemByLocalId(configId);
        configDBModel = copyPropertiesToModel(configDBModel, config);
        // The snippet id changes only when it differs. It is cleared when the properties carry no
        // snippet, and it is set when the model had none. Equal ids leave the model unchanged.
        if (config.getStartupSnippet() != null && configDBModel.getStartupSnippetId() != null
                && config.getStartupSnippet().getId() != configDBModel.getStartupSnippetId()) {
            configDBModel.setStartupSnippetId(config.getStartupSnippet().getId());
        } else if (config.getStartupSnippet() == null) {
            configDBModel.setStartupSnippetId(null);
        } else if (configDBModel.getStartupSnippetId() == null) {
            configDBModel.setStartupSnippetId(config.getStartupSnippet().getId());
        }
        database.getLocalConfigDBAdapter().editByLocalId(configId, configDBModel);
        // The update is keyed by configId, but the returned value is the model's own getId(), not
        // configId.
        return configDBModel.getId();
    }

    /**
     * Remove local config by its local id.
     */
    public static void deleteLocalConfig(long configId) {
        ServiceContainer.getInstance().getLocalConfigDBAdapter().removeItemByLocalId(configId);
    }

}
