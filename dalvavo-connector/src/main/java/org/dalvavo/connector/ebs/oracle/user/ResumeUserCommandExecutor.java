/*
 * Spring bean resumeUserCommand for requests to resume a user. Its perform method makes no change
 * in EBS and ignores the request. It reports SUCCESS for every call, so each resume appears
 * successful to callers.
 */
package org.dalvavo.connector.ebs.oracle.user;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dalvavo.api.connector.model.UserConnectorObject;
import org.dalvavo.api.connector.user.response.ResumeUserProvisioningConnectorResponse;
import org.dalvavo.base.ws.ResponseStatus;
import org.dalvavo.connector.core.base.exception.ConnectorException;
import org.dalvavo.connector.ebs.oracle.base.AbstractOracleEbsCommand;
import org.springframework.stereotype.Component;

@Component("resumeUserCommand")
public class ResumeUserCommandExecutor extends AbstractOracleEbsCommand<UserConnectorObject, ResumeUserProvisioningConnectorResponse> {
	
	protected final Log	log	= LogFactory.getLog(ResumeUserCommandExecutor.class);

	@Override
	public ResumeUserProvisioningConnectorResponse perform(UserConnectorObject request) throws ConnectorException {
		// The response holds only the SUCCESS status; nothing from the request is read.
		ResumeUserProvisioningConnectorResponse respType = new ResumeUserProvisioningConnectorResponse();
		respType.setStatus(ResponseStatus.SUCCESS);
		return respType;
	}
}
