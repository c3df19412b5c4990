package org.dalvavo.connector.ebs.oracle;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import oracle.apps.fnd.ext.jdbc.datasource.AppsDataSource;

import org.dalvavo.api.connector.model.ConnectorObject;
import org.dalvavo.api.connector.model.ConnectorObjectMetaData;
import org.dalvavo.api.connector.model.StringConnectorAttribute;
import org.dalvavo.api.connector.model.StringOperationalConnectorValue;
import org.dalvavo.api.connector.model.UserConnectorObject;
import org.dalvavo.base.AttributeOperationEnum;
import org.dalvavo.connector.core.base.exception.ConnectorException;
import org.dalvavo.connector.core.base.utils.AttributeUtil;
import org.dalvavo.connector.ebs.oracle.user.SearchUserCommandExecutor;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * Builds requests as the identity server sends them, against the EBS stand-in's test database.
 */
public class ConnectorRequests {

    /** The service as it starts, with its own properties file, on a queue of its own. */
    @SpringBootTest(classes = org.dalvavo.config.Application.class, properties = {"confpath=.",
            "connector.rabbitmq.queue=oracle-ebs-connector-test", "spring.rabbitmq.template.reply-timeout=30s"})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ConnectorService {
    }

    public static final String LOGIN = "APPS_IAM_CONNECTOR";

    public static final String DBC = "src/test/resources/ebs-test.dbc";

    /** A value starting with "-" is a DELETE, any other an ADD. */
    public static StringConnectorAttribute attribute(String name, String... values) {
        StringConnectorAttribute attribute = new StringConnectorAttribute(name);
        for (String value : values) {
            boolean delete = value.startsWith("-");
            attribute.addValue(new StringOperationalConnectorValue(delete ? value.substring(1) : value,
                    delete ? AttributeOperationEnum.DELETE : AttributeOperationEnum.ADD));
        }
        return attribute;
    }

    /** A memberOf value; a name starting with "-" marks a DELETE as of the date. */
    public static String responsibility(String name, String date) {
        boolean delete = name.startsWith("-");
        return String.format("%s{\"responsibilityName\":\"%s\",\"%s\":\"%s\"}", delete ? "-" : "", name.replace("-", ""),
                delete ? "endDate" : "startDate", date);
    }

    public static UserConnectorObject user(String login, String identity, List<StringConnectorAttribute> settings, StringConnectorAttribute... attributes) {
        ConnectorObjectMetaData metaData = new ConnectorObjectMetaData();
        metaData.setLogin(login);
        metaData.setPassword("apps");
        metaData.setUrl(DBC);
        metaData.setAttributes(settings);
        UserConnectorObject user = new UserConnectorObject();
        user.setMetaData(metaData);
        user.setIdentityName("userName");
        user.setIdentityValue(identity);
        user.setAttributes(List.of(attributes));
        return user;
    }

    /**
     * The request sent with another account, through a DBC file of its own in the folder, so that
     * the service opens a connection for it. Its URL sets nothing, which only an administrator may.
     */
    public static <T extends ConnectorObject> T account(String login, String password, Path folder, T request) throws IOException {
        request.getMetaData().setLogin(login);
        request.getMetaData().setPassword(password);
        request.getMetaData().setUrl(Files.writeString(folder.resolve(login + ".dbc"), "APPS_JDBC_URL=jdbc:h2:mem:ebs002").toString());
        return request;
    }

    /** Runs the statements on the test database as its administrator. */
    public static void administer(String... statements) throws SQLException {
        AppsDataSource dataSource = new AppsDataSource();
        dataSource.setUser(LOGIN);
        dataSource.setPassword("apps");
        dataSource.setDbcFile(DBC);
        try (Connection connection = dataSource.getConnection(); Statement statement = connection.createStatement()) {
            for (String sql : statements) {
                statement.execute(sql);
            }
        }
    }

    public static UserConnectorObject search(String objectType, String query) {
        return user(LOGIN, null, List.of(attribute("OBJECT_TYPE", objectType), attribute("SEARCH_QUERY", query)));
    }

    public static List<? extends ConnectorObject> found(SearchUserCommandExecutor command, String objectType, String query) throws ConnectorException {
        return command.perform(search(objectType, query)).getUserList();
    }

    public static String value(ConnectorObject object, String name) {
        return AttributeUtil.getAttrVal(object.getAttributes(), name);
    }
}
