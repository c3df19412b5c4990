/*
 * Searches Oracle E-Business Suite for either responsibilities or users and returns each hit as a
 * new connector object of the type a subclass chooses. searchAll reads the object type and the
 * search query from the request metadata, then picks a RoleExecutor or a UserExecutor. It feeds
 * the query's semicolon-separated key=value filters into that executor's setters, fetches the
 * rows, and copies every row field into a string attribute. One SimpleDateFormat, built from the
 * injected dateFormatString, both parses date filter values and formats date fields, so one
 * configured pattern governs input and output.
 */
package org.dalvavo.connector.ebs.oracle.base;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dalvavo.api.connector.helper.ConnectorObjectUtils;
import org.dalvavo.api.connector.model.ConnectorObject;
import org.dalvavo.api.connector.model.StringConnectorAttribute;
import org.dalvavo.api.connector.model.StringOperationalConnectorValue;
import org.dalvavo.api.connector.user.response.SearchUserProvisioningConnectorResponse;
import org.dalvavo.base.AttributeOperationEnum;
import org.dalvavo.common.beans.jackson.CustomJacksonMapper;
import org.dalvavo.connector.core.base.exception.ConnectorErrorCode;
import org.dalvavo.connector.core.base.exception.ConnectorException;
import org.dalvavo.connector.ebs.oracle.executors.RoleExecutor;
import org.dalvavo.connector.ebs.oracle.executors.UserExecutor;
import org.dalvavo.connector.ebs.oracle.executors.model.Responsibility;
import org.dalvavo.connector.ebs.oracle.executors.model.User;
import org.dalvavo.connector.ebs.oracle.executors.model.UserResponsibility;
import org.dalvavo.constants.ProvisionConnectorConstant;
import org.dalvavo.provision.constant.ProvisioningObjectType;
import org.springframework.beans.factory.annotation.Value;

/**
 * Base for search commands whose response type is fixed to
 * SearchUserProvisioningConnectorResponse. A concrete subclass only has to name its object class
 * through getConnectorObjectClass; all query parsing and row mapping live in searchAll.
 */
public abstract class AbstractSearchOracleEbsCommand<ExtObject extends ConnectorObject> extends AbstractOracleEbsCommand<ExtObject, SearchUserProvisioningConnectorResponse> {

    private static final Log log = LogFactory.getLog(AbstractSearchOracleEbsCommand.class);
    /**
     * One instance belongs to each command object and is used only to serialise each
     * UserResponsibility into a JSON string for the userResponsibilities attribute. Any failure it
     * raises is caught by the surrounding catch in searchAll and rethrown as DIRECTORY_ERROR.
     */
    private final CustomJacksonMapper mapper = new CustomJacksonMapper();

    /**
     * Filled by Spring from the oracle.ebs.property.date.format property and read at the start of
     * every searchAll call. It must be set before searchAll runs: a null or malformed pattern
     * makes the SimpleDateFormat constructor throw before any try block, so that error reaches the
     * caller unwrapped.
     */
    @Value("${oracle.ebs.property.date.format}")
    public String dateFormatString;

    /**
     * Supplies the class that searchAll instantiates once per result row through newInstance. The
     * class therefore needs an accessible no-argument constructor. If it has none, that row fails
     * with REQUEST_INSTANTIATE_ERROR, which the outer catch then wraps again.
     */
    protected abstract Class<ExtObject> getConnectorObjectClass();


    /**
     * The metadata decides the branch: an OBJECT_TYPE equal to USER, ignoring case, searches
     * users; any other value, null included, searches responsibilities. Results come back in the
     * order the executor returned them, and the list is empty when the executor finds nothing.
     * Every value is tagged NO_CHANGE, because this only reports what exists and requests no
     * modification.
     */
    public List<ExtObject> searchAll(ExtObject searchRequest) throws ConnectorException {
        // A new formatter is built on each call, so no two searches ever share one instance. The
        // same pattern is used to parse filter dates and to format every date field in the output.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatString);
        ExtObject objectValue;
        // It stays empty unless rows are found, so a search with no matches returns an empty list,
        // not null.
        List<ExtObject> objectValueList = new LinkedList<>();

        String objectType = ConnectorObjectUtils.readMetadataAttributeValue(searchRequest.getMetaData(), ProvisionConnectorConstant.OBJECT_TYPE);
        String searchQuery = ConnectorObjectUtils.readMetadataAttributeValue(searchRequest.getMetaData(), ProvisionConnectorConstant.SEARCH_QUERY);
log.warn("Object type for search :" +objectType);
        // equalsIgnoreCase returns false for a null objectType, so a request with no OBJECT_TYPE
        // metadata falls into the responsibility branch.
        if (!ProvisioningObjectType.USER.name().equalsIgnoreCase(objectType)) {

            try {
                // A fresh executor per call keeps the filters of one search from leaking into the
                // next. Fields set by the switch below stay at the executor's own defaults when
                // the query leaves them out.
                RoleExecutor roleAdmin = new RoleExecutor();

                // Exactly "*" means no filters: the executor is queried with nothing set. Any
                // other query string is parsed as filters.
                if (!"*".equalsIgnoreCase(searchQuery )) {
                    // Example: "responsibilityName=System Administrator; applicationId=1" splits
                    // into two filters. The leading space of the second one is removed by the trim
                    // on the next line.
                    String[] filterList = searchQuery.split(";");
                    for (String filter : filterList) {
                        // Only a filter that splits into exactly two parts is applied. Text
                        // without "=" gives one part, and a value that itself contains "=" gives
                        // three or more, so both are skipped without any log.
                        String[] fl = filter.trim().split("=");

                        if (fl.length == 2) {

                            // Only the key is trimmed; the value after "=" is passed on as
                            // written. So "menuId = 5" keeps the leading space in " 5", and
                            // Integer.valueOf rejects it. Keys not listed here fall through the
                            // switch and are ignored.
                            switch (fl[0].trim()) {
                                case "responsibilityName":
                                    // The name is handed over as raw text with no parsing, so this
                                    // case has no try block of its own.
                                    roleAdmin.setResponsibilityName(fl[1]);
                                    break;
                                case "applicationId":
                                    // A non-numeric value is logged and skipped. The search still
                                    // runs, just without that filter, and no error reaches the
                                    // caller.
                                    try {
                                        roleAdmin.setApplicationId(Integer.valueOf(fl[1]));
                                    } catch (Exception ex) {
                                        log.error("Can't parse "+fl[1]+"to applicationId");
                                    }
                                    break;
                                case "menuId":
                                    try {
                                        roleAdmin.setMenuId(Integer.valueOf(fl[1]));
                                    } catch (Exception ex) {
                                        log.error("Can't parse "+fl[1]+"to menuId");
                                    }
                                    break;
                                // The value must match dateFormatString. For example, with pattern
                                // yyyy-MM-dd the value 2020-01-31 becomes a java.sql.Date at
                                // midnight of that day in the JVM time zone. A value that does not
                                // parse is logged and the filter is left unset.
                                case "effectiveDate":
                                    try {
                                        roleAdmin.setDate(new java.sql.Date(sdf.parse(fl[1]).getTime()));
                                    } catch (Exception ex) {
                                        log.error("Can't parse "+fl[1]+"to effectiveDate");
                                    }
                                    break;
                                case "lastUpdateDate":
                                    try {
                                        roleAdmin.setLastUpdateDate(new java.sql.Date(sdf.parse(fl[1]).getTime()));
                                    } catch (Exception ex) {
                                        log.error("Can't parse "+fl[1]+"to lastUpdateDate");
                                    }
                                    break;
                                // managedSys, sourceTrack, status, customFilter1 and customFilter2
                                // are passed unchanged to setInput1 through setInput5, in that
                                // order. Each is wrapped in its own catch that logs the exception,
                                // so a failing setter never stops the remaining filters.
                                case "managedSys":
                                    try {
                                        roleAdmin.setInput1(fl[1]);
                                    } catch (Exception ex) {
                                        log.error(ex);
                                    }
                                    break;

                                case "sourceTrack":
                                    try {
                                        roleAdmin.setInput2(fl[1]);
                                    } catch (Exception ex) {
                                        log.error(ex);
                                    }
                                    break;
                                case "status":
                                    try {
                                        roleAdmin.setInput3(fl[1]);
                                    } catch (Exception ex) {
                                        log.error(ex);
                                    }
                                    break;
                                case "customFilter1":
                                    try {
                                        roleAdmin.setInput4(fl[1]);
                                    } catch (Exception ex) {
                                        log.error(ex);
                                    }
                                    break;
                                case "customFilter2":
                                    try {
                                        roleAdmin.setInput5(fl[1]);
                                    } catch (Exception ex) {
                                        log.error(ex);
                                    }
                                    break;
                            }
                        }
                    }
                }
                // This is the only call that reaches the database for the responsibility branch.
                // Everything after it is pure mapping of the returned rows.
                List<Responsibility> respList = roleAdmin.getResponsibilities();

                // isNotEmpty treats both null and an empty list as no result, so either case only
                // logs a warning and leaves the output list empty.
                if (CollectionUtils.isNotEmpty(respList)) {
                    log.warn("Found responsibilities count:" + respList.size());
                    StringConnectorAttribute extAttr;

                    for (Responsibility resultRow : respList) {
                        try {
                            // Each row gets its own instance. Because this throw sits inside the
                            // outer try, the caller receives it wrapped a second time as
                            // DIRECTORY_ERROR, with the instantiation error as its cause.
                            objectValue = getConnectorObjectClass().newInstance();
                        } catch (Exception e) {
                            throw new ConnectorException(ConnectorErrorCode.REQUEST_INSTANTIATE_ERROR, e);
                        }

                        // The attribute list is replaced with an empty one before filling, so the
                        // attributes start empty whatever the constructor set up. Their final
                        // order is exactly the order of the add calls below.
                        objectValue.setAttributes(new ArrayList<>());

                        String identity = null;
                        // The request's identity name picks which row field becomes the object's
                        // original identity value. Numeric fields go through String.valueOf; for
                        // example, identity name menuId with menu id 1234 gives "1234".
                        switch (searchRequest.getIdentityName()) {
                            case "responsibilityId":
                                identity = String.valueOf(resultRow.getResponsibilityId());
                                break;
                            case "applicationId":
                                identity = String.valueOf(resultRow.getApplicationId());
                                break;
                            case "menuId":
                                identity = String.valueOf(resultRow.getMenuId());
                                break;
                            case "responsibilityKey":
                                identity = resultRow.getResponsibilityKey();
                                break;
                            case "responsibilityName":
                                identity = resultRow.getResponsibilityName();
                                break;
                        }
                        // An identity name outside the five cases leaves identity null, and the
                        // original identity value is then simply not set on the object.
                        if (identity != null) {
                            objectValue.setOriginalIdentityValue(identity);
                        }

                        // Every field becomes a single-valued StringConnectorAttribute named after
                        // the field. The three numeric ids are converted with String.valueOf.
                        extAttr = new StringConnectorAttribute("responsibilityId");
                        extAttr.addValue(new StringOperationalConnectorValue(String.valueOf(resultRow.getResponsibilityId()), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);
                        extAttr = new StringConnectorAttribute("applicationId");
                        extAttr.addValue(new StringOperationalConnectorValue(String.valueOf(resultRow.getApplicationId()), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);
                        extAttr = new StringConnectorAttribute("menuId");
                        extAttr.addValue(new StringOperationalConnectorValue(String.valueOf(resultRow.getMenuId()), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("responsibilityKey");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getResponsibilityKey(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("responsibilityName");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getResponsibilityName(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("responsibilityStartDate");
                        // A null date becomes the empty string, not a missing attribute, so every
                        // responsibility object always carries the same set of attribute names.
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getResponsibilityStartDate()!=null?sdf.format(resultRow.getResponsibilityStartDate()):"", AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("responsibilityEndDate");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getResponsibilityEndDate()!=null?sdf.format(resultRow.getResponsibilityEndDate()):"", AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("createdBy");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getCreatedBy(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);


                        // The attribute is named updatedBy, while its value comes from
                        // getLastUpdatedBy. Code that reads these objects must use the key
                        // updatedBy.
                        extAttr = new StringConnectorAttribute("updatedBy");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getLastUpdatedBy(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("applicationName");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getApplicationName(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("menuName");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getMenuName(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("userMenuName");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getUserMenuName(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("creationDate");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getCreationDate()!=null?sdf.format(resultRow.getCreationDate()):"", AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("lastUpdateDate");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getLastUpdateDate()!=null?sdf.format(resultRow.getLastUpdateDate()):"", AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        // charAttribute1 to charAttribute10 are copied as-is, with no null check,
                        // so a null field still yields an attribute, holding a null value.
                        extAttr = new StringConnectorAttribute("charAttribute1");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getCharAttribute1(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("charAttribute2");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getCharAttribute2(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("charAttribute3");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getCharAttribute3(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("charAttribute4");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getCharAttribute4(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("charAttribute5");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getCharAttribute5(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("charAttribute6");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getCharAttribute6(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("charAttribute7");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getCharAttribute7(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("charAttribute8");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getCharAttribute8(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("charAttribute9");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getCharAttribute9(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("charAttribute10");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getCharAttribute10(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);



                        // dateAttribute1 to dateAttribute5 follow the same rule as the other
                        // dates: formatted with dateFormatString, or the empty string when null.
                        extAttr = new StringConnectorAttribute("dateAttribute1");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getDateAttribute1()!=null?sdf.format(resultRow.getDateAttribute1()):"", AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("dateAttribute2");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getDateAttribute2()!=null?sdf.format(resultRow.getDateAttribute2()):"", AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("dateAttribute3");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getDateAttribute3()!=null?sdf.format(resultRow.getDateAttribute3()):"", AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("dateAttribute4");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getDateAttribute4()!=null?sdf.format(resultRow.getDateAttribute4()):"", AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("dateAttribute5");
                        extAttr.addValue(new StringOperationalConnectorValue(resultRow.getDateAttribute5()!=null?sdf.format(resultRow.getDateAttribute5()):"", AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);


                        // The object joins the result only after all of its attributes have been
                        // added. A failure partway through a row therefore aborts the whole
                        // search, not just that row.
                        objectValueList.add(objectValue);

                    }
                } else {
                    log.warn("Didn't find responsibilities");

                }
            } catch (Exception e) {
                // Any exception raised in this branch, including a failure inside the executor, is
                // logged with its stack trace and rethrown as DIRECTORY_ERROR. No partial result
                // list is returned.
                log.error(e.getMessage(), e);
                throw new ConnectorException(ConnectorErrorCode.DIRECTORY_ERROR,e);
            }

        } else {
            try {
                // As in the responsibility branch, a new executor per call means only the filters
                // named in this query are set.
                UserExecutor userAdmin = new UserExecutor();

                // The query grammar is the same as for responsibilities, semicolon-separated
                // key=value pairs with "*" meaning no filter, but the set of accepted keys
                // differs.
                if (!"*".equalsIgnoreCase(searchQuery )) {
                    String[] filterList = searchQuery.split(";");
                    for (String filter : filterList) {
                        String[] fl = filter.trim().split("=");
                        if (fl.length == 2) {
                            switch (fl[0].trim()) {
                                // For example, "userName=JSMITH;userId=42" sets the user name to
                                // JSMITH and the user id to 42. A value that fails to parse is
                                // logged, and the search goes on without that filter.
                                case "userName":
                                    userAdmin.setUserName(fl[1]);
                                    break;
                                // The date is parsed with the same pattern used later to format
                                // this branch's output dates.
                                case "effectiveDate":
                                    try {
                                        userAdmin.setEffectiveDate(new java.sql.Date(sdf.parse(fl[1]).getTime()));
                                    } catch (Exception ex) {
                                        log.error("Can't parse "+fl[1]+"to effectiveDate");
                                    }
                                    break;
                                case "userId":
                                    try {
                                        userAdmin.setUserId(Integer.valueOf(fl[1]));
                                    } catch (Exception ex) {
                                        log.error("Can't parse "+fl[1]+"to UserId");
                                    }
                                    break;
                                case "employeeId":
                                    try {
                                        userAdmin.setEmployeeId(Integer.valueOf(fl[1]));
                                    } catch (Exception ex) {
                                        log.error("Can't parse "+fl[1]+"to employeeId");
                                    }
                                    break;

                                // Keys outside userName, effectiveDate, userId, employeeId and
                                // lastUpdateDate are silently ignored, as is any filter that does
                                // not split into exactly two parts.
                                case "lastUpdateDate":
                                    try {
                                        userAdmin.setLastUpdateDate(new java.sql.Date(sdf.parse(fl[1]).getTime()));
                                    } catch (Exception ex) {
                                        log.error("Can't parse "+fl[1]+"to lastUpdateDate");
                                    }
                                    break;

                            }
                        }
                    }
                }
                // One call returns the users together with their responsibilities. The
                // responsibility list on each User is used further down to build two multi-valued
                // attributes.
                List<User> userList = userAdmin.getUserAssignments();

                // The log shows the size when the list is non-null, which may be 0, and the text
                // "users not found" only when the executor returned null.
                log.warn("Count of users : "+ ((userList!=null)?userList.size():"users not found"));
                if( CollectionUtils.isNotEmpty(userList)) {
                    StringConnectorAttribute extAttr;

                    // Each user is mapped into a new instance. An instantiation failure aborts the
                    // whole search, and the caller sees it wrapped as DIRECTORY_ERROR.
                    for (User user : userList) {
                        try {
                            objectValue = getConnectorObjectClass().newInstance();
                        } catch (Exception e) {
                            throw new ConnectorException(ConnectorErrorCode.REQUEST_INSTANTIATE_ERROR, e);
                        }
                        objectValue.setAttributes(new ArrayList<>());
                        String identity = null;
                        // Only userName and employeeId can become the identity. For any other
                        // identity name, identity stays null: the original identity value is
                        // skipped, and the identity value set at the end of the loop is null.
                        switch (searchRequest.getIdentityName()) {
                            case "userName":
                                identity = String.valueOf(user.getUserName());
                                break;
                            case "employeeId":
                                identity = String.valueOf(user.getEmployeeId());
                                break;

                        }
                        if (identity != null) {
                            objectValue.setOriginalIdentityValue(identity);
                        }

                        // The numeric fields (user id, the three password counters and employee
                        // id) are converted with String.valueOf into single-valued attributes.
                        extAttr = new StringConnectorAttribute("userId");
                        extAttr.addValue(new StringOperationalConnectorValue(String.valueOf(user.getUserId()), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);
                        extAttr = new StringConnectorAttribute("passwordAccessLeft");
                        extAttr.addValue(new StringOperationalConnectorValue(String.valueOf(user.getPasswordAccessLeft()), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("passwordLifespanAccesses");
                        extAttr.addValue(new StringOperationalConnectorValue(String.valueOf(user.getPasswordLifespanAccesses()), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("passwordLifespanDays");
                        extAttr.addValue(new StringOperationalConnectorValue(String.valueOf(user.getPasswordLifespanDays()), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        extAttr = new StringConnectorAttribute("employeeId");
                        extAttr.addValue(new StringOperationalConnectorValue(String.valueOf(user.getEmployeeId()), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        // A null date becomes the empty string, so these six date attributes are
                        // always present on every user object.
                        extAttr = new StringConnectorAttribute("lastLogonDate");
                        extAttr.addValue(new StringOperationalConnectorValue(user.getLastLogonDate()!=null?sdf.format(user.getLastLogonDate()):"", AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);
                        extAttr = new StringConnectorAttribute("passwordDate");
                        extAttr.addValue(new StringOperationalConnectorValue(user.getPasswordDate()!=null?sdf.format(user.getPasswordDate()):"", AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);
                        extAttr = new StringConnectorAttribute("userStartDate");
                        extAttr.addValue(new StringOperationalConnectorValue(user.getUserStartDate()!=null?sdf.format(user.getUserStartDate()):"", AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);
                        extAttr = new StringConnectorAttribute("userEndDate");
                        extAttr.addValue(new StringOperationalConnectorValue(user.getUserEndDate()!=null?sdf.format(user.getUserEndDate()):"", AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);
                        extAttr = new StringConnectorAttribute("lastUpdateDate");
                        extAttr.addValue(new StringOperationalConnectorValue(user.getLastUpdateDate()!=null?sdf.format(user.getLastUpdateDate()):"", AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);
                        extAttr = new StringConnectorAttribute("creationDate");
                        extAttr.addValue(new StringOperationalConnectorValue(user.getCreationDate()!=null?sdf.format(user.getCreationDate()):"", AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);


                        // The text fields are copied unchanged, so a null field still produces an
                        // attribute, holding a null value.
                        extAttr = new StringConnectorAttribute("description");
                        extAttr.addValue(new StringOperationalConnectorValue(user.getDescription(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);


                        extAttr = new StringConnectorAttribute("userName");
                        extAttr.addValue(new StringOperationalConnectorValue(user.getUserName(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);


                        extAttr = new StringConnectorAttribute("employeeNumber");
                        extAttr.addValue(new StringOperationalConnectorValue(user.getEmployeeNumber(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);


                        extAttr = new StringConnectorAttribute("fullName");
                        extAttr.addValue(new StringOperationalConnectorValue(user.getFullName(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);


                        extAttr = new StringConnectorAttribute("emailAddress");
                        extAttr.addValue(new StringOperationalConnectorValue(user.getEmailAddress(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);


                        extAttr = new StringConnectorAttribute("lastUpdatedBy");
                        extAttr.addValue(new StringOperationalConnectorValue(user.getLastUpdatedBy(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);


                        extAttr = new StringConnectorAttribute("createdBy");
                        extAttr.addValue(new StringOperationalConnectorValue(user.getCreatedBy(), AttributeOperationEnum.NO_CHANGE));
                        objectValue.getAttributes().add(extAttr);

                        // The attribute is added only when the user has at least one
                        // responsibility, so a user without any lacks userResponsibilityList
                        // entirely rather than carrying an empty one. It holds one value per
                        // responsibility, each the responsibility name, in list order.
                        if (CollectionUtils.isNotEmpty(user.getResponsibilities())) {
                            extAttr = new StringConnectorAttribute("userResponsibilityList");
                            // One responsibility is added with addValue, several are collected
                            // first and added with addValues. For example, two responsibilities
                            // give an attribute with two name values.
                            if (user.getResponsibilities().size() == 1) {
                                extAttr.addValue(new StringOperationalConnectorValue(user.getResponsibilities().get(0).getResponsibilityName(), AttributeOperationEnum.NO_CHANGE));
                            } else {
                                List<StringOperationalConnectorValue> values = new ArrayList<>();
                                for (UserResponsibility resp : user.getResponsibilities()) {
                                    values.add(new StringOperationalConnectorValue(resp.getResponsibilityName(), AttributeOperationEnum.NO_CHANGE));
                                }
                                extAttr.addValues(values);
                            }
                            objectValue.getAttributes().add(extAttr);

                        }


                        // The same responsibilities are serialised again, this time whole, each as
                        // a JSON string. A reader needing more than the name can parse these
                        // values back. A serialisation failure ends the search with
                        // DIRECTORY_ERROR.
                        if (CollectionUtils.isNotEmpty(user.getResponsibilities())) {
                            extAttr = new StringConnectorAttribute("userResponsibilities");
                            if (user.getResponsibilities().size() == 1) {
                                extAttr.addValue(new StringOperationalConnectorValue(mapper.writeValueAsString(user.getResponsibilities().get(0)), AttributeOperationEnum.NO_CHANGE));
                            } else {
                                List<StringOperationalConnectorValue> values = new ArrayList<>();
                                for (UserResponsibility resp : user.getResponsibilities()) {
                                    values.add(new StringOperationalConnectorValue(mapper.writeValueAsString(resp), AttributeOperationEnum.NO_CHANGE));
                                   }
                                extAttr.addValues(values);
                            }
                            objectValue.getAttributes().add(extAttr);

                        }

                        // Unlike the responsibility branch, user objects also get the identity
                        // name copied from the request and the chosen identity value. That value
                        // is null when the identity name matched neither switch case.
                        objectValue.setIdentityName(searchRequest.getIdentityName());
                        objectValue.setIdentityValue(identity);
                        objectValueList.add(objectValue);
                    }
                }
            } catch (Exception e) {
                // Any exception raised while querying or mapping users is logged with its stack
                // trace and rethrown as DIRECTORY_ERROR.
                log.error(e.getMessage(), e);
                throw new ConnectorException(ConnectorErrorCode.DIRECTORY_ERROR,e);

            }

        }


        // Either branch leads here. The list holds one object per returned row, or is empty when
        // nothing matched.
        return objectValueList;
    }

}
