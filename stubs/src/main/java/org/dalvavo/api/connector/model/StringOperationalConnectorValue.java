// Stand-in for the connector framework's string attribute value (served by no registry).
package org.dalvavo.api.connector.model;

import lombok.NoArgsConstructor;
import org.dalvavo.base.AttributeOperationEnum;

@NoArgsConstructor
public class StringOperationalConnectorValue extends OperationalConnectorValue {

    public StringOperationalConnectorValue(String value, AttributeOperationEnum operation) {
        setValue(value);
        setOperation(operation);
    }
}
