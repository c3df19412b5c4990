/*
 * Answers a user search by connecting with the request's metadata and returning every object found
 * by searchAll in a response marked SUCCESS.
 */
package org.dalvavo.connector.ebs.oracle.user;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dalvavo.api.connector.model.UserConnectorObject;
import org.dalvavo.api.connector.user.response.SearchUserProvisioningConnectorResponse;
import org.dalvavo.base.ws.ResponseStatus;
import org.dalvavo.connector.core.base.exception.ConnectorException;
import org.dalvavo.connector.ebs.oracle.base.AbstractSearchOracleEbsCommand;
import org.springframework.stereotype.Component;

@Component("searchUserCommand")
public class SearchUserCommandExecutor extends AbstractSearchOracleEbsCommand<UserConnectorObject> {
	
	protected final Log log = LogFactory.getLog(SearchUserCommandExecutor.class);

	@Override
	protected Class<UserConnectorObject> getConnectorObjectClass() {
		return UserConnectorObject.class;
	}

	
	@Override
	public SearchUserProvisioningConnectorResponse perform(UserConnectorObject request) throws ConnectorException {
		// Connects first and then searches; an exception from either step propagates, so no
		// FAILURE response is built here.
		connect(request.getMetaData());
		List<UserConnectorObject> result = searchAll(request);
		SearchUserProvisioningConnectorResponse response = new SearchUserProvisioningConnectorResponse();
		response.setUserList(result);
		response.setStatus(ResponseStatus.SUCCESS);
		// This success message is logged at warn level on every call.
		log.warn(">>>> searchUserCommand - SUCCESS");
		return response;
	}
}
