package easy.language.app.model.dictionary;

import java.util.List;

/**
 * Answer of the dictionary service. Like the other classes of this package it has no Gson
 * annotations, so the JSON keys are the field names: tratu holds the entries found (the first one
 * carries the entry page in fields.fulltext), sentences the example sentence pairs, language the
 * direction that was looked up.
 */
public class TraTuResponse {

    private List<Tratu> tratu = null;
    private List<Sentence> sentences = null;
    private String language;

    public List<Tratu> getTratu() {
        return tratu;
    }

    public List<Sentence> getSentences() {
        return sentences;
    }

    public String getLanguage() {
        return language;
    }
}
