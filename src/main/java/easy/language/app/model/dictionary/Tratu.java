/*
 * Wraps one Fields_ plus a catch-all map of extra named values; with no annotations, Gson keys its
 * fields by their Java names.
 */
package easy.language.app.model.dictionary;

import java.util.HashMap;
import java.util.Map;

public class Tratu {

    private Fields_ fields;
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public Fields_ getFields() {
        return fields;
    }

    public void setFields(Fields_ fields) {
        this.fields = fields;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Replaces any value already stored under the same name.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
