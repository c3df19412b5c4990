/*
 * Caches Oracle EBS data sources and JDBC connections, one of each per connection context taken
 * from ConnectionUtil. getConnection reuses an open cached connection; otherwise it gets a data
 * source from init, opens a connection, initializes the EBS session on it and caches it. The
 * static fields ads and dbConnect always hold the most recent data source and connection handed
 * out. initEBSSession prepares its call on dbConnect, so it depends on getConnection having
 * assigned that field first. Failures surface as the unchecked EBSException.
 */
package org.dalvavo.connector.ebs.oracle.executors.utils;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import oracle.apps.fnd.ext.jdbc.datasource.AppsDataSource;
import oracle.jdbc.OracleCallableStatement;

import org.dalvavo.connector.core.base.exception.ConnectorErrorCode;
import org.dalvavo.connector.core.base.exception.ConnectorException;

public class DBUtil {
	static AppsDataSource ads = null;
	static Connection dbConnect = null;
	/**
	 * Data sources keyed by connection context; init adds entries here.
	 */
	static Map<String, AppsDataSource> adsMap = new HashMap<>();
	/**
	 * Open connections keyed by connection context; closeConnections empties the map and
	 * closeConnection drops one entry.
	 */
	static Map<String, Connection> connectionMap = new HashMap<>();

	/**
	 * Returns the cached data source for the current context, or builds one from ConnectionUtil's
	 * user, password and DBC file and caches it under that context. If building throws
	 * SQLException, nothing is cached and EBSException is thrown.
	 */
	public static AppsDataSource init() {
		String dbIdentifier = ConnectionUtil.getConnectionContext();
		if (adsMap != null) {
			AppsDataSource currentAds = adsMap.get(dbIdentifier);
			if (currentAds != null) {
				ads = currentAds;
				return ads;
			}
		}
		try {
			ads = new AppsDataSource();
			ads.setUser(ConnectionUtil.getDbUser());
			ads.setPassword(ConnectionUtil.getDbPassword());
			ads.setDbcFile(ConnectionUtil.getDbcFile());
			adsMap.put(dbIdentifier, ads);
		} catch (SQLException e) {
			ads = null;
			throw new EBSException("AppsDataSourceDemo - Exception Creating an AppsDataSource object");
		}
		return ads;
	}

	/**
	 * A context must be set first, since it is the cache key for the connection.
	 */
	public static Connection getConnection() throws SQLException {
		String connectionContext = ConnectionUtil.getConnectionContext();
		if (connectionContext == null) {
			throw new EBSException("Connection context is not set.");
		}
		Connection currentConnection = connectionMap.get(connectionContext);
		// A cached connection that has been closed falls through, and the new connection replaces
		// its map entry below.
		if (currentConnection != null && (!currentConnection.isClosed())) {
			dbConnect = currentConnection;
			return dbConnect;
		}
		AppsDataSource currentAds = init();
		try {
			dbConnect = currentAds.getConnection();
		} catch (SQLException e) {
			e.printStackTrace();
			// Failure to open is rethrown unchecked, keeping the driver's message.
			throw new EBSException(e.getMessage());
		}
		// The EBS session is initialized only for a newly opened connection, using the configured
		// database user; a reused connection skips this call, so only an initialized one is cached.
		initEBSSession(ConnectionUtil.getDbUser());
		connectionMap.put(connectionContext, dbConnect);
		return dbConnect;
	}

	/**
	 * Closes each cached connection and then empties the map. If a close throws, EBSException is
	 * raised before clear runs, so the map keeps its entries.
	 */
	public static void closeConnections() {
		try {
			for (Iterator<Entry<String, Connection>> iterator = connectionMap.entrySet().iterator(); iterator
					.hasNext();) {
				Entry<String, Connection> connection = iterator.next();
				if (connection != null) {
					connection.getValue().close();
				}
			}
			connectionMap.clear();
		} catch (SQLException e) {
			throw new EBSException("Error in closing connection.");
		}
	}

	/**
	 * An unknown key does nothing. If close throws, the entry stays in the map.
	 */
	public static void closeConnection(String connectionIdentifier) {
		Connection connection = connectionMap.get(connectionIdentifier);
		try {
			if (connection != null) {
				connection.close();
				connectionMap.remove(connectionIdentifier);
			}
		} catch (SQLException e) {
			throw new EBSException("Error in closing connection.");
		}
	}

	/**
	 * Calls the database procedure with the user name and reads a status and a message from its
	 * two OUT parameters. Any exception, including the ConnectorException raised here, is caught
	 * and rethrown as EBSException with the caught message.
	 */
	public static void initEBSSession(String userName) {
		try {
			OracleCallableStatement callableStatement = (OracleCallableStatement)dbConnect.prepareCall("{call xxfnd_user_access_api_pkg.initialize_apps(?,?,?)}");
			callableStatement.setString(1, userName);
			callableStatement.registerOutParameter(2, Types.VARCHAR);
			callableStatement.registerOutParameter(3, Types.VARCHAR);
			callableStatement.executeQuery();
			String status = callableStatement.getString(2);
			String message = callableStatement.getString(3);
			callableStatement.close();
			// A null status counts as success, and the match ignores case. For example "success"
			// passes, while "ERROR" throws with the procedure's message.
			if (status != null && !"SUCCESS".equalsIgnoreCase(status)) {
				throw new ConnectorException(ConnectorErrorCode.TEST_CONNECTION_ERROR,
						new Exception("Init EBS session failed. Message: " + message));
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new EBSException(e.getMessage());
		}
	}
}
