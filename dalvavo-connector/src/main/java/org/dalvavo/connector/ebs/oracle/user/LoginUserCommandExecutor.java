/*
 * Spring bean loginUserCommand for user login requests. It never checks credentials against EBS
 * and ignores the request. It returns FAILURE on every call, so any login through this connector
 * is reported as unsuccessful.
 */
package org.dalvavo.connector.ebs.oracle.user;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dalvavo.api.connector.model.UserConnectorObject;
import org.dalvavo.api.connector.user.response.LoginUserProvisioningConnectorResponse;
import org.dalvavo.base.ws.ResponseStatus;
import org.dalvavo.connector.core.base.exception.ConnectorException;
import org.dalvavo.connector.ebs.oracle.base.AbstractOracleEbsCommand;
import org.springframework.stereotype.Component;

@Component("loginUserCommand")
public class LoginUserCommandExecutor extends AbstractOracleEbsCommand<UserConnectorObject, LoginUserProvisioningConnectorResponse> {

	private static final Log log = LogFactory.getLog(LoginUserCommandExecutor.class);

	@Override
	public LoginUserProvisioningConnectorResponse perform(UserConnectorObject request) throws ConnectorException {
		LoginUserProvisioningConnectorResponse response = new LoginUserProvisioningConnectorResponse();
		// FAILURE is returned unconditionally, with no message or cause attached.
		response.setStatus(ResponseStatus.FAILURE);
		return response;
	}
}
