/*
 * Runs the service's search and save command beans directly against the test database and checks
 * the results and error codes they give. Searches go through ConnectorRequests.found with
 * OBJECT_TYPE and SEARCH_QUERY settings. Saves call perform on requests built by
 * ConnectorRequests.user.
 */
package org.dalvavo.connector.ebs.oracle.base;

import static org.dalvavo.connector.ebs.oracle.ConnectorRequests.LOGIN;
import static org.dalvavo.connector.ebs.oracle.ConnectorRequests.attribute;
import static org.dalvavo.connector.ebs.oracle.ConnectorRequests.found;
import static org.dalvavo.connector.ebs.oracle.ConnectorRequests.user;
import static org.dalvavo.connector.ebs.oracle.ConnectorRequests.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.dalvavo.api.connector.model.StringOperationalConnectorValue;
import org.dalvavo.api.connector.model.UserConnectorObject;
import org.dalvavo.base.AttributeOperationEnum;
import org.dalvavo.connector.core.base.exception.ConnectorErrorCode;
import org.dalvavo.connector.core.base.exception.ConnectorException;
import org.dalvavo.connector.ebs.oracle.ConnectorRequests;
import org.dalvavo.connector.ebs.oracle.executors.model.UserResponsibility;
import org.dalvavo.connector.ebs.oracle.user.SaveUserCommandExecutor;
import org.dalvavo.connector.ebs.oracle.user.SearchUserCommandExecutor;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The rules the commands rest on, through the command beans of the running service.
 */
@ConnectorRequests.ConnectorService
class CommandRulesTest {

    /**
     * Injected from the Spring context that ConnectorService starts; the tests call perform on
     * these beans directly, not through the service's queue.
     */
    @Autowired
    private SearchUserCommandExecutor searchUserCommand;

    @Autowired
    private SaveUserCommandExecutor saveUserCommand;

    /**
     * Joins userName for USER, or responsibilityName for any other type, of each found object with
     * commas, in search order, so no match gives an empty string.
     */
    String names(String objectType, String query) throws ConnectorException {
        String name = "USER".equals(objectType) ? "userName" : "responsibilityName";
        return found(searchUserCommand, objectType, query).stream().map(o -> value(o, name)).collect(Collectors.joining(","));
    }

    @Test
    void searchFilterParsing() throws ConnectorException {
        // The effective-date query below also finds Payables Inquiry, which this "*" list lacks.
        assertEquals("General Ledger Super User,Payables Manager,System Administrator", names("RESPONSIBILITY", "*"));
        // The unparsable number is dropped; the other filter still applies.
        assertEquals("Payables Manager", names("RESPONSIBILITY", "applicationId=abc; responsibilityName=Pay%"));
        assertEquals("General Ledger Super User", names("RESPONSIBILITY", "applicationId=101;menuId=1002;managedSys=IAM"));
        assertEquals("Payables Inquiry,Payables Manager", names("RESPONSIBILITY", "effectiveDate=2012-06-01;responsibilityName=Pay%"));
        // As with applicationId=abc above, the unparsable userId is expected to be dropped while
        // employeeId and effectiveDate still select JDOE.
        assertEquals("JDOE", names("USER", "userId=x;employeeId=501;effectiveDate=2020-01-01"));
        // JDOE exists, as the line above shows, so the empty result means his row is expected to
        // have been last updated before 2021-01-01.
        assertEquals("", names("USER", "userName=JDOE;lastUpdateDate=2021-01-01"));
    }

    @Test
    void failedSearchIsDirectoryError() {
        // With no SEARCH_QUERY setting, the search fails, and that failure is expected as
        // DIRECTORY_ERROR.
        UserConnectorObject request = user(LOGIN, null, List.of(attribute("OBJECT_TYPE", "RESPONSIBILITY")));
        ConnectorException e = assertThrows(ConnectorException.class, () -> searchUserCommand.perform(request));
        assertEquals(ConnectorErrorCode.DIRECTORY_ERROR, e.getErrorCode());
    }

    @Test
    void getStringValueReadsOnlyAnAddedFirstValue() {
        // A leading "-" makes a DELETE, so only a non-empty ADD as the first value is read: "abc"
        // wins over "def", and an empty string, a DELETE, NO_CHANGE or no values give null.
        assertEquals("abc", saveUserCommand.getStringValue(attribute("a", "abc", "def").getValues()));
        assertNull(saveUserCommand.getStringValue(attribute("a", "").getValues()));
        assertNull(saveUserCommand.getStringValue(attribute("a", "-abc").getValues()));
        assertNull(saveUserCommand.getStringValue(List.of(new StringOperationalConnectorValue("abc", AttributeOperationEnum.NO_CHANGE))));
        assertNull(saveUserCommand.getStringValue(List.of()));
    }

    @Test
    void fillFieldsReadsTheResponsibilityJson() throws Exception {
        UserResponsibility responsibility = new UserResponsibility();
        Map<String, String> charAttributes = new HashMap<>();
        // The JSON holds a name, a yyyy-MM-dd start date, an unparsable end date, a description,
        // one char attribute and an unknown key; only charAttr2 is expected in the map.
        assertTrue(saveUserCommand.fillFields(new StringOperationalConnectorValue("{\"responsibilityName\":\"GL\","
                + "\"startDate\":\"2024-02-01\",\"endDate\":\"never\",\"description\":\"d\",\"charAttr2\":\"x\",\"other\":\"y\"}",
                AttributeOperationEnum.ADD), responsibility, charAttributes));
        assertEquals("GL", responsibility.getResponsibilityName());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2024-02-01"), responsibility.getUserRespStartDate());
        // The unparsable "never" leaves the end date null without failing the whole value.
        assertNull(responsibility.getUserRespEndDate());
        assertEquals(Map.of("charAttr2", "x"), charAttributes);

        // A plain name that is not JSON makes fillFields return false.
        assertFalse(saveUserCommand.fillFields(new StringOperationalConnectorValue("GL", AttributeOperationEnum.ADD),
                new UserResponsibility(), charAttributes));
    }

    @Test
    void existenceCheckRefusesMoreThanOneUser() {
        // "%" as the identity is meant to match more than one user; the save is expected to wrap
        // that OTHER_ERROR in SEARCH_USER_FAILED.
        ConnectorException e = assertThrows(ConnectorException.class, () -> saveUserCommand.perform(user(LOGIN, "%", null)));
        assertEquals(ConnectorErrorCode.SEARCH_USER_FAILED, e.getErrorCode());
        assertEquals(ConnectorErrorCode.OTHER_ERROR, ((ConnectorException) e.getCause()).getErrorCode());
    }

    @Test
    void hrFieldsReachEbsOnlyWithHrmsIntegration() throws ConnectorException {
        // The two saves differ only in the HRMS Integration setting; fullName "Anna Smith" is
        // expected only where it is true.
        saveUserCommand.perform(user(LOGIN, "HRMS1", List.of(attribute("HRMS Integration", "true")),
                attribute("userName", "HRMS1"), attribute("firstName", "Anna"), attribute("lastName", "Smith")));
        saveUserCommand.perform(user(LOGIN, "HRMS2", List.of(attribute("HRMS Integration", "false")),
                attribute("userName", "HRMS2"), attribute("firstName", "Anna"), attribute("lastName", "Smith")));
        assertEquals("Anna Smith", value(found(searchUserCommand, "USER", "userName=HRMS1").get(0), "fullName"));
        assertNull(value(found(searchUserCommand, "USER", "userName=HRMS2").get(0), "fullName"));
    }
}
