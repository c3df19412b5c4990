/*
 * Spring bean deleteGroupCommand for group deletion requests. Its perform method never touches the
 * database and ignores the group it is given. It reports success for every call, so callers see
 * every group delete as successful.
 */
package org.dalvavo.connector.ebs.oracle.group;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dalvavo.api.connector.group.response.DeleteGroupProvisioningConnectorResponse;
import org.dalvavo.api.connector.model.GroupConnectorObject;
import org.dalvavo.base.ws.ResponseStatus;
import org.dalvavo.connector.core.base.exception.ConnectorException;
import org.dalvavo.connector.ebs.oracle.base.AbstractOracleEbsCommand;
import org.springframework.stereotype.Component;

@Component("deleteGroupCommand")
public class DeleteGroupCommandExecutor extends AbstractOracleEbsCommand<GroupConnectorObject, DeleteGroupProvisioningConnectorResponse> {

	private static final Log log = LogFactory.getLog(DeleteGroupCommandExecutor.class);

	@Override
	public DeleteGroupProvisioningConnectorResponse perform (GroupConnectorObject crudRequest) throws ConnectorException {
		// The request is not read; the response carries only the SUCCESS status set below,
		// whatever the group.
		DeleteGroupProvisioningConnectorResponse response = new DeleteGroupProvisioningConnectorResponse();
		response.setStatus(ResponseStatus.SUCCESS);
		return response;
	}
}
