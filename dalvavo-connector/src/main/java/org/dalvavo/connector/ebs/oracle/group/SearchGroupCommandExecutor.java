/*
 * Spring bean searchGroupCommand for group searches. It returns a freshly built response without
 * reading the request or querying EBS.
 */
package org.dalvavo.connector.ebs.oracle.group;

import org.dalvavo.api.connector.group.response.SearchGroupProvisioningConnectorResponse;
import org.dalvavo.api.connector.model.GroupConnectorObject;
import org.dalvavo.connector.core.base.exception.ConnectorException;
import org.dalvavo.connector.ebs.oracle.base.AbstractOracleEbsCommand;
import org.springframework.stereotype.Component;

@Component("searchGroupCommand")
public class SearchGroupCommandExecutor extends AbstractOracleEbsCommand<GroupConnectorObject, SearchGroupProvisioningConnectorResponse> {

	@Override
	public SearchGroupProvisioningConnectorResponse perform(GroupConnectorObject request) throws ConnectorException {
		// No status or results are set here, so the response keeps whatever defaults its class
		// provides.
		SearchGroupProvisioningConnectorResponse response = new SearchGroupProvisioningConnectorResponse();
		return response;
	}
}
