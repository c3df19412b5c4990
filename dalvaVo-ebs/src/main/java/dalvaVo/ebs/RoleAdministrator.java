/*
 * Calls three stored procedures of one database package: a query that returns the responsibilities
 * matching the filter values held in an instance, and two static calls that add or end a
 * responsibility for an employee. Each call takes a connection from DBUtil, binds its inputs by
 * position, registers a status and a message output, and executes. A non-null status other than
 * SUCCESS becomes an EBSException carrying the message. The query also reads a collection of
 * object rows and copies each attribute into a Responsibility by matching its position against the
 * object type's column names.
 */
package dalvaVo.ebs;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Struct;
import java.util.Calendar;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.StructDescriptor;

/**
 * Instances hold the filter values for getResponsibilities, which sends them as parameters 1 and 3
 * to 11 of the query.
 */
public class RoleAdministrator {
	
	/**
	 * Bound as parameter 1 of the query.
	 */
	private String responsibilityName;
	/**
	 * Bound unchanged as parameters 7 to 11; the shown code gives them no meaning of its own.
	 */
	private String input1, input2, input3, input4, input5;
	/**
	 * Bound as parameter 3, and menuId as parameter 4.
	 */
	private int applicationId;
	private int menuId;
	/**
	 * Bound as parameter 5, and lastUpdateDate as parameter 6.
	 */
	private Date date;
	private Date lastUpdateDate;	
		
	/**
	 * Defaults are name "%", both ids -1, date set to now and every other filter null.
	 */
	public RoleAdministrator(){
		this.setResponsibilityName("%");
		this.setInput1(null);
		this.setInput2(null);
		this.setInput3(null);
		this.setInput4(null);
		this.setInput5(null);
		this.setApplicationId(-1);
		this.setMenuId(-1);
		// getTimeInMillis gives the current instant, and java.sql.Date keeps those milliseconds.
		this.setDate(new Date(Calendar.getInstance().getTimeInMillis()));
		this.setLastUpdateDate(null);
	}
	
	/**
	 * Values are stored through the setters without any check, so null references are accepted.
	 */
	public RoleAdministrator(
			String responsibilityName, 
			String input1,
			String input2,
			String input3,
			String input4,
			String input5,
			int applicationId, 
			int menuId, 
			Date date,
			Date lastUpdateDate) {
		this.setResponsibilityName(responsibilityName);
		this.setInput1(input1);
		this.setInput2(input2);
		this.setInput3(input3);
		this.setInput4(input4);
		this.setInput5(input5);
		this.setApplicationId(applicationId);
		this.setMenuId(menuId);
		this.setDate(date);		
		this.setLastUpdateDate(lastUpdateDate);
	}
	
	public String getInput1() {
		return input1;
	}



	public void setInput1(String input1) {
		this.input1 = input1;
	}



	public String getInput2() {
		return input2;
	}



	public void setInput2(String input2) {
		this.input2 = input2;
	}



	public String getInput3() {
		return input3;
	}



	public void setInput3(String input3) {
		this.input3 = input3;
	}



	public String getInput4() {
		return input4;
	}



	public void setInput4(String input4) {
		this.input4 = input4;
	}



	public String getInput5() {
		return input5;
	}



	public void setInput5(String input5) {
		this.input5 = input5;
	}



	public Date getLastUpdateDate() {
		return lastUpdateDate;
	}



	public void setLastUpdateDate(Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}



	public String getResponsibilityName() {
		return responsibilityName;
	}



	public void setResponsibilityName(String responsibilityName) {
		this.responsibilityName = responsibilityName;
	}



	public int getApplicationId() {
		return applicationId;
	}



	public void setApplicationId(int applicationId) {
		this.applicationId = applicationId;
	}


	public int getMenuId() {
		return menuId;
	}


	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}


	public Date getDate() {
		return date;
	}


	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * The instance lock only serializes calls on the same object; the static methods below lock
	 * the class instead. An SQLException is printed and yields null, while a failing status throws
	 * EBSException, so callers must handle both outcomes.
	 */
	public synchronized Responsibility [] getResponsibilities(){
		ResultSetMetaData rsMetaData = null;		
		OracleCallableStatement callableStatement = null;
		Connection dbConnect = null;
		StructDescriptor structDescr = null;		

		 try {
			 dbConnect = DBUtil.getConnection();
			 // The metadata of this object type lists its attribute names in declaration order;
			 // the row loop relies on it being the element type of the collection registered as
			 // parameter 2.
			 structDescr = StructDescriptor.createDescriptor("XX_IAM.XXFND_RESP_OBJ", dbConnect);
			 rsMetaData = structDescr.getMetaData();
			 callableStatement = 
					 (OracleCallableStatement) dbConnect.prepareCall(
							 "{call xxfnd_user_access_api_pkg.get_responsibility_pr(?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			 callableStatement.setString(1, this.getResponsibilityName());
			 // Parameter 2 is the only output that carries rows; it is read after execution.
			 callableStatement.registerOutParameter(2, OracleTypes.ARRAY,"XX_IAM.XXFND_TAB_RESP");
			 callableStatement.setInt(3, this.getApplicationId());			 
			 callableStatement.setInt(4, this.getMenuId());
			 callableStatement.setDate(5, 
					 this.getDate());
			 callableStatement.setDate(6, this.getLastUpdateDate());
			 callableStatement.setString(7, this.input1);
			 callableStatement.setString(8, this.input2);
			 callableStatement.setString(9, this.input3);
			 callableStatement.setString(10, this.input4);
			 callableStatement.setString(11, this.input5);
			 // Parameters 12 and 13 return the status and message checked below.
			 callableStatement.registerOutParameter(12, java.sql.Types.VARCHAR);
			 callableStatement.registerOutParameter(13, java.sql.Types.VARCHAR);

			 // Outputs are only available after this call, so the reads follow it.
			 callableStatement.executeQuery();	
			 
			String status = callableStatement.getString(12);
			String message = callableStatement.getString(13);
			// A null status counts as success; e.g. status "ERROR" throws EBSException(message).
			// That exception is not an SQLException, so the catch below lets it through, after the
			// finally block has closed the statement.
			if (status != null && !status.equals("SUCCESS")){
				throw new EBSException(message);
			}
			
			// Each element is a Struct for one row; an empty collection gives a zero-length result
			// array.
			Object[] rowsArray = (Object[]) (((Array) callableStatement.getObject(2)).getArray());			
			Responsibility [] responsibilityList = new Responsibility[rowsArray.length];
			
			// i indexes the result array in the same order as the collection.
			int i=0;		
			for (Object rowObject:rowsArray){			
				// Metadata columns are 1-based, so the third attribute (index 2 of columnsArray)
				// is looked up as getColumnName(3).
				int j=1;
				Object [] columnsArray = ((Struct)rowObject).getAttributes();
				responsibilityList[i]= new Responsibility();
				
				// attributes are matched by position to the column names of the object type
				for (Object columnObject: columnsArray) {
				
					// Names are matched exactly and case-sensitively; an attribute whose name is
					// not listed falls to default and is dropped.
					switch (rsMetaData.getColumnName(j)) {
					case "RESPONSIBILITY_NAME":
						responsibilityList[i].setResponsibilityName((String)columnObject);
						break;
					case "USER_MENU_NAME":
						responsibilityList[i].setUserMenuName((String)columnObject);	
						break;
					case "MENU_NAME":
						responsibilityList[i].setMenuName((String)columnObject);
						break;
					case "APPLICATION_NAME":
						responsibilityList[i].setApplicationName((String)columnObject);
						break;
					case "RESP_START_DATE":
						responsibilityList[i].setResponsibilityStartDate((java.util.Date)columnObject);						
						break;
					case "RESP_END_DATE":
						responsibilityList[i].setResponsibilityEndDate((java.util.Date)columnObject);						
						break;					
					case "CREATED_BY":
						responsibilityList[i].setCreatedBy((String)columnObject);				
						break;
					case "CREATION_DATE":
						responsibilityList[i].setCreationDate((java.util.Date)columnObject);							 
						break;							
					case "LAST_UPDATED_BY":						
						responsibilityList[i].setLastUpdatedBy((String)columnObject);
						break;
					case "CHARATTRIBUTE1":						
						responsibilityList[i].setCharAttribute1((String)columnObject);
						break;
					case "CHARATTRIBUTE2":						
						responsibilityList[i].setCharAttribute2((String)columnObject);
						break;
					case "CHARATTRIBUTE3":						
						responsibilityList[i].setCharAttribute3((String)columnObject);
						break;
					case "CHARATTRIBUTE4":						
						responsibilityList[i].setCharAttribute4((String)columnObject);
						break;
					case "CHARATTRIBUTE5":						
						responsibilityList[i].setCharAttribute5((String)columnObject);
						break;
					case "CHARATTRIBUTE6":						
						responsibilityList[i].setCharAttribute6((String)columnObject);
						break;
					case "CHARATTRIBUTE7":						
						responsibilityList[i].setCharAttribute7((String)columnObject);
						break;
					case "CHARATTRIBUTE8":						
						responsibilityList[i].setCharAttribute8((String)columnObject);
						break;
					case "CHARATTRIBUTE9":						
						responsibilityList[i].setCharAttribute9((String)columnObject);
						break;
					case "CHARATTRIBUTE10":						
						responsibilityList[i].setCharAttribute10((String)columnObject);
						break;
					case "DATEATTRIBUTE1":						
						responsibilityList[i].setDateAttribute1((java.util.Date)columnObject);
						break;
					case "DATEATTRIBUTE2":						
						responsibilityList[i].setDateAttribute2((java.util.Date)columnObject);
						break;
					case "DATEATTRIBUTE3":						
						responsibilityList[i].setDateAttribute3((java.util.Date)columnObject);
						break;
					case "DATEATTRIBUTE4":						
						responsibilityList[i].setDateAttribute4((java.util.Date)columnObject);
						break;
					case "DATEATTRIBUTE5":						
						responsibilityList[i].setDateAttribute5((java.util.Date)columnObject);
						break;
					case "LAST_UPDATE_DATE":					
						responsibilityList[i].setLastUpdateDate((java.util.Date)columnObject);
						break;
					case "APPLICATION_ID":
						// NUMBER attributes arrive as BigDecimal, and intValue drops any fraction,
						// e.g. 20003.7 becomes 20003.
						responsibilityList[i].setApplicationId(((BigDecimal) columnObject).intValue());					
						break;
					case "MENU_ID":						
						responsibilityList[i].setMenuId(((BigDecimal) columnObject).intValue());
						break;
					case "RESPONSIBILITY_ID":						
						responsibilityList[i].setResponsibilityId(((BigDecimal) columnObject).intValue());
						break;
					case "RESPONSIBILITY_KEY":						
						responsibilityList[i].setResponsibilityKey((String)columnObject);
						break;												
					default:
						break;
					}
					j++;				
				}
				i++;
			}	
			// Rows with none of the listed attributes still appear as Responsibility objects left
			// at their defaults.
			return responsibilityList;
		 } catch (SQLException e) {
				// Unlike the static methods, the query swallows the SQLException and signals it
				// only by null.
				e.printStackTrace();
				return null;
			} finally {
				// A failure while closing is ignored so that it cannot replace the result or the
				// exception already leaving the method.
				try {
					if (callableStatement != null) {
						callableStatement.close();
					}					
				} catch (SQLException e) {
				}
			}
		}
	
	/**
	 * This adds a responsibility for one employee. Parameters 1 to 10 are inputs in the
	 * procedure's order, and 11 and 12 return status and message. An SQLException is printed and
	 * reaches the caller as EBSException.
	 */
	public synchronized static void addResposibility (
			String employeeNumber, 
			String responsibility, 
			String role, 
			String location, 
			String operatingUnit,
			String department,
			String country,			
			Date responsibilityStartDate, 
			Date responsibilityEndDate, 
			String employeeName) {
		OracleCallableStatement callableStatement = null;
		Connection dbConnect = null;
		
		 try {
			 // Being static and synchronized, this call and removeResposibility share the class
			 // lock, so at most one of them runs at a time.
			 dbConnect = DBUtil.getConnection();
			 callableStatement = 
					 (OracleCallableStatement) dbConnect.prepareCall(
							 "{call xxfnd_user_access_api_pkg.add_responsibility(?,?,?,?,?,?,?,?,?,?,?,?)}");
			 callableStatement.setString(1, employeeNumber);
			 callableStatement.setString(2, responsibility);
			 callableStatement.setString(3, role);
			 callableStatement.setString(4, location);
			 callableStatement.setString(5, operatingUnit);
			 callableStatement.setString(6, department);
			 callableStatement.setString(7, country);
			 callableStatement.setDate(8, 
					 responsibilityStartDate);
			 callableStatement.setDate(9, 
					 responsibilityEndDate);
			 callableStatement.setString(10, employeeName);
			 // Outputs must be registered before execution for getString to read them afterwards.
			 callableStatement.registerOutParameter(11, java.sql.Types.VARCHAR);
			 callableStatement.registerOutParameter(12, java.sql.Types.VARCHAR);
			 
			 callableStatement.executeQuery();
			 
			String status = callableStatement.getString(11);
			String message = callableStatement.getString(12);
			// Same rule as the query: null is success, and any other non-SUCCESS status throws
			// with the procedure's message.
			if (status != null && !status.equals("SUCCESS")) {				
				throw new EBSException(message);
			}

	 } catch (SQLException e) {
		 e.printStackTrace();				
		 // Only the SQLException text is kept in the new exception; an EBSException raised above
		 // is not caught here and reaches the caller unchanged.
		 throw new EBSException(e.getMessage());
		} finally {
			// Closing errors are dropped so that the original outcome is kept.
			try {
				if (callableStatement != null) {
					callableStatement.close();
				}				
			} catch (SQLException e) {
			}
		}
		
		}
	
	/**
	 * This ends a responsibility for one employee as of eventEndDate. Parameters 1 to 4 are
	 * inputs, and 5 and 6 return status and message. As in addResposibility, an SQLException is
	 * printed and rethrown as EBSException.
	 */
	public synchronized static void removeResposibility(
			String employeeNumber, 			
			String responsibility,
			Date eventEndDate, 
			String employeeName) {
		OracleCallableStatement callableStatement = null;
		Connection dbConnect = null;
		
		 try {
			 // Shares the class lock with addResposibility, so the two calls never overlap.
			 dbConnect = DBUtil.getConnection();
			 callableStatement = 
					 (OracleCallableStatement) dbConnect.prepareCall(
							 "{call xxfnd_user_access_api_pkg.remove_responsibility(?,?,?,?,?,?)}");
			 callableStatement.setString(1, employeeNumber);
			 callableStatement.setString(2, responsibility);			
			 callableStatement.setDate(3, 
					 eventEndDate);
			 callableStatement.setString(4, employeeName);
			 // Parameters 5 and 6 are registered before execution so that status and message can
			 // be read afterwards.
			 callableStatement.registerOutParameter(5, java.sql.Types.VARCHAR);
			 callableStatement.registerOutParameter(6, java.sql.Types.VARCHAR);
			 
			 callableStatement.executeQuery();
			 
			String status = callableStatement.getString(5);
			String message = callableStatement.getString(6);
			// For example, a status of "ERROR" with message "not found" throws EBSException("not
			// found"), while a null status returns normally.
			if (status != null && !status.equals("SUCCESS")) {				
				throw new EBSException(message);
			}

	 } catch (SQLException e) {				
		 e.printStackTrace();			
		 // The message of the SQLException becomes the message of the EBSException, after the
		 // stack trace is printed.
		 throw new EBSException(e.getMessage());
		} finally {
			try {
				// The statement is closed on every path, including a thrown EBSException.
				if (callableStatement != null) {
					callableStatement.close();
				}				
			} catch (SQLException e) {
			}
		}
		
		}
}
