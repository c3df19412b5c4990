/*
 * Reads and writes user accounts in an Oracle database through stored procedures in the
 * xxfnd_user_access_api_pkg package, using a connection from DBUtil. getUserAssignments binds the
 * instance's five filter fields as IN parameters, receives a collection of user objects, and maps
 * each object's attributes into User beans with nested UserResponsibility lists. createUser and
 * updateUser are static and take every value as an argument. Each call reads a status and message
 * OUT pair after execution and turns a non-success status into an EBSException, and each closes
 * its statement in a finally block.
 */
package org.dalvavo.connector.ebs.oracle.executors;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Struct;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.StructDescriptor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dalvavo.connector.ebs.oracle.executors.model.User;
import org.dalvavo.connector.ebs.oracle.executors.model.UserResponsibility;
import org.dalvavo.connector.ebs.oracle.executors.utils.DBUtil;
import org.dalvavo.connector.ebs.oracle.executors.utils.EBSException;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for the filter fields;
 * getUserAssignments reads them only through the getters, so set them before calling it.
 */
@Data
public class UserExecutor {

    private static final Log log = LogFactory.getLog(UserExecutor.class);

    /**
     * The five filter fields are bound in this order as IN parameters 1 to 5 of get_user_resp_prc;
     * the procedure alone decides how each value narrows the result.
     */
    private String userName;
    private Date effectiveDate;
    private Date lastUpdateDate;
    /**
     * Both ids are primitive ints, so "no value" cannot be null; the constructor stores -1
     * instead, and that -1 is sent to the procedure unchanged.
     */
    private int employeeId;
    private int userId;

    /**
     * Default filter is name pattern "%", both dates null and both ids -1; callers narrow it
     * through the setters before querying.
     */
    public UserExecutor() {
        setUserName("%");    // Wildcard, will get all users
        setEffectiveDate(null);
        setLastUpdateDate(null);
        setEmployeeId(-1);
        setUserId(-1);
    }

    /**
     * Returns null, not an empty list, when the procedure leaves the array OUT parameter null;
     * otherwise one User per returned object, in array order. Calls on the same instance run one
     * at a time because the method is synchronized.
     */
    public synchronized List<User> getUserAssignments() throws Exception {

        OracleCallableStatement callableStatement = null;
        try {

            //Connect to the Database
            Connection dbConnect = DBUtil.getConnection();

            // The descriptor supplies the attribute names of XX_IAM.XXFND_USER_OBJ; its metadata
            // is fetched once here and reused for every row below.
            StructDescriptor userStructDescr = StructDescriptor.createDescriptor("XX_IAM.XXFND_USER_OBJ", dbConnect);
            ResultSetMetaData rsUserMetaData = userStructDescr.getMetaData();

            // Call the procedure to retrieve the user assignment
            String callStatement = "{call xxfnd_user_access_api_pkg.get_user_resp_prc(?,?,?,?,?,?,?,?)}";

            // The cast requires the Oracle JDBC driver's statement class, which
            // registerOutParameter with a type name below relies on.
            callableStatement = (OracleCallableStatement) dbConnect.prepareCall(callStatement);
            callableStatement.setString(1, getUserName());
            callableStatement.setDate(2, getEffectiveDate());
            callableStatement.setDate(3, getLastUpdateDate());
            callableStatement.setInt(4, getEmployeeId());
            callableStatement.setInt(5, getUserId());
            // Parameter 6 is registered with the SQL collection type name so the driver can return
            // it as a java.sql.Array of structs.
            callableStatement.registerOutParameter(6, oracle.jdbc.OracleTypes.ARRAY, "XX_IAM.XXFND_TAB_USER");
            callableStatement.registerOutParameter(7, java.sql.Types.VARCHAR);
            callableStatement.registerOutParameter(8, java.sql.Types.VARCHAR);
            callableStatement.executeQuery();
            String status = callableStatement.getString(7);
            String message = callableStatement.getString(8);
            // A null status counts as success; any value other than "SUCCESS" in any letter case
            // raises EBSException with the procedure's message, which the catch below logs and
            // rethrows.
            if (status != null && !"SUCCESS".equalsIgnoreCase(status)) {
                throw new EBSException(message);
            }
            if (callableStatement.getObject(6) == null) {
                return null;
            } else {
                // getArray on a collection of object types yields one Struct per element, cast one
                // by one in the loop.
                Object[] rowsArray = (Object[]) ((Array) callableStatement.getObject(6)).getArray();

                // Presized to the number of returned rows.
                ArrayList<User> userList = new ArrayList<User>(rowsArray.length);
                for (Object rowObject : rowsArray) {
                    Struct row = (Struct) rowObject;

                    User user = new User();
                    // Attribute positions are matched to column names of the XXFND_USER_OBJ type
                    int attributeIndex = 1;
                    // Attributes come back in declared order and metadata columns are 1-based, so
                    // the first attribute pairs with getColumnName(1); attributeIndex must advance
                    // once per attribute, including ones the switch skips, or every later name
                    // shifts.
                    for (Object attribute : row.getAttributes()) {
                        String attributeName = rsUserMetaData.getColumnName(attributeIndex);
                        switch (attributeName){
                            // The value is cast straight to BigDecimal; intValue drops any
                            // fraction, so 42.7 would become 42.
                            case "USER_ID": user.setUserId(((BigDecimal)attribute).intValue()); break;
                            // Nullable numbers map SQL NULL to -1, so a null
                            // PASSWORD_ACCESSES_LEFT yields -1 while a stored 5 yields 5; callers
                            // cannot tell NULL from a stored -1.
                            case "PASSWORD_ACCESSES_LEFT" : if(attribute != null)
                                    user.setPasswordAccessLeft(((BigDecimal)attribute).intValue());
                                else
                                    user.setPasswordAccessLeft(-1);
                                break;
                            case "PASSWORD_LIFESPAN_ACCESS" : if(attribute != null)
                                    user.setPasswordLifespanAccesses(((BigDecimal)attribute).intValue());
                                else
                                    user.setPasswordLifespanAccesses(-1);
                                break;
                            case "PASSWORD_LIFESPAN_DAYS" : if(attribute != null)
                                    user.setPasswordLifespanDays(((BigDecimal)attribute).intValue());
                                else
                                    user.setPasswordLifespanDays(-1);
                                break;
                            case "EMPLOYEE_ID" : if(attribute != null)
                                    user.setEmployeeId(((BigDecimal)attribute).intValue());
                                else
                                    user.setEmployeeId(-1);
                                break;
                            // Date attributes are cast to java.util.Date, which java.sql.Timestamp
                            // and java.sql.Date both satisfy; a null attribute leaves the field
                            // null.
                            case "LAST_LOGON_DATE" : user.setLastLogonDate((java.util.Date)attribute); break;
                            case "PASSWORD_DATE" : user.setPasswordDate((java.util.Date)attribute); break;
                            case "USER_START_DATE" : user.setUserStartDate((java.util.Date)attribute); break;
                            case "USER_END_DATE" : user.setUserEndDate((java.util.Date)attribute); break;
                            case "LAST_UPDATE_DATE" : user.setLastUpdateDate((java.util.Date)attribute); break;
                            case "CREATION_DATE" : user.setCreationDate((java.util.Date)attribute); break;
                            // String attributes are copied as they come, null included.
                            case "USER_NAME" : user.setUserName((String)attribute); break;
                            case "DESCRIPTION" : user.setDescription((String)attribute); break;
                            case "EMPLOYEE_NUMBER" : user.setEmployeeNumber((String)attribute); break;
                            case "FULL_NAME" : user.setFullName((String)attribute); break;
                            case "EMAIL_ADDRESS" : user.setEmailAddress((String)attribute); break;
                            case "CREATED_BY" : user.setCreatedBy((String)attribute); break;
                            case "LAST_UPDATED_BY" : user.setLastUpdatedBy((String)attribute); break;
                            // USER_RESP holds a nested collection of responsibility structs; a
                            // null collection sets responsibilities to null rather than an empty
                            // list.
                            case "USER_RESP" : if(attribute != null) {
                                Object[] respArray = (Object[]) ((Array) attribute).getArray();
                                List<UserResponsibility> userRespList = new ArrayList<UserResponsibility>(respArray.length);
                                for (Object responsibility : respArray) {
                                    UserResponsibility userResp = new UserResponsibility();
                                    Struct respStruct = (Struct) responsibility;
                                    // Responsibility fields are read by position 0 to 9 rather
                                    // than by name, so they depend on the attribute order of the
                                    // nested object type; getAttributes is called afresh for each
                                    // field.
                                    userResp.setResponsibilityId(((BigDecimal)respStruct.getAttributes()[0]).intValue());
                                    userResp.setResponsibilityName((String)respStruct.getAttributes()[1]);
                                    userResp.setDescription((String)respStruct.getAttributes()[2]);
                                    userResp.setSecurityGroupId(((BigDecimal)respStruct.getAttributes()[3]).intValue());
                                    if (respStruct.getAttributes()[4] != null) {
                                        // Each non-null timestamp is narrowed to java.sql.Date
                                        // from the same epoch milliseconds, so a getTime() of
                                        // 86400000 becomes java.sql.Date(86400000) with time of
                                        // day kept in the value; a null leaves the field unset.
                                        userResp.setUserRespStartDate(new java.sql.Date(((Timestamp) respStruct.getAttributes()[4]).getTime()));
                                    }
                                    if (respStruct.getAttributes()[5] != null) {
                                        userResp.setUserRespEndDate(new java.sql.Date(((Timestamp) respStruct.getAttributes()[5]).getTime()));
                                    }
                                    if (respStruct.getAttributes()[6] != null) {
                                        userResp.setUserRespLastUpdateDate(new java.sql.Date(((Timestamp) respStruct.getAttributes()[6]).getTime()));
                                    }
                                    userResp.setUserRespLastUpdatedBy((String)respStruct.getAttributes()[7]);
                                    if (respStruct.getAttributes()[8] != null) {
                                        userResp.setUserRespCreationDate(new java.sql.Date(((Timestamp) respStruct.getAttributes()[8]).getTime()));
                                    }
                                    userResp.setUserRespCreatedBy((String)respStruct.getAttributes()[9]);

                                    userRespList.add(userResp);
                                }
                                user.setResponsibilities(userRespList);
                            } else {
                                user.setResponsibilities(null);
                            }
                                break;
                            // Names not listed are ignored but still count toward attributeIndex.
                            default: break;
                        }
                        attributeIndex ++;
                    }
                    userList.add(user);

                }
                return userList;
            }
        } catch (Exception ex) {
            // Any exception, including the EBSException from the status check, is logged and
            // rethrown unchanged.
            log.error("SQLException occurred:" + ex);

            throw ex;
        } finally {
            // A failure while closing is only logged, so the returned list or the original
            // exception still reaches the caller.
            try {
                if (callableStatement != null) {
                    callableStatement.close();
                }
            } catch (SQLException e2) {

                log.error("SQLException occurred:" + e2);

            }
        }


    }




    /**
     * Returns the id from out parameter 12; a SQLException reaches the caller as EBSException. The
     * password is sent to the procedure exactly as given.
     */
    public static Integer createUser(String userName,
                          String unencryptedPassword,
                          java.sql.Date startDate,
                          String description,
                          Integer employeeId,
                          String emailAddress,
                          String firstName,
                          String lastName,
                          String sex,
                          Integer personType,
                          Integer businessGroupId) {
        OracleCallableStatement callableStatement = null;

        // A null employeeId is sent as -1 because setInt cannot bind null, whereas the other
        // optional numbers below bind a typed SQL NULL.
        int employeeIdLocal = -1;
        if (employeeId != null)
            employeeIdLocal = employeeId;

        try {

            //Connect to the Database
            Connection dbConnect = DBUtil.getConnection();

            // Fourteen placeholders: eleven IN values, then OUT 12 for the new id and OUT 13 and
            // 14 for status and message.
            String callStatement = "{call xxfnd_user_access_api_pkg.create_user(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

            callableStatement = (OracleCallableStatement) dbConnect.prepareCall(callStatement);
            callableStatement.setString(1, userName);
            callableStatement.setString(2, unencryptedPassword);
            callableStatement.setDate(3, startDate);
            callableStatement.setString(4, description);
            callableStatement.setInt(5, employeeIdLocal);
            callableStatement.setString(6, emailAddress);
            // Optional name, sex and numeric fields bind an explicit typed SQL NULL when absent;
            // userName, password, description and emailAddress go through setString directly.
            if (firstName == null)
                callableStatement.setNull(7, Types.VARCHAR);
            else
                callableStatement.setString(7, firstName);
            if (lastName == null)
                callableStatement.setNull(8, Types.VARCHAR);
            else
                callableStatement.setString(8, lastName);
            if (sex == null)
                callableStatement.setNull(9, Types.VARCHAR);
            else
                callableStatement.setString(9, sex);
            if (personType == null)
                callableStatement.setNull(10, Types.INTEGER);
            else
                callableStatement.setInt(10, personType);
            if (businessGroupId == null)
                callableStatement.setNull(11, Types.INTEGER);
            else
                callableStatement.setInt(11, businessGroupId);
            callableStatement.registerOutParameter(12, Types.INTEGER);
            callableStatement.registerOutParameter(13, Types.VARCHAR);
            callableStatement.registerOutParameter(14, Types.VARCHAR);
            callableStatement.executeQuery();
            String status = callableStatement.getString(13);
            String message = callableStatement.getString(14);

            // Same rule as the lookup: null status passes, and "SUCCESS" is compared without
            // regard to letter case.
            if (status != null && !"SUCCESS".equalsIgnoreCase(status)) {
                throw new dalvaVo.ebs.EBSException(message);
            }
            // getInt returns 0 when the OUT value is SQL NULL, so a success without an id yields
            // 0, boxed into the Integer result.
            return callableStatement.getInt(12);
        } catch (SQLException ex) {
            log.error("SQLException occurred:"+ex);
            // Only the SQLException's message text is carried into the new EBSException.
            throw new EBSException(ex.getMessage());

        } finally {
            // Close failures are logged and swallowed so they do not replace the result or the
            // thrown exception.
            try {
                if (callableStatement != null) {
                    callableStatement.close();
                }
            } catch (SQLException e2) {
                log.error("SQLException occurred:"+e2);
            }

        }

    }


    /**
     * Returns nothing; a SQLException is logged and reaches the caller as EBSException.
     */
    public static void updateUser(String userName,
                          String unencryptedPassword,
                          java.sql.Date startDate,
                          java.sql.Date endDate,
                          String description,
                          Integer employeeId,
                          String emailAddress,
                          String firstName,
                          String lastName,
                          String sex,
                          Integer personType,
                          Integer businessGroupId,
                          String hrOperation) {

        OracleCallableStatement callableStatement = null;

        // As in createUser, a null employeeId is sent as -1.
        int employeeIdLocal = -1;
        if (employeeId != null)
            employeeIdLocal = employeeId;

        try {

            //Connect to the Database
            Connection dbConnect = DBUtil.getConnection();

            // Fifteen placeholders: thirteen IN values, then status and message; unlike
            // createUser, no id comes back.
            String callStatement = "{call xxfnd_user_access_api_pkg.update_user(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

            callableStatement = (OracleCallableStatement) dbConnect.prepareCall(callStatement);
            callableStatement.setString(1, userName);
            callableStatement.setString(2, unencryptedPassword);
            callableStatement.setDate(3, startDate);
            // endDate at position 4 shifts every later parameter up by one compared with
            // createUser's numbering.
            callableStatement.setDate(4, endDate);
            callableStatement.setString(5, description);
            callableStatement.setInt(6, employeeIdLocal);
            callableStatement.setString(7, emailAddress);
            if (firstName == null)
                callableStatement.setNull(8, Types.VARCHAR);
            else
                callableStatement.setString(8, firstName);
            if (lastName == null)
                callableStatement.setNull(9, Types.VARCHAR);
            else
                callableStatement.setString(9, lastName);
            if (sex == null)
                callableStatement.setNull(10, Types.VARCHAR);
            else
                callableStatement.setString(10, sex);
            if (personType == null)
                callableStatement.setNull(11, Types.INTEGER);
            else
                callableStatement.setInt(11, personType);
            if (businessGroupId == null)
                callableStatement.setNull(12, Types.INTEGER);
            else
                callableStatement.setInt(12, businessGroupId);
            // hrOperation is passed through as text or a typed NULL; which values it accepts is
            // decided by the procedure.
            if (hrOperation == null)
                callableStatement.setNull(13, Types.VARCHAR);
            else
                callableStatement.setString(13, hrOperation);
            callableStatement.registerOutParameter(14, Types.VARCHAR);
            callableStatement.registerOutParameter(15, Types.VARCHAR);
            callableStatement.executeQuery();
            String status = callableStatement.getString(14);
            String message = callableStatement.getString(15);
           // This comparison is case-sensitive, unlike the other two calls: a status of "success"
           // raises EBSException here, while null still counts as success.
           if (status != null && !"SUCCESS".equals(status))
            throw new EBSException(message);
        } catch (SQLException ex) {
            log.error("SQLException occurred:"+ex);
            throw new EBSException(ex.getMessage());
        } finally {
            // Close failures are logged only, leaving any exception from the call itself to
            // propagate.
            try {
                if (callableStatement != null) {
                    callableStatement.close();
                }
            } catch (SQLException e2) {
                log.error("SQLException occurred:"+e2);
            }

        }
    }
}
