// Stand-in for the connector framework's attribute value (served by no registry): a value and the operation
// to apply to it.
package org.dalvavo.api.connector.model;

import lombok.Getter;
import lombok.Setter;
import org.dalvavo.base.AttributeOperationEnum;

@Getter
@Setter
public class OperationalConnectorValue {
    private Object value;
    private AttributeOperationEnum operation;
}
