/*
 * Handles a user delete request by updating the user in EBS through UserExecutor rather than
 * removing the user. It resolves the identity with doesExistInEBS. When found, it gathers the
 * password, dates, description, employee id and email from the request attributes, plus HR fields
 * when the HRMS Integration metadata flag is true. It then end-dates each memberOf responsibility
 * marked DELETE through RoleExecutor, and finally passes the gathered values to updateUser. When
 * the user is not found, the request is only logged.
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
import org.dalvavo.api.connector.user.response.DeleteUserProvisioningConnectorResponse;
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

@Component("deleteUserCommand")
public class DeleteUserCommandExecutor extends AbstractCrudOracleEbsCommand<UserConnectorObject, DeleteUserProvisioningConnectorResponse> {

	private static final Log log = LogFactory.getLog(DeleteUserCommandExecutor.class);
	/**
	 * Injected SimpleDateFormat pattern used to parse the startDate and endDate attributes.
	 */
	@Value("${oracle.ebs.property.date.format}")
	public String dateFormatString;

	@Override
	protected Class<DeleteUserProvisioningConnectorResponse> getResponseClass(){
		return DeleteUserProvisioningConnectorResponse.class;
	}

	@Override
	protected void performObjectOperation(UserConnectorObject crudRequest) throws ConnectorException {
		String identity = null;
		try {
			// A lookup failure becomes SEARCH_USER_FAILED; a null identity means the user was not
			// found.
			identity = doesExistInEBS(crudRequest);
		}catch (Exception e){
			throw new ConnectorException(ConnectorErrorCode.SEARCH_USER_FAILED, e);
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormatString);
		// Boolean.valueOf yields true only for "true" in any letter case, so a missing flag or
		// "yes" turns off HR fields.
		boolean hrmsIntegration = Boolean.valueOf(AttributeUtil.getAttrVal(crudRequest.getMetaData().getAttributes(), "HRMS Integration"));
		String password = null;
		String description = null;
        Integer employeeID = null;
		String emailAddress = null;
        String hrOperation = null;
		String firstName = null;
		String lastName = null;
		String sex = null;
		Integer personType = null;
		Integer businessGroupId = null;
        Date startDateD = null;
        Date endDateD = null;
		if (identity != null) {
			List<StringConnectorAttribute> attrList = crudRequest.getAttributes();
			// Attributes are read in list order; if a name repeats, the later value overwrites the
			// earlier one.
			for (ConnectorAttribute att : attrList) {
				// the password value is masked so it never reaches the log
				String logValue = "unencryptedPassword".equals(att.getName()) ? "******" : getStringValue(att.getValues());
				log.warn("Extensible Attribute: " + att.getName() + "=" + logValue);
				// Skipped before the switch because a switch on a null String throws
				// NullPointerException.
				if (att.getName() == null)
					continue;
				switch (att.getName()) {
				case "unencryptedPassword":
					password = getStringValue(att.getValues());
					break;
				case "startDate":
					String startDate = getStringValue(att.getValues());
					if (StringUtils.isNotBlank(startDate)) {
						try {
							// An unparsable value is logged and the date stays null, and
							// updateUser then receives null for it.
							startDateD = new Date(simpleDateFormat.parse(startDate).getTime());
						} catch (Exception e) {
							log.warn("Can't parse sartDate :" + startDate);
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
                        // Integer.valueOf throws on null or text such as "12a"; the warning is
                        // logged and employeeID stays null.
                        employeeID = Integer.valueOf(getStringValue(att.getValues()));
                    } catch (Exception e) {
                        log.warn(String.format("Can't parse employeeId : %s", getStringValue(att.getValues())));
                    }
                    break;
                    case "hrOperation":
                        // HR fields are captured only under HRMS integration; otherwise they stay
                        // null.
                        if (hrmsIntegration) {
                            hrOperation = getStringValue(att.getValues());
                        }
                        // Logged whether or not the HR value was captured, so it shows null
                        // without integration.
                        log.warn(String.format("hrOperation : %s", hrOperation));
                        break;
				case "firstName":
					if (hrmsIntegration) {
						firstName = getStringValue(att.getValues());
					}
					break;
				case "lastName":
					if (hrmsIntegration) {
						lastName = getStringValue(att.getValues());
					}
					break;
				case "sex":
					if (hrmsIntegration) {
						sex = getStringValue(att.getValues());
					}
					break;
				case "personType":
					if (hrmsIntegration) {
						// As with employeeId, a missing or non-numeric value is logged and left null.
						try {
							personType = Integer.valueOf(getStringValue(att.getValues()));
						} catch (Exception e) {
							log.warn(String.format("Can't parse personType : %s", getStringValue(att.getValues())));
						}
					}
					break;
                case "businessGroupId":
                    if (hrmsIntegration) {
                        try {
                            businessGroupId = Integer.valueOf(getStringValue(att.getValues()));
                        } catch (Exception e) {
                            log.warn(String.format("Can't parse businessGroupId : %s", getStringValue(att.getValues())));
                        }
                    }
                    break;
				}
			}
			log.warn("Start of user end-dating process");
			// Only entries whose operation is DELETE are acted on below; other operations are
			// skipped.
			List<OperationalConnectorValue> responsibilities = ConnectorObjectUtils.readAttributeOperationalValues(crudRequest, "memberOf");
			if (CollectionUtils.isNotEmpty(responsibilities)) {
			    log.warn("Responsibilities list size of user to be end-date " + responsibilities.size());
				// Captured once before the loop, so every responsibility lacking an end date gets
				// the same timestamp.
				java.util.Date currentDate = new java.util.Date();
				Date endDate = null;
				for (OperationalConnectorValue res : responsibilities) {
				    log.warn("Responsibility: value is  " + res.getValue());
				    log.warn("Responsibility: operation is  " + res.getOperation());
					UserResponsibility userResp = new UserResponsibility();
					Map<String, String> charAttrList = new HashMap<>();
					if (AttributeOperationEnum.DELETE.equals(res.getOperation())) {
						// A responsibility is handled only when fillFields returns true after
						// filling userResp from this value.
						if (fillFields(res, userResp, charAttrList)) {
							if (userResp.getUserRespEndDate() == null) {
                                log.warn("End date for remove responsibility is not provided -> set current date");
								endDate = new Date(currentDate.getTime());
							} else {
								endDate = new Date(userResp.getUserRespEndDate().getTime());
							}
                            log.warn("Start removing responsibilities during process of end-dating user");
							// Responsibilities are end-dated before the user update that follows
							// the loop.
							RoleExecutor.removeResponsibility(identity,
									userResp.getResponsibilityName(),
									endDate, userResp.getDescription());
                            log.warn("Remove responsibilities during process of end-dating user completed");
						}
					}
				}
			}
            log.warn("Calling updateUser procedure with parameters:");
            log.warn("identity " + identity);
            log.warn("password " + (password != null ? "******" : null));
            log.warn("startDateD " + startDateD);
            log.warn("endDateD " + endDateD);
            log.warn("description " + description);
            log.warn("employeeID " + employeeID);
            log.warn("emailAddress " + emailAddress);
            // Without integration, the six HR parameters are passed as null whatever the request
            // held.
            if (hrmsIntegration) {
                log.warn("User will be updated in EBS and in HR system");
                UserExecutor.updateUser(identity, password, startDateD,
                        endDateD, description, employeeID, emailAddress,
                        firstName, lastName, sex, personType, businessGroupId, hrOperation);
            } else {
                log.warn("User will be updated in EBS");
                UserExecutor.updateUser(identity, password, startDateD,
                        endDateD, description, employeeID, emailAddress,
                        null, null, null, null, null, null);
            }
            log.warn("End of user end-dating process");
		} else {
			log.warn("User wasn't found in OracleEBS");
		}
	}

}
