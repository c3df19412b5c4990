/*
 * Spring bean saveGroupCommand for group create and update requests. Its perform method neither
 * reads the request nor calls EBS. It returns SUCCESS for every call, so every group save is
 * reported as done.
 */
package org.dalvavo.connector.ebs.oracle.group;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dalvavo.api.connector.group.response.SaveGroupProvisioningConnectorResponse;
import org.dalvavo.api.connector.model.GroupConnectorObject;
import org.dalvavo.base.ws.ResponseStatus;
import org.dalvavo.connector.core.base.exception.ConnectorException;
import org.dalvavo.connector.ebs.oracle.base.AbstractOracleEbsCommand;
import org.springframework.stereotype.Component;

@Component("saveGroupCommand")
public class SaveGroupCommandExecutor extends AbstractOracleEbsCommand<GroupConnectorObject, SaveGroupProvisioningConnectorResponse> {

	private static final Log log = LogFactory.getLog(SaveGroupCommandExecutor.class);

	@Override
	public SaveGroupProvisioningConnectorResponse perform(GroupConnectorObject request) throws ConnectorException {
		// The response carries nothing beyond the SUCCESS status, whatever group was passed.
		SaveGroupProvisioningConnectorResponse response = new SaveGroupProvisioningConnectorResponse();
		response.setStatus(ResponseStatus.SUCCESS);
		return response;
	}
}
