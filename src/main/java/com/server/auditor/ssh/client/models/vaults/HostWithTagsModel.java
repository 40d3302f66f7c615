package com.server.auditor.ssh.client.models.vaults;

import com.server.auditor.ssh.client.database.models.HostDBModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A host to save together with the titles of its tags, which SaverFactory links to it.
 */
public class HostWithTagsModel extends HostDBModel {

    private List<String> tags = new ArrayList<>();

    public HostWithTagsModel(String title, String address) {
        setTitle(title);
        setAddress(address);
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
