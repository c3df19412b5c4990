// Stand-in for the connector framework's group object (served by no registry).
package org.dalvavo.api.connector.model;

public class GroupConnectorObject extends ConnectorObject {
}
