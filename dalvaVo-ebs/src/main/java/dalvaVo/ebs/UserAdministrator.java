/*
 * Wraps stored procedures in xxfnd_user_access_api_pkg, run over a connection from DBUtil. An
 * instance holds filter values that getUserAssignments binds as the first five IN parameters. It
 * reads back a table of XX_IAM.XXFND_USER_OBJ structs and maps each struct's attributes, by the
 * column names in the type's metadata, into User beans with nested UserResponsibility arrays. The
 * static createUser and updateUser bind their arguments directly. Each call reads a status and
 * message from its last two OUT parameters and turns any non-null status other than SUCCESS into
 * an EBSException, which escapes because it is unchecked.
 */
package dalvaVo.ebs;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Struct;
import java.sql.Timestamp;
import java.sql.Types;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.StructDescriptor;

public class UserAdministrator {

	/**
	 * Filter values bound, in this order, as IN parameters 1 to 5 of get_user_resp_prc; nothing
	 * else in the class reads them.
	 */
	private String userName;
	private Date effectiveDate;
	private Date lastUpdateDate;
	private int employeeId;
	private int userId;
	

	//Constructors
	
	public UserAdministrator(){
		// Defaults are user name "%", both dates null and both ids -1; these values are sent to
		// the procedure unchanged if no setter is called.
		setUserName("%");
		setEffectiveDate(null);
		setLastUpdateDate(null);
		setEmployeeId(-1);
		setUserId(-1);
	}
	
	/**
	 * employeeId and userId are primitives, so they cannot be null; pass -1 to match the
	 * no-argument defaults.
	 */
	public UserAdministrator(String userName,Date effectiveDate,Date lastUpdateDate,int employeeId,int userId){
		setUserName(userName);
		setEffectiveDate(effectiveDate);
		setLastUpdateDate(lastUpdateDate);
		setEmployeeId(employeeId);
		setUserId(userId);
	}

	//Getters/Setters

	public Date getLastUpdateDate() {
		return lastUpdateDate;
	}

	public void setLastUpdateDate(Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public int getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(int employeeId) {
		this.employeeId = employeeId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	// Helper Methods
	
	@SuppressWarnings("deprecation")
	public synchronized User[] getUserAssignments() {
		
		// Calls get_user_resp_prc with the instance filters and builds one User per element of the
		// returned table. It returns null when that OUT array is null, or when an SQLException is
		// caught and its stack trace printed. A non-SUCCESS status throws EBSException instead.
		// Because the method is synchronized on the instance, concurrent calls on one object run
		// one at a time.
		ResultSetMetaData rsUserMetaData = null;
		OracleCallableStatement callableStatement = null;
		Connection dbConnect = null;
		StructDescriptor userStructDescr = null;

		try{
			dbConnect = DBUtil.getConnection();

			// The descriptor's metadata names the attributes of the object type in declaration
			// order, and the mapping loop below uses those names by position.
			userStructDescr = StructDescriptor.createDescriptor("XX_IAM.XXFND_USER_OBJ", dbConnect);

			rsUserMetaData = userStructDescr.getMetaData();

			// Eight placeholders: five IN filters, then the user table, the status and the message
			// as OUT parameters.
			callableStatement = (OracleCallableStatement) dbConnect.prepareCall("{call xxfnd_user_access_api_pkg.get_user_resp_prc(?,?,?,?,?,?,?,?)}");

			callableStatement.setString(1, getUserName()); // user_name
			callableStatement.setDate(2, getEffectiveDate()); // effective_date
			callableStatement.setDate(3, getLastUpdateDate()); // last_update_date
			callableStatement.setInt(4, getEmployeeId()); // employee_id
			callableStatement.setInt(5, getUserId()); // user_id

			// The array OUT parameter is registered with its SQL type name so the driver can
			// return the collection of structs.
			callableStatement.registerOutParameter(6, oracle.jdbc.OracleTypes.ARRAY,"XX_IAM.XXFND_TAB_USER");
			callableStatement.registerOutParameter(7, Types.VARCHAR);
			callableStatement.registerOutParameter(8, Types.VARCHAR);
			callableStatement.executeQuery();

			// OUT values can only be read after execution, so the status and message are fetched
			// here.
			String status = callableStatement.getString(7);
			String message = callableStatement.getString(8);

			// A null status counts as success. For example, status "ERROR" throws EBSException
			// with the text from parameter 8, and no users are built.
			if(status != null && !status.equals("SUCCESS")){
				throw new EBSException(message);
			}			
			
			if(callableStatement.getObject(6) != null)
			{
												
				// getArray returns the collection's elements as a Java array of Struct values. Its
				// length sizes userList, so an empty collection gives a zero-length result, not
				// null.
				Object[] arrayUser = (Object[])((Array)callableStatement.getObject(6)).getArray();

				User[] userList = new User[arrayUser.length];
	
				int i = 0;	

				for ( Object userObj: arrayUser ) {

					Struct user = (Struct) userObj;

					userList[i] = new User();

					// m is the 1-based attribute position, and getAttributes returns values in
					// type order, so the value at position m is named by getColumnName(m). For
					// example, the first value is matched against the name of column 1.
					int m = 1;

					for (Object obj: user.getAttributes()) {

						String columnName = rsUserMetaData.getColumnName(m);
						// A name with no matching case is skipped, but m still advances below, so
						// later attributes stay aligned with their names.
						switch(columnName) {
							case("EMPLOYEE_NUMBER"):
								userList[i].setEmployeeNumber((String)obj);
								break;
							case("EMPLOYEE_ID"):
								// Numeric attributes arrive as BigDecimal, and intValue drops any
								// fraction. A null EMPLOYEE_ID becomes -1.
								if (obj !=null)
								{
									userList[i].setEmployeeId(((BigDecimal)obj).intValue());
								}
								else
								{
									userList[i].setEmployeeId(-1);
								}
								break;
							case("USER_NAME"):
								userList[i].setUserName((String)obj);
								break;
							case("FULL_NAME"):
								userList[i].setFullName((String)obj);
								break;
							case("DESCRIPTION"):
								userList[i].setDescription((String)obj);
								break;
							case("USER_ID"):
								userList[i].setUserId(((BigDecimal)obj).intValue());
								break;
							case("LAST_UPDATE_DATE"):
								// The cast to java.util.Date accepts any subclass, such as
								// Timestamp, and stores it as is.
								userList[i].setLastUpdateDate((java.util.Date)obj);
								break;
							case("LAST_UPDATED_BY"):
								userList[i].setLastUpdatedBy((String)obj);
								break;
							case("CREATION_DATE"):
								userList[i].setCreationDate((java.util.Date)obj);
								break;
							case("CREATED_BY"):
								userList[i].setCreatedBy((String)obj);
								break;
							case("PASSWORD_LIFESPAN_DAYS"):
								// A null lifespan or access count becomes -1, so callers can tell
								// an absent value from zero.
								if(obj != null){
									userList[i].setPasswordLifespanDays(((BigDecimal)obj).intValue());
								}
								else{
									userList[i].setPasswordLifespanDays(-1);
								}
								break;
							case("PASSWORD_LIFESPAN_ACCESS"):
								if(obj != null){
									userList[i].setPasswordLifespanAccesses(((BigDecimal)obj).intValue());
								}
								else{
									userList[i].setPasswordLifespanAccesses(-1);
								}
								break;
							case("PASSWORD_ACCESSES_LEFT"):
								if(obj != null){
									userList[i].setPasswordAccessLeft(((BigDecimal)obj).intValue());
								}
								else{
									userList[i].setPasswordAccessLeft(-1);
								}
								break;
							case("PASSWORD_DATE"):
								userList[i].setPasswordDate((java.util.Date)obj);
								break;
							case("USER_START_DATE"):
								userList[i].setUserStartDate((java.util.Date)obj);
								break;
							case("USER_END_DATE"):
								userList[i].setUserEndDate((java.util.Date)obj);
								break;
							case("LAST_LOGON_DATE"):
								userList[i].setLastLogonDate((java.util.Date)obj);
								break;
							case("EMAIL_ADDRESS"):
								userList[i].setEmailAddress((String)obj);
								break;
							// USER_RESP is a nested collection. A null collection becomes an empty
							// array, so this branch always gives the user a non-null
							// responsibilities array.
							case("USER_RESP"):
								if(obj != null){
									Object[] arrUserResp = (Object[])((Array)obj).getArray();
                                    UserResponsibility[] respList = new UserResponsibility[arrUserResp.length];
                                            
									int k = 0;
									for (Object respObj: arrUserResp) {
										UserResponsibility resp = new UserResponsibility();
										Struct respStruct = (Struct) respObj;
										// Responsibility attributes are read by fixed index 0 to
										// 9, not by metadata name, so they depend on the attribute
										// order of the nested object type.
										resp.setResponsibilityId(((BigDecimal)respStruct.getAttributes()[0]).intValue());
										resp.setResponsibilityName((String)respStruct.getAttributes()[1]);
										resp.setDescription((String)respStruct.getAttributes()[2]);
										resp.setSecurityGroupId(((BigDecimal)respStruct.getAttributes()[3]).intValue());
										if(respStruct.getAttributes()[4] != null){
											// Each non-null Timestamp is rebuilt as a
											// java.sql.Date from its epoch milliseconds; a null
											// leaves the field at the constructor's null.
											resp.setUserRespStartDate(new Date(((Timestamp)respStruct.getAttributes()[4]).getTime()));
										}
										if(respStruct.getAttributes()[5] != null){
											resp.setUserRespEndDate(new Date(((Timestamp)respStruct.getAttributes()[5]).getTime()));
										}
										if(respStruct.getAttributes()[6] != null){
											resp.setUserRespLastUpdateDate(new Date(((Timestamp)respStruct.getAttributes()[6]).getTime()));
										}
										resp.setUserRespLastUpdatedBy((String)respStruct.getAttributes()[7]);
										if(respStruct.getAttributes()[8] != null){
											resp.setUserRespCreationDate(new Date(((Timestamp)respStruct.getAttributes()[8]).getTime()));
										}
										resp.setUserRespCreatedBy((String)respStruct.getAttributes()[9]);										
	                                    
										// k fills respList in step with arrUserResp, so both
										// arrays have the same length.
										respList[k] = resp;
										k++;										
									}
									
									userList[i].setResponsibilities(respList);
								}
								else{
									userList[i].setResponsibilities(new UserResponsibility[0]);
								}
								break;
						}						
						m++;
					}

					i++;
				}
				// Returned only after every struct is mapped. An SQLException partway through
				// leads to the null return at the end rather than a partial list.
				return userList;
			}
			return null;

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			try {
				if (callableStatement != null)
					callableStatement.close();
			} catch (SQLException e) {
			}
		}
		// Reached only after an SQLException has been caught and printed.
		return null;
	}
	
	public static Integer createUser(String userName, String unencryptedPassword, Date startDate, String description, Integer employeeId, String emailAddress) {
		
		
		// Creates a user and returns the new user id. A null employeeId is sent as -1. An
		// SQLException is printed and, like a non-SUCCESS status, throws EBSException.
		OracleCallableStatement callableStatement = null;
		Connection dbConnect = null;	
		int employeeIdLocal = -1;
		
		if(employeeId != null){
			employeeIdLocal = employeeId;
		}

		try{
			dbConnect = DBUtil.getConnection();

			// Nine placeholders: six IN values, then the new id, the status and the message as OUT
			// parameters.
			callableStatement = (OracleCallableStatement) dbConnect.prepareCall("{call xxfnd_user_access_api_pkg.create_user(?,?,?,?,?,?,?,?,?)}");

			callableStatement.setString(1, userName); // user_name
			callableStatement.setString(2, unencryptedPassword); // unencrypted_password
			callableStatement.setDate(3, startDate); // start_date			
			callableStatement.setString(4, description);
			callableStatement.setInt(5, employeeIdLocal);
			callableStatement.setString(6, emailAddress);
			
			callableStatement.registerOutParameter(7, Types.INTEGER);
			callableStatement.registerOutParameter(8, Types.VARCHAR);
			callableStatement.registerOutParameter(9, Types.VARCHAR);
						
			callableStatement.executeQuery();

			String status = callableStatement.getString(8);
			String message = callableStatement.getString(9);

			if(status != null && !status.equals("SUCCESS")){
				throw new EBSException(message);
			}
			
			// The id is read only after the status check, so a failed create never returns a
			// value.
			return callableStatement.getInt(7);

		} catch (SQLException e) {
			e.printStackTrace();
			// The SQLException is replaced by an EBSException that carries only its message.
			throw new EBSException(e.getMessage());
		} finally {
			try {
				if (callableStatement != null)
					callableStatement.close();
			} catch (SQLException e) {
			}
		}
	}
	
	
	public static void updateUser(String userName, String unencryptedPassword, Date startDate, Date endDate, String description, Integer employeeId, String emailAddress) {
		// Same pattern as createUser, with an end date and no id out parameter.
		OracleCallableStatement callableStatement = null;
		Connection dbConnect = null;		
		int employeeIdLocal = -1;
		
		if(employeeId != null){
			employeeIdLocal = employeeId;
		}

		try{
			dbConnect = DBUtil.getConnection();

			// Seven IN values, with the end date at position 4, then the status and message at 8
			// and 9.
			callableStatement = (OracleCallableStatement) dbConnect.prepareCall("{call xxfnd_user_access_api_pkg.update_user(?,?,?,?,?,?,?,?,?)}");

			callableStatement.setString(1, userName); // user_name
			callableStatement.setString(2, unencryptedPassword); // unencrypted_password
			callableStatement.setDate(3, startDate); // start_date	
			callableStatement.setDate(4, endDate); // end_date	
			callableStatement.setString(5, description);
			callableStatement.setInt(6, employeeIdLocal);
			callableStatement.setString(7, emailAddress);
			
			callableStatement.registerOutParameter(8, Types.VARCHAR);
			callableStatement.registerOutParameter(9, Types.VARCHAR);
						
			callableStatement.executeQuery();

			String status = callableStatement.getString(8);
			String message = callableStatement.getString(9);

			// The method returns normally on a null or SUCCESS status, and nothing else is read
			// back.
			if(status != null && !status.equals("SUCCESS")){
				throw new EBSException(message);
			}			

		} catch (SQLException e) {
			e.printStackTrace();
			throw new EBSException(e.getMessage());
		} finally {
			try {
				if (callableStatement != null)
					callableStatement.close();
			} catch (SQLException e) {
			}
		}
	}
}
