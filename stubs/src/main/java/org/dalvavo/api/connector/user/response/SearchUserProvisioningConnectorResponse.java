// Stand-in for the connector framework's response to a user search (served by no registry): the users found.
package org.dalvavo.api.connector.user.response;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import org.dalvavo.api.connector.AbstractConnectorResponse;
import org.dalvavo.api.connector.model.UserConnectorObject;

@Getter
@Setter
public class SearchUserProvisioningConnectorResponse extends AbstractConnectorResponse {
    private List<UserConnectorObject> userList;
}
