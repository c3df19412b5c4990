/*
 * Keeps a process-wide registry of EBS connections, keyed by each connection's id. hasConnection
 * reports a match only when the entry stored under the same id is equal to the given connection.
 * addConnection stores or replaces an entry by id, and deleteConnection removes one by id. Null
 * arguments are ignored by both.
 */
package org.dalvavo.connector.ebs.oracle.config;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Variables {
    public static HashMap<String, EBSConnection> connections = new HashMap<>();

    private static final Log log = LogFactory.getLog(Variables.class);

    public static boolean hasConnection(EBSConnection conn) {
        if (conn != null && connections.containsKey(conn.getId())) {

            final EBSConnection connection = connections.get(conn.getId());
            // A different connection stored under the same id gives false here, which makes the
            // caller open the connection again and overwrite the entry.
            return conn.equals(connection);
        }


        return false;
    }

    public static void addConnection(EBSConnection conn) {
        if (conn == null) {
            return;
        }

        // The field is public and not final, so the map is recreated if code elsewhere has set it
        // to null.
        if (connections == null) {
            connections = new HashMap<>();
        }
        connections.put(conn.getId(), conn);
    }

    public static void deleteConnection(EBSConnection conn) {
        if (conn == null) {
            return;
        }
        // Removal is by id only, so the stored entry is removed even if it is not equal to conn.
        if (connections.containsKey(conn.getId())) {
                connections.remove(conn.getId());
        }
    }

}
