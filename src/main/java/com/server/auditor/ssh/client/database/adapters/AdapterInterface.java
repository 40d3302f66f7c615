package com.server.auditor.ssh.client.database.adapters;

import java.util.List;

/**
 * Reads the rows of one table; a null selection reads them all.
 */
public interface AdapterInterface<T> {

    List<T> getItemList(String selection);
}
