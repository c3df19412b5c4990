/*
 * Creates or updates an Oracle EBS user from a provisioning request, then adds or end-dates that
 * user's responsibilities. performObjectOperation first looks the user up. It then reads every
 * request attribute into local values in one pass, parsing dates with the configured pattern and
 * numbers with Integer.valueOf, and keeps the HR fields only when the metadata attribute "HRMS
 * Integration" parses as true. An existing user is updated through UserExecutor only when
 * useUpdate holds and validateValues finds some value; a missing user is created. Finally each
 * "memberOf" operational value goes to RoleExecutor as a removal for DELETE, or as an addition for
 * any other operation except NO_CHANGE.
 */
package org.dalvavo.connector.ebs.oracle.user;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dalvavo.api.connector.helper.ConnectorObjectUtils;
import org.dalvavo.api.connector.model.ConnectorAttribute;
import org.dalvavo.api.connector.model.OperationalConnectorValue;
import org.dalvavo.api.connector.model.StringConnectorAttribute;
import org.dalvavo.api.connector.model.UserConnectorObject;
import org.dalvavo.api.connector.user.response.SaveUserProvisioningConnectorResponse;
import org.dalvavo.base.AttributeOperationEnum;
import org.dalvavo.connector.core.base.exception.ConnectorErrorCode;
import org.dalvavo.connector.core.base.exception.ConnectorException;
import org.dalvavo.connector.core.base.utils.AttributeUtil;
import org.dalvavo.connector.ebs.oracle.base.AbstractCrudOracleEbsCommand;
import org.dalvavo.connector.ebs.oracle.executors.RoleExecutor;
import org.dalvavo.connector.ebs.oracle.executors.UserExecutor;
import org.dalvavo.connector.ebs.oracle.executors.model.UserResponsibility;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("saveUserCommand")
public class  SaveUserCommandExecutor extends AbstractCrudOracleEbsCommand<UserConnectorObject, SaveUserProvisioningConnectorResponse> {

    /**
     * Pattern handed to SimpleDateFormat for the startDate and endDate attributes; a value that
     * doesn't match is logged and left null rather than failing the request.
     */
    @Value("${oracle.ebs.property.date.format}")
    public String dateFormatString;

    private static final Log log = LogFactory.getLog(SaveUserCommandExecutor.class);

    @Override
    protected Class<SaveUserProvisioningConnectorResponse> getResponseClass() {
        return SaveUserProvisioningConnectorResponse.class;
    }

    @Override
    protected void performObjectOperation(UserConnectorObject crudRequest) throws ConnectorException {
        Integer userId;

        // Boolean.parseBoolean gives false for null or any text other than "true" in any case, so
        // a missing attribute turns all HR fields off.
        final boolean hrmsIntegration = Boolean
                .parseBoolean(AttributeUtil.getAttrVal(crudRequest.getMetaData().getAttributes(), "HRMS Integration"));

        // SimpleDateFormat is not thread-safe, so building one per call keeps concurrent requests
        // from sharing parser state.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormatString);
        String identity = null;
        try {
            // A non-null identity means the user exists and selects the update branch; null
            // selects creation. Any lookup exception aborts before anything is written, as
            // SEARCH_USER_FAILED.
            identity = doesExistInEBS(crudRequest);
        } catch (Exception e) {
            throw new ConnectorException(ConnectorErrorCode.SEARCH_USER_FAILED, e);
        }

        String userName = null;
        String hrOperation = null;

        String firstName = null;
        String lastName = null;
        String sex = null;
        Integer personType = null;
        Integer businessGroupId = null;

        String password = null;
        String description = null;
        Integer employeeID = null;
        String emailAddress = null;
        Date startDateD = null;
        Date endDateD = null;

        // Defaults to true, so an existing user is updated unless the request sends useUpdate with
        // a value other than "true".
        boolean useUpdate = true;

        List<StringConnectorAttribute> attrList = crudRequest.getAttributes();
        for (ConnectorAttribute att : attrList) {
            // Only the password value is masked in the log; every other attribute is logged with
            // its value.
            if ("unencryptedPassword".equalsIgnoreCase(att.getName())) {
                log.warn(String.format("Extensible Attribute %s: = %s", att.getName(), (getStringValue(att.getValues()) != null) ? "*****" : "no password provided"));
            } else {
                log.warn("Extensible Attribute: " + att.getName() + "=" + getStringValue(att.getValues()));
            }

            // Attributes with a null name are skipped, because a switch on a null String throws
            // NullPointerException; names that match no case are ignored.
            if (att.getName() != null) {
                switch (att.getName()) {
                    case "userName":
                        userName = getStringValue(att.getValues());
                        break;
                    case "unencryptedPassword":
                        password = getStringValue(att.getValues());
                        break;
                    case "startDate":
                        String startDate = getStringValue(att.getValues());
                        if (StringUtils.isNotBlank(startDate)) {
                            try {
                                // The parsed instant is turned into a java.sql.Date through its
                                // epoch milliseconds; SimpleDateFormat is lenient by default, so
                                // out-of-range fields roll over instead of failing.
                                startDateD = new Date(simpleDateFormat.parse(startDate).getTime());
                            } catch (Exception e) {
                                log.warn("Can't parse startDate :" + startDate);
                            }
                        }
                        break;

                    case "endDate":
                        String endDate = getStringValue(att.getValues());
                        if (StringUtils.isNotBlank(endDate)) {
                            try {
                                endDateD = new Date(simpleDateFormat.parse(endDate).getTime());
                            } catch (Exception e) {
                                log.warn("Can't parse endDate :" + endDate);
                            }
                        }
                        break;

                    case "description":
                        description = getStringValue(att.getValues());
                        break;
                    case "emailAddress":
                        emailAddress = getStringValue(att.getValues());
                        break;
                    case "employeeId":
                        try {
                            // Integer.valueOf throws for null or non-numeric text such as "12a",
                            // leaving employeeID null; "0042" becomes 42.
                            employeeID = Integer.valueOf(getStringValue(att.getValues()));
                        } catch (Exception e) {
                            log.warn(String.format("Can't parse employeeId : %s",getStringValue(att.getValues())));
                        }
                        break;
                    case "useUpdate":
                        useUpdate  = Boolean.parseBoolean(getStringValue(att.getValues()));
                        log.warn(String.format("useUpdate : %s",useUpdate));
                        break;
                    case "hrOperation":
                        // This and the following HR-only attributes are read only with HRMS
                        // integration on; otherwise they stay null even when the request sends
                        // them.
                        if(hrmsIntegration) {
                            hrOperation = getStringValue(att.getValues());
                        }
                        log.warn(String.format("hrOperation : %s",hrOperation));
                        break;
                    case "firstName":
                        if(hrmsIntegration) {
                            firstName = getStringValue(att.getValues());
                        }
                        break;
                    case "lastName":
                        if(hrmsIntegration) {
                            lastName = getStringValue(att.getValues());
                        }
                        break;
                    case "sex":
                        if(hrmsIntegration) {
                            sex = getStringValue(att.getValues());
                        }
                        break;
                    case "personType":
                        if(hrmsIntegration) {
                            try {
                                personType = Integer.valueOf(getStringValue(att.getValues()));
                            } catch (Exception e) {
                                log.warn(String.format("Can't parse personType : %s",getStringValue(att.getValues())));
                            }
                        }
                        break;
                    case "businessGroupId":
                        if(hrmsIntegration) {
                            try {
                                businessGroupId = Integer.valueOf(getStringValue(att.getValues()));
                            } catch (Exception e) {
                                log.warn(String.format("Can't parse businessGroupId : %s",getStringValue(att.getValues())));
                            }
                        }
                        break;
                }
            }

        }
        if (identity != null) {
            // validateValues does not look at userName or hrOperation, so a request carrying only
            // those counts as having no changes and skips the update.
            if(useUpdate && validateValues(password, startDateD, endDateD, description, employeeID, emailAddress,
                    firstName, lastName, sex, personType, businessGroupId)) {
                if (hrmsIntegration) {
                    log.warn("Start of user update process including HR");
                    UserExecutor.updateUser(identity, password, startDateD, endDateD, description, employeeID,
                            emailAddress,
                            firstName, lastName, sex, personType, businessGroupId, hrOperation);
                }else {
                    log.warn("Start of user update process in EBS");
                    UserExecutor.updateUser(identity, password, startDateD, endDateD, description, employeeID,
                            emailAddress,
                            null, null, null, null, null, null);
                }
                log.warn("End of user update process");
            }else{
                log.warn("There are no any changes in user attributes");
            }
        } else if (identity == null) {
            // Creation always gets a start date, defaulting to the current time; endDateD is not
            // passed to createUser.
            if (startDateD == null) {
                startDateD = new Date(new java.util.Date().getTime());
            }
            if (hrmsIntegration) {
                log.warn("Start of user create process including HR");
                userId = UserExecutor.createUser(userName, password, startDateD, description, employeeID, emailAddress,
                        firstName, lastName, sex, personType, businessGroupId);
            }else {
                log.warn("Start of user create in EBS process");
                userId = UserExecutor.createUser(userName, password, startDateD, description, employeeID,
                        emailAddress,
                        null, null, null, null, null);
            }
            log.warn("userId of created user is " + userId);
        }

        // Responsibilities are processed after either branch and also when the update was skipped;
        // RoleExecutor receives the userName attribute, not identity, so a request without
        // userName passes null.
        List<OperationalConnectorValue> responsibilities =
                ConnectorObjectUtils.readAttributeOperationalValues(crudRequest, "memberOf");
        if (CollectionUtils.isNotEmpty(responsibilities)) {
            log.warn("Responsibilities list size of user " + responsibilities.size());
            Date startDate = null;

            Date endDate = null;
            // One timestamp is shared, so every defaulted date in this loop has the same value.
            java.util.Date currentDate = new java.util.Date();
            for (OperationalConnectorValue res : responsibilities) {
                log.warn("Responsibility: value is  " + res.getValue());
                log.warn("Responsibility: operation is  " + res.getOperation());

                UserResponsibility userResp = new UserResponsibility();
                Map<String, String> charAttrList = new HashMap<>();
                // Entries for which fillFields returns false are skipped; fillFields fills
                // userResp and charAttrList from the value.
                if (AttributeOperationEnum.DELETE.equals(res.getOperation())) {
                    if (fillFields(res, userResp, charAttrList)) {

                        // A removal without an end date ends the responsibility at the current
                        // time.
                        if (userResp.getUserRespEndDate() == null) {
                            log.warn("End date for remove responsibility is not provided -> set current date");
                            endDate = new Date(currentDate.getTime());
                        } else {
                            endDate = new Date(userResp.getUserRespEndDate().getTime());
                        }
                        log.warn("Start removing responsibilities");
                        RoleExecutor.removeResponsibility(userName, userResp.getResponsibilityName(), endDate,
                                userResp.getDescription());
                        log.warn("REMOVE responsibilities - Completed");
                    }
                } else if (!AttributeOperationEnum.NO_CHANGE.equals(res.getOperation())) {

                    if (fillFields(res, userResp, charAttrList)) {

                        if (userResp.getUserRespStartDate() == null) {
                            log.warn("Start date for addResposibility is not provided -> set current date");
                            startDate = new Date(currentDate.getTime());
                        } else {
                            startDate = new Date(userResp.getUserRespStartDate().getTime());
                        }
                        // endDate is declared outside the loop, so it must be reset here;
                        // otherwise a date from an earlier removal would be reused for this
                        // addition.
                        if (userResp.getUserRespEndDate() != null) {
                            endDate = new Date(userResp.getUserRespEndDate().getTime());
                        } else {
                            endDate = null;
                        }

                        log.warn("Start ADD responsibilities. Parameters are:");
                        log.warn("userName:" + userName);
                        log.warn("ResponsibilityName" + userResp.getResponsibilityName());
                        log.warn("startDate:" + startDate);
                        log.warn("endDate:" + endDate);
                        log.warn("description:" + userResp.getDescription());

                        // Keys charAttr1 to charAttr5 come from fillFields; any key it did not set
                        // is passed as null.
                        RoleExecutor.addResponsibility(userName, userResp.getResponsibilityName(),
                                charAttrList.get("charAttr1"), charAttrList.get("charAttr2"),
                                charAttrList.get("charAttr3"),
                                charAttrList.get("charAttr4"), charAttrList.get("charAttr5"),
                                startDate, endDate, userResp.getDescription());
                        log.warn("ADD responsibilities - Completed");
                    }
                }
            }
        }
    }

    /**
     * Returns true when at least one string is non-blank or at least one date or number is
     * non-null. For example, all values null except a description of "  " gives false, because
     * whitespace counts as blank.
     */
    public boolean validateValues(String unencryptedPassword, Date startDate, Date endDate, String description, Integer employeeId, String emailAddress,
                               String firstName, String lastName, String sex, Integer personType, Integer businessGroupId){
        boolean result = StringUtils.isNotBlank(unencryptedPassword) || StringUtils.isNotBlank(description)
                || StringUtils.isNotBlank(emailAddress) || StringUtils.isNotBlank(unencryptedPassword)
                || StringUtils.isNotBlank(firstName) || StringUtils.isNotBlank(lastName)
                || StringUtils.isNotBlank(sex);
        result = result || startDate != null || endDate != null || employeeId != null || personType != null || businessGroupId != null;
        return result;
    }

}
