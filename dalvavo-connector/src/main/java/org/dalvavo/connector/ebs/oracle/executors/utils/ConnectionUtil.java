/*
 * Holds process-wide static settings for reaching Oracle EBS: the database user, password, DBC
 * file, identifier, and the current connection context key. DBUtil reads these to build data
 * sources and to key its caches. The close methods pass straight through to DBUtil.
 */
package org.dalvavo.connector.ebs.oracle.executors.utils;

import lombok.Data;

@Data
public class ConnectionUtil {
	static String dbUser;
	static String dbPassword;
	static String dbcFile;
	static String dbIdentifier;
	private static String connectionContext;

	public static String getConnectionContext() {
		return connectionContext;
	}

	public static String getDbUser() {
		return dbUser;
	}

	public static String getDbPassword() {
		return dbPassword;
	}

	public static String getDbcFile() {
		return dbcFile;
	}

	public static String getDbIdentifier() {
		return dbIdentifier;
	}

	public static void setConnectionContext(String connectionContext) {
		ConnectionUtil.connectionContext = connectionContext;
	}

	/**
	 * Call this before DBUtil creates a data source for a new context, because init reads user,
	 * password and DBC file from these fields. DBUtil reads none of the stored identifier and keys
	 * by connection context instead.
	 */
	public static void setDBConnect(String userId, String password, String dbcFileName, String identifier) {
		dbUser = userId;
		dbPassword = password;
		dbcFile = dbcFileName;
		dbIdentifier = identifier;
	}

	/**
	 * Closes every cached connection, exactly like closeConnections.
	 */
	public static void closeConnection() {
		ConnectionUtil.closeConnections();
	}

	public static void closeConnections() {
		DBUtil.closeConnections();
	}

    /**
     * Closes and uncaches only the connection stored under this context key.
     */
    public static void closeConnection(String connectionIdentifier) {
        DBUtil.closeConnection(connectionIdentifier);
    }
}
