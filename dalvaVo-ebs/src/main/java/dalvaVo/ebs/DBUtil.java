package dalvaVo.ebs;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import oracle.apps.fnd.ext.jdbc.datasource.AppsDataSource;
import oracle.jdbc.OracleCallableStatement;

/**
 * 
 * This is a utility class which maintains JDBC connections per connection context.
 *
 */
class DBUtil {

	/**
	 * Holds the data source used last; set by init, including on a cache hit.
	 */
	static AppsDataSource ads = null;
	/**
	 * Connection used last; initEBSSession runs its call on this field, not on a parameter.
	 */
	static Connection dbConnect = null;
	/**
	 * Both maps are keyed by the string from Utility.getConnectionContext(), so each context gets
	 * one data source and one connection, shared by all callers.
	 */
	static Map<String,AppsDataSource> adsMap = new HashMap<String,AppsDataSource>();
	static Map<String,Connection> connectionMap = new HashMap<String,Connection>();

	public DBUtil() {
		super();
	}

	/**
	 * Method used to get the instance of the ads.
	 *
	 * @return
	 */
	public static AppsDataSource init() {
		// HashMap accepts a null key, so a null context is cached under null here; only
		// getConnection rejects it.
		String dbIdentifier =  Utility.getConnectionContext();
		if(adsMap != null){
			AppsDataSource currentAds =  adsMap.get(dbIdentifier);
			if(currentAds != null){
				ads = currentAds;
				return ads;
			}
		}
		try {
			ads = new AppsDataSource();
			ads.setUser(Utility.getDbUser());
			ads.setPassword(Utility.getDbPassword());
			ads.setDbcFile(Utility.getDbcFile());
			// The data source is cached only after all three settings are applied.
			adsMap.put(dbIdentifier,ads);
		} catch (SQLException ex) {
			ads = null;
			throw new EBSException("AppsDataSourceDemo - Exception Creating an AppsDataSource object");
		}
		return ads;
	}

	/**
	 * Method used to obtain the connection used in the JDBC call.
	 *
	 * @return
	 */
	public static Connection getConnection() {
		String connectionContext = Utility.getConnectionContext();
		if(connectionContext == null){
			throw new EBSException("Connection context is not set.");
		}
		Connection currentConnection = connectionMap.get(connectionContext);
		if(currentConnection != null){
			dbConnect = currentConnection;
			return dbConnect;
		}
		AppsDataSource currentAds = init();
		try {
			dbConnect = currentAds.getConnection();
		} catch (SQLException e) {
			e.printStackTrace();
			throw new EBSException(e.getMessage());
		}
		// The session call runs only for a newly opened connection, which is cached once it
		// succeeds; a cached connection is returned as it is.
		initEBSSession(Utility.getDbUser());
		connectionMap.put(connectionContext, dbConnect);
		return dbConnect;
	}
	
	public static void closeConnections(){
		try {
			for(Map.Entry<String, Connection> connection : connectionMap.entrySet()){
				if(connection != null){
					connection.getValue().close();
				}
			}
		} catch (SQLException e) {
			throw new EBSException("Error in closing connection.");
		} finally {
			// Clearing makes the next getConnection open new connections, also after a failing
			// close.
			connectionMap.clear();
		}
	}
	
	public static void closeConnection(String connectionIdentifier){
		Connection conn = connectionMap.get(connectionIdentifier);
		try {
			if(conn != null){
				conn.close();
				// The entry is removed only after close succeeds; on failure it stays in the map.
				connectionMap.remove(connectionIdentifier);
			}
		} catch (SQLException e) {
			throw new EBSException("Error in closing connection.");
		}
	}

	

	/**
	 * dbConnect must already be set. Out parameters 2 and 3 carry a status and a message.
	 */
	public static void initEBSSession(String userName) {
		OracleCallableStatement cstmt = null;
		try {
			cstmt = (OracleCallableStatement) dbConnect.prepareCall("{call xxfnd_user_access_api_pkg.initialize_apps(?,?,?)}");
			cstmt.setString(1, userName);
			cstmt.registerOutParameter(2, Types.VARCHAR);
			cstmt.registerOutParameter(3, Types.VARCHAR);
			cstmt.executeQuery();
			String status = cstmt.getString(2);
			String message = cstmt.getString(3);
			cstmt.close();

			// A null status counts as success; only a non-null value other than "SUCCESS" raises
			// the message.
			if (status != null && !status.equals("SUCCESS")) {
				throw new EBSException(message);
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new EBSException(e.getMessage());
		}
	}
}
