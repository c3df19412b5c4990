// Stand-in for the Oracle JDBC driver's object type descriptor: the EBS stand-in declares each
// object type as a view of the same name, so the view's columns name the type's attributes in
// their declared order.
package oracle.sql;

import java.sql.Connection;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class StructDescriptor {

    private final String typeName;
    private final Connection connection;

    private StructDescriptor(String typeName, Connection connection) {
        this.typeName = typeName;
        this.connection = connection;
    }

    public static StructDescriptor createDescriptor(String typeName, Connection connection) throws SQLException {
        return new StructDescriptor(typeName, connection);
    }

    public ResultSetMetaData getMetaData() throws SQLException {
        return connection.prepareStatement("SELECT * FROM " + typeName + " WHERE 1 = 0").getMetaData();
    }
}
