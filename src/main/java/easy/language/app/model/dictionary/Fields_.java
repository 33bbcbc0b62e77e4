/*
 * Plain holder of three strings plus a catch-all map for extra named values. It has no Gson
 * annotations, so Gson maps its fields by their Java names.
 */
package easy.language.app.model.dictionary;

import java.util.HashMap;
import java.util.Map;

public class Fields_ {

    private String fulltext;
    private String kinds;
    private String word;
    /**
     * Each instance starts with its own empty map. The getter returns this same map, so changes
     * made through it alter the object.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getFulltext() {
        return fulltext;
    }

    public void setFulltext(String fulltext) {
        this.fulltext = fulltext;
    }

    public String getKinds() {
        return kinds;
    }

    public void setKinds(String kinds) {
        this.kinds = kinds;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
