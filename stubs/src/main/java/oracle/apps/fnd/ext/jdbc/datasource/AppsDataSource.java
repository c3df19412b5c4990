// Stand-in for EBS's AppsDataSource together with the Oracle EBS database behind it, which cannot
// run here. It reads APPS_JDBC_URL from the DBC file and opens that H2 database with the given
// user and password; the first connect creates EBS-like tables and a small seed (ebs-standin.sql).
// Plain statements run on H2 as they are; prepareCall of a xxfnd_user_access_api_pkg procedure
// returns a statement that runs the procedure in EbsPackage.
package oracle.apps.fnd.ext.jdbc.datasource;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class AppsDataSource {

    private String user;
    private String password;
    private String dbcFile;

    public void setUser(String user) throws SQLException {
        this.user = user;
    }

    public void setPassword(String password) throws SQLException {
        this.password = password;
    }

    public void setDbcFile(String dbcFile) throws SQLException {
        this.dbcFile = dbcFile;
    }

    public Connection getConnection() throws SQLException {
        Properties dbc = new Properties();
        try (Reader reader = Files.newBufferedReader(Path.of(dbcFile))) {
            dbc.load(reader);
        } catch (IOException e) {
            throw new SQLException("Cannot read DBC file " + dbcFile, e);
        }
        Connection database = DriverManager.getConnection(dbc.getProperty("APPS_JDBC_URL"), user, password);
        if (!database.getMetaData().getTables(null, "PUBLIC", "FND_USER", null).next()) {
            try (Statement statement = database.createStatement()) {
                statement.execute("RUNSCRIPT FROM 'classpath:/ebs-standin.sql'");
            }
        }
        return (Connection) Proxy.newProxyInstance(AppsDataSource.class.getClassLoader(), new Class<?>[] {Connection.class},
                (proxy, method, args) -> "prepareCall".equals(method.getName()) && EbsPackage.isPackageCall((String) args[0])
                        ? EbsPackage.prepareCall(database, (String) args[0])
                        : invoke(database, method, args));
    }

    static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
