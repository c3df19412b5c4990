/*
 * Wraps three stored procedures of xxfnd_user_access_api_pkg that read, add and remove an EBS
 * user's responsibilities, each called over a connection obtained from DBUtil. getResponsibilities
 * sends the instance fields as its filter arguments and turns the returned Oracle object array
 * into Responsibility beans, while addResponsibility and removeResponsibility are static and take
 * every value as an argument. Each call reads a status and message pair from its last two out
 * parameters and throws EBSException with the message when the status is non-null and not SUCCESS.
 * Only the callable statement is closed in each finally block; the connection is not closed here.
 */
package org.dalvavo.connector.ebs.oracle.executors;

import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Struct;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lombok.Data;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.StructDescriptor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dalvavo.connector.ebs.oracle.executors.model.Responsibility;
import org.dalvavo.connector.ebs.oracle.executors.utils.DBUtil;
import org.dalvavo.connector.ebs.oracle.executors.utils.EBSException;

/*
 * RoleExecutor is used to add, remove and get an EBS application user's responsibilities.
 */
@Data
public class RoleExecutor {

    private static final Log log = LogFactory.getLog(RoleExecutor.class);

    private String responsibilityName;
    private String input1;
    private String input2;
    private String input3;
    private String input4;
    private String input5;
    private int applicationId;
    private int menuId;
    private Date date;
    private Date lastUpdateDate;

    /**
     * Defaults sent to the procedure: "%" as the name, -1 for both ids, null for the five inputs
     * and the last-update date, and the current date.
     */
    public RoleExecutor(){
        setResponsibilityName("%");
        setInput1(null);
        setInput2(null);
        setInput3(null);
        setInput4(null);
        setInput5(null);
        setApplicationId(-1);
        setMenuId(-1);
        // Taken once from the system clock at construction, so a reused instance keeps sending its
        // creation time until setDate is called.
        setDate(new java.sql.Date((Calendar.getInstance().getTimeInMillis())));
        setLastUpdateDate(null);
    }

    /**
     * Values go to the setters unchecked, so nulls reach the procedure as they are.
     */
    public RoleExecutor(String responsibilityName, String input1, String input2, String input3, String input4, String input5, int applicationId, int menuId, Date date, Date lastUpdateDate) {
        setResponsibilityName(responsibilityName);
        setInput1(input1);
        setInput2(input2);
        setInput3(input3);
        setInput4(input4);
        setInput5(input5);
        setApplicationId(applicationId);
        setMenuId(menuId);
        setDate(date);
        setLastUpdateDate(lastUpdateDate);
    }

    /**
     * Synchronized on this instance only, while the static methods lock the class object, so this
     * can run alongside them. Returns an empty list for an empty array and null when a
     * SQLException occurs.
     */
    public synchronized List<Responsibility> getResponsibilities (){

        OracleCallableStatement callableStatement = null;

        try {
            Connection dbConnect = DBUtil.getConnection();

            // The descriptor's metadata lists the object type's attribute names in declaration
            // order, which the loop below matches to row attributes by position.
            StructDescriptor structDescr = StructDescriptor.createDescriptor("XX_IAM.XXFND_RESP_OBJ",dbConnect);
            ResultSetMetaData rsMetaData = structDescr.getMetaData();

            // Parameter layout: 1 name, 2 out array of XXFND_TAB_RESP, 3 to 11 ids, dates and free
            // inputs, 12 status and 13 message out.
            callableStatement = (OracleCallableStatement) dbConnect.prepareCall("{call xxfnd_user_access_api_pkg.get_responsibility_pr(?,?,?,?,?,?,?,?,?,?,?,?,?)}");
            callableStatement.setString(1, getResponsibilityName());
            callableStatement.registerOutParameter(2, Types.ARRAY, "XX_IAM.XXFND_TAB_RESP");
            callableStatement.setInt(3, getApplicationId());
            callableStatement.setInt(4, getMenuId());
            callableStatement.setDate(5, getDate());
            callableStatement.setDate(6, getLastUpdateDate());
            callableStatement.setString(7, input1);
            callableStatement.setString(8, input2);
            callableStatement.setString(9, input3);
            callableStatement.setString(10, input4);
            callableStatement.setString(11, input5);
            callableStatement.registerOutParameter(12, Types.VARCHAR);
            callableStatement.registerOutParameter(13, Types.VARCHAR);

            // Out parameters can only be read after execution, so status, message and the array
            // are all fetched below.
            callableStatement.executeQuery();

            String status = callableStatement.getString(12);
            String message = callableStatement.getString(13);
            // A null status counts as success. EBSException is unchecked, so it is not caught by
            // the SQLException handler and reaches the caller, though the finally block still
            // closes the statement.
            if(status != null && !"SUCCESS".equals(status)) {
                throw new EBSException(message);
            }

            // The out parameter arrives as a java.sql.Array; getArray yields one Struct per row of
            // the object type.
            Object[] rowsArray = (Object[]) ((Array) callableStatement.getObject(2)).getArray();
            List<Responsibility> responsibilityList = new ArrayList<Responsibility>(rowsArray.length);
            for (Object rowObject : rowsArray) {
                Struct row = (Struct) rowObject;

                Responsibility resp = new Responsibility();
                // Starts at 1 because ResultSetMetaData column indexes are 1-based. For example,
                // if the third declared attribute is RESPONSIBILITY_ID, the third value from
                // getAttributes is matched when attributeIndex is 3.
                int attributeIndex = 1;
                for (Object attribute : row.getAttributes()) {
                    String attributeName = rsMetaData.getColumnName(attributeIndex);
                    // Names not listed here are skipped, and attributes the type lacks leave the
                    // bean's field at its default.
                    switch (attributeName) {
                        case "APPLICATION_ID":
                            // Oracle NUMBER attributes come back as BigDecimal. intValue drops any
                            // fraction, so 50123 becomes 50123 and 12.7 becomes 12.
                            resp.setApplicationId(((BigDecimal)attribute).intValue());
                            break;
                        case "MENU_ID":
                            resp.setMenuId(((BigDecimal)attribute).intValue());
                            break;
                        case "RESPONSIBILITY_ID":
                            resp.setResponsibilityId(((BigDecimal)attribute).intValue());
                            break;
                        case "APPLICATION_NAME":
                            resp.setApplicationName((String)attribute);
                            break;
                        case "RESPONSIBILITY_NAME":
                            resp.setResponsibilityName((String)attribute);
                            break;
                        case "LAST_UPDATED_BY":
                            resp.setLastUpdatedBy((String)attribute);
                            break;
                        case "LAST_UPDATE_DATE":
                            // Date attributes are cast to java.util.Date, which also accepts its
                            // subclasses java.sql.Date and java.sql.Timestamp.
                            resp.setLastUpdateDate((java.util.Date)attribute);
                            break;
                        case "CREATED_BY":
                            resp.setCreatedBy((String)attribute);
                            break;
                        case "CREATION_DATE":
                            resp.setCreationDate((java.util.Date)attribute);
                            break;
                        case "RESP_START_DATE":
                            resp.setResponsibilityStartDate((java.util.Date)attribute);
                            break;
                        case "RESP_END_DATE":
                            resp.setResponsibilityEndDate((java.util.Date)attribute);
                            break;
                        case "USER_MENU_NAME":
                            resp.setUserMenuName((String)attribute);
                            break;
                        case "MENU_NAME":
                            resp.setMenuName((String)attribute);
                            break;
                        case "DATEATTRIBUTE1":
                            resp.setDateAttribute1((java.util.Date)attribute);
                            break;
                        case "DATEATTRIBUTE2":
                            resp.setDateAttribute2((java.util.Date)attribute);
                            break;
                        case "DATEATTRIBUTE3":
                            resp.setDateAttribute3((java.util.Date)attribute);
                            break;
                        case "DATEATTRIBUTE4":
                            resp.setDateAttribute4((java.util.Date)attribute);
                            break;
                        case "DATEATTRIBUTE5":
                            resp.setDateAttribute5((java.util.Date)attribute);
                            break;
                        case "RESPONSIBILITY_KEY":
                            resp.setResponsibilityKey((String)attribute);
                            break;
                        case "CHARATTRIBUTE1":
                            resp.setCharAttribute1((String)attribute);
                            break;
                        case "CHARATTRIBUTE2":
                            resp.setCharAttribute2((String)attribute);
                            break;
                        case "CHARATTRIBUTE3":
                            resp.setCharAttribute3((String)attribute);
                            break;
                        case "CHARATTRIBUTE4":
                            resp.setCharAttribute4((String)attribute);
                            break;
                        case "CHARATTRIBUTE5":
                            resp.setCharAttribute5((String)attribute);
                            break;
                        case "CHARATTRIBUTE6":
                            resp.setCharAttribute6((String)attribute);
                            break;
                        case "CHARATTRIBUTE7":
                            resp.setCharAttribute7((String)attribute);
                            break;
                        case "CHARATTRIBUTE8":
                            resp.setCharAttribute8((String)attribute);
                            break;
                        case "CHARATTRIBUTE9":
                            resp.setCharAttribute9((String)attribute);
                            break;
                        case "CHARATTRIBUTE10":
                            resp.setCharAttribute10((String)attribute);
                            break;
                    }
                    // Must advance once per attribute so the metadata name stays aligned with the
                    // value being read.
                    attributeIndex++;
                }
                responsibilityList.add(resp);
            }

            return responsibilityList;

        } catch (SQLException e) {
            // Unlike add and remove, a SQLException here is logged and turned into a null return,
            // so callers must check for null.
            log.error("SQLException occurred:" + e);
            return null;
        } finally {
            // Failures while closing are logged and swallowed so they do not replace the returned
            // list or the exception already in flight.
            try {
                if(callableStatement != null) {
                    callableStatement.close();
                }
            } catch (SQLException e) {
                log.error("SQLException occurred:" + e);
            }
        }
    }

    /**
     * Static synchronized methods lock RoleExecutor.class, so addResponsibility and
     * removeResponsibility never run at the same time in one class loader, but each can overlap
     * getResponsibilities on any instance.
     */
    public synchronized static void addResponsibility(String userName, String responsibilityName,
                                                      String charAttr1, String charAttr2, String charAttr3,
                                                      String charAttr4, String charAttr5, Date startDate, Date endDate,
                                                      String description) {

        OracleCallableStatement callableStatement = null;
        Connection dbConnect = null;
        try {
            dbConnect = DBUtil.getConnection();
            // Parameter layout: 1 user, 2 responsibility, 3 to 7 the five char attributes, 8 and 9
            // start and end dates, 10 description, 11 status and 12 message out.
            callableStatement = (OracleCallableStatement) dbConnect.prepareCall("{call xxfnd_user_access_api_pkg.add_responsibility(?,?,?,?,?,?,?,?,?,?,?,?)}");
            callableStatement.setString(1, userName);
            callableStatement.setString(2, responsibilityName);
            callableStatement.setString(3, charAttr1);
            callableStatement.setString(4, charAttr2);
            callableStatement.setString(5, charAttr3);
            callableStatement.setString(6, charAttr4);
            callableStatement.setString(7, charAttr5);
            callableStatement.setDate(8, startDate);
            callableStatement.setDate(9, endDate);
            callableStatement.setString(10, description);
            callableStatement.registerOutParameter(11, Types.VARCHAR);
            callableStatement.registerOutParameter(12, Types.VARCHAR);

            callableStatement.executeQuery();

            // Status and message sit in the last two positions, after the ten inputs.
            String status = callableStatement.getString(11);
            String message = callableStatement.getString(12);
            // A non-null status other than SUCCESS becomes an unchecked EBSException carrying the
            // procedure's message, which passes the SQLException catch below untouched.
            if(status != null && !"SUCCESS".equals(status)) {
                throw new EBSException(message);
            }

        } catch (SQLException e) {
            // A SQLException is logged and reaches the caller as EBSException.
            log.error("SQLException occurred:" + e);
            throw new EBSException(e.getMessage());
        } finally {
            try {
                if(callableStatement != null) {
                    callableStatement.close();
                }
            } catch (SQLException e) {
                // A close failure is only logged, so it does not hide the EBSException or a normal
                // return.
                log.error("SQLException occurred:" + e);
            }
        }

    }

    /**
     * Takes only the end date and description besides the user and responsibility names; the
     * procedure receives no start date or char attributes.
     */
    public synchronized static void removeResponsibility(String userName, String responsibilityName, Date endDate, String description) {

        OracleCallableStatement callableStatement = null;
        Connection dbConnect = null;
        try {
            dbConnect = DBUtil.getConnection();

            // Parameter layout: 1 user, 2 responsibility, 3 end date, 4 description, 5 status and
            // 6 message out.
            callableStatement = (OracleCallableStatement) dbConnect.prepareCall("{call xxfnd_user_access_api_pkg.remove_responsibility(?,?,?,?,?,?)}");
            callableStatement.setString(1, userName);
            callableStatement.setString(2, responsibilityName);
            callableStatement.setDate(3, endDate);
            callableStatement.setString(4, description);
            callableStatement.registerOutParameter(5, Types.VARCHAR);
            callableStatement.registerOutParameter(6, Types.VARCHAR);

            callableStatement.executeQuery();

            String status = callableStatement.getString(5);
            String message = callableStatement.getString(6);
            // Same rule as in the other two methods: only a non-null status other than SUCCESS is
            // treated as failure and raised with the returned message.
            if(status != null && !"SUCCESS".equals(status)) {
                throw new EBSException(message);
            }

        } catch (SQLException e) {
            // As in addResponsibility, a SQLException reaches the caller as EBSException.
            log.error("SQLException occurred:" + e);
            throw new EBSException(e.getMessage());
        } finally {
            try {
                if(callableStatement != null) {
                    callableStatement.close();
                }
            } catch (SQLException e) {
                // Logged and swallowed, as in the other methods, so closing never changes the
                // outcome the caller sees.
                log.error("SQLException occurred:" + e);
            }
        }

    }
}
