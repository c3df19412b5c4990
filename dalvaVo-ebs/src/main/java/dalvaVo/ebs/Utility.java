/*
 * Keeps database login settings in static fields shared by the whole process and passes connection
 * closing on to DBUtil. setDBConnect is expected to run before Tester. Tester prints the settings
 * with the password masked, then calls DBUtil.init and DBUtil.getConnection.
 */
package dalvaVo.ebs;

import java.sql.Connection;

public class Utility {

	/**
	 * Package-private, so other classes in dalvaVo.ebs can read these fields directly; each call
	 * to setDBConnect overwrites all four.
	 */
	static String dbUser;
	static String dbPassword;
	static String dbcFile;
	static String dbIdentifier;
	private static String connectionContext;
	
	/**
	 * Package-private constructor; every member of the class is static.
	 */
	Utility(){
		
	}
	
	public static void setDBConnect(String userId, String password, String dbcFileName, String identifier){
	
		dbUser = userId;
		dbPassword = password;
		dbcFile = dbcFileName;
		dbIdentifier = identifier;
	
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

	public static String getConnectionContext() {
		return connectionContext;
	}
	
	public static void setConnectionContext(String connectionContext){
		Utility.connectionContext = connectionContext;
	}

	/**
	 * This overload does the same as closeConnections and simply delegates to it.
	 */
	public static void closeConnection() {
		closeConnections();
	}
	
	public static void closeConnections() {
		DBUtil.closeConnections();
	}
	
	public static void closeConnection(String connectionIdentifier) {
		DBUtil.closeConnection(connectionIdentifier);
	}
	
	public static Connection Tester(){
		
		System.out.println("Initializing connection with parameters.. ");
		System.out.println("Username: " + getDbUser());
		// Prints eight asterisks when a password is set and null when none is, so the password
		// itself is never written out.
		System.out.println("Password: " + (getDbPassword() == null ? null : "********"));
		System.out.println("DBC File: " + getDbcFile());
		System.out.println("DB Identifier: " + getConnectionContext());
		
		DBUtil.init();
		
		System.out.println("Init successful. Creating connection..");
		
		Connection con = DBUtil.getConnection();
		
		System.out.println("Connected successful.");
		
		return con;
	}
}
