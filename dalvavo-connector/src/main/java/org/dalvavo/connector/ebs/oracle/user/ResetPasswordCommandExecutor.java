/*
 * Spring bean resetPasswordUserCommand for password reset requests. Its perform method neither
 * reads the user nor calls EBS. It reports SUCCESS on every call, so callers see each reset as
 * done.
 */
package org.dalvavo.connector.ebs.oracle.user;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dalvavo.api.connector.model.UserConnectorObject;
import org.dalvavo.api.connector.user.response.ResetPasswordUserProvisioningConnectorResponse;
import org.dalvavo.base.ws.ResponseStatus;
import org.dalvavo.connector.core.base.exception.ConnectorException;
import org.dalvavo.connector.ebs.oracle.base.AbstractOracleEbsCommand;
import org.springframework.stereotype.Component;

@Component("resetPasswordUserCommand")
public class ResetPasswordCommandExecutor extends AbstractOracleEbsCommand<UserConnectorObject, ResetPasswordUserProvisioningConnectorResponse> {
	
	protected final Log	log	= LogFactory.getLog(ResetPasswordCommandExecutor.class);

	@Override
	public ResetPasswordUserProvisioningConnectorResponse perform(UserConnectorObject request) throws ConnectorException {
		// The response holds only the SUCCESS status; the request's user and password values are
		// ignored.
		ResetPasswordUserProvisioningConnectorResponse respType = new ResetPasswordUserProvisioningConnectorResponse();
		respType.setStatus(ResponseStatus.SUCCESS);
		return respType;
	}
}
