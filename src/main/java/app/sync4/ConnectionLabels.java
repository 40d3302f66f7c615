/*
 * Builds the comma-separated subtitle text for a connection from its protocol, user names, OS type
 * and tag titles. getShortLabel and getLabels each gather their own list of parts. getStyledLabel
 * joins the list from getLabels and hands it to RegexColorizer so that search terms can be
 * highlighted. Tags come from the caller's tag-host link list and tag list, and getSortedTags
 * resolves and orders them.
 */
package app.sync4;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.database.models.TagDBModel;
import com.server.auditor.ssh.client.database.models.TagHostDBModel;
import com.server.auditor.ssh.client.hostinfo.HostIconUtil;
import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.connections.Connection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.di.ServiceContainer;
import app.utils.RegexColorizer;

public class ConnectionLabels {
    /**
     * For every link whose host id equals the connection id, the first tag whose database id
     * matches the link's tag id is added to a set, so the same tag object linked twice appears
     * once. The set is then sorted by TagDBModel's natural ordering and reversed, which gives
     * descending order. Cost grows with links times tags, because each matching link scans the
     * whole tag list.
     */
    private ArrayList<TagDBModel> getSortedTags(Connection connection, List<TagHostDBModel> mTagHosts, List<TagDBModel> mTags) {
        HashSet<TagDBModel> tags = new HashSet<>();
        for (TagHostDBModel th : mTagHosts) {
            if (connection.getId() == th.getHostId()) {
                mTags.stream().filter(tag -> tag.getIdInDatabase() == th.getTagId()).findFirst().ifPresent(tag -> tags.add(tag));
            }
        }

        ArrayList<TagDBModel> tagCollection = new ArrayList<>(tags);
        Collections.sort(tagCollection);
        Collections.reverse(tagCollection);

        return tagCollection;
    }

    /**
     * Returns one comma-joined string. Unlike getLabels, it keeps the type name's own case and
     * labels serial connections. It adds no protocol part for combined SSH/Telnet connections and
     * omits the OS type. It takes tags from the host record rather than from the connection
     * itself.
     */
    public String getShortLabel(Connection connection, List<TagHostDBModel> mTagHosts, List<TagDBModel> mTags) {
        Context context = TermiusApplication.getAppContext();
        List<String> labels = new ArrayList<>();

        // The protocol part needs the application context for the Mosh string resource, so without
        // a context the label starts with the user names.
        if(context != null) {
            switch (connection.getType()) {
                case local:
                case telnet:
                case serial:
                     labels.add(connection.getType().toString());
                    break;
                case ssh:
                    // SSH connections that run through Mosh are labelled with the Mosh resource
                    // string instead of the type name.
                    if(!connection.getSafeSshProperties().isUseMosh()) {
                        labels.add(connection.getType().toString());
                    } else {
                        labels.add(context.getString(R.string.mosh_tag));
                    }
                    break;
                default:
                    break;
            }
        }

        if (!TextUtils.isEmpty(connection.getSafeSshProperties().getUser())) {
            labels.add(connection.getSafeSshProperties().getUser());
        }

        if(connection.getTelnetProperties() != null &&
                connection.getTelnetProperties().getIdentity() != null &&
                !TextUtils.isEmpty(connection.getTelnetProperties().getIdentity().getUsername())) {
            labels.add(connection.getTelnetProperties().getIdentity().getUsername());
        }

        // Tags are keyed to hosts. A Host is used directly, any other connection is looked up by
        // its host id through the session manager, and a connection with no host id gets no tags.
        Host host = null;
        if (connection.getHostId() != null) {
            if (connection instanceof Host) {
                host = (Host) connection;
            } else {
                host = ServiceContainer.getInstance().getSessionManager().getHostById(connection.getHostId());
            }
        }

        if (host != null) {
            for (TagDBModel tag : getSortedTags(host, mTagHosts, mTags)) {
                labels.add(tag.getTitle());
            }
        }

        StringBuilder stringBuilder = new StringBuilder();

        // The separator goes only between parts: parts "a", "b", "c" give "a, b, c", one part
        // gives no comma, and an empty list yields "".
        for (int i = 0; i < labels.size(); i++) {
            stringBuilder.append(labels.get(i));
            if(i < labels.size() - 1) {
                stringBuilder.append(", ");
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Returns the parts in a fixed order: protocol, SSH user, Telnet username, OS type, then tag
     * titles. Protocol and OS names are lower-cased, while user names and tag titles are kept as
     * stored.
     */
    public List<String> getLabels(Connection connection, List<TagHostDBModel> mTagHosts, List<TagDBModel> mTags) {
        List<String> labels = new ArrayList<>();

        Context context = TermiusApplication.getAppContext();

        if(context != null) {
            switch (connection.getType()) {
                case local:
                case telnet:
                    labels.add(connection.getType().toString().toLowerCase());
                    break;
                case ssh:
                    if (!connection.getSafeSshProperties().isUseMosh()) {
                        labels.add(connection.getType().toString().toLowerCase());
                    } else {
                        labels.add(context.getString(R.string.mosh_tag).toLowerCase());
                    }
                    break;
                // A connection offering both protocols yields two parts: the SSH or Mosh resource
                // string, followed by the Telnet one.
                case both_ssh_telnet:
                    if (!connection.getSafeSshProperties().isUseMosh()) {
                        labels.add(context.getString(R.string.ssh_tag).toLowerCase());
                    } else {
                        labels.add(context.getString(R.string.mosh_tag).toLowerCase());
                    }
                    labels.add(context.getString(R.string.telnet_tag).toLowerCase());
                    break;
                default:
                    break;
            }
        }

        if (!TextUtils.isEmpty(connection.getSafeSshProperties().getUser())) {
            labels.add(connection.getSafeSshProperties().getUser());
        }

        if(connection.getTelnetProperties() != null &&
                connection.getTelnetProperties().getIdentity() != null &&
                !TextUtils.isEmpty(connection.getTelnetProperties().getIdentity().getUsername())) {
            labels.add(connection.getTelnetProperties().getIdentity().getUsername());
        }

        // The none OS type adds no part, so an unknown system leaves no empty entry.
        if (connection.getOsModelType() != HostIconUtil.OsModelType.none) {
            labels.add(connection.getOsModelType().toString().toLowerCase());
        }

        for (TagDBModel tag : getSortedTags(connection, mTagHosts, mTags)) {
            labels.add(tag.getTitle());
        }
        return labels;
    }

    /**
     * Joins the parts from getLabels with ", " in the same way as getShortLabel. Calling with no
     * search terms passes an empty array rather than null, so the colouriser still runs; only an
     * explicit null array skips it.
     */
    public SpannableStringBuilder getStyledLabel(Connection connection, List<TagHostDBModel> mTagHosts, List<TagDBModel> mTags, String... searchParams) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        List<String> labels = getLabels(connection, mTagHosts, mTags);

        for (int i = 0; i < labels.size(); i++) {
            stringBuilder.append(labels.get(i));
            if(i < labels.size() - 1) {
                stringBuilder.append(", ");
            }
        }

        if(searchParams != null) {
            return RegexColorizer.colorMatches(searchParams, stringBuilder);
        } else {
            return stringBuilder;
        }
    }

}
