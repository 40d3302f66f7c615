package com.server.auditor.ssh.client.database.adapters;

import android.database.Cursor;

import com.server.auditor.ssh.client.database.Column;
import com.server.auditor.ssh.client.database.SQLiteHelper;
import com.server.auditor.ssh.client.database.Table;
import com.server.auditor.ssh.client.database.models.RuleDBModel;

import java.util.List;

/**
 * The rows of the PORT_FORWARDING table as RuleDBModel.
 */
public class PFRulesDBAdapter extends DbAdapterAbstract<RuleDBModel> {

    public PFRulesDBAdapter(SQLiteHelper helper) {
        super(helper, Table.PORT_FORWARDING);
    }

    @Override
    protected RuleDBModel createItemFromCursor(Cursor cursor) {
        return new RuleDBModel(cursor);
    }

    /** The port forwarding rules of the host. */
    public List<RuleDBModel> getRulesUsesHost(long id) {
        return listWhichNotDeleted(Column.HOST_ID, id);
    }

    /**
     * One line about a rule: its kind, the ports it forwards and the host it runs on, such as
     * "Local 8080 → db:5432 on web" ("Dynamic 1080 on web" for a dynamic rule).
     */
    public static String makeDescriptionString(String type, int localPort, String host, int remotePort, String hostTitle) {
        String kind = type == null ? "" : type.replace(" Rule", "");
        String forwarded = "Dynamic Rule".equals(type) ? "" : " \u2192 " + host + ":" + remotePort;
        return kind + " " + localPort + forwarded + " on " + hostTitle;
    }
}
