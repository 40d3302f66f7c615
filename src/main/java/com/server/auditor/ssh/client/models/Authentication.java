package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.models.properties.InheritableProperty;

/**
 * What signs a connection in: a password and an SSH key, each recorded with where it came from.
 */
public abstract class Authentication {

    public abstract InheritableProperty<String> getPasswordData();

    public abstract InheritableProperty<SshKeyDBModel> getSshKeyData();
}
