/*
 * Answers a suspend request with a SUCCESS response without opening a connection or reading the
 * request, so the user is left untouched in Oracle EBS.
 */
package org.dalvavo.connector.ebs.oracle.user;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dalvavo.api.connector.model.UserConnectorObject;
import org.dalvavo.api.connector.user.response.SuspendUserProvisioningConnectorResponse;
import org.dalvavo.base.ws.ResponseStatus;
import org.dalvavo.connector.core.base.exception.ConnectorException;
import org.dalvavo.connector.ebs.oracle.base.AbstractOracleEbsCommand;
import org.springframework.stereotype.Component;

@Component("suspendUserCommand")
public class SuspendUserCommandExecutor extends AbstractOracleEbsCommand<UserConnectorObject, SuspendUserProvisioningConnectorResponse> {

	protected final Log log = LogFactory.getLog(ResumeUserCommandExecutor.class);

	@Override
	public SuspendUserProvisioningConnectorResponse perform(UserConnectorObject request) throws ConnectorException {
		SuspendUserProvisioningConnectorResponse respType = new SuspendUserProvisioningConnectorResponse();
		// nothing is changed in the target system; success is always reported
		respType.setStatus(ResponseStatus.SUCCESS);
		return respType;
	}
}
