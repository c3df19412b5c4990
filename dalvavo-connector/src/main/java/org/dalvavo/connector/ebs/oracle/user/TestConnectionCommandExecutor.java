/*
 * Checks connectivity by connecting with the request metadata and asking UserExecutor for the
 * assignments of the metadata login. A null or empty list makes the response FAILURE. Any
 * exception while reading the assignments is logged and rethrown as OTHER_ERROR instead of being
 * returned.
 */
package org.dalvavo.connector.ebs.oracle.user;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dalvavo.api.connector.model.UserConnectorObject;
import org.dalvavo.api.connector.user.response.TestProvisioningConnectorResponse;
import org.dalvavo.base.ws.ResponseStatus;
import org.dalvavo.connector.core.base.exception.ConnectorErrorCode;
import org.dalvavo.connector.core.base.exception.ConnectorException;
import org.dalvavo.connector.ebs.oracle.base.AbstractOracleEbsCommand;
import org.dalvavo.connector.ebs.oracle.executors.UserExecutor;
import org.dalvavo.connector.ebs.oracle.executors.model.User;
import org.springframework.stereotype.Component;

@Component("testConnectionCommand")
public class TestConnectionCommandExecutor extends AbstractOracleEbsCommand<UserConnectorObject, TestProvisioningConnectorResponse> {

	protected final Log log = LogFactory.getLog(TestConnectionCommandExecutor.class);

	@Override
	public TestProvisioningConnectorResponse perform(UserConnectorObject request) throws ConnectorException {
		connect(request.getMetaData());

		TestProvisioningConnectorResponse respType = new TestProvisioningConnectorResponse();
		// Status starts as SUCCESS and is lowered only when no assignments come back.
		respType.setStatus(ResponseStatus.SUCCESS);
		connect(request.getMetaData());

		try {
			UserExecutor userAdministrator = new UserExecutor();
			// The metadata login is queried, so the test passes only when the connecting account
			// itself has at least one assignment.
			userAdministrator.setUserName(request.getMetaData().getLogin());

			List<User> userList = userAdministrator.getUserAssignments();

			// An empty result is reported through the returned status rather than by throwing.
			if(userList==null	|| userList.size()<1)
				respType.setStatus(ResponseStatus.FAILURE);
		} catch (Exception ne) {
			log.error(ne.getMessage(), ne);
			respType.setStatus(ResponseStatus.FAILURE);
			// Because the exception is rethrown, the FAILURE status set just above never reaches
			// the caller on this path.
			throw new ConnectorException(ConnectorErrorCode.OTHER_ERROR, ne);
		}
		return respType;
		
		
	}
	
}
