// Stand-in for the connector framework's attribute (served by no registry): a name with its operational values.
package org.dalvavo.api.connector.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class ConnectorAttribute {
    private String name;
    private List<OperationalConnectorValue> values = new ArrayList<>();
}
