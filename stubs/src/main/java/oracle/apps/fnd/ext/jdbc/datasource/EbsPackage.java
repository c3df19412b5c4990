// Part of the Oracle EBS database stand-in: the procedures of xxfnd_user_access_api_pkg, run in
// Java against the EBS-like tables in H2. Each call binds its IN values by position and, on
// execute, sets its OUT values; its last two parameters are always the status (SUCCESS or ERROR)
// and the message. Collections come back as java.sql.Array of java.sql.Struct.
package oracle.apps.fnd.ext.jdbc.datasource;

import java.lang.reflect.Proxy;
import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Struct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OracleCallableStatement;

class EbsPackage {

    private static final String PACKAGE = "xxfnd_user_access_api_pkg.";

    private static final String WHO = "LAST_UPDATED_BY = CURRENT_USER, LAST_UPDATE_DATE = LOCALTIMESTAMP";

    static boolean isPackageCall(String call) {
        return call.toLowerCase().contains(PACKAGE);
    }

    static OracleCallableStatement prepareCall(Connection database, String call) {
        String procedure = call.substring(call.toLowerCase().indexOf(PACKAGE) + PACKAGE.length(), call.indexOf('(')).toLowerCase();
        int count = (int) call.chars().filter(c -> c == '?').count();
        Map<Integer, Object> parameters = new HashMap<>();
        return (OracleCallableStatement) Proxy.newProxyInstance(EbsPackage.class.getClassLoader(),
                new Class<?>[] {OracleCallableStatement.class}, (proxy, method, args) -> {
            String name = method.getName();
            Object value = args != null && args.length > 0 ? parameters.get(args[0]) : null;
            // Every setter in this stub keeps its second argument unchanged, so a target SQL type
            // or calendar argument is ignored and no conversion happens, unlike Oracle's driver,
            // which converts the value to the requested type.
            if (name.startsWith("set")) {
                // As in Oracle, an empty string is NULL.
                parameters.put((Integer) args[0], "setNull".equals(name) || "".equals(args[1]) ? null : args[1]);
                return null;
            }
            switch (name) {
                case "registerOutParameter":
                // In this stub, close does nothing, so the statement stays usable afterwards,
                // unlike Oracle's driver, where calls on a closed statement throw.
                case "close":
                    return null;
                case "execute":
                case "executeQuery":
                case "executeUpdate":
                    run(database, procedure, count, parameters);
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : method.getReturnType() == int.class ? 0 : null;
                case "getString":
                    return value == null ? null : value.toString();
                case "getInt":
                    return value == null ? 0 : ((Number) value).intValue();
                case "getObject":
                    return value;
                // Any other method, such as getDate, getLong or getArray, throws in this stub,
                // although Oracle's driver implements them.
                default:
                    throw new SQLFeatureNotSupportedException(name);
            }
        });
    }

    private static void run(Connection database, String procedure, int count, Map<Integer, Object> p) throws SQLException {
        String status = "SUCCESS";
        String message = null;
        try {
            switch (procedure) {
                case "initialize_apps":
                    userId(database, p.get(1));
                    break;
                case "get_responsibility_pr":
                    p.put(2, responsibilities(database, p));
                    break;
                case "get_user_resp_prc":
                    p.put(6, users(database, p));
                    break;
                case "create_user":
                    p.put(count - 2, createUser(database, p, count > 9));
                    break;
                case "update_user":
                    updateUser(database, p, count > 9);
                    break;
                case "add_responsibility":
                    addResponsibility(database, p);
                    break;
                case "remove_responsibility":
                    removeResponsibility(database, p);
                    break;
                default:
                    throw new SQLException("PLS-00302: component '" + procedure.toUpperCase() + "' must be declared");
            }
        } catch (IllegalStateException e) {
            status = "ERROR";
            message = e.getMessage();
        }
        p.put(count - 1, status);
        p.put(count, message);
    }

    /**
     * Parameters: name pattern, OUT table, application id and menu id (-1: any), date (active on
     * it), last update date (changed on or after it), inputs 1-5 (equal to CHARATTRIBUTE1-5).
     */
    private static Array responsibilities(Connection database, Map<Integer, Object> p) throws SQLException {
        List<Object> values = new ArrayList<>(List.of(p.get(1) == null ? "" : p.get(1)));
        StringBuilder sql = new StringBuilder("SELECT * FROM XX_IAM.XXFND_RESP_OBJ WHERE RESPONSIBILITY_NAME LIKE ?");
        filter(sql, values, " AND APPLICATION_ID = ?", id(p.get(3)));
        filter(sql, values, " AND MENU_ID = ?", id(p.get(4)));
        filter(sql, values, " AND RESP_START_DATE <= ?1 AND (RESP_END_DATE IS NULL OR RESP_END_DATE >= ?1)", p.get(5));
        filter(sql, values, " AND LAST_UPDATE_DATE >= ?", p.get(6));
        for (int i = 1; i <= 5; i++) {
            filter(sql, values, " AND CHARATTRIBUTE" + i + " = ?", p.get(6 + i));
        }
        return rows(database, sql.append(" ORDER BY RESPONSIBILITY_NAME").toString(), values, false);
    }

    /**
     * Parameters: name pattern, effective date (active on it), last update date, employee id and
     * user id (-1: any), OUT table; each user carries its responsibilities as USER_RESP.
     */
    private static Array users(Connection database, Map<Integer, Object> p) throws SQLException {
        List<Object> values = new ArrayList<>(List.of(p.get(1) == null ? "" : p.get(1)));
        StringBuilder sql = new StringBuilder("SELECT * FROM XX_IAM.XXFND_USER_OBJ WHERE USER_NAME LIKE ?");
        filter(sql, values, " AND USER_START_DATE <= ?1 AND (USER_END_DATE IS NULL OR USER_END_DATE >= ?1)", p.get(2));
        filter(sql, values, " AND LAST_UPDATE_DATE >= ?", p.get(3));
        filter(sql, values, " AND EMPLOYEE_ID = ?", id(p.get(4)));
        filter(sql, values, " AND USER_ID = ?", id(p.get(5)));
        return rows(database, sql.append(" ORDER BY USER_NAME").toString(), values, true);
    }

    /**
     * Parameters: name, password, start date, description, employee id, email, with HR fields
     * first name, last name, sex, person type and business group; OUT the new user id.
     */
    private static Object createUser(Connection database, Map<Integer, Object> p, boolean hr) throws SQLException {
        if (value(database, "SELECT USER_ID FROM FND_USER WHERE USER_NAME = ?", p.get(1)) != null) {
            throw new IllegalStateException("User " + p.get(1) + " already exists.");
        }
        Object userId = value(database, "SELECT COALESCE(MAX(USER_ID), 1000) + 1 FROM FND_USER");
        update(database, "INSERT INTO FND_USER (USER_ID, USER_NAME, ENCRYPTED_USER_PASSWORD, START_DATE, DESCRIPTION, EMPLOYEE_ID,"
                + " EMAIL_ADDRESS, FIRST_NAME, LAST_NAME, SEX, PERSON_TYPE_ID, BUSINESS_GROUP_ID, PASSWORD_DATE, CREATED_BY, CREATION_DATE,"
                + " LAST_UPDATED_BY, LAST_UPDATE_DATE)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, LOCALTIMESTAMP, CURRENT_USER, LOCALTIMESTAMP, CURRENT_USER, LOCALTIMESTAMP)",
                userId, p.get(1), p.get(2), p.get(3), p.get(4), id(p.get(5)), p.get(6),
                hr ? p.get(7) : null, hr ? p.get(8) : null, hr ? p.get(9) : null, hr ? p.get(10) : null, hr ? p.get(11) : null);
        return userId;
    }

    /**
     * Parameters: name, password, start date, end date, description, employee id, email, with HR
     * fields as in createUser and an HR operation. Only given values change; an end date
     * end-dates the user.
     */
    private static void updateUser(Connection database, Map<Integer, Object> p, boolean hr) throws SQLException {
        Object userId = userId(database, p.get(1));
        List<Object> values = new ArrayList<>();
        StringBuilder sql = new StringBuilder("UPDATE FND_USER SET " + WHO);
        filter(sql, values, ", ENCRYPTED_USER_PASSWORD = ?, PASSWORD_DATE = LOCALTIMESTAMP", p.get(2));
        filter(sql, values, ", START_DATE = ?", p.get(3));
        filter(sql, values, ", END_DATE = ?", p.get(4));
        filter(sql, values, ", DESCRIPTION = ?", p.get(5));
        filter(sql, values, ", EMPLOYEE_ID = ?", id(p.get(6)));
        filter(sql, values, ", EMAIL_ADDRESS = ?", p.get(7));
        if (hr) {
            filter(sql, values, ", FIRST_NAME = ?", p.get(8));
            filter(sql, values, ", LAST_NAME = ?", p.get(9));
            filter(sql, values, ", SEX = ?", p.get(10));
            filter(sql, values, ", PERSON_TYPE_ID = ?", p.get(11));
            filter(sql, values, ", BUSINESS_GROUP_ID = ?", p.get(12));
        }
        values.add(userId);
        update(database, sql.append(" WHERE USER_ID = ?").toString(), values.toArray());
    }

    /**
     * Parameters: user, responsibility name, char attributes 1-5, start date, end date,
     * description. Assigns the responsibility, or opens an existing assignment again.
     */
    private static void addResponsibility(Connection database, Map<Integer, Object> p) throws SQLException {
        Object userId = userId(database, p.get(1));
        Object responsibilityId = responsibilityId(database, p.get(2));
        Object[] values = {p.get(3), p.get(4), p.get(5), p.get(6), p.get(7), p.get(8), p.get(9), p.get(10), userId, responsibilityId};
        if (update(database, "UPDATE FND_USER_RESP_GROUPS SET CHAR_ATTRIBUTE1 = ?, CHAR_ATTRIBUTE2 = ?, CHAR_ATTRIBUTE3 = ?,"
                + " CHAR_ATTRIBUTE4 = ?, CHAR_ATTRIBUTE5 = ?, START_DATE = ?, END_DATE = ?, DESCRIPTION = ?, " + WHO
                + " WHERE USER_ID = ? AND RESPONSIBILITY_ID = ?", values) == 0) {
            update(database, "INSERT INTO FND_USER_RESP_GROUPS (CHAR_ATTRIBUTE1, CHAR_ATTRIBUTE2, CHAR_ATTRIBUTE3, CHAR_ATTRIBUTE4,"
                    + " CHAR_ATTRIBUTE5, START_DATE, END_DATE, DESCRIPTION, USER_ID, RESPONSIBILITY_ID, SECURITY_GROUP_ID, CREATED_BY,"
                    + " CREATION_DATE, LAST_UPDATED_BY, LAST_UPDATE_DATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, CURRENT_USER,"
                    + " LOCALTIMESTAMP, CURRENT_USER, LOCALTIMESTAMP)", values);
        }
    }

    /**
     * Parameters: user, responsibility name, end date, description. End-dates the assignment.
     */
    private static void removeResponsibility(Connection database, Map<Integer, Object> p) throws SQLException {
        if (update(database, "UPDATE FND_USER_RESP_GROUPS SET END_DATE = ?, " + WHO + " WHERE USER_ID = ? AND RESPONSIBILITY_ID = ?",
                p.get(3), userId(database, p.get(1)), responsibilityId(database, p.get(2))) == 0) {
            throw new IllegalStateException("User " + p.get(1) + " has no responsibility " + p.get(2) + ".");
        }
    }

    private static Object userId(Connection database, Object userName) throws SQLException {
        Object userId = value(database, "SELECT USER_ID FROM FND_USER WHERE USER_NAME = ?", userName);
        if (userId == null) {
            throw new IllegalStateException("User " + userName + " does not exist.");
        }
        return userId;
    }

    private static Object responsibilityId(Connection database, Object name) throws SQLException {
        Object responsibilityId = value(database, "SELECT RESPONSIBILITY_ID FROM FND_RESPONSIBILITY WHERE RESPONSIBILITY_NAME = ?", name);
        if (responsibilityId == null) {
            throw new IllegalStateException("Responsibility " + name + " does not exist.");
        }
        return responsibilityId;
    }

    /** -1 stands for no id. */
    private static Object id(Object id) {
        return Integer.valueOf(-1).equals(id) ? null : id;
    }

    private static void filter(StringBuilder sql, List<Object> values, String condition, Object value) {
        if (value != null) {
            // ?1 marks a value used twice in one condition.
            for (int i = condition.indexOf('?'); i >= 0; i = condition.indexOf('?', i + 1)) {
                values.add(value);
            }
            sql.append(condition.replace("?1", "?"));
        }
    }

    private static PreparedStatement prepare(Connection database, String sql, Object... values) throws SQLException {
        PreparedStatement statement = database.prepareStatement(sql);
        for (int i = 0; i < values.length; i++) {
            statement.setObject(i + 1, values[i]);
        }
        return statement;
    }

    private static Object value(Connection database, String sql, Object... values) throws SQLException {
        try (PreparedStatement statement = prepare(database, sql, values); ResultSet result = statement.executeQuery()) {
            return result.next() ? result.getObject(1) : null;
        }
    }

    private static int update(Connection database, String sql, Object... values) throws SQLException {
        try (PreparedStatement statement = prepare(database, sql, values)) {
            return statement.executeUpdate();
        }
    }

    /**
     * One struct per row, its attributes the row's columns in order; for users the last column,
     * USER_RESP, becomes the user's responsibilities.
     */
    private static Array rows(Connection database, String sql, List<Object> values, boolean users) throws SQLException {
        List<Object> rows = new ArrayList<>();
        try (PreparedStatement statement = prepare(database, sql, values.toArray()); ResultSet result = statement.executeQuery()) {
            int columns = result.getMetaData().getColumnCount();
            while (result.next()) {
                Object[] attributes = new Object[columns];
                for (int i = 0; i < columns; i++) {
                    attributes[i] = result.getObject(i + 1);
                }
                if (users) {
                    attributes[columns - 1] = rows(database, "SELECT G.RESPONSIBILITY_ID, R.RESPONSIBILITY_NAME, G.DESCRIPTION,"
                            + " G.SECURITY_GROUP_ID, G.START_DATE, G.END_DATE, G.LAST_UPDATE_DATE, G.LAST_UPDATED_BY, G.CREATION_DATE,"
                            + " G.CREATED_BY FROM FND_USER_RESP_GROUPS G JOIN FND_RESPONSIBILITY R ON R.RESPONSIBILITY_ID = G.RESPONSIBILITY_ID"
                            + " WHERE G.USER_ID = ? ORDER BY R.RESPONSIBILITY_NAME", List.of(result.getObject("USER_ID")), false);
                }
                rows.add(answer(Struct.class, "getAttributes", attributes));
            }
        }
        return answer(Array.class, "getArray", rows.toArray());
    }

    /** A value of the type whose one called method returns the result. */
    private static <T> T answer(Class<T> type, String method, Object result) {
        // The Struct and Array returned here answer only getAttributes or getArray; any other
        // method, such as getSQLTypeName, getBaseType or getResultSet, throws, unlike the driver's
        // own types.
        return type.cast(Proxy.newProxyInstance(EbsPackage.class.getClassLoader(), new Class<?>[] {type}, (proxy, called, args) -> {
            if (called.getName().equals(method)) {
                return result;
            }
            throw new SQLFeatureNotSupportedException(called.getName());
        }));
    }
}
