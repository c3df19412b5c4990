// Stand-in for the connector framework's string attribute (served by no registry).
package org.dalvavo.api.connector.model;

import java.util.List;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class StringConnectorAttribute extends ConnectorAttribute {

    public StringConnectorAttribute(String name) {
        setName(name);
    }

    public void addValue(StringOperationalConnectorValue value) {
        getValues().add(value);
    }

    public void addValues(List<StringOperationalConnectorValue> values) {
        getValues().addAll(values);
    }
}
