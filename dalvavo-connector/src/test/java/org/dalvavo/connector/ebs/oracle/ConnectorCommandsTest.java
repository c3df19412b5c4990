/*
 * Drives each connector command through RabbitMQ and reads back its JSON reply. The send method
 * puts the command name in the RabbitConfig.COMMAND_HEADER header and serializes the request with
 * CustomJacksonMapper. It then sends the message to the configured queue and parses the reply body
 * as a tree. searchUser and values pick users and attribute values out of those trees. Several
 * tests write a user with saveUserCommand or deleteUserCommand and then read it back with
 * searchUserCommand, so they rely on a search seeing the earlier write.
 */
package org.dalvavo.connector.ebs.oracle;

import static org.dalvavo.connector.ebs.oracle.ConnectorRequests.LOGIN;
import static org.dalvavo.connector.ebs.oracle.ConnectorRequests.account;
import static org.dalvavo.connector.ebs.oracle.ConnectorRequests.administer;
import static org.dalvavo.connector.ebs.oracle.ConnectorRequests.attribute;
import static org.dalvavo.connector.ebs.oracle.ConnectorRequests.responsibility;
import static org.dalvavo.connector.ebs.oracle.ConnectorRequests.search;
import static org.dalvavo.connector.ebs.oracle.ConnectorRequests.user;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import com.fasterxml.jackson.databind.JsonNode;
import org.dalvavo.api.connector.model.StringConnectorAttribute;
import org.dalvavo.common.beans.jackson.CustomJacksonMapper;
import org.dalvavo.connector.core.config.RabbitConfig;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.MessageProperties;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * Each command as the identity server runs it: a request on the broker's queue, RabbitConfig, the
 * command bean, the EBS stand-in, and the JSON reply.
 */
@ConnectorRequests.ConnectorService
class ConnectorCommandsTest {

    /**
     * One mapper writes every request body and reads every reply body, so both directions use the
     * same JSON mapping.
     */
    private final CustomJacksonMapper mapper = new CustomJacksonMapper();

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Value("${connector.rabbitmq.queue}")
    private String queue;

    /**
     * The empty exchange name is the default exchange, which routes by queue name, so the message
     * goes straight to queue and sendAndReceive blocks for the reply.
     */
    JsonNode send(String command, Object request) throws Exception {
        MessageProperties properties = new MessageProperties();
        properties.setHeader(RabbitConfig.COMMAND_HEADER, command);
        Message reply = rabbitTemplate.sendAndReceive("", queue, new Message(mapper.writeValueAsBytes(request), properties));
        // If sendAndReceive times out it returns null, and getBody then throws, so the test fails
        // with an exception rather than an assertion.
        return mapper.readTree(reply.getBody());
    }

    /**
     * Requires exactly one match, so a filter that also matches other users fails here instead of
     * quietly returning the first.
     */
    JsonNode searchUser(String userName) throws Exception {
        // The filter is a single "userName=" string, e.g. "userName=JDOE" for JDOE.
        JsonNode users = send("searchUserCommand", search("USER", "userName=" + userName)).get("userList");
        assertEquals(1, users.size());
        return users.get(0);
    }

    /** The values of the named attribute, as one string. */
    static String values(JsonNode object, String name) {
        // Takes the first attribute whose name matches; if none matches, the method returns null,
        // and assertEquals then reports null against the expected text.
        for (JsonNode attribute : object.get("attributes")) {
            if (attribute.get("name").asText().equals(name)) {
                // findValuesAsText gathers every "value" field at any depth under values, and
                // List.toString prints them as "[a, b]" or "[]"; e.g. two responsibilities give
                // "[Payables Manager, System Administrator]".
                return attribute.get("values").findValuesAsText("value").toString();
            }
        }
        return null;
    }

    @Test
    void testConnectionKnowsTheLoginUser(@TempDir Path folder) throws Exception {
        // The login user passes, while an unknown user name and the login name with a wrong
        // password both answer FAILURE.
        assertEquals("SUCCESS", send("testConnectionCommand", user(LOGIN, null, null)).get("status").asText());
        assertEquals("FAILURE", send("testConnectionCommand", user("NOBODY", null, null)).get("status").asText());
        assertEquals("FAILURE", send("testConnectionCommand", account(LOGIN, "wrong", folder, user(LOGIN, null, null))).get("status").asText());
    }

    @Test
    void databaseFailuresAnswerFailure(@TempDir Path folder) throws Exception {
        // IF NOT EXISTS and the MERGE keyed on USER_NAME let this setup run again without
        // duplicates; NOT_IN_EBS gets no FND_USER row, while READER gets one but only SELECT
        // grants.
        administer("CREATE USER IF NOT EXISTS NOT_IN_EBS PASSWORD 'pw' ADMIN", "CREATE USER IF NOT EXISTS READER PASSWORD 'pw'",
                "GRANT SELECT ON SCHEMA PUBLIC TO READER", "GRANT SELECT ON SCHEMA XX_IAM TO READER",
                "MERGE INTO FND_USER (USER_ID, USER_NAME) KEY (USER_NAME) VALUES (2000, 'READER')");
        // A database account without an EBS user gets no session, on every try.
        var noSession = account("NOT_IN_EBS", "pw", folder, search("USER", "*"));
        assertEquals("FAILURE", send("searchUserCommand", noSession).get("status").asText());
        assertEquals("FAILURE", send("searchUserCommand", noSession).get("status").asText());
        // A read-only account cannot add, remove or update.
        for (StringConnectorAttribute change : List.of(attribute("memberOf", responsibility("General Ledger Super User", "2024-01-01")),
                attribute("memberOf", responsibility("-Payables Manager", "2024-01-01")), attribute("description", "Read only"))) {
            // Each change is sent for JDOE under the READER account, and the change's name is the
            // assertion message, so a failure shows which case broke.
            JsonNode reply = send("saveUserCommand", account("READER", "pw", folder, user(LOGIN, "JDOE", null, attribute("userName", "JDOE"), change)));
            assertEquals("CRUD_OPERATION_ERROR", reply.path("errorCode").asText(), change.getName());
        }
    }

    @Test
    void searchUserReturnsUsersWithResponsibilities() throws Exception {
        // No test here creates JDOE, so it must already exist when this runs.
        JsonNode user = searchUser("JDOE");
        assertEquals("JDOE", user.get("identityValue").asText());
        // The names are compared as one string, so their order in the reply matters.
        assertEquals("[Payables Manager, System Administrator]", values(user, "userResponsibilityList"));
        // Checked by substring, so other fields in the serialized responsibility may vary.
        assertTrue(values(user, "userResponsibilities").contains("\"responsibilityId\":20420"));
    }

    @Test
    void searchResponsibilitiesReportsEachOwnValue() throws Exception {
        // Setting the identity name to responsibilityId is what makes originalIdentityValue carry
        // the id 20420.
        var request = search("RESPONSIBILITY", "responsibilityName=System%");
        request.setIdentityName("responsibilityId");
        JsonNode found = send("searchUserCommand", request).get("userList");
        assertEquals(1, found.size());
        JsonNode responsibility = found.get(0);
        assertEquals("20420", responsibility.get("originalIdentityValue").asText());
        assertEquals("[20420]", values(responsibility, "responsibilityId"));
        // "[]" means the attribute is present with no values; a missing attribute would make
        // values return null and fail differently.
        assertEquals("[]", values(responsibility, "responsibilityEndDate"));
        assertEquals("[2000-01-01]", values(responsibility, "dateAttribute1"));
        assertEquals("[]", values(responsibility, "dateAttribute2"));
    }

    @Test
    void saveUserCreatesMissingUserWithResponsibilities() throws Exception {
        JsonNode reply = send("saveUserCommand", user(LOGIN, "SAVED1", null, attribute("userName", "SAVED1"),
                attribute("description", "Saved"), attribute("memberOf", responsibility("General Ledger Super User", "2024-01-01"))));
        // The user did not exist before, so SUCCESS here means the save created it.
        assertEquals("SUCCESS", reply.get("status").asText());
        JsonNode user = searchUser("SAVED1");
        assertEquals("[Saved]", values(user, "description"));
        // The search after the save confirms the description and the responsibility were stored.
        assertEquals("[General Ledger Super User]", values(user, "userResponsibilityList"));
    }

    @Test
    void saveUserUpdatesExistingUserAndRemovesResponsibilities() throws Exception {
        send("saveUserCommand", user(LOGIN, "SAVED2", null, attribute("userName", "SAVED2"),
                attribute("memberOf", responsibility("Payables Manager", "2024-01-01"))));
        // Before removal the user's responsibilities carry no userRespEndDate field.
        assertFalse(values(searchUser("SAVED2"), "userResponsibilities").contains("userRespEndDate"));

        // A leading "-" on the name asks to remove the responsibility; the check below shows
        // removal end-dates the assignment rather than dropping it.
        send("saveUserCommand", user(LOGIN, "SAVED2", null, attribute("userName", "SAVED2"), attribute("description", "Changed"),
                attribute("memberOf", responsibility("-Payables Manager", "2025-06-30"))));
        JsonNode user = searchUser("SAVED2");
        assertEquals("[Changed]", values(user, "description"));
        assertTrue(values(user, "userResponsibilities").contains("userRespEndDate"));
    }

    @Test
    void deleteUserEndDatesUserAndResponsibilities() throws Exception {
        send("saveUserCommand", user(LOGIN, "DELETED1", null, attribute("userName", "DELETED1"),
                attribute("memberOf", responsibility("Payables Manager", "2024-01-01"))));
        // Delete carries an end date for the user and a "-" removal for each responsibility to
        // end.
        JsonNode reply = send("deleteUserCommand", user(LOGIN, "DELETED1", null, attribute("endDate", "2026-01-31"),
                attribute("memberOf", responsibility("-Payables Manager", "2026-01-31"))));
        assertEquals("SUCCESS", reply.get("status").asText());
        // The deleted user is still found by search, now with its end date set.
        JsonNode user = searchUser("DELETED1");
        assertEquals("[2026-01-31]", values(user, "userEndDate"));
        assertTrue(values(user, "userResponsibilities").contains("userRespEndDate"));
    }

    @ParameterizedTest
    @ValueSource(strings = {"suspendUserCommand", "resumeUserCommand", "resetPasswordUserCommand", "saveGroupCommand", "deleteGroupCommand"})
    void acceptedCommandsAnswerSuccess(String command) throws Exception {
        // Each listed command, given only a bare JDOE request, must answer SUCCESS.
        assertEquals("SUCCESS", send(command, user(LOGIN, "JDOE", null)).get("status").asText());
    }

    @Test
    void loginFailsAndGroupSearchIsEmpty() throws Exception {
        // Login answers FAILURE even for the existing user JDOE.
        assertEquals("FAILURE", send("loginUserCommand", user(LOGIN, "JDOE", null)).get("status").asText());
        // The group search reply is an empty JSON object, with no status or list field at all.
        assertEquals("{}", send("searchGroupCommand", user(LOGIN, null, List.of())).toString());
    }
}
