/*
 * Provides the common flow for EBS commands that act on one connector object. perform creates a
 * response of the subclass's type and marks it successful. It then connects with the request's
 * metadata and calls the subclass's performObjectOperation. Any failure surfaces as a
 * ConnectorException instead of a response. Subclasses also get helpers: one checks whether a user
 * already exists in EBS, one reads the first changed value from an attribute value list, and one
 * fills a UserResponsibility from a JSON object.
 */
package org.dalvavo.connector.ebs.oracle.base;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dalvavo.api.connector.AbstractConnectorResponse;
import org.dalvavo.api.connector.model.ConnectorObject;
import org.dalvavo.api.connector.model.OperationalConnectorValue;
import org.dalvavo.api.connector.model.UserConnectorObject;
import org.dalvavo.base.AttributeOperationEnum;
import org.dalvavo.base.ws.ResponseStatus;
import org.dalvavo.common.beans.jackson.CustomJacksonMapper;
import org.dalvavo.connector.core.base.exception.ConnectorErrorCode;
import org.dalvavo.connector.core.base.exception.ConnectorException;
import org.dalvavo.connector.ebs.oracle.executors.UserExecutor;
import org.dalvavo.connector.ebs.oracle.executors.model.User;
import org.dalvavo.connector.ebs.oracle.executors.model.UserResponsibility;
import org.springframework.beans.factory.annotation.Value;

public abstract class AbstractCrudOracleEbsCommand<ExtObject extends ConnectorObject, Response extends AbstractConnectorResponse> extends AbstractOracleEbsCommand<ExtObject, Response> {

    private static final Log log = LogFactory.getLog(AbstractCrudOracleEbsCommand.class);


    /**
     * Must be a valid SimpleDateFormat pattern. fillFields builds its formatter from this value
     * before entering its try block, so a null or invalid pattern throws out of fillFields instead
     * of making it return false.
     */
    @Value("${oracle.ebs.property.date.format}")
    public String dateFormatString;

    private final CustomJacksonMapper mapper = new CustomJacksonMapper();


    /**
     * perform instantiates this class reflectively, so it needs an accessible no-argument
     * constructor. If instantiation fails, the error is reported as CRUD_OPERATION_ERROR.
     */
    protected abstract Class<Response> getResponseClass();

    @Override
    public Response perform(ExtObject crudRequest) throws ConnectorException {

        Response response = null;
        try {
            response = getResponseClass().newInstance();
            response.setStatus(ResponseStatus.SUCCESS);
            // The connection context must be set before performObjectOperation runs, so that the
            // subclass's EBS calls go to the target named in this request's metadata.
            this.connect(crudRequest.getMetaData());
            this.performObjectOperation(crudRequest);
            return response;
        } catch (ConnectorException ex) {
            throw ex;
        } catch (Exception e) {
            throw new ConnectorException(ConnectorErrorCode.CRUD_OPERATION_ERROR, e);
        }
    }

    /**
     * Looks up EBS users by the original identity value when it is set, and by the identity value
     * otherwise. It returns the stored user name when exactly one user matches and null when none
     * match. It throws a ConnectorException with OTHER_ERROR when two or more match.
     */
    protected String doesExistInEBS(UserConnectorObject crudRequest) throws Exception {
        String retval = null;
        UserExecutor userAdmin = new UserExecutor();
        userAdmin.setUserName(crudRequest.getOriginalIdentityValue() == null ? crudRequest.getIdentityValue() : crudRequest.getOriginalIdentityValue());
        List<User> userList = userAdmin.getUserAssignments();
        log.debug("User existence check result: user list result:" + userList);
        if (CollectionUtils.isNotEmpty(userList)) {
            log.debug("found:" + userList.size());
            if (userList.size() == 1) {
                retval = userList.get(0).getUserName();
                log.warn("User existence check result: user found:" + retval);
            } else {
                if (userList.size() > 1) {
                    log.error(String.format("Found %s users", userList.size()));
                    Exception ex = new Exception("Found more then 1 user");
                    throw new ConnectorException(ConnectorErrorCode.OTHER_ERROR, ex);
                }
            }

        }
        return retval;
    }

    /**
     * Only the first element is examined, and the raw list is treated as a list of
     * OperationalConnectorValue. The method returns null for an empty or null list, a null value,
     * a NO_CHANGE or DELETE operation, or a value whose string form is empty. For example, a first
     * element with value "abc" and any other operation gives "abc".
     */
    protected String getStringValue(List val) {
        String result = null;
        if (CollectionUtils.isNotEmpty(val)) {
            List<OperationalConnectorValue> valList = val;
            if (valList != null && valList.size() > 0) {
                OperationalConnectorValue s = valList.get(0);
                if (s.getValue() != null && !AttributeOperationEnum.NO_CHANGE.equals(s.getOperation())
                        && !AttributeOperationEnum.DELETE.equals(s.getOperation())) {
                    result = StringUtils.isNotEmpty(s.getValue().toString()) ? s.getValue().toString() : null;

                }
            }
        }
        return result;
    }

    /**
     * Parses the value's string as a JSON object and copies the recognised keys. Dates go onto
     * userResp, and charAttr1 to charAttr5 go into charAttrList under the same key names. Unknown
     * keys are ignored. For example, {"responsibilityName":"R","charAttr2":"x"} sets the name and
     * puts charAttr2=x. A null value returns true without changes. The method returns false when
     * parsing or copying throws.
     */
    protected boolean fillFields(OperationalConnectorValue value, UserResponsibility userResp, Map<String, String> charAttrList) {
        // A new formatter is created on every call, because SimpleDateFormat keeps mutable state
        // and must not be shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormatString);
        boolean result = true;

        try {
            if (value != null && value.getValue() != null) {
                Map<String, String> val = (Map<String, String>) mapper.readValue((String) value.getValue(), Map.class);
                for (String key : val.keySet()) {
                    switch (key) {
                        case "responsibilityName":
                            userResp.setResponsibilityName(val.get(key));
                            break;
                        case "startDate":
                            String startD = val.get(key);
                            // A blank date is skipped. A date that fails to parse is only logged.
                            // In both cases the field stays as it was, and the method can still
                            // return true.
                            if (StringUtils.isNotBlank(startD)) {
                                try {
                                    userResp.setUserRespStartDate(simpleDateFormat.parse(startD));
                                } catch (Exception e) {
                                    log.error("Error occurred during parsing responsibility startDate");
                                }
                            }
                            break;
                        case "endDate":
                            String endD = val.get(key);
                            if (StringUtils.isNotBlank(endD)) {
                                try {
                                    userResp.setUserRespEndDate(simpleDateFormat.parse(endD));
                                } catch (Exception e) {
                                    log.error("Error occurred during parsing responsibility endDate");
                                }
                            }
                            break;
                        case "description":
                            userResp.setDescription(val.get(key));
                            break;
                        case "charAttr1":
                            charAttrList.put("charAttr1", val.get(key));
                            break;
                        case "charAttr2":
                            charAttrList.put("charAttr2", val.get(key));
                            break;
                        case "charAttr3":
                            charAttrList.put("charAttr3", val.get(key));
                            break;
                        case "charAttr4":
                            charAttrList.put("charAttr4", val.get(key));
                            break;
                        case "charAttr5":
                            charAttrList.put("charAttr5", val.get(key));
                            break;
                        default:
                            break;
                    }
                }

            }
        } catch (Exception ex) {
            log.error("Can't fill fields for responsibility :" + ex.getMessage());
            result = false;
        }
        return result;
    }

    /**
     * Called by perform only after connect has succeeded for the same request.
     */
    protected abstract void performObjectOperation(ExtObject crudRequest) throws ConnectorException;
}
